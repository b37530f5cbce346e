package com.dravirex.zhongqing.activity.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message text cut to three lines, with a "展开" toggle that shows it all and then reads "收起".
 * The toggle only appears when the text is longer than three lines.
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    private final TextView mDescView;
    private final TextView mToggleView;
    /**
     * True while the whole text is shown.
     */
    private boolean mFlag;
    private boolean mNeedCheck;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDescView = new TextView(context);
        mDescView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDescView.setTextColor(0xFF666666);
        mDescView.setEllipsize(TextUtils.TruncateAt.END);
        addView(mDescView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggleView = new TextView(context);
        mToggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToggleView.setTextColor(0xFF39B3E9);
        mToggleView.setVisibility(GONE);
        mToggleView.setOnClickListener(this);
        addView(mToggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Whether the next text starts expanded; false collapses a recycled row.
     */
    public void setFlag(boolean flag) {
        mFlag = flag;
    }

    public void setDesc(CharSequence text, TextView.BufferType bufferType) {
        mDescView.setText(text, bufferType);
        mNeedCheck = true;
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        mFlag = !mFlag;
        applyState();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mNeedCheck) {
            // Measures the full text once to learn whether it needs the toggle.
            mNeedCheck = false;
            mDescView.setMaxLines(Integer.MAX_VALUE);
            mToggleView.setVisibility(GONE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (mDescView.getLineCount() > COLLAPSED_LINES) {
                mToggleView.setVisibility(VISIBLE);
                applyState();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyState() {
        if (mFlag) {
            mDescView.setMaxLines(Integer.MAX_VALUE);
            mToggleView.setText("收起");
        } else {
            mDescView.setMaxLines(COLLAPSED_LINES);
            mToggleView.setText("展开");
        }
    }
}
