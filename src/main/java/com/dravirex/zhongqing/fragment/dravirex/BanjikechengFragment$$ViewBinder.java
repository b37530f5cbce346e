/*
 * Binds the fragment's status-bar strip, class label and radio group after the base list binder
 * has bound its own views. It also routes clicks on the back row to onRlLeftClick through a
 * debouncing listener. unbind calls the base unbind first, then clears the three view fields so
 * the fragment keeps no references to them after teardown.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class BanjikechengFragment$$ViewBinder<T extends BanjikechengFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_headstatues, "field 'mRlstatues'");
    target.mRlstatues = (RelativeLayout) finder.castView(view, R.id.rl_headstatues, "field 'mRlstatues'");
    view = (View) finder.findRequiredView(source, R.id.tv_clazz, "field 'mTvClazz'");
    target.mTvClazz = (TextView) finder.castView(view, R.id.tv_clazz, "field 'mTvClazz'");
    view = (View) finder.findRequiredView(source, R.id.rb, "field 'mRb'");
    target.mRb = (RadioGroup) finder.castView(view, R.id.rb, "field 'mRb'");
    // The back row is looked up as a required view, so a layout without rl_headed_left fails at
    // bind time instead of losing the back action.
    view = (View) finder.findRequiredView(source, R.id.rl_headed_left, "method 'onRlLeftClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onRlLeftClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRlstatues = null;
    target.mTvClazz = null;
    target.mRb = null;
  }
}
