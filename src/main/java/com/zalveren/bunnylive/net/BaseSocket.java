/*
 * Connects the app to the native RoomSock library and turns that library's byte-buffer
 * notifications into app events. The single instance exposes native request methods, such as
 * login, room entry, gifts, chat, PK and voice-room actions, alongside public on* callbacks. Each
 * callback decodes its buffer into a model object, either by reading ints at fixed offsets, by
 * splitting it into equal-sized records or by parsing JSON text. The result is posted on the
 * default EventBus, mostly wrapped in EventRoomMessage with a numeric code that subscribers switch
 * on. Some results go into singleton managers, VoiceRoom or DataBase instead, or as well.
 * onDefaultMessage routes many message ids from one entry point, and handleMessage decodes the
 * payloads of ids 9999 and 51101.
 */
package com.zalveren.bunnylive.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.db.DataBase;
import com.zalveren.bunnylive.manager.BarragePhotoManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.manager.MyTaskManager;
import com.zalveren.bunnylive.manager.TaskManager;
import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.manager.WeekStarManager;
import com.zalveren.bunnylive.message.model.SystemMessageBean;
import com.zalveren.bunnylive.message.model.SystemMessageCount;
import com.zalveren.bunnylive.message.model.SystemMessageListBean;
import com.zalveren.bunnylive.model.AnchorSendPushInfo;
import com.zalveren.bunnylive.model.AnchorUpInfo;
import com.zalveren.bunnylive.model.BackPackCount;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.model.BarrageLimit;
import com.zalveren.bunnylive.model.BarragePhotoInfo;
import com.zalveren.bunnylive.model.BlindBoxGiftRewardBean;
import com.zalveren.bunnylive.model.ChangeCdnInfo;
import com.zalveren.bunnylive.model.ChannelUserEnter;
import com.zalveren.bunnylive.model.Chat;
import com.zalveren.bunnylive.model.EndPk;
import com.zalveren.bunnylive.model.EventLogin;
import com.zalveren.bunnylive.model.EventTickets;
import com.zalveren.bunnylive.model.ExperienceInfo;
import com.zalveren.bunnylive.model.Firework;
import com.zalveren.bunnylive.model.FireworkFirecracker;
import com.zalveren.bunnylive.model.FireworkTransfer;
import com.zalveren.bunnylive.model.FollowedUpPhone;
import com.zalveren.bunnylive.model.GameBarrage;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.GiftRain;
import com.zalveren.bunnylive.model.IP;
import com.zalveren.bunnylive.model.InviteInfo;
import com.zalveren.bunnylive.model.IpList;
import com.zalveren.bunnylive.model.LeaveInfo;
import com.zalveren.bunnylive.model.Like;
import com.zalveren.bunnylive.model.LiveBuyAlbum;
import com.zalveren.bunnylive.model.LiveChange;
import com.zalveren.bunnylive.model.LiveParameter;
import com.zalveren.bunnylive.model.LuckyBox;
import com.zalveren.bunnylive.model.LuckyBoxRollList;
import com.zalveren.bunnylive.model.LuckyBoxWin;
import com.zalveren.bunnylive.model.LuckyWin;
import com.zalveren.bunnylive.model.MessageInfo;
import com.zalveren.bunnylive.model.OperateViceOwner;
import com.zalveren.bunnylive.model.PkCoin;
import com.zalveren.bunnylive.model.PkEnd;
import com.zalveren.bunnylive.model.PkInvite;
import com.zalveren.bunnylive.model.PkTimeOut;
import com.zalveren.bunnylive.model.PkVictor;
import com.zalveren.bunnylive.model.RealNameAuth;
import com.zalveren.bunnylive.model.RecvAlterRtmpInfo;
import com.zalveren.bunnylive.model.RedPacketRank;
import com.zalveren.bunnylive.model.RedPacketRanks;
import com.zalveren.bunnylive.model.RoomADHtml;
import com.zalveren.bunnylive.model.RoomADScheme;
import com.zalveren.bunnylive.model.RoomGameList;
import com.zalveren.bunnylive.model.RoomNotice;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.Room_Game_Notificatiion;
import com.zalveren.bunnylive.model.ShareTask;
import com.zalveren.bunnylive.model.StarAnchor;
import com.zalveren.bunnylive.model.SuperGetAnchorPushInfo;
import com.zalveren.bunnylive.model.SuperTubeKitInfo;
import com.zalveren.bunnylive.model.Tourist;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.UserEnterInfo;
import com.zalveren.bunnylive.model.VIPExpired;
import com.zalveren.bunnylive.model.WeekStar;
import com.zalveren.bunnylive.model.WinBigPrize;
import com.zalveren.bunnylive.model.event.BigGiftEvent;
import com.zalveren.bunnylive.model.event.BlindBoxMessage;
import com.zalveren.bunnylive.model.event.ConnectOutTimeEvent;
import com.zalveren.bunnylive.model.event.EventBindPhone;
import com.zalveren.bunnylive.model.event.EventCash;
import com.zalveren.bunnylive.model.event.EventDismiss;
import com.zalveren.bunnylive.model.event.EventEditHomeTown;
import com.zalveren.bunnylive.model.event.EventEditNick;
import com.zalveren.bunnylive.model.event.EventEditSign;
import com.zalveren.bunnylive.model.event.EventExInfo;
import com.zalveren.bunnylive.model.event.EventLoginCash;
import com.zalveren.bunnylive.model.event.EventLoginFail;
import com.zalveren.bunnylive.model.event.EventLoginNotifyLive;
import com.zalveren.bunnylive.model.event.EventModifyGender;
import com.zalveren.bunnylive.model.event.EventPasswordSetSuccess;
import com.zalveren.bunnylive.model.event.EventRedPacket;
import com.zalveren.bunnylive.model.event.EventRedPacketCash;
import com.zalveren.bunnylive.model.event.EventRoomMessage;
import com.zalveren.bunnylive.model.event.EventRoomPrice;
import com.zalveren.bunnylive.model.event.EventRoomUrl;
import com.zalveren.bunnylive.model.event.EventRtmpInfo;
import com.zalveren.bunnylive.model.event.EventSharRedPkg;
import com.zalveren.bunnylive.model.event.KickOut;
import com.zalveren.bunnylive.model.event.Parameter;
import com.zalveren.bunnylive.model.event.PhoneBindInfo;
import com.zalveren.bunnylive.model.event.RandomPkJoin;
import com.zalveren.bunnylive.model.event.RedDot;
import com.zalveren.bunnylive.model.mytask.Accomplish;
import com.zalveren.bunnylive.model.mytask.MyTask;
import com.zalveren.bunnylive.model.mytask.Reward;
import com.zalveren.bunnylive.model.phone.FreeChatTip;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.util.ByteUtil;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.activity.VoiceActivity;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseSocket {

    /**
     * Read outside the lock in getInstance, so it must be volatile: a thread that sees a non-null
     * reference then also sees a fully constructed object. It stays null until the first
     * getInstance call and is never reset.
     */
    private static volatile BaseSocket baseSocket;

    static {
        // Runs once when the class is initialized, which happens before getInstance can return.
        // Every native method below is therefore bound before any instance exists; if the library
        // cannot be loaded, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("RoomSock");
    }

    /**
     * Private, so getInstance is the only way to obtain an object and all callers share one.
     */
    private BaseSocket() {
    }


    public static BaseSocket getInstance() {
        // Double-checked locking: the unsynchronized check avoids taking the lock once the
        // instance exists. The second check inside the lock stops two threads that both saw null
        // from each creating an instance.
        if (baseSocket == null) {
            synchronized (BaseSocket.class) {
                if (baseSocket == null) {
                    baseSocket = new BaseSocket();
                }
            }
        }
        return baseSocket;
    }


    /**
     * Native methods like this one have no Java body and are implemented in RoomSock. Their int
     * results go back to the caller unchanged, and the class never inspects the results of the
     * natives it calls itself (downPhone, voiceEndLive, exitRoom, systemMsgRequest).
     */
    public native int setAppInfo(String appID, String appName, String appVersion, boolean isAndroid);

    public native void setDomain(String strDomain);

    public native int setUserPosition(double latitude, double longtitude);

    public native int setCanConnect(boolean connect);

    public native int setNetOperator(String network);

    public native int login(String user, String pass, int userIdx);

    public native int setSystemLang(int lang);

    public native int startServer();

    /**
     * len is not used; LoginUserInfo.fillBuffer receives the whole array. The decoded user is
     * wrapped in EventLogin with LOGIN_SUCCESS. The same wrapper carries LOGIN_FAIL, ONLINE_TIME,
     * NOTIFY_LIVE, RTMP_INFO, HEAD_CHECK_STATUS, ACCOUNT_FREEZE and ANCHOR_STAR in other
     * callbacks, so subscribers tell them apart by that constant.
     */
    public void onLoginSuccess(byte[] buffer, int len) {
        LoginUserInfo userInfo = new LoginUserInfo();
        userInfo.fillBuffer(buffer);
        EventBus.getDefault().post(new EventLogin(EventLogin.LOGIN_SUCCESS, userInfo));
    }

    public void onLoginFailed(int nResult, byte[] err) {
        // Keeps the numeric result and the error text together, so a subscriber can show the text
        // and still branch on the code.
        EventLoginFail loginFail = new EventLoginFail();
        loginFail.setErrNum(nResult);
        loginFail.setContent(StringUtil.getString(err));
        EventBus.getDefault().post(new EventLogin(EventLogin.LOGIN_FAIL, loginFail));
    }

    /**
     * Posts the same EventLoginCash type as onCashChanged, so one subscriber handles both the
     * first balance and later changes; unlike onCashChanged, it posts no room message.
     */
    public void onInitCash(long lCash) {
        EventLoginCash cash = new EventLoginCash();
        cash.setCash(lCash);
        EventBus.getDefault().post(cash);
    }

    /**
     * The index is posted as the raw payload under ONLINE_TIME without any decoding.
     */
    public void onSetPresideOnline(int nIdx) {
        EventBus.getDefault().post(new EventLogin(EventLogin.ONLINE_TIME, nIdx));
    }

    /**
     * The flag is wrapped in EventLoginNotifyLive before going into EventLogin under NOTIFY_LIVE.
     */
    public void onSetNotifyLiveStatus(boolean isNotLive) {
        EventLoginNotifyLive live = new EventLoginNotifyLive();
        live.setIsNotifyLive(isNotLive);
        EventBus.getDefault().post(new EventLogin(EventLogin.NOTIFY_LIVE, live));
    }

    /**
     * Pairs the numeric id with the server string in EventRtmpInfo, which is posted under
     * RTMP_INFO.
     */
    public void onSetRTMPServer(int nNumber, String szServer) {
        EventRtmpInfo info = new EventRtmpInfo();
        info.setLiveId(nNumber);
        info.setLiveUrl(szServer);
        EventBus.getDefault().post(new EventLogin(EventLogin.RTMP_INFO, info));
    }

    /**
     * Takes the status but posts nothing and stores nothing.
     */
    public void onSetBindPhoneStatus(boolean state) {
    }

    /**
     * The three profile-edit callbacks below share one shape: a success flag plus the new value as
     * bytes, decoded through StringUtil and posted as the edit event, with no room-message
     * wrapper.
     */
    public void onFeedback4ModifySignature(boolean bSuccess, byte[] szMessage) {
        EventEditSign editSign = new EventEditSign();
        editSign.setIsSuccess(bSuccess);
        editSign.setSign(StringUtil.getString(szMessage));
        EventBus.getDefault().post(editSign);
    }

    public void onFeedback4ModifyNickName(boolean bSuccess, byte[] szMessage) {
        EventEditNick editNick = new EventEditNick();
        editNick.setIsSuccess(bSuccess);
        editNick.setNick(StringUtil.getString(szMessage));
        EventBus.getDefault().post(editNick);
    }

    public void onFeedback4ModifyHomeTown(boolean bSuccess, byte[] szMessage) {
        EventEditHomeTown editHomeTown = new EventEditHomeTown();
        editHomeTown.setSuccess(bSuccess);
        editHomeTown.setHometown(StringUtil.getString(szMessage));
        EventBus.getDefault().post(editHomeTown);
    }

    /**
     * Room-side variant of the dismiss notice: both ints travel in a Parameter under code 20029.
     * The lobby variant below posts EventDismiss directly instead.
     */
    public void onNotifyDismissManager2Room(int nIdx, int dwResult) {
        Parameter parameter = new Parameter(nIdx, dwResult);
        EventRoomMessage roomMessage = new EventRoomMessage(20029, parameter);
        EventBus.getDefault().post(roomMessage);
    }

    public void onNotifyDismissManager2Lobby(boolean bSuccess, String lpszMessage) {
        EventDismiss dismiss = new EventDismiss();
        dismiss.setIsSuccess(bSuccess);
        dismiss.setErrMsg(lpszMessage);
        EventBus.getDefault().post(dismiss);
    }

    /**
     * Shares code 20003 with onEnterRoomFailed. Both carry a bare int, so a subscriber can tell
     * success from failure only by how it reads that value, not by the code.
     */
    public void onEnterRoomSuccess(int rootIdx) {
        EventRoomMessage roomMessage = new EventRoomMessage(20003, rootIdx);
        EventBus.getDefault().post(roomMessage);
    }

    public void onEnterRoomFailed(int dwErrCode) {
        EventRoomMessage roomMessage = new EventRoomMessage(20003, dwErrCode);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * Splits the buffer into nCount equal records. Example: nCount 3 with dwBufferSize 2160 gives
     * nUnitSize 720. nValidUnit is then 708, so the bytes at 0..707, 720..1427 and 1440..2147 each
     * become a RoomUser, and the last 12 bytes of every record are skipped.
     */
    public void onInitUserList(int nCount, byte[] lpBuffer, int dwBufferSize) {
        List<RoomUser> data = new ArrayList<>();
        int nUnitSize = nCount > 0 ? dwBufferSize / nCount : 0;
        // Caps each record handed to RoomUser at 708 bytes. A smaller unit is used whole, for
        // example 500 stays 500.
        int nValidUnit = Math.min(nUnitSize, 708);
        byte[] szUnit;
        // With nCount 0, or with a buffer smaller than nCount, nUnitSize is 0. The loop then does
        // nothing and an empty list is still posted.
        for (int i = 0; nUnitSize > 0 && i < nCount; i++) {
            szUnit = new byte[nValidUnit];
            // A record that copyByte rejects is left out, so the posted list can be shorter than
            // nCount.
            if (ByteUtil.copyByte(lpBuffer, i * nUnitSize, szUnit, 0, nValidUnit)) {
                RoomUser roomUser = new RoomUser(szUnit);
                data.add(roomUser);
            }
        }
        // Posted under 20004 even when the list is empty.
        EventRoomMessage roomMessage = new EventRoomMessage(20004, data);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * Same record splitting as onInitUserList, but without the 708-byte cap: each whole unit goes
     * to RoomUser.fillBuffer rather than to the RoomUser(byte[]) constructor, and the list is
     * posted under 20016.
     */
    public void onInitPhoneList(int nCount, byte[] lpBuffer, int dwBufferSize) {
        List<RoomUser> data = new ArrayList<>();
        int nUnitSize = nCount > 0 ? dwBufferSize / nCount : 0;
        byte[] szUnit;
        for (int i = 0; nUnitSize > 0 && i < nCount; i++) {
            szUnit = new byte[nUnitSize];
            if (ByteUtil.copyByte(lpBuffer, i * nUnitSize, szUnit, 0, nUnitSize)) {
                RoomUser roomUser = new RoomUser();
                roomUser.fillBuffer(szUnit);
                data.add(roomUser);
            }
        }
        EventRoomMessage roomMessage = new EventRoomMessage(20016, data);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * The count is posted as a bare int under 20023.
     */
    public void onRecvOnlineNum(int dwOnlineNum) {
        EventRoomMessage roomMessage = new EventRoomMessage(20023, dwOnlineNum);
        EventBus.getDefault().post(roomMessage);
    }

    public void onNotifyUserEnterRoom(byte[] lpUser, int dwUserSize) {
        // Uses the same 708-byte cap as onInitUserList. A 900-byte user becomes 708 bytes, and a
        // 500-byte one is copied whole.
        int nValidSize = Math.min(dwUserSize, 708);
        byte[] szUser = new byte[nValidSize];
        // If the copy fails, the callback returns before building a RoomUser, so nothing is
        // posted.
        if (!ByteUtil.copyByte(lpUser, 0, szUser, 0, nValidSize)) {
            return;
        }
        RoomUser roomUser = new RoomUser(szUser);
        EventRoomMessage roomMessage = new EventRoomMessage(20005, roomUser);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * Only the index of the user who left is posted, under 20006; no user data comes with it.
     */
    public void onNotifyUserLeaveRoom(int nUserIdx) {
        EventRoomMessage roomMessage = new EventRoomMessage(20006, nUserIdx);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * dwGiftSize is not used; Gift parses the array as given and the result is posted under 20009,
     * the same code used for gifts from message id 1020600.
     */
    public void onNotifyUserRecvGift(byte[] lpGift, int dwGiftSize) {
        Gift gift = new Gift(lpGift);
        EventRoomMessage roomMessage = new EventRoomMessage(20009, gift);
        EventBus.getDefault().post(roomMessage);
    }

    public void onChat(int nFromUserIdx, int nToUserIdx, int dwChatType, byte[] lpChatData, int dwDataSize) {
        try {
            // The chat bytes are JSON text. fromPlat, toPlat and content are required: getInt and
            // getString throw JSONException when a key is missing, and the catch below then drops
            // the message without posting.
            JSONObject jsonObject = new JSONObject(StringUtil.getString(lpChatData));
            Chat chat = new Chat();
            chat.setFromUserIdx(nFromUserIdx);
            chat.setFromPlat(jsonObject.getInt("fromPlat"));
            chat.setToPlat(jsonObject.getInt("toPlat"));
            String content = jsonObject.getString("content");
            chat.setToUserIdx(nToUserIdx);
            // Chat type 0 maps to public; any other value, not just 1, maps to private.
            chat.setType(dwChatType == 0 ? Chat.CHAT_PUBLIC : Chat.CHAT_PRIVATE);
            // The content is passed through StringUtil.filterInvalidString before display. The
            // room chat code 20007 is shared with private system messages (wChatMsg 200) and with
            // case 20524.
            chat.setContent(StringUtil.filterInvalidString(content));
            EventRoomMessage roomMessage = new EventRoomMessage(20007, chat);
            EventBus.getDefault().post(roomMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The raw bytes go straight to InviteInfo, and the request is posted under 20017. dwDataSize
     * is not used.
     */
    public void onRecvUpMicRequest(byte[] lpUpMycInfo, int dwDataSize) {
        InviteInfo inviteInfo = new InviteInfo(lpUpMycInfo);
        EventRoomMessage roomMessage = new EventRoomMessage(20017, inviteInfo);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * Mic-up notices use AnchorUpInfo under 20010; mic-down notices below use LeaveInfo under
     * 20015. Neither reads the size argument.
     */
    public void onNotifyUpMicSuccess(byte[] lpUpMycInfo, int dwDataSize) {
        AnchorUpInfo upInfo = new AnchorUpInfo(lpUpMycInfo);
        EventRoomMessage roomMessage = new EventRoomMessage(20010, upInfo);
        EventBus.getDefault().post(roomMessage);
    }

    public void onNotifyDownMicSuccess(byte[] lpDownMycInfo, int dwDataSize) {
        LeaveInfo leaveInfo = new LeaveInfo(lpDownMycInfo);
        EventRoomMessage roomMessage = new EventRoomMessage(20015, leaveInfo);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * Branches on wChatMsg: 102 becomes a reward chat and 200 becomes a private chat posted like
     * normal chat. Every other value becomes a system chat. Only the 200 branch leaves the
     * room-message code 20013.
     */
    public void onNotifySystemMsg(int wChatMsg, byte[] lpMessage, int dwDataSize) {
        Chat chat = new Chat();
        chat.setContent(StringUtil.getString(lpMessage));
        if (wChatMsg == 102) {
            chat.setType(Chat.CHAT_REWARD);//红包
        } else if (wChatMsg == 200) {
            // Posted under 20007, the chat code, and returns early, so it is not also posted under
            // 20013.
            chat.setType(Chat.CHAT_PRIVATE);
            EventRoomMessage message = new EventRoomMessage(20007, chat);
            EventBus.getDefault().post(message);
            return;
        } else {
            chat.setType(Chat.CHAT_SYSTEM);
        }
        EventRoomMessage roomMessage = new EventRoomMessage(20013, chat);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * The numeric parameter and decoded text travel together in a Parameter under 20012.
     */
    public void onNotifyErrorMsg(int wParam, byte[] lpMessage, int dwDataSize) {
        Parameter parameter = new Parameter(wParam, StringUtil.getString(lpMessage));
        EventRoomMessage roomMessage = new EventRoomMessage(20012, parameter);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * LuckyWin decodes the array itself; nLen is not used.
     */
    public void onLuckyWin(byte[] szLuckyWin, int nLen) {
        LuckyWin luckyWin = new LuckyWin(szLuckyWin);
        EventRoomMessage roomMessage = new EventRoomMessage(20014, luckyWin);
        EventBus.getDefault().post(roomMessage);
    }


    public void onLike(byte[] byteLike, int nLen) {
        Like like = new Like();
        // The like record is three consecutive 4-byte ints: sender at offset 0, receiver at 4 and
        // count at 8, so at least 12 bytes are read.
        like.setFromUserIdx(ByteUtil.copyIntFromByte(byteLike, 0));
        like.setToUserIdx(ByteUtil.copyIntFromByte(byteLike, 4));
        like.setCount(ByteUtil.copyIntFromByte(byteLike, 8));
        if (like.getFromUserIdx() == User.get().getIdx()) {//点赞用户是自己则不显示爱心
            return;
        }
        EventRoomMessage message = new EventRoomMessage(20020, like);
        EventBus.getDefault().post(message);
    }

    /**
     * nLen is not used; only nLight is posted, under 20026.
     */
    public void onLightPreside(int nLight, int nLen) {
        EventRoomMessage message = new EventRoomMessage(20026, nLight);
        EventBus.getDefault().post(message);
    }

    /**
     * Posted with a null payload under 20022, so subscribers act on the code alone.
     */
    public void onRemoteLogin() {
        EventRoomMessage message = new EventRoomMessage(20022, null);
        EventBus.getDefault().post(message);
    }

    /**
     * Posts the balance twice: as EventLoginCash for account screens and under room code 20011,
     * where it is converted to a String, so room subscribers read text, for example "1500".
     */
    public void onCashChanged(long nCash) {
        EventLoginCash cash = new EventLoginCash();
        cash.setCash(nCash);
        EventBus.getDefault().post(cash);
        EventRoomMessage message = new EventRoomMessage(20011, nCash + "");
        EventBus.getDefault().post(message);

    }

    /**
     * Posts the KickOut object on its own and again wrapped under 20027. Subscribers of both kinds
     * receive it, and a class that subscribes to both gets it twice.
     */
    public void onNotifyKickOutUser(int nWeight, int nKicker) {
        KickOut kickOut = new KickOut(nWeight, nKicker);
        EventBus.getDefault().post(kickOut);
        EventRoomMessage message = new EventRoomMessage(20027, kickOut);
        EventBus.getDefault().post(message);
    }

    /**
     * Pause and resume share code 20031 and differ only in the second Parameter value: 1 for pause
     * here, 0 for resume below.
     */
    public void onNotifyPauseLive(int nWeight) {
        Parameter parameter = new Parameter(nWeight, 1);
        EventRoomMessage roomMessage = new EventRoomMessage(20031, parameter);
        EventBus.getDefault().post(roomMessage);
    }

    public void onNotifyResumeLive(int nWeight) {
        Parameter parameter = new Parameter(nWeight, 0);
        EventRoomMessage roomMessage = new EventRoomMessage(20031, parameter);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * The audio flag travels as the second Parameter value under 20030.
     */
    public void onNotifyAudioStatusChanged(int nWeight, boolean bEnabled) {
        Parameter parameter = new Parameter(nWeight, bEnabled);
        EventRoomMessage roomMessage = new EventRoomMessage(20030, parameter);
        EventBus.getDefault().post(roomMessage);
    }

    public void onNotifyBlockUser(byte[] lpUser, byte[] lpIp) {
        String str = lpUser.length == 0 ? null : StringUtil.getString(lpUser) + StringUtil.getString(lpIp);
        EventRoomMessage roomMessage = new EventRoomMessage(10021, str);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * Both ints go into a Parameter under 20035.
     */
    public void onNotifyAttentionPreside(int nPreside, int nAttention) {
        Parameter parameter = new Parameter(nPreside, nAttention);
        EventRoomMessage roomMessage = new EventRoomMessage(20035, parameter);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * Receives the block notice but posts nothing.
     */
    public void onNotifyBlockChat(int bBlocked, int nBlocker) {

    }

    /**
     * nPreside is a long here, but an int in the sibling onNotifyPresideBabyChanged; both go into
     * a Parameter, under 20032 and 20033.
     */
    public void onNotifyPresideFoodChanged(int nFood, long nPreside) {
        Parameter parameter = new Parameter(nFood, nPreside);
        EventRoomMessage eventRoomMessage = new EventRoomMessage(20032, parameter);
        EventBus.getDefault().post(eventRoomMessage);
    }

    public void onNotifyPresideBabyChanged(int nBaby, int nPreside) {
        Parameter parameter = new Parameter(nBaby, nPreside);
        EventRoomMessage roomMessage = new EventRoomMessage(20033, parameter);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * The whole buffer goes to UserEnterInfo.fillBuffer, and the mount id is logged before the
     * info is posted under 20038.
     */
    public void onNotifyUserEnterLiveRoomEx(byte[] pEnterInfo, int iSize) {
        UserEnterInfo info = new UserEnterInfo();
        info.fillBuffer(pEnterInfo);
        EventRoomMessage roomMessage = new EventRoomMessage(20038, info);
        Log.e("rkd_mountid", info.getMountid() + "");
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * nIdx is dropped; only the mic number is posted, under 20036.
     */
    public void onNotifyChangeMajorMic(int nIdx, int nMic) {
        EventRoomMessage message = new EventRoomMessage(20036, nMic);
        EventBus.getDefault().post(message);
    }

    /**
     * The barrage gets type 1, and its indexes are filled from the arguments exactly as assigned
     * below. It is posted under 20039, the code shared with full-server, game, lucky and upgrade
     * barrages.
     */
    public void onNotifyShotBarrage(int nToUser, int nFromUser, byte[] byteInfo) {
        Barrage barrage = new Barrage();
        barrage.setFromIdx(nToUser);
        barrage.setType(1);
        barrage.setToIdx(nFromUser);
        barrage.setContent(StringUtil.getString(byteInfo));
        EventRoomMessage message = new EventRoomMessage(20039, barrage);
        EventBus.getDefault().post(message);
    }

    /**
     * The red-packet event is flagged true and carries the sender index and notice id under 20040.
     */
    public void onNotifySendRedPackage(int nUserIdx, int nNoticeId) {
        EventRedPacket redPacket = new EventRedPacket();
        redPacket.setIdx(nUserIdx);
        redPacket.setIndex(nNoticeId);
        redPacket.setRedPacket(true);
        EventRoomMessage message = new EventRoomMessage(20040, redPacket);
        EventBus.getDefault().post(message);
    }

    /**
     * The cash amount from opening a packet is posted directly as EventRedPacketCash, outside the
     * room-message wrapper.
     */
    public void onNotifyUnpackRedPackage(int nCash) {
        EventRedPacketCash cash = new EventRedPacketCash();
        cash.setCash(nCash);
        EventBus.getDefault().post(cash);
    }

    /**
     * Splits pServer into nNoticeId equal records. Example: sizeServer 600 with nNoticeId 3 gives
     * nCount 200; each rank reads min(200, RedPacketRank.bufferLen) bytes starting at 0, 200 and
     * 400.
     */
    public void onNotifyRedPackageResult(int nOwnCash, int nUserIdx, int nNoticeId, byte[] pServer, int sizeServer) {
        ArrayList<RedPacketRank> rankList = new ArrayList<>();
        // When sizeServer or nNoticeId is 0 or less, no ranks are built, but the result is still
        // posted with an empty list, the index and the own cash.
        if (sizeServer > 0 && nNoticeId > 0) {
            int nCount = sizeServer / nNoticeId;
            int nEffective = Math.min(nCount, RedPacketRank.bufferLen);
            byte[] temp;
            for (int k = 0; k < nNoticeId; k++) {
                temp = new byte[nEffective];
                // A record that fails to copy is skipped, so the list can hold fewer than
                // nNoticeId ranks.
                if (ByteUtil.copyByte(pServer, nCount * k, temp, 0, nEffective)) {
                    RedPacketRank rank = new RedPacketRank(temp);
                    rankList.add(rank);
                }
            }
        }
        RedPacketRanks ranks = new RedPacketRanks();
        ranks.setIndex(nUserIdx);
        ranks.setOwnCash(nOwnCash);
        ranks.setRanks(rankList);
        // Posted under 30001, the code for red-packet rankings.
        EventRoomMessage message = new EventRoomMessage(30001, ranks);
        EventBus.getDefault().post(message);
    }


    /**
     * Empty text returns without posting; otherwise Barrage parses the text and the result is
     * posted under the barrage code 20039.
     */
    public void onNotifyFullServerMsg(byte[] lpChatData, int dwDataSize) {
        String content = StringUtil.getString(lpChatData);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Barrage barrage = new Barrage(content);//全服弹幕
        EventRoomMessage roomMessage = new EventRoomMessage(20039, barrage);
        EventBus.getDefault().post(roomMessage);
    }

    /**
     * The full-server gift goes out twice: under room code 20043 and as a BigGiftEvent wrapping
     * the same Gift object. An empty string posts neither.
     */
    public void onNotifyFullServerGift(byte[] lpGift, int nLen) {
        String content = StringUtil.getString(lpGift);
        Log.e("QZW", "onNotifyFullServerGift=" + content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Gift gift = new Gift(content);//全服礼物
        EventRoomMessage roomMessage = new EventRoomMessage(20043, gift);
        BigGiftEvent giftEvent = new BigGiftEvent(gift);
        EventBus.getDefault().post(roomMessage);
        EventBus.getDefault().post(giftEvent);
    }

    public void onNotifyVideoInfo(byte[] lpDescription, int nLen) {
        // Updates the shared LiveParameter singleton from the raw bytes and posts no event, so
        // readers pick up the new values the next time they query it.
        LiveParameter.getInstance().init(lpDescription);
    }

    /**
     * The user index is posted as a String, not an int, under 20045.
     */
    public void onNotifyChangeStar(int nUserIdx) {
        EventRoomMessage message = new EventRoomMessage(20045, String.valueOf(nUserIdx));
        EventBus.getDefault().post(message);
    }

    /**
     * ExperienceInfo decodes the buffer; the size is not used.
     */
    public void onNotifyUpdateUserExp(byte[] lpExpInfo, int nSize) {
        ExperienceInfo experienceInfo = new ExperienceInfo(lpExpInfo);
        EventRoomMessage message = new EventRoomMessage(20047, experienceInfo);
        EventBus.getDefault().post(message);
    }

    /**
     * The extra login info is posted directly as EventExInfo, without a room code.
     */
    public void onNotifyExtraLoginInfo(byte[] lpExInfo, int nLen) {
        EventExInfo exInfo = new EventExInfo(lpExInfo);
        EventBus.getDefault().post(exInfo);
    }

    public void onNotifyWeiXinShareInfo(byte[] pBuff, int nLen) {

        // The share record is four 4-byte ints at offsets 0, 4, 8 and 12: shared count, total,
        // next share time and result, so 16 bytes are read.
        ShareTask shareTask = new ShareTask();
        shareTask.setSharedCount(ByteUtil.copyIntFromByte(pBuff, 0));
        shareTask.setTotalCount(ByteUtil.copyIntFromByte(pBuff, 4));
        shareTask.setNextShareTime(ByteUtil.copyIntFromByte(pBuff, 8));
        shareTask.setResult(ByteUtil.copyIntFromByte(pBuff, 12));
        // Stored in TaskManager before the post, so the manager already holds the new values when
        // the event goes out under 30000.
        TaskManager.getInstance().setShareTask(shareTask);
        EventRoomMessage message = new EventRoomMessage(30000, shareTask);

        EventBus.getDefault().post(message);

    }

    /**
     * Call-related natives take a mic number; answerPhone also names the user being answered.
     */
    public native void answerPhone(int nUserIdx, int nMic);
    public native void hangUpPhone(int nMic);
    public native void cancelRequestPhone(int nMic);
    public native void  cancelPhone(int nMic);


    /**
     * The declarations from here on, down to voiceRequestPhone, are outgoing requests to the
     * native library; the callbacks resume after them.
     */
    public native int exitLogin();

    public native String getToken();

    public native String getWebToken();

    public native int setPushToken(byte[] pToken);

    public native String getPushToken();

    public native int getAllowLiveLevel();

    public native int updateHeadPhoto(String headPhoto);

    public native int updateCash4Charge();

    public native int userSign();

    public native int sendFirework(int nFirefly, int nToUserIdx, int nStarIdx);
    public native void startToll(int nMin);
    public native int followHotGift(int nGiftId, int nCount, int nFromUserIdx, int nToUserIdx);

    public native int interceptHotGift(int nGiftId, int nCount, int nFromUserIdx, int nToUserIdx);

    public native void callHeartbeat(int nState, int starIdx);

    public native void callPhone(int starIdx, String headIcon, String szCover, String klt, int isVip, int virtualLevel, int gameType);

    public native void sendAnchorCalled(int gameType);


    public native void phoneAnmation(int roomId, int gType, int nCallType);

    /**
     * Every flag parameter in sendGift is passed as an int, not a boolean.
     */
    public native int sendGift(int giftId, int starIdx, int num, int isTaskPackage, int isLastOne, int isByGame, int isSuperGift);

    public native int shareLiveSuccess(int type);

    public native void updateRoomInfoStatus(int status, int pages, int starIdx, String title, String szKey);

    public native void turnOnDistribute(boolean bMajor);

    public native int getStarLiveInfo(int userIdx);

    public native void userPayForRoom(int userIdx, int starIdx, int tollTime, int nPayCoin, int cameraIdx);

    public native int getTaskWard(int roomIdx);

    public native int getRedPackageResult(int packetId);

    public native int inviteUpPhone(int roomId, int starIdx, int gType, byte[] pBuff);

    public native int shotBarrage(int pages, byte[] pData, int roomIdx, boolean isVoice);

    public native int sendFullServerMsg(byte[] pInfo, int roomIdx, boolean isVoice);

    public native int replyUpPhone(int roomId, int starIdx, int result, int requestType, byte[] pBuff);

    public native int chat(int pages, int tabIdx, byte[] pData, int roomIdx, boolean isVoice);

    public native int lookupServerIP(int userIdx);

    public native int getTaskInfo();

    public native int resumeLive();

    public native int pauseLive();

    public native int operateUserBalck(int userIdx, int starIdx);

    public native int drawCashBox();

    public native int pullCashBoxRollList();

    public native int changeNotifyLiveStatus(boolean rtmpId);

    public native int operateViceOwner(int pageIdx, int starIdx);

    public native void pwdLiveRoomRenew(int pages);


    public native int sendRedPackage(int nCount);

    public native int enterRoom(int pages, int starIdx, byte[] szDiamondIdx);

    public native void randomPkInvite();

    public native void requestPacketList(int count);

    public native int getFireworkReward(int count, byte[] uin);

    public native int unpackRedPackage(int pages, int starIdx);

    public native int unpackInviteRedPkg(int pages);

    public native int blockChat(int userIdx);

    public native int sendRTMPInfo(int pages, byte[] szLiveStreamName);

    public native int requestAlterRTMPLine(int pages, byte[] szRTMPKey);

    public native int changeCDNLine(int pages, int starIdx);

    public native int endCurrentWatchTask();

    public native int changeLiveLine(int pages, byte[] szText);

    public native void voiceAddRoomAdmin(int pages, int starIdx, boolean isChangeRoom);

    public native void voiceChat(int pages, int packetIdx, byte[] info);

    public native void voiceChangeRoomAnnouncement(String name, byte[] info);

    public native void endPk(int pages, int starIdx, int count, int isrobot, long coin);

    public native void voiceMicLock(int pages, boolean isLock);

    public native void closeVoiceRoom();

    public native int changeAudioStatus(boolean isOpenVoice);

    public native void enterVoiceRoom(int pages, int starIdx);

    public native int exitRoom();

    public native void sendBlindBoxGift(int pages, int starIdx, int roomIdx, int giftId, int count, int boxType);

    /**
     * The inviter's and invitee's display details travel as separate strings with each call;
     * nothing is cached on the Java side.
     */
    public native void pkInvite(int pages, int starIdx, String inviteName, int vipType, String inviteIcon, String invitePlace, int isHeidden,
                                String beinviteName, int classType, String beinvitedIcon, String beinvitedPlace);

    public native void pkInviteRespond(int pages, int starIdx, String inviteName, int vipType, String inviteIcon, String invitePlace, int isHeidden,
                                       int nInviteGameID, String beinviteName, int classType, String beinvitedIcon, String beinvitedPlace, int isAccept, long pkID);

    public native void pkRepeatInvite(int pages, int starIdx, String inviteName, String inviteIcon, String beinviteName, String beinvitedIcon, int pkID);

    public native void pkRepeatInviteRespond(int pages, int starIdx, int isAccept, String inviteName, String inviteIcon, String beinviteName, String beinvitedIcon,
                                             long pkID, int time);

    public native void lockRoom(int pages, int starIdx, int w, int h, int maxUse, int roomIdx, String szPsd, int cash, int cur_status);

    public native int changeUserGender(int axis);

    public native int pauseView();

    public native int changeOnFrontState(boolean isFront);

    public native void continueToll(int pages, int starIdx, int wMinute, String info);

    public native void setAutoRenew(boolean isRenew);

    public native int buyLiveAlbum(int axis, int yAxis);

    public native void sendChangeCdn(int w, int h, String linesJson);

    public native int changeMajorMic(int w, int h);

    public native int addIP(String ip, int port);

    public native int attentionUser(int userIdx, boolean isAttention);

    public native int dismissManager(int userIdx, int starIdx);

    public native int downPhone();

    public native int endUnPackRedPackage(int packetId);

    public native int enterVoiceTab(int tabIdx);

    public native int kickOutPhone(int userIdx);

    public native int kickOutUser(int userIdx, int starIdx);

    public native int like(int userIdx, int count);

    public native int lookupRTMPInfo(int userIdx);

    public native int modifyHomeTown(byte[] homeTown);

    public native int modifyNickName(byte[] nickName);

    public native int modifySignature(byte[] signature);

    public native void roomUrlReq(int starIdx);

    public native int sendTickets(int pages, int starIdx, int roomIdx, int count, int type);

    public native int sendWormhole(byte[] pInfo, boolean isVoice);

    public native int showEnterLiveRoom(int roomIdx, int starIdx, int type);

    public native void systemMsgRequest(int lastMsgId, int userIdx);

    public native int travelWormhole(int wormHoleId, boolean isVoice);

    public native void unForbidUser(int userIdx);

    public native void voiceAddRoomAdminResponse(int pages, int starIdx, boolean isAccept);

    public native void voiceBlockChat(int userIdx);

    public native void voiceChangeRoom(String name, String cover, String topic, int roomType);

    public native void voiceEndLive(int userIdx, int starIdx);

    public native void voiceMicClose(int pages, boolean isClose);

    public native void voicePlayGameStatu(int pages, int status);

    public native void voiceRequestPhone(int pages, int starIdx, boolean isRequest);


    /**
     * The hot-rank, game id and game champion notices are received and dropped without posting
     * anything.
     */
    public void onNotifyStarHotRank(byte[] pHotRankInfo, int nSize) {

    }

    public void onNotifyRoomGameID(byte[] lpInfo, int nLen) {
    }

    public void onNotifyRoomGameChampion(byte[] lpInfo, int nLen) {
    }

    public void onNotifyRoomADHtml(byte[] lpInfo, int nLen) {
        // The AD payload is JSON text. Empty text or a GsonUtil result of null stops processing;
        // otherwise the ad is shown as a Chat under 20013, the system-message code.
        String info = StringUtil.getString(lpInfo);
        if (TextUtils.isEmpty(info)) {
            return;
        }
        RoomADHtml roomADHtml = GsonUtil.getObject(info, RoomADHtml.class);
        if (roomADHtml == null) {
            return;
        }
        Chat chat = new Chat(roomADHtml);
        EventRoomMessage message = new EventRoomMessage(20013, chat);
        EventBus.getDefault().post(message);
    }

    public void onNotifyRoomADScheme(byte[] lpInfo, int nLen) {
        String info = StringUtil.getString(lpInfo);
        if (TextUtils.isEmpty(info)) {
            return;
        }
        // Same path as onNotifyRoomADHtml, but parsed into RoomADScheme and passed to the matching
        // Chat constructor.
        RoomADScheme roomAdScheme = GsonUtil.getObject(info, RoomADScheme.class);
        if (roomAdScheme == null) {
            return;
        }
        Chat chat = new Chat(roomAdScheme);
        EventRoomMessage message = new EventRoomMessage(20013, chat);
        EventBus.getDefault().post(message);
    }

    /**
     * Receives the prepare-change-line notice but does nothing with it.
     */
    public void onNotifyPrepareChangeVideoLine(byte[] pData, int nLen) {

    }

    public void onNotifyEnterRoomEffect(int nEffectID, byte[] pData, int nLen) {
        // The effect id and the decoded text share a Parameter under 20049.
        Parameter parameter = new Parameter(nEffectID, StringUtil.getString(pData));
        EventRoomMessage message = new EventRoomMessage(20049, parameter);
        EventBus.getDefault().post(message);
    }

    public void onNotifyReadyChangeVideoLine(byte[] pData, int nLen) {

    }

    /**
     * Only the index is carried, in AnchorSendPushInfo, posted without a room code.
     */
    public void onNotifyLookupRTMPInfo(int nSuperIdx) {
        AnchorSendPushInfo pushInfo = new AnchorSendPushInfo();
        pushInfo.setSuperIdx(nSuperIdx);
        EventBus.getDefault().post(pushInfo);
    }

    /**
     * nSuperIdx and nSize are not used; only the decoded text reaches the posted
     * SuperGetAnchorPushInfo.
     */
    public void onNotifyRecvRTMPInfo(int nSuperIdx, byte[] pInfo, int nSize) {
        SuperGetAnchorPushInfo superGetAnchorPushInfo = new SuperGetAnchorPushInfo();
        superGetAnchorPushInfo.setReslut(StringUtil.getString(pInfo));
        EventBus.getDefault().post(superGetAnchorPushInfo);
    }

    public void onNotifyRecvAlterRTMPLine(int nOperType, byte[] pInfo, int nSize) {
        // Unlike most callbacks, this one passes the size into the model along with the operation
        // type and decoded text.
        RecvAlterRtmpInfo recvAlterRtmpInfo = new RecvAlterRtmpInfo(nOperType, StringUtil.getString(pInfo), nSize);
        EventBus.getDefault().post(recvAlterRtmpInfo);
    }

    /**
     * Stored on AppHolder with the notify flag set, and no event is posted, so screens see it only
     * when they read AppHolder. Level is taken from nEnd and day from nBegin.
     */
    public void onNotifyVipDeadline(int nBegin, int nEnd) {
        VIPExpired vipExpired = new VIPExpired();
        vipExpired.setLevel(nEnd);
        vipExpired.setDay(nBegin);
        vipExpired.setNotify(true);
        AppHolder.getInstance().setVipExpired(vipExpired);
    }

    /**
     * Receives the firework success notice but posts nothing.
     */
    public void onNotifyFireworkSuccessed(int pages, int starIdx, int nLen) {

    }

    public void onNotifyGameLucky(byte[] lpInfo, int nLen) {
        // Empty text posts nothing. The true flag passed to Barrage separates this game-lucky
        // barrage from the upgrade tip below, which uses false; both go out under 20039.
        String info = StringUtil.getString(lpInfo);
        if (TextUtils.isEmpty(info)) {
            return;
        }
        Barrage barrage = new Barrage(info, true);
        EventRoomMessage message = new EventRoomMessage(20039, barrage);
        EventBus.getDefault().post(message);
    }

    /**
     * Like onNotifyVipDeadline, but with level and day both 0, and no event is posted.
     */
    public void onNotifyVipOverdue() {
        VIPExpired vipExpired = new VIPExpired();
        vipExpired.setLevel(0);
        vipExpired.setDay(0);
        vipExpired.setNotify(true);
        AppHolder.getInstance().setVipExpired(vipExpired);
    }

    public void onNotifyTaskReward(int nType, int nCount, int nRewardCash) {
        // Type 0 marks today's sign-in as done in the shared MyTask (sign state 1) before the
        // Reward is posted, so a subscriber reading MyTaskManager already sees the new state.
        if (nType == 0) {
            MyTaskManager.getInstance().getMyTask().getSignInfo().setSignState(1);
        }
        Reward reward = new Reward(nType, nCount, nRewardCash);
        EventBus.getDefault().post(reward);
    }

    public void onNotifyEveryDayTask(int nSignDay, int nSignGold, int nSignCash) {
        // Only stores the sign-in figures in MyTaskManager; nothing is posted.
        MyTaskManager.getInstance().setSign(nSignDay, nSignGold, nSignCash);
    }

    public void onNotifyUserNormalTaskTitle(int id, byte[] pInfo, int nLen) {
        // Task titles are collected by id in MyTaskManager without posting.
        MyTaskManager.getInstance().putTaskTitle(id, StringUtil.getString(pInfo));
    }

    public void onNotifyUserNormalTaskInfo(byte[] pInfo, int nLen) {
        // Each call adds one decoded task to MyTaskManager. The whole MyTask is posted only when a
        // task's startTime equals 100, so records that arrive without that value collect silently.
        MyTask.EveryDayTask everyDayTask = new MyTask.EveryDayTask();
        everyDayTask.fillBuffer(pInfo);
        MyTaskManager.getInstance().put(everyDayTask);
        if (everyDayTask.startTime == 100) {
            EventBus.getDefault().post(MyTaskManager.getInstance().getMyTask());
        }
    }

    public void onNotifyTaskCompleted(int id, int completion, int allCompletion, int status) {
        // Ids 13, 14 and 15 also get a separate Accomplish event. They still go through the update
        // below like any other id.
        if (id == 13 || id == 14 || id == 15) {
            Accomplish accomplish = new Accomplish(id, completion, allCompletion, status);
            EventBus.getDefault().post(accomplish);
        }
        // Walks every list in the task map looking for the first task with this id. The first
        // match is updated and triggers code 8000, then the method returns, so a duplicate id in
        // another list is left unchanged. If there is no match, nothing is posted.
        Iterator<Map.Entry<String, List<MyTask.EveryDayTask>>> iterator = MyTaskManager.getInstance().
                getMyTask().getTaskMap().entrySet().iterator();
        while (iterator.hasNext()) {
            List<MyTask.EveryDayTask> list = iterator.next().getValue();
            for (MyTask.EveryDayTask task : list) {
                if (task.id == id) {
                    task.task_status = status;
                    task.completion = completion;
                    task.allCpt = allCompletion;
                    // Posted with a null payload, so subscribers reread the shared MyTask to see
                    // the new completion values.
                    EventRoomMessage roomMessage = new EventRoomMessage(8000, null);
                    EventBus.getDefault().post(roomMessage);
                    return;
                }
            }
        }
    }

    /**
     * Receives the capture-video whitelist notice but posts nothing.
     */
    public void onNotifyRoomCaptureVideoWhiteList(byte[] lpInfo, int nLen) {

    }

    public void onNotifyCertification(int identity, int nPlat, byte[] pInfo, int nSize) {
        // Only identity 1 sets the constructor flag. The platform value goes into the status
        // field, and the buffer is decoded by fillBuffer.
        RealNameAuth realNameAuth = new RealNameAuth(identity == 1);
        realNameAuth.setStatus(nPlat);
        realNameAuth.fillBuffer(pInfo);
        EventBus.getDefault().post(realNameAuth);
    }


    /**
     * The cancel-hot-rank and sign-success notices are received and dropped.
     */
    public void onNotifyCancelStarHotRank(byte[] pHotRankIndo, int nLen) {

    }

    public void onNotifySignSuccess(int nSignDay, int nGoldCash, int nCashCash) {

    }

    public void onNotifyUpgradeTip(byte[] lpInfo, int nLen) {
        // Empty text posts nothing. The false flag marks an upgrade tip for Barrage, and the
        // result is posted under 20039.
        String info = StringUtil.getString(lpInfo);
        if (TextUtils.isEmpty(info)) {
            return;
        }
        Barrage barrage = new Barrage(info, false);
        EventRoomMessage message = new EventRoomMessage(20039, barrage);
        EventBus.getDefault().post(message);
    }

    public void onNotifyStarLiveInfo(int nRemain, int dwAllotDuration) {
        // The remaining and allotted durations are posted as SuperTubeKitInfo, without a room
        // code.
        SuperTubeKitInfo superTubeKitInfo = new SuperTubeKitInfo();
        superTubeKitInfo.setValidDuration(nRemain);
        superTubeKitInfo.setTotalDuration(dwAllotDuration);
        EventBus.getDefault().post(superTubeKitInfo);
    }

    /**
     * The room-active, watch-task-time, game-barrage, enter-live-room and first-create-room
     * notices below are received without any action.
     */
    public void onNotifyRoomActive(byte[] pActiveInfo, int nSize) {

    }

    public void onNotifyRoomWatchTaskTime(int nUserIdx) {
    }

    public void onNotifyRoomGameShotbarrage(byte[] pActiveInfo, int nSize) {

    }

    public void onNotifyUserEnterLiveRoom(int roomIdx, int starIdx, int nSize) {
    }

    public void onNotifyFirstCreateRoom(byte[] pInfo, int nSize) {
    }

    public void onNotifyUpdateHeadPhoto(int nHeadModifiedTimes, int nEnabled, byte[] pInfo, int nSize) {
        // Only nEnabled is forwarded under HEAD_CHECK_STATUS; the modification count and the
        // buffer are dropped.
        EventBus.getDefault().post(new EventLogin(EventLogin.HEAD_CHECK_STATUS, nEnabled));
    }

    public void onNotifyAccountFreezed(int nType) {
        // The freeze type is posted as a bare int under ACCOUNT_FREEZE.
        EventBus.getDefault().post(new EventLogin(EventLogin.ACCOUNT_FREEZE, nType));
    }

    public void onNotifyRecvFirework(byte[] pInfo, int nSize) {
        // The firework callbacks each fill one model from the whole buffer and use codes in the
        // 40000 range: 40003 for a received firework, 40002 for a broadcast, 40000 for a wormhole
        // and 40001 for a faded wormhole.
        Firework firework = new Firework();
        firework.fillBuffer(pInfo);
        EventRoomMessage message = new EventRoomMessage(40003, firework);
        EventBus.getDefault().post(message);
    }

    public void onNotifyRecvFireworkBroadcast(byte[] pInfo, int nSize) {
        FireworkFirecracker firecracker = new FireworkFirecracker();
        firecracker.fillBuffer(pInfo);
        EventRoomMessage message = new EventRoomMessage(40002, firecracker);
        EventBus.getDefault().post(message);
    }

    public void onNotifyRecvFireworkWormhole(byte[] pInfo, int nSize) {
        FireworkTransfer transfer = new FireworkTransfer();
        transfer.fillBuffer(pInfo);
        EventRoomMessage message = new EventRoomMessage(40000, transfer);
        EventBus.getDefault().post(message);
    }

    public void onNotifyFadeFireworkWormhole() {
        // Carries no data: a null payload under 40001.
        EventRoomMessage message = new EventRoomMessage(40001, null);
        EventBus.getDefault().post(message);
    }


    public void onNotifySendBroadcastLimit(byte[] pInfo, int nSize) {
        // The limit arrives as JSON. Empty text or a failed GsonUtil parse returns without
        // posting; otherwise it is posted under 20079.
        String info = StringUtil.getString(pInfo);
        if (TextUtils.isEmpty(info)) {
            return;
        }
        BarrageLimit barrageLimit = GsonUtil.getObject(info, BarrageLimit.class);
        if (barrageLimit == null) {
            return;
        }
        EventRoomMessage message = new EventRoomMessage(20079, barrageLimit);
        EventBus.getDefault().post(message);
    }

    /**
     * The three invite-red-packet notices below are received and dropped.
     */
    public void onNotifyInviteRedPkgEntry(byte[] pBuff, int nLen) {

    }

    public void onNotifyRecvInviteRedPkg(int nStarIdx, byte[] pBuff, int nLen) {

    }

    public void onNotifyUnpackInviteRedPkg(byte[] pBuff, int nLen) {

    }

    public void onNotifyGiftRain(byte[] byteRain, int nLen) {
        // GiftRain fills itself from the buffer, and the result is posted under 20078.
        GiftRain giftRain = new GiftRain();
        giftRain.fillBuffer(byteRain);
        EventRoomMessage message = new EventRoomMessage(20078, giftRain);
        EventBus.getDefault().post(message);
    }

    public void onNotifyShareLive(byte[] byteInfo, int nLen) {
        // Reads two 4-byte ints, the room index at offset 0 and the anchor index at 4, and posts
        // them as a Parameter under 20052.
        int nRoomidx = ByteUtil.copyIntFromByte(byteInfo, 0);
        int nStarIdx = ByteUtil.copyIntFromByte(byteInfo, 4);
        Parameter parameter = new Parameter(nRoomidx, nStarIdx);
        EventRoomMessage message = new EventRoomMessage(20052, parameter);
        EventBus.getDefault().post(message);
    }

    public void onNotifyFollowedStarUpPhone(byte[] pBuff, int nLen) {
        // FollowedUpPhone decodes the buffer and is posted directly, without a room code.
        FollowedUpPhone followedUpPhone = new FollowedUpPhone();
        followedUpPhone.fillBuffer(pBuff);
        EventBus.getDefault().post(followedUpPhone);
    }

    public void onNotifyWeekStars(int nCount, byte[] pBuff, int nLen) {
        // Splits the buffer into nCount equal records, as onInitUserList does but with no size
        // cap. Example: nLen 300 with nCount 3 gives 100-byte records at 0, 100 and 200.
        List<WeekStar> weekStarList = new ArrayList<>();
        int nUnit = nCount > 0 ? nLen / nCount : 0;
        for (int i = 0; nUnit > 0 && i < nCount; i++) {
            byte[] bytes = new byte[nUnit];
            if (ByteUtil.copyByte(pBuff, i * nUnit, bytes, 0, nUnit)) {
                WeekStar weekStar = new WeekStar();
                weekStar.fillBuffer(bytes);
                weekStarList.add(weekStar);
            }
        }
        // The list replaces the week stars held by WeekStarManager. No event is posted, and an
        // empty list is stored as well.
        WeekStarManager.getManager().setWeekStars(weekStarList);
    }

    public void onNotifyChangeIDx(int oldIdx, int newIdx) {
        // Updates the shared User object in place with both indexes; nothing is posted.
        User user = User.get();
        user.setNewIdx(newIdx);
        user.setOldIdx(oldIdx);
    }

    public void onNotifyLiveChangeLine(byte[] byteInfo, int nLen) {
        // LiveChange decodes the bytes, and the result is posted under 40013.
        LiveChange change = new LiveChange(byteInfo);
        EventRoomMessage message = new EventRoomMessage(40013, change);
        EventBus.getDefault().post(message);
    }


    public void onNotifyLuckyWinAnimation(byte[] info, int nLen) {
        // WinBigPrize decodes the bytes, and the result is posted under 40014.
        WinBigPrize bigPrize = new WinBigPrize(info);
        EventRoomMessage message = new EventRoomMessage(40014, bigPrize);
        EventBus.getDefault().post(message);
    }

    public void onNotifyMiaoPaiMsg(byte[] pInfo, int nLen) {
        // The first int is read but its value is discarded. The count at offset 4 is raised by one
        // for the red dot, so a count of 2 shows 3.
        ByteUtil.copyIntFromByte(pInfo, 0);
        int count = ByteUtil.copyIntFromByte(pInfo, 4);
        RedDot redDot = new RedDot(count + 1);
        EventBus.getDefault().post(redDot);
    }

    public void onNotifySysModuleMsg(int nCount, byte[] pBuff, int nLen) {
        // Uses the same equal-record split as onNotifyWeekStars, each unit becoming a MessageInfo.
        int nUnit = nCount > 0 ? nLen / nCount : 0;
        byte[] bytes;
        List<MessageInfo> messageInfo = new ArrayList<>();
        for (int i = 0; nUnit > 0 && i < nCount; i++) {
            bytes = new byte[nUnit];
            if (ByteUtil.copyByte(pBuff, i * nUnit, bytes, 0, nUnit)) {
                MessageInfo info = new MessageInfo(bytes);
                messageInfo.add(info);
            }
        }
        // If no record decoded, the method returns before writing to the database or posting a red
        // dot.
        if (messageInfo.size() == 0) {
            return;
        }
        // The messages are stored first, and only then is RedDot(0) posted, so a subscriber that
        // reloads from DataBase finds them.
        DataBase.getDbInstance(AppHolder.getInstance()).insertMessage(messageInfo);
        RedDot redDot = new RedDot(0);
        EventBus.getDefault().post(redDot);
    }

    public void onNotifyStarExtraInfo(byte[] pBuff, int nLen) {
        StarAnchor starAnchor = new StarAnchor(pBuff);
        EventBus.getDefault().post(new EventLogin(EventLogin.ANCHOR_STAR, starAnchor));
    }

    public void onNotifyRoomNotice(byte[] pInfo, int nLen) {
        // The notice is JSON. Empty text, a failed parse or content that is blank after trimming
        // posts nothing; otherwise it is posted under 40015.
        String info = StringUtil.getString(pInfo);
        if (TextUtils.isEmpty(info)) {
            return;
        }
        RoomNotice notice = GsonUtil.getObject(info, RoomNotice.class);
        if (notice == null || TextUtils.isEmpty(notice.getContent().trim())) {
            return;
        }
        EventRoomMessage message = new EventRoomMessage(40015, notice);
        EventBus.getDefault().post(message);
    }

    public void onSystemNotice(byte[] pData) {
        try {
            // A JSON object becomes one MessageInfo with content type 100. optString yields an
            // empty string for a missing head, msg or addtime, so only unparsable text reaches the
            // catch.
            JSONObject jsonObject = new JSONObject(StringUtil.getString(pData));
            List<MessageInfo> notices = new ArrayList<>();
            MessageInfo notice = new MessageInfo();
            notice.setTitle(jsonObject.optString("head"));
            notice.setContent(jsonObject.optString("msg"));
            notice.setTime(jsonObject.optString("addtime"));
            notice.setContentType(100);
            notices.add(notice);
            if (notices.size() == 0) {
                return;
            }
            // Stored in DataBase before RedDot(0) is posted, the same order as
            // onNotifySysModuleMsg.
            DataBase.getDbInstance(AppHolder.getInstance()).insertMessage(notices);
            RedDot redDot = new RedDot(0);
            EventBus.getDefault().post(redDot);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // messages without a dedicated callback, dispatched by message id
    public void onDefaultMessage(int msgId, byte[] dData, int nLen) {
        Log.d("BaseSocket", "onDefaultMessage: " + msgId);
        // Any id without a case falls to default and is dropped; the id has already been logged
        // above. Several ids share a handler: 9999 and 51101, 1030016 and 1030019, 1030023 and
        // 1030024, and 20522, 20523 and 20525.
        switch (msgId) {
            case 10038: {
                EventModifyGender genderRequest = new EventModifyGender(dData);
                EventBus.getDefault().post(genderRequest);
                break;
            }
            case 10039: {
                PhoneBindInfo bindInfo = new PhoneBindInfo(dData);
                EventBus.getDefault().post(bindInfo);
                break;
            }
            case 1027: {
                // The lucky-box list is a 4-byte count followed by 92-byte records. The count is
                // capped by what fits: a 200-byte buffer claiming 5 gives (200-4)/92 = 2, so
                // records start at offsets 4 and 96.
                int nNumber = Math.min(ByteUtil.copyIntFromByte(dData, 0), (dData.length - 4) / 92);
                byte[] bytes = new byte[92];
                List<LuckyBoxWin> luckyBoxWins = new ArrayList<>();
                for (int i = 0; i < nNumber; i++) {
                    // The same 92-byte array is refilled for every record and passed to each
                    // LuckyBoxWin.
                    ByteUtil.copyByte(dData, i * 92 + 4, bytes, 0, 92);
                    LuckyBoxWin info = new LuckyBoxWin(bytes);
                    luckyBoxWins.add(info);
                }
                EventBus.getDefault().post(new LuckyBoxRollList(luckyBoxWins));
                break;
            }
            case 1035:
                // Asks the server for system messages after the last message id stored locally, on
                // behalf of the current user. The reply is not handled in this case.
                BaseSocket.getInstance().systemMsgRequest(DataBase.getDbInstance(AppHolder.getInstance()).getLastMsgId(), User.get().getIdx());
                break;
            case 1043: {
                String szTemp = ByteUtil.getString(dData, 0, dData.length);
                Log.i("Rowan", szTemp);
                // The text holds a tgSysMsg array. parserSystem returns null on bad JSON, and both
                // null and an empty list skip the database write and the count event.
                List<SystemMessageListBean> messageListBean = parserSystem(szTemp);
                if (messageListBean != null && messageListBean.size() > 0) {
                    DataBase.getDbInstance(AppHolder.getInstance()).insertSystemMessage(messageListBean);
                    EventBus.getDefault().post(new SystemMessageCount());
                }
                break;
            }
            case 3019:
                // The payload is decoded to text and passed to EventBindPhone.
                EventBus.getDefault().post(new EventBindPhone(StringUtil.getString(dData)));
                break;
            case 3032:
                EventBus.getDefault().post(new EventSharRedPkg(dData));
                break;
            case 3115: {
                LiveBuyAlbum buyAlbum = new LiveBuyAlbum(dData);
                EventBus.getDefault().post(buyAlbum);
                break;
            }
            case 5001: {
                // 5001 and 10035 both post a Tourist flagged as tourist; only 5001 also sets the
                // bind flag.
                Tourist tourist = new Tourist();
                tourist.setBind(true);
                tourist.setTourist(true);
                EventBus.getDefault().post(tourist);
                break;
            }
            case 9999:
                // 9999 and 51101 carry the same typed payload, which handleMessage decodes.
                handleMessage(dData);
                break;
            case 10003:
                // A connect timeout carries no data and is posted as a fresh ConnectOutTimeEvent.
                EventBus.getDefault().post(new ConnectOutTimeEvent());
                break;
            case 10035: {
                Tourist tourist = new Tourist();
                tourist.setTourist(true);
                EventBus.getDefault().post(tourist);
                break;
            }
            case 20065: {
                OperateViceOwner viceOwner = new OperateViceOwner(dData);
                EventBus.getDefault().post(new EventRoomMessage(20065, viceOwner));
                break;
            }
            case 20081: {
                List<IP> ipList = new ArrayList<>();
                IpList list1 = new IpList();
                // The IP list is a 4-byte count followed by 28-byte entries, capped by the buffer
                // length. A 60-byte buffer claiming 3 gives (60-4)/28 = 2 entries, at offsets 4
                // and 32.
                int nCount = Math.min(ByteUtil.copyIntFromByte(dData, 0), (dData.length - 4) / 28);
                for (int i = 0; i < nCount; i++) {
                    byte[] bytes_ip = new byte[28];
                    ByteUtil.copyByte(dData, i * 28 + 4, bytes_ip, 0, 28);
                    IP ip = new IP(bytes_ip);
                    ipList.add(ip);
                }
                // The list is posted even when empty, wrapped in IpList.
                list1.setList(ipList);
                EventBus.getDefault().post(list1);
                break;
            }
            case 20110: {
                String blindBoxGiftsStr = ByteUtil.getString(dData, 0, dData.length);
                Log.i("BlindBox", blindBoxGiftsStr);
                // Empty text skips parsing, and an empty reward list is still posted below.
                boolean isLike = TextUtils.isEmpty(blindBoxGiftsStr);
                List<BlindBoxGiftRewardBean> blindBoxGiftRewardBeanList = new ArrayList<>();
                if (!isLike) {
                    try {
                        JSONObject jsonObject2 =
                                new JSONObject(blindBoxGiftsStr);
                        GiftManager giftManager = GiftManager.getGiftManager(AppHolder.getInstance());
                        JSONArray jsonArray = jsonObject2.getJSONArray("tgBoxGift");
                        // Each tgBoxGift entry needs GiftId and nQuantity. The icon comes from
                        // GiftManager's gift with that id. A JSONException stops the loop, so only
                        // entries parsed before the bad one are kept.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            BlindBoxGiftRewardBean blindBoxGiftRewardBean = new BlindBoxGiftRewardBean();
                            JSONObject detailJsonObject = jsonArray.getJSONObject(i);
                            int giftId = detailJsonObject.getInt("GiftId");
                            blindBoxGiftRewardBean.setGiftIcon(giftManager.getGiftWithId(giftId).getHotIcon());
                            blindBoxGiftRewardBean.setGiftId(giftId);
                            blindBoxGiftRewardBean.setnQuantity(detailJsonObject.getInt("nQuantity"));
                            blindBoxGiftRewardBeanList.add(blindBoxGiftRewardBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                BlindBoxMessage blindBoxMessage = new BlindBoxMessage(blindBoxGiftRewardBeanList);
                // Sticky, so a subscriber that registers after this post still receives the latest
                // blind-box result.
                EventBus.getDefault().postSticky(blindBoxMessage);
                break;
            }
            case 20414: {
                ChangeCdnInfo changeCdnInfo = new ChangeCdnInfo(dData);
                EventBus.getDefault().post(changeCdnInfo);
                break;
            }
            case 20502: {
                ChannelUserEnter userEnter = new ChannelUserEnter(dData);
                // Message 20502 is reposted under the different room code 20037.
                EventBus.getDefault().post(new EventRoomMessage(20037, userEnter));
                break;
            }
            case 20504:
                // 20504 and 20508 each forward only the first 4-byte int, under 40031 and 40033.
                EventBus.getDefault().post(new EventRoomMessage(40031, ByteUtil.copyIntFromByte(dData, 0)));
                break;
            case 20508:
                EventBus.getDefault().post(new EventRoomMessage(40033, ByteUtil.copyIntFromByte(dData, 0)));
                break;
            case 20635:
                // The join notice carries no data and is posted as a new RandomPkJoin.
                EventBus.getDefault().post(new RandomPkJoin());
                break;
            case 51101:
                handleMessage(dData);
                break;
            case 54018: {
                FreeChatTip tip = new FreeChatTip(dData);
                EventBus.getDefault().post(tip);
                break;
            }
            case 1020009: {
                PkVictor pkVictor = new PkVictor(dData);
                EventBus.getDefault().post(new EventRoomMessage(1020009, pkVictor));
                break;
            }
            case 1020502: {
                // The room price record uses fixed offsets: four ints at 0 to 15, a 310-byte video
                // URL at 16, a 310-byte photo URL at 326 and the expiry int at 636, so 640 bytes
                // are read.
                int giftId = ByteUtil.copyIntFromByte(dData, 0);
                int num = ByteUtil.copyIntFromByte(dData, 4);
                int roomId = ByteUtil.copyIntFromByte(dData, 8);
                int starIdx = ByteUtil.copyIntFromByte(dData, 12);
                String videoUrl = ByteUtil.getString(dData, 16, 310);
                String photoUrl = ByteUtil.getString(dData, 326, 310);
                int expired = ByteUtil.copyIntFromByte(dData, 636);
                EventRoomPrice roomPrice = new EventRoomPrice();
                roomPrice.setGiftid(giftId);
                roomPrice.setNum(num);
                roomPrice.setExpired(expired);
                roomPrice.setVideoUrl(videoUrl);
                roomPrice.setPhotoUrl(photoUrl);
                roomPrice.setRoomid(roomId);
                roomPrice.setnStarIDx(starIdx);
                EventBus.getDefault().post(roomPrice);
                break;
            }
            case 1021002: {
                RoomGameList gameList = new RoomGameList(dData);
                // The parsed game list is posted under 40034.
                EventRoomMessage roomMessage = new EventRoomMessage(40034, gameList);
                EventBus.getDefault().post(roomMessage);
                break;
            }
            case 1030004: {
                // Reads the room id with ByteUtil.getInt rather than copyIntFromByte and hands it
                // to VoiceRoom. The voice-room ids from here on are delegated to VoiceRoom without
                // posting here.
                int roomId = ByteUtil.getInt(dData, 0);
                VoiceRoom.getInstance().enterRoom(roomId);
                break;
            }
            case 1030005:
                VoiceRoom.getInstance().leaveRoom(dData);
                break;
            case 1030006:
                // List-style voice payloads receive nLen as well, while single-record ones receive
                // only the bytes.
                VoiceRoom.getInstance().initAnchorList(dData, nLen);
                break;
            case 1030007:
                VoiceRoom.getInstance().setRoomUserList(dData, nLen);
                break;
            case 1030008:
                VoiceRoom.getInstance().doVipEnterInfo(dData);
                break;
            case 1030009:
                VoiceRoom.getInstance().doSystemInfo(dData);
                break;
            case 1030010:
                VoiceRoom.getInstance().setAnnouncement(dData);
                break;
            case 1030011:
                VoiceRoom.getInstance().userEnterRoom(dData);
                break;
            case 1030012:
                VoiceRoom.getInstance().setRoomUserNumber(dData);
                break;
            case 1030013:
                VoiceRoom.getInstance().requestPhoneList(dData, nLen);
                break;
            case 1030015:
                VoiceRoom.getInstance().voiceError(dData, nLen);
                break;
            case 1030016:
            case 1030019:
                VoiceRoom.getInstance().requestPhone(dData);
                break;
            case 1030017:
                VoiceRoom.getInstance().removeRequestPhoneList(dData);
                break;
            case 1030018:
                VoiceRoom.getInstance().addRequestPhoneList(dData);
                break;
            case 1030020:
                VoiceRoom.getInstance().addAdminResponse(dData);
                break;
            case 1030023:
            case 1030024:
                // The msgId is passed on so that changeRoomInfo can tell 1030023 from 1030024;
                // changeRoomStatuInfo receives it the same way for 1030035.
                VoiceRoom.getInstance().changeRoomInfo(dData, msgId);
                break;
            case 1030029:
                VoiceRoom.getInstance().voiceMicClose(dData);
                break;
            case 1030034:
                VoiceRoom.getInstance().deleteRoomManager(dData);
                break;
            case 1030035:
                VoiceRoom.getInstance().changeRoomStatuInfo(dData, msgId);
                break;
            case 1030036:
                VoiceRoom.getInstance().voiceManagerList(dData);
                break;
            case 1030037:
                VoiceRoom.getInstance().voiceMicLock(dData);
                break;
            case 1030038:
                VoiceRoom.getInstance().voiceEndLive(dData);
                break;
            case 1030039:
                VoiceRoom.getInstance().voiceKickOut(dData);
                break;
            case 1030040:
                VoiceRoom.getInstance().voiceGameStatu(dData);
                break;
            case 1030100:
                VoiceRoom.getInstance().voiceGift(dData);
                break;
            case 1030105:
                VoiceRoom.getInstance().voiceGiftLuck(dData);
                break;
            case 10300107: {
                // Mode 3 is the same Barrage constructor used for cases 20522, 20523 and 20525.
                // Here the result goes to VoiceRoom instead of being posted.
                Barrage barrage = new Barrage(dData, 3, nLen);
                VoiceRoom.getInstance().voiceBarrage(barrage);
                break;
            }
            case 10300108:
                VoiceRoom.getInstance().voiceBigGift(dData);
                break;
            case 11002:
                // Only the first int is stored, in VipManager; nothing is posted.
                VipManager.get().setVipData(ByteUtil.copyIntFromByte(dData, 0));
                break;
            case 11003: {
                // the account was logged in elsewhere: leave the room and log out
                int kickedIdx = ByteUtil.copyIntFromByte(dData, 0);
                // If the login screen is already showing, the kick notice is ignored. This return
                // leaves the whole method, which has the same effect as break here.
                if (AppHolder.getInstance().getCurrentActivity() instanceof LoginActivity) {
                    return;
                }
                // Another user's index is ignored. For the current user, any live broadcast or
                // live voice session is ended first, then the room is left, the kicked-out flag is
                // set and logout is run.
                if (kickedIdx == User.get().getIdx()) {
                    if (AppHolder.getInstance().getCurrentActivity() instanceof RoomActivity
                            && AppHolder.getInstance().isLive()) {
                        downPhone();
                    }
                    if (AppHolder.getInstance().getCurrentActivity() instanceof VoiceActivity
                            && AppHolder.getInstance().isVoiceLive()) {
                        voiceEndLive(User.get().getIdx(), User.get().getIdx());
                    }
                    exitRoom();
                    AppHolder.getInstance().setKitOut(true);
                    // on the main thread: LoginManager observes the current activity's lifecycle, which takes observers there only
                    com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> LoginManager.getInstance(AppHolder.getInstance().getCurrentActivity()).logout(true));
                }
                break;
            }
            case 11004: {
                Activity currentActivity = AppHolder.getInstance().getCurrentActivity();
                // Sends the current activity to the login network-error handling via LoginManager.
                LoginManager.getInstance(currentActivity).goToLoginErrorNet(currentActivity);
                break;
            }
            case 20417: {
                // Reads an 8-byte long at offset 0 and posts it under 40022.
                long szWalletCash = ByteUtil.copyLongFromByte(dData, 0);
                EventBus.getDefault().post(new EventRoomMessage(40022, szWalletCash));
                break;
            }
            case 20418:
                // 20418 posts a LuckyBox under 40019. 20419 and 20422 post LuckyBoxWin directly,
                // built from the whole buffer or from only its first int.
                EventBus.getDefault().post(new EventRoomMessage(40019, new LuckyBox(dData)));
                break;
            case 20419:
                EventBus.getDefault().post(new LuckyBoxWin(dData));
                break;
            case 20421:
                // 20421 is only logged.
                Log.e("TAG", "onDefaultMessage=" + msgId);
                break;
            case 20422:
                EventBus.getDefault().post(new LuckyBoxWin(ByteUtil.copyIntFromByte(dData, 0)));
                break;
            case 20423: {
                LuckyBox luckyBox = new LuckyBox();
                // 20423 fills a LuckyBox from the buffer and posts it under 40020.
                luckyBox.fillBuffer(dData);
                EventBus.getDefault().post(new EventRoomMessage(40020, luckyBox));
                break;
            }
            case 20424: {
                String photoInfoStr = StringUtil.getString(dData);
                // Empty text returns without posting. Otherwise the parsed info replaces the one
                // held by BarragePhotoManager, and 40024 is posted with 1 as its payload.
                if (TextUtils.isEmpty(photoInfoStr)) {
                    return;
                }
                BarragePhotoInfo barragePhotoInfo = GsonUtil.getObject(photoInfoStr, BarragePhotoInfo.class);
                BarragePhotoManager.getBarragePhotoManager().setBarragePhotoInfo(barragePhotoInfo);
                EventBus.getDefault().post(new EventRoomMessage(40024, 1));
                break;
            }
            case 20521: {
                EventTickets tickets = new EventTickets(dData);
                // Only the ticket count is posted, under the same code 20521 as the message id.
                EventRoomMessage roomMessage = new EventRoomMessage(20521, tickets.getnCount());
                EventBus.getDefault().post(roomMessage);
                break;
            }
            case 20522:
            case 20523:
            case 20525: {
                Barrage barrage = new Barrage(dData, 3, nLen);
                // A barrage without a five-hundred part is dropped; the return leaves the method
                // before anything is posted.
                if (barrage.getFiveHundredBarrage() == null) {
                    return;
                }
                EventBus.getDefault().post(new EventRoomMessage(20039, barrage));
                break;
            }
            case 20524: {
                JSONObject jsonObject = null;
                try {
                    // The private link message is JSON. The sender is 0 and the receiver is the
                    // current user. The text is read under AppHolder's language key, so a payload
                    // without that key gives empty content rather than an error.
                    jsonObject = new JSONObject(StringUtil.getString(dData));
                    Chat chat = new Chat();
                    chat.setFromUserIdx(0);
                    chat.setToUserIdx(User.get().getIdx());
                    chat.setType(Chat.CHAT_PRIVATE);
                    chat.setLinkUrl(jsonObject.optString("url"));
                    chat.setContenType(jsonObject.optInt("type"));
                    chat.setContent(jsonObject.optString(AppHolder.getInstance().getLanguageKey()));
                    EventRoomMessage message = new EventRoomMessage(20007, chat);
                    EventBus.getDefault().post(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1020001: {
                // Posted only when someone else invites the current user. If the current user sent
                // the invite, only the room611 tip is shown. Any other pair is ignored.
                PkInvite pkInvite = new PkInvite(0, 1, dData);
                int userIdx = User.get().getIdx();
                if (pkInvite.getnFromUserIdx() != userIdx && pkInvite.getnToUserIdx() == userIdx) {
                    EventBus.getDefault().post(new EventRoomMessage(1020001, pkInvite));
                }
                if (pkInvite.getnFromUserIdx() == userIdx) {
                    Tip.show(R.string.room611);
                }
                break;
            }
            case 1020002: {
                PkInvite pkData = new PkInvite(0, 2, dData);
                EventRoomMessage eventRoomMessage = new EventRoomMessage(1020002, pkData);
                EventBus.getDefault().post(eventRoomMessage);
                break;
            }
            case 1020003: {
                PkInvite pkDatas = new PkInvite(0, 3, dData);
                // 1020003, 1020004 and 1020006 are posted only when the record's current index
                // matches the anchor now shown by AppHolder, so PK updates for other rooms are
                // dropped.
                if (AppHolder.getInstance().getCurrentAchorIdx() == pkDatas.getnCurrentidx()) {
                    EventBus.getDefault().post(new EventRoomMessage(1020003, pkDatas));
                }
                break;
            }
            case 1020004: {
                PkEnd pkEnd = new PkEnd(dData);
                if (AppHolder.getInstance().getCurrentAchorIdx() == pkEnd.getnCurrentuseridx()) {
                    EventBus.getDefault().post(new EventRoomMessage(1020004, pkEnd));
                }
                break;
            }
            case 1020005: {
                PkTimeOut pkTimeOut = new PkTimeOut(dData);
                EventBus.getDefault().post(new EventRoomMessage(1020005, pkTimeOut));
                break;
            }
            case 1020006: {
                PkCoin pkCoin = new PkCoin(dData);
                if (AppHolder.getInstance().getCurrentAchorIdx() == pkCoin.getnCurrentuseridx()) {
                    EventBus.getDefault().post(new EventRoomMessage(1020006, pkCoin));
                }
                break;
            }
            case 1020007: {
                EndPk endPk = new EndPk(dData);
                int currentIdx = AppHolder.getInstance().getCurrentAchorIdx();
                // Unlike the cases above, the PK end is accepted when the current anchor is either
                // the sender or the receiver.
                if (currentIdx != endPk.getnFromUserIdx() && currentIdx != endPk.getnToUserIdx()) {
                    break;
                }
                EventBus.getDefault().post(new EventRoomMessage(1020007, endPk));
                break;
            }
            case 1020505: {
                // The password-room record has six ints at offsets 0 to 23, a 256-byte key at 24,
                // play minutes at 280 and the first-set flag at 284, so 288 bytes are read.
                int giftId = ByteUtil.copyIntFromByte(dData, 0);
                int num = ByteUtil.copyIntFromByte(dData, 4);
                int roomId = ByteUtil.copyIntFromByte(dData, 8);
                int starIdx = ByteUtil.copyIntFromByte(dData, 12);
                int rtmpId = ByteUtil.copyIntFromByte(dData, 16);
                int type = ByteUtil.copyIntFromByte(dData, 20);
                String szKey = ByteUtil.getString(dData, 24, 256);
                int playMin = ByteUtil.copyIntFromByte(dData, 280);
                int firstSet = ByteUtil.copyIntFromByte(dData, 284);
                EventPasswordSetSuccess passwordSet = new EventPasswordSetSuccess();
                passwordSet.setGiftid(giftId);
                passwordSet.setNum(num);
                passwordSet.setRoomid(roomId);
                passwordSet.setNStarIDx(starIdx);
                passwordSet.setNRtmpID(rtmpId);
                passwordSet.setType(type);
                passwordSet.setSzRTMPKEY(szKey);
                passwordSet.setPlay_min(playMin);
                passwordSet.setFirst_set(firstSet);
                EventBus.getDefault().post(passwordSet);
                break;
            }
            case 1020506: {
                // A 256-byte URL followed by the anchor index int at offset 256.
                String url = ByteUtil.getString(dData, 0, 256);
                int starIdx = ByteUtil.copyIntFromByte(dData, 256);
                EventRoomUrl roomUrl = new EventRoomUrl();
                roomUrl.setUrl(url);
                roomUrl.setStarIdx(starIdx);
                EventBus.getDefault().post(roomUrl);
                break;
            }
            case 1020507: {
                // Only the int at offset 4 is read. The renewal is sent as the same
                // EventPasswordSetSuccess type, with type and first-set both 1 and no gift or room
                // fields.
                int playMin = ByteUtil.copyIntFromByte(dData, 4);
                EventPasswordSetSuccess renew = new EventPasswordSetSuccess();
                renew.setType(1);
                renew.setFirst_set(1);
                renew.setPlay_min(playMin);
                EventBus.getDefault().post(renew);
                break;
            }
            case 1020600: {
                Gift gift = new Gift(dData);
                EventRoomMessage message = new EventRoomMessage(20009, gift);
                EventBus.getDefault().post(message);
                // The same Gift object is posted under 20009, the normal gift code, and again
                // under 1020601.
                EventBus.getDefault().post(new EventRoomMessage(1020601, gift));
                break;
            }
            case 1020601: {
                String s = StringUtil.getString(dData);
                Log.i("Rowan", s);
                // The text is backpack JSON; fitlerBackPack rebuilds GiftManager's list from it.
                fitlerBackPack(s);
                break;
            }
            case 1020701: {
                Room_Game_Notificatiion game_notificatiion = new Room_Game_Notificatiion(dData);
                // Because && binds tighter than ||, a game win shows when the coin amount is at
                // least 200000 regardless of room. Otherwise it shows for type 1 inside a room,
                // type 2 inside a voice room, or any type 3. Example: 250000 coins of type 2
                // outside a voice room is still shown.
                if (game_notificatiion.getCoin() >= 200000 ||
                        (game_notificatiion.getmType() == 1 && AppHolder.getInstance().isEnterRoom()
                                || (game_notificatiion.getmType() == 2 && AppHolder.getInstance().isEnterVoiceRoom())
                                || game_notificatiion.getmType() == 3)) {
                    GameBarrage gameBarrage = new GameBarrage();
                    gameBarrage.setId(game_notificatiion.getUseridx());
                    gameBarrage.setGameID(game_notificatiion.getGamaID());
                    gameBarrage.setNickname(game_notificatiion.getUserName());
                    gameBarrage.setCoin(String.valueOf(game_notificatiion.getCoin()));
                    Barrage barrage1 = new Barrage(gameBarrage, 7);
                    // The game barrage goes both to VoiceRoom and onto the bus under 20039, so
                    // live rooms and voice rooms can each show it.
                    VoiceRoom.getInstance().roomShotBarrage(barrage1);
                    EventBus.getDefault().post(new EventRoomMessage(20039, barrage1));
                }
                break;
            }
            case 1020702: {
                Room_Game_Notificatiion notificatiion = new Room_Game_Notificatiion(dData);
                // Uses the same room rules as 1020701 but without the coin threshold. The barrage
                // is built with style 12 instead of 7 and carries no coin amount.
                if (notificatiion.getmType() == 1 && AppHolder.getInstance().isEnterRoom() ||
                        (notificatiion.getmType() == 2 && AppHolder.getInstance().isEnterVoiceRoom())
                        || notificatiion.getmType() == 3) {
                    GameBarrage gameBarrage = new GameBarrage();
                    gameBarrage.setId(notificatiion.getUseridx());
                    gameBarrage.setGameID(notificatiion.getGamaID());
                    gameBarrage.setNickname(notificatiion.getUserName());
                    Barrage barrage2 = new Barrage(gameBarrage, 12);
                    EventBus.getDefault().post(new EventRoomMessage(20039, barrage2));
                    VoiceRoom.getInstance().roomShotBarrage(barrage2);
                }
                break;
            }
            default:
                break;
        }
    }

    private List<SystemMessageListBean> parserSystem(String json) {
        // Each tgSysMsg element needs an int nmsgId and a string remark. The remark holds its own
        // JSON, which GsonUtil turns into SystemMessageBean. Any JSONException discards the whole
        // list and null is returned.
        try {
            JSONObject parentJson = new JSONObject(json);
            JSONArray array = parentJson.getJSONArray("tgSysMsg");
            List<SystemMessageListBean> list = new ArrayList<>();
            SystemMessageListBean listBean;
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                listBean = new SystemMessageListBean();
                listBean.setMsgId(object.getInt("nmsgId"));
                listBean.setContent(GsonUtil.getObject(object.getString("remark"), SystemMessageBean.class));
                list.add(listBean);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empty text returns at once. Entries with giftNum 0 are skipped, so only gifts still held are
     * passed to GiftManager, replacing its backpack list. Any exception, including a missing key,
     * leaves the stored list as it was.
     */
    private void fitlerBackPack(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("gifts") != null) {
                JSONArray jsonArray = object.getJSONArray("gifts");
                List<BackPackCount> backPackCountList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getInt("giftNum") == 0) {
                        continue;
                    }
                    BackPackCount backPackCount = new BackPackCount();
                    backPackCount.setGiftid(jsonObject.getInt("giftId"));
                    backPackCount.setNum(jsonObject.getInt("giftNum"));
                    backPackCount.setGtype(jsonObject.getInt("gtype"));
                    backPackCountList.add(backPackCount);
                }
                GiftManager.getGiftManager(AppHolder.getInstance().getApplicationContext()).setHaveBackPackList(backPackCountList);
            }
        } catch (Exception e) {

        }
    }

    public void onVoiceChat(int nFromUserIdx, int nToUserIdx, int dwChatType, byte[] dData, int nLen) {
        // Voice chat bytes are plain text, not the JSON used by onChat. The content is filtered
        // the same way and handed to VoiceRoom instead of the bus.
        Chat chat = new Chat();
        chat.setFromUserIdx(nFromUserIdx);
        chat.setToUserIdx(nToUserIdx);
        chat.setType(dwChatType == 0 ? Chat.CHAT_PUBLIC : Chat.CHAT_PRIVATE);
        String content = StringUtil.getString(dData);
        chat.setContent(StringUtil.filterInvalidString(content));
        VoiceRoom.getInstance().receiveChat(chat);
    }

    public void onNotifyVoiceShotBarrage(int dwFromUserIdx, int dwToUserIdx, byte[] data) {
        // Sets only the indexes and the decoded text, with no barrage type, and gives the result
        // to VoiceRoom.
        Barrage barrage = new Barrage();
        barrage.setFromIdx(dwFromUserIdx);
        barrage.setToIdx(dwToUserIdx);
        barrage.setContent(StringUtil.getString(data));
        VoiceRoom.getInstance().roomShotBarrage(barrage);
    }

    public void onNotifyVoiceFullServerMsg(byte[] pInfo, int nLen) {
        // Empty text returns; otherwise Barrage parses the text as in onNotifyFullServerMsg, but
        // it goes to VoiceRoom, not the bus.
        String info = StringUtil.getString(pInfo);
        if (TextUtils.isEmpty(info)) {
            return;
        }
        Barrage barrage = new Barrage(info);
        VoiceRoom.getInstance().roomShotBarrage(barrage);
    }

    // types 0 and 1 carry a tip text after the type, type 2 asks for a cash refresh
    private void handleMessage(byte[] buffer) {
        // The first 4-byte int selects the type; any type other than 0, 1 or 2 is ignored.
        int msgType = ByteUtil.copyIntFromByte(buffer, 0);
        switch (msgType) {
            case 0:
            case 1:
                // The tip text is everything after the type int. A 4-byte buffer gives a
                // zero-length copy, and the empty-text check below then skips the tip.
                int messageLen = buffer.length - 4;
                byte[] msgBuffer = new byte[messageLen];
                if (!ByteUtil.copyByte(buffer, 4, msgBuffer, 0, messageLen)) {
                    return;
                }
                String message = StringUtil.getString(msgBuffer);
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                Tip.show(message);
                break;

            // Carries no data: it posts a fresh EventCash so that subscribers refresh the balance.
            case 2:
                EventBus.getDefault().post(new EventCash());
                break;
            default:
                break;
        }
    }

}
