/*
 * An entry for an IndexBar list, holding a name, a number string and a flag name. The IndexBar
 * base class works from the text that getTarget returns. Entries marked top are kept out of pinyin
 * conversion.
 */
package com.zalveren.bunnylive.model;

import android.text.TextUtils;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class GloalRoam extends BaseIndexPinyinBean {

    private String gloalName;
    private String gloalNum;
    private String flagName;
    private boolean isTop;//是否是最上面的 不需要被转化成拼音的假数据

    private String pinyin;//城市对应的拼音

    /**
     * Gives the index library gloalName as the text to work from.
     */
    @Override
    public String getTarget() {
        if (TextUtils.isEmpty(gloalName)){
            return getGloalName();
        }else {
            return gloalName;
        }

    }

    public GloalRoam(String gloalName, String gloalNum, String flagName) {
        this.gloalName = gloalName;
        this.gloalNum = gloalNum;
        this.flagName = flagName;
    }

    public String getGloalName() {
        return gloalName;
    }

    public void setGloalName(String gloalName) {
        this.gloalName = gloalName;
    }

    public String getGloalNum() {
        return gloalNum;
    }

    public void setGloalNum(String gloalNum) {
        this.gloalNum = gloalNum;
    }

    public String getFlagName() {
        return flagName;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this so the flag can be set in the same expression that builds the entry, for
     * example new GloalRoam(name, num, flag).setTop(true).
     */
    public GloalRoam setTop(boolean top) {
        isTop = top;
        return this;
    }

    /**
     * Top entries return false here, so the base class skips pinyin conversion for them; every
     * other entry is converted.
     */
    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
