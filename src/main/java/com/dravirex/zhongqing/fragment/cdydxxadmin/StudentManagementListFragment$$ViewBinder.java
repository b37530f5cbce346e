/*
 * Wires the student-management fragment's search and filter views through ButterKnife. bind first
 * lets the base list binder set its own fields, then finds each of eight views by resource id in
 * the source, casts it to the field's type and stores it on the target. unbind clears the base
 * fields through the super call and then the same eight fields, so the two methods must stay in
 * step whenever a field is added or removed.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment$$ViewBinder;

public class StudentManagementListFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.cdydxxadmin.StudentManagementListFragment>
        extends BaseListFragment$$ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when an id is missing, so the
     * layout must contain all eight ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        // One local is reused for every lookup; each find is immediately followed by the cast into
        // its field.
        View view;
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

    /**
     * Nulling every bound field leaves the fragment holding no references to a view hierarchy that
     * has been torn down.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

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
