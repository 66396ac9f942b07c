/*
 * getItemOffsets leaves a divider-sized gap right of and below each cell, and onDraw paints the
 * theme's listDivider drawable into those gaps; both spot the last row and last column with the
 * same arithmetic, so gaps and drawing agree. The span count comes from a grid or staggered grid
 * layout manager and is 1 otherwise, which makes every item a last column and leaves only
 * horizontal dividers.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Draws the theme's list divider between grid cells: below every row but the last and right of
 * every column but the last.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        // Without a listDivider in the theme the drawable is null, and both overrides then draw
        // nothing and reserve no space.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int size = dividerSize();
        int spanCount = spanCount(parent);
        int count = state.getItemCount();
        // Start of the last row: 10 items over 3 spans leave 1 over, so the last row starts at
        // position 9; 9 items fill their rows evenly, so it starts at 6.
        int lastRowStart = count - (count % spanCount == 0 ? spanCount : count % spanCount);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Columns are counted from the adapter position, which matches the layout only when
            // every item takes exactly one span.
            boolean lastColumn = (position + 1) % spanCount == 0;
            boolean lastRow = position >= lastRowStart;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!lastRow) {
                int left = child.getLeft() - params.leftMargin;
                // Stretching right by the divider size, except in the last column, fills the
                // corner where this line meets the vertical divider.
                int right = child.getRight() + params.rightMargin + (lastColumn ? 0 : size);
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(left, top, right, top + size);
                divider.draw(c);
            }

            if (!lastColumn) {
                int vTop = child.getTop() - params.topMargin;
                int vBottom = child.getBottom() + params.bottomMargin;
                int vLeft = child.getRight() + params.rightMargin;
                divider.setBounds(vLeft, vTop, vLeft + size, vBottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int size = dividerSize();
        int spanCount = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        boolean lastColumn = (position + 1) % spanCount == 0;
        int lastRowStart = count - (count % spanCount == 0 ? spanCount : count % spanCount);
        boolean lastRow = position >= lastRowStart;
        outRect.set(0, 0, lastColumn ? 0 : size, lastRow ? 0 : size);
    }

    private int dividerSize() {
        // The intrinsic height serves for both directions; a drawable that reports none gets 1 px.
        int size = divider.getIntrinsicHeight();
        return size > 0 ? size : 1;
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }
}
