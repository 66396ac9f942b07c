/*
 * Floats like icons from the bottom centre of the layout to a random point on its top edge. Each
 * addHeart() call adds one image with a randomly chosen icon, grows and fades it in over 500 ms,
 * then moves it for 3000 ms along a curve built from two random inner points while its alpha drops
 * to 0. One randomly chosen interpolator times both stages. AnimEndListener removes the image and
 * drops its set from mAnimators when the set ends, and stopAnim() cancels what is left;
 * onSizeChanged must have reported a non-zero size before images are added.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalveren.bunnylive.R;

import java.util.ArrayList;
import java.util.Random;

public class FavorLayout extends RelativeLayout {
  /**
   * Size of the first icon; all ten are laid out at this size, and the start point and scale pivot
   * are computed from it.
   */
  private int dHeight;

  private int dWidth;

  private int mHeight;

  private int mWidth;

  /**
   * One of these is picked at random for each heart's whole set.
   */
  private Interpolator[] interpolators;

  private RelativeLayout.LayoutParams lp;

  private Drawable[] drawables;

  private Random random;

  /**
   * Sets that have started and not yet ended.
   */
  private ArrayList<Animator> mAnimators = new ArrayList<>();

  public FavorLayout(Context context) {
    this(context, null);
  }

  public FavorLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FavorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init();
  }

  private void init() {

    random = new Random();

    interpolators = new Interpolator[4];
    interpolators[0] = new LinearInterpolator();
    interpolators[1] = new AccelerateInterpolator();
    interpolators[2] = new DecelerateInterpolator();
    interpolators[3] = new AccelerateDecelerateInterpolator();

    drawables = new Drawable[10];
    int[] resIds = new int[] {
        R.mipmap.live_like_icon_01, R.mipmap.live_like_icon_02, R.mipmap.live_like_icon_03,
        R.mipmap.live_like_icon_04, R.mipmap.live_like_icon_05, R.mipmap.live_like_icon_06,
        R.mipmap.live_like_icon_07, R.mipmap.live_like_icon_08, R.mipmap.live_like_icon_09,
        R.mipmap.live_like_icon_10
    };

    Resources resources = getResources();
    drawables = new Drawable[10];

    for (int i = 0; i < drawables.length; i++) {
      drawables[i] = resources.getDrawable(resIds[i]);
    }
    dHeight = drawables[0].getIntrinsicHeight();
    dWidth = drawables[0].getIntrinsicWidth();
    // Every heart shares this LayoutParams object, which places it at the bottom centre until the
    // curve animator moves it.
    lp = new RelativeLayout.LayoutParams(dWidth, dHeight);
    lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mWidth = w;
    mHeight = h;
  }

  public void addHeart() {
    // isAttachedToWindow exists only from KITKAT, so older versions skip the attach check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow()) {
      return;
    }
    if (mWidth > 0 && mHeight > 0) {
      ImageView iv = new ImageView(getContext());
      // nextInt(10) gives 0 to 9, selecting one of the ten loaded icons.
      iv.setImageDrawable(drawables[random.nextInt(10)]);
      iv.setLayoutParams(lp);
      addView(iv);

      Animator set = getAnimator(iv);
      set.addListener(new AnimEndListener(iv));
      set.start();
      mAnimators.add(set);
    }
  }

  private Animator getAnimator(View target) {
    AnimatorSet inAnim = getEnterAnimtor(target);
    ValueAnimator bezierValueAnimator = getBezierValueAnimator(target);

    AnimatorSet allAnimator = new AnimatorSet();
    // The enter set runs first, then the curve, so each heart takes 3.5 s in all.
    allAnimator.playSequentially(inAnim, bezierValueAnimator);
    // Applied to both stages, overriding the linear interpolator given to the enter set.
    allAnimator.setInterpolator(interpolators[random.nextInt(4)]);
    allAnimator.setTarget(target);
    return allAnimator;
  }

  private AnimatorSet getEnterAnimtor(View target) {
    ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f);

    // Pivot at the bottom centre, so the icon grows upward from its base.
    target.setPivotX(dWidth / 2);
    target.setPivotY(dHeight);

    AnimatorSet set = new AnimatorSet();
    set.setDuration(500);
    set.setInterpolator(new LinearInterpolator());
    set.playTogether(alpha, scaleX, scaleY);
    set.setTarget(target);
    return set;
  }

  private ValueAnimator getBezierValueAnimator(View target) {

    //贝塞尔曲线中间过程的两个点
    PointF point1 = getPointF(2);
    PointF point2 = getPointF(1);

    // point0 is the top-left corner that keeps the icon at the bottom centre, matching its layout
    // position. Worked example for a 300x800 layout with 60x60 icons: point0 is (120, 740); point3
    // has x from 0 to 299 and y 0; point1 has x from 0 to 199 and y from 0 to 349; point2 has the
    // same x range and y from 0 to 699.
    PointF point0 = new PointF((mWidth - dWidth) / 2, mHeight - dHeight);

    PointF point3 = new PointF(random.nextInt(mWidth), 0);

    BezierEvaluator evaluator = new BezierEvaluator(point1, point2);
    ValueAnimator animator = ValueAnimator.ofObject(evaluator, point0, point3);
    animator.addUpdateListener(new BezierListener(target));
    animator.setTarget(target);
    animator.setDuration(3000);

    return animator;
  }

  private PointF getPointF(int scale) {
    PointF pointF = new PointF();
    // nextInt needs a positive bound, so when a side is 100 px or less the bound falls back to 1
    // and the coordinate is 0.
    pointF.x = random.nextInt((mWidth - 100) > 0 ? (mWidth - 100) : 1);
    // The integer division by scale happens before the value becomes a float, so scale 2 halves
    // the range and keeps y in the upper part of the layout.
    pointF.y = random.nextInt((mHeight - 100) > 0 ? (mHeight - 100) : 1) / scale;
    return pointF;
  }


  private static class BezierListener implements ValueAnimator.AnimatorUpdateListener {

    private View target;

    public BezierListener(View target) {
      this.target = target;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {

      PointF pointF = (PointF) animation.getAnimatedValue();

      target.setX(pointF.x);
      target.setY(pointF.y);

      // Alpha falls from 1 to 0 in step with the curve animation's fraction.
      target.setAlpha(1 - animation.getAnimatedFraction());
    }


  }

  private class AnimEndListener extends AnimatorListenerAdapter {

    private View target;

    public AnimEndListener(View target) {
      this.target = target;
    }
    @Override public void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      // Runs on end or cancel, removing the image so finished icons do not accumulate as children.
      FavorLayout.this.removeView(target);

      if (mAnimators.contains(animation)) {
        mAnimators.remove(animation);
      }
    }
  }

  public void stopAnim() {
    // Always reads index 0: a running set is cancelled, which ends it so AnimEndListener removes
    // it, and any other set is removed here, so each pass sees a new head of the list.
    int count = mAnimators.size();
    for (int i = 0; i < count; i++) {
      Animator a = mAnimators.get(0);
      if (a.isRunning()) {
        a.cancel();
      } else {
        mAnimators.remove(a);
      }
    }
  }
}
