/*
 * Builds a SpannableString whose start..end range gets an absolute text size and a color parsed
 * from a string.
 */
package com.zalveren.bunnylive.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class TextViewUtil {

    public static SpannableString setForegroundColorSpanAndSize(String text, int start, int end,
                                                                String foreColor, int size) {

        SpannableString spannableString = new SpannableString(text);
        // No dip flag is passed, so size is in pixels, unlike StringUtil.style, which uses dp.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size);
        spannableString.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Color.parseColor throws IllegalArgumentException on an unknown color string; "#RRGGBB"
        // works.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(foreColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
