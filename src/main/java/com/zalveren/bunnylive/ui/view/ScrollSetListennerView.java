/*
 * ScrollView that reports its vertical scroll offset to one optional listener each time the scroll
 * position changes.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollSetListennerView extends ScrollView {
    private OnScrollListener listener;

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public ScrollSetListennerView(Context context) {
        this(context, null);
    }

    public ScrollSetListennerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollSetListennerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the new vertical offset t is passed on; horizontal and previous offsets are dropped,
     * and nothing happens while no listener is set.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener != null){
            listener.onScroll(t);
        }
    }

    public interface OnScrollListener{
        void onScroll(int scrollY);
    }
}
