package com.zalveren.bunnylive.util;

import android.content.Context;
import android.util.AttributeSet;

import com.zalveren.bunnylive.ui.view.MarqueeTextView;

/**
 * The name some layouts use for MarqueeTextView; it behaves the same.
 */
public class MarqueeText extends MarqueeTextView {

    public MarqueeText(Context context) {
        super(context);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
