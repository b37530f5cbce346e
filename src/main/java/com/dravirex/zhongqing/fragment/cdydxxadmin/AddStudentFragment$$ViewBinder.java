/*
 * Wires AddStudentFragment's views after its layout is inflated. bind finds the option container
 * and stores it in mLlOption. It also gives the information text view a debounced click listener
 * that calls onTvOptionClick. unbind clears the field so the fragment keeps no reference to a dead
 * view.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class AddStudentFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.cdydxxadmin.AddStudentFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field or method name if the id is missing from the
        // inflated layout.
        view = finder.findRequiredView(source, R.id.ll_option, "field 'mLlOption'");
        target.mLlOption = finder.castView(view, R.id.ll_option, "field 'mLlOption'");
        view = finder.findRequiredView(source, R.id.tv_option_information, "method 'onTvOptionClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvOptionClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mLlOption = null;
    }
}
