/*
 * Connects a UserInfoFragment to its inflated layout: bind looks up each id in source through the
 * Finder, stores the display views in the fragment's fields, and gives each clickable row a
 * listener that forwards to the matching fragment method. unbind clears those fields again. So
 * bind must run on an inflated layout before the fields are used, and unbind once the views are
 * gone.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

//Generated code from Butter Knife. Do not modify!
public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from source, and its last argument names the
   * field or method for that failure's message, so every id listed here must exist in the layout.
   * One view variable is reused because each lookup is used at once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    // castView converts the found View to the field's declared type, TextView or ImageView here,
    // and fails with the same description if the view has another type.
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_qq_binding_statues, "field 'mTvQqBindStatues'");
    target.mTvQqBindStatues = finder.castView(view, R.id.tv_qq_binding_statues, "field 'mTvQqBindStatues'");
    view = finder.findRequiredView(source, R.id.tv_wechat_binding_statues, "field 'mTvWechatBindStatues'");
    target.mTvWechatBindStatues = finder.castView(view, R.id.tv_wechat_binding_statues, "field 'mTvWechatBindStatues'");
    view = finder.findRequiredView(source, R.id.tv_sina_binding_statues, "field 'mTvSinaBindStatues'");
    target.mTvSinaBindStatues = finder.castView(view, R.id.tv_sina_binding_statues, "field 'mTvSinaBindStatues'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead'");
    target.mIvUserHead = finder.castView(view, R.id.iv_user_head, "field 'mIvUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_face, "field 'mTvUserFace'");
    target.mTvUserFace = finder.castView(view, R.id.tv_user_face, "field 'mTvUserFace'");
    view = finder.findRequiredView(source, R.id.rl_user_face, "method 'onRlUserFaceClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts one activity or popup instead of two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRlUserFaceClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_name, "method 'onChangeNameClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Handlers declared with a View parameter receive the clicked view p0; the no-argument
          // handlers ignore it.
          target.onChangeNameClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_user_head_img, "method 'changeHeadImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeHeadImage();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onRlChangePhoneClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRlChangePhoneClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_qq_binding, "method 'onRlQqBindClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRlQqBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_wechat_binding, "method 'onRlWechatBindClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRlWechatBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_sina_binding, "method 'onRlSinaBindClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRlSinaBindClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_edit_pwd, "method 'onRlResetPwdClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRlResetPwdClick(p0);
        }
      });
  }

  /**
   * Only the seven bound fields are nulled; the click listeners stay on the views and keep a
   * reference to the target until those views are released.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvQqBindStatues = null;
    target.mTvWechatBindStatues = null;
    target.mTvSinaBindStatues = null;
    target.mIvUserHead = null;
    target.mTvUserFace = null;
  }
}
