/*
 * Draws a ring chart of integer percentages. Each value becomes an arc of the ring in its matching
 * colour, with a white dot at the arc's middle, a leader line running outward and a "value%"
 * label. setData stores two parallel lists and requests a redraw. onSizeChanged fixes the ring's
 * centre, radius and bounds. onDraw walks the lists in order, advancing the start angle by each
 * arc's sweep. When the view is inflated, stroke width, dot radius and start angle come from XML
 * attributes.
 */
package com.dravirex.zhongqing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravirex.zhongqing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼状图
 */
public class PieView extends View {
    private Paint mArcPaint;
    private Paint mCirclePaint;
    private Paint mTextPaint;
    private Paint mZhexianPaint;

    /**
     * Percentages, expected in 0..100. mColorList must hold a colour for every index of this list,
     * since drawing reads both lists at the same index.
     */
    private List<Integer> mNumsList = new ArrayList<>();
    private List<Integer> mColorList = new ArrayList<>();
    private RectF rectF;
    private int centerX;
    private int centerY;
    private int radius;
    /**
     * Also used as the leader line's diagonal step on each axis.
     */
    private Float mStrokeWidth = 0f;//圆弧宽度
    private int mStartAngle = 0;//绘制开始角度
    private Float mInnerRadius = 0f;//两端锚点半径


    public PieView(Context context) {
        super(context);
        init();
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PieView);
        if (typedArray != null) {
            // getDimension returns pixels, so these defaults are raw pixels. The one-argument
            // constructor skips this block and keeps 0 for both sizes.
            mStrokeWidth = typedArray.getDimension(0, 100);//圆弧宽度
            mInnerRadius = typedArray.getDimension(2, 3);//锚点半径
            mStartAngle = typedArray.getInt(1, 0);//开始角度
            typedArray.recycle();
        }


        // init must run after the attribute reads because it copies mStrokeWidth into the arc
        // paint. A later change to the field does not reach the paint.
        init();
    }

    private void init() {
        //初始化画笔
        mArcPaint = new Paint();
        mArcPaint.setStrokeWidth(mStrokeWidth);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);

        mZhexianPaint = new Paint();
        mZhexianPaint.setStrokeWidth(2);
        mZhexianPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.y28));
        mTextPaint.setColor(getResources().getColor(R.color.color_black_1));
        mTextPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawThings(canvas);
    }

    private void drawThings(Canvas canvas) {
        // Running angle in degrees, measured clockwise from 3 o'clock as drawArc does. Each slice
        // starts where the previous one ended.
        int mStartAngleNew = mStartAngle;

        if ((mNumsList != null) && (mColorList != null)) {
            for (int i = 0; i < mNumsList.size(); i++) {
                canvas.save();
                //绘图
                mArcPaint.setColor(mColorList.get(i));
                // Example: with start 0 and values 25 and 50, the first arc sweeps from 0 to 90
                // and the second from 90 to 270.
                int angle = getCalAngle(mNumsList.get(i));
                // rectF is only assigned in onSizeChanged, so drawing relies on a size having been
                // set first.
                canvas.drawArc(rectF, mStartAngleNew, angle, false, mArcPaint);

                mStartAngleNew = mStartAngleNew + angle;

                //画圆点
                float x = (float) (0.98 * radius * Math.cos(Math.toRadians(mStartAngleNew - angle / 2)));
                float y = (float) (0.98 * radius * Math.sin(Math.toRadians(mStartAngleNew - angle / 2)));
                mCirclePaint.setColor(Color.WHITE);
                canvas.drawCircle(x + getMeasuredWidth() / 2, y + getMeasuredHeight() / 2, mInnerRadius, mCirclePaint);

                mZhexianPaint.setColor(mColorList.get(i));

                // Dividing by 0.98 moves the point back onto the radius itself, the centre line of
                // the stroked arc, where the leader line begins.
                float startX = Float.parseFloat(x/0.98+"") + getMeasuredWidth() / 2;
                float startY = Float.parseFloat(y/0.98+"") + getMeasuredHeight() / 2;

                Path path = new Path();
                path.reset();
                path.moveTo(startX, startY);

                // The leader line steps away from the centre by mStrokeWidth on each axis, with
                // signs taken from the quadrant of the middle point. It then runs horizontally by
                // the same dx and ends in a dot.
                float dx = mStrokeWidth;
                float dy = mStrokeWidth;
                if (x < 0) {
                    dx = -dx;
                }
                if (y < 0) {
                    dy = -dy;
                }

                path.lineTo((startX + dx), (startY + dy));

                path.close();
                canvas.drawPath(path, mZhexianPaint);
                canvas.drawLine(startX, startY, startX + dx, startY + dy, mZhexianPaint);
                canvas.drawLine(startX + dx, startY + dy, startX + dx + dx, startY + dy, mZhexianPaint);
                canvas.drawCircle(startX + dx + dx, startY + dy, mInnerRadius, mZhexianPaint);

                float xOffSet = getResources().getDimension(R.dimen.y11);
                float yOffSet = getResources().getDimension(R.dimen.y11);

                // Labels on the left half are right-aligned and shifted left, so they extend away
                // from the ring.
                if (x < 0) {
                    xOffSet = -xOffSet;
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                }
                String des = mNumsList.get(i) + "%";
                canvas.drawText(des, startX + dx + dx + xOffSet, startY + dy + yOffSet, mTextPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Description:传入值
     */
    public void setData(List<Integer> numList, List<Integer> colorList){
        // Both lists are stored by reference, so later changes to them show on the next draw.
        mNumsList = numList;
        mColorList = colorList;
        invalidate();
    }

    /**
     * Description:计算角度
     */
    private int getCalAngle(Integer integer) {
        // Truncates to whole degrees. For example, 33 gives 118.8, kept as 118, so values 33, 33
        // and 34 sweep 358 degrees in total and leave a 2 degree gap.
        int angel = 0;
        if (integer != 0) {
            angel = (int) ((integer / 100f) * 360f);
        }
        return angel;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // A quarter of the shorter side. A 400 by 300 view gets radius 75 and bounds from (125,
        // 75) to (275, 225), centred at (200, 150).
        radius = Math.min(getMeasuredHeight(), getMeasuredWidth()) / 4;
        rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }
}
