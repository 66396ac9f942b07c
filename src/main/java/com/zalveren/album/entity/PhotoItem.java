package com.zalveren.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of the media store (or one just taken or cropped, known by its path only). Two items
 * are equal when their paths are, so a selection restored from saved state matches the items
 * loaded again.
 */
public class PhotoItem implements Parcelable {
    private int id;
    private String path;
    private String dateTaken;
    private boolean selected;

    protected PhotoItem() {
    }

    public PhotoItem(String path) {
        this.path = path;
    }

    public PhotoItem(int id, String path, String dateTaken) {
        this.id = id;
        this.path = path;
        this.dateTaken = dateTaken;
    }

    /**
     * Reads in the order writeToParcel writes: id, path, dateTaken, selected.
     */
    protected PhotoItem(Parcel in) {
        id = in.readInt();
        path = in.readString();
        dateTaken = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeString(dateTaken);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        String otherPath = ((PhotoItem) o).path;
        return path == null ? otherPath == null : path.equals(otherPath);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
