package com.zalveren.album.entity;

import android.os.Parcel;

/**
 * A video of the media store: a media item with a thumbnail and a duration in milliseconds.
 */
public class Video extends PhotoItem {
    private String thumbnails;
    private int duration;

    public Video() {
    }

    /**
     * Reads the PhotoItem fields first, then thumbnails and duration, as writeToParcel writes.
     */
    protected Video(Parcel in) {
        super(in);
        thumbnails = in.readString();
        duration = in.readInt();
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(thumbnails);
        dest.writeInt(duration);
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
