/*
 * Holds share-task progress: how many shares are done, how many are allowed, a result code, and
 * the time of the next allowed share.
 */
package com.zalveren.bunnylive.model;

public class ShareTask {

    private int sharedCount;
    private int totalCount;
    private long nextShareTime;
    private int result;

    public int getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getNextShareTime() {
        return nextShareTime;
    }

    public void setNextShareTime(int nextShareTime) {
        // Takes a delay in seconds and stores an absolute time in epoch milliseconds, so 30
        // becomes now plus 30000; getNextShareTime returns that instant, not the delay.
        this.nextShareTime = System.currentTimeMillis() + nextShareTime * 1000;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
