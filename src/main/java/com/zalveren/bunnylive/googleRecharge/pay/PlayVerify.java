package com.zalveren.bunnylive.googleRecharge.pay;

/**
 * What the server needs to verify a Google Play purchase: the account (acc_code), the Play order
 * id (tid), the purchase JSON and its signature (gg_data, gg_sign), the app's order id and a
 * checksum.
 */
public class PlayVerify {
    private String acc_code;
    private String tid;
    private String gg_data;
    private String gg_sign;
    private int orderid;
    private String chksum;

    public String getAcc_code() {
        return acc_code;
    }

    public void setAcc_code(String acc_code) {
        this.acc_code = acc_code;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getGg_data() {
        return gg_data;
    }

    public void setGg_data(String gg_data) {
        this.gg_data = gg_data;
    }

    public String getGg_sign() {
        return gg_sign;
    }

    public void setGg_sign(String gg_sign) {
        this.gg_sign = gg_sign;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getChksum() {
        return chksum;
    }

    public void setChksum(String chksum) {
        this.chksum = chksum;
    }
}
