/*
 * Builds a row of a small A, a SeekBar and a large A, where the bar's progress is an index into
 * SIZES, so positions 0 to 4 stand for 13 to 21 sp. Only drags by the user reach
 * OnFontChangeListener; progress set from code, as setFontSize does, is filtered out by the
 * fromUser check.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Slider between a small and a large "A" that picks one of a few chat text sizes (in sp) and
 * reports each new choice.
 */
public class FontAdjustView extends LinearLayout {

    public interface OnFontChangeListener {
        void onFontChange(float curTextSize);
    }

    private static final int[] SIZES = {13, 15, 17, 19, 21};

    private final android.widget.SeekBar seekBar;
    private OnFontChangeListener onFontChangeListener;

    public FontAdjustView(Context context) {
        this(context, null);
    }

    public FontAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp converted to pixels for the screen density.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        // The end letters are drawn at the smallest and largest sizes, previewing both ends of the
        // scale.
        addView(letter(SIZES[0]));
        seekBar = new android.widget.SeekBar(context);
        // A max of SIZES.length - 1 lets progress index SIZES directly.
        seekBar.setMax(SIZES.length - 1);
        // Starts on 15 sp until setFontSize is called.
        seekBar.setProgress(1);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(letter(SIZES[SIZES.length - 1]));

        seekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && onFontChangeListener != null) {
                    onFontChangeListener.onFontChange(SIZES[progress]);
                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar bar) {
            }
        });
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        onFontChangeListener = listener;
    }

    /**
     * Moves the slider to the step nearest the given size, without reporting it.
     */
    public void setFontSize(int textSize) {
        // The closest step wins and ties keep the lower step because the test is strict: 16 stays
        // at 15 rather than 17, and 30 lands on 21.
        int nearest = 0;
        for (int i = 1; i < SIZES.length; i++) {
            if (Math.abs(SIZES[i] - textSize) < Math.abs(SIZES[nearest] - textSize)) {
                nearest = i;
            }
        }
        seekBar.setProgress(nearest);
    }

    private TextView letter(int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText("A");
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }
}
