/*
 * Represents one chat-list entry as a serializable, cloneable bean holding sender and receiver
 * details, gift data, link text, translation state and a medal icon. Its constructors convert
 * firework, gift, animated-gift and room-ad objects into an entry and set its type to one of the
 * CHAT_ constants. The no-argument and int constructors leave the other fields for the setters to
 * fill. clone gives a shallow copy with the isTranChat flag set, and the original's flag stays as
 * it was.
 */
package com.zalveren.bunnylive.model;

import java.io.Serializable;
import java.util.Date;

public class Chat implements Serializable, Cloneable {
    /**
     * Each constant is 256 OR'd with a small code. Shift binds tighter than bitwise OR, so 1 << 8
     * is worked out first. That gives CHAT_PUBLIC = 256 | 16 = 272, CHAT_PRIVATE = 273 and so on
     * up to CHAT_RED_PACKET = 281, and CHAT_ROOM_KICK_OUT = 256 | 32 = 288. All eleven values
     * differ, so type can be compared with ==.
     */
    public static final int CHAT_PUBLIC = 1 << 8 | 16;
    public static final int CHAT_PRIVATE = 1 << 8 | 17;
    public static final int CHAT_SYSTEM = 1 << 8 | 18;
    public static final int CHAT_ENTER = 1 << 8 | 19;
    public static final int CHAT_LIKE = 1 << 8 | 20;
    public static final int CHAT_GIFT = 1 << 8 | 21;
    public static final int CHAT_REWARD = 1 << 8 | 22;
    public static final int CHAT_FIREWORK = 1 << 8 | 23;
    public static final int CHAT_ATTENTION = 1 << 8 | 24;
    public static final int CHAT_RED_PACKET = 1 << 8 | 25;
    public static final int CHAT_ROOM_KICK_OUT = 1 << 8 | 32;
    private String fromChannel;
    /**
     * Starts at -1 rather than the int default 0, so an entry whose setContenType was never called
     * can be told apart from one set to 0.
     */
    private int contenType = -1;
    private int redPacketIndex;// 红包Index
    /**
     * type holds the entry's kind and is matched against the CHAT_ constants. giftType is copied
     * from the gift sources, or fixed by the firework constructor, and has no setter.
     */
    private int type, giftType;
    private int giftId;
    private int fromUserIdx;
    private String fromUserName;
    private int fromLevel;
    private int fromGrandLevel;
    private int fromSex;
    private int fromPlat;
    private int toUserIdx;
    private String toUserName;
    private int toLevel;
    private int toSex;
    private int toPlat;
    private int roomId;
    private int giftCount;
    private String content;
    private String giftName;
    private String linkHint;
    private String linkUrl;
    private String nickname;

    private int serverId;
    private int userIdx;
    private int tab_time;

    private int unreadCount;
    private String fromHead;
    private String toHead;
    private Date time;
    private boolean itemChanged;
    private String traslateContent; //已翻译 用 翻译内容
    private String needTranslatecontent; //翻译待 用 原内容
    private boolean isTranslating;
    /**
     * False by default. Only clone sets it to true, and only on the copy.
     */
    private boolean isTranChat;

    private String medalIcon;//粉丝，守护，贵族,超管，等勋章

    public String getLinkHint() {
        return linkHint;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getServerId() {
        return serverId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    /**
     * Leaves type at 0, which matches none of the CHAT_ constants, so callers must call setType
     * before the entry can be classified.
     */
    public Chat() {

    }

    /**
     * Fixes giftType and giftId to constant values instead of reading them from the transfer. It
     * copies sender, receiver and roomId, but giftCount stays 0. Sex, platform and content are
     * left at their defaults.
     */
    public Chat(FireworkTransfer fireworkTransfer) {
        giftType = 2;
        giftId = 107;
        this.fromUserIdx = fireworkTransfer.getFromIdx();
        this.fromUserName = fireworkTransfer.getFromName();
        this.fromLevel = fireworkTransfer.getFromLevel();
        this.fromGrandLevel = fireworkTransfer.getFromGreadLevel();
        this.toUserIdx = fireworkTransfer.getToIdx();
        this.toUserName = fireworkTransfer.getToName();
        this.roomId = fireworkTransfer.getRoomid();

        this.type = CHAT_FIREWORK;
    }

    public Chat(int type) {
        this.type = type;
    }

    /**
     * Unlike the SVGAGift constructor, this one sets no giftName, so getGiftName returns null for
     * these entries. roomId is not copied and stays 0.
     */
    public Chat(Gift gift) {
        this.fromUserIdx = gift.getFromUserIdx();
        this.fromUserName = gift.getFromName();
        this.fromLevel = gift.getFromLevel();
        this.fromGrandLevel = gift.getFromGrandLevel();
        this.toUserIdx = gift.getToUserIdx();
        this.toUserName = gift.getToName();
        this.giftId = gift.getGiftId();
        this.giftCount = gift.getCount();
        this.giftType = gift.getGiftType();

        this.type = CHAT_GIFT;
    }

    /**
     * Fills the same sender, receiver and gift fields as the Gift constructor and also copies the
     * gift's name. The type is still CHAT_GIFT.
     */
    public Chat(SVGAGift svgaGift) {
        this.fromUserIdx = svgaGift.getFromIdx();
        this.fromUserName = svgaGift.getFromName();
        this.fromLevel = svgaGift.getFromLevel();
        this.fromGrandLevel = svgaGift.getFromGrandLevel();
        this.toUserIdx = svgaGift.getToIdx();
        this.toUserName = svgaGift.getToName();
        this.giftId = svgaGift.getId();
        this.giftCount = svgaGift.getCount();
        this.giftType = svgaGift.getType();
        this.giftName = svgaGift.getName();

        this.type = CHAT_GIFT;
    }

    /**
     * Builds a CHAT_SYSTEM entry with content, linkHint and linkUrl. Unlike the RoomADScheme form
     * it leaves roomId, serverId, userIdx and nickname unset.
     */
    public Chat(RoomADHtml roomADHtml) {
        this.content = roomADHtml.getDesc();
        this.linkHint = roomADHtml.getLinkHint();
        this.linkUrl = roomADHtml.getUrl();
        this.type = CHAT_SYSTEM;
    }

    /**
     * Also builds a CHAT_SYSTEM entry, but it fills room, server, user and nickname fields and
     * leaves linkUrl null. Only the fields that were filled tell the two ad forms apart.
     */
    public Chat(RoomADScheme roomADScheme) {
        this.content = roomADScheme.getContent();
        this.linkHint = roomADScheme.getLinkHint();
        this.roomId = roomADScheme.getRoomId();
        this.serverId = roomADScheme.getServerId();
        this.userIdx = roomADScheme.getUserIdx();
        this.nickname = roomADScheme.getNickname();
        this.type = CHAT_SYSTEM;
    }

    public int getFromUserIdx() {
        return fromUserIdx;
    }

    public String getFromChannel() {
        return fromChannel;
    }

    public void setFromChannel(String fromChannel) {
        this.fromChannel = fromChannel;
    }

    public void setFromUserIdx(int fromUserIdx) {
        this.fromUserIdx = fromUserIdx;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public int getToUserIdx() {
        return toUserIdx;
    }

    public void setToUserIdx(int toUserIdx) {
        this.toUserIdx = toUserIdx;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public void setFromLevel(int fromLevel) {
        this.fromLevel = fromLevel;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public void setFromGrandLevel(int fromGrandLevel) {
        this.fromGrandLevel = fromGrandLevel;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    /**
     * No setter exists. This is non-null only when the SVGAGift constructor supplied a name.
     */
    public String getGiftName() {
        return giftName;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getFromHead() {
        return fromHead;
    }

    public void setFromHead(String fromHead) {
        this.fromHead = fromHead;
    }

    public String getToHead() {
        return toHead;
    }

    public void setToHead(String toHead) {
        this.toHead = toHead;
    }

    public int getFromSex() {
        return fromSex;
    }

    public void setFromSex(int fromSex) {
        this.fromSex = fromSex;
    }

    public int getToLevel() {
        return toLevel;
    }

    public void setToLevel(int toLevel) {
        this.toLevel = toLevel;
    }

    public int getToSex() {
        return toSex;
    }

    public void setToSex(int toSex) {
        this.toSex = toSex;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getRedPacketIndex() {
        return redPacketIndex;
    }

    public void setRedPacketIndex(int redPacketIndex) {
        this.redPacketIndex = redPacketIndex;
    }

    /**
     * Read-only. Only the firework and RoomADScheme constructors set it; otherwise it is 0.
     */
    public int getRoomId() {
        return roomId;
    }

    public boolean isItemChanged() {
        return itemChanged;
    }

    public void setItemChanged(boolean itemChanged) {
        this.itemChanged = itemChanged;
    }

    public int getTab_time() {
        return tab_time;
    }

    public void setTab_time(int tab_time) {
        this.tab_time = tab_time;
    }

    public void setLinkHint(String linkHint) {
        this.linkHint = linkHint;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getContenType() {
        return contenType;
    }

    public void setContenType(int contenType) {
        this.contenType = contenType;
    }

    public int getFromPlat() {
        return fromPlat;
    }

    public void setFromPlat(int fromPlat) {
        this.fromPlat = fromPlat;
    }

    public int getToPlat() {
        return toPlat;
    }

    public void setToPlat(int toPlat) {
        this.toPlat = toPlat;
    }

    public String getTraslateContent() {
        return traslateContent;
    }

    public void setTranslateContent(String traslateContent) {
        this.traslateContent = traslateContent;
    }

    public boolean isTranslating() {
        return isTranslating;
    }

    public void setTranslating(boolean translating) {
        isTranslating = translating;
    }

    public boolean isTranChat() {
        return isTranChat;
    }

    public void setTranChat(boolean tranChat) {
        isTranChat = tranChat;
    }

    public String getNeedTranslatecontent() {
        return needTranslatecontent;
    }

    public void setNeedTranslatecontent(String needTranslatecontent) {
        this.needTranslatecontent = needTranslatecontent;
    }

    public String getMedalIcon() {
        return medalIcon;
    }

    public void setMedalIcon(String medalIcon) {
        this.medalIcon = medalIcon;
    }


    @Override
    public Chat clone() {
        Chat chat = null;
        try {
            chat = (Chat) super.clone();
            chat.setTranChat(true);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return chat;
    }


}
