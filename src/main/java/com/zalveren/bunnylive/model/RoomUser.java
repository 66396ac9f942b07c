/*
 * Holds one user's profile and room state for a live room, filled from three kinds of source. It
 * reads fixed-offset byte records (the two constructors, initRequestPhoneList, initAnchorUser and
 * fillBuffer), fastjson objects (the init methods taking a JSONObject), or an Android Parcel. Each
 * filler writes only its own subset of fields and leaves the rest as they were, so an object
 * refilled by a second method mixes values from both sources. Parcel writing and reading must list
 * fields in the same order. Identity for equals and hashCode is idx alone, and compare gives a
 * display order for lists of users.
 */
package com.zalveren.bunnylive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.io.Serializable;
import java.util.Date;

public class RoomUser implements Serializable, Parcelable {
    /**
     * Byte length of the record read by RoomUser(byte[]): its last field, medalIcon, starts at 580
     * and spans 128 bytes, so 580 + 128 = 708.
     */
    public static final int bufferLen = 708;
    /**
     * Rebuilds instances from a Parcel through the protected Parcel constructor, which must read
     * fields in the order writeToParcel writes them.
     */
    public static final Creator<RoomUser> CREATOR = new Creator<RoomUser>() {
        @Override
        public RoomUser createFromParcel(Parcel in) {
            return new RoomUser(in);
        }

        @Override
        public RoomUser[] newArray(int size) {
            return new RoomUser[size];
        }
    };
    /**
     * Set only by RoomUser(byte[], boolean) and initUserList, and only when isWebSocket is false;
     * it is not written to the Parcel, so an unparcelled copy holds 0.
     */
    private int fRecharge;
    /**
     * Distinct from idx: no parser here fills it, only the setter and the Parcel do; equality and
     * sorting use idx, not this field.
     */
    private int userIdx;
    private int idx;    //用户id
    private String nickname;//昵称
    private int starLevel;//星级
    private int passWord;//是否有密码
    private int level;   //用户等级
    private String sign;  //个性签名
    private int fansNum;   //粉丝数量
    private int followNum;     //关注数量
    private String photo;  //用户头像
    private int sex; //用户性别
    private boolean isPublicMic;//公麦私麦
    private int led;//用户角色，老板 管理员，
    private int dwtime;
    private String liveFlv;
    private int online;//是否在线
    private boolean audioOn;
    private long cashCount;
    private int babyCount;
    private boolean isSignedAnchor;//是否认证主播
    private String recentContent;//最后聊天内容
    private int grandLevel;
    /**
     * Defaults to -1, not 0; a user built by any parser here keeps -1 until setContentType is
     * called, and the Parcel carries the value across.
     */
    private int contentType = -1;
    private int unreadCount;
    private Date chatTime;
    private UserEnterInfo enterInfo;
    private String fromChannel;
    private String familyName;
    private int platform;
    private int mountid;
    private String mMountsPlayUrl;
    private int phoneNo;
    private boolean isLock;
    private boolean isTalk;
    private boolean closeTalk;

    public boolean isIsforbid() {
        return isforbid;
    }

    public void setIsforbid(boolean isforbid) {
        this.isforbid = isforbid;
    }

    private boolean isforbid; //后台封麦级别

    public int getFromidx() {
        return fromidx;
    }

    public void setFromidx(int fromidx) {
        this.fromidx = fromidx;
    }

    private int fromidx;

    /**
     * Starts true for every new object, including unparcelled ones, because it is not in the
     * Parcel and the field initializer runs before the Parcel constructor body.
     */
    private boolean isFirstEnter = true;
    private String userFrame;
    private String medalIcon;


    public RoomUser() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read. fRecharge, passWord,
     * chatTime, enterInfo and isFirstEnter are not read, so they keep their declared defaults.
     */
    protected RoomUser(Parcel in) {
        userIdx = in.readInt();
        idx = in.readInt();
        nickname = in.readString();
        starLevel = in.readInt();
        level = in.readInt();
        grandLevel = in.readInt();
        sign = in.readString();
        fansNum = in.readInt();
        followNum = in.readInt();
        photo = in.readString();
        sex = in.readInt();
        isPublicMic = in.readByte() != 0;
        led = in.readInt();
        dwtime = in.readInt();
        liveFlv = in.readString();
        online = in.readInt();
        audioOn = in.readByte() != 0;
        cashCount = in.readLong();
        babyCount = in.readInt();
        isSignedAnchor = in.readByte() != 0;
        recentContent = in.readString();
        contentType = in.readInt();
        unreadCount = in.readInt();
        fromChannel = in.readString();
        familyName = in.readString();
        platform = in.readInt();
        mountid = in.readInt();
        mMountsPlayUrl = in.readString();
        phoneNo = in.readInt();
        isLock = in.readByte() != 0;
        isTalk = in.readByte() != 0;
        closeTalk = in.readByte() != 0;
        isforbid = in.readByte() != 0;
        fromidx = in.readInt();
        userFrame = in.readString();
        medalIcon = in.readString();
    }

    /**
     * 设置房间用户信息
     *
     * @param data        所有参数
     * @param isWebSocket 是否为网页版解析用户信息
     */
    public RoomUser(byte[] data, boolean isWebSocket) {
        // Fixed layout: int idx at 0, a 64-byte nickname at 4, level at 68, a 128-byte signature
        // at 72, fan and follow counts at 200 and 204, a 200-byte photo at 208, then ints at 408
        // through 420.
        idx = ByteUtil.getInt(data, 0);
        nickname = ByteUtil.getString(data, 4, 64);
        level = ByteUtil.getInt(data, 68);
        sign = ByteUtil.getString(data, 72, 128);
        fansNum = ByteUtil.getInt(data, 200);
        followNum = ByteUtil.getInt(data, 204);
        photo = ByteUtil.getString(data, 208, 200);
        sex = ByteUtil.getInt(data, 408);
        // A zero at offset 412 means public mic; any other value, such as 1, gives false.
        isPublicMic = ByteUtil.getInt(data, 412) == 0;
        led = ByteUtil.getInt(data, 416);
        grandLevel = ByteUtil.getInt(data, 420);
        // A grade level of 0 is raised to 1, so callers never get 0 from this parser.
        if (grandLevel == 0) grandLevel = 1;
        // Offset 428 is read only for the non-websocket record; for websocket data fRecharge stays
        // at its previous value.
        if (!isWebSocket) fRecharge = ByteUtil.getInt(data, 428);
    }

    /**
     * Same leading layout as the two-argument constructor up to offset 424, but read with
     * copyIntFromByte, plus platform at 448, userFrame at 452 and medalIcon at 580, ending at
     * bufferLen. fRecharge is not read here.
     */
    public RoomUser(byte[] data) {
        idx = ByteUtil.copyIntFromByte(data, 0);
        nickname = ByteUtil.getString(data, 4, 64);
        // The nickname is cleaned twice here: empty characters are filtered first, then invalid
        // strings.
        nickname = StringUtil.filterEmptyChar(nickname);
        nickname = StringUtil.filterInvalidString(nickname);
        level = ByteUtil.copyIntFromByte(data, 68);
        sign = ByteUtil.getString(data, 72, 128);
        fansNum = ByteUtil.copyIntFromByte(data, 200);
        followNum = ByteUtil.copyIntFromByte(data, 204);
        photo = ByteUtil.getString(data, 208, 200);
        sex = ByteUtil.copyIntFromByte(data, 408);
        isPublicMic = ByteUtil.copyIntFromByte(data, 412) == 0;
        led = ByteUtil.copyIntFromByte(data, 416);
        grandLevel = ByteUtil.copyIntFromByte(data, 420);
        if (grandLevel == 0) grandLevel = 1;
        platform = ByteUtil.copyIntFromByte(data, 448);
        userFrame = ByteUtil.getString(data, 452, 128);
        medalIcon = ByteUtil.getString(data, 580, 128);
    }

    /**
     * JSON counterpart of RoomUser(byte[], boolean), reading the same fields under the server's
     * key names. fastjson's getIntValue yields 0 for a missing key, which the grade level rule
     * below turns into 1, while getString yields null.
     */
    public void initUserList(JSONObject jsonObject, boolean isWebSocket) {
        idx = jsonObject.getIntValue("nUseridx");
        nickname = jsonObject.getString("szNickName");
        level = jsonObject.getIntValue("nLevel");
        sign = jsonObject.getString("szSignatures");
        fansNum = jsonObject.getIntValue("nFansNum");
        followNum = jsonObject.getIntValue("nFollowNum");
        photo = jsonObject.getString("szPhoto");
        sex = jsonObject.getIntValue("sex");
        // An "nphoneType" of 0 maps to public mic, matching the offset 412 rule of the byte
        // parser.
        isPublicMic = jsonObject.getIntValue("nphoneType") == 0;
        led = jsonObject.getIntValue("nLead");
        grandLevel = jsonObject.getIntValue("nGradeLevel");
        if (grandLevel == 0) grandLevel = 1;
        if (!isWebSocket) fRecharge = jsonObject.getIntValue("nWeight");
    }

    /**
     * Fills only the id, both levels, nickname, photo and sex; unlike the constructors, it does
     * not raise a grade level of 0 to 1.
     */
    public void initRequestPhoneList(JSONObject jsonObject) {
        idx = jsonObject.getIntValue("userIdx");
        level = jsonObject.getIntValue("level");
        grandLevel = jsonObject.getIntValue("gradeLevel");
        nickname = jsonObject.getString("userNickName");
        photo = jsonObject.getString("photo");
        sex = jsonObject.getIntValue("sex");
    }

    /**
     * Fills only the id, nickname and photo; every other field keeps its previous value.
     */
    public void initManagerList(JSONObject jsonObject) {
        idx = jsonObject.getIntValue("userIdx");
        nickname = jsonObject.getString("nickName");
        photo = jsonObject.getString("headPic");
    }

    /**
     * Byte counterpart of initRequestPhoneList(JSONObject): ints at 0, 4 and 8, a 64-byte nickname
     * at 12, a 256-byte photo at 76 and sex at 332, so the record spans 336 bytes.
     */
    public void initRequestPhoneList(byte[] data) {
        idx = ByteUtil.getInt(data, 0);
        level = ByteUtil.getInt(data, 4);
        grandLevel = ByteUtil.getInt(data, 8);
        nickname = ByteUtil.getString(data, 12, 64);
        photo = ByteUtil.getString(data, 76, 256);
        sex = ByteUtil.getInt(data, 332);
    }

    /**
     * 解析麦序成员信息
     *
     * @param data 字节Array
     */
    public void initAnchorUser(byte[] data) {
        // Seat record layout: seat number at 0, user id at 4, flags at 8 and 12 where only the
        // value 1 counts as true, a 64-byte nickname at 16, a 256-byte photo at 80 and fromidx at
        // 336.
        phoneNo = ByteUtil.getInt(data, 0);
        idx = ByteUtil.getInt(data, 4);
        closeTalk = ByteUtil.getInt(data, 8) == 1;
        isLock = ByteUtil.getInt(data, 12) == 1;
        nickname = ByteUtil.getString(data, 16, 64);
        photo = ByteUtil.getString(data, 80, 256);
        fromidx = ByteUtil.getInt(data, 336);
        // Derived from the idx just read, so it must stay after that line: an idx of 0 or below
        // gives false, while for example 1005 gives true.
        isTalk = idx > 0;
    }

    /**
     * JSON form of the seat record; it does not read fromidx, so a reused object keeps its old
     * fromidx.
     */
    public void initAnchorUser(JSONObject jsonObject) {
        phoneNo = jsonObject.getIntValue("phoneNo");
        idx = jsonObject.getIntValue("userIdx");
        closeTalk = jsonObject.getIntValue("status") == 1;
        isLock = jsonObject.getIntValue("isLock") == 1;
        nickname = jsonObject.getString("nickName");
        photo = jsonObject.getString("photo");
        isTalk = idx > 0;
    }

    /**
     * 配置用户信息
     *
     * @param data 字节Array
     */
    public void fillBuffer(byte[] data) {
        // Full profile layout with ints and strings at fixed offsets up to platform at 640, with
        // cashCount as an 8-byte long at 544. The nickname is filtered for invalid strings before
        // empty characters, the reverse of the order in RoomUser(byte[]).
        idx = ByteUtil.copyIntFromByte(data, 0);
        level = ByteUtil.copyIntFromByte(data, 4);
        photo = ByteUtil.getString(data, 8, 200);
        // lockCam is kept only in a local; it feeds isPublicMic at the end and is not stored.
        int lockCam = ByteUtil.copyIntFromByte(data, 208);
        dwtime = ByteUtil.copyIntFromByte(data, 212);
        nickname = ByteUtil.getString(data, 216, 64);
        nickname = StringUtil.filterInvalidString(nickname);
        nickname = StringUtil.filterEmptyChar(nickname);
        liveFlv = ByteUtil.getString(data, 280, 256);
        online = ByteUtil.copyIntFromByte(data, 536);
        audioOn = ByteUtil.copyIntFromByte(data, 540) == 1;
        cashCount = ByteUtil.copyLongFromByte(data, 544);
        babyCount = ByteUtil.copyIntFromByte(data, 552);
        starLevel = ByteUtil.copyIntFromByte(data, 556);
        // Unlike the constructors, this method stores a grade level of 0 as read.
        grandLevel = ByteUtil.copyIntFromByte(data, 560);
        // 用户密码状态
        passWord = ByteUtil.copyIntFromByte(data, 564);
        isSignedAnchor = ByteUtil.copyIntFromByte(data, 568) == 1;
        familyName = ByteUtil.getString(data, 576, 64);
        familyName = StringUtil.filterInvalidString(familyName);
        platform = ByteUtil.copyIntFromByte(data, 640);
        // Needs online, read above: public mic holds only when the camera lock value is 0 and
        // online is exactly 1, so lockCam 0 with online 2 gives false.
        isPublicMic = lockCam == 0 && online == 1;
    }

    public int getfRecharge() {
        return fRecharge;
    }

    public void setfRecharge(int fRecharge) {
        this.fRecharge = fRecharge;
    }

    /**
     * True for the led codes 50, 60 or 100, or when level is 130; isVoiceOwner matches only led
     * 100, so every owner is also a manager.
     */
    public boolean isVoiceManager() {
        return led == 50 || led == 60 || led == 100 || level == 130;
    }

    public boolean isVoiceOwner() {
        return led == 100;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    /**
     * The stored nickname is filtered for empty characters again on each read, so this getter can
     * differ from the raw field.
     */
    public String getNickname() {
        return StringUtil.filterEmptyChar(nickname);
    }

    public void setNickname(String nickname) {
        // Filters invalid strings on write, so a later getNickname has applied both filters.
        this.nickname = StringUtil.filterInvalidString(nickname);
    }

    public int getPassWord() {
        return passWord;
    }

    public void setPassWord(int passWord) {
        this.passWord = passWord;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isPublicMic() {
        return isPublicMic;
    }

    public void setPublicMic(boolean publicMic) {
        isPublicMic = publicMic;
    }

    public int getLed() {
        return led;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public int getDwtime() {
        return dwtime;
    }

    public void setDwtime(int dwtime) {
        this.dwtime = dwtime;
    }

    public String getLiveFlv() {
        return liveFlv;
    }

    public void setLiveFlv(String liveFlv) {
        this.liveFlv = liveFlv;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public boolean isAudioOn() {
        return audioOn;
    }

    /**
     * Only a stored value of exactly 1 counts as a password; fillBuffer is the only parser here
     * that sets passWord.
     */
    public boolean isHasPassword() {
        return passWord == 1;
    }

    public void setAudioOn(boolean audioOn) {
        this.audioOn = audioOn;
    }

    public String getRecentContent() {
        return recentContent;
    }

    public void setRecentContent(String recentContent) {
        this.recentContent = recentContent;
    }

    public Date getChatTime() {
        return chatTime;
    }

    public void setChatTime(Date chatTime) {
        this.chatTime = chatTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getCashCount() {
        return cashCount;
    }


    public void setCashCount(long cashCount) {
        this.cashCount = cashCount;
    }

    public int getBabyCount() {
        return babyCount;
    }

    public void setBabyCount(int babyCount) {
        this.babyCount = babyCount;
    }

    public int getGrandLevel() {
        return grandLevel;
    }

    public void setGrandLevel(int grandLevel) {
        this.grandLevel = grandLevel;
    }

    public boolean isSignedAnchor() {
        return isSignedAnchor;
    }

    public String getFromChannel() {
        return fromChannel;
    }

    public void setFromChannel(String fromChannel) {
        this.fromChannel = fromChannel;
    }

    public UserEnterInfo getEnterInfo() {
        return enterInfo;
    }

    public void setEnterInfo(UserEnterInfo enterInfo) {
        this.enterInfo = enterInfo;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public int getMountid() {
        return mountid;
    }

    public void setMountid(int mountid) {
        this.mountid = mountid;
    }

    public String getMountsPlayUrl() {
        return mMountsPlayUrl;
    }

    public void setMountsPlayUrl(String mountsPlayUrl) {
        this.mMountsPlayUrl = mountsPlayUrl;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(int phoneNo) {
        this.phoneNo = phoneNo;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public boolean isTalk() {
        return isTalk;
    }

    public void setTalk(boolean talk) {
        isTalk = talk;
    }

    public boolean isFirstEnter() {
        return isFirstEnter;
    }

    public void setFirstEnter(boolean firstEnter) {
        isFirstEnter = firstEnter;
    }

    public boolean isCloseTalk() {
        return closeTalk;
    }

    public void setCloseTalk(boolean closeTalk) {
        this.closeTalk = closeTalk;
    }

    public String getUserFrame() {
        // Never returns null: a missing frame becomes an empty string, while getMedalIcon returns
        // its raw field, which may be null.
        if (userFrame == null) {
            return "";
        } else {
            return userFrame;
        }
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    /**
     * A negative result means this user sorts before arg1. The order is online before offline,
     * then public mic first, then higher star level, level and grade level first, and finally
     * lower idx first. Example: with both online and on public mic, stars 3 against arg1's 5 gives
     * 5 compareTo 3, which is positive, so this user goes after.
     */
    public int compare(RoomUser arg1) {
        // 比较在线状态，在线优先
        boolean selfOnline = online != 0;
        // Any nonzero online value counts as online here, unlike fillBuffer's public mic rule,
        // which needs exactly 1.
        boolean otherOnline = arg1.getOnline() != 0;
        if (selfOnline != otherOnline) {
            return selfOnline ? -1 : 1;
        }

        // 比较公麦，公麦优先
        if (isPublicMic != arg1.isPublicMic) {
            return isPublicMic ? -1 : 1;
        }

        // 比较星级
        int re = Integer.valueOf(arg1.getStarLevel()).compareTo(this.starLevel);
        if (re != 0) {
            return re;
        }

        // 比较等级
        re = Integer.valueOf(arg1.getLevel()).compareTo(this.level);
        if (re != 0) {
            return re;
        }

        // 比较贵族等级
        re = Integer.valueOf(arg1.getGrandLevel()).compareTo(this.grandLevel);
        if (re != 0) {
            return re;
        }

        // 比较id
        re = Integer.valueOf(idx).compareTo(arg1.getIdx());

        // Returns 0 only when every key matches, including idx, so two users rank equal only if
        // they share an id.
        return re;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format read back by the Parcel constructor; keep both lists
        // in step.
        dest.writeInt(userIdx);
        dest.writeInt(idx);
        dest.writeString(nickname);
        dest.writeInt(starLevel);
        dest.writeInt(level);
        dest.writeInt(grandLevel);
        dest.writeString(sign);
        dest.writeInt(fansNum);
        dest.writeInt(followNum);
        dest.writeString(photo);
        dest.writeInt(sex);
        dest.writeByte((byte) (isPublicMic ? 1 : 0));
        dest.writeInt(led);
        dest.writeInt(dwtime);
        dest.writeString(liveFlv);
        dest.writeInt(online);
        dest.writeByte((byte) (audioOn ? 1 : 0));
        dest.writeLong(cashCount);
        dest.writeInt(babyCount);
        dest.writeByte((byte) (isSignedAnchor ? 1 : 0));
        dest.writeString(recentContent);
        dest.writeInt(contentType);
        dest.writeInt(unreadCount);
        dest.writeString(fromChannel);
        dest.writeString(familyName);
        dest.writeInt(platform);
        dest.writeInt(mountid);
        dest.writeString(mMountsPlayUrl);
        dest.writeInt(phoneNo);
        dest.writeByte((byte) (isLock ? 1 : 0));
        dest.writeByte((byte) (isTalk ? 1 : 0));
        dest.writeByte((byte) (closeTalk ? 1 : 0));
        dest.writeByte((byte) (isforbid ? 1 : 0));
        dest.writeInt(fromidx);
        dest.writeString(userFrame);
        dest.writeString(medalIcon);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RoomUser user = (RoomUser) o;

        // Two users are equal when their idx values match, whatever their other fields hold, so
        // sets and maps keep one entry per id.
        return getIdx() == user.getIdx();
    }

    @Override
    public int hashCode() {
        // Uses idx directly as the hash, consistent with equals.
        return getIdx();
    }
}
