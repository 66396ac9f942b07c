/*
 * A ViewPager that mirrors its page order when the default locale is right-to-left, so the pages
 * run from the right. It swaps the caller's adapter for a ReversingAdapter that serves the pages
 * in reverse. Every position passing between caller and pager goes through convert. That includes
 * the current item and what page listeners hear, which come through ReversingListener wrappers.
 * The caller's adapter is kept apart from the wrapper, and getAdapter returns the caller's one.
 * The locale is read again on each call rather than fixed at setup.
 */
package com.zalveren.bunnylive.ui.view.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * ViewPager that lays its pages out right to left when the locale is right-to-left, so page 0
 * is at the right. Callers keep using page positions of their own adapter: positions given to
 * and reported by the pager (current item, page listeners) are those positions in both
 * directions.
 */
public class RtlViewPager extends ViewPager {

    /**
     * Maps each caller's listener to the wrapper that was really registered, so
     * removeOnPageChangeListener can take off the right object.
     */
    private final Map<OnPageChangeListener, ReversingListener> listeners = new HashMap<>();
    /**
     * The caller's adapter, unwrapped; convert counts its pages, and getAdapter hands it back.
     */
    private PagerAdapter original;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Maps positions both ways, because mirroring is its own inverse. With 5 pages, 0 becomes 4
     * and 4 becomes 0. With 0 pages, or when not RTL, positions pass through unchanged.
     */
    private int convert(int position) {
        if (!isRtl() || original == null) return position;
        int count = original.getCount();
        return count == 0 ? position : count - 1 - position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        original = adapter;
        // The wrapper is used only for a non-null adapter in RTL; otherwise the pager sees the
        // caller's adapter directly.
        super.setAdapter(adapter != null && isRtl() ? new ReversingAdapter(adapter) : adapter);
        if (adapter != null && isRtl()) {
            // Opens on the caller's page 0, which is the last reversed position.
            super.setCurrentItem(convert(0), false);
            // super.getAdapter() is the ReversingAdapter here, since getAdapter is overridden to
            // return the original.
            super.getAdapter().registerDataSetObserver(new DataSetObserver() {
                private int count = adapter.getCount();

                @Override
                public void onChanged() {
                    int newCount = adapter.getCount();
                    // An adapter that starts empty opens on convert(0) = 0, which is wrong once
                    // pages arrive. So the first change from 0 pages to some re-aims at the
                    // caller's page 0. The original == adapter check keeps an observer from an
                    // adapter that was replaced from acting.
                    if (count == 0 && newCount > 0 && original == adapter) {
                        RtlViewPager.super.setCurrentItem(convert(0), false);
                    }
                    count = newCount;
                }
            });
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return original;
    }

    @Override
    public int getCurrentItem() {
        return convert(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(convert(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(convert(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener wrapper = new ReversingListener(listener);
        listeners.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // A listener that was never wrapped is passed on as it is, so ViewPager can still remove
        // it.
        ReversingListener wrapper = listeners.remove(listener);
        super.removeOnPageChangeListener(wrapper != null ? wrapper : listener);
    }

    /** Reports the caller's positions to a page listener. */
    private class ReversingListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        ReversingListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Not mirrored, so positions and offsets are already the caller's.
            if (!isRtl() || original == null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
            }
            // Resting exactly on a page needs only the position converted. Mid-scroll example with
            // 5 pages: reversed position 1 at offset 0.25 is reported as caller page convert(2) =
            // 2 at offset 0.75. The pixel offset is mirrored against the pager width.
            if (positionOffset == 0f) {
                listener.onPageScrolled(convert(position), 0f, 0);
            } else {
                // Between reversed pages p and p + 1 lies the caller's page convert(p + 1), seen from
                // the other side.
                listener.onPageScrolled(convert(position + 1), 1f - positionOffset,
                        getWidth() - positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(convert(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The scroll state carries no position, so it passes straight through.
            listener.onPageScrollStateChanged(state);
        }
    }

    /** Offers the pages of another adapter in the opposite order. */
    private static class ReversingAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        ReversingAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            // Forwards the caller's notifyDataSetChanged to this wrapper, which is what the
            // ViewPager observes.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int reverse(int position) {
            // With 5 pages, reverse(1) = 3.
            return adapter.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return adapter.instantiateItem(container, reverse(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.destroyItem(container, reverse(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.setPrimaryItem(container, reverse(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = adapter.getItemPosition(object);
            // Negative results such as POSITION_UNCHANGED and POSITION_NONE are flags, not
            // positions, so they are not mirrored.
            return position >= 0 ? reverse(position) : position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(reverse(position));
        }
    }
}
