/*
 * Decodes a single int at offset 0 into isCancel, which is exposed raw rather than mapped to a
 * boolean.
 */
package com.zalveren.bunnylive.model.phone;

import com.zalveren.bunnylive.util.ByteUtil;

/**
 * 取消时间倒计时
 */
public class RoomCancelTime {

    public RoomCancelTime(byte[] body) {
        isCancel = ByteUtil.copyIntFromByte(body, 0);
    }

    private int isCancel;

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }
}
