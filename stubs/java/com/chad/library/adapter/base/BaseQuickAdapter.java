// Stand-in for the BaseRecyclerViewAdapterHelper library (not served by any registry): only the members this app calls, written from its callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a List<T>: one item layout bound by convert(), plus header views, an
 * empty view (shown while the list is empty), footer views and a load-more row. Positions given
 * to the click listeners are indexes into getData(), i.e. without the headers.
 * The load-more row shows when load-more is open, the last page was not the final one, no footer
 * is added and the list holds at least pageSize items; binding it asks the listener for the next
 * page once, until notifyDataChangedAfterLoadMore answers.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int ALPHAIN = 0x00000001;

    private static final int HEADER_VIEW = 0x10000111;
    private static final int FOOTER_VIEW = 0x10000222;
    private static final int EMPTY_VIEW = 0x10000333;
    private static final int LOADING_VIEW = 0x10000444;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private View mEmptyView;
    private View mLoadingView;
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoadingMore;
    private int mPageSize;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerViewItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    /**
     * View type of the data row at dataPosition; BaseMultiItemQuickAdapter uses the item's type.
     */
    int getDataItemType(int dataPosition) {
        return 0;
    }

    int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mNextLoadEnable = true;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        mData.addAll(data);
        notifyDataChangedAfterLoadMore(isNextLoad);
    }

    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        mNextLoadEnable = isNextLoad;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public void openLoadMore(int pageSize, boolean enable) {
        mPageSize = pageSize;
        openLoadMore(enable);
    }

    public void openLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        mNextLoadEnable = enable;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        mRequestLoadMoreListener = requestLoadMoreListener;
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
    }

    /**
     * Load animations are not reproduced; rows simply appear.
     */
    public void openLoadAnimation(int animationType) {
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        mHeaderViews.clear();
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        mFooterViews.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    /**
     * Header views stay visible above the empty view in every case, so isHeadAndEmpty changes
     * nothing.
     */
    public void setEmptyView(boolean isHeadAndEmpty, View emptyView) {
        setEmptyView(emptyView);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        mOnItemClickListener = onRecyclerViewItemClickListener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener childClickListener) {
        mOnItemChildClickListener = childClickListener;
    }

    private int getBodyCount() {
        return mData.isEmpty() && mEmptyView != null ? 1 : mData.size();
    }

    private boolean isLoadMoreShown() {
        return mLoadMoreEnable && mNextLoadEnable && mRequestLoadMoreListener != null
                && mFooterViews.isEmpty() && !mData.isEmpty() && mData.size() >= mPageSize;
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + getBodyCount() + mFooterViews.size() + (isLoadMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = mHeaderViews.size();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int body = getBodyCount();
        if (position < headers + body) {
            return mData.isEmpty() ? EMPTY_VIEW : getDataItemType(position - headers);
        }
        return position < headers + body + mFooterViews.size() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW || viewType == LOADING_VIEW) {
            // The caller's view is moved into this container when bound, so it never has two parents.
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(container);
        }
        final BaseViewHolder holder = new BaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition() - mHeaderViews.size());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int headers = mHeaderViews.size();
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                putInto(holder, mHeaderViews.get(position));
                break;
            case FOOTER_VIEW:
                putInto(holder, mFooterViews.get(position - headers - getBodyCount()));
                break;
            case EMPTY_VIEW:
                putInto(holder, mEmptyView);
                break;
            case LOADING_VIEW:
                if (mLoadingView == null) {
                    mLoadingView = new ProgressBar(mContext);
                }
                putInto(holder, mLoadingView);
                if (!mLoadingMore) {
                    mLoadingMore = true;
                    // Posted, because the listener may change the data while the list is laid out.
                    holder.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            mRequestLoadMoreListener.onLoadMoreRequested();
                        }
                    });
                }
                break;
            default:
                convert(holder, mData.get(position - headers));
                break;
        }
    }

    private void putInto(BaseViewHolder holder, View view) {
        FrameLayout container = (FrameLayout) holder.itemView;
        if (view.getParent() == container) {
            return;
        }
        container.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    /**
     * In a grid, header, footer, empty and load-more rows take the whole width.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    boolean special = type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
                    return special ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Click listener for a child view of a row (set with BaseViewHolder.setOnClickListener); it
     * reports the row's data position to the OnRecyclerViewItemChildClickListener.
     */
    public class OnItemChildClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (mOnItemChildClickListener == null) {
                return;
            }
            View row = v;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            int layoutPosition = ((RecyclerView) row.getParent()).getChildViewHolder(row).getLayoutPosition();
            mOnItemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, layoutPosition - mHeaderViews.size());
        }
    }

    public interface RequestLoadMoreListener {

        void onLoadMoreRequested();
    }

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {

        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
