/*
 * Decodes the result of a PK from a 36-byte buffer into mutable fields. These hold the winner
 * index, the final winning side, the link-up status, the withdrawn coin and star-energy totals,
 * and the PK session id.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

import java.io.Serializable;

/**
 * PK 结果
 */
public class PkVictor implements Serializable {

    private int useridx;        //pk 结束的胜利者idx（未决出胜负：平局）
    private int state;          //连麦最终赢得一方
    private int status;         //连麦状态
    private long nCoin;         //已提现的主播金币
    private long nExCoin;       //已提现的主播星能量
    private long nSessionid;    //当前Pk的标识id

    /**
     * Three ints at 0, 4 and 8 are followed directly by three 8-byte longs at 12, 20 and 28. The
     * longs therefore do not fall on 8-byte boundaries, and the last one ends at 36, so a shorter
     * buffer cannot hold the session id.
     */
    public PkVictor(byte[] buf) {
        this.useridx = ByteUtil.copyIntFromByte(buf, 0);
        this.state = ByteUtil.copyIntFromByte(buf, 4);
        this.status = ByteUtil.copyIntFromByte(buf, 8);
        this.nCoin = ByteUtil.copyLongFromByte(buf, 12);
        this.nExCoin = ByteUtil.copyLongFromByte(buf, 20);
        this.nSessionid = ByteUtil.copyLongFromByte(buf, 28);
    }

    public int getUseridx() {
        return useridx;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getnCoin() {
        return nCoin;
    }

    public void setnCoin(long nCoin) {
        this.nCoin = nCoin;
    }

    public long getnExCoin() {
        return nExCoin;
    }

    public void setnExCoin(long nExCoin) {
        this.nExCoin = nExCoin;
    }

    public long getnSessionid() {
        return nSessionid;
    }

    public void setnSessionid(long nSessionid) {
        this.nSessionid = nSessionid;
    }
}
