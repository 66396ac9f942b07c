/*
 * Draws a horizontal progress line as three stacked rounded bars: a full-width track, a secondary
 * bar and a primary bar, the last two sized as fractions of maxProgress. Colours, line height, max
 * and both progress values come from XML attributes with defaults. The progress setters redraw
 * through postInvalidate, which may be called off the UI thread.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalveren.bunnylive.R;

public class ProgressBar extends View {

    private static final int DEFAULT_FIRST_COLOR = Color.parseColor("#ffff0000");
    private static final int DEFAULT_SECOND_COLOR = Color.parseColor("#99ffffff");
    private static final int DEFAULT_THIRD_COLOR = Color.parseColor("#4cffffff");
    protected RectF lineRectF;
    private long firstProgress, secondProgress;
    protected long maxProgress;
    private int firstProgressColor, secondProgressColor, thirdProgressColor;
    private int lineHeight;
    protected int width, height;
    protected Paint mPaint;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Indices are positions within R.styleable.ProgressBar; without XML values max is 100,
        // both progress values are 0 and the line is 2dp high.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar);
        maxProgress = ta.getInt(2, 100);
        firstProgress = ta.getInt(0, 0);
        secondProgress = ta.getInt(3, 0);
        firstProgressColor = ta.getColor(1, DEFAULT_FIRST_COLOR);
        secondProgressColor = ta.getColor(4, DEFAULT_SECOND_COLOR);
        thirdProgressColor = ta.getColor(6, DEFAULT_THIRD_COLOR);
        lineHeight = ta.getDimensionPixelOffset(5, dp2px(context, 2));
        ta.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(thirdProgressColor);
        mPaint.setStrokeWidth(1f);
        mPaint.setStyle(Paint.Style.FILL);

        // Size used until the first measure pass: screen width by 20dp.
        width = getResources().getDisplayMetrics().widthPixels;
        height = dp2px(getContext(), 20);
        lineRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = getMeasuredSize(getResources().getDisplayMetrics().widthPixels, widthMeasureSpec);
        height = getMeasuredSize(dp2px(getContext(), 20), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY takes the parent's size; AT_MOST and UNSPECIFIED take the smaller of the default and
     * the spec size, e.g. default 1080 under AT_MOST 720 gives 720.
     */
    public int getMeasuredSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                result = Math.min(size, specSize);
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the line vertically using integer division, e.g. height 60 and lineHeight 6 give
        // top 27 and radius 3.
        float top = (height - lineHeight) / 2;
        float radius = lineHeight / 2;
        lineRectF.set(0, top, width, top + lineHeight);

        mPaint.setColor(thirdProgressColor);
        canvas.drawRoundRect(lineRectF, radius, radius, mPaint);

        mPaint.setColor(secondProgressColor);
        // Right edge is the fraction of width, e.g. 30 of 100 on 1080 px ends at 324; each bar is
        // drawn over the previous one, so the primary bar is on top.
        lineRectF.right = secondProgress * 1f / maxProgress * width;
        canvas.drawRoundRect(lineRectF, radius, radius, mPaint);

        mPaint.setColor(firstProgressColor);
        lineRectF.right = firstProgress * 1f / maxProgress * width;
        canvas.drawRoundRect(lineRectF, radius, radius, mPaint);
    }

    public long getMax() {
        return maxProgress;
    }

    /**
     * No redraw here; the new max shows on the next invalidate.
     */
    public void setMax(long max) {
        this.maxProgress = max;
    }

    public void setProgress(long progress) {
        this.firstProgress = progress;
        postInvalidate();
    }

    public long getProgress() {
        return firstProgress;
    }

    public long getSecondProgress() {
        return secondProgress;
    }

    public void setSecondProgress(long secondProgress) {
        this.secondProgress = secondProgress;
        postInvalidate();
    }

    /**
     * Treats the value as a fraction of the current max, e.g. 0.25 with max 200 gives 50.
     */
    public void setSecondProgress(float buffProgress) {
        setSecondProgress((long) (buffProgress * maxProgress));
    }

    /**
     * Rounds to the nearest pixel: 2dp at density 2.75 is 5.5 + 0.5, truncated to 6.
     */
    public int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
