/*
 * Shows a course-selection management list with three empty rows, an add/edit/cancel bottom sheet
 * opened from onCommenRightFirstClick, and a row child click that opens
 * StudentManagementFenPeiActivity. getDataFromNet only dismisses the progress dialog, so rows come
 * only from initRv. convert binds nothing, so each row shows its item layout as inflated.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.cdydxxadmin.StudentManagementFenPeiActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.SwipeItemLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseManagementFragment extends BaseListFragment {

    @Override
    protected int setResource() {
        return R.layout.fragment_student_management;
    }

    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomSheetViewNew(true);
        // The entries fill positions 0, 1 and 2 in this order, so a tap on edit reports position
        // 1.
        mDataListNew.add(getResources().getString(R.string.add));
        mDataListNew.add(getResources().getString(R.string.edit));
        mDataListNew.add(getResources().getString(R.string.cancle));
        mBottomSheetAdapterNew.setNewData(mDataListNew);
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        // The sheet is shown before the base handler runs, and the base result is returned
        // unchanged.
        mBottomSheetDialogNew.show();
        return super.onCommenRightFirstClick();
    }

    @Override
    protected void onBottomSheetRvNewItemClick(View v, int position) {
        // Shows the position as text, for example "2" for cancel, then closes the sheet.
        showToast(""+position);
        mBottomSheetDialogNew.dismiss();
    }

    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mDataList = new ArrayList<>();
        // Three empty strings give three rows, which keeps the empty view hidden.
        mDataList.add("");
        mDataList.add("");
        mDataList.add("");
        mContentAdapter = new SelectCourseManagementAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater,mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xFFF3F3F3);
        mRv.addItemDecoration(dividerLine);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void onRecyclerViewItemClick(View v, int position) {
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        switch (v.getId()) {
            // The row's tv_right_first view is the only child that reacts; the position is not
            // passed on.
            case R.id.tv_right_first:
                startActivity(StudentManagementFenPeiActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void getDataFromNet(final int pageNum) {
        dismissProgressDialog();
    }

    /**
     * Raw-typed adapter over the empty-string rows; each row uses the
     * item_admin_select_course_management layout.
     */
    public class SelectCourseManagementAdapter extends BaseQuickAdapter {

        public SelectCourseManagementAdapter(List data) {
            super(R.layout.item_admin_select_course_management, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
        }
    }




}
