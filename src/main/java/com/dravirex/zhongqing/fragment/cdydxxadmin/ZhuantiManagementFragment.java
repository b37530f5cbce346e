/*
 * Shows admins a paged list of subjects, each row showing only its thumbnail. Tapping a row opens
 * ZhuantiDetailManagementActivity with the subject id under Constant.ID, the key the detail
 * fragment reads from its activity's intent. Paging follows the same pattern as the detail list:
 * 16 per request, page 0 replaces the rows, later pages append, and mCurrentPage advances after
 * each successful reply. A bottom sheet is filled with four action labels, but picking one only
 * closes it.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.cdydxxadmin.ClazzStudentManagementActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.ZhuantiDetailManagementActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.adminparsebean.AdminZhuantiListParseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseSubjectListBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.SwipeItemLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZhuantiManagementFragment extends BaseListFragment {


    @Override
    protected int setResource() {
        return R.layout.fragment_zhuanti_management;
    }

    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        // The labels are added in this order, so edit, start review, re-review and cancel sit at
        // positions 0 to 3 of the sheet.
        initBottomSheetViewNew(true);
        mDataListNew.add(getResources().getString(R.string.edit));
        mDataListNew.add(getResources().getString(R.string.faqijiaoshen));
        mDataListNew.add(getResources().getString(R.string.chongxinjiaoshen));
        mDataListNew.add(getResources().getString(R.string.cancle));
        mBottomSheetAdapterNew.setNewData(mDataListNew);
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        return super.onCommenRightFirstClick();
    }

    @Override
    protected void onBottomSheetRvNewItemClick(View view, int position) {
        // The chosen position is ignored; every item just closes the sheet.
        mBottomSheetDialogNew.dismiss();
    }


    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        // A fresh list shared with the adapter, which owns it from here on.
        mDataList = new ArrayList<>();
        mContentAdapter = new ZhuantiManagementAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // Row taps and child taps both come back to this fragment's overrides below.
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }


    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The adapter item is cast to the subject bean and its id turned into a string, because
        // the detail fragment reads it with getStringExtra.
        String dataId = ((CourseSubjectListBean) mContentAdapter.getItem(position)).getId() + "";
        bundle.putString(Constant.ID, dataId);
        startActivityWithData(ZhuantiDetailManagementActivity.class, bundle);

    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Opens the class student screen without passing anything about the tapped row.
            case R.id.rl_main:
                startActivity(ClazzStudentManagementActivity.class);
                break;
        }
    }


    @Override
    protected void getDataFromNet(int pageNum) {
        getZhuantiListFromNet(pageNum);
    }


    /**
     * Asks for one page of all subjects with no filter; pageNum is final so the callback can tell
     * the first page from later ones.
     */
    private void getZhuantiListFromNet(final int pageNum) {
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_ZHUANTI_LIST)
                .addParams("page", pageNum + "")
                .addParams("size", 16 + "")
                .tag(this)
                .build()
                .execute(new GenericsCallback<AdminZhuantiListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                            // Only a later page calls notifyDataChangedAfterLoadMore(false) on
                            // failure. That call clears the load-more state; a failed first page
                            // just stops the refresh spinner.
                            if (pageNum != 0) {
                                mContentAdapter.notifyDataChangedAfterLoadMore(false);
                            }
                            showToast("加载失败");
                        }
                    }

                    @Override
                    public void onResponse(AdminZhuantiListParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            // Example: if page 1 comes back empty, load-more is ended and the
                            // no-more-data footer is added under the rows from page 0.
                            if ("0".equals(response.getError_code())) {
                                //请求成功
                                if (pageNum == 0) {
                                    // 第一页
                                    mContentAdapter.setNewData(response.getData().getCourseSubjectList());
                                } else {
                                    // 非第一页
                                    if (response.getData().getCourseSubjectList() == null || response.getData().getCourseSubjectList().size() == 0) {
                                        // 没有数据了
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getCourseSubjectList(), true);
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

    public class ZhuantiManagementAdapter extends BaseQuickAdapter<CourseSubjectListBean> {

        /**
         * Binds each subject to item_admin_zhuanti_management; the list passed in is the
         * fragment's mDataList.
         */
        public ZhuantiManagementAdapter(List data) {
            super(R.layout.item_admin_zhuanti_management, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseSubjectListBean item) {
            // Binds only the thumbnail, using img_admin_none_big for both fallback images.
            ImageLoaderUtil.getInstance().loadImage(getActivity(), item.getThumbnailUrl(), R.mipmap.img_admin_none_big, R.mipmap.img_admin_none_big, (ImageView)
                    helper.getView(R.id.iv_img));
        }

    }

}
