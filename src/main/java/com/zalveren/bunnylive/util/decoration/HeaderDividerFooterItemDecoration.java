/*
 * RecyclerView decoration that reserves and paints a header band above the first item, a divider
 * below items and a footer band below the last item. getItemOffsets reserves the space, and onDraw
 * fills that same space using the same heights, so both must agree on which position gets which
 * band. Instances come only from the nested Builder, whose setters change the one decoration it
 * holds.
 */
package com.zalveren.bunnylive.util.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderDividerFooterItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * All paints start transparent; only the divider color can be changed, so header and footer
     * bands paint nothing visible.
     */
    private Paint mHeaderPaint;
    private Paint mDividerPaint;
    private Paint mFooterPaint;
    private int mHeaderHeight;
    private int mDividerHeight;
    private int mFooterHeight;
    /**
     * Horizontal insets applied to divider rectangles only, not to header or footer bands.
     */
    private int maginLeft, maginRight;

    private HeaderDividerFooterItemDecoration() {
        initPaint();
    }

    private void initPaint() {
        mHeaderPaint = new Paint();
        mHeaderPaint.setAntiAlias(true);  //抗锯齿
        mHeaderPaint.setColor(Color.TRANSPARENT);  //设置画笔颜色
        mHeaderPaint.setStyle(Paint.Style.FILL);  //设置填充风格

        mDividerPaint = new Paint();
        mDividerPaint.setAntiAlias(true);  //抗锯齿
        mDividerPaint.setColor(Color.TRANSPARENT);  //设置画笔颜色
        mDividerPaint.setStyle(Paint.Style.FILL);  //设置填充风格

        mFooterPaint = new Paint();
        mFooterPaint.setAntiAlias(true);  //抗锯齿
        mFooterPaint.setColor(Color.TRANSPARENT);  //设置画笔颜色
        mFooterPaint.setStyle(Paint.Style.FILL);  //设置填充风格
    }

    private void setDividerHeight(int height) {
        this.mDividerHeight = height;
    }

    private void setDividerColor(int color) {
        mDividerPaint.setColor(color);
    }

    private void setFooterHeight(int footHeight) {
        this.mFooterHeight = footHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view without an adapter position yields -1, which matches neither 0 nor the last
        // index, so it gets a divider offset.
        int itemPosition = parent.getChildAdapterPosition(view);
        // A lone item gets header above and footer below, with no divider.
        if (parent.getAdapter().getItemCount() == 1) {
            outRect.top = mHeaderHeight;
            outRect.bottom = mFooterHeight;
        } else {
            if (itemPosition == 0) //如果是第一个View，上边距应该是头部的高度
                outRect.top = mHeaderHeight;
            // Example with 4 items: position 0 gets the header on top and a divider below, 1 and 2
            // get dividers, and 3 gets the footer below.
            if (itemPosition == 0)
                outRect.bottom = mDividerHeight;
            else if (itemPosition == parent.getAdapter().getItemCount() - 1)
                outRect.bottom = mFooterHeight;
            else
                outRect.bottom = mDividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = 0;
        int right = parent.getWidth();
        if (parent.getAdapter() == null) return;
        // The header rect grows upward from the first view. With its top at 100 and a header
        // height of 20, the call passes 80 as top and 100 as bottom, filling y 80 to 100.
        if (parent.getAdapter().getItemCount() == 1) {
            //画一个分类的header
            View view = parent.getChildAt(0);
            if (view == null) return;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int top = view.getTop() - params.topMargin;
            int bottom = top - mHeaderHeight;
            c.drawRect(left, bottom, right, top, mHeaderPaint);

            // The footer starts at the view's bottom edge plus its margin and extends
            // mFooterHeight downward.
            bottom = view.getBottom() + params.bottomMargin;
            top = bottom + mFooterHeight;
            c.drawRect(left, bottom, right, top, mFooterPaint);
        } else {
            //画正常的divider
            //只画可见区域的divider
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                // Only attached children are visited, so the bands are painted by adapter position
                // for visible rows only.
                int index = parent.getChildAdapterPosition(view);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (index == 0) {
                    int top = view.getTop() - params.topMargin;
                    int bottom = top - mHeaderHeight;
                    c.drawRect(left, bottom, right, top, mHeaderPaint);

                    bottom = view.getBottom() + params.bottomMargin;
                    top = bottom + mDividerHeight;
                    // The divider sits inside the margins; a new Rect is allocated per draw.
                    Rect mBounds = new Rect(left + maginLeft, bottom, right - maginRight, top);
                    c.drawRect(mBounds, mDividerPaint);
                } else if (index == parent.getAdapter().getItemCount() - 1) {
                    int bottom = view.getBottom() + params.bottomMargin;
                    int top = bottom + mFooterHeight;
                    c.drawRect(left, bottom, right, top, mFooterPaint);
                } else {
                    // Unlike the header branch, top and bottom here are in natural order: the band
                    // starts below the view and extends mDividerHeight down.
                    int top = view.getBottom() + params.bottomMargin;
                    int bottom = top + mDividerHeight;
                    Rect mBounds = new Rect(left + maginLeft, top, right - maginRight, bottom);
                    c.drawRect(mBounds, mDividerPaint);
                }
            }
        }
    }

    /**
     * Setters change the single decoration created in the constructor, and build returns that same
     * instance. Later setter calls therefore also change a decoration already built.
     */
    public static class Builder {
        private HeaderDividerFooterItemDecoration decoration;

        public Builder() {
            decoration = new HeaderDividerFooterItemDecoration();
        }


        public Builder setDividerHeight(int divider) {
            decoration.setDividerHeight(divider);
            return this;
        }

        public Builder setDividerColor(int color) {
            decoration.setDividerColor(color);
            return this;
        }

        public Builder setFooterHeight(int footer) {
            decoration.setFooterHeight(footer);
            return this;
        }

        public Builder setMagin(int maginLeft, int maginRight) {
            decoration.maginLeft = maginLeft;
            decoration.maginRight = maginRight;
            return this;
        }

        public HeaderDividerFooterItemDecoration build() {
            return decoration;
        }
    }

}
