/*
 * Reserves a strip after each list item and paints the theme's listDivider drawable into it.
 * getItemOffsets asks for the space and onDraw fills it, both sized by size(), so the gap and the
 * drawn divider always match. Any orientation other than LinearLayoutManager.VERTICAL is treated
 * as horizontal.
 */
package com.zalveren.album.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider after each item of a vertical or horizontal list.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;

    public RecycleViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Thickness of one divider: the drawable's intrinsic height for vertical lists or width for
     * horizontal ones. A drawable reporting no intrinsic size (0 or -1) still gets 1 px, and with
     * no theme drawable the result is 0, so no space is reserved.
     */
    private int size() {
        if (divider == null) return 0;
        int size = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    /**
     * The extra space goes below each item in a vertical list and to the right in a horizontal
     * one.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts just past the child's bottom margin and spans the parent's
                // width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
