/*
 * Wires the admin home fragment's layout views to its fields and click handlers for ButterKnife.
 * bind looks up each view by id in source, stores three of them in the target's fields, and
 * attaches a debouncing click listener that forwards each click to a handler method on the target.
 * unbind clears only those three fields. bind needs the inflated layout: findRequiredView fails if
 * an id is absent, and the quoted description names the field or method in that error.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class AdminIndexFragment$$ViewBinder<T extends AdminIndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The settings view is both stored in a field and made clickable, so one lookup serves both
    // the field and the listener.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onTvSettingClick'");
    target.mTvSetting = finder.castView(view, R.id.tv_setting, "field 'mTvSetting'");
    // DebouncingOnClickListener ignores a click that arrives before an earlier click from a bound
    // view has been released, so rapid taps do not run two handlers at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvSettingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'mCiv'");
    // castView converts the found view to the field's declared type; a layout view of another type
    // fails here and the error carries the given description.
    target.mCiv = finder.castView(view, R.id.iv_user_head, "field 'mCiv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // From here on each view is used only for its listener and is not kept in a field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_exit, "method 'onTvExitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvExitClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "method 'onTvMessageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvMessageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_announcement, "method 'onTvAnnouncementClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvAnnouncementClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_information, "method 'onTvInfromationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvInfromationClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_online_user, "method 'onOnlineUserClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOnlineUserClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_audit_notes, "method 'onTvAuditNotesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvAuditNotesClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class_manage, "method 'onTvClassMangeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Unlike the other handlers, onTvClassMangeClick takes no argument, so the clicked view is
        // not passed on.
        target.onTvClassMangeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_student, "method 'onTvAddStudentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvAddStudentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_student_manage, "method 'onTvStudentManageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvStudentManageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_track, "method 'onTvTrackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvTrackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_check, "method 'onTvCourseCheckClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvCourseCheckClick(p0);
      }
    });
  }

  /**
   * Nulls the three stored views so the fragment drops its references to a destroyed view
   * hierarchy; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvSetting = null;
    target.mCiv = null;
    target.mTvName = null;
  }
}
