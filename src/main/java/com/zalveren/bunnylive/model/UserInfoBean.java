/*
 * One row of a multi-type profile list. Its item type constant is returned through getItemType so
 * a BaseRecyclerViewAdapterHelper multi-item adapter can pick the layout, and each constructor
 * fills only the fields that layout needs. Title-and-content rows use title and content,
 * guard-rank rows use title and rankInfo, and the level row holds a whole UserInfo. Impression and
 * evaluation rows carry tags, and evaluation rows also carry a head image URL.
 */
package com.zalveren.bunnylive.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalveren.bunnylive.model.phone.FeatureTag;

import java.util.ArrayList;
import java.util.List;

public class UserInfoBean implements MultiItemEntity {
    /**
     * Item type codes 1 to 9. They must stay distinct so a multi-type adapter can tell the rows
     * apart.
     */
    public static final int TITLE = 1;
    public static final int IMPRESSION = 2;
    public static final int INFO = 3;
    public static final int EVALUATION_TITLE = 4;
    public static final int EVALUATION_CONTENT = 5;
    public static final int EMPTY = 6;
    public static final int RATE = 7;
    public static final int RANK = 8;
    public static final int LEVEL = 9;

    private int itemType;

    private String title;
    private String[] content;


    private String headUrl;
    private List<FeatureTag> tags;
    private List<Guard> rankInfo;
    private UserInfo userInfo;

    public UserInfoBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String... content) {
        this.content = content;
    }

    /**
     * Lazily replaces a null array with an empty one and keeps it. A row built without content, or
     * with an explicit null, therefore yields zero entries instead of null.
     */
    public String[] getContent() {
        if (content == null) content = new String[0];
        return content;
    }

    /**
     * Like getContent, this swaps a null list for a new empty ArrayList and keeps it, so later
     * calls return the same list. A list passed to the constructor is returned as given.
     */
    public List<Guard> getRankInfo() {
        if (rankInfo == null) rankInfo = new ArrayList<>();
        return rankInfo;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public List<FeatureTag> getTags() {
        return tags;
    }

    public void setTags(List<FeatureTag> tags) {
        this.tags = tags;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 标题与内容项
     *
     * @param itemType 类型
     * @param user     资料
     */
    public UserInfoBean(int itemType, String title, String... user) {
        setItemType(itemType);
        setTitle(title);
        setContent(user);
    }

    /**
     * 守护榜
     *
     * @param itemType 类型
     * @param rankInfo 守护榜单
     */
    public UserInfoBean(int itemType, String title, List<Guard> rankInfo) {
        this.title = title;
        this.rankInfo = rankInfo;
        this.itemType = itemType;
    }

    /**
     * 等级信息
     *
     * @param userInfo 用户信息
     */
    public UserInfoBean(UserInfo userInfo) {
        this.userInfo = userInfo;
        this.itemType = LEVEL;
    }

    public UserInfoBean(String title, List<FeatureTag> tags) {
        setItemType(IMPRESSION);
        setTitle(title);
        setTags(tags);
    }

    public UserInfoBean(String string, String title, List<FeatureTag> tags) {
        setItemType(EVALUATION_CONTENT);
        setHeadUrl(string);
        setTitle(title);
        setTags(tags);
    }

}
