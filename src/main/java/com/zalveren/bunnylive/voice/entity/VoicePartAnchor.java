/*
 * Bean for a voice room summary plus a list of online anchors. Each anchor is an OnlineAnchorBean
 * holding a user index, a small picture and an avatar frame. Every member is a plain getter or
 * setter with no validation.
 */
package com.zalveren.bunnylive.voice.entity;

import java.util.List;

public class VoicePartAnchor {

    private int roomId;
    /**
     * The getter and setter keep this same Titile spelling.
     */
    private String roomNotifyTitile;
    private int serverId;
    private int allNum;
    private int roomTheme;
    /**
     * Capitalized field name; its accessors are getThemePhoto and setThemePhoto.
     */
    private String ThemePhoto;
    private String roomLocation;
    /**
     * Null until setOnlineAnchor is called. The getter returns the stored list itself, so changes
     * to it affect this object.
     */
    private List<OnlineAnchorBean> onlineAnchor;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomNotifyTitile() {
        return roomNotifyTitile;
    }

    public void setRoomNotifyTitile(String roomNotifyTitile) {
        this.roomNotifyTitile = roomNotifyTitile;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(int roomTheme) {
        this.roomTheme = roomTheme;
    }

    public String getThemePhoto() {
        return ThemePhoto;
    }

    public void setThemePhoto(String ThemePhoto) {
        this.ThemePhoto = ThemePhoto;
    }

    public String getRoomLocation() {
        return roomLocation;
    }

    public void setRoomLocation(String roomLocation) {
        this.roomLocation = roomLocation;
    }

    public List<OnlineAnchorBean> getOnlineAnchor() {
        return onlineAnchor;
    }

    public void setOnlineAnchor(List<OnlineAnchorBean> onlineAnchor) {
        this.onlineAnchor = onlineAnchor;
    }

    /**
     * Static nested class, so it can be created without a VoicePartAnchor instance.
     */
    public static class OnlineAnchorBean {

        private String smallpic;
        private int useridx;

        public int getUseridx() {
            return useridx;
        }

        public void setUseridx(int useridx) {
            this.useridx = useridx;
        }

        public String getSmallpic() {
            return smallpic;
        }

        public void setSmallpic(String smallpic) {
            this.smallpic = smallpic;
        }

        /**
         * An ordinary field like smallpic, declared after the other accessors.
         */
        private String avatarframe;
        public String getAvatarframe() {
            return avatarframe;
        }

        public void setAvatarframe(String avatarframe) {
            this.avatarframe = avatarframe;
        }
    }
}
