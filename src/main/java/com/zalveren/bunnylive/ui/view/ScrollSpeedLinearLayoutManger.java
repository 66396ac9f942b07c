/*
 * LinearLayoutManager whose smooth scrolls use a LinearSmoothScroller with an adjustable per-pixel
 * speed. It falls back to the scroller's default speed when no speed is set.
 */
package com.zalveren.bunnylive.ui.view;

import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可控制平滑滚动速度的 LinearLayoutManager
 */

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                if (MILLISECONDS_PER_INCH <= 0) {
                    return super.calculateSpeedPerPixel(displayMetrics);
                }
                // Gives milliseconds per pixel; e.g. 50ms per inch at density 2.0 gives 25.
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    //控制速度
    private float MILLISECONDS_PER_INCH;

    protected ScrollSpeedLinearLayoutManger() {
        super(null);
    }


}
