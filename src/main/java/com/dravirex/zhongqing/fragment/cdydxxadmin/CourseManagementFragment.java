/*
 * Admin screen that lists courses in a paged RecyclerView, filters them by category, course form,
 * sort order and keyword, and lets the user select courses to put online, take offline or submit
 * for review. Filter choices from the drop-down menu and the bottom pop-up are kept in fields, and
 * mSelectType records which filter was touched last. getCourseListFromNet reads both to build each
 * request, with page 0 replacing the list and later pages appending. Edit mode lives in the
 * adapter's mIsEdit flag, which shows the check indicators, while mLlBottom or mLlBottomNew holds
 * the actions for the chosen mode. Network callbacks skip UI work once the fragment has no
 * activity.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminCoursetListParseBean;
import com.dravirex.zhongqing.bean.model.CategoryListBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseCategoryParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.DropDownMenueLayout1;
import com.dravirex.zhongqing.widget.SwipeItemLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 课程管理界面
 */
public class CourseManagementFragment extends BaseListFragment {

    @Bind(R.id.ddml)
    DropDownMenueLayout1 mDropDownMenueLayout;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_select_all)
    TextView mTvSelectAll;
    @Bind(R.id.tv_delete)
    TextView mTvDelete;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.ll_bottom_new)
    LinearLayout mLlBottomNew;
    /**
     * Which filter was chosen last: -1 none yet, 0 category tag, 1 course form, 2 sort order.
     * getCourseListFromNet sends only the parameter for this value, so choosing a course form
     * after a category drops the category from later requests.
     */
    private int mSelectType = -1;
    /**
     * Replaced by each course-list response received while the fragment is attached, whatever its
     * error code.
     */
    private AdminCoursetListParseBean mAdminCourseListParseBean;

    /**
     * Comma-joined category ids from the last tag click, sent as categoryIds.
     */
    private String mCourseCategoryIds = "";
    /**
     * Course form label picked from mCourseTypeList and sent as courseForm; tv_reset_new sets it
     * back to empty when mSelectType is 1.
     */
    private String mCourseType = "";
    /**
     * Sort flag sent as orderStr: "0" for 升序, "1" for 降序, empty after a reset.
     */
    private String mCourseOrderStr = "";
    /**
     * Option lists shown in the shared bottom pop-up; their order decides which value
     * onBottomPopRvItemClick takes for a tapped position.
     */
    private List<String> mCourseTypeList = new ArrayList<>();
    private List<String> mCourseOrderStrList = new ArrayList<>();

    @Override
    protected int setResource() {
        return R.layout.fragment_course_management;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * The three entries must stay in this order, because onBottomSheetRvNewItemClick treats
     * position 0 as edit (online/offline) and position 1 as review, while position 2, cancel, only
     * dismisses the sheet.
     */
    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomSheetViewNew(true);
        mDataListNew.add(getResources().getString(R.string.edit));
        mDataListNew.add(getResources().getString(R.string.faqijiaoshen));
        mDataListNew.add(getResources().getString(R.string.cancle));
        mBottomSheetAdapterNew.setNewData(mDataListNew);
        initBottomPopWindow(true);
    }

    /**
     * The load-more page size of 16 matches the size parameter sent by getCourseListFromNet.
     * Registering this fragment as the child-click listener is what delivers ll_container taps to
     * onRecyclerViewItemChildClick.
     */
    @Override
    protected void initRv() {
        LinearLayoutManager mgr = new LinearLayoutManager(getActivity());
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(mgr);
        mDataList = new ArrayList<>();
        mContentAdapter = new CourseManagementAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        mContentAdapter.openLoadMore(16, true);
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    /**
     * Restarts at page 0 so the keyword in mEtSearch, read inside getCourseListFromNet, replaces
     * the list instead of appending to it.
     */
    @OnClick(R.id.iv_search)
    void OnIvSearchClick(View v) {
        mCurrentPage = 0;
        getDataFromNet(mCurrentPage);
    }

    /**
     * Sets mSelectType before showing the pop-up so onBottomPopRvItemClick knows which list the
     * tapped position belongs to; onLlCondition2Click does the same for sort order.
     */
    @OnClick(R.id.ll_condition1)
    void onLlCondition1Click(View v) {
        mSelectType = 1;
        mBottomPopAdapter.setNewData(mCourseTypeList);
        mBottomSelectPopwindow.showBottom(v);
    }

    @OnClick(R.id.ll_condition2)
    void onLlCondition2Click(View v) {
        mSelectType = 2;
        mBottomPopAdapter.setNewData(mCourseOrderStrList);
        mBottomSelectPopwindow.showBottom(v);
    }

    @Override
    protected void initOther() {
        super.initOther();
        mCourseTypeList.add("单视频");
        mCourseTypeList.add("富媒体");
        mCourseTypeList.add("三分屏");

        mCourseOrderStrList.add("升序");
        mCourseOrderStrList.add("降序");

        mDropDownMenueLayout.setmOnTagClickListener(new DropDownMenueLayout1.OnTagClickListener() {
            @Override
            public void onTagClick(int tagPosition, String[] args) {
                // A tag click makes category the active filter. The args are joined with commas
                // and the trailing comma is cut, e.g. {"3","7"} gives "3,7," and then "3,7". With
                // an empty args array nothing is requested, though mSelectType is still set to 0.
                mSelectType = 0;
                String argsIds = "";
                for (int i = 0; i < args.length; i++) {
                    argsIds += args[i] + ",";
                }
                if (!TextUtils.isEmpty(argsIds)) {
                    argsIds = argsIds.substring(0, argsIds.lastIndexOf(","));
                    mCourseCategoryIds = argsIds;
                    mCurrentPage = 0;
                    getDataFromNet(mCurrentPage);
                }
            }
        });
        // Loads the category tree into the drop-down only after the tag listener above is in
        // place.
        getMenueDataFromNet();
    }


    /**
     * tv_reset_new clears only the value of the filter last opened, then reloads from page 0. With
     * mSelectType 2 the request then carries an empty orderStr.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }
                break;
            case R.id.tv_reset_new:
                if (mSelectType == 1) {
                    mCourseType = "";
                } else if (mSelectType == 2)
                    mCourseOrderStr = "";
                mCurrentPage = 0;
                getDataFromNet(mCurrentPage);
                break;
        }
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
    }

    /**
     * With mSelectType 1 the label itself is stored; with 2 the label is mapped to "0" or "1". The
     * list reloads from page 0 whatever the type, and the pop-up is dismissed here as well as in
     * the success callback.
     */
    @Override
    protected void onBottomPopRvItemClick(View view, int position) {
        if (mSelectType != 0) {
            if (mSelectType == 1) {
                mCourseType = mCourseTypeList.get(position);
            } else if (mSelectType == 2) {
                if ("升序".equals(mCourseOrderStrList.get(position))) {
                    mCourseOrderStr = "0";
                } else if ("降序".equals(mCourseOrderStrList.get(position))) {
                    mCourseOrderStr = "1";
                }
            }
        }
        mCurrentPage = 0;
        getDataFromNet(mCurrentPage);
        mBottomSelectPopwindow.dismiss();
    }

    /**
     * A row tap toggles its check state only in edit mode and does nothing otherwise; only the
     * changed row is redrawn.
     */
    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_container:
                if (((CourseManagementAdapter) mContentAdapter).getmIsEdit()) {
                    CourseBean courseBean = ((CourseManagementAdapter) mContentAdapter).getItem(position);
                    courseBean.setmIsCheck(!courseBean.getmIsCheck());
                    mContentAdapter.notifyItemChanged(position);
                }
                break;

        }
    }

    /**
     * Labelled 上线 in edit mode, this sends the ids of every checked course to the online request,
     * comma-joined with the last comma removed, e.g. ids 12 and 15 give "12,15". With nothing
     * checked it shows a toast and sends nothing.
     */
    @OnClick(R.id.tv_select_all)
    void onTvSelectAllClick(View v) {
        String ids = "";
        List<CourseBean> courseBeanList = ((CourseManagementAdapter) mContentAdapter).getData();
        for (int i = 0; i < courseBeanList.size(); i++) {
            if (courseBeanList.get(i).getmIsCheck())
                ids += courseBeanList.get(i).getId() + ",";
        }
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择您要操作的条目");
        } else {
            doCourseDisplayFromNet(ids.substring(0, ids.lastIndexOf(",")), true);
        }
    }

    /**
     * Checks every loaded row and never unchecks, so tapping again leaves all rows selected.
     */
    @OnClick(R.id.tv_select_all_new)
    void onTvSelectAllNewClick(View v) {
        List<CourseBean> courseBeanList = ((CourseManagementAdapter) mContentAdapter).getData();
        for (int i = 0; i < courseBeanList.size(); i++)
            courseBeanList.get(i).setmIsCheck(true);
        mContentAdapter.notifyDataSetChanged();
    }

    /**
     * Collects checked ids the same way as onTvSelectAllClick but sends them for review instead of
     * changing display state.
     */
    @OnClick(R.id.tv_jiaoshen)
    void onTvJioshenClick(View v) {
        String ids = "";
        List<CourseBean> courseBeanList = ((CourseManagementAdapter) mContentAdapter).getData();
        for (int i = 0; i < courseBeanList.size(); i++) {
            if (courseBeanList.get(i).getmIsCheck())
                ids += courseBeanList.get(i).getId() + ",";
        }
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择您要操作的条目");
        } else {
            doCourseReviewFromNet(ids.substring(0, ids.lastIndexOf(",")));
        }
    }

    /**
     * Same id collection as onTvSelectAllClick but with isOn false, so the offline URL is used;
     * the button is labelled 下线 in edit mode.
     */
    @OnClick(R.id.tv_delete)
    void onTvDeleteClick(View v) {
        String ids = "";
        List<CourseBean> courseBeanList = ((CourseManagementAdapter) mContentAdapter).getData();
        for (int i = 0; i < courseBeanList.size(); i++) {
            if (courseBeanList.get(i).getmIsCheck())
                ids += courseBeanList.get(i).getId() + ",";
        }
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择您要操作的条目");
        } else {
            doCourseDisplayFromNet(ids.substring(0, ids.lastIndexOf(",")), false);
        }
    }

    @Override
    protected void getDataFromNet(int pageNum) {
        getCourseListFromNet(pageNum);
    }

    /**
     * Opening the action sheet ends any edit mode first and hides both action bars, so only the
     * bar for the option picked next becomes visible.
     */
    @Override
    public Boolean onCommenRightFirstClick() {
        mBottomSheetDialogNew.show();
        if (mContentAdapter != null && ((CourseManagementAdapter) mContentAdapter).getmIsEdit()) {
            ((CourseManagementAdapter) mContentAdapter).setmIsEdit(false);
            mLlBottomNew.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            mContentAdapter.notifyDataSetChanged();
        }
        return super.onCommenRightFirstClick();

    }

    /**
     * Position 0 enters edit mode with mLlBottom and relabels its buttons 上线 and 下线; position 1
     * enters edit mode with the review bar mLlBottomNew. Any other position only closes the sheet.
     */
    @Override
    protected void onBottomSheetRvNewItemClick(View view, int position) {
        mBottomSheetDialogNew.dismiss();
        if (position == 0) {
             ((CourseManagementAdapter) mContentAdapter).setmIsEdit(true);
            mTvSelectAll.setText("上线");
            mTvDelete.setText("下线");
            mLlBottom.setVisibility(View.VISIBLE);
             mContentAdapter.notifyDataSetChanged();
        } else if (position == 1) {
            ((CourseManagementAdapter) mContentAdapter).setmIsEdit(true);
            mLlBottomNew.setVisibility(View.VISIBLE);
             mContentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaving edit mode hides the check indicators on redraw, but the items' checked flags stay
     * set; onTvCancelEditNewClick behaves the same for the review bar.
     */
    @OnClick(R.id.tv_cancel_edit)
    void onTvCancelEditClick(View v) {
        if (mContentAdapter != null) {
             ((CourseManagementAdapter) mContentAdapter).setmIsEdit(false);
             mContentAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_cancel_edit_new)
    void onTvCancelEditNewClick(View v) {
        if (mContentAdapter != null) {
             ((CourseManagementAdapter) mContentAdapter).setmIsEdit(false);
             mContentAdapter.notifyDataSetChanged();
            mLlBottomNew.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the category list; error_code "0" means success, and any other code shows the
     * server message.
     */
    private void getMenueDataFromNet() {
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_COURSE_CATEGORY_LIST)
                .tag(this)
                .build()
                .execute(new GenericsCallback<CourseCategoryParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(e.toString());
                        if (getActivity() == null) return;
                    }

                    @Override
                    public void onResponse(CourseCategoryParseBean response) {
                        if (getActivity() != null) {
                            if ("0".equals(response.getError_code())) {
                                // A 全部 entry with an empty id and no subcategories is inserted at
                                // the front. As a result, the subcategory data handed to
                                // setFirstTagData below is that empty list.
                                if (response.getData().getCategorys() != null) {
                                    CategoryListBean categoryListBean = new CategoryListBean();
                                    categoryListBean.setId("");
                                    categoryListBean.setName("全部");
                                    categoryListBean.setSubCategories(new ArrayList<CategoryListBean>());
                                    response.getData().getCategorys().add(0, categoryListBean);
                                }
                                mDropDownMenueLayout.getmTagFirstLeftAdapter().setNewData(response.getData().getCategorys());
                                if (response.getData().getCategorys() != null && response.getData().getCategorys().size() != 0) {
                                    mDropDownMenueLayout.setFirstTagData(((CategoryListBean) response.getData().getCategorys().get(0)).getSubCategories());
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * isOn picks the online or offline URL. On success edit mode ends and mLlBottom hides, but the
     * list is not reloaded, so checked flags remain on the loaded items.
     */
    private void doCourseDisplayFromNet(String courseId, final Boolean isOn) {
        String url = Api.DRAVIREX_ADMIN_INDEX_COURSEDISPLAY_ON;
        if (!isOn)
            url = Api.DRAVIREX_ADMIN_INDEX_COURSEDISPLAY_OFF;
        OkHttpUtils
                .get()
                .url(url)
                .addParams("courseIds", courseId)
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() == null) return;
                        dismissProgressDialog();
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                            showToast(response.getMsg());
                            if ("0".equals(response.getError_code())) {
                                 ((CourseManagementAdapter) mContentAdapter).setmIsEdit(false);
                                 mLlBottom.setVisibility(View.GONE);
                                 mContentAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    /**
     * On success edit mode ends and the review bar mLlBottomNew hides; the list is not reloaded.
     */
    private void doCourseReviewFromNet(String courseId) {
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_INDEX_COURSEREVIEW)
                .addParams("courseIds", courseId)
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() == null) return;
                        dismissProgressDialog();
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                            showToast(response.getMsg());
                            if ("0".equals(response.getError_code())) {
                                 ((CourseManagementAdapter) mContentAdapter).setmIsEdit(false);
                                 mLlBottomNew.setVisibility(View.GONE);
                                 mContentAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    /**
     * 获取课程列表数据
     */
    private void getCourseListFromNet(final int pageNum) {
        GetBuilder url = OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_COURSE_LIST);
        // Only one filter parameter is added, chosen by mSelectType, and with -1 none is sent; the
        // trimmed keyword is added only when it is non-empty.
        if (mSelectType == 0) {
            url.addParams("categoryIds", mCourseCategoryIds);
        } else if (mSelectType == 1) {
            url.addParams("courseForm", mCourseType);
        } else if (mSelectType == 2) {
            url.addParams("orderStr", mCourseOrderStr);
        }
        if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            url.addParams("keyword", mEtSearch.getText().toString().trim());
        }
        // Pages are counted from 0, and size 16 matches openLoadMore in initRv.
        url.addParams("page", pageNum + "")
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<AdminCoursetListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() == null) return;
                        dismissProgressDialog();
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(AdminCoursetListParseBean response) {
                        if (getActivity() != null) {
                            mAdminCourseListParseBean = response;
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                if (mBottomSelectPopwindow != null && mBottomSelectPopwindow.isShowing()) {
                                    mBottomSelectPopwindow.dismiss();
                                }
                                // Page 0 replaces the adapter data. A later page with no courses
                                // stops load-more and adds a no-more-data footer; otherwise its
                                // courses are appended.
                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getCourseList());
                                } else {
                                    if (response.getData().getCourseList() == null || response.getData().getCourseList().size() == 0) {
                                        //没有更多数据了
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    } else {
                                        //更新数据
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCourseList(), true);
                                    }
                                }
                                // mCurrentPage advances only on the success code, e.g. after the
                                // first load of page 0 it becomes 1; a failure code leaves it
                                // unchanged.
                                mCurrentPage++;
                            } else {
                                showToast(response.getMsg());
                            }
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Binds CourseBean rows and carries the edit flag that decides whether each row shows its
     * check indicator.
     */
    public class CourseManagementAdapter extends BaseQuickAdapter<CourseBean> {
        private Boolean mIsEdit = false;

        public CourseManagementAdapter(List data) {
            super(R.layout.item_admin_course_management_original, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseBean item) {
            // "暂无" is shown when the course has no teacher object.
            String teacherName = "暂无";
            if (item.getTeacher() != null) {
                teacherName = item.getTeacher().getName();
            }

            // The rating bar gets the star total divided by the number of raters and then by 10,
            // e.g. 45 stars from 10 people gives 0.45, converted by Utils.getIntProgress against a
            // maximum of 100. The ll_container listener routes row taps to the child-click
            // listener set in initRv.
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_teacher, teacherName)
                    .setVisible(R.id.iv_indicator, mIsEdit)
                    .setImageResource(R.id.iv_indicator, item.getmIsCheck() ? R.mipmap.img_admin_clazz_checked : R.mipmap.img_admin_clazz_normal)
                    .setText(R.id.tv_online_time, "上线时间：" + Utils.getTime(item.getCreateDate(), ""))
                    .setProgress(R.id.rb, Utils.getIntProgress((double) (item.getStarsCount()) / item.getStarsPerson() / 10), 100)
                    .setText(R.id.tv_period, "学时：" + item.getPeriod())
                    .setText(R.id.tv_view_num, "浏览数：" + item.getStudyNumber())
                    .setOnClickListener(R.id.ll_container, new OnItemChildClickListener());
            SlantedTextView slantedTextView = ((SlantedTextView) helper.getView(R.id.stv));
            slantedTextView.setText(item.getCourseForm());
            ImageLoaderUtil.getInstance().loadImage(getActivity(), item.getPicUrl(),
                    R.mipmap.img_none, R.mipmap.img_none, (ImageView) helper.getView(R.id.iv_img));
        }

        public Boolean getmIsEdit() {
            return mIsEdit;
        }

        public void setmIsEdit(Boolean mIsEdit) {
            this.mIsEdit = mIsEdit;
        }
    }


}
