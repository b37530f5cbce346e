/*
 * Attaches click handlers to the two filter rows of the ranking screen after the inherited binder
 * has bound the base list views. Each row is looked up as required, so binding fails with a
 * message naming the handler if the layout lacks that id. Clicks pass through a debouncing
 * listener that drops repeat taps arriving in quick succession. Unbind only defers to the parent,
 * since no fields are set here.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class OrgRankingFragment$$ViewBinder<T extends OrgRankingFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_condition0, "method 'onCondition0Click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCondition0Click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_condition1, "method 'onCondition1Click'");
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
