/*
 * Binds the publish form's eight views, two LinearLayouts, five TextViews and one EditText, into
 * the fragment's fields, and nulls every one of them on unbind. Each view is required and cast to
 * its field's type, so a missing id or a view of another class fails at bind time instead of
 * leaving a null field.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;

public class PublishFragment$$ViewBinder<T extends PublishFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The quoted description names the target field and is what a lookup or cast failure
        // reports.
        view = (View) finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
        target.mLlTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_introduce, "field 'mLlIntroduce'");
        target.mLlIntroduce = (LinearLayout) finder.castView(view, R.id.ll_introduce, "field 'mLlIntroduce'");
        view = (View) finder.findRequiredView(source, R.id.tv_1, "field 'mTv1'");
        target.mTv1 = (TextView) finder.castView(view, R.id.tv_1, "field 'mTv1'");
        view = (View) finder.findRequiredView(source, R.id.tv_2, "field 'mTv2'");
        target.mTv2 = (TextView) finder.castView(view, R.id.tv_2, "field 'mTv2'");
        view = (View) finder.findRequiredView(source, R.id.tv_3, "field 'mTv3'");
        target.mTv3 = (TextView) finder.castView(view, R.id.tv_3, "field 'mTv3'");
        view = (View) finder.findRequiredView(source, R.id.tv_4, "field 'mTv4'");
        target.mTv4 = (TextView) finder.castView(view, R.id.tv_4, "field 'mTv4'");
        view = (View) finder.findRequiredView(source, R.id.tv_5, "field 'mTv5'");
        target.mTv5 = (TextView) finder.castView(view, R.id.tv_5, "field 'mTv5'");
        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
    }

    @Override
    public void unbind(T target) {
        target.mLlTitle = null;
        target.mLlIntroduce = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mTv4 = null;
        target.mTv5 = null;
        target.mEtContent = null;

    }
}
