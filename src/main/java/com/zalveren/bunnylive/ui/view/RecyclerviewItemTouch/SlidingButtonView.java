/*
 * Lets a row scroll sideways by the summed width of the children after the first inside its single
 * ViewGroup child. Down and move events are reported through onDownOrMove and then left to the
 * scroll view; up and cancel snap the row fully open, with onMenuIsOpen, or back to 0, and consume
 * the event. open remembers the snapped state, and setCanTouch(false) closes the row and stops
 * both intercepting and handling touches.
 */
package com.zalveren.bunnylive.ui.view.RecyclerviewItemTouch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to uncover the button(s) after its first, screen-wide child. Let go
 * past half the button width and it opens; otherwise it closes again.
 */
public class SlidingButtonView extends HorizontalScrollView {

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IonSlidingButtonListener listener;
    private boolean canTouch = true;
    private boolean open;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
        if (!canTouch) {
            closeMenu();
        }
    }

    public void closeMenu() {
        // Scrolls only when the row is off 0 or marked open, but clears open in every case.
        if (getScrollX() != 0 || open) {
            smoothScrollTo(0, 0);
        }
        open = false;
    }

    /** Width of everything after the first child of the row. */
    private int menuWidth() {
        // No children, or a first child that isn't a ViewGroup, give 0, and a width of 0 never
        // opens.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) return 0;
        ViewGroup row = (ViewGroup) getChildAt(0);
        int width = 0;
        for (int i = 1; i < row.getChildCount(); i++) {
            width += row.getChildAt(i).getWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canTouch && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canTouch) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.onDownOrMove(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int menuWidth = menuWidth();
                // Buttons 80 and 80 px wide give a width of 160 and a threshold of 80: scrollX 80
                // opens to 160, while 79 closes to 0.
                if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
                    smoothScrollTo(menuWidth, 0);
                    open = true;
                    if (listener != null) listener.onMenuIsOpen(this);
                } else {
                    smoothScrollTo(0, 0);
                    open = false;
                }
                // Returning without calling super skips the scroll view's own up handling, so no
                // fling runs after the snap.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
