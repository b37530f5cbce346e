/*
 * Drives a three-screen course page. initView reads the course id and prepares the slide list, the
 * catalog list and two tabs. initOther then loads the course detail, which is cached in
 * mCourseDetailParseBean and spread over the views by initViewData. Most actions read that cache
 * and call isNull first, so before the first successful load they only show a toast. Playing
 * requires the course to be selected: play sends an unselected course through selectCourse, which
 * calls play again once the server confirms. Every request is tagged with this fragment, and
 * onDestroyView cancels them by that tag.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.dravirex.ExamNewActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.CourseBean;
import com.dravirex.zhongqing.bean.newmodel.FirstLevelMenusBean;
import com.dravirex.zhongqing.bean.newmodel.PptBean;
import com.dravirex.zhongqing.bean.newmodel.SecondLevelMenusBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseDetailParseBean;
import com.dravirex.zhongqing.bean.newparsebean.SelectCourseResultParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Configuration;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.manager.download.DownloadManager;
import com.dravirex.zhongqing.net.Api;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.SDCardUtils;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 三分屏课程详情: video on top, a tab row switching exam and comment bars below it, and a panel
 * (opened with the fab) showing the current slide with the slide and catalog lists. The course id
 * comes from the host activity's "courseId" extra.
 */
public class ThreeBranchCourseDetailNewFragment extends BaseFragment {
    @Bind(R.id.ll_top_container)
    LinearLayout mLlTopContainer;
    @Bind(R.id.tbl)
    TabLayout mTabLayout;
    @Bind(R.id.rl_bottom_container)
    RelativeLayout mRlBottomContainer;
    @Bind(R.id.ll_exam_container)
    LinearLayout mLlExamContainer;
    @Bind(R.id.ll_comment_container)
    LinearLayout mLlCommentContainer;
    @Bind(R.id.tv_play_num)
    TextView mTvPlayNum;
    @Bind(R.id.tv_approve_num)
    TextView mTvApproveNum;
    @Bind(R.id.tv_collection)
    TextView mTvCollection;
    @Bind(R.id.tv_download)
    TextView mTvDownload;
    @Bind(R.id.ll_approve_container)
    LinearLayout mLlApproveContainer;
    @Bind(R.id.ll_collection_container)
    LinearLayout mLlCollectionContainer;
    @Bind(R.id.ll_download_container)
    LinearLayout mLlDownloadContainer;
    @Bind(R.id.ll_add_comment)
    LinearLayout mLlAddComment;
    @Bind(R.id.iv_course_approve)
    ImageView mIvCourseApprove;
    @Bind(R.id.iv_course_collection)
    ImageView mIvCourseCollection;
    @Bind(R.id.iv_course_download)
    ImageView mIvCourseDownload;
    @Bind(R.id.tv_select_course)
    TextView mTvSelectCourse;
    @Bind(R.id.tv_exam)
    TextView mTvCourseExam;
    @Bind(R.id.fab)
    FloatingActionButton mFab;
    @Bind(R.id.et_comment)
    EditText mEtComment;
    @Bind(R.id.iv_comment_send)
    ImageView mIvCommentSend;
    @Bind(R.id.video_layout)
    FrameLayout mVideoLayout;
    @Bind(R.id.videoView)
    UniversalVideoView mVideoView;
    @Bind(R.id.media_controller)
    UniversalMediaController mMediaController;
    @Bind(R.id.iv_play)
    ImageView mIvPlay;
    @Bind(R.id.iv_course_img)
    ImageView mIvCourseImg;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.ll_title)
    LinearLayout mLlTitle;
    @Bind(R.id.ll_statues)
    LinearLayout mLlStatues;
    @Bind(R.id.rl_fullscreen_container)
    RelativeLayout mRlFullScreenContainer;
    @Bind(R.id.rv_ppt)
    RecyclerView mRvPptFullScreen;
    @Bind(R.id.rv_catalog)
    RecyclerView mRvCatalogFullScreen;
    @Bind(R.id.iv_ppt_catalog)
    ImageView mIvPptCatalog;
    @Bind(R.id.tv_ppt_position)
    TextView mTvPptPosition;
    @Bind(R.id.tv_fullscreen_title)
    TextView mTvFullScreenTitle;
    @Bind(R.id.ll_catalog)
    LinearLayout mLlCatalog;
    @Bind(R.id.ll_ppt)
    LinearLayout mLlPpt;
    @Bind(R.id.ll_close)
    LinearLayout mLlClose;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.iv_fullscreen_img)
    ImageView mIvFullScreenImg;

    /**
     * Read once in initView and sent on every request as id, courseId or desId; it is null if the
     * extra is absent.
     */
    private String mCourseId;
    /**
     * Set only on a first load and never on an option reload; play refuses to start while it is
     * empty, and share appends it.
     */
    private String mVideoUrl;
    /**
     * The latest successful detail response, or null until one arrives; selectCourse and
     * onTvExamClick also change its data in place.
     */
    private CourseDetailParseBean mCourseDetailParseBean;
    /**
     * Both adapters are created once with empty lists and refilled through setNewData on each
     * load.
     */
    private PptAdapter mPptAdapter;
    private CatalogAdapter mCatalogAdapter;

    @Override
    protected int setResource() {
        return R.layout.fragment_three_branch_course_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        mCourseId = getActivity().getIntent().getStringExtra("courseId");
        mVideoView.setMediaController(mMediaController);

        mPptAdapter = new PptAdapter(new ArrayList<PptBean>());
        mPptAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A slide click shows that slide in the large view and seeks playback to its pos,
                // a time string that StringUtil.str2Sec turns into seconds.
                showPpt(position);
                play(StringUtil.str2Sec(mPptAdapter.getItem(position).getPos()));
            }
        });
        mRvPptFullScreen.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvPptFullScreen.setAdapter(mPptAdapter);

        mCatalogAdapter = new CatalogAdapter(new ArrayList<SecondLevelMenusBean>());
        mCatalogAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Catalog rows carry a pos too, chapter rows included, so a click on any row seeks
                // playback.
                play(StringUtil.str2Sec(mCatalogAdapter.getItem(position).getPos()));
            }
        });
        mRvCatalogFullScreen.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCatalogFullScreen.setAdapter(mCatalogAdapter);

        // Tab 0 shows the select-course / exam bar, tab 1 the comment bar.
        mTabLayout.addTab(mTabLayout.newTab().setText("考试"));
        mTabLayout.addTab(mTabLayout.newTab().setText("评论"));
        // Added after both tabs, so the automatic selection of the first tab does not reach it;
        // the bars' first visibility comes from the layout. Only selection changes matter, and
        // reselecting a tab leaves the bars as they are.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mLlExamContainer.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                mLlCommentContainer.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initOther() {
        super.initOther();
        // false, so this first load also hands the video path to the video view.
        getCourseDetailFromNet(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a video that is playing; nothing in this class restarts it on resume.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the requests tagged with this fragment before the view is torn down.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    /**
     * @param isOptionReload true after a like or favourite: the video path is left as it is
     */
    private void getCourseDetailFromNet(final boolean isOptionReload) {
        showProgressDialog("");
        // clazzId and departmentId come from the user cache, and mCourseId is null here if the
        // "courseId" extra was missing.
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
                        // The dialog is dismissed before the activity check, whereas in onResponse
                        // a detached fragment skips both the dismissal and the views.
                        dismissProgressDialog();
                        if (getActivity() != null) {
                            showToast("获取课程详情失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onResponse(CourseDetailParseBean response) {
                        if (getActivity() != null) {
                            dismissProgressDialog();
                            if ("0".equals(response.getError_code())) {
                                // Replaces the whole cache, so local changes such as a lowered
                                // exam count or a set courseStudent give way to the server's
                                // values.
                                mCourseDetailParseBean = response;
                                initViewData(isOptionReload);
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    private void initViewData(boolean isOptionReload) {
        CourseDetailParseBean.DataBean data = mCourseDetailParseBean.getData();
        CourseBean course = data.getCourse();
        if (course != null) {
            mTvFullScreenTitle.setText(course.getName());
            mMediaController.setTitle(course.getName());
            mTvPlayNum.setText("播放 " + course.getStudyNumber() + "次");
            mTvApproveNum.setText(course.getLikeNumber() + "");
            mTvCollection.setText(course.getFavoriteNumber() + "");
            ImageLoaderUtil.getInstance().loadImage(getActivity(), course.getPicUrl(),
                    R.mipmap.img_none, R.mipmap.img_none, mIvCourseImg);
            // A like or favourite reload skips this, so the video view is not handed its path a
            // second time and mVideoUrl keeps the first load's value.
            if (!isOptionReload) {
                mVideoUrl = course.getVideoUrl();
                // An empty URL leaves the view without a path, and play then shows its no-resource
                // toast.
                if (!TextUtils.isEmpty(mVideoUrl)) {
                    mVideoView.setVideoPath(mVideoUrl);
                }
            }
        }
        // The same LIKE and FAVORITE flags decide which way the next toggle goes in the click
        // handlers.
        mIvCourseApprove.setImageResource(data.getLIKE() ? R.mipmap.img_course_detail_zaned : R.mipmap.img_course_detail_zan);
        mIvCourseCollection.setImageResource(data.getFAVORITE() ? R.mipmap.img_course_detail_collectioned : R.mipmap.img_course_detail_collection);
        mTvSelectCourse.setText(data.getCourseStudent() == null ? "选课" : "已选课");
        mTvCourseExam.setVisibility(data.getHasExam() ? View.VISIBLE : View.GONE);
        mTvCourseExam.setText(getExamText(data));
        // There is no else branch, so once the downloaded icon and text are shown, a reload never
        // switches them back.
        if (DownloadManager.getInstance().isExit(mCourseId)) {
            mIvCourseDownload.setImageResource(R.mipmap.img_course_detail_downloaded);
            mTvDownload.setText("已下载");
        }

        mPptAdapter.setNewData(data.getPpt());
        // showPpt reads an adapter item, so it runs only when there is at least one slide.
        if (mPptAdapter.getData().size() > 0) {
            showPpt(0);
        }
        // Chapters and their sections in one flat list; a chapter row is a section bean with the
        // chapter's title and position.
        List<SecondLevelMenusBean> catalog = new ArrayList<SecondLevelMenusBean>();
        if (data.getMenus() != null) {
            // Example: two chapters with 3 and 0 sections give 5 rows: the first chapter row, its
            // 3 sections, then the second chapter row.
            for (FirstLevelMenusBean first : data.getMenus()) {
                SecondLevelMenusBean chapter = new SecondLevelMenusBean();
                chapter.setTitle(first.getTitle());
                chapter.setPos(first.getPos());
                catalog.add(chapter);
                // A chapter without a section list still gets its own row.
                if (first.getSecond() != null) {
                    catalog.addAll(first.getSecond());
                }
            }
        }
        mCatalogAdapter.setNewData(catalog);
    }

    /**
     * exanTimes: -1 none left, 0 unlimited, otherwise the number left; examType "0" is unlimited.
     */
    private String getExamText(CourseDetailParseBean.DataBean data) {
        String time;
        // Examples: examType "0" gives 无限 whatever the count; any other examType gives 剩余3次 for 3,
        // 剩余0次 for -1 and 无限 for 0.
        if ("0".equals(data.getExamType()) || data.getExanTimes() == 0) {
            time = "无限";
        } else if (data.getExanTimes() == -1) {
            time = "0";
        } else {
            time = data.getExanTimes() + "";
        }
        return "考试 (剩余" + time + "次)";
    }

    private void showPpt(int position) {
        // position must be a valid index into the slide list; the big image shows the placeholder
        // while loading and on failure.
        ImageLoaderUtil.getInstance().loadImage(getActivity(), mPptAdapter.getItem(position).getSrc(),
                R.mipmap.img_ppt_none_big, R.mipmap.img_ppt_none_big, mIvFullScreenImg);
        // Example: the first of twelve slides reads "1/12".
        mTvPptPosition.setText((position + 1) + "/" + mPptAdapter.getData().size());
    }

    /**
     * Shows exactly one of the two lists and hides the other.
     */
    private void showList(boolean isPpt) {
        mRvPptFullScreen.setVisibility(isPpt ? View.VISIBLE : View.GONE);
        mRvCatalogFullScreen.setVisibility(isPpt ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows its toast as a side effect, so callers simply return when it is true.
     */
    private boolean isNull() {
        if (mCourseDetailParseBean == null || mCourseDetailParseBean.getData() == null) {
            showToast("获取数据为空！");
            return true;
        }
        return false;
    }

    /**
     * Plays from second (0 is the start of the video); a course not yet selected is selected
     * first.
     */
    private void play(int second) {
        if (isNull()) {
            return;
        }
        if (TextUtils.isEmpty(mVideoUrl)) {
            showToast("无可用的播放资源");
            return;
        }
        // The course is selected first; on success selectCourse calls play with the same second,
        // which then passes this check because courseStudent has been set.
        if (mCourseDetailParseBean.getData().getCourseStudent() == null) {
            selectCourse(second);
            return;
        }
        // The play button and cover image are hidden only once playback really starts.
        mIvPlay.setVisibility(View.GONE);
        mIvCourseImg.setVisibility(View.GONE);
        // A negative second skips the seek and starts from the current position; seekTo takes
        // milliseconds, so 90 becomes 90000.
        if (second >= 0) {
            mVideoView.seekTo(second * 1000);
        }
        mVideoView.start();
    }

    /**
     * @param playSecond -1 selects only; otherwise playback starts there once selected
     */
    private void selectCourse(final int playSecond) {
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
                        // A failure only closes the dialog, and a pending play request goes no
                        // further.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(SelectCourseResultParseBean response) {
                        dismissProgressDialog();
                        if ("0".equals(response.getError_code())) {
                            // Stores the returned record in the cache, so later play and select
                            // clicks see the course as selected without a reload.
                            mCourseDetailParseBean.getData().setCourseStudent(response.getCourseStudent());
                            mTvSelectCourse.setText("已选课");
                            // The select button passes -1 and stops here; a play request passes
                            // its second and goes on to play.
                            if (playSecond >= 0) {
                                play(playSecond);
                            }
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * @param isAdd true adds the LIKE or FAVORITE record, false deletes it
     */
    private void operateCourseFromNet(boolean isAdd, String type) {
        showProgressDialog("");
        OkHttpUtils.get()
                .url(isAdd ? Api.DRAVIREX_COURSE_ADDOPTIONRECORD : Api.DRAVIREX_COURSE_DELETEOPTIONRECORD)
                .addParams("courseId", mCourseId)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("targetType", type)
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        dismissProgressDialog();
                        // The server's message is shown whether the call succeeded or not.
                        showToast(response.getMsg());
                        if ("0".equals(response.getError_code())) {
                            // Reloads with isOptionReload true, which refreshes the counts and
                            // icons without resetting the video path.
                            getCourseDetailFromNet(true);
                        }
                    }
                });
    }

    @OnClick(R.id.ll_approve_container)
    void onLlApproveClick(View v) {
        if (!isNull()) {
            // Negating the current flag gives the toggle: a liked course sends a delete, and an
            // unliked one sends an add.
            operateCourseFromNet(!mCourseDetailParseBean.getData().getLIKE(), "LIKE");
        }
    }

    @OnClick(R.id.ll_collection_container)
    void onLlCollectionClick(View v) {
        if (!isNull()) {
            operateCourseFromNet(!mCourseDetailParseBean.getData().getFAVORITE(), "FAVORITE");
        }
    }

    @OnClick(R.id.ll_download_container)
    void onLlDownloadClick(View v) {
        // Checks run in order: storage first, then loaded data, then a video URL, then an existing
        // download.
        if (!SDCardUtils.isSDCardEnable()) {
            showToast("Sd 卡不可用 无法下载");
            return;
        }
        if (isNull()) {
            return;
        }
        CourseBean course = mCourseDetailParseBean.getData().getCourse();
        if (course == null || TextUtils.isEmpty(course.getVideoUrl())) {
            showToast("无可用的下载资源");
            return;
        }
        if (DownloadManager.getInstance().isExit(mCourseId)) {
            showToast("已经下载过该课程！");
            return;
        }
        try {
            DownloadManager.getInstance().startDownloadNew(course.getPeriod() + "", JsonUtils.toJson(mCourseDetailParseBean),
                    course.getVideoUrl().replaceFirst("http://", "https://"), course.getDuration() + "",
                    course.getStudyNumber() + "", course.getName(), course.getTeacher() != null ? course.getTeacher().getName() : "", course.getCourseForm(),
                    course.getPicUrl(), course.getId(),
                    Configuration.DEFAULT_FILE_DIR + StringUtil.getVideoNameFromUrlNew(course.getCourseNo(), course.getVideoUrl()),
                    true, true, null);
            mIvCourseDownload.setImageResource(R.mipmap.img_course_detail_downloaded);
            mTvDownload.setText("已下载");
            showToast("加入下载队列成功！");
        } catch (DbException e) {
            showToast("加入下载队列失败！");
        }
    }

    @OnClick(R.id.ll_add_comment)
    void onLlAddCommentClick(View v) {
        // Blank or whitespace-only input is refused before any request is sent.
        String comment = mEtComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            showToast("请您输入评论内容");
            return;
        }
        showProgressDialog("");
        OkHttpUtils.get()
                .url(Api.DRAVIREX_COMMENTRECORD_ADDCOMMENTRECORD)
                .addParams("comment", comment)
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
                        dismissProgressDialog();
                        showToast(response.getMsg());
                        // Only a successful post clears the input and hides the keyboard; after a
                        // failure the text stays so it can be sent again.
                        if ("0".equals(response.getError_code()) && mEtComment != null) {
                            mEtComment.setText("");
                            dismissKeyboard();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_select_course)
    void onTvSelectCourseClick(View v) {
        if (isNull()) {
            return;
        }
        if (mCourseDetailParseBean.getData().getCourseStudent() != null) {
            showToast("已选课");
        } else {
            selectCourse(-1);
        }
    }

    @OnClick(R.id.tv_exam)
    void onTvExamClick(View v) {
        if (isNull()) {
            return;
        }
        CourseDetailParseBean.DataBean data = mCourseDetailParseBean.getData();
        if (!data.getHasExam()) {
            showToast("暂无考试");
            return;
        }
        // Attempts are counted only when examType is not "0".
        if (!"0".equals(data.getExamType())) {
            if (data.getExanTimes() == -1) {
                showToast("考试次数已用尽！");
                return;
            }
            // One attempt is taken off locally; the last one becomes -1 (none left).
            if (data.getExanTimes() > 0) {
                // Example: 2 becomes 1 and 1 becomes -1; 0, meaning unlimited, skips this branch
                // and stays 0.
                data.setExanTimes(data.getExanTimes() == 1 ? -1 : data.getExanTimes() - 1);
                mTvCourseExam.setText(getExamText(data));
            }
        }
        // The exam activity receives only the course id; the lowered count is local, and the next
        // detail load replaces it with the server's count.
        Bundle bundle = new Bundle();
        bundle.putString("courseId", mCourseId);
        startActivityWithData(ExamNewActivity.class, bundle);
    }

    @OnClick(R.id.fab)
    void onFabClick(View v) {
        // The fab opens the slide panel, and rl_back closes it again.
        mRlFullScreenContainer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_play)
    void onIvPlayClick(View v) {
        play(0);
    }

    @OnClick(R.id.iv_ppt_catalog)
    void onIvPptCatalogClick(View v) {
        // Shows the slide list whenever it is not visible, including after ll_close has hidden
        // both lists; otherwise it switches to the catalog.
        showList(mRvPptFullScreen.getVisibility() != View.VISIBLE);
    }

    @OnClick(R.id.ll_catalog)
    void onLlCatalogClick(View v) {
        showList(false);
    }

    @OnClick(R.id.ll_ppt)
    void onLlPptClick(View v) {
        showList(true);
    }

    @OnClick(R.id.ll_close)
    void onLlCloseClick(View v) {
        // Hides both lists, while the panel itself stays open until rl_back is clicked.
        mRvPptFullScreen.setVisibility(View.GONE);
        mRvCatalogFullScreen.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_back)
    void onRlFullScreenBackClick(View v) {
        mRlFullScreenContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_back)
    void onLlBackClick(View v) {
        finish();
    }

    @OnClick(R.id.ll_share)
    void onLlShareClick(View v) {
        if (isNull() || mCourseDetailParseBean.getData().getCourse() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Shares the name and the first load's video URL as plain text; a null URL appears as the
        // text "null".
        intent.putExtra(Intent.EXTRA_TEXT, mCourseDetailParseBean.getData().getCourse().getName() + " " + mVideoUrl);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * Slide thumbnails with their "k/total" index.
     */
    public class PptAdapter extends BaseQuickAdapter<PptBean> {

        public PptAdapter(List<PptBean> data) {
            super(R.layout.item_course_detail_ppt_inner, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PptBean pptBean) {
            // Example: the fourth of ten thumbnails reads "4/10"; mData is the adapter's current
            // list, so the total follows setNewData.
            baseViewHolder.setText(R.id.tv_position_indicator, (baseViewHolder.getLayoutPosition() + 1) + "/" + mData.size());
            ImageLoaderUtil.getInstance().loadImage(mContext, pptBean.getSrc(), R.mipmap.img_ppt_none_small,
                    R.mipmap.img_ppt_none_small, (ImageView) baseViewHolder.getView(R.id.iv_small_img));
        }
    }

    /**
     * Catalog rows with their "hh:mm:ss" position.
     */
    public class CatalogAdapter extends BaseQuickAdapter<SecondLevelMenusBean> {

        public CatalogAdapter(List<SecondLevelMenusBean> data) {
            super(R.layout.item_course_detail_catalog_inner, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SecondLevelMenusBean menusBean) {
            // Chapter rows built in initViewData go through the same binding, so they show as a
            // title and pos just like sections.
            baseViewHolder
                    .setText(R.id.tv_inner_title, menusBean.getTitle())
                    .setText(R.id.tv_position, menusBean.getPos());
        }
    }
}
