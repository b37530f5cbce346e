/*
 * Shows an admin one subject's courses as a paged list, using the subject id taken from the
 * hosting activity's intent under Constant.ID. The base list fragment asks for pages through
 * getDataFromNet. Each request fetches 16 rows. Page 0 replaces the list, any later page is
 * appended, and mCurrentPage advances after each successful reply. Each row's sort button opens a
 * dialog for a number; a successful save resets paging and reloads page 0 so the new order shows.
 * Every network callback checks getActivity() first, so a reply that arrives after the fragment is
 * detached touches no views.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.cdydxxadmin.ClazzStudentManagementActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdmindCourseSubjectDetailParseBean;
import com.dravirex.zhongqing.bean.newmodel.CcssBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.SwipeItemLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZhuantiDetailManagementFragment extends BaseListFragment {


    /**
     * Set to every reply of the detail request that arrives while attached, whatever its error
     * code.
     */
    private AdmindCourseSubjectDetailParseBean mAdmindCourseSubjectDetailParseBean;
    /**
     * Stays null when the intent has no Constant.ID extra; it is sent as the courseSubject
     * parameter of each page request.
     */
    private String mSubjectId; // 专题id
    /**
     * Re-inflated on every sort click; the save listener reads its EditText through this field, so
     * it always refers to the most recently opened dialog.
     */
    private View mDialogView;

    @Override
    protected int setResource() {
        return R.layout.fragment_commen;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after the base setup so mSubjectId holds the intent's subject id for the requests
        // made later.
        initBundleData();
    }

    private void initBundleData() {
        if (getActivity().getIntent().hasExtra(Constant.ID)) {
            mSubjectId = getActivity().getIntent().getStringExtra(Constant.ID);
        }
    }

    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomSheetViewNew(false);
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        return super.onCommenRightFirstClick();
    }

    @Override
    protected void onBottomSheetRvNewItemClick(View view, int position) {
        showToast(position + "");
        mBottomSheetDialogNew.dismiss();
    }


    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        // The same list object is handed to the adapter, which then owns it; setNewData and the
        // load-more calls change what it shows.
        mDataList = new ArrayList<>();
        mContentAdapter = new ZhuantiDetailManagementAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // The 16 here matches the size parameter sent by getCourseSubjectDetailFromNet; change
        // both together or paging will drift.
        mContentAdapter.openLoadMore(16, true);
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {

    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Final so the dialog's save listener can still reach this row's course and subject after
        // the method returns.
        final CcssBean ccssBean = ((ZhuantiDetailManagementAdapter) adapter).getData().get(position);
        switch (view.getId()) {
            case R.id.tv_right_first:// 排序
                mDialogView = inflater.inflate(R.layout.layout_edit_dialog, null);
                new AlertDialog.Builder(getActivity())
                        .setTitle("")
                        .setView(mDialogView)
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EditText et = (EditText) mDialogView.findViewById(R.id.et_sort_num);
                                // Empty or whitespace-only input only shows a hint; the
                                // AlertDialog closes anyway, so the user must tap sort again. The
                                // check trims, but the untrimmed text is what gets sent.
                                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                                    showToast("请输入排序数字");
                                } else {
                                    // Ids are turned into strings by concatenation with an empty
                                    // string, since the request takes string parameters.
                                    doSortFromNet(ccssBean.getCourse().getId() + "", ccssBean.getCourseSubject().getId() + "", et.getText().toString());
                                }
                            }
                        }).setNegativeButton("取消", null).create().show();
                break;
            case R.id.rl_main:
                // Opens the class student screen without passing any data about the tapped row.
                startActivity(ClazzStudentManagementActivity.class);
                break;
        }
    }


    @Override
    protected void getDataFromNet(int pageNum) {
        getCourseSubjectDetailFromNet(pageNum);
    }

    /**
     * 给课程设置专题排序号
     */
    private void doSortFromNet(String courseId, String subjectId, String sort) {
        // Sends course id, subject id and sort value as GET parameters. Only error_code "0"
        // triggers a reload; the server message is toasted either way.
        OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_INDEX_SUBJECT_COURSE_SORT)
                .addParams("courseId", courseId)
                .addParams("subjectId", subjectId)
                .addParams("sort", sort)
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed save only hides the progress dialog; no message is shown and
                        // the list is left unchanged.
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                // Reset before reloading so the success path's increment leaves
                                // mCurrentPage at 1, making the next load-more ask for page 1.
                                mCurrentPage = 0;
                                getCourseSubjectDetailFromNet(0);
                            }
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests one page of the subject's courses; pageNum is final because the callback uses it to
     * choose between replacing and appending.
     */
    private void getCourseSubjectDetailFromNet(final int pageNum) {
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_INDEX_COURSESUBJECTDETAIL)
                .addParams("courseSubject", mSubjectId)
                .addParams("page", pageNum + "")
                .addParams("size", 16 + "")
                .tag(this)
                .build()
                .execute(new GenericsCallback<AdmindCourseSubjectDetailParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            // Stops the pull-to-refresh spinner so a failed refresh does not keep
                            // spinning.
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(AdmindCourseSubjectDetailParseBean response) {
                        if (getActivity() != null) {
                            mAdmindCourseSubjectDetailParseBean = response;
                            dismissProgressDialog();
                            // Example: pages 0 and 1 return 16 rows each and page 2 returns none.
                            // Page 2 then ends load-more and adds the no-more-data footer, so the
                            // list holds 32 rows.
                            if ("0".equals(response.getError_code())) {
                                //请求成功
                                if (pageNum == 0) {
                                    // 第一页
                                    mContentAdapter.setNewData(response.getData().getCcss());
                                } else {
                                    // 非第一页
                                    if (response.getData().getCcss() == null || response.getData().getCcss().size() == 0) {
                                        // 没有数据了
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCcss(), true);
                                    }
                                }
                                // Also runs after an empty last page, so mCurrentPage counts
                                // successful replies, not pages that held data.
                                mCurrentPage++;
                            } else {
                                //请求失败
                                showToast(response.getMsg());
                            }
                            // Reached on both success and server error, so the refresh spinner
                            // always stops once a reply is handled.
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    //------------------------------自定义Adapter-------------------------------

    public class ZhuantiDetailManagementAdapter extends BaseQuickAdapter<CcssBean> {

        /**
         * Binds each CcssBean row to item_admin_course_management; the list passed in is the
         * fragment's mDataList.
         */
        public ZhuantiDetailManagementAdapter(List data) {
            super(R.layout.item_admin_course_management, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CcssBean item) {

            // Shown as the teacher name when the course has no teacher.
            String name = "暂无";
            final CourseBean course = item.getCourse();
            if (course.getTeacher() != null) {
                name = course.getTeacher().getName();
            }
            helper
                    .setText(R.id.tv_title, course.getName())
                    .setText(R.id.tv_online_time, "上线时间：" + Utils.getTime(course.getCreateDate(), ""))
                    .setText(R.id.tv_teacher, name)
                    .setProgress(R.id.rb, Utils.getIntProgress((double) course.getStarsCount() / course.getStarsPerson() / 10.0), 100)
                    .setText(R.id.tv_period, "学时：" + course.getPeriod())
                    .setText(R.id.tv_view_num, "浏览数：" + course.getStudyNumber())
                    .setOnClickListener(R.id.tv_right_first, new OnItemChildClickListener());
            ((SlantedTextView) helper.getView(R.id.stv)).setText(course.getCourseForm());
            // Uses img_none for both fallback images of the course picture.
            ImageLoaderUtil.getInstance().loadImage(getActivity(), course.getPicUrl(), R.mipmap.img_none, R.mipmap.img_none, (ImageView) helper.getView
                    (R.id.iv_img));
        }

    }
}
