/*
 * Wraps a CBLoopViewPager and a bottom-centred row of dots in a RelativeLayout. setPages makes a
 * CBPageAdapter from the holder creator and data and passes on the looping flag and click
 * listener; the pager's listener turns adapter positions into data positions before updating the
 * dots and forwarding to any outside page listener. Automatic turning is a self-reposting
 * TurningTask that advances one page per period while turning is true: startTurning and
 * stopTurning set the flags, a press pauses it and lifting the finger restarts it, and detaching
 * and reattaching drop and requeue the pending post.
 */
package com.zalveren.bunnylive.ui.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.third.banner.OnItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages built by a holder creator, with optional looping, automatic turning (paused
 * while touched), a row of indicator dots and item clicks reported by data position.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    private final CBLoopViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();
    /**
     * One task instance is reused, so removeCallbacks can cancel whichever turn is queued.
     */
    private final TurningTask turningTask = new TurningTask(this);

    private CBPageAdapter<T> pageAdapter;
    private List<T> datas;
    private int[] indicatorRes;
    /**
     * Defaults to true, or to the canLoop attribute from the layout.
     */
    private boolean canLoop = true;
    private OnItemClickListener onItemClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    private long autoTurningTime;
    /**
     * turning means a turn is queued and should run; canTurn means turning was started and should
     * resume after a touch, and only stopTurning clears it.
     */
    private boolean turning;
    private boolean canTurn;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The TypedArray is recycled straight after reading, as obtainStyledAttributes
            // requires.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConvenientBanner);
            canLoop = a.getBoolean(R.styleable.ConvenientBanner_canLoop, true);
            a.recycle();
        }
        viewPager = new CBLoopViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicatorLayout, lp);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    // Outside listeners see data positions: with 3 items, adapter page 451 is
                    // reported as 1.
                    onPageChangeListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                updateIndicator(real);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Each call makes a new adapter; setAdapter on the loop pager moves it to the start of the
     * middle copy. Dots are rebuilt only if indicator drawables were given earlier.
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.datas = datas;
        pageAdapter = new CBPageAdapter<>(holderCreator, datas);
        pageAdapter.setCanLoop(canLoop);
        // Passes on a click listener set before the pages existed.
        pageAdapter.setOnItemClickListener(onItemClickListener);
        viewPager.setAdapter(pageAdapter);
        if (indicatorRes != null) {
            setPageIndicator(indicatorRes);
        }
        return this;
    }

    public void notifyDataSetChanged() {
        if (pageAdapter == null) return;
        int current = viewPager.getCurrentItem();
        pageAdapter.notifyDataSetChanged();
        // A shorter list leaves the pager clamped to its last page, and a list that starts looping
        // leaves it on page 0; either way it goes back to the middle copy, so it turns both ways.
        if (viewPager.getCurrentItem() != current || (pageAdapter.isLooping() && current < pageAdapter.getRealCount())) {
            // Setting the same flag again re-centres the pager on the middle copy at the current
            // data position: 3 items at data position 1 land on 3 * 150 + 1 = 451.
            viewPager.setCanLoop(canLoop);
        }
        // The number of items may have changed, so the dots are rebuilt.
        if (indicatorRes != null) {
            setPageIndicator(indicatorRes);
        }
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        // The pager keeps the data position while the adapter's page count changes; a list of one
        // item or none never loops.
        viewPager.setCanLoop(canLoop);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (pageAdapter != null) {
            pageAdapter.setOnItemClickListener(onItemClickListener);
        }
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        // Passing true makes the pager draw pages in reverse order, as ViewPager defines it.
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    /**
     * @param pageIndicator drawable of an unselected dot, then of the selected dot
     */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicator) {
        // Stored so setPages and notifyDataSetChanged can rebuild the dots for new data.
        indicatorRes = pageIndicator;
        indicatorLayout.removeAllViews();
        indicators.clear();
        int count = datas == null ? 0 : datas.size();
        // One page needs no dots.
        if (count <= 1) return this;
        // One dot per data item, with 3 dp padding on either side; their images are set in
        // updateIndicator.
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(3), 0, dp(3), 0);
            indicators.add(dot);
            indicatorLayout.addView(dot);
        }
        // Marks the pager's current data position at once.
        updateIndicator(viewPager.getRealItem());
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        // Dropping the pending turn first keeps two posts from running together and turning twice
        // as fast.
        if (turning) {
            stopTurning();
        }
        canTurn = true;
        turning = true;
        // The first turn comes after one full period, in milliseconds.
        postDelayed(turningTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        canTurn = false;
        turning = false;
        removeCallbacks(turningTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Lifting or cancelling a touch restarts the period only while turning has been started
        // and not stopped.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn) startTurning(autoTurningTime);
        } else if (action == MotionEvent.ACTION_DOWN) {
            // A press drops only the queued turn; canTurn stays true so the release can restart
            // it.
            if (canTurn) {
                turning = false;
                removeCallbacks(turningTask);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The queued turn is removed while detached, but turning is kept so reattaching can
        // requeue it.
        removeCallbacks(turningTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requeues a full period after reattaching if turning was on.
        if (turning) {
            removeCallbacks(turningTask);
            postDelayed(turningTask, autoTurningTime);
        }
    }

    private int realPosition(int position) {
        return pageAdapter == null ? position : pageAdapter.toRealPosition(position);
    }

    private void updateIndicator(int selected) {
        // Needs both drawables: index 0 for unselected dots and index 1 for the selected one.
        if (indicatorRes == null || indicatorRes.length < 2) return;
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == selected ? indicatorRes[1] : indicatorRes[0]);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Weakly held, so a queued turn does not keep a removed banner alive. */
    private static class TurningTask implements Runnable {
        private final WeakReference<ConvenientBanner> reference;

        TurningTask(ConvenientBanner banner) {
            reference = new WeakReference<>(banner);
        }

        @Override
        public void run() {
            ConvenientBanner banner = reference.get();
            // A collected banner or a cleared turning flag ends the chain, since no new post
            // follows.
            if (banner == null || !banner.turning) return;
            // Moves one adapter page on with smooth scrolling; when looping, the many copies give
            // room to keep going.
            banner.viewPager.setCurrentItem(banner.viewPager.getCurrentItem() + 1);
            // Reposts itself, so a turn happens every autoTurningTime milliseconds until stopped.
            banner.postDelayed(this, banner.autoTurningTime);
        }
    }
}
