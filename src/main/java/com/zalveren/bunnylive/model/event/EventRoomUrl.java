/*
 * Carries a URL with an int index, which start as null and 0 until the setters run.
 */
package com.zalveren.bunnylive.model.event;

public class EventRoomUrl {
    private int mStarIdx;
    private String mUrl;

    public int getStarIdx() {
        return mStarIdx;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setStarIdx(int starIdx) {
        mStarIdx = starIdx;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
