/*
 * Shows a small tappable gift icon that cycles every 3 seconds through the gifts held by the
 * shared FollowGiftManager, and hands the shown gift to a listener when tapped. show and hide(int)
 * add and remove gift ids in that manager and start or stop the rotation runnable, which moves
 * mCurrentGift forward through showNextGiftIcon; hide() resets everything. The child views are
 * looked up in onFinishInflate, so the view must be inflated from a layout with those ids before
 * show, hide or a tap. An animated background plays while the view is visible, and a tip label can
 * appear for 1.5 seconds, tracked per date through KV.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.FollowGiftListener;
import com.zalveren.bunnylive.manager.FollowGiftManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.manager.InterceptGiftManager;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.miaolive.util.KV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FollowSendGift extends RelativeLayout {

    private SimpleDraweeView sdAnimBg;
    private SimpleDraweeView sdGiftIcon;
    private TextView tvFollowTip;

    private AnimatorSet animatorSet;
    private FollowGiftListener followGiftListener;

    /**
     * Gift whose icon is shown and which a tap sends; null before the first show and after hide().
     */
    private Gift mCurrentGift;

    /**
     * Rotation step: moves to the gift after mCurrentGift, or to index 0 when it is last or no
     * longer held (indexOf gives -1), and reposts itself every 3000 ms while more than one gift
     * exists; stops when the list is empty.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            List<Gift> giftList = FollowGiftManager.getInstance().getAllFollowGift();
            if (!showNextGiftIcon(giftList.indexOf(mCurrentGift), giftList)) {
                return;
            }
            if (giftList.size() > 1) {
                postDelayed(this, 3000);
            }
        }
    };

    public FollowSendGift(Context context) {
        this(context, null);
    }

    public FollowSendGift(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowSendGift(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A tap dismisses the tip at once, even when sendGift then returns early.
        setOnClickListener(v -> {
            tvFollowTip.setVisibility(GONE);
            sendGift();
        });
    }

    private void sendGift() {
        if (mCurrentGift == null) return;

        List<Gift> giftList = FollowGiftManager.getInstance().getAllFollowGift();

        if (giftList.size() == 0) return;

        // Restarting the delay keeps the tapped icon on screen a full 3 seconds before the
        // rotation moves on.
        if (giftList.size() > 1) {
            removeCallbacks(runnable);
            postDelayed(runnable, 3000);
        }

        if (followGiftListener != null) {
            followGiftListener.onFollowGiftListener(mCurrentGift);
        }

        // The pulse animator is built once and reused; a running pulse is cancelled so rapid taps
        // restart it from its first value.
        AnimatorSet animatorSet = this.animatorSet;

        if (animatorSet == null) {
            // Grows the icon by 10% and back to normal size over 100 ms.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(sdGiftIcon, "scaleX", 1.0f, 1.1f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(sdGiftIcon, "scaleY", 1.0f, 1.1f, 1.0f);
            animatorSet = this.animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(100);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        if (animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        animatorSet.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sdAnimBg = findViewById(R.id.sd_anim_bg);
        sdGiftIcon = findViewById(R.id.sd_gift_icon);
        tvFollowTip = findViewById(R.id.tv_follow_tip);
    }

    public void show(int giftId) {
        // Read before adding the gift: the icon is made visible only when no intercept gifts are
        // held.
        boolean empty = Util.isEmpty(InterceptGiftManager.getInstance().getAllInterceptGift());

        FollowGiftManager followGiftManager = FollowGiftManager.getInstance();

        // When the manager refuses the id, the view stays as it is.
        if (!followGiftManager.add(giftId)) return;

        int size = followGiftManager.getAllFollowGift().size();

        // Later gifts only join the rotation: it starts when the second gift arrives, since one
        // gift has nothing to cycle, and further gifts are picked up by the running timer.
        if (size > 1) {
            if (size == 2) {
                removeCallbacks(runnable);
                postDelayed(runnable, 3000);
            }
            return;
        }

        mCurrentGift = followGiftManager.findGift(giftId);

        setVisibility(empty ? VISIBLE : GONE);
        sdGiftIcon.setImageURI("file://" + GiftManager.getGiftManager(getContext()).getGiftFile(giftId));

        DraweeController c = sdAnimBg.getController();
        Animatable animatable;
        // An existing animated background is just restarted; this early return also skips the tip
        // below, so the tip is only reached when the controller is first built.
        if (c != null && (animatable = c.getAnimatable()) != null) {
            animatable.start();
            return;
        } else {
            // First display: loads the animated follow drawable from resources and auto-plays it,
            // passing the old controller for reuse.
            c = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("res:///" + R.drawable.follow_drawable))
                    .setAutoPlayAnimations(true)
                    .setOldController(c)
                    .build();
            sdAnimBg.setController(c);
        }

        // Today's formatted date is the KV key, so the flag defaults to true on a new date and is
        // set false once the tip has shown.
        String s = SimpleDateFormat.getDateInstance().format(new Date(System.currentTimeMillis()));

        if (KV.getValue(s, true)) {
            KV.putValue(s, false);
            tvFollowTip.setVisibility(VISIBLE);
            postDelayed(() -> tvFollowTip.setVisibility(GONE), 1500);
        }
    }


    public void hide(int giftId) {
        FollowGiftManager followGiftManager = FollowGiftManager.getInstance();
        List<Gift> allFollowGift = followGiftManager.getAllFollowGift();
        // With no gifts held there is nothing to remove and the view is left as is.
        if (allFollowGift.size() <= 0) {
            return;
        }
        // Index taken before removal: passing i - 1 to showNextGiftIcon selects position i, or 0
        // when i is past the end; e.g. with the current gift at 1 of three, the call shows index
        // 1.
        int i = allFollowGift.indexOf(mCurrentGift);

        Gift gift = followGiftManager.remove(giftId);
        // Only removing the displayed gift (compared by reference) moves the icon and restarts the
        // 3-second rotation.
        if (gift == mCurrentGift) {
            removeCallbacks(runnable);
            showNextGiftIcon(i - 1, allFollowGift);
            if (allFollowGift.size() > 1) {
                postDelayed(runnable, 3000);
            }
        }
        // When no gifts remain, the full reset below runs.
        if (allFollowGift.size() > 0) {
            return;
        }
        hide();
    }


    /**
     * Full reset: empties the shared manager, stops rotation and background animation and hides
     * the view; sendGift does nothing until show is called again.
     */
    public void hide() {
        FollowGiftManager.getInstance().clear();
        removeCallbacks(runnable);
        mCurrentGift = null;
        DraweeController c = sdAnimBg.getController();
        Animatable animatable;
        if (c != null && (animatable = c.getAnimatable()) != null) {
            animatable.stop();
        }
        setVisibility(GONE);
    }

    /**
     * Shows or hides the view and starts or stops the background animation together, without
     * touching the held gifts or the rotation.
     */
    public void isOpenView(boolean isOpen) {
        DraweeController c = sdAnimBg.getController();
        Animatable animatable;
        if (c != null && (animatable = c.getAnimatable()) != null) {
            if (isOpen) {
                animatable.start();
            } else {
                animatable.stop();
            }
        }
        setVisibility(isOpen ? VISIBLE : GONE);
    }

    /**
     * Moves to the gift after index with wrap-around: with three gifts, index 2 gives 0 and index
     * -1 gives 0; returns false and changes nothing on an empty list.
     */
    private boolean showNextGiftIcon(int index, List<Gift> followGiftIds) {
        if (followGiftIds.size() == 0) {
            return false;
        }
        index = index + 1 < followGiftIds.size() ? index + 1 : 0;
        mCurrentGift = followGiftIds.get(index);
        sdGiftIcon.setImageURI("file://" + GiftManager.getGiftManager(getContext()).getGiftFile(
                mCurrentGift.getGiftId()));
        return true;
    }

    public void setFollowGiftListener(FollowGiftListener followGiftListener) {
        this.followGiftListener = followGiftListener;
    }
}
