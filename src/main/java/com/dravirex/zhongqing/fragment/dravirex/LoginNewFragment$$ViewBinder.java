/*
 * Connects the login fragment's annotated fields and handlers to the inflated layout through
 * ButterKnife. bind() looks up each view by id, stores five of them in the target's fields, and
 * attaches listeners that forward clicks and checked changes to the target's handler methods.
 * unbind() later clears those five fields.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class LoginNewFragment$$ViewBinder<T extends LoginNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error built from the quoted description if the id is
   * absent from source, so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_platform, "field 'mTvPlatform' and method 'onTvPlatformClick'");
    target.mTvPlatform = (TextView) finder.castView(view, R.id.tv_platform, "field 'mTvPlatform'");
    // DebouncingOnClickListener filters out clicks that repeat in quick succession, so a double
    // tap reaches onTvPlatformClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPlatformClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUserName'");
    target.mEtUserName = (EditText) finder.castView(view, R.id.et_username, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.cb_remember_pwd, "field 'mCbRemberPwd'");
    target.mCbRemberPwd = (CheckBox) finder.castView(view, R.id.cb_remember_pwd, "field 'mCbRemberPwd'");
    // One view serves as both field and listener source; the cast to CompoundButton holds because
    // the same view is cast to CheckBox just above.
    view = finder.findRequiredView(source, R.id.cb_auto_login, "field 'mCbAutoLogin' and method 'onCbAutoLoginCheckedChanged'");
    target.mCbAutoLogin = (CheckBox) finder.castView(view, R.id.cb_auto_login, "field 'mCbAutoLogin'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCbAutoLoginCheckedChanged(p0,p1);
        }
      });
    // The remaining four views get click handlers only and are not kept in fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_question, "method 'onRlQuestionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlQuestionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_face, "method 'onLlFaceClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlFaceClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_btn, "method 'onTvLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class, "method 'onTvClassClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClassClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvPlatform = null;
    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mCbRemberPwd = null;
    target.mCbAutoLogin = null;
  }
}
