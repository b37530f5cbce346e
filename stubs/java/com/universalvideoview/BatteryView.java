// Stand-in for the UniversalVideoView player library (not served by any registry): a small working
// battery gauge; only the members the app calls.
package com.universalvideoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a battery outline filled to the level given by setPower (0-100).
 */
public class BatteryView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPower = 100;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(int power) {
        mPower = Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float stroke = Math.max(1f, height / 10f);
        float headWidth = width / 10f;
        float bodyRight = width - headWidth;

        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        canvas.drawRect(stroke / 2, stroke / 2, bodyRight - stroke / 2, height - stroke / 2, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bodyRight, height / 4, width, height * 3 / 4, mPaint);

        mPaint.setColor(mPower <= 20 ? Color.RED : Color.WHITE);
        float inner = stroke * 2;
        float fillRight = inner + (bodyRight - inner * 2) * mPower / 100f;
        canvas.drawRect(inner, inner, fillRight, height - inner, mPaint);
    }
}
