/*
 * Decodes an anchor index, an rtmp id and a live URL from a binary buffer.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class LiveChange {

    private int anchorIDx;
    private int rtmpID;
    private String liveUrl;

    public LiveChange(byte[] buffer) {
        anchorIDx = ByteUtil.copyIntFromByte(buffer, 0);
        rtmpID = ByteUtil.copyIntFromByte(buffer, 4);
        // The URL is read from a 256-byte region starting at offset 8, so a full message spans 264
        // bytes.
        liveUrl = ByteUtil.getString(buffer, 8, 256);
    }

    public int getAnchorIDx() {
        return anchorIDx;
    }

    public String getLiveUrl() {
        return liveUrl;
    }
}
