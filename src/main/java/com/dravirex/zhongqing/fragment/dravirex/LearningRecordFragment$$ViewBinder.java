/*
 * Extends the base list binder. `bind` lets the parent bind its views first, then binds the
 * `ll_container` `LinearLayout`; `unbind` clears the parent's fields and then `mLlContainer`.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class LearningRecordFragment$$ViewBinder<T extends LearningRecordFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds the inherited list views first, so the base class fields are set before
    // this subclass adds its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mLlContainer = null;
  }
}
