/*
 * Connects the views of the AddClazzFragment layout to its fields, wires their click handlers, and
 * later clears those fields again. bind looks up each required view by id within source and casts
 * it into the matching field on target. For the seven TextViews it also attaches a
 * DebouncingOnClickListener that forwards to the fragment's handler, while the six EditTexts only
 * get their field assigned. unbind nulls all thirteen fields so the fragment stops holding the
 * views.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

/**
 * The type parameter lets one binder serve AddClazzFragment or any subclass, because every field
 * is written through target.
 */
public class AddClazzFragment$$ViewBinder<T extends AddClazzFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single variable is reused for every lookup, and each result is stored in its target field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so a
    // layout missing any of these ids stops binding here instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onTvSaveClick'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    // The debouncing listener ignores further clicks posted before the first one is processed, so
    // a fast double tap on save calls onTvSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The save handler takes no argument, so the clicked view p0 is not passed on, unlike in
        // the other six handlers.
        target.onTvSaveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onTvTypeClick'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTypeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_banzhuren, "field 'mTvBanzhuren' and method 'onTvBanzhurenClick'");
    target.mTvBanzhuren = finder.castView(view, R.id.tv_banzhuren, "field 'mTvBanzhuren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBanzhurenClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onTvStartTimeClick'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvStartTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onTvEndTimeClick'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEndTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plateform, "field 'mTvPlateform' and method 'onTvPlatformClick'");
    target.mTvPlateform = finder.castView(view, R.id.tv_plateform, "field 'mTvPlateform'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPlatformClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onTvCompanyClick'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCompanyClick(p0);
      }
    });
    // From here on, the EditText views are only assigned to fields and no click handler is
    // attached.
    view = finder.findRequiredView(source, R.id.et_clazz_name, "field 'mEtClazzName'");
    target.mEtClazzName = finder.castView(view, R.id.et_clazz_name, "field 'mEtClazzName'");
    view = finder.findRequiredView(source, R.id.et_bixiu_xueshi, "field 'mEtBixiuXueshi'");
    target.mEtBixiuXueshi = finder.castView(view, R.id.et_bixiu_xueshi, "field 'mEtBixiuXueshi'");
    view = finder.findRequiredView(source, R.id.et_xuanxiu_xueshi, "field 'mEtXuanxiuXueshi'");
    target.mEtXuanxiuXueshi = finder.castView(view, R.id.et_xuanxiu_xueshi, "field 'mEtXuanxiuXueshi'");
    view = finder.findRequiredView(source, R.id.et_xianxia_xueshi, "field 'mEtXianxiaXueshi'");
    target.mEtXianxiaXueshi = finder.castView(view, R.id.et_xianxia_xueshi, "field 'mEtXianxiaXueshi'");
    view = finder.findRequiredView(source, R.id.et_clazz_desc, "field 'mEtClazzDesc'");
    target.mEtClazzDesc = finder.castView(view, R.id.et_clazz_desc, "field 'mEtClazzDesc'");
    view = finder.findRequiredView(source, R.id.et_start_clazz_desc, "field 'mEtStartClazzDesc'");
    target.mEtStartClazzDesc = finder.castView(view, R.id.et_start_clazz_desc, "field 'mEtStartClazzDesc'");
  }

  @Override
  public void unbind(T target) {
    // This mirrors bind, so any field added there must also be nulled here.
    target.mTvSave = null;
    target.mTvType = null;
    target.mTvBanzhuren = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvPlateform = null;
    target.mTvCompany = null;
    target.mEtClazzName = null;
    target.mEtBixiuXueshi = null;
    target.mEtXuanxiuXueshi = null;
    target.mEtXianxiaXueshi = null;
    target.mEtClazzDesc = null;
    target.mEtStartClazzDesc = null;
  }
}
