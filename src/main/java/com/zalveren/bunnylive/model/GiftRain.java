package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

/**
 * A gift rain that follows a gift. It belongs to the gift with the same sender, receiver and gift
 * id, and starts once that gift's combo has been shown.
 */
public class GiftRain {
    private int fromIdx;
    private int toIdx;
    private int giftId;

    /**
     * Layout follows the head of a gift message: fromIdx at 0, toIdx at 4, giftId at 8, so the
     * buffer needs at least 12 bytes.
     */
    public void fillBuffer(byte[] buffer) {
        fromIdx = ByteUtil.copyIntFromByte(buffer, 0);
        toIdx = ByteUtil.copyIntFromByte(buffer, 4);
        giftId = ByteUtil.copyIntFromByte(buffer, 8);
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getToIdx() {
        return toIdx;
    }

    public int getGiftId() {
        return giftId;
    }
}
