package com.zalveren.bunnylive.ui.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for CBPageAdapter: while looping it starts in the middle copy of the data, so it can
 * be swiped both ways, and getRealItem gives the data position. Swiping can be switched off.
 */
public class CBLoopViewPager extends ViewPager {

    private boolean canScroll = true;

    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        moveToStart();
    }

    public void setCanLoop(boolean canLoop) {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof CBPageAdapter)) return;
        int real = getRealItem();
        ((CBPageAdapter) adapter).setCanLoop(canLoop);
        adapter.notifyDataSetChanged();
        setCurrentItem(startItem((CBPageAdapter) adapter) + real, false);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public int getRealItem() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof CBPageAdapter) {
            return ((CBPageAdapter) adapter).toRealPosition(getCurrentItem());
        }
        return getCurrentItem();
    }

    private void moveToStart() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof CBPageAdapter) {
            setCurrentItem(startItem((CBPageAdapter) adapter), false);
        }
    }

    /** First position of the middle copy while looping, else 0. */
    private static int startItem(CBPageAdapter adapter) {
        if (!adapter.isLooping()) return 0;
        return adapter.getRealCount() * (CBPageAdapter.LOOP_COPIES / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
