/*
 * Gson-mapped entry carrying content, link hint and nickname text together with room, server and
 * user ids.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;
import com.zalveren.bunnylive.util.StringUtil;

public class RoomADScheme {

    private String content;
    private String linkHint;
    private String nickname;
    /**
     * Gson reads and writes these three under the lowercase JSON keys roomid, serverid and
     * useridx; the other fields use their own names.
     */
    @SerializedName("roomid")
    private int roomId;
    @SerializedName("serverid")
    private int serverId;
    @SerializedName("useridx")
    private int userIdx;

    /**
     * Leaves every field at its default until Gson or the setters fill it.
     */
    public RoomADScheme() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkHint() {
        return linkHint;
    }

    public void setLinkHint(String linkHint) {
        this.linkHint = linkHint;
    }

    public String getNickname() {
        // Filtered on every read; the stored nickname stays exactly as set.
        return StringUtil.filterEmptyChar(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
