/*
 * Names feature switches and binds each one to a fixed integer key: every constant overrides the
 * abstract id() with its own body that returns a literal. The keys are distinct but neither
 * contiguous nor in declaration order, so ordinal() and id() disagree; BARRAGE_PRICE has ordinal 0
 * and id 1, and HOME_SHOW_ML has ordinal 20 and id 31. To turn a received int back into a
 * constant, loop over values() and compare id(), because valueOf() only matches names.
 */
package com.zalveren.bunnylive.model;

public enum  SwitchId {
    /**
     * 弹幕开关
     */
    BARRAGE_PRICE{
        // Each id() returns a literal, so the mapping cannot change at runtime; reordering
        // constants changes only ordinal(), never these keys.
        @Override
        public int id() {
            return 1;
        }
    },
    /**
     * 一次性送礼数量开关
     */
    GIFT_NUM {
        @Override
        public int id() {
            return 2;
        }
    },

    /**
     * 礼物下载开关
     */
    BIG_GIFT_FILE{
        @Override
        public int id() {
            return 3;
        }
    },

    /**
     * 全服弹幕开关
     */
    FULL_BARRAGE_PRICE {
        @Override
        public int id() {
            return 4;
        }
    },

    /**
     * 红包开关
     */
    RED_PACKET_PRICE {
        @Override
        public int id() {
            return 5;
        }
    },

    /**
     * 房间转账开关
     */
    TRANSFER_PRICE{
        @Override
        public int id() {
            return 6;
        }
    },

    /**
     * 主播房间试用Vip开关
     */
    PREVIEW_VIP {
        @Override
        public int id() {
            return 7;
        }
    },

    /**
     * 主播房间试用等级开关
     * 1不试用等级，2试用3分钟，3试用5分钟，4试用10分钟
     */
    PREVIEW_GRADE {
        // 8 is the key of this switch; the 1 to 4 choices listed above are values the switch can
        // hold, not what id() returns.
        @Override
        public int id() {
            return 8;
        }
    },

    /**
     * ios支付开关
     * 0支付宝 1微信 2小钱包 ,然后可以自由组合支付
     * 1 支付宝 4 微信
     * 5 支付宝 微信
     */
    IOS_PAY_TYPE {
        // 11 identifies this switch and is separate from the pay values described above, which are
        // never returned by id().
        @Override
        public int id() {
            return 11;
        }
    },
    /**
     * 礼物贡献榜开关
     */
    CONTRIBUTION{
        @Override
        public int id() {
            return 12;
        }
    },

    /**
     * 赚钱开关
     */
    EARN {
        @Override
        public int id() {
            return 13;
        }
    },

    /**
     * 直播理财入口开关
     */
    FINANCIAL {
        @Override
        public int id() {
            return 14;
        }
    },

    /**
     * 新引导房开关
     */
    GUIDE_AUTO_ROOM {
        @Override
        public int id() {
            return 15;
        }
    },

    /**
     * 微信支付开关
     */
    WE_CHAT_PAY {
        @Override
        public int id() {
            return 16;
        }
    },
    /**
     * 实名认证开关
     */
    REAL_NAME_AUTH {
        // Key 18 follows 16 directly in declaration, so no constant here uses 17.
        @Override
        public int id() {
            return 18;
        }
    },

    /**
     * 主页显示热门游戏/排行入口
     */
    HOME_GAME_OR_RANK{
        @Override
        public int id() {
            return 24;
        }
    },

    /**
     * 视频房上下滑动列表和多个红点的开关
     */
    VIDEO_RED_SWITCH {
        @Override
        public int id() {
            return 27;
        }
    },

    /**
     * 发短信是否需要绑定手机号
     */
    MESSAGE_NEED_BIND_PHONE {
        @Override
        public int id() {
            return 29;
        }
    },

    /**
     * 是否显示公会主播入口
     */
    SHOW_PUBLIC_ANCHOR {
        @Override
        public int id() {
            return 30;
        }
    },

    /**
     * 照片币开关
     */
    PHOTO_COINS {
        // Declared before HOME_SHOW_ML yet keyed 105, so the keys jump from 30 to 105 and back to
        // 31; code must not assume keys rise with declaration order.
        @Override
        public int id() {
            return 105;
        }
    },
    /**
     * 主页是否显示魔力值入口
     */
    HOME_SHOW_ML {
        @Override
        public int id() {
            return 31;
        }
    }, /**
     * 主页是否显示魔力值榜单入口
     */
    HOME_ML {
        @Override
        public int id() {
            return 114;
        }
    },

    /**
     * 直播间是否显示魔力值榜单入口
     */
    ROOM_ML {
        @Override
        public int id() {
            return 115;
        }
    },

    /**
     * 是否显示连麦入口
     */
    ROOM_PK {
        @Override
        public int id() {
            return 34;
        }
    },
    /**
     * 直播间显示国际拼接分享入口
     */
    ROOM_ACTIVE {
        // ROOM_ACTIVE and ROOM_ACTIVE_ICON share the same description but have distinct keys, 120
        // and 121, so they are two separate switches.
        @Override
        public int id() {
            return 120;
        }
    },
    /**
     * 直播间显示国际拼接分享入口
     */
    ROOM_ACTIVE_ICON {
        @Override
        public int id() {
            return 121;
        }
    },

    /**
     * 开启直购贵族值
     */
    VIP_BUY {
        @Override
        public int id() {
            return 122;
        }
    },

    /**
     * 开启直购坐骑值
     */
    MOUNTER_BUY {
        @Override
        public int id() {
            return 123;
        }
    },

    /**
     * 开启国外注册验证
     */
    REGISTER_VERIFICATION {
        @Override
        public int id() {
            return 124;
        }
    },

    /**
     * 国际版亲属链接
     */
    FAMILY_URL {
        @Override
        public int id() {
            return 125;
        }
    },

    /**
     * 国际版游戏直播开关
     */
    GAME_PLAY {
        @Override
        public int id() {
            return 126;
        }
    },

    /**
     * 国际版游戏列表查看地址
     */
    GAME_URL{
        @Override
        public int id() {
            return 127;
        }
    },

    /**
     * 国际版pk 房间页开关
     */
    PK_HISTORY {
        @Override
        public int id() {
            return 128;
        }
    },

    /**
     * 国际永久PK赛
     */
    PK_ENTER {
        @Override
        public int id() {
            return 129;
        }
    },

    /**
     * 国际版房间页游戏入口
     */
    ROOM_GAME_ENTER {
        @Override
        public int id() {
            return 130;
        }
    },

    ASIA_TAB {
        // Key 131 sits in the unbroken run from 120 to 145 that covers every constant from
        // ROOM_ACTIVE to AD_SHOW_TIME.
        @Override
        public int id() {
            return 131;
        }
    },

    /**
     * 国际版房间是否开启密码功能开关
     */
    PASSWORD_ROOM {
        @Override
        public int id() {
            return 132;
        }
    },

    /**
     * 国际版翻译开关
     */
    TRANSLATE_OFF {
        @Override
        public int id() {
            return 133;
        }
    },

    /**
     * 国际版黑名单开关
     */
    LIVE_BLACK {
        @Override
        public int id() {
            return 134;
        }
    },

    /**
     * 国际版是否开启捕鱼
     */
    FISH_GAME {
        @Override
        public int id() {
            return 135;
        }
    },

    /**
     * 国际版进入密码房开关
     */
    PWD_ROOM_OFF {
        @Override
        public int id() {
            return 136;
        }
    },

    /**
     * 国际版密码房剩余秒数
     */
    PWD_ROOM_SECONDS {
        // id() returns only the key 137; the seconds count described above is not stored in this
        // enum.
        @Override
        public int id() {
            return 137;
        }
    },

    /**
     * 国际版认证开关
     */
    CERTIFITION_SWITCH {
        @Override
        public int id() {
            return 138;
        }
    },

    /**
     * 国际版是否显示埋点列表
     */
    BURIED {
        @Override
        public int id() {
            return 139;
        }
    },

    /**
     * 国际版是否开启此埋点
     */
    BURIED_SWITCH {
        @Override
        public int id() {
            return 140;
        }
    },

    /**
     * 印度尼西亚个播视频等级
     */
    VIDEO_INDIA_LEVEL {
        @Override
        public int id() {
            return 141;
        }
    },

    /**
     * 直播间显示分享弹窗
     */
    LIVE_PASTE {
        @Override
        public int id() {
            return 142;
        }
    },

    /**
     * 排行榜一级列表
     */
    RANK_LIST_OPEN {
        @Override
        public int id() {
            return 143;
        }
    },

    /**
     * 坐骑的new图标配置
     */
    MOUNTS_NEW_ICON {
        @Override
        public int id() {
            return 144;
        }
    },

    /**
     * 广告页停留时间
     */
    AD_SHOW_TIME {
        @Override
        public int id() {
            // The semicolon after this constant ends the constant list; a new switch goes before
            // it, with its own id() body and a key no other constant uses.
            return 145;
        }
    };

     /**
      * Abstract, so every constant must supply a body; a constant added without one fails to
      * compile.
      */
     public abstract int id();

}
