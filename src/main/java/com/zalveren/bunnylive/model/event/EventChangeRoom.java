/*
 * Event carrying an Anchor plus an int source index. The one-argument constructor leaves fromIdx
 * at its default 0, which receivers see the same way as an explicit 0.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.model.Anchor;

/**
 * 换房
 */
public class EventChangeRoom {
    private int fromIdx;
    private Anchor anchor;

    public EventChangeRoom(Anchor anchor) {
        this.anchor = anchor;
    }

    public EventChangeRoom(int fromIdx, Anchor anchor) {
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
