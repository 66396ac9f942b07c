/*
 * Builds a FrameLayout holding a RoundProgressBar ring and, in the same 56 dp square, a gift icon
 * above the coin text, with a label placed just under the square. A tap plays a short press
 * animation and hands the stored gift to OnGiftActionListener.sendGift. startCountDownTimer fills
 * the ring and the tick runnable lowers it one step at a time until it is empty, then hides the
 * view and calls countDownFinish; reset and detaching stop the tick without doing either.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.OnGiftActionListener;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.util.GlideImageLoader;

/**
 * Round button that sends the last gift again with one tap. A ring around it runs down for five
 * seconds after each send; when it is empty the button hides and the listener hears of it. The
 * user's coins show under the gift.
 */
public class QuickSendGift extends FrameLayout {

    public interface CountDownListener {
        void countDownFinish();
    }

    /**
     * The ring holds 100 steps and one is taken every 50 ms, so a full ring empties in 100 × 50 ms
     * = 5 s.
     */
    private static final int MAX = 100;
    private static final long TICK_MS = 50;

    private final RoundProgressBar progressBar;
    private final ImageView ivGift;
    private final TextView tvCoin;

    private OnGiftActionListener giftListener;
    private CountDownListener countDownListener;
    private Gift gift;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progressBar.setProgress(progressBar.getProgress() - 1);
            // At 0 or below the chain ends here by not posting again.
            if (progressBar.getProgress() <= 0) {
                setVisibility(GONE);
                if (countDownListener != null) {
                    countDownListener.countDownFinish();
                }
            } else {
                postDelayed(this, TICK_MS);
            }
        }
    };

    public QuickSendGift(Context context) {
        this(context, null);
    }

    public QuickSendGift(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = dp(56);
        progressBar = new RoundProgressBar(context);
        progressBar.setMax(MAX);
        progressBar.setProgress(0);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        ivGift = new ImageView(context);
        ivGift.setScaleType(ImageView.ScaleType.FIT_CENTER);
        column.addView(ivGift, new LinearLayout.LayoutParams(dp(30), dp(30)));
        tvCoin = new TextView(context);
        tvCoin.setTextColor(Color.WHITE);
        tvCoin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvCoin.setGravity(Gravity.CENTER);
        column.addView(tvCoin);
        addView(column, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL));
        // the button's word, under its ring
        TextView word = new TextView(context);
        word.setText(R.string.send_again);
        word.setTextColor(Color.WHITE);
        // Alpha 0x99 makes the label's black backing about 60% opaque.
        word.setBackgroundColor(0x99000000);
        word.setPadding(dp(4), 0, dp(4), 0);
        word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        LayoutParams under = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        // A top margin equal to the square's size puts the label right under the ring.
        under.topMargin = size;
        addView(word, under);

        setOnClickListener(v -> {
            // Taps do nothing until both a gift and a listener are set.
            if (gift == null || giftListener == null) return;
            // 60 ms down to 90% and 60 ms back.
            animate().scaleX(0.9f).scaleY(0.9f).setDuration(60)
                    .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(60).start()).start();
            giftListener.sendGift(gift);
        });
    }

    public void setGiftListener(OnGiftActionListener giftListener) {
        this.giftListener = giftListener;
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /** Shows the gift just sent and runs the ring down from full. */
    public void startCountDownTimer(Gift gift) {
        setGift(gift);
        // Dropping the pending tick first means a send during a countdown restarts one chain from
        // full, instead of running two that empty the ring twice as fast.
        removeCallbacks(tick);
        progressBar.setProgress(MAX);
        setVisibility(VISIBLE);
        postDelayed(tick, TICK_MS);
    }

    /** Puts the gift on the button; it shows only while the ring still runs. */
    public void showQuickGift(Gift gift) {
        setGift(gift);
        // When the ring is empty the visibility is left alone, so a view hidden by the countdown
        // stays hidden.
        if (getCurrentProgress() > 0) {
            setVisibility(VISIBLE);
        }
    }

    public int getCurrentProgress() {
        return progressBar.getProgress();
    }

    public void refreshCoinCount(String cash) {
        tvCoin.setText(cash);
    }

    /** Stops the ring and empties it, without telling the listener. */
    public void reset() {
        removeCallbacks(tick);
        // Visibility is left as it is, so a shown button stays up with an empty ring.
        progressBar.setProgress(0);
    }

    private void setGift(Gift gift) {
        this.gift = gift;
        // gift must not be null, as its id is read at once; the icon is loaded from the file that
        // GiftManager gives for that id.
        String file = GiftManager.getGiftManager(getContext()).getGiftFile(gift.getGiftId());
        GlideImageLoader.load(file, ivGift);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
