/*
 * Decodes a user's extended info record from a raw byte buffer into eleven int fields. Each field
 * is read by ByteUtil.copyIntFromByte at a fixed byte offset. The public constructor does the
 * whole decode at once. Afterwards every field is read-only except isNewUser, which has a setter.
 * isStar is exposed as a boolean.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.util.ByteUtil;

public class EventExInfo {

    private int gradeLevel;//用户等级
    private int curExp;//当前经验
    private int nextExp;//下一级经验
    private int nUserIDx;//用户ID
    private int nCheckHeadStatus;//审核头像状态
    private int nCanModGender;/// <(1:可以修改,0:不能修改)
    private int nRegion;/// <主播所处地区(0，未知,1，中国，2，国外)
    private int isStar;/// <控制新的伪直播界面
    private int nIsNotify;//1表示开启推送通知
    private int nTickets;//猪仔数量 猪仔是虚拟货币，用来给用户赚取现金
    private int isNewUser;//新用户福利开关

    /**
     * Private, so an instance can only be built by decoding a buffer.
     */
    private EventExInfo() {
    }

    /**
     * The first ten fields sit at offsets stepping by 4, from 0 to 36. isNewUser is read far past
     * them, so the data array must reach well beyond that first block.
     */
    public EventExInfo(byte[] data) {
        gradeLevel = ByteUtil.copyIntFromByte(data, 0);
        curExp = ByteUtil.copyIntFromByte(data, 4);
        nextExp = ByteUtil.copyIntFromByte(data, 8);
        nUserIDx = ByteUtil.copyIntFromByte(data, 12);
        nCheckHeadStatus = ByteUtil.copyIntFromByte(data, 16);
        nCanModGender = ByteUtil.copyIntFromByte(data, 20);
        nRegion = ByteUtil.copyIntFromByte(data, 24);
        isStar = ByteUtil.copyIntFromByte(data, 28);
        nIsNotify = ByteUtil.copyIntFromByte(data, 32);
        nTickets = ByteUtil.copyIntFromByte(data, 36);
        // Jumps straight to offset 660. None of the bytes between the first block and this offset
        // are decoded here.
        isNewUser = ByteUtil.copyIntFromByte(data, 660);
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getCurExp() {
        return curExp;
    }

    public int getNextExp() {
        return nextExp;
    }

    public int getUserIDx() {
        return nUserIDx;
    }

    public int getCheckHeadStatus() {
        return nCheckHeadStatus;
    }

    public int getCanModGender() {
        return nCanModGender;
    }

    public int getRegion() {
        return nRegion;
    }

    /**
     * Only a stored value of 1 gives true; 0 or any other value gives false.
     */
    public boolean isStar() {
        return isStar == 1;
    }

    public int getnIsNotify() {
        return nIsNotify;
    }

    public int getnTickets() {
        return nTickets;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }
}
