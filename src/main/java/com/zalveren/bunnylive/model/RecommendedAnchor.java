/*
 * Value object for a recommended anchor, holding the user index, name, avatar and anchor level,
 * that can pass between Android components as a Parcelable. The public no-arg constructor and the
 * setters build it. writeToParcel and the Parcel constructor copy the four fields in matching
 * order.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendedAnchor implements Parcelable {
    private int useridx;
    private String myName;
    private String avatar;
    private int anchorType;//主播级别 ：0 新主播，1 普通主播（一星主播 ） ，
    // 2 银牌主播（二星主播）， 3 金牌主播（三星主播） 5: 水晶
    // 6 钻石主播，7 王牌主播，8明星主播，9皇冠主播 、10天使主播

    public int getUseridx() {
        return useridx;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.useridx);
        dest.writeString(this.myName);
        dest.writeString(this.avatar);
        dest.writeInt(this.anchorType);
    }

    public RecommendedAnchor() {
    }

    protected RecommendedAnchor(Parcel in) {
        this.useridx = in.readInt();
        this.myName = in.readString();
        this.avatar = in.readString();
        this.anchorType = in.readInt();
    }

    /**
     * Lets the Parcelable machinery rebuild instances through the protected Parcel constructor and
     * allocate arrays of them.
     */
    public static final Creator<RecommendedAnchor> CREATOR = new Creator<RecommendedAnchor>() {
        @Override
        public RecommendedAnchor createFromParcel(Parcel source) {
            return new RecommendedAnchor(source);
        }

        @Override
        public RecommendedAnchor[] newArray(int size) {
            return new RecommendedAnchor[size];
        }
    };
}
