/*
 * Connects the fields and click handlers of ExerciseChallengeDetailFragment to the views of its
 * inflated layout, following ButterKnife's generated-binder pattern. bind looks up each view by id
 * in the source, casts it into the matching field, and for seven ids installs a debounced listener
 * that forwards the click to the fragment's handler method. unbind later nulls the seventeen field
 * references, so the fragment must not touch those views after it.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

/**
 * ButterKnife looks this class up by name from the target's class, so its name must stay the
 * fragment's name plus "$$ViewBinder".
 */
public class ExerciseChallengeDetailFragment$$ViewBinder<T extends ExerciseChallengeDetailFragment> implements ViewBinder<T> {
  /**
   * Each required lookup fails with an exception naming the field or method in its description
   * string if the id is missing, so every id here must exist in the layout passed as source.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast use the same id; castView casts to the field's declared type, so a layout
    // view of another class fails here rather than later.
    view = finder.findRequiredView(source, R.id.rl_headstatues, "field 'mRlStatues'");
    target.mRlStatues = finder.castView(view, R.id.rl_headstatues, "field 'mRlStatues'");
    view = finder.findRequiredView(source, R.id.rl_title_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_title_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.show_lesson_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.show_lesson_title, "field 'mTvTitle'");
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.rl_headed_left, "field 'mRlBack' and method 'onBackClick'");
    target.mRlBack = finder.castView(view, R.id.rl_headed_left, "field 'mRlBack'");
    // The debouncing listener ignores rapid repeat taps, so a double tap on back or the rule
    // button opens or finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_headed_right_first, "field 'mRlRight' and method 'onRlRightClick'");
    target.mRlRight = finder.castView(view, R.id.rl_headed_right_first, "field 'mRlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlRightClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head_right_first, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_head_right_first, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.tv_head_right_text, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_head_right_text, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.ll_gonglei, "field 'mLlGonglei'");
    target.mLlGonglei = finder.castView(view, R.id.ll_gonglei, "field 'mLlGonglei'");
    view = finder.findRequiredView(source, R.id.hs, "field 'mHs'");
    target.mHs = finder.castView(view, R.id.hs, "field 'mHs'");
    view = finder.findRequiredView(source, R.id.ll_answer_checkpoints, "field 'mLlAnswerCheckPosints'");
    target.mLlAnswerCheckPosints = finder.castView(view, R.id.ll_answer_checkpoints, "field 'mLlAnswerCheckPosints'");
    view = finder.findRequiredView(source, R.id.ll_fight_with_computer, "field 'mLlFightComputer'");
    target.mLlFightComputer = finder.castView(view, R.id.ll_fight_with_computer, "field 'mLlFightComputer'");
    view = finder.findRequiredView(source, R.id.tv_simple, "field 'mTvSimple' and method 'onTvSimpleClick'");
    target.mTvSimple = finder.castView(view, R.id.tv_simple, "field 'mTvSimple'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSimpleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'mTvNormal' and method 'onTvNormalClick'");
    target.mTvNormal = finder.castView(view, R.id.tv_normal, "field 'mTvNormal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNormalClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_difficult, "field 'mTvDifficult' and method 'onTvDifficultClick'");
    target.mTvDifficult = finder.castView(view, R.id.tv_difficult, "field 'mTvDifficult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDifficultClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'mLlHeader'");
    target.mLlHeader = finder.castView(view, R.id.ll_header, "field 'mLlHeader'");
    // The two arrow containers have no field, only a click method, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.rl_left_container, "method 'onRlLeftArrowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlLeftArrowClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right_container, "method 'onRlRightArrowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlRightArrowClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the listeners set in bind stay on the views, which still
   * point at the target.
   */
  @Override public void unbind(T target) {
    target.mRlStatues = null;
    target.mRlContent = null;
    target.mTvTitle = null;
    target.mRlBack = null;
    target.mRlRight = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.mTvDesc = null;
    target.mLlGonglei = null;
    target.mHs = null;
    target.mLlAnswerCheckPosints = null;
    target.mLlFightComputer = null;
    target.mTvSimple = null;
    target.mTvNormal = null;
    target.mTvDifficult = null;
    target.mTvDate = null;
    target.mLlHeader = null;
  }
}
