/*
 * Shows the cached student's system messages as a paged list, loaded with OkHttp and parsed by
 * Gson into MsgBean. onCreateView runs initData, which starts the first-page request, and then
 * initView, which builds the list, the listeners and mHandle. Network callbacks run off the UI
 * thread and reach the UI through mHandle, either by posting a Runnable that changes mData or by
 * sending one of the three message codes. mData is the same list object the adapter holds, so rows
 * change in place and the adapter is only notified. Pulling up at the bottom appends the next
 * page, and tapping a row or the all-read button marks messages read.
 */
package com.dravirex.zhongqing.activity.message;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.application.Application;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.net.Api;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MsgFragment extends Fragment {
    //列表的View对象
    public PullToRefreshListView listView;
    public MsgAdapter msgAdapter;
    public View view;
    //更新UI的常量
    public static final int UPDATE_UI = 1;
    public static final int UPDATE_READ = 2;
    public static final int ListView_GONE = 3;
    /**
     * Created by uiHandler; sendMsg and the Runnables posted from network callbacks need it to
     * exist.
     */
    public Handler mHandle;
    /**
     * Handed to MsgAdapter in initData, so it must be changed in place (clear, addAll, setIs_read)
     * and never reassigned.
     */
    public List<MsgBean.DataBean.SysMsgListBean> mData;
    public Button mAllReadBtn;
    private String mStudentId;
    /**
     * Last page asked for; the first request hard-codes page 1, and each pull-up adds 1 before
     * asking, so pulls fetch pages 2, 3 and so on.
     */
    private int pageNumber=1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds it; initView runs on
     * the UI thread, so handleMessage also runs there and may touch views.
     */
    public void uiHandler() {
        mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int b=0;
                switch (msg.what) {
                    case UPDATE_UI:
                        msgAdapter.notifyDataSetChanged();
                        // The adapter is attached only here, so the list stays empty until the
                        // first page arrives.
                        listView.setAdapter(msgAdapter);
                        break;
                    case UPDATE_READ:
                        msgAdapter.notifyDataSetChanged();
                        // Counts rows still unread in b; only when the count is 0 is the all-read
                        // button greyed and made unclickable, and this handler never turns it back
                        // on.
                        for (int i=0;i<mData.size();i++){
                            if (mData.get(i).is_read()==false){
                                b+=1;
                            }
                        }
                        if (b==0){
                            mAllReadBtn.setTextColor(Color.GRAY);
                            mAllReadBtn.setClickable(false);
                        }
                        break;
                    case ListView_GONE:
                        // Sent when the first page is null or empty; the list is hidden and the
                        // all-read button disabled, since there is nothing to mark.
                        listView.setVisibility(View.GONE);
                        mAllReadBtn.setTextColor(Color.GRAY);
                        mAllReadBtn.setClickable(false);
                        break;
                }

            }
        };
    }

    /**
     * Only queues a Message on mHandle, so it can be called from an OkHttp or AsyncTask thread
     * once uiHandler has run.
     */
    void sendMsg(int a) {
        Message msg = new Message();
        msg.what = a;
        mHandle.sendMessage(msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_msg, container, false);
        //1.获取列表数据
        initData();
        //2.获取ListView并显示数据
        initView();
        return view;
    }

    private void initView() {
        listView = (PullToRefreshListView) view.findViewById(R.id.msg_lv_fragment);
        // 设置刷新模式(PULL_FROM_START, PULL_FROM_END, BOTH)
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // 根据PullToRefreshBase的实例，自定义刷新模式下的文字
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开以加载...");// 下来达到一定距离时，显示的提示

        // 刷新事件监听器
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // 设置更新时间
                // 更新显示的label
                String label = DateUtils.formatDateTime(Application
                                .getmAppContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                // The page number goes up even if the page that comes back is empty, so later
                // pulls go on asking for higher pages.
                pageNumber+=1;
                new GetDataTask().execute();
            }

        });

        //全部已读按钮
        mAllReadBtn=(Button)getActivity().findViewById(R.id.msg_btn_all_read);
        mAllReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null id list with isAll true marks every message; position 0 is not used on
                // this path.
                okHttpIs_readGet(null,0,true);
            }
        });

        uiHandler();
        //3.设置点击事件,改变信息状态
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                                        {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Sends the tapped row's message id, and its index
                                                // so the response callback can mark that row read.
                                                okHttpIs_readGet(""+mData.get(position).getSystemMessage().getId(),position,false);
                                            }
                                        }
        );

    }


    private void initData() {
        // The cached student id goes into every request URL this fragment builds.
        mStudentId = UserCountCacheUtil.getCachedStudentId(Application.getmAppContext());
        mData = new ArrayList<MsgBean.DataBean.SysMsgListBean>();
        msgAdapter = new MsgAdapter(mData, Application.getmAppContext());
        okHttpDataGet();
    }

    //网络请求，用okHttp
    private void okHttpDataGet() {
        // First page only: msgType 1 and 10 rows per page; later pages come from GetDataTask using
        // pageNumber.
        String url = Api.GET_PERSON_SYSMSG_LIST + "?studentId="+mStudentId+"&msgType=1&pageNumber=1&pageSize=10";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                    Gson gson = new Gson();
                MsgBean msgBean = gson.fromJson(response.body().string(), MsgBean.class);
                // A null or empty first page sends ListView_GONE rather than binding an empty
                // adapter.
                if (msgBean.getData().getSysMsgList()==null||msgBean.getData().getSysMsgList().size()==0){
                    sendMsg(ListView_GONE);
                }else {
                    // clear() and then addAll() keep the same list object that the adapter holds;
                    // they run on the UI thread, where the list view reads the list.
                    final List<MsgBean.DataBean.SysMsgListBean> page = msgBean.getData().getSysMsgList();
                    mHandle.post(new Runnable() {
                        @Override
                        public void run() {
                            mData.clear();
                            mData.addAll(page);
                            sendMsg(UPDATE_UI);
                        }
                    });
                }
                }
        });
    }

    /**
     * Builds one of two URLs, isAll=1 for every message or msgIds with isAll=0 for one, then
     * updates mData locally once a response comes back.
     */
    private void okHttpIs_readGet(String msgIds,int positiom,boolean isAll) {
        String url = null;
        if (isAll==true){
            url=Api.GET_PERSON_BATCH_READ_SYS_MSG + "?studentId="+mStudentId+"&isAll=1";
        }else {
            url=Api.GET_PERSON_BATCH_READ_SYS_MSG + "?studentId="+mStudentId+"&msgIds="+msgIds+"&isAll=0";
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Once any HTTP response arrives (its status is not read), isAll flips every row
                // in mData to read; otherwise only the row at positiom.
                if(isAll==true){
                    for (int i=0;i<mData.size();i++){
                        mData.get(i).setIs_read(true);
                    }
                    // UPDATE_READ redraws the rows and greys the button if no unread rows are
                    // left.
                    sendMsg(UPDATE_READ);
                }else {
                    mData.get(positiom).setIs_read(true);
                    sendMsg(UPDATE_READ);
                }

            }
        });
    }

    //上拉刷新
    private class GetDataTask extends AsyncTask<Void, Void, List<MsgBean.DataBean.SysMsgListBean>> {
        // 后台处理部分
        @Override
        protected List<MsgBean.DataBean.SysMsgListBean> doInBackground(Void... params) {
            try {
                // Waits half a second before building the request; an interruption is ignored and
                // the request still goes out.
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            //网络请求，okHttp
            String url = Api.GET_PERSON_SYSMSG_LIST + "?studentId="+mStudentId+"&msgType=1&pageNumber="+pageNumber+"&pageSize=10";
            Log.e("pager",pageNumber+"");
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = client.newCall(request);
            // enqueue returns at once, so this method returns mData right away. Rows from this
            // page are appended whenever the response arrives, and the list is then updated.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Gson gson = new Gson();
                    MsgBean msgBean = gson.fromJson(response.body().string(), MsgBean.class);
                    // 没有更多数据时列表为空
                    if (msgBean.getData().getSysMsgList()!=null){
                        final List<MsgBean.DataBean.SysMsgListBean> page = msgBean.getData().getSysMsgList();
                        mHandle.post(new Runnable() {
                            @Override
                            public void run() {
                                mData.addAll(page);
                                // UPDATE_READ rather than UPDATE_UI, since the adapter is already
                                // attached; it redraws and re-checks the unread count.
                                sendMsg(UPDATE_READ);
                            }
                        });
                    }
                }
            });
            return mData;
        }

        /**
         * Runs on the UI thread once doInBackground returns, which happens before the page
         * response has arrived.
         */
        protected void onPostExecute(List<MsgBean.DataBean.SysMsgListBean> result) {
            //更新ui
            sendMsg(UPDATE_READ);
            // Closes the loading footer so the user can pull again.
            listView.onRefreshComplete();
            super.onPostExecute(result);
        }

    }


}
