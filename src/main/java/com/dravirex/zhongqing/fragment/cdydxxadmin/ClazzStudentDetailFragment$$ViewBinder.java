/*
 * ButterKnife binder that wires a ClazzStudentDetailFragment's header views into its fields and
 * its two tab click methods, after the BaseListFragment binder has bound the inherited views, and
 * clears those fields again on unbind.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class ClazzStudentDetailFragment$$ViewBinder<T extends ClazzStudentDetailFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the inherited list views are set before this fragment's own
    // views are looked up.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every view bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_learning_progress, "field 'mTvLearningProgress' and method 'onTvLearningProgressClick'");
    target.mTvLearningProgress = finder.castView(view, R.id.tv_learning_progress, "field 'mTvLearningProgress'");
    // DebouncingOnClickListener ignores clicks that arrive within its debounce window after a
    // previous one, so a quick double tap calls the tab handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvLearningProgressClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_learning_record, "field 'mTvLearningRecord' and method 'onTvLearningRecordClick'");
    target.mTvLearningRecord = finder.castView(view, R.id.tv_learning_record, "field 'mTvLearningRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvLearningRecordClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_clazz, "field 'mTvClazz'");
    target.mTvClazz = finder.castView(view, R.id.tv_clazz, "field 'mTvClazz'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after unbind lets the views be collected while the fragment object itself
    // lives on.
    target.mTvLearningProgress = null;
    target.mTvLearningRecord = null;
    target.mIvImg = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvClazz = null;
  }
}
