/*
 * Event carrying one int tab id, fixed at construction.
 */
package com.zalveren.bunnylive.model.event;

public class EventTab {

    private int tabId;


    public EventTab(int tabId) {
        this.tabId = tabId;
    }

    public int getTabId() {
        return tabId;
    }
}
