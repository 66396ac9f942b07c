/*
 * Makes a ListView that, on each touch-down, asks its parent not to intercept, so an enclosing
 * scrollable container leaves the rest of the gesture to the list.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class AnchorListView extends ListView {

    public AnchorListView(Context context) {
        super(context);
    }

    public AnchorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 请求父布局不拦截ListView的事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {    //判断按下手指的动作
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Whether the list itself intercepts is still decided by ListView.
        return super.onInterceptTouchEvent(ev);
    }

}
