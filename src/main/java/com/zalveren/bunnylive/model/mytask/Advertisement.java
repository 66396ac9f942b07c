package com.zalveren.bunnylive.model.mytask;

import com.google.gson.annotations.SerializedName;

/**
 * An advertised room: the anchor it opens and the pictures shown for it.
 */
public class Advertisement {
    private int roomid;
    private int useridx;
    private int serverid;
    @SerializedName("bigpic")
    private String bigPic;
    @SerializedName("smallpic")
    private String smallPic;

    public int getRoomid() {
        return roomid;
    }

    public int getUseridx() {
        return useridx;
    }

    public int getServerid() {
        return serverid;
    }

    public String getBigPic() {
        return bigPic;
    }

    public String getSmallPic() {
        return smallPic;
    }
}
