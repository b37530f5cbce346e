/*
 * Connects AdminCommentManagementFragment to its inflated layout. bind looks up each id under
 * source and stores the two tab TextViews and the bottom bar in the target's fields. It also
 * attaches debounced click listeners that forward to the matching target methods. The parent
 * binder runs first in both bind and unbind, so the views the base class owns are handled before
 * this class's.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class AdminCommentManagementFragment$$ViewBinder<T extends AdminCommentManagementFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the id is missing from the layout, and the string names the
        // field and method for that error. The same view object is cast into the field and given
        // the listener.
        view = (View) finder.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onTv1Click'");
        target.mTv1 = (TextView) finder.castView(view, R.id.tv_1, "field 'mTv1'");
        // DebouncingOnClickListener drops a rapid repeat tap, so one tap calls onTv1Click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTv1Click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_2, "field 'mTv2' and method 'onTv2Click'");
        target.mTv2 = (TextView) finder.castView(view, R.id.tv_2, "field 'mTv2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTv2Click(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
        // The three edit-bar buttons only get a listener. No field keeps them, so unbind has
        // nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel_edit, "method 'onTvCancelEditClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelEditClick(p0);
            }
        });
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

    /**
     * Only the three view fields are set to null. The click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTv1 = null;
        target.mTv2 = null;
        target.mLlBottom = null;
    }
}
