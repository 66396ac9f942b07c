/*
 * Decodes a binary message into a user idx at byte offset 0, an RTMP id at offset 4 and an RTMP
 * URL. ByteUtil reads the URL from offset 8 with length argument 256. The setters can overwrite
 * any of these after parsing.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class ChangeCdnInfo {
    private int userIdx;
    private int rtmpId;
    private String rtmpUrl;

    public ChangeCdnInfo(byte[] body) {
        userIdx = ByteUtil.copyIntFromByte(body, 0);
        rtmpId = ByteUtil.copyIntFromByte(body, 4);
        rtmpUrl = ByteUtil.getString(body, 8, 256);
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public int getRtmpId() {
        return rtmpId;
    }

    public void setRtmpId(int rtmpId) {
        this.rtmpId = rtmpId;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }
}
