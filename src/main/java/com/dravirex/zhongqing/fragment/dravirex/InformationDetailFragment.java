/*
 * Shows a single notice or learning note as a title, a date and an HTML body in a `WebView`.
 * `initView` sets up the `WebView` and reads the type and id from the hosting activity's intent.
 * `initOther` sends a GET request whose endpoint and response bean depend on `mType`, using the id
 * as a parameter, so both values must be set before the request. A successful response stores the
 * bean and calls `initData`, which formats the date, wraps the content in a small HTML page and
 * loads it. The progress dialog is dismissed on a network error, on a non-"0" error code, or when
 * the `WebView` reports full progress.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.newmodel.NoticeBean;
import com.dravirex.zhongqing.bean.newparsebean.MyNoteDetailParseBean;
import com.dravirex.zhongqing.bean.newparsebean.MyNoticeDetailParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.builder.GetBuilder;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.net.Api;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import okhttp3.Call;

/**
 * 自定义的Fragment
 */

public class InformationDetailFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView mTvTitle;//标题
    @Bind(R.id.iv_img)
    ImageView mIvImg;//图标
    @Bind(R.id.wv_content)
    WebView mWvContent;//内容
    @Bind(R.id.tv_time)
    TextView mTvTime;//时间
    /**
     * A value of 0 selects the notice endpoint and `mNoticeBean`, and 1 selects the note endpoint
     * and `mNoteBean`. Any other value sends no request. It stays 0 when the intent has no "type"
     * extra.
     */
    private int mType;//群消息还是我的笔记
    /**
     * Stays null if the intent has no `Constant.ID` extra; it is sent as the id parameter of the
     * detail request.
     */
    private String mInformationId;
    private NoticeBean mNoticeBean;
    private MyNoteDetailParseBean.DataBean.LearningNotesRecordBean mNoteBean;

    @Override
    protected int setResource() {
        return R.layout.fragment_information_detail_new;
    }

    @Override
    protected void initView() {
        super.initView();
        // On success the dialog stays up until the `WebView` reaches 100% progress, so it covers
        // both the request and the page rendering.
        showProgressDialog("");
        // Relies on `mWvContent` already being bound, since it is dereferenced straight away.
        initWebviewSetting();
        initBundleData();
    }

    private void initBundleData() {
        // `hasExtra` guards both reads, so a missing extra keeps the field default instead of
        // overwriting it.
        if (getActivity().getIntent().hasExtra("type")) {
            mType = getActivity().getIntent().getIntExtra("type", 0);
        }

        if (getActivity().getIntent().hasExtra(Constant.ID)) {
            mInformationId = getActivity().getIntent().getStringExtra(Constant.ID);
        }
    }

    /**
     * 初始化WebView的参数
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebviewSetting() {


        WebSettings webSettings = mWvContent.getSettings();
        // JavaScript must be on for the inline script in `initData` that sets the body line height
        // to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Clearing with `true` also drops disk-cached files, so each detail page renders from
        // freshly loaded data.
        mWvContent.clearCache(true);
        mWvContent.clearHistory();
        mWvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Intermediate progress values leave the dialog showing; only a completed load
                // dismisses it.
                if (100 == newProgress) {
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * 从网络中获取到详情数据
     */
    public void getInformationDetailFromNet() {
        // The dialog is shown again here in case this method is called on its own to reload.
        showProgressDialog("");

        GetBuilder builder = OkHttpUtils.get();
        if (mType == 0) {
            builder.url(Api.DRAVIREX_NOTICE_NOTICEDETAIL);
            // Tagging the request with this fragment lets `OkHttpUtils` cancel it by tag.
            builder.addParams(Constant.ID, mInformationId)
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<MyNoticeDetailParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.e(e.toString());
                            dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(MyNoticeDetailParseBean response) {
                            // An error code of "0" marks success. On success the dialog is left
                            // for the `WebChromeClient` to dismiss once the page loads; any other
                            // code dismisses it here and shows the server message.
                            if ("0".equals(response.getError_code())) {
                                mNoticeBean = response.getData().getNotice();
                                initData();
                            } else {
                                dismissProgressDialog();
                                showToast(response.getMsg());
                            }
                        }
                    });

        } else if (mType == 1) {
            builder.url(Api.DRAVIREX_NOTICE_NOTEDETAIL);
            builder.addParams(Constant.ID, mInformationId)
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<MyNoteDetailParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.e(e.toString());
                            dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(MyNoteDetailParseBean response) {
                            // Same success rule as the notice branch, except the note record is
                            // stored in `mNoteBean`.
                            if ("0".equals(response.getError_code())) {
                                mNoteBean = response.getData().getLearningNotesRecord();
                                initData();
                            } else {
                                dismissProgressDialog();
                                showToast(response.getMsg());
                            }
                        }
                    });

        }
    }

    @Override
    protected void initOther() {
        super.initOther();

        getInformationDetailFromNet();
    }

    private void initData() {

        // The callbacks set only the bean matching `mType`, so this guard passes once that request
        // has succeeded.
        if (null != mNoticeBean || null != mNoteBean) {

            String title = "";
            long date = 0;
            String content = "";
            if (mType == 0) {
                title = mNoticeBean.getTitle();
                date = mNoticeBean.getSendTime();
                content = mNoticeBean.getContent();

            } else if (mType == 1) {
                // A null or empty note name falls back to the "暂无标题" placeholder.
                if (TextUtils.isEmpty(mNoteBean.getName())) {
                    title = "暂无标题";
                } else {
                    title = mNoteBean.getName();
                }
                date = mNoteBean.getSubmitDate();
                content = mNoteBean.getContent();
            }
            mTvTitle.setText(title);

            // `format` on a `Long` treats it as milliseconds since the epoch, in the device's
            // default time zone. For example, 86400000 formats as 1970-01-02 in a UTC zone.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(Long.valueOf(date));
            mTvTime.setText(dateString);
            // The raw content goes through two `StringUtil` rewrites before it is placed in the
            // HTML body.
            content = StringUtil.replaceImageTagWidth(content);
            content = StringUtil.replaceNewLine(content);

            // The font size is a fixed 14 px and is inserted directly into the CSS rule below.
            int webViewSize = 14;

            LogUtil.i("当前webview的大小为：" + webViewSize);
            // The page sets grey text, the font size and word wrapping in CSS. It puts the server
            // content inside `<body>`, and a script after the body raises the line height to 1.4.
            String body = "<html> \n" +
                    "<head> \n" +
                    "<style type=\"text/css\"> \n" +
                    "body {color:#666666;font-size: " + webViewSize + "px;word-wrap:break-word;}\n" +
                    "</style> \n" +
                    "</head> \n" +
                    "<body>" + content + "</body> \n" +
                    "<script>  document.body.style.lineHeight = 1.4 </script> \n" +
                    " <html>";

            // With a null base URL and an explicit "utf-8" encoding, the string is rendered as-is
            // rather than fetched from anywhere.
            mWvContent.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);

        }
    }

    /**
     * Each override defers to `WebViewClient`, and `onPageFinished` additionally turns JavaScript
     * on in the view's settings.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

}
