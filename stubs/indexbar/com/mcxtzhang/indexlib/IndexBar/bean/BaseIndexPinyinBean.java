// Stand-in for SuspensionIndexBar's BaseIndexPinyinBean (com.mcxtzhang.indexlib, not served): an item indexed by the first letter of its target text.
package com.mcxtzhang.indexlib.IndexBar.bean;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

/**
 * IndexBar fills the index tag (the letter) and the sort key from getTarget() for every item whose
 * isNeedToPinyin() is true. There is no Chinese-to-pinyin table here: the sort key is the target
 * text itself in upper case, and the tag its first letter A-Z, or "#".
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    private String baseIndexTag;
    private String baseIndexPinyin;

    /** The text the item is indexed by. */
    public abstract String getTarget();

    /** False for items whose tag is set by the app and that keep their place at the top. */
    public boolean isNeedToPinyin() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    /** Returns this item, typed as the caller needs, so the call can end a chain. */
    @SuppressWarnings("unchecked")
    public <T extends BaseIndexPinyinBean> T setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return (T) this;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
