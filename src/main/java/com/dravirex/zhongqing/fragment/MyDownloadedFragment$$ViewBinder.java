/*
 * Butter Knife binder for MyDownloadedFragment: bind looks up each required view in the source by
 * its id, casts it where the field type needs it, and stores it in the fragment's package-private
 * fields. It also attaches debounced click listeners that forward taps to the fragment's handler
 * methods. bind can only run once the fragment's layout exists, because findRequiredView fails
 * with the given description when an id is absent. unbind then nulls every stored field so the
 * fragment no longer holds the views.
 */
package com.dravirex.zhongqing.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class MyDownloadedFragment$$ViewBinder<T extends MyDownloadedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so a missing ll_my_download reports
    // which field and which method depended on it.
    view = finder.findRequiredView(source, R.id.ll_my_download, "field 'mLlDownload' and method 'onLlDownloadClick'");
    target.mLlDownload = finder.castView(view, R.id.ll_my_download, "field 'mLlDownload'");
    // DebouncingOnClickListener swallows rapid repeat taps, so a double tap reaches
    // onLlDownloadClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlDownloadClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_downloading_num, "field 'mTvDownloadNum'");
    target.mTvDownloadNum = finder.castView(view, R.id.tv_downloading_num, "field 'mTvDownloadNum'");
    // The ListView id lv and the RecyclerView id rv both back the two tabs of the fragment, so
    // both must exist in the same layout.
    view = finder.findRequiredView(source, R.id.lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onTvSelectAllClick'");
    target.mTvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvSelectAllClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onTvDeleteClick'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvDeleteClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.tv_storage_info, "field 'mTvStorageInfo'");
    target.mTvStorageInfo = finder.castView(view, R.id.tv_storage_info, "field 'mTvStorageInfo'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_course, "field 'mTvCourse'");
    target.mTvCourse = finder.castView(view, R.id.tv_course, "field 'mTvCourse'");
    view = finder.findRequiredView(source, R.id.view_indicator1, "field 'mViewIndicator1'");
    // The indicator fields are declared as plain View, so the found view is stored directly
    // without castView.
    target.mViewIndicator1 = view;
    view = finder.findRequiredView(source, R.id.tv_ziliao, "field 'mTvZiliao'");
    target.mTvZiliao = finder.castView(view, R.id.tv_ziliao, "field 'mTvZiliao'");
    view = finder.findRequiredView(source, R.id.view_indicator2, "field 'mViewIndicator2'");
    target.mViewIndicator2 = view;
    // The two tab containers get a click handler but no field, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.ll_course_container, "method 'onLlCourseContainerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlCourseContainerClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ziliao_container, "method 'onLlZiliaoContainerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLlZiliaoContainerClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; listeners set in bind stay attached to the views and still reference
   * target until the views are dropped.
   */
  @Override public void unbind(T target) {
    target.mLlDownload = null;
    target.mTvDownloadNum = null;
    target.mListView = null;
    target.mLlBottom = null;
    target.mTvSelectAll = null;
    target.mTvDelete = null;
    target.mSrl = null;
    target.mTvStorageInfo = null;
    target.mRv = null;
    target.mTvCourse = null;
    target.mViewIndicator1 = null;
    target.mTvZiliao = null;
    target.mViewIndicator2 = null;
  }
}
