/*
 * Places children left to right and starts a new row when the next child, margins included, would
 * pass the width inside the padding. onMeasure measures every child and adds the row heights up,
 * and onLayout repeats the same row split from the measured sizes, saves the rows, then places
 * each child. generateLayoutParams gives inflated children MarginLayoutParams, which both passes
 * cast to.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Rows of children and their heights, rebuilt on every onLayout; lineViews is the row being
     * filled.
     */
    private List<ArrayList<View>> mAllViews = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();
    private ArrayList<View> lineViews=new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int MeasureWidth = 0;
        int MeasureHeight = 0;

        int childCount = getChildCount();

        for (int i=0; i<childCount; i++) {
            View childView = getChildAt(i);
            MarginLayoutParams childParams = (MarginLayoutParams) childView.getLayoutParams();
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childWidth = childView.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin;
            int childHeight = childView.getMeasuredHeight() + childParams.topMargin + childParams.bottomMargin;

            // For example, with a 300 px inner width, a row at 250 px and a child 80 px wide, 330
            // > 300, so the widest row is recorded, the row height is added, and the child opens a
            // new row.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                MeasureWidth = Math.max(lineWidth, MeasureWidth);
                lineWidth = childWidth;
                MeasureHeight += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(childHeight, lineHeight);
            }

            // The last child closes the final row. With no children the measured content stays 0,
            // so only padding counts.
            if (i == childCount-1) {
                MeasureWidth = Math.max(lineWidth, MeasureWidth);
                MeasureHeight += lineHeight;
            }

        }


        // An EXACTLY spec keeps the given size, and any other mode uses the content size plus
        // padding.
        width =
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : MeasureWidth + getPaddingLeft() + getPaddingRight();
        height = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : MeasureHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout can run many times, so the rows are rebuilt from empty each time.
        mAllViews.clear();
        lineViews.clear();
        lineHeights.clear();

        int count = getChildCount();

        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        for (int i=0; i<count; i++) {
            View childView = getChildAt(i);
            MarginLayoutParams childParams = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin;
            int childHeight = childView.getMeasuredHeight() + childParams.topMargin + childParams.bottomMargin;

            // This is the same row rule as onMeasure, checked against the actual width. If the
            // first child alone is wider than the inner width, an empty row of height 0 is added
            // before it, which adds no space.
            if (lineWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                mAllViews.add(lineViews);
                lineWidth = 0;
                lineHeights.add(lineHeight);
                lineHeight = childHeight;
                lineViews = new ArrayList<>();
            }

            lineWidth += childWidth;
            lineViews.add(childView);
            lineHeight = Math.max(childHeight, lineHeight);
        }

        // Closes the last row. With no children this is a single empty row of height 0.
        mAllViews.add(lineViews);
        lineHeights.add(lineHeight);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int size = mAllViews.size();

        for (int i=0; i<size; i++) {
            ArrayList<View> viewes = mAllViews.get(i);
            int curLineHeight = lineHeights.get(i);

            for (int j=0; j<viewes.size(); j++) {
                View child = mAllViews.get(i).get(j);
                // GONE children are not placed, but they still count toward the row split above.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits at the row's top plus its own top margin, so children in a row
                // line up at the top.
                int lc = left + params.leftMargin;
                int tc = top + params.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + params.rightMargin;
            }

            // The next row starts at the left padding, one row height lower.
            left = getPaddingLeft();
            top += curLineHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, so the margin casts in onMeasure and
        // onLayout succeed.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
