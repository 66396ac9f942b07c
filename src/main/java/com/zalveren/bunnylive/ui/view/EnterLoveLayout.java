/*
 * Spawns banner images that fly out from just below the centre of the layout along curved paths
 * while fading. show() posts itself every 100 ms and adds one image per tick until loveCount
 * reaches 6. Each image gets an AnimatorSet that runs a fade-in together with a curve animator,
 * and the curve animator's update listener moves the image frame by frame. The end listener
 * removes the image and forgets its set, and stopAnim() cancels whatever is still in mAnimators;
 * onSizeChanged must have reported a non-zero size before any image appears.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalveren.bunnylive.R;

import java.util.ArrayList;
import java.util.Random;

public class EnterLoveLayout extends RelativeLayout {
  /**
   * Shared by every heart's AnimatorSet.
   */
  private Interpolator line;

  private Random random;

  /**
   * One LayoutParams instance reused for every image: the banner size plus 10 px each way, centred
   * horizontally at the bottom, until BezierListener moves the view with setX and setY.
   */
  private RelativeLayout.LayoutParams lp;

  private int mWidth;

  private int mHeight;

  private Drawable drawables;

  /**
   * Sets started by addHeart that have not yet ended; AnimEndListener removes each one when it
   * finishes.
   */
  private ArrayList<Animator> mAnimators;
  /**
   * Counts hearts launched by show(), and getBezierValueAnimator uses it to pick the side each
   * curve ends on.
   */
  private int loveCount = 0;

  public EnterLoveLayout(Context context) {
    this(context, null);
  }

  public EnterLoveLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EnterLoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    line = new LinearInterpolator();
    random = new Random();
    init();
  }

  private void init() {
    mAnimators = new ArrayList<>();
    drawables =
        getResources().getDrawable(R.drawable.live_achievement_banner);
    int height = drawables.getIntrinsicHeight() + 10;
    int width = drawables.getIntrinsicWidth() + 10;

    lp = new RelativeLayout.LayoutParams(width, height);
    lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mWidth = w;
    mHeight = h;
  }

  public void addHeart() {
    // isAttachedToWindow exists only from KITKAT, so on older versions the attach check is
    // skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow()) {
      return;
    }
    if (mWidth > 0 && mHeight > 0) {
      ImageView iv = new ImageView(getContext());
      iv.setImageDrawable(drawables);
      iv.setLayoutParams(lp);
      // Kept hidden until AnimEndListener makes it visible at animation start, so it is never
      // drawn at its bottom-centre layout position first.
      iv.setVisibility(View.GONE);
      addView(iv);
      Animator set = getAnimator(iv);
      set.addListener(new AnimEndListener(iv));
      set.start();
      mAnimators.add(set);
    }
  }

  private Animator getAnimator(View target) {
    Animator inAnim = getEnterAnimator(target);

    ValueAnimator bezierValueAnimator = getBezierValueAnimator(target);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(inAnim, bezierValueAnimator);
    // Applies to both child animators, replacing each one's own interpolator.
    animatorSet.setInterpolator(line);
    animatorSet.setTarget(target);

    return animatorSet;
  }

  private Animator getEnterAnimator(View target) {
    ObjectAnimator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);

    ObjectAnimator animator = alpha;
    animator.setDuration(800);
    animator.setInterpolator(new LinearInterpolator());
    animator.setTarget(target);

    return animator;
  }

  private ValueAnimator getBezierValueAnimator(View target) {

    //起点
    Point startP = new Point(mWidth / 2, mHeight / 2+50);
    //终点
    Point endP;
    // Worked example for a 400x600 layout: start is (200, 350); while loveCount is below 3 the end
    // x is 300 to 399, otherwise 1 to 100, with y 350 in both cases; the control point sits midway
    // in x between centre and end, at y 0.
    if(loveCount < 3) {
      endP = new Point(mWidth / 4 + mWidth / 2 + random.nextInt(mWidth / 4), mHeight / 2+50);
    }else {
      endP = new Point(mWidth / 2 - mWidth / 4 - random.nextInt(mWidth / 4), mHeight / 2+50);
    }
    //控制点
    Point controlP = new Point((mWidth / 2 + endP.x) / 2, 0);
    Bezier2Evaluator evaluator = new Bezier2Evaluator(controlP);
    // ofObject hands startP, endP and the current fraction to the evaluator to get each frame's
    // Point, which BezierListener applies as the view position.
    ValueAnimator animator = ValueAnimator.ofObject(evaluator, startP, endP);
    animator.addUpdateListener(new BezierListener(target));
    animator.setTarget(target);
    animator.setDuration(800);
    return animator;
  }

  public void stopAnim() {
    // count is fixed before the loop and index 0 is always read: cancel() ends the set, so
    // AnimEndListener removes it, and a set that is not running is removed here, so each pass sees
    // a new head of the list.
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


  private static class BezierListener implements ValueAnimator.AnimatorUpdateListener {

    private View target;

    public BezierListener(View target) {
      this.target = target;
    }
    @Override public void onAnimationUpdate(ValueAnimator animation) {

      Point pointF = (Point) animation.getAnimatedValue();

      target.setX(pointF.x);
      target.setY(pointF.y);
      // Alpha is 0 for the first tenth of the run, then 1 - f - 0.1; at f = 0.5 it is 0.4 and at f
      // = 0.9 it is 0.
      if (animation.getAnimatedFraction() < 0.1f) {
        target.setAlpha(0);
      } else {
        target.setAlpha(1 - animation.getAnimatedFraction() - 0.1f);
      }
    }


  }

  private class AnimEndListener extends AnimatorListenerAdapter {

    private View target;

    public AnimEndListener(View target) {
      this.target = target;
    }

    /**
     * Both start overloads show the view, so whichever form the platform calls makes it visible.
     */
    @Override public void onAnimationStart(Animator animation, boolean isReverse) {
      target.setVisibility(View.VISIBLE);
    }
    @Override public void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      // Runs when the set ends or is cancelled, detaching the image so finished hearts do not pile
      // up as children.
      EnterLoveLayout.this.removeView(target);
      if (mAnimators.contains(animation)) {
        mAnimators.remove(animation);
      }
    }

    @Override
    public void onAnimationStart(Animator animation) {
      super.onAnimationStart(animation);
      target.setVisibility(VISIBLE);
    }
  }

  public void show() {
    // loveCount rises before addHeart, so the six hearts see the values 1 to 6: the first two end
    // on the right, the other four on the left. The seventh post finds loveCount at 6 and ends the
    // chain; setLoveCount(0) lets show() run again.
    postDelayed(() -> {
      if(loveCount<6){
        loveCount++;
        addHeart();
        show();
      }

    }, 100);
  }

  public int getLoveCount() {
    return loveCount;
  }

  public void setLoveCount(int loveCount) {
    this.loveCount = loveCount;
  }
}
