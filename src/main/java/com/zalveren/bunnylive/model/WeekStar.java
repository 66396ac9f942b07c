/*
 * Decodes a binary week-star record into a user id and a gift id, and builds the gift's icon URL
 * from the template constant. Both getters return 0 until fillBuffer has run.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

import java.util.Locale;

public class WeekStar {

    public static final String WEEK_STAR_ICON_URL = "https://liveimg.example/giftstar/%1$d.webp";

    private int userId;
    private int giftId;

    /**
     * Reads the user id from bytes 0 to 3 and the gift id from bytes 4 to 7, so the buffer needs
     * at least 8 bytes.
     */
    public void fillBuffer(byte[] btBuff) {
        this.userId = ByteUtil.copyIntFromByte(btBuff, 0);
        this.giftId = ByteUtil.copyIntFromByte(btBuff, 4);
    }

    public int getGiftId() {
        return giftId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Puts giftId into the %1$d slot; gift 12 gives a path ending in giftstar/12.webp.
     */
    public String getIconUrl() {
        return String.format(Locale.getDefault(),WEEK_STAR_ICON_URL, giftId);
    }
}
