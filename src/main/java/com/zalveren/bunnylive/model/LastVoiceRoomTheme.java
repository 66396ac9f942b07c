/*
 * Holds the room id, notification title, theme code and location of a voice room through plain
 * getters and setters. There are no defaults beyond Java's zero and null, and the setters accept
 * any value, including null strings.
 */
package com.zalveren.bunnylive.model;

public class LastVoiceRoomTheme {

    private int roomId;
    private String roomNotifyTitile;
    private int roomTheme;
    private String roomLocation;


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

    public int getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(int roomTheme) {
        this.roomTheme = roomTheme;
    }

    public String getRoomLocation() {
        return roomLocation;
    }

    public void setRoomLocation(String roomLocation) {
        this.roomLocation = roomLocation;
    }

}
