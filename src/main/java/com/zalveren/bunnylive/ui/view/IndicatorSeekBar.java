// The labelled seek bar that BeautyFilterSettingView uses (missing from the first commit): a SeekBar with a text showing its value.
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A row holding a SeekBar that takes all spare width and a value text on its right; the two are
 * not linked, so callers listen through setOnSeekBarChangeListener and push the value with
 * updateTextview.
 */
public class IndicatorSeekBar extends LinearLayout {

    private final TextView mTextView;
    private final SeekBar mSeekBar;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mSeekBar = new SeekBar(context);
        // Progress runs from 0 to 100.
        mSeekBar.setMax(100);
        addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTextView = new TextView(context);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        mSeekBar.setOnSeekBarChangeListener(listener);
    }

    public void updateTextview(int value) {
        mTextView.setText(String.valueOf(value));
    }

    /**
     * Gives callers the bar itself, e.g. to set or read its progress.
     */
    public SeekBar getSeekBar() {
        return mSeekBar;
    }
}
