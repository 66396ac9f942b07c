/*
 * Animates a burst of coin images: each addAnimator call adds a 30dp ImageView showing the
 * drawable loaded by setJinbi, moves it along a curve from a random start near the vertical middle
 * to a point near the bottom-right corner, shrinks it, and removes it when the path ends. The
 * view's measured size, cached in onMeasure, feeds the random positions, so coins can only be
 * added after measurement. A shared counter of finished coins triggers the dismiss listener once,
 * when the thirtieth coin ends.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.DeviceUtil;

import java.util.Random;

/**
 * 红包动画
 */
public class SBRedPacketRelativeLayout extends RelativeLayout {
    private int mWidth;
    private int mHeight;
    private int mDrawableWidth;
    private int mDrawableHeight;
    private DialogInterface.OnDismissListener onDismissListener;
    private Random random = new Random();
    private Context mContext;
    private RelativeLayout.LayoutParams params;
    private Drawable jinbi;
    /**
     * Number of coins whose path animation has ended; it is never reset, so the dismiss callback
     * fires at most once per instance.
     */
    private int indexPostion = 0;

    public SBRedPacketRelativeLayout(Context context) {
        this(context, null);
    }

    public SBRedPacketRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SBRedPacketRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        //获取图片的 宽高
        mDrawableWidth = DeviceUtil.dp2px(30);
        mDrawableHeight = DeviceUtil.dp2px(30);
        // One LayoutParams object is reused for every coin and fixes each ImageView at 30dp
        // square; position comes from setX/setY, not layout rules.
        params = new RelativeLayout.LayoutParams(mDrawableWidth, mDrawableHeight);

    }

    /**
     * Requires setJinbi to have run, or the coin has no image, and mWidth to be positive, because
     * Random.nextInt throws IllegalArgumentException for a bound of zero.
     */
    public void addAnimator(int xStartPosition) {
        ImageView ivImage = new ImageView(getContext());
        ivImage.setImageDrawable(jinbi);
        ivImage.setLayoutParams(params);
        addView(ivImage);
        //控制点横坐标随机
        int startPostioinX = random.nextInt(mWidth);
        //起点的位置，在中线附近随机
        int exprienceWidth = (mWidth - xStartPosition) / 2 + xStartPosition;
        // The x lies between (mWidth - xStartPosition) / 2 and that value plus xStartPosition,
        // since exprienceWidth minus the half equals xStartPosition; e.g. mWidth 1000 and
        // xStartPosition 200 give half 400, nextInt(600) % 201 in 0..200, so x in 400..600. The y
        // sits 75dp above the vertical centre.
        PointF pointF1 = new PointF(random.nextInt(exprienceWidth) % (exprienceWidth - (mWidth - xStartPosition) / 2 + 1) + (mWidth - xStartPosition) / 2, mHeight / 2 - DeviceUtil.dp2px(75));
        //终点的位置
        PointF pointF2 = new PointF(mWidth - DeviceUtil.dp2px(50), mHeight - DeviceUtil.dp2px(50));
        //两个控制点
        PointF pointF0 = new PointF(startPostioinX, -400);
        PointF pointF3 = new PointF(startPostioinX + 50, -400);

        // pointF1 is the start value and pointF2 the end value, while pointF0 and pointF3, 400px
        // above the top edge, are handed to the evaluator.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(pointF0, pointF3), pointF1, pointF2);
        valueAnimator.addUpdateListener(animation -> {
            PointF pointF = (PointF) animation.getAnimatedValue();
            ivImage.setX(pointF.x);
            ivImage.setY(pointF.y);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(ivImage);
                indexPostion++;
                if (indexPostion == 30 && onDismissListener != null) {
                    onDismissListener.onDismiss(null);
                }
            }
        });
        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(ivImage, "alpha", 1f,
                1.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivImage, "scaleX", 1f,
                0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivImage, "scaleY", 1f,
                0.5f);
        // The scale children start 500ms after the set and then run the 2000ms set duration, so
        // the path ends and the coin is removed before the shrink to half size finishes.
        alphaAnimator.setStartDelay(500);
        scaleX.setStartDelay(500);
        scaleY.setStartDelay(500);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(2000);
        set.playTogether(alphaAnimator, scaleX, scaleY, valueAnimator);
        set.setTarget(ivImage);
        set.start();


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = this.getMeasuredWidth();
        mHeight = this.getMeasuredHeight();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Must run before addAnimator so that new coins have an image.
     */
    public void setJinbi(boolean isGuard) {
        jinbi = ContextCompat.getDrawable(mContext, R.drawable.gold_coin);
    }
}
