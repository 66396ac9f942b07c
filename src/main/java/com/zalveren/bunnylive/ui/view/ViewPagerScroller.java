/*
 * A Scroller that ignores the duration passed to startScroll. It runs each scroll in
 * mScrollDuration milliseconds, 800 by default, or instantly when isSocketTime is true.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.widget.Scroller;

public class ViewPagerScroller extends Scroller {

    /**
     * 是否将页面切换动画时间设置为0
     */
    private boolean isSocketTime;
    /**
     * 设置页面切换动画时间
     */
    private int mScrollDuration = 800;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // 如果 isSocketTime 为true, 设置页面切换动画时间为0
        super.startScroll(startX, startY, dx, dy, isSocketTime ? 0 : mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument overload is forced as well, so neither startScroll path uses the
        // Scroller's default duration.
        super.startScroll(startX, startY, dx, dy, isSocketTime ? 0 : mScrollDuration);
    }

    /**
     * 获取页面切换动画时间
     */
    public int getScrollDuration() {
        return mScrollDuration;
    }

    /**
     * 设置页面切换动画时间
     */
    public void setScrollDuration(int mScrollDuration) {
         // Takes effect on the next startScroll call; a scroll that is already running keeps its
         // duration.
         this.mScrollDuration = mScrollDuration;
    }
}
