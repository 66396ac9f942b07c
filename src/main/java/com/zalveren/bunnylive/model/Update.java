/*
 * Describes an available app update (force flag, download URL, text and version string) and passes
 * it between components as a Parcelable. There are no setters; the Parcel constructor is the only
 * code here that assigns the fields.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Update implements Parcelable{

    private int isForceUpdate;
    private String androidUrl;
    private String updateInfo;
    private String updateVersion;

    /**
     * The flag is stored as an int; only 1 means forced, so 0, 2 or any other value returns false.
     */
    public boolean isForceUpdate() {
        return isForceUpdate == 1;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public Update() {
    }

    /**
     * Reads an int and then three strings, in exactly the order writeToParcel writes them;
     * changing one order without the other mixes up the fields.
     */
    protected Update(Parcel in) {
        isForceUpdate = in.readInt();
        androidUrl = in.readString();
        updateInfo = in.readString();
        updateVersion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isForceUpdate);
        dest.writeString(this.androidUrl);
        dest.writeString(this.updateInfo);
        dest.writeString(this.updateVersion);
    }

    public static final Creator<Update> CREATOR = new Creator<Update>() {
        @Override
        public Update createFromParcel(Parcel source) {
            return new Update(source);
        }

        @Override
        public Update[] newArray(int size) {
            return new Update[size];
        }
    };
}
