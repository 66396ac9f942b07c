/*
 * Shows a looping ViewPager and a page-indicator container from an inflated layout, and turns
 * pages automatically on a timer. At construction it swaps the pager's private scroller through
 * reflection, so the scroll duration can later be read and set through the scroller wrapper.
 * startTurning posts AdSwitchTask on the view's message queue; each run advances one page and
 * posts itself again while turning stays true. Touch handling pauses the task on finger down and
 * restarts it on release, but only after startTurning has set canTurn. The fields autoTurningTime,
 * turning and canTurn are shared by the public methods, the touch handler and the task.
 */
package com.zalveren.bunnylive.ui.view.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.HolderViewDestoryListener;
import com.zalveren.bunnylive.ui.view.ViewPagerScroller;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class MountsBanner<T> extends LinearLayout {
    private ViewGroup loPageTurningPoint;
    private CBPageAdapter pageAdapter;

    private ViewPagerScroller scroller;
    private AdSwitchTask adSwitchTask;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private CBLoopViewPager viewPager;
    /**
     * Delay in milliseconds between automatic page changes; the touch handler also reuses it when
     * it resumes turning.
     */
    private volatile long autoTurningTime;
    /**
     * turning is true while a task is queued, and canTurn remembers that auto-turning was
     * requested; stopTurning clears both, so a later touch release will not resume.
     */
    private boolean turning;
    private boolean canTurn = false;

    public MountsBanner(Context context) {
        super(context);
        init(context);
    }

    public MountsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConvenientBanner);
        a.getBoolean(0, true);
        a.recycle();
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MountsBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConvenientBanner);
        a.getBoolean(0, true);
        a.recycle();
        init(context);
    }

    private void init(Context context) {
        View hView = LayoutInflater.from(context).inflate(R.layout.view_mounts_banner, this, true);
        viewPager = (CBLoopViewPager) hView.findViewById(R.id.cbLoopViewPager);
        // Keeps up to three pages on each side of the current page alive.
        viewPager.setOffscreenPageLimit(3);

        loPageTurningPoint = (ViewGroup) hView.findViewById(R.id.loPageTurningPoint);

        initViewPagerScroll();

        // One Runnable instance is kept so that removeCallbacks can cancel exactly the task that
        // postDelayed queued.
        adSwitchTask = new AdSwitchTask(this);
    }

    /**
     * 开始自动翻页
     */
    public MountsBanner startTurning(long delay) {
        // The delay is stored even when already turning, so the task's next repost picks up the
        // new value.
        this.autoTurningTime = delay;

        //防止重复 Task
        if (turning) {
            return this;
        }

        canTurn = true;
        turning = true;
        postDelayed(adSwitchTask, delay);

        return this;
    }

    /**
     * 停止自动翻页
     */
    public void stopTurning() {
        canTurn = false;
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    /**
     * Holds the banner only weakly, so a task still waiting in the queue does not keep the banner
     * reachable.
     */
    private static class AdSwitchTask implements Runnable {
        private final WeakReference<MountsBanner> reference;

        AdSwitchTask(MountsBanner banner) {
            this.reference = new WeakReference<>(banner);
        }

        @Override
        public void run() {
            MountsBanner banner = reference.get();
            if (banner != null) {
                //开始滑动新的位置
                if (banner.viewPager != null && banner.turning) {
                    // Advances the raw pager position, not the real item, by one; for example,
                    // position 4 becomes 5.
                    int page = banner.viewPager.getCurrentItem() + 1;
                    banner.viewPager.setCurrentItem(page);
                    banner.postDelayed(banner.adSwitchTask, banner.autoTurningTime);
                }
            }
        }
    }

    /**
     * 初始化Viewpager的滑动速度
     */
    private void initViewPagerScroll() {
        try {
            // If the field lookup or assignment fails, the exception is only printed and the pager
            // keeps its default scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new ViewPagerScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否手动滑动
     */
    public void setManualPageable(boolean manualPageable) {
        viewPager.setCanScroll(manualPageable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Releasing or cancelling a touch resumes turning with the stored delay, but only if
        // turning was requested before.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn) {
                startTurning(autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            // Pauses without clearing canTurn, so the matching release can restart the timer.
            if (canTurn) {
                turning = false;
                removeCallbacks(adSwitchTask);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setViewDestory(HolderViewDestoryListener listener) {

    }

    /**
     * 获取真实的Item位置
     */
    public int getCurrentItem() {
        if (viewPager != null) {
            // Returns the real item index from the looping pager, or -1 when there is no pager.
            return viewPager.getRealItem();
        }
        return -1;
    }

    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return onPageChangeListener;
    }

    public void setCanLoop(boolean canLoop) {
        viewPager.setCanLoop(canLoop);
    }

    public int getScrollDuration() {
        return scroller.getScrollDuration();
    }

    public void setScrollDuration(int scrollDuration) {
        scroller.setScrollDuration(scrollDuration);
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    public CBPageAdapter getPageAdapter() {
        return pageAdapter;
    }

}
