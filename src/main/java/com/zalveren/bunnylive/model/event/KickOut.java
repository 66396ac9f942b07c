/*
 * Immutable event naming the index a kick comes from and the index to be kicked. Both are set once
 * in the constructor.
 */
package com.zalveren.bunnylive.model.event;

/**
 * 踢人  伪直播间与真直播间
 */
public class KickOut {
    private int fromIdx;// 来自谁
    private int kickOutIdx;//要踢的人

    public KickOut(int fromIdx, int kickOutIdx) {
        this.fromIdx = fromIdx;
        this.kickOutIdx = kickOutIdx;
    }

    public int getKickOutIdx() {
        return kickOutIdx;
    }

    public int getFromIdx() {
        return fromIdx;
    }

}
