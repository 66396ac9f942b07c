// Stand-in server state (the backend's data for the tests and the start run), loaded from seed.json.
//
// For the RoomSock stand-in (the socket side), all calls synchronized on this State:
//   Login login(String user, String pass, int type)  type 0: user = phone, idx or uid, pass = MD5(password);
//                                                    any other type: user = idx, pass = a token that a third-party
//                                                    or code log-in answer handed out. Ok: login.user and
//                                                    login.session (session.token, session.webToken); else
//                                                    login.code 1 no such account, 3 wrong password/token,
//                                                    103 frozen, with login.msg.
//   User user(int idx), User roomOwner(int roomid), User userByToken(String token)  (session token or web token), String webToken(String token),
//   void logout(String token), boolean follow(User, int idx, boolean on), boolean payGift(User from, User to, long coins),
//   void progress(User, "watch" | "gift" | "follow") (mission progress). Users, rooms and voice rooms are public fields, to be read and changed under the lock.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalveren.bunnylive.security.MD5;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    public static final class User {
        public int idx;
        public String uid, phone, areaNo, password, nick, sign = "", hometown = "", photo, bigPhoto, third;
        public int gender = 2, level = 1, grade = 1, anchorLevel, starLevel, vipLevel, areaId = 1;
        public long cash, earned, sent, vipUntil;
        public boolean anchor, frozen, agent;
        public boolean liveBlack;   // may not go live (checkRoom's isUserLiveBlack 0)
        public Room room;
        public final Set<String> loginTokens = new LinkedHashSet<>();
        public final Set<Integer> follows = new LinkedHashSet<>();
        public final Map<Integer, Integer> backpack = new LinkedHashMap<>();
        public final Map<Integer, Integer> missions = new LinkedHashMap<>();   // mission id -> progress
        public final Set<Integer> missionsDone = new LinkedHashSet<>();
        public final Map<Integer, Integer> medals = new LinkedHashMap<>();     // medal id -> 1 owned, 2 worn
        public final Map<Integer, Integer> titles = new LinkedHashMap<>();     // title id -> 1 owned, 2 worn
        public final List<OwnedMount> mounts = new ArrayList<>();
        public final Map<Integer, Long> guards = new LinkedHashMap<>();        // sender idx -> coins sent to this user
        public int boxKeys;                                                    // keys to the lucky box of the rooms
        public int signDays;
        public String lastSign;
        public int wallStatus = 3;
        public String wallPhoto = "", wallVideo = "";
        public JsonObject certification;
        public User() {}
    }

    public static final class Room {
        public int roomid, serverid, lock, viewers;
        public String kind = "hot", position = "", password = "", flv = "";
        public double lat, lon;
        public boolean live, pk;
        public final Map<Integer, String> mics = new LinkedHashMap<>();   // co-hosts on the room's other mics: idx -> play address
        public int major;   // the user on the room's major (public) mic, 0 for none
        public final List<Integer> anchors = new ArrayList<>();   // a multi-mic room's own anchors, listed on its mics while off them
        public int lockGift = 2, lockNum = 5;                   // a locked room's price to watch: lockNum of gift lockGift
        public final Set<Integer> paid = new LinkedHashSet<>();   // viewers who paid to watch the locked room
        public long lockUntil;                                    // when the locked live's time runs out (millis)
        public final Set<Integer> muted = new LinkedHashSet<>();  // users its owner forbade to chat here, until the live ends
        public final Set<Integer> viceOwners = new LinkedHashSet<>();   // users its owner made vice owners of the room
    }

    public static final class VoiceRoom {
        public int roomId, serverId, owner, theme;
        public String title = "", location = "";
        public boolean open;
        public int[] seats = new int[8];
        public final Set<Integer> admins = new LinkedHashSet<>();
        public final List<Integer> queue = new ArrayList<>();     // users waiting for a seat, in order
        public String notice = "";                                 // the room's notice (its name is title)
        public boolean[] closed = new boolean[8], locked = new boolean[8];   // seats whose mic a manager closed / locked
        public final Set<Integer> muted = new LinkedHashSet<>();  // users a manager forbade to chat here
        public long openedAt;                                      // when the owner last opened it (CheckVoiceRoom)
    }

    /** A PK between two live anchors (SockRoutes): asked, refused, running, settled at its time-out, ended. */
    public static final class Pk {
        public long orderId;
        public int from, to;              // the inviting and the invited anchor
        public int status;                // 0 asked, 1 running, 2 refused, 3 settled (its time is out), 4 ended
        public long fromCoins, toCoins;   // the coins each side got by gifts while it ran
        public int victor;                // the anchor with more coins at the time-out, 0 for a draw
        public long endsAt;               // when its time is out (millis)
    }

    /** A red packet sent in a video room: its coins are split into equal shares, one for each user who opens it first. */
    public static final class RedPacket {
        public int index, from, roomId, shares;
        public long coins;
        public final Map<Integer, Long> takers = new LinkedHashMap<>();   // user idx -> coins taken, in order
    }

    /** A firework set off in a video room: after its countdown it bursts, and each user then in the room may take one share of its coins. */
    public static final class Firework {
        public int index, from, to, roomId, serverId, pos, shares;
        public long coins;
        public boolean burst;
        public final Map<Integer, Long> takers = new LinkedHashMap<>();   // user idx -> coins taken, in order
    }

    public static final class OwnedMount {
        public int id, mountid;
        public long until;
        public boolean used;
    }

    public static final class Session {
        public String token, webToken;
        public int idx;
    }

    public static final class Login {
        public User user;
        public Session session;
        public int code;
        public String msg;
    }

    /** A code the server sent by SMS: the phone (area number + number), why, and when. */
    public static final class Sms {
        public String code;
        public int type;
        public long time;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, VoiceRoom> voiceRooms = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final List<JsonObject> chats = new ArrayList<>();   // the chat lines the room socket passed on, oldest first
    public final Map<String, Sms> sms = new HashMap<>();
    public final Map<String, Integer> smsToday = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    public final List<JsonObject> reports = new ArrayList<>();
    public final Map<Long, Pk> pks = new LinkedHashMap<>();   // PKs by their order id
    public long nextPk = 700000001L;
    public int pkSeconds = 300;   // how long a PK runs before its time is out
    public final Map<Integer, RedPacket> redPackets = new LinkedHashMap<>();   // packet index -> packet
    public final List<JsonObject> luckyBoxWins = new ArrayList<>();   // the lucky box's wins (idx, nick, cash), oldest first
    public final Map<Integer, Firework> fireworks = new LinkedHashMap<>();   // firework index -> firework
    /** The catalogs of seed.json (gifts, tabs, mounts, missions, signPrizes, lotteryPrizes, medals, titles, recharge,
     *  vip, ads, config, voiceThemes, activities, roomActives, contacts, games, version, ...), read by the routes. */
    public JsonObject catalog;
    public int nextIdx = 100100;
    public long nextOrder = 900000001L;
    // what the room controls left with the server (SockRoutes.roomControls)
    public final Map<Integer, Integer> watching = new HashMap<>();      // user idx -> the anchor whose video it watches (showEnterLiveRoom)
    public final Map<Integer, Integer> viewsShown = new HashMap<>();    // user idx -> times its room video came to the front (pauseView)
    public final Map<Integer, Integer> shares = new HashMap<>();        // user idx -> lives it shared (shareLiveSuccess)
    public final Set<Integer> micOff = new LinkedHashSet<>();           // anchors on a mic who switched its sound off (changeAudioStatus)
    public final Map<Integer, Integer> voiceGames = new HashMap<>();    // voice room id -> the game played in it (voicePlayGameStatu)
    private final SecureRandom random = new SecureRandom();

    public static State seed() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            State s = new State();
            Gson gson = new Gson();
            for (JsonElement e : seed.remove("users").getAsJsonArray()) {
                User u = gson.fromJson(e, User.class);
                u.password = MD5.encrypt(u.password);
                if (u.room != null) u.room.flv = "rtmp://127.0.0.1/live/" + u.room.roomid;
                s.users.put(u.idx, u);
            }
            for (JsonElement e : seed.remove("voiceRooms").getAsJsonArray()) {
                VoiceRoom v = gson.fromJson(e, VoiceRoom.class);
                s.voiceRooms.put(v.roomId, v);
            }
            for (JsonElement e : seed.remove("follows").getAsJsonArray()) {
                JsonArray p = e.getAsJsonArray();
                s.users.get(p.get(0).getAsInt()).follows.add(p.get(1).getAsInt());
            }
            s.catalog = seed;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    // ---- socket side ----

    public synchronized Login login(String user, String pass, int type) {
        Login l = new Login();
        User u = null;
        if (type == 0) {
            for (User c : users.values()) {
                if (user.equals(c.phone) || user.equals(String.valueOf(c.idx)) || user.equals(c.uid)) u = c;
            }
        } else {
            u = user.matches("\\d+") ? users.get(Integer.parseInt(user)) : null;
        }
        if (u == null) {
            l.code = 1;
            l.msg = "No such account";
        } else if (type == 0 ? !u.password.equalsIgnoreCase(pass) : !u.loginTokens.contains(pass)) {
            l.code = 3;
            l.msg = "Wrong password";
        } else if (u.frozen) {
            l.code = 103;
            l.msg = "Account frozen";
        } else {
            Session s = new Session();
            s.idx = u.idx;
            s.token = "tk" + randomText(30);
            s.webToken = randomText(32);
            sessions.put(s.token, s);
            l.user = u;
            l.session = s;
        }
        return l;
    }

    /** The platform bans an account: it is frozen, and its sessions are told at once (SockRoutes' long poll). */
    public synchronized void ban(User u) {
        u.frozen = true;
        notifyAll();
    }

    /** The paths answered for a guest: requests sent before log-in, whose webtoken is the guest ticket. */
    public final List<String> guestCalls = new ArrayList<>();

    synchronized void answeredGuest(String path) {
        guestCalls.add(path);
    }

    public synchronized User user(int idx) {
        return users.get(idx);
    }

    /** The anchor whose video room this is, or null. */
    public synchronized User roomOwner(int roomid) {
        for (User u : users.values()) if (u.room != null && u.room.roomid == roomid) return u;
        return null;
    }

    public synchronized Session session(String token) {
        if (token == null || token.isEmpty()) return null;
        Session s = sessions.get(token);
        if (s != null) return s;
        for (Session c : sessions.values()) if (token.equals(c.webToken)) return c;
        return null;
    }

    public synchronized User userByToken(String token) {
        Session s = session(token);
        return s == null ? null : users.get(s.idx);
    }

    public synchronized String webToken(String token) {
        Session s = session(token);
        return s == null ? null : s.webToken;
    }

    public synchronized void logout(String token) {
        Session s = session(token);
        if (s != null) sessions.remove(s.token);
    }

    // ---- shared rules ----

    public String randomText(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder(n);
        for (int i = 0; i < n; i++) b.append(abc.charAt(random.nextInt(abc.length())));
        return b.toString();
    }

    public String randomDigits(int n) {
        StringBuilder b = new StringBuilder(n);
        for (int i = 0; i < n; i++) b.append((char) ('0' + random.nextInt(10)));
        return b.toString();
    }

    /** A new account (phone or third-party sign-in). */
    public synchronized User newUser(String nick, int gender) {
        User u = new User();
        u.idx = nextIdx++;
        u.uid = "u" + u.idx;
        u.nick = nick == null || nick.isEmpty() ? "User" + u.idx : nick;
        u.gender = gender;
        u.password = "";
        u.photo = u.bigPhoto = "/img?n=head" + (u.idx % 4) + ".png";
        u.lastSign = "";
        users.put(u.idx, u);
        return u;
    }

    public synchronized User byPhone(String areaNo, String phone) {
        for (User u : users.values()) if (phone.equals(u.phone) && (areaNo == null || areaNo.isEmpty() || areaNo.replace("+", "").equals(u.areaNo.replace("+", "")))) return u;
        return null;
    }

    public synchronized String issueLoginToken(User u) {
        String t = randomText(32);
        u.loginTokens.add(t);
        return t;
    }

    /** Follows (true) or unfollows; answers whether anything changed. */
    public synchronized boolean follow(User me, int other, boolean on) {
        return on ? me.follows.add(other) : me.follows.remove(other);
    }

    public synchronized int fansOf(int idx) {
        int n = 0;
        for (User u : users.values()) if (u.follows.contains(idx)) n++;
        return n;
    }

    /** Moves coins from one user to another as a gift (the socket's gift send); false when the cash is short. */
    public synchronized boolean payGift(User from, User to, long coins) {
        if (from.cash < coins) return false;
        from.cash -= coins;
        from.sent += coins;
        to.earned += coins;
        to.guards.merge(from.idx, coins, Long::sum);
        progress(from, "gift");
        return true;
    }

    /** Moves on the user's missions that count this kind of deed (seed missions' "counts": watch, gift, follow). */
    public synchronized void progress(User u, String kind) {
        for (JsonElement e : catalog.getAsJsonArray("missions")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("counts") && kind.equals(m.get("counts").getAsString())) u.missions.merge(m.get("MissionID").getAsInt(), 1, Integer::sum);
        }
    }

    public boolean isVip(User u) {
        return u.vipLevel > 0 && u.vipUntil > System.currentTimeMillis();
    }

    public static String today() {
        return LocalDate.now().toString();
    }
}
