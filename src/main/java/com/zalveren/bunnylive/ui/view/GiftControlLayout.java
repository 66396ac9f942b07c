/*
 * Queues incoming gift notifications and shows them in a stack of GiftChannelLayout rows, with at
 * most MAX_CHANNEL_COUNT rows at once. addGift first merges a gift into a channel already showing
 * the same gift. Otherwise it carries the running end number forward from a dismissing channel or
 * from a gift shown within the last five seconds, then places the gift in an idle or new channel,
 * and queues it in giftList only when every allowed channel is busy. When a channel finishes,
 * onDismiss records the finished gift in showedGiftMap and either feeds that channel the next
 * queued gift or detaches it. onSizeChanged recomputes how many channels fit, and switchRoom
 * clears both lists and cancels channel animations.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.GiftRain;
import com.zalveren.bunnylive.model.LuckyWin;
import com.zalveren.bunnylive.model.Room;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GiftControlLayout extends FrameLayout implements GiftChannelLayout.OnDismissListener {

    /**
     * Channel rows created so far, in creation order; a channel's index here is the view index
     * used when a detached channel is re-added.
     */
    private List<GiftChannelLayout> giftChannels;
    /**
     * Pending gifts waiting for a free channel; getNextGift takes the head, and addGift inserts
     * entries so gifts from the current user, then gifts to the current user, come first.
     */
    private List<Gift> giftList;
    /**
     * Gifts whose display recently ended, each stamped with its last show time; addGift drops
     * entries older than 5000 ms while it scans.
     */
    private List<Gift> showedGiftMap;
    private boolean anim;
    private boolean isVoiceRoom;
    /**
     * Limit on channels; it starts at 4 and onSizeChanged overwrites it from the view height.
     */
    private int MAX_CHANNEL_COUNT;
    /**
     * Height of each new channel's layout params (100 dp), while the spacing between channels uses
     * 80 dp margin steps.
     */
    private int CHANNEL_HEIGHT;


    private GiftChannelLayout.OnCurrentListener mOnCurrentListener;

    public GiftControlLayout(Context context) {
        this(context, null);
    }

    public GiftControlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        giftChannels = new ArrayList<>();
        giftList = new LinkedList<>();
        showedGiftMap = new LinkedList<>();
        anim = true;
        isVoiceRoom = false;
        MAX_CHANNEL_COUNT = 4;
        CHANNEL_HEIGHT = DeviceUtil.dp2px(100);
    }

    public void setVoiceRoom(boolean voiceRoom) {
        isVoiceRoom = voiceRoom;
    }

    public void setOnCurrentListener(GiftChannelLayout.OnCurrentListener onCurrentListener) {
        mOnCurrentListener = onCurrentListener;
    }

    /**
     * Voice rooms stack channels from the top and other rooms from the bottom. Each channel
     * reports to this layout's onDismiss, and it receives whatever current listener is set at
     * creation time, so setOnCurrentListener must be called before the first gift for every
     * channel to get it.
     */
    private GiftChannelLayout newGiftChannel(int margin) {
        GiftChannelLayout channel = new GiftChannelLayout(getContext());

        channel.setAnim(anim);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CHANNEL_HEIGHT);
        if (isVoiceRoom) {
            params.topMargin = margin;
            params.gravity = Gravity.TOP;
        } else {
            params.bottomMargin = margin;
            params.gravity = Gravity.BOTTOM;
        }
        channel.setLayoutParams(params);
        channel.setOnDismissListener(this);
        channel.setOnGiftListener(mOnCurrentListener);
        return channel;
    }

    public void addGift(Gift gift) {

        //check current gift channel
        for (GiftChannelLayout channel :
                giftChannels) {
            // A gift equal to one on screen that is not dismissing is handed to that channel as a
            // repeat, and nothing else happens.
            if (channel.isSameGift(gift) && !channel.isDismissing() && channel.isShowing()) {
                channel.receiveSameGift(gift);
                Log.i("Harley", "收到相同的礼物");
                return;
            }

        }

        boolean foundShowingTmp = false;

        //check current dismiss channel
        for (GiftChannelLayout channel :
                giftChannels) {
            // If the same gift is fading out, the new gift continues its count: a channel end
            // number of 10 plus a count of 3 gives an end number of 13.
            if (channel.isSameGift(gift) && channel.isDismissing()) {
                foundShowingTmp = true;
                Gift currentGift = channel.getCurrentGift();
                gift.setEndNum(currentGift.getEndNum() + gift.getCount());
                Log.i("Harley", "giftChannel endNum=" + (currentGift.getEndNum() + gift.getCount()));
                break;
            }
        }

        // Recent history is checked only when no dismissing channel matched, so a repeat within 5
        // s continues its number instead of restarting.
        if (!foundShowingTmp) {//not have
            //check recent
            int i = 0;
            List<Gift> showedGiftList = this.showedGiftMap;
            while (showedGiftList.size() > i) {
                Gift gift2 = showedGiftList.get(i);
                // A stale entry is removed without advancing i, because the next entry shifts into
                // index i.
                if ((System.currentTimeMillis() - gift2.getLastShowTime()) > 5000) {
                    showedGiftList.remove(i);
                } else if (gift.equals(gift2)) {
                    gift.setEndNum(gift2.getEndNum() + gift.getCount());
                    Log.i("Harley", " showedGiftList endNum=" + (gift2.getEndNum() + gift.getCount()));
                    // The matched history record is consumed so it cannot be counted twice.
                    showedGiftList.remove(i);
                    break;
                } else {
                    i++;
                }
            }
        }


        //check current number of channels
        int channelCount = MAX_CHANNEL_COUNT;
        // Use the first existing channel that is idle, re-attaching it at its own index if
        // showNextGift detached it. If fewer channels than the limit exist, create one with margin
        // i*80 dp; for example, the third channel (i=2) sits 160 dp from the edge.
        for (int i = 0; i < channelCount; i++) {
            if (giftChannels.size() > i) {
                GiftChannelLayout layout = giftChannels.get(i);

                if (layout.getParent() == null) {
                    addView(layout, i);
                }

                if (!layout.isShowing()) {
                    layout.showGiftEffects(gift);
                    return;
                }
            } else {
                GiftChannelLayout layout = newGiftChannel(DeviceUtil.dp2px(i * 80));
                addView(layout);
                giftChannels.add(layout);
                layout.showGiftEffects(gift);
                return;
            }
        }

        // All channels are busy, so queue the gift. An equal queued gift absorbs the new count and
        // stops the scan. Entries sent by the current user are skipped so they stay ahead. A gift
        // from the current user goes before the first entry not from them. A gift addressed to the
        // current user goes before the first entry that is addressed to someone else.
        int mUserIdx = User.get().getIdx();
        int size = giftList.size();
        int i = 0;
        boolean isGiftEqual = false;

        if (size > 0) {
            while (i < size) {

                Gift tmpGift = giftList.get(i);

                if (tmpGift.equals(gift)) {
                    // Merging raises both the queued count and its end number by the new gift's
                    // count.
                    tmpGift.setCount(tmpGift.getCount() + gift.getCount());
                    tmpGift.setEndNum(tmpGift.getEndNum() + gift.getCount());
                    Log.i("Harley", "tmpGift endNum=" + (tmpGift.getEndNum() + gift.getCount()));
                    gift = tmpGift;
                } else if (tmpGift.getFromUserIdx() == mUserIdx) {
                    i++;
                    continue;
                } else if (gift.getFromUserIdx() == mUserIdx) {
                    giftList.add(i, gift);
                } else if (tmpGift.getToUserIdx() == mUserIdx || gift.getToUserIdx() != mUserIdx) {
                    i++;
                    continue;
                } else {
                    giftList.add(i, gift);
                }

                isGiftEqual = true;
                break;
            }
        }

        // No insertion point was found, including on an empty queue, so the gift goes to the tail.
        if (!isGiftEqual) {
            giftList.add(gift);
        }

    }

    /**
     * True when at least one gift is queued.
     */
    public boolean hasNextGift() {
        List<Gift> giftList = this.giftList;
        return giftList != null && giftList.size() > 0;
    }

    /**
     * Removes and returns the queue head, or null when the queue is empty.
     */
    private Gift getNextGift() {
        List<Gift> giftList = this.giftList;
        if (!hasNextGift()) {
            return null;
        }
        return giftList.remove(0);
    }

    /**
     * A rain for a gift on screen is posted at once on the EventBus as a one-entry map keyed by
     * Room.ShowGiftRain. Otherwise it is attached to the first matching queued gift, and
     * showNextGift posts it when that gift is shown. With no match, it is dropped.
     */
    public void addGiftRain(GiftRain giftRain) {
        for (GiftChannelLayout channelLayout :
                giftChannels) {
            if (rainBelongToGift(giftRain, channelLayout.getCurrentGift())) {
                Map<String, GiftRain> objectObjectHashMap = new HashMap<>();
                objectObjectHashMap.put(Room.ShowGiftRain, giftRain);
                EventBus.getDefault().post(objectObjectHashMap);
                return;
            }
        }

        for (Gift gift :
                giftList) {
            if (rainBelongToGift(giftRain, gift)) {
                gift.setGiftRain(giftRain);
                break;
            }
        }

    }

    /**
     * A win is shown on every showing, non-dismissing channel whose gift matches, and it is also
     * added via addWins to the first matching queued gift.
     */
    public void addLuckyWin(LuckyWin luckyWin) {
        for (GiftChannelLayout channelLayout :
                giftChannels) {
            if (!channelLayout.isDismissing() && winBelongToGift(luckyWin, channelLayout.getCurrentGift())) {
                if (channelLayout.isShowing()) {
                    channelLayout.showLuckyWin(luckyWin);
                }
            }
        }

        for (Gift gift :
                giftList) {
            if (winBelongToGift(luckyWin, gift)) {
                gift.addWins(luckyWin);
                break;
            }
        }

    }

    /**
     * A win matches when sender, receiver and gift id all agree; a null gift from an idle channel
     * never matches.
     */
    private boolean winBelongToGift(LuckyWin luckyWin, Gift gift) {
        return gift != null && luckyWin.getFromUserIdx() == gift.getFromUserIdx() &&
                luckyWin.getToUserIdx() == gift.getToUserIdx() && luckyWin.getGiftId() == gift.getGiftId();
    }

    /**
     * Same matching rule as winBelongToGift, applied to a rain event.
     */
    private boolean rainBelongToGift(GiftRain giftRain, Gift gift) {
        return gift != null && giftRain.getFromIdx() == gift.getFromUserIdx() && giftRain.getToIdx() == gift.getToUserIdx() && giftRain.getGiftId() == gift.getGiftId();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The limit is the height minus 20 dp, divided into 80 dp steps by integer division: a 340
        // dp tall view gives 320/80 = 4 channels.
        int channelHeight = DeviceUtil.dp2px(80);
        int WORKABLE_HEIGHT = (h - DeviceUtil.dp2px(20));
        int channelCount = MAX_CHANNEL_COUNT = WORKABLE_HEIGHT / channelHeight;


        List<GiftChannelLayout> channelLayouts = giftChannels;
        for (int i = 0, size = channelLayouts.size(); i < size; i++) {
            GiftChannelLayout channelLayout = channelLayouts.get(i);
            // Channels past the limit become INVISIBLE. A channel that turns visible again while
            // idle and detached is re-added at its index and fed the next gift, if one is queued.
            int visibility = i < channelCount ? VISIBLE : INVISIBLE;
            if (channelLayout.getVisibility() != visibility) {
                channelLayout.setVisibility(visibility);
                if (visibility == VISIBLE) {
                    if (!channelLayout.isShowing() && hasNextGift() && channelLayout.getParent() == null) {
                        addView(channelLayout, i);
                        showNextGift(channelLayout, null);
                    }
                }
            }
        }

    }


    @Override
    public void onDismiss(GiftChannelLayout channelLayout, Gift orinGift) {
        showNextGift(channelLayout, orinGift);
    }

    /**
     * An invisible channel is only detached and gets no gift.
     */
    private void showNextGift(GiftChannelLayout channelLayout, Gift orinGift) {
        if (channelLayout.getVisibility() != VISIBLE) {
            removeView(channelLayout);
            return;
        }

        // The finished gift moves to the end of the history with a fresh timestamp, and any
        // earlier equal entry is removed, so each gift keeps one record.
        if (orinGift != null) {
            List<Gift> showedGiftList = showedGiftMap;
            if (showedGiftList.contains(orinGift)) {
                showedGiftList.remove(orinGift);
            }
            orinGift.setLastShowTime(System.currentTimeMillis());
            showedGiftList.add(orinGift);
        }


        Gift gift = getNextGift();

        // With an empty queue, the channel view is removed but stays in giftChannels, and addGift
        // re-attaches it later.
        if (gift == null) {
            if (channelLayout != null) {
                removeView(channelLayout);
            }
        } else {
            channelLayout.showGiftEffects(gift);
            // A rain attached while the gift was queued is posted once, then cleared so it is not
            // posted again.
            if (gift.getGiftRain() != null) {
                HashMap<String, GiftRain> map = new HashMap<>();
                map.put(Room.ShowGiftRain, gift.getGiftRain());
                EventBus.getDefault().post(map);
                gift.setGiftRain(null);
            }
        }
    }

    /**
     * Drops queued and recent gifts and cancels each channel's animation; the channels themselves
     * stay in giftChannels.
     */
    public void switchRoom() {
        giftList.clear();
        showedGiftMap.clear();
        for (GiftChannelLayout giftChannel :
                giftChannels) {
            giftChannel.cancelAnim();
        }

    }

    /**
     * Stored for channels created later and applied to existing ones.
     */
    public void setAnim(boolean anim) {
        this.anim = anim;
        for (GiftChannelLayout giftChannel :
                giftChannels) {
            giftChannel.setAnim(anim);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window resets the queue and history the same way a room switch does.
        switchRoom();
    }

}
