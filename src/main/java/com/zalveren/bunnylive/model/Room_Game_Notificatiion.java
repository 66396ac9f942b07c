/*
 * Parses a fixed-layout byte record about a user in a room game into a serializable value object
 * read and changed through plain getters and setters.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.io.Serializable;

public class Room_Game_Notificatiion implements Serializable {
    private int useridx;
    private int level;
    private int vipLevel;
    private long coin;
    private String userName;
    private int gamaID;
    private int mType;

    public Room_Game_Notificatiion() {
    }

    /**
     * Layout: user id at 0, level at 4, vip level at 8, an 8-byte long coin at 12, a 64-byte name
     * at 20, then gamaID at 84 and mType at 88, so the record spans 92 bytes.
     */
    public Room_Game_Notificatiion(byte[] data) {
        useridx = ByteUtil.copyIntFromByte(data, 0);
        level = ByteUtil.copyIntFromByte(data, 4);
        vipLevel = ByteUtil.copyIntFromByte(data, 8);
        coin = ByteUtil.copyLongFromByte(data, 12);
        userName = ByteUtil.getString(data, 20, 64);
        // The name is filtered for empty characters only here; setUserName stores its argument
        // unfiltered.
        userName = StringUtil.filterEmptyChar(userName);
        gamaID = ByteUtil.copyIntFromByte(data, 84);
        mType = ByteUtil.copyIntFromByte(data, 88);
    }

    public int getUseridx() {
        return useridx;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public long getCoin() {
        return coin;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getGamaID() {
        return gamaID;
    }

    public void setGamaID(int gamaID) {
        this.gamaID = gamaID;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
