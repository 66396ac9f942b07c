/*
 * Lets a horizontal finger drag slide two views, mainLayout and the side list llRight, by changing
 * their translationX, then snaps them to a bound with an animation. Touch events pass through
 * onInterceptTouchEvent and onTouchEvent, which follow one active pointer, feed a VelocityTracker
 * and move the idle/drag/settling state. Finger deltas and animation frames both go through
 * onScroll, which moves one view and hands any distance past its bounds to the other. On release,
 * handleHorizontal picks a target from velocity and position, and startScroll animates to it.
 * Under isAr the clamping ranges and the list's open and closed positions use negative
 * translations.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.DeviceUtil;

public class HorizontalSlideLayout extends FrameLayout {

    /**
     * The state moves from idle to drag to settling; settling returns to idle only if no new drag
     * took over, so a finger can catch a moving view.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAG = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    private View mainLayout;
    private View llRight;
    private OnSlideListener onSlideListener;
    private boolean canSlide = true;

    private int mWidth;
    private int mTouchSlop;
    private int mFlingDistance;
    private int mMinVelocity;
    private int mMaxVelocity;

    private float mInitialTouchX;
    private float mLastTouchX;
    private int mDragState;
    private VelocityTracker mVelocityTracker;
    private int mScrollPointerId;

    /**
     * One animator is reused for every settle, open and close; its values are absolute
     * translations, turned into per-frame deltas by the update listener.
     */
    private ValueAnimator animator;

    /**
     * Holds the previous frame's value so each frame passes onScroll only the change since then;
     * startScroll seeds it with the start value so the first delta is measured from the start.
     */
    private float mLastAnimValue;
    private boolean needOpenMic; // 正在打开连麦界面，动画结束时复位

    /**
     * Quintic ease-out f(t) = (t - 1)^5 + 1: f(0) = 0, f(1) = 1 and f(0.5) = 0.96875, so most of
     * the travel happens early and the motion slows to a stop.
     */
    private static final Interpolator sInterpolator = t -> {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    };

    public HorizontalSlideLayout(Context context) {
        this(context, null);
    }

    public HorizontalSlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledPagingTouchSlop();
        // The fling threshold is four times the scaled minimum fling velocity, multiplied again by
        // the display density, so a release must be much faster than an ordinary fling to count.
        mMinVelocity = (int) (configuration.getScaledMinimumFlingVelocity() * density * 4);
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
        // A fling must also cover more than 25dp of drag unless the list is open (see
        // handleHorizontal).
        mFlingDistance = (int) (25 * density);

        animator = new ValueAnimator();
        animator.setInterpolator(sInterpolator);
        animator.addUpdateListener(animation -> {
            float currentValue = (float) animation.getAnimatedValue();
            float dx = currentValue - mLastAnimValue;
            mLastAnimValue = currentValue;
            onScroll(dx);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setDragState(SCROLL_STATE_SETTLING);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared on both finish and cancel, so later onScroll calls route by micIsOpen
                // alone.
                needOpenMic = false;
                // When a drag cancels the animation, setDragState has already switched to drag, so
                // this check leaves the drag state in place.
                if (mDragState == SCROLL_STATE_SETTLING) {
                    setDragState(SCROLL_STATE_IDLE);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mainLayout = findViewById(R.id.ll_bg);
        llRight = findViewById(R.id.llRight);

        if (AppHolder.getInstance().isAr()) {
            // Under isAr the list view starts shifted left by 82dp.
            llRight.setTranslationX(DeviceUtil.dp2px(-82.0F));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This width is mainLayout's travel range; it stays 0 until the first layout pass.
        mWidth = w;
    }

    private void addTrackerMovement(MotionEvent event) {
        // Both touch handlers add every event here first, so the tracker exists whenever ACTION_UP
        // reads it.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void recycleTracker() {
        // Returned to the pool at the end of each gesture, so the next gesture starts with fresh
        // samples.
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        addTrackerMovement(event);

        final int action = event.getActionMasked();
        final int actionIndex = event.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = event.getPointerId(actionIndex);
                mLastTouchX = mInitialTouchX = event.getX();
                event.getY();
                // A touch landing during a settle switches to drag, which cancels the animation;
                // this method then returns true and the moving view stops under the finger.
                if (mDragState == SCROLL_STATE_SETTLING) {
                    setDragState(SCROLL_STATE_DRAG);
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                onPointDown(event);
                break;

            case MotionEvent.ACTION_MOVE: {
                // With sliding disabled, moves are never intercepted and children keep the
                // gesture.
                if (!canSlide) return false;
                final int pointerIndex = event.findPointerIndex(mScrollPointerId);
                if (pointerIndex < 0) {
                    return false;
                }

                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);
                // mLastTouchX advances here only when a child scrolls or the slop is crossed, so
                // dx is the distance from the down point until one of those happens.
                final float dx = x - mLastTouchX;
                final float xDiff = Math.abs(dx);

                // A visible child under the finger that can still scroll in the finger's direction
                // keeps the gesture, and the slop is measured again from this point.
                if (canScrollHorizontal(this, false, (int) dx, (int) x, (int) y)) {
                    mLastTouchX = x;
                    return false;
                }

                if (xDiff >= mTouchSlop) {
                    // Resetting both x values makes the first drag delta start here instead of
                    // jumping by the slop distance.
                    setDragState(SCROLL_STATE_DRAG);
                    mLastTouchX = x;
                    mInitialTouchX = x;
                }
            }
            break;

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release or cancel seen here closes an open list, so a tap on the content
                // dismisses the list.
                closeAnchorList();
                recycleTracker();
                break;
        }

        // Intercepting once the drag starts sends the rest of the gesture to onTouchEvent.
        return mDragState == SCROLL_STATE_DRAG;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        addTrackerMovement(event);
        final int action = event.getActionMasked();
        final int actionIndex = event.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = event.getPointerId(actionIndex);
                mLastTouchX = mInitialTouchX = event.getX();
                event.getY();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                onPointDown(event);
                break;

            case MotionEvent.ACTION_MOVE: {
                if (!canSlide) return false;
                final int pointerIndex = event.findPointerIndex(mScrollPointerId);
                if (pointerIndex < 0) {
                    return false;
                }

                final float x = event.getX(pointerIndex);
                event.getY(pointerIndex);

                float dx = x - mInitialTouchX;
                // While dragging, each move scrolls by the change since the previous event; before
                // that the offset from the start must exceed the slop. Example: down at 100, slop
                // 16, a move to 120 starts the drag with mInitialTouchX = 120, and a move to 130
                // scrolls by 10.
                if (mDragState == SCROLL_STATE_DRAG) {
                    float xDiff = x - mLastTouchX;
                    onScroll(xDiff);
                } else if (Math.abs(dx) > mTouchSlop) {
                    setDragState(SCROLL_STATE_DRAG);
                    mLastTouchX = x;
                    mInitialTouchX = x;
                }
                mLastTouchX = x;
            }
            break;

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;

            case MotionEvent.ACTION_UP: {
                // A release without a drag closes an open list; if that started the close
                // animation the state is now settling and the release ends here, otherwise the
                // snap logic below runs.
                if (mDragState == SCROLL_STATE_IDLE) {
                    closeAnchorList();
                    if (mDragState == SCROLL_STATE_SETTLING) {
                        recycleTracker();
                        break;
                    }
                }
                final VelocityTracker velocityTracker = mVelocityTracker;
                // Velocity in pixels per second, limited to plus or minus mMaxVelocity.
                velocityTracker.computeCurrentVelocity(1000, mMaxVelocity);

                float xVelocity = velocityTracker.getXVelocity(mScrollPointerId);

                recycleTracker();
                int pointerIndex = event.findPointerIndex(mScrollPointerId);
                if (pointerIndex < 0) {
                    return false;
                }

                float x = event.getX(pointerIndex);
                // mInitialTouchX was reset when the drag began, so dx counts only the distance
                // dragged after the slop was crossed.
                float dx = x - mInitialTouchX; // 计算手指移动的距离(拖了多少)

                handleHorizontal(dx, xVelocity);
            }
            break;

            case MotionEvent.ACTION_CANCEL:
                closeAnchorList();
                recycleTracker();
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void handleHorizontal(float dx, float xVelocity) {
        // The list settles while it is open, otherwise mainLayout; that view's translation is the
        // start, and its range (list width or layout width) sets the targets.
        float startX = (micIsOpen() ? llRight : mainLayout).getTranslationX();
        int duration;
        float targetValue;
        float absV;
        int settleVideoWidth = micIsOpen() ? llRight.getWidth() : mWidth;
        // A fling needs speed above mMinVelocity and either enough drag distance or an open list;
        // it snaps in the fling direction to the far bound if the view is already on that side of
        // 0, otherwise to 0.
        if (Math.abs(xVelocity) > mMinVelocity && (Math.abs(dx) > mFlingDistance || micIsOpen())) {

            // Faster flings settle faster: 600 ms down to 300 ms at maximum velocity, e.g. half of
            // mMaxVelocity gives 600 - 150 = 450 ms.
            duration = 600 - (int) (Math.abs(xVelocity) / mMaxVelocity * 300);

            if (xVelocity > 0) {
                // 向右
                float mainWidth = settleVideoWidth;
                targetValue = startX > 0F ? mainWidth : 0;
            } else {
                // 向左
                targetValue = startX < 0 ? -settleVideoWidth : 0;
            }
        } else {

            // A slow release snaps by position, with thresholds at 2/5 and 3/5 of the width chosen
            // by drag direction. Example width 1000, startX 500: dragging left settles at 1000
            // (500 >= 400), dragging right settles at 0 (500 < 600).
            if (dx < 0) {
                // 向左
                targetValue = startX >= settleVideoWidth / 5F * 2 ? settleVideoWidth : startX < -settleVideoWidth / 5F * 3 ? -settleVideoWidth : 0;
            } else {
                // 向右
                targetValue = startX >= settleVideoWidth / 5F * 3 ? settleVideoWidth : startX < -settleVideoWidth / 5F * 2 ? -settleVideoWidth : 0;
            }
            absV = Math.abs(targetValue - startX);
            // Duration grows with the remaining distance, from 300 ms up to 500 ms for a full
            // width; 500 of 1000 gives 400 ms.
            duration = 300 + (int) (absV / settleVideoWidth * 200);
        }
        startScroll(startX, targetValue, duration);
    }

    private void startScroll(float startX, float finalX, int duration) {
        // No animation runs here, so the state goes to idle directly instead of through the end
        // listener.
        if (startX == finalX) {
            setDragState(SCROLL_STATE_IDLE);
            return;
        }
        mLastAnimValue = startX;
        animator.setFloatValues(startX, finalX);
        animator.setDuration(duration);
        animator.start();
    }

    private void animCancel() {
        if (animator == null) {
            return;
        }
        if (animator.isRunning()) {
            animator.cancel();
        }
    }

    private void onScroll(float dx) {
        // A zero delta is dropped so no position callback fires for no movement.
        if (dx == 0) {
            return;
        }
        // While the list is open or opening, the list moves first; only overflow past its closed
        // bound spills onto mainLayout. Otherwise mainLayout moves first and any overflow moves
        // the list.
        if (micIsOpen() || needOpenMic) {
            float overScrollDistance = anchorLayoutTranslationX(dx);
            // The sign test picks the closed side of the list: positive overflow normally,
            // negative under isAr; overflow at the open bound 0 moves nothing.
            if (AppHolder.getInstance().isAr() ? overScrollDistance < 0 : overScrollDistance > 0) {
                mainLayoutTranslationX(overScrollDistance);
            }
        } else {
            float overScrollDistance = mainLayoutTranslationX(dx);
            if (overScrollDistance != 0f) { // 主界面已到边界，剩余距离移动连麦列表
                anchorLayoutTranslationX(overScrollDistance);
            }
        }
    }

    /**
     * 横向移动主界面，返回超出边界的距离
     */
    private float mainLayoutTranslationX(float dx) {
        float positionX = mainLayout.getTranslationX() + dx;    // 移动后的位置
        float overScrollDistance = 0;    // 超出最大滑动时，超过的距离
        float max = mWidth;

        boolean ar = AppHolder.getInstance().isAr();
        // Clamps to [0, mWidth], or [-mWidth, 0] under isAr, and returns the excess. Example:
        // translation 900, mWidth 1000, dx 150 gives position 1000 and overflow 50.
        if (ar) {
            if (positionX > 0) { // 已滑到边界，获取超出距离
                overScrollDistance = positionX;
                positionX = 0;
            } else if (positionX < -max) {// 已滑到边界，获取超出距离
                overScrollDistance = positionX + max;
                positionX = -max;
            }
        } else {
            if (positionX < 0) { // 已滑到边界，获取超出距离
                overScrollDistance = positionX;
                positionX = 0;
            } else if (positionX > max) { // 已滑到边界，获取超出距离
                overScrollDistance = positionX - max;
                positionX = max;
            }
        }

        mainLayout.setTranslationX(positionX);
        // The listener gets only the movement applied, dx minus the overflow: 100 in that example.
        onViewPositionChange(mainLayout, dx - overScrollDistance);
        return overScrollDistance;
    }

    /**
     * 横向移动连麦列表界面，返回超出边界的距离
     */
    private float anchorLayoutTranslationX(float dx) {
        float positionX = llRight.getTranslationX() + dx;    // 移动后的位置
        float overScrollDistance = 0;    // 超出最大滑动时，超过的距离
        // The list's range is its own width; 0 is the bound micIsOpen treats as open and the width
        // (negative under isAr) the closed bound.
        float max = llRight.getWidth();
        boolean ar = AppHolder.getInstance().isAr();
        if (ar) {
            if (positionX < -max) {// 已滑动到边界，获取超出距离
                overScrollDistance = positionX + max;
                positionX = -max;
            } else if (positionX > 0) {// 已滑动到边界，获取超出距离
                overScrollDistance = positionX;
                positionX = 0;
            }
        } else {
            if (positionX < 0) { // 已滑动到左边界，获取滑动边界距离
                overScrollDistance = positionX;
                positionX = 0;
            } else if (positionX > max) { // 已滑动到右边界，获取超出距离
                overScrollDistance = positionX - max;
                positionX = max;
            }
        }
        llRight.setTranslationX(positionX);
        onViewPositionChange(llRight, dx - overScrollDistance);
        return overScrollDistance;
    }

    private void onViewPositionChange(View view, float dx) {
        if (onSlideListener != null) {
            // Reports getX(), which includes translation, as the left edge, and the applied delta
            // truncated to int, so sub-pixel moves report 0.
            int width = (int) view.getX();
            onSlideListener.onViewPositionChanged(view, width, 0, (int) dx, 0);
        }
    }

    public void openAnchorList() {
        // Opens only from fully closed and while nothing animates; needOpenMic makes onScroll move
        // the list first even though micIsOpen is false at the first frame, and the closed bound
        // used as the start equals the list's translation when closed.
        if (!micIsOpen() && !animator.isRunning()) {
            needOpenMic = true;
            if (AppHolder.getInstance().isAr()) {
                startScroll(-llRight.getWidth(), 0, 600);
            } else {
                startScroll(llRight.getWidth(), 0, 600);
            }
        }
    }

    public void closeAnchorList() {
        // Animates from the current translation to the closed bound; a closed list is left alone.
        if (micIsOpen()) {
            if (AppHolder.getInstance().isAr()) {
                startScroll(llRight.getTranslationX(), -llRight.getWidth(), 600);
            } else {
                startScroll(llRight.getTranslationX(), llRight.getWidth(), 600);
            }

        }
    }


    public boolean micIsOpen() {
        boolean ar = AppHolder.getInstance().isAr();
        if (ar) {
            // Any translation short of the closed bound counts as open, so a partly shown list is
            // open.
            return llRight.getTranslationX() > -llRight.getWidth();
        } else {
            return llRight.getTranslationX() < llRight.getWidth();
        }
    }

    private void onPointerUp(MotionEvent ev) {
        final int actionIndex = MotionEventCompat.getActionIndex(ev);
        if (ev.getPointerId(actionIndex) == mScrollPointerId) {
            // Pick a new pointer to pick up the slack.
            final int newIndex = actionIndex == 0 ? 1 : 0;
            mScrollPointerId = ev.getPointerId(newIndex);
            // Resetting both x values to the remaining pointer avoids a jump by the distance
            // between the fingers.
            mInitialTouchX = mLastTouchX = ev.getX(newIndex);
            ev.getY(newIndex);
        }
    }

    private void onPointDown(MotionEvent ev) {
        final int actionIndex = MotionEventCompat.getActionIndex(ev);
        // Each new finger becomes the tracked one, and scrolling continues from its position.
        mScrollPointerId = ev.getPointerId(actionIndex);
        mInitialTouchX = mLastTouchX = ev.getX(actionIndex);
        ev.getY(actionIndex);
    }

    private boolean canScrollHorizontal(View v, boolean checkV, int dx, int x, int y) {
        // Hit-tests visible children from the topmost down, shifting coordinates into each child's
        // space including the parent's scroll; true when any view under the point can scroll.
        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int count = group.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
                        && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                        && canScrollHorizontal(child, true, dx, x + scrollX - child.getLeft(),
                        y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        // checkV is false for the root, so this layout itself is never asked; the -dx means a
        // finger moving right needs content that can scroll toward its start.
        return checkV && v.canScrollHorizontally(-dx);
    }

    void setDragState(int state) {
        // Repeated states are ignored, so the listener sees each change once.
        if (mDragState == state) {
            return;
        }
        mDragState = state;
        if (mDragState == SCROLL_STATE_DRAG) {
            // Entering drag stops ancestors from intercepting and halts any running animation.
            getParent().requestDisallowInterceptTouchEvent(true);
            animCancel();
        }
        if (onSlideListener != null) {
            onSlideListener.onPageScrollStateChanged(mDragState);
        }
    }

    public void restore() {
        restore(false);
    }

    public void restore(boolean needSlideCallBack) {
        // Returns mainLayout to translation 0; with needSlideCallBack false the duration is 0, so
        // the move shows without visible animation.
        if (mainLayout.getTranslationX() == 0) {
            // 已经在初始位置,不需要动画
            return;
        }
        int duration = needSlideCallBack ? 600 : 0;
        startScroll(mainLayout.getTranslationX(), 0, duration);
    }

    public void setOnSlideListener(OnSlideListener l) {
        onSlideListener = l;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation so no frames move views after the layout leaves the window.
        animCancel();
    }

    /**
     * State callbacks receive the SCROLL_STATE_ values; position callbacks receive the view's left
     * edge and applied dx, with top and dy always 0.
     */
    public interface OnSlideListener {
        void onPageScrollStateChanged(int state);

        void onViewPositionChanged(View changedView, int left, int top, int dxX, int dyY);
    }

    public void setCanSlide(boolean canSlide) {
        // Takes effect on the next move; false both blocks a drag from starting and stops an
        // ongoing drag from scrolling.
        this.canSlide = canSlide;
    }
}
