/*
 * Draws a filled oval in one colour with a single string of white text centred on it, for use as a
 * text avatar. The Builder collects width, height, font size, text and colour, and buildRound
 * passes the builder to the private constructor, which copies those values. beginConfig and
 * endConfig only return the builder. Width and height become the intrinsic size. draw lets
 * ShapeDrawable paint the oval, then lays the text over it inside the current bounds.
 */
package com.dravirex.zhongqing.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A filled circle with centred white text, e.g. the last character of a name as an avatar.
 * Built with builder().beginConfig().width(..).height(..).fontSize(..).endConfig()
 * .buildRound(text, color).
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint mTextPaint;
    private final String mText;
    private final int mWidth;
    private final int mHeight;
    private final int mFontSize;

    private TextDrawable(Builder builder) {
        // OvalShape fills the whole bounds, so bounds that are not square give an ellipse, not a
        // circle.
        super(new OvalShape());
        // The fill colour goes on ShapeDrawable's own paint. The text uses the separate
        // mTextPaint, so each colour can change without touching the other.
        getPaint().setColor(builder.mColor);
        mText = builder.mText;
        mWidth = builder.mWidth;
        mHeight = builder.mHeight;
        mFontSize = builder.mFontSize;
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        // The save count is used to undo the translation afterwards, so the shift to the bounds
        // origin does not leak into whatever the canvas draws next.
        int count = canvas.save();
        canvas.translate(r.left, r.top);
        int width = r.width();
        int height = r.height();
        // Any negative font size means half the shorter side of the bounds: with the default -1
        // and 96x64 bounds the text size is 64 / 2 = 32.
        mTextPaint.setTextSize(mFontSize < 0 ? Math.min(width, height) / 2f : mFontSize);
        // Ascent is negative and descent is positive, so half their sum centres the glyph box on
        // the middle: with ascent -30 and descent 8 the baseline is height/2 + 11.
        float baseline = height / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        // The x of width/2 is the text's centre because the paint is aligned CENTER.
        canvas.drawText(mText, width / 2f, baseline, mTextPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicWidth() {
        // Stays -1 unless width() was called, which by the Drawable convention means no intrinsic
        // width, so the hosting view sizes the drawable.
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    /**
     * Size and font settings followed by the shape; -1 means "from the bounds".
     */
    public static class Builder {
        /**
         * These -1 defaults flow into the drawable unchanged: -1 width and height become the
         * intrinsic size, and -1 font size makes draw derive the size from the bounds.
         */
        private int mWidth = -1;
        private int mHeight = -1;
        private int mFontSize = -1;
        private int mColor = Color.GRAY;
        private String mText = "";

        public Builder beginConfig() {
            return this;
        }

        public Builder width(int width) {
            mWidth = width;
            return this;
        }

        public Builder height(int height) {
            mHeight = height;
            return this;
        }

        public Builder fontSize(int size) {
            mFontSize = size;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            // A null text becomes an empty string, so draw never hands null to drawText.
            mText = text == null ? "" : text;
            mColor = color;
            return new TextDrawable(this);
        }
    }
}
