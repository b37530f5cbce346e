/*
 * Wires the home fragment's seven view fields to the views with matching ids inside source through
 * ButterKnife's Finder, and clears them again in unbind. findRequiredView and castView take a
 * description naming the field, so a missing view or a view of the wrong type reports which
 * binding failed. The history bar and its cancel icon also get click listeners that forward to
 * onLlHistoryClick and onIvHistoryCancelClick on the fragment.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class IndexNewFragment$$ViewBinder<T extends IndexNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = (SwipeRefreshLayout) finder.castView(view, R.id.srl, "field 'mSrl'");
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
    view = (View) finder.findRequiredView(source, R.id.fab, "field 'mFab'");
    target.mFab = (ImageView) finder.castView(view, R.id.fab, "field 'mFab'");
    // One lookup serves both the mLlHistory field and the click handler, so the description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.ll_history, "field 'mLlHistory' and method 'onLlHistoryClick'");
    target.mLlHistory = (LinearLayout) finder.castView(view, R.id.ll_history, "field 'mLlHistory'");
    // DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap opens
    // the course screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHistoryClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_history_left, "field 'mTvHistroyLeft'");
    target.mTvHistroyLeft = (ImageView) finder.castView(view, R.id.iv_history_left, "field 'mTvHistroyLeft'");
    view = (View) finder.findRequiredView(source, R.id.tv_history_title, "field 'mTvHistroryTitle'");
    target.mTvHistroryTitle = (TextView) finder.castView(view, R.id.tv_history_title, "field 'mTvHistroryTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_history_cancel, "field 'mIvHistoryCancel' and method 'onIvHistoryCancelClick'");
    target.mIvHistoryCancel = (ImageView) finder.castView(view, R.id.iv_history_cancel, "field 'mIvHistoryCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHistoryCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.mSrl = null;
    target.mRv = null;
    target.mFab = null;
    target.mLlHistory = null;
    target.mTvHistroyLeft = null;
    target.mTvHistroryTitle = null;
    target.mIvHistoryCancel = null;
  }
}
