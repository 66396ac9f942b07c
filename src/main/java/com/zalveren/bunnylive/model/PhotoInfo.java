/*
 * Four int page, count and income totals plus an album list travel between Android components as a
 * Parcelable. writeToParcel writes the four ints, and the Parcel constructor reads them back in
 * the same order through CREATOR. The album list is not written, so an instance rebuilt from a
 * parcel has a null albumList.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PhotoInfo implements Parcelable {

    private int totalPage;
    private int totalCount;
    private int totalIncome;
    private int privatePhotos;

    // not written to the parcel
    private List<AlbumListBean> albumList;

    public PhotoInfo() {
    }

    /**
     * The read order must match writeToParcel exactly: totalPage, totalCount, totalIncome,
     * privatePhotos. Swapping two reads would silently exchange their values.
     */
    protected PhotoInfo(Parcel in) {
        totalPage = in.readInt();
        totalCount = in.readInt();
        totalIncome = in.readInt();
        privatePhotos = in.readInt();
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(int totalIncome) {
        this.totalIncome = totalIncome;
    }

    public int getPrivatePhotos() {
        return privatePhotos;
    }

    public void setPrivatePhotos(int privatePhotos) {
        this.privatePhotos = privatePhotos;
    }

    public List<AlbumListBean> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<AlbumListBean> albumList) {
        this.albumList = albumList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a matching read at the same position in the Parcel
        // constructor.
        dest.writeInt(totalPage);
        dest.writeInt(totalCount);
        dest.writeInt(totalIncome);
        dest.writeInt(privatePhotos);
    }

    /**
     * Android looks up a public static field named CREATOR to unmarshal the class, so it must keep
     * this name.
     */
    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            // The array holds only nulls; the framework fills it.
            return new PhotoInfo[size];
        }
    };
}
