/*
 * Copies the four bottom-bar views of a BaseListFragment from its inflated layout into the
 * fragment's fields through ButterKnife, and sets them back to null on unbind. Three ids are
 * looked up as optional, so a layout without them leaves those fields null.
 */
package com.dravirex.zhongqing.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravirex.zhongqing.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = (View) finder.findOptionalView(source, R.id.rl_bottom, null);
		target.mRlBottom = (RelativeLayout) finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
		// Only ll_bottom goes through the required lookup, which fails when the id is missing.
		// This matches mLlBottom being the one bound field without @Nullable.
		view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
		target.mLlBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
		view = (View) finder.findOptionalView(source, R.id.tv_select_info, null);
		target.mTvSelectInfo = (TextView) finder.castView(view, R.id.tv_select_info, "field 'mTvSelectInfo'");
		view = (View) finder.findOptionalView(source, R.id.tv_delete1, null);
		target.mTvDelete = (TextView) finder.castView(view, R.id.tv_delete1, "field 'mTvDelete'");
	}

	@Override
	public void unbind(T target) {
		target.mRlBottom = null;
		target.mLlBottom = null;
		target.mTvSelectInfo = null;
		target.mTvDelete = null;
	}
}
