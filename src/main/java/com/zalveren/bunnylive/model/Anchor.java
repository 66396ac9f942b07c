/*
 * Model of one live room's streamer. Gson fills it from server JSON, where several fields accept
 * alternate key names; it can also be built from an Advertisement or an AdInfo, or passed between
 * components as a Parcelable. Getters normalise on read: the name and signature are filtered on
 * each call, a missing picture or stream url becomes an empty string or a fallback, and the two
 * level fields are merged. Identity is the triple userIdx, roomId and serverId, which equals,
 * hashCode and isLegal all use. mAdInfoList and hasLockPermission are not parceled.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zalveren.bunnylive.model.mytask.Advertisement;
import com.zalveren.bunnylive.util.StringUtil;

import java.util.List;

public class Anchor implements Parcelable {

    private int gameid;
    @SerializedName(value = "useridx")
    private int userIdx;

    private String userId;

    /**
     * Gson fills this from either key name and writes it out under "myname".
     */
    @SerializedName(value = "myname", alternate = {"nickname"})
    private String anchorName;

    @SerializedName(value = "signatures")
    private String sign;

    @SerializedName(value = "smallpic", alternate = {"photo"})
    private String smallPic;

    @SerializedName(value = "bigpic")
    private String bigPic;

    @SerializedName(value = "gps", alternate = {"position"})
    private String area;

    @SerializedName("allnum")
    private int totalNum;

    @SerializedName("roomid")
    private int roomId;
    @SerializedName("serverid")
    private int serverId;
    @SerializedName("pos")
    private int order;

    @SerializedName(value = "gender", alternate = {"sex"})
    private int gender;

    private String flv;

    /**
     * Unannotated fields map by their own spelling, so JSON may fill either of these two;
     * getAnchorLevel prefers anchorLevel and falls back to anchorlevel when it is 0.
     */
    private int anchorLevel;

    private int anchorlevel;

    @SerializedName("starlevel")
    private int starLevel;

    private String familyName;

    private int isSign;

    private String nation;
    private String nationFlag;

    private float distance;
    @SerializedName("new")
    private int newFlag;

    private int theVoice;

    private boolean isLiveManager;

    private boolean isEmpty;

    private int isViewType;
    @SerializedName("isPK")
    private int isPK;
    /**
     * Set only when this entry stands for a list of ads, which is what isAdInfo tests; it is not
     * written to the parcel.
     */
    private List<AdInfo> mAdInfoList;

    private int lianMaiStatus;

    private int myState;

    @SerializedName("TitlePhoto")
    private String gloryPhoto;
    @SerializedName("Signage")
    private int familyLogo;
    /**
     * 1 marks a locked room, as isLockRoom reports; hasLockPermission is set at runtime only and
     * is not parceled.
     */
    private int isLock;
    private boolean hasLockPermission;

    public boolean isLockRoom() {
        return isLock == 1;
    }

    public boolean isHasLockPermission() {
        return hasLockPermission;
    }

    public void setHasLockPermission(boolean hasLockPermission) {
        this.hasLockPermission = hasLockPermission;
    }

    public int getTheVoice() {
        return theVoice;
    }

    public void setTheVoice(int theVoice) {
        this.theVoice = theVoice;
    }


    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }


    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationFlag() {
        return nationFlag;
    }

    public void setNationFlag(String nationFlag) {
        this.nationFlag = nationFlag;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    /**
     * An anchor built from an Advertisement keeps its room, user and server ids and both pictures,
     * with an empty name and stream url; area and every other field keep their defaults.
     */
    public Anchor(Advertisement advertisement) {
        setRoomId(advertisement.getRoomid());
        setUserIdx(advertisement.getUseridx());
        setServerId(advertisement.getServerid());
        setAnchorName("");
        setBigPic(advertisement.getBigPic());
        setSmallPic(advertisement.getSmallPic());
        setFlv("");
    }

    public Anchor(AdInfo adInfo) {
        setRoomId(adInfo.getRoomId());
        setUserIdx(adInfo.getUserIdx());
        setServerId(adInfo.getServerId());
        setAnchorName(adInfo.getName());
        setBigPic(adInfo.getBigPic());
        setSmallPic(adInfo.getSmallPic());
        String videoUrl = adInfo.getFlv();
        // The AdInfo stream url goes through StringUtil.convertToRtmp before it is stored.
        videoUrl = StringUtil.convertToRtmp(videoUrl);
        setFlv(videoUrl);
        setArea(adInfo.getGps());
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public boolean isLiveManager() {
        return isLiveManager;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Both filters run on every call and overwrite the stored field with the result, so the raw
     * value is gone after the first read and a later writeToParcel sends the filtered text.
     */
    public String getAnchorName() {
        //过滤不可输出字符
        anchorName = StringUtil.filterInvalidString(anchorName);
        //过滤空字符
        anchorName = StringUtil.filterEmptyChar(anchorName);
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getSign() {
        // Only the invalid-character filter runs here, not the empty-character one, and the field
        // is overwritten as in getAnchorName.
        sign = StringUtil.filterInvalidString(sign);
        return sign;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSmallPic() {
        // Null or empty becomes "", so callers never get null.
        return TextUtils.isEmpty(smallPic) ? "" : smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public String getBigPic() {
        // An empty big picture falls back to the small one, which may itself be "": bigPic null
        // and smallPic "a.jpg" returns "a.jpg".
        return TextUtils.isEmpty(bigPic) ? getSmallPic() : bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getFlv() {
        return TextUtils.isEmpty(flv) ? "" : flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public int getAnchorLevel() {
        // anchorLevel 0 with anchorlevel 5 gives 5, while a non-zero anchorLevel such as 3 wins;
        // setAnchorLevel writes only the camel-case field.
        return anchorLevel == 0 ? anchorlevel : anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public void setLiveManager(boolean liveManager) {
        isLiveManager = liveManager;
    }

    public boolean isLegal() {
        // All three ids must be non-zero, so a default-constructed Anchor is never legal.
        return roomId != 0 && serverId != 0 && userIdx != 0;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public int getIsViewType() {
        return isViewType;
    }

    public void setIsViewType(int isViewType) {
        this.isViewType = isViewType;
    }

    public List<AdInfo> getAdInfo() {
        return mAdInfoList;
    }

    public void setAdInfoList(List<AdInfo> adInfoList) {
        this.mAdInfoList = adInfoList;
    }


    public int getIsPk() {
        return isPK;
    }

    public void setIsPk(int isPK) {
        this.isPK = isPK;
    }

    public String getGloryPhoto() {
        return gloryPhoto;
    }

    public void setGloryPhoto(String gloryPhoto) {
        this.gloryPhoto = gloryPhoto;
    }

    public int getFamilyLogo() {
        return familyLogo;
    }

    public void setFamilyLogo(int familyLogo) {
        this.familyLogo = familyLogo;
    }

    @Override
    public boolean equals(Object obj) {
        // Object.equals compares references, so this returns early for the same instance.
        if (super.equals(obj)) {
            return true;
        }
        if (!(obj instanceof Anchor)) {
            return false;
        }
        Anchor anchor = (Anchor) obj;

        // Two anchors match when their user, room and server ids all match; names, pictures and
        // counts are ignored.
        return anchor.getUserIdx() == getUserIdx() && anchor.getRoomId() == getRoomId() && anchor.getServerId() == getServerId();
    }

    @Override
    public int hashCode() {
        // Mixes the same three ids that equals compares, with multiplier 31: userIdx 1, roomId 2,
        // serverId 3 gives (1*31+2)*31+3 = 1026.
        int result = userIdx;
        result = 31 * result + roomId;
        result = 31 * result + serverId;
        return result;
    }

    public boolean isAdInfo() {
        return mAdInfoList != null;
    }

    /**
     * Used by Gson and by callers that fill fields through setters.
     */
    public Anchor() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with ints, strings, one float
     * and one byte interleaved; any change to one method needs the same change at the same
     * position in the other.
     */
    protected Anchor(Parcel in) {
        userIdx = in.readInt();
        userId = in.readString();
        gender = in.readInt();
        anchorName = in.readString();
        sign = in.readString();
        smallPic = in.readString();
        bigPic = in.readString();
        totalNum = in.readInt();
        roomId = in.readInt();
        serverId = in.readInt();
        order = in.readInt();
        flv = in.readString();
        anchorLevel = in.readInt();
        anchorlevel = in.readInt();
        starLevel = in.readInt();
        familyName = in.readString();
        isSign = in.readInt();
        nation = in.readString();
        nationFlag = in.readString();
        distance = in.readFloat();
        newFlag = in.readInt();
        area = in.readString();
        theVoice = in.readInt();
        // The boolean travels as one byte, and any non-zero byte means true.
        isLiveManager = in.readByte() != 0;
        gameid = in.readInt();
        lianMaiStatus = in.readInt();
        isViewType = in.readInt();
        isPK = in.readInt();
        myState = in.readInt();
        gloryPhoto = in.readString();
        familyLogo = in.readInt();
        isLock = in.readInt();
    }

    public static final Creator<Anchor> CREATOR = new Creator<Anchor>() {
        @Override
        public Anchor createFromParcel(Parcel in) {
            // Rebuilds an Anchor through the protected Parcel constructor.
            return new Anchor(in);
        }

        @Override
        public Anchor[] newArray(int size) {
            return new Anchor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userIdx);
        dest.writeString(userId);
        dest.writeInt(gender);
        dest.writeString(anchorName);
        dest.writeString(sign);
        dest.writeString(smallPic);
        dest.writeString(bigPic);
        dest.writeInt(totalNum);
        dest.writeInt(roomId);
        dest.writeInt(serverId);
        dest.writeInt(order);
        dest.writeString(flv);
        dest.writeInt(anchorLevel);
        dest.writeInt(anchorlevel);
        dest.writeInt(starLevel);
        dest.writeString(familyName);
        dest.writeInt(isSign);
        dest.writeString(nation);
        dest.writeString(nationFlag);
        dest.writeFloat(distance);
        dest.writeInt(newFlag);
        dest.writeString(area);
        dest.writeInt(theVoice);
        // Written as byte 1 or 0 to match the readByte in the Parcel constructor.
        dest.writeByte((byte) (isLiveManager ? 1 : 0));
        dest.writeInt(gameid);
        dest.writeInt(lianMaiStatus);
        dest.writeInt(isViewType);
        dest.writeInt(isPK);
        dest.writeInt(myState);
        dest.writeString(gloryPhoto);
        dest.writeInt(familyLogo);
        dest.writeInt(isLock);
    }

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    /**
     * Turns the stored int into a boolean: only 1 gives true, while the setter still takes the raw
     * int.
     */
    public boolean getLianMaiStatus() {
        return lianMaiStatus == 1;
    }

    public void setLianMaiStatus(int lianMaiStatus) {
        this.lianMaiStatus = lianMaiStatus;
    }

    public int getMyState() {
        return myState;
    }

    public void setMyState(int myState) {
        this.myState = myState;
    }
}
