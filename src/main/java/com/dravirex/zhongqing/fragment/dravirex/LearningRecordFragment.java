/*
 * Lists the student's class learning records for a chosen year, page by page, under a header that
 * opens a bottom-sheet year picker. `initView` adds the header to the container and routes clicks
 * to `onClick`; `initRv` builds the `RecyclerView` and its adapter. `getDataFromNet` requests a
 * page for the cached student id and `mSelectYear`. Page 0 replaces both the record list and the
 * year options in the bottom sheet, while later pages append records or mark the end. Tapping a
 * row opens `ClassCourseActivity` with that record serialised as JSON, and confirming a year
 * reloads from page 0.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.dravirex.ClassCourseActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.newparsebean.LearningRecordParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * <p>
 * 作用描述：学习记录Fragment
 *
 */

public class LearningRecordFragment extends BaseListFragment {
    @Bind(R.id.ll_container)
    LinearLayout mLlContainer;
    /**
     * Holds the page number most recently requested through `getDataFromNet`.
     */
    private int mPageNum;
    private TextView mTvYear;
    /**
     * It starts empty, so the first request sends an empty year parameter until a year is
     * confirmed in the bottom sheet.
     */
    private String mSelectYear = "";
    private View mHeaderView;
    /**
     * Keeps the latest response, whether it succeeded or not.
     */
    private LearningRecordParseBean mLearningRecordParseBean;

    @Override
    protected void initView() {
        super.initView();
        // The header is inflated without a parent, so it gets explicit layout params: full width
        // and the `y76` dimension as its height.
        mHeaderView = View.inflate(getActivity(), R.layout.layout_header_learning_record, null);
        mTvYear = (TextView) mHeaderView.findViewById(R.id.tv_year);
        mTvYear.setOnClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.y76));
        mHeaderView.setLayoutParams(params);
        // Index 0 places the header above the container's existing children.
        mLlContainer.addView(mHeaderView, 0);

        // The bottom-sheet buttons come from the base class; their clicks are handled by this
        // fragment's `onClick`.
        mBottomSheetTvConfirm.setOnClickListener(this);
        mBottomSheetTvCancel.setOnClickListener(this);
    }

    @Override
    protected void initBottomSheetView() {
        initBottomSheetView(true);
    }

    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);

        mDataList = new ArrayList<>();
        mContentAdapter = new LearningRecordAdapter(mDataList);
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mContentAdapter.openLoadMore(false);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_collection, R.string.none_learning_record));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));

        // The divider is 2 px high in opaque light grey (ARGB `0xfff3f3f3`) between rows.
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);

        // Item clicks reach `onRecyclerViewItemClick` through the base class.
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                mBottomSheetDialog.dismiss();
                // The checked item's string form becomes the year request parameter, and the label
                // shows it with 年 appended.
                mSelectYear = mBottomSheetAdapter.getItem(mBottomSheetAdapter.getmClazzCheckPosition()) + "";
                mTvYear.setText(mSelectYear + "年");
                // Reloading from page 0 replaces both the record list and the year choices with
                // the new year's data.
                getDataFromNet(0);
                break;
            case R.id.tv_cancel:
                mBottomSheetDialog.dismiss();
                break;
            case R.id.tv_year:
                mBottomSheetDialog.show();
                break;
        }

    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
        // `position` indexes the adapter's data list, whose items are `ClassInfoBean`s from the
        // responses.
        LearningRecordParseBean.DataBean.ClassInfoBean classInfoBean = (LearningRecordParseBean.DataBean.ClassInfoBean) mContentAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The whole record is passed to the next screen as a JSON string under the key "data".
        bundle.putString("data", JsonUtils.toJson(classInfoBean));
        startActivityWithData(ClassCourseActivity.class, bundle);
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void getDataFromNet(int pageNum) {
        mPageNum = pageNum;
        getCoursesFromNet(pageNum);
    }

    private void getCoursesFromNet(final int pageNum) {

        // The request is a GET for the cached student id, the selected year, the given page, and a
        // fixed page size of 16.
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_STUDENT_MYRECORD)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("year", mSelectYear)
                .addParams("page", pageNum + "")
                .addParams("size", 16 + "")
                .tag(this)
                .build()
                .execute(new GenericsCallback<LearningRecordParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A null activity means the fragment is detached, so the UI is left
                        // untouched.
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(LearningRecordParseBean response) {
                        if (getActivity() != null) {
                            mLearningRecordParseBean = response;
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                // Page 0 replaces the list and the year options. Any other page
                                // either appends records or, when it is null or empty, stops
                                // load-more and adds a "no more data" footer.
                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getClassInfo());
                                    mBottomSheetAdapter.setNewData(response.getData().getYear());
                                } else {
                                    if (response.getData().getClassInfo() == null || response.getData().getClassInfo().size() == 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getClassInfo(), true);
                                    }
                                }

                                // `mCurrentPage`, from the base class, advances after every
                                // successful response, page 0 included.
                                mCurrentPage++;
                            } else {
                                showToast(response.getMsg());
                            }

                            // Refreshing stops whether the error code was "0" or not.
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelling by tag before the view is destroyed stops pending callbacks from reaching
        // views that are going away.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    public class LearningRecordAdapter extends BaseQuickAdapter<LearningRecordParseBean.DataBean.ClassInfoBean> {
        public LearningRecordAdapter(List data) {
            super(R.layout.item_learning_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LearningRecordParseBean.DataBean.ClassInfoBean item) {

            // The type label is red by default, orange for types starting with 综合 and blue for
            // types starting with 线下.
            int typeTextColor = getResources().getColor(R.color.color_red_eb4343);
            if (item.getClazz().getType().startsWith("综合")) {
                typeTextColor = getResources().getColor(R.color.color_orange_f9b460);
            } else if (item.getClazz().getType().startsWith("线下")) {
                typeTextColor = getResources().getColor(R.color.color_blue_00c6ff);
            }

            Boolean isPassed = false;

            // Passing needs both finished counts to reach their required counts. For example, 3 of
            // 3 compulsory and 1 of 2 optional is not passed.
            if (item.getClazzFinishedRequired() >= item.getClazz().getCompulsoryCourseCount()
                    && item.getClazzFinishedOption() >= item.getClazz().getOptionalCourseCount()) {
                isPassed = true;
            }

            // Passed records show red status text and unpassed ones orange.
            int passTextColor = getResources().getColor(R.color.color_red_eb4343);
            if (!isPassed) {
                passTextColor = getResources().getColor(R.color.color_orange_ff9500);
            }
            // The begin and end dates use a dotted year.month.day pattern and are joined with "
            // --- " in the time text.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            String beginTime = formatter.format(item.getClazz().getBeginDate());
            String endTime = formatter.format(item.getClazz().getEndDate());

            // Each row shows the class name, the bracketed type, the pass status, the date range,
            // and the earned/required counts for compulsory and optional hours.
            helper
                    .setTextColor(R.id.tv_pass_statues, passTextColor)
                    .setTextColor(R.id.tv_type, typeTextColor)
                    .setText(R.id.tv_name, item.getClazz().getName())
                    .setText(R.id.tv_type, "(" + item.getClazz().getType() + ")")
                    .setText(R.id.tv_pass_statues, isPassed ? "已通过" : "未通过")
                    .setText(R.id.tv_time, "时间: " + beginTime + " --- " + endTime)
                    .setText(R.id.tv_bixui_desc, "必修课学时（已获/应获）：" + item.getClazzFinishedRequired() + "/" + item.getClazz().getCompulsoryCourseCount())
                    .setText(R.id.tv_xuanxiu_desc, "选修课学时（已获/应获）：" + item.getClazzFinishedOption() + "/" + item.getClazz().getOptionalCourseCount());

        }

    }

}
