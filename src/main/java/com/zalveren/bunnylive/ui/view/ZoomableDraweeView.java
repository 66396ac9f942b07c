/*
 * Feeds every touch to a scale detector and, when no pinch is running, to a gesture detector; both
 * report to one listener through onClick, onLongClick and onScale. scale is kept across pinches,
 * so a new pinch continues from the last value rather than from 1. The view does not zoom the
 * image itself; what to do with the scale is left to the listener.
 */
package com.zalveren.bunnylive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Drawee view that reports a tap, a long press and pinches: onScale gets the total scale so far,
 * kept between 1 and 3.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    public interface OnClickListener {
        void onClick();

        void onLongClick();

        void onScale(float scaleFactor);
    }

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private OnClickListener onClickListener;
    private float scale = MIN_SCALE;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public ZoomableDraweeView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets the gesture detector go on to report taps
                // and long presses for this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onClickListener != null) onClickListener.onClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onClickListener != null) onClickListener.onLongClick();
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies in this step's factor and clamps: from 2.8, a step of 1.2 would give
                // 3.36 and is held at 3.
                scale = Math.max(MIN_SCALE, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                if (onClickListener != null) onClickListener.onScale(scale);
                return true;
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event; the gesture detector is skipped during a pinch so
        // two fingers are not read as a tap or long press.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always consumes the event, so the parent's own touch handling does not receive it.
        return true;
    }
}
