/*
 * Event carrying a single large-mode boolean, set from the constructor argument and changeable
 * through its setter.
 */
package com.zalveren.bunnylive.model.event;

/**
 * 是否进入超大模式
 */
public class EventLargeMode {
    private boolean isLargeMode;

    public EventLargeMode(boolean click) {
        this.isLargeMode = click;
    }

    public boolean isLargeMode() {
        return isLargeMode;
    }

    public void setLargeMode(boolean largeMode) {
        isLargeMode = largeMode;
    }
}
