/*
 * Looks up the confirm TextView by id after the base class bindings, stores it in the fragment's
 * mTvConfirm field and routes its clicks to onTvConfirmClick; unbind clears the field again after
 * the base cleanup.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class StudentManagementFenPeiFragment$$ViewBinder<T extends StudentManagementFenPeiFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onTvConfirmClick'");
        target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
        // The debouncing listener drops rapid repeat taps, so one tap on confirm normally sends
        // one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvConfirmClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mTvConfirm = null;
    }
}
