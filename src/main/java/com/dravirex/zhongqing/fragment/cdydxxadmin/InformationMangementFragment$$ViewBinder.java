/*
 * Binds the fragment's bottom edit bar and filter rows to fields and click handlers, after the
 * base binder has done its own binding. bind looks up each required view in the source and stores
 * four of them, cast, on the target. Each click is wrapped in a DebouncingOnClickListener that
 * forwards to the matching fragment method. unbind calls the base unbind and then clears those
 * four fields.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class InformationMangementFragment$$ViewBinder<T extends InformationMangementFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs first, so the inherited fields are set before this subclass binds its
    // own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    // The description string is what findRequiredView reports if the id is missing from the
    // layout. Here one view serves as both a field and a click target.
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onTvBottom1Click'");
    target.mTvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'");
    // The debouncing listener suppresses further clicks until the current one has been dispatched,
    // so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBottom1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onTvBottom2Click'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBottom2Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom0, "field 'mTvBottom0' and method 'onTvBottom3Click'");
    target.mTvBottom0 = finder.castView(view, R.id.tv_bottom0, "field 'mTvBottom0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBottom3Click(p0);
      }
    });
    // The three condition rows and the cancel button are bound for clicks only. No field holds
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_condition0, "method 'onCondition0Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCondition0Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_condition1, "method 'onCondition1Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCondition1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_condition2, "method 'onCondition2Click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCondition2Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_edit, "method 'onTvCancelEditClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelEditClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the fragment's references to the views of the destroyed layout.
    target.mLlBottom = null;
    target.mTvSelectAll = null;
    target.mTvDelete = null;
    target.mTvBottom0 = null;
  }
}
