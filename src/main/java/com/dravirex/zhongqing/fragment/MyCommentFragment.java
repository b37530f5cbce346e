/*
 * Shows the cached student's own comments as a paged list with pull-to-refresh and load-more.
 * initView takes the swipe layout and RecyclerView from a Pull2RefreshLayout. initOther then opens
 * a progress dialog, sets up the adapter and refresh listener, and requests page 0. Refresh and
 * load-more both go through getCommentFromNet: page 0 replaces the adapter's data, later pages are
 * appended, and mCurrentPage advances on each successful response. The nested adapter binds each
 * comment record, plus its optional dist entry, to one row.
 */
package com.dravirex.zhongqing.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.newparsebean.MyCommentListParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.Pull2RefreshLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyCommentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private Pull2RefreshLayout mP2Rl;
    private SwipeRefreshLayout mSrl;
    private RecyclerView mRv;
    private MyCommentAdapter mContentAdapter;
    private List mDataList;
    /**
     * Next page number to request. It starts at 0, is reset to 0 by onRefresh, and rises by one
     * only when a response has error_code "0". For example, once the first load succeeds it is 1,
     * so the first load-more asks for page 1.
     */
    private int mCurrentPage = 0;

    @Override
    protected int setResource() {
        return R.layout.fragment_commen;
    }

    @Override
    protected void initView() {
        super.initView();
        mP2Rl = (Pull2RefreshLayout) view.findViewById(R.id.p2rl);
        mSrl = mP2Rl.getmSrl();
        mRv = mP2Rl.getmRv();
    }

    @Override
    protected void initOther() {
        super.initOther();
        showProgressDialog("");
        initRecyclerView();
        initListener();
        // The response or error for this page-0 request is what dismisses the progress dialog
        // opened above.
        getCommentFromNet(0);
    }

    private void initRecyclerView() {
        final LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);

        mDataList = new ArrayList<>();
        mContentAdapter = new MyCommentAdapter(mDataList);
        mContentAdapter.openLoadAnimation(1);
        // The 16 here matches the pageSize of 16 sent with every request; the adapter uses it to
        // judge whether another page may follow.
        mContentAdapter.openLoadMore(16, true);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.none_comment));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mRv.addItemDecoration(dividerLine);
        mRv.setAdapter(mContentAdapter);
        mContentAdapter.setOnLoadMoreListener(this);
    }

    private void initListener() {
        mSrl.setOnRefreshListener(this);
    }

    /**
     * Every request sends the cached student id, the page number as a string and a fixed page size
     * of 16. Both callbacks return early when getActivity() is null, which skips all UI work once
     * the fragment is detached.
     */
    private void getCommentFromNet(final int pageNum) {
        String studentId = UserCountCacheUtil.getCachedStudentId(getActivity());
        OkHttpUtils.get().url(Api.DRAVIREX_COMMENTRECORD_MYCOMMENT_LIST)
                .addParams(Constant.ID, studentId)
                .addParams("pageNumber", pageNum + "")
                .addParams("pageSize", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<MyCommentListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() == null)
                            return;
                        // mCurrentPage is left unchanged here; a failed load-more ends paging until
                        // a refresh starts again from page 0.
                        dismissProgressDialog();
                        mSrl.setRefreshing(false);
                        // Only a load-more request (pageNum > 0) has a pending load-more state on
                        // the adapter to close; a page-0 failure just stops the refresh spinner.
                        if (pageNum != 0)
                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                    }

                    @Override
                    public void onResponse(MyCommentListParseBean response) {
                        if (getActivity() == null)
                            return;
                        dismissProgressDialog();
                        // error_code is compared as the string "0". Any other code shows the
                        // server's msg and ends the request the same way onError does, without
                        // advancing the page.
                        if (!response.getError_code().equals("0")) {
                            showToast(response.getMsg());
                            mSrl.setRefreshing(false);
                            if (pageNum != 0)
                                mContentAdapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            if (pageNum == 0) {
                                // Page 0 replaces the whole list, so a refresh discards every page
                                // appended before it.
                                mContentAdapter.setNewData(response.getData().getList());
                            } else {
                                // A null or empty later page stops load-more and adds a
                                // no-more-data footer. onRefresh removes that footer again.
                                if (response.getData().getList() == null || response.getData().getList().size() == 0) {
                                    mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                    mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                } else {
                                    mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getList(), true);
                                }
                            }
                            // Runs for every successful response, including an empty page, so
                            // mCurrentPage always points one past the last page received.
                            mCurrentPage++;
                            mSrl.setRefreshing(false);
                        }
                    }
                });
    }

    public void onRightFirstClick() {

    }

    @Override
    public void onRefresh() {
        mCurrentPage = 0;
        // Clears any no-more-data footer left by an earlier empty page before reloading from page
        // 0.
        mContentAdapter.removeAllFooterView();
        getCommentFromNet(mCurrentPage);
    }

    @Override
    public void onLoadMoreRequested() {
        getCommentFromNet(mCurrentPage);
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    public class MyCommentAdapter extends BaseQuickAdapter<MyCommentListParseBean.DataBean.ListBean> {

        /**
         * The raw List given here is the same mDataList built in initRecyclerView.
         */
        public MyCommentAdapter(List data) {
            super(R.layout.item_my_comment, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MyCommentListParseBean.DataBean.ListBean myCommentListBean) {
            // When dist is null, the course text shows the placeholder "暂无". The reply text is set
            // to empty on every bind, so a recycled row never keeps an old value.
            baseViewHolder.setText(R.id.tv_name, myCommentListBean.getCommentRecord().getStudent().getName())
                    .setText(R.id.tv_time, StringUtil.pareLongData(myCommentListBean.getCommentRecord().getCommentTime()))
                    .setText(R.id.tv_comment_content, myCommentListBean.getCommentRecord().getComment())
                    .setText(R.id.tv_course_desc, myCommentListBean.getDist() != null ? myCommentListBean.getDist().getName() : "暂无")
                    .setText(R.id.tv_replay, "");

            ImageLoaderUtil.getInstance().loadImage2Circle(getActivity(),
                    myCommentListBean.getCommentRecord().getStudent().getAvatar(),
                    R.mipmap.img_user_default_new,
                    R.mipmap.img_user_default_new,
                    (ImageView) baseViewHolder.getView(R.id.civ));

            // When dist is null an empty URL is passed, and img_none is supplied as both the
            // placeholder and the error image.
            ImageLoaderUtil.getInstance().loadImage(getActivity(),
                    myCommentListBean.getDist() != null ? myCommentListBean.getDist().getPicUrl() : "",
                    R.mipmap.img_none,
                    R.mipmap.img_none,
                    (ImageView) baseViewHolder.getView(R.id.iv_course_img));
        }
    }
}
