/*
 * Result of an ad-show query: a unit id and a state, where STATE_SHOW (1) means show; the TYPE_
 * constants name the requested ad kind, and MessageHomeViewModel requests TYPE_BANNER.
 */
package com.zalveren.bunnylive.model;

public class AdShowResult {

    public static final int STATE_SHOW = 1;

    public static final int TYPE_INSPIRE = 1000;

    public static final int TYPE_INSERT = 1001;

    public static final int TYPE_BANNER = 1002;

    private String ads_uid;
    private int state;

    public String getAds_uid() {
        return ads_uid;
    }

    public void setAds_uid(String ads_uid) {
        this.ads_uid = ads_uid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
