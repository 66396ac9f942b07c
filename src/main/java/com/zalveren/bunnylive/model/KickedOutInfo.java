/*
 * Pairs an index with a system time, set through the constructor or the setters; the empty
 * constructor leaves both at zero.
 */
package com.zalveren.bunnylive.model;

public class KickedOutInfo {
    private int idx;
    private long sysTime;

    public KickedOutInfo() {
    }

    public KickedOutInfo(int idx, long sysTime) {
        this.idx = idx;
        this.sysTime = sysTime;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }
}
