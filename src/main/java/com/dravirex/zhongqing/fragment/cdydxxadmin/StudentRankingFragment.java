/*
 * Shows a paged list of student rankings from an admin endpoint, with one optional filter at a
 * time: class year or class. initOther requests the year list and the class list, which fill the
 * options of a shared bottom popup. Tapping a condition row records which filter is active in
 * mSelectType and opens the popup with that list. Picking an option stores the filter value and
 * reloads from page 0. getStudentRankingFromNet sends only the filter matching mSelectType, plus
 * page and a size of 16. Page 0 replaces the adapter data, later pages append, and mCurrentPage
 * advances after each successful response.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClazzInfoParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClazzYearParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminStudentRankParseBean;
import com.dravirex.zhongqing.bean.newmodel.ClassSimpleListBean;
import com.dravirex.zhongqing.bean.newmodel.StudentRankListBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.SwipeItemLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StudentRankingFragment extends BaseListFragment {
    /**
     * Year labels for the popup; set only by getClazzYearFromNet, so the field stays null until
     * that request succeeds.
     */
    private ArrayList<String> mYearsList;
    /**
     * Class names for the popup, in the same order as the class list kept in
     * mAdminClazzInfoParseBean, so a popup position also indexes that list.
     */
    private ArrayList<String> mClassList;
    private int mSelectType = -1;//*0: filter by class year, 1: filter by class, -1: no filter
    /**
     * Sent as classId, and only while mSelectType is 1.
     */
    private String mClassId;
    /**
     * Sent as classYear, and only while mSelectType is 0.
     */
    private String mClassYear;
    /**
     * Kept whole so that a popup position can be mapped back to a class id in
     * onBottomPopRvItemClick.
     */
    private AdminClazzInfoParseBean mAdminClazzInfoParseBean;

    @Override
    protected int setResource() {
        return R.layout.fragment_student_ranking;
    }

    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomSheetViewNew(false);
        initBottomPopWindow(true);
    }

    @OnClick(R.id.ll_condition0)
    void onCondition0Click(View v) {
        // Both rows share one popup, so mSelectType records which list it is showing;
        // onBottomPopRvItemClick reads it to decide which filter the tapped position sets.
        mSelectType = 0;
        mBottomPopAdapter.setNewData(mYearsList);
        mBottomSelectPopwindow.showBottom(v);
    }

    @OnClick(R.id.ll_condition1)
    void onCondition1Click(View v) {
        mSelectType = 1;
        mBottomPopAdapter.setNewData(mClassList);
        mBottomSelectPopwindow.showBottom(v);
    }

    @Override
    protected void initOther() {
        super.initOther();
        // Both requests run independently of each other, and each one fills its own popup list
        // when its response arrives.
        getClazzYearFromNet();
        getClazzInfoFromNet();
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        return super.onCommenRightFirstClick();
    }

    @Override
    protected void onBottomSheetRvNewItemClick(View v, int position) {
        // Only closes the sheet; the chosen position is not used.
        mBottomSheetDialogNew.dismiss();
    }

    @Override
    protected void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        // The adapter is built on this same list instance.
        mDataList = new ArrayList<>();
        mContentAdapter = new StudentRankingAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine line = new DividerLine(1, false);
        line.setSize(2);
        // A 2-pixel light grey divider between rows.
        line.setColor(0xFFF3F3F3);
        mRv.addItemDecoration(line);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        // The load-more page size of 16 matches the size parameter sent in
        // getStudentRankingFromNet.
        mContentAdapter.openLoadMore(16, true);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_new:
                // Cancel only closes the popup and leaves the stored filter values as they were.
                mBottomSelectPopwindow.dismiss();
                break;
            case R.id.tv_reset_new:
                mSelectType = -1;
                if (mSelectType == 0) mClassYear = "";
                else if (mSelectType == 1) mClassId = "";
                // Starting again at page 0 makes the response replace the list rather than append
                // to it.
                mCurrentPage = 0;
                getDataFromNet(mCurrentPage);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onRecyclerViewItemClick(View v, int position) {
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onBottomPopRvItemClick(View v, int position) {
        // Example: with mSelectType 1 and position 2, the id of the third class in
        // mAdminClazzInfoParseBean is turned into a string and becomes mClassId.
        if (mSelectType == 0) mClassYear = mYearsList.get(position);
        else if (mSelectType == 1) mClassId = "" + mAdminClazzInfoParseBean.getData().getClassList().get(position).getId();
        // The popup is closed in the response handler, once the new first page arrives.
        mCurrentPage = 0;
        getStudentRankingFromNet(mCurrentPage);
    }

    @Override
    protected void getDataFromNet(final int pageNum) {
        // Paging and refresh in the base list go through the ranking request with the page to
        // load.
        getStudentRankingFromNet(pageNum);
    }


    /**
     * Binds one ranking row: a numbered badge, the student's name, the organisation and the
     * formatted period.
     */
    public class StudentRankingAdapter extends BaseQuickAdapter<StudentRankListBean> {

        public StudentRankingAdapter(List data) {
            super(R.layout.item_admin_student_ranking, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StudentRankListBean item) {
            //*the top three ranks get their own badge colour
            int bg = R.drawable.shape_round_bg_dddddd_r13;
            // Rows from position 3 on keep the grey default shape.
            if (helper.getPosition() == 0) {
                bg = R.drawable.shape_round_bg_fa4545_r13;
            } else if (helper.getPosition() == 1) {
                bg = R.drawable.shape_round_bg_80c269_r13;
            } else if (helper.getPosition() == 2) {
                bg = R.drawable.shape_round_bg_f8b551_r13;
            }
            // The rank label is one-based: layout position 0 shows 1.
            helper.setText(R.id.tv_rank_num, (helper.getLayoutPosition() + 1) + "")
                    .setBackgroundRes(R.id.tv_rank_num, bg)
                    .setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_company, item.getOrgName())
                    .setText(R.id.tv_period, Utils.getFormateData(item.getPeriod(), "#.0"));
        }
    }

    //*adds the class year or class filter depending on the selected condition
    private void getStudentRankingFromNet(final int page) {
        GetBuilder builder = OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_INDEX_STUDENT_RANK);
        // With mSelectType -1, neither classYear nor classId is added.
        if (mSelectType == 0)
            builder.addParams("classYear", mClassYear);
        else if (mSelectType == 1)
            builder.addParams("classId", mClassId);
        // The size is fixed at 16, the same value passed to openLoadMore in initRv.
        builder.addParams("page", page + "")
                .addParams("size", "16")
                .tag(StudentRankingFragment.this).build()
                .execute(new GenericsCallback<AdminStudentRankParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The response can arrive after the fragment is detached; with
                        // getActivity() null, no UI is touched.
                        if (getActivity() == null) return;
                        dismissProgressDialog();
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(AdminStudentRankParseBean response) {
                        if (getActivity() == null) return;
                        dismissProgressDialog();
                        if (mBottomSelectPopwindow.isShowing()) mBottomSelectPopwindow.dismiss();

                        // An error_code of "0" means success; any other code shows the server
                        // message and leaves both the list and mCurrentPage unchanged.
                        if ("0".equals(response.getError_code())) {
                            // The first page replaces whatever the adapter held, which also clears
                            // the rows of an earlier filter.
                            if (page == 0) {
                                mContentAdapter.setNewData(response.getData().getStudentRankList());
                            } else {
                                // A non-empty later page is appended and load-more stays on. A
                                // null or empty list turns load-more off and adds a footer saying
                                // there is no more data.
                                if (response.getData().getStudentRankList() != null && response.getData().getStudentRankList().size() != 0) {
                                    mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getStudentRankList(), true);
                                } else {
                                    mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                    mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                }
                            }
                            // The counter also advances after an empty later page, so the next
                            // load asks for the page after it.
                            mCurrentPage++;
                        } else {
                            showToast(response.getMsg());
                        }
                        // The refresh indicator stops on both success and server error.
                        mSrl.setRefreshing(false);
                    }
                });
    }

    private void getClazzYearFromNet() {
        GetBuilder builder = OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_INDEX_CLASS_YEAR);
        builder.tag(StudentRankingFragment.this).build()
                .execute(new GenericsCallback<AdminClazzYearParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() == null) return;
                        dismissProgressDialog();
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(AdminClazzYearParseBean response) {
                        if (getActivity() == null) return;
                        dismissProgressDialog();
                        if ("0".equals(response.getError_code())) {
                            mYearsList = new ArrayList<>();
                            // Years arrive as integers and are stored as strings for the popup,
                            // for example 2019 becomes "2019".
                            for (Integer year : response.getData().getYearsList()) {
                                mYearsList.add(year + "");
                            }
                        } else {
                            showToast(response.getMsg());
                        }
                        mSrl.setRefreshing(false);
                    }
                });
    }

    private void getClazzInfoFromNet() {
        GetBuilder builder = OkHttpUtils.get()
                .url(Api.DRAVIREX_ADMIN_INDEX_CLASSINFO);
        builder.tag(StudentRankingFragment.this).build()
                .execute(new GenericsCallback<AdminClazzInfoParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() == null) return;
                        dismissProgressDialog();
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(AdminClazzInfoParseBean response) {
                        if (getActivity() == null) return;
                        // The response is stored before the error-code check, so a failed response
                        // also replaces the previous one.
                        mAdminClazzInfoParseBean = response;
                        dismissProgressDialog();
                        if ("0".equals(response.getError_code())) {
                            mClassList = new ArrayList<>();
                            // Names are added in server order, so popup position i matches index i
                            // of getClassList.
                            for (ClassSimpleListBean classSimpleListBean : mAdminClazzInfoParseBean.getData().getClassList())
                                mClassList.add(classSimpleListBean.getName());
                        } else {
                            showToast(response.getMsg());
                        }
                        mSrl.setRefreshing(false);
                    }
                });
    }
}
