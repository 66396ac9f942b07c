/*
 * Models one barrage message, built from a GameBarrage with an explicit type, a body selected by
 * kind, full-server JSON, or system or room JSON. Each constructor sets type to a code.
 * getFromIdx, getContent, setFromName and setFromHead branch on that code to use the nested object
 * that matches it. For kinds 1 to 3 the gift name comes from GiftManager's gift list. If no gift
 * there has the id, the name stays as parsed.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple JavaBean, use for user barrage.
 */
public class Barrage implements Serializable {
    /**
     * Set by the constructors: 4 for system JSON, 5 or 6 for room JSON, and 8, 9 and 11 for kinds
     * 1 to 3. Full-server JSON stores its msgtype value, and the GameBarrage constructor stores
     * the value passed in. The getters also test 7, for the GameBarrage case.
     */
    private int type;
    private int serverId;
    private int roomId;
    private int anchorId;

    private int fromIdx;
    private String fromName;
    private int fromLevel;
    private int fromGrandLevel;
    private String fromHead;

    private int toIdx;
    private String toName;

    private String content;

    private int gameId;
    private String gameName;

    private GameBarrage gameBarrage;

    private boolean isFullServer;

    private String famliyname;//公会名

    private FollowWinBarrage followWinBarrage;//跟单中奖

    private InterceptWinBarrage interceptWinBarrage;//牛牛拦截成功

    private FiveHundredBarrage fiveHundredBarrage;//500币以上相关礼物展示

    private boolean isVoice;

    public Barrage() {
    }

    public Barrage(GameBarrage gameBarrage, int type) {
        this.gameBarrage = gameBarrage;
        this.type = type;
    }

    /**
     * Maps kind to a type and a parsed body; any other kind leaves every field at its default,
     * including type 0. Kinds 1 and 2 decode body with the platform default charset and parse it
     * as JSON through GsonUtil. Kind 3 passes the raw bytes and bodyLength to FiveHundredBarrage.
     */
    public Barrage(byte[] body, int kind, int bodyLength) {

        if (kind == 1) {//跟单中奖
            type = 8;
            followWinBarrage = GsonUtil.getObject(new String(body), FollowWinBarrage.class);
            List<Gift> giftList = GiftManager.getGiftManager(AppHolder.getInstance()).getGiftList();
            // Linear search: the first gift with a matching id supplies the name and the
            // constructor returns at once, so later duplicates are ignored.
            for (Gift gift : giftList) {
                if (gift.getGiftId() == followWinBarrage.getGiftId()) {
                    followWinBarrage.setGiftName(gift.getName());
                    return;
                }
            }
        } else if (kind == 2) {//牛牛拦截成功
            type = 9;
            interceptWinBarrage = GsonUtil.getObject(new String(body), InterceptWinBarrage.class);
            List<Gift> giftList = GiftManager.getGiftManager(AppHolder.getInstance()).getGiftList();
            for (Gift gift : giftList) {
                if (gift.getGiftId() == interceptWinBarrage.getGiftId()) {
                    interceptWinBarrage.setGiftName(gift.getName());
                    return;
                }
            }
        } else if (kind == 3) {//500币以上相关礼物展示
            type = 11;
            // Content is copied before the gift lookup, so it is set even when no gift matches.
            fiveHundredBarrage = new FiveHundredBarrage(body, bodyLength);
            content = fiveHundredBarrage.getContent();
            List<Gift> giftList = GiftManager.getGiftManager(AppHolder.getInstance()).getGiftList();
            for (Gift gift : giftList) {
                if (gift.getGiftId() == fiveHundredBarrage.getnGiftID()) {
                    fiveHundredBarrage.setGiftName(gift.getName());
                    // The sender and receiver ids are copied only inside the match. With no
                    // matching gift, fromIdx and toIdx stay 0, and getFromIdx, having no type 11
                    // branch, returns that 0.
                    fromIdx = fiveHundredBarrage.getnFromUserIDx();
                    toIdx = fiveHundredBarrage.getnToUserIDx();
                    fiveHundredBarrage.setPhoto(gift.getIcon());
                    return;
                }
            }
        }
    }

    /**
     * Parses full-server JSON. Each optional key falls back to a default when absent, and the room
     * and sender fields are read only when msgtype is not 10.
     */
    public Barrage(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            type = jsonObject.has("msgtype") ? jsonObject.getInt("msgtype") : 0;
            famliyname = jsonObject.has("famliyname") ? jsonObject.getString("famliyname") : "";
            if (type != 10) {
                roomId = jsonObject.has("roomid") ? jsonObject.getInt("roomid") : 0;
                serverId = jsonObject.has("serverid") ? jsonObject.getInt("serverid") : 0;
                anchorId = jsonObject.has("anchorid") ? jsonObject.getInt("anchorid") : 0;
                // Unlike the other keys, fromUser is required. If it is missing, getJSONObject
                // throws and the catch logs the error. Fields parsed so far stay set, but content
                // and isFullServer are skipped.
                JSONObject objFrom = jsonObject.getJSONObject("fromUser");
                fromIdx = objFrom.has("idx") ? objFrom.getInt("idx") : 0;
                fromName = objFrom.has("name") ? objFrom.getString("name") : "";
                fromName = StringUtil.filterInvalidString(fromName);
                fromLevel = objFrom.has("level") ? objFrom.getInt("level") : 0;
                // A missing grade defaults to 1, not 0 as the other numbers do.
                fromGrandLevel = objFrom.has("grade") ? objFrom.getInt("grade") : 1;
                fromHead = objFrom.has("photo") ? objFrom.getString("photo") : "";
            }
            content = jsonObject.has("content") ? jsonObject.getString("content") : "";
            content = StringUtil.filterInvalidString(content);
            // Reached only after parsing succeeds, so a JSON error leaves isFullServer false.
            isFullServer = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isSystem selects between two parses. A system notice is read with optional keys and gets the
     * fixed type 4. A room message is read with required keys.
     */
    public Barrage(String json, boolean isSystem) {

        if (isSystem) {

            try {
                JSONObject jsonObject = new JSONObject(json);
                content = jsonObject.has("msg") ? jsonObject.getString("msg") : "";
                content = StringUtil.filterInvalidString(content);
                gameId = jsonObject.has("gameid") ? jsonObject.getInt("gameid") : 0;
                gameName = jsonObject.has("gamename") ? jsonObject.getString("gamename") : "";
                type = 4;
                isFullServer = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);

                // Each getInt and getString here throws on a missing key. A failure stops parsing
                // at that key and leaves the later fields at their defaults.
                roomId = jsonObject.getInt("roomid");

                int barrageType = jsonObject.getInt("msgtype");
                // msgtype 0 maps to type 5; every other value maps to 6.
                type = (barrageType == 0) ? 5 : 6;

                serverId = jsonObject.getInt("serverid");

                JSONObject objFrom = jsonObject.getJSONObject("user");
                fromIdx = objFrom.getInt("idx");
                fromName = objFrom.getString("name");
                fromName = StringUtil.filterInvalidString(fromName);
                fromLevel = objFrom.getInt("level");
                fromHead = objFrom.getString("photo");
                fromGrandLevel = objFrom.getInt("grade");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Chooses the source by type: the GameBarrage id for 7, the nested fromUser idx for 8 and 9,
     * otherwise the field. A matching type whose nested object is null also falls back to the
     * field.
     */
    public int getFromIdx() {
        if (type == 7 && null != gameBarrage) {
            return gameBarrage.getId();
        }

        if (type == 8 && null != followWinBarrage) {
            return followWinBarrage.getFromUser().getIdx();
        }

        if (type == 9 && null != interceptWinBarrage) {
            return interceptWinBarrage.getFromUser().getIdx();
        }

        return fromIdx;
    }

    public void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
        // For type 7 the name is also written into the GameBarrage, keeping both copies equal;
        // getFromName still returns only the field.
        if (type == 7 && null != gameBarrage) {
            gameBarrage.setNickname(fromName);
        }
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

    public String getFromHead() {
        return fromHead;
    }

    public void setFromHead(String fromHead) {
        this.fromHead = fromHead;
        if (type == 7 && null != gameBarrage) {
            gameBarrage.setPhoto(fromHead);
        }
    }

    public int getToIdx() {
        return toIdx;
    }

    public void setToIdx(int toIdx) {
        this.toIdx = toIdx;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    /**
     * For types 8 and 9 the text is built on every call from a string resource. It is filled with
     * the sender name, gift name, multiplier and own cash of the nested body, in that order. Any
     * content set on those types is ignored.
     */
    public String getContent() {
        if (type == 8 && null != followWinBarrage) {
            FollowWinBarrage.FromUserBean fromUser = followWinBarrage.getFromUser();
            return AppHolder.getInstance().getString(R.string.marquee_follow_win_tip,
                    fromUser.getName(),
                    followWinBarrage.getGiftName(),
                    followWinBarrage.getMulti(),
                    followWinBarrage.getOwnCash());
        }
        if (type == 9 && null != interceptWinBarrage) {
            InterceptWinBarrage.FromUserBean fromUser = interceptWinBarrage.getFromUser();
            return AppHolder.getInstance().getString(R.string.marquee_cow_intercept_win_tip,
                    fromUser.getName(),
                    interceptWinBarrage.getGiftName(),
                    interceptWinBarrage.getMulti(),
                    interceptWinBarrage.getOwnCash());
        }
        
        // Other types, and types 8 or 9 with a null nested object, return the stored content,
        // which is null if nothing set it.
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isFullServer() {
        return isFullServer;
    }

    public void setIsFullServer(boolean isFullServer) {
        this.isFullServer = isFullServer;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public GameBarrage getGameBarrage() {
        return gameBarrage;
    }

    public FollowWinBarrage getFollowWinBarrage() {
        return followWinBarrage;
    }

    public InterceptWinBarrage getInterceptWinBarrage() {
        return interceptWinBarrage;
    }

    public String getFamliyname() {
        return famliyname;
    }

    public void setFamliyname(String famliyname) {
        this.famliyname = famliyname;
    }

    public FiveHundredBarrage getFiveHundredBarrage() {
        return fiveHundredBarrage;
    }

    public void setFiveHundredBarrage(FiveHundredBarrage fiveHundredBarrage) {
        this.fiveHundredBarrage = fiveHundredBarrage;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }
}
