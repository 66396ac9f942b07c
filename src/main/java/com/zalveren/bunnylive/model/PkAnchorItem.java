/*
 * Describes one anchor entry for a PK listing: user, room and server ids, a position, a grade and
 * two levels, a photo, a nickname and an invite flag. The class is Serializable, so it can move
 * through Java serialization, for example in an Intent extra. It holds no logic and no checks.
 */
package com.zalveren.bunnylive.model;

import java.io.Serializable;

public class PkAnchorItem implements Serializable{

    private int useridx;
    /**
     * Pos is a plain int with no bounds check, so its meaning is left to the code that fills it.
     */
    private int pos;
    private int grade;
    private int roomid;
    private int serverid;
    private String photo;
    /**
     * Level, grade and anchorLevel are three separate ints, and nothing here keeps them consistent
     * with each other.
     */
    private int level;
    private String nickName;
    private int anchorLevel;
    /**
     * The field is named isCanInviva, while its accessors are isCanInviva() and setCanInviva(), so
     * a rename on either side has to keep the pair matched.
     */
    private boolean isCanInviva;

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getGrade() {
        return grade;
    }

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPos() {
        return pos;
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

    public boolean isCanInviva() {
        return isCanInviva;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    /**
     * The parameter name differs from the field, so this assignment needs no this. prefix.
     */
    public void setCanInviva(boolean canInviva) {
        isCanInviva = canInviva;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPos(int pos) {
        this.pos = pos;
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
