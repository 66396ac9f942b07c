/*
 * Event carrying one int room task time. The field initializer of 0 is always overwritten, because
 * the sole constructor assigns the value.
 */
package com.zalveren.bunnylive.model.event;

/**
 * 房间任务时间
 */
public class EventRoomTaskTime {

    private int roomTaskTime = 0;

    public EventRoomTaskTime(int roomTaskTime) {
        this.roomTaskTime = roomTaskTime;
    }

    public int getRoomTaskTime() {
        return roomTaskTime;
    }

    public void setRoomTaskTime(int roomTaskTime) {
        this.roomTaskTime = roomTaskTime;
    }
}
