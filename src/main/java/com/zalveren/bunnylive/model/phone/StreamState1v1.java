/*
 * Decodes a sender index and nStat from a byte body and can be passed between Android components
 * as a Parcelable.
 */
package com.zalveren.bunnylive.model.phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.util.ByteUtil;

public class StreamState1v1  implements Parcelable {
    private int fromIdx;
    private int nStat;

    public StreamState1v1(byte[] body) {
        // Reads ints at offsets 0 and 4, so the body must hold at least 8 bytes.
        fromIdx = ByteUtil.copyIntFromByte(body, 0);
        nStat = ByteUtil.copyIntFromByte(body, 4);
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }

    public int getnStat() {
        return nStat;
    }

    public void setnStat(int nStat) {
        this.nStat = nStat;
    }

    public boolean isFromMe() {
        // Reads User.get() on each call, so the answer depends on the user at that moment, not at
        // decoding time.
        return fromIdx == User.get().getIdx();
    }

    protected StreamState1v1(Parcel in) {
        this.fromIdx = in.readInt();
        this.nStat = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor's order: fromIdx, then nStat.
        dest.writeInt(this.fromIdx);
        dest.writeInt(this.nStat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StreamState1v1> CREATOR = new Creator<StreamState1v1>() {
        @Override
        public StreamState1v1 createFromParcel(Parcel source) {
            return new StreamState1v1(source);
        }

        @Override
        public StreamState1v1[] newArray(int size) {
            return new StreamState1v1[size];
        }
    };
}
