/*
 * Plain value object for a reward: a task id, a coin amount and a cash type. All three are given
 * to the constructor and can be changed through setters.
 */
package com.zalveren.bunnylive.model.mytask;

public class Reward {

    private int taskId;
    private int coin;
    private int cashType;

    public Reward(int taskId, int coin,int cashType) {
        this.taskId = taskId;
        this.coin = coin;
        this.cashType=cashType;
    }

    /**
     * Returns taskId; there is no separate type field.
     */
    public int getType() {
        return taskId;
    }

    public void setType(int taskId) {
        this.taskId = taskId;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }
}
