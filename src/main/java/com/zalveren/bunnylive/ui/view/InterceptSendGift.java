/*
 * Shows one gift icon at a time from the gift list held by the InterceptGiftManager singleton, and
 * while that list holds two or more gifts it rotates the icon every 3 seconds. show and hide keep
 * the list and the view in step: the first gift added makes the view visible, removing the last
 * gift hides it, and removing the gift on screen moves the icon on to the next one. A tap passes
 * the gift on screen, kept in mCurrentGift, to the listener and plays a short pulse on the icon.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.InterceptGiftListener;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.manager.InterceptGiftManager;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.miaolive.util.KV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InterceptSendGift extends RelativeLayout {
    private ImageView sdGiftIcon;
    private AnimatorSet animatorSet;
    /**
     * The gift whose icon is on screen and which a tap sends. It is null before the first show and
     * after hide(), and sendGift does nothing while it is null.
     */
    private Gift mCurrentGift;
    private TextView tvSectionTip;
    private InterceptGiftListener mInterceptGiftListener;

    public InterceptSendGift(Context context) {
        this(context, null);
    }

    public InterceptSendGift(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptSendGift(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A tap also hides the once-a-day tip at once, rather than waiting for its 1.5 second
        // timer.
        setOnClickListener(v -> {
            tvSectionTip.setVisibility(View.GONE);
            sendGift();
        });
    }

    /**
     * Does nothing without a current gift or when the list is empty. With two or more gifts it
     * restarts the 3 second rotation timer, so the icon a user is tapping does not switch under
     * their finger until 3 seconds after the last tap.
     */
    private void sendGift() {
        if (mCurrentGift == null)
            return;

        List<Gift> allInterceptGift = InterceptGiftManager.getInstance().getAllInterceptGift();
        if (allInterceptGift.size() == 0) return;

        if (allInterceptGift.size() > 1) {
            // Removing the pending runnable before posting keeps at most one rotation queued;
            // without it every tap would add another timer and the icon would switch faster.
            removeCallbacks(runnable);
            postDelayed(runnable, 3000);
        }

        if (mInterceptGiftListener != null) {
            mInterceptGiftListener.onInterceptGiftListener(mCurrentGift);
        }

        // The animator is built on the first tap and reused by later taps.
        if (animatorSet == null) {
            // Scales the icon from 1.0 to 1.1 and back to 1.0 on both axes over 100 ms.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(sdGiftIcon, "scaleX", 1.0f, 1.1f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(sdGiftIcon, "scaleY", 1.0f, 1.1f, 1.0f);
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(100);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        // Cancelling a pulse that is still running lets rapid taps restart the pulse from the
        // beginning.
        if (animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation, so show and sendGift must not run before
        // this point.
        sdGiftIcon = findViewById(R.id.sd_gift_icon);
        tvSectionTip = findViewById(R.id.tv_section_tip);
    }

    /**
     * Nothing happens when add returns false. When the list grows past one gift, only the arrival
     * of the second gift starts the rotation timer; a third or later gift leaves the running timer
     * alone. Only the first gift becomes current, makes the view visible and loads its icon.
     */
    public void show(int giftId) {
        InterceptGiftManager instance = InterceptGiftManager.getInstance();
        boolean isAdd = instance.add(giftId);
        if (!isAdd) return;
        List<Gift> allInterceptGift = instance.getAllInterceptGift();
        int size = allInterceptGift.size();
        if (size > 1) {
            if (size == 2) {
                removeCallbacks(runnable);
                postDelayed(runnable, 3000);
            }
            return;
        }

        mCurrentGift = instance.findGift(giftId);
        setVisibility(VISIBLE);

        // The icon is read from a local file path that GiftManager gives for this gift id.
        GlideImageLoader.load("file://" + GiftManager.getGiftManager(getContext()).getGiftFile(giftId), sdGiftIcon);
        // The key is today's date in the locale's default date format, and its flag defaults to
        // true. The tip therefore shows only the first time this code runs under a given date key,
        // and then hides after 1.5 seconds.
        String dateKey = SimpleDateFormat.getDateInstance().format(new Date(System.currentTimeMillis()));
        if (KV.getValue(dateKey, true)) {
            KV.putValue(dateKey, false);
            tvSectionTip.setVisibility(VISIBLE);
            postDelayed(() -> tvSectionTip.setVisibility(GONE), 1500);
        }
    }

    /**
     * Moves to the gift after the current one, wrapping to the start of the list, and posts itself
     * again while two or more gifts remain. Example: with list [A, B, C] and C current, indexOf
     * gives 2, so nextIndex is 3, which is not below 3, and A is shown. If the current gift is no
     * longer in the list, indexOf gives -1 and index 0 is shown. The runnable stops when the list
     * is empty.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            List<Gift> allInterceptGift = InterceptGiftManager.getInstance().getAllInterceptGift();
            int i = allInterceptGift.indexOf(mCurrentGift);
            if (!showNextGiftIcon(i, allInterceptGift)) return;
            if (allInterceptGift.size() > 1) {
                postDelayed(this, 3000);
            }
        }
    };

    /**
     * The index of the current gift is taken before the removal. If the removed gift was on
     * screen, passing i - 1 selects the entry that now sits at position i, provided the fetched
     * list reflects the removal. Example: with list [A, B, C] and B current, i is 1, the list
     * becomes [A, C], and C is shown. If a gift that is not on screen is removed, only the list
     * shrinks and the running timer continues.
     */
    public void hide(int giftId) {
        InterceptGiftManager instance = InterceptGiftManager.getInstance();
        List<Gift> allInterceptGift = instance.getAllInterceptGift();
        if (allInterceptGift.size() <= 0) return;


        int i = allInterceptGift.indexOf(mCurrentGift);
        Gift remove = instance.remove(giftId);
        if (remove == mCurrentGift) {
            removeCallbacks(runnable);
            showNextGiftIcon(i - 1, allInterceptGift);
            if (allInterceptGift.size() > 1) {
                postDelayed(runnable, 3000);
            }
        }

        // Once the list is empty, the view does a full reset through hide().
        if (allInterceptGift.size() > 0) return;
        hide();
    }

    /**
     * Clears the shared gift list, stops the rotation and drops the current gift, so the next show
     * starts again as the first gift.
     */
    public void hide() {
        InterceptGiftManager.getInstance().clear();
        removeCallbacks(runnable);
        mCurrentGift = null;
        this.setVisibility(GONE);
    }

    /**
     * Returns false and leaves mCurrentGift unchanged when the list is empty. Otherwise it makes
     * the gift at currentIndex + 1 current, or the gift at index 0 once the index passes the end,
     * and loads that gift's icon.
     */
    private boolean showNextGiftIcon(int currentIndex, List<Gift> allGift) {
        int size = allGift.size();
        if (size == 0) return false;
        int nextIndex = currentIndex + 1;
        mCurrentGift = allGift.get(nextIndex < allGift.size() ? nextIndex : 0);
        GlideImageLoader.load("file://" + GiftManager.getGiftManager(getContext()).getGiftFile(mCurrentGift.getGiftId()), sdGiftIcon);
        return true;
    }

    public void setSectionGiftListener(InterceptGiftListener interceptGiftListener) {
        mInterceptGiftListener = interceptGiftListener;
    }

    /**
     * 按下时阻止父布局拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // The request from ACTION_DOWN holds for the rest of the gesture, because Android resets
        // it when a new gesture begins. Returning the superclass result leaves the children to
        // receive taps as usual.
        return super.onInterceptTouchEvent(ev);
    }
}
