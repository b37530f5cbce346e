/*
 * Builds on the base list binding. After the parent has bound its views, this finds the required
 * delete view and sends its clicks to onTvDeleteMsgClick through a debouncing listener, which
 * drops rapid repeat clicks. unbind only calls the parent, because no field is stored here.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class MyMessageFragment$$ViewBinder<T extends MyMessageFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_delete1, "method 'onTvDeleteMsgClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDeleteMsgClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
