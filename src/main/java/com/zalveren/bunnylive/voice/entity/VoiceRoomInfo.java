/*
 * Room settings decoded from a binary packet, then adjusted through setters. The constructor reads
 * the theme, the name, the notice content and four phone and game flags at fixed offsets. Title,
 * photo, password and state are not read from the packet and keep their defaults until set. The
 * string fields start as empty strings, so their getters return non-null unless a setter was given
 * null.
 */
package com.zalveren.bunnylive.voice.entity;

import com.zalveren.bunnylive.util.ByteUtil;

/**
 * 房间信息
 */

public class VoiceRoomInfo {

    private String roomName = "";//房间名称
    private String roomNotifyTitle = "";//房间公告标题
    private String roomNotifyContent = "";//房间公告内容
    private String roomPhoto = "";//房间图片
    /**
     * Not filled by the constructor; only setState changes it from 0.
     */
    private int state;
    private String roomPwd = "";
    private int roomTheme;//房间主题
    private int autoUpPhoneState;//上麦状态
    private int autoInviteUpPhone;
    private int isOpenGame;
    private int isAllowOpenGame;
    private int isGaming;

    /**
     * Packet layout: an int at 0, a 64-byte name at 4, and a 1024-byte notice at 68. Then come
     * five ints at 1092, 1096, 1100, 1104 and 1108, so the packet spans at least 1112 bytes.
     * Worked offsets: 4 + 64 = 68, and 68 + 1024 = 1092.
     */
    public VoiceRoomInfo(byte[] data) {
        roomTheme = ByteUtil.getInt(data, 0);
        roomName = ByteUtil.getString(data, 4, 64);
        roomNotifyContent = ByteUtil.getString(data, 68, 1024);
        // This offset is where the 1024-byte notice field ends.
        autoUpPhoneState = ByteUtil.getInt(data, 1092);

        autoInviteUpPhone = ByteUtil.getInt(data, 1096);
        isOpenGame = ByteUtil.getInt(data, 1100);
        isAllowOpenGame = ByteUtil.getInt(data, 1104);
        isGaming = ByteUtil.getInt(data, 1108);
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomNotifyContent() {
        return roomNotifyContent;
    }

    public String getRoomNotifyTitle() {
        return roomNotifyTitle;
    }

    public String getRoomPhoto() {
        return roomPhoto;
    }

    public void setRoomNotifyTitle(String roomNotifyTitle) {
        this.roomNotifyTitle = roomNotifyTitle;
    }

    public void setRoomNotifyContent(String roomNotifyContent) {
        this.roomNotifyContent = roomNotifyContent;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomPhoto(String roomPhoto) {
        this.roomPhoto = roomPhoto;
    }

    public String getRoomPwd() {
        return roomPwd;
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public int getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(int roomTheme) {
        this.roomTheme = roomTheme;
    }

    public int getAutoUpPhoneState() {
        return autoUpPhoneState;
    }

    public void setAutoUpPhoneState(int autoUpPhoneState) {
        this.autoUpPhoneState = autoUpPhoneState;
    }

    public int getAutoInviteUpPhone() {
        return autoInviteUpPhone;
    }

    public void setAutoInviteUpPhone(int autoInviteUpPhone) {
        this.autoInviteUpPhone = autoInviteUpPhone;
    }

    public int getIsOpenGame() {
        return isOpenGame;
    }

    public void setIsOpenGame(int isOpenGame) {
        this.isOpenGame = isOpenGame;
    }

    public int getIsAllowOpenGame() {
        return isAllowOpenGame;
    }

    public void setIsAllowOpenGame(int isAllowOpenGame) {
        this.isAllowOpenGame = isAllowOpenGame;
    }

    public int getIsGaming() {
        return isGaming;
    }

    public void setIsGaming(int isGaming) {
        this.isGaming = isGaming;
    }
}
