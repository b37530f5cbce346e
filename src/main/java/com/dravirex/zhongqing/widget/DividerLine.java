/*
 * Reserves space for each line in getItemOffsets and paints into that space in onDraw. Both go
 * through hasLine, so the gap and the paint agree on which items get a line. Thickness and colour
 * are read on every pass, so setSize changes the reserved gap only when offsets are next
 * requested.
 */
package com.dravirex.zhongqing.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A solid line between the items of a linear RecyclerView. VERTICAL (1) draws horizontal lines
 * under the rows, HORIZONTAL (0) draws vertical lines right of the columns. The last item gets a
 * line only when drawLast is true.
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final boolean mDrawLast;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSize = 1;

    public DividerLine(int orientation, Boolean drawLast) {
        mOrientation = orientation;
        // drawLast is unboxed here, so passing null throws.
        mDrawLast = drawLast;
        mPaint.setStyle(Paint.Style.FILL);
        // The default colour is an opaque light grey until setColor replaces it.
        mPaint.setColor(0xFFDDDDDD);
    }

    /**
     * Thickness in pixels.
     */
    public void setSize(int size) {
        mSize = size;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * With drawLast, every child gets a line. Otherwise, with 5 items, positions 0 to 3 get one
     * and position 4 does not, and a child being removed reports NO_POSITION and gets none.
     */
    private boolean hasLine(View child, RecyclerView parent) {
        if (mDrawLast) {
            return true;
        }
        int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts just below the child's bottom margin and adds translationY, so
                // it follows rows that are being animated. It spans the parent's width minus its
                // horizontal padding.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mSize, mPaint);
            } else {
                // The horizontal case mirrors this: the line sits right of the right margin,
                // follows translationX, and spans the padded height.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
