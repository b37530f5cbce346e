/*
 * Binds and releases the views of a Head fragment through ButterKnife. bind looks up each of
 * thirteen ids in the source and stores the view, cast to the declared type, in the matching
 * public field. unbind nulls those same thirteen fields. The ids and field names here must stay in
 * step with the @Bind annotations on Head, because each lookup quotes the field name in its
 * failure message.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.widget.BadgeView;

/**
 * T extends Head, so the same binder serves every subclass, including the anonymous ones pages
 * create.
 */
public class Head$$ViewBinder<T extends Head> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field text, when the id is absent from the inflated
    // layout, so a layout lacking any of these views cannot be bound.
    view = finder.findRequiredView(source, R.id.rl_headstatues, "field 'mRlstatues'");
    // castView checks the found view's class against the field type and reports the same field
    // text on a mismatch.
    target.mRlstatues = (RelativeLayout) finder.castView(view, R.id.rl_headstatues, "field 'mRlstatues'");
    view = finder.findRequiredView(source, R.id.rl_title_content, "field 'mRlContent'");
    target.mRlContent = (RelativeLayout) finder.castView(view, R.id.rl_title_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.rl_headed_left, "field 'mRlLeftFirst'");
    target.mRlLeftFirst = (RelativeLayout) finder.castView(view, R.id.rl_headed_left, "field 'mRlLeftFirst'");
    view = finder.findRequiredView(source, R.id.iv_head_left_first, "field 'mIvLeftFirst'");
    target.mIvLeftFirst = (ImageView) finder.castView(view, R.id.iv_head_left_first, "field 'mIvLeftFirst'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    // The layout must use the project's own BadgeView class at badge_view, or the cast fails.
    view = finder.findRequiredView(source, R.id.badge_view, "field 'mBadgeView'");
    target.mBadgeView = (BadgeView) finder.castView(view, R.id.badge_view, "field 'mBadgeView'");
    view = finder.findRequiredView(source, R.id.show_lesson_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.show_lesson_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.rl_headed_right_first, "field 'mRlRightFirst'");
    target.mRlRightFirst = (RelativeLayout) finder.castView(view, R.id.rl_headed_right_first, "field 'mRlRightFirst'");
    view = finder.findRequiredView(source, R.id.iv_head_right_first, "field 'mIvRightFirst'");
    target.mIvRightFirst = (ImageView) finder.castView(view, R.id.iv_head_right_first, "field 'mIvRightFirst'");
    view = finder.findRequiredView(source, R.id.rl_headed_right_second, "field 'mRlRightSecond'");
    target.mRlRightSecond = (RelativeLayout) finder.castView(view, R.id.rl_headed_right_second, "field 'mRlRightSecond'");
    view = finder.findRequiredView(source, R.id.iv_head_right_second, "field 'mIvRightSecond'");
    target.mIvRightSecond = (ImageView) finder.castView(view, R.id.iv_head_right_second, "field 'mIvRightSecond'");
    view = finder.findRequiredView(source, R.id.tv_head_right_text, "field 'mTvRightText'");
    target.mTvRightText = (TextView) finder.castView(view, R.id.tv_head_right_text, "field 'mTvRightText'");
  }

  /**
   * Nulls every field bind set, so the fragment keeps no view references afterwards; reading any
   * of them after unbind gives null.
   */
  @Override public void unbind(T target) {
    target.mRlstatues = null;
    target.mRlContent = null;
    target.mRlLeftFirst = null;
    target.mIvLeftFirst = null;
    target.mTvNum = null;
    target.mBadgeView = null;
    target.mTvTitle = null;
    target.mIvArrow = null;
    target.mRlRightFirst = null;
    target.mIvRightFirst = null;
    target.mRlRightSecond = null;
    target.mIvRightSecond = null;
    target.mTvRightText = null;
  }
}
