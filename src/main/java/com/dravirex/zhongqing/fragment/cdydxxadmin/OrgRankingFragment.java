/*
 * Shows a paged ranking of organisations with their pass rates, filtered by either one year or one
 * class picked from a shared bottom popup. initOther fetches the year and class option lists. Each
 * filter row loads its list into the popup and records mPopType, and a popup item click copies
 * that into mSelectType, stores the chosen value and reloads from page 0. getOrgRankingFromNet
 * sends at most one filter plus page and a size of 16, replaces the rows on page 0 or appends them
 * on later pages, and advances mCurrentPage only when error_code is "0". Every callback does
 * nothing once the fragment has no activity.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClazzInfoParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminClazzYearParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.AdminOrgRankParseBean;
import com.dravirex.zhongqing.bean.newmodel.ClassSimpleListBean;
import com.dravirex.zhongqing.bean.newmodel.OrgRankListBean;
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

public class OrgRankingFragment extends BaseListFragment {

    /**
     * Class names in the order the server lists them, so a popup position also indexes the class
     * list held in mAdminClazzInfoParseBean.
     */
    private ArrayList<String> mClassList;
    /**
     * The filter mode: -1 means none, 0 means year and 1 means class. It picks which single
     * filter parameter is sent; the two are never sent together.
     */
    private int mSelectType = -1;
    /**
     * The list the popup currently shows: 0 means years and 1 means classes.
     */
    private int mPopType = -1;
    /**
     * Years as strings; the one picked is sent unchanged as the classYear parameter.
     */
    private ArrayList<String> mYearsList;
    /**
     * Kept so onBottomPopRvItemClick can read a class id by the position of its name in
     * mClassList.
     */
    private AdminClazzInfoParseBean mAdminClazzInfoParseBean;
    private String mClassId;//班级id
    private String mClassYear;//年级

    @Override
    protected int setResource() {
        return R.layout.fragment_org_ranking;
    }

    @Override
    protected void initBottomSheetView() {
        super.initBottomSheetView();
        initBottomSheetViewNew(false);
        initBottomPopWindow(true);
    }

    @OnClick({R.id.ll_condition0})
    void onCondition0Click(View v){
        // The popup list is recorded before the popup opens so that onBottomPopRvItemClick reads
        // the position against the list shown here.
        mPopType = 0;
        mBottomPopAdapter.setNewData(mYearsList);
        mBottomSelectPopwindow.showBottom(v);
    }

    @OnClick({R.id.ll_condition1})
    void onCondition1Click(View v){
        mPopType = 1;
        mBottomPopAdapter.setNewData(mClassList);
        mBottomSelectPopwindow.showBottom(v);
    }

    @Override
    protected void initOther() {
        super.initOther();
        //加载弹出窗口中的年级和班级选项
        getClazzYearFromNet();
        // The two requests are independent and may finish in either order; each fills only its own
        // list field, which stays unset until its request succeeds.
        getClazzInfoFromNet();
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        return super.onCommenRightFirstClick();
    }

    @Override
    protected void onBottomSheetRvNewItemClick(View v, int position) {
        // Shows the tapped position as text, for example "1" for the second row, then closes the
        // sheet.
        showToast(""+position);
        mBottomSheetDialogNew.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel_new:
                mBottomSelectPopwindow.dismiss();
                break;
            case R.id.tv_reset_new:
                // Mode -1 alone makes the next request send neither classYear nor classId, since
                // getOrgRankingFromNet reads those fields only in modes 0 and 1.
                mSelectType = -1;
                //重置掉筛选条件 并重新请求服务器返回的数据
                if(mSelectType == 0){
                    mClassYear = "";
                }else if (mSelectType == 1){
                    mClassId = "";
                }
                // Page 0 makes the response replace the list instead of appending to it, and the
                // popup is closed once that load succeeds.
                mCurrentPage = 0;
                getDataFromNet(mCurrentPage);
                break;
        }
    }

    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mDataList = new ArrayList<>();
        mContentAdapter = new OrgRankingAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater,mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(1);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xFFF3F3F3);
        mRv.addItemDecoration(dividerLine);
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        // Load-more uses 16 as the page size, matching the size parameter sent with every page
        // request.
        mContentAdapter.openLoadMore(16,true);
        mRv.setAdapter(mContentAdapter);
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
        mSelectType = mPopType;
        if (mSelectType == 0) {
            mClassYear = mYearsList.get(position);
        } else if (mSelectType == 1) {
            // Position maps straight into the parsed class list because mClassList was built from
            // it in the same order; for example position 2 takes the third class's id and turns it
            // into a string.
            mClassId = mAdminClazzInfoParseBean.getData().getClassList().get(position).getId() + "";
        }
        //重置当前页并重新请求数据
        mCurrentPage = 0;
        getDataFromNet(mCurrentPage);
    }

    @Override
    protected void getDataFromNet(final int pageNum) {
        // The base list calls this with the page to load; all paging goes through the ranking
        // request.
        getOrgRankingFromNet(pageNum);
    }

    private void getOrgRankingFromNet(final int pageNum) {
        GetBuilder getBuilder = OkHttpUtils.get().url(Api.DRAVIREX_ADMIN_INDEX_ORG_RANK);
        // At most one filter parameter is added, chosen by mSelectType; mode -1 adds none.
        if (mSelectType == 0) {
            getBuilder.addParams("classYear", mClassYear);
        } else if (mSelectType == 1) {
            getBuilder.addParams("classId", mClassId);
        }
        // Pages are zero-based with 16 rows each, so the third load sends page=2 and size=16; the
        // tag ties the call to this fragment.
        getBuilder.addParams("page", "" + pageNum).addParams("size", "16")
                .tag(OrgRankingFragment.this).build()
                .execute(new GenericsCallback<AdminOrgRankParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Callbacks can arrive after the fragment has left its activity, so UI
                        // work is done only while getActivity() is non-null.
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            // Only a load-more request (page above 0) ends the adapter's load-more
                            // state here; a first-page failure just stops the refresh spinner.
                            if (pageNum > 0) {
                                mContentAdapter.notifyDataChangedAfterLoadMore(false);
                            }
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(final AdminOrgRankParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                // A successful load after choosing a filter closes the popup it
                                // was chosen from.
                                if (mBottomSelectPopwindow.isShowing()) {
                                    mBottomSelectPopwindow.dismiss();
                                }
                                if (pageNum == 0) {
                                    // The first page replaces every row, which is how a new filter
                                    // or a reset clears old results.
                                    mContentAdapter.setNewData(response.getData().getOrgRankList());
                                } else {
                                    // A later page that is null or empty ends load-more and adds a
                                    // no-more-data footer; otherwise its rows are appended and
                                    // load-more stays enabled.
                                    if (response.getData().getOrgRankList() == null || response.getData().getOrgRankList().size() == 0) {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater,mRv));
                                    } else {
                                        mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getOrgRankList(), true);
                                    }
                                }
                                // mCurrentPage advances only on error_code "0", also after an
                                // empty last page, so after a reset and one good load it is 1,
                                // while a failed request leaves it unchanged.
                                mCurrentPage++;
                            } else {
                                // Any other code shows the server message and leaves the rows and
                                // page as they were.
                                showToast(response.getMsg());
                            }
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }


    private void getClazzYearFromNet() {
        // Fetches the year options; the request carries no parameters.
        GetBuilder getBuilder = OkHttpUtils.get().url(Api.DRAVIREX_ADMIN_INDEX_CLASS_YEAR);

        getBuilder

                .tag(OrgRankingFragment.this).build()
                .execute(new GenericsCallback<AdminClazzYearParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(final AdminClazzYearParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                // A fresh list replaces any earlier one, with each Integer year
                                // turned into its decimal string.
                                mYearsList = new ArrayList<>();
                                for (Integer integer : response.getData().getYearsList()) {
                                    mYearsList.add(integer+"");
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                            // Stops the refresh spinner whatever the error code.
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    private void getClazzInfoFromNet() {
        GetBuilder getBuilder = OkHttpUtils.get().url(Api.DRAVIREX_ADMIN_INDEX_CLASSINFO);
        getBuilder.tag(OrgRankingFragment.this).build()
                .execute(new GenericsCallback<AdminClazzInfoParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(final AdminClazzInfoParseBean response) {
                        if (getActivity() != null) {
                            mAdminClazzInfoParseBean = response;
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                mClassList = new ArrayList<>();
                                // Names are added in server order, which onBottomPopRvItemClick
                                // relies on to map a popup position back to a class id.
                                for (ClassSimpleListBean classSimpleListBean : mAdminClazzInfoParseBean.getData().getClassList()) {
                                    mClassList.add(classSimpleListBean.getName());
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
     * Renders one ranking row: a rank badge, the organisation name and its pass rate.
     */
    public class OrgRankingAdapter extends BaseQuickAdapter<OrgRankListBean> {

        public OrgRankingAdapter(List data) {
            super(R.layout.item_admin_org_ranking, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrgRankListBean item) {
            int bgRes = R.drawable.shape_round_bg_dddddd_r13;
            // The first three rows get their own badge backgrounds and all later rows share the
            // default one.
            if (helper.getPosition() == 0){
                bgRes = R.drawable.shape_round_bg_fa4545_r13;
            }else if(helper.getPosition() == 1){
                bgRes = R.drawable.shape_round_bg_80c269_r13;
            }else if(helper.getPosition() == 2){
                bgRes = R.drawable.shape_round_bg_f8b551_r13;
            }
            // The rank is shown 1-based, so layout position 0 displays "1"; the pass rate goes
            // through Utils.getFormateData with pattern "#.0" and gets a percent sign appended.
            helper.setText(R.id.tv_rank_num, (helper.getLayoutPosition()+1)+"")
                    .setBackgroundRes(R.id.tv_rank_num, bgRes)
                    .setText(R.id.tv_company, item.getOrgName())
                    .setText(R.id.tv_complete, Utils.getFormateData(item.getOrgPassRate(), "#.0") + "%");
        }
    }

}
