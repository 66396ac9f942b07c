// Stand-in for the native RoomSock library (the room socket's client) under Robolectric: a shadow of BaseSocket.
// BaseSocket's Java code runs unchanged; its native commands land here, go to the stand-in server's /sock/... paths
// (stubs/server, SockRoutes) over HTTP at System.getProperty("bunnylive.server"), and the server's answers and the
// messages it pushes (taken by a long poll while logged in) come back through BaseSocket's own on* callbacks, in
// the byte layouts those callbacks parse, on a "RoomSock-native" thread. Natives not written here return 0/null.
package roomsock;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalveren.bunnylive.net.BaseSocket;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(BaseSocket.class)
public class ShadowBaseSocket {

    private static final ExecutorService NATIVE_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RoomSock-native");
        t.setDaemon(true);
        return t;
    });

    /** Bumped by reset(): answers and polls of an older generation are dropped. */
    private static volatile int generation;
    private static volatile String token;
    private static volatile String webToken;
    private static volatile String pushToken;

    @RealObject private BaseSocket real;

    /** Between tests (RoomSockReset): forget the session and drop whatever is still on its way. */
    static void reset() {
        generation++;
        try {   // an event being handed to the app as the test ended is handed over before the loopers are cleared
            NATIVE_THREAD.submit(() -> { }).get(5, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) { /* the native thread is stuck: nothing more to wait for */ }
        String old = token;
        if (old != null) {   // log the finished test's session out, so it stays in no room of a server that lives on
            try { post("/sock/logout", "token", old); } catch (IOException | RuntimeException e) { /* server already gone */ }
        }
        token = null;
        webToken = null;
        pushToken = null;
    }

    // ---- set-up: kept by the library, nothing to send ----

    @Implementation protected int setAppInfo(String appID, String appName, String appVersion, boolean isAndroid) { return 0; }

    @Implementation protected void setDomain(String strDomain) { }

    @Implementation protected int setUserPosition(double latitude, double longtitude) { return 0; }

    @Implementation protected int setCanConnect(boolean connect) { return 0; }

    @Implementation protected int setNetOperator(String network) { return 0; }

    @Implementation protected int setSystemLang(int lang) { return 0; }

    /** The socket addresses the app got from GetServerInfo are never dialled: the stand-in server is the peer. */
    @Implementation protected int addIP(String ip, int port) { return 0; }

    @Implementation protected int startServer() { return 0; }

    @Implementation protected String getToken() { return token; }

    @Implementation protected String getWebToken() { return webToken; }

    @Implementation protected int setPushToken(byte[] pToken) { pushToken = text(pToken); return 0; }

    @Implementation protected String getPushToken() { return pushToken; }

    // ---- log-in ----

    @Implementation
    protected int login(String user, String pass, int userIdx) {
        String old = token;
        int gen = generation;
        token = null;
        webToken = null;
        command(() -> {
            if (old != null) post("/sock/logout", "token", old);
            JsonObject data = post("/sock/login", "user", user, "pass", pass, "type", userIdx);
            if (gen == generation && data != null && data.has("token")) {
                token = data.get("token").getAsString();
                webToken = data.get("webToken").getAsString();
                startPoll(gen, token);
            }
            return data;
        });
        return 0;
    }

    @Implementation
    protected int exitLogin() {
        String old = token;
        token = null;
        webToken = null;
        if (old != null) command(() -> post("/sock/logout", "token", old));
        return 0;
    }

    @Implementation
    protected void systemMsgRequest(int lastMsgId, int userIdx) {
        send("/sock/sysmsg", "last", lastMsgId);
    }

    // ---- profile ----

    @Implementation protected int updateHeadPhoto(String headPhoto) { return send("/sock/head", "url", headPhoto); }

    @Implementation protected int modifyNickName(byte[] nickName) { return send("/sock/nick", "text", text(nickName)); }

    @Implementation protected int modifySignature(byte[] signature) { return send("/sock/sign", "text", text(signature)); }

    @Implementation protected int modifyHomeTown(byte[] homeTown) { return send("/sock/hometown", "text", text(homeTown)); }

    @Implementation protected int attentionUser(int userIdx, boolean isAttention) { return send("/sock/attention", "idx", userIdx, "on", isAttention); }

    @Implementation protected int userSign() { return send("/sock/usersign"); }

    @Implementation protected int changeUserGender(int axis) { return send("/sock/gender", "gender", axis); }

    @Implementation protected int changeNotifyLiveStatus(boolean rtmpId) { return send("/sock/notifylive", "on", rtmpId); }

    @Implementation protected int updateCash4Charge() { return send("/sock/cash"); }

    // ---- rooms ----

    @Implementation
    protected int enterRoom(int pages, int starIdx, byte[] szDiamondIdx) {
        return send("/sock/enter", "room", pages, "server", starIdx, "frame", text(szDiamondIdx));
    }

    @Implementation protected int exitRoom() { return send("/sock/exit"); }

    @Implementation
    protected int chat(int pages, int tabIdx, byte[] pData, int roomIdx, boolean isVoice) {
        return send("/sock/chat", "to", pages, "type", tabIdx, "text", text(pData), "plat", roomIdx, "voice", isVoice);
    }

    @Implementation
    protected int sendGift(int giftId, int starIdx, int num, int isTaskPackage, int isLastOne, int isByGame, int isSuperGift) {
        // the app calls sendGift(toIdx, giftId, count, giftType, feetType, platform, interact)
        return send("/sock/gift", "to", giftId, "gift", starIdx, "count", num, "type", isTaskPackage, "plat", isByGame);
    }

    @Implementation
    protected void sendBlindBoxGift(int giftId, int count, int price, int fromIdx, int plat, int toIdx) {   // as TopLayerFragmentImpl calls it
        send("/sock/blindbox", "gift", giftId, "count", count, "to", toIdx);
    }

    @Implementation protected void roomUrlReq(int starIdx) { send("/sock/roomurl", "star", starIdx); }

    @Implementation protected int like(int userIdx, int count) { return send("/sock/like", "to", userIdx, "count", count); }

    @Implementation protected int blockChat(int userIdx) { return send("/sock/mute", "user", userIdx); }

    @Implementation protected void enterVoiceRoom(int pages, int starIdx) { send("/sock/voice/enter", "room", pages, "server", starIdx); }

    @Implementation
    protected int shotBarrage(int pages, byte[] pData, int roomIdx, boolean isVoice) {
        // the app calls shotBarrage(toIdx, text, platform, isVoice)
        return send("/sock/barrage", "to", pages, "text", text(pData), "plat", roomIdx, "voice", isVoice);
    }

    @Implementation
    protected int sendFullServerMsg(byte[] pInfo, int roomIdx, boolean isVoice) {
        return send("/sock/world", "text", text(pInfo), "plat", roomIdx, "voice", isVoice);
    }

    @Implementation protected int sendWormhole(byte[] pInfo, boolean isVoice) { return send("/sock/wormhole", "text", text(pInfo), "voice", isVoice); }

    @Implementation
    protected int travelWormhole(int wormHoleId, boolean isVoice) {
        // the app passes the idx of the wormhole's sender, on entering a video room through it (RoomActivity)
        return send("/sock/wormhole/travel", "from", wormHoleId);
    }

    // ---- red packets ----

    @Implementation protected int sendRedPackage(int nCount) { return send("/sock/redpacket/send", "count", nCount); }

    @Implementation
    protected int unpackRedPackage(int pages, int starIdx) {
        // the app calls unpackRedPackage(packetIndex, 0)
        return send("/sock/redpacket/unpack", "index", pages);
    }

    @Implementation protected int endUnPackRedPackage(int packetId) { return send("/sock/redpacket/end", "index", packetId); }

    @Implementation protected int getRedPackageResult(int packetId) { return send("/sock/redpacket/result", "index", packetId); }

    // ---- the room controls: sent on each room entry and by the room's buttons ----

    @Implementation protected void requestPacketList(int count) { send("/sock/redpacket/list"); }   // the app passes its own idx

    @Implementation protected int unpackInviteRedPkg(int pages) { return send("/sock/redpacket/invite", "index", pages); }   // a packet index

    @Implementation
    protected int showEnterLiveRoom(int roomIdx, int starIdx, int type) {
        // the app calls showEnterLiveRoom(the anchor watched so far or -1, the anchor watched now, its own idx)
        return send("/sock/watch", "from", roomIdx, "star", starIdx);
    }

    @Implementation protected int pauseView() { return send("/sock/view"); }

    @Implementation protected int shareLiveSuccess(int type) { return send("/sock/share", "star", type); }   // the app passes the anchor's idx

    @Implementation protected int getTaskWard(int roomIdx) { return send("/sock/taskreward", "task", roomIdx); }   // the app passes a task id

    @Implementation
    protected int sendTickets(int pages, int starIdx, int roomIdx, int count, int type) {
        // the app calls sendTickets(toIdx, giftId, count, giftType, 0)
        return send("/sock/tickets", "to", pages, "gift", starIdx, "count", roomIdx);
    }

    @Implementation
    protected int followHotGift(int nGiftId, int nCount, int nFromUserIdx, int nToUserIdx) {
        // the app calls followHotGift(toIdx, giftId, count, giftType), as interceptHotGift
        return send("/sock/hotgift/follow", "to", nGiftId, "gift", nCount, "count", nFromUserIdx);
    }

    @Implementation
    protected int interceptHotGift(int nGiftId, int nCount, int nFromUserIdx, int nToUserIdx) {
        return send("/sock/hotgift/intercept", "to", nGiftId, "gift", nCount, "count", nFromUserIdx);
    }

    @Implementation protected int changeAudioStatus(boolean isOpenVoice) { return send("/sock/audio", "on", isOpenVoice); }

    @Implementation protected void voicePlayGameStatu(int pages, int status) { send("/sock/voice/game", "game", pages, "status", status); }

    // ---- secret rooms ----

    @Implementation
    protected void userPayForRoom(int userIdx, int starIdx, int tollTime, int nPayCoin, int cameraIdx) {
        // the app calls userPayForRoom(userIdx, anchorIdx, giftId, num, giftType)
        send("/sock/room/pay", "user", userIdx, "star", starIdx, "gift", tollTime, "num", nPayCoin, "type", cameraIdx);
    }

    @Implementation
    protected void lockRoom(int pages, int starIdx, int w, int h, int maxUse, int roomIdx, String szPsd, int cash, int cur_status) {
        // the app calls lockRoom(giftId, num, roomId, anchorIdx, liveId, type, key, seconds, firstSet)
        send("/sock/room/lock", "gift", pages, "num", starIdx, "room", w, "star", h, "live", maxUse, "type", roomIdx, "key", szPsd,
                "seconds", cash, "first", cur_status);
    }

    @Implementation protected void pwdLiveRoomRenew(int pages) { send("/sock/room/renew", "seconds", pages); }   // the app passes seconds

    // ---- the lucky box ----

    @Implementation protected int drawCashBox() { return send("/sock/luckybox/draw"); }

    @Implementation protected int pullCashBoxRollList() { return send("/sock/luckybox/list"); }

    // ---- fireworks ----

    @Implementation
    protected int sendFirework(int nFirefly, int nToUserIdx, int nStarIdx) {
        // the app calls sendFirework(roomId, anchorIdx, -1)
        return send("/sock/firework/send", "room", nFirefly, "to", nToUserIdx, "star", nStarIdx);
    }

    @Implementation protected int getFireworkReward(int count, byte[] uin) { return send("/sock/firework/reward", "index", count, "code", text(uin)); }

    // ---- voice room: seats, queue, leaving ----

    @Implementation
    protected void voiceRequestPhone(int pages, int starIdx, boolean isRequest) {
        // the app calls voiceRequestPhone(userIdx, phoneNo, isRequest)
        send("/sock/voice/phone", "user", pages, "phone", starIdx, "request", isRequest);
    }

    @Implementation protected void cancelRequestPhone(int nMic) { send("/sock/voice/cancel", "user", nMic); }   // the app passes a user idx

    @Implementation protected void closeVoiceRoom() { send("/sock/voice/close"); }

    // ---- voice room: the owner's settings, the managers' actions, ending ----

    @Implementation
    protected void updateRoomInfoStatus(int status, int pages, int starIdx, String title, String szKey) {
        // the app calls updateRoomInfoStatus(type, value, theme, name, notice)
        send("/sock/voice/info", "type", status, "value", pages, "theme", starIdx, "name", title, "notice", szKey);
    }

    @Implementation
    protected void voiceAddRoomAdmin(int pages, int starIdx, boolean isChangeRoom) {
        // the app calls voiceAddRoomAdmin(userIdx, lead, isAdd)
        send("/sock/voice/admin", "user", pages, "lead", starIdx, "on", isChangeRoom);
    }

    @Implementation protected void voiceMicClose(int pages, boolean isClose) { send("/sock/voice/micclose", "phone", pages, "on", isClose); }

    @Implementation protected void voiceMicLock(int pages, boolean isLock) { send("/sock/voice/miclock", "phone", pages, "on", isLock); }

    @Implementation protected int kickOutUser(int userIdx, int starIdx) { return send("/sock/kick", "user", userIdx, "type", starIdx); }

    @Implementation protected void voiceBlockChat(int userIdx) { send("/sock/voice/mute", "user", userIdx); }

    @Implementation protected void voiceEndLive(int userIdx, int starIdx) { send("/sock/voice/end", "user", userIdx, "star", starIdx); }

    @Implementation protected int operateViceOwner(int pageIdx, int starIdx) { return send("/sock/viceowner", "user", pageIdx, "op", starIdx); }   // (userIdx, 1)

    @Implementation protected void unForbidUser(int userIdx) { send("/sock/voice/unmute", "user", userIdx); }

    // ---- going live ----

    @Implementation
    protected int inviteUpPhone(int roomId, int starIdx, int gType, byte[] pBuff) {
        // the app calls inviteUpPhone(userIdx, isPublic, liveId, key)
        return send("/sock/phone/up", "user", roomId, "public", starIdx, "live", gType, "key", text(pBuff));
    }

    @Implementation protected int downPhone() { return send("/sock/phone/down"); }

    // ---- co-host ----

    @Implementation
    protected int replyUpPhone(int roomId, int starIdx, int result, int requestType, byte[] pBuff) {
        // the app calls replyUpPhone(inviterIdx, inviteType, result, liveId, key)
        return send("/sock/phone/reply", "inviter", roomId, "type", starIdx, "result", result, "live", requestType, "key", text(pBuff));
    }

    @Implementation protected int changeMajorMic(int w, int h) { return send("/sock/phone/major", "from", w, "to", h); }   // (ownerIdx, userIdx)

    @Implementation protected int kickOutPhone(int userIdx) { return send("/sock/phone/kick", "user", userIdx); }

    @Implementation protected int sendRTMPInfo(int pages, byte[] szLiveStreamName) { return send("/sock/rtmpinfo", "idx", pages, "info", text(szLiveStreamName)); }

    @Implementation protected int pauseLive() { return send("/sock/pause", "pause", true); }

    @Implementation protected int resumeLive() { return send("/sock/pause", "pause", false); }

    @Implementation protected int changeLiveLine(int pages, byte[] szText) { return send("/sock/liveline", "line", pages, "key", text(szText)); }   // (liveId, key)

    @Implementation protected void sendChangeCdn(int w, int h, String linesJson) { send("/sock/liveline", "line", h, "key", linesJson); }   // (idx, line, key)

    // ---- a super manager's tools for a live anchor ----

    @Implementation protected int getStarLiveInfo(int userIdx) { return send("/sock/super/live", "user", userIdx); }

    @Implementation protected int lookupServerIP(int userIdx) { return send("/sock/super/ip", "user", userIdx); }

    @Implementation protected int lookupRTMPInfo(int userIdx) { return send("/sock/super/rtmp", "user", userIdx); }

    @Implementation protected int changeCDNLine(int pages, int starIdx) { return send("/sock/super/line", "user", pages, "line", starIdx); }   // (anchorIdx, line)

    @Implementation
    protected int requestAlterRTMPLine(int pages, byte[] szRTMPKey) {   // (anchorIdx, push node)
        return send("/sock/super/node", "user", pages, "node", text(szRTMPKey));
    }

    // ---- PK ----

    @Implementation
    protected void pkInvite(int pages, int starIdx, String inviteName, int vipType, String inviteIcon, String invitePlace, int isHeidden,
                            String beinviteName, int classType, String beinvitedIcon, String beinvitedPlace) {
        // the app calls pkInvite(toIdx, toRoom, toNick, toServer, "", toPhoto, fromRoom, fromNick, fromServer, "", fromPhoto)
        send("/sock/pk/invite", "to", pages, "toRoom", starIdx);
    }

    @Implementation
    protected void pkInviteRespond(int pages, int starIdx, String inviteName, int vipType, String inviteIcon, String invitePlace, int isHeidden,
                                   int nInviteGameID, String beinviteName, int classType, String beinvitedIcon, String beinvitedPlace,
                                   int isAccept, long pkID) {
        // the app calls pkInviteRespond(toIdx, toRoom, toNick, toServer, "", toPhoto, fromIdx, fromRoom, fromNick, fromServer, "",
        // fromPhoto, result, orderId)
        send("/sock/pk/respond", "order", pkID, "accept", isAccept);
    }

    @Implementation
    protected void endPk(int pages, int starIdx, int count, int isrobot, long coin) {
        // the app calls endPk(idx, fromIdx, toRoom, 2, orderId)
        send("/sock/pk/end", "order", coin);
    }

    // ---- transport ----

    private interface Call { JsonObject run() throws IOException; }

    /** Sends one command on the native thread while logged in; its answer comes back through the callbacks. */
    private int send(String path, Object... kv) {
        String t = token;
        if (t == null) return -1;
        Object[] all = new Object[kv.length + 2];
        all[0] = "token";
        all[1] = t;
        System.arraycopy(kv, 0, all, 2, kv.length);
        command(() -> post(path, all));
        return 0;
    }

    private void command(Call call) {
        int gen = generation;
        NATIVE_THREAD.execute(() -> {
            try {
                JsonObject data = call.run();
                if (gen == generation && data != null) deliver(data.getAsJsonArray("events"));
            } catch (IOException e) {
                if (gen == generation) real.onDefaultMessage(10003, new byte[0], 0);   // the socket timed out
            }
        });
    }

    /** While this session lasts, takes what the server pushed to it and hands it to the native thread. */
    private void startPoll(int gen, String session) {
        Thread poll = new Thread(() -> {
            int failures = 0;
            while (gen == generation && session.equals(token)) {
                try {
                    JsonObject data = post("/sock/poll", "token", session);
                    failures = 0;
                    if (data == null) return;   // the session is gone
                    JsonArray events = data.getAsJsonArray("events");
                    if (events.size() > 0) NATIVE_THREAD.execute(() -> {
                        if (gen == generation && session.equals(token)) deliver(events);
                    });
                } catch (IOException e) {
                    if (++failures > 20) return;
                    try { Thread.sleep(100); } catch (InterruptedException x) { return; }
                }
            }
        }, "RoomSock-native-poll");
        poll.setDaemon(true);
        poll.start();
    }

    /** POSTs a form to the stand-in server; answers the envelope's data, or null when it refuses. */
    private static JsonObject post(String path, Object... kv) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), StandardCharsets.UTF_8));
        }
        String base = System.getProperty("bunnylive.server");
        if (base == null) throw new IOException("no stand-in server (bunnylive.server)");
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(15000);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        try (OutputStream o = c.getOutputStream()) {
            o.write(out);
        }
        int status = c.getResponseCode();
        if (status != 200) {
            c.getErrorStream().close();
            throw new IOException("HTTP " + status + " for " + path);
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(b);
        }
        JsonObject env = JsonParser.parseString(b.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        if (!"100".equals(env.get("code").getAsString())) return null;
        return env.getAsJsonObject("data");
    }

    // ---- the server's events, turned into BaseSocket's callbacks and layouts ----

    private void deliver(JsonArray events) {
        for (JsonElement e : events) {
            JsonObject o = e.getAsJsonObject();
            switch (o.get("k").getAsString()) {
                case "loginOk": {
                    byte[] b = new Layout(688).i(0, n(o, "idx")).i(4, n(o, "level")).l(8, o.get("cash").getAsLong())
                            .i(16, n(o, "fans")).i(20, n(o, "follows")).i(24, n(o, "phoneType")).i(28, n(o, "sex"))
                            .s(32, 64, s(o, "uid")).s(96, 64, s(o, "nick")).s(160, 200, s(o, "photo"))
                            .s(360, 200, s(o, "bigPic")).s(560, 128, s(o, "sign")).bytes;
                    real.onLoginSuccess(b, b.length);
                    break;
                }
                case "loginFail":
                    real.onLoginFailed(n(o, "code"), utf8(s(o, "msg")));
                    break;
                case "frozen":
                    real.onNotifyAccountFreezed(n(o, "type"));
                    break;
                case "blocked":
                    real.onNotifyBlockUser(utf8(s(o, "user")), utf8(s(o, "ip")));
                    break;
                case "exInfo": {
                    Layout l = new Layout(664);
                    JsonArray ints = o.getAsJsonArray("ints");
                    for (int i = 0; i < ints.size(); i++) l.i(i * 4, ints.get(i).getAsInt());
                    l.i(660, n(o, "isNew"));
                    real.onNotifyExtraLoginInfo(l.bytes, l.bytes.length);
                    break;
                }
                case "star": {
                    byte[] b = new Layout(12).i(0, n(o, "idx")).i(4, n(o, "starLevel")).i(8, n(o, "signed")).bytes;
                    real.onNotifyStarExtraInfo(b, b.length);
                    break;
                }
                case "cash":
                    real.onInitCash(o.get("cash").getAsLong());
                    break;
                case "cashChanged":
                    real.onCashChanged(o.get("cash").getAsLong());
                    break;
                case "rtmp":
                    real.onSetRTMPServer(n(o, "id"), s(o, "url"));
                    break;
                case "default": {
                    JsonArray ints = o.has("ints") ? o.getAsJsonArray("ints") : new JsonArray();
                    byte[] text = utf8(o.has("text") ? s(o, "text") : "");
                    Layout l = new Layout(ints.size() * 4 + text.length);
                    for (int i = 0; i < ints.size(); i++) l.i(i * 4, ints.get(i).getAsInt());
                    System.arraycopy(text, 0, l.bytes, ints.size() * 4, text.length);
                    real.onDefaultMessage(n(o, "id"), l.bytes, l.bytes.length);
                    break;
                }
                case "head": {
                    byte[] url = utf8(s(o, "url"));
                    real.onNotifyUpdateHeadPhoto(n(o, "times"), n(o, "enabled"), url, url.length);
                    break;
                }
                case "nick":
                    real.onFeedback4ModifyNickName(o.get("ok").getAsBoolean(), utf8(s(o, "text")));
                    break;
                case "sign":
                    real.onFeedback4ModifySignature(o.get("ok").getAsBoolean(), utf8(s(o, "text")));
                    break;
                case "hometown":
                    real.onFeedback4ModifyHomeTown(o.get("ok").getAsBoolean(), utf8(s(o, "text")));
                    break;
                case "notifyLive":
                    real.onSetNotifyLiveStatus(o.get("on").getAsBoolean());
                    break;
                case "roomUrl": {
                    byte[] b = new Layout(260).s(0, 256, s(o, "url")).i(256, n(o, "star")).bytes;
                    real.onDefaultMessage(1020506, b, b.length);
                    break;
                }
                case "attention":
                    real.onNotifyAttentionPreside(n(o, "from"), n(o, "to"));
                    break;
                case "taskReward":
                    real.onNotifyTaskReward(n(o, "type"), n(o, "count"), n(o, "cash"));
                    break;
                case "error": {
                    byte[] msg = utf8(s(o, "msg"));
                    real.onNotifyErrorMsg(n(o, "code"), msg, msg.length);
                    break;
                }
                case "enterOk":
                    real.onEnterRoomSuccess(n(o, "room"));
                    break;
                case "enterFail":
                    real.onEnterRoomFailed(n(o, "code"));
                    break;
                case "users": {
                    JsonArray list = o.getAsJsonArray("list");
                    byte[] all = new byte[list.size() * 708];
                    for (int i = 0; i < list.size(); i++) {
                        System.arraycopy(roomUser(list.get(i).getAsJsonObject()), 0, all, i * 708, 708);
                    }
                    real.onInitUserList(list.size(), all, all.length);
                    break;
                }
                case "phones": {
                    JsonArray list = o.getAsJsonArray("list");
                    byte[] all = new byte[list.size() * 644];
                    for (int i = 0; i < list.size(); i++) {
                        JsonObject u = list.get(i).getAsJsonObject();
                        byte[] b = new Layout(644).i(0, n(u, "idx")).i(4, n(u, "level")).s(8, 200, s(u, "photo")).i(208, 0)
                                .s(216, 64, s(u, "nick")).s(280, 256, s(u, "flv")).i(536, n(u, "online")).i(540, n(u, "audio"))
                                .l(544, u.get("cash").getAsLong()).i(556, n(u, "starLevel")).i(560, n(u, "grade"))
                                .i(564, n(u, "lock")).i(640, n(u, "platform")).bytes;
                        System.arraycopy(b, 0, all, i * 644, 644);
                    }
                    real.onInitPhoneList(list.size(), all, all.length);
                    break;
                }
                case "userEnter": {
                    byte[] b = roomUser(o.getAsJsonObject("user"));
                    real.onNotifyUserEnterRoom(b, b.length);
                    break;
                }
                case "voiceUserEnter": {
                    byte[] b = roomUser(o.getAsJsonObject("user"));
                    real.onDefaultMessage(1030011, b, 432);   // RoomUser(data, false) reads up to 432
                    break;
                }
                case "userLeave":
                    real.onNotifyUserLeaveRoom(n(o, "idx"));
                    break;
                case "kickOut":   // who put whom out of the room
                    real.onNotifyKickOutUser(n(o, "from"), n(o, "to"));
                    break;
                case "blockChat":   // the user may not chat in the room any more, and who said so
                    real.onNotifyBlockChat(n(o, "on"), n(o, "from"));
                    break;
                case "online":
                    real.onRecvOnlineNum(n(o, "n"));
                    break;
                case "chat": {
                    JsonObject j = new JsonObject();
                    j.addProperty("fromPlat", n(o, "fromPlat"));
                    j.addProperty("toPlat", n(o, "toPlat"));
                    j.addProperty("content", s(o, "text"));
                    byte[] b = utf8(j.toString());
                    real.onChat(n(o, "from"), n(o, "to"), n(o, "type"), b, b.length);
                    break;
                }
                case "voiceChat": {
                    byte[] b = utf8(s(o, "text"));
                    real.onVoiceChat(n(o, "from"), n(o, "to"), n(o, "type"), b, b.length);
                    break;
                }
                case "barrage": {   // a bullet: its sender (onNotifyShotBarrage takes its first as the sender too), whom it is to, its words
                    byte[] b = utf8(s(o, "text"));
                    if (o.get("voice").getAsBoolean()) real.onNotifyVoiceShotBarrage(n(o, "from"), n(o, "to"), b);
                    else real.onNotifyShotBarrage(n(o, "from"), n(o, "to"), b);
                    break;
                }
                case "fullServer": {   // a World or wormhole line: Barrage's full-server JSON
                    byte[] b = utf8(s(o, "text"));
                    if (o.get("voice").getAsBoolean()) real.onNotifyVoiceFullServerMsg(b, b.length);
                    else real.onNotifyFullServerMsg(b, b.length);
                    break;
                }
                case "gift": {
                    byte[] b = new Layout(284).i(0, n(o, "from")).i(4, n(o, "to")).i(8, n(o, "gift")).i(12, n(o, "count"))
                            .i(16, n(o, "type")).i(20, n(o, "fromPlat")).i(24, n(o, "toPlat")).s(28, 256, s(o, "url")).bytes;
                    real.onNotifyUserRecvGift(b, b.length);
                    break;
                }
                case "like": {
                    byte[] b = new Layout(12).i(0, n(o, "from")).i(4, n(o, "to")).i(8, n(o, "count")).bytes;
                    real.onLike(b, b.length);
                    break;
                }
                case "upMic": {   // AnchorUpInfo: an anchor on the mic (20010)
                    byte[] b = new Layout(272).i(0, n(o, "from")).i(4, n(o, "to")).i(8, n(o, "pub")).i(12, n(o, "ret"))
                            .s(16, 256, s(o, "flv")).bytes;
                    real.onNotifyUpMicSuccess(b, b.length);
                    break;
                }
                case "downMic": {   // LeaveInfo: an anchor off the mic, with the live's figures (20015)
                    byte[] b = new Layout(28).i(0, n(o, "from")).i(4, n(o, "anchor")).i(8, n(o, "valid")).i(12, n(o, "coins"))
                            .i(16, n(o, "gifts")).i(20, n(o, "viewers")).i(24, n(o, "minutes")).bytes;
                    real.onNotifyDownMicSuccess(b, b.length);
                    break;
                }
                case "invite": {   // InviteInfo: an invite onto a mic (20017)
                    byte[] b = new Layout(16).i(0, n(o, "from")).i(4, n(o, "to")).i(8, n(o, "type")).i(12, n(o, "result")).bytes;
                    real.onRecvUpMicRequest(b, b.length);
                    break;
                }
                case "majorMic":   // the major mic moved to a user (20036)
                    real.onNotifyChangeMajorMic(n(o, "idx"), n(o, "mic"));
                    break;
                case "anchorCash":   // an anchor's earnings after a gift (20032): the anchor, then the new total
                    real.onNotifyPresideFoodChanged(n(o, "idx"), o.get("cash").getAsLong());
                    break;
                case "pauseLive":
                    real.onNotifyPauseLive(n(o, "idx"));
                    break;
                case "resumeLive":
                    real.onNotifyResumeLive(n(o, "idx"));
                    break;
                case "voiceSeat": {   // RoomUser.initAnchorUser(byte[]): a seat record
                    byte[] b = new Layout(340).i(0, n(o, "phoneNo")).i(4, n(o, "idx")).i(8, n(o, "closed")).i(12, n(o, "lock"))
                            .s(16, 64, s(o, "nick")).s(80, 256, s(o, "photo")).i(336, n(o, "from")).bytes;
                    real.onDefaultMessage(n(o, "id"), b, b.length);
                    break;
                }
                case "voiceRequest": {   // RoomUser.initRequestPhoneList(byte[]): one more in the seat queue
                    byte[] b = new Layout(336).i(0, n(o, "idx")).i(4, n(o, "level")).i(8, n(o, "grade"))
                            .s(12, 64, s(o, "nick")).s(76, 256, s(o, "photo")).i(332, n(o, "sex")).bytes;
                    real.onDefaultMessage(1030018, b, b.length);
                    break;
                }
                case "voiceInfo": {   // VoiceRoomInfo(byte[]): theme, name, notice, then five room switches (1030010)
                    byte[] b = new Layout(1112).i(0, n(o, "theme")).s(4, 64, s(o, "name")).s(68, 1024, s(o, "notice")).bytes;
                    real.onDefaultMessage(1030010, b, b.length);
                    break;
                }
                case "voiceStatus": {   // changeRoomStatuInfo: what changed at 4, its value at 8, theme 12, name 16, notice from 80 (1030035)
                    byte[] notice = utf8(s(o, "notice"));
                    byte[] b = new Layout(80 + notice.length + 1).i(4, n(o, "type")).i(8, n(o, "value")).i(12, n(o, "theme"))
                            .s(16, 64, s(o, "name")).s(80, notice.length + 1, s(o, "notice")).bytes;
                    real.onDefaultMessage(1030035, b, b.length);
                    break;
                }
                case "liveChange": {   // LiveChange: an anchor's stream on another line (40013): the anchor, the line, its play address
                    byte[] b = new Layout(264).i(0, n(o, "idx")).i(4, n(o, "line")).s(8, 256, s(o, "url")).bytes;
                    real.onNotifyLiveChangeLine(b, b.length);
                    break;
                }
                case "cdnLine": {   // ChangeCdnInfo (20414): the anchor, the line, its push address (a %s for the key)
                    byte[] b = new Layout(264).i(0, n(o, "idx")).i(4, n(o, "line")).s(8, 256, s(o, "url")).bytes;
                    real.onDefaultMessage(20414, b, b.length);
                    break;
                }
                case "pushNode": {   // the push node a super manager chose for this anchor
                    byte[] node = utf8(s(o, "node"));
                    real.onNotifyRecvAlterRTMPLine(n(o, "super"), node, node.length);
                    break;
                }
                case "starLive":
                    real.onNotifyStarLiveInfo(n(o, "valid"), n(o, "total"));
                    break;
                case "serverIp": {   // the servers a user is on (20081): a count, then 28-byte IP records (type, 20-byte address, port)
                    JsonArray list = o.getAsJsonArray("list");
                    byte[] all = new byte[4 + list.size() * 28];
                    ByteBuffer.wrap(all).order(ByteOrder.LITTLE_ENDIAN).putInt(0, list.size());
                    for (int i = 0; i < list.size(); i++) {
                        JsonObject ip = list.get(i).getAsJsonObject();
                        System.arraycopy(new Layout(28).i(0, 0).s(4, 20, s(ip, "ip")).i(24, n(ip, "port")).bytes, 0, all, 4 + i * 28, 28);
                    }
                    real.onDefaultMessage(20081, all, all.length);
                    break;
                }
                case "rtmpLookup":   // a super manager asks this anchor's phone for its push details
                    real.onNotifyLookupRTMPInfo(n(o, "super"));
                    break;
                case "rtmpInfo": {   // an anchor's push details, for the super manager who asked
                    byte[] info = utf8(s(o, "info"));
                    real.onNotifyRecvRTMPInfo(n(o, "idx"), info, info.length);
                    break;
                }
                case "voiceGift": {   // Gift(byte[]) as in a video room, under the voice room's id
                    byte[] b = new Layout(284).i(0, n(o, "from")).i(4, n(o, "to")).i(8, n(o, "gift")).i(12, n(o, "count"))
                            .i(16, n(o, "type")).i(20, n(o, "fromPlat")).i(24, n(o, "toPlat")).s(28, 256, s(o, "url")).bytes;
                    real.onDefaultMessage(1030100, b, b.length);
                    break;
                }
                case "pkInvite": {   // PkInvite's invite and answer layout (1020001, 1020002)
                    byte[] b = new Layout(804).i(0, n(o, "from")).i(4, n(o, "to")).i(8, n(o, "fromRoom")).i(12, n(o, "toRoom"))
                            .i(16, n(o, "status")).s(20, 64, s(o, "fromNick")).s(84, 64, s(o, "toNick")).s(276, 256, s(o, "fromPhoto"))
                            .s(532, 256, s(o, "toPhoto")).l(788, o.get("order").getAsLong()).i(796, n(o, "fromServer"))
                            .i(800, n(o, "toServer")).bytes;
                    real.onDefaultMessage(n(o, "id"), b, b.length);
                    break;
                }
                case "pkState": {   // PkInvite's in-PK layout (1020003)
                    byte[] b = new Layout(848).i(0, n(o, "from")).i(4, n(o, "to")).i(8, n(o, "fromRoom")).i(12, n(o, "toRoom"))
                            .i(16, n(o, "remain")).l(20, o.get("fromCoins").getAsLong()).l(28, o.get("toCoins").getAsLong())
                            .i(52, n(o, "status")).s(56, 64, s(o, "fromNick")).s(120, 64, s(o, "toNick")).s(312, 256, s(o, "fromPhoto"))
                            .s(568, 256, s(o, "toPhoto")).l(824, o.get("order").getAsLong()).i(832, n(o, "fromServer"))
                            .i(836, n(o, "toServer")).i(840, n(o, "current")).bytes;
                    real.onDefaultMessage(1020003, b, b.length);
                    break;
                }
                case "pkCoin": {   // PkCoin / PkEnd (1020006 while it runs, 1020004 at its time-out)
                    byte[] b = new Layout(72).i(0, n(o, "from")).i(4, n(o, "to")).i(8, n(o, "fromRoom")).i(12, n(o, "toRoom"))
                            .i(16, n(o, "fromServer")).i(20, n(o, "toServer")).l(24, o.get("fromCoins").getAsLong())
                            .l(32, o.get("toCoins").getAsLong()).i(56, n(o, "remain")).i(60, n(o, "current"))
                            .l(64, o.get("order").getAsLong()).bytes;
                    real.onDefaultMessage(n(o, "id"), b, b.length);
                    break;
                }
                case "pkVictor": {   // PkVictor (1020009)
                    byte[] b = new Layout(36).i(0, n(o, "idx")).i(4, n(o, "state")).i(8, n(o, "status"))
                            .l(12, o.get("coins").getAsLong()).l(28, o.get("order").getAsLong()).bytes;
                    real.onDefaultMessage(1020009, b, b.length);
                    break;
                }
                case "pkEnd": {   // EndPk (1020007)
                    byte[] b = new Layout(24).i(0, n(o, "from")).i(4, n(o, "to")).i(8, n(o, "toRoom")).i(12, n(o, "status"))
                            .l(16, o.get("order").getAsLong()).bytes;
                    real.onDefaultMessage(1020007, b, b.length);
                    break;
                }
                case "roomPrice": {   // a locked room's price (1020502): gift, num, room, anchor, video and photo urls, expired
                    byte[] b = new Layout(640).i(0, n(o, "gift")).i(4, n(o, "num")).i(8, n(o, "room")).i(12, n(o, "star"))
                            .s(16, 310, s(o, "video")).s(326, 310, s(o, "photo")).i(636, n(o, "expired")).bytes;
                    real.onDefaultMessage(1020502, b, b.length);
                    break;
                }
                case "roomLocked": {   // the lock set (1020505): gift, num, room, anchor, live id, type, 256-byte key, seconds, first set
                    byte[] b = new Layout(288).i(0, n(o, "gift")).i(4, n(o, "num")).i(8, n(o, "room")).i(12, n(o, "star"))
                            .i(16, n(o, "live")).i(20, n(o, "type")).s(24, 256, s(o, "key")).i(280, n(o, "seconds")).i(284, n(o, "first")).bytes;
                    real.onDefaultMessage(1020505, b, b.length);
                    break;
                }
                case "boxWin": {   // LuckyBoxWin(byte[]): a draw's win (20419)
                    byte[] b = boxWin(o);
                    real.onDefaultMessage(n(o, "id"), b, b.length);
                    break;
                }
                case "boxWins": {   // the lucky box's latest wins (1027): a count, then 92-byte LuckyBoxWin records
                    JsonArray list = o.getAsJsonArray("list");
                    byte[] all = new byte[4 + list.size() * 92];
                    ByteBuffer.wrap(all).order(ByteOrder.LITTLE_ENDIAN).putInt(0, list.size());
                    for (int i = 0; i < list.size(); i++) System.arraycopy(boxWin(list.get(i).getAsJsonObject()), 0, all, 4 + i * 92, 92);
                    real.onDefaultMessage(1027, all, all.length);
                    break;
                }
                case "fireworkTransfer": {   // FireworkTransfer's 680 bytes (40000): sender and receiver blocks, room, server
                    byte[] b = new byte[680];
                    System.arraycopy(fireworkUser(o.getAsJsonObject("from")), 0, b, 0, 336);
                    System.arraycopy(fireworkUser(o.getAsJsonObject("to")), 0, b, 336, 336);
                    ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).putInt(672, n(o, "room")).putInt(676, n(o, "server"));
                    real.onNotifyRecvFireworkWormhole(b, b.length);
                    break;
                }
                case "firecracker": {   // FireworkFirecracker's 84 bytes (40002): the sender, then the seconds left
                    JsonObject u = o.getAsJsonObject("from");
                    byte[] b = new Layout(84).i(0, n(u, "idx")).s(4, 64, s(u, "nick")).i(68, n(u, "level")).i(72, n(u, "grade"))
                            .i(76, n(u, "sex")).i(80, n(o, "seconds")).bytes;
                    real.onNotifyRecvFireworkBroadcast(b, b.length);
                    break;
                }
                case "firework": {   // Firework's 400 bytes (40003): sender, index, place, level, name, photo, receiver's name
                    byte[] b = new Layout(400).i(0, n(o, "from")).i(4, n(o, "index")).i(8, n(o, "pos")).i(12, n(o, "level"))
                            .s(16, 64, s(o, "nick")).s(80, 256, s(o, "photo")).s(336, 64, s(o, "toNick")).bytes;
                    real.onNotifyRecvFirework(b, b.length);
                    break;
                }
                case "fireworkFade":
                    real.onNotifyFadeFireworkWormhole();
                    break;
                case "systemMsg":
                case "fireworkReward": {   // a system line (a firework's share taken)
                    byte[] msg = utf8(s(o, "text"));
                    real.onNotifySystemMsg(n(o, "code"), msg, msg.length);
                    break;
                }
                case "redPacket":
                    real.onNotifySendRedPackage(n(o, "from"), n(o, "index"));
                    break;
                case "redPacketOpened":
                    real.onNotifyUnpackRedPackage(n(o, "cash"));
                    break;
                case "redPacketResult": {   // RedPacketRank records: idx, 64-byte nickname, cash (72 bytes each)
                    JsonArray ranks = o.getAsJsonArray("ranks");
                    byte[] all = new byte[ranks.size() * 72];
                    for (int i = 0; i < ranks.size(); i++) {
                        JsonObject k = ranks.get(i).getAsJsonObject();
                        System.arraycopy(new Layout(72).i(0, n(k, "idx")).s(4, 64, s(k, "nick")).i(68, n(k, "cash")).bytes, 0, all, i * 72, 72);
                    }
                    real.onNotifyRedPackageResult(n(o, "own"), n(o, "index"), ranks.size(), all, all.length);
                    break;
                }
                case "inviteRedPacketOpened": {   // SplitPackInviteRedInfo: packet, user, result
                    byte[] b = new Layout(12).i(0, n(o, "index")).i(4, n(o, "idx")).i(8, n(o, "ret")).bytes;
                    real.onNotifyUnpackInviteRedPkg(b, b.length);
                    break;
                }
                case "shareLive": {   // the room and the anchor whose live was shared (20052)
                    byte[] b = new Layout(8).i(0, n(o, "room")).i(4, n(o, "star")).bytes;
                    real.onNotifyShareLive(b, b.length);
                    break;
                }
                case "audioStatus":   // an anchor's mic sound on or off (20030)
                    real.onNotifyAudioStatusChanged(n(o, "idx"), o.get("on").getAsBoolean());
                    break;
                default:
                    break;
            }
        }
    }

    /** A FireworkTransfer block: idx, 64-byte name, 256-byte photo, level, grade level, sex (336 bytes). */
    private static byte[] fireworkUser(JsonObject u) {
        return new Layout(336).i(0, n(u, "idx")).s(4, 64, s(u, "nick")).s(68, 256, s(u, "photo")).i(324, n(u, "level"))
                .i(328, n(u, "grade")).i(332, n(u, "sex")).bytes;
    }

    /** LuckyBoxWin's 92-byte record: idx, isAward, win, pool, 64-byte name, is9158. */
    private static byte[] boxWin(JsonObject w) {
        return new Layout(92).i(0, n(w, "idx")).i(4, 1).l(8, w.get("cash").getAsLong()).l(16, w.get("pool").getAsLong())
                .s(24, 64, s(w, "nick")).i(88, 0).bytes;
    }

    /** RoomUser's 708-byte record (RoomUser(byte[])); its first 432 bytes are the short form RoomUser(byte[], boolean). */
    private static byte[] roomUser(JsonObject u) {
        return new Layout(708).i(0, n(u, "idx")).s(4, 64, s(u, "nick")).i(68, n(u, "level")).s(72, 128, s(u, "sign"))
                .i(200, n(u, "fans")).i(204, n(u, "follows")).s(208, 200, s(u, "photo")).i(408, n(u, "sex"))
                .i(412, 0).i(416, n(u, "led")).i(420, n(u, "grade")).i(448, n(u, "platform"))
                .s(452, 128, s(u, "frame")).s(580, 128, "").bytes;
    }

    /** A zeroed little-endian record written field by field. */
    private static final class Layout {
        final byte[] bytes;
        private final ByteBuffer buf;

        Layout(int size) {
            bytes = new byte[size];
            buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        }

        Layout i(int at, int v) { buf.putInt(at, v); return this; }

        Layout l(int at, long v) { buf.putLong(at, v); return this; }

        /** UTF-8, cut to the field less one byte so it stays zero-terminated. */
        Layout s(int at, int width, String v) {
            byte[] b = utf8(v);
            System.arraycopy(b, 0, bytes, at, Math.min(b.length, width - 1));
            return this;
        }
    }

    private static int n(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0; }

    private static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private static String text(byte[] b) { return b == null ? "" : new String(b, StandardCharsets.UTF_8); }
}
