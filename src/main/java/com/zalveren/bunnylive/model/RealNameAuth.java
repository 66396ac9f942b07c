/*
 * Real-name verification state, built with a flag saying whether the user is verified. fillBuffer
 * then fills it from a binary buffer whose layout depends on that flag.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class RealNameAuth {
    private String idCard;
    private String realName;
    private int isForce;
    private int residueNum;
    private int status;//状态 0 未申请 1 待审核 2 通过 3 未通过

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isRealNameAuth() {
        return isRealNameAuth;
    }

    private boolean isRealNameAuth;

    public RealNameAuth(boolean isRealNameAuth) {
        this.isRealNameAuth = isRealNameAuth;
    }

    public RealNameAuth(String idCard, boolean isRealNameAuth) {
        this.idCard = idCard;
        this.isRealNameAuth = isRealNameAuth;
    }


    /**
     * For a verified user it reads a 16-byte ID number at 0 and a 32-byte real name at 16.
     * Otherwise it reads the force flag at 16 and the remaining count at 20, leaving idCard as
     * given to the constructor and realName null.
     */
    public void fillBuffer(byte[] buf) {

        if (isRealNameAuth) {
            this.idCard = ByteUtil.getString(buf, 0, 16);
            this.realName = ByteUtil.getString(buf, 16, 32);
        } else {
            this.isForce = ByteUtil.copyIntFromByte(buf, 16);
            this.residueNum = ByteUtil.copyIntFromByte(buf, 20);
        }

    }


    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Only the value 1 counts as forced.
     */
    public boolean isForce() {
        return isForce == 1;
    }

    public int getResidueNum() {
        return residueNum;
    }
}
