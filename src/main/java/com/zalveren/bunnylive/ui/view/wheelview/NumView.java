/*
 * A gold, bold italic text view that shows a gift combo count as "x N". setNum puts up the text at
 * once. With animation, the number scales from 1.8x down to normal size over 300 ms with an
 * overshoot. The listener is called once the number has settled, or right away when there is no
 * animation.
 */
package com.zalveren.bunnylive.ui.view.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Combo count of a gift channel, shown as "x N". With animation the number pops in large and
 * settles; the listener hears when it has settled (at once without animation).
 */
public class NumView extends AppCompatTextView {

    public interface OnAnimatorListener {
        void onAnimatorEnd();
    }

    private OnAnimatorListener onAnimatorListener;
    /**
     * The running pop, kept so the next setNum can stop it.
     */
    private AnimatorSet animatorSet;

    public NumView(Context context) {
        this(context, null);
    }

    public NumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.parseColor("#FFD700"));
        setTypeface(Typeface.DEFAULT_BOLD, Typeface.ITALIC);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
    }

    public void setOnAnimatorListener(OnAnimatorListener listener) {
        onAnimatorListener = listener;
    }

    public void setNum(int num, boolean anim) {
        setVisibility(VISIBLE);
        setText("x " + num);
        if (animatorSet != null) {
            // Listeners are removed before cancel because cancel fires onAnimationEnd. Otherwise a
            // replaced pop would report an end for the number that replaced it.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        if (!anim) {
            // Resets scale, since a cancelled pop may have left the view enlarged.
            setScaleX(1f);
            setScaleY(1f);
            notifyEnd();
            return;
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1.8f, 1f),
                ObjectAnimator.ofFloat(this, "scaleY", 1.8f, 1f));
        animatorSet.setDuration(300);
        // The overshoot dips below normal size before settling at 1.
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notifyEnd();
            }
        });
        animatorSet.start();
    }

    private void notifyEnd() {
        if (onAnimatorListener != null) {
            onAnimatorListener.onAnimatorEnd();
        }
    }
}
