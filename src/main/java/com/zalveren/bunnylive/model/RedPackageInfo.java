/*
 * Decodes one grabbed red packet from a fixed binary layout and keeps a mutable isShow flag beside
 * the decoded fields.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.io.Serializable;

public class RedPackageInfo implements Serializable {

    private int pkgID;
    private int userIDx;
    private String cash;
    private String nickName;
    private int mark;
    private boolean isShow;

    /**
     * The int fields sit 4 bytes apart at offsets 0, 4 and 8, then 12 bytes of cash text start at
     * 12 and 64 bytes of nickname at 24, so the buffer needs at least 88 bytes.
     */
    public RedPackageInfo(byte[] buffer) {

        // 红包id
        pkgID = ByteUtil.copyIntFromByte(buffer, 0);
        // 抢红包用户idx
        userIDx = ByteUtil.copyIntFromByte(buffer, 4);
        // 拆红包标识位置
        mark = ByteUtil.copyIntFromByte(buffer, 8);
        // 抢到的钱数
        cash = ByteUtil.getString(buffer, 12, 12);
        // 用户昵称
        nickName = ByteUtil.getString(buffer, 24, 64);
        nickName = StringUtil.filterEmptyChar(nickName);
        // Every packet starts with isShow false; only setShow changes it.
        isShow = false;

    }

    public int getPkgID() {
        return pkgID;
    }

    public int getUserIDx() {
        return userIDx;
    }

    public String getCash() {
        return cash;
    }

    public String getNickName() {
        return nickName;
    }

    public int getMark() {
        return mark;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
