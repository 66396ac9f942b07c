package com.zalveren.bunnylive.model.event;

/**
 * Scroll state of a home list: 273 when it comes to rest (slide the buttons up), 272 when a drag
 * starts (slide them down). 0 is left for other states.
 */
public class EventScrolling {
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
