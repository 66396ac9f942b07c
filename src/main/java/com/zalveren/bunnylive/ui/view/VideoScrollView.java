/*
 * A ScrollView that calls OnScrollToBottomListener once each time scrolling reaches the bottom of
 * its content.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class VideoScrollView extends ScrollView {

    private int _calCount;

    public VideoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        View contentView = getChildAt(0);
        // The view is at the bottom when its visible height plus the scroll offset equals the
        // child's height, as in 800 + 1200 == 2000. This check needs a child at index 0.
        if (getHeight() + getScrollY() == contentView.getHeight()) {
            // The counter lets only the first scroll event at the bottom call the listener. Any
            // scroll away from the bottom resets it, so the next arrival fires again.
            _calCount++;
            if (_calCount == 1) {
                if (onScrollToBottom != null) {
                    onScrollToBottom.onScrollBottomListener();
                }
            }
        } else {
            _calCount = 0;
        }

    }

    private OnScrollToBottomListener onScrollToBottom;

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        onScrollToBottom = listener;
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener();
    }

}
