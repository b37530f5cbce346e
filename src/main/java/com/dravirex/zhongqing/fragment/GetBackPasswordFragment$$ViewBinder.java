/*
 * Connects GetBackPasswordFragment to its layout: bind finds seven views by id, casts each one to
 * its widget type and stores it in the fragment's fields. It also routes clicks on the confirm
 * view and the send-code view to onTvConfirmClick and onTvSendVerfyCodeClick. unbind sets the
 * seven fields back to null.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class GetBackPasswordFragment$$ViewBinder<T extends GetBackPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so the error raised for a missing
    // view points at whichever binding needed it.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onTvConfirmClick'");
    target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // re-enables them, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTvConfirmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_verify_code, "field 'mTvSendVerfyCode' and method 'onTvSendVerfyCodeClick'");
    target.mTvSendVerfyCode = (TextView) finder.castView(view, R.id.tv_send_verify_code, "field 'mTvSendVerfyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTvSendVerfyCodeClick(p0);
      }
    });
    // The text fields only need lookup and cast; they get no listeners.
    view = finder.findRequiredView(source, R.id.et_phoneNum, "field 'mEtPhoneNum'");
    target.mEtPhoneNum = (EditText) finder.castView(view, R.id.et_phoneNum, "field 'mEtPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'mEtVerificationCode'");
    target.mEtVerificationCode = (EditText) finder.castView(view, R.id.et_verification_code, "field 'mEtVerificationCode'");
    view = finder.findRequiredView(source, R.id.et_set_new_pwd, "field 'mEtSetNewPwd'");
    target.mEtSetNewPwd = (EditText) finder.castView(view, R.id.et_set_new_pwd, "field 'mEtSetNewPwd'");
    view = finder.findRequiredView(source, R.id.et_confirm_new_pwd, "field 'mEtConfirmNewPwd'");
    target.mEtConfirmNewPwd = (EditText) finder.castView(view, R.id.et_confirm_new_pwd, "field 'mEtConfirmNewPwd'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    target.mEtUsername = (EditText) finder.castView(view, R.id.et_username, "field 'mEtUsername'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTvConfirm = null;
    target.mTvSendVerfyCode = null;
    target.mEtPhoneNum = null;
    target.mEtVerificationCode = null;
    target.mEtSetNewPwd = null;
    target.mEtConfirmNewPwd = null;
    target.mEtUsername = null;
  }
}
