/*
 * Wires the fragment's layout views into its fields and click handlers. The base binder first
 * binds the list views the parent class declares. bind looks up each view by id in source, casts
 * it to the field's type and stores it on target, and unbind later clears the same fields. The two
 * methods must stay in step whenever a field is added or removed.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class XuexiziliaoFragment$$ViewBinder<T extends XuexiziliaoFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited list-fragment views are bound first, and unbind follows the same order by calling
    // its parent before clearing its own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.ll_time_container, "field 'mLlTimeContainer' and method 'onLlTimeContainerClick'");
    target.mLlTimeContainer = finder.castView(view, R.id.ll_time_container, "field 'mLlTimeContainer'");
    // The debouncing wrapper suppresses rapid repeat clicks before forwarding to the fragment's
    // handler, so a quick double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlTimeContainerClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_view_num_container, "field 'mLlViewNumContainer' and method 'onLlViewNumContainerClick'");
    target.mLlViewNumContainer = finder.castView(view, R.id.ll_view_num_container, "field 'mLlViewNumContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlViewNumContainerClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_watch_num, "field 'mTvWatchNum'");
    target.mTvWatchNum = finder.castView(view, R.id.tv_watch_num, "field 'mTvWatchNum'");
    // The indicator fields are declared as plain View, so the found view is stored directly with
    // no cast.
    view = finder.findRequiredView(source, R.id.view_indicator2, "field 'mViewIndicator2'");
    target.mViewIndicator2 = view;
    view = finder.findRequiredView(source, R.id.iv_arrow2, "field 'mIvArrow2'");
    target.mIvArrow2 = finder.castView(view, R.id.iv_arrow2, "field 'mIvArrow2'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.view_indicator1, "field 'mViewIndicator1'");
    target.mViewIndicator1 = view;
    view = finder.findRequiredView(source, R.id.iv_arrow1, "field 'mIvArrow1'");
    target.mIvArrow1 = finder.castView(view, R.id.iv_arrow1, "field 'mIvArrow1'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtname'");
    target.mEtname = finder.castView(view, R.id.et_name, "field 'mEtname'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each bound field stops the fragment from holding views after they are released. This
    // list must match every field set in bind.
    target.mLlTimeContainer = null;
    target.mLlViewNumContainer = null;
    target.mTvWatchNum = null;
    target.mViewIndicator2 = null;
    target.mIvArrow2 = null;
    target.mTvTime = null;
    target.mViewIndicator1 = null;
    target.mIvArrow1 = null;
    target.mEtname = null;
    target.mTvHint = null;
  }
}
