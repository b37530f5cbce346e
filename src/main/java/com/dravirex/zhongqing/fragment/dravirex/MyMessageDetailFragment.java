/*
 * Shows a single message in detail. Its data comes from the hosting activity's intent, which
 * carries the message id and the whole message as JSON. initView decodes both and fills the type,
 * title, content and date views from the decoded bean. initOther then sends a GET for the same id
 * together with the cached student and class ids. That request reads mMsgId, and only
 * initBundleData ever sets mMsgId.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.widget.TextView;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.newmodel.MsgBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.net.Api;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import okhttp3.Call;

public class MyMessageDetailFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_msg_type)
    TextView mTvMsgType;

    /**
     * Both fields are set only when the intent has the id extra; otherwise they stay null and
     * nothing is displayed.
     */
    private String mMsgId;
    private MsgBean mMessageBean;

    @Override
    protected int setResource() {
        return R.layout.fragment_my_msg_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        initBundleData();
    }

    private void initBundleData() {
        // Only the id extra is checked here; the bean is decoded from the "data" extra with no
        // check of its own.
        if (getActivity().getIntent().hasExtra(Constant.ID)) {
            mMsgId = getActivity().getIntent().getStringExtra(Constant.ID);
            mMessageBean = JsonUtils.fromJson(getActivity().getIntent()
                            .getStringExtra("data"),
                    MsgBean.class);
            initData();
        }
    }

    private void initData() {
        // Any type code other than COURSE, NOTICE or EXAM, including null, keeps this two-line
        // fallback label, because the equals calls are made on the constants.
        String msgType = "未知\n类型";
        if ("COURSE".equals(mMessageBean.getMsgType())) {
            msgType = "课程";
        } else if ("NOTICE".equals(mMessageBean.getMsgType())) {
            msgType = "公告";
        } else if ("EXAM".equals(mMessageBean.getMsgType())) {
            msgType = "考试";
        }
        mTvMsgType.setText(msgType);
        mTvTitle.setText(mMessageBean.getTitle());
        mTvContent.setText(mMessageBean.getContent());
        // sendTime holds epoch milliseconds as a string, and Long.valueOf parses it before
        // formatting. In UTC, "86400000" becomes 1970-01-02; the formatter uses the device time
        // zone, so the day shown can differ. A non-numeric value throws NumberFormatException.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String time = formatter.format(Long.valueOf(mMessageBean.getSendTime()));
        mTvTime.setText(time);
    }

    @Override
    protected void initOther() {
        super.initOther();
        getMsgDetailFromNet();
    }

    /**
     * The class id is turned into a string by concatenating it with "". The request is tagged with
     * this fragment, so it can be found by that tag.
     */
    private void getMsgDetailFromNet() {
        OkHttpUtils
                .get()
                .url(Api.DRAVIREX_MSG_MSGDETAIL)
                .addParams(Constant.ID, mMsgId)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("classId", "" + UserCountCacheUtil.getCachedClazzId(getActivity()))
                .tag(this)
                .build()
                .execute(new GenericsCallback(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(Object response) {

                    }
                });
    }
}
