/*
 * Singleton holding the list of followed gifts, unique by gift id, whose entries are the Gift
 * objects from GiftManager's list.
 */
package com.zalveren.bunnylive.manager;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.model.Gift;

import java.util.ArrayList;
import java.util.List;

public class FollowGiftManager {
    private static volatile FollowGiftManager manager;
    private List<Gift> gifts = new ArrayList<>();

    public static FollowGiftManager getInstance() {
        if (manager == null) {
            synchronized (FollowGiftManager.class) {
                if (manager == null) {
                    manager = new FollowGiftManager();
                }
            }
        }
        return manager;
    }

    /**
     * Returns false when the id is already followed or is absent from GiftManager's list;
     * otherwise appends that catalog Gift.
     */
    public boolean add(int giftId) {
        for (Gift giftJ : gifts) {
            if (giftJ.getGiftId() == giftId) {
                return false;
            }
        }
        for (Gift gift : GiftManager.getGiftManager(AppHolder.getInstance()).getGiftList()) {
            if (gift.getGiftId() != giftId) continue;
            return gifts.add(gift);
        }
        return false;
    }

    /**
     * Removes and returns the first gift with the id, or null when none matches.
     */
    public Gift remove(int giftId) {
        int size = gifts.size();
        if (size == 0) return null;

        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).getGiftId() == giftId) {
                return gifts.remove(i);
            }
        }
        return null;
    }

    public List<Gift> getAllFollowGift() {
        // Returns the internal list itself, so changes by the caller change the manager's state.
        return gifts;
    }

    public Gift findGift(int giftId) {
        for (Gift gift : gifts) {
            if (gift.getGiftId() == giftId) {
                return gift;
            }
        }
        return null;
    }

    public void clear() {
        gifts.clear();
    }
}
