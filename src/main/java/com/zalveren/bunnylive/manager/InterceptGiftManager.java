/*
 * Holds one shared list of gifts picked by id from GiftManager's current gift list, with no
 * duplicate ids. Callers add, remove, find or clear entries. The list handed out is the live one,
 * so changes through this class show in it.
 */
package com.zalveren.bunnylive.manager;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.model.Gift;

import java.util.ArrayList;
import java.util.List;

public class InterceptGiftManager {

    private List<Gift> gifts = new ArrayList<>();

    private static volatile InterceptGiftManager manager = null;

    public static InterceptGiftManager getInstance() {
        if (manager == null) {
            synchronized (InterceptGiftManager.class) {
                if (manager == null) {
                    manager = new InterceptGiftManager();
                }
            }
        }
        return manager;
    }

    /**
     * Returns false if the id is already held or is not in GiftManager's list, so only known gifts
     * are added and each id is added at most once.
     */
    public boolean add(int giftId) {
        for (Gift gift : gifts) {
            if (gift.getGiftId() == giftId) {
                return false;
            }
        }
        List<Gift> giftList = GiftManager.getGiftManager(AppHolder.getInstance()).getGiftList();
        for (Gift gift : giftList) {
            if (gift.getGiftId() == giftId) {
                return gifts.add(gift);
            }
        }
        return false;
    }

    /**
     * Returns the removed gift, or null if no gift has that id.
     */
    public Gift remove(int giftId) {
        int size = gifts.size();
        for (int i = 0; i < size; i++) {
            if (gifts.get(i).getGiftId() == giftId) {
                return gifts.remove(i);
            }
        }
        return null;
    }

    public List<Gift> getAllInterceptGift() {
        return gifts;
    }

    public Gift findGift(int  giftId) {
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
