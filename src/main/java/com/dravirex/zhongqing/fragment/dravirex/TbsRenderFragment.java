/*
 * Shows a document in a TbsReaderView that fills the container. initView reads a file path and a
 * URI from the activity intent. The file name at the end of the URI gives the extension that
 * preOpen checks, and the file is opened only when preOpen returns true. openFile gets the path
 * plus the external storage directory as its temp path, and onDestroy stops the reader view.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseFragment;
import com.dravirex.zhongqing.constant.Constant;
import com.dravirex.zhongqing.util.StringUtil;
import com.tencent.smtt.sdk.TbsReaderView;

public class TbsRenderFragment extends BaseFragment implements TbsReaderView.ReaderCallback {

    @Bind(R.id.rl_container)
    RelativeLayout mRlContainer;

    private TbsReaderView mTbsReaderView;

    @Override
    protected int setResource() {
        return R.layout.fragment_tbs_render;
    }

    @Override
    protected void initView() {
        mTbsReaderView = new TbsReaderView(getActivity(), this);
        mRlContainer.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        // Without a "path" extra, the bundle holds only tempPath, yet openFile still runs if
        // preOpen succeeds.
        if (getActivity().getIntent().hasExtra("path")) {
            bundle.putString("filePath", getActivity().getIntent().getStringExtra("path"));
        }
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // Without the URI extra, preOpen and openFile are never called and the container shows
        // only the empty reader view.
        if (getActivity().getIntent().hasExtra(Constant.URI)) {
            boolean result = mTbsReaderView.preOpen(parseFormat(StringUtil.getVideoNameFromUrl(getActivity().getIntent().getStringExtra(Constant.URI))), false);
            if (result) {
                mTbsReaderView.openFile(bundle);
            }
        }
    }

    /**
     * Returns the text after the last dot, so "notes.pdf" gives "pdf". A name with no dot comes
     * back whole, because lastIndexOf returns -1 and substring(0) is the full string.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Returns the text after the last slash, so ".../a/b.docx" gives "b.docx". If that text is
     * empty, as with a URL ending in "/", the current time in milliseconds is used as the name.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }

        }
        return fileName;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the reader view after the base class has run its own destroy steps.
        mTbsReaderView.onStop();
    }
}
