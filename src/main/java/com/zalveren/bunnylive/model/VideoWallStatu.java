/*
 * Holds the review state of a video-wall entry as a status code plus photo and video URL strings,
 * all stored and returned unchanged.
 */
package com.zalveren.bunnylive.model;

/**
 * Description:视频墙审核状态实体
 */
public class VideoWallStatu {


    /**
     * AuditStatus : 1
     * Photo : photoUrl
     * Video : VideoUrl
     */

    private int AuditStatus;
    private String Photo;
    private String Video;

    /**
     * Returns the raw code as set; this class attaches no meaning to its values and does no
     * decoding.
     */
    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getVideo() {
        return Video;
    }

    public void setVideo(String Video) {
        this.Video = Video;
    }
}
