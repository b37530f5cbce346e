// Stand-in for the FlowLayout (TagFlowLayout) library by hongyangAndroid (not served by any registry): only the members this app calls, written from its callers.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout filled from a TagAdapter. A tap on a tag toggles its selection (shown with
 * View.setSelected, so tag backgrounds use state_selected) and calls the listeners. The optional
 * layout attribute app:max_select limits the selection: 1 makes a tap replace the selected tag,
 * -1 (default) allows any number.
 */
public class TagFlowLayout extends FlowLayout {

    private final int mMaxSelect;
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxSelect = attrs == null ? -1
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max_select", -1);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mLayout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tagView, position);
                }
            });
            addView(tagView);
        }
        showSelection();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mTagAdapter.mSelectedPositions);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mTagAdapter.mSelectedPositions.contains(i));
        }
    }

    private void onTagClicked(View tagView, int position) {
        Set<Integer> selected = mTagAdapter.mSelectedPositions;
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (mMaxSelect == 1) {
            selected.clear();
            selected.add(position);
        } else if (mMaxSelect < 0 || selected.size() < mMaxSelect) {
            selected.add(position);
        }
        showSelection();
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, this);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
    }

    public interface OnTagClickListener {

        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {

        void onSelected(Set<Integer> selectPosSet);
    }
}
