/*
 * Shows one course's detail screen: a video player, the course header, and a tabbed list area
 * whose tabs depend on a type read from the launching intent. Type 0 has three tabs (details,
 * comments, related courses) and type 1 has four (details, slides, catalog, comments). Course data
 * comes either from the network or, when there is no connection at start, from the JSON stored
 * with the course's download record. Either way it lands in mCourseDetailParseBeanNew, which most
 * actions read and some callbacks change. Playback position and watch time go back through
 * saveWatchTimes to the server and to that same download record.
 */
package com.dravirex.zhongqing.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.dravirex.CourseDetailNewActivity;
import com.dravirex.zhongqing.activity.dravirex.ExamNewActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.model.DownloadImageInfo;
import com.dravirex.zhongqing.bean.model.DownloadInfo;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newmodel.FirstLevelMenusBean;
import com.dravirex.zhongqing.bean.newmodel.PptBean;
import com.dravirex.zhongqing.bean.newmodel.SecondLevelMenusBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseDetailCommentParseListBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseDetailParseBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseStarParseBean;
import com.dravirex.zhongqing.bean.newparsebean.RecentWatchHistoryParseBean;
import com.dravirex.zhongqing.bean.newparsebean.SelectCourseResultParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Configuration;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.manager.download.DownloadManager;
import com.dravirex.zhongqing.manager.download.DownloadState;
import com.dravirex.zhongqing.manager.download.DownloadViewHolder;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.AndroidBug5497WorkaroundNew;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.NetUtils;
import com.dravirex.zhongqing.util.SDCardUtils;
import com.dravirex.zhongqing.util.ScreenUtils;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.CustomPopWindow;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.widget.Pull2RefreshLayout;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.universalvideoview.BatteryView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.ex.DbException;
import org.xutils.view.annotation.ViewInject;

public class CourseDetailNewFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    /**
     * The bound views below come from the fragment layout. The tab views and the tag views form
     * two alternative header strips, and initCourseType shows only one of them, chosen by
     * mCourseType.
     */
    @Bind(R.id.iv_play)
    ImageView mIvPlay;
    @Bind(R.id.iv_course_img)
    ImageView mIvCourseImg;
    @Bind(R.id.rb_course_detail)
    RatingBar mRbCourseDetail;
    @Bind(R.id.iv_course_detail_zan)
    ImageView mIvCourseDetailZan;
    @Bind(R.id.iv_course_detail_collection)
    ImageView mIvCourseDetailCollection;
    /**
     * Four indicators and four labels (tag0 to tag3) make up the type-1 strip. setTagChecked shows
     * exactly one indicator and colours exactly one label red.
     */
    @Bind(R.id.v_tag_indicator0)
    View mViewTagIndicator0;
    @Bind(R.id.v_tag_indicator1)
    View mViewTagIndicator1;
    @Bind(R.id.v_tag_indicator2)
    View mViewTagIndicator2;
    @Bind(R.id.v_tag_indicator3)
    View mViewTagIndicator3;
    @Bind(R.id.tv_tag0)
    TextView mTvTag0;
    @Bind(R.id.tv_tag1)
    TextView mTvTag1;
    @Bind(R.id.tv_tag2)
    TextView mTvTag2;
    @Bind(R.id.tv_tag3)
    TextView mTvTag3;
    @Bind(R.id.ll_top_container)
    LinearLayout mLlTopContainer;
    @Bind(R.id.tv_exam)
    TextView mTvExam;
    @Bind(R.id.videoView)
    UniversalVideoView mVideoView;
    @Bind(R.id.video_layout)
    View mVideoLayout;
    @Bind(R.id.media_controller)
    UniversalMediaController mMediaController;
    @Bind(R.id.sv_course_detail)
    ScrollView mSvCourseDetailContainer;
    @Bind(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @Bind(R.id.tv_view_num)
    TextView mTvViewNum;
    @Bind(R.id.tv_grade)
    TextView mTvGrade;
    @Bind(R.id.tv_course_description)
    TextView mTvCourseDescription;
    @Bind(R.id.tv_teacher_detail)
    TextView mTvTeacherDetail;
    /**
     * Three labels and three indicators make up the type-0 strip, which setTagChecked drives in
     * the same way as the tag strip.
     */
    @Bind(R.id.tv_tab0)
    TextView mTvTab0;
    @Bind(R.id.tv_tab1)
    TextView mTvTab1;
    @Bind(R.id.tv_tab2)
    TextView mTvTab2;
    @Bind(R.id.v_tab_indicator0)
    View mViewTabIndicator0;
    @Bind(R.id.v_tab_indicator1)
    View mViewTabIndicator1;
    @Bind(R.id.v_tab_indicator2)
    View mViewTabIndicator2;
    @Bind(R.id.view_comment_divider)
    View mViewDividerComment;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.ll_title)
    LinearLayout mLlTitle;
    @Bind(R.id.ll_tab_container)
    LinearLayout mLltabContainer;
    @Bind(R.id.ll_tag_container)
    LinearLayout mLltagContainer;
    @Bind(R.id.ll_comment_container)
    LinearLayout mLlCommentContainer;
    @Bind(R.id.ll_comment_container1)
    LinearLayout mLlCommentContainer1;
    @Bind(R.id.ll_statues)
    LinearLayout mLlStatues;
    @Bind(R.id.et_comment)
    EditText mEtComment;
    @Bind(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    /**
     * Cast from getActivity in initView, so this fragment can only be hosted by that activity
     * class; any other host fails at the cast.
     */
    private CourseDetailNewActivity mActivity;
    /**
     * Set only in initOther, when no connection exists at start. Afterwards the slide adapters
     * swap remote image URLs for downloaded local copies, and seekToPosition skips the
     * network-type prompt.
     */
    private Boolean mIsOfflineMode = false;
    /**
     * 课程详情数据
     */
    private CourseDetailParseBean mCourseDetailParseBeanNew;
    /**
     * Mirrors the video view's full-screen state as reported by onScaleChange. onBackPressed and
     * both catalog adapters read it to pick exit behaviour and text colours.
     */
    private Boolean mIsFullScreen = false;
    /**
     * 记录当前评论数据集合里的页
     */
    private int mCurrentPage = 0;
    private CourseCommentAdapter mCourseDetailAdapter;
    /**
     * Set in initKeyBordListener to a quarter of the display height in pixels.
     */
    private int mKeyHeight;
    private int mScreenHeight;
    /**
     * One header view is inflated once and moved between comment adapters. initRecyclerView
     * detaches it before a new adapter is built.
     */
    private View mCommentHeaderView;
    private DownloadManager mDownloadManager;
    private boolean mIsDownloadExit;
    /**
     * Any message dismisses the progress dialog and rebinds the download icon and transfer. It is
     * posted at once when a download record already exists, and 800 ms after a new download is
     * queued.
     */
    private Handler mDownloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgressDialog();
            attachDownloadStatues();
        }
    };
    private String mViewNum;
    private LinearLayoutManager mFullyLinearLayoutManager;
    private DividerLine mDividerLine;
    private ArrayList<String> mTagList;
    private List mDataList;
    /**
     * Selected tab index, 0 to 3. It decides which adapter initRecyclerView builds and which strip
     * entry setTagChecked highlights.
     */
    private int mCurrentPosition = 0;
    private CustomPopWindow mPopwindowRating;
    private View mPopwindowRatingView;
    private RatingBar mRbCommentHeader;
    private SwipeRefreshLayout mSrl;
    private RecyclerView mRv;
    /**
     * This single list adapter is replaced on each tab switch, so instanceof checks elsewhere,
     * such as in onRefresh and onItemClick, tell which tab is showing.
     */
    private BaseQuickAdapter mContentAdapter;
    /**
     * Created lazily on the first attachDownloadStatues call and bound to the download record
     * found at that moment.
     */
    private CourseDetailDownloadViewHolder mDownloadViewHolder;
    /**
     * Holds the evaluate dialog's rating as a fraction of five stars, from 0.0 to 1.0. It is
     * multiplied by 5 both to show it and to validate it.
     */
    private Double mRatingBarNum = 0.0;
    private View mEmptyView;
    private String mVideoUrl;
    /**
     * Either 0 or 1, taken from the intent's type extra and defaulting to 0. Any other value
     * matches no branch in initCourseType, setTagChecked or initRecyclerView.
     */
    private int mCourseType = 0;
    /**
     * moveToPosition sets this when the target thumbnail lies past the last visible one. The
     * thumbnail list's scroll listener then consumes it once to finish aligning.
     */
    private boolean move;
    private TextView mTvCommentNumHeader;
    /**
     * Last selected slide index, written by the setters of both slide adapters. onLlTag1Click uses
     * it to restore the selection when the slide tab is reopened.
     */
    private int mCurrentPptPosition;
    private int mIndex;
    /**
     * Playback position in seconds at the last recorded watch mark. It is seeded from the server's
     * saved location and advanced in onPause after each report. Play and seek calls start from it.
     */
    private int mBegainTime;
    /**
     * Player position in seconds, captured when playback pauses and compared with mBegainTime to
     * decide whether anything is reported.
     */
    private int mEndTime;
    private boolean mIsCommitRecentCourseInfo = false;
    /**
     * Cleared by doFirstWatchValidate after its first run, so the first-watch notice appears at
     * most once per fragment instance.
     */
    private boolean mIsFirstWatch = true;
    /**
     * Inner catalog row last tapped, or -1 for none. Only the inner list whose outer index equals
     * mCatalogOutCheckPosition highlights it.
     */
    private int mCatalogCheckPosition = -1;
    /**
     * Outer catalog row that owns the tapped inner row, or -1 for none.
     */
    private int mCatalogOutCheckPosition = -1;
    /**
     * Furthest position in seconds reached through a catalog or slide jump. It only ever
     * increases; checkVideoStatuesAndPlay raises it.
     */
    private int mLearnedHour = 0;
    /**
     * Wrapper that supplies both mSrl and mRv. setTagChecked toggles its visibility against the
     * details scroll view.
     */
    private Pull2RefreshLayout mP2Rl;
    /**
     * Registered in initBattery and unregistered in onDestroyView. It stays non-null once created.
     */
    private BatteryBroadcastReceiver mBatteryReciver;
    private Boolean mIsLocalLearnCompleted = false;

    @Override
    protected int setResource() {
        return R.layout.fragment_course_detail_new;
    }

    /**
     * mActivity and the wrapper's list views must exist before the init calls below use them. The
     * progress dialog shown here is dismissed by the first detail response, or straight away in
     * offline mode. initData reads the course id that initOther's loading depends on.
     */
    @Override
    protected void initView() {
        super.initView();
        mActivity = (CourseDetailNewActivity) getActivity();
        AndroidBug5497WorkaroundNew.assistActivity(mActivity);
        // The swipe refresh layout and the recycler view come from this custom wrapper, not from
        // the ButterKnife bindings.
        mP2Rl = (Pull2RefreshLayout) view.findViewById(R.id.p2rl);
        mSrl = mP2Rl.getmSrl();
        mRv = mP2Rl.getmRv();
        showProgressDialog("");
        initVideoView();
        initRatingPopwindow();
        initKeyBordListener();
        initCourseType();

        initData();
    }


    /**
     * Builds the five-bar rating popup once. Its commit button sends every bar's value through
     * addStudentStartFromNet, and the popup is only dismissed inside that request's success
     * branch. A failed request leaves it open for another try.
     */
    private void initRatingPopwindow() {
        mPopwindowRatingView = View.inflate(getActivity(), R.layout.layout_popwindow_course_detail_rating, null);
        RatingBar mRatingBar1 = (RatingBar) mPopwindowRatingView.findViewById(R.id.rb_1);
        RatingBar mRatingBar2 = (RatingBar) mPopwindowRatingView.findViewById(R.id.rb_2);
        RatingBar mRatingBar3 = (RatingBar) mPopwindowRatingView.findViewById(R.id.rb_3);
        RatingBar mRatingBar4 = (RatingBar) mPopwindowRatingView.findViewById(R.id.rb_4);
        RatingBar mRatingBar5 = (RatingBar) mPopwindowRatingView.findViewById(R.id.rb_5);

        View mTvCommit = mPopwindowRatingView.findViewById(R.id.tv_commit);

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bar's rating is doubled before the cast, so half stars are kept. For
                // example, 3.5 stars is sent as 7 and 5 stars as 10.
                int star1 = (int) (mRatingBar1.getRating() * 2);
                int star2 = (int) (mRatingBar2.getRating() * 2);
                int star3 = (int) (mRatingBar3.getRating() * 2);
                int star4 = (int) (mRatingBar4.getRating() * 2);
                int star5 = (int) (mRatingBar5.getRating() * 2);
                // Submission is blocked unless all five bars are non-zero. A bar left at zero
                // stars counts as unrated.
                if (star1 != 0 && star2 != 0 && star3 != 0 && star4 != 0 && star5 != 0) {
                    addStudentStartFromNet("" + star1, "" + star2, "" + star3,
                            "" + star4, "" + star5);
                } else {
                    showToast("请您评星后提交");
                }
            }
        });
        // The popup is built focusable and outside-touchable, so a tap outside dismisses it. The
        // dismiss listener restores the window alpha that the opener lowered to 0.6.
        mPopwindowRating = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(mPopwindowRatingView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Utils.setBackgroundAlpha(getActivity(), 1.0f);
                    }
                })
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
    }

    /**
     * With no courseId extra nothing changes and the layout's default strip visibility stays. With
     * no type extra the type stays 0, the three-tab strip.
     */
    private void initCourseType() {
        if (getActivity().getIntent().hasExtra("courseId")) {
            if (getActivity().getIntent().hasExtra("type")) {
                mCourseType = getActivity().getIntent().getIntExtra("type", 0);
            }
            if (mCourseType == 0) {
                mLltabContainer.setVisibility(View.VISIBLE);
                mLltagContainer.setVisibility(View.GONE);
            } else if (mCourseType == 1) {
                mLltabContainer.setVisibility(View.GONE);
                mLltagContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wires the controller, the battery display and the status-bar spacer. It also adds the
     * listeners that turn player events into watch-time reports and cache updates.
     */
    private void initVideoView() {
        mVideoView.setMediaController(mMediaController);
        // The receiver registered here holds the controller's battery view; onDestroyView
        // unregisters it.
        initBattery(mMediaController.getmBatteryView());
        showStatuesBar();

        // On completion, local learning is flagged. Only when a connection exists, the full
        // duration in seconds is reported as the location, together with the view's accumulated
        // watch time.
        mVideoView
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(final MediaPlayer mp) {
                        LogUtil.i("@@@@@@@@  onCompletion");
                        mIsLocalLearnCompleted  = true;
                        if(NetUtils.isConnected(getActivity())){
                            saveWatchTimes(mp.getDuration() / 1000,mVideoView.getmWatchTime());
                        }

                    }
                });
        // Full screen hides the status spacer, bottom bar and title, and resizes the video
        // container to the screen.
        mVideoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            @Override
            public void onScaleChange(boolean isFullscreen) {
                mIsFullScreen = isFullscreen;
                if (isFullscreen) {
                    hideStatuesBar();

                    LinearLayout.LayoutParams layoutParams =
                            (LinearLayout.LayoutParams) mVideoLayout.getLayoutParams();
                    // Below API 26 the container takes width from the screen width and height from
                    // the screen height. From API 26 the same two helper values are assigned the
                    // other way round.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        layoutParams.width = ScreenUtils.getScreenWidth(getActivity());
                        layoutParams.height = ScreenUtils.getScreenHeight(getActivity());
                    } else {
                        layoutParams.height = ScreenUtils.getScreenWidth(getActivity());
                        layoutParams.width = ScreenUtils.getScreenHeight(getActivity());
                    }
                    mVideoLayout.setLayoutParams(layoutParams);
                    mRlBottom.setVisibility(View.GONE);
                    mLlTitle.setVisibility(View.GONE);
                    // landscape
                } else {
                    showStatuesBar();
                    // Leaving full screen restores the full width and the fixed dimension height,
                    // and shows the bottom bar and title again.
                    ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = (int) getResources().getDimension(R.dimen.y405);
                    mVideoLayout.setLayoutParams(layoutParams);
                    mRlBottom.setVisibility(View.VISIBLE);
                    mLlTitle.setVisibility(View.VISIBLE);
                }
            }

            // Records progress since the last mark. For example, with mark 120 s and a pause at
            // 185 s, online it reports location 185, while offline with a finished download it
            // adds 65 s to the record's watch times. The mark then becomes 185. Offline without a
            // finished download, saveWatchTimes is still called.
            @Override
            public void onPause(MediaPlayer mediaPlayer) { // 视频暂停
                LogUtil.e("@@@@@@@@  onPause  mediaPlayer.getDuration()="+ mediaPlayer.getDuration());
                LogUtil.e("@@@@@@@@   mVideoView.getmWatchTime()="+mVideoView.getmWatchTime());

                mEndTime = mediaPlayer.getCurrentPosition() / 1000;
                // Any change of position counts, a backward seek included. A pause at exactly the
                // mark records nothing and leaves the mark alone.
                if (Math.abs(mEndTime - mBegainTime) > 0) {
                    if (NetUtils.isConnected(getActivity())) {
                        saveWatchTimes(mEndTime, mVideoView.getmWatchTime());
                    }else{//断网时已下载完成的课程只在本地累计看课时间
                        // Offline with a finished download, watch time is kept only in the local
                        // record; there is no network call.
                        DownloadInfo downloadInfo = DownloadManager.getInstance().searchDownloadInfo(mCourseId);
                        if(downloadInfo!=null&&downloadInfo.getState()== DownloadState.FINISHED){
                            // Math.max stops a backward seek from subtracting time. With mark 200
                            // and a pause at 150, zero seconds are added.
                            int learnTime = downloadInfo.getWatchTimes() + Math.max(0, mEndTime - mBegainTime);
                            downloadInfo.setWatchTimes(learnTime);
                            try {
                                DownloadManager.getInstance().updateDownloadInfo(downloadInfo);
                            } catch (DbException e) {
                                LogUtil.e("更新数据库数据异常");
                            }
                        }else{
                            saveWatchTimes(mEndTime, mVideoView.getmWatchTime());
                        }
                    }
                    // The mark moves to the paused position whichever branch ran, so the next
                    // pause measures only the new stretch.
                    mBegainTime = mEndTime;
                }
            }

            // Each start caches the course as the recent-watch entry, with type 0, for as long as
            // mIsCommitRecentCourseInfo is false. Detail data must already be loaded, because
            // getData is read before the course null check.
            @Override
            public void onStart(MediaPlayer mediaPlayer) { // 视频开始播放或者重新开始播放
                LogUtil.e("@@@@@@@@@  onStart");
                if (!mIsCommitRecentCourseInfo) {
                    if (mCourseDetailParseBeanNew.getData().getCourse() != null) {
                        RecentWatchHistoryParseBean parseBean = new RecentWatchHistoryParseBean();
                        parseBean.setType(0);
                        parseBean.setCourseBean(mCourseDetailParseBeanNew.getData().getCourse());
                        //缓存
                        UserCountCacheUtil.cachedUserRecentWatchBean(getActivity(), JsonUtils.toJson(parseBean));
                    } else {
                        LogUtil.e("没有获取到cours信息以供保存");
                    }

                }
            }

            @Override
            public void onBufferingStart(MediaPlayer mediaPlayer) {// 视频准备中
                LogUtil.e("@@@@@@@@  onBufferingStart");

            }

            @Override
            public void onBufferingEnd(MediaPlayer mediaPlayer) {// 视频准备完成
                LogUtil.e("@@@@@@@@  onBufferingEnd");
            }
        });

        // Recovers from a player error. It saves the current position, resets the player, reloads
        // the same path, seeks back to that position and starts again.
        mVideoView.setmCompatibilityProblemListener(new UniversalVideoView.CompatibilityProblemListener() {
            @Override
            public void onError(MediaPlayer mp) {
                int position = mp.getCurrentPosition();
                mp.reset();
                mVideoView.setVideoPath(mVideoView.getmVideoViewPath());
                mVideoView.seekTo(position);
                mVideoView.start();
            }
        });
    }
    /**
     * Registers for the battery-changed broadcast, which Android delivers as sticky. The current
     * level is therefore passed on right after registration, not only on the next change.
     */
    public void initBattery(BatteryView mBatteryView){
        mBatteryReciver = new BatteryBroadcastReceiver(mBatteryView);
        IntentFilter intentFilter = new IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED);
        getActivity().registerReceiver(mBatteryReciver, intentFilter);
    }

    /**
     * Stores the display height and a quarter of it in pixels. For a 1920 px display, mKeyHeight
     * becomes 480.
     */
    private void initKeyBordListener() {
        mScreenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        mKeyHeight = mScreenHeight / 4;
    }

    /**
     * The course id from the intent keys every later request and record lookup.
     * initDownloadStatues then restores the download icon, and any unfinished transfer, for this
     * course.
     */
    private void initData() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            mCourseId = getActivity().getIntent().getStringExtra("courseId");
            initDownloadStatues();
        }
    }

    /**
     * May be null if the intent lacks the extra. Requests and download lookups use it as given.
     */
    private String mCourseId;

    /**
     * Online, the detail request fills the screen. Offline, the download record supplies the data
     * instead. If there is no record, the bean stays null and every guarded action toasts through
     * isNullOrSelect.
     */
    @Override
    protected void initOther() {
        super.initOther();
        ShareSDK.initSDK(getActivity());
        mDownloadManager = DownloadManager.getInstance();
        initRecyclerView();
        initCommentHeaderView();
        initListener();
        //判断网络是否可用
        if (NetUtils.isConnected(getActivity())) {
            getCourseDetailFromNet(false, false);
        } else {
            //离线模式 使用本地下载数据
            mIsOfflineMode = true;
            dismissProgressDialog();
            // The record's saved file path becomes the video source, so offline playback reads the
            // local file.
            DownloadInfo downloadInfo = DownloadManager.getInstance().searchDownloadInfo(mCourseId);
            if (downloadInfo != null) {
                mVideoUrl = downloadInfo.getFileSavePath();
                mVideoView.setVideoPath(mVideoUrl);
                // The download record stores the whole detail response as JSON, so offline mode
                // reuses the same bean type and binding code as online mode.
                mCourseDetailParseBeanNew = JsonUtils.fromJson(downloadInfo.getCourseData(),
                        CourseDetailParseBean.class);
                if (mCourseDetailParseBeanNew.getError_code().equals("0")) {
                    // The resume marks are seeded only while still 0, so a position already
                    // reached in this session is never overwritten.
                    if (mBegainTime == 0) {
                        mBegainTime = mCourseDetailParseBeanNew.getData().getCourseStudent().getLocation();
                        mEndTime = mCourseDetailParseBeanNew.getData().getCourseStudent().getLocation();
                    }
                    initViewData(false);
                }
            }
        }
    }

    /**
     * Its rating row opens the five-bar popup only when detail data exists, the user has a
     * course-student record and no star record exists yet. Otherwise it shows the matching toast.
     */
    private void initCommentHeaderView() {
        mCommentHeaderView = View.inflate(getActivity(), R.layout.layout_header_course_detail_comment,
                null);
        mRbCommentHeader = (RatingBar) mCommentHeaderView.findViewById(R.id.rb_comment_header);
        mTvCommentNumHeader = (TextView) mCommentHeaderView.findViewById(R.id.tv_comment_num);
        mCommentHeaderView.findViewById(R.id.ll_rating_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNullOrSelect returns true, and has already toasted, when detail data is
                // missing.
                if (!isNullOrSelect()) {
                    if (mCourseDetailParseBeanNew.getData().getCourseStudent() == null) {
                        showToast("请观看课程后评星!");
                    } else if (mCourseDetailParseBeanNew.getData().getStudentCourseStars() != null) {
                        showToast("您已经进行过评分!");
                    } else {
                        Utils.setBackgroundAlpha(getActivity(), 0.6f);
                        mPopwindowRating.showAtLocation(view, Gravity.CENTER, 0, 0);
                    }
                }
            }
        });


    }

    /**
     * Launches the exam after local attempt bookkeeping. An examType of "0" means no limit.
     * Otherwise exanTimes holds the attempts left, with -1 meaning none. Before launching the
     * count is lowered locally, so 3 becomes 2, while 1 becomes -1 and greys the button. A count
     * of 0 launches unchanged.
     */
    @OnClick(R.id.tv_exam)
    void onTvExamClick(View view) {
        if (mCourseDetailParseBeanNew.getData() == null) {
            showToast("获取数据为空！");
        } else {
            if (mCourseDetailParseBeanNew.getData().getHasExam()) {//有考试

                // The limit-free branch never touches the count and always launches.
                if ("0".equals(mCourseDetailParseBeanNew.getData().getExamType())) {//无限次数
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", mCourseId);
                    startActivityWithData(ExamNewActivity.class,bundle);

                } else { //有 数字剩余次数
                    if (-1 == mCourseDetailParseBeanNew.getData().getExanTimes()) {//已用完次数
                        showToast("考试次数已用尽！");
                    } else {
                        // The server is not asked again, so the local count and the button colour
                        // only reflect attempts started on this screen.
                        if (mCourseDetailParseBeanNew.getData().getExanTimes() > 0) {//大于0 本地减去一次
                            if (1 == mCourseDetailParseBeanNew.getData().getExanTimes()) {//等于1
                                //需要置灰
                                mCourseDetailParseBeanNew.getData().setExanTimes(-1);
                                mTvExam.setBackgroundColor(getResources().getColor(R.color.color_gray_8e8e93));
                            } else {
                                mCourseDetailParseBeanNew.getData().setExanTimes(mCourseDetailParseBeanNew.getData().getExanTimes() - 1);

                            }
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", mCourseId);
                        startActivityWithData(ExamNewActivity.class,bundle);
                    }
                }
            } else {
                showToast("暂无考试");
            }
        }
    }

    /**
     * Tab 0 needs no adapter; initRecyclerView only switches the strip so the details scroll view
     * shows.
     */
    @OnClick(R.id.ll_tab0)
    void onLlTab0Click(View v) {
        mCurrentPosition = 0;
        initRecyclerView();
    }

    /**
     * Comments always restart from page 0, so switching back to this tab reloads the first page
     * rather than keeping loaded pages.
     */
    @OnClick(R.id.ll_tab1)
    void onLlTab1Click(View v) {
        mCurrentPosition = 1;
        initRecyclerView();
        mCurrentPage = 0;
        getCourseCommentFromNet(mCurrentPage);
    }

    /**
     * The related-course list comes from the already loaded detail data, so no request is made. It
     * stays empty while the detail data is null.
     */
    @OnClick(R.id.ll_tab2)
    void onLlTab2Click(View v) {
        mCurrentPosition = 2;
        initRecyclerView();
        if (mCourseDetailParseBeanNew != null && mCourseDetailParseBeanNew.getData().getCourseList() != null) {
            mContentAdapter.setNewData(mCourseDetailParseBeanNew.getData().getCourseList());
        }
    }

    @OnClick(R.id.ll_tag0)
    void onLlTag0Click(View v) {
        mCurrentPosition = 0;
        initRecyclerView();
    }

    /**
     * The whole slide deck is wrapped in a one-element list because CoursePptAdapter draws the
     * deck as a single row. The last selected slide index is restored before the data is set.
     */
    @OnClick(R.id.ll_tag1)
    void onLlTag1Click(View v) {
        mCurrentPosition = 1;
        initRecyclerView();
        mCurrentPage = 0;
        //设置PPT数据
        List<List<PptBean>> dataList = new ArrayList<>();
        if (mCourseDetailParseBeanNew.getData().getPpt() != null && mCourseDetailParseBeanNew.getData().getPpt().size() != 0) {
            dataList.add(mCourseDetailParseBeanNew.getData().getPpt());
            CoursePptAdapter coursePptAdapter = (CoursePptAdapter) mContentAdapter;
            coursePptAdapter.setmCurrentPosition(mCurrentPptPosition);
            mContentAdapter.setNewData(dataList);
        }
    }

    /**
     * The catalog menus come from the detail data; each first-level menu becomes one outer row.
     */
    @OnClick(R.id.ll_tag2)
    void onLlTag2Click(View v) {
        mCurrentPosition = 2;
        initRecyclerView();
        if (mCourseDetailParseBeanNew.getData().getMenus() != null) {
            mContentAdapter.setNewData(mCourseDetailParseBeanNew.getData().getMenus());
        }
    }

    /**
     * Type-1 comments load exactly as onLlTab1Click does for type 0, starting at page 0.
     */
    @OnClick(R.id.ll_tag3)
    void onLlTag3Click(View v) {
        mCurrentPosition = 3;
        initRecyclerView();
        mCurrentPage = 0;
        getCourseCommentFromNet(mCurrentPage);
    }

    /**
     * Sends the opposite of the current like state: an add request when not liked, a delete
     * request when liked. The icon changes only after the reload that follows success.
     */
    @OnClick(R.id.iv_course_detail_zan)
    void onIvZanClick(View v) {
        if (mCourseDetailParseBeanNew != null) {
            operateCourseFromNet(!mCourseDetailParseBeanNew.getData().getLIKE(), "LIKE");//请求接口完成
        }
    }

    /**
     * Works like the like toggle, with target type "FAVORITE".
     */
    @OnClick(R.id.iv_course_detail_collection)
    void onIvCollectionClick(View v) {
        if (mCourseDetailParseBeanNew != null) {
            operateCourseFromNet(!mCourseDetailParseBeanNew.getData().getFAVORITE(), "FAVORITE");//请求接口完成
        }
    }

    /**
     * Validation, the request and the list reload after posting all happen in
     * addCourseCommentFromNet.
     */
    @OnClick(R.id.ll_publish_comment)
    void onLlPublishCommentClick(View v) {
        addCourseCommentFromNet();
    }

    /**
     * Rebuilds the list area for mCurrentPosition and mCourseType. Each call creates a fresh
     * layout manager, a fresh empty adapter and a fresh divider for the one shared recycler view.
     */
    private void initRecyclerView() {
        mFullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        mFullyLinearLayoutManager
                .setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(mFullyLinearLayoutManager);

        // Removing the headers frees mCommentHeaderView from the old adapter, since Android views
        // allow only one parent and this header is added again to the next comment adapter.
        if (mContentAdapter != null) {
            mContentAdapter.removeAllHeaderView();
            mRv.removeAllViews();
        }
        mDataList = new ArrayList<>();
        // Tab 0 builds no adapter. The previous adapter stays attached, but setTagChecked hides
        // the list in favour of the scroll view.
        if (mCurrentPosition == 0) {
            setTagChecked(0);
        } else {
            if (mCurrentPosition == 1) {
                setTagChecked(1);
                if (mCourseType == 0) {
                    mContentAdapter = new CourseCommentAdapter(mDataList);
                } else if (mCourseType == 1) {
                    mContentAdapter = new CoursePptAdapter(mDataList);
                }

            } else if (mCurrentPosition == 2) {
                setTagChecked(2);
                if (mCourseType == 0) {
                    mContentAdapter = new LocalCourseAdapter(mDataList);
                } else if (mCourseType == 1) {
                    mContentAdapter = new CourseCatalogAdapter(mDataList);

                }
            } else if (mCurrentPosition == 3) {
                setTagChecked(3);
                mContentAdapter = new CourseCommentAdapter(mDataList);
            }

            mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

            mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
            //设置分割线
            if (mDividerLine != null) {
                mRv.removeItemDecoration(mDividerLine);
            }
            mDividerLine = new DividerLine(1, false);
            mDividerLine.setSize(2);
            mDividerLine.setColor(0xfff3f3f3);

            mRv.addItemDecoration(mDividerLine);

            // Comment lists (type 0 tab 1, type 1 tab 3) get the rating header. Every list kind
            // gets its own empty-state text.
            if(mCourseType==0&&mCurrentPosition==1||mCourseType==1&&mCurrentPosition==3){//评论列表 带评分头部
                mContentAdapter.setEmptyView(true,ViewUtils.getEmptyView(inflater,mRv, R.mipmap.img_none_course,R.string.none_comment));
                mContentAdapter.addHeaderView(mCommentHeaderView);
            }else if(mCourseType==0&&mCurrentPosition==2){//课程列表
                mContentAdapter.setEmptyView(true,ViewUtils.getEmptyView(inflater,mRv, R.mipmap.img_none_course,R.string.none_course));

            }else if(mCourseType==1&&mCurrentPosition==1){//课件
                mContentAdapter.setEmptyView(true,ViewUtils.getEmptyView(inflater,mRv, R.mipmap.img_none_course,R.string.none_ppt));

            }else if(mCourseType==1&&mCurrentPosition==2){//实景课程目录
                mContentAdapter.setEmptyView(true,ViewUtils.getEmptyView(inflater,mRv, R.mipmap.img_none_course,R.string.none_category));
            }
            mRv.setAdapter(mContentAdapter);

            mContentAdapter.setOnRecyclerViewItemClickListener(this);
            mContentAdapter.setOnRecyclerViewItemChildClickListener(this);
            // Only comment lists page. The page size 16 matches the pageSize that
            // getCourseCommentFromNet sends.
            if(mCourseType==0&&mCurrentPosition==1||mCourseType==1&&mCurrentPosition==3){//评论分页加载
                mContentAdapter.openLoadMore(16, true);
                mContentAdapter.setOnLoadMoreListener(this);

            }


        }


    }

    /**
     * 初始化各个界面初始化数据 评论容器数据 需要再此方法之前初始化
     */
    private void initViewData(Boolean isApproveOrCollection) {
        // Binds the header only when the response succeeded. After a like or favourite toggle,
        // isApproveOrCollection is true and the view count is left as it is.
        if (mCourseDetailParseBeanNew != null && mCourseDetailParseBeanNew.getError_code().equals("0")) {
            CourseBean courseBean = mCourseDetailParseBeanNew.getData().getCourse();
            //加载题图
            ImageLoaderUtil.getInstance().loadImage(getActivity(), courseBean.getPicUrl(),
                    R.mipmap.img_none, R.mipmap.img_none, mIvCourseImg);
            if (mCourseDetailParseBeanNew.getData().getHasExam()) {
                mTvExam.setVisibility(View.VISIBLE);
                String time;
                // The label shows "无限" when examType is "0" or the count is 0, shows "0" with a
                // grey button when the count is -1, and shows the count otherwise.
                if ("0".equals(mCourseDetailParseBeanNew.getData().getExamType())) {
                    time = "无限";
                } else {
                    if (-1 == mCourseDetailParseBeanNew.getData().getExanTimes()) {
                        time = "0";
                        mTvExam.setBackgroundColor(getResources().getColor(R.color.color_gray_8e8e93));
                    } else if (mCourseDetailParseBeanNew.getData().getExanTimes() == 0) {
                        time = "无限";
                    } else {
                        time = mCourseDetailParseBeanNew.getData().getExanTimes() + "";
                    }
                }
                String text = "考试 (剩余" + time + "次)";
                SpannableString styledText = new SpannableString(text);
                // The span starts at index 3, so everything from the opening bracket onward takes
                // the white size-20 style.
                styledText.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_textsize_20_color_white), 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvExam.setText(styledText);
            } else {
                mTvExam.setVisibility(View.GONE);
            }

            // Detail reloads after a like or favourite keep the view count from the first load.
            if (!isApproveOrCollection) {
                mTvViewNum.setText("浏览数：" + courseBean.getStudyNumber() + "次");
            }
            mTvGrade.setText(Utils.getProgressByFloat(Float.valueOf(courseBean.getGrade())) + "分");
            if (mCourseDetailParseBeanNew.getData().getFAVORITE()) {
                mIvCourseDetailCollection.setImageResource(R.mipmap.img_course_detail_collectioned);
            } else {
                mIvCourseDetailCollection.setImageResource(R.mipmap.img_course_detail_collection);
            }
            if (mCourseDetailParseBeanNew.getData().getLIKE()) {
                mIvCourseDetailZan.setImageResource(R.mipmap.img_course_detail_zaned);
            } else {
                mIvCourseDetailZan.setImageResource(R.mipmap.img_course_detail_zan);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            mTvCourseTitle.setText(courseBean.getName());

            // The detail bar takes the truncated grade directly, while list rows multiply it by
            // 10. The scale of each bar comes from its own layout.
            mRbCourseDetail.setProgress(new Float(courseBean.getGrade()).intValue());
            if (mRbCommentHeader != null && mCourseDetailParseBeanNew.getData().getStudentCourseStars() != null) {
                mRbCommentHeader.setProgress((int) mCourseDetailParseBeanNew.getData()
                        .getStudentCourseStars().getOverallStar());
            }

            mTvCourseTitle.setText(courseBean.getName());
            mTvCourseDescription.setText(courseBean.getDescription());
            mTvTeacherDetail.setText(courseBean.getTeacher() != null ? courseBean.getTeacher()
                    .getDescription() : "暂无简介");
            // A teacher description that is empty or only spaces also falls back to the
            // placeholder text.
            if (TextUtils.isEmpty(mTvTeacherDetail.getText().toString().trim())) {
                mTvTeacherDetail.setText("暂无简介");
            }

        }
    }

    private void initListener() {
        mSrl.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pauses playback when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    /**
     * 下载
     */
    void onLlDownloadClick(View v) {
        // Toggles an existing download: a waiting or started transfer stops, and a stopped or
        // failed one resumes. A finished record matches no case. A new download starts at once on
        // Wi-Fi and asks for confirmation on any other network.
        if (!SDCardUtils.isSDCardEnable()) {
            showToast("Sd 卡不可用 无法下载");
            return;
        }
        if (isNullOrSelect()) {
            return;
        }

        // Checks for a download record before searchDownloadInfo is called, so the record exists
        // when its state is read.
        mIsDownloadExit = mDownloadManager.isExit(mCourseId);

        if (mIsDownloadExit) {

            // After the state changes, initDownloadStatues posts a message that refreshes the icon
            // through the handler.
            DownloadInfo downloadInfo = mDownloadManager.searchDownloadInfo(mCourseId);

            LogUtil.i("downloadInfo  statues" + downloadInfo.getState().toString());
            //按当前下载状态切换暂停或继续
            switch (downloadInfo.getState()) {
                case WAITING:
                    mDownloadManager.stopDownload(downloadInfo);
                    break;
                case STARTED:
                    //直接停止
                    mDownloadManager.stopDownload(downloadInfo);
                    break;
                case STOPPED:
                    mDownloadManager.resumeDownload(downloadInfo);
                    break;
                case ERROR:
                    mDownloadManager.resumeDownload(downloadInfo);
                    break;

            }
            initDownloadStatues();

        } else {
            // NetUtils reports the network as a display string, and only an exact match with
            // "Wi-Fi" skips the confirmation.
            if (NetUtils.getCurrentNetworkType(getActivity()).equals("Wi-Fi")) {
                valiadateDataAndStartDownload();
            } else {
                showDialog("检测到当前使用 " + NetUtils.getCurrentNetworkType(getActivity()) + " 网络 是否开始下载 ?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        valiadateDataAndStartDownload();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }

        }
    }

    /**
     * Unlike the toggle variant, this one only toasts when a record exists. A course without a
     * video URL is refused before the record check.
     */
    @OnClick(R.id.iv_course_detail_download)
    void onIvCourseDetailDownloadClick(View v) {
        if (!SDCardUtils.isSDCardEnable()) {
            showToast("Sd 卡不可用 无法下载");
            return;
        }
        if (isNullOrSelect()) {
            return;
        }
        // The empty-URL check runs only when the course itself is present; isNullOrSelect above
        // has already returned for missing data.
        if (mCourseDetailParseBeanNew != null && mCourseDetailParseBeanNew.getData() != null && mCourseDetailParseBeanNew.getData().getCourse() != null && TextUtils.isEmpty(mCourseDetailParseBeanNew.getData().getCourse().getVideoUrl())) {
            showToast("无可用的下载资源");
            return;
        }
        Boolean exit = DownloadManager.getInstance().isExit(mCourseId);
        if (exit) {

            showToast("已经下载过该课程！");
        } else {
            if (NetUtils.getCurrentNetworkType(getActivity()).equals("Wi-Fi")) {
                valiadateDataAndStartDownload();
            } else {
                showDialog("检测到当前使用 " + NetUtils.getCurrentNetworkType(getActivity()) + " 网络 是否开始下载 ?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        valiadateDataAndStartDownload();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }

        }
    }


    /**
     * When a record exists, the handler binds the icon and resumes an unfinished transfer. With no
     * record nothing happens and the icon keeps its layout image.
     */
    private void initDownloadStatues() {
        mIsDownloadExit = DownloadManager.getInstance().isExit(mCourseId);
        if (mIsDownloadExit) {
            mDownloadHandler.sendEmptyMessage(0);
        }

    }

    /**
     * Queues a download whose record carries the whole detail bean as JSON, which offline mode
     * later parses back. Nothing happens while detail data is null.
     */
    private void valiadateDataAndStartDownload() {
        if (mCourseDetailParseBeanNew != null) {
            CourseDetailParseBean.DataBean data = mCourseDetailParseBeanNew.getData();
            CourseBean courseBase = data.getCourse();
            CourseDetailParseBean mCourseDataBean = mCourseDetailParseBeanNew;
            String mCourseDataStr = JsonUtils.toJson(mCourseDataBean);

            try {
                DownloadManager.getInstance().startDownloadNew(courseBase.getPeriod() + "", mCourseDataStr, courseBase.getVideoUrl().replaceFirst("http://", "https://"), courseBase.getDuration() + "", courseBase.getStudyNumber() + "", courseBase.getName(), courseBase.getTeacher() != null ? courseBase.getTeacher().getName() : "", courseBase.getCourseForm(), courseBase.getPicUrl(), courseBase.getId(), Configuration.DEFAULT_FILE_DIR + StringUtil.getVideoNameFromUrlNew(courseBase.getCourseNo(), courseBase.getVideoUrl()), true, true, null);
                showProgressDialog("");
                // The progress dialog stays up until the handler fires 800 ms later, dismisses it
                // and binds the icon to the new record.
                mDownloadHandler.sendEmptyMessageDelayed(0,800);
                showToast("加入下载队列成功！");

            } catch (DbException e) {
                dismissProgressDialog();
                showToast("加入下载队列失败！");
                LogUtil.e(" DownloadManager  " + e.toString());
            }


        }
    }

    /**
     * Asks before playing on a mobile network. With Wi-Fi, or when the network string is "无",
     * playback goes ahead directly. Both comparisons ignore case.
     */
    @OnClick(R.id.iv_play)
    void onIvPlayClick(View view) {
        if (!isNullOrSelect()) {
            // Each call queries NetUtils afresh, so the dialog text shows the network type current
            // at that moment.
            if (!NetUtils.getCurrentNetworkType(getActivity()).equalsIgnoreCase("Wi-Fi")
                    &&!NetUtils.getCurrentNetworkType(getActivity()).equalsIgnoreCase("无")) {
                showDialog("检测到当前使用 " + NetUtils.getCurrentNetworkType(getActivity()) + " 网络 是否继续播放 ?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                doValidateIsSelectCourseAndPlayFromNet();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
            } else {
                doValidateIsSelectCourseAndPlayFromNet();
            }
        }
    }

    @OnClick(R.id.ll_back)
    void onLlBackClick(View v) {
        getActivity().finish();
    }

    @OnClick(R.id.ll_share)
    void onLlShareClick(View v) {
        showShare();
    }

    private void showCommentContainer() {
        toggleSoftInput();
    }

    /**
     * Only comment lists reload from page 0. For the other lists the spinner simply stops.
     */
    @Override
    public void onRefresh() {
        mCurrentPage = 0;
        if (mContentAdapter instanceof CourseCommentAdapter) {
            getCourseCommentFromNet(mCurrentPage);
        } else {
            mSrl.setRefreshing(false);
        }
    }

    /**
     * mCurrentPage already points at the next page, because every successful comment response
     * raises it.
     */
    @Override
    public void onLoadMoreRequested() {
        LogUtil.e("onloadmore");
        if (mContentAdapter instanceof CourseCommentAdapter) {
            getCourseCommentFromNet(mCurrentPage);
        }
    }

    /**
     * Handles the ll_evaluate view with the single-value rating dialog. For example, a stored 0.7
     * opens the dialog at 3.5 stars. On confirm, anything under one star is rejected; otherwise
     * the fraction is sent as text, such as "0.7".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_evaluate:
                LogUtil.e("*******  点击了评论总的评价布局");
                if (!isNullOrSelect()) {
                    // A player position of 0 together with no resume mark is treated as never
                    // watched, even before the course-student record is checked.
                    if (mVideoView != null && mVideoView.getCurrentPosition() == 0 && mBegainTime == 0) {
                        showToast("请观看课程后评星!");
                    } else {
                        if (mCourseDetailParseBeanNew.getData().getCourseStudent() == null) {
                            showToast("请观看课程后评星!");
                        } else {
                            if (mCourseDetailParseBeanNew.getData().getStudentCourseStars() != null) {
                                showToast("您已经进行过评分!");
                            } else {
                                // The fraction is multiplied by 5, turned into a string and parsed
                                // again to reach the Float the dialog expects.
                                showEvaluateDialog(Float.parseFloat(mRatingBarNum * 5 + ""), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (mRatingBarNum * 5 < 1) {
                                            showToast("无效的评分,请重新评分");
                                        } else {
                                            doCourseEvaluate(mRatingBarNum + "");
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a dialog with a large bar and a label. The positive button runs the caller's
     * listener, which reads mRatingBarNum, not the bar.
     */
    private void showEvaluateDialog(Float rating, DialogInterface.OnClickListener confirmClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        //设置对话框布局文件
        View mDialogContentView = inflater.inflate(R.layout.layout_customer_dialog_evaluate, null);

        // 2.得到评分文本及评分栏的实例
        TextView mTvEvaluate = (TextView) mDialogContentView.findViewById(R.id.tv_evaluate);
        RatingBar mRbInDialog = (RatingBar) mDialogContentView.findViewById(R.id.rb_big);


        // 3.设置默认值
        mRbInDialog.setRating(rating);
        String evaluateStr = StringUtil.getRatingString(rating);
        mTvEvaluate.setText(evaluateStr);

        // The listener returns false so the bar still handles the touch itself. On each event it
        // stores rating / 5, so 4 stars becomes 0.8, and refreshes the label.
        mRbInDialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float rating = mRbInDialog.getRating();
                mRatingBarNum = Double.parseDouble("" + rating / 5);
                String evaluateStr = StringUtil.getRatingString(rating);
                mTvEvaluate.setText(evaluateStr);
                return false;
            }
        });
        // 4.为Dailog设置自定义布局,最后不要忘记调create函数
        builder.setView(mDialogContentView);
        builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.confirm, confirmClickListener);
        builder.create().show();

    }

    private Boolean isLearnedCompleted() {
        Boolean isLearned = false;
        return isLearned;
    }

    private void resetComment() {
        if (getActivity() != null) {
            dismissKeyboard();
        }
    }

    private void initCheckStatues(com.dravirex.zhongqing.bean.parsebean.CourseDetailParseBean.DataBean dataBean) {
    }

    //当前页面销毁时移除消息、注销广播接收器并取消请求
    @Override
    public void onDestroyView() {
        // Every cleanup step needs the activity, so all are skipped once it is gone. OkHttp
        // requests tagged with this fragment are cancelled; the untagged watch-time report in
        // saveWatchTimes is not.
        if (getActivity() != null) {
            if(mDownloadHandler!=null){
                mDownloadHandler.removeCallbacksAndMessages(null);
            }
            if(mBatteryReciver!=null){
                getActivity().unregisterReceiver(mBatteryReciver);
            }
            OkHttpUtils.getInstance().cancelTag(this);
        }
        super.onDestroyView();
    }


    //生成考卷
    private void buildCourseExam() {
        // Asks the server to build a paper for this student and course. Error code "2" shows the
        // server message in a dialog, and any other code opens the exam screen.
        showProgressDialog("");
        OkHttpUtils.get()
                .url(Api.GET_EXAM_BUILD_EXAM)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("courseId", mCourseId)
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }
                        // Runs even after the fragment is detached, since only the dialog
                        // dismissal is guarded.
                        if (response.getError_code().equals("2")) {
                            showDialog(response.getMsg(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }, null);
                        } else {
                            startExamActivity();
                        }
                    }


                });
    }

    /**
     * type 2 is passed to ExamNewActivity along with the course id.
     */
    private void startExamActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("courseId", mCourseId);
        startActivityWithData(ExamNewActivity.class,bundle);
    }

    //评价
    private void doCourseEvaluate(String rating) {
        // Sends the single star value, shows the server message whatever the error code, and
        // ignores failures silently.
        OkHttpUtils.get()
                .url(Api.GET_COURSE_COURSESTAR)
                .addParams("courseId", mCourseId)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("star", rating + "")
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        if (response.getError_code().equals("0")) {
                            if (getActivity() != null) {
                            }

                        }
                        showToast(response.getMsg());
                    }
                });
    }

    //获取课程数据
    private void getCourseDetailFromNet(final boolean isRefreshDataOnly, final boolean isApproveOrCollection) {
        // isApproveOrCollection is true only for reloads after a like or favourite. Those refresh
        // the header without resetting the view count, the resume marks or the video path. The
        // class and department ids come from the cached user.
        showProgressDialog("");

        OkHttpUtils.get()
                .url(Api.DRAVIREX_COURSE_COURSE_DETAIL)
                .addParams("clazzId", UserCountCacheUtil.getCachedClazzId(getActivity()) + "")
                .addParams(Constant.ID, mCourseId)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("departmentId", UserCountCacheUtil.getCachedPlatformId(getActivity()) + "")
                .tag(this)
                .build()
                .execute(new GenericsCallback<CourseDetailParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }

                        // A failure also stops the refresh spinner, whichever list is showing.
                        mSrl.setRefreshing(false);
                    }


                    @Override
                    public void onResponse(CourseDetailParseBean response) {
                        if (getActivity() != null) {
                            // The response is stored only when error_code is "0", so a failed
                            // response keeps the previous detail data.
                            if (response.getError_code().equals("0")) {
                                mCourseDetailParseBeanNew = response;
                                //首次观看进行通知
                                doFirstWatchValidate();
                                // On success the screen binds the new data and may set the video
                                // path; see initCourseDetailData.
                                initCourseDetailData(mIsOfflineMode, isApproveOrCollection);
                            } else {
                                showToast(response.getMsg());
                            }
                            dismissProgressDialog();

                        }

                    }

                });

    }

    /**
     * Shows the notice only when there is no course-student record or its learned hours are 0. The
     * flag is cleared either way, so later reloads stay silent.
     */
    private void doFirstWatchValidate() {
        if (mIsFirstWatch) {
            if (mCourseDetailParseBeanNew.getData().getCourseStudent() == null || mCourseDetailParseBeanNew.getData().getCourseStudent().getLearnedHour() == 0) {
                showToast(getResources().getString(R.string.course_center_notice), Toast.LENGTH_LONG);
            }
            mIsFirstWatch = false;
        }
    }

    /**
     * Binds the header and, except on like or favourite reloads, sets the resume marks and the
     * video source. This keeps a video that is already playing from being reset.
     */
    private void initCourseDetailData(Boolean isOfflineMode, Boolean isApproveOrCollection) {

        //设置界面数据
        initViewData(isApproveOrCollection);
        if (!isApproveOrCollection) {//再来一次也不需要重初始化播放地址
            // Marks are seeded only while still 0. For example, a saved location of 300 sets both
            // marks to 300, so pressing play seeks to 300 000 ms.
            if (mCourseDetailParseBeanNew.getData().getCourseStudent() != null && mBegainTime == 0) {
                mBegainTime = mCourseDetailParseBeanNew.getData().getCourseStudent().getLocation();
                mEndTime = mCourseDetailParseBeanNew.getData().getCourseStudent().getLocation();
            }
            if (mCourseDetailParseBeanNew.getData().getCourse() != null) {
                mMediaController.setTitle(mCourseDetailParseBeanNew.getData().getCourse().getName());
                mVideoUrl = mCourseDetailParseBeanNew.getData().getCourse().getVideoUrl();
                if (!TextUtils.isEmpty(mVideoUrl)) {
                    mVideoView.setVideoPath(mVideoUrl);
                }
            }
        }
    }

    /**
     * 获取评论数据
     */
    private void getCourseCommentFromNet(final int pageNum) {
        // Requests one page of 16 comments. Page 0 replaces the list and later pages are appended.
        // An empty later page ends load-more and adds a no-more footer. For example, full pages 0
        // and 1 followed by an empty page 2 leave 32 rows and the footer.
        OkHttpUtils.get()
                .url(Api.DRAVIREX_COMMENTRECORD_GETCOURSE_COMMENT_RECORD)
                .addParams("courseId", mCourseId)
                .addParams("pageNumber", pageNum + "")
                .addParams("pageSize", "16")
                .tag(this)
                .build()
                .execute(new GenericsCallback<CourseDetailCommentParseListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        mSrl.setRefreshing(false);
                        if (getActivity() != null) {
                            dismissProgressDialog();
                        }

                    }

                    @Override
                    public void onResponse(CourseDetailCommentParseListBean response) {

                        if (!response.getError_code().equals("0")) {
                            if (getActivity() != null) {
                                showToast(response.getMsg());
                                dismissProgressDialog();
                                mSrl.setRefreshing(false);

                            }
                        } else {
                            // The total count from each response refreshes the header text, page 0
                            // or not.
                            if (mTvCommentNumHeader != null) {
                                mTvCommentNumHeader.setText("共" + response.getData().getCount() + "条");
                            }

                            // A page-0 response replaces the adapter data, which covers refresh,
                            // tab switches and reloads after posting.
                            if (pageNum == 0) {
                                mContentAdapter.setNewData(response.getData().getFinalList());
                            } else {
                                if(response.getData().getFinalList()!=null&&response.getData().getFinalList().size()!=0){//有数据集合
                                    mContentAdapter.notifyDataChangedAfterLoadMore(response.getData().getFinalList(), true);
                                }else{
                                    mContentAdapter.notifyDataChangedAfterLoadMore(false);
                                    mContentAdapter.addFooterView(ViewUtils.getNoMoreDataView(inflater,mRv));
                                }
                            }
                            // The counter goes up even after an empty page, so a further load-more
                            // would ask for the page after it.
                            mCurrentPage++;
                            mSrl.setRefreshing(false);
                        }


                    }
                });
    }

    /**
     * 发表评论
     */
    public void addCourseCommentFromNet() {
        // Blank or whitespace-only input is rejected before any request. On success the input is
        // cleared and comments reload from page 0, so the new comment and the updated count
        // appear.
        if (TextUtils.isEmpty(mEtComment.getText().toString().trim())) {
            showToast("请您输入评论内容");
        } else {
            showProgressDialog("");

            OkHttpUtils.get()
                    .url(Api.DRAVIREX_COMMENTRECORD_ADDCOMMENTRECORD)
                    .addParams("comment", mEtComment.getText().toString().trim())
                    .addParams("desId", mCourseId)
                    .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(BaseBean response) {
                            showToast(response.getMsg());
                            if (getActivity() != null) {
                                if ("0".equals(response.getError_code())) {
                                    if (mEtComment != null) {
                                        mEtComment.setText("");
                                    }
                                    // Restarting at page 0 replaces all loaded pages instead of
                                    // appending to them.
                                    mCurrentPage = 0;
                                    getCourseCommentFromNet(mCurrentPage);
                                }
                                dismissProgressDialog();
                            }
                        }
                    });
        }
    }

    /**
     * 观看统计接口
     * watchIdScorm=观看id&
     * sessionTime=观看时长&
     * scoLocation=播放位置
     */
    public void saveWatchTimes(int learnedLocation,int learnedTimes) {
        //判断当前是否选择了课程
        if (mCourseDetailParseBeanNew.getData().getCourseStudent() == null) {
            // Without a course-student record nothing is saved locally or sent. This method reads
            // the detail data before the null check below, so that data must already be loaded.
            LogUtil.e(" 未选课不能进行听课计时  ");

        } else {
            //本地更新播放位置
            DownloadInfo downloadInfo = DownloadManager.getInstance().searchDownloadInfo(mCourseId);
            // If this course has a download record, the new location is written into its stored
            // detail JSON, so later offline playback resumes there. For example, location 185 is
            // saved as the course-student location 185.
            if (downloadInfo != null) {
                if(mCourseDetailParseBeanNew ==null){
                    mCourseDetailParseBeanNew = JsonUtils.fromJson(downloadInfo.getCourseData(), CourseDetailParseBean.class);
                }
                mCourseDetailParseBeanNew.getData().getCourseStudent().setLocation(learnedLocation);
                downloadInfo.setCourseData(JsonUtils.toJson(mCourseDetailParseBeanNew));
                try {
                    DownloadManager.getInstance().updateDownloadInfo(downloadInfo);
                } catch (DbException e1) {
                    LogUtil.e("更新数据库数据异常");

                }
            }
            // watchIdScorm is the course-student id, sessionTime is the accumulated watch seconds
            // formatted by sec2Str, and scoLocation is the raw position in seconds.
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_AJAXSCORMPLAY)
                    .addParams("watchIdScorm", mCourseDetailParseBeanNew.getData().getCourseStudent().getId() + "")
                    .addParams("sessionTime", StringUtil.sec2Str(learnedTimes) + "")
                    .addParams("scoLocation", learnedLocation+"")
                    .build()
                    .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.e(" 听课计时接口失败 " + e.toString());
                        }

                        @Override
                        public void onResponse(BaseBean response) {
                            LogUtil.e("  听课计时接口 成功 msg =" + response.getMsg());
                            // Resets the end mark to the begin mark. The next onPause reads a
                            // fresh end position from the player in any case.
                            mEndTime = mBegainTime;
                        }
                    });

        }

    }

    /**
     * 收藏或赞
     *
     * @param isApprove
     * @param type      点赞 或收藏
     */
    private void operateCourseFromNet(Boolean isApprove, String type) {
        // isApprove picks the add or the delete endpoint, and type ("LIKE" or "FAVORITE") is sent
        // as targetType. Both share one callback. On success it calls sendClickMsg and reloads the
        // detail with isApproveOrCollection true, so the icons follow the server state.
        showProgressDialog("");

        GenericsCallback<BaseBean> listener = new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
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
                    getCourseDetailFromNet(false, true);

                }
            }
        };
        // true adds the record and false removes it; the callers pass the negation of the current
        // flag.
        if (isApprove) {
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_COURSE_ADDOPTIONRECORD)
                    .addParams("courseId", mCourseId)
                    .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                    .addParams("targetType", type + "")
                    .tag(this)
                    .build()
                    .execute(listener);
        } else {
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_COURSE_DELETEOPTIONRECORD)
                    .addParams("courseId", mCourseId)
                    .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                    .addParams("targetType", type + "")
                    .tag(this)
                    .build()
                    .execute(listener);
        }
    }

    /**
     * 验证是否选课并进行播放
     */
    private void doValidateIsSelectCourseAndPlayFromNet() {
        //验证是否选课
        if (mCourseDetailParseBeanNew.getData().getCourseStudent() != null) {
            // The user is already enrolled: the cover is hidden and playback starts, seeking first
            // when a resume mark exists. For example, a mark of 300 s seeks to 300 000 ms, and a
            // mark of 0 plays from the start.
            mIvPlay.setVisibility(View.GONE);
            mIvCourseImg.setVisibility(View.GONE);
            if (mBegainTime != 0) {
                mVideoView.seekTo(mBegainTime * 1000);
            }
            mVideoView.start();
        } else {
            //直接选课然后进行播放
            showProgressDialog("");
            // The user is not enrolled, so enrolment comes first. The returned course-student
            // record is stored into the detail bean, so saveWatchTimes and the rating checks see
            // it. Playback then starts exactly as in the enrolled branch.
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_STUDENT_ADDTOCOURSESTUDENT)
                    .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                    .addParams("courseId", mCourseId)
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<SelectCourseResultParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            dismissProgressDialog();
                            LogUtil.e(e.toString());
                        }

                        @Override
                        public void onResponse(SelectCourseResultParseBean selectCourseResultParseBean) {
                            dismissProgressDialog();
                            if ("0".equals(selectCourseResultParseBean.getError_code())) {
                                // Writing into the shared bean avoids reloading the detail; later
                                // checks for a course-student record pass from now on.
                                mCourseDetailParseBeanNew.getData().setCourseStudent(selectCourseResultParseBean.getCourseStudent());
                                //选课成功播放
                                mIvPlay.setVisibility(View.GONE);
                                mIvCourseImg.setVisibility(View.GONE);
                                if (mBegainTime != 0) {
                                    mVideoView.seekTo(mBegainTime * 1000);
                                }
                                mVideoView.start();
                            } else {
                                showToast(selectCourseResultParseBean.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * 评分
     */
    public void addStudentStartFromNet(String cotentStar, String viewpointStar, String pertinenceStar,
                                       String teachingStar, String productStar) {


        // Sends the five doubled bar values. On success it closes the popup, sets the header bar
        // to the overall star, and copies the returned course grade into the bean, the detail bar
        // and the grade text.
        OkHttpUtils.get()
                .url(Api.DRAVIREX_COURSE_ADDSTUDENTCOURSESTARS)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("courseId", mCourseId)
                .addParams("cotentStar", cotentStar)
                .addParams("viewpointStar", viewpointStar)
                .addParams("pertinenceStar", pertinenceStar)
                .addParams("teachingStar", teachingStar)
                .addParams("productStar", productStar)
                .tag(this)
                .build()
                .execute(new GenericsCallback<CourseStarParseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e("addStudentStartFromNet  = " + e.toString());

                    }

                    @Override
                    public void onResponse(CourseStarParseBean courseStarParseBean) {
                        showToast(courseStarParseBean.getMsg());
                        if ("0".equals(courseStarParseBean.getError_code())) {
                            if (mPopwindowRating != null) {
                                mPopwindowRating.dissmiss();
                            }
                            if (mRbCommentHeader != null) {
                                // The overall star is cast to int before it becomes the bar's
                                // progress, so any fraction is dropped.
                                mRbCommentHeader.setProgress((int) courseStarParseBean.getData().getStudentCourseStars().getOverallStar());

                            }
                            if (mCourseDetailParseBeanNew.getData() != null
                                    && mCourseDetailParseBeanNew.getData().getCourse() != null) {
                                // Keeping the bean's grade in step means a later initViewData
                                // shows the new grade without another request.
                                mCourseDetailParseBeanNew.getData().getCourse().setGrade(courseStarParseBean.getData().getStudentCourseStars().getCourse().getGrade());

                                if (mRbCourseDetail != null) {
                                    mRbCourseDetail.setProgress((int) courseStarParseBean.getData().getStudentCourseStars().getCourse().getGrade());
                                    mTvGrade.setText(courseStarParseBean.getData().getStudentCourseStars().getCourse().getGrade() + "分");

                                }
                            }
                        }

                    }
                });
    }


    /**
     * Only related-course rows respond, opening the tapped course in a new detail screen.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (mContentAdapter instanceof LocalCourseAdapter) {
            startCourseDetailActivityNew((CourseBean) mContentAdapter.getItem(position));
        }

    }

    /**
     * A catalog outer title seeks to that menu's start position. A tap on the big slide image
     * seeks to the currently selected slide's position. Both convert the pos text to seconds with
     * str2Sec.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_outer_title:
                //跳转播放并选中列表
                LogUtil.i("********    tv_outer_title" + position);
                if (!isNullOrSelect()) {
                    // For outer titles the adapter item is a first-level menu; only
                    // CourseCatalogAdapter wires this child id.
                    FirstLevelMenusBean firstLevelMenusBean = (FirstLevelMenusBean) baseQuickAdapter.getItem(position);
                    seekToPosition(StringUtil.str2Sec(firstLevelMenusBean.getPos()));
                }
                break;
            case R.id.iv_big_img:
                LogUtil.i("********    iv_big_img" + position);

                // The slide adapter holds the whole deck as item 0, and its own selection index
                // picks the slide.
                if (!isNullOrSelect() && mContentAdapter instanceof CoursePptAdapter) {
                    CoursePptAdapter coursePptAdapter = (CoursePptAdapter) mContentAdapter;
                    //拿到集合
                    List<PptBean> pptListBeans = (List<PptBean>) coursePptAdapter.getItem(0);
                    seekToPosition(StringUtil.str2Sec(pptListBeans.get(coursePptAdapter.getmCurrentPosition()).getPos()));
                }
                break;

        }

    }

    /**
     * Offline mode skips the network prompt. Online, any network other than an exact "Wi-Fi" asks
     * first. The position is in seconds.
     */
    private void seekToPosition(final int position) {
        if (mIsOfflineMode) {
            doValidateIsSelectCourseAndSeekFromNet(position);
        } else {//判断网络连接
            if (!NetUtils.getCurrentNetworkType(getActivity()).equals("Wi-Fi")) {
                showDialog("检测到当前使用 " + NetUtils.getCurrentNetworkType(getActivity()) + " 网络 是否继续播放 ?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doValidateIsSelectCourseAndSeekFromNet(position);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            } else {
                doValidateIsSelectCourseAndSeekFromNet(position);
            }
        }
    }

    private void doValidateIsSelectCourseAndSeekFromNet(final int position) {
        // Enrolled users seek at once. Otherwise enrolment is requested first and the seek happens
        // only on success; a failed enrolment does nothing visible.
        if (mCourseDetailParseBeanNew.getData().getCourseStudent() != null) {
            checkVideoStatuesAndPlay(position);
        } else {
            //直接选课然后进行播放
            showProgressDialog("");
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_STUDENT_ADDTOCOURSESTUDENT)
                    .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                    .addParams("courseId", mCourseId)
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<SelectCourseResultParseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e) {
                            dismissProgressDialog();
                            LogUtil.e(e.toString());
                        }

                        @Override
                        public void onResponse(SelectCourseResultParseBean selectCourseResultParseBean) {
                            dismissProgressDialog();
                            // The new course-student record goes into the shared bean before
                            // seeking, as in the play path.
                            if ("0".equals(selectCourseResultParseBean.getError_code())) {
                                mCourseDetailParseBeanNew.getData().setCourseStudent(selectCourseResultParseBean.getCourseStudent());
                                //选课成功播放
                                checkVideoStatuesAndPlay(position);
                            }
                        }
                    });
        }
    }

    /**
     * While playing it only seeks. Otherwise it also moves the resume mark, starts playback and
     * hides the cover, so the next pause measures from the new position.
     */
    private void checkVideoStatuesAndPlay(int position) {
        if (mVideoView.isPlaying()) {
            mVideoView.seekTo(position * 1000);

        } else {
            mBegainTime = position;
            mVideoView.seekTo(position * 1000);
            mVideoView.start();
            mIvPlay.setVisibility(View.GONE);
            mIvCourseImg.setVisibility(View.GONE);

        }
        // Keeps the furthest jump. For example, after a jump to 400 s, a jump to 600 s sets 600,
        // and a later jump back to 100 s leaves 600.
        if (position > mLearnedHour) {
            mLearnedHour = position;
        }

    }

    /**
     * 绑定下载状态 包括下载状态和控件
     */

    public void attachDownloadStatues() {
        // Callers call this only after confirming that a record exists, because its state is read
        // without a null check. States whose value is below FINISHED restart the transfer with the
        // stored parameters and the view holder as callback, so the icon follows progress.
        DownloadInfo downloadInfo = DownloadManager.getInstance().searchDownloadInfo(mCourseId);
        if (mDownloadViewHolder == null) {
            mDownloadViewHolder = new CourseDetailDownloadViewHolder(view, downloadInfo);
        }
        mDownloadViewHolder.refresh();
        // The comparison relies on the order of DownloadState values, with FINISHED placed after
        // every in-progress state.
        if (downloadInfo.getState().value() < DownloadState.FINISHED.value()) {//未下载完成需要继续下载
            try {
                mDownloadManager.startDownload(downloadInfo.getCourseData(), downloadInfo.getUrl(), downloadInfo.getLearningHour(), downloadInfo.getLearningNum(),
                        downloadInfo.getTitle(), downloadInfo.getTeacherName(), downloadInfo.getType(), downloadInfo.getImgUrl(), downloadInfo.getCourseId(),
                        downloadInfo.getFileSavePath(), downloadInfo.isAutoResume(), downloadInfo.isAutoRename(), mDownloadViewHolder);
            } catch (DbException e) {
                LogUtil.e("******", "添加下载失败");
            }
        }

    }


    /**
     * For the active strip it colours the chosen label red and shows its indicator, turning the
     * others grey and hiding theirs. Position 0 shows the details scroll view; every other
     * position shows the list. The comment input appears only on comment tabs. The exam button
     * shows on details when an exam exists, and on the type-1 slide tab.
     */
    private void setTagChecked(int position) {
        mCurrentPosition = position;
        if (position == 0) {//课程详情
            if (mCourseType == 0) {
                mTvTab0.setTextColor(getResources().getColor(R.color.color_red_EB4343));
                mTvTab1.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTab2.setTextColor(getResources().getColor(R.color.color_gray_4));
                mViewTabIndicator0.setVisibility(View.VISIBLE);
                mViewTabIndicator1.setVisibility(View.INVISIBLE);
                mViewTabIndicator2.setVisibility(View.INVISIBLE);
                mSvCourseDetailContainer.setVisibility(View.VISIBLE);
                mP2Rl.setVisibility(View.GONE);
                mLlCommentContainer.setVisibility(View.GONE);
                mLlCommentContainer1.setVisibility(View.GONE);
                mViewDividerComment.setVisibility(View.GONE);
                if (mCourseDetailParseBeanNew != null) {
                    if (mCourseDetailParseBeanNew.getData().getHasExam()) {
                        mTvExam.setVisibility(View.VISIBLE);
                    } else {
                        mTvExam.setVisibility(View.GONE);
                    }
                } else {
                    mTvExam.setVisibility(View.GONE);
                }
            } else if (mCourseType == 1) {
                mTvTag0.setTextColor(getResources().getColor(R.color.color_red_EB4343));
                mTvTag1.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTag2.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTag3.setTextColor(getResources().getColor(R.color.color_gray_4));
                mViewTagIndicator0.setVisibility(View.VISIBLE);
                mViewTagIndicator1.setVisibility(View.INVISIBLE);
                mViewTagIndicator2.setVisibility(View.INVISIBLE);
                mViewTagIndicator3.setVisibility(View.INVISIBLE);
                mSvCourseDetailContainer.setVisibility(View.VISIBLE);
                mP2Rl.setVisibility(View.GONE);
                mLlCommentContainer.setVisibility(View.GONE);
                mLlCommentContainer1.setVisibility(View.GONE);
                mViewDividerComment.setVisibility(View.GONE);
                if (mCourseDetailParseBeanNew != null) {
                    if (mCourseDetailParseBeanNew.getData().getHasExam()) {
                        mTvExam.setVisibility(View.VISIBLE);
                    } else {
                        mTvExam.setVisibility(View.GONE);
                    }
                } else {
                    mTvExam.setVisibility(View.GONE);
                }
            }

        } else if (position == 1) {//评论 或 课件
            if (mCourseType == 0) {
                mTvTab0.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTab1.setTextColor(getResources().getColor(R.color.color_red_EB4343));
                mTvTab2.setTextColor(getResources().getColor(R.color.color_gray_4));
                mViewTabIndicator0.setVisibility(View.INVISIBLE);
                mViewTabIndicator1.setVisibility(View.VISIBLE);
                mViewTabIndicator2.setVisibility(View.INVISIBLE);
                mSvCourseDetailContainer.setVisibility(View.GONE);
                mP2Rl.setVisibility(View.VISIBLE);
                mLlCommentContainer.setVisibility(View.VISIBLE);
                mLlCommentContainer1.setVisibility(View.VISIBLE);
                mViewDividerComment.setVisibility(View.VISIBLE);
                mTvExam.setVisibility(View.GONE);

            } else if (mCourseType == 1) {
                mTvTag0.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTag1.setTextColor(getResources().getColor(R.color.color_red_EB4343));
                mTvTag2.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTag3.setTextColor(getResources().getColor(R.color.color_gray_4));
                mViewTagIndicator0.setVisibility(View.INVISIBLE);
                mViewTagIndicator1.setVisibility(View.VISIBLE);
                mViewTagIndicator2.setVisibility(View.INVISIBLE);
                mViewTagIndicator3.setVisibility(View.INVISIBLE);
                mSvCourseDetailContainer.setVisibility(View.GONE);
                mP2Rl.setVisibility(View.VISIBLE);
                mLlCommentContainer.setVisibility(View.GONE);
                mLlCommentContainer1.setVisibility(View.GONE);
                mViewDividerComment.setVisibility(View.GONE);
                mTvExam.setVisibility(View.VISIBLE);
            }


        } else if (position == 2) {//课程列表 或 目录
            if (mCourseType == 0) {
                mTvTab0.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTab1.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTab2.setTextColor(getResources().getColor(R.color.color_red_EB4343));
                mViewTabIndicator0.setVisibility(View.INVISIBLE);
                mViewTabIndicator1.setVisibility(View.INVISIBLE);
                mViewTabIndicator2.setVisibility(View.VISIBLE);
                mSvCourseDetailContainer.setVisibility(View.GONE);
                mP2Rl.setVisibility(View.VISIBLE);
                mLlCommentContainer.setVisibility(View.GONE);
                mLlCommentContainer1.setVisibility(View.GONE);
                mViewDividerComment.setVisibility(View.GONE);
                mTvExam.setVisibility(View.GONE);

            } else if (mCourseType == 1) {
                mTvTag0.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTag1.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTag2.setTextColor(getResources().getColor(R.color.color_red_EB4343));
                mTvTag3.setTextColor(getResources().getColor(R.color.color_gray_4));
                mViewTagIndicator0.setVisibility(View.INVISIBLE);
                mViewTagIndicator1.setVisibility(View.INVISIBLE);
                mViewTagIndicator2.setVisibility(View.VISIBLE);
                mViewTagIndicator3.setVisibility(View.INVISIBLE);
                mSvCourseDetailContainer.setVisibility(View.GONE);
                mP2Rl.setVisibility(View.VISIBLE);
                mLlCommentContainer.setVisibility(View.GONE);
                mLlCommentContainer1.setVisibility(View.GONE);
                mViewDividerComment.setVisibility(View.GONE);
                mTvExam.setVisibility(View.GONE);
            }


        } else if (position == 3) {//评论
            if (mCourseType == 1) {
                mTvTag0.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTag1.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTag2.setTextColor(getResources().getColor(R.color.color_gray_4));
                mTvTag3.setTextColor(getResources().getColor(R.color.color_red_EB4343));
                mViewTagIndicator0.setVisibility(View.INVISIBLE);
                mViewTagIndicator1.setVisibility(View.INVISIBLE);
                mViewTagIndicator2.setVisibility(View.INVISIBLE);
                mViewTagIndicator3.setVisibility(View.VISIBLE);
                mSvCourseDetailContainer.setVisibility(View.GONE);
                mP2Rl.setVisibility(View.VISIBLE);
                mLlCommentContainer.setVisibility(View.VISIBLE);
                mLlCommentContainer1.setVisibility(View.VISIBLE);
                mViewDividerComment.setVisibility(View.VISIBLE);
                mTvExam.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns true, after a toast, when the detail bean, its data or its course is missing, and
     * callers then abort. It does not check enrolment; callers look at the course-student record
     * separately.
     */
    private boolean isNullOrSelect() {
        if (mCourseDetailParseBeanNew == null) {
            showToast("获取数据为空");
            return true;
        } else {
            if (mCourseDetailParseBeanNew.getData() == null || mCourseDetailParseBeanNew.getData().getCourse() == null) {
                showToast("获取数据为空");
                return true;
            }
        }
        return false;
    }

    /**
     * From KitKat onward the placeholder view is sized to the system status bar height. On older
     * versions it is left untouched.
     */
    private void showStatuesBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlStatues.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            mLlStatues.setLayoutParams(layoutParams); // 需要设置
            mLlStatues.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collapses the placeholder to height 0 but keeps it visible, so showStatuesBar only has to
     * restore the height.
     */
    private void hideStatuesBar() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlStatues.getLayoutParams();
        layoutParams.height = 0;
        mLlStatues.setLayoutParams(layoutParams); // 需要设置
        mLlStatues.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the platform dimen "status_bar_height" by name and returns 0 when the resource id
     * is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        LogUtil.e("******", result + "");
        return result;
    }

    /**
     * Returns true when the back press was used to leave full screen; in every other case the host
     * handles back normally.
     */
    public Boolean onBackPressed() {
        Boolean isBack = false;
        if (mIsFullScreen && mVideoView != null) {
            mVideoView.setFullscreen(false);
            isBack = true;
        }

        return isBack;

    }

    /**
     * Every transfer callback only refreshes the icon from the record's current state. Progress
     * numbers and result files are not used here.
     */
    public class CourseDetailDownloadViewHolder extends DownloadViewHolder {
        @ViewInject(R.id.iv_course_detail_download)
        ImageView mIvCourseDetailDownload;
        TextView tv_learning_hour;

        public CourseDetailDownloadViewHolder(View view, DownloadInfo downloadInfo) {
            super(view, downloadInfo);
        }

        @Override
        public void onWaiting() {
            refresh();
        }

        @Override
        public void onStarted() {
            refresh();
        }

        @Override
        public void onLoading(long total, long current) {
            refresh();
        }

        @Override
        public void onSuccess(File result) {
            refresh();

        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            refresh();
        }

        @Override
        public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            refresh();
        }

        /**
         * FINISHED shows the downloaded icon. Waiting, started, stopped and error states all share
         * the downloading icon, and any other state leaves the icon unchanged.
         */
        public void refresh() {
            DownloadState state = downloadInfo.getState();

            switch (state) {
                case WAITING:
                    mIvCourseDetailDownload.setImageResource(R.mipmap.img_course_downloading);
                    break;
                case STARTED:
                    mIvCourseDetailDownload.setImageResource(R.mipmap.img_course_downloading);
                    break;
                case STOPPED:
                    mIvCourseDetailDownload.setImageResource(R.mipmap.img_course_downloading);
                    break;
                case ERROR:
                    mIvCourseDetailDownload.setImageResource(R.mipmap.img_course_downloading);
                    break;
                case FINISHED:
                    //下载完成
                    mIvCourseDetailDownload.setImageResource(R.mipmap.img_course_detail_downloaded);
                    break;
            }

        }
    }

    /**
     * Each comment row shows the name, then the post name (or a placeholder) followed by the
     * formatted comment time, then the comment text, and a circular avatar whose default image
     * depends on the sex field.
     */
    public class CourseCommentAdapter extends BaseQuickAdapter {
        public CourseCommentAdapter(List data) {
            super(R.layout.item_course_detail_comment_new, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            CourseDetailCommentParseListBean.DataBean.FinalListBean finalListBean = (CourseDetailCommentParseListBean.DataBean.FinalListBean) o;
            String timeStr = "";
            // A post that is null or has an empty name falls back to the placeholder; two spaces
            // separate it from the time.
            if (finalListBean.getStudent().getPost() != null && !TextUtils.isEmpty(finalListBean.getStudent().getPost().getName())) {
                timeStr = timeStr + finalListBean.getStudent().getPost().getName() + "  ";
            } else {
                timeStr = timeStr + "暂无职位  ";
            }
            timeStr = timeStr + StringUtil.getTime(finalListBean.getCommentRecord().getCommentTime());
            baseViewHolder
                    .setText(R.id.tv_name, finalListBean.getStudent().getName())
                    .setText(R.id.tv_time, timeStr)
                    .setText(R.id.tv_comment_content, finalListBean.getCommentRecord().getComment());
            int defaultImageId = R.mipmap.img_nan_default;
            // Only the exact value "女" selects img_nv_default; any other value, null included,
            // keeps img_nan_default.
            if ("女".equals(finalListBean.getStudent().getSex())) {
                defaultImageId = R.mipmap.img_nv_default;
            }
            ImageLoaderUtil.getInstance().loadImage2Circle(getActivity(), finalListBean.getStudent().getAvatar(), defaultImageId, defaultImageId, (ImageView) baseViewHolder.getView(R.id.iv_img));

        }
    }

    /**
     * Related-course rows. The tag colour is chosen by matching the course form against three
     * string resources. fumeiti gives orange, danshipin gives blue, and sanfenping or anything
     * unmatched keeps the red default.
     */
    public class LocalCourseAdapter extends BaseQuickAdapter {
        public LocalCourseAdapter(List data) {
            super(R.layout.item_index_new_course, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            CourseBean courseBean = (CourseBean) o;

            int tagColor = getResources().getColor(R.color.color_red_ff3100);
            // A null course form fails every equals check, keeps red, and shows "未知" as its tag
            // text.
            if (getResources().getString(R.string.fumeiti).equals(courseBean.getCourseForm())) {
                tagColor = getResources().getColor(R.color.color_orange_f4d03f);
            } else if (getResources().getString(R.string.sanfenping).equals(courseBean.getCourseForm())) {
                //三分屏使用默认颜色
            } else if (getResources().getString(R.string.danshipin).equals(courseBean.getCourseForm())) {
                tagColor = getResources().getColor(R.color.color_blue_39b3e9);
            }
            // Unlike the detail header, this requires a non-null teacher. The bar value is the
            // truncated grade times 10, so a grade of 4.6 becomes 4 and then 40.
            baseViewHolder
                    .setBackgroundColor(R.id.tv_tag, tagColor)
                    .setText(R.id.tv_tag, TextUtils.isEmpty(courseBean.getCourseForm()) ? "未知" : courseBean.getCourseForm())
                    .setText(R.id.tv_title, courseBean.getName())
                    .setText(R.id.tv_teacher, "主讲人：" + courseBean.getTeacher().getName())
                    .setText(R.id.tv_period, "学时：" + courseBean.getPeriod())
                    .setText(R.id.tv_duration, "时长：" + StringUtil.getDuration(courseBean.getDuration() + "") + "分")
                    .setText(R.id.tv_collection_num, courseBean.getFavoriteNumber() + "")
                    .setText(R.id.tv_approve_num, courseBean.getLikeNumber() + "")
                    //当前课程评分 仅展示 评分功能由评分接口实现
                    .setProgress(R.id.rb, new Float(courseBean.getGrade()).intValue() * 10);
            ImageLoaderUtil.getInstance().loadImage(getActivity(), courseBean.getPicUrl(), R.mipmap.img_none, R.mipmap.img_none, (ImageView) baseViewHolder.getView(R.id.iv_img));
        }
    }

    /**
     * Each outer row is a first-level menu, with its second-level entries in a nested list that is
     * rebuilt on every bind. Titles turn white on a transparent background in full screen and dark
     * on white otherwise.
     */
    public class CourseCatalogAdapter extends BaseQuickAdapter<FirstLevelMenusBean> {

        public CourseCatalogAdapter(List<FirstLevelMenusBean> data) {
            super(R.layout.item_course_detail_catalog_outer, data);
        }

        /**
         * Full-screen state is read at bind time, so a change of mode shows only after the list is
         * notified.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, FirstLevelMenusBean firstLevelMenusBean) {
            RecyclerView mRv = baseViewHolder.getView(R.id.rv);
            int textColor;
            if (mIsFullScreen) {
                textColor = mContext.getResources().getColor(R.color.white);

            } else {
                textColor = mContext.getResources().getColor(R.color.color_black_3);
            }
            initInnerCatalogRv(mRv, baseViewHolder, firstLevelMenusBean, baseViewHolder.getLayoutPosition());
            baseViewHolder
                    .setText(R.id.tv_outer_title, firstLevelMenusBean.getTitle())
                    .setOnClickListener(R.id.tv_outer_title, new OnItemChildClickListener())
                    .setBackgroundRes(R.id.tv_outer_title, mIsFullScreen ? R.color.transparent : R.color.white)
                    .setTextColor(R.id.tv_outer_title, textColor);

        }

        /**
         * A new inner adapter is created on each bind and told its outer index, so it can tell
         * whether the global selection belongs to it.
         */
        private void initInnerCatalogRv(RecyclerView mRv, BaseViewHolder baseViewHolder, FirstLevelMenusBean firstLevelMenusBean, int postion) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            CourseCatalogInnerAdapter courseCatalogInnerAdapter = new CourseCatalogInnerAdapter(firstLevelMenusBean.getSecond());
            mRv.setLayoutManager(linearLayoutManager);
            // postion is the outer row's layout position, which the click handler below also
            // captures.
            courseCatalogInnerAdapter.setmCatalogInnerOutCheckPosition(postion);
            courseCatalogInnerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // Stores both indices before seeking; redrawing the outer list then rebuilds
                    // every inner list with the new highlight.
                    mCatalogOutCheckPosition = postion;
                    mCatalogCheckPosition = i;
                    SecondLevelMenusBean subMenusBean = courseCatalogInnerAdapter.getItem(i);
                    seekToPosition(StringUtil.str2Sec(subMenusBean.getPos()));
                    if (mContentAdapter instanceof CourseCatalogAdapter) {
                        mContentAdapter.notifyDataSetChanged();

                    }
                    if (mIsFullScreen) {
                    }


                }
            });
            mRv.setAdapter(courseCatalogInnerAdapter);
        }

    }

    /**
     * 实景课程的目录内部使用的adapter
     */
    public class CourseCatalogInnerAdapter extends BaseQuickAdapter<SecondLevelMenusBean> {
        /**
         * Outer row that owns this inner list, or -1 until it is set. A row is drawn red only when
         * this matches mCatalogOutCheckPosition and its own index matches mCatalogCheckPosition.
         */
        private int mCatalogInnerOutCheckPosition = -1;

        public CourseCatalogInnerAdapter(List<SecondLevelMenusBean> data) {
            super(R.layout.item_course_detail_catalog_inner, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SecondLevelMenusBean subMenusBean) {
            Boolean hasTopLine = true;
            Boolean hasBottomLine = true;
            Boolean isSpeeded = false;//点击的是否在已学习的时长里(使用当前最大学习时长限制)
            Boolean isSelected = false;
            if (baseViewHolder.getLayoutPosition() == 0) {
                hasTopLine = false;
            }
            if (baseViewHolder.getLayoutPosition() == getItemCount() - 1) {
                hasBottomLine = false;
            }

            if (StringUtil.str2Sec(subMenusBean.getPos()) <= mLearnedHour) {
                isSpeeded = true;

            }
            if (baseViewHolder.getLayoutPosition() == mCatalogCheckPosition) {
                isSelected = true;
            }
            int textColor;
            if (mIsFullScreen) {
                // Both modes use the same rule and differ only in the normal colour: white in full
                // screen and dark otherwise, with red for the selected row.
                if (mCatalogInnerOutCheckPosition != -1 && mCatalogInnerOutCheckPosition == mCatalogOutCheckPosition) {

                    if (isSelected) {
                        textColor = mContext.getResources().getColor(R.color.base_color_red);
                    } else {
                        textColor = mContext.getResources().getColor(R.color.white);
                    }
                } else {
                    textColor = mContext.getResources().getColor(R.color.white);
                }
            } else {
                if (mCatalogInnerOutCheckPosition != -1 && mCatalogInnerOutCheckPosition == mCatalogOutCheckPosition) {

                    if (isSelected) {
                        textColor = mContext.getResources().getColor(R.color.base_color_red);
                    } else {
                        textColor = mContext.getResources().getColor(R.color.color_black_3);
                    }
                } else {
                    textColor = mContext.getResources().getColor(R.color.color_black_3);
                }
            }


            // The title and the formatted position text share one colour, so the whole row reads
            // as selected or not.
            baseViewHolder.setText(R.id.tv_inner_title, subMenusBean.getTitle())
                    .setText(R.id.tv_position, StringUtil.timeFormate(subMenusBean.getPos()))
                    .setTextColor(R.id.tv_inner_title, textColor)
                    .setTextColor(R.id.tv_position, textColor);
        }

        public int getmCatalogInnerOutCheckPosition() {
            return mCatalogInnerOutCheckPosition;
        }

        public void setmCatalogInnerOutCheckPosition(int mCatalogInnerOutCheckPosition) {
            this.mCatalogInnerOutCheckPosition = mCatalogInnerOutCheckPosition;
        }


    }

    /**
     * A single-row adapter for the whole slide deck. It shows the selected slide large, an
     * "n/total" counter and a horizontal strip of thumbnails. The index is 0-based and shown
     * 1-based, so index 2 of 10 reads "3/10".
     */
    public class CoursePptAdapter extends BaseQuickAdapter<List<PptBean>> {

        /**
         * This index is stored here and also mirrored to the fragment field by the setter. convert
         * reads it for the counter, the big image and the thumbnail highlight.
         */
        private int mCurrentPosition = 0;

        public CoursePptAdapter(List data) {
            super(R.layout.item_course_detail_ppt_outer, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, List<PptBean> pptListBeans) {
            RecyclerView mRv = baseViewHolder.getView(R.id.rv);
            // Indexes into the deck without a bounds check, so the selection must stay below the
            // deck size.
            String text = (mCurrentPosition + 1) + "/" + pptListBeans.size();
            baseViewHolder
                    .setText(R.id.tv_position, text)
                    .setOnClickListener(R.id.iv_big_img, new OnItemChildClickListener());
            String imagurl = pptListBeans.get(mCurrentPosition).getSrc();
            // Offline, a downloaded copy replaces the remote URL when one exists; if none exists,
            // the remote URL is still used.
            if (mIsOfflineMode) {//离线播放 取出本地图片
               DownloadImageInfo downloadImage =  DownloadManager.getInstance().getDownloadImage(imagurl);
                if(downloadImage!=null){
                    imagurl = downloadImage.getLocalImagePath();
                }
            }
            ImageLoaderUtil.getInstance().loadImage(mContext, imagurl, R.mipmap.img_ppt_none_big, R.mipmap.img_ppt_none_big, (ImageView)
                    baseViewHolder.getView(R.id.iv_big_img));
            //设置内部数据
            initInnerPptRv(mRv, baseViewHolder, pptListBeans, mCurrentPosition);
        }

        /**
         * A thumbnail tap moves the outer selection and redraws the outer row. That rebuilds this
         * inner list with the new highlight and scrolls it toward the selection.
         */
        private void initInnerPptRv(RecyclerView mInnerRv, BaseViewHolder baseViewHolder, List<PptBean> pptListBeans, int mCurrentPosition) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            CoursePptInnerAdapter coursePptInnerAdapter = new CoursePptInnerAdapter(pptListBeans);
            coursePptInnerAdapter.setmCurrentPosition(mCurrentPosition);
            mInnerRv.setLayoutManager(linearLayoutManager);
            // The selection goes through the fragment's current adapter, not this inner one,
            // because the outer row owns the big image and the counter.
            coursePptInnerAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //设置选中状态
                    if (mContentAdapter instanceof CoursePptAdapter) {
                        CoursePptAdapter coursePptAdapter = ((CoursePptAdapter) mContentAdapter);
                        coursePptAdapter.setmCurrentPosition(position);
                        coursePptAdapter.notifyDataSetChanged();
                    }

                }
            });

            // Completes a scroll that moveToPosition could not finish because the target was off
            // screen at that time.
            mInnerRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Runs once, after the scroll started by scrollToPosition, then clears the
                    // flag so later user scrolls are not adjusted.
                    if (move) {
                        move = false;
                        int n = mIndex - linearLayoutManager.findFirstVisibleItemPosition();
                        //mIndex是滚动的位置，n是目标item在可见项中的下标，滚动使其置顶

                        if (0 <= n && n < mInnerRv.getChildCount()) {
                            int top = mInnerRv.getChildAt(n).getTop();
                            mInnerRv.scrollBy(0, top);
                        }
                    }
                }

            });

            mInnerRv.setAdapter(coursePptInnerAdapter);

            // Scrolling runs after the adapter is set, using the layout manager's visible range at
            // that moment.
            moveToPosition(mCurrentPosition, linearLayoutManager, mInnerRv);
        }

        public int getmCurrentPosition() {
            return mCurrentPosition;
        }

        /**
         * Also writes the fragment-wide mCurrentPptPosition, so reopening the slide tab restores
         * this selection.
         */
        public void setmCurrentPosition(int mCurrentPosition) {
            mCurrentPptPosition = mCurrentPosition;
            this.mCurrentPosition = mCurrentPosition;
        }
    }

    /**
     * Brings a thumbnail into view using the visible range. For example, target 5 becomes 4. If
     * the first visible item is 6, it calls scrollToPosition(4). If 4 lies within the visible
     * range, it scrolls by that child's top offset. If 4 lies past the last visible item, it calls
     * scrollToPosition and sets move.
     */
    private void moveToPosition(int n, LinearLayoutManager linearLayoutManager, RecyclerView mRv) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();

        // The target is shifted back by one, except index 0, which stays 0.
        if (n != 0) {
            n = n - 1;
        }

        // A target at or before the first visible item is reached by scrollToPosition alone.
        if (n <= firstItem) {//跳转位置在第一个可见项之前
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {//跳转位置在第一个和最后一个之间
            int top = mRv.getChildAt(n - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {//跳转位置超出最后一个
            mRv.scrollToPosition(n);
            move = true;
        }
    }

    /**
     * Thumbnail strip. The selected thumbnail gets a blue border and the others none. Each shows
     * "n/total", with the black size-18 style applied from index 2 onward.
     */
    public class CoursePptInnerAdapter extends BaseQuickAdapter<PptBean> {
        private int mCurrentPosition = 0;

        public CoursePptInnerAdapter(List<PptBean> data) {
            super(R.layout.item_course_detail_ppt_inner, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PptBean pptListBean) {
            // Compares layout positions, so the highlight follows the selection index that
            // initInnerPptRv sets before binding.
            if (baseViewHolder.getLayoutPosition() == mCurrentPosition) {
                baseViewHolder.setBackgroundRes(R.id.rl_container, R.drawable.shape_retangle_bg_tran_border_blue);
            } else {
                baseViewHolder.setBackgroundRes(R.id.rl_container, 0);

            }

            // From index 2 onward means "3/10" styles "10" and "12/20" styles "/20".
            String positionStr = (baseViewHolder.getLayoutPosition() + 1) + "/" + mData.size();
            SpannableString textStyle = new SpannableString(positionStr);
            textStyle.setSpan(new TextAppearanceSpan(getActivity(), R.style.style_textsize_18_color_black), 2, positionStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            baseViewHolder.setText(R.id.tv_position_indicator, textStyle);


            String imagurl = pptListBean.getSrc();
            // Same offline substitution as the big image, using the small placeholder when loading
            // fails.
            if (mIsOfflineMode) {//离线播放 取出本地图片
                DownloadImageInfo downloadImage =  DownloadManager.getInstance().getDownloadImage(imagurl);
                if(downloadImage!=null){
                    imagurl = downloadImage.getLocalImagePath();
                }
            }
            ImageLoaderUtil.getInstance().loadImage(mContext, imagurl, R.mipmap.img_ppt_none_small, R.mipmap.img_ppt_none_small, (ImageView) baseViewHolder.getView(R.id.iv_small_img));

        }

        public int getmCurrentPosition() {
            return mCurrentPosition;
        }

        /**
         * Mirrors the selection into the fragment field, as the outer adapter's setter does.
         */
        public void setmCurrentPosition(int mCurrentPosition) {
            mCurrentPptPosition = mCurrentPosition;
            this.mCurrentPosition = mCurrentPosition;
        }
    }

    /**
     * Forwards the battery level to the player controller's battery view whenever the system sends
     * a battery change.
     */
    public class BatteryBroadcastReceiver extends BroadcastReceiver {

        private final BatteryView mBatteryView;

        public BatteryBroadcastReceiver(BatteryView batteryView) {
            mBatteryView = batteryView;
        }

        //广播接收方法
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Passes on the raw "level" extra, or 0 when it is absent. The scale extra is not
            // read.
            int Level = bundle.getInt("level", 0);
            mBatteryView.setPower(Level);
        }

    }

    private void showShare() {
    }


}
