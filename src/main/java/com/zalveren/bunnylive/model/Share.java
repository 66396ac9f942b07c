/*
 * Carries the data for sharing a room: a description, a link, a photo, a voice link, a room id and
 * the user's name and index. Each field has one getter and one setter, with no checks or derived
 * values.
 */
package com.zalveren.bunnylive.model;

public class Share {
    /**
     * The field name starts with a capital V, while its accessors are getVoicelinkURL and
     * setVoicelinkURL; any mapping by field name uses "VoicelinkURL" as the key.
     */
    private String VoicelinkURL;
    private String desc;
    private String linkURL;
    private String photo;
    private int roomid;
    private String user;
    private int useridx;

    public String getDesc() {
        return this.desc;
    }

    public String getLinkURL() {
        return this.linkURL;
    }

    public String getPhoto() {
        return this.photo;
    }

    public int getRoomid() {
        return this.roomid;
    }

    public String getUser() {
        return this.user;
    }

    public int getUseridx() {
        return this.useridx;
    }

    public String getVoicelinkURL() {
        return this.VoicelinkURL;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public void setVoicelinkURL(String voicelinkURL) {
        this.VoicelinkURL = voicelinkURL;
    }
}
