/*
 * Binds ZuixinzixunFragment's two sort headers, time and watch count, after the base list binder
 * has bound its own fields. Each header container gets a field and a debounced click that calls
 * the matching fragment handler. Each header's text, indicator bar and arrow are stored in fields,
 * and the two click handlers later recolor those views. unbind calls the base first, then nulls
 * every field set here.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class ZuixinzixunFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.dravirex.ZuixinzixunFragment>
        extends BaseListFragment$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Calling super first injects the fields the base binder handles before this subclass's
        // views are looked up.
        super.bind(finder, target, source);
        View view;
        // One lookup serves both the field and the click listener, so the description names both,
        // and the same view is cast for the field and then given the listener.
        view = finder.findRequiredView(source, R.id.ll_time_container, "field 'mLlTimeContainer' and method " +
                "'onLlTimeContainerClick'");
        target.mLlTimeContainer = finder.castView(view, R.id.ll_time_container, "field 'mLlTimeContainer'");
        // Butter Knife's debouncing listener ignores clicks that come in quick succession and
        // forwards the rest through doClick to the fragment handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlTimeContainerClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_view_num_container, "field 'mLlViewNumContainer' and method " +
                "'onLlViewNumContainerClick'");
        target.mLlViewNumContainer = finder.castView(view, R.id.ll_view_num_container, "field 'mLlViewNumContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlViewNumContainerClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_watch_num, "field 'mTvWatchNum'");
        target.mTvWatchNum = finder.castView(view, R.id.tv_watch_num, "field 'mTvWatchNum'");
        view = finder.findRequiredView(source, R.id.view_indicator2, "field 'mViewIndicator2'");
        // The indicator bars are declared as plain View, so the found view is assigned without a
        // cast.
        target.mViewIndicator2 = view;
        view = finder.findRequiredView(source, R.id.iv_arrow2, "field 'mIvArrow2'");
        target.mIvArrow2 = finder.castView(view, R.id.iv_arrow2, "field 'mIvArrow2'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.view_indicator1, "field 'mViewIndicator1'");
        target.mViewIndicator1 = view;
        view = finder.findRequiredView(source, R.id.iv_arrow1, "field 'mIvArrow1'");
        target.mIvArrow1 = finder.castView(view, R.id.iv_arrow1, "field 'mIvArrow1'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mLlTimeContainer = null;
        target.mLlViewNumContainer = null;
        target.mTvWatchNum = null;
        target.mViewIndicator2 = null;
        target.mIvArrow2 = null;
        target.mTvTime = null;
        target.mViewIndicator1 = null;
        target.mIvArrow1 = null;
    }
}
