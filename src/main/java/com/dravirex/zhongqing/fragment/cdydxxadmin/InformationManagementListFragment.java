/*
 * Shows one admin list whose content depends on the integer "type" extra of the host activity's
 * intent: 0 for messages, 1 or 2 for two notice lists, and 3 for online students. initView reads
 * the type and shows or hides the search and filter bars. initRv then picks the matching adapter,
 * so it must run after initView. getDataFromNet builds a paged GET for the same type. Every
 * response goes through doCommenResponse, which replaces the list on page 0, appends on later
 * pages, and advances mCurrentPage. The search box stores its trimmed text in mName and restarts
 * from page 0, so the next request filters by that text.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.dravirex.InformationDetailActivity;
import com.dravirex.zhongqing.activity.dravirex.MyMessageDetailActivity;
import com.dravirex.zhongqing.activity.cdydxxadmin.PublishActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.adminparsebean.MsgListParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.NoticeListParseBean;
import com.dravirex.zhongqing.bean.adminparsebean.OnlineStudentListParseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newmodel.MsgBean;
import com.dravirex.zhongqing.bean.newmodel.NoticeBean;
import com.dravirex.zhongqing.bean.newparsebean.LearningRemindListParseBean;
import com.dravirex.zhongqing.bean.newparsebean.MyCourseListParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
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

public class InformationManagementListFragment extends BaseListFragment {

    @Bind(R.id.rl_search_container)
    RelativeLayout mRlSearchContainer;
    @Bind(R.id.rl_screening_conditions0)
    RelativeLayout mRlScreeningCondition0Container;
    @Bind(R.id.rl_screening_conditions1)
    RelativeLayout mRlScreeningCondition1Container;
    @Bind(R.id.tv_online_num)
    TextView mTvOnlineNum;
    @Bind(R.id.et_name)
    EditText mEtname;
    @Bind(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Search text from the editor; it is only sent when non-empty, so an empty search clears the
     * filter on the next load.
     */
    private String mName;
    /**
     * Stays 0 (messages) when the intent has no "type" extra; initRv, getDataFromNet and the
     * adapters all branch on it.
     */
    private int mType = 0;

    @Override
    protected int setResource() {
        return R.layout.fragment_admin_information;
    }

    @Override
    protected void initView() {
        super.initView();
        // The default 0 is only replaced when the extra exists, so a missing extra shows the
        // message list.
        if (getActivity().getIntent().hasExtra("type")) {
            mType = getActivity().getIntent().getIntExtra("type", 0);
        }
        // Types 0 to 2 show the search bar and type 3 hides it; the online-student request at type
        // 3 never sends mName.
        mRlSearchContainer.setVisibility(mType == 0 || mType == 1 || mType == 2 ? View.VISIBLE : View.GONE);
        mRlScreeningCondition0Container.setVisibility(mType == 1 || mType == 2 ? View.VISIBLE : View.GONE);
        mRlScreeningCondition1Container.setVisibility(mType == 3 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mDataList = new ArrayList();
        // Each adapter casts its items to one bean class in convert, so the adapter picked here
        // must match the response list that getDataFromNet loads for the same mType.
        if (mType == 0) {
            mContentAdapter = new AdminMsgAdapter(mDataList);
        } else if (mType == 1 || mType == 2) {
            mContentAdapter = new NoticeAdapter(mDataList);
        } else if (mType == 3) {
            mContentAdapter = new OnlineUserAdapter(mDataList);
        }
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv,
                R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        // Draws a 2-pixel light grey line between rows.
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);
        // Lets rows built on SwipeItemLayout be swiped open by touch.
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mEtname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mTvHint != null)
                        mTvHint.setVisibility(View.GONE);
                } else {
                    // The hint comes back on focus loss only when the field is still empty, so
                    // typed text is never covered by it.
                    if (mEtname != null && mTvHint != null && TextUtils.isEmpty(mEtname.getText().toString().toString())) {
                        mTvHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mEtname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; other editor actions leave
                // mName unchanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mName = mEtname.getText().toString().trim();
                    // Resetting to page 0 makes doCommenResponse replace the current rows instead
                    // of appending results for the new keyword.
                    mCurrentPage = 0;
                    getDataFromNet(mCurrentPage);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public Boolean onCommenRightFirstClick() {
        // The publish screen gets the same type the list was opened with; without the extra,
        // nothing opens, but true is still returned.
        if (getActivity().getIntent().hasExtra("type")) {
            int type = getActivity().getIntent().getIntExtra("type", -1);
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            startActivityWithData(PublishActivity.class, bundle);
        }
        return true;
    }

    @Override
    protected void onRecyclerViewItemClick(View view, int position) {
        List data = mContentAdapter.getData();
        if (data.get(position) instanceof CourseBean) {
            startCourseDetailActivityNew((CourseBean) data.get(position));
        } else if (data.get(position) instanceof MyCourseListParseBean.DataBean.CourseListBean) {
            startCourseDetailActivityNew(((MyCourseListParseBean.DataBean.CourseListBean) data.get(position)).getCourse());
        } else if (data.get(position) instanceof NoticeBean) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.ID, "" + ((NoticeBean) data.get(position)).getId());
            startActivityWithData(InformationDetailActivity.class, bundle);
        } else if (data.get(position) instanceof LearningRemindListParseBean.DataBean.ListBean) {
            LearningRemindListParseBean.DataBean.ListBean bean = (LearningRemindListParseBean.DataBean.ListBean) data.get(position);
            Bundle bundle = new Bundle();
            // The message detail screen gets the id and also the whole message serialized as JSON
            // under "data".
            bundle.putString(Constant.ID, bean.getMsg().getId() + "");
            bundle.putString("data", JsonUtils.toJson(bean.getMsg()));
            startActivityWithData(MyMessageDetailActivity.class, bundle);
        }
    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void getDataFromNet(final int pageNum) {
        // The blocking progress dialog appears only for the first page; load-more requests rely on
        // the list's own loading view.
        if (pageNum == 0) {
            showProgressDialog("");
        }
        if (mType == 0) {
            // Messages filter by "title", while the notice lists below filter by "keyword"; both
            // ask for 16 rows per page.
            GetBuilder getBuilder = OkHttpUtils.get().url(Api.DRAVIREX_MSG_ALLMSG);
            if (!TextUtils.isEmpty(mName)) {
                getBuilder.addParams("title", mName);
            }
            getBuilder.addParams("page", "" + pageNum)
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<MsgListParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            doCommenResponseError(call, e);
                        }

                        @Override
                        public void onResponse(MsgListParseBean response) {
                            List<MsgBean> msgList = response.getData().getList();
                            doCommenResponse(response, msgList, pageNum);
                        }
                    });
        } else if (mType == 1 || mType == 2) {
            GetBuilder getBuilder = OkHttpUtils.get();
            // Types 1 and 2 share the request shape and the NoticeListParseBean response, but call
            // different endpoints.
            if (mType == 1) {
                getBuilder.url(Api.DRAVIREX_NOTICE_ALLNOTICE);
            } else {
                getBuilder.url(Api.DRAVIREX_NOTICE_ALLINFO);
            }
            if (!TextUtils.isEmpty(mName)) {
                getBuilder.addParams("keyword", mName);
            }
            getBuilder.addParams("page", "" + pageNum)
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<NoticeListParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            doCommenResponseError(call, e);
                        }

                        @Override
                        public void onResponse(NoticeListParseBean response) {
                            List<NoticeBean> noticeBeanList = response.getData().getList();
                            doCommenResponse(response, noticeBeanList, pageNum);
                        }
                    });
        } else if (mType == 3) {
            // Online students are fetched without any search parameter.
            OkHttpUtils.get().url(Api.DRAVIREX_ONLINESTUDENT_LIST)
                    .addParams("page", "" + pageNum)
                    .addParams("size", "16")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<OnlineStudentListParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            doCommenResponseError(call, e);
                        }

                        @Override
                        public void onResponse(OnlineStudentListParseBean response) {
                            List<OnlineStudentListParseBean.DataBean.ListBean> onlineStudentList = response.getData().getList();
                            // Shows the server's total count, not the size of the loaded page, and
                            // rewrites it on every page received.
                            mTvOnlineNum.setText("在线人数 " + response.getData().getTotalCount());
                            doCommenResponse(response, onlineStudentList, pageNum);
                        }
                    });
        }
    }

    /**
     * Logs the failure and stops both progress indicators. The dialog is dismissed before the
     * activity check so it is closed even when the fragment is no longer attached.
     */
    private void doCommenResponseError(Call call, Exception e) {
        LogUtil.e(e.toString() + call.toString());
        dismissProgressDialog();
        // After detach, touching the refresh layout is skipped.
        if (getActivity() == null) return;
        mSrl.setRefreshing(false);
    }

    /**
     * Shared handler for all three list types; list is the page's rows, and pageNum is the page
     * that was requested.
     */
    private void doCommenResponse(BaseBean response, List list, int pageNum) {
        dismissProgressDialog();
        if (getActivity() == null) return;
        // Only error_code "0" counts as success; any other code shows the server's msg and leaves
        // the rows and page counter unchanged.
        if (response.getError_code().equals("0")) {
            // Page 0 replaces the rows, whether it comes from a first load, a refresh or a new
            // search.
            if (pageNum == 0) {
                mContentAdapter.setNewData(list);
            } else {
                // An empty or null later page ends load-more and appends a "no more data" footer.
                if (list == null || list.size() == 0) {
                    mContentAdapter.notifyDataChangedAfterLoadMore(false);
                    mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater, mRv));
                } else {
                    mContentAdapter.notifyDataChangedAfterLoadMore(list, true);
                }
            }
            // Advanced only on success, including an empty later page: after page 0 loads it
            // becomes 1, and after a successful page 1 it becomes 2.
            mCurrentPage++;
        } else {
            showToast(response.getMsg());
        }
        // Also reached on a server-side error code, so pull-to-refresh always stops.
        mSrl.setRefreshing(false);
    }

    /**
     * Used for type 0; each row shows a message title and its send date formatted as yyyy-MM-dd.
     */
    public class AdminMsgAdapter extends BaseQuickAdapter {

        public AdminMsgAdapter(List data) {
            super(R.layout.item_admin_message_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            MsgBean msgBean = (MsgBean) item;
            helper.setText(R.id.tv_name, msgBean.getTitle())
                    .setText(R.id.tv_time, Utils.getTime(msgBean.getSendTime(), "yyyy-MM-dd"));
        }
    }

    public class NoticeAdapter extends BaseQuickAdapter {

        public NoticeAdapter(List data) {
            super(R.layout.item_admin_notice_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            NoticeBean noticeBean = (NoticeBean) item;
            helper.setText(R.id.tv_name, noticeBean.getTitle())
                    .setText(R.id.tv_teacher, noticeBean.getCreator() == null ? "暂无" : noticeBean.getCreator().getName())
                    .setText(R.id.tv_time, Utils.getTime(noticeBean.getCreateDate(), "yyyy-MM-dd"))
                    .setText(R.id.tv_view_num, "浏览数：" + noticeBean.getViewNumber());
        }
    }

    public class OnlineUserAdapter extends BaseQuickAdapter {

        public OnlineUserAdapter(List data) {
            super(R.layout.item_admin_online_user_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Used for type 3; each row reads the student's name, login username in parentheses,
            // post and login time.
            OnlineStudentListParseBean.DataBean.ListBean listBean = (OnlineStudentListParseBean.DataBean.ListBean) item;
            helper.setText(R.id.tv_name, listBean.getStudent().getName())
                    .setText(R.id.tv_user_name, "(" + listBean.getStudent().getSysUser().getUsername() + ")")
                    .setText(R.id.tv_orgination, TextUtils.isEmpty(listBean.getStudent().getPost().getName()) ? "暂无职位" : listBean.getStudent().getPost().getName())
                    .setText(R.id.tv_time, "上线时间：" + Utils.getTime(listBean.getLonginTime(), ""));
        }
    }
}
