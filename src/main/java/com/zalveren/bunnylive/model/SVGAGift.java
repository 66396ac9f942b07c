/*
 * Snapshot of one gift event, copied from a Gift and passed between Android components as a
 * Parcel. It holds the gift id, animation url, name, count and type, plus the sender's and
 * receiver's id, name and head image, and the sender's levels. Fields are private with getters
 * only, so values stay fixed once built from a Gift or read back from a Parcel. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SVGAGift implements Parcelable {

    private int id;
    private String url, name;
    private int count, type;
    private int fromIdx, toIdx;
    private String fromName, fromHead, toName, toHead;
    private int fromLevel, fromGrandLevel;

    /**
     * Reads every value from the Gift at construction, so a later change to the Gift's fields does
     * not reach this object; a null gift fails on the first getter call.
     */
    public SVGAGift(Gift gift) {
        this.id = gift.getGiftId();
        this.name = gift.getName();
        // The url field takes the gift's cartoon value, and fromHead below takes getHeadUrl, so
        // field names differ from the Gift getters they come from.
        this.url = gift.getGiftCartoon();
        this.count = gift.getCount();
        this.type = gift.getGiftType();

        this.fromIdx = gift.getFromUserIdx();
        this.fromName = gift.getFromName();
        this.fromHead = gift.getHeadUrl();
        this.fromLevel = gift.getFromLevel();
        this.fromGrandLevel = gift.getFromGrandLevel();


        this.toIdx = gift.getToUserIdx();
        this.toName = gift.getToName();
        this.toHead = gift.getToHeadUrl();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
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

    public int getFromLevel() {
        return fromLevel;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, url, name, count, type, the sender fields, then the receiver fields; the
        // Parcel constructor reads the same sequence, and a change on one side alone shifts every
        // later value.
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeInt(this.type);
        dest.writeInt(this.fromIdx);
        dest.writeString(this.fromName);
        dest.writeString(this.fromHead);
        dest.writeInt(this.fromLevel);
        dest.writeInt(this.fromGrandLevel);
        dest.writeInt(this.toIdx);
        dest.writeString(this.toName);
        dest.writeString(this.toHead);
    }

    protected SVGAGift(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
        this.name = in.readString();
        this.count = in.readInt();
        this.type = in.readInt();
        this.fromIdx = in.readInt();
        this.fromName = in.readString();
        this.fromHead = in.readString();
        this.fromLevel = in.readInt();
        this.fromGrandLevel = in.readInt();
        this.toIdx = in.readInt();
        this.toName = in.readString();
        this.toHead = in.readString();
    }

    /**
     * Rebuilds gifts from a Parcel through the protected constructor.
     */
    public static final Creator<SVGAGift> CREATOR = new Creator<SVGAGift>() {
        @Override
        public SVGAGift createFromParcel(Parcel source) {
            return new SVGAGift(source);
        }

        @Override
        public SVGAGift[] newArray(int size) {
            return new SVGAGift[size];
        }
    };
}
