/*
 * Describes one video category whose fields carry Gson names for the vr-prefixed JSON keys, and
 * can be passed between components as a Parcelable. Its String fields hold Base64 text that each
 * getter decodes through getDecode on every call, while position stays a plain int. The only
 * declared constructor rebuilds an instance from a Parcel.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public class VideoType implements Parcelable {

    /**
     * Each SerializedName gives the JSON key Gson reads into the field below it.
     */
    @SerializedName("vrid")
    private String id; //类型ID
    @SerializedName("vrshow")
    private String show; // 是否显示 1.显示，0.不显示
    @SerializedName("vrname")
    private String name;  // 类型名称
    @SerializedName("vrsort")
    private String sort; //排序号，由小到大
    @SerializedName("vrbgImage")
    private String bgImage;//背景图
    @SerializedName("position")
    private int position;//用于匹配index

    /**
     * A Parcel has no field names, so this sequence must mirror writeToParcel field for field.
     */
    protected VideoType(Parcel in) {
        id = in.readString();
        show = in.readString();
        name = in.readString();
        sort = in.readString();
        bgImage = in.readString();
        position = in.readInt();
    }


    public static final Creator<VideoType> CREATOR = new Creator<VideoType>() {
        @Override
        public VideoType createFromParcel(Parcel in) {
            return new VideoType(in);
        }

        @Override
        public VideoType[] newArray(int size) {
            return new VideoType[size];
        }
    };

    public String getId() {
        return getDecode(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShow() {
        return getDecode(show);
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getName() {
        return getDecode(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the sort key as decoded text. Compared as Strings, 10 sorts before 9, so numeric
     * ordering needs the value parsed first.
     */
    public String getSort() {
        return getDecode(sort);
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getBgImage() {
        return getDecode(bgImage);
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Null or empty input gives an empty string. Otherwise the text is Base64-decoded without
     * wrapping and built with the default charset, and invalid Base64 throws
     * IllegalArgumentException.
     */
    public String getDecode(String str) {
        if (str != null && !str.equals(""))
            return new String(Base64.decode(str, Base64.NO_WRAP));
        return "";
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(show);
        dest.writeString(name);
        dest.writeString(sort);
        dest.writeString(bgImage);
        dest.writeInt(position);
    }
}
