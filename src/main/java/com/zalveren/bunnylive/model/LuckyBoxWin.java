/*
 * Describes one lucky box draw result, either decoded from a binary buffer or created as a bare
 * entry by the int constructor. In the bare entry every field except code stays zero or null.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

public class LuckyBoxWin {
    private int userIdx;
    private int isAward;
    private long winCash;
    private long cashPoolCount;
    private String name;
    private int is9158;
    private int code;

    public LuckyBoxWin(byte[] buffer) {
        // Entries decoded from a buffer always get code 1.
        code = 1;
        userIdx = ByteUtil.copyIntFromByte(buffer, 0);
        isAward = ByteUtil.copyIntFromByte(buffer, 4);
        winCash = ByteUtil.copyLongFromByte(buffer, 8);
        cashPoolCount = ByteUtil.copyLongFromByte(buffer, 16);
        // The name occupies 64 bytes starting at offset 24, and StringUtil.filterEmptyChar is
        // applied to the decoded text.
        name = StringUtil.filterEmptyChar(ByteUtil.getString(buffer, 24, 64));
        // 8 + 64 + 16 equals 88, the byte right after the name region, which ends at 24 + 64.
        is9158 = ByteUtil.copyIntFromByte(buffer, 8 + 64 + 16);
    }

    public LuckyBoxWin(int code) {
        this.code = code;
    }

    public int getUserIdx() {
        return userIdx;
    }


    /**
     * True only when the stored int is exactly 1.
     */
    public boolean isAward() {
        return isAward == 1;
    }

    public long getWinCash() {
        return winCash;
    }

    public long getCashPoolCount() {
        return cashPoolCount;
    }

    public String getName() {
        return name;
    }

    public boolean is9158() {
        return is9158 == 1;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "LuckyBoxWin{" +
                "userIdx=" + userIdx +
                ", isAward=" + isAward +
                ", winCash=" + winCash +
                ", cashPoolCount=" + cashPoolCount +
                ", name='" + name + '\'' +
                ", is9158=" + is9158 +
                '}';
    }
}
