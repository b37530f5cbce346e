/*
 * Wraps a SwipeRefreshLayout and a RecyclerView, inflated from layout_pull2refresh into this
 * RelativeLayout, so callers reach both through getters. Each constructor runs initView, which
 * inflates the children and sets the refresh indicator's colours.
 */
package com.dravirex.zhongqing.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravirex.zhongqing.R;

public class Pull2RefreshLayout extends RelativeLayout {
    private SwipeRefreshLayout mSrl;
    private RecyclerView mRv;
    private View mRootView;

    public Pull2RefreshLayout(Context context) {
        super(context);
        initView(context);
    }


    public Pull2RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Pull2RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Pull2RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Description:初始化
     */
    private View initView(Context context) {
        // With this as the root, the layout is attached as children and inflate returns this view
        // itself. So mRootView is the layout, not a separate child, and the findViewById calls
        // below search its descendants.
        mRootView = View.inflate(context, R.layout.layout_pull2refresh, this);
        mSrl = (SwipeRefreshLayout) mRootView.findViewById(R.id.srl);
        mRv = (RecyclerView) mRootView.findViewById(R.id.rv);
        // The refresh spinner cycles through these four colours while refreshing.
        mSrl.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        return mRootView;
    }


    public View getmRootView() {
        return mRootView;
    }

    /**
     * These setters only reassign fields. They neither add views to the hierarchy nor remove them,
     * and later getters return whatever object was passed in.
     */
    public void setmRootView(View mRootView) {
        this.mRootView = mRootView;
    }

    public SwipeRefreshLayout getmSrl() {
        return mSrl;
    }

    public void setmSrl(SwipeRefreshLayout mSrl) {
        this.mSrl = mSrl;
    }

    public RecyclerView getmRv() {
        return mRv;
    }

    public void setmRv(RecyclerView mRv) {
        this.mRv = mRv;
    }
}
