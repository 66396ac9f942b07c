/*
 * Parcelable record for one album photo: two ids, an image address, an audit status and a
 * visibility flag. Gson fills imgUrl from the JSON key imgURL. writeToParcel and the Parcel
 * constructor move the five fields in the same order.
 */
package com.zalveren.bunnylive.model.phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AnchorAlbum implements Parcelable {


    private long id;
    private long useridx;
    @SerializedName("imgURL")
    private String imgUrl;
    //审核状态 0未审核,通过. 1未通过
    private int auditStatus =1;//默认1：是未通过
    private int isShow;//主播相册是否展示，0为不展示用户，1为展示用户


    /**
     * Sets only imgUrl. auditStatus still starts at 1, and the ids and isShow at 0.
     */
    public AnchorAlbum(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public AnchorAlbum() {
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUseridx() {
        return useridx;
    }

    public void setUseridx(long useridx) {
        this.useridx = useridx;
    }

    public String getImgUrl() {
        // Turns null into "", which also keeps isHttp from failing on a missing URL.
        return imgUrl == null ? "" : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public boolean isHttp() {
        // True for any address beginning with "http", so both http and https links count. A null
        // address or a local path gives false.
        return getImgUrl().startsWith("http");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.useridx);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.auditStatus);
        dest.writeInt(this.isShow);
    }

    /**
     * Reads long, long, String, int, int in exactly the order writeToParcel wrote them, so the two
     * must change together.
     */
    protected AnchorAlbum(Parcel in) {
        this.id = in.readLong();
        this.useridx = in.readLong();
        this.imgUrl = in.readString();
        this.auditStatus = in.readInt();
        this.isShow = in.readInt();
    }

    public static final Parcelable.Creator<AnchorAlbum> CREATOR = new Parcelable.Creator<AnchorAlbum>() {
        @Override
        public AnchorAlbum createFromParcel(Parcel source) {
            return new AnchorAlbum(source);
        }

        @Override
        public AnchorAlbum[] newArray(int size) {
            return new AnchorAlbum[size];
        }
    };
}
