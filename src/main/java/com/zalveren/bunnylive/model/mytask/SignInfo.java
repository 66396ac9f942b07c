/*
 * Serializable sign-in state. A signState of -1 means there is no task: haveTask reports it, and
 * clear returns to it. setSingInfo overwrites all four fields at once, just as the four-argument
 * constructor does.
 */
package com.zalveren.bunnylive.model.mytask;

import java.io.Serializable;

public class SignInfo implements Serializable {

    /**
     * 签到状态  -1:未完成任务 0:本日未签到 1:已签到 
     */
    private int signState = -1;
    private int signDay;//已签到天数，注意signState== 0时指向昨天签到天数
    private int maxCoin;//获得的星币
    private int cashType;

    public SignInfo(){

    }

    public SignInfo(int signState, int signDay,int maxCoin,int cashType) {
        this.signState = signState;
        this.signDay = signDay;
        this.maxCoin=maxCoin;
        this.cashType=cashType;
    }

    public void setSingInfo(int signState, int signDay,int maxCoin,int cashType){
        this.signState = signState;
        this.signDay = signDay;
        this.maxCoin=maxCoin;
        this.cashType=cashType;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int singState) {
        this.signState = singState;
    }

    public int getSignDay() {
        // When signState is 0, one day is subtracted: signState 0 with signDay 5 returns 4. For -1
        // or 1 the stored value is returned unchanged.
        return signState == 0 ? signDay -1:signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public int getMaxCoin() {
        return maxCoin;
    }

    public void setMaxCoin(int maxCoin) {
        this.maxCoin = maxCoin;
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public boolean haveTask() {
        return signState != -1;
    }

    /**
     * Resets only the state and the day count; maxCoin and cashType keep their last values.
     */
    public void clear() {
        signState = -1;
        signDay = 0;
    }
}
