/*
 * Connects the views of the student add/edit form to AddStudentNewFragment's fields by id. It also
 * sends clicks on the sex field, the company address field and the save button to the fragment's
 * handlers. bind looks up each view in the source, casts it into the matching field, and attaches
 * a DebouncingOnClickListener where a handler exists. unbind later nulls the nine view fields.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class AddStudentNewFragment$$ViewBinder<T extends AddStudentNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that error, so every view bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'mEtUserName'");
    target.mEtUserName = finder.castView(view, R.id.et_user_name, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    // One lookup serves both the field and its click handler, which is why the description
    // mentions both; the cast comes first, then the listener goes on the same view.
    view = finder.findRequiredView(source, R.id.et_sex, "field 'mEtSex' and method 'onEtSexClick'");
    target.mEtSex = finder.castView(view, R.id.et_sex, "field 'mEtSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtSexClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phoneNum, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = finder.castView(view, R.id.et_phoneNum, "field 'mEtPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_company_address, "field 'mEtCompanyAddress' and method 'onEtCompanyAddressClick'");
    target.mEtCompanyAddress = finder.castView(view, R.id.et_company_address, "field 'mEtCompanyAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtCompanyAddressClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_work_num, "field 'mEtWorkNum'");
    target.mEtWorkNum = finder.castView(view, R.id.et_work_num, "field 'mEtWorkNum'");
    view = finder.findRequiredView(source, R.id.et_id_num, "field 'mEtIdNum'");
    target.mEtIdNum = finder.castView(view, R.id.et_id_num, "field 'mEtIdNum'");
    view = finder.findRequiredView(source, R.id.ll_password, "field 'mLlPwd'");
    target.mLlPwd = finder.castView(view, R.id.ll_password, "field 'mLlPwd'");
    // The save button gets no field, only a listener, so unbind below has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onTvSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSaveClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference lets the fragment drop the views it was bound to; click listeners
    // set in bind stay attached to those views.
    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mEtName = null;
    target.mEtSex = null;
    target.mEtPhoneNum = null;
    target.mEtCompanyAddress = null;
    target.mEtWorkNum = null;
    target.mEtIdNum = null;
    target.mLlPwd = null;
  }
}
