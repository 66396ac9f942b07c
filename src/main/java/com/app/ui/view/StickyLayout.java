package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout whose last child (the list, with whatever sticks above it) is as tall as the
 * layout itself, and whose other children form a header. Scrolling the list up first scrolls the
 * header away; scrolling down brings it back only once the list is at its top.
 */
public class StickyLayout extends LinearLayout {

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() < 2) {
            return;
        }
        View content = getChildAt(getChildCount() - 1);
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        content.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                content.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Height of every child above the last one.
     */
    private int getHeaderHeight() {
        int height = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                height += child.getHeight();
            }
        }
        return height;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int scrollY = getScrollY();
        boolean hideHeader = dy > 0 && scrollY < getHeaderHeight();
        boolean showHeader = dy < 0 && scrollY > 0 && !target.canScrollVertically(-1);
        if (hideHeader || showHeader) {
            int newScrollY = Math.max(0, Math.min(getHeaderHeight(), scrollY + dy));
            consumed[1] = newScrollY - scrollY;
            scrollTo(0, newScrollY);
        }
    }

    /**
     * A pull-to-refresh parent asks this before it takes a downward drag: it may only while the
     * header is fully shown, which is only once the list is at its top.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < getHeaderHeight();
    }
}
