/*
 * Event holding one user index, which stays 0 until setUseridx is called.
 */
package com.zalveren.bunnylive.model.event;

public class EventAddBlackUser {

    private int useridx;

    public EventAddBlackUser() {
    }


    public int getUseridx() {
        return useridx;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
