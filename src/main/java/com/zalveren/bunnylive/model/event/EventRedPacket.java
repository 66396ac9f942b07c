/*
 * Red packet event holding two ints, two strings and a flag. It implements Parcelable so Android
 * can pass it between components. writeToParcel and the Parcel constructor must handle the fields
 * in the same order: idx, index, nickname, photo, redPacket. Otherwise values land in the wrong
 * fields when the object is rebuilt. Android uses the static CREATOR to rebuild instances and
 * arrays.
 */
package com.zalveren.bunnylive.model.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventRedPacket implements Parcelable {
    private int idx;
    private int index;
    private String nickname;
    private String photo;
    private boolean redPacket;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isRedPacket() {
        return redPacket;
    }

    public void setRedPacket(boolean redPacket) {
        this.redPacket = redPacket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idx);
        dest.writeInt(this.index);
        dest.writeString(this.nickname);
        dest.writeString(this.photo);
        // The boolean is written as one byte, 1 for true and 0 for false. This matches the read,
        // which treats any nonzero byte as true.
        dest.writeByte(this.redPacket ? (byte) 1 : (byte) 0);
    }

    public EventRedPacket() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding a field means
     * changing both methods in step.
     */
    protected EventRedPacket(Parcel in) {
        this.idx = in.readInt();
        this.index = in.readInt();
        this.nickname = in.readString();
        this.photo = in.readString();
        this.redPacket = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to turn a Parcel back into an
     * EventRedPacket or to size an array.
     */
    public static final Creator<EventRedPacket> CREATOR = new Creator<EventRedPacket>() {
        @Override
        public EventRedPacket createFromParcel(Parcel source) {
            return new EventRedPacket(source);
        }

        @Override
        public EventRedPacket[] newArray(int size) {
            return new EventRedPacket[size];
        }
    };
}
