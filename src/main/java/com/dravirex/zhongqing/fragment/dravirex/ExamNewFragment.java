/*
 * Runs one exam paper screen in two modes, picked by whether the host intent carries a "data"
 * extra. Mode 0 lets the student answer a course's paper under a countdown, and mode 1 replays a
 * finished paper with a verdict and analysis for each question. getCourseExamFromNet loads the
 * paper into mQuestionsList and restores earlier picks as checked flags on each question's item
 * list. initCurrentQuestionStatues shows the question at the 1-based mCurrentPageNum, which the
 * buttons, the popup card and the host's ExamFootNew move. getMyLocalAnswers turns the flags into
 * the answer string posted as a draft or as the final paper.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.dravirex.ExamNewActivity;
import com.dravirex.zhongqing.activity.dravirex.ExamResultActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.BaseBean;
import com.dravirex.zhongqing.bean.newmodel.QuestionItemConvertBean;
import com.dravirex.zhongqing.bean.newmodel.QuestionsBean;
import com.dravirex.zhongqing.bean.newparsebean.CourseExamParseBean;
import com.dravirex.zhongqing.bean.newparsebean.ExamResultParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.JsonUtils;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the click listener for the option list and as the callback target that the host's
 * ExamFootNew and the adapter package's CardAdapter use to jump to a question.
 */
public class ExamNewFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener,
        ExamFootNew.GetAdapter, ExamFootNew.GetDaTiNum, com.dravirex.zhongqing.adapter.CardAdapter.Position {
    @Bind(R.id.rl_headstatues)
    RelativeLayout mRlstatues;
    @Bind(R.id.rl_title_content)
    RelativeLayout mRlTitleContent;
    @Bind(R.id.show_lesson_title)
    TextView mTvHeadTitle;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.tv_question_type)
    TextView mTvQuestionType;
    @Bind(R.id.tv_question_title)
    TextView mTvQuestionTitle;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.tv_head_right_text)
    TextView mTvHeadRightText;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.rl_next_question)
    RelativeLayout mRlNextQuestion;
    @Bind(R.id.rl_commit_paper)
    RelativeLayout mRlCommitPager;
    @Bind(R.id.rl_save)
    RelativeLayout mRlSave;
    @Bind(R.id.ll_tip)
    LinearLayout mLltip;
    @Bind(R.id.iv_face)
    ImageView mIvFace;
    @Bind(R.id.tv_face_desc)
    TextView mTvFaceDesc;
    @Bind(R.id.sv_answer)
    ScrollView mSvAnswer;
    @Bind(R.id.tv_answer)
    TextView mTvAnswer;

    /**
     * Seconds left on the countdown, loaded from the paper's limited time. The runnable lowers it
     * once a tick and may take it to -1.
     */
    private int time;
    /**
     * Tick period of the countdown in milliseconds.
     */
    private static final long TIME = 1000;

    private String mCourseId;
    /**
     * Every question of the paper in display order: single-choice first, then multi-choice, then
     * determine questions. Positions here are mCurrentPageNum - 1.
     */
    private List<QuestionsBean> mQuestionsList;
    /**
     * Option list of the question on screen, taken from that question's own item list.
     */
    private List<QuestionItemConvertBean> mQuestionsItemList;
    private QuestionAdapter mContentAdapter;
    private CardAdapter mPopCardAdapter;
    private QuestionsBean mCurrentQuestionBean;
    private CourseExamParseBean mCourseExamParseBean;

    /**
     * The popup's "current/total" label, for example "3/10".
     */
    private TextView mTvNumIndicator;

    private PopupWindow mPopupWindow;
    private View mPopupWindowView;
    private RecyclerView mRvPopwindow;

    /**
     * 1-based number of the question on screen. Every handler that changes it calls
     * initCurrentQuestionStatues with the question at mCurrentPageNum - 1.
     */
    private int mCurrentPageNum = 1;
    /**
     * Seconds spent so far, counted up by the runnable and sent as the used time with drafts and
     * submissions.
     */
    private int mUsedTime = 0;
    private ExamResultParseBean mExamResultParseBean;
    /**
     * 0 while answering a paper, 1 while reviewing a finished one; set by initPassedData.
     */
    private int mType;

    Handler handler = new Handler();
    /**
     * Countdown tick: shows the remaining time, counts one second down and one up, and submits the
     * paper by itself once time drops below zero. With time = 2, the ticks show 00:02, 00:01 and
     * 00:00, and the third tick submits.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            try {
                // The next tick is queued before any work, so a later step that throws does not
                // stop the clock by itself. That is why the submit branch below must remove the
                // queued callback explicitly.
                handler.postDelayed(this, TIME);// 每秒刷新一次
                // Once time is negative the label stays at 00:00 rather than showing a negative
                // count.
                if (time >= 0) {
                    mTvHeadRightText.setText(getCountTime(time));
                } else {
                    mTvHeadRightText.setText("00:00");
                }
                time--;
                // The running total is also copied into the host ExamNewActivity's total_time on
                // every tick, so getActivity must still return that activity while the timer runs.
                mUsedTime++;
                ((ExamNewActivity) getActivity()).total_time = mUsedTime;
                // Reached on the first tick after 00:00 is shown. The submission has no
                // confirmation dialog, and both the repeating callback and any other queued
                // messages are dropped so the paper is posted only once.
                if (time < 0) {
                    doSaveExamFromNet(getMyLocalAnswers());
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                        handler.removeCallbacksAndMessages(null);
                    }
                }
            } catch (Exception e) {
                // Any failure inside a tick, such as a detached activity, is logged and closes the
                // screen instead of crashing.
                LogUtil.e("计时器提交答案出错 " + e.toString());
                finish();
            }
        }
    };

    @OnClick(R.id.rl_headed_left)
    void onRlHeadedLeftClick(View v) {
        onBackPressed();
    }

    /**
     * Order matters here: the status bar spacer uses the bound views, initPassedData must set
     * mType before initViewStatues reads it, and the popup adapter is created here for
     * getCourseExamFromNet's reply to fill.
     */
    @Override
    protected void initView() {
        super.initView();
        initStatursBarHeight();
        initPassedData();
        initViewStatues();
        initRecyclerView();
        initBottomCardPopwindow();
    }

    /**
     * Switches the header title and the bottom controls by mode. Review mode hides save and submit
     * and shows the verdict area and the analysis. Answer mode leaves the next-question button as
     * the layout sets it.
     */
    private void initViewStatues() {
        if (mType == 1) {//已测试过
            mTvHeadTitle.setText("查看答卷");
            mRlSave.setVisibility(View.GONE);
            mRlCommitPager.setVisibility(View.GONE);
            mRlNextQuestion.setVisibility(View.VISIBLE);
            mLltip.setVisibility(View.VISIBLE);//测试结果展示
            mSvAnswer.setVisibility(View.VISIBLE);
        } else {//未测试过
            mTvHeadTitle.setText("考试");
            mRlSave.setVisibility(View.VISIBLE);
            mRlCommitPager.setVisibility(View.VISIBLE);
            mLltip.setVisibility(View.GONE);
            mSvAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the full-screen answer-card popup once. Tapping the blank area dismisses it, and each
     * cell jumps to its question.
     */
    private void initBottomCardPopwindow() {
        mPopupWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popwindow_answer_card, null);
        mTvNumIndicator = (TextView) mPopupWindowView.findViewById(R.id.tv_num_indicator);
        mRvPopwindow = (RecyclerView) mPopupWindowView.findViewById(R.id.rv_popwindow);
        mPopupWindowView.findViewById(R.id.rl_blank).setOnClickListener(new View.OnClickListener() {//点击空白区域收起popwindow
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // The grid is set up before the PopupWindow exists; the blank-area listener checks
        // mPopupWindow for null when a tap arrives.
        initPopwindowRecyclerView(mRvPopwindow);

        // Focusable and full-screen in both directions, so the popup takes input until it is
        // dismissed.
        mPopupWindow = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xff));
    }

    private void initPopwindowRecyclerView(RecyclerView mRvPopwindow) {
        // Seven question numbers per row, filled top to bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvPopwindow.setLayoutManager(gridLayoutManager);

        // The card starts with an empty list, so it shows the empty view until
        // getCourseExamFromNet passes in mQuestionsList.
        List<QuestionsBean> mDataList = new ArrayList<>();
        mPopCardAdapter = new CardAdapter(mDataList);
        mPopCardAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRvPopwindow, R.mipmap.img_none_course, R.string.no_data));
        mPopCardAdapter.openLoadAnimation(1);
        mPopCardAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Card position is 0-based and the page number is 1-based; tapping the third cell
                // (position 2) sets page 3 and shows mQuestionsList.get(2).
                mCurrentPageNum = position + 1;
                initCurrentQuestionStatues(mQuestionsList.get(mCurrentPageNum - 1));
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mRvPopwindow.setAdapter(mPopCardAdapter);
    }

    /**
     * One vertical list of the current question's options. The fragment itself handles taps
     * through onItemClick.
     */
    private void initRecyclerView() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);

        //初始化Adapter
        List<QuestionItemConvertBean> mDataList = new ArrayList<>();
        mContentAdapter = new QuestionAdapter(mDataList);

        DividerLine dividerLine = new DividerLine(1, Boolean.FALSE);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);

        mRv.addItemDecoration(dividerLine);
        mRv.setAdapter(mContentAdapter);
        mContentAdapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * An intent with "data" means a finished result is being reviewed: the JSON is parsed into
     * mExamResultParseBean, whose testpaper id the review request uses. Without it, courseId picks
     * the paper to take.
     */
    private void initPassedData() {
        if (getActivity().getIntent().hasExtra("courseId")) {
            mCourseId = getActivity().getIntent().getStringExtra("courseId");
        }
        if (getActivity().getIntent().hasExtra("data")) {
            String data = getActivity().getIntent().getStringExtra("data");
            mExamResultParseBean = JsonUtils.fromJson(data, ExamResultParseBean.class);
            mType = 1;
        } else {
            mType = 0;
        }
    }

    @Override
    protected int setResource() {
        return R.layout.fragment_exam_new;
    }

    /**
     * The lists are created before the request is sent, so the response can append questions to
     * them. The reply also reads mType and mPopCardAdapter, which initView sets up.
     */
    @Override
    protected void initOther() {
        mQuestionsList = new ArrayList<>();
        mQuestionsItemList = new ArrayList<>();

        getCourseExamFromNet();
    }

    /**
     * Moves one question forward. On the last question it shows a toast instead of going past the
     * end of mQuestionsList.
     */
    @OnClick(R.id.rl_next_question)
    void onRlNextQuestionClick(View v) {
        LogUtil.e("下一题");
        if (mCurrentPageNum == mQuestionsList.size()) {
            showToast("当前已经是最后一题！");
        } else {
            mCurrentPageNum++;
            initCurrentQuestionStatues(mQuestionsList.get(mCurrentPageNum - 1));
        }
    }

    /**
     * Toggles the popup. Before showing it, the grid is refreshed so each cell's colour matches
     * the picks made since it was last drawn.
     */
    @OnClick(R.id.rl_answer_card)
    void onRlAnserCardClick(View v) {
        LogUtil.e("答题卡");
        if (mPopupWindowView != null) {
            if (mPopupWindowView.isShown()) {
                mPopupWindow.dismiss();
            } else {
                if (mPopCardAdapter != null) {
                    mPopCardAdapter.notifyDataSetChanged();
                }
                mPopupWindow.showAtLocation(mLlBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    /**
     * Same path as the confirm button on the last question: a confirmation dialog and then
     * submission.
     */
    @OnClick(R.id.rl_commit_paper)
    void onRlCommitPaperClick(View v) {
        onCommitPaper();
    }

    /**
     * Posts the current picks as a draft. The screen stays open and the timer keeps running.
     */
    @OnClick(R.id.rl_save)
    void onRlSaveClick(View v) {
        LogUtil.e("保存试卷");
        doSaveExamDraft(getMyLocalAnswers());
    }

    /**
     * Confirm moves to the next question. On the last question it submits instead, matching the
     * label set by initCurrentQuestionStatues.
     */
    @OnClick(R.id.tv_confirm)
    void onTvConfirmClick(View v) {
        if (mCurrentPageNum != mQuestionsList.size()) {
            mCurrentPageNum++;
            initCurrentQuestionStatues(mQuestionsList.get(mCurrentPageNum - 1));
        } else {
            onCommitPaper();
        }
    }

    /**
     * Builds the answer string from the checked flags: for each question in mQuestionsList order,
     * its id, an underscore, the letters of its checked options by list index, then a comma. For
     * example, question 7 with options 0 and 2 checked and question 9 with none gives "7_AC,9_,".
     */
    public String getMyLocalAnswers() {
        String answer = "";
        for (QuestionsBean questionsBean : mQuestionsList) {
            String letter = "";
            // Letters come from the option's index in the question's item list. Indexes 0 to 9 map
            // to A to J, and any later option adds no letter.
            for (int i = 0; i < questionsBean.getmQuestionsItemList().size(); i++) {
                QuestionItemConvertBean questionItemConvertBean = questionsBean.getmQuestionsItemList().get(i);
                if (questionItemConvertBean.getIsChecked()) {
                    if (i == 0) letter += "A";
                    else if (i == 1) letter += "B";
                    else if (i == 2) letter += "C";
                    else if (i == 3) letter += "D";
                    else if (i == 4) letter += "E";
                    else if (i == 5) letter += "F";
                    else if (i == 6) letter += "G";
                    else if (i == 7) letter += "H";
                    else if (i == 8) letter += "I";
                    else if (i == 9) letter += "J";
                }
            }
            // Every question adds a part even with nothing checked, and the result always ends in
            // a comma.
            answer += questionsBean.getId() + "_" + letter + ",";
        }
        return answer;
    }

    /**
     * Saves unfinished answers with the student id, testpaper id, class id and used time. It reads
     * mCourseExamParseBean, so it must not run before the paper has loaded.
     */
    private void doSaveExamDraft(String answer) {
        OkHttpUtils.post()
                .url(Api.DRAVIREX_EXAM_SAVEDRAFT)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("testpaperId", mCourseExamParseBean.getData().getTestpaper().getId() + "")
                .addParams("classId", UserCountCacheUtil.getCachedClazzId(getActivity()) + "")
                .addParams(Constant.USEDTIME, mUsedTime + "") //答题使用时间
                .addParams("answer", answer)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                             // A failed save only closes the progress dialog; the student gets no
                             // message.
                             @Override
                             public void onError(Call call, Exception e) {
                                 if (getActivity() != null) {
                                     dismissProgressDialog();
                                 }
                             }

                             @Override
                             public void onResponse(BaseBean response) {
                                 // back saves the draft and closes the screen at once: a reply
                                 // that comes after that has no screen to show on
                                 if (getActivity() == null) {
                                     return;
                                 }
                                 showToast(response.getMsg());
                                 dismissProgressDialog();
                             }
                         }
                );
    }

    /**
     * Final submission with the same parameters as the draft save. A reply with error code "0"
     * replaces this screen with the result screen. Both the submit dialog and the timer reach this
     * method.
     */
    private void doSaveExamFromNet(String answer) {
        OkHttpUtils.post()
                .url(Api.DRAVIREX_EXAM_SAVEEXAM)
                .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                .addParams("testpaperId", mCourseExamParseBean.getData().getTestpaper().getId() + "")
                .addParams("classId", UserCountCacheUtil.getCachedClazzId(getActivity()) + "")
                .addParams(Constant.USEDTIME, mUsedTime + "") //答题使用时间
                .addParams("answer", answer)
                .tag(this)
                .build()
                .execute(new GenericsCallback<ExamResultParseBean>(new JsonGenericsSerializator()) {
                             @Override
                             public void onError(Call call, Exception e) {
                                 if (getActivity() != null) {
                                     dismissProgressDialog();
                                     showToast("交卷失败，请检查网络后重新交卷");
                                 }
                             }

                             @Override
                             public void onResponse(ExamResultParseBean response) {
                                 // The server message is toasted before the activity check, on
                                 // both success and error codes.
                                 showToast(response.getMsg());
                                 if (getActivity() != null) {
                                     dismissProgressDialog();
                                     // Only error code "0" moves on. Any other code leaves the
                                     // student on the paper, where they can submit again.
                                     if ("0".equals(response.getError_code())) {
                                         Bundle bundle = new Bundle();
                                         // The whole response goes to ExamResultActivity as JSON
                                         // under "data", the same extra name initPassedData reads
                                         // to enter review mode.
                                         bundle.putString("data", JsonUtils.toJson(response));
                                         startActivityWithData(ExamResultActivity.class, bundle);
                                         finish();
                                     }
                                 }
                             }
                         }
                );
    }

    /**
     * Loads the paper. Mode 0 fetches the course's exam for this student and class; mode 1 fetches
     * a finished paper by the result's testpaper id. Both replies rebuild mQuestionsList and show
     * question 1, and only mode 0 starts the countdown and informs the footer.
     */
    public void getCourseExamFromNet() {
        // The progress dialog is closed in every path where the activity still exists, whether the
        // reply succeeded, failed or carried an error code.
        showProgressDialog("");
        if (mType == 0) {
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_COURSE_TOCOURSEEXAM)
                    .addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity()))
                    .addParams("clazzId", UserCountCacheUtil.getCachedClazzId(getActivity()) + "")
                    .addParams("courseId", mCourseId)
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<CourseExamParseBean>(new JsonGenericsSerializator()) {
                                 @Override
                                 public void onError(Call call, Exception e) {
                                     if (getActivity() != null) {
                                         dismissProgressDialog();
                                     }
                                 }

                                 @Override
                                 public void onResponse(CourseExamParseBean response) {
                                     // The response is stored before the activity check because
                                     // the save and submit methods later read the testpaper id
                                     // from it.
                                     mCourseExamParseBean = response;
                                     if (getActivity() != null) {
                                         if ("0".equals(response.getError_code())) {
                                             int i = 0;
                                             // Each question's option list is built from its item
                                             // ids and the saved answer at the same index. The
                                             // questions are then appended in group order, so
                                             // positions in mQuestionsList run through all
                                             // single-choice, then multi-choice, then determine
                                             // questions.
                                             for (QuestionsBean questionsBean : mCourseExamParseBean.getData().getSingleQuestions()) {
                                                 List<QuestionItemConvertBean> questionsItemList = new ArrayList<>();
                                                 String currentAnswer = "";
                                                 if (!TextUtils.isEmpty(mCourseExamParseBean.getData().getTestpaperResult().getSingleAnswers())) {
                                                     // The limit of -1 keeps empty fields, so "A,,C"
                                                     // splits into "A", "" and "C" and the second
                                                     // question starts with nothing checked. The i-th
                                                     // field belongs to the i-th question of this group.
                                                     currentAnswer = mCourseExamParseBean.getData().getTestpaperResult().getSingleAnswers().split(",", -1)[i];
                                                 }
                                                 addQuestionItems2QuestionItemList(questionsItemList, questionsBean, currentAnswer);

                                                 mQuestionsList.add(questionsBean);
                                                 i++;
                                             }
                                             // Each group has its own answer string, so the index
                                             // restarts at zero for the multi-choice questions and
                                             // again for the determine questions.
                                             i = 0;
                                             for (QuestionsBean questionsBean : mCourseExamParseBean.getData().getMultiQuestions()) {
                                                 List<QuestionItemConvertBean> questionsItemList = new ArrayList<>();
                                                 String currentAnswer = "";
                                                 if (!TextUtils.isEmpty(mCourseExamParseBean.getData().getTestpaperResult().getMultiAnswers())) {
                                                     currentAnswer = mCourseExamParseBean.getData().getTestpaperResult().getMultiAnswers().split(",", -1)[i];
                                                 }
                                                 addQuestionItems2QuestionItemList(questionsItemList, questionsBean, currentAnswer);

                                                 mQuestionsList.add(questionsBean);
                                                 i++;
                                             }
                                             i = 0;
                                             for (QuestionsBean questionsBean : mCourseExamParseBean.getData().getDetermineQuestions()) {
                                                 List<QuestionItemConvertBean> questionsItemList = new ArrayList<>();
                                                 String currentAnswer = "";
                                                 if (!TextUtils.isEmpty(mCourseExamParseBean.getData().getTestpaperResult().getDetermineAnswers())) {
                                                     currentAnswer = mCourseExamParseBean.getData().getTestpaperResult().getDetermineAnswers().split(",", -1)[i];
                                                 }

                                                 addQuestionItems2QuestionItemList(questionsItemList, questionsBean, currentAnswer);

                                                 mQuestionsList.add(questionsBean);
                                                 i++;
                                             }

                                             // The countdown starts from the paper's limit,
                                             // counted in seconds by the runnable, and its first
                                             // tick comes one period after load.
                                             time = mCourseExamParseBean.getData().getTestpaper().getLimitedTime();
                                             if (getActivity() != null) {
                                                 handler.postDelayed(runnable, TIME);// 打开定时器，执行操作
                                             }
                                             // The page number is still 1 here, so the first
                                             // question and the index both match.
                                             initCurrentQuestionStatues(mQuestionsList.get(0));

                                             // The popup card receives mQuestionsList itself, so
                                             // its cells follow the question order used everywhere
                                             // else.
                                             mPopCardAdapter.setNewData(mQuestionsList);
                                             handOnToFoot();
                                         } else {
                                             // An error code closes the screen once the student
                                             // dismisses the dialog, since there is no paper to
                                             // show.
                                             showUnAutoDismissDialog(response.getMsg(), new DialogInterface.OnClickListener() {
                                                 @Override
                                                 public void onClick(DialogInterface dialog, int which) {
                                                     finish();
                                                 }
                                             }, null);
                                         }
                                         dismissProgressDialog();
                                     }
                                 }
                             }
                    );
        } else if (mType == 1) {
            // Review mode uses the same parsing as above but starts no countdown and does not call
            // handOnToFoot. Here the restored picks are the student's submitted answers, which
            // initCurrentQuestionStatues compares with the key.
            OkHttpUtils.get()
                    .url(Api.DRAVIREX_EXAM_TOTESTPAPER)
                    .addParams("testpaperId", mExamResultParseBean.getTestpaperId() + "")
                    .tag(this)
                    .build()
                    .execute(new GenericsCallback<CourseExamParseBean>(new JsonGenericsSerializator()) {
                                 @Override
                                 public void onError(Call call, Exception e) {
                                     if (getActivity() != null) {
                                         dismissProgressDialog();
                                     }
                                 }

                                 @Override
                                 public void onResponse(CourseExamParseBean response) {
                                     mCourseExamParseBean = response;
                                     if (getActivity() != null) {
                                         if ("0".equals(response.getError_code())) {
                                             int i = 0;
                                             for (QuestionsBean questionsBean : mCourseExamParseBean.getData().getSingleQuestions()) {
                                                 List<QuestionItemConvertBean> questionsItemList = new ArrayList<>();
                                                 String currentAnswer = "";
                                                 if (!TextUtils.isEmpty(mCourseExamParseBean.getData().getTestpaperResult().getSingleAnswers())) {
                                                     currentAnswer = mCourseExamParseBean.getData().getTestpaperResult().getSingleAnswers().split(",", -1)[i];
                                                 }
                                                 addQuestionItems2QuestionItemList(questionsItemList, questionsBean, currentAnswer);

                                                 mQuestionsList.add(questionsBean);
                                                 i++;
                                             }
                                             i = 0;
                                             for (QuestionsBean questionsBean : mCourseExamParseBean.getData().getMultiQuestions()) {
                                                 List<QuestionItemConvertBean> questionsItemList = new ArrayList<>();
                                                 String currentAnswer = "";
                                                 if (!TextUtils.isEmpty(mCourseExamParseBean.getData().getTestpaperResult().getMultiAnswers())) {
                                                     currentAnswer = mCourseExamParseBean.getData().getTestpaperResult().getMultiAnswers().split(",", -1)[i];
                                                 }
                                                 addQuestionItems2QuestionItemList(questionsItemList, questionsBean, currentAnswer);

                                                 mQuestionsList.add(questionsBean);
                                                 i++;
                                             }
                                             i = 0;
                                             for (QuestionsBean questionsBean : mCourseExamParseBean.getData().getDetermineQuestions()) {
                                                 List<QuestionItemConvertBean> questionsItemList = new ArrayList<>();
                                                 String currentAnswer = "";
                                                 if (!TextUtils.isEmpty(mCourseExamParseBean.getData().getTestpaperResult().getDetermineAnswers())) {
                                                     currentAnswer = mCourseExamParseBean.getData().getTestpaperResult().getDetermineAnswers().split(",", -1)[i];
                                                 }
                                                 addQuestionItems2QuestionItemList(questionsItemList, questionsBean, currentAnswer);

                                                 mQuestionsList.add(questionsBean);
                                                 i++;
                                             }
                                             time = mCourseExamParseBean.getData().getTestpaper().getLimitedTime();
                                             if (getActivity() != null) {
                                             }
                                             initCurrentQuestionStatues(mQuestionsList.get(0));

                                             mPopCardAdapter.setNewData(mQuestionsList);
                                         } else {
                                             // In review mode an error code only shows a toast and
                                             // leaves the screen open with no question.
                                             showToast(response.getMsg());
                                         }
                                         dismissProgressDialog();
                                     }
                                 }
                             }
                    );
        }
    }

    /**
     * Shows one question: counter, type label, numbered title and options. In answer mode it also
     * sets the confirm label. In review mode it grades the restored picks and shows the analysis.
     * A null question changes nothing.
     */
    private void initCurrentQuestionStatues(QuestionsBean questionsBean) {
        if (questionsBean != null) {
            mCurrentQuestionBean = questionsBean;
            // The popup label is set only when the popup views exist; it shows the current
            // position, for example 4/12.
            if (mTvNumIndicator != null) {
                mTvNumIndicator.setText(mCurrentPageNum + "/" + mQuestionsList.size());
            }
            mQuestionsItemList = questionsBean.getmQuestionsItemList();


            // Types other than the three known strings keep the unknown-type label. onItemClick
            // later treats such a question like a single-choice one, because it only tests for the
            // multi-choice label.
            String type = getActivity().getString(R.string.unknown_type);
            if ("datermine_choice".equalsIgnoreCase(questionsBean.getType())) {
                type = "判断题";
            } else if ("single_choice".equalsIgnoreCase(questionsBean.getType())) {
                type = "单选题";
            } else if ("mutiple_choice".equalsIgnoreCase(questionsBean.getType())) {
                type = "多选题";
            }
            mTvQuestionType.setText(type);
            mTvQuestionTitle.setText(mCurrentPageNum + "." + questionsBean.getTitle());
            // The confirm button shows the submit label on the last question and the confirm label
            // on the others, matching what onTvConfirmClick does.
            if (mType == 0) {
                mTvConfirm.setVisibility(View.VISIBLE);
                if (mCurrentPageNum == mQuestionsList.size()) {
                    mTvConfirm.setText("交卷");
                } else {
                    mTvConfirm.setText("确认");
                }
            } else if (mType == 1) {
                mTvConfirm.setVisibility(View.GONE);
                List<QuestionItemConvertBean> questionItemConvertBeans = questionsBean.getmQuestionsItemList();
                String answer = "";
                // Letters are built the same way as in getMyLocalAnswers, in index order.
                for (int i = 0; i < questionItemConvertBeans.size(); i++) {
                    if (questionItemConvertBeans.get(i).getIsChecked()) {
                        if (i == 0) answer += "A";
                        else if (i == 1) answer += "B";
                        else if (i == 2) answer += "C";
                        else if (i == 3) answer += "D";
                        else if (i == 4) answer += "E";
                        else if (i == 5) answer += "F";
                        else if (i == 6) answer += "G";
                        else if (i == 7) answer += "H";
                        else if (i == 8) answer += "I";
                        else if (i == 9) answer += "J";
                    }
                }

                Boolean isRight = false;
                // The verdict needs an exact string match with the key. Picks on options 0 and 2
                // give "AC", so a key written as "CA" or "A,C" would be marked wrong.
                if (questionsBean.getAnswer().equals(answer)) {
                    isRight = true;
                }
                if (isRight) {
                    mIvFace.setImageResource(R.mipmap.test_paper_smile_face);
                    mTvFaceDesc.setText("恭喜您，答对了！");
                    mTvFaceDesc.setTextColor(getResources().getColor(R.color.color_green_37d48e));
                } else {
                    mIvFace.setImageResource(R.mipmap.test_paper_bad_face);
                    mTvFaceDesc.setTextColor(getResources().getColor(R.color.base_color_red));
                    mTvFaceDesc.setText("很遗憾，答错了！");
                }
                mTvAnswer.setText(questionsBean.getAnalysis());
            }
            // The adapter now shows this question's own item list, so taps in onItemClick change
            // the question's stored flags, which getMyLocalAnswers and the card colours read.
            mContentAdapter.setNewData(mQuestionsItemList);
        }
    }

    /**
     * Handles a tap on an option while answering; review mode ignores taps. Multi-choice options
     * toggle freely, and other types keep at most one option checked.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (mType != 1) {//如果已经测试过，需要浏览试卷，就不再做选择操作
            // The type is read back from the label initCurrentQuestionStatues wrote, so the label
            // text and this comparison must stay the same.
            if ("多选题".equals(mTvQuestionType.getText().toString().trim())) {
                QuestionItemConvertBean questionItemConvertBean = mContentAdapter.getData().get(position);
                mContentAdapter.getData().get(position).setIsChecked(!questionItemConvertBean.getIsChecked());
                mContentAdapter.notifyDataSetChanged();
            } else {
                // If B is checked and D is tapped, D becomes checked and B is cleared. Tapping the
                // checked B clears it and leaves nothing checked.
                Boolean isCheck = false;
                for (QuestionItemConvertBean itemConvertBean : mContentAdapter.getData()) {
                    if (itemConvertBean.getIsChecked()) {
                        isCheck = true;
                    }
                }
                if (isCheck) {
                    QuestionItemConvertBean questionItemConvertBean = mContentAdapter.getData().get(position);
                    mContentAdapter.getData().get(position).setIsChecked(!questionItemConvertBean.getIsChecked());
                    for (int i = 0; i < mContentAdapter.getData().size(); i++) {
                        if (i != position) {
                            mContentAdapter.getData().get(i).setIsChecked(false);
                        }
                    }
                    mContentAdapter.notifyDataSetChanged();
                } else {
                    // With nothing checked yet, this toggle always checks the tapped option.
                    mContentAdapter.getData().get(position).setIsChecked(!mContentAdapter.getData().get(position).getIsChecked());
                    mContentAdapter.notifyDataSetChanged();
                }
            }
            // After every change the footer gets a fresh list of answered questions.
            handOnToFoot();
        }
    }

    /**
     * Hands the paper on to the host's ExamFootNew: its id, the last question index and the
     * positions answered so far; its answer card opens questions here.
     */
    private void handOnToFoot() {
        // Collects the 0-based positions of questions with at least one checked option. With picks
        // on questions 0 and 2 of four, it passes [0, 2] and a last index of 3.
        List<Integer> answered = new ArrayList<>();
        for (int p = 0; p < mQuestionsList.size(); p++) {
            for (QuestionItemConvertBean item : mQuestionsList.get(p).getmQuestionsItemList()) {
                if (item.getIsChecked() && !answered.contains(p)) answered.add(p);
            }
        }
        // The host must be an ExamNewActivity whose footer already exists.
        ExamFootNew foot = ((ExamNewActivity) getActivity()).getmFoot();
        // The cached student id is parsed as an int, which throws NumberFormatException if it is
        // not a plain decimal number.
        foot.setId(Integer.parseInt(UserCountCacheUtil.getCachedStudentId(getActivity())),
                mCourseExamParseBean.getData().getTestpaper().getId(), mQuestionsList.size() - 1);
        foot.question_num = answered;
        foot.setPosition(this);
        foot.setGetDaTiNum(this);
    }

    /**
     * Registers this fragment with the adapter the footer hands over, so taps on that adapter
     * arrive in getPosition.
     */
    @Override
    public void getAdapter(com.dravirex.zhongqing.adapter.CardAdapter adapter) {
        adapter.setPosition(this);
    }

    @Override
    public void getdati_num(boolean bool) {
    }

    /**
     * Callback from the footer's answer card with a 0-based position: position 4 shows
     * mQuestionsList.get(4) as page 5. The second argument is not used here.
     */
    @Override
    public void getPosition(int position, boolean isbiaoji) {
        mCurrentPageNum = position + 1;
        initCurrentQuestionStatues(mQuestionsList.get(position));
    }

    /**
     * The answer string is captured before the dialog opens, so the paper sent is the picks at the
     * time of the click. Cancel only closes the dialog.
     */
    public void onCommitPaper() {
        LogUtil.e("交卷");
        final String answer = getMyLocalAnswers();
        showDialog("您确定要交卷么?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LogUtil.e("答案：" + answer);
                        //提交试卷
                        doSaveExamFromNet(answer);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
    }

    /**
     * Back while answering asks first, then saves a draft and closes. Back while reviewing closes
     * at once.
     */
    public void onBackPressed() {
        if (mType == 0) {//如果是未考试状态
            showDialog("您确定要退出么?",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //保存考试草稿
                            doSaveExamDraft(getMyLocalAnswers());
                            finish();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
        } else if (mType == 1) {//如果考过的了，直接退出
            finish();
        }
    }

    /**
     * @param questionsItemList 需要添加的空数据
     * @param questionsBean     response.getData
     * @param answer            该题目是什么样子的答案
     */
    private void addQuestionItems2QuestionItemList(List<QuestionItemConvertBean> questionsItemList, QuestionsBean questionsBean, String answer) {
        // Adds one option for each non-empty item id, in order 1 to 10, and checks it when the
        // saved answer contains that option's letter (A for item 1, B for item 2, up to J). Answer
        // "AC" with items 1 to 4 present gives four options, with the first and third checked.
        if (!TextUtils.isEmpty(questionsBean.getItem1Id())) {
            Boolean isCheck = false;
            // An empty answer leaves every option unchecked. The letter test is a contains check,
            // so letter order and separators in the saved answer make no difference.
            if (!TextUtils.isEmpty(answer) && answer.contains("A")) {
                isCheck = true;
            }
            questionsItemList.add(new QuestionItemConvertBean(questionsBean.getId(), questionsBean.getItem1Id(), isCheck));
        }

        if (!TextUtils.isEmpty(questionsBean.getItem2Id())) {
            Boolean isCheck = false;
            if (!TextUtils.isEmpty(answer) && answer.contains("B")) {
                isCheck = true;
            }
            questionsItemList.add(new QuestionItemConvertBean(questionsBean.getId(), questionsBean.getItem2Id(), isCheck));
        }

        if (!TextUtils.isEmpty(questionsBean.getItem3Id())) {
            Boolean isCheck = false;
            if (!TextUtils.isEmpty(answer) && answer.contains("C")) {
                isCheck = true;
            }
            questionsItemList.add(new QuestionItemConvertBean(questionsBean.getId(), questionsBean.getItem3Id(), isCheck));
        }

        if (!TextUtils.isEmpty(questionsBean.getItem4Id())) {
            Boolean isCheck = false;
            if (!TextUtils.isEmpty(answer) && answer.contains("D")) {
                isCheck = true;
            }
            questionsItemList.add(new QuestionItemConvertBean(questionsBean.getId(), questionsBean.getItem4Id(), isCheck));
        }

        if (!TextUtils.isEmpty(questionsBean.getItem5Id())) {
            Boolean isCheck = false;
            if (!TextUtils.isEmpty(answer) && answer.contains("E")) {
                isCheck = true;
            }
            questionsItemList.add(new QuestionItemConvertBean(questionsBean.getId(), questionsBean.getItem5Id(), isCheck));
        }

        if (!TextUtils.isEmpty(questionsBean.getItem6Id())) {
            Boolean isCheck = false;
            if (!TextUtils.isEmpty(answer) && answer.contains("F")) {
                isCheck = true;
            }
            questionsItemList.add(new QuestionItemConvertBean(questionsBean.getId(), questionsBean.getItem6Id(), isCheck));
        }

        if (!TextUtils.isEmpty(questionsBean.getItem7Id())) {
            Boolean isCheck = false;
            if (!TextUtils.isEmpty(answer) && answer.contains("G")) {
                isCheck = true;
            }
            questionsItemList.add(new QuestionItemConvertBean(questionsBean.getId(), questionsBean.getItem7Id(), isCheck));
        }

        if (!TextUtils.isEmpty(questionsBean.getItem8Id())) {
            Boolean isCheck = false;
            if (!TextUtils.isEmpty(answer) && answer.contains("H")) {
                isCheck = true;
            }
            questionsItemList.add(new QuestionItemConvertBean(questionsBean.getId(), questionsBean.getItem8Id(), isCheck));
        }

        if (!TextUtils.isEmpty(questionsBean.getItem9Id())) {
            Boolean isCheck = false;
            if (!TextUtils.isEmpty(answer) && answer.contains("I")) {
                isCheck = true;
            }
            questionsItemList.add(new QuestionItemConvertBean(questionsBean.getId(), questionsBean.getItem9Id(), isCheck));
        }

        if (!TextUtils.isEmpty(questionsBean.getItem10Id())) {
            Boolean isCheck = false;
            if (!TextUtils.isEmpty(answer) && answer.contains("J")) {
                isCheck = true;
            }
            questionsItemList.add(new QuestionItemConvertBean(questionsBean.getId(), questionsBean.getItem10Id(), isCheck));
        }
        // The built list is stored on the question itself, and it is the list that
        // initCurrentQuestionStatues, getMyLocalAnswers and both card adapters read.
        questionsBean.setmQuestionsItemList(questionsItemList);
    }

    /**
     * On API 19 and above, the spacer gets the system status bar height and is made visible; below
     * that it stays as the layout defines it. Its parent must be a LinearLayout for the cast to
     * succeed.
     */
    private void initStatursBarHeight() {
        if (Build.VERSION.SDK_INT>= 19) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlstatues
                    .getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            mRlstatues.setLayoutParams(layoutParams);
            mRlstatues.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the platform dimension named status_bar_height from the android package and returns
     * its size in pixels, or 0 when the resource is not found.
     */
    public  int getStatusBarHeight(){
        int result =0;
        int resourceId =getResources().getIdentifier("status_bar_height","dimen","android");
        if(resourceId >0){
            result =getResources().getDimensionPixelSize(resourceId);
        }
        LogUtil.e("******",result+"");
        return result;
    }



    /**
     * Formats seconds as minutes and seconds, each padded to two digits: 125 gives "02:05".
     * Minutes are not limited, so 6000 seconds give "100:00".
     */
    private static String getCountTime(int time) {
        int second = time % 60;
        int minute = (time - second) / 60;
        String strSecond = "" + second;
        String strMinute = "" + minute;
        if (second < 10) {
            strSecond = "0" + second;
        }
        if (minute < 10) {
            strMinute = "0" + minute;
        }
        return strMinute + ":" + strSecond;
    }
    /**
     * Stops the countdown before the view goes away, so run() does not keep writing to
     * mTvHeadRightText or submitting after the fragment's views are gone.
     */
    @Override
    public void onDestroyView() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Draws one row per option with a letter badge, green when checked and gray otherwise, and the
     * option text.
     */
    public class QuestionAdapter extends BaseQuickAdapter<QuestionItemConvertBean> {
        public QuestionAdapter(List data) {
            super(R.layout.item_question_content, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, QuestionItemConvertBean questionItemConvertBean) {
            String letter = "";
            // The badge letter comes from the row's adapter position, the same index-to-letter
            // mapping getMyLocalAnswers uses. Rows after the tenth get no letter.
            int position = baseViewHolder.getAdapterPosition();
            if (position == 0)
                letter = "A";
            else if (position == 1)
                letter = "B";
            else if (position == 2)
                letter = "C";
            else if (position == 3)
                letter = "D";
            else if (position == 4)
                letter = "E";
            else if (position == 5)
                letter = "F";
            else if (position == 6)
                letter = "G";
            else if (position == 7)
                letter = "H";
            else if (position == 8)
                letter = "I";
            else if (position == 9)
                letter = "J";

            baseViewHolder.
                    setText(R.id.tv_letter, letter).
                    setImageResource(R.id.iv_bg, questionItemConvertBean.getIsChecked() ? R.mipmap.img_bg_circle_green : R.mipmap.img_bg_circle_gray).
                    setText(R.id.tv_question_content, questionItemConvertBean.getQuestionName());
        }
    }

    /**
     * Popup answer-card cell for one question: its 1-based number on a card that turns green once
     * any of its options is checked.
     */
    public class CardAdapter extends BaseQuickAdapter {
        public CardAdapter(List data) {
            super(R.layout.item_exam_card, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object item) {
            QuestionsBean questionsBean = (QuestionsBean) item;
            int bgColor = mContext.getResources().getColor(R.color.white);
            Boolean isChecked = false;
            // Any single checked option marks the whole question as answered, even a multi-choice
            // question with only some options picked.
            for (QuestionItemConvertBean questionItemConvertBean : questionsBean.getmQuestionsItemList()) {
                if (questionItemConvertBean.getIsChecked()) {
                    isChecked = true;
                }
            }
            if (isChecked) {
                bgColor = mContext.getResources().getColor(R.color.color_green_8cd6b5);
            }

            // The number shown is the layout position plus one, so cell order has to match
            // mQuestionsList for the item-click jump to land on the same question.
            baseViewHolder.setText(R.id.tv_num, baseViewHolder.getLayoutPosition() + 1 + "");
            ((CardView) baseViewHolder.getView(R.id.cv_container)).setCardBackgroundColor(bgColor);
        }
    }
}
