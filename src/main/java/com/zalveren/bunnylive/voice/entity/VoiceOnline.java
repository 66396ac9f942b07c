/*
 * Serializable bean describing one online voice room: id, name, photo, lock flag, server id, type
 * name and an online-count string. Only getAllnum adds logic, formatting the count for display.
 */
package com.zalveren.bunnylive.voice.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 语音在线房间详情实体类
 */

public class VoiceOnline implements Serializable {

    private int roomid;//房间号
    private String roomname;//房间名称
    private String roomphoto;//房间图片
    private int islock;//是否加锁
    /**
     * Starts as "0", so getAllnum can trim it even if setAllnum was never called.
     */
    private String allnum = "0";//在线人数
    private int serverid;
    private String typename;


    public VoiceOnline() {

    }

    /**
     * Builds a minimal entry from the room and server ids alone; every other field keeps its
     * default.
     */
    public VoiceOnline(int roomid, int serverid) {
        this.roomid = roomid;
        this.serverid = serverid;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getRoomphoto() {
        return roomphoto;
    }

    public void setRoomphoto(String roomphoto) {
        this.roomphoto = roomphoto;
    }

    public int getIslock() {
        return islock;
    }

    public void setIslock(int islock) {
        this.islock = islock;
    }

    public int getServerid() {
        return serverid;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public String getAllnum() {
        // Appends the 人 suffix to the count. A blank count such as "  " gives "0人", and "12" gives
        // "12人". After setAllnum(null), the call to trim throws NullPointerException.
        return new StringBuilder().append(TextUtils.isEmpty(allnum.trim()) ? "0" : allnum).append("人").toString();
    }

    public void setAllnum(String allnum) {
        this.allnum = allnum;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
