/*
 * Binds the fragment's bottom action bar and delete button to fields, and wires six views to click
 * handlers on top of the base binder's own bindings. Each listener is a debouncing click listener
 * that passes the clicked view to the matching fragment method. unbind clears only the two fields
 * this class set.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class ClazzManagementFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.cdydxxadmin.ClazzManagementFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so its bindings are complete before this class adds the extra
    // views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    // One lookup serves both the field and the click handler. findRequiredView fails with this
    // description string if the layout has no such view.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onTvDeleteClick'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onTvDeleteClick(p0);
      }
    });
    // The select-all, cancel and three condition views get only click handlers and no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_select_all, "method 'onTvSelectAllClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onTvSelectAllClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_edit, "method 'onTvCancelEditClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onTvCancelEditClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_condition0, "method 'onLlCondition0Click'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLlCondition0Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_condition1, "method 'onLlCondition1Click'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLlCondition1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_condition2, "method 'onLlCondition2Click'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLlCondition2Click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Only the fields are nulled here; the listeners set in bind stay on their views.
    target.mLlBottom = null;
    target.mTvDelete = null;
  }
}
