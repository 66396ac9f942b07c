/*
 * Models one gift in two roles: an item with an icon, a price, an order and a lock state, and a
 * gift event between two users. A Gift can be built empty and filled through setters or
 * Gson-mapped fields, decoded from a binary packet, or parsed from JSON text. equals and hashCode
 * treat two gifts with the same sender, receiver and gift id as one. mergeGift adds a repeat into
 * the running total in endNum and sums the lucky wins. getFromName and getToName clean the stored
 * names each time they are read.
 */
package com.zalveren.bunnylive.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Gift implements Serializable {
    public static final int PACK_TYPE_PROP = 0;
    public static final int PACK_TYPE_GIFT = 1;
    /**
     * http content
     */
    private String content;

    private int combos;
    /**
     * last show time
     */
    private long lastShowTime;
    /**
     * last end num
     */
    private int endNum;

    private String icon;
    /**
     * gift resource
     */
    private String resource;
    /**
     * gift price
     */
    private int price;
    /**
     * gift rate
     */
    private String rate;
    /**
     * gift order
     */
    private int giftOrder;
    /**
     * value for anchor
     */
    private String roomRate;

    /**
     * Filled from the root "type" key by the JSON constructor; otherwise it changes only through
     * setBigGiftType.
     */
    private int bigGiftType;
    private GiftRain giftRain;

    /**
     * The accumulated lucky-win result: addWins adopts the first non-null win and, after that,
     * adds each later win's winCount into it.
     */
    private LuckyWin mLuckyWin;

    /**
     * gift animation type
     */
    private int giftType;
    /**
     * from userIdx
     */
    private int fromUserIdx;
    /**
     * from name
     */
    private String fromName;
    /**
     * to userIdx
     */
    private int toUserIdx;
    /**
     * to name
     */
    private String toName;
    /**
     * gift id
     */
    private int giftId;
    /**
     * gift count
     */
    private int count;
    /**
     * from head url
     */
    private String headUrl;
    /**
     * to head url
     */
    private String toHeadUrl;
    /**
     * local path
     */
    private String localHeadPath;

    private String toLocalHeadPath;
    /**
     * special select for sendGift
     */
    private boolean select;
    /**
     * auto select
     */
    private boolean autoSelect;
    /**
     * sender level
     */
    private int fromLevel;
    /**
     * sender grade
     */
    private int fromGrandLevel;
    /**
     * 1 for lock,0 for unlock
     */
    private int isLockGift;
    /**
     * 1 for reward
     */
    private int isReward;
    /**
     * gift name
     */
    private String name;

    /**
     * gift unit
     */
    private String unit;

    @SerializedName("hoticon")
    private String hotIcon;

    /**
     * PACK_TYPE_GIFT - gift  PACK_TYPE_PROP - prop
     */
    private int packGiftType;

    /**
     * prop tabId
     */
    private int tabid;

    /**
     * Set only by the binary constructor, from a 256-byte slot at offset 28, after
     * StringUtil.filterEmptyChar.
     */
    private String pUrl;

    /**
     * from platform
     */
    private int nFromPlat = 0;

    /**
     * to platform
     */
    private int nToPlat;

    /**
     * webp icon
     */
    @SerializedName("iconCartoon")
    private String webpIcon;

    /**
     * Read from the root isActive key by the JSON constructor; the class offers a getter for it
     * but no setter.
     */
    private int isActive;

    /**
     * gift cartoon
     */
    private String giftCartoon;

    @SerializedName("GiftVoice")
    private String giftVoice;

    @SerializedName("StickerFile")
    private String StickerFile;

    @SerializedName("StickerTime")
    private float StickerTime;

    public int getPackGiftType() {
        return packGiftType;
    }

    public void setPackGiftType(int packGiftType) {
        this.packGiftType = packGiftType;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public void setHotIcon(String hotIcon) {
        this.hotIcon = hotIcon;
    }

    public int getTabid() {
        return tabid;
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }


    /**
     * Leaves every field at its Java default, so the gift can be built through setters or Gson.
     */
    public Gift() {

    }

    /**
     * The stored name stays as it was set, and StringUtil.filterEmptyChar runs on every read, so
     * the cleaning happens here and not in setFromName; getToName works the same way.
     */
    public String getFromName() {
        return StringUtil.filterEmptyChar(fromName);
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    /**
     * Returns an empty string in place of null, so callers can use the result directly. Gifts from
     * the binary constructor never set headUrl and therefore read as empty here; getToHeadUrl has
     * no such default.
     */
    public String getHeadUrl() {
        if (headUrl == null) {
            return "";
        }
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getLocalHeadPath() {
        return localHeadPath;
    }

    public void setLocalHeadPath(String localHeadPath) {
        this.localHeadPath = localHeadPath;
    }

    public String getToName() {
        return StringUtil.filterEmptyChar(toName);
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A giftType of 5 is the only value reported as red, while 2 or 4 count as SVGA. The JSON
     * constructor sets 4 once parsing succeeds, so those gifts count as SVGA.
     */
    public boolean isRedGift() {
        return giftType == 5;
    }

    public boolean isSvgaGift() {
        return giftType == 2 || giftType == 4;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIsLockGift() {
        return isLockGift;
    }

    /**
     * Only the value 1 means locked; 0 and any other value read as unlocked. getIsLockGift returns
     * the raw int.
     */
    public boolean isLockGift() {
        return isLockGift == 1;
    }

    public void setIsLockGift(int isLockGift) {
        this.isLockGift = isLockGift;
    }


    /**
     * The layout is seven four-byte ints at offsets 0 to 24 (sender, receiver, gift id, count,
     * type and the two platforms), then a 256-byte string at 28, so the buffer needs at least 284
     * bytes. Names, levels and head urls are not in the packet and stay unset.
     */
    public Gift(byte[] buffer) {
        fromUserIdx = ByteUtil.copyIntFromByte(buffer, 0);
        toUserIdx = ByteUtil.copyIntFromByte(buffer, 4);
        giftId = ByteUtil.copyIntFromByte(buffer, 8);
        count = ByteUtil.copyIntFromByte(buffer, 12);
        giftType = ByteUtil.copyIntFromByte(buffer, 16);
        nFromPlat = ByteUtil.copyIntFromByte(buffer, 20);
        nToPlat = ByteUtil.copyIntFromByte(buffer, 24);
        pUrl = new String(ByteUtil.getString(buffer, 28, 256));
        pUrl = StringUtil.filterEmptyChar(pUrl);

        // Seeds endNum with this packet's count so that later mergeGift calls add on top of it.
        // For example, count 3 followed by a merged gift of count 2 gives endNum 5.
        this.endNum = count;
    }

    /**
     * Expects fromUser, toUser and gift objects at the root. If the text is not JSON or one of
     * these objects is absent, a JSONException is thrown and only printed. All three objects are
     * fetched before any field is assigned, so such a failure leaves every field at its default. A
     * missing inner key gives 0 or an empty string through optInt and optString, except grade,
     * which defaults to 1. endNum is not seeded from count here.
     */
    public Gift(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject fromUser = root.getJSONObject("fromUser");
            JSONObject toUser = root.getJSONObject("toUser");
            JSONObject giftObject = root.getJSONObject("gift");
            fromUserIdx = fromUser.optInt("idx");
            fromName = fromUser.optString("name");
            fromLevel = fromUser.optInt("level");
            fromGrandLevel = fromUser.optInt("grade", 1);
            nFromPlat = fromUser.optInt("platForm");
            headUrl = fromUser.optString("photo");

            toUserIdx = toUser.optInt("idx");
            toName = toUser.optString("name");
            toHeadUrl = toUser.optString("photo");

            count = giftObject.optInt("num");
            giftId = giftObject.optInt("id");
            giftCartoon = giftObject.optString("giftCartoon");

            // bigGiftType and isActive are read from the root object, not from the gift object.
            bigGiftType = root.optInt("type");
            isActive = root.optInt("isActive");

            name = giftObject.optString("name");
            giftType = 4;

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCombos() {
        return combos;
    }

    public void setCombos(int combos) {
        this.combos = combos;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getGiftOrder() {
        return giftOrder;
    }

    public void setGiftOrder(int giftOrder) {
        this.giftOrder = giftOrder;
    }

    public String getRoomRate() {
        return roomRate;
    }

    public void setRoomRate(String roomRate) {
        this.roomRate = roomRate;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFromUserIdx() {
        return fromUserIdx;
    }

    public void setFromUserIdx(int fromUserIdx) {
        this.fromUserIdx = fromUserIdx;
    }

    public int getFromGrandLevel() {
        return fromGrandLevel;
    }

    public void setFromGrandLevel(int fromGrandLevel) {
        this.fromGrandLevel = fromGrandLevel;
    }

    public int getToUserIdx() {
        return toUserIdx;
    }

    public void setToUserIdx(int toUserIdx) {
        this.toUserIdx = toUserIdx;
    }

    public String getToHeadUrl() {
        return toHeadUrl;
    }

    public void setToHeadUrl(String toHeadUrl) {
        this.toHeadUrl = toHeadUrl;
    }

    public String getToLocalHeadPath() {
        return toLocalHeadPath;
    }

    public void setToLocalHeadPath(String toLocalHeadPath) {
        this.toLocalHeadPath = toLocalHeadPath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public int getEndNum() {
        return endNum;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public void setFromLevel(int fromLevel) {
        this.fromLevel = fromLevel;
    }

    public int getBigGiftType() {
        return bigGiftType;
    }

    public void setBigGiftType(int bigGiftType) {
        this.bigGiftType = bigGiftType;
    }

    public LuckyWin getLuckyWin() {
        return mLuckyWin;
    }

    public void setLuckyWin(LuckyWin win) {
        this.mLuckyWin = win;
    }

    public String getGiftKey() {
        return fromUserIdx + toUserIdx + giftId + "";
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public GiftRain getGiftRain() {
        return giftRain;
    }

    public void setGiftRain(GiftRain giftRain) {
        this.giftRain = giftRain;
    }

    /**
     * Adds the other gift's count to endNum, leaves count unchanged, then folds in the other
     * gift's lucky win. With endNum 5 and a merged count of 2, endNum becomes 7.
     */
    public void mergeGift(Gift giftBean) {
        endNum += giftBean.getCount();
        Log.i("GiftLog", "合并礼物数量=" + endNum);
        addWins(giftBean.getLuckyWin());
    }

    /**
     * A null win is ignored. The first non-null win is stored as the same object, not a copy, so
     * later merges add into that instance's winCount: a win of 2 followed by a win of 3 gives 5.
     */
    public void addWins(LuckyWin win) {
        if (win == null) {
            return;
        }
        if (mLuckyWin == null) {
            mLuckyWin = win;
        } else {
            mLuckyWin.setWinCount(mLuckyWin.getWinCount() + win.getWinCount());
        }
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    /**
     * True only for the value 1; setReward stores the raw int.
     */
    public boolean isReward() {
        return isReward == 1;
    }

    public void setReward(int reward) {
        isReward = reward;
    }

    public String getWebpIcon() {
        return webpIcon;
    }

    public void setWebpIcon(String webpIcon) {
        this.webpIcon = webpIcon;
    }

    public String getGiftCartoon() {
        return giftCartoon;
    }

    public void setGiftCartoon(String giftCartoon) {
        this.giftCartoon = giftCartoon;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getnToPlat() {
        return nToPlat;
    }

    public void setnToPlat(int nToPlat) {
        this.nToPlat = nToPlat;
    }

    public String getpUrl() {
        return pUrl;
    }

    public void setpUrl(String pUrl) {
        this.pUrl = pUrl;
    }

    public int getnFromPlat() {
        return nFromPlat;
    }

    public void setnFromPlat(int nFromPlat) {
        this.nFromPlat = nFromPlat;
    }

    public String getGiftVoice() {
        return giftVoice;
    }

    public void setGiftVoice(String giftVoice) {
        this.giftVoice = giftVoice;
    }

    public String getStickerFile() {
        return StickerFile;
    }

    public void setStickerFile(String stickerFile) {
        StickerFile = stickerFile;
    }

    public float getStickerTime() {
        return StickerTime;
    }

    public void setStickerTime(float stickerTime) {
        StickerTime = stickerTime;
    }

    /**
     * Equality uses only the sender, receiver and gift id, so two sends of the same gift between
     * the same pair match whatever their count, type or timing. hashCode uses the same three
     * fields, which keeps hash-based collections consistent with equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof Gift) {
                Gift objG = (Gift) obj;
                return fromUserIdx == objG.getFromUserIdx()
                        && toUserIdx == objG.getToUserIdx()
                        && giftId == objG.getGiftId();
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three ids with multiplier 31 and wraps on int overflow; ids 1, 2 and 3 give
        // 31 * (31 + 2) + 3 = 1026.
        return 31 * (31 * fromUserIdx + toUserIdx) + giftId;
    }
}
