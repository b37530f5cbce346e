/*
 * Runs one quiz session in one of three modes, chosen by the launching intent's "type" extra:
 * modes 0 and 1 fetch a question set from the server and step through it with a confirm button,
 * while mode 2 plays against a simulated machine using question lists passed in the intent.
 * Questions come from the network or the intent, pass through transformDataBean, which turns each
 * question's option fields into a string list, and go into the adapter. mCheckPosition holds the
 * selected option indices and is shared by the adapter, the scoring code and the submit code. A
 * one-second runnable on mHandler drives a count-up or countdown; in mode 2 it alternates user and
 * machine turns, and mUiHandler moves to the next question after a delay. Each mode ends in its
 * own submit request, and a successful response closes the activity and opens the result screen
 * with a bundle built from the counters.
 */
package com.dravirex.zhongqing.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.FightingResultActivity;
import com.dravirex.zhongqing.activity.GongLeiFightingActivity;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.bean.model.DuiKangListBean;
import com.dravirex.zhongqing.bean.model.FightWithPcPassBean;
import com.dravirex.zhongqing.bean.model.QuestionListBean;
import com.dravirex.zhongqing.bean.parsebean.GongLeiParseBean;
import com.dravirex.zhongqing.bean.parsebean.GongLeiResultParseBean;
import com.dravirex.zhongqing.bean.parsebean.GuanQiaResultParseBean;
import com.dravirex.zhongqing.callback.JsonGenericsSerializator;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.net.okhttp.OkHttpUtils;
import com.dravirex.zhongqing.net.okhttp.callback.GenericsCallback;
import com.dravirex.zhongqing.util.ImageLoaderUtil;
import com.dravirex.zhongqing.util.LogUtil;
import com.dravirex.zhongqing.util.RandomUtils;
import com.dravirex.zhongqing.util.StringUtil;
import com.dravirex.zhongqing.util.UserCountCacheUtil;
import com.dravirex.zhongqing.util.Utils;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.dravirex.zhongqing.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class GongLieFightingFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener,View.OnClickListener
{
  /**
   * Footer below the options, holding the confirm text and the right/wrong feedback row; inflated
   * in initRecyclerView.
   */
  private View mFootView;

  @Bind(R.id.rv)
  RecyclerView mRv;

  @Bind(R.id.tv_position)
  TextView mTvPosition;

  @Bind(R.id.iv_user_head)
  ImageView mIvUserHead;

  @Bind(R.id.v_user)
  View mVUser;

  @Bind(R.id.tv_user_score_name)
  TextView mTvUserScoreName;

  @Bind(R.id.tv_user_score)
  TextView mTvUserScore;

  @Bind(R.id.iv_vs)
  ImageView mIvVs;

  @Bind(R.id.tv_computer_score_name)
  TextView mTvComputerScoreName;

  @Bind(R.id.tv_computer_score)
  TextView mTvComputerScore;

  @Bind(R.id.tv_question_type)
  TextView mTvQuestionType;

  @Bind(R.id.tv_question_title)
  TextView mTvQuestionTitle;

  @Bind(R.id.iv_robort)
  ImageView mIvRobort;

  @Bind(R.id.v_robort)
  View mVRobort;

  @Bind(R.id.v_robort_bg)
  View mVRobortBg;

  @Bind(R.id.pb)
  ProgressBar mPb;

  private BaseQuickAdapter mContentAdapter;
  private int mPageNum = 0;
  /**
   * Session mode, 0, 1 or 2; it stays 0 when the intent has no "type" extra, so mode 0 is the
   * fallback.
   */
  private int mType;
  private List mDataList;
  private TextView mFootTv;
  private int mLeiTaiId;
  /**
   * Question set for modes 0 and 1, assigned in the network callback; it is null until that
   * response arrives.
   */
  private GongLeiParseBean mGongLieParseBean;
  private Boolean mIsSingleChoice = true;
  private GongLeiFightingActivity mActivity;
  /**
   * Seconds shown in the header: counts up in mode 0, down in mode 1, and in mode 2 restarts for
   * each user and machine turn.
   */
  private int mTotalTime;
  private Handler mHandler;
  /**
   * Milliseconds between timer ticks.
   */
  private static final long TIME_DELAYED = 1000;
  private int mGroupId;
  private int mChallengeId;
  /**
   * Mode 2 data from the intent: the user's and the machine's question lists plus the level's
   * limits and the machine's right rate.
   */
  private DuiKangListBean mDuiKangListBean;
  private View mPopView;
  private PopupWindow mPopWindow;
  private LinearLayout mLlFootMsgContainer;
  private TextView mTvFootMsgContent;
  private ImageView mIvFootMsgIndicator;
  private TextView mTvMaskDesc;
  private TextView mTvMaskNextPage;
  /**
   * Index into the current question list; in mode 2 it indexes both the user and the machine list,
   * so the machine list must be at least as long.
   */
  private int mCurrentQuestionPosition = 0;
  private int mRightCount = 0;
  private int mMachineRightCount = 0;
  /**
   * Selected option indices for the current question. A HashSet keeps no order, which is why the
   * answer letters built from it are sorted before comparison.
   */
  private Set<Integer> mCheckPosition = new HashSet<>();
  /**
   * True during the machine's turn in mode 2; it decides which list showResult, initHeaderData and
   * initContentData read.
   */
  private Boolean mIsPcAnswering = false;
  private int mTotalSorce;
  private int mMachineTotalSorce;
  /**
   * Receives message 1, which ends the machine's turn and either advances to the next question or
   * submits.
   */
  private Handler mUiHandler;
  private String mRuleContent;
  /**
   * Time limit for mode 1 from the intent, or -1 if it is missing; it starts the countdown and is
   * the base for the used time in doChuangGuanSubmit.
   */
  private int mPassedQuestionTime;
  private int mLevelId;
  /**
   * Mode 2 user time, summed turn by turn in onChuangGuanConfirmClick.
   */
  private int mTotalUsedTime;
  /**
   * Mode 2 only: the user has tapped an option on this question. It blocks further taps and counts
   * one more question in the machine's used time.
   */
  private boolean mIsAnswered = false;
  /**
   * Set right after onItemClick scores the user's tap and cleared by mUiHandler, so a right answer
   * is added at most once per question.
   */
  private boolean mIsAnserCommit;
  @Override protected int setResource()
  {
    return R.layout.fragment_gonglei_fighting;
  }

  /**
   * Order matters: both handlers exist before anything posts to them, and the mode is read before
   * initRecyclerView, whose footer text depends on it.
   */
  @Override protected void initView()
  {
    super.initView();
    mActivity = (GongLeiFightingActivity) getActivity();
    initHandler();
    initUserImg();
    initViewStatuesAndData();
    initPopwindow();
    initRecyclerView();
  }

  private void initPopwindow()
  {
    // Full-screen focusable popup used as a mask over the machine's turn; its next-page button
    // gets its listener in initListener.
    mPopView = inflater.inflate(R.layout.layout_gonglei_fighting_popwindow, null);
    mPopWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    mTvMaskDesc = (TextView) mPopView.findViewById(R.id.tv_robort_statues);
    mTvMaskNextPage = (TextView) mPopView.findViewById(R.id.tv_next_page);
    mPopWindow.setFocusable(true);
    mPopWindow.setTouchable(true);
    mPopWindow.setOutsideTouchable(false);
    // The translucent dark background dims the screen behind the mask.
    mPopWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
  }

  private void initHandler()
  {
    // mHandler only carries the timer runnable; mUiHandler gets the delayed message that ends a
    // machine turn. Both use the looper of the thread running initView.
    mHandler = new Handler();
    mUiHandler = new Handler()
    {
      @Override public void handleMessage(Message msg)
      {
        // Per-question flags are reset first, so the next user turn starts with no selection and
        // may score again.
        mIsAnswered = false;
        mIsPcAnswering = false;
        mCheckPosition.clear();
        mIsAnserCommit = false;
        // After the machine answers the last question the session is submitted; for example, with
        // a question_count of 5 this happens at position 4.
        if (mCurrentQuestionPosition == mDuiKangListBean.getDuikangLevel().getQuestion_count() - 1)
        {
          mHandler.removeCallbacks(runnable);
          dismissProgressDialog();
          doFightComputerCommit();
        } else
        {
          // The pending tick is removed before a new countdown is posted; otherwise two
          // self-rescheduling chains would each decrement mTotalTime every second.
          mHandler.removeCallbacks(runnable);
          startCountDown(mDuiKangListBean.getDuikangLevel().getQuestion_limit_time());
          // The position moves after the countdown restarts but before showResult and
          // initContentData, and mIsPcAnswering is already false, so both read the next question
          // from the user's list.
          mCurrentQuestionPosition++;
          showResult();
          initContentData();
          dismissProgressDialog();
          if (mPopWindow.isShowing())
            mPopWindow.dismiss();
          // The confirm text comes back for the user's turn; onChuangGuanConfirmClick hid it.
          mFootTv.setVisibility(View.VISIBLE);
          mLlFootMsgContainer.setVisibility(View.GONE);
        }
      }
    };
  }

  /**
   * Runs after initView, so the views that initListener attaches to already exist.
   */
  @Override protected void initOther()
  {
    super.initOther();
    initListener();
    getDataFromNet();
  }

  private void initListener()
  {
    mTvMaskNextPage.setOnClickListener(this);
    mFootTv.setOnClickListener(this);
  }

  /**
   * Shows the mask again together with the last right/wrong message, for example after the user
   * dismissed it during the machine's turn.
   */
  @OnClick(R.id.iv_robort) void onIvRobortClick(View view)
  {
    mPopWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    mLlFootMsgContainer.setVisibility(View.VISIBLE);
  }

  private void startCount()
  {
    // Count-up from zero for mode 0. The runnable reschedules itself, so a restart must first
    // remove the pending callback.
    mTotalTime = 0;
    mHandler.post(runnable);
  }

  private void startCountDown(int question_limit_time)
  {
    mTotalTime = question_limit_time;
    mHandler.post(runnable);
  }

  private void initUserImg()
  {
    ImageLoaderUtil.getInstance()
        .loadImage2Circle(getActivity(), UserCountCacheUtil.getCachedUserHeadImg(getActivity()), R.mipmap.img_user_head_none_other, R.mipmap.img_user_head_none_other,
            mIvUserHead);
  }

  /**
   * Reads the mode and its ids from the intent and rearranges the header to match; a missing
   * intent or extra leaves every view in its layout state.
   */
  private void initViewStatuesAndData()
  {
    if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("type"))
    {
      Intent intent = getActivity().getIntent();
      mType = intent.getIntExtra("type", 3);
      if (mType == 0)
      {
        mLeiTaiId = intent.getIntExtra(Constant.ID, -1);

        // Modes 0 and 1 show only the user's right-answer count, so the position label moves to
        // the right edge and the VS, computer and robot views are hidden.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvPosition.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.x30);
        mTvPosition.setLayoutParams(layoutParams);

        mIvVs.setVisibility(View.GONE);

        mTvComputerScoreName.setVisibility(View.GONE);
        mTvComputerScore.setVisibility(View.GONE);

        mVRobortBg.setVisibility(View.GONE);
        mIvRobort.setVisibility(View.GONE);
        mVRobort.setVisibility(View.GONE);

        mVUser.setVisibility(View.GONE);

        mTvUserScoreName.setText(R.string.right_questions_count);
      } else if (mType == 1)
      {
        mGroupId = intent.getIntExtra(Constant.ID, -1);
        mChallengeId = intent.getIntExtra("challengeId", -1);
        // The -1 default marks a missing limit, which getShiTiInfoFromNet checks before starting
        // the countdown.
        mPassedQuestionTime = intent.getIntExtra("limit_time", -1);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvPosition.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.x30);
        mTvPosition.setLayoutParams(layoutParams);

        mIvVs.setVisibility(View.GONE);

        mTvComputerScoreName.setVisibility(View.GONE);
        mTvComputerScore.setVisibility(View.GONE);

        mVRobortBg.setVisibility(View.GONE);
        mIvRobort.setVisibility(View.GONE);
        mVRobort.setVisibility(View.GONE);

        mVUser.setVisibility(View.GONE);

        mTvUserScoreName.setText(R.string.right_questions_count);
      } else if (mType == 2)
      {
        mLevelId = intent.getIntExtra(Constant.ID, -1);
        // In mode 2 the questions arrive with the intent, and no request is made for them.
        mDuiKangListBean = (DuiKangListBean) intent.getParcelableExtra("data");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvPosition.getLayoutParams();
        // Both score columns stay visible in mode 2, so the position label is centred between
        // them.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTvPosition.setLayoutParams(layoutParams);
        mVRobort.setVisibility(View.GONE);
        mTvUserScoreName.setText(R.string.score);
        mTvComputerScoreName.setText(R.string.score);
      }
    }
  }

  private void initRecyclerView()
  {
    LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
    fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRv.setLayoutManager(fullyLinearLayoutManager);
    // Initial backing list; every later setNewData call replaces it.
    mDataList = new ArrayList();
    mContentAdapter = new GongleiFightingAdapter(mDataList);
    mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_collection, R.string.none_questions));
    // Inflated against mRv's parent with attach set to false, so layout params resolve without
    // adding the view to that parent; the adapter adds it as a footer below.
    mFootView = inflater.inflate(R.layout.layout_gonglei_fighting_foot, (ViewGroup) mRv.getParent(), false);
    mFootTv = (TextView) mFootView.findViewById(R.id.tv_foot);
    mLlFootMsgContainer = (LinearLayout) mFootView.findViewById(R.id.ll_msg_container);
    mIvFootMsgIndicator = (ImageView) mFootView.findViewById(R.id.iv_indicator);
    mTvFootMsgContent = (TextView) mFootView.findViewById(R.id.tv_msg);

    mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
    // The footer is added once, and its child views were captured into fields above for later show
    // and hide calls.
    mContentAdapter.addFooterView(mFootView);
    DividerLine dividerLine = new DividerLine(1, false);
    dividerLine.setSize(2);
    dividerLine.setColor(0xfff3f3f3);
    mContentAdapter.setOnRecyclerViewItemClickListener(this);
    mRv.addItemDecoration(dividerLine);
    mRv.setAdapter(mContentAdapter);
    // Must follow the footer inflation, since it writes into mFootTv.
    initFootView();
  }

  private void initFootView()
  {
    if (mType == 2)
      mFootTv.setText(R.string.determine_answer_for_robot_answer);
  }

  /**
   * Handles the two views registered in initListener: the mask's next-page button ends the
   * machine's turn at once, and the footer text confirms the user's answer.
   */
  @Override public void onClick(View v)
  {
    switch (v.getId())
    {
      case R.id.tv_next_page:
        onIgnoreRobortAnswering();
        break;
      case R.id.tv_foot:
        onConfirmClick();
        break;
    }
  }

  /**
   * Asks before quitting; confirming submits the answers so far through the current mode's submit
   * call, and the negative listener does nothing.
   */
  public void onLeftClick()
  {
    showUnAutoDismissDialog(getString(R.string.are_you_sure_to_quit_quit_will_submit_the_paper), new DialogInterface.OnClickListener()
    {
      @Override public void onClick(DialogInterface dialog, int which)
      {
        if (mType == 0)
        {
          doLeiTaiSubmit();
        } else if (mType == 1)
        {
          doChuangGuanSubmit();

        } else if (mType == 2)
        {
          doFightComputerCommit();
        }
      }
    }, new DialogInterface.OnClickListener()
        {
          @Override public void onClick(DialogInterface dialog, int which)
          {

          }
        });
  }

  /**
   * Builds answer letters from the selections; with no selection a toast is shown and no state
   * changes.
   */
  private void onConfirmClick()
  {
    String answerStr = "";
    for (Iterator<Integer> it = mCheckPosition.iterator(); it.hasNext(); )
    {
      answerStr += StringUtil.num2letter(it.next());
    }
    if (TextUtils.isEmpty(answerStr))
      showToast("请选择答案！");
    else
    {
      if (mType == 2)
      {
        onChuangGuanConfirmClick();
      } else
      {
        // The letters are sorted because the set's iteration order is arbitrary; for example, "CA"
        // becomes "AC" before the comparison with the stored answer.
        char[] chars = answerStr.toCharArray();
        Arrays.sort(chars);
        boolean isRight = mGongLieParseBean.getData().getQuestionList().get(mCurrentQuestionPosition).getAnswer().equals(new String(chars));
        if (isRight)
        {
          mRightCount++;
          mTotalSorce = mTotalSorce + mGongLieParseBean.getData().getQuestionList().get(mCurrentQuestionPosition).getScore();
        }
        int questionCount;
        if (mType == 2)
          questionCount = mDuiKangListBean.getMyQuestionList().size();
        else
          questionCount = mGongLieParseBean.getData().getQuestionList().size();
        List<QuestionListBean> questionList = null;
        // On the last question the submit starts and the header is redrawn, while the position
        // stays where it is.
        if (mCurrentQuestionPosition == questionCount - 1)
        {
          if (mType == 0)
          {
            doLeiTaiSubmit();
            questionList = mGongLieParseBean.getData().getQuestionList();
          } else if (mType == 1)
          {
            doChuangGuanSubmit();
            questionList = mGongLieParseBean.getData().getQuestionList();
          } else if (mType == 2)
          {
            questionList = mDuiKangListBean.getMyQuestionList();
          }
          initHeaderData(mCurrentQuestionPosition, questionList);
        } else
        {
          // Selections are cleared before the options are swapped, so the old indices do not
          // highlight rows of the new question.
          mCurrentQuestionPosition++;
          mCheckPosition.clear();
          mContentAdapter.setNewData(mGongLieParseBean.getData().getQuestionList().get(mCurrentQuestionPosition).getQuestionStrList());
          questionList = mGongLieParseBean.getData().getQuestionList();
          initHeaderData(mCurrentQuestionPosition, questionList);
        }
      }
    }
  }

  /**
   * Ends the user's turn in mode 2, either from the confirm text or when the user's countdown hits
   * zero, and starts the machine's turn.
   */
  private void onChuangGuanConfirmClick()
  {
    mHandler.removeCallbacks(runnable);
    if (!mIsPcAnswering)
    {
      mIsPcAnswering = true;
    }
    // Adds the seconds spent on this question: with a limit of 30 and 12 left, 18 is added; a
    // timeout adds the whole 30.
    mTotalUsedTime = (mTotalUsedTime + mDuiKangListBean.getDuikangLevel().getQuestion_limit_time() - mTotalTime);
    // The timer restarts with the machine's answer time; when it reaches zero the runnable calls
    // onIgnoreRobortAnswering.
    startCountDown(mDuiKangListBean.getDuikangLevel().getMachine_answer_time());
    mCheckPosition.clear();
    mFootTv.setVisibility(View.GONE);
    // With mIsPcAnswering true and the set empty, showResult scores nothing and only switches the
    // header to the machine's list, which opens the mask; initContentData loads the machine's
    // options.
    showResult();
    initContentData();
    mLlFootMsgContainer.setVisibility(View.GONE);
  }

  /**
   * Finishes the machine's turn now, either from the mask button or from the machine countdown.
   */
  private void onIgnoreRobortAnswering()
  {
    // A pending message 1 means the machine has already answered this question, so repeated taps
    // are ignored.
    if (mUiHandler.hasMessages(1))
      return;
    mHandler.removeCallbacks(runnable);
    // Chooses at random whether the machine answers right, weighted by the level's
    // machine_right_rate.
    Boolean isAnswerRight = RandomUtils.getIsRightWithRateHundredPercent(mDuiKangListBean.getDuikangLevel().getMachine_right_rate());
    int rightPosition = StringUtil.num2letter(mDuiKangListBean.getMachineQuestionList().get(mCurrentQuestionPosition).getAnswer());
    if (isAnswerRight)
    {
      mCheckPosition.add(rightPosition);
    } else
    {
      // A wrong answer picks the last option index that is not the right one: with 4 options and
      // the right one at 3 it picks 2, otherwise it picks 3. With a single option no index
      // qualifies and -1 is added.
      int mPosition = -1;
      for (int i = 0; i < mDuiKangListBean.getMachineQuestionList().get(mCurrentQuestionPosition).getQuestionStrList().size(); i++)
      {
        if (i != rightPosition)
        {
          mPosition = i;
        }
      }
      mCheckPosition.add(mPosition);
    }
    // showResult scores the machine when the chosen index matches, and the adapter redraw marks
    // the chosen row.
    showResult();
    mContentAdapter.notifyDataSetChanged();
    showProgressDialog("");
    // After one second mUiHandler moves on or submits; the progress dialog covers the pause.
    mUiHandler.sendEmptyMessageDelayed(1, 1000);
  }

  // Ticks once a second: counts down in the timed modes, counts up otherwise.
  Runnable runnable = new Runnable()
  {
    // The next tick is scheduled first, so an exception later in the body is logged without
    // stopping the timer.
    @Override public void run()
    {
      try
      {
        mHandler.postDelayed(this, TIME_DELAYED);
        String countTime = StringUtil.getCountTime(mTotalTime);
        // Negative values are not shown, and the header is no longer touched once the fragment is
        // detached.
        if (getActivity() != null && mTotalTime >= 0)
          mActivity.getmHead().mTvRightText.setText(countTime);
        if (mType == 2)
        {
          if (mIsPcAnswering)
          {
            // A machine countdown reaching zero makes the machine answer; a user countdown
            // reaching zero ends the user's turn with whatever was tapped.
            if (mTotalTime == 0)
            {
              onIgnoreRobortAnswering();
            }
          } else
          {
            if (mTotalTime == 0)
            {
              onChuangGuanConfirmClick();
            }
          }
          // The decrement comes after the checks, so the zero case runs once, on the tick that
          // shows 0.
          mTotalTime--;
        } else if (mType == 1)
        {
          // Mode 1 shows a warning toast at 10 seconds left and submits at 0.
          if (mTotalTime == 10)
          {
            showToast("将在10秒后提交答案！");
          }
          if (mTotalTime == 0)
          {
            doChuangGuanSubmit();
          }
          mTotalTime--;

        } else
        {
          // Mode 0 counts up; doLeiTaiSubmit sends this value as the used time.
          mTotalTime++;
        }
      } catch (Exception e)
      {
        LogUtil.e(" GongLieFightingFragment  runnable  error :" + e.toString());
      }
    }
  };

  /**
   * In mode 2 only the first tap on a question counts, and that tap is scored at once; in the
   * other modes taps only change the selection until confirm.
   */
  @Override public void onItemClick(View view, int position)
  {
    LogUtil.e("onItemClick  =" + position);
    QuestionListBean questionListBean;
    if (mType == 2)
    {
      if (mIsAnswered)
        return;
      questionListBean = mDuiKangListBean.getMyQuestionList().get(mCurrentQuestionPosition);
    } else
      questionListBean = mGongLieParseBean.getData().getQuestionList().get(mCurrentQuestionPosition);
    // Single-choice and true/false questions keep one selection, replacing any earlier one; other
    // types toggle each tapped option.
    if ("single_choice".equals(questionListBean.getType()) || "determine_choose".equals(questionListBean.getType()))
    {
      if (mCheckPosition.size() == 0)
      {
        mCheckPosition.add(position);
      } else
      {
        mCheckPosition.clear();
        mCheckPosition.add(position);
      }
    } else
    {
      if (mCheckPosition.contains(position))
      {
        // Set.remove(Object) boxes position, so the value is removed and not an element at that
        // index.
        mCheckPosition.remove(position);
      } else
      {
        mCheckPosition.add(position);
      }
    }
    // Full redraw so convert reads the updated selection for every row.
    mContentAdapter.notifyDataSetChanged();
    // In mode 2 the tap locks further taps and shows right or wrong, but the turn still ends
    // through confirm or the timer.
    if (mType == 2)
    {
      mIsAnswered = true;
      showResult();
      mIsAnserCommit = true;
    }
  }

  /**
   * Compares the selection with the current question of the list for whoever is answering. Only
   * mode 2 sets isRight, and the header call reads mDuiKangListBean, so this method relies on mode
   * 2 data.
   */
  private void showResult()
  {
    String answerStr = "";
    for (Iterator<Integer> it = mCheckPosition.iterator(); it.hasNext(); )
    {
      answerStr += StringUtil.num2letter(it.next());
    }
    boolean isRight = false;
    if (!TextUtils.isEmpty(answerStr))
    {
      char[] chars = answerStr.toCharArray();
      Arrays.sort(chars);
      if (mType == 2)
      {
        if (mIsPcAnswering)
          isRight = mDuiKangListBean.getMachineQuestionList().get(mCurrentQuestionPosition).getAnswer().equals(new String(chars));
        else
          isRight = mDuiKangListBean.getMyQuestionList().get(mCurrentQuestionPosition).getAnswer().equals(new String(chars));
      }
      // Points go to the machine or to the user depending on the turn; the user's side is skipped
      // once this question has been scored.
      if (isRight)
      {
        if (mIsPcAnswering)
        {
          mMachineRightCount++;
          mMachineTotalSorce = mMachineTotalSorce + mDuiKangListBean.getMachineQuestionList().get(mCurrentQuestionPosition).getScore();
        } else
        {
          if (!mIsAnserCommit)
          {
            mRightCount++;
            mTotalSorce = mTotalSorce + mDuiKangListBean.getMyQuestionList().get(mCurrentQuestionPosition).getScore();
          }
        }
      }
    }
    initHeaderData(mCurrentQuestionPosition, mIsPcAnswering ? mDuiKangListBean.getMachineQuestionList() : mDuiKangListBean.getMyQuestionList());
    // Feedback is shown for every call; with an empty selection it shows the wrong-answer message.
    setAnswerResultStatues(isRight);
  }

  private void setAnswerResultStatues(Boolean isRight)
  {
    if (isRight)
    {
      mIvFootMsgIndicator.setImageResource(R.mipmap.img_face_good);
      mTvFootMsgContent.setText(R.string.congratulations_on_your_right);
    } else
    {
      mIvFootMsgIndicator.setImageResource(R.mipmap.img_face_bad);
      mTvFootMsgContent.setText(R.string.sorry_wrong);
    }
    mLlFootMsgContainer.setVisibility(View.VISIBLE);
  }

  /**
   * The progress dialog shown here is dismissed in every branch of getShiTiInfoFromNet that
   * completes while attached.
   */
  private void getDataFromNet()
  {
    showProgressDialog("");
    getShiTiInfoFromNet();
  }

  /**
   * Packs the mode's result data for the result screen. response is the parsed submit reply in
   * modes 0 and 1 and is not read in mode 2.
   */
  private void doCommitPageJump(Object response)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("type", mType);
    if (mType == 0)
    {
      // Truncated percentage: 7 right out of 9 gives 77.
      int rate = (int) ((double) mRightCount / (double) mGongLieParseBean.getData().getQuestionList().size() * 100);
      bundle.putInt("leitaiId", mLeiTaiId);
      bundle.putInt("rightRate", rate);
      bundle.putParcelable("data", (GongLeiResultParseBean) response);

    } else if (mType == 1)
    {
      bundle.putInt(Constant.ID, mGroupId);
      bundle.putInt("challengeId", mChallengeId);
      bundle.putParcelable("data", (GuanQiaResultParseBean) response);
    } else if (mType == 2)
    {
      bundle.putInt("levelId", mLevelId);
      bundle.putParcelable("data_extra", mDuiKangListBean);
      FightWithPcPassBean fightWithPcPassBean = new FightWithPcPassBean();
      fightWithPcPassBean.setmUsedTime(mTotalUsedTime + "");
      // The machine is charged a full limit per question it reached: at position 2 with the user's
      // tap made and a limit of 30, that is (2+1)*30 = 90.
      fightWithPcPassBean.setmMachineUsedTime(((mIsAnswered?(mCurrentQuestionPosition+1):mCurrentQuestionPosition)*mDuiKangListBean.getDuikangLevel().getQuestion_limit_time()) + "");
      fightWithPcPassBean.setmTotalSorce(mTotalSorce + "");
      fightWithPcPassBean.setmMachineTotalSorce(mMachineTotalSorce + "");
      bundle.putParcelable("data", fightWithPcPassBean);
    }
    // The quiz activity is finished before the result screen starts.
    getActivity().finish();
    startActivityWithData(FightingResultActivity.class, bundle);
  }

  private void doLeiTaiSubmit()
  {
    showProgressDialog("");
    // mTotalTime is the mode 0 count-up, so it is sent as the used time directly.
    OkHttpUtils.post().url(Api.POST_CHANLLENGE_LEITAISUBMIT).addParams("leitaiId", mLeiTaiId + "").addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity())).addParams(Constant.USEDTIMES, mTotalTime + "")
        .addParams("rightCount", mRightCount + "").addParams("totalScore", mTotalSorce + "").tag(this).build().execute(new GenericsCallback<GongLeiResultParseBean>(new JsonGenericsSerializator()) {
      @Override public void onError(Call call, Exception e)
      {
        if (getActivity() != null)
        {
          dismissProgressDialog();
        }
      }

      @Override public void onResponse(GongLeiResultParseBean response)
      {
        if (getActivity() != null)
        {
          // error_code "0" means success: a broadcast announces the change, then the result screen
          // opens. Any other code shows the server message and leaves the user on the quiz.
          if (response.getError_code().equals("0"))
          {
            getActivity().sendBroadcast(new Intent("action_lei_tai_changed"));
            doCommitPageJump(response);
          } else
          {
            showToast(response.getMsg());
          }
          dismissProgressDialog();
        }
      }


    });
  }

  private void doFightComputerCommit()
  {
    showProgressDialog("");
    // Quitting during the first user turn has no summed time yet, so it is derived from the
    // countdown: with a limit of 30 and 25 left, 5 is sent.
    if (mCurrentQuestionPosition == 0 && mTotalUsedTime == 0)
    {
      mTotalUsedTime = mDuiKangListBean.getDuikangLevel().getQuestion_limit_time() - mTotalTime;
    }
    LogUtil.e("**********", mTotalUsedTime+"");
    OkHttpUtils.post().url(Api.POST_CHANLLENGE_FIGHTWITHROBOTSUBMIT).addParams("levelId", mLevelId + "").addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity())).addParams("myUsedTime", mTotalUsedTime + "")
        .addParams("myRightCount", mRightCount + "").addParams("machineRightCount", mMachineRightCount + "").addParams("machineUsedTime", (mIsAnswered?(mCurrentQuestionPosition+1):mCurrentQuestionPosition)*mDuiKangListBean.getDuikangLevel().getQuestion_limit_time() + "")
        .tag(this).build().execute(new GenericsCallback<GuanQiaResultParseBean>(new JsonGenericsSerializator())
    {
      @Override public void onError(Call call, Exception e)
      {
        if (getActivity() != null)
        {
          dismissProgressDialog();
        }
      }

      @Override public void onResponse(GuanQiaResultParseBean response)
      {
        if (getActivity() != null)
        {
          if (response.getError_code().equals("0"))
          {
            doCommitPageJump(response);
          } else
          {
            showToast(response.getMsg());
          }
          dismissProgressDialog();
        }
      }


    });
  }

  private void doChuangGuanSubmit()
  {
    showProgressDialog("");
    // Used time is the limit minus what remains: with 120 and 45 left, 75 is sent.
    OkHttpUtils.post().url(Api.POST_CHANLLENGE_GUANQIASUBMIT).addParams("groupId", mGroupId + "").addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity())).addParams(Constant.USEDTIMES, (mPassedQuestionTime - mTotalTime) + "")
        .addParams("rightCount", mRightCount + "").addParams("totalScore", mTotalSorce + "").addParams("challengeId",mChallengeId+"").tag(this).build().execute(new GenericsCallback<GuanQiaResultParseBean>(new JsonGenericsSerializator())
    {
      @Override public void onError(Call call, Exception e)
      {
        if (getActivity() != null)
        {
          dismissProgressDialog();
        }
      }

      @Override public void onResponse(GuanQiaResultParseBean response)
      {
        if (getActivity() != null)
        {
          if (response.getError_code().equals("0"))
          {
            getActivity().sendBroadcast(new Intent("action_lei_tai_changed"));

            doCommitPageJump(response);
          } else
          {
            showToast(response.getMsg());
          }
          dismissProgressDialog();
        }
      }


    });
  }

  /**
   * Modes 0 and 1 share one callback and differ only in endpoint and params; mode 2 makes no
   * request and loads its questions from the intent bean.
   */
  private void getShiTiInfoFromNet()
  {

    GenericsCallback<GongLeiParseBean> genericsCallback = new GenericsCallback<GongLeiParseBean>(new JsonGenericsSerializator())
    {
      @Override public void onError(Call call, Exception e)
      {
        if (getActivity() != null)
        {
          dismissProgressDialog();
        }
      }

      @Override public void onResponse(GongLeiParseBean response)
      {
        if (getActivity() != null)
        {
          if (response.getError_code().equals("0"))
          {
            mGongLieParseBean = transformDataBean(response);
            // An empty or missing list shows a toast and starts no timer, leaving the adapter's
            // empty view.
            if (mGongLieParseBean.getData().getQuestionList() != null && mGongLieParseBean.getData().getQuestionList().size() != 0)
            {
              String answer = "";
              for (int i = 0; i < mGongLieParseBean.getData().getQuestionList().size(); i++)
              {
                // All answers are joined and logged once, in question order.
                answer = answer + mGongLieParseBean.getData().getQuestionList().get(i).getAnswer() + ",";
              }
              LogUtil.e("正确答案为：" + answer);
              mContentAdapter.setNewData(mGongLieParseBean.getData().getQuestionList().get(mCurrentQuestionPosition).getQuestionStrList());
              if (mType == 0)
              {
                startCount();
              } else
              {
                // Mode 1 needs the limit from the intent; without it the timer never starts.
                if (mPassedQuestionTime != -1)
                  startCountDown(mPassedQuestionTime);
                else
                  showToast("获取时间出错！");
              }
              initHeaderData(mCurrentQuestionPosition, mGongLieParseBean.getData().getQuestionList());
            } else
            {
              showToast(getActivity().getResources().getString(R.string.get_questionlist_error));
            }
          } else
          {
            showToast(response.getMsg());
          }
          dismissProgressDialog();
        }
      }
    };
    if (mType == 0)
    {
      OkHttpUtils.get().url(Api.GET_CHANLLENGE_BUILD_LEI_TAI).addParams("leitaiId", mLeiTaiId + "").addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity())).tag(this).build().execute(genericsCallback);
    } else if (mType == 1)
    {
      OkHttpUtils.get().url(Api.GET_CHANLLENGE_BUILD_GUAN_QIA).addParams("groupId", mGroupId + "").addParams("challengeId",mChallengeId+"").addParams(Constant.STUDENTID, UserCountCacheUtil.getCachedStudentId(getActivity())).tag(this).build().execute(genericsCallback);
    } else if (mType == 2)
    {
      // Both lists get their option strings, but only the user's list is checked for emptiness; if
      // it is empty, a dialog offers the only way out, closing the screen.
      mDuiKangListBean = transformDataBean(mDuiKangListBean);
      if (mDuiKangListBean.getMyQuestionList() != null && mDuiKangListBean.getMyQuestionList().size() != 0)
      {
        mContentAdapter.setNewData(mDuiKangListBean.getMyQuestionList().get(mCurrentQuestionPosition).getQuestionStrList());
        initHeaderData(mCurrentQuestionPosition, mDuiKangListBean.getMyQuestionList());
        dismissProgressDialog();
        startCountDown(mDuiKangListBean.getDuikangLevel().getQuestion_limit_time());
      } else
      {
        dismissProgressDialog();
        showUnAutoDismissDialog(getResources().getString(R.string.get_questionlist_error), new DialogInterface.OnClickListener()
        {
          @Override public void onClick(DialogInterface dialogInterface, int i)
          {
            finish();
          }
        }, null);
      }
    }
  }

  /**
   * Progress is the fraction of questions before this one, so position 2 of 5 passes 0.4; the
   * label shows it 1-based as "3/5".
   */
  private void initHeaderData(int position, List<QuestionListBean> questionList)
  {
    QuestionListBean questionListBean = questionList.get(position);
    mPb.setProgress(Utils.getIntProgress(((double) mCurrentQuestionPosition) / questionList.size()));
    mTvPosition.setText(mCurrentQuestionPosition + 1 + "/" + questionList.size());
    mTvQuestionTitle.setText("　　　 " + questionListBean.getTitle());
    if ("single_choice".equals(questionListBean.getType()))
    {
      mTvQuestionType.setText(R.string.single_choice);
    } else if ("determine_choose".equals(questionListBean.getType()))
    {
      mTvQuestionType.setText(R.string.determine_choice);

    } else
    {
      mTvQuestionType.setText(R.string.multiple_choice);

    }
    // Mode 2 shows both scores and marks whose turn it is, opening the mask when the machine is
    // answering.
    if (mType == 2)
    {
      mTvUserScore.setText(mTotalSorce + "");
      mVUser.setVisibility(mIsPcAnswering ? View.GONE : View.VISIBLE);
      mVRobort.setVisibility(mIsPcAnswering ? View.VISIBLE : View.GONE);
      mTvComputerScore.setText(mMachineTotalSorce + "");
      if (mIsPcAnswering && !mPopWindow.isShowing())
        mPopWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    } else
    {
      // Modes 0 and 1 show the right-answer count, and on the last question the footer text
      // changes to a submit prompt.
      mTvUserScore.setText(mRightCount + "");
      if (mCurrentQuestionPosition == questionList.size() - 1)
      {
        mFootTv.setText("已是最后一题,点击提交");
      }
    }
  }

  /**
   * Loads the current question's options from the list for whoever is answering.
   */
  private void initContentData()
  {
    if (mIsPcAnswering)
    {
      mContentAdapter.setNewData(mDuiKangListBean.getMachineQuestionList().get(mCurrentQuestionPosition).getQuestionStrList());
    } else
    {
      mContentAdapter.setNewData(mDuiKangListBean.getMyQuestionList().get(mCurrentQuestionPosition).getQuestionStrList());
    }
  }

  /**
   * Collects up to six non-empty option fields, in order, into each question's option list; empty
   * fields are skipped, so indices stay contiguous and a row's position is its option index.
   */
  private GongLeiParseBean transformDataBean(GongLeiParseBean response)
  {
    if (response.getData() != null)
    {
      for (int i = 0; i < response.getData().getQuestionList().size(); i++)
      {
        List<String> stringList = new ArrayList<>();
        QuestionListBean questionListBean = response.getData().getQuestionList().get(i);
        if (!TextUtils.isEmpty(questionListBean.getItem1_id()))
        {
          stringList.add(questionListBean.getItem1_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem2_id()))
        {
          stringList.add(questionListBean.getItem2_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem3_id()))
        {
          stringList.add(questionListBean.getItem3_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem4_id()))
        {
          stringList.add(questionListBean.getItem4_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem5_id()))
        {
          stringList.add(questionListBean.getItem5_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem6_id()))
        {
          stringList.add(questionListBean.getItem6_id());
        }
        response.getData().getQuestionList().get(i).setQuestionStrList(stringList);
      }
    }
    return response;
  }

  /**
   * Same conversion as above, applied to both the machine's and the user's list; a null list is
   * skipped.
   */
  private DuiKangListBean transformDataBean(DuiKangListBean duiKangListBean)
  {
    if (duiKangListBean.getMachineQuestionList() != null)
    {
      for (int i = 0; i < duiKangListBean.getMachineQuestionList().size(); i++)
      {
        List<String> stringList = new ArrayList<>();
        QuestionListBean questionListBean = duiKangListBean.getMachineQuestionList().get(i);
        if (!TextUtils.isEmpty(questionListBean.getItem1_id()))
        {
          stringList.add(questionListBean.getItem1_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem2_id()))
        {
          stringList.add(questionListBean.getItem2_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem3_id()))
        {
          stringList.add(questionListBean.getItem3_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem4_id()))
        {
          stringList.add(questionListBean.getItem4_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem5_id()))
        {
          stringList.add(questionListBean.getItem5_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem6_id()))
        {
          stringList.add(questionListBean.getItem6_id());
        }
        duiKangListBean.getMachineQuestionList().get(i).setQuestionStrList(stringList);
      }
    }
    if (duiKangListBean.getMyQuestionList() != null)
    {
      for (int i = 0; i < duiKangListBean.getMyQuestionList().size(); i++)
      {
        List<String> stringList = new ArrayList<>();
        QuestionListBean questionListBean = duiKangListBean.getMyQuestionList().get(i);
        if (!TextUtils.isEmpty(questionListBean.getItem1_id()))
        {
          stringList.add(questionListBean.getItem1_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem2_id()))
        {
          stringList.add(questionListBean.getItem2_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem3_id()))
        {
          stringList.add(questionListBean.getItem3_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem4_id()))
        {
          stringList.add(questionListBean.getItem4_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem5_id()))
        {
          stringList.add(questionListBean.getItem5_id());
        }
        if (!TextUtils.isEmpty(questionListBean.getItem6_id()))
        {
          stringList.add(questionListBean.getItem6_id());
        }
        duiKangListBean.getMyQuestionList().get(i).setQuestionStrList(stringList);
      }
    }
    return duiKangListBean;
  }

  @Override public void onDestroyView()
  {
    // Pending ticks and message 1 are removed so neither touches views after they are destroyed.
    if (mHandler != null)
    {
      mHandler.removeCallbacksAndMessages(null);
      mUiHandler.removeCallbacksAndMessages(null);
    }
    // Cancels any request tagged with this fragment, so its callback does not run.
    OkHttpUtils.getInstance().cancelTag(this);
    // An open popup is dismissed before its anchor window goes away, which would otherwise leak
    // the window.
    if (mPopWindow != null && mPopWindow.isShowing())
      mPopWindow.dismiss();
    super.onDestroyView();
  }

  /**
   * Rows are the option strings of the current question; a row's selection state comes from the
   * fragment's shared mCheckPosition.
   */
  public class GongleiFightingAdapter extends BaseQuickAdapter<String>
  {

    public GongleiFightingAdapter(List data)
    {
      super(R.layout.item_gonglei_fighting, data);
    }

    @Override protected void convert(BaseViewHolder baseViewHolder, String content)
    {
      Boolean isChecked = mCheckPosition.contains(baseViewHolder.getAdapterPosition());
      // The index letter is made from the row's layout position, and the indicator shows when that
      // adapter position is in the selection set.
      baseViewHolder.setText(R.id.tv_index, StringUtil.num2letter(baseViewHolder.getLayoutPosition())).setText(R.id.tv_content, content).setVisible(R.id.v_indicator, isChecked);
    }
  }


}
