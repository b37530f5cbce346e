/*
 * Admin home screen that shows the signed-in user's cached name and avatar and turns each menu row
 * into navigation to another activity. initOther, an override of a BaseFragment hook, calls
 * initData, which reads the cached user JSON; the click methods are attached by the generated
 * binder. Several rows open the same activity with a different integer "type" extra, so one
 * activity serves several rows.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.SettingActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.AddStudentActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.InformationManagementActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.StudentManagementListActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.TrainManagementListActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.newparsebean.LoginParseBean;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.UserCountCacheUtil;

/**
 * 作用:管理员首页
 */
public class AdminIndexFragment extends BaseFragment {

    @Bind(R.id.tv_setting)
    TextView mTvSetting;
    @Bind(R.id.iv_user_head)
    ImageView mCiv;
    @Bind(R.id.tv_name)
    TextView mTvName;

    /**
     * Parsed copy of the cached login data; only its student avatar is read here.
     */
    private LoginParseBean.DataBean mLoginDataBean;

    @Override
    protected int setResource() {
        return R.layout.fragment_admin_index;
    }

    @Override
    protected void initOther() {
        super.initOther();

        // initData writes to mTvName and mCiv, so the views must already be bound when initOther
        // runs.
        initData();
    }

    private void initData() {
        // The cached user record is stored as a JSON string and parsed into DataBean, while the
        // displayed name comes from its own cached value.
        String userData = UserCountCacheUtil.getCachedUserDataBean(getActivity());
        mLoginDataBean = JsonUtils.fromJson(userData, LoginParseBean.DataBean.class);

        mTvName.setText(UserCountCacheUtil.getCachedUserRealName(getActivity()));

        // The avatar URL is drawn into mCiv as a circle; the same default drawable is passed for
        // both fallback image arguments.
        ImageLoaderUtil.getInstance().loadImage2Circle(getActivity(), mLoginDataBean.getStudent().getAvatar(), R.mipmap.img_user_default_new, R.mipmap.img_user_default_new, mCiv);
    }

    @OnClick(R.id.tv_setting)
    void onTvSettingClick(View v){
        startActivity(SettingActivity.class);
    }

    @OnClick(R.id.tv_exit)
    void onTvExitClick(View v){
        // Exit delegates to the finish helper inherited from BaseFragment.
        finish();
    }

    @OnClick(R.id.tv_message)
    void onTvMessageClick(View v){
        Bundle bundle = new Bundle();
        // Four rows open InformationManagementActivity and differ only by type: 0 for message, 1
        // for announcement, 2 for information and 3 for online users.
        bundle.putInt("type", 0);
        startActivityWithData(InformationManagementActivity.class, bundle);
    }

    @OnClick(R.id.tv_announcement)
    void onTvAnnouncementClick(View v){
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        startActivityWithData(InformationManagementActivity.class, bundle);
    }

    @OnClick(R.id.tv_information)
    void onTvInfromationClick(View v){
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        startActivityWithData(InformationManagementActivity.class, bundle);
    }

    @OnClick(R.id.tv_online_user)
    void onOnlineUserClick(View v){
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        startActivityWithData(InformationManagementActivity.class, bundle);
    }

    @OnClick(R.id.tv_audit_notes)
    void onTvAuditNotesClick(View v){
    }

    @OnClick(R.id.tv_class_manage)
    void onTvClassMangeClick(){
        Bundle bundle = new Bundle();
        // Class management and student management both pass type 0, each to its own list activity.
        bundle.putInt("type", 0);
        startActivityWithData(TrainManagementListActivity.class, bundle);
    }

    @OnClick(R.id.tv_add_student)
    void onTvAddStudentClick(View view){
        startActivity(AddStudentActivity.class);
    }

    @OnClick(R.id.tv_student_manage)
    void onTvStudentManageClick(View v){
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        startActivityWithData(StudentManagementListActivity.class, bundle);
    }

    @OnClick(R.id.tv_track)
    void onTvTrackClick(View v){
    }

    @OnClick(R.id.tv_course_check)
    void onTvCourseCheckClick(View v){
    }
}
