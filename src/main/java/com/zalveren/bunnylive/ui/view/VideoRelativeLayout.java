/*
 * Lets the user swipe sideways to move to the next or previous video. onInterceptTouchEvent takes
 * over a gesture once it moves past the touch slop and mostly sideways. onTouchEvent then drags
 * the content with setScrollX. On release it either springs back or, when the drag passed a third
 * of the width, animates the content off screen and changes indexPostion. startAnimation reports
 * the outcome to OnScrollListener, and isStopScroll blocks touches while a switch is running.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;

public class VideoRelativeLayout extends RelativeLayout {

    public VideoRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // The touch slop is the system distance a finger must move before it counts as a drag,
        // scaled for this display.
        mTouchSlop = viewConfiguration.getScaledTouchSlop();
    }

    private int widthSpan ;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is read before super.onMeasure, so widthSpan holds the width from the previous
        // measure pass and is 0 until the view has been measured once.
        widthSpan = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean isLeftScroll = false;
    private boolean isRightScroll = false;
    private boolean isStopScroll = false;

    private int indexPostion = 0;
    private OnScrollListener onScrollListener;
    private int mTouchSlop;
    /**
     * Id of the pointer that drives the scroll; pointer indices can change between events, so each
     * move looks the index up again.
     */
    private int mScrollPointerId;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private boolean isOK;
    private int sizeList = 0;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isStopScroll) {
            return false;
        }
        int action = ev.getActionMasked();
        boolean intercept = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mScrollPointerId = ev.getPointerId(ev.getActionIndex());
                // Adding 0.5 before the int cast rounds a non-negative coordinate to the nearest
                // pixel, so 10.6 becomes 11.
                mInitialTouchX = (int) (ev.getX() + 0.5f) ;
                mInitialTouchY = (int) (ev.getY() + 0.5f) ;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int index = ev.findPointerIndex(mScrollPointerId);
                // The tracked pointer is not in this event, so the gesture is left to the
                // children.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (ev.getX(index) + 0.5f)  ;
                final int y = (int) (ev.getY(index) + 0.5f)  ;
                float diffTouchX = mInitialTouchX - x;
                if (Math.abs(diffTouchX) >= mTouchSlop) {
                    float diffX = x - mInitialTouchX;
                    float diffY = y - mInitialTouchY;
                    // Only a mostly horizontal move is taken: a move with dx 30 and dy 40 is left
                    // to the children.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        intercept = true;
                        mInitialTouchY = y;
                    }
                }

            }
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isStopScroll) {
            // Consumes the event so nothing scrolls while a switch animation is running.
            return true;
        }

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mScrollPointerId = event.getPointerId(event.getActionIndex());
                mInitialTouchX = (int) (event.getX() + 0.5f);
                mInitialTouchY = (int) (event.getY() + 0.5f);
                break;
            }

            case MotionEventCompat.ACTION_POINTER_DOWN: {
                onPointDown(event);
                break;
            }
            case MotionEventCompat.ACTION_POINTER_UP: {
                onPointerUp(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int index = event.findPointerIndex(mScrollPointerId);
                if (index < 0) {
                    return false;
                }

                final int x = (int) (event.getX(index) + 0.5f);
                final int y = (int) (event.getY(index) + 0.5f);
                float touchX = mInitialTouchX - x;
                if (Math.abs(touchX) >= mTouchSlop) {
                    int   diffX = x - mInitialTouchX;
                    int   diffY = y - mInitialTouchY;
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        // The sign is flipped so the content follows the finger: dragging right by
                        // 100 px gives scrollX -100.
                        setScrollX(-diffX);
                        // With a width of 1080 the cut-off is 360 px, so a 400 px drag in either
                        // direction commits a switch on release.
                        isOK = diffX > this.widthSpan / 3 ||
                                diffX < -this.widthSpan / 3;
                    }
                }

                break;
            }
            case MotionEvent.ACTION_UP: {
                int x = getScrollX();
                if (isOK) {
                    // A committed drag that ends with scrollX exactly 0 starts no animation and
                    // leaves the state unchanged.
                    if (x != 0) {
                        isStopScroll = true;
                        // A positive scroll means the finger moved left: the content animates out
                        // to +width and the index goes up. A negative scroll animates out to
                        // -width and the index goes down.
                        if (x >= 0) {
                            if(!isLeftScroll){
                                indexPostion++;
                            }
                            startAnimation(1,x,this.widthSpan);
                        } else {
                            if(!isRightScroll){
                                indexPostion--;
                            }

                            startAnimation(2,x,-this.widthSpan);
                        }
                    }
                } else {
                    // Springs back to 0; type 0 makes the end handler return at once, so no
                    // listener is called.
                    startAnimation(0,x,0);
                }
                break;
            }
        }
        return true;
    }


    private void startAnimation(final int type, final int fromScroll,final int toScroll) {
        ValueAnimator switchVideoAnimator = ValueAnimator.ofInt(fromScroll, toScroll);
        switchVideoAnimator.setDuration(200);
        switchVideoAnimator.addUpdateListener(animation -> setScrollX((Integer) animation.getAnimatedValue()));
        switchVideoAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        switchVideoAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                switchVideoAnimator.removeAllListeners();
                if(type == 0){
                    return;
                }

                // When the index reaches sizeList, only endScroll is called; the content stays
                // scrolled off and isStopScroll stays true. Otherwise the content snaps back to 0,
                // and the listener learns the direction from the sign of the starting offset.
                if (indexPostion == sizeList) {
                    if (onScrollListener != null) {
                        onScrollListener.endScroll();
                    }
                } else {
                    setScrollX(0);

                    if (onScrollListener == null) {
                        return;
                    }
                    if (fromScroll > 0) {
                        onScrollListener.leftScroll();
                    } else {
                        onScrollListener.rightScroll();
                    }
                    // Touches are unblocked only here, after a direction callback, or through
                    // setIsStopScroll.
                    isStopScroll = false;
                }
            }
        });
        switchVideoAnimator.start();
    }


    private void onPointDown(MotionEvent ev) {
        // The finger that just went down becomes the tracked pointer, and the drag restarts from
        // its position.
        final int actionIndex = MotionEventCompat.getActionIndex(ev);
        mScrollPointerId = ev.getPointerId(actionIndex);
        mInitialTouchX = (int) (ev.getX(actionIndex) + 0.5f);
        mInitialTouchY = (int) (ev.getY(actionIndex) + 0.5f);
    }

    private void onPointerUp(MotionEvent ev) {
        final int actionIndex = MotionEventCompat.getActionIndex(ev);
        // This only applies when the tracked finger lifts. The other of the first two pointers
        // takes over, and its position becomes the new start point so the scroll does not jump.
        if (ev.getPointerId(actionIndex) == mScrollPointerId) {
            // Pick a new pointer to pick up the slack.
            final int newIndex = actionIndex == 0 ? 1 : 0;
            mScrollPointerId = ev.getPointerId(newIndex);
            mInitialTouchX = (int) (ev.getX(newIndex) + 0.5f);
            mInitialTouchY = (int) (ev.getY(newIndex) + 0.5f);
        }
    }


    /**
     * Blocks or unblocks all of this view's touch handling from outside, including clearing the
     * block left in place after endScroll.
     */
    public void setIsStopScroll(boolean stopScroll) {
        this.isStopScroll = stopScroll;
    }


    public interface OnScrollListener {
        void rightScroll();

        void leftScroll();

        void endScroll();
    }


    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }
}
