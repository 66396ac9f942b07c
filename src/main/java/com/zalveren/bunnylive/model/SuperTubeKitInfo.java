/*
 * Plain holder for two int durations, valid and total; nothing here checks that the valid one
 * stays within the total or sets their unit.
 */
package com.zalveren.bunnylive.model;

public class SuperTubeKitInfo {

    private int validDuration;
    private int totalDuration;

    public int getValidDuration() {
        return validDuration;
    }

    public void setValidDuration(int validDuration) {
        this.validDuration = validDuration;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
