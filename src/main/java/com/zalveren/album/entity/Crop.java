package com.zalveren.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a picked photo is cropped: the output size, and the file the crop is written to (chosen by
 * the picker when empty).
 */
public class Crop implements Parcelable {
    private int width;
    private int height;
    private String destPath;

    public Crop(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Reads in the order writeToParcel writes: width, height, destPath.
     */
    protected Crop(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        destPath = in.readString();
    }

    public static final Creator<Crop> CREATOR = new Creator<Crop>() {
        @Override
        public Crop createFromParcel(Parcel in) {
            return new Crop(in);
        }

        @Override
        public Crop[] newArray(int size) {
            return new Crop[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(destPath);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getDestPath() {
        return destPath;
    }

    public void setDestPath(String destPath) {
        this.destPath = destPath;
    }
}
