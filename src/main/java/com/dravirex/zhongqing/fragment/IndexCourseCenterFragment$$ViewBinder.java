/*
 * Binds the course-center fragment's three extra views (drop-down menu, name input, hint text) on
 * top of whatever the base list binder binds, and clears those same references on unbind; the
 * `R.id` values must exist in the fragment's layout.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;
import com.dravirex.zhongqing.widget.DropDownMenueLayout;

public class IndexCourseCenterFragment$$ViewBinder<T extends IndexCourseCenterFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base-class views are bound first, so the inherited list views are ready before these
        // subclass fields are set.
        super.bind(finder, target, source);

        View view;
        // `findRequiredView` fails with an error naming the quoted field if the id is absent, so a
        // layout without `ddml` cannot bind silently.
        view = finder.findRequiredView(source, R.id.ddml, "field 'mDropDownMenueLayout'");
        target.mDropDownMenueLayout = (DropDownMenueLayout) finder.castView(view, R.id.ddml, "field 'mDropDownMenueLayout'");

        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtname'");
        target.mEtname = (EditText) finder.castView(view, R.id.et_name, "field 'mEtname'");

        view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
        target.mTvHint = (TextView) finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the three fields this binder set are nulled; the base call clears its own.
        target.mDropDownMenueLayout = null;
        target.mEtname = null;
        target.mTvHint = null;
    }
}
