/*
 * Shows one barrage at a time as a single child view slid horizontally across the screen.
 * showBarrage picks and fills a cached row view by barrage type and measures it through
 * BarrageInterface. It then runs a shared 10-second translationX animator. When that animator
 * ends, a posted runnable removes the child and notifies the end listener, which is how
 * BarrageControlLayout learns the lane is free. Row views are inflated lazily, once per lane, and
 * reused, so each must be removed before it can be added again.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Barrage;

public class BarrageLayout extends LinearLayout {

    private Context context;
    /**
     * Set for every non-null barrage passed to showBarrage, even one no row accepts;
     * BarrageControlLayout reads it in switchAnchor.
     */
    private Barrage currentBarrage;
    private ObjectAnimator translationXAnim;
    private OnBarrageEndListener onBarrageEndListener;
    /**
     * Handed to each row only when that row is first inflated, so it must be set before the first
     * barrage; later changes do not reach existing rows.
     */
    private OnBarrageListener barrageListener;

    private BarrageChatLayout chatLayout;
    private BarrageTransferLayout transferLayout;
    private BarrageUpgradeLayout upgradeLayout;
    private BarrageWinLayout winLayout;
    private FiveHundredLayout fiveHundredLayout;
    private BarrageRoomGameLayout roomGameLayout;
    private BarrageRoomGameOpenLayout roomGameOpenLayout;


    public BarrageLayout(Context context) {
        this(context, null);
    }

    public BarrageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setBarrageListener(OnBarrageListener barrageListener) {
        this.barrageListener = barrageListener;
    }

    /**
     * Null barrages and barrages no row accepts leave the lane without children, which
     * BarrageControlLayout detects through getChildCount.
     */
    public void showBarrage(Barrage barrage) {
        if (barrage == null) {
            return;
        }
        currentBarrage = barrage;
        if (!addBarrageView(barrage)) {
            return;
        }
        int contentWidth = (int) getContentWidth(barrage.getType());
        // A zero width means the type's row field is null or the row's text measured as empty, and
        // no animation starts.
        if (contentWidth == 0) {
            return;
        }
        final int width = getResources().getDisplayMetrics().widthPixels;

        ObjectAnimator objectAnimator = translationXAnim;
        // Created once and reused; only the target and the start and end values change per
        // barrage.
        if (objectAnimator == null) {
            objectAnimator = new ObjectAnimator();
            objectAnimator.setDuration(10000);
            objectAnimator.setPropertyName("translationX");
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removal and the end notification run in a later main-thread message, not
                    // inside the animator callback. Cancelling also reaches this listener, so
                    // cancelAnim frees the lane as well.
                    post(barrageEndRunnable);
                }
            });
            translationXAnim = objectAnimator;
        }
        objectAnimator.setTarget(getChildAt(0));
        // Normally the row slides from the right edge to fully off the left: width 1080 and
        // content 400 animate from 1080 to -400. When AppHolder reports isAr, the direction
        // mirrors, from -1080 to 400.
        if (AppHolder.getInstance().isAr()) {
            objectAnimator.setFloatValues(-width, contentWidth);
        } else {
            objectAnimator.setFloatValues(width, -contentWidth);
        }
        objectAnimator.start();
    }

    /**
     * Dispatches on type: 3 transfer, 7 room game, 11 five hundred, 12 room game open, and 0 and 1
     * chat; any other type returns false without adding a view. For 7 and 12 the update result is
     * ignored and the view is always added.
     */
    private boolean addBarrageView(Barrage barrage) {

        int type = barrage.getType();

        if (type == 3) {
            if (transferLayout == null) {
                transferLayout = (BarrageTransferLayout) View.inflate(context, R.layout.barrage_transfer_layout, null);
                transferLayout.setOnBarrageListener(barrageListener);
            }
            boolean b = transferLayout.updateInfo(barrage);
            if (b) {
                addView(transferLayout);
            }
            return b;
        }
        if (type == 7) {
            if (roomGameLayout == null) {
                roomGameLayout = (BarrageRoomGameLayout) View.inflate(context, R.layout.barrage_room_game_type, null);
                roomGameLayout.setOnBarrageListener(barrageListener);
            }
            roomGameLayout.updateInfo(barrage);
            addView(roomGameLayout);
            return true;
        }
        if (type == 11) {
            if (fiveHundredLayout == null) {
                fiveHundredLayout = (FiveHundredLayout) View.inflate(context, R.layout.barrage_five_hundred_up_type, null);
            }
            boolean b = fiveHundredLayout.updateInfo(barrage);
            if (b) {
                addView(fiveHundredLayout);
            }
            return b;
        }
        if (type == 12) {
            if (roomGameOpenLayout == null) {
                roomGameOpenLayout = (BarrageRoomGameOpenLayout) View.inflate(context, R.layout.barrage_room_game_open_type, null);
                roomGameOpenLayout.setOnBarrageListener(barrageListener);
            }
            roomGameOpenLayout.updateInfo(barrage);
            addView(roomGameOpenLayout);
            return true;
        }
        // The chat row is inflated before the type test, so an unhandled type still creates it.
        if (chatLayout == null) {
            chatLayout = (BarrageChatLayout) View.inflate(context, R.layout.barrage_chat_type, null);
            chatLayout.setOnBarrageListener(barrageListener);
        }
        if (type == 1 || type == 0) {
            boolean b = chatLayout.updateInfo(barrage);
            if (b) {
                addView(chatLayout);
            }
            return b;
        }
        return false;
    }

    private float getContentWidth(int type) {
        // Chooses the row whose width to measure; a type whose row field is still null yields 0,
        // which stops showBarrage before animating.
        BarrageInterface barrageInterface = null;
        switch (type) {
            case 3:
                barrageInterface = transferLayout;
                break;
            case 2:
            case 4:
            case 8:
            case 9:
            case 10:
                barrageInterface = winLayout;
                break;
            case 6:
                barrageInterface = upgradeLayout;
                break;
            case 7:
                barrageInterface = roomGameLayout;
                break;
            case 11:
                barrageInterface = fiveHundredLayout;
                break;
            case 12:
                barrageInterface = roomGameOpenLayout;
                break;
            default:
                barrageInterface = chatLayout;
                break;
        }
        if (barrageInterface == null) {
            return 0;
        }
        return barrageInterface.getContentWidth();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so it does not keep driving a detached lane.
        cancelAnim();
    }

    public Barrage getBarrage() {
        return currentBarrage;
    }

    /**
     * Only a running animator is cancelled; its end callback then clears the lane.
     */
    public void cancelAnim() {
        ObjectAnimator objectAnimator = translationXAnim;
        if (objectAnimator != null) {
            if (objectAnimator.isRunning()) {
                objectAnimator.cancel();
            }
        }
    }

    public void setOnBarrageEndListener(OnBarrageEndListener onBarrageEndListener) {
        this.onBarrageEndListener = onBarrageEndListener;
    }

    /**
     * Emptying the lane brings getChildCount back to zero, the condition BarrageControlLayout
     * checks before handing it the next barrage.
     */
    Runnable barrageEndRunnable = new Runnable() {
        @Override
        public void run() {
            BarrageLayout.this.removeAllViews();
            if (onBarrageEndListener != null) {
                onBarrageEndListener.onBarrageEnd();
            }
        }
    };

    public interface OnBarrageEndListener {
        void onBarrageEnd();
    }

    /**
     * Click callbacks forwarded from the row views; the chat row uses showSendUserDetail and the
     * room game rows use showEnterGame.
     */
    public interface OnBarrageListener {

        void showSendUserDetail(Barrage barrage);

        void showEnterGame(Barrage barrage);

        void showEnterRoom(Barrage barrage);

        void showEnterMl();

    }

}
