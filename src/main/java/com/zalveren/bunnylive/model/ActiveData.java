package com.zalveren.bunnylive.model;

/**
 * One campaign of the activities list (/living/Active). The JSON keys are the field names.
 */
public class ActiveData {
    private String name;
    private String picture;
    private String activeURL;
    /**
     * 2 is shown on red, every other state on green; stateName is the text shown for it.
     */
    private int state;
    private String stateName;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getActiveURL() {
        return activeURL;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }
}
