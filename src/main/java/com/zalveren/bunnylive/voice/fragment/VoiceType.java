/*
 * Integer codes telling a room UI what to refresh or show, such as chat, gifts, seats or the room
 * closing; in this code only VOICE_REFRESH_SEAT_LIST and VOICE_REFRESH_SEAT_PERSON reach
 * updateRoomUI's switch.
 */
package com.zalveren.bunnylive.voice.fragment;

public interface VoiceType {

    /**
     * Codes start at 2 and skip 15 and 16, so each value names one action.
     */
    int VOICE_REFRESH_USER_LIST = 2;
    int VOICE_REFRESH_CHAT_LIST = 3;
    int VOICE_REFRESH_PRIVATE_CHAT = 4;

    //刷新锚点信息
    int VOICE_REFRESH_ANCHOR_CASH_BABY = 5;
    //刷新剩余金额
    int VOICE_REFRESH_GIFT_CASH = 6;

    int VOICE_RECEIVE_ROOM_ONLINE = 7;
    //显示VIP用户值列表
    int VOICE_SHOW_VIP_USER = 8;

    //房间飘屏
    int VOICE_ROOM_SHOTBARRAGE = 9;

    //刷新排麦队列
    int VOICE_REFRESH_PRETALK_QUENE = 10;
    //刷新坐麦用户列表
    int VOICE_REFRESH_SEAT_LIST = 11;
    //刷新坐麦用户信息
    int VOICE_REFRESH_SEAT_PERSON = 12;
    //刷新礼物列表
    int VOICE_GIFT = 13;
    // 刷新键盘发言状态
    int VOICE_REFRESH_SOFTKEY = 14;

    //关闭房间
    int VOICE_CLOSE_ROOM = 17;

    //虚拟游戏
    int VOICE_PLAY_EMOJI = 18;

    //礼物动画显示数量
    int VOICE_ROOM_SHOW_GIFTACCOUNT = 19;

    int VOICE_SWITCH_SEAT = 20;

    int VOICE_LUCKWIN = 21;

    int VOICE_FM_MORE = 22;


    int AV_GIFTCUTOFFTIP_START = 23;

    int AV_GIFTCUTOFFTIP_END = 24;

    int VOICE_REFRESH_MANAGER_LIST = 25;

    int VOICE_GIFT_BARRAGE = 26;
}
