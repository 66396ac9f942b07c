/*
 * Decodes show and privilege flags plus a hint text from a binary buffer; the no-argument
 * constructor leaves both flags false and the hint null.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class InviteRedPkgInfo {
    private int show;
    private int privlilege;
    private String hint;

    public InviteRedPkgInfo(){

    }

    public InviteRedPkgInfo(byte[] buffer){
        show = ByteUtil.copyIntFromByte(buffer, 0);
        privlilege = ByteUtil.copyIntFromByte(buffer, 4);
        hint = ByteUtil.getString(buffer, 8, 128);
    }

    /**
     * True only for exactly 1, so 2 or -1 count as false.
     */
    public boolean isShow() {
        return show == 1;
    }

    public boolean isPrivlilege() {
        return privlilege == 1;
    }

    public String getSzHint() {
        return hint;
    }
}
