/*
 * Shows a paged list of training messages for one training, fetched 16 at a time, with
 * pull-to-refresh and load-more. Setup builds the recycler view, reads the training id from the
 * host intent, sets the refresh listener and then requests page 0. Refresh resets the page counter
 * to 0 and reloads, while load-more requests the page held in mCurrentPage, which rises by one
 * after each successful response. Tapping an item marks it read locally and reports its id to the
 * server. Loading happens only when mType is 0, the default.
 */
package com.dravirex.zhongqing.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.message.CollapsibleTextView;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.SysMsgListBean;
import com.dravirex.zhongqing.bean.parsebean.MessageListParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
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

public class MessageCommenFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    /**
     * Read from the host activity's intent, -1 when the extra is absent, and sent unchanged in
     * both requests.
     */
    private int mTrainId;
    private List mDataList;//系统消息 训练消息 数据
    private Pull2RefreshLayout mP2Rl;
    private SwipeRefreshLayout mSrl;
    private RecyclerView mRv;//系统消息 训练消息 列表控件
    private IndexBottomCourseAdapter mContentAdapter;//系统消息 ,训练消息 adapter
    /**
     * Next page to request: 0 at start and after onRefresh, plus one per successful response, so
     * after pages 0 and 1 load it is 2 and load-more asks for page 2.
     */
    private int mCurrentPage = 0;
    /**
     * Only 0 has a request path, so any other value leaves mTrainId unread and the list empty.
     */
    private int mType = TYPE_TRAIN_NOTIFICATION;
    private static final int TYPE_TRAIN_NOTIFICATION = 0;
    private View mEmptyView;

    public int getmType() {
        return mType;
    }

    /**
     * Takes effect only if called before initOther, since the intent read and the first request
     * both test mType there.
     */
    public void setmType(int mType) {
        this.mType = mType;
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_commen;
    }

    /**
     * 初始化view
     */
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
        // The adapter must exist before the first callback calls setNewData, and mTrainId must be
        // read before getDataFromNet adds it as a parameter, hence this order.
        initRecyclerView();
        initBundleData();
        initListener();
        showProgressDialog("");
        getDataFromNet(0);
    }

    /**
     * 取出数据
     */
    private void initBundleData() {
        if (mType == TYPE_TRAIN_NOTIFICATION) {
            mTrainId = getActivity().getIntent().getIntExtra(Constant.TRAINID, -1);
        }
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);

        mDataList = new ArrayList<SysMsgListBean>();
        mContentAdapter = new IndexBottomCourseAdapter(mDataList);
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The 16 matches the pageSize sent with each request, so the adapter's load-more paging
        // lines up with server pages.
        mContentAdapter.openLoadMore(16, true);
        mRv.setOnClickListener(this);

        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_collection, R.string.none_notice));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater,mRv));

        DividerLine mDivider = new DividerLine(LinearLayoutManager.VERTICAL, Boolean.valueOf(false));
        mDivider.setSize(2);
        mDivider.setColor(0xfff3f3f3);
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
        mRv.addItemDecoration(mDivider);
        mRv.setAdapter(mContentAdapter);
        mContentAdapter.setOnLoadMoreListener(this);

    }

    /**
     * 初始化listener
     */
    private void initListener() {
        mSrl.setOnRefreshListener(this);
    }

    /**
     * 从网络获取系统消息 训练消息列表数据
     *
     * @param pageNum
     */
    private void getDataFromNet(final int pageNum) {
        if (mType == TYPE_TRAIN_NOTIFICATION) {
            // Tagged with this fragment so onDestroyView can cancel it; pageNumber is the 0-based
            // page.
            OkHttpUtils.get().url(Api.GET_TRAIN_MESSAGE_LIST)
                    .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                    .addParams(Constant.TRAINID, mTrainId + "")
                    .addParams("pageNumber", pageNum + "")
                    .addParams("pageSize", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<MessageListParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {//请求错误
                            // The reply can arrive after the fragment has left its activity, and
                            // then no view is touched.
                            if (getActivity() != null) {
                                mSrl.setRefreshing(false);
                                dismissProgressDialog();
                                // Page 0 has no load-more in progress to end, only the refresh
                                // spinner and the dialog.
                                if (pageNum != 0) {
                                    mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                }
                            }
                        }

                        @Override
                        public void onResponse(MessageListParseBean response) {
                            if (getActivity() != null) {
                                // A nonzero error_code shows the server message and stops the
                                // spinners without changing the list or the page counter.
                                if (!response.getError_code().equals("0")) {
                                    mSrl.setRefreshing(false);
                                    dismissProgressDialog();
                                    showToast(response.getMsg());
                                } else {
                                    if (pageNum == 0) {//第一次加载
                                        // Page 0 replaces the whole list, which is how a refresh
                                        // drops earlier pages.
                                        mContentAdapter.setNewData(response.getData().getTrainMsgList());
                                    } else {//加载更多
                                        if (response.getData().getTrainMsgList() != null && response.getData().getTrainMsgList().size() != 0) {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getTrainMsgList(), true);
                                        } else {
                                            mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                            mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                        }
                                    }
                                    mCurrentPage++;
                                    mSrl.setRefreshing(false);
                                    dismissProgressDialog();
                                }
                            }


                        }
                    });
        }
    }

    /**
     * 批量更改信息的状态
     *
     * @param msgIds
     * @param isAll
     */
    private void batchReadMessage(String msgIds, int isAll) {
        // Not tagged, so onDestroyView does not cancel it; msgIds and isAll are sent with the
        // cached student id and mTrainId.
        OkHttpUtils.get().url(Api.GET_TRAIN_BATCH_READ_MESSAGE)
                .addParams(Constant.MSGIDS, msgIds)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams(Constant.ISALL, isAll + "")
                .addParams(Constant.TRAINID, mTrainId + "")
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {//请求错误
                        if (getActivity() != null) {

                        }

                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            if (!response.getError_code().equals("0")) {

                            }
                        }

                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting first makes this a page-0 load, so the list is replaced through setNewData.
        mCurrentPage = 0;
        mContentAdapter.removeAllFooterView();
        getDataFromNet(mCurrentPage);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter already points at the next page because each success increments it.
        getDataFromNet(mCurrentPage);
    }


    public void onRightFirstClick() {
    }

    @Override
    public void onItemClick(View view, int position) {
        SysMsgListBean sysMsgListBean = (SysMsgListBean) mContentAdapter.getItem(position);
        // Only this item's id is sent, with isAll 0; the read flag is set locally without waiting
        // for the server, so the unread dot hides at once.
        batchReadMessage(sysMsgListBean.getSystemMessage().getId() + "", 0);
        sysMsgListBean.setIs_read(true);
        mContentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Cancels the list requests tagged with this fragment so their callbacks do not run
        // against a destroyed view.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    /**
     * Binds item_msg_msg rows; each item is cast to SysMsgListBean, so the list must hold only
     * that type.
     */
    public class IndexBottomCourseAdapter extends BaseQuickAdapter {

        public IndexBottomCourseAdapter(List data) {
            super(R.layout.item_msg_msg, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            SysMsgListBean sysMsgListBean = (SysMsgListBean) o;
            String timeStr = sysMsgListBean.getSystemMessage().getCreate_time();
            // create_time is sliced by position, chars 0-3, 5-6 and 8-9 joined by slashes, so
            // "yyyy-MM-dd hh:mm" becomes "yyyy/MM/dd", and a string under 10 characters throws;
            // the unread dot shows while is_read is false.
            baseViewHolder.setText(R.id.msg_tv_time, timeStr.substring(0, 4) + "/" + timeStr.substring(5, 7) + "/" + timeStr.substring(8, 10))
                    .setText(R.id.msg_tv_title, sysMsgListBean.getSystemMessage().getTitle())
                    .setVisible(R.id.dot_iv_unread, !sysMsgListBean.is_read());

            CollapsibleTextView collapsible_text = (CollapsibleTextView) baseViewHolder.getView(R.id.msg_collapse_tv);
            collapsible_text.setDesc(sysMsgListBean.getSystemMessage().getContent(), TextView.BufferType.NORMAL);
        }
    }


}
