/*
 * Mutable holder for an invitation to join a live stream. It is built with all four values at once
 * and can then be changed field by field through setters.
 */
package com.zalveren.bunnylive.model;

public class InviteLiveInfo {

    private int inviteIdx;  //邀请连麦的观众的idx
    private int inviteType; //邀请主播的类型
    private int liveId; //邀请主播的视频房间
    private String liveKey; //邀请主播房间的播放串。

    /**
     * Takes arguments in field declaration order; swapping inviteType and liveId, both ints, would
     * still compile without any error.
     */
    public InviteLiveInfo(int inviteIdx, int inviteType, int liveId, String liveKey) {
        this.inviteIdx = inviteIdx;
        this.inviteType = inviteType;
        this.liveId = liveId;
        this.liveKey = liveKey;
    }

    public int getInviteIdx() {
        return inviteIdx;
    }

    public void setInviteIdx(int inviteIdx) {
        this.inviteIdx = inviteIdx;
    }

    public int getInviteType() {
        return inviteType;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getLiveKey() {
        return liveKey;
    }

    public void setLiveKey(String liveKey) {
        this.liveKey = liveKey;
    }
}
