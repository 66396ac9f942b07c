package com.zalveren.bunnylive.model;

/**
 * A hot city of the city search (/Room/GetHotCity).
 */
public class HotCity {
    private String position;

    public String getPosition() {
        return position;
    }
}
