/*
 * Parcelable album entry with an owner, album id, album type, purchase count, bought flag and
 * image url. It can be built empty, from a BarragePhotoInfo, or from a Parcel. writeToParcel and
 * the Parcel constructor must list the same six fields in the same order: five ints, then imgURL.
 * Adding or reordering a field on only one side shifts every later read. phyPath is not among the
 * parceled fields, so a copy rebuilt from a Parcel has it null.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumListBean implements Parcelable {
    private int useridx;
    private int albumid;
    private int albumType;
    private int buyNumber;
    private int isBought;
    private String imgURL;
    private Object phyPath;

    public AlbumListBean() {
    }

    /**
     * Copies the photo's owner, album id, purchase count and image url, and always sets albumType
     * to 2 and isBought to 0, whatever the photo holds.
     */
    public AlbumListBean(BarragePhotoInfo photoInfo) {
        useridx = photoInfo.getUseridx();
        albumType = 2;
        albumid = photoInfo.getAlbumid();
        buyNumber = photoInfo.getBuyNumber();
        isBought = 0;
        imgURL = photoInfo.getImgurl();
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected AlbumListBean(Parcel in) {
        useridx = in.readInt();
        albumid = in.readInt();
        albumType = in.readInt();
        buyNumber = in.readInt();
        isBought = in.readInt();
        imgURL = in.readString();
    }

    public static final Creator<AlbumListBean> CREATOR = new Creator<AlbumListBean>() {
        @Override
        public AlbumListBean createFromParcel(Parcel in) {
            return new AlbumListBean(in);
        }

        @Override
        public AlbumListBean[] newArray(int size) {
            return new AlbumListBean[size];
        }
    };

    public int getUseridx() {
        return useridx;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public int getAlbumid() {
        return albumid;
    }

    public void setAlbumid(int albumid) {
        this.albumid = albumid;
    }

    public int getAlbumType() {
        return albumType;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public int getIsBought() {
        return isBought;
    }

    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public Object getPhyPath() {
        return phyPath;
    }

    public void setPhyPath(Object phyPath) {
        this.phyPath = phyPath;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(useridx);
        dest.writeInt(albumid);
        dest.writeInt(albumType);
        dest.writeInt(buyNumber);
        dest.writeInt(isBought);
        dest.writeString(imgURL);
    }
}
