/*
 * Shows a vertical RecyclerView of fixed entries, one course block followed by information rows,
 * built locally in initRv and rendered by DetailAdapter, which picks one of two layouts from each
 * ItemEntity's type. Taps are routed by row position: most rows open SingleItemListActivity with a
 * title and the position as its type, while position 3 opens XuexiziliaoActivity. No network
 * loading happens; getDataFromNet only dismisses the progress dialog.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.activity.dravirex.SingleItemListActivity;
import com.dravirex.zhongqing.activity.dravirex.XuexiziliaoActivity;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CommListFragment extends BaseListFragment {
    @Override
    protected void initRv() {
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(getActivity());
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(fullyLinearLayoutManager);
        mDataList = new ArrayList<>();
        // The second argument is stored as spanSize, but a LinearLayoutManager lays out one item
        // per row whatever that value is.
        ItemEntity multiItemEntity0 = new ItemEntity(ItemEntity.TYPE_NEW_COURSE, 1);
        ItemEntity multiItemEntity1 = new ItemEntity(ItemEntity.TYPE_NEW_INFORMATION, 1);
        mDataList.add(multiItemEntity0);
        mDataList.add(multiItemEntity1);
        // The same entity instance is added six times, so the list holds seven rows: index 0 is
        // the course block and indexes 1 to 6 are information rows sharing one object, so a
        // setData call on it would reach all six.
        mDataList.add(multiItemEntity1);
        mDataList.add(multiItemEntity1);
        mDataList.add(multiItemEntity1);
        mDataList.add(multiItemEntity1);
        mDataList.add(multiItemEntity1);
        mContentAdapter = new DetailAdapter(mDataList);
        mContentAdapter.openLoadAnimation(1);
        // The adapter shows this view only when mDataList is empty, which it is not after the adds
        // above.
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        // ARGB value with full alpha, applied to the two-unit divider between rows.
        dividerLine.setColor(0xfff3f3f3);
        mRv.addItemDecoration(dividerLine);
        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void onRecyclerViewItemClick(View v, int position) {
        Bundle bundle = new Bundle();
        if (position == 0) {
            bundle.putString("title", "推荐专题");
            bundle.putInt("type", position);
            startActivityWithData(SingleItemListActivity.class, bundle);
        } else if (position == 1) {
            bundle.putString("title", "最近学习");
            bundle.putInt("type", position);
            startActivityWithData(SingleItemListActivity.class, bundle);
        } else if (position == 2) {
            bundle.putString("title", "本地特色");
            bundle.putInt("type", position);
            startActivityWithData(SingleItemListActivity.class, bundle);
        } else if (position == 3) {
            startActivity(XuexiziliaoActivity.class);
        } else if (position == 4) {
            bundle.putString("title", "教学公告");
            bundle.putInt("type", position);
            startActivityWithData(SingleItemListActivity.class, bundle);
        } else if (position == 5) {
            bundle.putString("title", "最新资讯");
            bundle.putInt("type", position);
            startActivityWithData(SingleItemListActivity.class, bundle);
        }
    }

    /**
     * Child-view clicks are ignored; only whole-row taps in onRecyclerViewItemClick navigate.
     */
    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void getDataFromNet(int flag) {
        // Nothing is fetched because the list is built in initRv, so this only dismisses the
        // progress dialog.
        dismissProgressDialog();
    }

    /**
     * Row model whose getItemType drives DetailAdapter's layout choice; the two type constants
     * must match the keys registered in DetailAdapter's constructor. As a non-static inner class
     * it needs an enclosing fragment instance.
     */
    public class ItemEntity extends MultiItemEntity {
        public static final int TYPE_NEW_COURSE = 1;
        public static final int TYPE_NEW_INFORMATION = 2;
        private final int itemType;
        private final int spanSize;
        public int mType = 0;
        private Object data;

        public ItemEntity(int itemType, int spanSize) {
            this.itemType = itemType;
            this.spanSize = spanSize;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setmType(int mType) {
            this.mType = mType;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }

    /**
     * Registers item_index_new_course for TYPE_NEW_COURSE and item_index_new_information for
     * TYPE_NEW_INFORMATION, so each row is inflated from its entity's type.
     */
    public class DetailAdapter extends BaseMultiItemQuickAdapter<ItemEntity> {
        public DetailAdapter(List data) {
            super(data);
            addItemType(ItemEntity.TYPE_NEW_COURSE, R.layout.item_index_new_course);
            addItemType(ItemEntity.TYPE_NEW_INFORMATION, R.layout.item_index_new_information);
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, final ItemEntity item) {

            // Both branches are empty, so rows show their layouts as inflated with no per-item
            // data bound, and getData is never read here.
            switch (baseViewHolder.getItemViewType()) {
                case ItemEntity.TYPE_NEW_COURSE:
                    break;
                case ItemEntity.TYPE_NEW_INFORMATION:
                    break;
            }

        }
    }
}
