/*
 * Decodes a fixed layout: an int at offset 0, an int at 4, then UTF-8 text from offset 8, with 256
 * passed as its size.
 */
package com.zalveren.bunnylive.model.phone;

import com.zalveren.bunnylive.util.ByteUtil;

/**
 * userId 邀请id
 * state 操作状态
 * context 操作留言
 */
public class OneByOnePassMessage {

    public int userId;

    public int state;

    public String context;

    public OneByOnePassMessage(byte[] data) {
        userId = ByteUtil.copyIntFromByte(data, 0);
        state = ByteUtil.copyIntFromByte(data, 4);
        context = ByteUtil.getString(data, 8, 256, "UTF-8");
    }
}
