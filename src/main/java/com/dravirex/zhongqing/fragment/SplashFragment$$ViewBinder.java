/*
 * Connects SplashFragment's views to its fields: bind looks up the countdown text and the banner
 * in the inflated layout, stores them on the target and sends countdown taps to
 * onTvCoundDownClick, while unbind clears both fields.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dravirex.zhongqing.R;

public class SplashFragment$$ViewBinder<T extends SplashFragment>
    implements ButterKnife.ViewBinder<T>
{

    public SplashFragment$$ViewBinder()
    {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object obj)
    {
        // findRequiredView throws with the quoted description when the id is absent, so a layout
        // without tv_count_down fails at bind time.
        View view = (View) finder.findRequiredView(obj, R.id.tv_count_down, "field 'mTvCountDown' and method 'onTvCoundDownClick'");
        target.mTvCountDown = (TextView)finder.castView(view, R.id.tv_count_down, "field 'mTvCountDown'");
        // The debouncing listener drops quick repeat taps before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onTvCoundDownClick(clickedView);
            }

        });
        target.mBgaBanner = (BGABanner)finder.castView((View)finder.findRequiredView(obj, R.id.bga_banner, "field 'mBgaBanner'"), R.id.bga_banner, "field 'mBgaBanner'");
    }

    @Override
    public void unbind(T t)
    {
        t.mTvCountDown = null;
        t.mBgaBanner = null;
    }
}
