/*
 * Pages learning reminders into a list that loads more when pulled up. onCreateView builds the
 * list, the adapter and a main-thread Handler, then requests page 0; each pull from the end
 * advances pageNumber and requests the next page. okHttpDataGet runs on OkHttp's thread, turns
 * each item into a three-line string and posts the rows to mHandle, which appends them and ends
 * the refresh. A failed page posts null and pageNumber is stepped back, so the next pull asks for
 * that page again.
 */
package com.dravirex.zhongqing.activity.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.application.Application;
import com.dravirex.zhongqing.bean.newparsebean.LearningRemindListParseBean;
import com.dravirex.zhongqing.net.Api;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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

/**
 * Shows learning reminders (msg/warnMsg) sixteen per page as "title / time / content" rows. The
 * first page loads on create, and pulling up from the end loads the next page.
 */
public class RemindFragment extends Fragment {
    /**
     * Message code for mHandle; obj carries the new rows, or null when the page failed.
     */
    public static final int UPDATE_UI = 1;
    public PullToRefreshListView listView;
    public View view;
    public Handler mHandle;
    public List<String> mData;
    public ArrayAdapter<String> mAdapter;
    /**
     * Zero-based page last requested; it moves ahead before each pull-up request and back when
     * that request fails.
     */
    private int pageNumber = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_msg, container, false);
        mData = new ArrayList<String>();
        // The platform simple_list_item_1 row shows each string in one TextView, so the newlines
        // in a row appear as separate lines.
        mAdapter = new ArrayAdapter<String>(Application.getmAppContext(), android.R.layout.simple_list_item_1, mData);
        // OkHttp answers arrive off the main thread; their rows (msg.obj) are added here.
        mHandle = new Handler() {
            @Override
            @SuppressWarnings("unchecked")
            public void handleMessage(Message msg) {
                if (msg.what == UPDATE_UI) {
                    if (msg.obj != null) {
                        mData.addAll((List<String>) msg.obj);
                    } else {
                        // A null obj means failure, so the counter is rolled back: page 3 failing
                        // returns it to 2 and the next pull asks for 3 again; a failed first load
                        // leaves -1, so the next pull asks for 0. An empty but successful page
                        // arrives as an empty list, not null, and keeps the counter advanced.
                        pageNumber -= 1;
                    }
                    mAdapter.notifyDataSetChanged();
                    // Reached on success and failure alike, so the pull indicator always stops and
                    // the list can be pulled again.
                    listView.onRefreshComplete();
                }
            }
        };
        listView = (PullToRefreshListView) view.findViewById(R.id.msg_lv_fragment);
        // Only pulling up at the bottom triggers onRefresh; there is no pull-down reload.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // getLoadingLayoutProxy(false, true) selects only the end loading layout, the one this
        // pull-from-end mode shows.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开以加载...");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter advances first, so okHttpDataGet reads the new page number.
                pageNumber += 1;
                okHttpDataGet();
            }
        });
        listView.setAdapter(mAdapter);
        okHttpDataGet();
        return view;
    }

    /**
     * Appends the rows of page pageNumber (pages count from 0).
     */
    private void okHttpDataGet() {
        // The ids are read from the cache on each call, so a change of cached student or class
        // applies from the next page onward.
        String url = Api.DRAVIREX_MSG_WARNMSG_LIST
                + "?receiveStudentId=" + UserCountCacheUtil.getCachedStudentId(Application.getmAppContext())
                + "&classId=" + UserCountCacheUtil.getCachedClazzId(Application.getmAppContext())
                + "&page=" + pageNumber + "&size=16";
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the call on OkHttp's worker thread, so both callbacks pass results to
        // mHandle instead of touching the list or views.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An empty message has a null obj, which the Handler treats as a failed page.
                mHandle.sendEmptyMessage(UPDATE_UI);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                List<String> rows = null;
                try {
                    // A status outside 200 to 299 gives bean null, so rows stays null and the page
                    // counts as failed; body().string() reads the whole body at once.
                    LearningRemindListParseBean bean = response.isSuccessful()
                            ? new Gson().fromJson(response.body().string(), LearningRemindListParseBean.class) : null;
                    if (bean != null) {
                        rows = new ArrayList<String>();
                        // Missing data or list leaves rows empty but non-null, so the page is
                        // accepted with nothing added.
                        if (bean.getData() != null && bean.getData().getList() != null) {
                            for (LearningRemindListParseBean.DataBean.ListBean item : bean.getData().getList()) {
                                rows.add(item.getMsg().getTitle() + "\n" + StringUtil.getTime(item.getMsg().getSendTime())
                                        + "\n" + item.getMsg().getContent());
                            }
                        }
                    }
                } catch (IOException | JsonParseException e) {
                    // A read or parse error discards any partly built rows and reports the page as
                    // failed.
                    rows = null;
                }
                mHandle.obtainMessage(UPDATE_UI, rows).sendToTarget();
            }
        });
    }
}
