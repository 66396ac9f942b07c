/*
 * Mutable data holder with text content, a photo string, a name, integer room, server and
 * user-index fields, and two extra integer slots. Each getter returns its field as stored, and
 * each setter overwrites it with no validation, so null strings and any int value, including
 * negatives, are accepted.
 */
package com.zalveren.bunnylive.voice.entity;

public class VoiceShareInfo {

    /**
     * Until a setter runs, the string fields read as null and every int field reads as 0.
     */
    private String content;
    private String myphoto;
    private String name;
    private int roomid;
    private int serverid;
    private int useridx;
    private int Expand1;
    private int Expand2;

    public String getContent() {
        return content;
    }

    public int getExpand1() {
        return Expand1;
    }

    public int getExpand2() {
        return Expand2;
    }

    public String getMyphoto() {
        return myphoto;
    }

    public String getName() {
        return name;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getServerid() {
        return serverid;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpand1(int expand1) {
        Expand1 = expand1;
    }

    public void setExpand2(int expand2) {
        Expand2 = expand2;
    }

    public void setMyphoto(String myphoto) {
        this.myphoto = myphoto;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
