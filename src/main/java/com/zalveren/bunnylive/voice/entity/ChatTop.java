package com.zalveren.bunnylive.voice.entity;

/**
 * Sticky event with the height of the seat grid, where the public chat of a voice room starts.
 */
public class ChatTop {
    private int height;

    public ChatTop(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
