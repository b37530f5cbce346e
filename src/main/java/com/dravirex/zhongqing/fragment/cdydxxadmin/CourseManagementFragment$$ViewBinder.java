/*
 * Connects the views of CourseManagementFragment's layout to its fields and click handlers, after
 * the base list fragment's binder has bound the inherited views. bind looks up each required view
 * in the source and casts and stores it on the target where a field exists. Where a handler
 * exists, it attaches a debouncing click listener that forwards to the matching handler method.
 * unbind first lets the base clear its own views, then nulls the seven fields set here so the
 * fragment holds no view references from this binder.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;
import com.dravirex.zhongqing.widget.DropDownMenueLayout1;

public class CourseManagementFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.cdydxxadmin.CourseManagementFragment> extends BaseListFragment$$ViewBinder<T> {
    /**
     * Calling super first binds the inherited list views before these. Each findRequiredView fails
     * with an error quoting its description string when the id is absent from the layout, so
     * removing a view from the layout means removing its binding here too.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'OnIvSearchClick'");
        target.mIvSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap on the search icon calls OnIvSearchClick once and starts one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnIvSearchClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onTvSelectAllClick'");
        target.mTvSelectAll = (TextView) finder.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTvSelectAllClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onTvDeleteClick'");
        target.mTvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTvDeleteClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
        view = finder.findRequiredView(source, R.id.ll_bottom_new, "field 'mLlBottomNew'");
        target.mLlBottomNew = (LinearLayout) finder.castView(view, R.id.ll_bottom_new, "field 'mLlBottomNew'");
        // The ddml view is cast to DropDownMenueLayout1, so the layout must declare that widget
        // class for this id or castView fails.
        view = finder.findRequiredView(source, R.id.ddml, "field 'mDropDownMenueLayout'");
        target.mDropDownMenueLayout = (DropDownMenueLayout1) finder.castView(view, R.id.ddml, "field 'mDropDownMenueLayout'");
        // The six views from here on have click handlers only, so they are looked up and given
        // listeners but never stored, and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_condition1, "method 'onLlCondition1Click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLlCondition1Click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_condition2, "method 'onLlCondition2Click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLlCondition2Click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select_all_new, "method 'onTvSelectAllNewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTvSelectAllNewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jiaoshen, "method 'onTvJioshenClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTvJioshenClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel_edit, "method 'onTvCancelEditClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTvCancelEditClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel_edit_new, "method 'onTvCancelEditNewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTvCancelEditNewClick(p0);
            }
        });
    }

    /**
     * Clears only the fields assigned in bind; the click listeners set in bind remain attached to
     * their views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.mIvSearch = null;
        target.mEtSearch = null;
        target.mTvSelectAll = null;
        target.mTvDelete = null;
        target.mLlBottom = null;
        target.mLlBottomNew = null;
        target.mDropDownMenueLayout = null;
    }
}
