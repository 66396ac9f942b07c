/*
 * A plain holder for a short id, a follow count and a fan count, each read and written through its
 * own getter and setter.
 */
package com.zalveren.bunnylive.model;

public class FollowCode {
    private int shortidx;
    private int followNum; //关注人数
    private int _fansNum;  //粉丝数

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int get_fansNum() {
        return _fansNum;
    }

    public void set_fansNum(int _fansNum) {
        this._fansNum = _fansNum;
    }

    public int getShortidx() {
        return shortidx;
    }

    public void setShortidx(int shortidx) {
        this.shortidx = shortidx;
    }

}
