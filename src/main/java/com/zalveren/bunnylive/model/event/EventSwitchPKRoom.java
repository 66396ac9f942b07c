/*
 * Event carrying an Anchor plus an int source index. The one-argument constructor leaves fromIdx
 * at 0. It has the same shape as EventChangeRoom but is a separate type.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.model.Anchor;

/**
 * 换房
 */
public class EventSwitchPKRoom {
    private int fromIdx;
    private Anchor anchor;

    public EventSwitchPKRoom(Anchor anchor) {
        this.anchor = anchor;
    }

    public EventSwitchPKRoom(int fromIdx, Anchor anchor) {
        this.fromIdx = fromIdx;
        this.anchor = anchor;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }
}
