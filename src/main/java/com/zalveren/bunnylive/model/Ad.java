package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Fields shared by the banner ads (AdInfo) and the splash ads (SplashAd). A non-zero roomId opens
 * that room; otherwise link is opened. cutTime is the banner's turn time in seconds, 0 for the
 * default.
 */
public abstract class Ad implements Parcelable {
    private int id;
    private String title;
    private String link;
    @SerializedName("imageurl")
    protected String imageUrl;
    @SerializedName("roomid")
    private int roomId;
    @SerializedName("serverid")
    private int serverId;
    @SerializedName("cuttime")
    private int cutTime;

    public Ad() {
    }

    /**
     * Reads in the order writeToParcel writes: id, title, link, imageUrl, roomId, serverId,
     * cutTime.
     */
    protected Ad(Parcel in) {
        id = in.readInt();
        title = in.readString();
        link = in.readString();
        imageUrl = in.readString();
        roomId = in.readInt();
        serverId = in.readInt();
        cutTime = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(imageUrl);
        dest.writeInt(roomId);
        dest.writeInt(serverId);
        dest.writeInt(cutTime);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getCutTime() {
        return cutTime;
    }
}
