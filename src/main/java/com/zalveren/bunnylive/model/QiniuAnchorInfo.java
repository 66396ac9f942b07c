/*
 * Holds status data reported for an anchor's push stream: start time, client IP, bitrate, and a
 * nested FPS object with audio, video and data counts. Every field is a plain mutable property.
 */
package com.zalveren.bunnylive.model;

/**
 * Des : 七牛推流返回的数据信息状态
 */

public class QiniuAnchorInfo {

    private int startAt;
    private String clientIP;
    private int bps;
    private FPS fps;

    public int getStartAt() {
        return startAt;
    }

    public void setStartAt(int startAt) {
        this.startAt = startAt;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public int getBps() {
        return bps;
    }

    public void setBps(int bps) {
        this.bps = bps;
    }

    public FPS getFps() {
        return fps;
    }

    public void setFps(FPS fps) {
        this.fps = fps;
    }

    /**
     * Per-track frame counts stored as ints. getVideo and getData widen their values to float,
     * while getAudio returns the int.
     */
    public static class FPS {
        private int audio;
        private int video;
        private int data;

        public int getAudio() {
            return audio;
        }

        public void setAudio(int audio) {
            this.audio = audio;
        }

        public float getVideo() {
            return video;
        }

        public void setVideo(int video) {
            this.video = video;
        }

        public float getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }
    }
}
