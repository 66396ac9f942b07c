/*
 * Parcelable list of gift entries, each a GiftInfoBean with an id, two prices, a duration, a title
 * and two links. The outer writeToParcel hands the whole list to Parcel.writeList, which writes
 * each element through its own writeToParcel. The Parcel constructor rebuilds the elements with
 * the GiftInfoBean class loader, via each element's CREATOR. GiftInfoBean's writeToParcel and its
 * Parcel constructor must keep an identical field order, because a Parcel holds no field names.
 */
package com.zalveren.bunnylive.model.phone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Anchor1V1ConfigList implements Parcelable {


    private List<GiftInfoBean> giftInfo;

    public List<GiftInfoBean> getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(List<GiftInfoBean> giftInfo) {
        this.giftInfo = giftInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.giftInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Anchor1V1ConfigList() {
    }

    protected Anchor1V1ConfigList(Parcel in) {
        // The list is created before readList fills it, so giftInfo is not null after unparceling
        // even when the sender's list was empty.
        this.giftInfo = new ArrayList<>();
        in.readList(this.giftInfo, GiftInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<Anchor1V1ConfigList> CREATOR = new Parcelable.Creator<Anchor1V1ConfigList>() {
        @Override
        public Anchor1V1ConfigList createFromParcel(Parcel source) {
            return new Anchor1V1ConfigList(source);
        }

        @Override
        public Anchor1V1ConfigList[] newArray(int size) {
            return new Anchor1V1ConfigList[size];
        }
    };


    /**
     * One gift entry, with each field named in the Javadoc below. getGiftURL is the only getter
     * here that substitutes a value for null.
     */
    public static class GiftInfoBean implements Parcelable {
        /**
         * 礼物id                giftid;
         * 礼物显示价格           price;
         * 白名单价格             flowerNum;
         * 礼物视频时长           duration;
         * 礼物名称               title;
         * 礼物图片链接           giftURL;
         * 礼物卡通播放源         giftCartoon;
         */
        private int giftid;
        private int price;
        private int flowerNum;
        private int duration;
        private String title;
        private String giftURL;
        private String giftCartoon;

        public int getGiftid() {
            return giftid;
        }

        public void setGiftid(int giftid) {
            this.giftid = giftid;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns "" instead of null, so callers can use the URL in string calls without a null
         * check.
         */
        public String getGiftURL() {
            return null == giftURL ? "" : giftURL;
        }

        public void setGiftURL(String giftURL) {
            this.giftURL = giftURL;
        }

        public String getGiftCartoon() {
            return giftCartoon;
        }

        public void setGiftCartoon(String giftCartoon) {
            this.giftCartoon = giftCartoon;
        }

        /**
         * flowerNum has no setter; in this class only the Parcel constructor assigns it, and
         * otherwise it stays 0.
         */
        public int getFlowerNum() {
            return flowerNum;
        }

        public GiftInfoBean() {
        }

        /**
         * Writes flowerNum last even though it is declared third. The Parcel constructor reads in
         * this same order, so any added field must go at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.giftid);
            dest.writeInt(this.price);
            dest.writeInt(this.duration);
            dest.writeString(this.title);
            dest.writeString(this.giftURL);
            dest.writeString(this.giftCartoon);
            dest.writeInt(this.flowerNum);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected GiftInfoBean(Parcel in) {
            this.giftid = in.readInt();
            this.price = in.readInt();
            this.duration = in.readInt();
            this.title = in.readString();
            this.giftURL = in.readString();
            this.giftCartoon = in.readString();
            this.flowerNum = in.readInt();
        }

        /**
         * Parcel.readList uses this, found through the class loader given above, to rebuild each
         * gift entry.
         */
        public static final Creator<GiftInfoBean> CREATOR = new Creator<GiftInfoBean>() {
            @Override
            public GiftInfoBean createFromParcel(Parcel source) {
                return new GiftInfoBean(source);
            }

            @Override
            public GiftInfoBean[] newArray(int size) {
                return new GiftInfoBean[size];
            }
        };
    }
}
