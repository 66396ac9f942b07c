/*
 * Draws a two-sided PK contest overlay with both anchors' avatars, blue and red progress bars
 * split by coin totals, a countdown label and win, lose or draw badges. initAnim must run first.
 * It decides from the invite which side is "mine", stores the opponent's room ids, sizes the bars
 * and captures their layout params. It then starts the countdown and looping drawee animations and
 * plays the entry animation. refreshPkCoin then resizes the bars from coin updates, and
 * showPkResult freezes the scores, shows the outcome and restarts the countdown as punishment
 * time. hide, also called on detach, stops every animation and the countdown and zeroes the stored
 * coin baselines.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.PkCoin;
import com.zalveren.bunnylive.model.PkEnd;
import com.zalveren.bunnylive.model.PkInvite;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.FrescoUtil;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.TimeUtil;
import com.zalveren.bunnylive.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Overlay view inflated from XML; its child views are looked up in onFinishInflate, so they are
 * only valid after inflation.
 */
public class PkLayout extends RelativeLayout implements View.OnClickListener {
    private ImageView pkIv, pkLeftLine, pkRightLine;
    private RelativeLayout bottomLayout, sdMyAnchorLayout, sdOtherAnchorLayout;
    private TextView pkTime, myAnchorName, otherAnchorName2, tvPKOWner, tvPKTurnTo, myGiftTotal, otherGiftTotal;
    private SimpleDraweeView sdMyAnchorAnim, sdOtherAnchorAnim, sdMyAnchor, sdOtherAnchor, sdOtherAnchor2, blueProAnim, redProAnim, centerAnim;
    private ImageView pkResultIv1, pkResultIv2, pkResultIv3;

    /**
     * Captured in initAnim and mutated in place by the coin and result methods; they stay null
     * until initAnim has run once.
     */
    private RelativeLayout.LayoutParams blueLayoutParams, redLayoutParams, centerLayoutParams;

    private OvershootInterpolator overshootInterpolator1 = new OvershootInterpolator(1f);
    private OvershootInterpolator overshootInterpolator2 = new OvershootInterpolator(2f);

    private AnimatorSet pkEnterAnim;

    /**
     * progressTotalWidth is the full width both bars share, so blue width plus red width always
     * equals it after a coin update.
     */
    private int progressTotalWidth, videoHeight;
    /**
     * True when the viewer's left anchor is the invite sender; it decides which side's coins fill
     * the blue (own) bar.
     */
    private boolean isMajorAnchor;
    private long oldMajorCoin; //上次的主播贡献值
    private long oldMinorCoin; //上次的副播贡献值
    private int mleftIdx;
    /**
     * Opponent room, server and user ids, filled in initAnim and passed to PkListener when the
     * "turn to" text is tapped.
     */
    private int otherSideRoomId;
    private int otherSideServerId;
    private int otherSideAnchorIdx;
    /**
     * Current countdown subscription; it is disposed before every restart and in hide, so at most
     * one ticker updates pkTime.
     */
    private Disposable mDisposableCountDown;

    private long second = 0; //倒计时时间

    private Context mContext;

    private PkListener mPkListener;

    /**
     * Paired by index with mIntegerList: entry i of the view list gets drawable resource i in
     * startAnimator, so both orders must match.
     */
    private List<SimpleDraweeView> mSimpleDraweeViewList;
    private List<Integer> mIntegerList = Arrays.asList(R.drawable.pk_my_anchor_anim, R.drawable.pk_other_anchor_anim,
            R.drawable.pk_center_anim, R.drawable.pk_blue_progress_anim, R.drawable.pk_red_progress_anim);

    private boolean pkComplete; //是否结束pk

    public PkLayout(Context context) {
        this(context, null);
    }

    public PkLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Screen width minus 10dp margins on each side; at 1080px width and 3x density that is
        // 1080 - 60 = 1020px.
        progressTotalWidth = DeviceUtil.getWidth(mContext) - DeviceUtil.dp2px(20);

        bottomLayout = findViewById(R.id.bottom_layout);
        pkTime = findViewById(R.id.pk_time);
        pkIv = findViewById(R.id.pk_iv);
        pkResultIv1 = findViewById(R.id.pk_result_iv1);
        pkResultIv2 = findViewById(R.id.pk_result_iv2);
        pkResultIv3 = findViewById(R.id.pk_result_iv3);

        blueProAnim = findViewById(R.id.pk_blue_progress_anim_iv);
        redProAnim = findViewById(R.id.pk_red_progress_anim_iv);

        myGiftTotal = findViewById(R.id.pk_my_gift_total);
        otherGiftTotal = findViewById(R.id.pk_other_gift_total);

        sdMyAnchorLayout = findViewById(R.id.sd_anchor_layout);
        sdMyAnchorAnim = findViewById(R.id.sd_my_anchor_anim);
        sdMyAnchor = findViewById(R.id.sd_my_anchor);
        myAnchorName = findViewById(R.id.my_anchor_name);
        pkLeftLine = findViewById(R.id.pk_left_line_iv);

        sdOtherAnchorLayout = findViewById(R.id.sd_other_anchor_layout);
        sdOtherAnchorAnim = findViewById(R.id.sd_other_anchor_anim);
        sdOtherAnchor2 = findViewById(R.id.sd_other_anchor2);
        otherAnchorName2 = findViewById(R.id.other_anchor_name2);
        pkRightLine = findViewById(R.id.pk_right_line_iv);

        // Parks the opponent avatar off the right edge, the same start value its bounce animator
        // uses.
        sdOtherAnchor2.setTranslationX(DeviceUtil.getWidth(mContext) + DeviceUtil.dp2px(28));
        centerAnim = findViewById(R.id.center_anim);
        tvPKOWner = findViewById(R.id.tv_pk_owner);
        tvPKTurnTo = findViewById(R.id.tv_pk_turn_to);
        tvPKTurnTo.setOnClickListener(this);

        // Same order as mIntegerList: my avatar ring, opponent ring, centre marker, blue bar, red
        // bar.
        mSimpleDraweeViewList = Arrays.asList(sdMyAnchorAnim, sdOtherAnchorAnim, centerAnim, blueProAnim, redProAnim);

    }


    /**
     * 开始pk 动画
     */
    public void initAnim(PkInvite pkInvite, int leftIdx) {
        // leftIdx is stored before the null check; a null invite changes nothing else.
        mleftIdx = leftIdx;
        if (pkInvite == null) {
            return;
        }

        // A reset invite stops the old animations and countdown and zeroes the coin baselines, but
        // keeps the view visible.
        if (pkInvite.isResetPk()) {
            hide(pkInvite.isResetPk());
        }

        if (pkInvite.getRole() == 0) {
            tvPKOWner.setVisibility(View.GONE);
            tvPKTurnTo.setVisibility(View.GONE);
        } else {
            tvPKOWner.setVisibility(View.VISIBLE);
            tvPKTurnTo.setVisibility(View.VISIBLE);
        }

        if (pkInvite.getRole() == 0) { //0 代表主播
            // Role 0 derives the video height from half the screen width at 16:9. A 1080px width
            // gives (540 - 12) * 16 / 9 = 938 after integer division. Other roles use 46.875% of
            // the real screen height, and the cast needs the context to be an Activity.
            videoHeight = (DeviceUtil.getWidth(mContext) / 2 - 12) * 16 / 9;
        } else {
            videoHeight = (int) ((DeviceUtil.getRealHeight((Activity) mContext)) * 0.46875);
        }

        setVisibility(View.VISIBLE);
        pkIv.setVisibility(View.VISIBLE);
        sdOtherAnchorLayout.setVisibility(View.VISIBLE);
        sdMyAnchorLayout.setVisibility(View.VISIBLE);

        // The left user is the major side only when they sent the invite; every later "mine vs
        // other" choice branches on this flag.
        isMajorAnchor = pkInvite.getnFromUserIdx() == leftIdx;

        int leftAnchorIdx = isMajorAnchor ? pkInvite.getnFromUserIdx() : pkInvite.getnToUserIdx();
        otherSideAnchorIdx = isMajorAnchor ? pkInvite.getnToUserIdx() : pkInvite.getnFromUserIdx();

        //初始化房间信息
        otherSideRoomId = isMajorAnchor ? pkInvite.getnToRoomId() : pkInvite.getnFromRoomId();

        otherSideServerId = isMajorAnchor ? pkInvite.getnToServerId() : pkInvite.getnFromServerId();

        long mPkOrderId = pkInvite.getOrderId();

        String portrait = isMajorAnchor ? pkInvite.getnToPortrait() : pkInvite.getnFromPortrait();

        FrescoUtil.loadUrl(portrait, sdOtherAnchor, DeviceUtil.dp2px(31), DeviceUtil.dp2px(31));
        myAnchorName.setText(isMajorAnchor ? pkInvite.getnFromNickName() : pkInvite.getnToNickName());
        FrescoUtil.loadUrl(isMajorAnchor ? pkInvite.getnFromPortrait() : pkInvite.getnToPortrait(),
                sdMyAnchor, DeviceUtil.dp2px(28), DeviceUtil.dp2px(28));

        otherAnchorName2.setText(isMajorAnchor ? pkInvite.getnToNickName() : pkInvite.getnFromNickName());
        FrescoUtil.loadUrl(isMajorAnchor ? pkInvite.getnToPortrait() : pkInvite.getnFromPortrait(),
                sdOtherAnchor2, DeviceUtil.dp2px(28), DeviceUtil.dp2px(28));

        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        // Places the score bar 11dp (30dp - 19dp) below the video area.
        bottomLayoutParams.topMargin = videoHeight - DeviceUtil.dp2px(19) + DeviceUtil.dp2px(30);
        bottomLayoutParams.leftMargin = DeviceUtil.dp2px(10);
        bottomLayoutParams.rightMargin = DeviceUtil.dp2px(10);
        bottomLayout.setLayoutParams(bottomLayoutParams);

        centerLayoutParams = (RelativeLayout.LayoutParams) centerAnim.getLayoutParams();
        // Starts the centre marker at the even split, 9dp left of the midpoint; the same 9dp
        // offset is used whenever it follows the blue bar's edge.
        centerLayoutParams.leftMargin = progressTotalWidth / 2 - DeviceUtil.dp2px(9);

        blueLayoutParams = (RelativeLayout.LayoutParams) blueProAnim.getLayoutParams();
        // Both bars start at half width each until coin data arrives.
        blueLayoutParams.width = progressTotalWidth / 2;
        blueProAnim.setLayoutParams(blueLayoutParams);
        // The blue bar's image focus point is its top-left corner; the red bar uses the
        // bottom-right corner, mirroring it.
        blueProAnim.getHierarchy().setActualImageFocusPoint(new PointF(0, 0));

        redLayoutParams = (RelativeLayout.LayoutParams) redProAnim.getLayoutParams();
        redLayoutParams.width = progressTotalWidth / 2;
        redProAnim.setLayoutParams(redLayoutParams);
        redProAnim.getHierarchy().setActualImageFocusPoint(new PointF(1f, 1f));

        // The countdown ticker reads this field on every tick.
        second = pkInvite.getnRemainTime();
        //开始pk
        if (pkInvite.getStatus() == 1) {
            pkComplete = false;
        } else if (pkInvite.getStatus() == 2 || pkInvite.getStatus() == 3) { //结束
            pkComplete = true;
            viewShowPkResult(pkInvite, true);
        }

        // Runs after pkComplete is set because each tick picks its label from that flag. It also
        // replaces the countdown viewShowPkResult may have just started.
        startCountDown();

        startAnimator();

        showEnterAnimation();

        // An ended contest already got its bars from viewShowPkResult, so live coins are applied
        // only while running.
        if (!pkComplete) {
            refreshPkCoin(pkInvite);
        }

    }

    /**
     * Built once and reused. The slide-ins run for 800ms, then the avatar bounces, PK-line swings
     * and fade-ins start at the 800ms mark. One second after the set ends, the banner views are
     * hidden again.
     */
    private void showEnterAnimation() {

        if (pkEnterAnim == null) {
            //中央pk标志动画
            ObjectAnimator pkIvAnimator = ObjectAnimator.ofFloat(pkIv, "translationY",
                    -DeviceUtil.dp2px(300), 0);
            pkIvAnimator.setDuration(800);

            //左侧头像动画
            ObjectAnimator sdMyLayoutAnimator = ObjectAnimator.ofFloat(sdMyAnchorLayout, "translationX",
                    -DeviceUtil.dp2px(300), 0);
            sdMyLayoutAnimator.setDuration(800);
            sdMyLayoutAnimator.setInterpolator(new AccelerateInterpolator());

            //左侧头像 回弹
            ObjectAnimator sdMyAnimator = ObjectAnimator.ofFloat(sdMyAnchor, "translationX",
                    -DeviceUtil.dp2px(60), 0);
            sdMyAnimator.setDuration(500);
            sdMyAnimator.setStartDelay(800);
            sdMyAnimator.setInterpolator(overshootInterpolator2);

            //左侧PK符
            ObjectAnimator sdMyLineAnimator = ObjectAnimator.ofFloat(pkLeftLine, "rotation",
                    0f, 20f, 0f);
            sdMyLineAnimator.setDuration(300);
            sdMyLineAnimator.setStartDelay(800);
            sdMyLineAnimator.setInterpolator(overshootInterpolator1);

            pkLeftLine.setPivotX(410);
            pkLeftLine.setPivotY(190);

            //左侧PK符透明
            ObjectAnimator sdMyLineAlphaAnimator = ObjectAnimator.ofFloat(pkLeftLine, "alpha",
                    0, 1f);
            sdMyLineAlphaAnimator.setDuration(300);
            sdMyLineAlphaAnimator.setStartDelay(800);

            //右侧头像动画
            ObjectAnimator sdOtherLayoutAnimator = ObjectAnimator.ofFloat
                    (sdOtherAnchorLayout, "translationX",
                            DeviceUtil.getWidth(mContext) + DeviceUtil.dp2px(300), 0);
            sdOtherLayoutAnimator.setDuration(800);
            sdOtherLayoutAnimator.setInterpolator(new AccelerateInterpolator());

            //右侧头像 回弹
            ObjectAnimator sdOtherAnimator = ObjectAnimator.ofFloat(sdOtherAnchor2, "translationX",
                    DeviceUtil.getWidth(mContext) + DeviceUtil.dp2px(28), 0);
            sdOtherAnimator.setDuration(500);
            sdOtherAnimator.setStartDelay(800);
            sdOtherAnimator.setInterpolator(overshootInterpolator2);

            //右侧PK符
            ObjectAnimator sdOtherLineAnimator = ObjectAnimator.ofFloat(pkRightLine, "rotation",
                    0f, -20f, 0f);
            sdOtherLineAnimator.setDuration(300);
            sdOtherLineAnimator.setStartDelay(800);
            sdOtherLineAnimator.setInterpolator(overshootInterpolator1);

            pkRightLine.setPivotX(0);
            pkRightLine.setPivotY(190);

            //右侧PK符透明
            ObjectAnimator sdOtherLineAlphaAnimator = ObjectAnimator.ofFloat(pkRightLine, "alpha",
                    0, 1f);
            sdOtherLineAlphaAnimator.setDuration(300);
            sdOtherLineAlphaAnimator.setStartDelay(800);

            pkEnterAnim = new AnimatorSet();
            pkEnterAnim.playTogether(pkIvAnimator, sdMyLayoutAnimator, sdMyAnimator,
                    sdMyLineAnimator, sdMyLineAlphaAnimator, sdOtherLayoutAnimator,
                    sdOtherAnimator, sdOtherLineAnimator, sdOtherLineAlphaAnimator);

            pkEnterAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The delay keeps the settled banner on screen for a second before hiding it
                    // and stopping the avatar ring animations.
                    postDelayed(() -> {
                        pkIv.setVisibility(GONE);
                        sdOtherAnchorLayout.setVisibility(GONE);
                        sdMyAnchorLayout.setVisibility(GONE);
                        stopDraweeController(sdMyAnchorAnim, sdOtherAnchorAnim);
                        stopAllAnimator(pkEnterAnim);
                    }, 1000);

                }
            });

        }

        // Cancelling first makes a repeat call replay from the beginning rather than ignore the
        // start.
        if (pkEnterAnim.isRunning()) {
            pkEnterAnim.cancel();
        }
        pkEnterAnim.start();
    }

    /**
     * 更新pk数据
     */
    public void refreshPkCoin(Object object) {
        // Accepts a PkInvite or a PkCoin. Any other type leaves both counts at zero and returns at
        // the total check.
        long majorCoin = 0;
        long minorCoin = 0;

        if (object instanceof PkInvite) {
            PkInvite pkInvite = (PkInvite) object;
            majorCoin = pkInvite.getnFromCoin();
            minorCoin = pkInvite.getnToCoin();
            // An invite sets the baselines equal to its counts, so its deltas are zero and the
            // marker is placed directly.
            oldMajorCoin = majorCoin;
            oldMinorCoin = minorCoin;
        }

        if (object instanceof PkCoin) {
            PkCoin pkCoin = (PkCoin) object;
            majorCoin = pkCoin.getnMajorCoin();
            minorCoin = pkCoin.getnMinorCoin();
        }

        long total = majorCoin + minorCoin;
        // Guards the division below; with no coins the bars keep their previous widths.
        if (total == 0) {
            return;
        }

        // Integer division happens before Math.round, so the result is floored. Width 1000 with
        // 300 major and 100 minor coins gives blue 750 and red 250.
        long curBlueW = Math.round(progressTotalWidth * majorCoin / total);
        long curRedW = progressTotalWidth - curBlueW;
        // The viewer's own side is always the blue bar and myGiftTotal, so the widths and totals
        // swap when the viewer is the minor side.
        if (isMajorAnchor) {
            blueLayoutParams.width = (int) curBlueW;
            redLayoutParams.width = (int) curRedW;
            myGiftTotal.setText(StringUtil.convertInt3(majorCoin));
            otherGiftTotal.setText(StringUtil.convertInt3(minorCoin));
            // Only a positive change since the last update triggers the energy marker move for
            // that side.
            if (majorCoin - oldMajorCoin > 0) {
                showEnergyAnim(true, majorCoin - oldMajorCoin, majorCoin - oldMajorCoin);
            }
            if (minorCoin - oldMinorCoin > 0) {
                showEnergyAnim(false, minorCoin - oldMinorCoin, minorCoin - oldMinorCoin);
            }

            // With no change on either side, the marker is still snapped to the blue bar's edge.
            if ((majorCoin - oldMajorCoin) == 0 && (int) (minorCoin - oldMinorCoin) == 0) {
                centerLayoutParams.leftMargin = blueLayoutParams.width - DeviceUtil.dp2px(9);
            }

        } else {
            blueLayoutParams.width = (int) curRedW;
            redLayoutParams.width = (int) curBlueW;
            myGiftTotal.setText(StringUtil.convertInt3(minorCoin));
            otherGiftTotal.setText(StringUtil.convertInt3(majorCoin));
            if (minorCoin - oldMinorCoin > 0) {
                showEnergyAnim(true, minorCoin - oldMinorCoin, minorCoin - oldMinorCoin);
            }
            if (majorCoin - oldMajorCoin > 0) {
                showEnergyAnim(false, majorCoin - oldMajorCoin, majorCoin - oldMajorCoin);
            }

            if (majorCoin - oldMajorCoin == 0 && minorCoin - oldMinorCoin == 0) {
                centerLayoutParams.leftMargin = blueLayoutParams.width - DeviceUtil.dp2px(9);
            }
        }

        // The new counts become the baseline for the next update's deltas.
        oldMajorCoin = majorCoin;
        oldMinorCoin = minorCoin;
        // The widths were changed in place; setting the params again makes the views re-layout
        // with them.
        blueProAnim.setLayoutParams(blueLayoutParams);
        redProAnim.setLayoutParams(redLayoutParams);

    }

    /**
     * 显示gift结果
     */
    public void showPkResult(PkEnd pkEnd) {
        // Marks the contest finished and takes the remaining (punishment) seconds. The old
        // countdown is stopped here and restarted inside viewShowPkResult.
        if (pkEnd == null) {
            return;
        }
        pkComplete = true;
        second = pkEnd.getnRemainTime();
        if (mDisposableCountDown != null) {
            mDisposableCountDown.dispose();
        }
        viewShowPkResult(pkEnd, false);
    }

    private void viewShowPkResult(Object object, boolean isInVite) {
        long majorCoin = 0;
        long minorCoin = 0;
        long majorTotalCoin = 0;
        long minorTotalCoin = 0;

        // Only one of the two type branches can match, so the totals equal that object's own coin
        // counts.
        if (object instanceof PkEnd) {
            PkEnd pkEnd = (PkEnd) object;
            majorCoin = pkEnd.getnMajorCoin();
            minorCoin = pkEnd.getnMinorCoin();
            majorTotalCoin += majorCoin;
            minorTotalCoin += minorCoin;
        }

        if (object instanceof PkInvite) {
            PkInvite pkInvite = (PkInvite) object;
            majorCoin = pkInvite.getnFromCoin();
            minorCoin = pkInvite.getnToCoin();
            majorTotalCoin += majorCoin;
            minorTotalCoin += minorCoin;
        }

        //平局
        if (majorTotalCoin == minorTotalCoin) {
            pkTime.setText(mContext.getString(R.string.pk_end));
            pkResultIv1.setVisibility(GONE);
            pkResultIv2.setVisibility(VISIBLE);
            pkResultIv3.setVisibility(GONE);
            startCountDown();
        } else {
            // The outcome is judged from the viewer's side. The major side wins with more coins,
            // the minor side with fewer. For example, 500 vs 300 with the viewer on the minor side
            // gives a loss.
            setPkVisibility(isMajorAnchor ? majorTotalCoin > minorTotalCoin :
                    majorTotalCoin < minorTotalCoin, isInVite);

            startCountDown();
        }

        long total = majorTotalCoin + minorTotalCoin;
        // With zero coins the badges and countdown are already set; only the bar resizing is
        // skipped.
        if (total == 0) {
            return;
        }

        // Same split as refreshPkCoin, with the same sides swapped for a minor-side viewer.
        long curBlueW = Math.round((progressTotalWidth * majorTotalCoin) / total);
        long curRedW = progressTotalWidth - curBlueW;
        if (isMajorAnchor) {
            blueLayoutParams.width = (int) curBlueW;
            redLayoutParams.width = (int) curRedW;
            myGiftTotal.setText(StringUtil.convertInt3(majorTotalCoin));
            otherGiftTotal.setText(StringUtil.convertInt3(minorTotalCoin));
        } else {
            blueLayoutParams.width = (int) curRedW;
            redLayoutParams.width = (int) curBlueW;
            myGiftTotal.setText(StringUtil.convertInt3(minorTotalCoin));
            otherGiftTotal.setText(StringUtil.convertInt3(majorTotalCoin));
        }

        // Puts the centre marker at the blue bar's edge, 9dp left of it.
        centerLayoutParams.leftMargin = blueLayoutParams.width - DeviceUtil.dp2px(9);
    }

    private void setPkVisibility(boolean isWon, boolean isInVite) {
        // pkResultIv1 sits on the viewer's side and gets the viewer's outcome; pkResultIv3 always
        // gets the opposite one.
        pkResultIv2.setVisibility(GONE);
        pkResultIv1.setVisibility(VISIBLE);
        pkResultIv3.setVisibility(VISIBLE);

        if (isWon) {
            pkResultIv1.setBackgroundResource(R.drawable.pk_result_win);
            pkResultIv3.setBackgroundResource(R.drawable.pk_result_lose);
        } else {
            pkResultIv1.setBackgroundResource(R.drawable.pk_result_lose);
            pkResultIv3.setBackgroundResource(R.drawable.pk_result_win);

        }
    }

    private void startAnimator() {
        // Each view in the list is either restarted or given a new animated controller.
        if (Util.isEmpty(mSimpleDraweeViewList) || Util.isEmpty(mIntegerList)) {
            return;
        }
        for (int i = 0; i < mSimpleDraweeViewList.size(); i++) {
            DraweeController controller = mSimpleDraweeViewList.get(i).getController();
            // An existing animatable is restarted instead of reloading its drawable.
            if (controller != null) {
                Animatable animatable = controller.getAnimatable();
                if (animatable != null) {
                    animatable.start();
                    continue;
                }
            }

            AbstractDraweeController mFrescoController = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("res:///" + mIntegerList.get(i)))
                    .setAutoPlayAnimations(true)
                    .setOldController(controller)
                    .build();
            mSimpleDraweeViewList.get(i).setController(mFrescoController);

        }
    }

    private void stopAllAnimator(AnimatorSet... values) {
        // Null entries are skipped, so a set that was never built can be passed safely.
        if (values == null || values.length == 0) return;

        for (AnimatorSet value : values) {
            if (value != null) {
                value.cancel();
            }
        }
    }

    private void stopDraweeController(SimpleDraweeView... simpleDraweeViews) {
        if (simpleDraweeViews == null || simpleDraweeViews.length == 0) return;
        for (SimpleDraweeView simpleDraweeView : simpleDraweeViews) {
            // Only stops playback and keeps the controllers, so startAnimator can later restart
            // the same animatable.
            DraweeController controller = simpleDraweeView.getController();
            if (controller == null) continue;
            Animatable animatable = controller.getAnimatable();
            if (animatable != null) {
                animatable.stop();
            }
        }

    }


    /**
     * 能量图动画
     */
    private void showEnergyAnim(boolean isMajorAnchor, float curLeftScore, float totalScore) {
        // Places the centre marker 9dp left of the blue bar's current edge, using the width
        // refreshPkCoin has just set.
        if (isMajorAnchor) {
            centerLayoutParams.leftMargin = blueLayoutParams.width - DeviceUtil.dp2px(9);
        } else {
            centerLayoutParams.leftMargin = blueLayoutParams.width - DeviceUtil.dp2px(9);
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_pk_turn_to) {
            // Taps do nothing until setPkListener has been called.
            if (mPkListener != null){
                mPkListener.turnOtherAnchor(otherSideRoomId, otherSideServerId, otherSideAnchorIdx);
            }
        }
    }

    /**
     * Lets the host switch to the opponent's room using the ids stored by initAnim.
     */
    public interface PkListener {
        void turnOtherAnchor(int roomId, int serverId, int anchorIdx);
    }

    /**
     * 按剩余秒数倒计时
     */
    private void startCountDown() {
        // Disposing first keeps a single active ticker when the countdown restarts.
        if (mDisposableCountDown != null) {
            mDisposableCountDown.dispose();
        }

        // Emits the values 0 through second, the first one at once and then one per second. For
        // second = 3 it shows 3, 2 and 1 and then the end text. A negative count is rejected by
        // RxJava.
        mDisposableCountDown = Observable.intervalRange(0, second + 1, 0,
                1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Reads the field on every tick, so a later change to this.second shifts the
                    // remaining ticks.
                    long second = this.second - aLong;
                    if (second == 0) {
                        pkTime.setText(mContext.getString(R.string.pk_end));
                    } else {
                        String format = TimeUtil.secondToTime(second, false);
                        // pkComplete is read at tick time, so the label switches to punishment
                        // time as soon as the result arrives.
                        pkTime.setText(mContext.getString(pkComplete ? R.string.punish_time
                                : R.string.pk_time, format));
                    }
                });
    }

    private void hideView() {
        // Zeroed baselines make the next coin update measure its delta from zero.
        oldMajorCoin = 0;
        oldMinorCoin = 0;
        pkResultIv1.setVisibility(GONE);
        pkResultIv2.setVisibility(GONE);
        pkResultIv3.setVisibility(GONE);
        myGiftTotal.setText("0");
        otherGiftTotal.setText("0");
    }

    public void hide(boolean needReset) {
        // Clears the finished flag so a following initAnim starts in the running state unless its
        // status says otherwise.
        pkComplete = false;
        stopAllAnimator(pkEnterAnim);
        stopDraweeController(blueProAnim, redProAnim, sdMyAnchorAnim, sdOtherAnchorAnim,
                centerAnim);

        if (mDisposableCountDown != null) {
            mDisposableCountDown.dispose();
        }

        hideView();

        // With needReset true the view stays visible so a new contest can start at once; false
        // also hides the whole overlay.
        if (!needReset) {
            disappearView();
        }

    }

    private void disappearView() {
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops the animations and the countdown, which would otherwise keep
        // ticking.
        hide(false);
    }

    public void setPkListener(PkListener pkListener) {
        mPkListener = pkListener;
    }
}
