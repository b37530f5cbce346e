/*
 * Wires two click handlers for MyCollectionFragment on top of the base binder's bindings: the
 * select-all view calls onTvSelectAllClick and the delete view calls onTvDeleteClick, each through
 * a debouncing listener.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class MyCollectionFragment$$ViewBinder<T extends MyCollectionFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the layout lacks this id, naming the target method in its
        // message.
        view = (View) finder.findRequiredView(source, R.id.tv_select_all, "method 'onTvSelectAllClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSelectAllClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "method 'onTvDeleteClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDeleteClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only listeners were set here, so nothing beyond the base unbind is released.
        super.unbind(target);
    }
}
