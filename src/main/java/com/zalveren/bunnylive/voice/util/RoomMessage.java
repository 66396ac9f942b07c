/*
 * Integer codes that identify room message types and a few setting switches. As interface fields
 * they are implicitly public static final compile-time constants, so they can serve directly as
 * switch case labels. The values fall into several ranges: four-digit codes from 1124 to 1253
 * under the WM_ prefix and a few others, nine-digit AV_ codes, voice codes mostly in the 60000s,
 * seven- and eight-digit codes starting with 1030, and the small values 1 to 7. A handler matches
 * on the number itself, so a code must stay unchanged for as long as anything still sends it.
 */
package com.zalveren.bunnylive.voice.util;

public interface RoomMessage {
    /**
     * Every other WM_ constant here is larger than this one and lies between 1124 and 1253.
     */
    int WM_USER = 1024;

    int WM_UNICODE_CHAT = 1144;
    int WM_DISPLAYPRIVATEMESSAGE = 1125;
    int WM_DISPLAYMESSAGE = 1126;
    int WM_REFRESH_MULTIROOMUSERINFO = 1127;
    int WM_ADD_ITEMMESSAGE_MULTI = 1128;
    int WM_ADD_USER = 1130;
    int WM_USER_LEAVE_ROOM = 1131;
    int WM_NOTIFY_SYSINFO = 1132;
    int WM_CONNECTION_LOST = 1133;
    int WM_ENTERROOM_SUCCESS = 1134;
    int WM_ENTERROOM_FAILED = 1135;
    int WM_INIT_OUTPUTCTRL = 1136;
    int WM_AGREE_COMPERE = 1137;
    int WM_COMPERE_LEAVE = 1138;
    int WM_BIG_COMPERE_ON = 1147;
    int WM_BIG_COMPERE_OFF = 1148;
    int WM_MULTIROOM_LOGINANOTHER = 1153;
    int WM_ROOM_CLOSED = 1155;//房间关闭
    int WM_BLOCK_TEXTTALK = 1124;
    int WM_ACCEPTSPEAK = 1165;//接受请求
    int WM_DISPLAYBROADCASTMESSAGE = 1167;
    int WM_DISPLAYBROADCASTMESSAGE_V = 1249;//语音房关闭播放广播消息
    int WM_SUCCESS_CANCELSPEAK = 1166;
    int WM_MULTIROOM_KICKED = 1174;//踢出房间
    int WM_ADD_ITEMMESSAGE_FIRE = 1175;
    int WM_FORBIDDEN_TALK = 1180;//禁言
    int WM_KICK_USER = 1183;//踢出用户
    int WM_CHANGEAUDIO_STATES = 1162;

    int WM_NEW_BIND_VIDEO = 1142;
    int WM_MULTIROOM_PWDERROR = 1141;
    int WM_CANCEL_BIND_VIDEO = 1143;
    int WM_BIG_COMPERE_VIDEO_TYPE = 1193;

    int WM_USER_TASK_INFO = 1243;
    int WM_FIRECASH_INFO = 1199;
    int WM_ROOM_FIRE_CASH_UPDATE = 1204;
    int WM_ROOMUSER_INCASHINFO = 1203;
    int WM_CREATE_MULTI_ROOM_VIDEO_CLOSE_RES = 1248;//多人房关闭视频
    int WM_CREATE_MULTI_ROOM_VIDEO_OPEN_RES = 1247;//多人房开启视频
    int WM_CREATE_MULTI_ROOM_RES = 1245;
    int WM_CREATE_MULTI_ROOM_VIDEO_RES = 1246;

    int WM_MOBILE_MIC_UP = 1206;
    int WM_USER_LIGHT = 1213;
    int WM_SHARE_CASH = 1234;
    int WM_GAME_LUCKY = 1233;
    int WM_ADD_ADMIN = 1211;
    int WM_ADD_ADMIN_RESULT = 1212;
    int WM_LUCKY_MSG = 1220;
    int WM_USER_ENTER_BORADCAST = 1217;
    int WM_ANCHOR_CASH_CHANGE = 1216;
    int WM_ANCHOR_STATE_CHANGE = 1218; //游戏后主播状态
    int WM_USER_PRAISE = 1214;
    /**
     * These two have no WM_ prefix but take 1251 and 1252 from the same range, between
     * WM_DISPLAYBROADCASTMESSAGE_V (1249) and WM_PROPERTY_COCOS_GIFT (1253).
     */
    int Ad_BARRAGE = 1251;
    int VIDOE_CHANGE = 1252;

    int WM_CONNECT_FAIL = 1210;
    int WM_SYSTEM_MSG = 1219;
    int WM_MOBILE_FOLLOW = 1209;
    int WM_MOBILE_CHAT = 1208;
    int WM_MOBILE_ROOM_MIC_LIST = 1205;
    int WM_MOBILE_MIC_DOWN = 1207;

    int WM_COCOS_GIFT = 1221;
    int WM_PHONE_LUCKY = 1215;
    int WM_ENTER_ROOM = 1223;
    int WM_PHOTO_STATUS = 1222;
    int WM_PC_SUPER_MANAGE_BOX = 1222;

    int WM_OFF_LIVE_RESPONSE = 1231; //关播
    int WM_REQUEST_PHONE_RES = 1230;  //连麦状态改变
    int WM_ROOM_ONLINE_NUM = 1229;    //在线人数
    int WM_SET_MAIN_MIC = 1232;


    // 视频连麦相关
    int WM_RECEIVE_INVITE_LIVE = 1235;
    int WM_FORCE_END_LIVE = 1237;  // 强制关播
    int WM_SUPER_MANAGE_BOX = 1238;

    // 红包相关
    int WM_START_RED_PACKET = 1239;
    int WM_REC_RED_PACKET_RANK = 1240;
    int WM_REC_RED_PACKET = 1241;
    int WM_RECEIVE_TRANSIT_IP = 1244;
    int WM_PROPERTY_COCOS_GIFT = 1253;

    /**
     * The nine-digit AV_ codes sit close together, from 268539416 to 268539449, well apart from
     * the four-digit WM_ range.
     */
    int AV_CHANGE_CDN_NOTIFY_ANCHOR = 268539424;
    int AV_CHANGE_CDN_RESULT = 268539425;
    int AV_GIFTCUTOFFTIP = 268539426;
    int AV_WELCOME_MSG = 268539429;
    int AV_GETANCHORRANKINFO = 268539416;
    int AV_ACTIVITY_PUBLIC_MESSAGE = 268539446;
    // 公聊频道
    int AV_PUBLIC_MESSAGE = 268539447;

    // 最新座驾推送
    int AV_RIDE_PET_PHONE_INFO = 268539449;
    /**
     * Despite its AV_ prefix this code is 2975, outside the nine-digit AV_ range, so handlers must
     * match the value rather than the prefix.
     */
    int AV_PHONE_SYSINFONEW = 2975;
    int ADMIN_TO_USER = 1236;
    int VIDEO_EMOJI = 60209;
    int VOICE_EMOJI = 60208;
    int VOICE_ENTER_ROOM = 60004;
    int VOICE_ENTER_USER = 60011;
    int VOICE_LEAVE_USER = 60008;
    int VOICE_ROOM_USER_INIT = 60007;
    int VOICE_ROOM_SYSTEM_CHAT = 60009;
    int VOICE_BARRAGE = 60032;
    int VOICE_GIFT = 60048;//赠送礼物
    int VOICE_ROOM_PHONE_INI_NEW = 60049; //开关房
    int VOICE_ROOM_COUNTSTATE = 60042; //房间数量改变
    int VOICE_ROOM_ACTIVITY_PUBLIC_MESSAGE = 60054; //工会
    int VOICE_ROOM_PUBLIC_MESSAGE = 60055; //国家
    int VOICE_ROOM_LUCK_GIFT = 60210; //幸运礼物
    /**
     * 20014 lies outside the 60000s range of the other voice-room codes around it.
     */
    int VOICE_ROOM_LUCKWIN = 20014; //幸运礼物中奖
    int VOICE_ROOM_AUTO_UP_PHONE_STATE = 60053; //主播连麦状态
    int VOICE_ROOM_SHOW_ONPHONEUSERGIFTACCOUNT = 60045;
    int VOICE_ROOM_REQUEST_PHONE = 60018; //申请连麦
    int VOICE_ROOM_CHAT_NEW = 60046; //新的聊天协议
    /**
     * VOICE_VIP_INFO, VOICE_MANAGER_OPERATE_GAME and VOICE_SYSTEM_MSG use seven-digit values
     * starting with 1030, unlike the 60000s voice codes.
     */
    int VOICE_VIP_INFO = 1030008; //VIP信息
    int VOICE_SWITCH_ROOM = 60204; //房间切换协议
    int VOICE_START = 60207; //开启语音
    int VOICE_PAUSE = 60206; // 关闭语音
    int VOICE_TO1V1 = 60205; //与主播私聊

    int VOICE_REQUEST_PHONE_LIST = 60020;
    int VOICE_MANAGER_LIST = 60021;//管理员列表
    int VOICE_MANAGER_OPERATE_GAME = 1030040;//拉取游戏状态

    int VOICE_ADD_ADMIN = 60022;//添加房管
    int VOICE_CANCELADMIN = 60037;//关闭房管
    int VOICE_SYSTEM_MSG = 1030009;//语音房升降麦系统通知
    int VOICE_ENDLIVE = 60038;
    int VOICE_GIFT_BARRAGE = 10300107;//房间内以抽取礼物
    int VOICE_BIG_GIFT = 10300108;//房间内以抽取大礼物


    /**
     * Values 1 to 7 form their own sequence for game state, auto mic switches and room settings.
     * No other constant here takes any of them.
     */
    int VOICE_OPEN_GAME = 1;
    int VOICE_ALLOW_OPEN_GAME = 2;

    int VOICE_AUTO_REQUEST_TALK_SWITCH = 3;//是否自动接麦功能
    int VOICE_AUTO_INVITE_TALK = 4;//是否自动抱麦功能

    int VOICE_TITLE_THEME = 5;//房间主题修改标识
    int VOICE_TITLE_SETTING = 6;//房间设置修改标识
    int VOICE_NOTICE_SETTING = 7;//房间公告设置标识

    /**
     * These reuse the four-digit range with 1194 and 1195, numbers that no WM_ constant here
     * takes; the nearest are 1193 and 1199.
     */
    int NET_ON = 1194;
    int NET_OFF = 1195;
}
