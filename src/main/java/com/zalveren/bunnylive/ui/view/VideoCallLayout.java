/*
 * Shows overlay content when a touch starts and hides it 3 seconds after the last touch-down,
 * through a ShowListener that receives View.VISIBLE or View.INVISIBLE. Touches are only watched in
 * onInterceptTouchEvent, which returns the superclass result, so children still receive them.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class VideoCallLayout extends ConstraintLayout {


    public VideoCallLayout(Context context) {
        super(context);
    }

    public VideoCallLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCallLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Restarts the 3 s countdown, so repeated taps keep the overlay shown.
            postDelayed();
            if (mShowListener != null) {
                mShowListener.show(View.VISIBLE);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mShowListener != null) {
                mShowListener.show(View.INVISIBLE);
            }
        }
    };

    public void postDelayed() {

        // Removing the callback first keeps only one hide pending; otherwise an earlier post could
        // hide the overlay too soon.
        removeCallbacks(mRunnable);
        postDelayed(mRunnable, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending hide so the listener is not called after the view leaves the window.
        removeCallbacks(mRunnable);
        super.onDetachedFromWindow();
    }

    private ShowListener mShowListener;

    public void setShowListener(ShowListener showListener) {
        mShowListener = showListener;
        // Schedules a hide 3 s after the listener is set, even before any touch.
        postDelayed(mRunnable, 3000);
    }


    public interface ShowListener {

        void show(int visibility);

    }
}
