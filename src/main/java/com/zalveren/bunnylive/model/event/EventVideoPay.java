package com.zalveren.bunnylive.model.event;

/**
 * Result of paying for a video from a web page: 0 for success, 1 for failure.
 */
public class EventVideoPay {
    private int result;

    public EventVideoPay(int result) {
        this.result = result;
    }
}
