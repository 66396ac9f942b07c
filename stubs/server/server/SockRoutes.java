// Stand-in for the room socket's server side: the /sock/... paths that the RoomSock stand-in (stubs/roomsock,
// roomsock.ShadowBaseSocket) calls for each native command. Each answer is {code, msg, data: {events: [...]}}:
// the events for the caller; events for other sessions (chat, gifts, users entering or leaving) wait in their
// queues until their long poll (/sock/poll) takes them. An event is a JSON object whose "k" names the callback of
// BaseSocket it becomes (the stand-in turns it into that callback's byte layout).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import server.StandInServer.Fail;
import server.StandInServer.Req;
import server.StandInServer.Route;
import server.State.Room;
import server.State.Session;
import server.State.User;
import server.State.VoiceRoom;

final class SockRoutes {

    static final int ANDROID = 2;          // the platform number the app sends for itself (VoiceInputView)
    static final long POLL_MS = 5000;

    private final State st;
    private final Map<String, Deque<JsonObject>> queues = new HashMap<>();
    private final Map<String, Integer> rooms = new HashMap<>();     // token -> video room id
    private final Map<String, Integer> voices = new HashMap<>();    // token -> voice room id
    private final Map<String, String> frames = new HashMap<>();     // token -> avatar frame sent on enter
    private final Set<Integer> muted = new LinkedHashSet<>();       // users who switched the live notices off
    private final Set<String> toldBanned = new LinkedHashSet<>();   // sessions told that their account was banned (10021)
    private final Map<String, Integer> vipTold = new HashMap<>();   // token -> VIP level the socket last heard
    private final Map<String, Long> cashTold = new HashMap<>();     // token -> coins the socket last heard
    private Req req;                                                // the latest command: its host names this server, also for timers' events

    private SockRoutes(State st) {
        this.st = st;
    }

    static void install(StandInServer server) {
        SockRoutes s = new SockRoutes(server.state);
        server.sock = s;
        s.login(server);
        s.profile(server);
        s.room(server);
        s.chatKinds(server);
        s.voice(server);
        s.voiceSeats(server);
        s.voiceManage(server);
        s.roomManage(server);
        s.lineTools(server);
        s.goLive(server);
        s.coHost(server);
        s.pk(server);
        s.redPackets(server);
        s.roomControls(server);
        s.luckyBox(server);
        s.secretRooms(server);
        s.fireworks(server);
    }

    /** A command path: runs under the State lock and answers the caller's events. */
    private void on(StandInServer server, String path, Cmd cmd) {
        server.route(path, r -> {
            synchronized (st) {
                req = r;
                List<JsonObject> out = new ArrayList<>();
                Object extra = cmd.run(r, out);
                Session caller = st.session(r.get("token"));
                if (caller != null) for (JsonObject e : out) if (e.get("k").getAsString().equals("cashChanged")) cashTold.put(caller.token, e.get("cash").getAsLong());
                JsonObject data = extra instanceof JsonObject ? (JsonObject) extra : new JsonObject();
                JsonArray ev = new JsonArray();
                out.forEach(ev::add);
                data.add("events", ev);
                return data;
            }
        });
    }

    /** A user's picture as a whole address on this server: the app takes a bare /img path for a file on the phone. */
    private String photo(User u) {
        return Routes.abs(req, u.photo);
    }

    private interface Cmd { Object run(Req r, List<JsonObject> out) throws Exception; }

    private static JsonObject ev(String kind, Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("k", kind);
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], StandInServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private Session session(Req r) {
        Session s = st.session(r.get("token"));
        if (s == null || !queues.containsKey(s.token)) throw new Fail("401", "Not logged in");
        return s;
    }

    private void push(String token, JsonObject e) {
        Deque<JsonObject> q = queues.get(token);
        if (q != null) {
            if (q.size() >= 1000) q.poll();   // a session nobody polls any more keeps only the latest
            q.add(e);
            st.notifyAll();
        }
    }

    /** A change of the user's VIP level (a VIP bought or run out) is told to the socket as 11002, as at log-in. */
    private void vipNews(Session s) {
        User u = st.user(s.idx);
        if (u == null || !queues.containsKey(s.token)) return;
        int level = st.isVip(u) ? u.vipLevel : 0;
        Integer told = vipTold.put(s.token, level);
        if (told != null && told != level) push(s.token, ev("default", "id", 11002, "ints", new int[]{level}));
    }

    /** Coins changed outside the socket (a web call's sign-in, prize, purchase or recharge) are told to it as cashChanged. */
    private void cashNews(Session s) {
        User u = st.user(s.idx);
        if (u == null || !queues.containsKey(s.token)) return;
        Long told = cashTold.put(s.token, u.cash);
        if (told != null && told != u.cash) push(s.token, ev("cashChanged", "cash", u.cash));
    }

    private List<String> tokensOf(int idx) {
        List<String> out = new ArrayList<>();
        for (String t : queues.keySet()) if (st.sessions.get(t) != null && st.sessions.get(t).idx == idx) out.add(t);
        return out;
    }

    private Set<String> members(Map<String, Integer> where, int roomId) {
        Set<String> out = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> e : where.entrySet()) {
            if (e.getValue() == roomId && st.sessions.containsKey(e.getKey())) out.add(e.getKey());
        }
        return out;
    }

    /** Who is in a video room now (tests read the server's side of a room through StandInServer.inRoom). */
    Set<Integer> inRoom(int roomId) {
        synchronized (st) {
            return memberIdx(rooms, roomId);
        }
    }

    private Set<Integer> memberIdx(Map<String, Integer> where, int roomId) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String t : members(where, roomId)) out.add(st.sessions.get(t).idx);
        return out;
    }

    private static int utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8).length;
    }

    // ---- log-in, log-out, poll ----

    private void login(StandInServer server) {
        on(server, "/sock/login", (r, out) -> {
            String name = r.need("user");
            State.Login l = st.login(name, r.get("pass", ""), r.num("type", 0));
            if (l.code == 103) {
                // the frozen account's idx goes with the notice (the app asks for its support contact by it)
                int idx = 0;
                for (User c : st.users.values()) if (name.equals(c.phone) || name.equals(String.valueOf(c.idx)) || name.equals(c.uid)) idx = c.idx;
                out.add(ev("frozen", "type", idx));
                return null;
            }
            if (l.user == null) {
                out.add(ev("loginFail", "code", l.code, "msg", l.msg));
                return null;
            }
            User u = l.user;
            // the account's sessions on other devices hear that it logged in here (11003: logged in elsewhere)
            for (String t : tokensOf(u.idx)) push(t, ev("default", "id", 11003, "ints", new int[]{u.idx}));
            queues.put(l.session.token, new ArrayDeque<>());
            cashTold.put(l.session.token, u.cash);
            // the log-in record's level is the VIP level (the app hands it to VipManager, as 11002 does)
            out.add(ev("loginOk", "idx", u.idx, "level", st.isVip(u) ? u.vipLevel : 0, "cash", u.cash, "fans", st.fansOf(u.idx),
                    "follows", u.follows.size(), "phoneType", 0, "sex", u.gender, "uid", u.uid, "nick", u.nick,
                    "photo", photo(u), "bigPic", Routes.abs(req, u.bigPhoto), "sign", u.sign));
            // experience = coins sent (as the user card shows it), a grade per 1000
            out.add(ev("exInfo", "ints", new int[]{u.grade, (int) u.sent, u.grade * 1000, u.idx, 1, 1, u.areaId,
                    u.anchor ? 1 : 0, muted.contains(u.idx) ? 1 : 0, 0}, "isNew", u.level <= 1 ? 1 : 0));
            out.add(ev("star", "idx", u.idx, "starLevel", u.starLevel, "signed", u.anchor ? 1 : 0));
            out.add(ev("cash", "cash", u.cash));
            out.add(ev("default", "id", 11002, "ints", new int[]{st.isVip(u) ? u.vipLevel : 0}));
            out.add(ev("rtmp", "id", u.idx, "url", "rtmp://" + r.headers.getOrDefault("host", "127.0.0.1") + "/live/%s"));
            JsonObject data = new JsonObject();
            data.addProperty("token", l.session.token);
            data.addProperty("webToken", l.session.webToken);
            return data;
        });
        on(server, "/sock/logout", (r, out) -> {
            Session s = st.session(r.get("token"));
            if (s != null) {
                leaveRoom(s.token);
                leaveVoice(s.token);
                queues.remove(s.token);
                st.logout(s.token);
                st.notifyAll();   // its long poll ends now
            }
            return null;
        });
        // long poll: the events other sessions caused for this one, waiting up to POLL_MS for the first
        server.route("/sock/poll", r -> {
            synchronized (st) {
                Session s = session(r);
                long end = System.currentTimeMillis() + POLL_MS;
                Deque<JsonObject> q = queues.get(s.token);
                news(s, q, r);
                while (q.isEmpty() && queues.get(s.token) == q && System.currentTimeMillis() < end) {
                    st.wait(Math.max(1, end - System.currentTimeMillis()));
                    news(s, q, r);
                }
                JsonArray ev = new JsonArray();
                while (!q.isEmpty()) ev.add(q.poll());
                JsonObject data = new JsonObject();
                data.add("events", ev);
                return data;
            }
        });
        on(server, "/sock/sysmsg", (r, out) -> {
            session(r);
            int last = r.num("last", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : st.catalog.getAsJsonArray("systemMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("id").getAsInt() <= last) continue;
                JsonObject remark = new JsonObject();
                remark.addProperty("type", 1);
                remark.addProperty("title", m.get("title").getAsString());
                remark.addProperty("content", m.get("content").getAsString());
                remark.addProperty("time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")));   // a form the app's Date(String) reads
                JsonObject item = new JsonObject();
                item.addProperty("nmsgId", m.get("id").getAsInt());
                item.addProperty("remark", remark.toString());
                list.add(item);
            }
            JsonObject all = new JsonObject();
            all.add("tgSysMsg", list);
            out.add(ev("default", "id", 1043, "text", all.toString()));
            return null;
        });
    }

    /** What the poll tells of itself, before it waits and after each wake-up: a ban, a new VIP level, coins changed elsewhere. */
    private void news(Session s, Deque<JsonObject> q, Req r) {
        banNotice(s, q, r);
        vipNews(s);
        cashNews(s);
    }

    /** A session whose account the platform banned (State.ban) is told once (10021): who, and from which address. */
    private void banNotice(Session s, Deque<JsonObject> q, Req r) {
        User u = st.user(s.idx);
        if (u == null || !u.frozen || !toldBanned.add(s.token)) return;
        q.add(ev("blocked", "user", "Banned: " + u.nick + " (" + u.idx + ") @", "ip", r.headers.getOrDefault(":remote", "")));
    }

    // ---- profile ----

    private void profile(StandInServer server) {
        on(server, "/sock/head", (r, out) -> {
            User u = st.user(session(r).idx);
            String url = r.get("url", "");
            boolean ok = !url.isEmpty() && utf8(url) <= 200;
            if (ok) u.photo = u.bigPhoto = url;
            out.add(ev("head", "times", 0, "enabled", ok ? 1 : 0, "url", photo(u)));
            return null;
        });
        on(server, "/sock/nick", (r, out) -> {
            User u = st.user(session(r).idx);
            String nick = r.get("text", "").trim();
            String why = nick.isEmpty() ? "Nickname is empty" : utf8(nick) > 63 ? "Nickname is too long" : null;
            for (User o : st.users.values()) if (why == null && o != u && nick.equals(o.nick)) why = "Nickname is taken";
            if (why == null) u.nick = nick;
            out.add(ev("nick", "ok", why == null, "text", why == null ? nick : why));
            return null;
        });
        on(server, "/sock/sign", (r, out) -> {
            User u = st.user(session(r).idx);
            String sign = r.get("text", "").trim();
            boolean ok = utf8(sign) <= 127;
            if (ok) u.sign = sign;
            out.add(ev("sign", "ok", ok, "text", ok ? sign : "Signature is too long"));
            return null;
        });
        on(server, "/sock/hometown", (r, out) -> {
            User u = st.user(session(r).idx);
            String town = r.get("text", "").trim();
            boolean ok = !town.isEmpty() && utf8(town) <= 63;
            if (ok) u.hometown = town;
            out.add(ev("hometown", "ok", ok, "text", ok ? town : "Hometown is not valid"));
            return null;
        });
        on(server, "/sock/gender", (r, out) -> {
            User u = st.user(session(r).idx);
            int g = r.num("gender", 0);
            boolean ok = g >= 0 && g <= 2;
            if (ok) u.gender = g;
            out.add(ev("default", "id", 10038, "ints", new int[]{u.idx, u.gender, ok ? 1 : 0}));
            return null;
        });
        on(server, "/sock/notifylive", (r, out) -> {
            User u = st.user(session(r).idx);
            boolean on = "true".equals(r.get("on"));
            if (on) muted.remove(u.idx);
            else muted.add(u.idx);
            out.add(ev("notifyLive", "on", on));
            return null;
        });
        on(server, "/sock/cash", (r, out) -> {
            out.add(ev("cashChanged", "cash", st.user(session(r).idx).cash));
            return null;
        });
        on(server, "/sock/attention", (r, out) -> {
            User u = st.user(session(r).idx);
            int other = r.num("idx", -1);
            if (st.user(other) == null || other == u.idx) {
                out.add(ev("error", "code", 104, "msg", "No such user"));
                return null;
            }
            boolean on = "true".equals(r.get("on"));
            if (st.follow(u, other, on) && on) {
                st.progress(u, "follow");
                // the followed user hears of the new fan (in a room the app shows it as a chat line)
                for (String t : tokensOf(other)) push(t, ev("attention", "from", u.idx, "to", other));
            }
            return null;
        });
        on(server, "/sock/usersign", (r, out) -> {
            User u = st.user(session(r).idx);
            String today = State.today();
            if (today.equals(u.lastSign)) {
                out.add(ev("default", "id", 9999, "ints", new int[]{0}, "text", "Already signed in today"));
                return null;
            }
            int day = LocalDate.now().minusDays(1).toString().equals(u.lastSign) ? u.signDays % 7 : 0;
            JsonObject prize = st.catalog.getAsJsonArray("signPrizes").get(day).getAsJsonObject();
            int value = prize.get("PrizeValue").getAsInt();
            boolean coins = prize.get("PrizeType").getAsInt() == 1;
            if (coins) u.cash += value;
            else u.backpack.merge(prize.get("giftId").getAsInt(), value, Integer::sum);
            u.signDays = day + 1;
            u.lastSign = today;
            out.add(ev("taskReward", "type", 0, "count", u.signDays, "cash", coins ? value : 0));
            if (coins) out.add(ev("cashChanged", "cash", u.cash));
            return null;
        });
    }

    // ---- video room ----

    private JsonObject roomUser(String token) {
        User u = st.user(st.sessions.get(token).idx);
        Integer in = rooms.get(token);
        User owner = in == null ? null : st.roomOwner(in);
        // the user's role in the room: 100 its owner, 50 a vice owner
        int led = owner == null ? 0 : owner.idx == u.idx ? 100 : owner.room.viceOwners.contains(u.idx) ? 50 : 0;
        return ev("user", "idx", u.idx, "nick", u.nick, "level", u.level, "sign", u.sign, "fans", st.fansOf(u.idx),
                "follows", u.follows.size(), "photo", photo(u), "sex", u.gender, "led", led, "grade", u.grade, "platform", ANDROID,
                "frame", frames.getOrDefault(token, ""));
    }

    /** The backpack as the server holds it (1020601): each gift's count, as a backpack gift (gtype 1, as GetGiftList's packGiftType). */
    private static JsonObject backpackOf(User u) {
        JsonArray pack = new JsonArray();
        for (Map.Entry<Integer, Integer> b : u.backpack.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("giftId", b.getKey());
            g.addProperty("giftNum", b.getValue());
            g.addProperty("gtype", 1);
            pack.add(g);
        }
        JsonObject all = new JsonObject();
        all.add("gifts", pack);
        return ev("default", "id", 1020601, "text", all.toString());
    }

    private void leaveRoom(String token) {
        Integer roomId = rooms.remove(token);
        frames.remove(token);
        if (roomId == null) return;
        int idx = st.sessions.get(token).idx;
        Set<String> left = members(rooms, roomId);
        boolean stillIn = memberIdx(rooms, roomId).contains(idx);
        for (String t : left) {
            if (!stillIn) push(t, ev("userLeave", "idx", idx));
            push(t, ev("online", "n", memberIdx(rooms, roomId).size()));
        }
    }

    private void room(StandInServer server) {
        on(server, "/sock/enter", (r, out) -> {
            Session s = session(r);
            int roomId = r.num("room", -1);
            User owner = st.roomOwner(roomId);
            leaveRoom(s.token);
            if (owner == null || !(owner.room.live || owner.idx == s.idx)) {
                out.add(ev("enterFail", "code", 2));
                return null;
            }
            boolean already = memberIdx(rooms, roomId).contains(s.idx);
            rooms.put(s.token, roomId);
            frames.put(s.token, r.get("frame", ""));
            if (owner.idx != s.idx) st.progress(st.user(s.idx), "watch");
            out.add(ev("enterOk", "room", roomId));
            JsonArray users = new JsonArray();
            Set<Integer> seen = new LinkedHashSet<>();
            for (String t : members(rooms, roomId)) if (seen.add(st.sessions.get(t).idx)) users.add(roomUser(t));
            // a live anchor is in the own room, also while its own socket is not with this server
            if (owner.room.live && !seen.contains(owner.idx)) users.add(ev("user", "idx", owner.idx, "nick", owner.nick,
                    "level", owner.level, "sign", owner.sign, "fans", st.fansOf(owner.idx), "follows", owner.follows.size(),
                    "photo", photo(owner), "sex", owner.gender, "led", 0, "grade", owner.grade, "platform", ANDROID, "frame", ""));
            out.add(ev("users", "list", users));
            out.add(ev("online", "n", seen.size()));
            // the room's anchor on the mic (20016): whom the viewer watches and sends gifts to
            JsonArray phones = new JsonArray();
            if (owner.room.live) phones.add(ev("phone", "idx", owner.idx, "level", owner.level, "photo", photo(owner),
                    "nick", owner.nick, "flv", owner.room.flv, "online", 1, "audio", 1, "cash", owner.earned,
                    "starLevel", owner.starLevel, "grade", owner.grade, "lock", owner.room.lock, "platform", ANDROID));
            if (owner.room.live) for (Map.Entry<Integer, String> m : owner.room.mics.entrySet()) {   // the co-hosts on its other mics
                User c = st.user(m.getKey());
                phones.add(ev("phone", "idx", c.idx, "level", c.level, "photo", photo(c), "nick", c.nick, "flv", m.getValue(), "online", 1,
                        "audio", 1, "cash", c.earned, "starLevel", c.starLevel, "grade", c.grade, "lock", 0, "platform", ANDROID));
            }
            for (int a : owner.room.anchors) {   // the room's own anchors who are off the mic, listed offline
                User c = st.user(a);
                if (c == null || owner.room.mics.containsKey(a)) continue;
                phones.add(ev("phone", "idx", c.idx, "level", c.level, "photo", photo(c), "nick", c.nick, "flv", "", "online", 0,
                        "audio", 0, "cash", c.earned, "starLevel", c.starLevel, "grade", c.grade, "lock", 0, "platform", ANDROID));
            }
            out.add(ev("phones", "list", phones));
            // the room's games (1021002): the ids of the configured room games, as JSON
            JsonArray gameIds = new JsonArray();
            for (JsonElement g : st.catalog.getAsJsonObject("config").getAsJsonArray("roomgame")) {
                gameIds.add(g.getAsJsonObject().get("game_id").getAsInt());
            }
            JsonObject roomGames = new JsonObject();
            roomGames.add("game_id", gameIds);
            out.add(ev("default", "id", 1021002, "text", roomGames.toString()));
            User me = st.user(s.idx);
            out.add(backpackOf(me));   // what the backpack holds (1020601), from the room's entry on
            if (me.boxKeys > 0) out.add(luckyBoxOf(me));   // the lucky box (20418) shows to whoever holds keys to it
            // a locked room shows its price (1020502) to a viewer who has not paid to watch it
            if (owner.room.lock != 0 && owner.idx != s.idx && !owner.room.paid.contains(s.idx)) out.add(roomPrice(owner));
            for (String t : members(rooms, roomId)) {
                if (t.equals(s.token)) continue;
                if (!already) push(t, ev("userEnter", "user", roomUser(s.token)));
                push(t, ev("online", "n", seen.size()));
            }
            return null;
        });
        on(server, "/sock/exit", (r, out) -> {
            Session s = session(r);
            leaveRoom(s.token);
            leaveVoice(s.token);
            return null;
        });
        on(server, "/sock/chat", (r, out) -> {
            Session s = session(r);
            int to = r.num("to", -1), type = r.num("type", 0), plat = r.num("plat", ANDROID);
            boolean voice = "true".equals(r.get("voice"));
            String text = r.get("text", "");
            Integer where = voice ? voices.get(s.token) : rooms.get(s.token);
            String kind = voice ? "voiceChat" : "chat";
            JsonObject e = ev(kind, "from", s.idx, "to", to, "type", type, "fromPlat", ANDROID, "toPlat", plat, "text", text);
            if (text.trim().isEmpty()) return null;
            // a manager (voice) or the owner (video) forbade this user to chat here
            if (where != null && (voice ? st.voiceRooms.get(where).muted : st.roomOwner(where).room.muted).contains(s.idx)) {
                out.add(ev("error", "code", 205, "msg", "You may not chat in this room"));
                return null;
            }
            st.chats.add(e);
            if (type == 0) {
                if (where == null) {
                    out.add(ev("error", "code", 201, "msg", "Enter a room first"));
                    return null;
                }
                for (String t : members(voice ? voices : rooms, where)) {
                    if (t.equals(s.token)) out.add(e);
                    else push(t, e);
                }
            } else {
                if (st.user(to) == null) {
                    out.add(ev("error", "code", 104, "msg", "No such user"));
                    return null;
                }
                out.add(e);
                for (String t : tokensOf(to)) if (!t.equals(s.token)) push(t, e);
            }
            return null;
        });
        on(server, "/sock/gift", (r, out) -> {
            Session s = session(r);
            User from = st.user(s.idx), to = st.user(r.num("to", -1));
            int giftId = r.num("gift", -1), count = r.num("count", 1), type = r.num("type", 0);
            JsonObject gift = catalogGift(giftId);
            Integer roomId = rooms.get(s.token);
            if (roomId == null && voices.containsKey(s.token)) return voiceGift(s, from, to, gift, count, r.num("plat", ANDROID), out);
            if (to == null || gift == null || count <= 0 || roomId == null) {
                out.add(ev("error", "code", 208, "msg", roomId == null ? "Enter a room first" : "No such gift or user"));
                return null;
            }
            if (type == 12) {
                int have = from.backpack.getOrDefault(giftId, 0);
                if (have < count) {
                    out.add(ev("error", "code", 208, "msg", "Not enough gifts in the backpack"));
                    return null;
                }
                from.backpack.put(giftId, have - count);
                to.guards.merge(from.idx, gift.get("price").getAsLong() * count, Long::sum);
                st.progress(from, "gift");
                out.add(backpackOf(from));
            } else if (st.payGift(from, to, gift.get("price").getAsLong() * count)) {
                out.add(ev("cashChanged", "cash", from.cash));
            } else {
                out.add(ev("error", "code", 102, "msg", "Not enough coins"));
                return null;
            }
            pkGift(to.idx, gift.get("price").getAsLong() * count, out, s.token);
            JsonObject e = ev("gift", "from", from.idx, "to", to.idx, "gift", giftId, "count", count,
                    "type", gift.get("giftType").getAsInt(), "fromPlat", ANDROID, "toPlat", r.num("plat", ANDROID), "url", "");
            for (String t : members(rooms, roomId)) {
                if (t.equals(s.token)) out.add(e);
                else push(t, e);
            }
            if (type != 12) toVideoRoom(roomId, out, s.token, ev("anchorCash", "idx", to.idx, "cash", to.earned));   // the anchor's earnings now (20032)
            return null;
        });
        // sendBlindBoxGift(giftId, count, price, fromIdx, toPlat, toIdx): the sender pays the anchor for the blind boxes and gets,
        // for each, one gift of the box (seed blindBox) in the backpack, in turn by the coins the sender gave before (20110)
        on(server, "/sock/blindbox", (r, out) -> {
            Session s = session(r);
            User from = st.user(s.idx), to = st.user(r.num("to", -1));
            int giftId = r.num("gift", -1), count = r.num("count", 1);
            JsonArray inside = st.catalog.getAsJsonObject("blindBox").getAsJsonArray(String.valueOf(giftId));
            Integer roomId = rooms.get(s.token);
            if (to == null || inside == null || count <= 0 || roomId == null) {
                out.add(ev("error", "code", 208, "msg", "No such gift or user"));
                return null;
            }
            long price = giftPrice(giftId), turn = from.sent / price;
            if (!st.payGift(from, to, price * count)) {
                out.add(ev("error", "code", 102, "msg", "Not enough coins"));
                return null;
            }
            out.add(ev("cashChanged", "cash", from.cash));
            Map<Integer, Integer> won = new TreeMap<>();
            for (int i = 0; i < count; i++) won.merge(inside.get((int) ((turn + i) % inside.size())).getAsInt(), 1, Integer::sum);
            List<Map<String, Integer>> gifts = new ArrayList<>();
            won.forEach((id, n) -> {
                from.backpack.merge(id, n, Integer::sum);
                gifts.add(Map.of("GiftId", id, "nQuantity", n));
            });
            out.add(ev("default", "id", 20110, "text", StandInServer.GSON.toJson(Map.of("tgBoxGift", gifts))));
            toVideoRoom(roomId, out, s.token, ev("anchorCash", "idx", to.idx, "cash", to.earned));
            return null;
        });
        on(server, "/sock/roomurl", (r, out) -> {
            Session s = session(r);
            User a = st.user(r.num("star", -1));
            // a locked room's stream only for its anchor and the viewers who paid; the others get its price
            if (a != null && a.room != null && a.room.live && a.room.lock != 0 && a.idx != s.idx && !a.room.paid.contains(s.idx)) {
                out.add(roomPrice(a));
                return null;
            }
            if (a != null && a.room != null && a.room.live) out.add(ev("roomUrl", "url", a.room.flv, "star", a.idx));
            return null;
        });
        // blockChat(userIdx): the owner of a video room forbids a user in it to chat there; the user is told (onNotifyBlockChat),
        // the room sees a system line
        on(server, "/sock/mute", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId), u = st.user(r.num("user", -1));
            if (owner == null || owner.idx != s.idx || u == null || u.idx == s.idx || !memberIdx(rooms, roomId).contains(u.idx)
                    || !owner.room.muted.add(u.idx)) return null;
            for (String t : members(rooms, roomId)) if (st.sessions.get(t).idx == u.idx) push(t, ev("blockChat", "on", 1, "from", s.idx, "to", u.idx));
            toVideoRoom(roomId, out, s.token, ev("systemMsg", "code", 0, "text", u.nick + " may not chat here any more (" + owner.nick + ")"));
            return null;
        });
        on(server, "/sock/like", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            int count = r.num("count", 1);
            if (roomId == null || count <= 0) return null;
            JsonObject e = ev("like", "from", s.idx, "to", r.num("to", -1), "count", count);
            for (String t : members(rooms, roomId)) {
                if (t.equals(s.token)) out.add(e);
                else push(t, e);
            }
            return null;
        });
    }

    // ---- the chat input's paid kinds: a bullet in the room, a World line and a wormhole line to every room ----

    private void chatKinds(StandInServer server) {
        Map<Integer, Integer> wormholes = new HashMap<>();   // sender idx -> the video room its latest wormhole leads to
        // shotBarrage(toIdx, text, plat, isVoice), sendFullServerMsg(text, plat, isVoice), sendWormhole(text, isVoice): each
        // costs the price the app's config shows for it (GetAppConfig's liveConfig: 1 bullet, 4 World line, 6 wormhole)
        for (String[] kind : new String[][]{{"/sock/barrage", "1"}, {"/sock/world", "4"}, {"/sock/wormhole", "6"}}) {
            on(server, kind[0], (r, out) -> {
                Session s = session(r);
                User from = st.user(s.idx);
                boolean voice = "true".equals(r.get("voice"));
                String text = r.get("text", "");
                Integer where = voice ? voices.get(s.token) : rooms.get(s.token);
                long price = Long.parseLong(st.catalog.getAsJsonObject("config").getAsJsonObject("liveConfig").get(kind[1]).getAsString());
                if (text.trim().isEmpty()) return null;
                if (where == null || from.cash < price) {   // told as each room tells a refusal (a voice room by 1030015)
                    int code = where == null ? 201 : 102;
                    String msg = where == null ? "Enter a room first" : "Not enough coins";
                    out.add(voice ? ev("default", "id", 1030015, "ints", new int[]{code}, "text", msg) : ev("error", "code", code, "msg", msg));
                    return null;
                }
                from.cash -= price;
                out.add(ev("cashChanged", "cash", from.cash));
                if (kind[0].equals("/sock/barrage")) {   // a bullet across the sender's room
                    JsonObject e = ev("barrage", "voice", voice, "from", s.idx, "to", r.num("to", -1), "text", text);
                    for (String t : members(voice ? voices : rooms, where)) {
                        if (t.equals(s.token)) out.add(e);
                        else push(t, e);
                    }
                    return null;
                }
                // a World line (msgtype 1) to every phone; a wormhole line (msgtype 3) to every phone in a room of its kind,
                // leading to the sender's room: Barrage's full-server JSON
                boolean world = kind[0].equals("/sock/world");
                VoiceRoom v = voice ? st.voiceRooms.get(where) : null;
                User owner = voice ? null : st.roomOwner(where);
                JsonObject user = new JsonObject();
                user.addProperty("idx", from.idx);
                user.addProperty("name", from.nick);
                user.addProperty("level", from.level);
                user.addProperty("grade", from.grade);
                user.addProperty("photo", photo(from));
                JsonObject line = new JsonObject();
                line.addProperty("msgtype", world ? 1 : 3);
                line.addProperty("roomid", where);
                line.addProperty("serverid", voice ? v.serverId : owner.room.serverid);
                line.addProperty("anchorid", voice ? v.owner : owner.idx);
                line.add("fromUser", user);
                line.addProperty("content", text);
                if (!world && !voice) wormholes.put(s.idx, where);
                for (String t : queues.keySet()) {
                    boolean inVoice = voices.containsKey(t);
                    if (!world && inVoice != voice) continue;
                    JsonObject e = ev("fullServer", "voice", inVoice, "text", line.toString());
                    if (t.equals(s.token)) out.add(e);
                    else push(t, e);
                }
                return null;
            });
        }
        // travelWormhole(senderIdx, false): the user came into this video room through the sender's wormhole; the room is told
        on(server, "/sock/wormhole/travel", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User from = st.user(r.num("from", -1));
            if (roomId == null || from == null || !roomId.equals(wormholes.get(from.idx))) return null;
            toVideoRoom(roomId, out, s.token, ev("systemMsg", "code", 0, "text", st.user(s.idx).nick + " came through " + from.nick + "'s wormhole"));
            return null;
        });
    }

    // ---- red packets in a video room ----

    private void redPackets(StandInServer server) {
        on(server, "/sock/redpacket/send", (r, out) -> {
            Session s = session(r);
            User from = st.user(s.idx);
            Integer roomId = rooms.get(s.token);
            long coins = r.num("count", 0);
            long least = Long.parseLong(st.catalog.getAsJsonObject("config").getAsJsonObject("liveConfig").get("5").getAsString());
            if (roomId == null || coins < least) {
                out.add(ev("error", "code", 208, "msg", roomId == null ? "Enter a room first" : "Too few coins for a red packet"));
                return null;
            }
            if (from.cash < coins) {
                out.add(ev("error", "code", 102, "msg", "Not enough coins"));
                return null;
            }
            from.cash -= coins;
            from.sent += coins;
            State.RedPacket p = new State.RedPacket();
            p.index = st.redPackets.size() + 1;
            p.from = from.idx;
            p.roomId = roomId;
            p.coins = coins;
            p.shares = (int) Math.max(1, Math.min(10, coins / 10));
            st.redPackets.put(p.index, p);
            out.add(ev("cashChanged", "cash", from.cash));
            toVideoRoom(roomId, out, s.token, ev("redPacket", "from", from.idx, "index", p.index));
            return null;
        });
        on(server, "/sock/redpacket/unpack", (r, out) -> {
            Session s = session(r);
            User me = st.user(s.idx);
            State.RedPacket p = st.redPackets.get(r.num("index", -1));
            long got = 0;
            Integer roomId = rooms.get(s.token);
            if (p != null && roomId != null && roomId == p.roomId && !p.takers.containsKey(me.idx) && p.takers.size() < p.shares) {
                long taken = 0;
                for (long c : p.takers.values()) taken += c;
                got = (p.coins - taken) / (p.shares - p.takers.size());
                p.takers.put(me.idx, got);
                me.cash += got;
                out.add(ev("cashChanged", "cash", me.cash));
            }
            out.add(ev("redPacketOpened", "cash", got));
            return null;
        });
        on(server, "/sock/redpacket/end", (r, out) -> {
            session(r);
            return null;
        });
        on(server, "/sock/redpacket/result", (r, out) -> {
            Session s = session(r);
            State.RedPacket p = st.redPackets.get(r.num("index", -1));
            if (p == null) return null;
            JsonArray ranks = new JsonArray();
            for (Map.Entry<Integer, Long> t : p.takers.entrySet()) {
                ranks.add(ev("rank", "idx", t.getKey(), "nick", st.user(t.getKey()).nick, "cash", t.getValue()));
            }
            out.add(ev("redPacketResult", "own", p.takers.getOrDefault(s.idx, 0L), "index", p.index, "ranks", ranks));
            return null;
        });
    }

    // ---- the room controls: what a room sends on entry and from its buttons ----

    private void roomControls(StandInServer server) {
        // requestPacketList(userIdx), on each entry: the room's red packets that still hold shares the caller has not taken (20040)
        on(server, "/sock/redpacket/list", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            if (roomId == null) return null;
            for (State.RedPacket p : st.redPackets.values()) {
                if (p.roomId == roomId && p.takers.size() < p.shares && !p.takers.containsKey(s.idx)) {
                    out.add(ev("redPacket", "from", p.from, "index", p.index));
                }
            }
            return null;
        });
        // unpackInviteRedPkg(packetIndex): a share of a red packet the server holds; the answer: packet, user, 1 got (-2 taken before, -1 none left)
        on(server, "/sock/redpacket/invite", (r, out) -> {
            Session s = session(r);
            User me = st.user(s.idx);
            State.RedPacket p = st.redPackets.get(r.num("index", -1));
            int ret = -1;
            if (p != null && p.takers.containsKey(me.idx)) ret = -2;
            else if (p != null && p.takers.size() < p.shares) {
                long taken = 0;
                for (long c : p.takers.values()) taken += c;
                long got = (p.coins - taken) / (p.shares - p.takers.size());
                p.takers.put(me.idx, got);
                me.cash += got;
                out.add(ev("cashChanged", "cash", me.cash));
                ret = 1;
            }
            out.add(ev("inviteRedPacketOpened", "index", r.num("index", -1), "idx", me.idx, "ret", ret));
            return null;
        });
        // showEnterLiveRoom(fromAnchor, toAnchor, userIdx): which anchor on the room's mics the viewer watches now
        on(server, "/sock/watch", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId);
            int star = r.num("star", -1);
            if (owner != null && (star == owner.idx || owner.room.mics.containsKey(star))) st.watching.put(s.idx, star);
            return null;
        });
        // pauseView(), as a room's video comes to the front
        on(server, "/sock/view", (r, out) -> {
            st.viewsShown.merge(session(r).idx, 1, Integer::sum);
            return null;
        });
        // shareLiveSuccess(anchorIdx): the viewer shared the room's live; the viewer and the anchor hear of it (20052: room, anchor)
        on(server, "/sock/share", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User anchor = st.user(r.num("star", -1));
            if (roomId == null || anchor == null) return null;
            st.shares.merge(s.idx, 1, Integer::sum);
            JsonObject e = ev("shareLive", "room", roomId, "star", anchor.idx);
            out.add(e);
            for (String t : tokensOf(anchor.idx)) if (!t.equals(s.token)) push(t, e);
            return null;
        });
        // getTaskWard(taskId): the reward of a mission the user has done, once (onNotifyTaskReward: task, coins, cash type 0 coins)
        on(server, "/sock/taskreward", (r, out) -> {
            User u = st.user(session(r).idx);
            int id = r.num("task", -1);
            JsonObject mission = null;
            for (JsonElement e : st.catalog.getAsJsonArray("missions")) {
                if (e.getAsJsonObject().get("MissionID").getAsInt() == id) mission = e.getAsJsonObject();
            }
            if (mission == null || u.missions.getOrDefault(id, 0) < mission.get("MissionConditions").getAsInt() || u.missionsDone.contains(id)) {
                out.add(ev("error", "code", 110, "msg", mission == null || !u.missionsDone.contains(id) ? "The task is not done" : "Reward already taken"));
                return null;
            }
            int prize = mission.get("PrizeValue").getAsInt();
            u.missionsDone.add(id);
            u.cash += prize;
            out.add(ev("taskReward", "type", id, "count", prize, "cash", 0));
            out.add(ev("cashChanged", "cash", u.cash));
            return null;
        });
        // sendTickets(toIdx, giftId, count, giftType, 0), followHotGift / interceptHotGift(toIdx, giftId, count, giftType): a gift sent
        // by the room's own buttons, paid from the cash at its catalog price and seen by the room as any gift; the sender hears the
        // tickets' count (20521) or that the hot gift's offer is taken (20504 / 20508: the gift)
        for (String kind : new String[]{"tickets", "hotgift/follow", "hotgift/intercept"}) {
            on(server, "/sock/" + kind, (r, out) -> {
                Session s = session(r);
                User from = st.user(s.idx), to = st.user(r.num("to", -1));
                int gift = r.num("gift", -1), count = r.num("count", 0);
                Integer roomId = rooms.get(s.token);
                JsonObject g = catalogGift(gift);
                long price = g == null ? -1 : g.get("price").getAsLong();
                if (roomId == null || to == null || price < 0 || count <= 0) {
                    out.add(ev("error", "code", 208, "msg", roomId == null ? "Enter a room first" : "No such gift or user"));
                    return null;
                }
                if (!st.payGift(from, to, price * count)) {
                    out.add(ev("error", "code", 102, "msg", "Not enough coins"));
                    return null;
                }
                out.add(ev("cashChanged", "cash", from.cash));
                pkGift(to.idx, price * count, out, s.token);
                toVideoRoom(roomId, out, s.token, ev("gift", "from", from.idx, "to", to.idx, "gift", gift, "count", count, "type", g.get("giftType").getAsInt(),
                        "fromPlat", ANDROID, "toPlat", ANDROID, "url", ""));
                toVideoRoom(roomId, out, s.token, ev("anchorCash", "idx", to.idx, "cash", to.earned));
                if (kind.equals("tickets")) out.add(ev("default", "id", 20521, "ints", new int[]{s.idx, roomId, count, 1}));
                else out.add(ev("default", "id", kind.endsWith("follow") ? 20504 : 20508, "ints", new int[]{gift}));
                return null;
            });
        }
        // changeAudioStatus(on): a live anchor switches the sound of its mic; the room hears it (20030)
        on(server, "/sock/audio", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId);
            if (owner == null || !owner.room.live || !(owner.idx == s.idx || owner.room.mics.containsKey(s.idx))) return null;
            boolean on = "true".equals(r.get("on"));
            if (on) st.micOff.remove(s.idx);
            else st.micOff.add(s.idx);
            toVideoRoom(roomId, out, s.token, ev("audioStatus", "idx", s.idx, "on", on));
            return null;
        });
        // voicePlayGameStatu(gameId, status): the voice room's owner starts (1) or stops (0) a room game; the room hears which is played (1030040)
        on(server, "/sock/voice/game", (r, out) -> {
            Session s = session(r);
            Integer roomId = voices.get(s.token);
            VoiceRoom v = roomId == null ? null : st.voiceRooms.get(roomId);
            if (v == null || v.owner != s.idx) return null;
            int game = r.num("status", 0) == 1 ? r.num("game", 0) : 0;
            if (game != 0) st.voiceGames.put(v.roomId, game);
            else st.voiceGames.remove(v.roomId);
            toVoiceRoom(v, out, s.token, ev("default", "id", 1030040, "ints", new int[]{game, 0}));
            return null;
        });
    }

    // ---- secret rooms: a viewer pays the price of a locked room to watch it ----

    private JsonObject roomPrice(User owner) {
        return ev("roomPrice", "gift", owner.room.lockGift, "num", owner.room.lockNum, "room", owner.room.roomid, "star", owner.idx,
                "video", "", "photo", photo(owner), "expired", 0);
    }

    /** The catalog's gift of this id, or null. */
    private JsonObject catalogGift(int giftId) {
        for (JsonElement g : st.catalog.getAsJsonArray("gifts")) {
            if (g.getAsJsonObject().get("giftId").getAsInt() == giftId) return g.getAsJsonObject();
        }
        return null;
    }

    private long giftPrice(int giftId) {
        JsonObject g = catalogGift(giftId);
        return g == null ? -1 : g.get("price").getAsLong();
    }

    private void secretRooms(StandInServer server) {
        // lockRoom(giftId, num, roomId, anchorIdx, liveId, type, key, seconds, firstSet): the live anchor locks (type 1) or opens (0) the room
        on(server, "/sock/room/lock", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId);
            int type = r.num("type", 0), gift = r.num("gift", -1), num = r.num("num", 0), seconds = r.num("seconds", 0);
            if (owner == null || owner.idx != s.idx || !owner.room.live || (type != 0 && (giftPrice(gift) < 0 || num <= 0 || seconds <= 0))) {
                out.add(ev("error", "code", 208, "msg", "The room cannot be locked"));
                return null;
            }
            owner.room.lock = type;
            if (type != 0) {
                owner.room.lockGift = gift;
                owner.room.lockNum = num;
                owner.room.paid.clear();
                owner.room.lockUntil = System.currentTimeMillis() + seconds * 1000L;
            }
            out.add(ev("roomLocked", "gift", gift, "num", num, "room", roomId, "star", owner.idx, "live", r.num("live", 0), "type", type,
                    "key", r.get("key", ""), "seconds", seconds, "first", r.num("first", 0)));
            if (type != 0) for (String t : members(rooms, roomId)) if (!t.equals(s.token)) push(t, roomPrice(owner));
            return null;
        });
        // pwdLiveRoomRenew(seconds): the anchor of a locked live adds time to it; the answer (1020507) is the time left
        on(server, "/sock/room/renew", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId);
            int seconds = r.num("seconds", 0);
            if (owner == null || owner.idx != s.idx || !owner.room.live || owner.room.lock == 0 || seconds <= 0) {
                out.add(ev("error", "code", 208, "msg", "No locked live to renew"));
                return null;
            }
            long now = System.currentTimeMillis();
            owner.room.lockUntil = Math.max(owner.room.lockUntil, now) + seconds * 1000L;
            out.add(ev("default", "id", 1020507, "ints", new int[]{0, (int) ((owner.room.lockUntil - now) / 1000)}));
            return null;
        });
        on(server, "/sock/room/pay", (r, out) -> {
            Session s = session(r);
            User me = st.user(s.idx), owner = st.user(r.num("star", -1));
            int gift = r.num("gift", -1), num = r.num("num", 0);
            if (owner == null || owner.room == null || !owner.room.live || owner.room.lock == 0
                    || gift != owner.room.lockGift || num != owner.room.lockNum) {
                out.add(ev("error", "code", 208, "msg", "The room's price has changed"));
                if (owner != null && owner.room != null && owner.room.lock != 0) out.add(roomPrice(owner));
                return null;
            }
            if (!owner.room.paid.contains(me.idx)) {
                if (!st.payGift(me, owner, giftPrice(gift) * num)) {
                    out.add(ev("error", "code", 102, "msg", "Not enough coins"));
                    return null;
                }
                owner.room.paid.add(me.idx);
                out.add(ev("cashChanged", "cash", me.cash));
            }
            out.add(ev("roomUrl", "url", owner.room.flv, "star", owner.idx));
            return null;
        });
    }

    // ---- the lucky box: a key opens it, for a tenth of its cash pool ----

    private JsonObject luckyBoxConfig() {
        return st.catalog.getAsJsonObject("luckyBox");
    }

    /** LuckyBox(byte[]) (20418): curExp, totalExp, keyCount, the pool as a long. */
    private JsonObject luckyBoxOf(User u) {
        long pool = luckyBoxConfig().get("pool").getAsLong();
        return ev("default", "id", 20418, "ints", new int[]{0, luckyBoxConfig().get("exp").getAsInt(), u.boxKeys, (int) pool, (int) (pool >>> 32)});
    }

    private JsonObject luckyBoxWin(JsonObject w) {
        return ev("boxWin", "idx", w.get("idx").getAsInt(), "nick", w.get("nick").getAsString(), "cash", w.get("cash").getAsLong(),
                "pool", w.get("pool").getAsLong());
    }

    private void luckyBox(StandInServer server) {
        for (JsonElement w : luckyBoxConfig().getAsJsonArray("wins")) st.luckyBoxWins.add(w.getAsJsonObject());
        on(server, "/sock/luckybox/draw", (r, out) -> {
            Session s = session(r);
            User me = st.user(s.idx);
            Integer roomId = rooms.get(s.token);
            if (roomId == null) {
                out.add(ev("default", "id", 20422, "ints", new int[]{0}));
                return null;
            }
            if (me.boxKeys <= 0) {
                out.add(ev("default", "id", 20422, "ints", new int[]{-1}));
                return null;
            }
            long pool = luckyBoxConfig().get("pool").getAsLong(), won = pool / 10;
            me.boxKeys--;
            me.cash += won;
            pool -= won;
            luckyBoxConfig().addProperty("pool", pool);
            JsonObject w = new JsonObject();
            w.addProperty("idx", me.idx);
            w.addProperty("nick", me.nick);
            w.addProperty("cash", won);
            w.addProperty("pool", pool);
            st.luckyBoxWins.add(w);
            JsonObject e = luckyBoxWin(w);
            e.addProperty("id", 20419);
            out.add(e);
            out.add(ev("cashChanged", "cash", me.cash));
            toVideoRoom(roomId, out, s.token, ev("default", "id", 20417, "ints", new int[]{(int) pool, (int) (pool >>> 32)}));
            return null;
        });
        on(server, "/sock/luckybox/list", (r, out) -> {
            session(r);
            JsonArray list = new JsonArray();
            for (int i = st.luckyBoxWins.size() - 1; i >= 0 && list.size() < 20; i--) list.add(luckyBoxWin(st.luckyBoxWins.get(i)));
            out.add(ev("boxWins", "list", list));
            return null;
        });
    }

    // ---- fireworks: a firework gift's countdown in its room (40002), its burst (40003), a share of its coins for each viewer ----

    private static final java.util.concurrent.ScheduledExecutorService FIREWORK_CLOCK = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-fireworks");
        t.setDaemon(true);
        return t;
    });

    private JsonObject fireworkConfig() {
        return st.catalog.getAsJsonObject("firework");
    }

    /** The code getFireworkReward sends: MD5 of the firework's place, its sender and its room. */
    private static String fireworkCode(State.Firework f) {
        return com.zalveren.bunnylive.security.MD5.encrypt(String.format(java.util.Locale.ENGLISH, "P:%dU:%dR:%dYOUR_MD5_SALT", f.pos, f.from, f.roomId));
    }

    private void fireworks(StandInServer server) {
        // sendFirework(roomId, toIdx, -1): sent with the firework gift; its price is paid by the gift that follows
        on(server, "/sock/firework/send", (r, out) -> {
            Session s = session(r);
            User from = st.user(s.idx), to = st.user(r.num("to", -1));
            Integer roomId = rooms.get(s.token);
            int seconds = fireworkConfig().get("seconds").getAsInt();
            if (roomId == null || roomId != r.num("room", -1) || to == null) {
                out.add(ev("error", "code", 208, "msg", "Enter the room first"));
                return null;
            }
            if (from.cash < giftPrice(fireworkConfig().get("giftId").getAsInt())) {
                out.add(ev("error", "code", 102, "msg", "Not enough coins"));
                return null;
            }
            State.Firework f = new State.Firework();
            f.index = st.fireworks.size() + 1;
            f.from = from.idx;
            f.to = to.idx;
            f.roomId = roomId;
            User owner = st.roomOwner(roomId);
            f.serverId = owner == null || owner.room == null ? 0 : owner.room.serverid;
            for (State.Firework g : st.fireworks.values()) if (g.roomId == roomId) f.pos++;
            f.pos++;
            f.coins = fireworkConfig().get("pool").getAsLong();
            f.shares = fireworkConfig().get("shares").getAsInt();
            st.fireworks.put(f.index, f);
            // every video room hears of it (40000), its own room counts down (40002)
            JsonObject transfer = ev("fireworkTransfer", "from", fireworkUser(from), "to", fireworkUser(to), "room", roomId, "server", f.serverId);
            for (String t : rooms.keySet()) {
                if (t.equals(s.token)) out.add(transfer);
                else push(t, transfer);
            }
            toVideoRoom(roomId, out, s.token, ev("firecracker", "from", fireworkUser(from), "seconds", seconds));
            FIREWORK_CLOCK.schedule(() -> {
                synchronized (st) {
                    f.burst = true;
                    JsonObject burst = ev("firework", "from", from.idx, "index", f.index, "pos", f.pos, "level", from.level, "nick", from.nick,
                            "photo", photo(from), "toNick", to.nick);
                    for (String t : members(rooms, f.roomId)) push(t, burst);
                    for (String t : rooms.keySet()) push(t, ev("fireworkFade"));
                }
            }, seconds, java.util.concurrent.TimeUnit.SECONDS);
            return null;
        });
        // getFireworkReward(index, code): a viewer in the firework's room takes a share once it has burst
        on(server, "/sock/firework/reward", (r, out) -> {
            Session s = session(r);
            User me = st.user(s.idx);
            State.Firework f = st.fireworks.get(r.num("index", -1));
            Integer roomId = rooms.get(s.token);
            if (f == null || !f.burst || roomId == null || roomId != f.roomId || !fireworkCode(f).equalsIgnoreCase(r.get("code", ""))) {
                out.add(ev("error", "code", 208, "msg", "No firework to take"));
                return null;
            }
            if (f.takers.containsKey(me.idx) || f.takers.size() >= f.shares) {
                out.add(ev("error", "code", 208, "msg", "The firework's coins are gone"));
                return null;
            }
            long got = f.coins / f.shares;
            f.takers.put(me.idx, got);
            me.cash += got;
            out.add(ev("cashChanged", "cash", me.cash));
            out.add(ev("fireworkReward", "code", 0, "text", String.format(java.util.Locale.ENGLISH, fireworkConfig().get("reward").getAsString(), got,
                    st.user(f.from).nick)));
            return null;
        });
    }

    private JsonObject fireworkUser(User u) {
        return ev("user", "idx", u.idx, "nick", u.nick, "photo", photo(u), "level", u.level, "grade", u.grade, "sex", u.gender);
    }

    // ---- voice room ----

    private JsonObject voiceUser(String token) {
        User u = st.user(st.sessions.get(token).idx);
        JsonObject o = new JsonObject();
        o.addProperty("nUseridx", u.idx);
        o.addProperty("szNickName", u.nick);
        o.addProperty("nLevel", u.level);
        o.addProperty("szSignatures", u.sign);
        o.addProperty("nFansNum", st.fansOf(u.idx));
        o.addProperty("nFollowNum", u.follows.size());
        o.addProperty("szPhoto", photo(u));
        o.addProperty("sex", u.gender);
        o.addProperty("nphoneType", 0);
        o.addProperty("nLead", 0);
        o.addProperty("nGradeLevel", u.grade);
        return o;
    }

    private void leaveVoice(String token) {
        Integer roomId = voices.remove(token);
        if (roomId == null) return;
        int idx = st.sessions.get(token).idx;
        for (String t : members(voices, roomId)) {
            push(t, ev("default", "id", 1030005, "ints", new int[]{idx, roomId}));
            push(t, ev("default", "id", 1030012, "ints", new int[]{memberIdx(voices, roomId).size()}));
        }
    }

    private final Map<Integer, Set<Integer>> voiceCame = new HashMap<>();   // voice room id -> everyone who came while it is open

    private void voice(StandInServer server) {
        on(server, "/sock/voice/enter", (r, out) -> {
            Session s = session(r);
            VoiceRoom v = st.voiceRooms.get(r.num("room", -1));
            leaveVoice(s.token);
            leaveRoom(s.token);
            if (v == null || !(v.open || v.owner == s.idx)) {
                out.add(ev("default", "id", 1030004, "ints", new int[]{2}));
                return null;
            }
            voices.put(s.token, v.roomId);
            out.add(ev("default", "id", 1030004, "ints", new int[]{1}));
            out.add(voiceInfo(v));
            JsonArray seats = new JsonArray();
            for (int i = 0; i < v.seats.length; i++) {
                User su = st.user(v.seats[i]);
                JsonObject seat = new JsonObject();
                seat.addProperty("phoneNo", i);
                seat.addProperty("userIdx", su == null ? 0 : su.idx);
                seat.addProperty("status", v.closed[i] ? 1 : 0);
                seat.addProperty("isLock", v.locked[i] ? 1 : 0);
                seat.addProperty("nickName", su == null ? "" : su.nick);
                seat.addProperty("photo", su == null ? "" : photo(su));
                seats.add(seat);
            }
            JsonObject anchors = new JsonObject();
            anchors.add("phoneInfo", seats);
            out.add(ev("default", "id", 1030006, "text", anchors.toString()));
            JsonArray users = new JsonArray();
            Set<Integer> seen = new LinkedHashSet<>();
            for (String t : members(voices, v.roomId)) if (seen.add(st.sessions.get(t).idx)) users.add(voiceLead(voiceUser(t), v));
            JsonObject list = new JsonObject();
            list.add("phoneInfo", users);
            out.add(ev("default", "id", 1030007, "text", list.toString()));
            out.add(ev("default", "id", 1030012, "ints", new int[]{seen.size()}));
            JsonArray queued = new JsonArray();   // the seat queue as it stands (RoomUser.initRequestPhoneList(JSONObject))
            for (int q : v.queue) {
                User u = st.user(q);
                JsonObject o = new JsonObject();
                o.addProperty("userIdx", u.idx);
                o.addProperty("level", u.level);
                o.addProperty("gradeLevel", u.grade);
                o.addProperty("userNickName", u.nick);
                o.addProperty("photo", photo(u));
                o.addProperty("sex", u.gender);
                queued.add(o);
            }
            JsonObject queue = new JsonObject();
            queue.add("phoneInfo", queued);
            out.add(ev("default", "id", 1030013, "text", queue.toString()));
            if (v.open) voiceCame.computeIfAbsent(v.roomId, k -> new LinkedHashSet<>()).add(s.idx);
            for (String t : members(voices, v.roomId)) {
                if (t.equals(s.token)) continue;
                push(t, ev("voiceUserEnter", "user", roomUser(s.token)));
                push(t, ev("default", "id", 1030012, "ints", new int[]{seen.size()}));
            }
            return null;
        });
    }

    // ---- voice room: seats, the seat queue, gifts, leaving ----

    /** A seat record (RoomUser.initAnchorUser(byte[])): 1030016 when a seat changes. */
    private JsonObject voiceSeat(VoiceRoom v, int phoneNo) {
        User u = st.user(v.seats[phoneNo]);
        return ev("voiceSeat", "id", 1030016, "phoneNo", phoneNo, "idx", u == null ? 0 : u.idx, "nick", u == null ? "" : u.nick,
                "photo", u == null ? "" : photo(u), "closed", v.closed[phoneNo] ? 1 : 0, "lock", v.locked[phoneNo] ? 1 : 0);
    }

    private void toVoiceRoom(VoiceRoom v, List<JsonObject> out, String self, JsonObject e) {
        for (String t : members(voices, v.roomId)) {
            if (t.equals(self)) out.add(e);
            else push(t, e);
        }
    }

    private Object voiceGift(Session s, User from, User to, JsonObject gift, int count, int plat, List<JsonObject> out) {
        VoiceRoom v = st.voiceRooms.get(voices.get(s.token));
        if (to == null || gift == null || count <= 0) {
            out.add(ev("default", "id", 1030015, "ints", new int[]{208}, "text", "No such gift or user"));
            return null;
        }
        if (!st.payGift(from, to, gift.get("price").getAsLong() * count)) {
            out.add(ev("default", "id", 1030015, "ints", new int[]{102}, "text", "Not enough coins"));
            return null;
        }
        out.add(ev("cashChanged", "cash", from.cash));
        toVoiceRoom(v, out, s.token, ev("voiceGift", "from", from.idx, "to", to.idx, "gift", gift.get("giftId").getAsInt(), "count", count,
                "type", gift.get("giftType").getAsInt(), "fromPlat", ANDROID, "toPlat", plat, "url", ""));
        return null;
    }

    private void voiceSeats(StandInServer server) {
        // voiceRequestPhone(userIdx, phoneNo, isRequest): a user asks for a seat (queue), a manager seats a user,
        // a seated user leaves the seat
        on(server, "/sock/voice/phone", (r, out) -> {
            Session s = session(r);
            Integer roomId = voices.get(s.token);
            VoiceRoom v = roomId == null ? null : st.voiceRooms.get(roomId);
            if (v == null) {
                out.add(ev("default", "id", 1030015, "ints", new int[]{201}, "text", "Enter a room first"));
                return null;
            }
            int who = r.num("user", s.idx), phoneNo = r.num("phone", 0);
            boolean manager = v.admins.contains(s.idx);
            if (!"true".equals(r.get("request"))) {
                for (int i = 1; i < v.seats.length; i++) {
                    if (v.seats[i] == who && (who == s.idx || manager)) {
                        v.seats[i] = 0;
                        toVoiceRoom(v, out, s.token, voiceSeat(v, i));
                    }
                }
                return null;
            }
            if (who != s.idx && !manager) return null;
            for (int seat : v.seats) if (seat == who) return null;
            if (manager) {   // a manager seats the user on the seat asked for, or the first free one
                int free = phoneNo > 0 && phoneNo < v.seats.length && v.seats[phoneNo] == 0 ? phoneNo : -1;
                for (int i = 1; free < 0 && i < v.seats.length; i++) if (v.seats[i] == 0) free = i;
                if (free < 0) {
                    out.add(ev("default", "id", 1030015, "ints", new int[]{202}, "text", "No free seat"));
                    return null;
                }
                v.queue.remove((Integer) who);
                v.seats[free] = who;
                toVoiceRoom(v, out, s.token, ev("default", "id", 1030017, "ints", new int[]{who}));
                toVoiceRoom(v, out, s.token, voiceSeat(v, free));
                return null;
            }
            if (v.queue.contains(who)) return null;
            v.queue.add(who);
            User u = st.user(who);
            toVoiceRoom(v, out, s.token, ev("voiceRequest", "idx", u.idx, "level", u.level, "grade", u.grade, "nick", u.nick,
                    "photo", photo(u), "sex", u.gender));
            return null;
        });
        // cancelRequestPhone(userIdx): the user (or a manager for them) leaves the seat queue
        on(server, "/sock/voice/cancel", (r, out) -> {
            Session s = session(r);
            Integer roomId = voices.get(s.token);
            VoiceRoom v = roomId == null ? null : st.voiceRooms.get(roomId);
            int who = r.num("user", s.idx);
            if (v == null || (who != s.idx && !v.admins.contains(s.idx)) || !v.queue.remove((Integer) who)) return null;
            toVoiceRoom(v, out, s.token, ev("default", "id", 1030017, "ints", new int[]{who}));
            return null;
        });
        // closeVoiceRoom(): the user leaves the voice room (and a seat or the queue with it)
        on(server, "/sock/voice/close", (r, out) -> {
            Session s = session(r);
            Integer roomId = voices.get(s.token);
            VoiceRoom v = roomId == null ? null : st.voiceRooms.get(roomId);
            if (v == null) return null;
            if (v.queue.remove((Integer) s.idx)) toVoiceRoom(v, out, s.token, ev("default", "id", 1030017, "ints", new int[]{s.idx}));
            for (int i = 1; i < v.seats.length; i++) {
                if (v.seats[i] == s.idx) {
                    v.seats[i] = 0;
                    toVoiceRoom(v, out, s.token, voiceSeat(v, i));
                }
            }
            leaveVoice(s.token);
            return null;
        });
    }

    // ---- voice room: the owner's settings and the managers' actions, ending the room ----

    /** Who is in a voice room now (tests read the server's side of a voice room through StandInServer.inVoiceRoom). */
    Set<Integer> inVoiceRoom(int roomId) {
        synchronized (st) {
            return memberIdx(voices, roomId);
        }
    }

    /** The user list's role (nLead): 100 the room's owner, 50 a manager it named, 0 anyone else. */
    private static JsonObject voiceLead(JsonObject user, VoiceRoom v) {
        int idx = user.get("nUseridx").getAsInt();
        user.addProperty("nLead", idx == v.owner ? 100 : v.admins.contains(idx) ? 50 : 0);
        return user;
    }

    /** The room's information (VoiceRoomInfo, 1030010): theme, name and notice. */
    private static JsonObject voiceInfo(VoiceRoom v) {
        return ev("voiceInfo", "theme", v.theme, "name", v.title, "notice", v.notice);
    }

    /** The voice room the session is in when its user manages it (the owner or a manager), else null. */
    private VoiceRoom managed(Session s) {
        Integer roomId = voices.get(s.token);
        VoiceRoom v = roomId == null ? null : st.voiceRooms.get(roomId);
        return v != null && (v.owner == s.idx || v.admins.contains(s.idx)) ? v : null;
    }

    private void voiceManage(StandInServer server) {
        // updateRoomInfoStatus(type, value, theme, name, notice): 5 the theme, 6 the name, 7 the notice; the room hears 1030035
        on(server, "/sock/voice/info", (r, out) -> {
            VoiceRoom v = managed(session(r));
            int type = r.num("type", 0);
            if (v == null) return null;
            if (type == 5) {
                int theme = r.num("theme", 0);
                boolean known = false;
                for (JsonElement e : st.catalog.getAsJsonArray("voiceThemes")) known |= e.getAsJsonObject().get("ID").getAsInt() == theme;
                if (!known) return null;
                v.theme = theme;
            } else if (type == 6) {
                String name = r.get("name", "").trim();
                if (name.isEmpty() || utf8(name) > 63) return null;
                v.title = name;
            } else if (type == 7) {
                v.notice = r.get("notice", "");
            } else {
                return null;
            }
            toVoiceRoom(v, out, r.get("token"), ev("voiceStatus", "type", type, "value", r.num("value", 0), "theme", v.theme,
                    "name", v.title, "notice", v.notice));
            return null;
        });
        // voiceAddRoomAdmin(userIdx, lead, isAdd): the owner names a manager of the room; the room hears 1030020
        on(server, "/sock/voice/admin", (r, out) -> {
            Session s = session(r);
            Integer roomId = voices.get(s.token);
            VoiceRoom v = roomId == null ? null : st.voiceRooms.get(roomId);
            User u = st.user(r.num("user", -1));
            if (v == null || v.owner != s.idx || u == null || !memberIdx(voices, v.roomId).contains(u.idx)) return null;
            if (!"true".equals(r.get("on")) || !v.admins.add(u.idx)) return null;
            toVoiceRoom(v, out, s.token, ev("default", "id", 1030020, "ints", new int[]{s.idx, u.idx, 50, u.grade}));
            return null;
        });
        // voiceMicClose(phoneNo, close) and voiceMicLock(phoneNo, lock): a manager closes or locks a seat (1030029, 1030037)
        for (String kind : List.of("close", "lock")) {
            on(server, "/sock/voice/mic" + kind, (r, out) -> {
                VoiceRoom v = managed(session(r));
                int phone = r.num("phone", -1);
                if (v == null || phone < 0 || phone >= v.seats.length) return null;
                boolean on = "true".equals(r.get("on"));
                (kind.equals("close") ? v.closed : v.locked)[phone] = on;
                toVoiceRoom(v, out, r.get("token"), ev("default", "id", kind.equals("close") ? 1030029 : 1030037, "ints", new int[]{phone, on ? 1 : 0}));
                return null;
            });
        }
        // kickOutUser(userIdx, 1): a manager puts a user out of the voice room (1030039: who, whom), who leaves it at once;
        // kickOutUser(userIdx, 0): the owner of a video room puts a user out of it (20027 to the room: who, whom), who leaves it at once
        on(server, "/sock/kick", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            if (roomId != null) {
                User owner = st.roomOwner(roomId);
                int who = r.num("user", -1);
                if (owner == null || owner.idx != s.idx || who == s.idx || !memberIdx(rooms, roomId).contains(who)) return null;
                toVideoRoom(roomId, out, s.token, ev("kickOut", "from", s.idx, "to", who));
                for (String t : members(rooms, roomId)) if (st.sessions.get(t).idx == who) leaveRoom(t);
                return null;
            }
            VoiceRoom v = managed(s);
            User u = st.user(r.num("user", -1));
            if (v == null || u == null || u.idx == v.owner || u.idx == s.idx) return null;
            toVoiceRoom(v, out, s.token, ev("default", "id", 1030039, "ints", new int[]{s.idx, u.idx}));
            v.queue.remove((Integer) u.idx);
            for (int i = 1; i < v.seats.length; i++) {
                if (v.seats[i] == u.idx) {
                    v.seats[i] = 0;
                    toVoiceRoom(v, out, s.token, voiceSeat(v, i));
                }
            }
            for (String t : members(voices, v.roomId)) if (st.sessions.get(t).idx == u.idx) leaveVoice(t);
            return null;
        });
        // voiceBlockChat(userIdx): a manager forbids a user to chat here; the room is told (1030009)
        on(server, "/sock/voice/mute", (r, out) -> {
            Session s = session(r);
            VoiceRoom v = managed(s);
            User u = st.user(r.num("user", -1));
            if (v == null || u == null || u.idx == v.owner || !v.muted.add(u.idx)) return null;
            String text = u.nick + " may not chat here any more (" + st.user(s.idx).nick + ")";
            toVoiceRoom(v, out, s.token, ev("default", "id", 1030009, "ints", new int[]{u.idx}, "text", text));
            return null;
        });
        // voiceEndLive(idx, idx): the owner ends the room; everyone in it gets its figures
        // (1030038: owner, room, seconds, listeners: everyone who came while it was open, the owner aside)
        on(server, "/sock/voice/end", (r, out) -> {
            Session s = session(r);
            Integer roomId = voices.get(s.token);
            VoiceRoom v = roomId == null ? null : st.voiceRooms.get(roomId);
            if (v == null || v.owner != s.idx || !v.open) return null;
            v.open = false;
            v.queue.clear();
            for (int i = 1; i < v.seats.length; i++) v.seats[i] = 0;
            int seconds = v.openedAt == 0 ? 0 : (int) ((System.currentTimeMillis() - v.openedAt) / 1000);
            Set<Integer> listeners = memberIdx(voices, v.roomId);
            Set<Integer> came = voiceCame.remove(v.roomId);
            if (came != null) listeners.addAll(came);
            listeners.remove(v.owner);
            toVoiceRoom(v, out, s.token, ev("default", "id", 1030038, "ints", new int[]{v.owner, v.roomId, seconds, listeners.size()}));
            return null;
        });
    }

    // ---- a video room's vice owner; a voice room's mute lifted ----

    private void roomManage(StandInServer server) {
        // operateViceOwner(userIdx, 1): the owner of a video room makes a user in it a vice owner of the room;
        // the room hears 20065 (who, whom, 1) and reads a system line
        on(server, "/sock/viceowner", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId), u = st.user(r.num("user", -1));
            if (owner == null || owner.idx != s.idx || u == null || u.idx == s.idx || r.num("op", 0) != 1
                    || !memberIdx(rooms, roomId).contains(u.idx) || !owner.room.viceOwners.add(u.idx)) return null;
            toVideoRoom(roomId, out, s.token, ev("default", "id", 20065, "ints", new int[]{s.idx, u.idx, 1}));
            toVideoRoom(roomId, out, s.token, ev("systemMsg", "code", 0, "text", u.nick + " is a vice owner of this room now (" + owner.nick + ")"));
            return null;
        });
        // unForbidUser(userIdx): a manager lets a user forbidden to chat here chat again; the room is told (1030009)
        on(server, "/sock/voice/unmute", (r, out) -> {
            Session s = session(r);
            VoiceRoom v = managed(s);
            User u = st.user(r.num("user", -1));
            if (v == null || u == null || !v.muted.remove(u.idx)) return null;
            String text = u.nick + " may chat here again (" + st.user(s.idx).nick + ")";
            toVoiceRoom(v, out, s.token, ev("default", "id", 1030009, "ints", new int[]{u.idx}, "text", text));
            return null;
        });
    }

    // ---- a live's line; a super manager's tools for a live anchor ----

    /** A live anchor whom a super manager (VIP level 130, as the app shows the tools) may look at, else null. */
    private User superSees(Session s, int anchorIdx) {
        User me = st.user(s.idx), a = st.user(anchorIdx);
        return st.isVip(me) && me.vipLevel == 130 && a != null && a.room != null && a.room.live ? a : null;
    }

    private void lineTools(StandInServer server) {
        // changeLiveLine(liveId, key), sendChangeCdn(idx, line, key): the live owner's stream goes on from this key;
        // the others in the room switch to its play address (40013)
        on(server, "/sock/liveline", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId);
            String key = r.get("key", "");
            if (owner == null || owner.idx != s.idx || !owner.room.live || key.isEmpty()) return null;
            owner.room.flv = "rtmp://127.0.0.1/live/" + key;
            for (String t : members(rooms, roomId)) {
                if (!t.equals(s.token)) push(t, ev("liveChange", "idx", s.idx, "line", r.num("line", 0), "url", owner.room.flv));
            }
            return null;
        });
        // getStarLiveInfo(anchorIdx): the anchor's live so far in seconds, all of it valid (as the live's end figures count it)
        on(server, "/sock/super/live", (r, out) -> {
            User a = superSees(session(r), r.num("user", -1));
            long[] live = a == null ? null : lives.get(a.idx);
            int seconds = live == null ? 0 : (int) ((System.currentTimeMillis() - live[0]) / 1000);
            if (a != null) out.add(ev("starLive", "valid", seconds, "total", seconds));
            return null;
        });
        // lookupServerIP(anchorIdx): the room servers the anchor is on (20081): this server while the anchor is logged in
        on(server, "/sock/super/ip", (r, out) -> {
            User a = superSees(session(r), r.num("user", -1));
            if (a == null) return null;
            JsonArray list = new JsonArray();
            if (!tokensOf(a.idx).isEmpty()) {
                String[] host = r.headers.getOrDefault("host", "127.0.0.1:80").split(":");
                list.add(ev("ip", "ip", host[0], "port", host.length > 1 ? Integer.parseInt(host[1]) : 80));
            }
            out.add(ev("serverIp", "list", list));
            return null;
        });
        // lookupRTMPInfo(anchorIdx): the anchor's phone is asked for its push details; it answers by sendRTMPInfo
        on(server, "/sock/super/rtmp", (r, out) -> {
            Session s = session(r);
            User a = superSees(s, r.num("user", -1));
            if (a != null) for (String t : tokensOf(a.idx)) push(t, ev("rtmpLookup", "super", s.idx));
            return null;
        });
        // changeCDNLine(anchorIdx, line): the anchor's phone is moved to that line of this server's push address (20414);
        // it answers by sendChangeCdn once it pushes there
        on(server, "/sock/super/line", (r, out) -> {
            User a = superSees(session(r), r.num("user", -1));
            String url = "rtmp://" + r.headers.getOrDefault("host", "127.0.0.1") + "/live/%s";
            if (a != null) for (String t : tokensOf(a.idx)) push(t, ev("cdnLine", "idx", a.idx, "line", r.num("line", 0), "url", url));
            return null;
        });
        // requestAlterRTMPLine(anchorIdx, node): the anchor's phone pushes through that node (onNotifyRecvAlterRTMPLine)
        on(server, "/sock/super/node", (r, out) -> {
            Session s = session(r);
            User a = superSees(s, r.num("user", -1));
            String node = r.get("node", "");
            if (a != null && !node.isEmpty()) for (String t : tokensOf(a.idx)) push(t, ev("pushNode", "super", s.idx, "node", node));
            return null;
        });
    }

    // ---- going live: the anchor on the mic, the push info, pause, ending with the figures ----

    private final Map<Integer, long[]> lives = new HashMap<>();   // anchor idx -> {start millis, earned at start}
    private final Map<Integer, Map<Integer, Long>> givers = new HashMap<>();   // anchor idx -> its guards when the live began
    private final Map<Integer, Set<Integer>> audiences = new HashMap<>();   // anchor idx -> everyone who was in the room
    private final Map<Integer, String> pushInfo = new HashMap<>();   // anchor idx -> what sendRTMPInfo reported

    private void toVideoRoom(int roomId, List<JsonObject> out, String self, JsonObject e) {
        for (String t : members(rooms, roomId)) {
            if (t.equals(self)) out.add(e);
            else push(t, e);
        }
    }

    private void goLive(StandInServer server) {
        // inviteUpPhone(userIdx, isPublic, liveId, key): the room's owner asking for its own mic goes live on that key
        on(server, "/sock/phone/up", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId);
            if (owner != null && owner.idx == s.idx && r.num("user", -1) != s.idx) return invite(s, owner, roomId, r, out);
            if (owner == null || owner.idx != s.idx || r.num("user", -1) != s.idx) return null;
            String key = r.get("key", "");
            if (key.isEmpty()) {
                out.add(ev("error", "code", 203, "msg", "No stream key"));
                return null;
            }
            owner.room.live = true;
            owner.room.flv = "rtmp://127.0.0.1/live/" + key;
            lives.put(owner.idx, new long[]{System.currentTimeMillis(), owner.earned});
            givers.put(owner.idx, new HashMap<>(owner.guards));
            audiences.put(owner.idx, new LinkedHashSet<>(memberIdx(rooms, roomId)));
            toVideoRoom(roomId, out, s.token, ev("upMic", "from", s.idx, "to", s.idx, "pub", r.num("public", 0) == 1 ? 0 : 1,
                    "ret", 1, "flv", owner.room.flv));
            return null;
        });
        on(server, "/sock/rtmpinfo", (r, out) -> {
            Session s = session(r);
            pushInfo.put(s.idx, r.get("info", ""));
            // sendRTMPInfo(superIdx, info): the super manager who asked (lookupRTMPInfo) gets it
            for (String t : tokensOf(r.num("idx", -1))) push(t, ev("rtmpInfo", "idx", s.idx, "info", pushInfo.get(s.idx)));
            return null;
        });
        on(server, "/sock/pause", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId);
            if (owner == null || owner.idx != s.idx || !owner.room.live) return null;
            boolean pause = "true".equals(r.get("pause"));
            for (String t : members(rooms, roomId)) if (!t.equals(s.token)) push(t, ev(pause ? "pauseLive" : "resumeLive", "idx", s.idx));
            return null;
        });
        // downPhone(): the anchor leaves the mic; a live room ends and everyone in it gets its figures (20015)
        on(server, "/sock/phone/down", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId);
            if (owner == null || owner.idx != s.idx || !owner.room.live) return null;
            owner.room.live = false;
            owner.room.mics.clear();   // the co-hosts' mics end with the room's live
            owner.room.muted.clear();   // and so do its mutes
            owner.room.major = 0;
            long[] live = lives.remove(owner.idx);
            Set<Integer> seen = audiences.remove(owner.idx);
            if (seen != null) seen.addAll(memberIdx(rooms, roomId));
            int minutes = live == null ? 0 : (int) ((System.currentTimeMillis() - live[0]) / 60000);
            int coins = live == null ? 0 : (int) (owner.earned - live[1]);
            int viewers = seen == null ? 0 : (int) seen.stream().filter(i -> i != owner.idx).count();
            Map<Integer, Long> before = givers.remove(owner.idx);
            int gifts = 0;   // the users who gave during this live
            for (Map.Entry<Integer, Long> g : owner.guards.entrySet()) {
                if (before != null && g.getValue() > before.getOrDefault(g.getKey(), 0L)) gifts++;
            }
            toVideoRoom(roomId, out, s.token, ev("downMic", "from", s.idx, "anchor", s.idx, "valid", minutes, "coins", coins,
                    "gifts", gifts, "viewers", viewers, "minutes", minutes));
            return null;
        });
    }

    // ---- co-host: the live owner invites a user in the room onto a mic, sets the major mic, takes a co-host off ----

    private final Map<Integer, int[]> invites = new HashMap<>();   // invitee idx -> {room id, inviter idx, invite type}

    /** inviteUpPhone(userIdx, inviteType, inviterIdx, key) for another user: the live owner invites a user in its room (20017). */
    private Object invite(Session s, User owner, int roomId, Req r, List<JsonObject> out) {
        int who = r.num("user", -1), type = r.num("public", 0);
        List<String> there = new ArrayList<>();
        for (String t : members(rooms, roomId)) if (st.sessions.get(t).idx == who) there.add(t);
        if (!owner.room.live || there.isEmpty() || owner.room.mics.containsKey(who)) {
            out.add(ev("error", "code", 204, "msg", "The user cannot be invited"));
            return null;
        }
        invites.put(who, new int[]{roomId, s.idx, type});
        // result 2: the invite comes from the room's anchor
        for (String t : there) push(t, ev("invite", "from", s.idx, "to", who, "type", type, "result", 2));
        return null;
    }

    private void coHost(StandInServer server) {
        // replyUpPhone(inviterIdx, inviteType, result, liveId, key): the invited user agrees (1) and is on a mic of the room
        // with its key, told to the room as 20010; any other answer drops the invite
        on(server, "/sock/phone/reply", (r, out) -> {
            Session s = session(r);
            int[] inv = invites.get(s.idx);
            Integer roomId = rooms.get(s.token);
            if (inv == null || roomId == null || inv[0] != roomId || inv[1] != r.num("inviter", -1)) return null;
            invites.remove(s.idx);
            User owner = st.roomOwner(roomId), me = st.user(s.idx);
            String key = r.get("key", "");
            if (r.num("result", 0) != 1 || owner == null || !owner.room.live) return null;
            if (key.isEmpty()) {
                out.add(ev("error", "code", 203, "msg", "No stream key"));
                return null;
            }
            owner.room.mics.put(me.idx, "rtmp://127.0.0.1/live/" + key);
            lives.put(me.idx, new long[]{System.currentTimeMillis(), me.earned});
            givers.put(me.idx, new HashMap<>(me.guards));
            toVideoRoom(roomId, out, s.token, ev("upMic", "from", inv[1], "to", me.idx, "pub", 1, "ret", 1, "flv", owner.room.mics.get(me.idx)));
            return null;
        });
        // changeMajorMic(ownerIdx, userIdx): the owner puts a user who is on a mic onto the major mic (20036)
        on(server, "/sock/phone/major", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId);
            int to = r.num("to", -1);
            if (owner == null || owner.idx != s.idx || !owner.room.live || !(to == owner.idx || owner.room.mics.containsKey(to))) return null;
            owner.room.major = to;
            toVideoRoom(roomId, out, s.token, ev("majorMic", "idx", s.idx, "mic", to));
            return null;
        });
        // kickOutPhone(userIdx): the owner takes a co-host off its mic; the room hears it with the co-host's figures (20015)
        on(server, "/sock/phone/kick", (r, out) -> {
            Session s = session(r);
            Integer roomId = rooms.get(s.token);
            User owner = roomId == null ? null : st.roomOwner(roomId);
            int who = r.num("user", -1);
            if (owner == null || owner.idx != s.idx || owner.room.mics.remove(who) == null) return null;
            if (owner.room.major == who) owner.room.major = 0;
            User co = st.user(who);
            long[] live = lives.remove(who);
            Map<Integer, Long> before = givers.remove(who);
            int minutes = live == null ? 0 : (int) ((System.currentTimeMillis() - live[0]) / 60000);
            int coins = live == null ? 0 : (int) (co.earned - live[1]);
            int viewers = (int) memberIdx(rooms, roomId).stream().filter(i -> i != who).count();
            int gifts = 0;   // the users who gave to the co-host while it was on the mic
            for (Map.Entry<Integer, Long> g : co.guards.entrySet()) {
                if (before != null && g.getValue() > before.getOrDefault(g.getKey(), 0L)) gifts++;
            }
            toVideoRoom(roomId, out, s.token, ev("downMic", "from", s.idx, "anchor", who, "valid", minutes, "coins", coins,
                    "gifts", gifts, "viewers", viewers, "minutes", minutes));
            return null;
        });
    }
    // ---- PK: a live anchor invites another; the coins each side gets by gifts while it runs decide the victor ----

    private final java.util.concurrent.ScheduledExecutorService pkClock = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-pk-clock");
        t.setDaemon(true);
        return t;
    });

    private boolean canPk(User u) {
        return u != null && u.room != null && u.room.live && !u.room.pk && u.room.lock == 0 && !tokensOf(u.idx).isEmpty();
    }

    /** Both anchors' own sessions. */
    private void toPkAnchors(State.Pk p, List<JsonObject> out, String self, JsonObject e) {
        Set<String> all = new LinkedHashSet<>(tokensOf(p.from));
        all.addAll(tokensOf(p.to));
        for (String t : all) {
            if (t.equals(self)) out.add(e);
            else push(t, e);
        }
    }

    /** Everyone in either anchor's room, each told as one watching that room's anchor. */
    private void toPkRooms(State.Pk p, List<JsonObject> out, String self, java.util.function.IntFunction<JsonObject> forAnchor) {
        for (int anchor : new int[]{p.from, p.to}) {
            User a = st.user(anchor);
            JsonObject e = forAnchor.apply(anchor);
            for (String t : members(rooms, a.room.roomid)) {
                if (t.equals(self)) out.add(e);
                else push(t, e);
            }
        }
    }

    private JsonObject pkInvite(State.Pk p, int id) {
        User f = st.user(p.from), t = st.user(p.to);
        return ev("pkInvite", "id", id, "from", f.idx, "to", t.idx, "fromRoom", f.room.roomid, "toRoom", t.room.roomid,
                "status", p.status == 1 ? 1 : p.status == 2 ? 2 : 0, "fromNick", f.nick, "toNick", t.nick, "fromPhoto", photo(f),
                "toPhoto", photo(t), "order", p.orderId, "fromServer", f.room.serverid, "toServer", t.room.serverid);
    }

    private JsonObject pkCoin(State.Pk p, int id, int remain, int current) {
        User f = st.user(p.from), t = st.user(p.to);
        return ev("pkCoin", "id", id, "from", f.idx, "to", t.idx, "fromRoom", f.room.roomid, "toRoom", t.room.roomid,
                "fromServer", f.room.serverid, "toServer", t.room.serverid, "fromCoins", p.fromCoins, "toCoins", p.toCoins,
                "remain", remain, "current", current, "order", p.orderId);
    }

    private void pk(StandInServer server) {
        // pkInvite(toIdx, toRoom, ...): the caller, live in its own room, asks another live anchor for a PK (1020001 to both)
        on(server, "/sock/pk/invite", (r, out) -> {
            Session s = session(r);
            User me = st.user(s.idx), to = st.user(r.num("to", -1));
            if (!canPk(me) || !Integer.valueOf(me.room.roomid).equals(rooms.get(s.token)) || to == null || to == me || !canPk(to)) {
                out.add(ev("error", "code", 210, "msg", "This anchor cannot take a PK now"));
                return null;
            }
            State.Pk p = new State.Pk();
            p.orderId = st.nextPk++;
            p.from = me.idx;
            p.to = to.idx;
            st.pks.put(p.orderId, p);
            toPkAnchors(p, out, s.token, pkInvite(p, 1020001));
            return null;
        });
        // pkInviteRespond(..., isAccept, pkID): the invited anchor accepts (1) or refuses (2); both hear it (1020002);
        // an accepted PK starts in both rooms (1020003) and its time runs
        on(server, "/sock/pk/respond", (r, out) -> {
            Session s = session(r);
            State.Pk p = st.pks.get(Long.parseLong(r.get("order", "0")));
            if (p == null || p.to != s.idx || p.status != 0) return null;
            boolean accept = r.num("accept", 0) == 1;
            User f = st.user(p.from), t = st.user(p.to);
            p.status = accept && canPk(f) && canPk(t) ? 1 : 2;
            toPkAnchors(p, out, s.token, pkInvite(p, 1020002));
            if (p.status != 1) return null;
            f.room.pk = t.room.pk = true;
            int seconds = st.pkSeconds;
            p.endsAt = System.currentTimeMillis() + seconds * 1000L;
            toPkRooms(p, out, s.token, anchor -> ev("pkState", "from", f.idx, "to", t.idx, "fromRoom", f.room.roomid,
                    "toRoom", t.room.roomid, "remain", seconds, "fromCoins", p.fromCoins, "toCoins", p.toCoins, "status", 1,
                    "fromNick", f.nick, "toNick", t.nick, "fromPhoto", photo(f), "toPhoto", photo(t), "order", p.orderId,
                    "fromServer", f.room.serverid, "toServer", t.room.serverid, "current", anchor));
            pkClock.schedule(() -> {
                synchronized (st) {
                    pkTimeOut(p);
                }
            }, seconds, java.util.concurrent.TimeUnit.SECONDS);
            return null;
        });
        // endPk(idx, fromIdx, toRoom, 2, pkID): either anchor ends the PK; both rooms leave it (1020007)
        on(server, "/sock/pk/end", (r, out) -> {
            Session s = session(r);
            State.Pk p = st.pks.get(Long.parseLong(r.get("order", "0")));
            if (p == null || (p.from != s.idx && p.to != s.idx) || (p.status != 1 && p.status != 3)) return null;
            p.status = 4;
            User f = st.user(p.from), t = st.user(p.to);
            f.room.pk = t.room.pk = false;
            toPkRooms(p, out, s.token, anchor -> ev("pkEnd", "from", f.idx, "to", t.idx, "toRoom", t.room.roomid, "status", 1,
                    "order", p.orderId));
            return null;
        });
    }

    /** A gift to an anchor in a running PK counts for its side; both rooms see the coins (1020006). */
    private void pkGift(int anchor, long coins, List<JsonObject> out, String self) {
        for (State.Pk p : st.pks.values()) {
            if (p.status != 1 || (p.from != anchor && p.to != anchor)) continue;
            if (p.from == anchor) p.fromCoins += coins;
            else p.toCoins += coins;
            int remain = (int) Math.max(0, (p.endsAt - System.currentTimeMillis()) / 1000);
            toPkRooms(p, out, self, current -> pkCoin(p, 1020006, remain, current));
        }
    }

    /** The PK's time is out: the final coins (1020004) and, to each side, its result (1020009: 1 won, 2 lost, 0 draw). */
    private void pkTimeOut(State.Pk p) {
        if (p.status != 1) return;
        p.status = 3;
        p.victor = p.fromCoins > p.toCoins ? p.from : p.toCoins > p.fromCoins ? p.to : 0;
        List<JsonObject> none = new ArrayList<>();
        toPkRooms(p, none, null, current -> pkCoin(p, 1020004, 0, current));
        toPkRooms(p, none, null, anchor -> ev("pkVictor", "idx", anchor, "state", p.victor == 0 ? 0 : p.victor == anchor ? 1 : 2,
                "status", 3, "coins", anchor == p.from ? p.fromCoins : p.toCoins, "order", p.orderId));
    }
}
