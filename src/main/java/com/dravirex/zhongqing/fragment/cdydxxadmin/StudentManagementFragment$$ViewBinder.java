/*
 * Binds the student management fragment's views and click handlers by resource id, after the base
 * list fragment binds its own. Each view is looked up with findRequiredView, which throws with the
 * quoted field or method name in the message if the id is missing from the layout. Three views are
 * stored into the fragment's fields, and four get debounced click listeners that forward to the
 * fragment's handlers. unbind clears the stored fields.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class StudentManagementFragment$$ViewBinder<T extends StudentManagementFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        // The search icon is both stored in a field and wired to a click handler, so the
        // description names both uses.
        view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onIvSearchClick'");
        target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvSearchClick(p0);
            }
        });
        // The cancel, select-all and delete buttons are only wired to click handlers and are never
        // stored in fields.
        view = finder.findRequiredView(source, R.id.tv_cancel_edit, "method 'onTvCancelEditClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelEditClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select_all, "method 'onTvSelectAllClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSelectAllClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delete, "method 'onTvDeleteClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDeleteClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three stored views are cleared; the click listeners remain on the views.
        super.unbind(target);
        target.mLlBottom = null;
        target.mEtSearch = null;
        target.mIvSearch = null;
    }
}
