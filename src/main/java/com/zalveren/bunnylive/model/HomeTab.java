/*
 * Describes a home-screen tab with an id, a name, icon and image strings and a selection flag. It
 * implements Parcelable so tabs can be passed between Android components, which requires
 * writeToParcel and the Parcel constructor to agree field by field.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTab implements Parcelable {

    private int tabid;
    private String tabName;
    private String tabIcon;
    private String tabImg;
    private boolean selType;
    private String tabImgNew;

    public HomeTab() {

    }

    public HomeTab(int tabid, String tabName) {
        this.tabid = tabid;
        this.tabName = tabName;
    }

    public String getTabImgNew() {
        return tabImgNew;
    }

    public String getTabIcon() {
        return tabIcon;
    }

    /**
     * Android finds this static CREATOR by its exact name and uses it to rebuild HomeTab objects
     * and arrays when unparcelling.
     */
    public static final Creator<HomeTab> CREATOR = new Creator<HomeTab>() {
        @Override
        public HomeTab createFromParcel(Parcel in) {
            return new HomeTab(in);
        }

        @Override
        public HomeTab[] newArray(int size) {
            return new HomeTab[size];
        }
    };

    public int getTabid() {
        return tabid;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTabImg() {
        return tabImg;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
     * one side without the other shifts every later read.
     */
    protected HomeTab(Parcel in) {
        tabid = in.readInt();
        tabName = in.readString();
        tabIcon = in.readString();
        tabImg = in.readString();
        // The boolean travels as a single byte, so any nonzero byte reads back as true.
        selType = in.readByte() != 0;
        tabImgNew = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tabid);
        dest.writeString(tabName);
        dest.writeString(tabIcon);
        dest.writeString(tabImg);
        dest.writeByte((byte) (selType ? 1 : 0));
        dest.writeString(tabImgNew);
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabIcon(String tabIcon) {
        this.tabIcon = tabIcon;
    }

    public void setTabImg(String tabImg) {
        this.tabImg = tabImg;
    }

    public void setSelType(boolean selType) {
        this.selType = selType;
    }

    public void setTabImgNew(String tabImgNew) {
        this.tabImgNew = tabImgNew;
    }
}
