/*
 * String keys shared across the voice-room feature, so that the code writing a value and the code
 * reading it agree on one name. The existing comments mark the last two as broadcast identifiers.
 * Every value here is distinct, so two keys never collide. A sender and a receiver match only when
 * they use the same string value.
 */
package com.zalveren.bunnylive.voice.util;

public class KeyInfo {

    public static final String VIP_WEB = "vip_web";
    public static final String VIDEO_EARNINGS = "video_earnings";
    public static final String USER = "user";
    public static final String VOICE_ROOM = "voice_room";//房间常量
    public static final String VOICE_SEAT = "voice_seat";//麦位的常量
    public static final String VOICE_IFFROM = "voice_isfrom";//是否是从我的房间中点的 true:表示我的房间 false:表示房间列表
    public static final String VOICE_BOSS = "voice_boss";//是否房主
    public static final String VOICE_ICVOICE = "voice_isvoice";//是否是语音房
    public static final String VOICE_ISTALK = "voice_istalk";//联系麦手

    public static final String VOICE_ISATUSER = "voice_isatuser";//@用户
    public static final String VOICE_SELECTCHAT = "voice_selectchat";//是否是选择交谈
    public static final String VOICE_TITLE = "voice_title";//房间标题
    public static final String VOICE_EARNINGS = "voice_earnings";//语音房收益
    public static final String VOICE_GIFT_COUNT = "voice_gift_count";//语音房奖池
    public static final String VOICE_GIFT_USER = "voice_gift_user";
    public static final String VOICE_HOTCOIN = "voice_hot_coin";//热币
    public static final String ROOM_INPUT_TYPE = "room_input_type";//键盘类型
    /**
     * The stored text is "voice_close_input", not "voice_isclose", so any code that reads this key
     * by literal must use the value, not the constant's name.
     */
    public static final String VOICE_ISCLOSE = "voice_close_input";//关闭键盘
    public static final String KID_MODEL = "kid_model";
    public static final String VOICE_PERMISSION = "voice_permission";//权限
    public static final String VIP_PAY = "vip_pay";//VIP充值
    public static final String VIP_CAR_PAY = "vip_car_pay";//座驾充值
    public static final String VIP_WEB_INFO = "vip_web_info";
    public static final String VOICE_MANAGER = "voice_manager";//进入语音房设置
    /**
     * These two values identify broadcasts, and a receiver matches them only by this exact text.
     */
    public static final String VOICE_TALK_QUENE = "vocie_talk_quene";//通知排麦队列的广播标识
    public static final String VOICE_TALK_CONTROLLER = "vocie_talk_controller";//通知主麦状态的广播标识
}
