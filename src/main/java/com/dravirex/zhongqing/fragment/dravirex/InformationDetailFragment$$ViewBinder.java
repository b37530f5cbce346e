/*
 * Binds the four views of the information detail layout to the fragment's fields and clears them
 * again. `bind` finds each id in `source` through the `Finder`, which throws if a required view is
 * absent, then casts it to the field's type. `unbind` nulls the same four fields so the fragment
 * no longer holds its views.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;

public class InformationDetailFragment$$ViewBinder<T extends InformationDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'mWvContent'");
    target.mWvContent = (WebView) finder.castView(view, R.id.wv_content, "field 'mWvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  @Override
  public void unbind(T target) {
    // These are the same four fields that `bind` set, cleared so the views can be released.
    target.mTvTitle = null;
    target.mIvImg = null;
    target.mWvContent = null;
    target.mTvTime = null;
  }
}
