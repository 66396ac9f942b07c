package com.zalveren.bunnylive.net;

import com.zalveren.bunnylive.util.ByteUtil;

/**
 * The logged-in user as the room socket reports it on login success (BaseSocket.onLoginSuccess).
 */
public class LoginUserInfo {
    public int userIdx;
    public int level;
    public long cash;
    public int fansNum;
    public int followNum;
    public int phoneType;
    public int sex;
    public String uid;
    public String nickname;
    public String photo;
    public String bigPic;
    public String sign;

    /**
     * Layout, little-endian, 688 bytes: userIdx int at 0, level int at 4, cash long at 8, fansNum int
     * at 16, followNum int at 20, phoneType int at 24, sex int at 28, then zero-padded UTF-8 strings:
     * uid 64 bytes at 32, nickname 64 at 96, photo 200 at 160, bigPic 200 at 360, sign 128 at 560.
     */
    public void fillBuffer(byte[] buffer) {
        userIdx = ByteUtil.copyIntFromByte(buffer, 0);
        level = ByteUtil.copyIntFromByte(buffer, 4);
        cash = ByteUtil.copyLongFromByte(buffer, 8);
        fansNum = ByteUtil.copyIntFromByte(buffer, 16);
        followNum = ByteUtil.copyIntFromByte(buffer, 20);
        phoneType = ByteUtil.copyIntFromByte(buffer, 24);
        sex = ByteUtil.copyIntFromByte(buffer, 28);
        uid = ByteUtil.getString(buffer, 32, 64);
        nickname = ByteUtil.getString(buffer, 96, 64);
        photo = ByteUtil.getString(buffer, 160, 200);
        bigPic = ByteUtil.getString(buffer, 360, 200);
        sign = ByteUtil.getString(buffer, 560, 128);
    }
}
