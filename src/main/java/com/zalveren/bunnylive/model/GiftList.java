/*
 * Groups the gift lists: regular gifts, active gifts, packaged items and blind boxes, plus the
 * tabs they sit under. Each setter stores the list it receives and replaces the previous list
 * whole.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

public class GiftList {

    private List<Gift> giftList;
    private List<Gift> activeList;
    /**
     * The only list here that holds HomeTab entries and not Gift.
     */
    private List<HomeTab> tabList;
    private List<Gift> packageList;
    private List<Gift> BlindBoxList;

    public List<Gift> getBlindBoxList() {
        return BlindBoxList;
    }

    public void setBlindBoxList(List<Gift> blindBoxList) {
        BlindBoxList = blindBoxList;
    }

    public List<Gift> getGiftList() {
        return giftList;
    }

    public List<HomeTab> getTabList() {
        return tabList;
    }

    public List<Gift> getActiveList() {
        return activeList;
    }

    public List<Gift> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<Gift> packageList) {
        this.packageList = packageList;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }

    public void setTabList(List<HomeTab> tabList) {
        this.tabList = tabList;
    }

    public void setActiveList(List<Gift> activeList) {
        this.activeList = activeList;
    }
}
