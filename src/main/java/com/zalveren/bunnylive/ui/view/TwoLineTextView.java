/*
 * Keeps the text the layout gave when constructed as a fixed label; setTextNum then replaces the
 * whole text with the number, bold and 1.3 times larger, followed by a line break and that label.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Centred TextView that shows a number in bold on the first line and, under it, the label the
 * layout gave as its text.
 */
public class TwoLineTextView extends AppCompatTextView {

    private final CharSequence label;

    public TwoLineTextView(Context context) {
        this(context, null);
    }

    public TwoLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TwoLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read once here, so later setText calls, including the one in setTextNum, never change
        // the label.
        label = getText() == null ? "" : getText().toString();
        setGravity(Gravity.CENTER);
    }

    public void setTextNum(String num) {
        String number = num == null ? "" : num;
        SpannableStringBuilder builder = new SpannableStringBuilder(number);
        // Both spans cover only the number, so the appended label keeps the normal style; an empty
        // or null number gives spans that cover nothing.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.3f), 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // An empty label leaves only the number, with no trailing line break.
        if (label.length() > 0) {
            builder.append('\n').append(label);
        }
        setText(builder);
    }
}
