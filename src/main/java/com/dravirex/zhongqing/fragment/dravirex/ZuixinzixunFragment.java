/*
 * Shows a vertical list of mixed-type rows under two sort headers, time and watch count. initRv
 * overrides the base list hook. It sets the layout manager, seeds mDataList with one item of each
 * type and wraps that list in DetailAdapter. It then adds empty and loading views and a divider,
 * and sets the adapter last. ItemEntity reports its type so the adapter can pick the row layout
 * registered for it. The header click handlers turn one header red and the other gray.
 */
package com.dravirex.zhongqing.fragment.dravirex;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.base.BaseListFragment;
import com.dravirex.zhongqing.util.ViewUtils;
import com.dravirex.zhongqing.widget.DividerLine;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ZuixinzixunFragment extends BaseListFragment {

    /**
     * Maps each item type to its row layout with addItemType; items given to this adapter must be
     * ItemEntity instances, or the cast in convert throws ClassCastException.
     */
    public class DetailAdapter extends BaseMultiItemQuickAdapter {
        public DetailAdapter(List data) {
            super(data);
            addItemType(ItemEntity.TYPE_NEW_COURSE,R.layout.item_index_new_course);
            addItemType(ItemEntity.TYPE_NEW_INFORMATION,R.layout.item_index_new_information);

        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            ItemEntity itemEntity = (ItemEntity) item;
            // The holder's view type is the item's itemType, for example 1 for the course layout
            // and 2 for the information layout.
            switch (helper.getItemViewType()){
                case ItemEntity.TYPE_NEW_COURSE:
                    break;
                case ItemEntity.TYPE_NEW_INFORMATION:
                    break;
            }
        }
    }

    /**
     * Carries one list row: itemType picks the layout and is fixed at construction, spanSize is
     * stored beside it, and data holds a payload set later.
     */
    public class ItemEntity extends MultiItemEntity {

        private final int itemType;
        private final int spanSize;
        public static final int TYPE_NEW_COURSE = 1;
        public static final int TYPE_NEW_INFORMATION = 2;

        public int mType = 0;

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

        private Object data;

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }

    @Bind(R.id.ll_time_container)
    LinearLayout mLlTimeContainer;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.view_indicator1)
    View mViewIndicator1;
    @Bind(R.id.iv_arrow1)
    ImageView mIvArrow1;
    @Bind(R.id.ll_view_num_container)
    LinearLayout mLlViewNumContainer;
    @Bind(R.id.tv_watch_num)
    TextView mTvWatchNum;
    @Bind(R.id.view_indicator2)
    View mViewIndicator2;
    @Bind(R.id.iv_arrow2)
    ImageView mIvArrow2;
    @Override
    protected int setResource() {
        return R.layout.fragment_zuixinzixun;
    }

    @Override
    protected void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // mDataList is replaced with a fresh list here, so any earlier contents are dropped before
        // the adapter is built from it.
        mDataList = new ArrayList<>();

        // Two items, types 1 and 2, each with spanSize 1, so the list shows one course row and
        // then one information row.
        ItemEntity data1 = new ItemEntity(ItemEntity.TYPE_NEW_COURSE,1);
        ItemEntity data2 = new ItemEntity(ItemEntity.TYPE_NEW_INFORMATION,1);

        mDataList.add(data1);
        mDataList.add(data2);

        mContentAdapter = new DetailAdapter(mDataList);
        mContentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The empty and loading views are inflated against mRv using the inflater the fragment
        // inherits.
        mContentAdapter.setEmptyView(ViewUtils.getEmptyView(inflater, mRv, R.mipmap.img_none_course, R.string.no_data));
        mContentAdapter.setLoadingView(ViewUtils.getLoadingView(inflater, mRv));

        //分割线
        DividerLine line = new DividerLine(LinearLayoutManager.VERTICAL,false);
        line.setSize(2);
        line.setColor(0xfff3f3f3);
        mRv.addItemDecoration(line);

        mRv.setAdapter(mContentAdapter);
    }

    @Override
    protected void onRecyclerViewItemClick(View view, final int position) {

    }

    @Override
    protected void onRecyclerViewItemChildClick(BaseQuickAdapter a, View v, int position) {

    }

    @Override
    protected void getDataFromNet(int loadType) {
        dismissProgressDialog();
    }


    @OnClick(R.id.ll_time_container)
    void onLlTimeContainerClick(View v){
        mTvTime.setTextColor(getResources().getColor(R.color.color_red_eb4343));
        mViewIndicator1.setBackgroundColor(getResources().getColor(R.color.color_red_eb4343));
        mIvArrow1.setImageResource(R.mipmap.img_arrow_down_red_new);

        mTvWatchNum.setTextColor(getResources().getColor(R.color.color_gray_808080));
        mViewIndicator2.setBackgroundColor(getResources().getColor(R.color.color_gray_808080));
        mIvArrow2.setImageResource(R.mipmap.img_arrow_down_gray_new);
    }

    @OnClick(R.id.ll_view_num_container)
    void onLlViewNumContainerClick(View v){
        mTvWatchNum.setTextColor(getResources().getColor(R.color.color_red_eb4343));
        mViewIndicator2.setBackgroundColor(getResources().getColor(R.color.color_red_eb4343));
        mIvArrow2.setImageResource(R.mipmap.img_arrow_down_red_new);

        mTvTime.setTextColor(getResources().getColor(R.color.color_gray_808080));
        mViewIndicator1.setBackgroundColor(getResources().getColor(R.color.color_gray_808080));
        mIvArrow1.setImageResource(R.mipmap.img_arrow_down_gray_new);
    }
}
