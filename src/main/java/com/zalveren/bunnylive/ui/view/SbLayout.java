/*
 * Spawns streams of small flying images over the view. startSbAnim starts a countdown timer that
 * calls addSb twice on each 50ms tick for 1600ms. Each addSb call adds an ImageView, animates it
 * for 3000ms along a curve toward the lower right, and removes it when the animation ends. Running
 * timers and animators are kept in two lists so cancelAnim can stop both. The size captured in
 * onSizeChanged drives every random position, and items are skipped while the view is detached or
 * has no size.
 */
package com.zalveren.bunnylive.ui.view;

import com.zalveren.bunnylive.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SbLayout extends RelativeLayout {
    private Drawable sb;
    private int mWidth;
    private int mHeight;
    private Random random = new Random();
    private RelativeLayout.LayoutParams params;
    private Interpolator line = new LinearInterpolator();
    private Interpolator acc = new AccelerateInterpolator();
    private Interpolator accDec = new AccelerateDecelerateInterpolator();
    private Interpolator[] interpolators;
    private List<Animator> animatorList;
    private List<CountDownTimer> countDownTimerList;

    public SbLayout(Context context) {
        this(context, null);
    }

    public SbLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SbLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        animatorList = new ArrayList<>();
        countDownTimerList = new ArrayList<>();
        sb = getResources().getDrawable(R.drawable.sb_flying_item);
        // Converts 30dp to pixels with rounding; e.g. density 2.75 gives 82.5 + 0.5 = 83px.
        int sbSize = (int) (getResources().getDisplayMetrics().density * 30 + 0.5f);
        params = new RelativeLayout.LayoutParams(sbSize, sbSize);
        // -1 equals RelativeLayout.TRUE, which pins each image to the left edge before setX moves
        // it.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        // Only slots 0 to 2 are filled, and addSb draws its index with nextInt(3), so the fourth
        // slot is never picked.
        interpolators = new Interpolator[4];
        interpolators[0] = line;
        interpolators[1] = acc;
        interpolators[2] = accDec;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    public void addSb(int y) {
        // Skips items while the view is detached; the attachment check needs API 19, so older
        // devices add the item regardless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow()) {
            return;
        }
        // A zero size would make random.nextInt(mWidth) in getBezierValueAnimator throw, so
        // nothing is added before the first size change.
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }
        ImageView ivHeart = new ImageView(getContext());
        ivHeart.setImageDrawable(sb);
        ivHeart.setLayoutParams(params);
        addView(ivHeart);
        ValueAnimator animator = getBezierValueAnimator(ivHeart, y);
        animator.setInterpolator(interpolators[random.nextInt(3)]);
        // Every end, including one forced by cancel, removes the image and drops the animator from
        // the list that cancelAnim walks.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(ivHeart);
                animatorList.remove(animation);
            }
        });
        animator.start();
        animatorList.add(animator);
    }

    public void startSbAnim(int y) {
        DownTimer downTimer = new DownTimer(y);
        downTimer.start();
        countDownTimerList.add(downTimer);
    }

    /**
     * Each DownTimer.onFinish cancels its timer and removes it from countDownTimerList, so
     * repeatedly taking index 0 empties the list. Likewise animator.cancel fires the end listener
     * set in addSb, which removes that animator, so index 0 moves on with each pass.
     */
    public void cancelAnim() {
        if (countDownTimerList != null && countDownTimerList.size() > 0) {
            int size = countDownTimerList.size();
            for (int i = 0; i < size; i++) {
                // The cast holds because only startSbAnim adds to this list, and it always adds a
                // DownTimer.
                DownTimer downTimer = (DownTimer) countDownTimerList.get(0);
                if (downTimer != null) {
                    downTimer.onFinish();
                }
            }
            for (CountDownTimer countDownTimer : countDownTimerList) {
                if (countDownTimer == null) {
                    continue;
                }
                countDownTimer.cancel();
            }
        }

        if (animatorList != null && animatorList.size() > 0) {
            int size = animatorList.size();
            for (int i = 0; i < size; i++) {
                Animator animator = animatorList.get(0);
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
            }
        }
    }

    private ValueAnimator getBezierValueAnimator(final ImageView target, int y) {
        final PointF startP = new PointF(mWidth * 0.85f, mHeight);
        // The x spans from -0.3 to about 1.0 of the width; e.g. mWidth 1000 gives nextInt 0..999
        // times 1.3 minus 300, so -300 to 998.7. The y is mHeight above the top edge, shifted down
        // by 300px.
        final PointF endP = new PointF(random.nextInt(mWidth) * 1.3f - mWidth * 0.3f, -mHeight + 300);
        final PointF controlP = new PointF(mWidth * 0.1f + random.nextInt(200), y);
        // Runs from controlP, near the left at height y, to startP at 85% of the width on the
        // bottom edge, with endP and startP passed to the evaluator.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(endP, startP), controlP, startP);
        valueAnimator.addUpdateListener(animation -> {
            PointF point = (PointF) animation.getAnimatedValue();
            target.setX(point.x);
            target.setY(point.y);
        });
        valueAnimator.setTarget(target);
        valueAnimator.setDuration(3000);
        return valueAnimator;
    }

    private class DownTimer extends CountDownTimer {
        int y;

        public DownTimer(int y) {
            // Runs 1600ms in total, with a tick every 50ms.
            super(1600, 50);
            this.y = y;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            addSb(y);
            addSb(y);
        }

        /**
         * cancelAnim also calls this directly; it cancels the timer and removes it from the list,
         * so a natural finish leaves the list clean too.
         */
        @Override
        public void onFinish() {
            cancel();
            countDownTimerList.remove(this);
        }
    }
}
