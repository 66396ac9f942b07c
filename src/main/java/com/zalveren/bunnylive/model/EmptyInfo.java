/*
 * Carries one int type as a Parcelable. writeToParcel writes it and the Parcel constructor reads
 * it back. CREATOR uses that constructor to rebuild instances. No accessor exposes type, so it
 * only travels with the object.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyInfo implements Parcelable {
    private int type;

    protected EmptyInfo(Parcel in) {
        type = in.readInt();
    }

    public EmptyInfo() {
    }

    public static final Creator<EmptyInfo> CREATOR = new Creator<EmptyInfo>() {
        @Override
        public EmptyInfo createFromParcel(Parcel in) {
            return new EmptyInfo(in);
        }

        @Override
        public EmptyInfo[] newArray(int size) {
            return new EmptyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }
}
