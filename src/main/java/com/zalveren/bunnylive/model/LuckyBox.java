/*
 * Tracks lucky box progress: experience, key count and cash pool. Values arrive in two binary
 * layouts, through the byte-array constructor or through fillBuffer, can be merged from another
 * box with set, and travel between Android components as a Parcelable.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalveren.bunnylive.util.ByteUtil;

public class LuckyBox implements Parcelable {
    private int userIdx;
    private int addKeyNum;
    private int curExp;
    private int totalExp;
    private int keyCount;
    private long cashPoolCount;

    public LuckyBox() {

    }

    /**
     * Copies only the current experience, key count and cash pool from another box; userIdx,
     * addKeyNum and totalExp keep their own values.
     */
    public void set(LuckyBox luckyBox) {
        curExp = luckyBox.getCurExp();
        keyCount = luckyBox.getKeyCount();
        cashPoolCount = luckyBox.getCashPoolCount();
    }

    /**
     * This layout has no user index: curExp at 0, totalExp at 4, keyCount at 8, then a long cash
     * pool at 12, 20 bytes in all.
     */
    public LuckyBox(byte[] buffer) {
        curExp = ByteUtil.copyIntFromByte(buffer, 0);
        totalExp = ByteUtil.copyIntFromByte(buffer, 4);
        keyCount = ByteUtil.copyIntFromByte(buffer, 8);
        cashPoolCount = ByteUtil.copyLongFromByte(buffer, 12);
    }

    /**
     * Uses a different layout from the constructor: userIdx at 0, curExp at 4, addKeyNum at 8,
     * keyCount at 12 and the long at 16, 24 bytes in all; totalExp is left unchanged.
     */
    public void fillBuffer(byte[] buffer) {
        userIdx = ByteUtil.copyIntFromByte(buffer, 0);
        curExp = ByteUtil.copyIntFromByte(buffer, 4);
        addKeyNum = ByteUtil.copyIntFromByte(buffer, 8);
        keyCount = ByteUtil.copyIntFromByte(buffer, 12);
        cashPoolCount = ByteUtil.copyLongFromByte(buffer, 16);
    }

    public void setCashPoolCount(long cashPoolCount) {
        this.cashPoolCount = cashPoolCount;
    }

    public void setTotalExp(int totalExp) {
        this.totalExp = totalExp;
    }

    public int getCurExp() {
        return curExp;
    }

    public int getTotalExp() {
        return totalExp;
    }

    public int getKeyCount() {
        return keyCount;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
    }

    public long getCashPoolCount() {
        return cashPoolCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userIdx);
        dest.writeInt(addKeyNum);
        dest.writeInt(curExp);
        dest.writeInt(totalExp);
        dest.writeInt(keyCount);
        dest.writeLong(cashPoolCount);
    }

    public static final Creator<LuckyBox> CREATOR = new Creator<LuckyBox>() {
        @Override
        public LuckyBox createFromParcel(Parcel in) {
            return new LuckyBox(in);
        }

        @Override
        public LuckyBox[] newArray(int size) {
            return new LuckyBox[size];
        }
    };

    /**
     * Must read in the same order writeToParcel writes: five ints, then the long.
     */
    protected LuckyBox(Parcel in) {
        userIdx = in.readInt();
        addKeyNum = in.readInt();
        curExp = in.readInt();
        totalExp = in.readInt();
        keyCount = in.readInt();
        cashPoolCount = in.readLong();
    }
}
