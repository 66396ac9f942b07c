/*
 * Flattens a user's profile into one card object, built either from a RoomUser or from a
 * deserialized UserInfo by copying values out of its UserBase, UserOther and FamilyInfo parts.
 * After construction every field is read-only except friendNum, which setFriendNum can change. The
 * two constructors fill different subsets of fields, so a card built from a RoomUser carries fixed
 * defaults rather than real counters or levels.
 */
package com.zalveren.bunnylive.model;

public class UserCard {
    private String imageUrl;
    private int idx;
    private int gender;
    private int level;
    private String nick;
    private String sign;
    private int fansNum;
    private int anchorLevel;
    private long consumption;
    private long catFood;
    private int gradeLevel;
    private int isSign;
    private int starLevel;
    //家族名称
    private String familyName;
    private int friendNum;
    private String userLabel;
    private int areaId;

    /**
     * Room-user path: only picture, id, gender, nickname, sign and fan count come from the source.
     * level and gradeLevel are forced to 1, and familyName and userLabel to empty strings.
     * anchorLevel, consumption, catFood, isSign, starLevel, friendNum and areaId stay at 0.
     */
    public UserCard(RoomUser roomUser) {
        this.imageUrl = roomUser.getPhoto();
        this.idx = roomUser.getIdx();
        this.gender = roomUser.getSex();
        this.nick = roomUser.getNickname();
        this.sign = roomUser.getSign();
        this.fansNum = roomUser.getFansNum();
        this.level = 1;
        this.gradeLevel = 1;
        familyName = "";
        this.userLabel = "";

    }

    /**
     * Requires userBase, userOther and familyInfo to be non-null, since each is dereferenced. Here
     * the nickname comes from getAnchorName and the image from getBigPic, unlike the room-user
     * path.
     */
    public UserCard(UserInfo userInfo) {
        UserBase userBase = userInfo.getUserBase();
        UserOther userOther = userInfo.getUserOther();
        FamilyInfo familyInfo = userInfo.getFamilyInfo();

        this.imageUrl = userBase.getBigPic();
        this.idx = userBase.getUserIdx();
        this.gender = userBase.getGender();
        this.level = userBase.getLevel();
        this.nick = userBase.getAnchorName();
        this.sign = userBase.getSign();
        this.fansNum = userOther.getFansNum();
        this.anchorLevel = userOther.getAnchorLevel();
        this.consumption = userOther.getConsume();
        this.catFood = userOther.getCatFood();
        this.gradeLevel = userBase.getGradeLevel();
        this.isSign = userOther.getIsSign();
        this.starLevel = userOther.getStarLevel();
        this.familyName = familyInfo.getFamilyName();
        this.friendNum = userOther.getFriendNum();
        this.userLabel = userInfo.getUserLabel();
        this.areaId = userOther.getAreaId();

    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIdx() {
        return idx;
    }

    /**
     * Only gender code 1 counts as male, so 0 or any other value returns false.
     */
    public boolean isMale() {
        return gender == 1;
    }

    public int getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public String getNick() {
        return nick;
    }

    public String getSign() {
        return sign;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public long getConsumption() {
        return consumption;
    }

    public long getCatFood() {
        return catFood;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }
}
