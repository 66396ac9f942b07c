/*
 * Draws a filled, slightly rounded rectangle inside the view's padding in translucent black,
 * #1a000000, whose alpha of 0x1a out of 0xff gives about 10% opacity. Size and position come
 * entirely from the layout, so the line's thickness is whatever height or width the layout gives
 * the view.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description:一个灰色线条View
 */
public class Line extends View {

    private Paint mPaint;
    private RectF mRectF;

    public Line(Context context) {
        this(context, null);
    }

    public Line(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public Line(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The paint and the rectangle are allocated once here and reused, so onDraw creates no
        // objects.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#1a000000"));
        mPaint.setStyle(Paint.Style.FILL);
        mRectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are recomputed on every draw from the current size and padding. Example:
        // width 100 with 10px left and right padding gives a rectangle from 10 to 90.
        int width = getWidth();
        int height = getHeight();
        mRectF.left = getPaddingLeft();
        mRectF.right = width - getPaddingRight();
        mRectF.top = getPaddingTop();
        mRectF.bottom = height - getPaddingBottom();
        // The corner radius is 1px in both directions.
        canvas.drawRoundRect(mRectF, 1, 1, mPaint);
    }
}
