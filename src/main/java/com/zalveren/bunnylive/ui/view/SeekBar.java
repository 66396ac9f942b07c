/*
 * Seek bar built on the package's ProgressBar that draws a round thumb at the right end of the
 * filled line and turns touches into progress. Touch x is mapped linearly across the view width to
 * 0..maxProgress. A listener, if set, hears start, change and stop events, and the thumb grows by
 * 2dp while pressed.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalveren.bunnylive.R;

public class SeekBar extends ProgressBar {
    private OnSeekBarChangeListener onSeekBarChangeListener;
    private int sliderBlockRadius;
    private int sliderBlockColor;

    public SeekBar(Context context) {
        this(context, null);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekBar);
        // Styleable index 1 gives the thumb radius, 6dp by default, and index 0 gives its colour,
        // white by default.
        sliderBlockRadius = typedArray.getDimensionPixelOffset(1, dp2px(context, 6));
        sliderBlockColor = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sliderBlockCenterX = lineRectF.right;
        // Clamps the centre to the range radius..width-radius so the circle stays inside the view;
        // e.g. width 300, radius 18 and line end 290 give a centre of 282.
        if (sliderBlockCenterX < sliderBlockRadius) {
            sliderBlockCenterX = sliderBlockRadius;
        }
        if (width - lineRectF.right < sliderBlockRadius) {
            sliderBlockCenterX = width - sliderBlockRadius;
        }
        mPaint.setColor(sliderBlockColor);
        canvas.drawCircle(sliderBlockCenterX, height / 2, sliderBlockRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops a scrolling parent from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        float touchX = event.getX();
        if (touchX < 0) {
            touchX = 0;
        }
        if (touchX > width) {
            touchX = (float) width;
        }
        // e.g. width 400, a touch at 100 and maxProgress 1000 give progress 250; the cast
        // truncates any fraction.
        float progressRat = touchX / width;
        long progress = (long) (progressRat * maxProgress);
        setProgress(progress);
        // Progress is applied even without a listener, but then the thumb never grows or shrinks.
        if (onSeekBarChangeListener == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sliderBlockRadius += dp2px(getContext(), 2);
                onSeekBarChangeListener.onStartTrackingTouch(this);
                onSeekBarChangeListener.onProgressChanged(this, progress, true);
                break;
            case MotionEvent.ACTION_MOVE:
                onSeekBarChangeListener.onProgressChanged(this, progress, true);
                break;
            case MotionEvent.ACTION_UP:
                sliderBlockRadius -= dp2px(getContext(), 2);
                onSeekBarChangeListener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, long progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
