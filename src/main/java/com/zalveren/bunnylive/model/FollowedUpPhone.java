/*
 * Decodes a fixed binary record holding one user's id, room, server, nickname and photo; call
 * fillBuffer before any getter.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

public class FollowedUpPhone {
   private int userIdx;
    private int serverId;
    private int roomId;
    private String nickName;
    private String photo;
    /**
     * 初始化数据
     * @param buffer
     */
    public void fillBuffer(byte[] buffer){
        // The room id comes before the server id in the buffer (offsets 4 and 8), the reverse of
        // the field order. The nickname takes 64 bytes at offset 12 and the photo 200 bytes at
        // offset 76, so the buffer needs at least 276 bytes. Only the nickname is passed through
        // StringUtil.filterEmptyChar.
        userIdx = ByteUtil.copyIntFromByte(buffer, 0);
        roomId = ByteUtil.copyIntFromByte(buffer, 4);
        serverId = ByteUtil.copyIntFromByte(buffer, 8);
        nickName = new String(ByteUtil.getString(buffer, 12, 64));
        nickName = StringUtil.filterEmptyChar(nickName);
        photo = new String(ByteUtil.getString(buffer, 76, 200));
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getUserIdx() {
        return userIdx;
    }
}
