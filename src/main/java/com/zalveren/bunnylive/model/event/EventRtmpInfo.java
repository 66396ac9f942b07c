/*
 * Holds a live id and its URL, which start at 0 and null and are filled by the setters.
 */
package com.zalveren.bunnylive.model.event;

public class EventRtmpInfo {
    private int liveId;
    private String liveUrl;

    public int getLiveId() {
        return liveId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }
}
