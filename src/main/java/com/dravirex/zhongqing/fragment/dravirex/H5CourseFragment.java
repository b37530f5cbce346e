/*
 * Shows a course page in a WebView and counts how many seconds the user stays on it. initOther
 * reads the course id, URL and type from the hosting activity's intent, loads the URL, then
 * requests the course detail. A successful reply fills the view count and the like and favorite
 * icons, loads the detail's video URL when the intent gave none, and starts a one-second counter
 * once the student has a courseStudent record, creating that record first when it is missing. Like
 * and favorite taps call an add or delete endpoint and then re-request the detail. When the view
 * is destroyed, the counted seconds are posted to the server before the counter is reset, while
 * onResume and onPause play and pause the page's first audio element through JavaScript functions
 * injected after each page load.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newparsebean.SelectCourseResultParseBean;
import com.dravirex.zhongqing.bean.parsebean.CourseDetailParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.net.Api;

import java.util.Timer;

import okhttp3.Call;

/**
 * H5课程详情Fragment
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class H5CourseFragment extends BaseFragment {
    @Bind(R.id.wv_visual_course)
    WebView mWebView;
    @Bind(R.id.ll_visual_container)
    LinearLayout mLinContainer;
    @Bind(R.id.tv_view_num)
    TextView mTvViewNum;
    @Bind(R.id.iv_zan)
    ImageView mIvZan;
    @Bind(R.id.iv_collection)
    ImageView mIvCollection;
    /**
     * Stays true only until the first onResume; later resumes use it to restart the page audio.
     */
    private Boolean mIsFirst = true;
    private String mCourseUrl; //课程 url

    private Timer mTimer;
    /**
     * Handler on the thread that creates the fragment; startTimerTask and cancleTimerTask add and
     * remove the counting runnable on it.
     */
    Handler timerHandler = new Handler();
    // 每秒累加一次观看时长
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Each run adds one second and schedules itself again, so the chain continues until
            // removeCallbacks stops it. After 90 runs, mWatchTime is 90.
            mWatchTime++;
            timerHandler.postDelayed(this, 1000);
        }
    };
    private int mCustomerType;
    /**
     * Detail from the latest course-detail reply. It stays null until the first reply arrives,
     * which the click handlers and saveWatchTimes check before using it.
     */
    private com.dravirex.zhongqing.bean.newparsebean.CourseDetailParseBean mCourseDetailParseBeanNew;
    /**
     * Older detail type read by onActivityResult, getIsNullOrSelect, showShare and initCourseData.
     */
    private CourseDetailParseBean mCourseDetailParseBean;
    private String mCourseId;
    /**
     * Seconds counted by the runnable since the last reset; cancleTimerTask sets it back to 0.
     */
    private int mWatchTime = 0;
    private Boolean isFirstCommit = true;

    /**
     * 计时task
     */
    private void startTimerTask() {
        Log.e("@@@  ", " startTimerTask=");
        // The first tick lands one second after the call. A pending tick is dropped first, so
        // only one chain counts at a time.
        timerHandler.removeCallbacks(runnable);
        timerHandler.postDelayed(runnable, 1000);
    }

    /**
     * 关闭task
     */
    private void cancleTimerTask() {
        timerHandler.removeCallbacks(runnable);
        // Callers that need the count must read it before this call, as onDestroyView does.
        mWatchTime = 0;

    }


    @Override
    protected int setResource() {
        // Layout id handed to BaseFragment; it must contain the five ids the annotated fields are
        // bound to.
        return R.layout.fragment_h5_course;
    }


    /**
     * 点赞/取消点赞
     */
    @OnClick(R.id.iv_zan)
    void onIvZanClick(View v) {
        // Ignored until the detail has loaded. The current LIKE flag is inverted: when the course
        // is already liked, false is passed and operateCourseFromNet uses the delete endpoint;
        // otherwise true selects the add endpoint.
        if (mCourseDetailParseBeanNew != null) {
            operateCourseFromNet(!mCourseDetailParseBeanNew.getData().getLIKE(), "LIKE");
        }
    }

    /**
     * 收藏/取消收藏
     */
    @OnClick(R.id.iv_collection)
    void onIvCollectionClick(View v) {
        // Same toggle as the like icon, but using the FAVORITE flag and target type.
        if (mCourseDetailParseBeanNew != null) {
            operateCourseFromNet(!mCourseDetailParseBeanNew.getData().getFAVORITE(), "FAVORITE");
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        super.initView();
        // Turns hardware acceleration on for the host activity's whole window.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Default chrome client; initWebView adds the WebViewClient later.
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void initOther() {
        super.initOther();
        // Must run first, because initWebView and getCourseDetailFromNet read the mCourseUrl and
        // mCourseId values set here.
        initLocalData();
        initWebView(mCourseUrl);
        initListener();
        getCourseDetailFromNet();
    }

    private void initLocalData() {
        mCourseId = getActivity().getIntent().getStringExtra("courseId");
        mCourseUrl = getActivity().getIntent().getExtras().getString(Constant.URI);
        // Falls back to -1 when the intent has no "type" extra.
        mCustomerType = getActivity().getIntent().getIntExtra("type", -1);
    }

    private void initWebView(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages in this WebView cannot read local files.
        settings.setAllowFileAccess(false);
        settings.setDefaultTextEncodingName("UTF-8");

        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setJavaScriptEnabled(true);
        //API 19及以上允许媒体无需用户手势自动播放
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);// 缩放到屏幕的大小
        // Every load goes to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Loads before the WebViewClient below is set. mCourseUrl may be empty here, in which case
        // the detail reply loads the course video URL instead.
        mWebView.loadUrl(url);

        settings.setPluginState(WebSettings.PluginState.ON);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Returning false keeps every link navigation inside this WebView.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each finished page, so the audio functions are redefined for every
                // page the WebView lands on.
                addJsListener(view);
            }
        });

    }

    /**
     * 从网络获取课程详情
     */
    private void getCourseDetailFromNet() {
        showProgressDialog("");
        // Tagged with this fragment, so the cancelTag call in onDestroyView drops the request if
        // it is still pending.
        OkHttpUtils.get()
                .url(Api.DRAVIREX_COURSE_COURSE_DETAIL)
                .addParams("clazzId", "" + UserCountCacheUtil.getCachedClazzId(getActivity()))
                .addParams(Constant.ID, mCourseId)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("departmentId", "" + UserCountCacheUtil.getCachedPlatformId(getActivity()))
                .tag(this)
                .build()
                .execute(new GenericsCallback<com.dravirex.zhongqing.bean.newparsebean.CourseDetailParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The dialog is dismissed only while the fragment is attached to an
                        // activity.
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(final com.dravirex.zhongqing.bean.newparsebean.CourseDetailParseBean response) {
                        // Stored before any check, so it is set even when the error code is
                        // non-zero or the fragment has detached.
                        mCourseDetailParseBeanNew = response;
                        if (getActivity() != null) {
                            if (response.getError_code().equals("0")) {

                                // Runs again on every successful reply, including refreshes after
                                // like, favorite or selection. startTimerTask removes a pending
                                // tick first, so repeated calls do not double the counting rate.
                                doValidateIsSelectCourseAndPlayFromNet();

                                // The intent URL wins; the detail's video URL is loaded only when
                                // the intent URL is null or empty.
                                if (TextUtils.isEmpty(mCourseUrl))
                                    mWebView.loadUrl(mCourseDetailParseBeanNew.getData().getCourse().getVideoUrl());

                                mTvViewNum.setText("浏览数：" + mCourseDetailParseBeanNew.getData().getCourse().getStudyNumber() + "次");

                                // The icons mirror the server flags: a favorited course shows the
                                // filled collection image, and a liked one shows the blue like
                                // image.
                                if (mCourseDetailParseBeanNew.getData().getFAVORITE()) {
                                    mIvCollection.setImageResource(R.mipmap.img_course_detail_collectioned);
                                } else {
                                    mIvCollection.setImageResource(R.mipmap.img_course_detail_collection);
                                }

                                if (mCourseDetailParseBeanNew.getData().getLIKE()) {
                                    mIvZan.setImageResource(R.mipmap.img_course_detail_zaned_blue);
                                } else {
                                    mIvZan.setImageResource(R.mipmap.img_course_detail_zan_white);
                                }

                            } else {
                                // A non-zero code shows the server message and leaves the counter
                                // unstarted.
                                showToast(response.getMsg());
                            }
                            dismissProgressDialog();
                        }
                    }

                });
    }

    /**
     * 如果已选课则开始计时,否则加入课程（形成courseStudent的记录）成功后再开始计时
     */
    private void doValidateIsSelectCourseAndPlayFromNet() {
        // A courseStudent record means the course is already selected, so counting starts at once.
        if (mCourseDetailParseBeanNew.getData().getCourseStudent() != null) {
            startTimerTask();
        } else {
            showProgressDialog("");
            // Creates the courseStudent record for this student and course; counting waits for its
            // reply.
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_STUDENT_ADDTOCOURSESTUDENT)
                    .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                    .addParams("courseId", mCourseId)
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<SelectCourseResultParseBean>(new JsonGenericsSerializator()) {
                        public void onError(Call call, Exception e) {
                            dismissProgressDialog();
                            LogUtil.e(e.toString());
                            if (getActivity() == null) return;
                        }

                        public void onResponse(SelectCourseResultParseBean response) {
                            dismissProgressDialog();
                            // Comparing from the literal side keeps a null error_code from
                            // throwing.
                            if ("0".equals(response.getError_code())) {
                                // The returned record is stored in the cached detail, so
                                // saveWatchTimes has an id to send without another detail request.
                                mCourseDetailParseBeanNew.getData().setCourseStudent(response.getCourseStudent());
                                //开始计时timer
                                startTimerTask();
                            }

                        }
                    });
        }
    }


    private void initListener() {

    }

    //h5 音画同步
    protected void addJsListener(WebView view) {
        //播放方法名:audioplay
        view.loadUrl("javascript:function audioplay(){ var objs=document.getElementsByTagName(\"audio\"); objs[0].play();}");
        //暂停方法名:audiopause
        view.loadUrl("javascript:function audiopause(){ var objs=document.getElementsByTagName(\"audio\"); objs[0].pause();}");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //评论完成有返回星级
        if (requestCode == 1 && resultCode == 1 && mCourseDetailParseBean.getData().getCourseStudent() != null) {
            // The star extra is read as a double, 0 when absent, and turned into a float through
            // its string form: 4.5 becomes "4.5" and then 4.5f.
            mCourseDetailParseBean.getData().getCourseStudent().setStar(Float.parseFloat("" + data.getDoubleExtra("star", 0)));
        }
    }

    /**
     * 是否为自由学习课程或未选此课
     *
     * @return
     */
    private Boolean getIsNullOrSelect() {
        // True when the learning setting's type is "1", or when the course is not selected, which
        // also shows a prompt; otherwise false. For example, type "2" with selected 0 gives true
        // after the toast.
        Boolean b = false;
        if (mCourseDetailParseBean.getData().getCourseLearningSetting().getType().equals("1")) {
            b = true;
        } else if (mCourseDetailParseBean.getData().getSelected() == 0) {
            showToast("请先选课");
            b = true;
        }
        return b;
    }

    /*
    分享
     */
    public void onRightFirstClick() {
        showShare();
    }

    /*
    分享
     */
    private void showShare() {
        // Without the detail there is nothing to share.
        if (mCourseDetailParseBean == null) return;
        CourseDetailParseBean.DataBean mCourseDetailParseBeanData = mCourseDetailParseBean.getData();
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setSilent(false);
        oks.setDialogMode();

        // The title embeds the course name in quotes.
        oks.setTitle("我正在#团干部云学习#学习 \"" + mCourseDetailParseBeanData.getCourseBase().getName() + "\"");
        oks.setTitleUrl("http://share-portal.example/");
        oks.setImageUrl(mCourseDetailParseBeanData.getCourseBase().getLarge_img());
        // Falls back to a fixed placeholder when the intro is null or empty.
        oks.setText(TextUtils.isEmpty(mCourseDetailParseBeanData.getCourseBase().getIntro())
                ? "暂无简介" : mCourseDetailParseBeanData.getCourseBase().getIntro());
        oks.setUrl("http://share-portal.example/");
        oks.setComment("请输入");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://share-portal.example/");

        oks.show(getActivity());
    }

    /**
     * 点赞，收藏课程操作
     *
     * @param isLike 是否添加（否则取消）
     * @param type   点赞或收藏的具体标识
     */
    private void operateCourseFromNet(Boolean isLike, String type) {
        showProgressDialog("");
        // One callback serves both endpoints. On success it shows the message and re-requests the
        // detail, so the icons follow the new flags.
        GenericsCallback<BaseBean> baseCallback = new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(BaseBean response) {
                dismissProgressDialog();
                showToast(response.getMsg());
                if (response.getError_code().equals("0")) {
                    sendClickMsg();
                    getCourseDetailFromNet();
                }
            }
        };

        // true adds the like or favorite record and false deletes it; type is sent as the
        // targetType parameter.
        if (isLike) {
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_COURSE_ADDOPTIONRECORD)
                    .addParams("courseId", mCourseId)
                    .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                    .addParams("targetType", "" + type)
                    .build()
                    .execute(baseCallback);
        } else {
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_COURSE_DELETEOPTIONRECORD)
                    .addParams("courseId", mCourseId)
                    .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                    .addParams("targetType", "" + type)
                    .tag(this)
                    .build()
                    .execute(baseCallback);
        }
    }

    /**
     * 课程选择和取消选择任务
     *
     * @param type            类型
     * @param courseStudentId courseStudent的id记录编号
     */
    private void selectAndUnSelectCourseFromNet(int type, String courseStudentId) {
        showProgressDialog("");
        // type and courseStudentId are sent as given. A successful reply re-requests the detail,
        // which refreshes the icons and view count.
        OkHttpUtils.get()
                .url(Api.GET_SELECT_COURSE_AND_UNSELECT)
                .addParams("type", "" + type)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("courseId", mCourseId)
                .addParams("courseStudentIds", courseStudentId)
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            showToast(response.getMsg());
                            if (response.getError_code().equals("0")) {
                                sendClickMsg();
                                getCourseDetailFromNet();
                            }
                        }
                    }
                });
    }

    private void initCourseData() {
        initCheckStatues(mCourseDetailParseBean.getData());
    }


    /**
     * 选课后状态
     *
     * @param dataBean
     */
    private void initCheckStatues(CourseDetailParseBean.DataBean dataBean) {
        if (getActivity() == null) return;
    }


    @Override
    public void onResume() {
        super.onResume();
        // On SDK 11 and up, the WebView is paused and resumed along with the fragment.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            mWebView.onResume();
        }
        // audioplay exists only after onPageFinished has injected it. The first resume follows the
        // initial load request and skips the call; later resumes restart the first audio element.
        if (!mIsFirst) mWebView.loadUrl("javascript:audioplay()");
        mIsFirst = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            mWebView.onPause();
        }
        // Pauses the first audio element on the page through the injected function.
        mWebView.loadUrl("javascript:audiopause()");

    }

    /**
     * 请求网络保存听课计时
     *
     * @param learnedLocation 学习位置
     * @param learnedTimes    学习时长（秒）
     */
    public void saveWatchTimes(int learnedLocation, int learnedTimes) {
        // Without the detail or a courseStudent record there is no id to report, so only a log
        // line is written.
        if (mCourseDetailParseBeanNew == null || mCourseDetailParseBeanNew.getData().getCourseStudent() == null) {
            LogUtil.e(" 未选课不能进行听课计时  ");
        } else {
            // This request is untagged, so the cancelTag call that runs just before it in
            // onDestroyView does not cancel it.
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_AJAXSCORMPLAY)
                    .addParams("watchIdScorm", "" + mCourseDetailParseBeanNew.getData().getCourseStudent().getId())
                    .addParams("sessionTime", "" + StringUtil.sec2Str(learnedTimes))
                    .addParams("scoLocation", "" + learnedLocation)
                    .build()
                    .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                        public void onError(Call call, Exception e) {
                            LogUtil.e(" 听课计时接口失败 " + e.toString());
                        }

                        public void onResponse(BaseBean response) {
                            LogUtil.e("  听课计时接口 成功 msg =" + response.getMsg());
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            // The WebView is taken out of its container before destroy is called on it.
            mLinContainer.removeView(mWebView);
            mWebView.destroyDrawingCache();
            mWebView.destroy();
        }
        // Cancels pending requests tagged with this fragment.
        OkHttpUtils.getInstance().cancelTag(this);
        // Sent before cancleTimerTask zeroes the count. Both arguments carry the counted seconds,
        // so after 90 seconds the location and the duration are both 90.
        saveWatchTimes(mWatchTime, mWatchTime);
        cancleTimerTask();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
