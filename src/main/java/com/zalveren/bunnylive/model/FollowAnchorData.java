/*
 * Carries two lists of followed anchors, one of city anchors and one of plain anchors, on top of
 * the state that Data receives through the constructor.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

public class FollowAnchorData extends Data {

    private List<CityAnchor> followCityAnchor;
    private List<Anchor> followAnchor;
    private boolean isempty;

    public FollowAnchorData(int state) {
        super(state);
    }

    /**
     * Returns false in every case, whatever the lists hold; the separate isempty flag is read
     * through isIsempty and set through setIsempty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    public List<CityAnchor> getFollowCityAnchor() {
        return followCityAnchor;
    }

    public void setFollowCityAnchor(List<CityAnchor> followCityAnchor) {
        this.followCityAnchor = followCityAnchor;
    }

    public List<Anchor> getFollowAnchor() {
        return followAnchor;
    }

    public void setFollowAnchor(List<Anchor> followAnchor) {
        this.followAnchor = followAnchor;
    }

    public boolean isIsempty() {
        return isempty;
    }

    public void setIsempty(boolean isempty) {
        this.isempty = isempty;
    }
}
