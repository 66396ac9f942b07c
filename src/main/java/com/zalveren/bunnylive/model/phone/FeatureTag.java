/*
 * Describes one anchor tag (id, label type, name, color, date string, count and anchor type) that
 * can travel through Android Parcels. Two tags count as equal when their ids match, whatever their
 * other fields hold.
 */
package com.zalveren.bunnylive.model.phone;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 主播标签
 */
public class FeatureTag implements Parcelable {

    private int id;
    private int labelType;
    private String name;
    private String color;
    private String cdate;
    private int num;
    /**
     * Has a getter but no setter, so it is filled only by the Parcel constructor. Otherwise it
     * stays 0, the value of ANCHOR_TYPE_WOMEN.
     */
    private int anchorType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @AnchorType
    public int getAnchorType() {
        return anchorType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FeatureTag tag = (FeatureTag) o;
        // Only id is compared, so two tags with the same id but different names are equal and
        // collapse to one entry in a HashSet.
        return id == tag.id;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps it consistent with equals: equal ids give equal
        // hashes.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in sequence with no names, so this order must match the read order in
        // the Parcel constructor exactly.
        dest.writeInt(this.id);
        dest.writeInt(this.labelType);
        dest.writeString(this.name);
        dest.writeString(this.color);
        dest.writeString(this.cdate);
        dest.writeInt(this.num);
        dest.writeInt(this.anchorType);
    }

    public FeatureTag() {
    }

    protected FeatureTag(Parcel in) {
        this.id = in.readInt();
        this.labelType = in.readInt();
        this.name = in.readString();
        this.color = in.readString();
        this.cdate = in.readString();
        this.num = in.readInt();
        this.anchorType = in.readInt();
    }

    public static final Parcelable.Creator<FeatureTag> CREATOR = new Parcelable.Creator<FeatureTag>() {
        @Override
        public FeatureTag createFromParcel(Parcel source) {
            return new FeatureTag(source);
        }

        @Override
        public FeatureTag[] newArray(int size) {
            return new FeatureTag[size];
        }
    };

    /**
     * With source retention the annotation is gone after compilation. It marks getAnchorType for
     * readers and tools and checks no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnchorType {
    }

    /**
     * Values expected in anchorType.
     */
    public static final int ANCHOR_TYPE_WOMEN = 0;
    public static final int ANCHOR_TYPE_MAN = 1;
    public static final int ANCHOR_TYPE_VOICE = 2;
}
