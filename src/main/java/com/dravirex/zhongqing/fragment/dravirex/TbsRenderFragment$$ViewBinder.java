/*
 * Finds the required container view by id and stores it in the render fragment's field; unbind
 * clears that field again.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;

public class TbsRenderFragment$$ViewBinder<T extends TbsRenderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mRlContainer = null;
  }
}
