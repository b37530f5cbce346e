/*
 * Connects Foot to its layout: bind looks up the tab group, the first tab button and the foot
 * container by id, casts each one to its widget type and stores it in Foot's fields, and unbind
 * sets those three fields back to null. The quoted string names the field in the error that
 * ButterKnife raises when a required view is missing.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;

public class Foot$$ViewBinder<T extends Foot> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.rg_tab, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.rb_first, "field 'mRbFirst'");
    target.mRbFirst = (RadioButton) finder.castView(view, R.id.rb_first, "field 'mRbFirst'");
    view = finder.findRequiredView(source, R.id.rl_foot_container, "field 'mRlFootContainer'");
    target.mRlFootContainer = (RelativeLayout) finder.castView(view, R.id.rl_foot_container, "field 'mRlFootContainer'");
  }

  @Override public void unbind(T target) {
    target.mRadioGroup = null;
    target.mRbFirst = null;
    target.mRlFootContainer = null;
  }
}
