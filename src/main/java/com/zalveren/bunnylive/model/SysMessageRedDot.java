/*
 * Holds three red-dot flags for one user's message categories, plus a record id and the owning
 * user's index; hasRedDot() folds the three flags into one answer.
 */
package com.zalveren.bunnylive.model;

public class SysMessageRedDot {
    private int id, uid;
    private int sysFlag, commentFlag, praiseFlag;

    public SysMessageRedDot() {
    }

    /**
     * Takes uid from the User singleton at construction time, so it records whoever is signed in
     * at that moment; before any login User starts with idx -1.
     */
    public SysMessageRedDot(int sysFlag, int commentFlag, int praiseFlag) {
        this.uid = User.get().getIdx();
        this.sysFlag = sysFlag;
        this.commentFlag = commentFlag;
        this.praiseFlag = praiseFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSysFlag() {
        return sysFlag;
    }

    /**
     * Only a flag equal to exactly 1 lights the dot; 0, 2 or -1 in all three flags gives false.
     */
    public boolean hasRedDot() {
        return sysFlag == 1 || commentFlag == 1 || praiseFlag == 1;
    }

    public void setSysFlag(int sysFlag) {
        this.sysFlag = sysFlag;
    }

    public int getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(int commentFlag) {
        this.commentFlag = commentFlag;
    }

    public int getPraiseFlag() {
        return praiseFlag;
    }

    public void setPraiseFlag(int praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

}
