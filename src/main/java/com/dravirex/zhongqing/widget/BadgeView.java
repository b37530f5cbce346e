/*
 * Styles itself entirely in code: white 10sp centred text on a red GradientDrawable whose corner
 * radius is half the 16dp minimum size. A one-digit count is therefore a circle, and longer text
 * stretches it into a pill. The count is stored as given; only the displayed text is capped.
 */
package com.dravirex.zhongqing.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A red rounded badge showing a count; counts above 99 show "99+". Visibility is left to the
 * caller.
 */
public class BadgeView extends TextView {

    private int mBadgeCount;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        int minSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setMinWidth(minSize);
        setMinHeight(minSize);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFA4545);
        background.setCornerRadius(minSize / 2f);
        setBackground(background);
        // The badge starts out showing "0".
        setBadgeCount(0);
    }

    public int getBadgeCount() {
        return mBadgeCount;
    }

    /**
     * Negative counts are shown as they are, and 100 shows "99+" while getBadgeCount still returns
     * 100.
     */
    public void setBadgeCount(int count) {
        mBadgeCount = count;
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
