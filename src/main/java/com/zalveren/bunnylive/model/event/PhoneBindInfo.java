package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.util.ByteUtil;

/**
 * Phone binding of the current user, from the bind screens or from the room socket (10039).
 */
public class PhoneBindInfo {
    private boolean isBind;
    private String phoneNum;

    public PhoneBindInfo() {
    }

    /**
     * Layout: an int at 0, non-zero when a phone is bound, then the phone number up to the end of
     * the buffer.
     */
    public PhoneBindInfo(byte[] data) {
        isBind = ByteUtil.copyIntFromByte(data, 0) != 0;
        phoneNum = ByteUtil.getString(data, 4, data.length - 4);
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
