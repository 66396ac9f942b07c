/*
 * Holds a received stream-address change: an index, the old RTMP push address and its length. The
 * constructor stores all three as given, with no check that len matches pushNode's length, and the
 * setters can change each one afterwards.
 */
package com.zalveren.bunnylive.model;

public class RecvAlterRtmpInfo {
    private int nSuperIDx;
    private String pushNode;//旧的rtmp地址
    private int len;//地址长度

    public RecvAlterRtmpInfo(int nSuperIDx, String pushNode, int len) {
        this.nSuperIDx = nSuperIDx;
        this.pushNode = pushNode;
        this.len = len;
    }

    public int getnSuperIDx() {
        return nSuperIDx;
    }

    public void setnSuperIDx(int nSuperIDx) {
        this.nSuperIDx = nSuperIDx;
    }

    public String getPushNode() {
        return pushNode;
    }

    public void setPushNode(String pushNode) {
        this.pushNode = pushNode;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }
}
