/*
 * Describes a call between a sender (from) and a receiver (to); it is parsed from a fixed byte
 * layout and can pass through a Parcel. The byte constructor fills nine fields. It leaves
 * channelId and nShowVideo at null and 0, yet both are included in the Parcel. isFromMe compares
 * the sender with User.get(), and the getOpp methods use that result to pick the other party's id,
 * name and head image.
 */
package com.zalveren.bunnylive.model.phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.util.ByteUtil;

public class CallRequest implements Parcelable {

    private int fromIdx;
    private String fromName;
    private String fromHead;
    private int toIdx;
    private String toName;
    private String toHead;
    private String cover;
    private int giftId;
    private int minutes;
    private String channelId;
    private int nShowVideo;

    /**
     * Layout: fromIdx at 0, fromName 64 bytes at 4, fromHead 256 at 68, toIdx at 324, toName 64 at
     * 328, toHead 256 at 392, cover 256 at 648, giftId at 904, minutes at 908, for 912 bytes in
     * all. Each offset is the sum of the sizes before it, so changing one size means shifting
     * every later offset.
     */
    public CallRequest(byte[] data) {
        this.fromIdx = ByteUtil.copyIntFromByte(data, 0);
        this.fromName = ByteUtil.getString(data, 4, 64);
        this.fromHead = ByteUtil.getString(data, 4 + 64, 256);
        this.toIdx = ByteUtil.copyIntFromByte(data, 4 + 64 + 256);
        this.toName = ByteUtil.getString(data, 8 + 64 + 256, 64);
        this.toHead = ByteUtil.getString(data, 8 + 64 + 256 + 64, 256);
        this.cover = ByteUtil.getString(data, 8 + 64 + 256 + 64 + 256, 256);
        this.giftId = ByteUtil.copyIntFromByte(data, 8 + 64 + 256 + 64 + 256 + 256);
        this.minutes = ByteUtil.copyIntFromByte(data, 8 + 64 + 256 + 64 + 256 + 256 + 4);
    }

    public void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromHead(String fromHead) {
        this.fromHead = fromHead;
    }

    public void setToIdx(int toIdx) {
        this.toIdx = toIdx;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToHead(String toHead) {
        this.toHead = toHead;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromHead() {
        return fromHead;
    }

    public int getToIdx() {
        return toIdx;
    }

    public String getToName() {
        return toName;
    }

    public String getToHead() {
        return toHead;
    }

    public String getCover() {
        return cover;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getOppIdx() {
        // Example: if User.get().getIdx() is 100 and fromIdx is 100, the request is from me and
        // toIdx is returned; otherwise fromIdx is returned.
        return isFromMe() ? toIdx : fromIdx;
    }

    public String getOppHead() {
        return isFromMe() ? toHead : fromHead;
    }

    public String getOppName() {
        return isFromMe() ? toName : fromName;
    }

    public boolean isFromMe() {
        // Calls User.get() on each use rather than caching it, so the answer reflects that value
        // at the moment of the call.
        return fromIdx == User.get().getIdx();
    }

    public int getnShowVideo() {
        return nShowVideo;
    }

    public void setnShowVideo(int nShowVideo) {
        this.nShowVideo = nShowVideo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eleven fields, including channelId and nShowVideo, which the byte layout lacks.
     * The Parcel constructor reads them back in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fromIdx);
        dest.writeString(this.fromName);
        dest.writeString(this.fromHead);
        dest.writeInt(this.toIdx);
        dest.writeString(this.toName);
        dest.writeString(this.toHead);
        dest.writeString(this.cover);
        dest.writeInt(this.giftId);
        dest.writeInt(this.minutes);
        dest.writeString(this.channelId);
        dest.writeInt(this.nShowVideo);
    }

    /**
     * Must read in the same order as writeToParcel; a mismatch shifts every later value into the
     * wrong field.
     */
    protected CallRequest(Parcel in) {
        this.fromIdx = in.readInt();
        this.fromName = in.readString();
        this.fromHead = in.readString();
        this.toIdx = in.readInt();
        this.toName = in.readString();
        this.toHead = in.readString();
        this.cover = in.readString();
        this.giftId = in.readInt();
        this.minutes = in.readInt();
        this.channelId = in.readString();
        this.nShowVideo = in.readInt();
    }

    public static final Parcelable.Creator<CallRequest> CREATOR = new Parcelable.Creator<CallRequest>() {
        @Override
        public CallRequest createFromParcel(Parcel source) {
            return new CallRequest(source);
        }

        @Override
        public CallRequest[] newArray(int size) {
            return new CallRequest[size];
        }
    };
}
