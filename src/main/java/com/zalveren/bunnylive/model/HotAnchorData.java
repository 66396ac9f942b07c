/*
 * Collects one page of hot anchors, advertisements, empty-state entries and voice-room anchors
 * under the parent Data type. It also keeps the time and URL of the request that produced the
 * data.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.voice.entity.VoicePartAnchor;

import java.util.List;

public class HotAnchorData extends Data {

    private PageList<Anchor> mHotAnchor;
    private List<AdInfo> mAdvertisements;
    private PageList<EmptyInfo> emptyInfo;
    private PageList<VoicePartAnchor> mVoicePartAnchorPageList;

    private boolean isempty;
    private long requestTime;
    /**
     * Starts as an empty string rather than null.
     */
    private String requestUrl = "";

    public HotAnchorData(int type) {
        super(type);
    }

    public List<AdInfo> getAdvertisements() {
        return mAdvertisements;
    }

    public void setAdvertisements(List<AdInfo> advertisements) {
        mAdvertisements = advertisements;
    }

    /**
     * Unwraps the PageList to its inner list and returns null when no page was set, so callers
     * must handle null.
     */
    public List<Anchor> getHotAnchor() {
        return mHotAnchor == null ? null : mHotAnchor.getList();
    }

    public void setHotAnchor(PageList<Anchor> hotAnchor) {
        mHotAnchor = hotAnchor;
    }

    public PageList<EmptyInfo> getEmptyInfo() {
        return emptyInfo;
    }

    public void setEmptyInfo(PageList<EmptyInfo> emptyInfo) {
        this.emptyInfo = emptyInfo;
    }

    /**
     * Only checks whether a hot-anchor page was set: a page whose list is empty still counts as
     * not empty here.
     */
    @Override
    public boolean isEmpty() {
        return mHotAnchor == null;
    }

    public PageList<VoicePartAnchor> getVoicePartAnchorPageList() {
        return mVoicePartAnchorPageList;
    }

    public void setVoicePartAnchorPageList(PageList<VoicePartAnchor> mVoicePartAnchorPageList) {
        this.mVoicePartAnchorPageList = mVoicePartAnchorPageList;
    }

    /**
     * Unlike isEmpty, this also treats a voice page that is set but has zero size as empty.
     */
    public boolean isVoiceEmpty() {
        return mVoicePartAnchorPageList == null || mVoicePartAnchorPageList.size() == 0;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}
