/*
 * Read-only after construction: three ints taken from a byte packet at offsets 0, 4 and 8. They
 * give the source index, the target index and the lead value.
 */
package com.zalveren.bunnylive.voice.entity;

import com.zalveren.bunnylive.util.ByteUtil;

/**
 * 房间管理员
 */
public class VoiceRoomAdmin {

    private int fromIdx;
    private int toIdx;
    private int lead;

    public VoiceRoomAdmin(byte[] data) {
        this.fromIdx = ByteUtil.getInt(data, 0);
        this.toIdx = ByteUtil.getInt(data, 4);
        this.lead = ByteUtil.getInt(data, 8);
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getToIdx() {
        return toIdx;
    }

    public int getLead() {
        return lead;
    }
}
