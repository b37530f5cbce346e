/*
 * Shows a paged list of classes, filtered by one of three conditions (year, type, run status), and
 * lets the user check rows to delete or audit them in bulk. Setup and paging run through hooks
 * overridden from the base list fragment. getDataFromNet routes to getClazzListFromNet, whose
 * success callback either replaces or appends rows and then advances mCurrentPage. The condition
 * popups share one adapter: mSelectType records which list is on screen, and choosing or resetting
 * copies it into mQueryType before reloading from page 0. Edit mode lives in the adapter's isEdit
 * flag, and mEditType decides whether the bottom button deletes or audits the checked ids.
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
import com.dravirex.zhongqing.activity.cdydxxadmin.AddClazzActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.ClazzStudentManagementActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClazzListParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClazzTypeParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClazzYearParseBean;
import com.dravirex.zhongqing.bean.newmodel.ClazzBean;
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

/**
 * Works entirely through the base class's views, adapters and dialogs, filling them in through the
 * overridden hooks below.
 */
public class ClazzManagementFragment extends BaseListFragment {
    /**
     * Year strings filled only when the year request succeeds; they are both shown in the popup
     * and sent back as the year filter.
     */
    private List<String> mYearsList;
    /**
     * Class type values, filled only when the type request succeeds; the chosen text is sent
     * unchanged as the type filter.
     */
    private List<String> mTypeList;
    /**
     * Bottom sheet entries. onBottomSheetRvItemClick relies on this order: 0 edit, 1 audit, 2
     * cancel.
     */
    private List<String> mDataListType = new ArrayList<>();
    /**
     * -1 means no condition opened, 0 year, 1 type, 2 run status. It decides which list the
     * popup shows.
     */
    private int mSelectType = -1;
    /**
     * The condition last applied by choosing or resetting, with the same values; it decides which
     * filter is sent.
     */
    private int mQueryType = -1;

    @Override
    protected int setResource() {
        return R.layout.fragment_clazz_management;
    }

    /**
     * The base setup runs first. The sheet's own cancel, confirm and title views are hidden
     * because the third list entry takes over the cancel role.
     */
    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        //底部sheet
        initBottomSheetView(true);
        //数据
        mDataListType.add(getResources().getString(R.string.edit));
        mDataListType.add("审核");
        mDataListType.add(getResources().getString(R.string.cancle));
        mBottomSheetAdapter.setNewData(mDataListType);//添加数据
        mBottomSheetTvCancel.setVisibility(View.GONE);
        mBottomSheetTvConfirm.setVisibility(View.GONE);
        mBottomSheetTvTitle.setVisibility(View.GONE);
        initBottomPopWindow(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel://取消
                if (mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }
                break;
            case R.id.tv_cancel_new:
                mBottomSelectPopwindow.dismiss();
                break;
            // Reset empties only the value for the popup currently open and makes it the active
            // condition. For example, a reset with the year popup open sends year with an empty
            // value on the next request.
            case R.id.tv_reset_new:
                if (mSelectType == 0) {
                    mYear = "";
                } else if (mSelectType == 1) {
                    mType = "";
                } else if (mSelectType == 2) {
                    mRunStatus = "";
                }
                mQueryType = mSelectType;
                // Page 0 makes the response replace the list instead of appending to it.
                mCurrentPage = 0;
                getDataFromNet(mCurrentPage);
                break;
        }
    }

    /**
     * Checks every loaded row without entering edit mode; the indicators only become visible once
     * edit mode is on.
     */
    @OnClick(R.id.tv_select_all)
    void onTvSelectAllClick(View view) {
        //全选
        List<AdminClazzListParseBean.DataBean.ClazzListBean> clazzListBeanList = ((ClazzManagementAdapter) mContentAdapter).getData();
        for (AdminClazzListParseBean.DataBean.ClazzListBean clazzListBean : clazzListBeanList) {
            clazzListBean.setIsCheck(true);
        }
        mContentAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves edit mode but keeps each row's check flag, so the same rows show as checked if edit
     * mode is entered again before a reload.
     */
    @OnClick(R.id.tv_cancel_edit)
    void onTvCancelEditClick(View view) {
        if (mContentAdapter != null) {
            ((ClazzManagementAdapter) mContentAdapter).setIsEdit(false);
            mContentAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the ids of checked rows with commas and sends them to the delete or audit request,
     * depending on mEditType.
     */
    @OnClick(R.id.tv_delete)
    void onTvDeleteClick(View view) {//删除或者审核
        String ids = "";
        List<AdminClazzListParseBean.DataBean.ClazzListBean> clazzListBeanList = ((ClazzManagementAdapter) mContentAdapter).getData();
        for (int i = 0; i < clazzListBeanList.size(); i++) {
            if (clazzListBeanList.get(i).getIsCheck()) {
                ids += clazzListBeanList.get(i).getClazz().getId() + ",";
            }
        }
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择您要操作的条目");
        } else {
            // Drops the trailing comma: checked ids 3 and 7 build "3,7," and send "3,7". When
            // mEditType is still -1, no request is made.
            ids = ids.substring(0, ids.lastIndexOf(","));
            if (mEditType == 0) {
                doDeleteClazzFromNet(ids);
            } else if (mEditType == 1) {
                doClassAuditingFromNet(ids);
            }
        }
    }

    /**
     * Shows the edit/audit choice sheet, then returns whatever the base implementation returns.
     */
    @Override
    public Boolean onCommenRightFirstClick() {
        //编辑
        mBottomSheetDialog.show();
        return super.onCommenRightFirstClick();
    }

    @OnClick(R.id.ll_condition0)
    void onLlCondition0Click(View view) {
        // Set before the popup opens so that onBottomPopRvItemClick and reset know which list the
        // positions refer to.
        mSelectType = 0;
        mBottomPopAdapter.setNewData(mYearsList);
        mBottomSelectPopwindow.showBottom(view);
    }

    @OnClick(R.id.ll_condition1)
    void onLlCondition1Click(View view) {
        mSelectType = 1;
        mBottomPopAdapter.setNewData(mTypeList);
        mBottomSelectPopwindow.showBottom(view);
    }

    @OnClick(R.id.ll_condition2)
    void onLlCondition2Click(View view) {
        mSelectType = 2;
        mBottomPopAdapter.setNewData(mStatuesList);
        mBottomSelectPopwindow.showBottom(view);
    }

    /**
     * Both choices turn on edit mode and reveal the bottom bar, with the button labelled for the
     * chosen action. Position 2, the cancel entry, only dismisses the sheet.
     */
    @Override
    protected void onBottomSheetRvItemClick(View view, int position) {
        if (position == 0) {//编辑
            mEditType = 0;
            ((ClazzManagementAdapter) mContentAdapter).setIsEdit(true);
            mContentAdapter.notifyDataSetChanged();
            mTvDelete.setText("删除");
            mLlBottom.setVisibility(View.VISIBLE);
        } else if (position == 1) {//审核
            mEditType = 1;
            ((ClazzManagementAdapter) mContentAdapter).setIsEdit(true);
            mTvDelete.setText("审核");
            mContentAdapter.notifyDataSetChanged();
            mLlBottom.setVisibility(View.VISIBLE);
        }
        mBottomSheetDialog.dismiss();
    }

    @Override
    protected void onBottomPopRvItemClick(View view, int position) {
        // The position indexes the same list that the matching condition click put into the popup
        // adapter.
        if (mSelectType == 0) {
            mYear = mYearsList.get(position);
        } else if (mSelectType == 1) {
            mType = mTypeList.get(position);
        } else if (mSelectType == 2) {
            mRunStatus = mStatuesList.get(position);
        }
        mQueryType = mSelectType;
        // The popup stays open here; the list callback closes it only after a successful response.
        mCurrentPage = 0;
        getDataFromNet(mCurrentPage);
    }

    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        //Adapter
        mDataList = new ArrayList<>();
        mContentAdapter = new ClazzManagementAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // A page size of 16, matching the "size" parameter sent by getClazzListFromNet.
        mContentAdapter.openLoadMore(16, true);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        // Horizontal 2-pixel light grey divider between rows.
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);
        // Lets rows built on SwipeItemLayout be swiped open to reach their side buttons.
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        //RecyclerViewItemClick Listener
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        //Adapter
        mRv.setAdapter(mContentAdapter);
    }

    /**
     * Row taps are handled as child clicks on rl_main in onRecyclerViewItemChildClick, so this
     * stays empty.
     */
    @Override
    protected void onRecyclerViewItemClick(View view, int position) {

    }

    @Override
    protected void initOther() {
        super.initOther();
        //状态
        mStatuesList = new ArrayList<>();
        mStatuesList.add("未开始");
        mStatuesList.add("进行中");
        mStatuesList.add("已结束");
        //班级年份
        getClazzYearFromNet();
        //班级类型
        getClazzTypeFromNet();
    }

    /**
     * In edit mode, tapping a row flips its check and redraws only that row; otherwise it opens
     * student management with the id as "classId". The side edit button opens AddClazzActivity
     * under Constant.ID whether or not edit mode is on.
     */
    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_main:
                if (((ClazzManagementAdapter) baseQuickAdapter).getIsEdit()) {
                    AdminClazzListParseBean.DataBean.ClazzListBean clazzListBean = ((ClazzManagementAdapter) baseQuickAdapter).getData().get(position);
                    clazzListBean.setIsCheck(!clazzListBean.getIsCheck());
                    mContentAdapter.notifyItemChanged(position);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", "" + ((AdminClazzListParseBean.DataBean.ClazzListBean) baseQuickAdapter.getItem(position)).getClazz().getId());
                    startActivityWithData(ClazzStudentManagementActivity.class, bundle);
                }
                break;
            case R.id.tv_right_first://编辑
                AdminClazzListParseBean.DataBean.ClazzListBean clazzListBean = ((ClazzManagementAdapter) baseQuickAdapter).getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString(Constant.ID, "" + clazzListBean.getClazz().getId());
                startActivityWithData(AddClazzActivity.class, bundle);
                break;
        }
    }

    /**
     * Every reload in this class calls this with page 0 after setting mCurrentPage to 0.
     */
    @Override
    protected void getDataFromNet(int pageNUm) {
        getClazzListFromNet(pageNUm);
    }

    /**
     * 班级审核
     *
     * @param ids
     */
    private void doClassAuditingFromNet(String ids) {
        // The progress dialog shown here is dismissed in both callbacks. The class ids go out as
        // one comma-joined "classIds" parameter.
        showProgressDialog("");
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_INDEX_CLASS_AUDITING)
                .addParams("classIds", ids);
        getBuilder.tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Callbacks can arrive after the fragment has left its activity; the check
                        // skips UI work in that case.
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                            showToast(response.getMsg());
                            // Only error code "0" leaves edit mode and reloads page 0. The reload
                            // replaces the rows, and with them their check flags; any other code
                            // keeps the selection and the bar, with the server message already
                            // shown.
                            if ("0".equals(response.getError_code())) {
                                ((ClazzManagementAdapter) mContentAdapter).setIsEdit(false);
                                mLlBottom.setVisibility(View.GONE);
                                mCurrentPage = 0;
                                getDataFromNet(mCurrentPage);
                            }
                        }
                    }
                });
    }

    /**
     * 删除班级
     */
    private void doDeleteClazzFromNet(String ids) {
        // Same flow as the audit request, but the ids go out as "ids" to the delete endpoint.
        showProgressDialog("");
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_INDEX_DELETE_CLASS)
                .addParams("ids", ids);
        getBuilder.tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                            showToast(response.getMsg());
                            if ("0".equals(response.getError_code())) {
                                ((ClazzManagementAdapter) mContentAdapter).setIsEdit(false);
                                mLlBottom.setVisibility(View.GONE);
                                mCurrentPage = 0;
                                getDataFromNet(mCurrentPage);
                            }
                        }
                    }
                });
    }

    /**
     * 班级年份列表
     */
    private void getClazzYearFromNet() {
        // Fired once from initOther, with no progress dialog of its own.
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_INDEX_CLASS_YEAR);
        getBuilder.tag(this)
                .build()
                .execute(new GenericsCallback<AdminClazzYearParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(AdminClazzYearParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                mYearsList = new ArrayList<>();
                                // The server sends years as integers; each is turned into its
                                // decimal string, e.g. 2019 becomes "2019".
                                for (Integer integer : response.getData().getYearsList()) {
                                    mYearsList.add(integer + "");
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 班级类型列表
     */
    private void getClazzTypeFromNet() {
        // Also fired once from initOther and runs alongside the year request; the two responses
        // may arrive in either order.
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_INDEX_CLASS_TYPE);
        getBuilder.tag(this)
                .build()
                .execute(new GenericsCallback<AdminClazzTypeParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(AdminClazzTypeParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                mTypeList = new ArrayList<>();
                                for (AdminClazzTypeParseBean.DataBean.ClassTypeListBean classTypeListBean : response.getData().getClassTypeList()) {
                                    // Only each entry's value is kept, so the popup shows it and
                                    // the filter sends it back unchanged.
                                    mTypeList.add(classTypeListBean.getValue());
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * Empty until a popup choice is made; reset puts a value back to empty.
     */
    private String mYear = "", mType = "", mRunStatus = "";
    /**
     * Run status labels, built in initOther.
     */
    private List<String> mStatuesList;

    /**
     * 联网请求列表
     *
     * @param pageNum 请求页数
     */
    private void getClazzListFromNet(final int pageNum) {
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(Api.DRAVIREX_ADMIN_CLAZZ_LIST);
        // Only the filter for the condition applied last (mQueryType) is sent. The other stored
        // values are ignored, so choosing a type after a year lists by type alone.
        if (mQueryType == 0) {
            getBuilder.addParams("year", mYear);
        } else if (mQueryType == 1) {
            getBuilder.addParams("type", mType);
        } else if (mQueryType == 2) {
            // Maps the label to its code, e.g. the second label sends runStatus "1". Any other
            // text, including the empty string left by a reset, sends an empty runStatus.
            String statues = "";
            if ("未开始".equals(mRunStatus)) {
                statues = "0";
            } else if ("进行中".equals(mRunStatus)) {
                statues = "1";
            } else if ("已结束".equals(mRunStatus)) {
                statues = "2";
            }
            getBuilder.addParams("runStatus", statues);
        }
        // The page number comes from the caller, so a load-more asks for whatever mCurrentPage
        // holds at that time.
        getBuilder.addParams("page", pageNum + "")
                .addParams("size", "16");
        getBuilder.tag(this)
                .build()
                .execute(new GenericsCallback<AdminClazzListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(AdminClazzListParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                // Closes the condition popup only once the filtered list has
                                // loaded.
                                if (mBottomSelectPopwindow.isShowing()) {
                                    mBottomSelectPopwindow.dismiss();
                                }
                                // Page 0 replaces all rows. A later page with rows appends them
                                // and keeps load-more on; an empty or missing page turns load-more
                                // off and adds the no-more-data footer.
                                if (pageNum == 0) {
                                    mContentAdapter.setNewData(response.getData().getClazzList());
                                } else {
                                    if (response.getData().getClazzList() != null && response.getData().getClazzList().size() != 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getClazzList(), true);
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    }
                                }
                                // Advances after each successful page, so a reload to page 0
                                // leaves mCurrentPage at 1 and the next load-more asks for page 1.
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
     * Bar holding the delete/audit, select-all and cancel buttons; visible only while edit mode is
     * on.
     */
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Its label switches between the delete and audit texts each time edit mode is entered.
     */
    @Bind(R.id.tv_delete)
    TextView mTvDelete;
    /**
     * Set by the bottom sheet choice and read by onTvDeleteClick to pick the request.
     */
    private int mEditType = -1;// -1 默认 编辑 0 ； 审核 1；

    /**
     * Inner class, so it can call the fragment's getActivity for image loading.
     */
    public class ClazzManagementAdapter extends BaseQuickAdapter<AdminClazzListParseBean.DataBean.ClazzListBean> {

        @Override
        protected void convert(BaseViewHolder baseViewHolder, AdminClazzListParseBean.DataBean.ClazzListBean classBean) {
            // Registering rl_main as a child click routes row taps to
            // onRecyclerViewItemChildClick, which checks edit mode.
            baseViewHolder.setOnClickListener(R.id.rl_main, new BaseQuickAdapter.OnItemChildClickListener());
            String teacherName = "暂无";
            ClazzBean clazzBean = classBean.getClazz();
            // Falls back to the placeholder name when the class has no student object.
            if(clazzBean.getStudent() != null){
                teacherName = clazzBean.getStudent().getName();
            }
            // The check indicator is shown only in edit mode, and its icon follows the row's check
            // flag.
            baseViewHolder.setVisible(R.id.iv_indicator, isEdit)
                    .setImageResource(R.id.iv_indicator, classBean.getIsCheck() ? R.mipmap.img_admin_clazz_checked : R.mipmap.img_admin_clazz_normal)
                    .setText(R.id.tv_name, clazzBean.getName())
                    .setText(R.id.tv_time, "时间：" + Utils.getTime(clazzBean.getEndDate(), ""))
                    .setOnClickListener(R.id.tv_right_first, new BaseQuickAdapter.OnItemChildClickListener())
                    .setText(R.id.tv_man_num, classBean.getCount() + "")
                    .setText(R.id.tv_teacher, "班主任：" + teacherName)
                    .setText(R.id.tv_begain_time, "开始时间：" + Utils.getTime(clazzBean.getBeginDate(), ""));
            ImageLoaderUtil.getInstance()
                    .loadImage(getActivity(), clazzBean.getBeginDate() + "", R.mipmap.img_admin_none_big, R.mipmap.img_admin_none_big, (ImageView) baseViewHolder.getView(R.id.iv_img));
        }

        /**
         * Boxed flag, false until a bottom sheet choice turns edit mode on.
         */
        private Boolean isEdit = false;

        public ClazzManagementAdapter(List data) {
            // Each row uses item_admin_clazz_management, and the list passed in becomes the
            // adapter's data.
            super(R.layout.item_admin_clazz_management, data);
        }

        public Boolean getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(Boolean isEdit) {
            this.isEdit = isEdit;
        }
    }

}
