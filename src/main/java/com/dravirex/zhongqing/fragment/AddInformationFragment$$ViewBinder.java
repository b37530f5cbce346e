/*
 * Connects the views of an AddInformationFragment layout to the fragment's fields and click
 * handlers, and clears those fields again. bind looks up each view id in source through the
 * finder, casts it into the matching field, and for clickable ids attaches a
 * DebouncingOnClickListener that forwards to a fragment method. unbind nulls the same thirteen
 * fields that bind assigned. bind has to run before any handler or bound field is used, and unbind
 * only once the views are no longer needed.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class AddInformationFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.AddInformationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call carries a description naming the field and method, which is
   * reported if the id is not found, so every id listed here must exist in the layout the fragment
   * inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onTvSaveClick'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    // The debouncing listener drops a second click that arrives in quick succession, so a fast
    // double tap on save does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSaveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    // The head image view is both a field and a click target; its handler takes no View argument,
    // like onTvSaveClick.
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'changeHeadImage'");
    target.mIvUserHead = finder.castView(view, R.id.iv_user_head, "field 'mIvUserHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHeadImage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory' and method 'onTvCategoryClick'");
    target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers declared with a View parameter receive the clicked view; the fragment's
        // handlers here do not use it.
        target.onTvCategoryClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.et_content_desc, "field 'mEtContentDesc'");
    target.mEtContentDesc = finder.castView(view, R.id.et_content_desc, "field 'mEtContentDesc'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onTvTimeClick'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_is_online, "field 'mCbIsOnline'");
    target.mCbIsOnline = finder.castView(view, R.id.cb_is_online, "field 'mCbIsOnline'");
    view = finder.findRequiredView(source, R.id.cb_is_top, "field 'mCbIsTop'");
    target.mCbIsTop = finder.castView(view, R.id.cb_is_top, "field 'mCbIsTop'");
    view = finder.findRequiredView(source, R.id.ll_category_desc, "field 'mLlCategoryDesc'");
    target.mLlCategoryDesc = finder.castView(view, R.id.ll_category_desc, "field 'mLlCategoryDesc'");
    view = finder.findRequiredView(source, R.id.tv_category_desc, "field 'mTvCategoryDesc' and method 'onTvCategoryDescClick'");
    target.mTvCategoryDesc = finder.castView(view, R.id.tv_category_desc, "field 'mTvCategoryDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCategoryDescClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wv_content, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_content, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.sv, "field 'mSv'");
    target.mSv = finder.castView(view, R.id.sv, "field 'mSv'");
    // The two rows are bound only for clicks and have no field; their handlers flip mCbIsOnline
    // and mCbIsTop.
    view = finder.findRequiredView(source, R.id.rl_is_online, "method 'onRlIsOnlineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlIsOnlineClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_is_top, "method 'onRlIsTopClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlIsTopClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views and
   * still refer to target.
   */
  @Override public void unbind(T target) {
    target.mTvSave = null;
    target.mEtTitle = null;
    target.mIvUserHead = null;
    target.mTvCategory = null;
    target.mEtContent = null;
    target.mEtContentDesc = null;
    target.mTvTime = null;
    target.mCbIsOnline = null;
    target.mCbIsTop = null;
    target.mLlCategoryDesc = null;
    target.mTvCategoryDesc = null;
    target.mWebView = null;
    target.mSv = null;
  }
}
