package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

/**
 * One guard of an anchor's guard ranking.
 */
public class Guard {
    @SerializedName("smallpic")
    private String smallPic;

    public String getSmallPic() {
        return smallPic;
    }
}
