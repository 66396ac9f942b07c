/*
 * Singleton that publishes the current VIP level as LiveData for observers and getVipLevel, and
 * keeps a fixed set of level numbers for membership checks with isBelongVipLevel.
 */
package com.zalveren.bunnylive.manager;

import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;

public class VipManager {

    private static volatile VipManager vipManager;

    public static VipManager get() {
        if (vipManager == null) {
            synchronized (VipManager.class) {
                if (vipManager == null) {
                    vipManager = new VipManager();
                }
            }
        }

        return vipManager;
    }

    private MutableLiveData<Integer> mvipData;
    /**
     * Filled once in the constructor and not changed afterwards by any shown method.
     */
    private HashSet<Integer> mVipLevel = new HashSet<>();

    private VipManager() {
        mvipData = new MutableLiveData<>();
        mVipLevel.add(11);
        mVipLevel.add(15);
        mVipLevel.add(30);
        mVipLevel.add(31);
        mVipLevel.add(32);
        mVipLevel.add(34);
        mVipLevel.add(35);
        mVipLevel.add(39);
    }

    /**
     * Falls back to 0 while no level has been posted yet.
     */
    public int getVipLevel() {
        if (mvipData != null && mvipData.getValue() != null) {
            return mvipData.getValue();
        }
        return 0;
    }

    public MutableLiveData<Integer> getVipData() {
        return mvipData;
    }

    public void setVipData(int vipLevel) {
        // postValue can be called from any thread, but the value is applied later on the main
        // thread, so getVipLevel straight after this call may still return the previous level.
        mvipData.postValue(vipLevel);

    }

    public boolean isBelongVipLevel(int vipLevel) {
        return mVipLevel.contains(vipLevel);
    }
}
