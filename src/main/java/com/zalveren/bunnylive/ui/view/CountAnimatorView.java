/*
 * Big white countdown text: doAnimator shows 3 and posts the tick runnable every second, each tick
 * lowers current and shows it, and once current reaches 0 finish clears the text and calls
 * animatorEnd, about three seconds after the start (3 at 0 s, 2 at 1 s, 1 at 2 s, end at 3 s).
 * running is true only between doAnimator and finish, which lets setStop end only a live count.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalveren.bunnylive.listener.CountAnimatorListener;

/**
 * Counts 3, 2, 1 with a shrinking number each second, then tells its listener the count is over.
 * setStop(true) ends the count at once and tells the listener too.
 */
public class CountAnimatorView extends AppCompatTextView {

    private static final int START = 3;
    private static final long STEP_MS = 1000;

    private CountAnimatorListener listener;
    private int current;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            current--;
            if (current <= 0) {
                finish();
                return;
            }
            showNumber();
            postDelayed(this, STEP_MS);
        }
    };

    public CountAnimatorView(Context context) {
        this(context, null);
    }

    public CountAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 72);
    }

    public void setListener(CountAnimatorListener listener) {
        this.listener = listener;
    }

    public void doAnimator() {
        // Dropping any pending tick first keeps a restart to one chain; two chains would each
        // decrement and count down twice as fast.
        removeCallbacks(tick);
        running = true;
        current = START;
        showNumber();
        postDelayed(tick, STEP_MS);
    }

    public void setStop(boolean stop) {
        if (stop && running) {
            removeCallbacks(tick);
            finish();
        }
    }

    private void showNumber() {
        setText(String.valueOf(current));
        setScaleX(1.5f);
        setScaleY(1.5f);
        setAlpha(1f);
        // The shrink and fade last 900 ms, ending just before the next tick resets scale and alpha
        // for the new number.
        animate().scaleX(1f).scaleY(1f).alpha(0.3f).setDuration(STEP_MS - 100).start();
    }

    private void finish() {
        running = false;
        animate().cancel();
        setText("");
        if (listener != null) {
            listener.animatorEnd();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
