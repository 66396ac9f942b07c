/*
 * Groups a red-packet ranking list with two ints, index and ownCash, each set separately.
 */
package com.zalveren.bunnylive.model;

import java.util.ArrayList;

public class RedPacketRanks {
    private int index;
    private  int ownCash;
    /**
     * Null until setRanks; getRanks returns the stored list itself, so changes made by callers
     * show here.
     */
    private ArrayList<RedPacketRank> ranks;

    public int getOwnCash() {
        return ownCash;
    }

    public void setOwnCash(int ownCash) {
        this.ownCash = ownCash;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArrayList<RedPacketRank> getRanks() {
        return ranks;
    }

    public void setRanks(ArrayList<RedPacketRank> ranks) {
        this.ranks = ranks;
    }
}
