/*
 * Generated ButterKnife binder for the pie-chart fragment. It binds the chart and the class-name
 * label, and routes taps on that label to onTvClazzClick through a debouncing listener. unbind
 * clears both fields but does not remove the click listener.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class TubiaoTongjiManagementFragment$$ViewBinder<T extends TubiaoTongjiManagementFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted member if the id is absent from
        // the layout.
        view = finder.findRequiredView(source, R.id.pv, "field 'mPv'");
        target.mPv = finder.castView(view, R.id.pv, "field 'mPv'");
        view = finder.findRequiredView(source, R.id.tv_clazz_name, "field 'mTvClazzName' and method 'onTvClazzClick'");
        target.mTvClazzName = finder.castView(view, R.id.tv_clazz_name, "field 'mTvClazzName'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens
        // the pop-up only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvClazzClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mPv = null;
        target.mTvClazzName = null;
    }
}
