/*
 * Close-room event whose close flag comes from the constructor. The close type and user index stay
 * 0 unless their setters run after construction.
 */
package com.zalveren.bunnylive.model.event;

/**
 * 关闭房间事件
 */
public class EventCloseRoom {

    private boolean isClose;
    /**
     * 关闭房间的种类
     */
    private int closeType;
    /**
     * Defaults to 0, like closeType, because no constructor takes it.
     */
    private int useridx;


    public EventCloseRoom(boolean close) {
        isClose = close;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
