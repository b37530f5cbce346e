/*
 * Binds the fighting fragment's layout views into its package-visible fields and routes taps on
 * the robot image to the fragment's click handler. bind looks up each required view by id in the
 * source and casts it to the field's type. The description strings name the field, and for the
 * robot image also the method, so a failed lookup or cast reports which binding broke. unbind
 * nulls the same fields so the fragment keeps no view references once its view is gone.
 */
package com.dravirex.zhongqing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class GongLieFightingFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.GongLieFightingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field is assigned before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = (TextView) finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead'");
    target.mIvUserHead = (ImageView) finder.castView(view, R.id.iv_user_head, "field 'mIvUserHead'");
    // Fields typed as plain View need no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.v_user, "field 'mVUser'");
    target.mVUser = view;
    view = finder.findRequiredView(source, R.id.tv_user_score_name, "field 'mTvUserScoreName'");
    target.mTvUserScoreName = (TextView) finder.castView(view, R.id.tv_user_score_name, "field 'mTvUserScoreName'");
    view = finder.findRequiredView(source, R.id.tv_user_score, "field 'mTvUserScore'");
    target.mTvUserScore = (TextView) finder.castView(view, R.id.tv_user_score, "field 'mTvUserScore'");
    view = finder.findRequiredView(source, R.id.iv_vs, "field 'mIvVs'");
    target.mIvVs = (ImageView) finder.castView(view, R.id.iv_vs, "field 'mIvVs'");
    view = finder.findRequiredView(source, R.id.tv_computer_score_name, "field 'mTvComputerScoreName'");
    target.mTvComputerScoreName = (TextView) finder.castView(view, R.id.tv_computer_score_name, "field 'mTvComputerScoreName'");
    view = finder.findRequiredView(source, R.id.tv_computer_score, "field 'mTvComputerScore'");
    target.mTvComputerScore = (TextView) finder.castView(view, R.id.tv_computer_score, "field 'mTvComputerScore'");
    view = finder.findRequiredView(source, R.id.tv_question_type, "field 'mTvQuestionType'");
    target.mTvQuestionType = (TextView) finder.castView(view, R.id.tv_question_type, "field 'mTvQuestionType'");
    view = finder.findRequiredView(source, R.id.tv_question_title, "field 'mTvQuestionTitle'");
    target.mTvQuestionTitle = (TextView) finder.castView(view, R.id.tv_question_title, "field 'mTvQuestionTitle'");
    // This one view backs both a field and a click method, so the description names both.
    view = finder.findRequiredView(source, R.id.iv_robort, "field 'mIvRobort' and method 'onIvRobortClick'");
    target.mIvRobort = (ImageView) finder.castView(view, R.id.iv_robort, "field 'mIvRobort'");
    // ButterKnife's debouncing listener ignores a second click delivered before the first has been
    // handled, so a double tap reaches onIvRobortClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onIvRobortClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_robort, "field 'mVRobort'");
    target.mVRobort = view;
    view = finder.findRequiredView(source, R.id.v_robort_bg, "field 'mVRobortBg'");
    target.mVRobortBg = view;
    view = finder.findRequiredView(source, R.id.pb, "field 'mPb'");
    target.mPb = (ProgressBar) finder.castView(view, R.id.pb, "field 'mPb'");
  }

  /**
   * Clears the same fifteen fields that bind set; the click listener is not removed here and goes
   * away with the view itself.
   */
  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.mTvPosition = null;
    target.mIvUserHead = null;
    target.mVUser = null;
    target.mTvUserScoreName = null;
    target.mTvUserScore = null;
    target.mIvVs = null;
    target.mTvComputerScoreName = null;
    target.mTvComputerScore = null;
    target.mTvQuestionType = null;
    target.mTvQuestionTitle = null;
    target.mIvRobort = null;
    target.mVRobort = null;
    target.mVRobortBg = null;
    target.mPb = null;
  }
}
