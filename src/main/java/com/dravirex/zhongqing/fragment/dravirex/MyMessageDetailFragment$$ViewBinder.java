/*
 * Looks up four required text views in the detail layout by id and stores each one in the matching
 * field of the detail fragment, so those fields can be used once bind returns. unbind sets the
 * same four fields back to null, so the fragment keeps no view references after it is released.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;

public class MyMessageDetailFragment$$ViewBinder<T extends MyMessageDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id using the quoted field description instead of leaving
    // the field null, and castView converts the found view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_msg_type, "field 'mTvMsgType'");
    target.mTvMsgType = finder.castView(view, R.id.tv_msg_type, "field 'mTvMsgType'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvMsgType = null;
  }
}
