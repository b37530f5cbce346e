/*
 * Binds ExamResultFragment's four result views to its fields and wires its two buttons to its
 * click methods. bind looks each id up in source and casts it into the matching field; unbind
 * clears those fields.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class ExamResultFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.dravirex.ExamResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so each of these
    // ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_get_scores, "field 'mTvGetSores'");
    target.mTvGetSores = finder.castView(view, R.id.tv_get_scores, "field 'mTvGetSores'");
    view = finder.findRequiredView(source, R.id.tv_used_time, "field 'mTvUsedTime'");
    target.mTvUsedTime = finder.castView(view, R.id.tv_used_time, "field 'mTvUsedTime'");
    view = finder.findRequiredView(source, R.id.iv_is_passed, "field 'mTvIsPassed'");
    target.mTvIsPassed = finder.castView(view, R.id.iv_is_passed, "field 'mTvIsPassed'");
    view = finder.findRequiredView(source, R.id.iv_is_successed, "field 'mTvIsSuccessed'");
    target.mTvIsSuccessed = finder.castView(view, R.id.iv_is_successed, "field 'mTvIsSuccessed'");
    view = finder.findRequiredView(source, R.id.btn_look_paper, "method 'onBtnLookPaperClick'");
    // Both buttons use ButterKnife's debouncing listener, which ignores clicks that follow one
    // another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBtnLookPaperClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close_window, "method 'onBtnCloseWindowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBtnCloseWindowClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvGetSores = null;
    target.mTvUsedTime = null;
    target.mTvIsPassed = null;
    target.mTvIsSuccessed = null;
  }
}
