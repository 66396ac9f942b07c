/*
 * Decodes nFromUserIDx, nToUserIDx and nOp from offsets 0, 4 and 8 of a binary message in the
 * constructor; with getters only, the fields never change afterwards.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class OperateViceOwner {

    private int nFromUserIDx;
    private int nToUserIDx;
    private int nOp;

    public OperateViceOwner(byte[] b) {
        nFromUserIDx = ByteUtil.copyIntFromByte(b, 0);
        nToUserIDx = ByteUtil.copyIntFromByte(b, 4);
        nOp = ByteUtil.copyIntFromByte(b, 8);
    }

    public int getnFromUserIDx() {
        return nFromUserIDx;
    }

    public int getnToUserIDx() {
        return nToUserIDx;
    }

    public int getnOp() {
        return nOp;
    }
}
