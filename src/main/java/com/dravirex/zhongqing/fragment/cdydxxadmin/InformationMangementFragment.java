/*
 * Admin screen that lists notices page by page, filters them by column, pinned state or online
 * state, and lets the user check rows for bulk delete, online or offline. initOther starts loading
 * the column names. A pick in the bottom popup sets a filter value, and getNotificationFromNet
 * sends only the active filter with the page number and a size of 16. The edit entry in the bottom
 * sheet puts NotificationAdapter into edit mode, where row taps toggle isChecked. The bulk buttons
 * send the checked ids, and a success reply leaves edit mode and reloads from page 0.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.cdydxxadmin.AddInformationActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminCategoryParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminNoticeListParseBean;
import com.dravirex.zhongqing.bean.newmodel.NoticeListBean;
import com.dravirex.zhongqing.bean.newmodel.SpecialColumnListBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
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

public class InformationMangementFragment extends BaseListFragment {

    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Holds "true" or "false" from the pinned popup, or empty when the picked label matches
     * neither. It is sent as stick only while mSelectType is 1.
     */
    private String mIsTop;

    /**
     * Holds "true" or "false" from the online popup. It is sent as display only while mSelectType
     * is 2.
     */
    private String mStatues;
    /**
     * Options shown in the filter popup, so a popup position is an index into these lists.
     * mTypeList is filled later by getTypeFromNet; the other two lists are filled with fixed
     * labels in initOther.
     */
    private ArrayList<String> mTypeList = new ArrayList<>();
    private ArrayList<String> mInTopList = new ArrayList<>();
    private ArrayList<String> mOnLineList = new ArrayList<>();
    private String mSpecialColumnNames;
    /**
     * Which filter popup was opened last: 0 for column, 1 for pinned, 2 for online, -1 for none.
     * The request adds only the parameter for this value, so picking a second filter drops the
     * first filter from the query.
     */
    private int mSelectType = -1;
    @Bind(R.id.tv_select_all)
    TextView mTvSelectAll;
    @Bind(R.id.tv_delete)
    TextView mTvDelete;
    @Bind(R.id.tv_bottom0)
    TextView mTvBottom0;
    private AdminNoticeListParseBean mAdminNoticeListParseBean;
    private AdminCategoryParseBean mAdminCategoryParseBean;


    @Override
    protected int setResource() {
        return R.layout.fragment_information_management;
    }

    /**
     * The sheet entries are add, edit and cancel, in that order, and onBottomSheetRvNewItemClick
     * relies on those positions.
     */
    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomSheetViewNew(true);
        mDataListNew.add(getResources().getString(R.string.add));
        mDataListNew.add(getResources().getString(R.string.edit));
        mDataListNew.add(getResources().getString(R.string.cancle));
        mBottomSheetAdapterNew.setNewData(mDataListNew);
        initBottomPopWindow(true);
    }

    /**
     * Records the open list so that onBottomPopRvItemClick knows how to read the tapped position.
     * If the column names have not arrived yet, this list is empty.
     */
    @OnClick(R.id.ll_condition0)
    void onCondition0Click(View view){
        mSelectType = 0;
        mBottomPopAdapter.setNewData(mTypeList);
        mBottomSelectPopwindow.showBottom(view);
    }
    @OnClick(R.id.ll_condition1)
    void onCondition1Click(View view){
        mSelectType = 1;
        mBottomPopAdapter.setNewData(mInTopList);
        mBottomSelectPopwindow.showBottom(view);
    }
    @OnClick(R.id.ll_condition2)
    void onCondition2Click(View view){
        mSelectType = 2;
        mBottomPopAdapter.setNewData(mOnLineList);
        mBottomSelectPopwindow.showBottom(view);
    }

    /**
     * Opens the add/edit/cancel sheet, then defers to the base handling for the return value.
     */
    @Override
    public Boolean onCommenRightFirstClick() {
        mBottomSheetDialogNew.show();
        return super.onCommenRightFirstClick();
    }

    /**
     * Every position first closes the sheet. Position 0 opens the add screen. Position 1 redraws
     * rows with check indicators, shows the bottom bar with relabelled buttons and reveals the
     * offline button. Position 2 (cancel) needs nothing more.
     */
    @Override
    protected void onBottomSheetRvNewItemClick(View view, int position) {
        mBottomSheetDialogNew.dismiss();
        if (position == 0) {
            //添加
            startActivity(AddInformationActivity.class);

        } else if (1 == position) {
            //编辑
            ((NotificationAdapter) mContentAdapter).setIsEdit(true);
            mContentAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(View.VISIBLE);
            mTvSelectAll.setText("批量删除");
            mTvDelete.setText("批量上线");
            mTvBottom0.setVisibility(View.VISIBLE);
        }
    }



    /**
     * The page size of 16 given to openLoadMore matches the size parameter sent by
     * getNotificationFromNet.
     */
    @Override
    protected void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);

        mDataList = new ArrayList<>();
        mContentAdapter = new NotificationAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));

        // Child-view clicks inside rows are routed to onRecyclerViewItemChildClick in this
        // fragment.
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mContentAdapter.openLoadMore(16, true);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void initOther() {
        super.initOther();
        // The column names arrive asynchronously. The fixed labels added below must stay in this
        // order, because positions in the popup map onto them.
        getTypeFromNet();
        mInTopList.add("置顶");
        mInTopList.add("不置顶");
        mOnLineList.add("已上线");
        mOnLineList.add("未上线");


    }

    /**
     * Turns the tapped label into the value for the active filter, then reloads from the first
     * page. For example, mSelectType 1 and position 1 gives the label 不置顶, so mIsTop becomes
     * "false" and the request carries stick=false.
     */
    @Override
    protected void onBottomPopRvItemClick(View view, int position) {
        if (mSelectType == 0) {
            mSpecialColumnNames = mTypeList.get(position);
        } else if (mSelectType == 1) {
            mIsTop = "";
            if ("置顶".equals(mInTopList.get(position))) {
                mIsTop = "true";
            } else if ("不置顶".equals(mInTopList.get(position))) {
                mIsTop = "false";
            }
        } else if (mSelectType == 2) {
            mStatues = "";
            if ("已上线".equals(mOnLineList.get(position))) {
                mStatues = "true";
            } else if ("未上线".equals(mOnLineList.get(position))) {
                mStatues = "false";
            }
        }

        // Restarting at page 0 makes the reply replace the list instead of being appended to it.
        mCurrentPage = 0;
        getDataFromNet(mCurrentPage);
    }

    /**
     * Handles the popup's own buttons. Cancel only closes the popup. Reset sets mSelectType to -1,
     * so the next request carries no filter parameter, and reloads from page 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_new:
                mBottomSelectPopwindow.dismiss();
                break;
            case R.id.tv_reset_new:
                mSelectType = -1;
                if (mSelectType == 0) {
                    mSpecialColumnNames = "";
                } else if (mSelectType == 1) {
                    mIsTop = "";
                } else if (mSelectType == 2) {
                    mStatues = "";
                }

                mCurrentPage = 0;
                getDataFromNet(mCurrentPage);
                break;

        }
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * Collects the ids of checked rows, in adapter order, into a comma-joined string. For example,
     * checked ids 5 and 9 give "5,9," and the trim below makes it "5,9". If no row is checked, a
     * toast is shown and nothing is sent. Type 2 selects the offline endpoint.
     */
    @OnClick(R.id.tv_bottom0)
    void onTvBottom3Click(View view){//下线
        String ids = "";
        List<NoticeListBean> noticeListBeans = ((NotificationAdapter) mContentAdapter).getData();
        for (int i = 0; i < noticeListBeans.size(); i++) {
            if (noticeListBeans.get(i).isChecked()) {
                ids += noticeListBeans.get(i).getId() + ",";
            }
        }
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择您要下线的条目");
        } else {
            // Removes the trailing comma. The string is non-empty here, so lastIndexOf always
            // finds a comma.
            ids = ids.substring(0, ids.lastIndexOf(","));
            doOpearateNoticeFromNet(ids, 2);
        }
    }


    /**
     * Same id collection as the offline action. This button shows the bulk-delete label in edit
     * mode and sends type 0.
     */
    @OnClick(R.id.tv_select_all)
    void onTvBottom1Click(View view) {
        String ids = "";
        List<NoticeListBean> noticeListBeans = ((NotificationAdapter) mContentAdapter).getData();
        for (int i = 0; i < noticeListBeans.size(); i++) {
            if (noticeListBeans.get(i).isChecked()) {
                ids += noticeListBeans.get(i).getId() + ",";
            }
        }
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择您要删除的条目");
        } else {
            ids = ids.substring(0, ids.lastIndexOf(","));
            doOpearateNoticeFromNet(ids, 0);
        }
    }

    /**
     * This button shows the bulk-online label in edit mode and sends type 1.
     */
    @OnClick(R.id.tv_delete)
    void onTvBottom2Click(View view) {
        String ids = "";
        List<NoticeListBean> noticeListBeans = ((NotificationAdapter) mContentAdapter).getData();
        for (int i = 0; i < noticeListBeans.size(); i++) {
            if (noticeListBeans.get(i).isChecked()) {
                ids += noticeListBeans.get(i).getId() + ",";
            }
        }
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择您要上线的条目");
        } else {
            ids = ids.substring(0, ids.lastIndexOf(","));
            doOpearateNoticeFromNet(ids, 1);
        }
    }


    /**
     * Leaves edit mode without clearing the rows' isChecked flags, so earlier selections show
     * again the next time edit mode is opened.
     */
    @OnClick(R.id.tv_cancel_edit)
    void onTvCancelEditClick(View view) {
        if (mContentAdapter != null){
            ((NotificationAdapter)mContentAdapter).setIsEdit(false);
            mContentAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * tv_right_first opens AddInformationActivity with the notice id. ll_main toggles the row's
     * check only in edit mode, and redraws just that row.
     */
    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NoticeListBean noticeListBean = ((NotificationAdapter) adapter).getData().get(position);
        switch (view.getId()) {
            case R.id.tv_right_first:
                //编辑
                Bundle bundle = new Bundle();
                // Appending "" turns the id into a string for the Bundle.
                bundle.putString(Constant.ID, noticeListBean.getId() + "");
                startActivityWithData(AddInformationActivity.class, bundle);
                break;
            case R.id.ll_main:
                if (((NotificationAdapter) mContentAdapter).isEdit){
                    noticeListBean.setIsChecked(!noticeListBean.isChecked());
                    mContentAdapter.notifyItemChanged(position);
                }
                break;
        }
    }

    @Override
    protected void getDataFromNet(int pageNum) {
        getNotificationFromNet(pageNum);
    }

    /**
     * type picks the endpoint: 0 delete, 1 online, 2 offline. Any other value leaves url empty.
     * The server message is shown for any reply. Error code "0" ends edit mode, hides the bar and
     * reloads page 0 so the list shows the change.
     */
    private void doOpearateNoticeFromNet(String ids, final int type) {
        String url = "";
        if (type == 0) {
            url = Api.DRAVIREX_ADMIN_INDEX_DELETE_NOTICE;
        } else if (type == 1) {
            url = Api.DRAVIREX_ADMIN_INDEX_NOTICE_ONLINE;

        } else if (type == 2) {
            url = Api.DRAVIREX_ADMIN_INDEX_NOTICE_OFFLINE;
        }
        OkHttpUtils.get().url(url).tag(this)
                .addParams("ids", ids)
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
                // The callback can run after the fragment has been detached, so UI work is skipped
                // when there is no activity.
                if (getActivity() != null) {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onResponse(BaseBean response) {
                if (getActivity() != null) {
                    showToast(response.getMsg());
                    if ("0".equals(response.getError_code())) {
                        //删除或者上线或者下线
                        ((NotificationAdapter) mContentAdapter).setIsEdit(false);
                        mLlBottom.setVisibility(View.GONE);
                        //刷新
                        mCurrentPage = 0;
                        getDataFromNet(mCurrentPage);
                    }
                }
            }
        });
    }


    /**
     * Only the parameter for the current mSelectType is added; page and size are always sent.
     */
    private void getNotificationFromNet(final int pageNum) {
        GetBuilder getBuilder = OkHttpUtils.get().url(Api.DRAVIREX_ADMIN_INDEX_NOTICE);
        if (mSelectType == 0) {
            getBuilder.addParams("specialColumnNames", mSpecialColumnNames);
        }else if (mSelectType == 1) {
            getBuilder.addParams("stick", mIsTop);
        }else if (mSelectType == 2) {
            getBuilder.addParams("display", mStatues);
        }
        getBuilder.addParams("page", "" + pageNum)
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<AdminNoticeListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(AdminNoticeListParseBean response) {
                        if (getActivity() != null) {
                            mAdminNoticeListParseBean = response;
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                // A successful load closes the filter popup if it is still open.
                                if (mBottomSelectPopwindow.isShowing()) {
                                    mBottomSelectPopwindow.dismiss();
                                }
                                // Page 0 replaces the data. For a later page, a null or empty list
                                // ends load-more and adds a no-more-data footer; otherwise the
                                // rows are appended with load-more left enabled.
                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getNoticeList());
                                } else {
                                    if (response.getData().getNoticeList() == null || response.getData().getNoticeList().size() == 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getNoticeList(), true);
                                    }


                                }
                                // The page counter advances only on success. For example, after a
                                // page-0 load mCurrentPage becomes 1.
                                mCurrentPage++;
                            } else {
                                showToast(response.getMsg());
                            }
                            // The refresh spinner stops for both success and error codes, but only
                            // while the fragment is attached.
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Appends each returned column name to mTypeList, in response order, and that list feeds the
     * column filter popup. On a network error, only the progress dialog is closed.
     */
    private void getTypeFromNet() {

        OkHttpUtils.get().url(Api.DRAVIREX_ADMIN_INDEX_SPECIAL_COLUMN).tag(this)
                .build()
                .execute(new GenericsCallback<AdminCategoryParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(AdminCategoryParseBean response) {
                        if (getActivity() != null) {
                            mAdminCategoryParseBean = response;
                            if ("0".equals(response.getError_code())) {
                                List<SpecialColumnListBean> specialColumnList = response.getData().getSpecialColumnList();
                                for (SpecialColumnListBean specialColumnListBean : specialColumnList) {
                                    mTypeList.add(specialColumnListBean.getName());
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Row adapter whose isEdit flag decides whether check indicators are drawn. The fragment sets
     * the flag and then calls notifyDataSetChanged so that visible rows rebind.
     */
    public class NotificationAdapter extends BaseQuickAdapter<NoticeListBean> {
        private Boolean isEdit = false;

        public NotificationAdapter(List data) {
            super(R.layout.item_admin_notification, data);
        }

        public Boolean getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(Boolean isEdit) {
            this.isEdit = isEdit;
        }

        /**
         * The indicator is visible only in edit mode, and its image follows isChecked. Clicks on
         * ll_main and tv_right_first are passed on as item-child clicks to the fragment. A notice
         * with no creator shows 暂无.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, NoticeListBean noticeListBean) {
            baseViewHolder.setVisible(R.id.iv_indicator,isEdit)
                    .setImageResource(R.id.iv_indicator,noticeListBean.isChecked()? R.mipmap.img_admin_clazz_checked:R.mipmap.img_admin_clazz_normal)
                    .setOnClickListener(R.id.ll_main, new OnItemChildClickListener())
                    .setOnClickListener(R.id.tv_right_first, new OnItemChildClickListener())
                    .setText(R.id.tv_title, noticeListBean.getTitle())
                    .setText(R.id.tv_source, noticeListBean.getCreator() != null ? noticeListBean.getCreator().getName() : "暂无")
                    .setText(R.id.tv_time, Utils.getTime(noticeListBean.getCreateDate(),""))
                    .setText(R.id.tv_view_num, "浏览数：" + noticeListBean.getViewNumber());
            // img_none is passed as both fallback images for the cover.
            ImageLoaderUtil.getInstance().loadImage(mContext, noticeListBean.getCoverImg(), R.mipmap.img_none, R.mipmap.img_none,
                    (ImageView) baseViewHolder.getView(R.id.iv_img));
        }
    }
}
