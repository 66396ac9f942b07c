/*
 * Adds one string to Ad and parcels it, writing and reading the parent's fields first and the
 * string last; both sides must keep that order.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SplashAd extends Ad {

    /**
     * Gson fills this from the JSON key "contents" rather than from the field name.
     */
    @SerializedName("contents")
    private String userIdx;

    public String getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(String userIdx) {
        this.userIdx = userIdx;
    }

    public SplashAd() {
    }

    protected SplashAd(Parcel in) {
        super(in);
        userIdx = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userIdx);
    }

    /**
     * Android rebuilds parcelled objects through this public static CREATOR; returning SplashAd
     * makes the subclass constructor run, so the extra string is read back.
     */
    public static final Parcelable.Creator<SplashAd> CREATOR = new Parcelable.Creator<SplashAd>() {
        @Override
        public SplashAd createFromParcel(Parcel source) {
            return new SplashAd(source);
        }

        @Override
        public SplashAd[] newArray(int size) {
            return new SplashAd[size];
        }
    };
}
