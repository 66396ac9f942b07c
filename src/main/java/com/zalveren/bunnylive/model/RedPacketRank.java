/*
 * One row of a red-packet ranking, decoded from a 72-byte record and passable between Android
 * components as a Parcelable. Sorting a list of these puts the largest cash first.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

public class RedPacketRank implements Comparable<RedPacketRank>, Parcelable {

    public static final Creator<RedPacketRank> CREATOR = new Creator<RedPacketRank>() {
        @Override
        public RedPacketRank createFromParcel(Parcel in) {
            return new RedPacketRank(in);
        }

        @Override
        public RedPacketRank[] newArray(int size) {
            return new RedPacketRank[size];
        }
    };

    /**
     * Record size the byte constructor reads: a 4-byte userIdx, a 64-byte nickname and a 4-byte
     * cash value.
     */
    public static int bufferLen = 72;

    private int userIdx;
    private String nickname;
    private String photo;
    private int cash;

    /**
     * Photo is not part of the record and stays null until setPhoto is called.
     */
    public RedPacketRank(byte[] byteBuffer) {
        userIdx = ByteUtil.copyIntFromByte(byteBuffer, 0);
        nickname = ByteUtil.getString(byteBuffer, 4, 64);
        nickname = StringUtil.filterInvalidString(nickname);
        nickname = StringUtil.filterEmptyChar(nickname);
        cash = ByteUtil.copyIntFromByte(byteBuffer, 68);
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    @Override
    public int compareTo(RedPacketRank u) {
        // Descending by cash: if this row has 5 and u has 8, the result is 3, so u sorts first.
        return u.getCash() - getCash();
    }

    /**
     * Fields are read in the same order writeToParcel writes them: photo, nickname, cash, userIdx;
     * changing one order without the other assigns values to the wrong fields.
     */
    protected RedPacketRank(Parcel in) {
        photo = in.readString();
        nickname = in.readString();
        cash = in.readInt();
        userIdx = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photo);
        dest.writeString(nickname);
        dest.writeInt(cash);
        dest.writeInt(userIdx);
    }
}
