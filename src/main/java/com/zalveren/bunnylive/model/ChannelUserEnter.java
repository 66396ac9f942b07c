/*
 * Decodes a fixed binary layout into read-only fields. User idx, target idx and type are ints at
 * byte offsets 0, 4 and 8. The fromChannel string is read from offset 12 with ByteUtil length
 * argument 256.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class ChannelUserEnter {
    private int userIdx;
    private int targetIdx;
    private int type;
    private String fromChannel;

    public ChannelUserEnter(byte[] body) {
        userIdx = ByteUtil.copyIntFromByte(body, 0);
        targetIdx = ByteUtil.copyIntFromByte(body, 4);
        type = ByteUtil.copyIntFromByte(body, 8);
        fromChannel = ByteUtil.getString(body,12,256);
    }

    public int getUserIdx() {
        return userIdx;
    }

    public int getTargetIdx() {
        return targetIdx;
    }

    public int getType() {
        return type;
    }

    public String getFromChannel() {
        return fromChannel;
    }
}
