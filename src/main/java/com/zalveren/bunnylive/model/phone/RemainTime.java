/*
 * Decodes four ints from a body at offsets 0, 4, 8 and 12, so the body must hold at least 16
 * bytes.
 */
package com.zalveren.bunnylive.model.phone;

import com.zalveren.bunnylive.util.ByteUtil;

public class RemainTime {


    private int fromIdx;
    private int toIdx;
    private int remainSecond;
    /**
     * Kept as the raw int; isShowDialog turns it into a boolean.
     */
    private int showDialog;

    public RemainTime(byte[] body) {

        fromIdx = ByteUtil.copyIntFromByte(body, 0);
        toIdx = ByteUtil.copyIntFromByte(body, 4);
        remainSecond = ByteUtil.copyIntFromByte(body, 8);
        showDialog = ByteUtil.copyIntFromByte(body, 12);

    }

    public int getFromIdx() {
        return fromIdx;
    }

    public void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }

    public int getToIdx() {
        return toIdx;
    }

    public void setToIdx(int toIdx) {
        this.toIdx = toIdx;
    }

    public int getRemainSecond() {
        return remainSecond;
    }

    public void setRemainSecond(int remainSecond) {
        this.remainSecond = remainSecond;
    }

    public boolean isShowDialog() {
        // Only exactly 1 counts as true; 0, 2 and -1 all give false.
        return showDialog == 1;
    }

}
