/*
 * A seat on the voice room mic list: a RoomUser plus screen position, size, seat type and a
 * talking flag. It implements both Parcelable and Serializable. The Parcel path writes and reads
 * the fields in one fixed order. getIdx reads through to the held user.
 */
package com.zalveren.bunnylive.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalveren.bunnylive.model.RoomUser;

import java.io.Serializable;

/**
 * 语音麦序用户信息
 */

public class VoiceSeatInfo implements Parcelable,Serializable {

    private int xLocation;//x坐标
    private int yLocation;//y坐标
    private int width;//控件宽
    private int height;//控件高
    /**
     * Carried through the parcel, but this class has no accessor for it.
     */
    private int seatType;//麦序类型
    private RoomUser mRoomUser;
    private boolean isTalking;

    public VoiceSeatInfo(RoomUser roomUser) {
        mRoomUser = roomUser;
    }

    public RoomUser getRoomUser() {
        return mRoomUser;
    }

    public void setRoomUser(RoomUser roomUser) {
        mRoomUser = roomUser;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getxLocation() {
        return xLocation;
    }

    public void setxLocation(int xLocation) {
        this.xLocation = xLocation;
    }

    public int getyLocation() {
        return yLocation;
    }

    public void setyLocation(int yLocation) {
        this.yLocation = yLocation;
    }

    /**
     * Delegates to the RoomUser. It throws NullPointerException when the seat came from the no-arg
     * constructor or holds a null user.
     */
    public int getIdx() {
        return mRoomUser.getIdx();
    }

    public boolean isTalking() {
        return isTalking;
    }

    public void setTalking(boolean talking) {
        isTalking = talking;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four layout ints, the seat type, the user,
     * then the talking flag as one byte. Changing one side without the other misaligns every later
     * field.
     */
    protected VoiceSeatInfo(Parcel in) {
        xLocation = in.readInt();
        yLocation = in.readInt();
        width = in.readInt();
        height = in.readInt();
        seatType = in.readInt();
        mRoomUser = in.readParcelable(RoomUser.class.getClassLoader());
        // Any nonzero byte counts as talking, which matches the 1 or 0 that writeToParcel writes.
        isTalking = in.readByte() != 0;
    }

    public VoiceSeatInfo() {
    }

    /**
     * Static CREATOR that Android uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<VoiceSeatInfo> CREATOR = new Creator<VoiceSeatInfo>() {
        @Override
        public VoiceSeatInfo createFromParcel(Parcel in) {
            return new VoiceSeatInfo(in);
        }

        @Override
        public VoiceSeatInfo[] newArray(int size) {
            return new VoiceSeatInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(xLocation);
        dest.writeInt(yLocation);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(seatType);
        // RoomUser is parcelled itself, and the read side loads it with RoomUser's class loader.
        dest.writeParcelable(mRoomUser, flags);
        dest.writeByte((byte) (isTalking ? 1 : 0));
    }
}
