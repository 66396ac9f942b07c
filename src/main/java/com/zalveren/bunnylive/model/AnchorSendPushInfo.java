/*
 * Carries one integer, superIdx, through a plain getter and setter.
 */
package com.zalveren.bunnylive.model;

public class AnchorSendPushInfo {
    private int superIdx;

    public int getSuperIdx() {
        return superIdx;
    }

    public void setSuperIdx(int superIdx) {
        this.superIdx = superIdx;
    }
}
