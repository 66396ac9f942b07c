/*
 * Decodes a 12-byte record into an index, a star level and a signed flag, reading one int at each
 * of offsets 0, 4 and 8.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class StarAnchor {
    private int idx, starLevel;
    private boolean isElectronicSigned;

    public StarAnchor(byte[] buffer) {
        idx = ByteUtil.copyIntFromByte(buffer, 0);
        starLevel = ByteUtil.copyIntFromByte(buffer, 4);
        // Only the exact value 1 counts as signed; 0, 2 or -1 all give false.
        isElectronicSigned = ByteUtil.copyIntFromByte(buffer, 8) == 1;
    }

    public int getIdx() {
        return idx;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public boolean isElectronicSigned() {
        return isElectronicSigned;
    }

}
