/*
 * Process-wide singleton holding a shared list of video records, which callers store with
 * setVideoInfoList and read from the public field.
 */
package com.zalveren.bunnylive.manager;

import com.zalveren.bunnylive.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoListManager {

    private static volatile VideoListManager videoListManager;

    /**
     * The constructor is public, so instances besides the singleton can exist.
     */
    public VideoListManager() {
        new ArrayList<>();
    }

    public static VideoListManager getInstance() {
        if (videoListManager == null) {
            synchronized (VideoListManager.class) {
                if (videoListManager == null) {
                    videoListManager = new VideoListManager();
                }
            }
        }

        return videoListManager;
    }

    /**
     * Null until setVideoInfoList is called.
     */
    public List<VideoInfo> videoInfoList;

    /**
     * Stores the caller's reference, so later changes to that list show through this field.
     */
    public void setVideoInfoList(List<VideoInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }
}
