/*
 * Anchor profile model that combines main info, a DynamicInfoBean of prices and rates, a list of
 * Guard entries, album photos, two FeatureTag lists, an online state and a free first-call time.
 * The outer class is not Parcelable; only DynamicInfoBean can pass through a Parcel, and its
 * writeToParcel and Parcel constructor keep the same field order. getAnchorHeadImg derives the
 * head image from the first album photo.
 */
package com.zalveren.bunnylive.model.phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalveren.bunnylive.model.Guard;
import com.zalveren.bunnylive.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AnchorInfo {


    private AnchorMainInfo anchorInfo;
    private DynamicInfoBean dynamicInfo;
    private List<Guard> rankinfo;
    private List<AnchorAlbum> anchorAlbum;
    private ArrayList<FeatureTag> selfEvaluation;
    private ArrayList<FeatureTag> userEvaluation;
    //主播在线状态，0离线，2空闲，3忙碌
    private int state;
    //首次通话免费时间
    private int freeTime;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public AnchorMainInfo getAnchorInfo() {
        return anchorInfo;
    }

    public void setAnchorInfo(AnchorMainInfo anchorInfo) {
        this.anchorInfo = anchorInfo;
    }

    public List<AnchorAlbum> getAnchorAlbum() {
        return anchorAlbum;
    }

    public void setAnchorAlbum(List<AnchorAlbum> anchorAlbum) {
        this.anchorAlbum = anchorAlbum;
    }

    /**
     * The evaluation lists are returned as stored. They are null if never set, and callers share
     * the same list instance.
     */
    public ArrayList<FeatureTag> getSelfEvaluation() {
        return selfEvaluation;
    }

    public void setSelfEvaluation(ArrayList<FeatureTag> selfEvaluation) {
        this.selfEvaluation = selfEvaluation;
    }

    /**
     * getAnchorDynamicInfo/setAnchorDynamicInfo and getDynamicInfo/setDynamicInfo read and write
     * the same dynamicInfo field, so a change through either pair is seen by both.
     */
    public DynamicInfoBean getAnchorDynamicInfo() {
        return dynamicInfo;
    }

    public void setAnchorDynamicInfo(DynamicInfoBean dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
    }

    public ArrayList<FeatureTag> getUserEvaluation() {
        return userEvaluation;
    }

    public void setUserEvaluation(ArrayList<FeatureTag> userEvaluation) {
        this.userEvaluation = userEvaluation;
    }

    public DynamicInfoBean getDynamicInfo() {
        return dynamicInfo;
    }

    public void setDynamicInfo(DynamicInfoBean dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
    }

    /**
     * rankinfo has no initializer, so this returns null until the field is filled.
     */
    public List<Guard> getRankinfo() {
        return rankinfo;
    }

    public String getAnchorHeadImg() {
        // Util.isLegal decides whether the album list can be used. If it can, the first photo's
        // URL is returned, which is already "" when that URL is null; otherwise "" is returned.
        if (Util.isLegal(anchorAlbum)) {
            return anchorAlbum.get(0).getImgUrl();
        } else {
            return "";
        }
    }

    public int getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    /**
     * Price, like, rate and state figures for the anchor. It is Parcelable, so it can be written
     * to and read from a Parcel on its own, apart from the outer class.
     */
    public static class DynamicInfoBean implements Parcelable {

        private int videoCallPrice;
        private int price;
        private int like;
        private int dislike;
        private String lastLoginTime;
        private int likeRate;
        private int connectionRate;
        private int myState;

        public int getVideoCallPrice() {
            return videoCallPrice;
        }

        public void setVideoCallPrice(int videoCallPrice) {
            this.videoCallPrice = videoCallPrice;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getDislike() {
            return dislike;
        }

        public void setDislike(int dislike) {
            this.dislike = dislike;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public int getLikeRate() {
            return likeRate;
        }

        public void setLikeRate(int likeRate) {
            this.likeRate = likeRate;
        }

        public int getConnectionRate() {
            return connectionRate;
        }

        public void setConnectionRate(int connectionRate) {
            this.connectionRate = connectionRate;
        }

        public int getMyState() {
            return myState;
        }

        public void setMyState(int myState) {
            this.myState = myState;
        }

        /**
         * price has no setter; within this class only the Parcel constructor assigns it.
         */
        public int getPrice() {
            return price;
        }

        public DynamicInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes videoCallPrice, price, like, dislike, lastLoginTime, likeRate, connectionRate and
         * myState in declaration order. The Parcel constructor must read them in this same
         * sequence, or values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.videoCallPrice);
            dest.writeInt(this.price);
            dest.writeInt(this.like);
            dest.writeInt(this.dislike);
            dest.writeString(this.lastLoginTime);
            dest.writeInt(this.likeRate);
            dest.writeInt(this.connectionRate);
            dest.writeInt(this.myState);
        }

        /**
         * Mirrors writeToParcel; reading one field out of order shifts every later value.
         */
        protected DynamicInfoBean(Parcel in) {
            this.videoCallPrice = in.readInt();
            this.price = in.readInt();
            this.like = in.readInt();
            this.dislike = in.readInt();
            this.lastLoginTime = in.readString();
            this.likeRate = in.readInt();
            this.connectionRate = in.readInt();
            this.myState = in.readInt();
        }

        /**
         * Lets a Parcel rebuild a DynamicInfoBean through the Parcel constructor, and creates
         * arrays of them.
         */
        public static final Parcelable.Creator<DynamicInfoBean> CREATOR = new Parcelable.Creator<DynamicInfoBean>() {
            @Override
            public DynamicInfoBean createFromParcel(Parcel source) {
                return new DynamicInfoBean(source);
            }

            @Override
            public DynamicInfoBean[] newArray(int size) {
                return new DynamicInfoBean[size];
            }
        };
    }
}
