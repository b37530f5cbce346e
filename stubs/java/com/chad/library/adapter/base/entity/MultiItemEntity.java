// Stand-in for the BaseRecyclerViewAdapterHelper library (not served by any registry): only the members this app calls, written from its callers.
package com.chad.library.adapter.base.entity;

/**
 * Row model of a BaseMultiItemQuickAdapter; the item type picks the row layout.
 */
public abstract class MultiItemEntity {

    public abstract int getItemType();
}
