/*
 * Plays a short rain of gift icons that fall from just above the top edge along curves computed by
 * BezierEvaluator. startRain runs a 2 s CountDownTimer that ticks every 200 ms, and each tick adds
 * 2 to 5 icons through addHeart. Each icon is an ImageView loaded from the path given to
 * setGiftIcon, taken from the sdIconList pool when one is free. When an icon's animation ends,
 * AnimEndListener detaches the icon, returns it to the pool and drops its animator from
 * mAnimators. stopRain cancels the timer and the running animators. Width and height come only
 * from onSizeChanged, so rain works only after layout.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalveren.bunnylive.util.DeviceUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class GiftRainLayout extends RelativeLayout {
    private Interpolator interpolator;
    private Random random;
    private String giftPath;
    /**
     * Set by onSizeChanged; addHeart calls random.nextInt(mWidth - dWidth), which throws unless
     * the width exceeds the icon width.
     */
    private int mWidth;
    private int mHeight;

    /**
     * 图标大小
     */

    int dWidth, dHeight;

    /**
     * 控制图标出现的频率，和要出现的图标总数
     */
    private CountDownTimer countDownTimer;
    /**
     * Animators started by addHeart that have not yet ended.
     */
    private ArrayList<Animator> mAnimators;
    /**
     * Detached icon views kept for reuse.
     */
    private List<ImageView> sdIconList;

    public GiftRainLayout(Context context) {
        this(context, null);
    }

    public GiftRainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftRainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        interpolator = new DecelerateInterpolator();
        random = new Random();
        mAnimators = new ArrayList<>();
        sdIconList = new LinkedList<>();

        dWidth = dHeight = DeviceUtil.dp2px(40);

    }

    public void setGiftIcon(String path) {
        giftPath = path;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * 控制图标出现的频率
     */
    public void startRain() {
        // A layout that is not shown produces no rain.
        if (!isShown()) {
            return;
        }

        if (countDownTimer != null) {
            // Calling onFinish here runs the override below, which cancels and clears the old
            // timer before the new one replaces it.
            countDownTimer.onFinish();
        }

        countDownTimer = new CountDownTimer(2000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {

                // nextInt(4) yields 0 to 3, so each tick adds 2 to 5 icons.
                int heartNum = random.nextInt(4) + 2;
                //控制红心数量，一次控制2到5个
                for (int index = 0; index < heartNum; index++) {
                    addHeart();
                }
            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    /**
     * 添加图标，并开始向下移动动画
     */
    public void addHeart() {

        ImageView sdIcon;
        // Reused icons keep their layout params; new ones start one icon height above the top
        // edge.
        if (sdIconList.size() > 0) {
            sdIcon = sdIconList.remove(0);
        } else {
            sdIcon = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(dWidth, dHeight);
            lp.addRule(ALIGN_PARENT_LEFT);
            lp.topMargin = -dHeight;
            sdIcon.setLayoutParams(lp);
        }

        sdIcon.setImageURI(Uri.parse("file://" + giftPath));

        addView(sdIcon);

        // The start is a random x with the full icon inside the width at y = -dHeight; the end is
        // a random x at the bottom edge (y = mHeight). The control points come from getPointF(2)
        // and getPointF(1).
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(getPointF(2), getPointF(1)),
                new PointF(random.nextInt(mWidth - dWidth), -dHeight),
                new PointF(random.nextInt(mWidth), mHeight));
        valueAnimator.addUpdateListener(new BezierListener(sdIcon));
        valueAnimator.addListener(new AnimEndListener(sdIcon));
        valueAnimator.setInterpolator(interpolator);
        // Duration ranges from 1800 to 2399 ms.
        valueAnimator.setDuration(random.nextInt(600) + 1800);
        valueAnimator.start();

        mAnimators.add(valueAnimator);


    }

    /**
     * 获取控制点
     */
    private PointF getPointF(int part) {
        // x is random across the width, and y is random across the height divided by part, so part
        // 2 keeps the point in the upper half: a height of 800 gives y below 400.
        PointF pointF = new PointF();
        pointF.x = random.nextInt(mWidth);
        pointF.y = random.nextInt(mHeight) / part;
        return pointF;
    }

    public void stopRain() {
        //取消计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        stopAnim();
    }

    /**
     * Cancelling a running ValueAnimator fires its end callback, where AnimEndListener removes it
     * from mAnimators; animators that are not running are removed here directly.
     */
    private void stopAnim() {
        ArrayList<Animator> animators = mAnimators;
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator next = animators.get(0);
            if (next.isRunning()) {
                next.cancel();
            } else {
                animators.remove(next);
            }
        }
    }

    /**
     * 贝塞尔曲线移动点更新监听
     */
    private static class BezierListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public BezierListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            //获取当前点坐标
            PointF pointF = (PointF) animation.getAnimatedValue();
            // Places the icon at the evaluated point in parent coordinates on each frame.
            target.setX(pointF.x);
            target.setY(pointF.y);
        }
    }

    private class AnimEndListener extends AnimatorListenerAdapter {
        private ImageView target;

        public AnimEndListener(ImageView target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // The icon is detached before pooling so addHeart can add it again without it already
            // having a parent.
            removeView(target);
            sdIconList.add(target);
            if (mAnimators.contains(animation)) {
                mAnimators.remove(animation);
            }
        }
    }
}
