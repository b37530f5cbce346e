/*
 * Generated ButterKnife binder that copies the fragment's search box, hint and filter views from
 * the layout into the fragment's fields, on top of the list views its base binder handles. bind
 * looks up each required view by id and casts it into the matching field; unbind clears the same
 * fields after the base unbind.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class TrainManagementListFragment$$ViewBinder<T extends TrainManagementListFragment>
        extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Runs the base binder first so the inherited list fields are set before this class's own
        // fields.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws an exception naming the quoted field if the layout lacks the id,
        // so every id below must exist in the layout the fragment inflates.
        view = finder.findRequiredView(source, R.id.rl_search_container, "field 'mRlSearchContainer'");
        target.mRlSearchContainer = finder.castView(view, R.id.rl_search_container, "field 'mRlSearchContainer'");
        view = finder.findRequiredView(source, R.id.ll_screening_conditions, "field 'mLlScreeningConditions'");
        target.mLlScreeningConditions = finder.castView(view, R.id.ll_screening_conditions, "field 'mLlScreeningConditions'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtname'");
        target.mEtname = finder.castView(view, R.id.et_name, "field 'mEtname'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
        target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
        view = finder.findRequiredView(source, R.id.tv_condition0, "field 'mTvCondition0'");
        target.mTvCondition0 = finder.castView(view, R.id.tv_condition0, "field 'mTvCondition0'");
        view = finder.findRequiredView(source, R.id.tv_condition1, "field 'mTvCondition1'");
        target.mTvCondition1 = finder.castView(view, R.id.tv_condition1, "field 'mTvCondition1'");
        view = finder.findRequiredView(source, R.id.tv_condition2, "field 'mTvCondition2'");
        target.mTvCondition2 = finder.castView(view, R.id.tv_condition2, "field 'mTvCondition2'");
        view = finder.findRequiredView(source, R.id.tv_condition3, "field 'mTvCondition3'");
        target.mTvCondition3 = finder.castView(view, R.id.tv_condition3, "field 'mTvCondition3'");
    }

    @Override
    public void unbind(T target) {
        // The base unbind runs first, then this class's own fields are cleared.
        super.unbind(target);
        // Once cleared, these fields are null, which is why the fragment's focus listener checks
        // them for null before use.
        target.mRlSearchContainer = null;
        target.mLlScreeningConditions = null;
        target.mEtname = null;
        target.mTvHint = null;
        target.mTvCondition0 = null;
        target.mTvCondition1 = null;
        target.mTvCondition2 = null;
        target.mTvCondition3 = null;
    }
}
