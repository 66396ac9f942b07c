/*
 * Holds a task's reward as plain values: a task id, a coin amount and a cash type. The constructor
 * sets them together, and getters read them back.
 */
package com.zalveren.bunnylive.model.mytask;

public class Accomplish {

    private int taskId;
    private int coin;
    private int cashType;
    private int nTask_status;

    public Accomplish(int taskId, int coin, int cashType, int nTask_status) {
        this.taskId = taskId;
        this.coin = coin;
        this.cashType=cashType;
        this.nTask_status=nTask_status;
    }

    /**
     * Returns the task id. The "type" getter and setter read and write the taskId field.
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
