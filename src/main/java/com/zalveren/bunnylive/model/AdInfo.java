/*
 * Gson-mapped ad entry that adds a name, two pictures, a stream url, a location and a user index
 * to Ad; the Anchor(AdInfo) constructor copies these into an Anchor.
 */
package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

public class AdInfo extends Ad {

    @SerializedName(value = "myname")
    private String name;

    @SerializedName(value = "smallpic")
    private String smallPic;

    @SerializedName(value = "bigpic")
    private String bigPic;

    private String flv;

    private String gps;

    @SerializedName("useridx")
    private int userIdx;

    /**
     * Has no SerializedName, so Gson fills it only from a key spelled exactly like the field;
     * otherwise it is set through setGoogleAdUnitId.
     */
    private String mGoogleAdUnitId;

    public String getGoogleAdUnitId() {
        return mGoogleAdUnitId;
    }

    public void setGoogleAdUnitId(String mGoogleAdUnitId) {
        this.mGoogleAdUnitId = mGoogleAdUnitId;
    }

    public String getName() {
        return name;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getBigPic() {
        return bigPic;
    }

    public String getGps() {
        return gps;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public String getFlv() {
        return flv;
    }

    /**
     * Writes the imageUrl field inherited from Ad.
     */
    public void setImage(String image) {
        imageUrl = image;
    }
}
