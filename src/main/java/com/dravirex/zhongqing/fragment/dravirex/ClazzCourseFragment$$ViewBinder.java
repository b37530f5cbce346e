/*
 * Binds the container layout that ClazzCourseFragment inserts its class header into, after the
 * base list bindings. unbind nulls it after the base unbind.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class ClazzCourseFragment$$ViewBinder<T extends ClazzCourseFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Found as a required view, so a layout without ll_container fails here rather than at the
    // later addView.
    view = (View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLlContainer = null;
  }
}
