/*
 * Shows a full-width entry banner, one room user at a time, taken from a first-in first-out queue
 * that addVipUser fills and showFullEnter drains. showFullEnter stops the previous entry, fills in
 * the name, the notice text and the background, then posts to the layout. Once the layout is
 * measured, the level-specific sweeps start, and they reuse animator fields that are built once.
 * Each path for level 30 and above posts the shared runnable once, which ends the entry and calls
 * the listener. stopAnim cancels all of this early and removes that pending runnable.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.event.EnterRoom39;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.LevelUtil;
import com.zalveren.bunnylive.util.Util;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be inflated from a layout that contains every id looked up in initView, because the
 * children are found only in onFinishInflate.
 */
public class ShowFullEnterView extends RelativeLayout {


    private Context context;
    private RelativeLayout rl_full;
    private GradeBigLevelView userGradeLevel;
    private TextView tvName;
    private TextView tvContent;
    private ImageView ivStarStart;
    private ImageView ivStarEnd;
    /**
     * Single sweep for level 32. It is built on first use and restarted afterwards, and its end
     * value is the animatorWidth that held when it was created.
     */
    private ObjectAnimator anim32;
    private ImageView ivCenterLight;
    private ObjectAnimator centerLight;
    private RelativeLayout rlBeautiful;
    private AnimationDrawable animBeautiful;
    private ImageView ivBottomLight;
    private ImageView ivTopLight;
    private Animation scaleStarAnimation;
    /**
     * End translationX for the light sweeps, set to the measured fullLayout width minus dp2px(50)
     * minus 300, before any animator is built.
     */
    private int animatorWidth;
    private ImageView sd_maserati;
    /**
     * Animator sets for each level and for the short sweep. Each is created at most once and
     * restarted for later entries, so changes to how one is built take effect only on first use.
     */
    private AnimatorSet anim31;
    private AnimatorSet anim34;
    private AnimatorSet anim35;
    private AnimatorSet anim39;
    private AnimatorSet animShort;
    /**
     * True when the user's idx is below 10000. It selects the notice text, the animated
     * rlBeautiful background and the extra short sweep.
     */
    boolean beautifulIdx;
    private Animator animMaserati;
    private Animation aniBg;
    private ImageView viewAniBg;
    private RelativeLayout fullLayout;
    private Animation enterRoomLeft2Right;
    private EnterLoveLayout enterRoomLoveLayout;
    private LinkedList<RoomUser> vipUserList;
    private OnShowFullListener showFullListener;
    /**
     * True from showFullEnter until the end runnable or stopAnim clears it.
     */
    private boolean isShowFull;
    /**
     * Level of the current entry. It is still the previous entry's level while stopAnim runs at
     * the start of showFullEnter.
     */
    private int level;

    private ImageView iv39bg;
    private ImageView ivCenterLightLeft2Right;
    /**
     * User passed to showFullEnterEnd when the timed end fires.
     */
    private RoomUser showUser;

    /**
     * Runs when an entry's display time ends. It hides the parts, clears isShowFull and reports
     * showUser to the listener. Unlike stopAnim, it does not post the level-39 end event. It also
     * leaves other pending copies of itself in place; each entry posts it once.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {


            rl_full.setVisibility(GONE);
            ivTopLight.setVisibility(GONE);
            ivCenterLight.setVisibility(GONE);
            ivBottomLight.setVisibility(GONE);
            ivStarStart.setVisibility(GONE);
            ivStarEnd.setVisibility(GONE);
            sd_maserati.setVisibility(GONE);
            iv39bg.setVisibility(GONE);
            viewAniBg.setVisibility(GONE);
            isShowFull = false;
            if (animBeautiful != null) {
                animBeautiful.stop();
            }

            if (showFullListener != null) {
                showFullListener.showFullEnterEnd(showUser);
            }


            if (scaleStarAnimation != null) {
                // Clearing both stars here covers entries that ended before their star animation
                // finished.
                ivStarEnd.clearAnimation();
                ivStarStart.clearAnimation();
            }
            if (enterRoomLeft2Right != null) {
                // Clears the slide-in animation running on this whole view.
                clearAnimation();
            }

            enterRoomLoveLayout.setVisibility(GONE);
            enterRoomLoveLayout.setLoveCount(0);

            // Cancelling a running set fires its end listeners, so the top and bottom lights start
            // their 500 ms fade to GONE here.
            stopAllAnimator();

        }
    };

    public ShowFullEnterView(Context context) {
        this(context, null);
    }

    public ShowFullEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowFullEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * initView runs only here, so a view created in code without inflation keeps null child fields
     * and crashes on its first show.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        rl_full = findViewById(R.id.rl_full);
        fullLayout = findViewById(R.id.fullLayout);

        userGradeLevel = findViewById(R.id.userGradeLevel);
        tvName = findViewById(R.id.tvName);
        tvContent = findViewById(R.id.tvContent);
        ivTopLight = findViewById(R.id.ivTopLight);
        ivCenterLight = findViewById(R.id.ivCenterLight);
        sd_maserati = findViewById(R.id.sd_maserati);
        rlBeautiful = findViewById(R.id.rlBeautiful);

        // Its return value is not stored.
        DeviceUtil.getWidth(context);

        ivStarStart = findViewById(R.id.ivStarStart);
        ivStarEnd = findViewById(R.id.ivStarEnd);
        ivBottomLight = findViewById(R.id.ivBottomLight);
        viewAniBg = findViewById(R.id.viewAniBg);
        iv39bg = findViewById(R.id.iv39bg);


        enterRoomLoveLayout = findViewById(R.id.active_layout_guide);
        ivCenterLightLeft2Right = findViewById(R.id.ivCenterLightLeft2Right);
    }

    /**
     * Does nothing when the queue is empty. Callers can call it again from showFullEnterEnd to
     * play the next user.
     */
    public void showFullEnter() {
        RoomUser nextVipUser = getNextVipUser();
        if (nextVipUser != null) {
            showFullEnter(nextVipUser);
        }
    }


    private void showFullEnter(final RoomUser showUser) {

        // Must run first: it removes the previous entry's pending end runnable so that it cannot
        // hide this entry. Because level has not been updated yet, it also posts the level-39 end
        // event when the previous entry was level 39.
        stopAnim();

        // Needed because the star animation's end listener sets this whole view to GONE.
        setVisibility(VISIBLE);

        this.showUser = showUser;

        isShowFull = true;

        level = showUser.getLevel();
        userGradeLevel.initLevelRes(level, showUser.getGrandLevel());

        final String nickname = showUser.getNickname();
        tvName.setText(nickname);


        // With dp2px(16) at 48 px, the thresholds are 288 px and 480 px. A 400 px name that is not
        // beautiful gets a maximum width of 480 and the notify2 text. A 400 px beautiful name gets
        // a maximum width of 384 and notify3.
        final float tvNameWidth = tvName.getPaint().measureText(nickname);

        beautifulIdx = showUser.getIdx() < 10000;
        int paddingWidth = DeviceUtil.dp2px(16);
        if (beautifulIdx) {

            if (tvName.getPaint().measureText(nickname) <= paddingWidth * 6) {

                tvContent.setText(R.string.str_full_enter_notify2);
            } else {

                tvName.setMaxWidth(paddingWidth * 8);
                tvContent.setText(R.string.str_full_enter_notify3);
            }
        } else {

            if (tvNameWidth <= paddingWidth * 6) {

                tvContent.setText(R.string.str_full_enter_notify);
            } else if (tvNameWidth <= paddingWidth * 10) {
                tvName.setMaxWidth(paddingWidth * 10);

                tvContent.setText(R.string.str_full_enter_notify2);
            } else {

                tvName.setMaxWidth(paddingWidth * 12);

                tvContent.setText(R.string.str_full_enter_notify3);
            }

        }
        // Selection lets a TextView whose ellipsize is marquee scroll its text.
        tvName.setSelected(true);

        if (beautifulIdx) {
            rlBeautiful.setVisibility(VISIBLE);
            // The cast requires rlBeautiful's background to be an AnimationDrawable, or a
            // ClassCastException is thrown.
            animBeautiful = (AnimationDrawable) rlBeautiful.getBackground();
            animBeautiful.start();
        } else {
            rlBeautiful.setVisibility(GONE);
        }

        // INVISIBLE keeps the stars' space for showStartAni. Level 31 shows no stars, so they are
        // cleared and removed from layout.
        if (level != 31) {
            ivStarStart.setVisibility(INVISIBLE);
            ivStarEnd.setVisibility(INVISIBLE);
        } else {

            ivStarStart.clearAnimation();
            ivStarEnd.clearAnimation();

            ivStarStart.setVisibility(GONE);
            ivStarEnd.setVisibility(GONE);
        }

        // Undoes the translation and alpha left by the previous entry's fades before new animators
        // read them.
        restView();

        setBgAndAnimator();

    }

    /**
     * Runs only after layout, through setBgAndAnimator. Levels below 30 return here, so they get
     * no animators and no scheduled end runnable.
     */
    private void showAnimator() {

        if (level < 30) {
            return;
        }

        // Beautiful users get the short top and bottom sweep in addition to their level's own
        // animation.
        if (beautifulIdx) {
            showShortAnimation();
        }
        showEnterAnimation(level);
        if (level == 30 || level == 32) {
            show30And32Animation(level);
        } else if (level == 31) {
            show31Animation();
        } else if (level == 33) {
            // Level 33 plays show34Animation and level 34 plays show35Animation.
            show34Animation();
        } else if (level == 34) {
            show35Animation();
        } else if (level == 39) {
            show39Animation();
        } else if (!beautifulIdx) {
            // For other levels of 30 and above, a beautiful user's end is posted by
            // showShortAnimation instead. For example, level 36 with an idx of 500 posts once,
            // through showShortAnimation.
            postDelayed(runnable, 6000);
        }

        if (level != 31) {
            showStartAni();
        }

    }

    private void show30And32Animation(int level) {

        rl_full.setVisibility(VISIBLE);

        if (level == 32) {
            show32Animation();
        }
        // Ends both level 30 and level 32 after 4 s.
        postDelayed(runnable, 4000);

    }

    private void show32Animation() {
        ivBottomLight.setImageResource(R.drawable.st2);
        ivBottomLight.setVisibility(VISIBLE);

        if (anim32 == null) {
            anim32 = ObjectAnimator.ofFloat(ivBottomLight, "translationX", -100, animatorWidth);
            anim32.setDuration(1500);
            anim32.start();
            // Added once at creation, so the fade-out also runs after every later restart of
            // anim32.
            anim32.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAlphaGone(ivBottomLight);
                }
            });
        } else {
            anim32.start();
        }
    }

    /**
     * Used for level 33. Each sweep plays twice, 1500 ms each, for about 3 s in total. The centre
     * light travels out and back while it fades and returns, and the top and bottom lights fade
     * out when the set ends, before the 5 s end runnable.
     */
    private void show34Animation() {

        ivTopLight.setImageResource(R.drawable.st5);
        ivBottomLight.setImageResource(R.drawable.st5);
        ivBottomLight.setVisibility(VISIBLE);
        rl_full.setVisibility(VISIBLE);
        ivCenterLightLeft2Right.setVisibility(VISIBLE);
        ivTopLight.setVisibility(VISIBLE);

        if (anim34 == null) {
            ObjectAnimator left2Right = ObjectAnimator.ofFloat(ivBottomLight, "translationX", animatorWidth, -100);
            left2Right.setDuration(1500);
            left2Right.setRepeatCount(1);
            left2Right.setRepeatMode(ObjectAnimator.RESTART);

            ObjectAnimator right2Left = ObjectAnimator.ofFloat(ivTopLight, "translationX", -100, animatorWidth);
            right2Left.setDuration(1500);
            right2Left.setRepeatCount(1);
            right2Left.setRepeatMode(ObjectAnimator.RESTART);

            ObjectAnimator centerRight2Right = ObjectAnimator.ofFloat(ivCenterLightLeft2Right, "translationX", -200, animatorWidth);
            centerRight2Right.setDuration(1500);
            centerRight2Right.setRepeatCount(1);
            centerRight2Right.setRepeatMode(ObjectAnimator.REVERSE);

            ObjectAnimator centerAlpha = ObjectAnimator.ofFloat(ivCenterLightLeft2Right, "alpha", 1f, 0f);
            centerAlpha.setDuration(1500);
            centerAlpha.setRepeatCount(1);
            centerAlpha.setRepeatMode(ObjectAnimator.REVERSE);
            anim34 = new AnimatorSet();
            anim34.playTogether(left2Right, right2Left, centerRight2Right, centerAlpha);

            anim34.start();

            // The listener sits on the set, so it fires once after every child has finished.
            anim34.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAlphaGone(ivTopLight);
                    setAlphaGone(ivBottomLight);
                }
            });


        } else {
            anim34.start();
        }

        postDelayed(runnable, 5000);

    }

    /**
     * Used for level 34. The sweeps make two 1 s passes and the centre light rotates and fades
     * over 2 s. The end runnable fires at 6 s.
     */
    private void show35Animation() {
        rl_full.setVisibility(VISIBLE);

        ivTopLight.setImageResource(R.drawable.st5);
        ivBottomLight.setImageResource(R.drawable.st5);
        ivBottomLight.setVisibility(VISIBLE);
        ivTopLight.setVisibility(VISIBLE);

        ivCenterLight.setImageResource(R.drawable.st15);
        ivCenterLight.setVisibility(VISIBLE);

        if (anim35 == null) {
            anim35 = new AnimatorSet();
            ObjectAnimator left2Right = ObjectAnimator.ofFloat(ivBottomLight, "translationX", -100, animatorWidth);
            left2Right.setDuration(1000);
            left2Right.setRepeatCount(1);
            left2Right.setRepeatMode(ObjectAnimator.RESTART);
            ObjectAnimator right2Left = ObjectAnimator.ofFloat(ivTopLight, "translationX", -100, animatorWidth);
            right2Left.setDuration(1000);
            right2Left.setRepeatCount(1);
            right2Left.setRepeatMode(ObjectAnimator.RESTART);
            // The fade is tied to right2Left alone, which ends together with left2Right at about 2
            // s.
            right2Left.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAlphaGone(ivTopLight);
                    setAlphaGone(ivBottomLight);
                }
            });

            // Must run before playTogether because it creates the centerLight field on first call.
            getCenterLightAnimation();

            ObjectAnimator alahpAnim = ObjectAnimator.ofFloat(ivCenterLight, "alpha", 1f, 0f);
            alahpAnim.setDuration(2000);

            anim35.playTogether(left2Right, right2Left, centerLight, alahpAnim);
            anim35.start();
        } else {
            anim35.start();
        }

        postDelayed(runnable, 6000);

    }


    /**
     * Plays alongside the level animation for beautiful users. It posts the end runnable only for
     * levels above 34 other than 39, because those levels have no branch of their own that posts
     * one.
     */
    private void showShortAnimation() {

        rl_full.setVisibility(VISIBLE);

        ivTopLight.setImageResource(R.drawable.st5);
        ivBottomLight.setImageResource(R.drawable.st5);
        ivBottomLight.setVisibility(VISIBLE);
        ivTopLight.setVisibility(VISIBLE);

        if (animShort == null) {
            ObjectAnimator left2Right = ObjectAnimator.ofFloat(ivBottomLight, "translationX", -100, animatorWidth);
            left2Right.setDuration(1500);
            left2Right.setRepeatCount(1);
            left2Right.setRepeatMode(ObjectAnimator.RESTART);

            ObjectAnimator right2Left = ObjectAnimator.ofFloat(ivTopLight, "translationX", -100, animatorWidth);
            right2Left.setDuration(1500);
            right2Left.setRepeatCount(1);
            right2Left.setRepeatMode(ObjectAnimator.RESTART);

            right2Left.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAlphaGone(ivTopLight);
                    setAlphaGone(ivBottomLight);
                }
            });

            animShort = new AnimatorSet();
            animShort.playTogether(left2Right, right2Left);

            animShort.start();

        } else {
            animShort.start();
        }
        if (level > 34 && level != 39) {
            postDelayed(runnable, 6000);
        }

    }

    /**
     * Plays once, over 1500 ms, without repeats. The love animation for level 31 starts when the
     * slide-in ends, in showEnterAnimation.
     */
    private void show31Animation() {
        rl_full.setVisibility(VISIBLE);
        ivBottomLight.setImageResource(R.drawable.st5);
        ivCenterLightLeft2Right.setVisibility(VISIBLE);
        ivBottomLight.setVisibility(VISIBLE);

        if (anim31 == null) {

            ObjectAnimator left2Right = ObjectAnimator.ofFloat(ivBottomLight, "translationX", -100, animatorWidth);
            left2Right.setDuration(1500);

            ObjectAnimator leftRight2Right = ObjectAnimator.ofFloat(ivCenterLightLeft2Right, "translationX", -200, animatorWidth);
            leftRight2Right.setDuration(1500);

            ObjectAnimator centerAlpha = ObjectAnimator.ofFloat(ivCenterLightLeft2Right, "alpha", 1f, 0f);
            centerAlpha.setDuration(1500);

            anim31 = new AnimatorSet();
            anim31.playTogether(left2Right, leftRight2Right, centerAlpha);
            anim31.start();

            anim31.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    setAlphaGone(ivBottomLight);
                }
            });

        } else {
            anim31.start();
        }
        postDelayed(runnable, 4000);

    }

    /**
     * Used for level 39. Sweeps repeat twice, giving three 1 s passes, while iv39bg slides, grows
     * from half size and fades over 1.5 s. The end runnable fires at 7 s.
     */
    private void show39Animation() {
        rl_full.setVisibility(VISIBLE);

        ivTopLight.setImageResource(R.drawable.st5);
        ivBottomLight.setImageResource(R.drawable.st5);
        ivBottomLight.setVisibility(VISIBLE);
        ivTopLight.setVisibility(VISIBLE);
        iv39bg.setVisibility(VISIBLE);

        ivCenterLight.setImageResource(R.drawable.st15);
        ivCenterLight.setVisibility(VISIBLE);

        if (anim39 == null) {
            ObjectAnimator left2Right = ObjectAnimator.ofFloat(ivBottomLight, "translationX", -100, animatorWidth);
            left2Right.setDuration(1000);
            left2Right.setRepeatCount(2);
            left2Right.setRepeatMode(ObjectAnimator.RESTART);
            ObjectAnimator right2Left = ObjectAnimator.ofFloat(ivTopLight, "translationX", -100, animatorWidth);
            right2Left.setDuration(1000);
            right2Left.setRepeatCount(2);
            right2Left.setRepeatMode(ObjectAnimator.RESTART);
            right2Left.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setAlphaGone(ivBottomLight);
                    setAlphaGone(ivTopLight);
                }
            });
            // Creates centerLight or cancels the existing one. The same animator object is also
            // part of anim35.
            getCenterLightAnimation();
            ObjectAnimator alahpAnim = ObjectAnimator.ofFloat(ivCenterLight, "alpha", 1f, 0f);
            alahpAnim.setDuration(2000);
            ObjectAnimator bg39Anim = ObjectAnimator.ofFloat(iv39bg, "translationX", -200, -100f);
            bg39Anim.setDuration(1500);
            ObjectAnimator bg39Alpha = ObjectAnimator.ofFloat(iv39bg, "alpha", 1f, 0f);
            bg39Alpha.setDuration(1500);
            ObjectAnimator bg39AnimX = ObjectAnimator.ofFloat(iv39bg, "scaleX", 0.5f, 1.0f);
            bg39AnimX.setDuration(1500);
            ObjectAnimator bg39AnimY = ObjectAnimator.ofFloat(iv39bg, "scaleY", 0.5f, 1.0f);
            bg39AnimY.setDuration(1500);

            anim39 = new AnimatorSet();
            anim39.playTogether(left2Right, right2Left, centerLight, alahpAnim, bg39Anim, bg39Alpha, bg39AnimX, bg39AnimY);
            anim39.start();
        } else {
            anim39.start();
        }

        postDelayed(runnable, 7000);


    }

    /**
     * Stops animators and removes the pending end runnable when the view leaves the window. The
     * listener is not called in this case.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

    /**
     * Ends the current entry early. Unlike the timed end runnable, it does not call
     * showFullEnterEnd and does not reset rl_full, the lights or viewAniBg.
     */
    public void stopAnim() {

        if (animBeautiful != null) {
            animBeautiful.stop();
        }

        if (centerLight != null) {
            centerLight.cancel();
        }

        stopAllAnimator();

        cancelAnim(animMaserati);

        if (scaleStarAnimation != null) {
            ivStarEnd.clearAnimation();
            ivStarStart.clearAnimation();
        }
        if (aniBg != null) {
            viewAniBg.clearAnimation();
        }

        enterRoomLoveLayout.stopAnim();

        // 39等级进场动画结束
        if (level == 39) {
            EventBus.getDefault().post(new EnterRoom39(39, true));
        }

        // Removing the runnable keeps a timed end from an earlier entry from firing during a later
        // one.
        removeCallbacks(runnable);
        isShowFull = false;
        ivStarStart.clearAnimation();
        ivStarEnd.clearAnimation();
        ivStarStart.setVisibility(GONE);
        ivStarEnd.setVisibility(GONE);

        iv39bg.setVisibility(GONE);
        ivCenterLight.setVisibility(GONE);
        ivCenterLightLeft2Right.setVisibility(GONE);
    }


    public void setShowFullListener(OnShowFullListener showFullListener) {
        this.showFullListener = showFullListener;
    }


    public interface OnShowFullListener {
        void showFullEnterEnd(RoomUser roomUser);
    }

    public boolean isShowFull() {
        return isShowFull;
    }

    /**
     * Cancels only an animator that is non-null and running.
     */
    private void cancelAnim(Animator anim) {
        if (anim != null && anim.isRunning()) {
            anim.cancel();
        }
    }


    /**
     * The same Animation instance drives both stars, so they animate in step.
     */
    private void showStartAni() {
        ivStarEnd.setVisibility(VISIBLE);
        ivStarStart.setVisibility(VISIBLE);
        if (scaleStarAnimation == null) {
            scaleStarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_enter);
            scaleStarAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Resolves to this banner view, not the star, so the whole banner is hidden
                    // when the star animation ends.
                    setVisibility(GONE);
                }
            });
        }

        ivStarEnd.startAnimation(scaleStarAnimation);
        ivStarStart.startAnimation(scaleStarAnimation);
    }

    /**
     * The listener is set again on every call, so it captures this entry's level. On the
     * slide-in's end, it starts the love animation for level 31 or posts the level-39 start event.
     */
    private void showEnterAnimation(final int level) {
        if (enterRoomLeft2Right == null) {
            enterRoomLeft2Right = AnimationUtils.loadAnimation(getContext(), R.anim.anim_from_left_translate);
        }

        startAnimation(enterRoomLeft2Right);
        enterRoomLeft2Right.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (level == 31) {
                    show31LoveAnim();
                } else if (level == 39) {
                    EventBus.getDefault().post(new EnterRoom39(39));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    private void showBgAni(final int level) {

        // Runs 200 ms after the post in setBgAndAnimator. It recomputes animatorWidth, but
        // animators built earlier keep their old end values.
        fullLayout.postDelayed(() -> {

            animatorWidth = fullLayout.getWidth() - DeviceUtil.dp2px(50) - 300;

            // A result of 0 means the level has no extra background, and the layer is hidden.
            final int res = LevelUtil.getEnterAniBg(level);
            if (res != 0) {
                // Sizes the background layer to match fullLayout before the alpha animation
                // starts.
                viewAniBg.getLayoutParams().width = fullLayout.getWidth();
                viewAniBg.getLayoutParams().height = fullLayout.getHeight();
                viewAniBg.setBackgroundResource(res);
                viewAniBg.setVisibility(VISIBLE);
                if (aniBg == null) {
                    aniBg = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
                }
                viewAniBg.startAnimation(aniBg);
            } else {
                viewAniBg.setVisibility(GONE);
            }
        }, 200);

    }

    private void show31LoveAnim() {
        enterRoomLoveLayout.setVisibility(VISIBLE);

        // Centres a 100dp-wide box under the name. With tvName at x = 200, a width of 300 and
        // dp2px(100) = 300, the result is 200 + 150 - 150 = 200. The half width uses integer
        // division.
        float layoutX = tvName.getX() + tvName.getWidth() / 2 - (DeviceUtil.dp2px(100) / 2);
        ((LayoutParams) enterRoomLoveLayout.getLayoutParams()).setMargins((int) layoutX, 0, 0, 0);
        enterRoomLoveLayout.setLoveCount(0);
        enterRoomLoveLayout.show();
    }

    /**
     * Cancels every level set and the short sweep, whether or not each is running. Sets that were
     * never built are skipped.
     */
    private void stopAllAnimator() {
        if (anim31 != null) {
            anim31.cancel();
        }

        if (anim32 != null) {
            anim32.cancel();
        }

        if (anim34 != null) {
            anim34.cancel();
        }

        if (anim35 != null) {
            anim35.cancel();
        }

        if (anim39 != null) {
            anim39.cancel();
        }

        if (animShort != null) {
            animShort.cancel();
        }
    }

    /**
     * Fades from the view's current alpha to 0 over 500 ms, then sets it to GONE. restView later
     * restores the alpha to 1.
     */
    private void setAlphaGone(final View view) {

        float currentAlpha = view.getAlpha();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", currentAlpha, 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.clearAnimation();
                view.setVisibility(GONE);
            }
        });
    }

    /**
     * Clears the previous entry's extra background at once, so it does not show during the 200 ms
     * before showBgAni runs.
     */
    private void setBgAndAnimator() {
        viewAniBg.setBackgroundResource(0);

        int bg = LevelUtil.getFullEnterBg(level);
        fullLayout.setBackgroundResource(bg);
        // The view reports a width of 0 until layout, so animatorWidth is computed inside post. It
        // must be set before showAnimator builds any animator.
        fullLayout.post(() -> {
            animatorWidth = fullLayout.getWidth() - DeviceUtil.dp2px(50) - 300;
            showBgAni(level);
            showAnimator();
        });
    }

    /**
     * Both ivTopLight and ivBottomLight are placed at x = 0 and all three lights are returned to
     * alpha 1.
     */
    private void restView() {
        ivCenterLight.clearAnimation();
        ivTopLight.clearAnimation();
        ivBottomLight.clearAnimation();
        ivStarStart.clearAnimation();
        ivStarEnd.clearAnimation();
        ivCenterLightLeft2Right.clearAnimation();

        ivTopLight.setX(0);
        ivBottomLight.setX(0);

        ivTopLight.setAlpha(1f);
        ivBottomLight.setAlpha(1f);
        ivCenterLight.setAlpha(1f);

        enterRoomLoveLayout.setVisibility(GONE);
        enterRoomLoveLayout.stopAnim();

        if (centerLight != null) {
            centerLight.cancel();
        }
    }

    /**
     * The rotation swings from -10 to 10 degrees over 2 s, and from 10 to -10 when isAr is true.
     * The pivot is set only on creation, and later calls just cancel the existing animator so that
     * its set can restart it.
     */
    private void getCenterLightAnimation() {
        if (centerLight == null) {
            int len;
            if (AppHolder.getInstance().isAr()) {
                len = -1;
            } else {
                len = 1;
            }
            centerLight = ObjectAnimator.ofFloat(ivCenterLight, "rotation", len * (-10), len * 10);
            centerLight.setDuration(2000);
            if (AppHolder.getInstance().isAr()) {
                ivCenterLight.setPivotX(487);
                ivCenterLight.setPivotY(134);
            } else {
                ivCenterLight.setPivotX(0);
                ivCenterLight.setPivotY(134);
            }
        } else {
            ivCenterLight.clearAnimation();
            centerLight.cancel();
        }

    }


    /**
     * Creates the queue lazily. Duplicates, as judged by RoomUser.equals, are skipped, so a user
     * already waiting is not queued twice.
     */
    public void addVipUser(RoomUser roomUser) {
        if (vipUserList == null) {
            vipUserList = new LinkedList<>();
        }
        if (!vipUserList.contains(roomUser)) {
            vipUserList.add(roomUser);
        }
    }

    /**
     * Takes the user at the head, so users play in the order they were added. Returns null when
     * Util.isEmpty reports the queue empty.
     */
    private RoomUser getNextVipUser() {
        LinkedList<RoomUser> vipUserList = this.vipUserList;
        if (Util.isEmpty(vipUserList)) {
            return null;
        }
        return vipUserList.remove(0);
    }

    /**
     * Empties only the queue. An entry already showing keeps playing until it ends.
     */
    public void clearVipList() {
        if (vipUserList != null) {
            vipUserList.clear();
        }
    }
}
