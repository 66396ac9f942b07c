/*
 * Builds one TextView per page title inside a horizontal LinearLayout that scrolls, and keeps
 * currentTab in step with the ViewPager in both directions: a tap calls setCurrentTab, which moves
 * the pager, and the pager's listener sets currentTab whenever the selected page changes. Each
 * change goes through updateTabStyles, which restyles every tab, scrolls the selected one toward
 * the centre and invalidates so onDraw places the short indicator line under it. Tabs exist only
 * after setViewPager; calling it again moves the listener to the new pager and rebuilds the tabs.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tab titles taken from a ViewPager's adapter. The current tab is bold with a line under
 * it; tapping a tab shows its page, and swiping the pager moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;

    /**
     * setCurrentItem fires onPageSelected when the page changes, so a tap restyles twice, once
     * here and once in setCurrentTab.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            updateTabStyles();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With few tabs the container is stretched to the full width of the scroll view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs, because the indicator is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#FF4F7F"));
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the old pager first keeps it from driving this layout after a switch.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        // Starts from the pager's current page so the first styling matches it.
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabStyles();
    }

    private void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch; a null adapter gives no tabs, and a null title shows as
        // empty text.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = dp(12);
        for (int i = 0; i < count; i++) {
            // A final copy of i for the click lambda, so each tab selects its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> setCurrentTab(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(selected ? Color.BLACK : 0xFF666666);   // the unselected grey reads on white (5.7)
        }
        View current = tabsContainer.getChildAt(currentTab);
        // getChildAt gives null for an index with no tab, such as when there are no tabs, and then
        // no scroll is done. The scroll is posted so it uses positions after layout; the target is
        // the tab's left minus half the free width, so a 100 px tab at left 400 in a 300 px view
        // scrolls to 400 - 100 = 300, which centres it.
        if (current != null) {
            // Keeps the selected tab in view.
            post(() -> smoothScrollTo(Math.max(0, current.getLeft() - (getWidth() - current.getWidth()) / 2), 0));
        }
        // Redraws so onDraw moves the indicator to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = tabsContainer.getChildAt(currentTab);
        if (current == null) return;
        // The indicator is 16 dp wide and 3 dp high, centred under the tab, with its bottom 4 dp
        // above this view's bottom and its ends rounded by half its height.
        int lineWidth = dp(16);
        int lineHeight = dp(3);
        float center = current.getLeft() + current.getWidth() / 2f;
        float bottom = getHeight() - dp(4);
        canvas.drawRoundRect(center - lineWidth / 2f, bottom - lineHeight, center + lineWidth / 2f, bottom,
                lineHeight / 2f, lineHeight / 2f, indicatorPaint);
    }

    private int dp(int value) {
        // Rounds dp to pixels; at density 2.0, dp(12) is 24.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
