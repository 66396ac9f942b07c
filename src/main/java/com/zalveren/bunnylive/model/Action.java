package com.zalveren.bunnylive.model;

/**
 * Event posted around room web pages: 1 when a video link is opened, 2 when a room task or
 * activity page is paused.
 */
public class Action {
    private int action;

    public Action(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
