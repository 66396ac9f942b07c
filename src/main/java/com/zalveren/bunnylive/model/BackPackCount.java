/*
 * Plain holder for one backpack entry: a gtype code, a gift id and a count num, each with a getter
 * and setter and no checks on the values.
 */
package com.zalveren.bunnylive.model;

public class BackPackCount {
    private int gtype;
    private int giftid;
    private int num;

    public int getGtype() {
        return gtype;
    }

    public void setGtype(int gtype) {
        this.gtype = gtype;
    }

    public int getGiftid() {
        return giftid;
    }

    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
