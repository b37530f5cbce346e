/*
 * Binds a list of strings, one item_class_name row each, writing the item into tv_name; each item
 * must be a String, since convert casts it.
 */
package com.dravirex.zhongqing.adapter;

import com.dravirex.zhongqing.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StringListAdapter extends BaseQuickAdapter {
    public StringListAdapter(List data) {
        super(R.layout.item_class_name, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        String name = (String) o;
        baseViewHolder.setText(R.id.tv_name, name);
    }
}
