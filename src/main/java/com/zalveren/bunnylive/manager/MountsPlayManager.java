/*
 * Limits how often a mount entrance animation is played, per mount and per user. canPlay records
 * each request time in a map keyed by mount id and then user id. Playing is allowed when the user
 * has no earlier record for that mount, or the last one is at least 15 minutes old.
 */
package com.zalveren.bunnylive.manager;

import android.util.ArrayMap;

import com.zalveren.bunnylive.model.RoomUser;

public class MountsPlayManager {

    private static volatile MountsPlayManager mInstance;

    // 坐骑播放记录: id -> 用户id -> 上次播放时间
    private final ArrayMap<Integer, ArrayMap<Integer, Long>> mMountPlayTimes = new ArrayMap<>();


    public static MountsPlayManager getInstance() {
        if (mInstance == null) {
            synchronized (MountsPlayManager.class) {
                if (mInstance == null) {
                    mInstance = new MountsPlayManager();
                }
            }
        }
        return mInstance;
    }

    private MountsPlayManager() {
    }

    /**
     * Every call stores the current time, so a denied request also restarts the window. Example:
     * calls at 0, 10 and 20 minutes: the first plays, and the second and third are denied.
     */
    public boolean canPlay(int mountId, RoomUser roomUser) {
        if (!mMountPlayTimes.containsKey(mountId)) {
            ArrayMap<Integer, Long> userTimes = new ArrayMap<>();
            userTimes.put(roomUser.getIdx(), System.currentTimeMillis());
            mMountPlayTimes.put(mountId, userTimes);
            return true;
        }
        ArrayMap<Integer, Long> userTimes = mMountPlayTimes.get(mountId);
        if (userTimes == null) {
            ArrayMap<Integer, Long> roomTimes = new ArrayMap<>();
            roomTimes.put(roomUser.getIdx(), System.currentTimeMillis());
            return true;
        }
        Long lastTime = userTimes.get(roomUser.getIdx());
        userTimes.put(roomUser.getIdx(), System.currentTimeMillis());
        return is15Min(lastTime);
    }

    /**
     * A null time means no earlier play, which is allowed. Otherwise 15 * 60 * 1000 = 900000 ms
     * must have passed.
     */
    private boolean is15Min(Long lastTime) {
        if (lastTime == null) {
            return true;
        }
        return (System.currentTimeMillis() - lastTime) >= 15 * 60 * 1000;
    }
}
