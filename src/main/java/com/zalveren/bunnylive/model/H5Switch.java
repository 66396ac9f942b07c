/*
 * Holds three int display flags, read and written only through plain getters and setters; the
 * class does not interpret the values itself, so callers decide what each number means.
 */
package com.zalveren.bunnylive.model;

public class H5Switch {

    private int isShowExChange;
    private int isShowMyIncome;
    private int isShowDevote;

    public int getIsShowExChange() {
        return isShowExChange;
    }

    public void setIsShowExChange(int isShowExChange) {
        this.isShowExChange = isShowExChange;
    }

    public int getIsShowMyIncome() {
        return isShowMyIncome;
    }

    public void setIsShowMyIncome(int isShowMyIncome) {
        this.isShowMyIncome = isShowMyIncome;
    }

    public int getIsShowDevote() {
        return isShowDevote;
    }

    public void setIsShowDevote(int isShowDevote) {
        this.isShowDevote = isShowDevote;
    }
}
