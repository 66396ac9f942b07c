/*
 * Keeps four independent LiveRoom slots for the user's own room, managed room, voice room and
 * managed voice room. Each slot starts null and is replaced wholesale by its setter, with no link
 * between the slots.
 */
package com.zalveren.bunnylive.model;

public class LiveRoomManage {

    private LiveRoom myRoom;
    private LiveRoom myManageRoom;
    private LiveRoom myVoiceRoom;
    private LiveRoom myVoiceManageRoom;

    public LiveRoom getMyRoom() {
        return myRoom;
    }

    public void setMyRoom(LiveRoom myRoom) {
        this.myRoom = myRoom;
    }

    public LiveRoom getMyManageRoom() {
        return myManageRoom;
    }

    public void setMyManageRoom(LiveRoom myManageRoom) {
        this.myManageRoom = myManageRoom;
    }

    public LiveRoom getMyVoiceRoom() {
        return myVoiceRoom;
    }

    public void setMyVoiceRoom(LiveRoom voiceRoom) {
        myVoiceRoom = voiceRoom;
    }

    public LiveRoom getMyVoiceManageRoom() {
        return myVoiceManageRoom;
    }

    public void setMyVoiceManageRoom(LiveRoom voiceManageRoom) {
        myVoiceManageRoom = voiceManageRoom;
    }
}
