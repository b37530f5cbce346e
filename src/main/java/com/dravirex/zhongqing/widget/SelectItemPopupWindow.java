/*
 * Shows a full-width popup with a dark, partly transparent background and a vertical list of
 * strings, all built in the constructor. Item clicks go to the listener passed in. Tapping the
 * view_bg area, or releasing a touch above ll_top, dismisses the window. The list, adapter and
 * views are exposed through getters, and showBottom displays the window at the bottom of the
 * screen.
 */
package com.dravirex.zhongqing.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dravirex.zhongqing.R;
import com.dravirex.zhongqing.adapter.StringListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 底部下拉框
 */
public class SelectItemPopupWindow extends PopupWindow {

    private View mMenuView;
    private RecyclerView mBottomSheetRvNew;
    private StringListAdapter mBottomSheetAdapterNew;
    /**
     * Handed to the adapter at construction. setmDataList only reassigns this field and does not
     * give the new list to the adapter.
     */
    private ArrayList mDataList;
    public SelectItemPopupWindow(Activity context, BaseQuickAdapter.OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root element's layout size attributes are not applied.
        // The window's width and height are set explicitly below instead.
        mMenuView = inflater.inflate(R.layout.layout_bottom_sheet_list_new_pop, null);
        //导入布局
        this.setContentView(mMenuView);
        //设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //支持点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //为根布局添加事件监听,点击空白处消失Popup
        mMenuView.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        //为弹出窗口实现监听点击事件
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // ll_top's top edge is compared with the touch y, which is read in mMenuView's
                // coordinates.
                int height = mMenuView.findViewById(R.id.ll_top).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true for every event, including ACTION_DOWN, keeps the following
                // ACTION_UP coming to this listener. Only an up above that edge dismisses the
                // window.
                return true;
            }
        });

        //底部弹出框
        mBottomSheetRvNew = (RecyclerView) mMenuView.findViewById(R.id.rv_bottom);
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(context);
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBottomSheetRvNew.setLayoutManager(fullyLinearLayoutManager);
        mDataList = new ArrayList();
        mBottomSheetAdapterNew = new StringListAdapter(mDataList);
        mBottomSheetAdapterNew.openLoadAnimation(1);
        // Items are separated by a 2-unit divider in the opaque colour 0xfff3f3f3.
        DividerLine dividerLine = new DividerLine(1, false);
        dividerLine.setSize(2);
        dividerLine.setColor(0xfff3f3f3);
        mBottomSheetRvNew.addItemDecoration(dividerLine);
        mBottomSheetRvNew.setAdapter(mBottomSheetAdapterNew);
        // Item clicks pass straight to the constructor's listener. The popup does not dismiss
        // itself on a click.
        mBottomSheetAdapterNew.setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener);
    }

    public RecyclerView getmBottomSheetRvNew() {
        return mBottomSheetRvNew;
    }

    /**
     * These setters only swap fields. The adapter, list and views already wired in the constructor
     * are left as they were.
     */
    public void setmBottomSheetRvNew(RecyclerView mBottomSheetRvNew) {
        this.mBottomSheetRvNew = mBottomSheetRvNew;
    }

    public ArrayList getmDataList() {
        return mDataList;
    }

    public void setmDataList(ArrayList mDataList) {
        this.mDataList = mDataList;
    }

    public StringListAdapter getmBottomSheetAdapterNew() {
        return mBottomSheetAdapterNew;
    }

    public void setmBottomSheetAdapterNew(StringListAdapter mBottomSheetAdapterNew) {
        this.mBottomSheetAdapterNew = mBottomSheetAdapterNew;
    }

    public View getmMenuView() {
        return mMenuView;
    }

    public void setmMenuView(View mMenuView) {
        this.mMenuView = mMenuView;
    }

    /**
     * Places the window at the bottom, horizontally centred, in the window that holds view. The
     * view only supplies that window's token.
     */
    public void showBottom(View view){
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
