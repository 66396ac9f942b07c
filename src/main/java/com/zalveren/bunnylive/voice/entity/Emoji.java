/*
 * Holds one emoji message in a voice room, built from either a binary packet or a JSON string.
 * Both paths fill the sender index, emoji id, type and up to three numbers in nums. Only the
 * binary path reads count, and only the JSON path reads the paymedel flag. isStatic, isPlay and
 * emojiSvga are set only through setters.
 */
package com.zalveren.bunnylive.voice.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalveren.bunnylive.util.ByteUtil;

import java.io.Serializable;

public class Emoji implements Serializable {
    private int fromidx;
    private int emojidx;
    private int type;
    private int count;
    private String emojiSvga;
    /**
     * Has three slots, and both parsing constructors fill at most this many. setNums can replace
     * it with an array of any length.
     */
    private int nums[] = new int[3];
    private boolean isStatic;//是否为静态表情
    private boolean isPlay;//动画是否播放
    private int paymedel;//免费表情类型

    public Emoji() {

    }

    /**
     * Reads 4-byte ints at offsets 0, 4, 8 and 12, then count numbers starting at offset 16. The
     * loop stops after three numbers, or when the next int would run past the array. Example:
     * count 5 with a 24-byte array reads nums[0] at 16 and nums[1] at 20, then stops because 24 +
     * 4 exceeds 24.
     */
    public Emoji(byte[] data) {
        fromidx = ByteUtil.getInt(data, 0);
        emojidx = ByteUtil.getInt(data, 4);
        type = ByteUtil.getInt(data, 8);
        count = ByteUtil.getInt(data, 12);
        for (int i = 0; i < count && i < nums.length; i++) {
            int offset = 12 + (i + 1) * 4;
            if (offset + 4 > data.length) {
                break;
            }
            nums[i] = ByteUtil.getInt(data, offset);
        }
    }

    /**
     * The JSON keys differ from the field names, and count stays 0 on this path. content is a
     * comma-separated list whose first three entries go into nums. For example, "7,8,9,10" gives
     * {7,8,9}. A non-numeric entry throws NumberFormatException.
     */
    public Emoji(String json) {
        JSONObject jsonObject = JSON.parseObject(json);
        fromidx = jsonObject.getIntValue("fromIdx");
        emojidx = jsonObject.getIntValue("emoId");
        type = jsonObject.getIntValue("msgType");
        paymedel = jsonObject.getInteger("nPayMedel");
        if (!TextUtils.isEmpty(jsonObject.getString("content"))) {
            String[] nums = jsonObject.getString("content").split(",");
            for (int i = 0; i < nums.length && i < this.nums.length; i++) {
                this.nums[i] = Integer.parseInt(nums[i]);
            }
        }
    }

    public int getFromidx() {
        return fromidx;
    }

    public void setFromidx(int fromidx) {
        this.fromidx = fromidx;
    }

    public int getEmojidx() {
        return emojidx;
    }

    public void setEmojidx(int emojidx) {
        this.emojidx = emojidx;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getEmojiSvga() {
        return emojiSvga;
    }

    public void setEmojiSvga(String emojiSvga) {
        this.emojiSvga = emojiSvga;
    }

    public int[] getNums() {
        return nums;
    }

    public void setNums(int[] nums) {
        this.nums = nums;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public void setStatic(boolean aStatic) {
        isStatic = aStatic;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    /**
     * @return 免费表情标志
     */
    public int getPaymedel() {
        return paymedel;
    }
}
