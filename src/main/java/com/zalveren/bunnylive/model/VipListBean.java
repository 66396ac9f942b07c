/*
 * Carries VIP offers as two independent lists: purchasable tiers, each extending BasePayBean, and
 * permission entries with their images. All fields are stored and returned exactly as given, with
 * no decoding, and no link between the two lists is enforced here.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.google.bean.BasePayBean;

import java.util.List;

/**
 * Description:vip列表
 */
public class VipListBean {


    /**
     * With no initializer, both lists are null until set, and iterating one unset throws
     * NullPointerException.
     */
    private List<VipinfoBean> vipinfo;
    private List<PermissionBean> permission;

    public List<VipinfoBean> getVipinfo() {
        return vipinfo;
    }

    public void setVipinfo(List<VipinfoBean> vipinfo) {
        this.vipinfo = vipinfo;
    }

    public List<PermissionBean> getPermission() {
        return permission;
    }

    public void setPermission(List<PermissionBean> permission) {
        this.permission = permission;
    }

    /**
     * One VIP tier, adding level, name, permission ids, price, description and duration to
     * whatever BasePayBean provides.
     */
    public static class VipinfoBean extends BasePayBean{
        /**
         * VIPLevel : 1
         * VIPName : SSSVIPmaster
         * PermissionIDs : 1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16
         * VIPPrice : 999.00
         * Days : 30
         */

        private int VIPLevel;
        private String VIPName;
        /**
         * Kept as a single String, comma-separated in the sample as 1,2,3, so splitting it into
         * ids is left to callers.
         */
        private String PermissionIDs;
        /**
         * Held as a double, so the sample 999.00 is stored as 999.0 and any two-decimal display
         * has to be formatted by the caller.
         */
        private double VIPPrice;
        private String VIPDescription;

        /**
         * Length of the tier in days, 30 in the sample.
         */
        private int Days;

        public int getVIPLevel() {
            return VIPLevel;
        }

        public void setVIPLevel(int VIPLevel) {
            this.VIPLevel = VIPLevel;
        }

        public String getVIPName() {
            return VIPName;
        }

        public void setVIPName(String VIPName) {
            this.VIPName = VIPName;
        }

        public String getPermissionIDs() {
            return PermissionIDs;
        }

        public void setPermissionIDs(String PermissionIDs) {
            this.PermissionIDs = PermissionIDs;
        }

        public double getVIPPrice() {
            return VIPPrice;
        }

        public void setVIPPrice(double VIPPrice) {
            this.VIPPrice = VIPPrice;
        }

        public String getVIPDescription() {
            return VIPDescription;
        }

        public void setVIPDescription(String vipDescription) {
            VIPDescription = vipDescription;
        }

        public int getDays() {
            return Days;
        }

        public void setDays(int Days) {
            this.Days = Days;
        }
    }

    /**
     * One permission entry holding its id, its label and two image URLs, the highlighted one being
     * HighlightImg.
     */
    public static class PermissionBean {
        /**
         * idx : 1
         * Permission : 专属徽章
         * ImgUrl : url
         * HighlightImg : url
         */

        private int idx;
        private String Permission;
        private String ImgUrl;
        private String HighlightImg;

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getPermission() {
            return Permission;
        }

        public void setPermission(String Permission) {
            this.Permission = Permission;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getHighlightImg() {
            return HighlightImg;
        }

        public void setHighlightImg(String HighlightImg) {
            this.HighlightImg = HighlightImg;
        }
    }
}
