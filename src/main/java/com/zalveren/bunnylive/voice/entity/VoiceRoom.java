/*
 * Holds the client-side state of one voice room as a process-wide singleton. It turns incoming
 * binary or JSON packets into that state and into EventBus notifications. Packet handlers read
 * fixed byte offsets or a "phoneInfo" JSON array, update the user list and its idx index, the seat
 * list, the request queue, the manager list or the room info, then post a RoomMessageDeliver whose
 * code tells listeners what changed. Values the UI watches, such as room info, user count and seat
 * status, are held in SafeMutableLiveData fields that the handlers post to. setAnnouncement must
 * run before changeRoomInfo, and clear() drops the singleton so the next getInstance() builds
 * fresh lists and LiveData.
 */
package com.zalveren.bunnylive.voice.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.LuckyWin;
import com.zalveren.bunnylive.model.RoomGame;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.UserEnterInfo;
import com.zalveren.bunnylive.model.VoiceTheme;
import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.voice.util.SafeMutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import static com.zalveren.bunnylive.util.ByteUtil.getInt;
import static com.zalveren.bunnylive.util.ByteUtil.getString;

public class VoiceRoom implements Serializable, Parcelable {

    /**
     * Rebuilds an instance through the Parcel constructor, so a parcelled copy carries only the
     * two fields written in writeToParcel.
     */
    public static final Creator<VoiceRoom> CREATOR = new Creator<VoiceRoom>() {
        @Override
        public VoiceRoom createFromParcel(Parcel in) {
            return new VoiceRoom(in);
        }

        @Override
        public VoiceRoom[] newArray(int size) {
            return new VoiceRoom[size];
        }
    };
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully initialised instance
     * to other threads.
     */
    private static volatile VoiceRoom voiceRoom;
    /**
     * Room info parsed by setAnnouncement; it stays null until then, and the change handlers
     * mutate this same object and re-post it.
     */
    private VoiceRoomInfo mAnnouncement;
    private int watchAnchorId;
    private SafeMutableLiveData<Integer> roomUserNumberData;
    private SafeMutableLiveData<VoiceRoomInfo> mRoomInfoLiveData;
    private SafeMutableLiveData<Boolean> muteRoomVoiceLiveData;
    private SafeMutableLiveData<Boolean> isShareLiveData;
    /**
     * Index of roomUserList keyed by user idx; addUserToList and leaveRoom keep both in step, and
     * they hold the same RoomUser objects.
     */
    private SparseArray<RoomUser> userIndexMap;
    private SafeMutableLiveData<Boolean> isOpenAutoUp;
    private SafeMutableLiveData<Boolean> isRefreshRead;
    private SafeMutableLiveData<Boolean> isPwsRoom;
    private SafeMutableLiveData<Long> roomHotValueLiveData;
    /**
     * Seat status: initAnchorList posts 0 when a seat list replaces one where the current user was
     * up, and 2 once the user is found seated again; isUp() treats any value above 0 as seated.
     */
    private SafeMutableLiveData<Integer> isUpLiveData;
    private SafeMutableLiveData<Boolean> enableLocalVoice;
    private List<RoomUser> roomUserList;
    private int roomId;
    private int serverId;
    /**
     * Seats, matched by phoneNo in getAnchorWithPhoneNo and updateAnchorList and by idx elsewhere.
     */
    private List<RoomUser> anchorList;
    private List<Chat> publicChatList;
    private List<RoomUser> vipUserList;
    private List<RoomUser> chatUserList;
    private List<RoomUser> requestPhoneList;
    private List<RoomUser> managerList;
    private SafeMutableLiveData<Boolean> isAutoInviteMai;
    private SafeMutableLiveData<Boolean> isAutoOpenGame;

    private boolean isLive;
    private boolean isEnterVoiceRoom;
    private SafeMutableLiveData<Boolean> openNineLiveData;

    /**
     * Private so instances come only from getInstance (or the Parcel constructor); init() creates
     * every collection and LiveData the handlers rely on.
     */
    private VoiceRoom() {
        init();
    }

    /**
     * Restores only watchAnchorId and isLive, in the order writeToParcel writes them; init() is
     * not called, so the lists, index map and LiveData fields of this instance stay null.
     */
    protected VoiceRoom(Parcel in) {
        watchAnchorId = in.readInt();
        isLive = in.readByte() != 0;
    }

    /**
     * Locks only while the field is still null; later calls return the cached instance without
     * synchronising.
     */
    public static VoiceRoom getInstance() {
        if (voiceRoom == null) {
            synchronized (VoiceRoom.class) {
                if (voiceRoom == null) {
                    voiceRoom = new VoiceRoom();
                }
            }
        }
        return voiceRoom;
    }

    private String roomBg;

    public String getRoomBg() {
        return roomBg;
    }

    public void setRoomBg(String roomBg) {
        this.roomBg = roomBg;
    }

    public boolean isEnterVoiceRoom() {
        return isEnterVoiceRoom;
    }

    public void setEnterVoiceRoom(boolean enterVoiceRoom) {
        isEnterVoiceRoom = enterVoiceRoom;
    }

    public SafeMutableLiveData<Boolean> getMuteLiveData() {
        return muteLiveData;
    }

    private SafeMutableLiveData<Boolean> muteLiveData;

    public SafeMutableLiveData<Boolean> getMuteRoomVoiceLiveData() {
        return muteRoomVoiceLiveData;
    }

    public SafeMutableLiveData<Boolean> getIsShareLiveData() {
        return isShareLiveData;
    }

    public boolean isIfSoftKey() {
        return ifSoftKey;
    }

    public void setIfSoftKey(boolean ifSoftKey) {
        this.ifSoftKey = ifSoftKey;
    }

    private boolean ifSoftKey;

    public SafeMutableLiveData<Boolean> getIsOpenAutoUp() {
        return isOpenAutoUp;
    }

    public SafeMutableLiveData<Boolean> getIsPwsRoom() {
        return isPwsRoom;
    }

    public SafeMutableLiveData<Boolean> getIsRefreshRead() {
        return isRefreshRead;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(watchAnchorId);
        dest.writeByte((byte) (isLive ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both role checks return false for an idx missing from userIndexMap instead of failing.
     */
    public boolean isVoiceManager(int userIdx) {
        RoomUser user = getRoomUserWithId(userIdx);
        return user != null && user.isVoiceManager();
    }

    public boolean isVoiceOwner(int userIdx) {
        RoomUser user = getRoomUserWithId(userIdx);
        return user != null && user.isVoiceOwner();
    }

    public List<VoiceTheme.ThemeBean> getVoiceThemes() {
        return voiceThemes;
    }

    /**
     * Copies into the existing list so references already handed out by getVoiceThemes see the new
     * themes; the argument must be non-null.
     */
    public void setVoiceThemes(List<VoiceTheme.ThemeBean> voiceThemes) {
        this.voiceThemes.clear();
        this.voiceThemes.addAll(voiceThemes);
    }

    private List<VoiceTheme.ThemeBean> voiceThemes;

    /**
     * Empties the room collections and then forgets the singleton. Old LiveData objects are not
     * carried over, because the next getInstance() runs init() and creates new ones, so observers
     * must re-subscribe.
     */
    public void clear() {
        if (voiceRoom != null) {
            clearRoomData();
            voiceRoom = null;
        }
    }

    /**
     * Clears users, index, chat partners, VIP queue, requests and managers, but keeps anchorList,
     * publicChatList and voiceThemes.
     */
    public void clearOtherInfo() {
        if (roomUserList != null) {
            roomUserList.clear();
        }
        if (userIndexMap != null) {
            userIndexMap.clear();
        }
        if (chatUserList != null) {
            chatUserList.clear();
        }
        if (vipUserList != null) {
            vipUserList.clear();
        }
        if (requestPhoneList != null) {
            requestPhoneList.clear();
        }
        if (managerList != null) {
            managerList.clear();
        }
    }

    /**
     * Adds anchorList to what clearOtherInfo clears; publicChatList is still kept.
     */
    public void clearRoomData() {
        clearOtherInfo();
        if (anchorList != null) {
            anchorList.clear();
        }
    }

    public List<RoomUser> getRequestPhoneList() {
        return requestPhoneList;
    }

    public int getWatchAnchorId() {
        return watchAnchorId;
    }

    public void setWatchAnchorId(int watchAnchorId) {
        this.watchAnchorId = watchAnchorId;
    }

    public List<RoomUser> getRoomUserList() {
        if (roomUserList == null) {
            roomUserList = new ArrayList<>();
        }
        return roomUserList;
    }

    public SparseArray<RoomUser> getUserIndexMap() {
        if (userIndexMap == null) {
            userIndexMap = new SparseArray<>();
        }
        return userIndexMap;
    }

    /**
     * Reads the field directly rather than through getUserIndexMap, so it relies on init() having
     * created the map.
     */
    public RoomUser getRoomUserWithId(int userIdx) {
        return userIndexMap.get(userIdx);
    }

    public List<RoomUser> getAnchorList() {
        if (anchorList == null) {
            anchorList = new ArrayList<>();
        }
        return anchorList;
    }

    public RoomUser getAnchorWithPhoneNo(int phoneNo) {
        for (RoomUser roomUser : getAnchorList()) {
            if (roomUser.getPhoneNo() == phoneNo) {
                return roomUser;
            }
        }
        return null;
    }

    public RoomUser getAnchorWithId(int userIdx) {
        for (RoomUser roomUser : getAnchorList()) {
            if (roomUser.getIdx() == userIdx) {
                return roomUser;
            }
        }
        return null;
    }

    /**
     * Searches seats first and room users second; findRoomUserById uses the opposite order.
     */
    public RoomUser getAnchorWithIdFromRoom(int userIdx) {
        RoomUser user = getAnchorWithId(userIdx);
        if (user != null) {
            return user;
        }
        for (RoomUser roomUser : getRoomUserList()) {
            if (roomUser.getIdx() == userIdx) {
                return roomUser;
            }
        }
        return null;
    }

    /**
     * Returns -1 when the idx is not on any seat.
     */
    public int getPhoneNoWithId(int userIdx) {
        RoomUser user = getAnchorWithId(userIdx);
        if (user != null) {
            return user.getPhoneNo();
        }
        return -1;
    }

    /**
     * An empty list first receives the user, whom the loop then finds and replaces with itself. In
     * a non-empty list only the first entry with the same phoneNo is replaced, and a user whose
     * phoneNo is on no seat is not added.
     */
    public void updateAnchorList(RoomUser user) {
        if (anchorList == null) {
            anchorList = new ArrayList<>();
        }
        if (anchorList.size() <= 0) {
            anchorList.add(user);
        }
        // A user who is not talking has its idx reset to 0 before being stored, so getAnchorWithId
        // no longer finds that seat by the old idx.
        if (!user.isTalk()) {
            user.setIdx(0);
        }
        for (int i = 0; i < anchorList.size(); i++) {
            if (anchorList.get(i).getPhoneNo() == user.getPhoneNo()) {
                anchorList.set(i, user);
                break;
            }
        }
    }

    public List<Chat> getPublicChatList() {
        if (publicChatList == null) {
            publicChatList = new ArrayList<>();
        }
        return publicChatList;
    }


    /**
     * Returns index 0, which addChat fills with the newest chat.
     */
    public Chat findLastChat() {
        if (Util.isEmpty(publicChatList)) return null;
        return publicChatList.get(0);
    }

    public boolean removeChat(Chat chat) {
        if (Util.isEmpty(publicChatList)) return false;
        return publicChatList.remove(chat);
    }

    public List<RoomUser> getChatUserList() {
        if (chatUserList == null) {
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

    /**
     * Mirrors the flag into AppHolder before keeping it locally, so both hold the same value.
     */
    public void setLive(boolean live) {
        AppHolder.getInstance().setLive(live);
        isLive = live;
    }

    /**
     * Null checks keep any list that already exists. The LiveData fields are always replaced, so
     * only the constructor should call this.
     */
    private void init() {
        if (roomUserList == null) {
            roomUserList = new ArrayList<>();
        }
        if (userIndexMap == null) {
            userIndexMap = new SparseArray<>();
        }
        if (anchorList == null) {
            anchorList = new ArrayList<>();
        }
        if (requestPhoneList == null) {
            requestPhoneList = new ArrayList<>();
        }
        if (managerList == null) {
            managerList = new ArrayList<>();
        }
        if (voiceThemes == null) {
            voiceThemes = new ArrayList<>();
        }
        roomUserNumberData = new SafeMutableLiveData<>();
        mRoomInfoLiveData = new SafeMutableLiveData<>();
        muteRoomVoiceLiveData = new SafeMutableLiveData<>();
        muteLiveData = new SafeMutableLiveData<>();
        roomHotValueLiveData = new SafeMutableLiveData<>();
        isUpLiveData = new SafeMutableLiveData<>();
        enableLocalVoice = new SafeMutableLiveData<>();
        isShareLiveData = new SafeMutableLiveData<>();
        openNineLiveData = new SafeMutableLiveData<>();
        isOpenAutoUp = new SafeMutableLiveData<>();
        isPwsRoom = new SafeMutableLiveData<>();
        isRefreshRead = new SafeMutableLiveData<>();
        isAutoInviteMai = new SafeMutableLiveData<>();
        isAutoOpenGame = new SafeMutableLiveData<>();
    }

    public SafeMutableLiveData<Boolean> getOpenNineLiveData() {
        return openNineLiveData;
    }

    public SafeMutableLiveData<Boolean> getEnableLocalVoice() {
        return enableLocalVoice;
    }

    /**
     * Adds to both the list and the idx index, then re-sorts the whole list, so a batch of n users
     * triggers n sorts. A repeated idx gets a second list entry but only one map slot.
     */
    public void addUserToList(RoomUser user) {
        if (roomUserList == null) {
            roomUserList = new ArrayList<>();
        }
        roomUserList.add(user);
        userIndexMap.put(user.getIdx(), user);
        sortUserList();
    }

    /**
     * Orders the list so the current user always comes first. Every other user is ranked by
     * converted level, high to low, then by grandLevel, high to low, then by idx, low to high.
     */
    public void sortUserList() {
        int myId = User.get().getIdx();
        if (roomUserList != null && roomUserList.size() > 0) {
            // The property is set process-wide on every call, not only for this sort.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");//sort 解决闪退
            Collections.sort(roomUserList, (o1, o2) -> {
                // The current user's level is replaced by 10000, which levelConvert leaves
                // unchanged, so it outranks every other level here.
                int lv1 = o1.getIdx() == myId ? 10000 : o1.getLevel();
                int lv2 = o2.getIdx() == myId ? 10000 : o2.getLevel();
                // Example: raw levels 31 and 35 become 35 and 37, so the level-35 user is still
                // placed above the level-31 one; levels 36 and 130 both drop to 10.
                lv1 = levelConvert(lv1);
                lv2 = levelConvert(lv2);
                int compare = Integer.valueOf(lv2).compareTo(lv1);
                if (compare == 0) {
                    compare = Integer.valueOf(o2.getGrandLevel()).compareTo(o1.getGrandLevel());
                }
                if (compare == 0) {
                    compare = Integer.valueOf(o1.getIdx()).compareTo(o2.getIdx());
                }
                return compare;
            });
        }
    }

    /**
     * Uses RoomUser.compare as the ordering and sorts the list in place.
     */
    public void sortAnchorList() {
        if (anchorList != null && anchorList.size() > 0) {
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");//sort 解决闪退
            Collections.sort(anchorList, RoomUser::compare);
        }
    }

    /**
     * Inserts at the head so the list runs newest first; it always returns true.
     */
    public boolean addChat(Chat chat) {
        if (publicChatList == null) publicChatList = new ArrayList<>();
        publicChatList.add(0, chat);
        return true;
    }

    public boolean isUp() {
        // Reads the value twice; a null value (nothing posted yet) counts as not seated.
        return isUpLiveData.getValue() != null && isUpLiveData.getValue() > 0;
    }

    public void addVipUser(RoomUser User) {
        if (vipUserList == null) {
            vipUserList = new ArrayList<>();
        }
        vipUserList.add(User);
    }

    /**
     * Works as a FIFO queue with addVipUser: it takes the head, removes it and returns null when
     * the queue is empty.
     */
    public RoomUser getNextVipUser() {
        RoomUser nextVipUser = null;
        if (vipUserList != null && vipUserList.size() > 0) {
            nextVipUser = vipUserList.get(0);
            vipUserList.remove(nextVipUser);
        }
        return nextVipUser;
    }

    public VoiceRoomInfo getAnnouncement() {
        return mAnnouncement;
    }

    /**
     * Posts the parsed info to observers. Each auto flag posts true only when its value equals 1,
     * and nothing here ever posts false to those two LiveData fields.
     */
    public void setAnnouncement(byte[] data) {
        mAnnouncement = new VoiceRoomInfo(data);
        mRoomInfoLiveData.postValue(mAnnouncement);
        if (!(mAnnouncement.getAutoInviteUpPhone() == 1)) {
        } else {
            isAutoInviteMai.postValue(true);
        }
        if (!(mAnnouncement.getIsOpenGame() == 1)) {
        } else {
            isAutoOpenGame.postValue(true);
        }
    }

    public SafeMutableLiveData<VoiceRoomInfo> getRoomInfoLiveData() {
        return mRoomInfoLiveData;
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

    /**
     * Clears the list and index, then rebuilds both from the "phoneInfo" array, so the packet
     * holds the full user list and not a change. An empty array leaves the room with no users and
     * posts no event.
     */
    public void setRoomUserList(byte[] data, int length) {
        if (roomUserList != null) {
            roomUserList.clear();
            userIndexMap.clear();
        }
        // Decodes the whole buffer, data.length bytes from offset 0, as JSON; the length argument
        // is not used.
        JSONArray jsonArray = JSON.parseObject(getString(data, 0, data.length)).getJSONArray("phoneInfo");
        int size = jsonArray.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                RoomUser roomUser = new RoomUser();
                roomUser.initUserList(jsonArray.getJSONObject(i), true);
                addUserToList(roomUser);
            }
            Log.i("MDY", "setRoomUserList=" + new Gson().toJson(roomUserList));
            RoomMessageDeliver msg = new RoomMessageDeliver();
            msg.setCode(60007);
            EventBus.getDefault().post(msg);
        }
    }

    /**
     * Replaces the seat list with the packet's array. When the current user was seated, the stored
     * status is first set to 0 and the local flag is cleared, so the user counts as not up while
     * the seats are rebuilt.
     */
    public void initAnchorList(byte[] data, int length) {
        boolean up = isUp();
        if (anchorList != null) {
            anchorList.clear();
            if (up) {
                isUpLiveData.postValue(0);
                up = false;
            }
        }
        JSONArray jsonArray = JSON.parseObject(getString(data, 0, data.length)).getJSONArray("phoneInfo");
        int size = jsonArray.size();
        // As in setRoomUserList, an empty array clears the seats without posting the event.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                RoomUser anchor = new RoomUser();
                anchor.initAnchorUser(jsonArray.getJSONObject(i));
                anchorList.add(anchor);
                // Because up is false whenever a list already existed, finding the current user on
                // a seat always schedules a status of 2 after 500 ms. Observers therefore see 0
                // followed by 2 if the user keeps a seat.
                if (anchor.getIdx() == User.get().getIdx() && !up) {
                    Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> isUpLiveData.postValue(2));
                }
            }
            RoomMessageDeliver msg = new RoomMessageDeliver();
            msg.setCode(60049);
            EventBus.getDefault().post(msg);
        }
    }

    /**
     * The user count is the int at offset 0 of the packet.
     */
    public void setRoomUserNumber(byte[] data) {
        roomUserNumberData.postValue(ByteUtil.getInt(data, 0));
    }

    public SafeMutableLiveData<Integer> getRoomUserNumberData() {
        return roomUserNumberData;
    }

    public SafeMutableLiveData<Long> getRoomHotValueLiveData() {
        return roomHotValueLiveData;
    }

    public SafeMutableLiveData<Integer> getIsUpLiveData() {
        return isUpLiveData;
    }

    /**
     * Parses one seat update. If that user is now talking, its entry (matched by idx) is dropped
     * from the request queue, but no request-list event is posted. The seat change is always
     * announced through notifyPhone.
     */
    public void requestPhone(byte[] data) {
        RoomUser anchor = new RoomUser();
        anchor.initAnchorUser(data);
        if (anchor.isTalk()) {
            for (int i = 0; i < requestPhoneList.size(); i++) {
                if (anchor.getIdx() == requestPhoneList.get(i).getIdx()) {
                    requestPhoneList.remove(i);
                    break;
                }
            }
        }
        notifyPhone(anchor);
    }

    /**
     * Posts the parsed admin object only; managerList is not changed here.
     */
    public void addAdmin(byte[] data) {
        VoiceRoomAdmin admin = new VoiceRoomAdmin(data);
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(60022);
        msg.setArg1(admin);
        EventBus.getDefault().post(msg);
    }

    /**
     * Rebuilds the request queue from the "phoneInfo" array; an empty array clears it without an
     * event.
     */
    public void requestPhoneList(byte[] data, int length) {
        requestPhoneList.clear();
        JSONArray jsonArray = JSON.parseObject(getString(data, 0, data.length)).getJSONArray("phoneInfo");
        int size = jsonArray.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                RoomUser user = new RoomUser();
                user.initRequestPhoneList(jsonArray.getJSONObject(i));
                requestPhoneList.add(user);
            }
            RoomMessageDeliver msg = new RoomMessageDeliver();
            msg.setCode(60020);
            EventBus.getDefault().post(msg);
        }
    }


    /**
     * Appends without checking for an entry with the same idx and always posts the request-list
     * event.
     */
    public void addRequestPhoneList(byte[] data) {
        RoomUser user = new RoomUser();
        user.initRequestPhoneList(data);
        requestPhoneList.add(user);
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(60020);
        EventBus.getDefault().post(msg);
    }

    /**
     * The idx to remove is the int at offset 0. Only the first match is removed, and the event is
     * posted even if nothing matched.
     */
    public void removeRequestPhoneList(byte[] data) {
        int userIdx = ByteUtil.getInt(data, 0);
        for (int i = 0; i < requestPhoneList.size(); i++) {
            if (userIdx == requestPhoneList.get(i).getIdx()) {
                requestPhoneList.remove(i);
                break;
            }
        }
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(60020);
        EventBus.getDefault().post(msg);
    }

    /**
     * An idx already in the index keeps its stored user. The event still carries the newly parsed
     * object, not the stored one.
     */
    public void userEnterRoom(byte[] data) {
        RoomMessageDeliver msg = new RoomMessageDeliver();
        RoomUser user = new RoomUser(data, false);
        if (getRoomUserWithId(user.getIdx()) == null) {
            addUserToList(user);
        }
        msg.setCode(60011);
        msg.setArg1(user);
        EventBus.getDefault().post(msg);
    }

    /**
     * Packet layout: seat phoneNo at offset 0, flag at offset 4 where 1 means true. Nothing is
     * posted if no seat has that phoneNo; voiceMicLock uses the same layout.
     */
    public void voiceMicClose(byte[] data) {
        RoomUser user = getAnchorWithPhoneNo(getInt(data, 0));
        if (user != null) {
            user.setCloseTalk(getInt(data, 4) == 1);
            notifyPhone(user);
        }
    }

    public void voiceMicLock(byte[] data) {
        RoomUser user = getAnchorWithPhoneNo(getInt(data, 0));
        if (user != null) {
            user.setLock(getInt(data, 4) == 1);
            notifyPhone(user);
        }
    }

    /**
     * Replaces managerList with the received list.
     */
    public void voiceManagerList(byte[] data) {
        // Uses the same rebuild rule as requestPhoneList, except that an entry whose idx equals
        // roomId is never added. addAdminResponse applies the same exclusion.
        managerList.clear();
        JSONArray jsonArray = JSON.parseObject(getString(data, 0, data.length)).getJSONArray("phoneInfo");
        int size = jsonArray.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                RoomUser user = new RoomUser();
                user.initManagerList(jsonArray.getJSONObject(i));
                if (user.getIdx() != roomId) {
                    managerList.add(user);
                }
            }
            RoomMessageDeliver msg = new RoomMessageDeliver();
            msg.setCode(60020);
            EventBus.getDefault().post(msg);
        }
    }


    /**
     * Single place that announces a seat change; a null user posts nothing.
     */
    private void notifyPhone(RoomUser user) {
        if (user != null) {
            RoomMessageDeliver msg = new RoomMessageDeliver();
            msg.setCode(60018);
            msg.setArg1(user);
            EventBus.getDefault().post(msg);
        }
    }

    /**
     * Remaps only levels 36, 130, 31 and 35; every other level, including the current user's
     * 10000, is returned unchanged.
     */
    private int levelConvert(int lv) {
        if (lv == 36 || lv == 130) {
            lv = 10;
        } else if (lv == 31) {
            lv = 35;
        } else if (lv == 35) {
            lv = 37;
        }
        return lv;
    }

    /**
     * Packet layout: ints at offsets 0, 4, 8 and 12; the offset-12 value is read but not used
     * here. The user must already be in userIndexMap or the whole update is dropped, with no event
     * posted.
     */
    public void addAdminResponse(byte[] data) {
        int type = getInt(data, 0);
        int idx = getInt(data, 4);
        int level = getInt(data, 8);
        int grandLevel = getInt(data, 12);
        RoomUser user = getRoomUserWithId(idx);
        if (user == null) {
            return;
        }
        if (user.getIdx() != roomId) {
            managerList.add(user);
        }
        RoomMessageDeliver notifyMsg = new RoomMessageDeliver();
        notifyMsg.setCode(60022);
        notifyMsg.setArg1(type);
        notifyMsg.setArg2(idx);
        EventBus.getDefault().post(notifyMsg);
        // The list and the index share the same objects, so this loop finds the same user and
        // stores the new level as its led value.
        for (RoomUser roomUser : roomUserList) {
            if (roomUser.getIdx() == user.getIdx()) {
                roomUser.setLed(level);
                break;
            }
        }
        RoomMessageDeliver userMsg = new RoomMessageDeliver();
        userMsg.setCode(60007);
        EventBus.getDefault().post(userMsg);
    }

    /**
     * Only posts the chat to listeners; publicChatList is filled separately through addChat.
     * receiveChat below does exactly the same.
     */
    public void addPublicChat(Chat chat) {
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(60046);
        msg.setArg1(chat);
        EventBus.getDefault().post(msg);
    }

    public void receiveChat(Chat chat) {
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(60046);
        msg.setArg1(chat);
        EventBus.getDefault().post(msg);
    }


    /**
     * Requires mAnnouncement to be set. After any operateType, even one it does not recognise, the
     * same info object is re-posted.
     */
    public void changeRoomInfo(byte[] data, int operateType) {
        switch (operateType) {
            case 60031://房间密码
                mAnnouncement.setRoomPwd(getString(data, 0, 8));
                break;
            case 1030023:
                // Layout for this type: password 8 bytes at offset 0, name 64 bytes at offset 8,
                // photo 256 bytes at offset 72, so the sub-type int follows them at 72 + 256 =
                // 328.
                int type = getInt(data, 328);
                switch (type) {
                    case 1://房间密码
                        mAnnouncement.setRoomPwd(getString(data, 0, 8));
                        break;
                    case 2://房间昵称
                        mAnnouncement.setRoomName(getString(data, 8, 64));
                        break;
                    case 3://房间标识
                        mAnnouncement.setState(1);
                        mAnnouncement.setRoomPhoto(getString(data, 72, 256));
                        break;
                }
                break;
            case 1030024://房间公告
                // Title takes the first 64 bytes and the content runs from offset 64 to the end of
                // the buffer.
                mAnnouncement.setRoomNotifyTitle(getString(data, 0, 64));
                mAnnouncement.setRoomNotifyContent(getString(data, 64, data.length - 64));
                break;
        }
        mRoomInfoLiveData.postValue(mAnnouncement);
    }

    /**
     * Unlike changeRoomInfo, this returns quietly when no room info exists yet. The sub-type is at
     * offset 4 and the value at offset 8.
     */
    public void changeRoomStatuInfo(byte[] data, int operateType) {
        if (mAnnouncement == null) {
            return;
        }
        int dataType = getInt(data, 4);
        int changeRoomData = getInt(data, 8);
        switch (dataType) {
            // Cases 1 to 4 only change the stored info and do not post it, so observers see them
            // at the next post; cases 5 to 7 post right away.
            case 1:
                //是否开启游戏
                mAnnouncement.setIsOpenGame(changeRoomData);
                break;
            case 2:
                //是否允许房间内开启游戏
                mAnnouncement.setIsAllowOpenGame(changeRoomData);
                break;
            case 3:
                //是否可以申请上麦
                mAnnouncement.setAutoUpPhoneState(changeRoomData);
                break;
            case 4:
                //是否自动上麦
                mAnnouncement.setAutoInviteUpPhone(changeRoomData);
                break;
            case 5:
                //房间主题
                mAnnouncement.setRoomTheme(getInt(data, 12));
                mRoomInfoLiveData.postValue(mAnnouncement);
                break;
            case 6:
                //房间名称
                mAnnouncement.setRoomName(getString(data, 16, 64));
                mRoomInfoLiveData.postValue(mAnnouncement);
                break;
            case 7:
                //房间公告
                mAnnouncement.setRoomNotifyContent(getString(data, 80, data.length - 80));
                mRoomInfoLiveData.postValue(mAnnouncement);
                break;
        }
    }

    /**
     * Type 11 builds a placeholder sender with level 0 and an empty photo from the nested name;
     * other types look the sender up by fromIdx. The barrage event is posted in every case, even
     * when the sender is unknown and the barrage is not full-server.
     */
    public void roomShotBarrage(Barrage barrage) {
        if (barrage == null) return;
        RoomUser user;
        if (barrage.getType() == 11) {
            user = new RoomUser();
            user.setLevel(0);
            user.setNickname(barrage.getFiveHundredBarrage().getSzUserName());
            user.setGrandLevel(0);
            user.setPhoto("");
        } else {
            user = getRoomUserWithId(barrage.getFromIdx());
        }
        RoomUser toUser = getRoomUserWithId(barrage.getToIdx());
        // Sender fields are copied only when a sender is known; a full-server barrage passes with
        // none.
        if (user != null || barrage.isFullServer()) {
            if (user != null) {
                barrage.setFromLevel(user.getLevel());
                barrage.setFromName(user.getNickname());
                barrage.setFromGrandLevel(user.getGrandLevel());
                barrage.setFromHead(user.getPhoto());
                if (toUser != null) {
                    barrage.setToName(toUser.getNickname());
                }
            }
            // Types 5, 6 and 7 never become chat lines, and full-server barrages are never added
            // to the chat either.
            switch (barrage.getType()) {
                case 5:
                case 6:
                case 7:
                    break;
                default:
                    if (!barrage.isFullServer()) {
                        Chat chat = new Chat();
                        chat.setContent(barrage.getContent());
                        chat.setFromUserIdx(barrage.getFromIdx());
                        chat.setToUserIdx(barrage.getToIdx());
                        // Starts from the barrage's grandLevel; a known sender's value overwrites
                        // it below.
                        chat.setFromGrandLevel(barrage.getFromGrandLevel());
                        if (user != null) {
                            chat.setFromUserName(user.getNickname());
                            chat.setFromLevel(user.getLevel());
                            chat.setFromGrandLevel(user.getGrandLevel());
                        }
                        addPublicChat(chat);
                    }
                    break;
            }
        }
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(60032);
        msg.setArg1(barrage);
        EventBus.getDefault().post(msg);
    }

    /**
     * Ignores packets for a different room, users not in the index, and a user whose idx equals
     * the room id. Only then does it remove the user from both the index and the list.
     */
    public void leaveRoom(byte[] data) {
        int userIdx = getInt(data, 0);
        int roomId = getInt(data, 4);
        RoomUser user = getRoomUserWithId(userIdx);
        if (roomId != this.roomId) {//跳房间关闭
            return;
        }
        if (user == null) {
            return;
        }
        if (userIdx == this.roomId) {//房主关闭
            return;
        }
        getUserIndexMap().remove(userIdx);
        // Removing inside the for-each is followed at once by break, so the iterator is not
        // advanced after the change.
        for (RoomUser roomUser : getRoomUserList()) {
            if (roomUser.getIdx() == userIdx) {
                getRoomUserList().remove(roomUser);
                break;
            }
        }
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(60008);
        EventBus.getDefault().post(msg);
    }

    /**
     * State 0 keeps all data. Any other state clears users, queues and the public chat list; seats
     * are kept.
     */
    public void enterRoom(int state) {
        if (state != 0) {
            clearOtherInfo();
            if (publicChatList != null) {
                publicChatList.clear();
            }
        }
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(60004);
        msg.setArg1(state);
        EventBus.getDefault().post(msg);
    }

    /**
     * Error code at offset 0. Code 151 goes through enterRoom(3) and so clears room data; the text
     * from offset 4 to the end is shown as a tip for every code if it is non-empty.
     */
    public void voiceError(byte[] data, int length) {
        int errorCode = getInt(data, 0);
        switch (errorCode) {
            case 151:
                enterRoom(3);
                break;
            case 152:
                RoomMessageDeliver msg = new RoomMessageDeliver();
                msg.setCode(17);
                EventBus.getDefault().post(msg);
        }
        String errorMessage = getString(data, 4, data.length - 4);
        if (!TextUtils.isEmpty(errorMessage)) {
            Tip.show(errorMessage);
        }
    }

    /**
     * The user idx is the int at offset 4. The user leaves managerList, its led value is reset to
     * 0 when still in the room, and three events follow, in the order 60021, 60007, 60020.
     */
    public void deleteRoomManager(byte[] data) {
        int type = getInt(data, 0);
        int userIdx = getInt(data, 4);
        int roomIdx = getInt(data, 8);
        for (int i = 0; i < managerList.size(); i++) {
            if (userIdx == managerList.get(i).getIdx()) {
                managerList.remove(i);
                break;
            }
        }
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(60021);
        EventBus.getDefault().post(msg);
        RoomUser user = getRoomUserWithId(userIdx);
        if (user != null) {
            for (RoomUser roomUser : roomUserList) {
                if (roomUser.getIdx() == user.getIdx()) {
                    roomUser.setLed(0);
                    break;
                }
            }
        }
        RoomMessageDeliver userMsg = new RoomMessageDeliver();
        userMsg.setCode(60007);
        EventBus.getDefault().post(userMsg);
        RoomMessageDeliver messageDeliver = new RoomMessageDeliver();
        messageDeliver.setCode(60020);
        EventBus.getDefault().post(messageDeliver);
    }

    /**
     * Skips the first 4 bytes and forwards the remaining text.
     */
    public void doSystemInfo(byte[] data) {
        String message = getString(data, 4, data.length - 4);
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(1030009);
        msg.setArg1(message);
        EventBus.getDefault().post(msg);
    }

    /**
     * Only users already in the index are announced, each with a fresh UserEnterInfo attached.
     */
    public void doVipEnterInfo(byte[] data) {
        RoomUser user = getRoomUserWithId(getInt(data, 0));
        if (user == null) {
            return;
        }
        user.setEnterInfo(new UserEnterInfo());
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(1030008);
        msg.setArg1(user);
        EventBus.getDefault().post(msg);
    }

    /**
     * Parses a full RoomUser but copies only its led value into the matching list entry; the
     * user-list event is posted even with no match.
     */
    public void updateRoomUserInfo(byte[] data) {
        RoomUser user = new RoomUser(data);
        for (RoomUser roomUser : roomUserList) {
            if (roomUser.getIdx() == user.getIdx()) {
                roomUser.setLed(user.getLed());
                break;
            }
        }
        RoomMessageDeliver userMsg = new RoomMessageDeliver();
        userMsg.setCode(60007);
        EventBus.getDefault().post(userMsg);
    }

    public List<RoomUser> getManagrList() {
        return managerList;
    }

    public SafeMutableLiveData<Boolean> getmRoonAutoInviteMai() {
        return isAutoInviteMai;
    }

    public SafeMutableLiveData<Boolean> getmRoonAutoOpenGame() {
        return isAutoOpenGame;
    }

    /**
     * Looks up the singleton's theme list, not this object's. It returns 0 when no theme has that
     * ID, the same result as a match at index 0.
     */
    public int getThemeIndex(int themeId) {
        int resultIndex = 0;
        for (int j = 0; j < VoiceRoom.getInstance().getVoiceThemes().size(); j++) {
            if (themeId == VoiceRoom.getInstance().getVoiceThemes().get(j).getID()) {
                resultIndex = j;
                break;
            }
        }
        return resultIndex;
    }

    public void voiceEndLive(byte[] data) {
        VoiceEndLive curEndLive = new VoiceEndLive(data);
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setArg1(curEndLive);
        msg.setCode(60038);
        EventBus.getDefault().post(msg);
    }

    private static VoiceEndLive voiceEndLive;

    /**
     * Kicked user idx at offset 0 and acting manager idx at offset 4; the room lists are not
     * changed here.
     */
    public void voiceKickOut(byte[] data) {
        int kickOutIdx = getInt(data, 0);
        int kickOutManagerIdx = getInt(data, 4);
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setArg1(kickOutIdx);
        msg.setArg2(kickOutManagerIdx);
        msg.setCode(1174);
        EventBus.getDefault().post(msg);
    }

    /**
     * Updates only the gaming flag from offset 0 and posts nothing; a call before room info exists
     * is ignored.
     */
    public void voiceGameStatu(byte[] data) {
        int isGaming = getInt(data, 0);
        int isEnterGame = getInt(data, 4);
        if (mAnnouncement != null) {
            mAnnouncement.setIsGaming(isGaming);
        }
    }

    public void voiceGameStatu(RoomGame info, int isEnterGame) {
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setArg1(info);
        msg.setArg2(isEnterGame);
        msg.setCode(1030040);
        EventBus.getDefault().post(msg);
    }

    public void voiceGift(byte[] data) {
        Gift gift = new Gift(data);
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(60048);
        msg.setArg1(gift);
        EventBus.getDefault().post(msg);
    }

    public void voiceGiftLuck(byte[] data) {
        LuckyWin win = new LuckyWin(data);
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(20014);
        msg.setArg1(win);
        EventBus.getDefault().post(msg);

    }

    /**
     * Searches room users before seats, the reverse of getAnchorWithIdFromRoom, and returns null
     * when neither has the idx.
     */
    public RoomUser findRoomUserById(int userIdx) {
        for (RoomUser roomUser : roomUserList) {
            if (roomUser.getIdx() == userIdx) {
                return roomUser;
            }
        }
        for (RoomUser anchor : anchorList) {
            if (anchor.getIdx() == userIdx) {
                return anchor;
            }
        }
        return null;
    }

    /**
     * Decodes the whole buffer as text and skips an empty result before parsing it as a Gift.
     */
    public void voiceBigGift(byte[] data) {
        String jsonData = StringUtil.getString(data);
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }
        Gift gift = new Gift(jsonData);
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setCode(10300108);
        msg.setArg1(gift);
        EventBus.getDefault().post(msg);
    }

    /**
     * A null barrage posts nothing; otherwise it is forwarded without any room-state change.
     */
    public void voiceBarrage(Barrage gift) {
        if (gift == null) {
            return;
        }
        RoomMessageDeliver msg = new RoomMessageDeliver();
        msg.setArg1(gift);
        msg.setCode(10300107);
        EventBus.getDefault().post(msg);
    }

}
