/*
 * Binds the four views of the new admin home layout to the fragment's fields for ButterKnife: the
 * grid of menu entries and three count labels. No click listeners are attached here, because the
 * fragment sets the grid's item listener itself. unbind nulls all four fields, and the fragment's
 * network callback checks for that to tell whether the view still exists.
 */
package com.dravirex.zhongqing.fragment.cdydxxadmin;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;

public class AdminIndexNewFragment$$ViewBinder<T extends AdminIndexNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'mGv'");
    target.mGv = finder.castView(view, R.id.gv, "field 'mGv'");
    view = finder.findRequiredView(source, R.id.tv_online_num, "field 'mTvOnlineNum'");
    target.mTvOnlineNum = finder.castView(view, R.id.tv_online_num, "field 'mTvOnlineNum'");
    view = finder.findRequiredView(source, R.id.tv_member_num, "field 'mTvMemberNum'");
    target.mTvMemberNum = finder.castView(view, R.id.tv_member_num, "field 'mTvMemberNum'");
    view = finder.findRequiredView(source, R.id.tv_course_num, "field 'mTvCourseNum'");
    target.mTvCourseNum = finder.castView(view, R.id.tv_course_num, "field 'mTvCourseNum'");
  }

  @Override public void unbind(T target) {
    target.mGv = null;
    target.mTvOnlineNum = null;
    target.mTvMemberNum = null;
    target.mTvCourseNum = null;
  }
}
