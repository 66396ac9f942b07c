/*
 * A LinearLayout subclass holding an empty TextView list and an 8dp text padding; it overrides no
 * layout or drawing.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 印象控件
 */
public class ImpressionLayout extends LinearLayout {

    private List<TextView> textViewList = new ArrayList<>();
    private int textPadding;

    public ImpressionLayout(Context context) {
        // Only the attribute constructor computes textPadding; this one leaves it 0.
        super(context, null);
    }

    public ImpressionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPadding = DeviceUtil.dp2px(8.0F);
    }

}
