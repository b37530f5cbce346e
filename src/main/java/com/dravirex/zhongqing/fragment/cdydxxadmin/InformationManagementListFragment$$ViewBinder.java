/*
 * Binds the list fragment's search box, hint, online count and the two filter containers to its
 * view fields, after the base binder has bound its own fields. unbind clears the same six fields
 * so the fragment holds no views once its layout is gone.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class InformationManagementListFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.cdydxxadmin.InformationManagementListFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binds its fields first, so this fragment's fields are bound on top of the
        // base list's views.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the quoted
        // field name goes into that error message, so every id here must exist in the fragment's
        // layout.
        view = finder.findRequiredView(source, R.id.rl_search_container, "field 'mRlSearchContainer'");
        target.mRlSearchContainer = finder.castView(view, R.id.rl_search_container, "field 'mRlSearchContainer'");
        view = finder.findRequiredView(source, R.id.rl_screening_conditions0, "field 'mRlScreeningCondition0Container'");
        target.mRlScreeningCondition0Container = finder.castView(view, R.id.rl_screening_conditions0, "field 'mRlScreeningCondition0Container'");
        view = finder.findRequiredView(source, R.id.rl_screening_conditions1, "field 'mRlScreeningCondition1Container'");
        target.mRlScreeningCondition1Container = finder.castView(view, R.id.rl_screening_conditions1, "field 'mRlScreeningCondition1Container'");
        view = finder.findRequiredView(source, R.id.tv_online_num, "field 'mTvOnlineNum'");
        target.mTvOnlineNum = finder.castView(view, R.id.tv_online_num, "field 'mTvOnlineNum'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtname'");
        target.mEtname = finder.castView(view, R.id.et_name, "field 'mEtname'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
        target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulled after the base unbind; code that runs later, such as focus listeners and network
        // callbacks, must check these fields for null before use.
        target.mRlSearchContainer = null;
        target.mRlScreeningCondition0Container = null;
        target.mRlScreeningCondition1Container = null;
        target.mTvOnlineNum = null;
        target.mEtname = null;
        target.mTvHint = null;
    }
}
