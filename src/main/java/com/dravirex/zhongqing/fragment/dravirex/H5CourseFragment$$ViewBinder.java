/*
 * Connects the views of the H5CourseFragment layout to its fields and click handlers for
 * ButterKnife. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on the target, then wires the like and favorite icons to the fragment's click methods.
 * unbind clears the same five fields so the fragment no longer holds the views.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class H5CourseFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.dravirex.H5CourseFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source. The quoted text names the
        // field, and any method bound to it, in that error.
        view = finder.findRequiredView(source, R.id.wv_visual_course, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.wv_visual_course, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.ll_visual_container, "field 'mLinContainer'");
        target.mLinContainer = finder.castView(view, R.id.ll_visual_container, "field 'mLinContainer'");
        view = finder.findRequiredView(source, R.id.tv_view_num, "field 'mTvViewNum'");
        target.mTvViewNum = finder.castView(view, R.id.tv_view_num, "field 'mTvViewNum'");
        view = finder.findRequiredView(source, R.id.iv_zan, "field 'mIvZan' and method 'onIvZanClick'");
        target.mIvZan = finder.castView(view, R.id.iv_zan, "field 'mIvZan'");
        // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables itself,
        // so a quick double tap reaches onIvZanClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onIvZanClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onIvCollectionClick'");
        target.mIvCollection = finder.castView(view, R.id.iv_collection, "field 'mIvCollection'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onIvCollectionClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners set in bind stay on the views.
        target.mWebView = null;
        target.mLinContainer = null;
        target.mTvViewNum = null;
        target.mIvZan = null;
        target.mIvCollection = null;
    }
}
