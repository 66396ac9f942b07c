package com.zalveren.bunnylive.model.event;

/**
 * Asks the room screen to leave. code 1 marks a locked room, which swaps the sides of the exit
 * dialog's buttons; 0 is the plain exit.
 */
public class EventExitRoom {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
