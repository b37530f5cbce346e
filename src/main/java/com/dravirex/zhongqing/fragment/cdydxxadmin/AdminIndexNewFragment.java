/*
 * Newer admin home screen: a grid of management entries, each opening its own activity, plus three
 * counters filled from a server request. In initView the label and icon lists are built and handed
 * to the grid adapter, and positions 0 to 9 are mapped to activities; then the request is sent,
 * tagged with the fragment. The response fills the counters when its error code is "0" and
 * otherwise shows the server message. onDestroy cancels any request still tagged with this
 * fragment.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.cdydxxadmin.ClazzManagementActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.CommentManagementActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.CourseManagementActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.InfromationManagementActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.OrgRankingActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.StudentManagementActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.StudentRankingActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.TieziManagementActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.TubiaoTongjiManagementActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.ZhuantiManagementActivity;
import com.dravirex.zhongqing.adapter.AdminIndexGridAdapter;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.adminparsebean.AdminIndexBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.net.Api;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AdminIndexNewFragment extends BaseFragment {

    @Bind(R.id.gv)
    GridView mGv;
    @Bind(R.id.tv_online_num)
    TextView mTvOnlineNum;
    @Bind(R.id.tv_member_num)
    TextView mTvMemberNum;
    @Bind(R.id.tv_course_num)
    TextView mTvCourseNum;

    /**
     * Grid labels, in the same order as the positions handled by the click listener; initData
     * builds them before the adapter is created.
     */
    private List<String> mNameList;
    /**
     * Drawable ids for the grid icons, passed to the adapter alongside mNameList.
     */
    private List<Integer> mImgList;

    @Override
    protected int setResource() {
        return R.layout.fragment_admin_index_new;
    }

    @Override
    protected void initView() {
        super.initView();

        // Both lists must exist before the adapter is constructed, so initData runs first.
        initData();

        mGv.setAdapter(new AdminIndexGridAdapter(getActivity(), mNameList, mImgList));
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the grid index and follows the order of mNameList; for example,
                // tapping the fourth cell gives position 3 and opens StudentRankingActivity. Any
                // position past 9 does nothing.
                if (position == 0) {
                    startActivity(StudentManagementActivity.class);
                } else if (1 == position) {
                    startActivity(CourseManagementActivity.class);
                } else if (2 == position) {
                    startActivity(ClazzManagementActivity.class);
                } else if (3 == position) {
                    startActivity(StudentRankingActivity.class);
                } else if (4 == position) {
                    startActivity(OrgRankingActivity.class);
                } else if (5 == position) {
                    startActivity(TubiaoTongjiManagementActivity.class);
                } else if (6 == position) {//资讯管理
                    startActivity(InfromationManagementActivity.class);
                } else if (7 == position) {//专题管理
                    startActivity(ZhuantiManagementActivity.class);
                } else if (8 == position) {//评论管理
                    startActivity(CommentManagementActivity.class);
                } else if (9 == position) {//帖子管理
                    startActivity(TieziManagementActivity.class);
                }
            }
        });

        // The counts are requested once the grid and its listener are set up.
        getAdminIndexFromNet();
    }

    private void initData() {
        mNameList = new ArrayList<>();
        mImgList = new ArrayList<>();

        // The label order here fixes the meaning of each grid position in the click listener;
        // inserting an entry shifts every later position.
        mNameList.add(getResources().getString(R.string.student_manage));
        mNameList.add(getResources().getString(R.string.course_manage));
        mNameList.add(getResources().getString(R.string.train_manage));
        mNameList.add(getResources().getString(R.string.student_ranking));
        mNameList.add(getResources().getString(R.string.org_ranking));
        mNameList.add(getResources().getString(R.string.tubiaotongji));
        mNameList.add(getResources().getString(R.string.zixun_manage));
        mNameList.add(getResources().getString(R.string.zhuanti_manage));
        mNameList.add(getResources().getString(R.string.comment_manage));
        mNameList.add(getResources().getString(R.string.tiezi_manage));

        mImgList.add(R.mipmap.img_admin_0);
        mImgList.add(R.mipmap.img_admin_1);
        mImgList.add(R.mipmap.img_admin_2);
        mImgList.add(R.mipmap.img_admin_3);
        mImgList.add(R.mipmap.img_admin_4);
        mImgList.add(R.mipmap.img_admin_5);
        mImgList.add(R.mipmap.img_admin_6);
        mImgList.add(R.mipmap.img_admin_7);
        mImgList.add(R.mipmap.img_admin_8);
        mImgList.add(R.mipmap.img_admin_9);
        mImgList.add(R.mipmap.img_admin_10);
    }

    @Override
    protected void initOther() {
        super.initOther();

    }

    public void getAdminIndexFromNet() {
        // The progress dialog is closed in both onError and onResponse, so a request that finishes
        // either way dismisses it.
        showProgressDialog("");
        // Tagging the call with this fragment lets onDestroy cancel it by the same tag.
        OkHttpUtils.post().url(Api.DRAVIREX_ADMIN_INDEX).tag(this)
                .build().execute(new GenericsCallback<AdminIndexBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
                // Failures are only logged, and the counters keep whatever text the layout gave
                // them.
                dismissProgressDialog();
                LogUtil.e(e.toString());
            }

            @Override
            public void onResponse(AdminIndexBean response) {
                dismissProgressDialog();
                // The answer can arrive after the view is gone and its fields are unbound.
                if (mTvOnlineNum == null) {
                    return;
                }

                // Only error code "0" fills the counters; calling equals on the literal avoids a
                // NullPointerException when the code is missing.
                if ("0".equals(response.getError_code())) {
                    // Prefixing "" makes each count a String, so setText shows its value rather
                    // than treating a number as a resource id.
                    mTvOnlineNum.setText("" + response.getData().getOnlineCount());
                    mTvMemberNum.setText("" + response.getData().getStudentCount());
                    mTvCourseNum.setText("" + response.getData().getCourseCount());
                } else {
                    // Any other code shows the server's message as a toast.
                    showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any call still carrying this fragment's tag, the one set in
        // getAdminIndexFromNet.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
