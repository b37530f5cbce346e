/*
 * Binds the views of the "mine" page layout to the fields of IndexMineFragment and routes their
 * clicks to its handler methods. bind() walks the layout once and reuses a single local view for
 * each id in turn. For each id it fetches the required view through the Finder, casts and stores
 * it when the fragment keeps a field for it, and attaches a debouncing click listener when the
 * fragment has a handler for it. unbind() clears the twelve stored fields so the fragment stops
 * referencing the views after its view is torn down.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

/**
 * The generic bound lets the same binder serve IndexMineFragment or any subclass of it, since it
 * only touches fields and methods that the fragment declares with package access.
 */
public class IndexMineFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.IndexMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds one looked-up view at a time and is reassigned for every id, so each listener must be
    // attached before the next lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming this description when the id is absent from the
    // inflated layout, so each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.civ, "field 'mCiv' and method 'onClvClick'");
    // castView converts the found view to the field's declared type, here ImageView, and reports
    // the field description if the types do not match.
    target.mCiv = finder.castView(view, R.id.civ, "field 'mCiv'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // clicks are re-enabled on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Forwards the clicked view to the fragment; the target is final so the anonymous listener
        // can capture it.
        target.onClvClick(p0);
      }
    });
    // This view is stored in a field but gets no listener, because the fragment declares no click
    // handler for it.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_platform, "field 'mTvPlatform' and method 'OnTvPlatformClick'");
    target.mTvPlatform = finder.castView(view, R.id.tv_platform, "field 'mTvPlatform'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnTvPlatformClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clazz, "field 'mTvClazz' and method 'OnTvClazzClick'");
    target.mTvClazz = finder.castView(view, R.id.tv_clazz, "field 'mTvClazz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnTvClazzClick(p0);
      }
    });
    // The three year-plan text views are filled separately by the fragment: the total, the
    // finished part and the remaining part.
    view = finder.findRequiredView(source, R.id.tv_year_plan, "field 'mTvYearPlan'");
    target.mTvYearPlan = finder.castView(view, R.id.tv_year_plan, "field 'mTvYearPlan'");
    view = finder.findRequiredView(source, R.id.tv_year_plan1, "field 'mTvYearPlan1'");
    target.mTvYearPlan1 = finder.castView(view, R.id.tv_year_plan1, "field 'mTvYearPlan1'");
    view = finder.findRequiredView(source, R.id.tv_year_plan2, "field 'mTvYearPlan2'");
    target.mTvYearPlan2 = finder.castView(view, R.id.tv_year_plan2, "field 'mTvYearPlan2'");
    view = finder.findRequiredView(source, R.id.tv_clazz_plan, "field 'mTvClazzPlan'");
    target.mTvClazzPlan = finder.castView(view, R.id.tv_clazz_plan, "field 'mTvClazzPlan'");
    view = finder.findRequiredView(source, R.id.tv_clazz_time, "field 'mTvClazzTime'");
    target.mTvClazzTime = finder.castView(view, R.id.tv_clazz_time, "field 'mTvClazzTime'");
    view = finder.findRequiredView(source, R.id.tv_switch_to_admin, "field 'mTvSwitch2Admin' and method 'onTvSwitch2AdminClick'");
    target.mTvSwitch2Admin = finder.castView(view, R.id.tv_switch_to_admin, "field 'mTvSwitch2Admin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onTvSwitch2AdminClick(p0);
      }
    });
    // The two header containers are bound only as fields, with no click handling.
    view = finder.findRequiredView(source, R.id.rl_top0, "field 'mRlTop0'");
    target.mRlTop0 = finder.castView(view, R.id.rl_top0, "field 'mRlTop0'");
    view = finder.findRequiredView(source, R.id.ll_top1, "field 'mLltop1'");
    target.mLltop1 = finder.castView(view, R.id.ll_top1, "field 'mLltop1'");
    // From this id on, views are looked up only to attach a listener and nothing is stored on the
    // fragment, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_system_exit, "method 'onExitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onExitClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_learning_record, "method 'onTvLearningRecordClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onTvLearningRecordClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_download, "method 'onLlMyDownloadClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLlMyDownloadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_course, "method 'onTvMyCoureClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onTvMyCoureClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_system_setting, "method 'onllSystemSettingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onllSystemSettingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "method 'onLlAboutUsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLlAboutUsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_collection, "method 'OnLlMyCollectionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnLlMyCollectionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_comment, "method 'onLlMyCommentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLlMyCommentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_exam, "method 'onTvMyExamClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onTvMyExamClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_learning_data, "method 'onLlLearningDataClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLlLearningDataClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_msg_remind, "method 'onLlMyMsgRemindClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLlMyMsgRemindClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views and still
   * point at the target until those views are released.
   */
  @Override
  public void unbind(T target) {
    target.mCiv = null;
    target.mTvUserName = null;
    target.mTvPlatform = null;
    target.mTvClazz = null;
    target.mTvYearPlan = null;
    target.mTvYearPlan1 = null;
    target.mTvYearPlan2 = null;
    target.mTvClazzPlan = null;
    target.mTvClazzTime = null;
    target.mTvSwitch2Admin = null;
    target.mRlTop0 = null;
    target.mLltop1 = null;
  }
}
