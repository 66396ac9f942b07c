/*
 * Decodes a fixed binary layout into read-only fields: four ints at byte offsets 0, 4, 8 and 12,
 * then a string read by ByteUtil from offset 16 with length argument 256.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class AnchorUpInfo {

    private int fromIdx;
    private int toIdx;
    private boolean isPublic;
    private int ret;
    private String playFlv;

    public AnchorUpInfo(byte[] body) {

        fromIdx = ByteUtil.copyIntFromByte(body, 0);
        toIdx = ByteUtil.copyIntFromByte(body, 4);
        // A zero word at offset 8 means public; any other value means not public.
        isPublic = ByteUtil.copyIntFromByte(body, 8) == 0;
        ret = ByteUtil.copyIntFromByte(body, 12);
        playFlv = ByteUtil.getString(body, 16, 256);
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getToIdx() {
        return toIdx;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public int getRet() {
        return ret;
    }

    public String getPlayFlv() {
        return playFlv;
    }
}
