// Stand-in for the SlantedTextView library by HeZaiJin (not served by any registry): only the members this app calls, written from its callers.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Corner ribbon: a coloured band running diagonally across the top-right corner of the view, with
 * the text written along it.
 */
public class SlantedTextView extends View {

    private final Paint mBandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBandPaint.setColor(0xFFEB4343);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float side = Math.min(w, getHeight());
        float band = side / 2;
        mPath.reset();
        mPath.moveTo(w - side, 0);
        mPath.lineTo(w - side + band, 0);
        mPath.lineTo(w, side - band);
        mPath.lineTo(w, side);
        mPath.close();
        canvas.drawPath(mPath, mBandPaint);
        if (mText == null) {
            return;
        }
        // Centre of the band, where the text is drawn turned 45 degrees.
        float cx = w - side / 2 + band / 4;
        float cy = side / 2 - band / 4;
        mTextPaint.setTextSize(band * 0.45f);
        canvas.save();
        canvas.rotate(45, cx, cy);
        canvas.drawText(mText, cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        canvas.restore();
    }
}
