/*
 * Wires the ranking fragment's two condition rows to its click handlers, after the base list
 * binder has done its own binding. Each row is looked up as a required view and gets a debouncing
 * listener that passes the clicked view to onCondition0Click or onCondition1Click. unbind only
 * defers to the base binder.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class StudentRankingFragment$$ViewBinder<T extends StudentRankingFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Base bindings run first, so the inherited list views are bound before these listeners
        // are added.
        super.bind(finder, target, source);
        View view;
        // findRequiredView reports the quoted method description if the row is not in the layout.
        view = finder.findRequiredView(source, R.id.ll_condition0, "method 'onCondition0Click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCondition0Click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_condition1, "method 'onCondition1Click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCondition1Click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
