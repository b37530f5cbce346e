/*
 * Shows the logged-in student's "mine" page, built from login data cached on the device and from a
 * progress request to the server. Setup reads the cached login JSON, fills the name, platform,
 * class and avatar, shows the admin switch when a role matches, and then fetches yearly hours and
 * class progress. Switching class is done in two steps: a bottom-sheet item click stages the
 * pending id, name and department in the mPre* fields, and the confirm button commits them to the
 * cache and fetches the progress again. A broadcast receiver is registered in initView and
 * unregistered in onDestroyView, and it reloads the avatar when told. Logout marks the student
 * offline, clears the cache and token, closes the activities and opens the login screen.
 */
package com.dravirex.zhongqing.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.AboutUsActivity;
import com.dravirex.zhongqing.activity.DownloadedActivity;
import com.dravirex.zhongqing.activity.IndexActivity;
import com.dravirex.zhongqing.activity.dravirex.XuexiziliaoActivity;
import com.dravirex.zhongqing.activity.MyCollectionActivity;
import com.dravirex.zhongqing.activity.MyCommentActivity;
import com.dravirex.zhongqing.activity.MyExamActivity;
import com.dravirex.zhongqing.activity.SettingActivity;
import com.dravirex.zhongqing.activity.UserInfoActivity;
import com.dravirex.zhongqing.activity.dravirex.LearningRecordActivity;
import com.dravirex.zhongqing.activity.dravirex.LoginNewActivity;
import com.dravirex.zhongqing.activity.dravirex.MyMessageActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.AdminIndexActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
import com.dravirex.zhongqing.bean.newmodel.RolesBean;
import com.dravirex.zhongqing.bean.newparsebean.LoginParseBean;
import com.dravirex.zhongqing.bean.newparsebean.UserInfoParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.constant.TokenConstant;
import com.dravirex.zhongqing.manager.ActivityManager;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.TextDrawable;
import com.dravirex.zhongqing.net.Api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * 首页我的Fragment
 */

public class IndexMineFragment extends BaseFragment {

    private Boolean mIsRequestLayout = true;
    /**
     * Round letter placeholder built by initImageDrawble; initImageView shows it before the avatar
     * loads, and it is null until initImageDrawble runs.
     */
    private TextDrawable mDefaultTxtDraw;
    private UserHeadImgChangReceiver mUserHeadImgChangeReceiver;
    /**
     * Parsed from the cached login JSON; its current class and class list drive the progress text
     * and the bottom sheet, and on confirm it is updated and written back to the cache.
     */
    private LoginParseBean.DataBean mLoginDataBean;
    /**
     * mClazzName is the committed class name shown in the label, and mPreClazzName is the name
     * staged by the last bottom-sheet pick.
     */
    private String mClazzName, mPreClazzName;
    /**
     * Committed and staged class ids; initData starts both equal to the cached id, so confirming
     * without picking an item keeps the same class.
     */
    private int mClazzId, mPreClazzId;
    /**
     * Set by IndexMineFragment$$ViewBinder when the view is bound, and nulled again on unbind.
     */
    @Bind(R.id.civ)
    ImageView mCiv;

    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.tv_platform)
    TextView mTvPlatform;
    @Bind(R.id.tv_clazz)
    TextView mTvClazz;
    @Bind(R.id.tv_year_plan)
    TextView mTvYearPlan;
    @Bind(R.id.tv_year_plan1)
    TextView mTvYearPlan1;
    @Bind(R.id.tv_year_plan2)
    TextView mTvYearPlan2;
    @Bind(R.id.tv_clazz_plan)
    TextView mTvClazzPlan;
    @Bind(R.id.tv_clazz_time)
    TextView mTvClazzTime;
    @Bind(R.id.tv_switch_to_admin)
    TextView mTvSwitch2Admin;
    @Bind(R.id.rl_top0)
    RelativeLayout mRlTop0;
    @Bind(R.id.ll_top1)
    LinearLayout mLltop1;
    /**
     * The cast in initView requires this fragment to be hosted by IndexActivity; onTvMyCoureClick
     * reaches that activity's footer through it.
     */
    private IndexActivity mActivity;
    /**
     * -1 means no class has been picked in the bottom sheet, so confirm leaves the cached platform
     * id unchanged.
     */
    private int mPreDepartmentId = -1;

    @Override
    protected int setResource() {
        return R.layout.fragment_index_mine_new;
    }

    @Override
    protected void initView() {
        // mActivity is assigned and the receiver registered before the base setup runs.
        mActivity = (IndexActivity) getActivity();
        initHeadImgChangeListener();
        super.initView();
    }

    @Override
    protected void initBottomSheetView() {
        initBottomSheetView(true);
    }

    @Override
    protected void initOther() {
        // Order matters: initData must fill mLoginDataBean before initAdminViewStatues reads its
        // roles and before the progress response reads its current class.
        super.initOther();
        initListener();
        initData();
        initAdminViewStatues();
        getUserDataFromNet();
        // The name comes straight from the cache rather than from the parsed login bean.
        mTvUserName.setText(UserCountCacheUtil.getCachedUserRealName(getActivity()));
    }

    /**
     * Last progress response received; it is kept even when the response carries a non-zero error
     * code.
     */
    private UserInfoParseBean mUserInfoParseBean;

    /**
     * Uses the add endpoint when isOnline is true and the delete endpoint otherwise, sending the
     * cached student id with type "1". TokenConstant.IS_ONLINE changes only when the server
     * answers with error code "0"; network failures are only logged.
     */
    private void addOrDeleteOnlineStudentFormNet(final Boolean isOnline) {
        GetBuilder getBuilder = OkHttpUtils.get();
        if (isOnline) {
            getBuilder.url(Api.DRAVIREX_ONLINESTUDENT_ADDONLINESTUDENT);
        } else {
            getBuilder.url(Api.DRAVIREX_ONLINESTUDENT_DELETEONLINESTUDENT);
        }
        getBuilder.addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()
                .getApplicationContext()))
                .addParams("type", "1")
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onResponse(BaseBean response) {
                LogUtil.e(response.getMsg());
                if ("0".equals(response.getError_code())) {
                    TokenConstant.IS_ONLINE = isOnline;
                }
            }
        });
    }

    /**
     * Loads the year and class progress for the cached student and class id and shows a progress
     * dialog until the answer arrives. The request is tagged with this fragment.
     */
    private void getUserDataFromNet() {
        showProgressDialog("");
        OkHttpUtils.get().url(Api.DRAVIREX_STUDENT_MYINDEX)
                .addParams(Constant.ID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("classId", UserCountCacheUtil.getCachedClazzId(getActivity()) + "")
                .tag(this).build()
                .execute(new GenericsCallback<UserInfoParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e("error " + e.toString());
                        dismissProgressDialog();
                        if (getActivity() != null) {
                        }
                    }

                    @Override
                    public void onResponse(UserInfoParseBean response) {
                        mUserInfoParseBean = response;
                        dismissProgressDialog();
                        // The answer can arrive after the fragment has been detached, so views are
                        // touched only while an activity is attached.
                        if (getActivity() != null) {
                            if ("0".equals(response.getError_code())) {
                                mTvYearPlan.setText("本年度总学时为" + response.getData().getYearPeriod());
                                mTvYearPlan1.setText(",已完成" + response.getData().getFinishedYearPeriod());
                                // The unfinished hours are the total minus the finished hours,
                                // e.g. yearPeriod 40 and finishedYearPeriod 25 give ",未完成15".
                                mTvYearPlan2.setText(",未完成" + (response.getData().getYearPeriod() - response.getData().getFinishedYearPeriod()));
                                // This default text stays when the login data has no current
                                // class.
                                String desc = "暂无班级说明";
                                if (mLoginDataBean.getCurrentClazz() != null) {
                                    long begainTime = mLoginDataBean.getCurrentClazz().getBeginDate();
                                    long endTime = mLoginDataBean.getCurrentClazz().getEndDate();
                                    long currentTime = System.currentTimeMillis();
                                    // A class whose end is not after its start is reported as
                                    // having wrong dates, and the later checks are skipped.
                                    if (endTime - begainTime <= 0) {
                                        desc = "班级起止日期错误:" + StringUtil.pareLongData(begainTime) + "-" + StringUtil
                                                .pareLongData(endTime);
                                    } else {
                                        // If the end time is already past, the class is shown as
                                        // finished with its date range.
                                        if (endTime < currentTime) {
                                            desc = "班级已结束:" + StringUtil.pareLongData(begainTime) + "-" +
                                                    StringUtil.pareLongData
                                                            (endTime);
                                        } else {
                                            // When StringUtil.getDayDiffrence from the start to
                                            // now is zero or less, the class counts as not started
                                            // and only the days left until its end are shown;
                                            // otherwise both the elapsed and the remaining days
                                            // are shown.
                                            if (StringUtil.getDayDiffrence(begainTime, currentTime) <= 0) {
                                                desc = "本班级还未开始，还剩" + StringUtil.getDayDiffrence
                                                        (currentTime, endTime)
                                                        + "天结束";
                                            } else {
                                                desc = "本班级已进行" + StringUtil.getDayDiffrence(begainTime, currentTime) +
                                                        "天，还剩" + StringUtil.getDayDiffrence(currentTime, endTime) +
                                                        "天结束";
                                            }
                                        }
                                    }
                                }
                                mTvClazzTime.setText(desc);
                                // Each completion figure is the finished count divided by the
                                // class's course count; the quotient is turned into a string,
                                // parsed back as a double, and passed to Utils.getProgress for the
                                // percent text.
                                mTvClazzPlan.setText("必修课完成" + Utils.getProgress(Double.parseDouble
                                        (response.getData().getFinishedRequired() / mLoginDataBean
                                                .getCurrentClazz().getCompulsoryCourseCount() + "")) + "%    " +
                                        "选修课完成" + Utils.getProgress(Double.parseDouble(response.getData()
                                        .getFinishedOption() / mLoginDataBean.getCurrentClazz()
                                        .getOptionalCourseCount
                                                () + "")) + "%");

                            } else {
                                // A non-zero error code shows the server's message as a toast and
                                // leaves the progress views unchanged.
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Restores the committed class from the cache and fills the header and the bottom-sheet list
     * from the cached login JSON.
     */
    private void initData() {
        mClazzId = UserCountCacheUtil.getCachedClazzId(getActivity());
        String userData = UserCountCacheUtil.getCachedUserDataBean(getActivity());
        mLoginDataBean = JsonUtils.fromJson(userData, LoginParseBean.DataBean.class);
        mPreClazzId = mClazzId;
        mClazzName = mLoginDataBean.getCurrentClazz().getName();
        mPreClazzName = mClazzName;
        mTvPlatform.setText(UserCountCacheUtil.getCachedPlatformName(getActivity()));
        mTvClazz.setText(mLoginDataBean.getCurrentClazz().getName());
        // The bottom sheet lists every class in the login data; onBottomSheetRvItemClick later
        // reads items back from this same list by position.
        mBottomSheetAdapter.setNewData(mLoginDataBean.getClazzList());
        int defaultImageId = R.mipmap.img_nan_default;
        // The default avatar is the female image when the student's sex is "女" and the male image
        // otherwise; it is also used when loading fails.
        if ("女".equals(mLoginDataBean.getStudent().getSex())) {
            defaultImageId = R.mipmap.img_nv_default;

        }
        ImageLoaderUtil.getInstance().loadImage2Circle(getActivity(), mLoginDataBean.getStudent()
                .getAvatar(), defaultImageId, defaultImageId, mCiv);
    }

    /**
     * Shows the admin switch only when at least one of the user's role names appears in
     * Utils.getAdminStrList(). Collections.disjoint returns false when the two lists share an
     * element, which makes the switch visible. A null or empty role list gives an empty name list,
     * which is disjoint, so the switch is hidden. When mLoginDataBean is null, the visibility set
     * in the layout is kept.
     */
    private void initAdminViewStatues() {
        if (mLoginDataBean != null) {
            List<RolesBean> rolesBeans = mLoginDataBean.getStudent().getSysUser().getRoles();
            List<String> adminStrList = Utils.getAdminStrList();
            List<String> stringList = new ArrayList<>();
            if (rolesBeans != null && rolesBeans.size() != 0) {
                for (RolesBean rolesBean : rolesBeans) {
                    stringList.add(rolesBean.getName());
                }
            }
            boolean disjoint = Collections.disjoint(adminStrList, stringList);
            if (!disjoint) {
                mTvSwitch2Admin.setVisibility(View.VISIBLE);
            } else {
                mTvSwitch2Admin.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The fragment's own onClick handles both bottom-sheet buttons; both listeners are set only
     * when the cancel view exists.
     */
    private void initListener() {
        if (mBottomSheetTvCancel != null) {
            mBottomSheetTvCancel.setOnClickListener(this);
            mBottomSheetTvConfirm.setOnClickListener(this);
        }
    }

    /**
     * Asks for confirmation before logging out; cancelling only closes the dialog.
     */
    @OnClick(R.id.tv_system_exit)
    void onExitClick(View v) {
        //退出到登录界面
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.is_confirm_exit);
        builder.setTitle(R.string.notification);
        // 添加“确定”按钮
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The offline request reads the cached student id while the request is being
                // built, which happens before clearAll wipes the cache below.
                addOrDeleteOnlineStudentFormNet(false);
                UserCountCacheUtil.clearAll(getActivity());
                TokenConstant.TOKEN = "";
                // All tracked activities are closed before the login screen is opened, so going
                // back cannot return to the logged-in pages.
                ActivityManager.getActivityManager(getActivity()).exit();
                TokenConstant.IS_LOGIN = false;
                startActivity(LoginNewActivity.class);
            }
        });
        // 添加“取消”按钮
        builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 取消按钮
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Handles the bottom sheet's confirm and cancel buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (mBottomSheetDialog != null) {
                    // Applies the staged class picked in the sheet; for example, tapping an item
                    // sets mPreClazzId to its id, and confirm copies that id into mClazzId.
                    if (mPreClazzId != -1) {
                        mClazzId = mPreClazzId;
                        mClazzName = mPreClazzName;
                    }
                    // The department of the picked class is cached as the platform id.
                    if (mPreDepartmentId != -1){
                        UserCountCacheUtil.cachedPlatformId(getActivity(),mPreDepartmentId);
                    }
                    // The current class is replaced only when the adapter reports a checked
                    // position. The class is then taken from clazzList at that position, and the
                    // updated bean and class id are written back to the cache so later screens and
                    // restarts see the new class.
                    if (mClazzId != -1 && mBottomSheetAdapter.getmClazzCheckPosition() != -1) {
                        mLoginDataBean.setCurrentClazz(mLoginDataBean.getClazzList().get(mBottomSheetAdapter.getmClazzCheckPosition()));
                        UserCountCacheUtil.cachedUserDataBean(getActivity(), JsonUtils.toJson
                                (mLoginDataBean));
                        UserCountCacheUtil.cachedClazzId(getActivity(), mClazzId);
                        mTvClazz.setText(mClazzName);
                        //刷新数据
                        getUserDataFromNet();
                    }
                    // The sheet is dismissed whether or not anything changed.
                    mBottomSheetDialog.dismiss();
                }
                break;
            case R.id.tv_cancel:
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a round placeholder from the last character of the cached real name. Its size and
     * font come from dimension resources, and its colour from ViewUtils.getRuledColor for that
     * character, so the same name always gets the same colour.
     */
    private void initImageDrawble() {
        String cachedUserRealName = UserCountCacheUtil.getCachedUserRealName(getActivity());
        //获取最后一个字符
        String name = StringUtil.getStringLastWord(cachedUserRealName);
        mDefaultTxtDraw = TextDrawable.builder().beginConfig().height((int) getResources().getDimension
                (R.dimen.x168)).width((int) getResources()
                .getDimension(R.dimen.y168)).fontSize((int) getResources().getDimension(R.dimen
                .x45)).endConfig
                ().buildRound(name, ViewUtils.getRuledColor(name));
    }

    /**
     * The receiver is registered on the host activity and must be unregistered in onDestroyView,
     * or it would outlive the fragment's view.
     */
    private void initHeadImgChangeListener() {
        mUserHeadImgChangeReceiver = new UserHeadImgChangReceiver();
        getActivity().registerReceiver(mUserHeadImgChangeReceiver, new IntentFilter(Constant
                .ACTION_USER_HEAD_IMG_CHANGED));
    }

    private class UserHeadImgChangReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive after the fragment has been detached, and the reload needs an
            // attached activity.
            if (getActivity() != null) {
                initImageView();
            }
        }
    }


    /**
     * Shows the placeholder first, then parses the cached user JSON again so an avatar saved
     * elsewhere is picked up, and loads that avatar into the circle view.
     */
    private void initImageView() {
        mCiv.setImageDrawable(mDefaultTxtDraw);
        String userData = UserCountCacheUtil.getCachedUserDataBean(getActivity());
        mLoginDataBean = JsonUtils.fromJson(userData, LoginParseBean.DataBean.class);
        ImageLoaderUtil.getInstance().loadImage2Circle(getActivity(), mLoginDataBean.getStudent()
                .getAvatar(), R.mipmap
                .img_user_default_new, R.mipmap.img_user_default_new, mCiv);
    }

    /**
     * 切换到管理员界面
     */
    @OnClick(R.id.tv_switch_to_admin)
    void onTvSwitch2AdminClick(View v) {
        startActivity(AdminIndexActivity.class);
    }

    /**
     * 学习记录
     */
    @OnClick(R.id.tv_learning_record)
    void onTvLearningRecordClick(View v) {
        startActivity(LearningRecordActivity.class);
    }

    /**
     * 我的下载
     */
    @OnClick(R.id.ll_my_download)
    void onLlMyDownloadClick(View v) {
        startActivity(DownloadedActivity.class);
    }

    /**
     * 我的课程
     */
    @OnClick(R.id.tv_my_course)
    void onTvMyCoureClick(View v) {
        // Instead of opening a new screen, it caches sub-tab position 3 and checks the host's
        // third footer radio button, which switches the tab inside IndexActivity.
        UserCountCacheUtil.cachedMyCourseSecRbCheckPositon(getActivity(), 3);
        ((RadioButton) mActivity.getmFoot().mRadioGroup.findViewById(R.id.rb_third)).setChecked(true);
    }


    /**
     * 系统设置
     */
    @OnClick(R.id.ll_system_setting)
    void onllSystemSettingClick(View v) {
        startActivity(SettingActivity.class);
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.ll_about_us)
    void onLlAboutUsClick(View v) {
        startActivity(AboutUsActivity.class);
    }

    @Override
    public void onDestroyView() {
        // Unregisters only when registration happened in initView, so teardown before initView
        // does not fail here.
        if (mUserHeadImgChangeReceiver != null) {
            getActivity().unregisterReceiver(mUserHeadImgChangeReceiver);
        }
        super.onDestroyView();
    }

    @Override
    protected void onBottomSheetRvItemClick(View view, int position) {
        // Only stages the picked class's id, name and department; nothing is applied or cached
        // until the confirm button is pressed.
        mPreClazzId = ((ClazzBean) mBottomSheetAdapter.getData().get(position)).getId();
        mPreClazzName = ((ClazzBean) mBottomSheetAdapter.getData().get(position)).getName();
        mPreDepartmentId = ((ClazzBean) mBottomSheetAdapter.getData().get(position)).getDepartmentId();
    }

    @OnClick(R.id.civ)
    void onClvClick(View v) {
        Bundle bundle = new Bundle();
        // The face image is passed under the key "data" when the student is known; otherwise
        // UserInfoActivity gets an empty bundle.
        if (mLoginDataBean != null && mLoginDataBean.getStudent() != null) {
            bundle.putString("data", mLoginDataBean.getStudent().getFaceImage());
        }
        startActivityWithData(UserInfoActivity.class, bundle);
    }

    @OnClick(R.id.ll_my_collection)
    void OnLlMyCollectionClick(View v) {
        startActivity(MyCollectionActivity.class);
    }

    @OnClick(R.id.ll_my_comment)
    void onLlMyCommentClick(View v) {
        startActivity(MyCommentActivity.class);
    }

    @OnClick(R.id.tv_my_exam)
    void onTvMyExamClick(View v) {
        startActivity(MyExamActivity.class);
    }

    @OnClick(R.id.ll_learning_data)
    void onLlLearningDataClick(View v) {
        startActivity(XuexiziliaoActivity.class);
    }

    @OnClick(R.id.tv_platform)
    void OnTvPlatformClick(View v) {

    }

    @OnClick(R.id.tv_clazz)
    void OnTvClazzClick(View v) {
        // The dialog may not exist yet; tapping the class label only opens it when the base class
        // has created it.
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.show();
        }
    }

    /**
     * 我的消息提醒
     */
    @OnClick(R.id.ll_my_msg_remind)
    void onLlMyMsgRemindClick(View v) {
        startActivity(MyMessageActivity.class);
    }
}
