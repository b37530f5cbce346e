/*
 * Lists the student's messages in a paged RecyclerView. It also lets the user enter an edit mode
 * to tick messages and delete them in a batch, and offers a top-right popup with an edit action
 * and a delete-all action. The mIsEdit flag is shared state: it controls the bottom bar, decides
 * whether an item click ticks the row or opens the detail screen, and sets whether the adapter
 * shows each row's check indicator. getDataFromNet loads pages of 16 and advances mCurrentPage on
 * each success. Batch delete, delete-all and mark-read each reset the page to 0 and reload on
 * success.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.dravirex.MyMessageActivity;
import com.dravirex.zhongqing.activity.dravirex.MyMessageDetailActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newparsebean.MessageListParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.CustomPopWindow;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * function: 消息
 */

public class MyMessageFragment extends BaseListFragment {

    /**
     * Holds the latest list reply. Every reply overwrites it, including one with a non-zero error
     * code.
     */
    private MessageListParseBean mMessageListParseBean;

    /**
     * Built once in initTopPoupwindow, and shown from onCommenRightFirstClick.
     */
    private CustomPopWindow mCustomPopWindow;
    private View mPopView;
    /**
     * The adapter reads this flag while binding rows, so any change to it must be followed by
     * notifyDataSetChanged to redraw the indicators.
     */
    private Boolean mIsEdit = false;

    @Override
    protected void initView() {
        super.initView();
        initTopPoupwindow();
    }


    /**
     * Inflates the popup layout and makes this fragment the click listener for both items, so
     * their clicks arrive in onClick. The popup is built with focus and outside touches enabled.
     */
    private void initTopPoupwindow() {
        //加载弹出框的布局
        mPopView = View.inflate(getActivity(), R.layout.layout_popwindow_msg_more, null);
        mPopView.findViewById(R.id.tv_item_0).setOnClickListener(this);
        mPopView.findViewById(R.id.tv_item_1).setOnClickListener(this);

        //创建popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(mPopView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
    }

    /**
     * mDataList, mContentAdapter and mRv belong to the base class. The adapter is handed that same
     * new list, so it starts empty. The empty view appears when there is no data, and the loading
     * view is shown while more rows load.
     */
    @Override
    protected void initRv() {
        //设置布局管理器
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        //设置适配器
        mDataList = new ArrayList();
        mContentAdapter = new MsgAdapter(mDataList);
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv,
                R.mipmap.img_none_course, R.string.no_message));
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));

        DividerLine dividerLine = new DividerLine(1, Boolean.valueOf(false));
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);

        mRv.setAdapter(mContentAdapter);

    }

    /**
     * Collects the ids of ticked rows by putting each new id in front of the string so far. Rows 3
     * and then 7 ticked give "7,3,", with a trailing comma. An empty string means nothing is
     * ticked, so only a toast is shown and no request is sent.
     */
    @OnClick({R.id.tv_delete1})
    void onTvDeleteMsgClick(View view) {

        String ids = "";
        List<MessageListParseBean.DataBean.ListBean> dataList = mContentAdapter.getData();
        for (MessageListParseBean.DataBean.ListBean listBean : dataList) {
            if (listBean.isChecked()) {
                ids = listBean.getMsg().getId() + "," + ids;
            }
        }
        if (TextUtils.isEmpty(ids)) {
            showToast("请您选择要删除的消息！");
        } else {
            doBatchDeleteFormNet(ids);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Enters edit mode: shows the bottom bar, resets the selection count text and redraws,
            // so every row now shows its indicator.
            case R.id.tv_item_0:
                LogUtil.e("tv_item_0  ");
                mRlBottom.setVisibility(View.VISIBLE);
                mCustomPopWindow.dissmiss();
                mIsEdit = true;
                mTvSelectInfo.setText("已选0条");
                mContentAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_item_1:
                // Type 2 asks the server to delete every message. The popup closes right away
                // instead of waiting for the reply.
                operateMsgStatuesFromNet(2);
                mCustomPopWindow.dissmiss();
                break;
        }
    }

    @Override
    public Boolean onCommenRightFirstClick() {

        if (mCustomPopWindow != null) {
            // The y offset is the header height minus the y17 dimension, so the popup's top sits
            // that far above the header's bottom edge. The cast requires the host to be
            // MyMessageActivity.
            int height = ((MyMessageActivity) getActivity()).getmHead().getHeaderHeight() - (int) getResources().getDimension(R.dimen.y17);
            mCustomPopWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 10, height);
        }

        if (mIsEdit) {
            resetEditStatues();
        }

        return true;
    }

    /**
     * Leaving edit mode hides the bottom bar and unticks every loaded row, so the next edit
     * session starts with nothing selected.
     */
    private void resetEditStatues() {
        mIsEdit = false;
        mRlBottom.setVisibility(View.GONE);
        List<MessageListParseBean.DataBean.ListBean> dataList = mContentAdapter.getData();
        for (MessageListParseBean.DataBean.ListBean bean : dataList) {
            bean.setIsChecked(false);
        }
        mContentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
        LogUtil.e("onRecyclerViewItemClick  " + position);
        List<MessageListParseBean.DataBean.ListBean> dataList = mContentAdapter.getData();
        MessageListParseBean.DataBean.ListBean listBean = dataList.get(position);
        if (mIsEdit) {
            listBean.setIsChecked(!listBean.isChecked());
            int checkNum = 0;
            for (MessageListParseBean.DataBean.ListBean bean : dataList) {
                if (bean.isChecked()) {
                    checkNum++;
                }
            }
            mTvSelectInfo.setText("已选 " + checkNum + " 条");

            mContentAdapter.notifyDataSetChanged();

        } else {
            // The read flag changes only in the local row; no request is sent for it.
            listBean.setReaded(true);
            mContentAdapter.notifyDataSetChanged();

            Bundle bundle = new Bundle();
            bundle.putString(Constant.ID, "" + listBean.getMsg().getId());
            bundle.putString("data", JsonUtils.toJson(listBean.getMsg()));
            startActivityWithData(MyMessageDetailActivity.class, bundle);
        }
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }

    /**
     * desc:批量删除消息
     */
    private void doBatchDeleteFormNet(String ids) {
        showProgressDialog("");
        OkHttpUtils.get()
                .url(Api.DRAVIREX_MSG_DELETEMSG)
                .addParams("ids", ids)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("classId", "" + UserCountCacheUtil.getCachedClazzId(getActivity()))
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissProgressDialog();
                        // A reply can arrive after the fragment has left its activity;
                        // getActivity() is then null and the UI work is skipped.
                        if (getActivity() != null) {
                            LogUtil.e(e.toString());
                            showToast("删除失败，请稍后重试！");
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        showToast(response.getMsg());
                        dismissProgressDialog();
                        if (getActivity() != null) {
                            if ("0".equals(response.getError_code())) {
                                resetEditStatues();
                                mCurrentPage = 0;
                                getDataFromNet(mCurrentPage);
                            }
                        }
                    }
                });

    }

    @Override
    protected void getDataFromNet(int pageNum) {

        if (pageNum == 0) {
            showProgressDialog("");
        }
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_MSG_MYMSG)
                .addParams("classId", "" + UserCountCacheUtil.getCachedClazzId(getActivity()))
                .addParams("receiveStudentId", UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("page", "" + pageNum)
                .addParams("size", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<MessageListParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(MessageListParseBean response) {
                        mMessageListParseBean = response;
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            if (response.getError_code().equals("0")) {
                                // Page 0 replaces the adapter data. A later page is appended, or,
                                // when its list is null or empty, load-more is stopped and a
                                // no-more-data footer is added.
                                if (pageNum == 0) {//如果是第一页的话
                                    mContentAdapter.setNewData(mMessageListParseBean.getData().getList());
                                } else {//不是第一页的话
                                    if (response.getData().getList() != null && mMessageListParseBean.getData().getList().size() != 0) {
                                        //追加下一页数据
                                        mContentAdapter.notifyDataChangedAfterLoadMore(mMessageListParseBean.getData().getList(), true);
                                    } else {
                                        //当前没有更多的数据了
                                        mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                        mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                                    }
                                }
                                // Advances after every successful page, including an empty last
                                // one; after pages 0 and 1 load, it is 2.
                                mCurrentPage++;
                            } else {
                                // A non-zero error code shows the server message and leaves
                                // mCurrentPage unchanged.
                                showToast(response.getMsg());
                            }
                            // The pull-to-refresh indicator stops on both branches.
                            mSrl.setRefreshing(false);
                        }

                    }
                });
    }

    /**
     * 标记消息为已读，或删除消息
     *
     * @param type
     */
    public void operateMsgStatuesFromNet(int type) {
        showProgressDialog("");
        GetBuilder post = OkHttpUtils.get();
        // 标记消息为已读
        if (1 == type) {
            post.url(Api.DRAVIREX_MSG_READEDALL);
        } // 删除全部消息
        else if (2 == type) {
            post.url(Api.DRAVIREX_MSG_DELETEALL);
        } else {
            return;
        }

        post.addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("classId", "" + UserCountCacheUtil.getCachedClazzId(getActivity()))
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissProgressDialog();
                        if (getActivity() != null) {
                            LogUtil.e(e.toString());
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            showToast(response.getMsg());
                            dismissProgressDialog();
                            // On success, resetting to page 0 makes getDataFromNet replace the
                            // whole list with fresh data.
                            if ("0".equals(response.getError_code())) {
                                // 操作成功后刷新一下
                                mCurrentPage = 0;
                                getDataFromNet(mCurrentPage);
                            }
                        }

                    }
                });

    }


    /**
     * Binds each row from a ListBean: the send date, the type label, and the title, which is grey
     * once read and black otherwise. It also sets a check indicator that is visible only in edit
     * mode, red when ticked and grey when not. Every item in the list must be a ListBean, or the
     * cast fails.
     */
    public class MsgAdapter extends BaseQuickAdapter {

        public MsgAdapter(List data) {
            super(R.layout.item_dravirex_msg, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            MessageListParseBean.DataBean.ListBean listBean = (MessageListParseBean.DataBean.ListBean) o;
            // Uses the same date format and type-label mapping as the detail screen, so both show
            // the same label and day for a message.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String time = formatter.format(Long.valueOf(listBean.getMsg().getSendTime()));
            String msgType = "未知\n类型";
            if ("COURSE".equals(listBean.getMsg().getMsgType())) {
                msgType = "课程";
            } else if ("NOTICE".equals(listBean.getMsg().getMsgType())) {
                msgType = "公告";
            } else if ("EXAM".equals(listBean.getMsg().getMsgType())) {
                msgType = "考试";
            }
            baseViewHolder
                    .setText(R.id.tv_msg_type, msgType)
                    .setTextColor(R.id.tv_title, listBean.isReaded() ? getResources().getColor(R.color.color_gray_1) : getResources().getColor(R.color.color_black_1))
                    .setText(R.id.tv_title, listBean.getMsg().getTitle())
                    .setText(R.id.tv_time, time)
                    .setVisible(R.id.iv_indicator, mIsEdit)
                    .setImageResource(R.id.iv_indicator, listBean.isChecked() ? R.drawable.shape_circle_bg_red_d14747_r25 : R.drawable.shape_circle_bg_gray_999999_r25);
        }
    }
}
