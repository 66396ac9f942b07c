package com.zalveren.bunnylive.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to an avatar upload: the new small and big picture URLs.
 */
public class UploadHead {
    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("bigpic")
    private String bigPic;

    public String getSmallPic() {
        return smallPic;
    }

    public String getBigPic() {
        return bigPic;
    }
}
