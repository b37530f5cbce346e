/*
 * Wires EditPasswordFragment's views by resource id: bind looks up each required view under
 * source, casts it into the matching field, and gives the confirm button a debounced click
 * listener that forwards to onTvConfirmClick. unbind nulls the same four fields so the fragment
 * stops holding the views; bind must run before any of those fields is used.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class EditPasswordFragment$$ViewBinder<T extends com.dravirex.zhongqing.fragment.dravirex.EditPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error ButterKnife raises when this
    // id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onTvConfirmClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    // DebouncingOnClickListener drops rapid repeat taps, so one press leads to one
    // onTvConfirmClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_set_new_pwd, "field 'mEtSetNewPwd'");
    target.mEtSetNewPwd = finder.castView(view, R.id.et_set_new_pwd, "field 'mEtSetNewPwd'");
    view = finder.findRequiredView(source, R.id.et_confirm_new_pwd, "field 'mEtConfirmNewPwd'");
    target.mEtConfirmNewPwd = finder.castView(view, R.id.et_confirm_new_pwd, "field 'mEtConfirmNewPwd'");
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'mEtOldPwd'");
    target.mEtOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'mEtOldPwd'");
  }

  @Override
  public void unbind(T target) {
    target.mTvConfirm = null;
    target.mEtSetNewPwd = null;
    target.mEtConfirmNewPwd = null;
    target.mEtOldPwd = null;
  }
}
