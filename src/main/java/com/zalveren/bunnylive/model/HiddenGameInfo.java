/*
 * Holds audit status, black-area status and area id for a game entry as plain ints.
 */
package com.zalveren.bunnylive.model;

public class HiddenGameInfo {

    private int auditStatus;
    private int blackAreaStatus;
    private int areaid;

    /**
     * Returns a boolean rather than the stored int: true only when auditStatus is 0, so 0 gives
     * true and 1 or any other value gives false.
     */
    public boolean getAuditStatus() {
        return auditStatus == 0;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getBlackAreaStatus() {
        return blackAreaStatus;
    }

    public void setBlackAreaStatus(int blackAreaStatus) {
        this.blackAreaStatus = blackAreaStatus;
    }

    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }
}
