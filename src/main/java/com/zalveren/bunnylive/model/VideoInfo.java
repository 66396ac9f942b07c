/*
 * Holds one video record: counters, location, profile text, playback settings and an optional
 * category. It can be passed between Android components as a Parcelable. String fields keep the
 * Base64 text as stored. Every String getter except getTags decodes that text through getDecode on
 * each call, and getDescriptions also URL-decodes the result. Two copy methods refresh an existing
 * instance from another one. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and equals and hashCode rely on vid alone.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class VideoInfo implements Parcelable {

    /**
     * Sole identity of the record: equals compares only this value and hashCode returns it.
     */
    private int vid;
    /**
     * Separate from the lowercase nickname field below. getNickName decodes this one and
     * getNickname decodes the other, and each is copied and parceled on its own.
     */
    private String nickName;
    private int uidx;
    private String videoUrl;
    private String videoPicUrl;
    private int playNum;
    private int goodNum;
    private int cNum;
    private int sNum;
    private String tags;
    private String nickname;
    private String headphoto;
    private String phonebrand;
    private String descriptions;
    private int isFollow;
    private double longitude;
    private double latitude;
    private int signatures;
    private String signature;
    private String states;//审核未通过原因
    private String createTime;
    private String zbtime;
    private int praiseCount;//是否赞了
    private String videoSize;
    private String imgScale;
    private long seekOnStart; //秒数*1000，用于设置开始位置
    /**
     * Read and written through getType and setType. setVideoInfo leaves it unchanged, while
     * setVideoInfoNew copies it.
     */
    private int vType; //1、本地视频，2、sd，3、hd,4视频墙type【4不参与切换，视频播放就行】
    private float awardAmount;//奖励的金额
    /**
     * Null means no type is attached, which isVideoType reports. It travels through the Parcel as
     * a nested VideoType.
     */
    private VideoType videoType;
    private boolean isChangeVideo;
    private int isFlagCityWide = 0;//定位城市全局视频。0，其它城市,1，定位所在城市的视频,2本地视频
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIsFlagCityWide() {
        return isFlagCityWide;
    }

    public void setIsFlagCityWide(int isFlagCityWide) {
        this.isFlagCityWide = isFlagCityWide;
    }

    /**
     * Refreshes this instance from info by copying raw field values, so Base64 strings stay
     * encoded. Only part of the data is copied: descriptions, praiseCount, vType, videoType,
     * isChangeVideo, isFlagCityWide and position keep their current values. setVideoInfoNew covers
     * those too. A null info throws NullPointerException on the first read.
     */
    public void setVideoInfo(VideoInfo info) {
        this.vid = info.vid;
        this.uidx = info.uidx;
        this.videoUrl = info.videoUrl;
        this.videoPicUrl = info.videoPicUrl;
        this.playNum = info.playNum;
        this.goodNum = info.goodNum;

        this.cNum = info.cNum;
        this.sNum = info.sNum;
        this.tags = info.tags;
        this.nickname = info.nickname;
        this.nickName = info.nickName;
        this.headphoto = info.headphoto;
        this.phonebrand = info.phonebrand;
        this.isFollow = info.isFollow;
        this.longitude = info.longitude;
        this.latitude = info.latitude;
        this.signatures = info.signatures;
        this.signature = info.signature;
        this.states = info.states;

        this.createTime = info.createTime;
        this.zbtime = info.zbtime;
        this.videoSize = info.videoSize;
        this.imgScale = info.imgScale;
        this.seekOnStart = info.seekOnStart;
        this.awardAmount = info.awardAmount;
    }

    /**
     * Copies every field from info, the same set that writeToParcel writes. Object fields are
     * assigned by reference, so afterwards both instances point at the same VideoType.
     */
    public void setVideoInfoNew(VideoInfo info) {
        this.vid = info.vid;
        this.uidx = info.uidx;
        this.videoUrl = info.videoUrl;
        this.videoPicUrl = info.videoPicUrl;
        this.playNum = info.playNum;
        this.goodNum = info.goodNum;

        this.cNum = info.cNum;
        this.sNum = info.sNum;
        this.tags = info.tags;
        this.nickname = info.nickname;
        this.nickName = info.nickName;
        this.headphoto = info.headphoto;
        this.phonebrand = info.phonebrand;
        this.descriptions = info.descriptions;
        this.isFollow = info.isFollow;
        this.longitude = info.longitude;
        this.latitude = info.latitude;
        this.signatures = info.signatures;
        this.signature = info.signature;
        this.states = info.states;

        this.createTime = info.createTime;
        this.zbtime = info.zbtime;
        this.praiseCount = info.praiseCount;
        this.videoSize = info.videoSize;
        this.imgScale = info.imgScale;
        this.seekOnStart = info.seekOnStart;
        this.vType = info.vType;

        this.awardAmount = info.awardAmount;
        this.videoType = info.getVideoType();
        this.isChangeVideo = info.isChangeVideo;
        this.isFlagCityWide = info.isFlagCityWide;
        this.position = info.position;
    }

    /**
     * Leaves every String null. The decoding getters turn null into an empty string, and getRatio
     * then returns 1.
     */
    public VideoInfo() {

    }

    /**
     * A Parcel carries no field names, so this must read in exactly the order writeToParcel
     * writes. Adding or moving one read without the matching write shifts every later value.
     */
    protected VideoInfo(Parcel in) {
        vid = in.readInt();
        uidx = in.readInt();
        videoUrl = in.readString();
        videoPicUrl = in.readString();
        playNum = in.readInt();
        goodNum = in.readInt();
        cNum = in.readInt();
        sNum = in.readInt();
        tags = in.readString();
        nickname = in.readString();
        nickName = in.readString();
        headphoto = in.readString();
        phonebrand = in.readString();
        descriptions = in.readString();
        isFollow = in.readInt();
        longitude = in.readDouble();
        latitude = in.readDouble();
        signatures = in.readInt();
        signature = in.readString();
        states = in.readString();
        createTime = in.readString();
        zbtime = in.readString();
        praiseCount = in.readInt();
        videoSize = in.readString();
        imgScale = in.readString();
        seekOnStart = in.readLong();
        vType = in.readInt();
        awardAmount = in.readFloat();
        // Needs VideoType's class loader to rebuild the nested object; a null written on the other
        // side comes back as null.
        videoType = in.readParcelable(VideoType.class.getClassLoader());
        // The boolean was written as a single byte of 1 or 0, so any nonzero byte reads as true.
        isChangeVideo = in.readByte() != 0;
        isFlagCityWide = in.readInt();
        position = in.readInt();
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    /**
     * Decodes the camel-case nickName field, whereas getNickname reads the separate lowercase
     * field.
     */
    public String getNickName() {
        return getDecode(nickName);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUidx() {
        return uidx;
    }

    public void setUidx(int uidx) {
        this.uidx = uidx;
    }

    public String getVideoUrl() {
        return getDecode(videoUrl);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSignature() {
        return getDecode(signature);
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns tags as stored; this is the one String getter that does no Base64 decoding.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getVideoPicUrl() {
        return getDecode(videoPicUrl);
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public int getCNum() {
        return cNum;
    }

    public void setCNum(int cNum) {
        this.cNum = cNum;
    }

    public int getSNum() {
        return sNum;
    }

    public void setSNum(int sNum) {
        this.sNum = sNum;
    }

    public String getNickname() {
        return getDecode(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadphoto() {
        return getDecode(headphoto);
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public String getPhonebrand() {
        return getDecode(phonebrand);
    }

    public void setPhonebrand(String phonebrand) {
        this.phonebrand = phonebrand;
    }

    /**
     * Decodes in two steps: Base64 through getDecode, then URL decoding as UTF-8. For example, if
     * the Base64 text decodes to good%20day, the result is good day, and a plus sign would also
     * become a space. A null or empty field ends as an empty string. If the charset lookup throws,
     * the trace is printed and null is returned. A malformed percent escape makes URLDecoder throw
     * IllegalArgumentException, which is not caught here.
     */
    public String getDescriptions() {
        String descriptions = null;
        try {
            String desc = getDecode(this.descriptions);
            descriptions = URLDecoder.decode(desc, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getSignatures() {
        return signatures;
    }

    public void setSignatures(int signatures) {
        this.signatures = signatures;
    }

    public String getStates() {
        return getDecode(this.states);
    }

    public void setStates(String states) {
        this.states = states;
    }

    public String getCreateTime() {
        return getDecode(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getZbtime() {
        return getDecode(zbtime);
    }

    public void setZbtime(String zbtime) {
        this.zbtime = zbtime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * 大于0表示赞了
     */
    public boolean isPraise() {
        return praiseCount > 0;
    }

    public String getVideoSize() {
        return getDecode(this.videoSize);
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getImgScale() {
        return getDecode(this.imgScale);
    }

    /**
     * Same value as getVideoUrl, already decoded.
     */
    public String getUrl() {
        return getVideoUrl();
    }

    public void setImgScale(String imgScale) {
        this.imgScale = imgScale;
    }

    /**
     * Parses the decoded imgScale as a float, and an empty result, including from a null field,
     * gives 1. A decoded value of 0.75 returns 0.75f, while non-numeric text throws
     * NumberFormatException. getImgScale is called twice here, so the text is decoded twice.
     */
    public float getRatio() {
        if (getImgScale().equals(""))
            return 1f;
        return Float.valueOf(getImgScale());
    }

    /**
     * Returns an empty string for null or empty input. Otherwise it decodes Base64 without line
     * wrapping and builds a String from the bytes with the platform default charset. Text that is
     * not valid Base64 makes Base64.decode throw IllegalArgumentException. Every getter calls this
     * on each access, so no decoded value is cached.
     */
    public String getDecode(String str) {
        if (str != null && !str.equals(""))
            return new String(Base64.decode(str, Base64.NO_WRAP));
        return "";
    }

    public long getSeekOnStart() {
        return seekOnStart;
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public int getType() {
        return vType;
    }

    public void setType(int vType) {
        this.vType = vType;
    }

    /**
     * Two records are equal when they are the same class and share a vid, even if every other
     * field differs, so list lookups such as indexOf match by video id alone. A subclass instance
     * never equals a plain VideoInfo because the getClass values must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoInfo videoInfo = (VideoInfo) o;
        if (videoInfo.getVid() != getVid())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return vid;
    }

    /**
     * True when a VideoType is attached, whether set directly, copied by setVideoInfoNew or read
     * from a Parcel.
     */
    public boolean isVideoType() {
        return (videoType != null);
    }

    public VideoType getVideoType() {
        return videoType;
    }

    public void setVideoType(VideoType videoType) {
        this.videoType = videoType;
    }

    public float getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(float awardAmount) {
        this.awardAmount = awardAmount;
    }

    public boolean isChangeVideo() {
        return isChangeVideo;
    }

    public void setChangeVideo(boolean changeVideo) {
        isChangeVideo = changeVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vid);
        dest.writeInt(uidx);
        dest.writeString(videoUrl);
        dest.writeString(videoPicUrl);
        dest.writeInt(playNum);
        dest.writeInt(goodNum);
        dest.writeInt(cNum);
        dest.writeInt(sNum);
        dest.writeString(tags);
        dest.writeString(nickname);
        dest.writeString(nickName);
        dest.writeString(headphoto);
        dest.writeString(phonebrand);
        dest.writeString(descriptions);
        dest.writeInt(isFollow);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(signatures);
        dest.writeString(signature);
        dest.writeString(states);
        dest.writeString(createTime);
        dest.writeString(zbtime);
        dest.writeInt(praiseCount);
        dest.writeString(videoSize);
        dest.writeString(imgScale);
        dest.writeLong(seekOnStart);
        dest.writeInt(vType);
        dest.writeFloat(awardAmount);
        dest.writeParcelable(videoType, flags);
        dest.writeByte((byte) (isChangeVideo ? 1 : 0));
        dest.writeInt(isFlagCityWide);
        dest.writeInt(position);
    }
}
