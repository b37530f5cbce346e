/*
 * Binds the fragment's layout views to its fields and wires two click handlers under ButterKnife's
 * ViewBinder contract. bind finds each required view by id in the source and casts it to the
 * field's type. For the select-all and delete buttons it also installs a debouncing listener that
 * forwards the click to the fragment's handler. unbind clears every field that bind set, so the
 * fragment keeps no view references after it runs. bind needs the inflated layout, because each
 * lookup is required and ButterKnife throws when an id is missing.
 */
package com.dravirex.zhongqing.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravirex.zhongqing.R;

public class MyDownloadingFragment$$ViewBinder<T extends MyDownloadingFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener has to be set right after its own
        // lookup, while view still holds that button.
        View view;
        view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
        target.mSrl = finder.castView(view, R.id.srl, "field 'mSrl'");
        view = finder.findRequiredView(source, R.id.ll_my_download, "field 'mLlDownload'");
        target.mLlDownload = finder.castView(view, R.id.ll_my_download, "field 'mLlDownload'");
        view = finder.findRequiredView(source, R.id.tv_downloading_num, "field 'mTvDownloadNum'");
        target.mTvDownloadNum = finder.castView(view, R.id.tv_downloading_num, "field 'mTvDownloadNum'");
        view = finder.findRequiredView(source, R.id.lv, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
        // The description names both the field and the method, so an error about a missing view
        // points at both bindings.
        view = finder.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onTvSelectAllClick'");
        target.mTvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in the same burst, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSelectAllClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onTvDeleteClick'");
        target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDeleteClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_storage_info, "field 'mTvStorageInfo'");
        target.mTvStorageInfo = finder.castView(view, R.id.tv_storage_info, "field 'mTvStorageInfo'");
        view = finder.findRequiredView(source, R.id.ll_tag_container, "field 'mLltagContainer'");
        target.mLltagContainer = finder.castView(view, R.id.ll_tag_container, "field 'mLltagContainer'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners set in bind stay on the views
        // themselves.
        target.mSrl = null;
        target.mLlDownload = null;
        target.mTvDownloadNum = null;
        target.mListView = null;
        target.mLlBottom = null;
        target.mTvSelectAll = null;
        target.mTvDelete = null;
        target.mTvStorageInfo = null;
        target.mLltagContainer = null;
    }
}
