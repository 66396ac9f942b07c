/*
 * Process-wide holder, created lazily, for a map from an Integer key to a Long value.
 */
package com.zalveren.bunnylive.model;

import android.util.ArrayMap;

public class AdShowTimeInfoManager {

    private static volatile AdShowTimeInfoManager mInstance;

    private final ArrayMap<Integer, Long> mAdShowTime = new ArrayMap<>();

    private AdShowTimeInfoManager() {
    }

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock ensure
     * only one instance is built when threads race.
     */
    public static AdShowTimeInfoManager getInstance() {
        if (mInstance == null) {
            synchronized (AdShowTimeInfoManager.class) {
                if (mInstance == null) {
                    mInstance = new AdShowTimeInfoManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Returns the map itself, so entries put or removed by one caller are seen by every user of
     * the singleton.
     */
    public ArrayMap<Integer, Long> getAdShowTime() {
        return mAdShowTime;
    }
}
