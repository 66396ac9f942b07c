/*
 * Client-side state of one live room: viewers, anchors, the public chat feed, queued red packets
 * and the lock and live flags. Viewers added through addRoomUser are kept sorted by sortUserList,
 * while anchors stay in insertion order until sortAnchorList is called. Incoming chats pass
 * addChat, which may filter them, then addToTranslateChat, which prepends them at once or after an
 * asynchronous translation request ends. clearRoomData empties the lists and cancels translations
 * still pending.
 */
package com.zalveren.bunnylive.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.event.EventRedPacket;
import com.zalveren.bunnylive.model.event.EventRoomMessage;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.util.FileUtil;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.util.translate.TranslateUtils;
import com.zalveren.miaolive.util.KV;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Room implements Serializable {

    public static final int HOME_LIVE_TYPE = 0x01;
    public static final int HOME_INVITE_TYPE = 0x02;
    public static final int HOME_MANAGE_TYPE = 0x03;
    public static String ShowGiftRain = "showGiftRain";
    public static String ShowBigGift = "showBigGift";
    /**
     * Newest first: every insertion in this class goes to index 0. Created eagerly, so
     * getPublicChatList never returns null.
     */
    private List<Chat> publicChatList = new LinkedList<>();
    private List<RoomUser> chatUserList;
    private ArrayList<RoomUser> roomUserList;
    /**
     * Like roomUserList and chatUserList, created lazily: getters and add methods create it, while
     * the find, count and remove methods treat null as empty.
     */
    private ArrayList<RoomUser> anchorList;

    private Anchor anchor;
    /**
     * The watched anchor; isLock uses it when not live, and the chat filter lets messages from or
     * to it through.
     */
    private int watchAnchorId;
    private RoomUser publicAnchor;
    private boolean isLive;
    private int roomStatus;
    private boolean passwordSet;
    private boolean showLockCover;
    @SuppressLint("CheckResult")
    private Disposable mDisposable;
    /**
     * Transient, so it is null after deserialization and is recreated on the next translation
     * request.
     */
    private transient CompositeDisposable mTranslateDisposables;
    /**
     * Queue of red packets: addRedPacket appends, getNextRedPacket takes from the front.
     */
    private List<EventRedPacket> redPacketList;
    private int liveType = 0;
    private boolean isCanTranslate;

    public Room() {
        BaseConfig switchToggle = AppConfigManager.getInstance().getData(SwitchId.TRANSLATE_OFF);
        // A missing or empty config entry leaves isCanTranslate false; it is true only when the
        // data equals "1".
        if (switchToggle != null && !TextUtils.isEmpty(switchToggle.getData())) {
            isCanTranslate = switchToggle.getData().equals("1");
        }
    }

    public boolean isLock() {
        // When live, the lock comes from roomStatus; otherwise from the watched anchor's password
        // flag, with an unknown anchor counted as unlocked.
        if (isLive) {
            return roomStatus == 1;
        }
        RoomUser findAnchor = findAnchorById(watchAnchorId);
        if (findAnchor == null) {
            return false;
        }
        return findAnchor.isHasPassword();
    }

    public boolean isPasswordSet() {
        return passwordSet;
    }

    public void setPasswordSet(boolean passwordSet) {
        this.passwordSet = passwordSet;
    }

    public boolean isAnchorLocked(int anchorId) {
        RoomUser findAnchor = findAnchorById(anchorId);
        if (findAnchor == null) {
            return false;
        }
        return findAnchor.isHasPassword();
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public int getWatchAnchorId() {
        return watchAnchorId;
    }

    public void setWatchAnchorId(int watchAnchorId) {
        this.watchAnchorId = watchAnchorId;
    }

    /**
     * Returns the stored list, not a copy, so entries added through it stay unsorted until the
     * next addRoomUser.
     */
    public ArrayList<RoomUser> getRoomUserList() {
        if (null == roomUserList) {
            roomUserList = new ArrayList<>();
        }
        return roomUserList;
    }

    public boolean isShowLockCover() {
        return showLockCover;
    }

    public void setShowLockCover(boolean showLockCover) {
        this.showLockCover = showLockCover;
    }

    public RoomUser findRoomUserById(int roomUserId) {
        if (roomUserList == null) return null;
        for (RoomUser roomUser : roomUserList) {
            if (roomUser.getIdx() == roomUserId) {
                return roomUser;
            }
        }
        return null;
    }

    /**
     * Hands the current list and the batch to Util.removeDuplicates, then re-sorts the whole list;
     * the result is always true.
     */
    public boolean addRoomUser(List<RoomUser> roomUserList) {
        if (null == this.roomUserList) {
            this.roomUserList = new ArrayList<>();
        }

        Util.removeDuplicates(this.roomUserList, roomUserList);

        sortUserList();
        return true;
    }

    /**
     * Refuses a user already present by equals or by the same idx, and sorts only after a
     * successful add.
     */
    public boolean addRoomUser(RoomUser roomUser) {
        if (null == roomUserList) {
            roomUserList = new ArrayList<>();
        }
        if (roomUserList.contains(roomUser)) {
            return false;
        }
        RoomUser currentUser = findRoomUserById(roomUser.getIdx());
        if (null != currentUser) {
            return false;
        }
        boolean result = roomUserList.add(roomUser);
        if (result) {
            sortUserList();
        }
        return result;
    }

    public boolean removeRoomUser(int userIdx) {
        if (roomUserList == null) return false;
        for (RoomUser roomUser : roomUserList) {
            if (roomUser.getIdx() == userIdx) {
                // Returning right after the remove ends the loop before the iterator advances
                // again, which avoids a ConcurrentModificationException.
                return roomUserList.remove(roomUser);
            }
        }
        return false;
    }

    public ArrayList<RoomUser> getAnchorList() {

        if (null == anchorList) {
            anchorList = new ArrayList<>();
        }
        return anchorList;
    }

    public int getAnchorCount() {

        // Counts without creating the list, so it returns 0 before any anchor is added.
        return null == anchorList ? 0 : anchorList.size();
    }

    public RoomUser findAnchorById(int anchorId) {
        if (anchorList == null) {
            return null;
        }
        for (RoomUser anchor : anchorList) {
            if (anchor.getIdx() == anchorId) {
                return anchor;
            }
        }
        return null;
    }

    /**
     * Each entry goes through addAnchor(RoomUser), so entries equal to one already held are
     * skipped; an empty list still creates anchorList. The argument must not be null, and the
     * result is always true.
     */
    public boolean addAnchor(List<RoomUser> roomUserList) {
        RoomUser roomUser;
        for (int i = 0; i < roomUserList.size(); i++) {
            roomUser = roomUserList.get(i);
            if (watchAnchorId == roomUser.getIdx()) {
                Log.e("===", "watchAnchorId=" + roomUser.getIdx() + ",platform=" + roomUser.getFamilyName());
            }
            addAnchor(roomUser);
        }
        if (null == anchorList) {
            anchorList = new ArrayList<>();
        }
        return true;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public boolean addAnchor(RoomUser anchor) {
        if (null == anchorList) {
            anchorList = new ArrayList<>();
        }
        // Duplicates are found by equals only; unlike addRoomUser there is no idx check and no
        // sort.
        if (anchorList.contains(anchor)) {
            return false;
        }
        return anchorList.add(anchor);
    }

    /**
     * Same single-match removal as removeRoomUser, applied to anchorList.
     */
    public boolean removeAnchor(int userIdx) {
        if (anchorList == null) {
            return false;
        }
        for (RoomUser roomUser : anchorList) {
            if (roomUser.getIdx() == userIdx) {
                return anchorList.remove(roomUser);
            }
        }
        return false;
    }

    public boolean removeAnchor(RoomUser anchor) {
        return anchorList != null && anchorList.remove(anchor);
    }

    public RoomUser getPublicAnchor() {
        return publicAnchor;
    }

    public void setPublicAnchor(RoomUser publicAnchor) {
        this.publicAnchor = publicAnchor;
    }

    public List<Chat> getPublicChatList() {
        return publicChatList;
    }

    public List<RoomUser> getChatUserList() {
        if (null == chatUserList) {
            chatUserList = new ArrayList<>();
        }
        return chatUserList;
    }

    public void setChatUserList(List<RoomUser> chatUserList) {
        this.chatUserList = chatUserList;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        // Mirrors the flag into AppHolder before storing it here, so app-wide state follows this
        // room.
        AppHolder.getInstance().setLive(live);
        isLive = live;
    }

    /**
     * Orders users by converted level descending, then grand level descending, then idx ascending.
     * The current user is given level 10000, which levelConvert leaves as is, so it leads every
     * user whose converted level is lower; a level-36 user converts to 9999, just below it.
     */
    private void sortUserList() {
        final int selfIdx = User.get().getIdx();
        if (roomUserList != null && roomUserList.size() > 0) {
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(roomUserList, (o1, o2) -> {
                int level1 = (o1.getIdx() == selfIdx) ? 10000 : o1.getLevel();
                int level2 = (o2.getIdx() == selfIdx) ? 10000 : o2.getLevel();

                // Example: levels 31 and 35 convert to 35 and 37, so a level-35 user sorts ahead
                // of a level-31 user, and a level-130 user, converted to 10, falls behind both.
                level1 = levelConvert(level1);
                level2 = levelConvert(level2);
                //等级排序
                Integer lev1 = level2;
                // lev1 holds level2, so this compares o2 against o1 and higher levels come first.
                Integer compareTo = lev1.compareTo(level1);
                if (compareTo == 0) {
                    //版花等级排序
                    compareTo = (Integer.valueOf(o2.getGrandLevel()).compareTo(Integer.valueOf(o1.getGrandLevel())));
                    if (compareTo == 0) {
                        //规则排序
                        return Integer.valueOf(o1.getIdx()).compareTo(Integer.valueOf(o2.getIdx()));
                    }
                }
                return compareTo;
            });
        }
    }

    // Maps special level values to the rank used when sorting
    private int levelConvert(int level) {
        switch (level) {
            case 130:
                level = 10;
                break;
            case 35:
                level = 37;
                break;
            case 31:
                level = 35;
                break;
            case 36:
                level = 9999;
                break;
            default:
                break;
        }
        return level;
    }


    /**
     * Anchors are only sorted when this is called; the ordering comes from RoomUser.compare.
     */
    public void sortAnchorList() {
        if (anchorList != null && anchorList.size() > 0) {
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(anchorList, RoomUser::compare);
        }
    }

    /**
     * Clears users, anchors and public chat, but not chatUserList or redPacketList. All pending
     * translation subscriptions are disposed.
     */
    public void clearRoomData() {
        // The lists are cleared in place, so any list obtained earlier from the getters is emptied
        // too.
        clearList(roomUserList, anchorList, publicChatList);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mTranslateDisposables != null) {
            mTranslateDisposables.clear();
        }
    }

    private void clearList(List... ls) {
        if (ls == null) {
            return;
        }
        for (List list : ls) {
            if (null != list) {
                list.clear();
            }
        }
    }

    private void clearMap(Map... ms) {
        if (ms == null) {
            return;
        }
        for (Map mList : ms) {
            if (null != mList) {
                mList.clear();
            }
        }
    }

    public boolean addChat(Context context, Chat chat) {
        // Live rooms and watched rooms use separate filter settings, message_filter_live and
        // message_filter, both off by default. The result is true only when the chat was added at
        // once; false means it was filtered out or will be added after translation.
        boolean isLiveMsgFilter = isLive ? KV.getValue("message_filter_live", false)
                : KV.getValue("message_filter", false);
        if (!isLiveMsgFilter) {
            return addToTranslateChat(chat);
        }

        boolean isSysType = false;
        int useridx = User.get().getIdx();
        switch (chat.getType()) {
            // 系统消息不过滤
            case Chat.CHAT_SYSTEM:
            case Chat.CHAT_LIKE:
            case Chat.CHAT_REWARD:
            case Chat.CHAT_FIREWORK:
            case Chat.CHAT_RED_PACKET:
                isSysType = true;
                break;
            // 礼物消息不过滤
            case Chat.CHAT_GIFT:
                // Only gift type 4 bypasses the filter; other gifts are filtered like ordinary
                // chat.
                if (chat.getGiftType() == 4)
                    isSysType = true;
                break;
        }

        if (isSysType) {
            return addToTranslateChat(chat);
        } else {
            int fromUserIdx = chat.getFromUserIdx();
            int toUserIdx = chat.getToUserIdx();
            // 主播发言和自己的发言以及跟自己相关的消息才显示
            if ((fromUserIdx == useridx || fromUserIdx == watchAnchorId) || (toUserIdx == useridx || toUserIdx == watchAnchorId)) {
                return addToTranslateChat(chat);
            } else {
                return false;
            }
        }
    }

    private boolean addToTranslateChat(Chat chat) {

        // For public chats the recipient's nickname is filled from the room user list first, so it
        // is set before the text is built for translation; an unknown recipient leaves the name
        // unchanged.
        if (chat.getType() == Chat.CHAT_PUBLIC) {
            RoomUser tempUser = findRoomUserById(chat.getToUserIdx());
            if (tempUser != null) {
                chat.setToUserName(tempUser.getNickname());
            }
        }

        // Added at once unless translation is on, the room is live and the chat is public; the
        // next check also adds the user's own messages at once.
        if (!isCanTranslate || !isLive || chat.getType() != Chat.CHAT_PUBLIC) {
            publicChatList.add(0, chat);
            return true;
        }

        if (chat.getFromUserIdx() == User.get().getIdx()) {
            publicChatList.add(0, chat);
            return true;
        }

        // The recipient name is passed with the content, and the same string is handed to
        // parseTranslate to read the reply.
        String needTranslateStr = TranslateUtils.getNeedTanslateStr(chat.getContent(), chat.getToUserName());
        // Every request is tracked, so clearRoomData can cancel all of them. On error the chat is
        // added untranslated.
        if (mTranslateDisposables == null) {
            mTranslateDisposables = new CompositeDisposable();
        }
        mDisposable = HttpWrapper.translateChat(needTranslateStr)
                .subscribe(s -> {
                    String translateStr = TranslateUtils.parseTranslate(s, needTranslateStr);
                    if (!Util.isEmpty(translateStr)) {
                        chat.setTranslateContent(translateStr);
                    }
                }, throwable -> {
                    publicChatList.add(0, chat);
                    EventBus.getDefault().post(new EventRoomMessage(5, chat));
                }, () -> {
                    publicChatList.add(0, chat);
                    EventBus.getDefault().post(new EventRoomMessage(5, chat));
                });
        mTranslateDisposables.add(mDisposable);
        return false;
    }

    public Chat getUserIdxFromPacketIndex(int packetIndex) {
        // Returns the chat itself, not a user idx; since the list is newest first, the newest
        // red-packet chat with that packet index wins, or null if none matches.
        List<Chat> chats = publicChatList;
        if (Util.isEmpty(chats)) return null;
        for (Chat chat : chats) {
            if (chat.getType() == Chat.CHAT_RED_PACKET && chat.getRedPacketIndex() == packetIndex) {
                return chat;
            }
        }
        return null;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private String getGiftHeadPath() {
        return FileUtil.getCacheFileByType(AppHolder.getInstance(), "gift_head").getAbsolutePath();
    }

    private interface OnDownListener {
        void onDownFinish();
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void addRedPacket(EventRedPacket eventRedPacket) {
        if (redPacketList == null) {
            redPacketList = new ArrayList<>();
        }

        redPacketList.add(eventRedPacket);
    }

    public EventRedPacket getNextRedPacket() {
        // Removes and returns the oldest queued packet, or null when Util.isLegal rejects the
        // list.
        EventRedPacket eventRedPacket = null;
        if (Util.isLegal(redPacketList)) {
            eventRedPacket = redPacketList.get(0);
            redPacketList.remove(eventRedPacket);
        }

        return eventRedPacket;
    }
}
