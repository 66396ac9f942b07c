/*
 * Makes a floating FrameLayout that the user can drag and fling, moving it by translation rather
 * than by layout. A GestureDetector's listener feeds every movement to a VelocityTracker and
 * applies drag deltas. A fling seeds an OverScroller, and computeScroll replays its positions as
 * translation deltas each frame. lastX/lastY are shared by both paths: they hold view-local finger
 * coordinates while dragging and screen coordinates while flinging. A fling that ends with the
 * view fully off-screen notifies the listener and hides the view.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.zalveren.bunnylive.util.DeviceUtil;

/**
 * 自定义悬浮框view
 */
public class AnchorFamilyView extends FrameLayout {


    private OverScroller mFlingScroller;
    private GestureDetector gestureDetector;
    private VelocityTracker mVelocityTracker;
    private float lastX;
    private float lastY;
    /**
     * 最小的Fling速度
     */
    private int mMinVelocity;
    /**
     * 最大的Fling速度
     */
    private int mMaxVelocity;
    private float downX;
    private float downY;
    /**
     * Set when a fling starts and cleared when computeScroll finds the scroller finished; while it
     * is false, computeScroll does nothing.
     */
    private boolean isFling;
    /**
     * Screen size (from DeviceUtil, read once) and view size (from onSizeChanged) set the fling
     * bounds, so the view can travel until it is entirely off-screen.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    private int mWidth;
    private int mHeight;

    onOutScreenListener onOutScreenListener;

    public AnchorFamilyView(Context context) {
        this(context, null);
    }

    public AnchorFamilyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorFamilyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, onGestureListener);
        mVelocityTracker = VelocityTracker.obtain();
        mMinVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        mMaxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        mFlingScroller = new OverScroller(context, interpolator);
        mScreenWidth = DeviceUtil.getWidth(context);
        mScreenHeight = DeviceUtil.getHeight(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disallowing parent interception and returning true for every event keeps the whole
        // gesture here, so a scrolling parent cannot take the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean isEnd = event.getAction() == MotionEvent.ACTION_UP;
        boolean result = gestureDetector.onTouchEvent(event);
        // An ACTION_UP that the detector did not consume (no tap or fling) discards the samples,
        // so the next gesture's velocity starts fresh.
        if (!result && isEnd) {
            mVelocityTracker.clear();
        }
        return true;
    }

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            mVelocityTracker.addMovement(e);
            lastX = downX = e.getX();
            lastY = downY = e.getY();
            // A finger landing on a flinging view stops it; the next computeScroll then finds the
            // scroller finished and runs the off-screen check.
            if (!mFlingScroller.isFinished()) {
                mFlingScroller.abortAnimation();
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Because onTouchEvent consumes every event, click listeners fire only through this
            // call.
            performClick();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The view has already moved by lastX - downX since touch-down, so adding that offset
            // turns view-local coordinates into finger motion. For example, down at x=50 and the
            // finger moves 10 px: the diff is 10. After 10 px more, the local x is still 60, plus
            // the offset of 10 gives 70, so the diff is 10 rather than 0.
            e2.offsetLocation(lastX - downX, lastY - downY);
            mVelocityTracker.addMovement(e2);
            float moveX = e2.getX();
            float moveY = e2.getY();
            float diffX = moveX - lastX;
            float diffY = moveY - lastY;
            translation(diffX, diffY);
            lastX = moveX;
            lastY = moveY;
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocity comes from the adjusted samples in pixels per second, capped at
            // mMaxVelocity; the detector's own velocity arguments are not used.
            mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
            final float xVelocity = mVelocityTracker.getXVelocity();
            final float yVelocity = mVelocityTracker.getYVelocity();
            mVelocityTracker.clear();
            startFling(xVelocity, yVelocity);
            return true;
        }
    };


    private void startFling(float velocityX, float velocityY) {
        // Below the minimum fling velocity on both axes, the view stays where the drag left it.
        if (Math.abs(velocityX) >= mMinVelocity || Math.abs(velocityY) >= mMinVelocity) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            // lastX/lastY switch to screen coordinates here so computeScroll can turn the
            // scroller's absolute positions into translation deltas.
            lastX = location[0];
            lastY = location[1];
            isFling = true;
            mFlingScroller.fling(location[0],
                    location[1],
                    (int) velocityX,
                    (int) velocityY,
                    -mWidth,
                    mScreenWidth,
                    -mHeight,
                    mScreenHeight);
            postInvalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (!isFling) {
            return;
        }
        if (mFlingScroller.computeScrollOffset()) {
            int currX = mFlingScroller.getCurrX();
            int currY = mFlingScroller.getCurrY();
            float diffX = currX - lastX;
            float diffY = currY - lastY;
            translation(diffX, diffY);
            lastY = currY;
            lastX = currX;
            postInvalidate();
        } else {
            isFling = false;

            int[] location = new int[2];
            getLocationOnScreen(location);
            // Only a view fully past an edge counts: with a 200 px wide view on a 1080 px screen,
            // that means x <= -200 or x >= 1080, and a partly visible view stays visible.
            if (location[0] <= -mWidth
                    || location[0] >= mScreenWidth
                    || location[1] <= -mHeight
                    || location[1] >= mScreenHeight) {
                if (onOutScreenListener != null)
                    onOutScreenListener.outScreen();
                setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void translation(float diffX, float diffY) {
        setTranslationX(getTranslationX() + diffX);
        setTranslationY(getTranslationY() + diffY);
    }


    public void setOnOutScreenListener(AnchorFamilyView.onOutScreenListener onOutScreenListener) {
        this.onOutScreenListener = onOutScreenListener;
    }

    public interface onOutScreenListener {
        void outScreen();
    }
}
