/*
 * Runs a red-packet rain: 31 tappable images are placed just above the top edge at random x
 * positions and, once startFalling is called, each is animated down and to the left, one every 300
 * ms. The delays go through a Handler that holds the view weakly; each message carries an image
 * index. A tap plays that image's frame animation and reports openPacket, and the end of the last
 * image's animation reports endRain.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.RedPacketListener;
import com.zalveren.bunnylive.util.DeviceUtil;

import java.lang.ref.WeakReference;
import java.util.Random;

public class RedPacketRainView extends RelativeLayout {

    private Random random;
    private int[] startX;
    private float[] startY;
    /**
     * Sizes every array and sets the message codes 0 to 30.
     */
    private int num = 31;
    private int screenWidth;
    private ImageView[] bombs;
    private RedPacketListener redPacketListener;
    private Context context;
    private TimeHandler timeHandler = new TimeHandler(this);

    public RedPacketRainView(Context context) {
        this(context, null);
    }

    public RedPacketRainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        createRainView();
    }

    private void handleMessage(Message message) {
        int currentPosition = message.what;
        invalidate();
        // Fallback target while layout has not yet filled this slot (values still 0).
        if (startX[currentPosition] == 0 || startY[currentPosition] == 0) {
            startX[currentPosition] = 820;
            startY[currentPosition] = 2500;
        }
        // x goes to the negated start offset, so each image ends left of the view; y goes to the
        // value from onLayout. Both run linearly over 4 s.
        ViewPropertyAnimator animate = bombs[currentPosition].animate().x(-startX[currentPosition]).y(startY[currentPosition]);
        animate.setDuration(4000);
        animate.setInterpolator(new LinearInterpolator());
        // Only the last image gets a listener, so endRain fires once; that drop starts at 30 × 300
        // = 9000 ms and ends about 13 s in.
        if (currentPosition == num - 1) {
            animate.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (redPacketListener != null) {
                        redPacketListener.endRain();
                    }
                    clearAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    private void init() {
        bombs = new ImageView[num];
        startX = new int[num];
        startY = new float[num];
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        random = new Random();
    }

    private void createRainView() {
        for (int i = 0; i < num; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(R.drawable.red_packet_rain_item);
            LayoutParams layoutParams = new LayoutParams(DeviceUtil.dp2px(70), DeviceUtil.dp2px(70));
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
            bombs[i] = imageView;
            imageView.setOnClickListener(v -> {
                // The background must be an AnimationDrawable for this cast to succeed.
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                animationDrawable.start();
                if (redPacketListener != null) {
                    redPacketListener.openPacket();
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass picks fresh random positions; child index i is used as the array index,
        // relying on the children being exactly the images added in createRainView.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof ImageView) {
                int i1 = screenWidth + screenWidth / 6;
                int i2 = screenWidth / 2;
                // x is uniform in [screenWidth/2, screenWidth*7/6], e.g. 540 to 1260 on a 1080 px
                // screen. The y target is 3.7 times x minus the image height, so images starting
                // further right also fall further.
                int xValue = random.nextInt(i1 - i2 + 1) + i2;
                startX[i] = xValue + view.getMeasuredWidth();
                startY[i] = xValue * 3.7f - view.getMeasuredHeight();
                view.layout(xValue, -view.getMeasuredHeight(), xValue + view.getMeasuredWidth(), 0);
            }
        }
    }

    public void setRedPacketListener(RedPacketListener redPacketListener) {
        this.redPacketListener = redPacketListener;
    }

    public void startFalling() {
        for (int i = 0; i < num; i++) {
            // Image i drops after i × 300 ms; the message code carries the index.
            timeHandler.sendEmptyMessageDelayed(i, i * 300);
        }
    }

    public void stopFalling() {
        for (int i = 0; i < num; i++) {
            // Removes drops still waiting in the queue.
            timeHandler.removeMessages(i);
        }
        clearAnimation();
    }

    private static class TimeHandler extends Handler {
        /**
         * Held weakly so pending delayed messages do not keep the view alive; messages arriving
         * after it is collected are dropped.
         */
        private WeakReference<RedPacketRainView> view;

        public TimeHandler(RedPacketRainView view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RedPacketRainView redPacketRainView = view.get();
            if (redPacketRainView != null) {
                redPacketRainView.handleMessage(msg);
            }
        }
    }
}
