/*
 * Holds six int fields for a room check. These are an id, a room id, lock, black-list, lianMai and
 * voice values, all read and written through plain accessors with no checks.
 */
package com.zalveren.bunnylive.model;

public class CheckRoom {

    private int Id;
    private int isOpenLock;
    private int isUserLiveBlack;
    private int roomId;
    private int lianMaiStatus;
    private int theVoice;//判断TV栏目是否打开


    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getTheVoice() {
        return theVoice;
    }

    public void setTheVoice(int theVoice) {
        this.theVoice = theVoice;
    }

    public int getLianMaiStatus() {
        return lianMaiStatus;
    }

    public void setLianMaiStatus(int lianMaiStatus) {
        this.lianMaiStatus = lianMaiStatus;
    }

    public int getIsOpenLock() {
        return isOpenLock;
    }

    public void setIsOpenLock(int isOpenLock) {
        this.isOpenLock = isOpenLock;
    }

    /**
     * These accessors read and write the field isUserLiveBlack even though their names say
     * IsLiveBlack. Anything that maps by field name sees isUserLiveBlack instead.
     */
    public int getIsLiveBlack() {
        return isUserLiveBlack;
    }

    public void setIsLiveBlack(int isLiveBlack) {
        this.isUserLiveBlack = isLiveBlack;
    }
}
