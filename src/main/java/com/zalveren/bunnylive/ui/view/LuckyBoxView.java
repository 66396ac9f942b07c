/*
 * Displays lucky box progress, key count and cash pool from a LuckyBox held in a static field
 * shared by every instance, and shakes the box icon when data arrives and every five seconds
 * after. initData must run first: it sets the progress maximum, creates the shake animation and
 * starts the repeating timer. The refresh methods then update values and text. Detaching or reset
 * stops the timer and animation, and reset also clears the shared box.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.LuckyBox;

public class LuckyBoxView extends LinearLayout {

    private ImageView ivLuckyBox;
    private ProgressBar progressBar;
    private TextView tvKeyCount;
    private TextView tvCashPoolCount;
    private Animator boxRotateAnim;
    private boolean isInit;
    /**
     * Static, so all LuckyBoxView instances and reset() calls share and clear the same object.
     */
    public static LuckyBox luckyBox;

    public LuckyBoxView(Context context) {
        super(context);
    }

    public LuckyBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LuckyBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children are bound after inflation, so this view works only when inflated from XML that
        // contains these ids.
        ivLuckyBox = findViewById(R.id.iv_lucky_box);
        progressBar = findViewById(R.id.mLuckyBoxProgressBar);
        tvKeyCount = findViewById(R.id.tv_key_count);
        tvCashPoolCount = findViewById(R.id.tv_cash_pool_count);
    }

    public void initData(LuckyBox bean) {
        if (bean == null) return;

        isInit = true;
        luckyBox = bean;
        progressBar.setMax(bean.getTotalExp());
        progressBar.setProgress(bean.getCurExp());
        tvKeyCount.setText("X" + bean.getKeyCount());
        tvCashPoolCount.setText(String.valueOf(bean.getCashPoolCount()));

        if (boxRotateAnim == null) {
            // One shake swings rotation between -5 and 5 degrees for 100 ms, then reverses 10 more
            // times, about 1.1 seconds in total.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivLuckyBox, "rotation", -5, 5);
            objectAnimator.setDuration(100);
            objectAnimator.setRepeatCount(10);
            objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            boxRotateAnim = objectAnimator;
        }

        // Cancelling first makes the shake restart from the beginning when data arrives
        // mid-animation.
        if (boxRotateAnim.isRunning()) {
            boxRotateAnim.cancel();
        }
        boxRotateAnim.start();

        // Removing any pending runnable before posting keeps a single five-second loop, however
        // often initData is called.
        removeCallbacks(animRunnable);
        postDelayed(animRunnable, 5 * 1000);
    }

    Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            Animator rotateAnim = boxRotateAnim;
            cancelAnim(rotateAnim);
            if (rotateAnim != null) {
                rotateAnim.start();
            }

            // Reposts itself, so the shake repeats every five seconds until onDetachedFromWindow
            // or reset removes it.
            postDelayed(this, 5 * 1000);
        }
    };

    public void refreshData(LuckyBox bean) {
        if (bean == null) return;
        // Copies into the shared box; the progress maximum is not changed here.
        luckyBox.set(bean);
        progressBar.setProgress(bean.getCurExp());
        tvKeyCount.setText("X" + bean.getKeyCount());
        tvCashPoolCount.setText(String.valueOf(bean.getCashPoolCount()));
    }

    public void refreshCashPool(long cashPoolCount) {
        if (luckyBox == null) return;
        luckyBox.setCashPoolCount(cashPoolCount);
        tvCashPoolCount.setText(String.valueOf(cashPoolCount));
    }

    public void refreshKeyCount(int keyCount) {
        luckyBox.setKeyCount(keyCount);
        tvKeyCount.setText("X" + luckyBox.getKeyCount());
    }

    public LuckyBox getLuckyBox() {
        if (luckyBox != null) {
            // Writes the bar's maximum back into totalExp, so the returned box carries the value
            // set by initData.
            luckyBox.setTotalExp(progressBar.getMax());
        }
        return luckyBox;
    }

    public boolean isInit() {
        return isInit;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop before detaching so the runnable does not keep reposting on a view that
        // is no longer shown.
        removeCallbacks(animRunnable);
        cancelAnim(boxRotateAnim);
        super.onDetachedFromWindow();
    }

    private void cancelAnim(Animator animator) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public void reset() {
        removeCallbacks(animRunnable);
        cancelAnim(boxRotateAnim);
        luckyBox = null;
    }
}
