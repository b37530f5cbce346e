/*
 * Attaches the views of the my-course fragment's layout to its fields and wires its header back
 * button. bind first lets the base binder fill the inherited list fields. It then looks up six
 * required views and casts each to its field's type. ButterKnife's required lookup fails at bind
 * time if any of these ids is missing from the layout. unbind clears the same six fields, so the
 * fragment must null-check them in late callbacks.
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
import com.dravirex.zhongqing.widget.DropDownMenueLayout;

public class IndexMyCourseFragment$$ViewBinder<T extends IndexMyCourseFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Called first so the fields inherited from BaseListFragment are bound before this class's own
    // fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_headstatues, "field 'mRlstatues'");
    target.mRlstatues = finder.castView(view, R.id.rl_headstatues, "field 'mRlstatues'");
    view = finder.findRequiredView(source, R.id.rl_title_content, "field 'mRlTitleContent'");
    target.mRlTitleContent = finder.castView(view, R.id.rl_title_content, "field 'mRlTitleContent'");
    view = finder.findRequiredView(source, R.id.ddml, "field 'mDropDownMenueLayout'");
    target.mDropDownMenueLayout = finder.castView(view, R.id.ddml, "field 'mDropDownMenueLayout'");
    view = finder.findRequiredView(source, R.id.rb, "field 'mRb'");
    target.mRb = finder.castView(view, R.id.rb, "field 'mRb'");
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'mRbGroup'");
    target.mRbGroup = finder.castView(view, R.id.rg_tab, "field 'mRbGroup'");
    view = finder.findRequiredView(source, R.id.tv_clazz, "field 'mTvClazz'");
    target.mTvClazz = finder.castView(view, R.id.tv_clazz, "field 'mTvClazz'");
    // The debounced listener drops rapid repeat taps, so onRlLeftClick runs once per burst of
    // taps.
    view = finder.findRequiredView(source, R.id.rl_headed_left, "method 'onRlLeftClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRlLeftClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared. The click listener stays on the view.
    target.mRlstatues = null;
    target.mRlTitleContent = null;
    target.mDropDownMenueLayout = null;
    target.mRb = null;
    target.mRbGroup = null;
    target.mTvClazz = null;
  }
}
