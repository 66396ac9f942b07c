/*
 * Holds a user's level and experience values. They come either from a binary record or from the
 * setters after the no-argument constructor. Seven ints are read at 4-byte steps from offset 0 to
 * 24, so the buffer must hold at least 28 bytes.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class ExperienceInfo {

    private int userIdx;
    private int gradeLevel;
    private int curExp;
    private int nextExp;
    private int nType;
    private int nRet;
    private int addExp;

    public ExperienceInfo(){

    }

    /**
     * The read order must match the record layout. For example, curExp comes from bytes 8–11,
     * nextExp from 12–15 and addExp from 24–27. Swapping two offsets silently mixes up values,
     * because every field is an int.
     */
    public ExperienceInfo(byte[] data) {
        userIdx = ByteUtil.copyIntFromByte(data, 0);
        gradeLevel = ByteUtil.copyIntFromByte(data, 4);
        curExp = ByteUtil.copyIntFromByte(data, 8);
        nextExp = ByteUtil.copyIntFromByte(data, 12);
        nType = ByteUtil.copyIntFromByte(data, 16);
        nRet = ByteUtil.copyIntFromByte(data, 20);
        addExp = ByteUtil.copyIntFromByte(data, 24);
    }

    public int getUserIdx() {
        return userIdx;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getCurExp() {
        return curExp;
    }

    public int getNextExp() {
        return nextExp;
    }

    public int getnType() {
        return nType;
    }

    public int getnRet() {
        return nRet;
    }

    public int getAddExp() {
        return addExp;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public void setNextExp(int nextExp) {
        this.nextExp = nextExp;
    }

    public void setnType(int nType) {
        this.nType = nType;
    }

    public void setnRet(int nRet) {
        this.nRet = nRet;
    }

    public void setAddExp(int addExp) {
        this.addExp = addExp;
    }
}
