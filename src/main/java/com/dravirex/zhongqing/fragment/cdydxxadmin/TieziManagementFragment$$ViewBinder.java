/*
 * Binds the fragment's views once the base binder has run. It stores the bottom bar in mLlBottom
 * and gives the select-all, delete and cancel-edit views debounced click listeners. Each listener
 * forwards the clicked view to the fragment's matching handler. unbind runs the base unbind first
 * and then clears the bottom-bar field.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class TieziManagementFragment$$ViewBinder<T extends TieziManagementFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field or method
    // in that error.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.tv_select_all, "method 'onTvSelectAllClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTvSelectAllClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onTvDeleteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTvDeleteClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_edit, "method 'onTvCancelEditClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTvCancelEditClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only mLlBottom is a stored field; the three listeners live on the views themselves.
    target.mLlBottom = null;
  }
}
