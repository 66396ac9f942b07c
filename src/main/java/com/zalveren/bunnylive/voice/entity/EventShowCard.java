/*
 * Plain event holder pairing an int index with a RoomUser; both are set through setters and read
 * back unchanged.
 */
package com.zalveren.bunnylive.voice.entity;

import com.zalveren.bunnylive.model.RoomUser;

public class EventShowCard {
    private int idx;
    private RoomUser user;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public RoomUser getUser() {
        return user;
    }

    public void setUser(RoomUser user) {
        this.user = user;
    }
}
