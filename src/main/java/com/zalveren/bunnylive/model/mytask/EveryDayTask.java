/*
 * Mutable holder for one daily task: its completion figures, status, start time and type, plus
 * four text fields. Everything is read and written through plain getters and setters.
 */
package com.zalveren.bunnylive.model.mytask;

public class EveryDayTask {
    int nID;
    int nCompletion;//完成度
    int nAllCpt;//完成总额
    int nTask_status;//任务状态
    int dwStartTime;//任务起始时间
    /**
     * The text buffers start at fixed lengths of 128, 64, 200 and 64 chars. Each setter swaps in
     * the caller's whole array, so a stored value can have any length, or be null.
     */
    char[] szContent = new char[128];//任务内容
    char[] szName = new char[64];//任务名称
    char[] szPicUrl = new char[200];//任务图片路径
    char[] szTitle = new char[64];//任务标题
    int nType;//任务类型默认为0，注册类任务为1

    public int getnID() {
        return nID;
    }

    public void setnID(int nID) {
        this.nID = nID;
    }

    public int getnCompletion() {
        return nCompletion;
    }

    public void setnCompletion(int nCompletion) {
        this.nCompletion = nCompletion;
    }

    public int getnAllCpt() {
        return nAllCpt;
    }

    public void setnAllCpt(int nAllCpt) {
        this.nAllCpt = nAllCpt;
    }

    public int getnTask_status() {
        return nTask_status;
    }

    public void setnTask_status(int nTask_status) {
        this.nTask_status = nTask_status;
    }

    public int getDwStartTime() {
        return dwStartTime;
    }

    public void setDwStartTime(int dwStartTime) {
        this.dwStartTime = dwStartTime;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this task. The other
     * char[] getters behave the same way.
     */
    public char[] getSzContent() {
        return szContent;
    }

    /**
     * Keeps a reference to the caller's array, so later edits to that array show up here.
     */
    public void setSzContent(char[] szContent) {
        this.szContent = szContent;
    }

    public char[] getSzName() {
        return szName;
    }

    public void setSzName(char[] szName) {
        this.szName = szName;
    }

    public char[] getSzPicUrl() {
        return szPicUrl;
    }

    public void setSzPicUrl(char[] szPicUrl) {
        this.szPicUrl = szPicUrl;
    }

    public char[] getSzTitle() {
        return szTitle;
    }

    public void setSzTitle(char[] szTitle) {
        this.szTitle = szTitle;
    }

    public int getnType() {
        return nType;
    }

    public void setnType(int nType) {
        this.nType = nType;
    }
}
