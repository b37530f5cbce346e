// Stand-in for the Android-PullToRefresh library (not served by any registry): only the members this app calls, written from its callers.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical layout around a refreshable view T, with a label above it (pull from start) and one
 * below it (pull from end). Dragging past the edge of T, where T cannot scroll further, and
 * releasing there starts a refresh: the label shows the refreshing text and the OnRefreshListener
 * is called; onRefreshComplete hides the label again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private final T mRefreshableView;
    private final LoadingLayout mStartLayout;
    private final LoadingLayout mEndLayout;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private boolean mRefreshing;
    private float mDownY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The release point is a fixed 60dp drag here, while the real library starts a refresh
        // once the pull passes the height of its header.
        mTouchSlop = (int) (60 * context.getResources().getDisplayMetrics().density);
        mStartLayout = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        mEndLayout = new LoadingLayout(context, "上拉加载", "松开加载", "正在加载...");
        mRefreshableView = createRefreshableView(context, attrs);
        // The two ends are plain text labels that are only shown or hidden, with none of the real
        // library's sliding header, arrow or progress animation.
        addView(mStartLayout.mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mEndLayout.mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public final LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return new LoadingLayoutProxy(includeStart ? mStartLayout : null, includeEnd ? mEndLayout : null);
    }

    /**
     * The labels vanish at once here, whereas the real library scrolls its header back out of
     * sight.
     */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mStartLayout.mLabel.setVisibility(GONE);
        mEndLayout.mLabel.setVisibility(GONE);
    }

    /**
     * Watches the drag without taking the touch events away from the refreshable view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mRefreshing) {
            LoadingLayout pulled = null;
            float dy = ev.getY() - mDownY;
            // Touch events always reach the refreshable view here; the real library intercepts the
            // drag and moves its header along with it.
            if (dy > 0 && mMode != Mode.PULL_FROM_END && !mRefreshableView.canScrollVertically(-1)) {
                pulled = mStartLayout;
            } else if (dy < 0 && mMode != Mode.PULL_FROM_START && !mRefreshableView.canScrollVertically(1)) {
                pulled = mEndLayout;
            }
            boolean released = Math.abs(dy) > mTouchSlop;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mStartLayout.mLabel.setVisibility(GONE);
                    mEndLayout.mLabel.setVisibility(GONE);
                    if (pulled != null) {
                        pulled.show(released ? pulled.mReleaseLabel : pulled.mPullLabel);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (pulled != null && released) {
                        mRefreshing = true;
                        pulled.show(pulled.mRefreshingLabel);
                        if (mOnRefreshListener != null) {
                            mOnRefreshListener.onRefresh(this);
                        }
                    } else {
                        onRefreshComplete();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    onRefreshComplete();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The real enum also has DISABLED and MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {

        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The label shown at one end while pulling, with its texts.
     */
    static class LoadingLayout {

        final TextView mLabel;
        CharSequence mPullLabel;
        CharSequence mReleaseLabel;
        CharSequence mRefreshingLabel;
        CharSequence mLastUpdatedLabel;

        LoadingLayout(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            mLabel = new TextView(context);
            mLabel.setGravity(Gravity.CENTER);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            mLabel.setPadding(0, padding, 0, padding);
            mLabel.setVisibility(GONE);
            mPullLabel = pull;
            mReleaseLabel = release;
            mRefreshingLabel = refreshing;
        }

        void show(CharSequence text) {
            mLabel.setText(mLastUpdatedLabel == null ? text : text + "\n" + mLastUpdatedLabel);
            mLabel.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets label texts on the chosen ends at once.
     */
    public static class LoadingLayoutProxy {

        private final List<LoadingLayout> mLayouts = new ArrayList<>();

        LoadingLayoutProxy(LoadingLayout start, LoadingLayout end) {
            if (start != null) {
                mLayouts.add(start);
            }
            if (end != null) {
                mLayouts.add(end);
            }
        }

        public void setPullLabel(CharSequence label) {
            for (LoadingLayout layout : mLayouts) {
                layout.mPullLabel = label;
            }
        }

        public void setReleaseLabel(CharSequence label) {
            for (LoadingLayout layout : mLayouts) {
                layout.mReleaseLabel = label;
            }
        }

        public void setRefreshingLabel(CharSequence label) {
            for (LoadingLayout layout : mLayouts) {
                layout.mRefreshingLabel = label;
            }
        }

        public void setLastUpdatedLabel(CharSequence label) {
            for (LoadingLayout layout : mLayouts) {
                layout.mLastUpdatedLabel = label;
                if (layout.mLabel.getVisibility() == VISIBLE) {
                    layout.show(layout.mRefreshingLabel);
                }
            }
        }
    }
}
