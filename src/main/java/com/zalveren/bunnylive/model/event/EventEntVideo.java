/*
 * Event delivering a list of video infos together with a refresh flag. The constructor sets both,
 * and each can be replaced through its setter.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.model.VideoInfo;

import java.util.List;

public class EventEntVideo {

    /**
     * Package-private, unlike isRefresh, so other classes in this package can read or write it
     * directly.
     */
    List<VideoInfo> mList;
    private boolean isRefresh;

    public EventEntVideo(List<VideoInfo> mList, boolean isRefresh) {
        this.mList = mList;
        this.isRefresh = isRefresh;
    }

    public List<VideoInfo> getmList() {
        return mList;
    }

    public void setmList(List<VideoInfo> mList) {
        this.mList = mList;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        this.isRefresh = refresh;
    }
}
