/*
 * Holds the data sent when a user enters a room, decoded from a raw byte buffer by fillBuffer.
 * imgUrl and mountid can also be set afterwards through their setters.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.io.Serializable;

public class UserEnterInfo implements Serializable {
    private int roomId;
    private int nextAnchorId;
    private int previousAnchorId;
    private int userIdx;
    private int mountid;
    private String imgUrl;
    /**
     * -1 marks that no share user was read, and it stays so when the buffer is shorter than 84
     * bytes.
     */
    private int shareUserIdx = -1;
    private String shareNickName;
    private int startLevel;


    /**
     * Reads consecutive ints at offsets 0, 4, 8, 12, 16 and 20, so in the buffer previousAnchorId
     * comes before nextAnchorId, which is the reverse of the field order above.
     */
    public void fillBuffer(byte[] buffer) {
        roomId = ByteUtil.copyIntFromByte(buffer, 0);
        previousAnchorId = ByteUtil.copyIntFromByte(buffer, 4);
        nextAnchorId = ByteUtil.copyIntFromByte(buffer, 8);
        userIdx = ByteUtil.copyIntFromByte(buffer, 12);
        mountid = ByteUtil.copyIntFromByte(buffer, 16);
        startLevel = ByteUtil.copyIntFromByte(buffer, 20);
        if (buffer.length >= 84) {
            shareUserIdx = ByteUtil.copyIntFromByte(buffer, 20);
            // The nickname starts at offset 24 with length argument 64, and it is passed through
            // StringUtil.filterEmptyChar before being stored.
            String name = ByteUtil.getString(buffer, 24, 64);
            shareNickName = StringUtil.filterEmptyChar(name);
        }
    }

    public int getNextAnchorId() {
        return nextAnchorId;
    }

    public String getShareNickName() {
        return shareNickName;
    }

    public int getPreviousAnchorId() {
        return previousAnchorId;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getShareUserIdx() {
        return shareUserIdx;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getMountid() {
        return mountid;
    }

    public void setMountid(int mountid) {
        this.mountid = mountid;
    }

    public int getStartLevel() {
        return startLevel;
    }
}
