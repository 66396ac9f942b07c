/*
 * A container that lets the user swipe vertically between anchors in a circular list, moving the
 * main and video layouts together and showing a preview image of the next or previous anchor in
 * the gap. Touch handling first decides whether to steal the gesture (onInterceptTouchEvent), then
 * drags the layouts (onTouchEvent to onScroll). On release, handleVertically picks a target of 0
 * or ±height, which a ValueAnimator reaches by feeding deltas back through onScroll. State moves
 * idle(0) to DRAGGING to SETTLING and back to idle. Reaching idle at a full ±height offset
 * advances anchorIndex, notifies the listener and later resets the translations to 0.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.util.GlideImageLoader;

import java.util.List;

public class RoomSlideLayout extends RelativeLayout {

    /**
     * Quintic ease-out: (t-1)^5 + 1 starts fast and slows near the end, so t=0.5 already gives
     * about 0.97.
     */
    private static final Interpolator sInterpolator = input -> {
        input -= 1.0f;
        return input * input * input * input * input + 1.0f;
    };
    private final int DRAGGING = 1;
    private final int SETTLING = 2;
    private int mScrollPointerId;

    private ValueAnimator animator;

    /**
     * 0 means idle; any other value is DRAGGING or SETTLING.
     */
    private int mDragState;

    /**
     * Full view height, the distance for a complete page switch and the clamp bound for the
     * translation.
     */
    private int mHeight;

    private int mTouchSlop;
    private int mFlingDistance;
    private int mMaxVelocity;
    private int mMinVelocity;
    private float mInitialTouchY;
    private float mLastTouchY;
    /**
     * Previous animated value, so each animation frame becomes a relative delta for onScroll.
     */
    private float mLastAnimValue;
    /**
     * Index of the anchor on screen; neighbours are chosen relative to it with wrap-around.
     */
    private int anchorIndex;

    private View mainLayout;
    private View videoLayout;
    private ImageView sdNextAnchor;
    private VelocityTracker mVelocityTracker;

    private List<Anchor> anchors;

    private OnSlideListener onSlideListener;

    public RoomSlideLayout(Context context) {
        this(context, null);
    }

    public RoomSlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        float density = context.getResources().getDisplayMetrics().density;

        final ViewConfiguration vc = ViewConfiguration.get(context);

        mTouchSlop = vc.getScaledPagingTouchSlop();
        mVelocityTracker = VelocityTracker.obtain();
        // The minimum fling speed is raised well above the system default, so only decisive flicks
        // count as flings.
        mMinVelocity = (int) (vc.getScaledMinimumFlingVelocity() * density * 4);
        mMaxVelocity = vc.getScaledMaximumFlingVelocity();
        // A fling also needs at least 25dp of travel from the touch start.
        mFlingDistance = (int) (density * 25);

        // The child views are looked up once, after the first layout pass, and the listener then
        // removes itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mainLayout = findViewById(R.id.rl_main);
                videoLayout = findViewById(R.id.video_layout);
                sdNextAnchor = findViewById(R.id.iv_next_anchor);
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        animator = new ValueAnimator();
        animator.setInterpolator(sInterpolator);
        // Converts the absolute animated position into a delta, so settling goes through the same
        // clamping and preview logic as a finger drag.
        animator.addUpdateListener(animation -> {
            float newAnimValue = (float) animation.getAnimatedValue();
            float dy = newAnimValue - mLastAnimValue;
            mLastAnimValue = newAnimValue;
            onScroll(dy);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setDragState(SETTLING);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Going idle only while still SETTLING: a cancel caused by a new drag arrives here
                // with the state already DRAGGING, which is left untouched.
                if (mDragState == SETTLING) {
                    setDragState(0);
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swiping is not allowed, events pass straight to the children.
        if (!canTouch()) {
            return false;
        }
        mVelocityTracker.addMovement(event);
        final int action = event.getActionMasked();
        boolean result = false;
        float y, dy;
        int index;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = event.getPointerId(event.getActionIndex());
                event.getX();
                y = event.getY();
                mInitialTouchY = mLastTouchY = y;
                // Touching down during a settle animation grabs it: the switch to DRAGGING cancels
                // the animator, and the drag continues from the current position.
                if (mDragState == SETTLING) {
                    setDragState(DRAGGING);
                }
                // A new gesture ends the restoring block that restore() sets for onTouchEvent.
                isRestoring = false;
                break;

            case MotionEvent.ACTION_MOVE:
                index = event.findPointerIndex(mScrollPointerId);
                if (index < 0) {
                    return false;
                }
                float x = event.getX(index);
                y = event.getY(index);
                dy = y - mLastTouchY;
                float absDy = Math.abs(dy);
                // If a child under the finger can scroll in this direction, the child keeps the
                // gesture and the reference Y is updated, so a later slop check starts from here.
                boolean canScroll = canScrollVertically(this, false, (int) dy, (int) x, (int) y);
                if (canScroll) {
                    mLastTouchY = y;
                    return false;
                }
                // Past the paging slop the gesture is claimed and the parent is told not to
                // intercept; the touch origin is reset so the drag starts without a jump.
                if (absDy >= mTouchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setDragState(DRAGGING);
                    mLastTouchY = y;
                    mInitialTouchY = y;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                onPointDown(event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;
        }
        // Returning true once DRAGGING sends the rest of the gesture to onTouchEvent.
        result = mDragState == DRAGGING;
        return result;
    }

    /**
     * Hit-tests children from topmost to bottom, recursing with the point converted into each
     * child's coordinates. Only a descendant (checkV true) can answer true, and only when it can
     * still scroll opposite to the finger's movement.
     */
    private boolean canScrollVertically(View view, boolean checkV, int dy, int x, int y) {
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            final int scrollX = view.getScrollX();
            final int scrollY = view.getScrollY();
            final int count = group.getChildCount();
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (x + scrollX >= child.getX() && x + scrollX < child.getRight() + child.getTranslationX()
                        && y + scrollY >= child.getY() && y + scrollY < child.getBottom() + child.getTranslationY()
                        && canScrollVertically(child, true, dy, x + scrollX - ((int) child.getX()),
                        y + scrollY - (int) child.getY())) {
                    return true;
                }
            }
        }
        return checkV && view.canScrollVertically(-dy);
    }

    // 延迟将布局复位，防止布局闪烁
    Runnable resetRunnable = this::resetTranslation;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While restore() animates back to 0, the gesture is ignored until the next ACTION_DOWN
        // reaches onInterceptTouchEvent.
        if (isRestoring) {
            return false;
        }
        if (!canTouch()) {
            return false;
        }

        final int action = event.getActionMasked();
        boolean result = false;
        float y, dy;
        int index;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = event.getPointerId(event.getActionIndex());
                event.getX();
                y = event.getY();
                mInitialTouchY = mLastTouchY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                index = event.findPointerIndex(mScrollPointerId);
                if (index < 0) {
                    return false;
                }
                float x = event.getX(index);
                y = event.getY(index);
                // Distance from the touch origin, used only for the slop check before dragging
                // starts.
                dy = y - mInitialTouchY;
                // While dragging, the layouts follow the finger by the movement since the last
                // event.
                if (mDragState == DRAGGING) {
                    onScroll(y - mLastTouchY);
                } else {
                    float absDy = Math.abs(dy);
                    if (absDy > mTouchSlop) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        setDragState(DRAGGING);
                        mLastTouchY = y;
                        mInitialTouchY = y;
                    }
                }
                mLastTouchY = y;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                onPointDown(event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;

            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second, capped at mMaxVelocity, and is measured for
                // the tracked pointer only.
                final VelocityTracker velocityTracker = mVelocityTracker;
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                final float yVelocity = velocityTracker.getYVelocity(mScrollPointerId);
                velocityTracker.clear();
                index = event.findPointerIndex(mScrollPointerId);
                if (index < 0) {
                    return false;
                }
                // Total travel since dragging began, because mInitialTouchY was reset when the
                // slop was crossed.
                dy = event.getY(index) - mInitialTouchY;
                handleVertically(dy, yVelocity);
                result = true;
                break;

        }
        if (!result) {
            mVelocityTracker.addMovement(event);
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void handleVertically(float dy, float yVelocity) {
        float y = mainLayout.getTranslationY();
        float endY = 0;
        int durationTime;

        // A fling goes on to a full page only if the layout is already shifted toward the fling
        // direction; otherwise it springs back to 0.
        if (Math.abs(yVelocity) > mMinVelocity && Math.abs(dy) > mFlingDistance) {
            if (yVelocity > 0) {
                if (y > 0) {
                    endY = mHeight;
                }
            } else {
                if (y < 0) {
                    endY = -mHeight;
                }
            }

            // Faster flings settle faster: from 600ms down to 300ms at maximum velocity.
            durationTime = 600 - (int) (Math.abs(yVelocity) / mMaxVelocity * 300);
        } else {
            // Without a fling, the threshold depends on the last drag direction. With mHeight 1000
            // and an upward drag (dy < 0), the layout snaps down at y >= 400 and up at y < -600. A
            // downward drag uses y >= 600 and y < -400, so turning back makes returning easier.
            if (dy < 0) {
                if (y >= mHeight / 5 * 2) {
                    endY = mHeight;
                } else if (y < -mHeight / 5 * 3) {
                    endY = -mHeight;
                }
            } else {
                if (y >= mHeight / 5 * 3) {
                    endY = mHeight;
                } else if (y < -mHeight / 5 * 2) {
                    endY = -mHeight;
                }
            }
            // 300ms plus up to 200ms in proportion to the remaining distance, so y=700 to 1000
            // with mHeight 1000 takes 360ms.
            durationTime = 300 + (int) (Math.abs(endY - y) / mHeight * 200);
        }

        startScroll(y, endY, durationTime);
    }

    private void startScroll(float start, float end, int duration) {
        // Already at the target, there is nothing to animate, so the state goes straight to idle
        // and any page switch is applied.
        if (start == end) {
            setDragState(0);
        } else {
            // Seeded so the first animation frame produces a delta from the real starting
            // position.
            mLastAnimValue = start;
            animator.setFloatValues(start, end);
            animator.setDuration(duration);
            animator.start();
        }
    }

    private void animCancel() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    private void onScroll(float dy) {
        float from = mainLayout.getTranslationY();
        float to = from + dy;

        // The translation never goes past one full page in either direction.
        if (to > mHeight) {
            to = mHeight;
        } else if (to < -mHeight) {
            to = -mHeight;
        }

        // A local copy, so previewing a neighbour never changes the current anchor.
        int anchorIndex = this.anchorIndex;
        // 从上往下移
        if (to > 0) {
            // A positive offset reveals the previous anchor above; the preview image sits just
            // above the shifted layout.
            sdNextAnchor.setTranslationY(to - sdNextAnchor.getHeight());
            anchorIndex--;
            if (anchorIndex < 0) {
                // Wraps around: with 3 anchors and index 0, the previous one is index 2.
                anchorIndex = anchors.size() - 1;
            }
        } else if (to < 0) {
            // A negative offset reveals the next anchor below, with the preview placed under the
            // shifted layout.
            sdNextAnchor.setTranslationY(sdNextAnchor.getHeight() + to);
            anchorIndex++;
            if (anchorIndex >= anchors.size()) {
                anchorIndex = 0;
            }
        }

        String url = anchors.get(anchorIndex).getBigPic();
        // The content description holds the loaded URL, so the image is requested only when the
        // neighbour changes, not on every move.
        if (!TextUtils.equals(url, sdNextAnchor.getContentDescription())) {
            sdNextAnchor.setContentDescription(url);
            GlideImageLoader.load(url, sdNextAnchor);
        }
        // Translation is written only when the clamped position actually changes.
        if (from != to) {
            mainLayout.setTranslationY(to);
            videoLayout.setTranslationY(to);
        }
    }

    /**
     * When the tracked finger lifts, tracking moves to the other pointer, index 1 or 0, and the
     * reference Y is reset to avoid a jump.
     */
    private void onPointerUp(MotionEvent e) {
        final int actionIndex = MotionEventCompat.getActionIndex(e);
        if (e.getPointerId(actionIndex) == mScrollPointerId) {
            // Pick a new pointer to pick up slack.
            final int newIndex = actionIndex == 0 ? 1 : 0;
            mScrollPointerId = e.getPointerId(newIndex);
            e.getX(newIndex);
            mInitialTouchY = mLastTouchY = e.getY(newIndex);
        }
    }

    /**
     * A new finger takes over tracking at once, with the reference Y moved to that finger's
     * position.
     */
    private void onPointDown(MotionEvent e) {
        int actionIndex = MotionEventCompat.getActionIndex(e);
        mScrollPointerId = e.getPointerId(actionIndex);
        e.getX(actionIndex);
        mInitialTouchY = mLastTouchY = e.getY(actionIndex);
    }

    public void setAnchorIndex(int anchorIndex) {
        this.anchorIndex = anchorIndex;
    }

    public void setOnSlideListener(OnSlideListener l) {
        onSlideListener = l;
    }

    public void setAnchors(List<Anchor> anchors) {
        this.anchors = anchors;
    }

    /**
     * Repeated calls with the same state do nothing, so a page switch is applied only once per
     * settle.
     */
    void setDragState(int state) {
        if (mDragState == state) {
            return;
        }
        mDragState = state;
        if (mDragState == 0) {
            float y = mainLayout.getTranslationY();
            // The anchor changes only when the layout rests exactly one page away; returning to 0
            // changes nothing.
            if (Math.abs(y) != mHeight) {
                return;
            }
            // A positive offset means the previous anchor was pulled in, so the index goes down; a
            // negative one moves it up, with wrap-around.
            anchorIndex += (y > 0 ? -1 : 1);

            if (anchorIndex < 0) {
                anchorIndex = anchors.size() - 1;
            } else if (anchorIndex >= anchors.size()) {
                anchorIndex = 0;
            }

            if (onSlideListener != null) {
                onSlideListener.switchAnchor(anchorIndex);
            }

            // 为防止布局闪一下, 延迟改变位置
            this.postDelayed(resetRunnable, 500);
        } else if (mDragState == DRAGGING) {
            // Starting a drag shows the preview image and stops any settle animation in progress.
            sdNextAnchor.setVisibility(View.VISIBLE);
            animCancel();
        }
    }

    /**
     * Swiping needs at least two anchors and AppHolder reporting isLive as false, and is blocked
     * while the layout rests a full page away waiting for its delayed reset.
     */
    public boolean canTouch() {
        return anchors != null &&
                anchors.size() > 1 &&
                !AppHolder.getInstance().isLive() &&
                !(Math.abs(mainLayout.getTranslationY()) >= mHeight && mDragState == 0);

    }

    private boolean isRestoring;

    /**
     * Animates back to 0 over 200ms, but only during a drag or settle, and only once until the
     * next touch-down clears isRestoring.
     */
    public void restore() {
        if (isRestoring) {
            return;
        }
        if (mDragState == 0) {
            return;
        }
        animCancel();
        isRestoring = true;
        startScroll(mainLayout.getTranslationY(), 0, 200);
    }

    public interface OnSlideListener {
        void switchAnchor(int index);
    }

    /**
     * Stops the animation, drops the pending reset and releases the velocity tracker;
     * onAttachedToWindow obtains a new tracker when the view is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        animCancel();
        removeCallbacks(resetRunnable);
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Puts both layouts back at 0 once the new anchor is in place, 500ms after the switch.
     */
    private void resetTranslation() {
        if (mainLayout != null && videoLayout != null) {
            mainLayout.setTranslationY(0);
            videoLayout.setTranslationY(0);
        }
    }
}
