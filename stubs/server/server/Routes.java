// Stand-in server routes: one per HTTP path the app calls (tools/server-paths.md), each answer computed from the
// request and State. JSON bodies are decrypted with the app's own Encrypt under the key rule of the app's PostJson.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalveren.bunnylive.security.Encrypt;
import com.zalveren.bunnylive.security.MD5;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import server.StandInServer.Fail;
import server.StandInServer.Raw;
import server.StandInServer.Req;
import server.StandInServer.Route;
import server.State.OwnedMount;
import server.State.Room;
import server.State.User;
import server.State.VoiceRoom;

/**
 * Registers a handler on StandInServer for each HTTP path and builds answers from State and the
 * request's headers and parameters. A handler either returns a value, returns a Raw body with its
 * own content type, or throws Fail with a code and a message. The challenges, devices, lastOrder,
 * invitedBy and stats collections belong to this one instance, not to State, so only the handlers
 * installed together share them.
 */
final class Routes {

    /**
     * Key for decrypting bodies on GUEST_PATHS; decode also falls back to it on any other path
     * whose userkey header names no web token in State.
     */
    static final String GUEST_KEY = "YOUR_GUEST_TOKEN_KEY_PLACEHOLDER";
    static final String SHARED_KEY = "YOUR_SHARED_ENCRYPTION_KEY_HERE_";
    /**
     * decode lower-cases the request path before the contains check, so entries here and in
     * SHARED_PATHS must be written in lower case or they never match.
     */
    static final List<String> GUEST_PATHS = List.of("/account/checkmobile", "/account/verifysmscode",
            "/account/registerphone", "/userinfo/insertuserlaunchinfo", "/account/restpwdbyotp");
    static final List<String> SHARED_PATHS = List.of("/userinfo/userswitchtitle", "/userinfo/userswitchmedal", "/account/bindmobile");
    /**
     * One day in milliseconds, 86,400,000; VIP and mount durations counted in days are multiplied
     * by it.
     */
    static final long DAY = 24L * 3600 * 1000;
    /**
     * Rows per page in page(): page 1 holds rows 0 to 19, page 2 rows 20 to 39.
     */
    static final int PAGE = 20;

    private final StandInServer server;
    private final State st;
    /**
     * Captcha challenges issued by GetCaptcha and not used yet; CheckMobile removes one when it is
     * presented, so each challenge passes once.
     */
    private final Set<String> challenges = new HashSet<>();
    /**
     * One map for three kinds of device record, kept apart by key prefix: "launch:" counts
     * launches, "device:" maps a device to its user idx, and "pay:" binds a device to the account
     * that last made an order with it.
     */
    private final Map<String, Integer> devices = new HashMap<>();
    /**
     * Time of each user's last order attempt, read by the two-second throttle in
     * CreateOrderByGooglePay.
     */
    private final Map<Integer, Long> lastOrder = new HashMap<>();
    /**
     * Invitee idx to inviter idx; a key being present is what marks the invite reward as already
     * claimed.
     */
    private final Map<Integer, Integer> invitedBy = new HashMap<>();
    /**
     * One line per statistics call (path and parameters); its size is the running count sent back
     * to those calls.
     */
    private final List<String> stats = new ArrayList<>();

    private Routes(StandInServer server) {
        this.server = server;
        this.st = server.state;
    }

    /**
     * decode becomes the server's body decoder before any route is added; then each group
     * registers its paths, and SockRoutes adds its routes last.
     */
    static void install(StandInServer server) {
        Routes r = new Routes(server);
        server.decoder = r::decode;
        r.startup();
        r.account();
        r.lists();
        r.users();
        r.rooms();
        r.voice();
        r.shop();
        r.pages();
        SockRoutes.install(server);
    }

    /**
     * Each handler runs while holding State's monitor, so handlers run one at a time and see no
     * half-made change from another. A handler that throws Fail leaves the block before notifyAll,
     * so failed calls wake no waiting thread.
     */
    private void on(String path, Route route) {
        server.route(path, r -> {
            synchronized (st) {
                Object answer = route.answer(r);
                st.notifyAll();   // the sockets' long polls look again: a call may have changed a VIP level or coins
                return answer;
            }
        });
    }

    // ---- bodies, callers, helpers ----

    private String decode(Req r, byte[] body) {
        // Multipart uploads skip decryption. Otherwise the key is picked by lower-cased path:
        // "/Account/BindMobile" becomes "/account/bindmobile", which is in SHARED_PATHS; a guest
        // path uses GUEST_KEY; any other path uses the web token State finds for the userkey
        // header, or GUEST_KEY when there is none.
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) return multipart(type, body);
        String path = r.path.toLowerCase();
        String key = GUEST_KEY;
        if (SHARED_PATHS.contains(path)) {
            key = SHARED_KEY;
        } else if (!GUEST_PATHS.contains(path)) {
            String web = st.webToken(r.headers.get("userkey"));
            if (web != null) key = web;
        }
        // A body that fails to decrypt becomes "{}", so the handler sees no parameters instead of
        // a null text.
        String text = Encrypt.getInstance().decrypt(key.getBytes(StandardCharsets.UTF_8), body);
        return text == null ? "{}" : text;
    }

    /** The fields of a multipart form; each file is kept in State.files and its field holds the stored name. */
    private String multipart(String type, byte[] body) {
        JsonObject out = new JsonObject();
        // The boundary marker as it appears in the body: for "multipart/form-data; boundary=abc"
        // this gives "--abc". The 9 skips the length of "boundary=", and quotes around the value
        // are dropped.
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back again, so a file's bytes come through the
        // string split unchanged; text fields are turned back into bytes and decoded as UTF-8
        // further down.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            // A part's headers end at the first blank line. Parts without one, such as the
            // preamble or the closing "--" tail, are skipped.
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            // The value stops two chars before the part's end, which drops the CRLF in front of
            // the next boundary; Math.max keeps a too-short part from giving a negative range.
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = between(headers, "name=\"", "\"");
            String file = between(headers, "filename=\"", "\"");
            if (name == null) continue;
            if (file != null) {
                // Stored name: 12 random chars, a dash, and the upload name with every char that
                // is not a word char or a dot replaced by "_", so "my pic.jpg" becomes
                // "<random>-my_pic.jpg". The form field then holds this name, which /img?n= serves
                // from st.files.
                String stored = st.randomText(12) + "-" + file.replaceAll("[^\\w.]", "_");
                st.files.put(stored, value.getBytes(StandardCharsets.ISO_8859_1));
                out.addProperty(name, stored);
            } else {
                out.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return out.toString();
    }

    /**
     * The text between the first a and the next b after it, or null when either is missing.
     */
    private static String between(String s, String a, String b) {
        int i = s.indexOf(a);
        if (i < 0) return null;
        int j = s.indexOf(b, i + a.length());
        return j < 0 ? null : s.substring(i + a.length(), j);
    }

    /** The logged-in caller, found by the session token (webtoken header) or the web token (userkey header). */
    private User caller(Req r) {
        // The webtoken header is tried first and userkey second; the result is null when neither
        // names a user.
        User u = st.userByToken(r.headers.get("webtoken"));
        return u != null ? u : st.userByToken(r.headers.get("userkey"));
    }

    /** The caller, who must be logged in and be the user the parameter names. */
    private User me(Req r, String key) {
        // A missing log-in gives 401; a parameter that names a different user, after trimming,
        // gives 403. Example: a caller with idx 42 passes with useridx " 42" and fails with 43.
        User u = caller(r);
        if (u == null) throw new Fail("401", "Please log in again");
        if (!r.need(key).trim().equals(String.valueOf(u.idx))) throw new Fail("403", "Not your account");
        return u;
    }

    private User user(Req r, String key) {
        // A missing parameter falls back to -1, so it fails like an unknown idx, with 104.
        User u = st.users.get(r.num(key, -1));
        if (u == null) throw new Fail("104", "No such user");
        return u;
    }

    static String abs(Req r, String path) {
        if (path == null || path.isEmpty() || !path.startsWith("/")) return path == null ? "" : path;
        return "http://" + r.headers.getOrDefault("host", "127.0.0.1") + path;
    }

    /**
     * Takes alternating keys and values. Each value goes through GSON's toJsonTree, so arrays,
     * lists and JsonElements nest as JSON; an odd count of arguments throws when the last key has
     * no value.
     */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], StandInServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /**
     * A named array of State's catalog, returned as it is stored, not copied.
     */
    private JsonArray cat(String name) {
        return st.catalog.getAsJsonArray(name);
    }

    /**
     * Handlers add and remove fields on their entries, so they work on a deep copy to keep the
     * shared catalog unchanged for later calls.
     */
    private static JsonObject copy(JsonElement e) {
        return e.getAsJsonObject().deepCopy();
    }

    /** Absolute URLs for the image fields of a catalog entry. */
    private static JsonObject withImages(Req r, JsonObject o, String... keys) {
        // Changes o in place and touches only keys it already has, so it is called on copies.
        for (String k : keys) if (o.has(k)) o.addProperty(k, abs(r, o.get(k).getAsString()));
        return o;
    }

    /**
     * Pages are one-based, and anything below 1 counts as 1. With 45 rows, page 3 holds rows 40 to
     * 44 and endPage is (45 + 19) / 20 = 3. An empty list still reports endPage 1, and a page past
     * the end gives an empty list.
     */
    private static JsonObject page(List<? extends JsonElement> all, int page, String listKey) {
        int p = Math.max(page, 1);
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * PAGE; i < Math.min(all.size(), p * PAGE); i++) list.add(all.get(i));
        return obj("endPage", Math.max(1, (all.size() + PAGE - 1) / PAGE), "totalNum", all.size(), listKey, list);
    }

    /**
     * Users whose room is live and who pass the filter, sorted most viewers first. The sort is
     * stable, so rooms with equal viewers keep the order of st.users.
     */
    private List<User> liveAnchors(Predicate<User> which) {
        List<User> out = new ArrayList<>();
        for (User u : st.users.values()) if (u.room != null && u.room.live && which.test(u)) out.add(u);
        out.sort(Comparator.comparingInt((User u) -> -u.room.viewers));
        return out;
    }

    /**
     * One row of the home lists. "new" is 1 only for the ten highest idx values issued so far,
     * those at or above st.nextIdx - 10.
     */
    private JsonObject anchor(Req r, User u) {
        Room m = u.room;
        return obj("gameid", 0, "useridx", u.idx, "userId", u.uid, "myname", u.nick, "signatures", u.sign,
                "smallpic", abs(r, u.photo), "bigpic", abs(r, u.bigPhoto), "gps", m.position, "allnum", m.viewers,
                "roomid", m.roomid, "serverid", m.serverid, "pos", 0, "gender", u.gender, "flv", m.flv,
                "anchorLevel", u.anchorLevel, "anchorlevel", u.anchorLevel, "starlevel", u.starLevel, "familyName", "",
                "isSign", u.anchor ? 1 : 0, "nation", "", "nationFlag", "", "distance", 0, "new", u.idx >= st.nextIdx - 10 ? 1 : 0,
                "theVoice", 0, "isPK", m.pk ? 1 : 0, "lianMaiStatus", 0, "myState", m.live ? 1 : 0, "TitlePhoto", worn(r, u),
                "Signage", 0, "isLock", m.lock, "hasLockPermission", false, "isLiveManager", false);
    }

    /** The picture of the title u wears (2 in u.titles), or "" when u wears none. */
    private static String worn(Req r, User u) {
        // Returns the first worn title found in the map's iteration order.
        for (Map.Entry<Integer, Integer> t : u.titles.entrySet()) if (t.getValue() == 2) return titlePhoto(r, t.getKey());
        return "";
    }

    private static String titlePhoto(Req r, int id) {
        return abs(r, "/img?n=title" + id + "-big.png");
    }

    /**
     * Distance is worked out only when the caller gave a position, and rounded to one decimal:
     * 12.345 km becomes 12.3.
     */
    private JsonObject cityAnchor(Req r, User u, double lat, double lon, boolean near) {
        Room m = u.room;
        double km = near ? distance(lat, lon, m.lat, m.lon) : 0;
        return obj("allnum", m.viewers, "anchorLevel", u.anchorLevel, "distance", Math.round(km * 10) / 10.0, "flv", m.flv,
                "isLock", m.lock, "new", 0, "latitude", m.lat, "longitude", m.lon, "nickname", u.nick, "photo", abs(r, u.photo),
                "position", m.position, "roomid", m.roomid, "serverid", m.serverid, "sex", u.gender, "starlevel", u.starLevel,
                "useridx", u.idx);
    }

    /**
     * Haversine formula with sin² written as (1 - cos) / 2; 12742 is twice the 6371 km mean Earth
     * radius, so the result is in kilometres.
     */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.PI / 180, a = 0.5 - Math.cos((lat2 - lat1) * p) / 2
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * (1 - Math.cos((lon2 - lon1) * p)) / 2;
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /**
     * Here hufan only says whether the viewer follows u; GetUserCard's hufan needs the follow both
     * ways.
     */
    private JsonObject fans(Req r, User u, User viewer) {
        return obj("useridx", u.idx, "myname", u.nick, "gender", u.gender,
                "hufan", viewer.follows.contains(u.idx) ? 1 : 0,   // the row's follow state: the lists follow (1) or unfollow (2) by it
                "smallpic", abs(r, u.photo), "bigpic", abs(r, u.bigPhoto), "level", u.level, "grade", u.grade,
                "realuidx", u.idx, "myState", u.room != null && u.room.live ? 1 : 0);
    }

    /**
     * Only the title is escaped; body goes in as HTML, so callers escape any user text in it
     * themselves, as the pages do with esc(u.nick).
     */
    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    /**
     * "&" is replaced first so the ampersands of the entities added after it are not escaped a
     * second time.
     */
    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Raw web(String title, String body) {
        return new Raw("text/html; charset=utf-8", html(title, body));
    }

    /**
     * Each item is escaped, so nicknames in rankings are shown as text.
     */
    private static String list(List<String> items) {
        StringBuilder b = new StringBuilder("<ol>");
        for (String i : items) b.append("<li>").append(esc(i)).append("</li>");
        return b.append("</ol>").toString();
    }

    /** A plain square PNG in a colour taken from the name; a "-grey" picture (a medal not earned yet) is grey. */
    private static byte[] png(String name, int size) throws Exception {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // The hue comes from the low 16 bits of the name's hashCode, so the same name always gets
        // the same colour.
        Color c = name.contains("-grey.") ? Color.LIGHT_GRAY : Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A small MP4 made here: a movie header of that many seconds and no frames (a mount's entry effect). */
    private static byte[] mp4(int seconds) {
        // A 24-byte ftyp box followed by a 116-byte moov box that holds only a 108-byte mvhd (8
        // header bytes and 100 payload bytes); 140 bytes in all.
        ByteBuffer b = ByteBuffer.allocate(24 + 116);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000);   // version, created, modified, time scale, duration
        b.putInt(0x10000).putShort((short) 0x100).put(new byte[10]);   // rate 1.0, volume 1.0
        for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) b.putInt(m);   // the identity matrix
        b.put(new byte[24]).putInt(1);   // next track id
        return b.array();
    }

    // ---- §1 start-up and config ----

    private void startup() {
        // Sends the catalog's domainType number as the whole answer.
        on("/thirdApi/GetDomainType", r -> st.catalog.get("domainType").getAsInt());
        // Looks up the address in the ":remote" header; GetIpLocation does the same for the ip
        // parameter.
        on("/thirdApi/GetAddressByRealIP", r -> location(r.headers.get(":remote")));
        on("/thirdApi/GetIpLocation", r -> location(r.need("ip")));
        on("/thirdApi/GetServerInfo", r -> {
            // the room-socket servers: this server's own address (the RoomSock stand-in talks to State in-process)
            String host = r.headers.getOrDefault("host", "127.0.0.1:0");
            int port = host.contains(":") ? Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)) : 80;
            return List.of(obj("ip", "127.0.0.1", "port", port, "servertype", r.num("servertype", 0)));
        });
        on("/UserInfo/InsertUserLaunchInfo", r -> {
            // Counts launches per device id; the answer tells the running count, e.g. "launch 3 of
            // <id> recorded".
            int n = devices.merge("launch:" + r.need("DeviceID"), 1, Integer::sum);
            return "launch " + n + " of " + r.get("DeviceID") + " recorded";
        });
        on("/UserInfo/InsertUserDevice", r -> {
            User u = me(r, "useridx");
            devices.put("device:" + r.need("deviceid"), u.idx);
            return "device recorded";
        });
        on("/thirdApi/CheckUpdate", r -> {
            JsonObject v = st.catalog.getAsJsonObject("version");
            String latest = v.get("latest").getAsString();
            // A client whose curVersion is equal to or newer than the catalog's latest gets 106; a
            // missing curVersion counts as "0".
            if (compareVersions(latest, r.get("curVersion", "0")) <= 0) throw new Fail("106", "Already the latest version");
            return obj("isForceUpdate", v.get("force").getAsInt(), "androidUrl", v.get("url").getAsString(),
                    "updateInfo", v.get("info").getAsString(), "updateVersion", latest);
        });
        on("/Living/GetAD", r -> {
            int type = r.num("type", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : cat("ads")) {
                JsonObject a = copy(e);
                // remove both reads the type and drops it from the entry sent; ads of another type
                // are skipped.
                if (a.remove("type").getAsInt() != type) continue;
                withImages(r, a, "imageurl", "link");
                // Owner fields are added only when the ad's roomid belongs to a known user;
                // otherwise the ad goes out without them. "contents" carries the caller's useridx
                // as text, "0" when absent.
                User u = st.roomOwner(a.get("roomid").getAsInt());
                if (u != null) {
                    a.addProperty("myname", u.nick);
                    a.addProperty("smallpic", abs(r, u.photo));
                    a.addProperty("bigpic", abs(r, u.bigPhoto));
                    a.addProperty("flv", u.room.flv);
                    a.addProperty("gps", u.room.position);
                    a.addProperty("useridx", u.idx);
                }
                a.addProperty("contents", String.valueOf(r.num("useridx", 0)));
                out.add(a);
            }
            return out;
        });
        on("/Living/GetAppConfig", r -> {
            // The catalog's liveConfig maps ids to paths; it is rebuilt into an array, so {"3":
            // "/x"} becomes {"id": 3, "name": "switch3", "data": absolute "/x"}. A key that is not
            // a number throws.
            JsonObject c = st.catalog.getAsJsonObject("config").deepCopy();
            JsonArray live = new JsonArray();
            for (Map.Entry<String, JsonElement> e : c.remove("liveConfig").getAsJsonObject().entrySet()) {
                live.add(obj("id", Integer.parseInt(e.getKey()), "name", "switch" + e.getKey(), "data", abs(r, e.getValue().getAsString())));
            }
            c.add("liveConfig", live);
            for (JsonElement g : c.getAsJsonArray("roomgame")) withImages(r, g.getAsJsonObject(), "game_url", "game_downloadurl", "game_pic");
            // bigGift carries only the catalog's giftVer, with an empty gift range and empty
            // paths.
            c.add("bigGift", obj("version", c.get("giftVer").getAsInt(), "giftRange", new int[0], "configNew", "", "pathNew", ""));
            return c;
        });
        on("/thirdApi/GetSenseLicense", r -> {
            // Every call is refused with 403.
            throw new Fail("403", "No beauty licence for this app");
        });
        on("/thirdApi/GetCustomContact", r -> obj("contact", cat("contacts")));
        on("/thirdApi/GetPushIp", r -> {
            URI u = URI.create(r.need("url"));
            return List.of(new URI(u.getScheme(), u.getUserInfo(), "127.0.0.1", u.getPort(), u.getPath(), u.getQuery(), null).toString());
        });
        on("/Report/ReportIp", r -> {
            // Reports go to st.reports, alongside opinions and live-room reports.
            st.reports.add(obj("kind", "ip", "useridx", r.get("useridx"), "ip", r.get("ip"), "content", r.get("content")));
            return "reported";
        });
    }

    private String location(String ip) {
        JsonObject map = st.catalog.getAsJsonObject("ipLocations");
        // Addresses the catalog's ipLocations map does not list give "Unknown".
        return map.has(ip) ? map.get(ip).getAsString() : "Unknown";
    }

    /**
     * Compares dot-separated parts as numbers, treating a missing part as 0 and each non-digit
     * char as the digit 0. So "1.10" is newer than "1.9", "1.2" equals "1.2.0", and "2a" reads as
     * 20.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ---- §2 log-in, account, phone ----

    private void account() {
        // The challenge is the MD5 of 16 random chars, remembered in challenges until CheckMobile
        // uses it; the answer is sent as raw JSON.
        on("/Account/GetCaptcha", r -> {
            String challenge = MD5.encrypt(st.randomText(16));
            challenges.add(challenge);
            return new Raw("application/json", obj("success", 1, "gt", MD5.encrypt("stand-in"), "challenge", challenge,
                    "new_captcha", true).toString());
        });
        // Checks run in this order: challenge, registration state, sendType range, daily limit.
        // sendType 1 and 2 want an unregistered number and 3 and 4 a registered one; useCode
        // expects 1 for registering, 2 for binding, 3 for code log-in and 4 for a password reset.
        on("/Account/CheckMobile", r -> {
            String tel = r.need("tel"), area = r.get("telAreaNo", "");
            int type = r.num("sendType", 0);
            String challenge = r.get("geetest_challenge");
            // The challenge is optional, but one that was given must still be unused; removing it
            // here means it cannot be used again.
            if (challenge != null && !challenges.remove(challenge)) throw new Fail("118", "Verification expired, try again");
            User owner = st.byPhone(area, tel);
            if ((type == 1 || type == 2) && owner != null) throw new Fail("115", "This number is already registered");
            if ((type == 3 || type == 4) && owner == null) throw new Fail("116", "This number is not registered");
            if (type < 1 || type > 4) throw new Fail("101", "Unknown sendType");
            String day = State.today() + area + tel;
            // merge counts the attempt before comparing, so the sixth request in a day fails, and
            // refused attempts keep adding to the count.
            if (st.smsToday.merge(day, 1, Integer::sum) > 5) throw new Fail("117", "Too many codes today");
            State.Sms s = new State.Sms();
            s.code = st.randomDigits(6);
            s.type = type;
            s.time = System.currentTimeMillis();
            // Only one code per number is kept; a new request replaces the previous code and its
            // purpose.
            st.sms.put(area + tel, s);
            System.out.println("[stand-in SMS] +" + area + " " + tel + ": code " + s.code);
            return "A code was sent to +" + area + " " + tel;
        });
        on("/Account/RegisterPhone", r -> {
            String tel = r.need("tel"), area = r.get("telAreaNo", "");
            // The code is used up before the registration check, so a refused registration still
            // spends it.
            useCode(area, tel, 1, r.need("smsCode"));
            if (st.byPhone(area, tel) != null) throw new Fail("115", "This number is already registered");
            User u = st.newUser(r.get("nickName"), r.num("gender", 2));
            u.phone = tel;
            u.areaNo = area;
            // The password is stored as the MD5 of the pwd parameter.
            u.password = MD5.encrypt(r.need("pwd"));
            return obj("result", 1, "uidx", u.idx, "token", st.issueLoginToken(u), "areaid", u.areaId);
        });
        on("/Account/VerificationLogin", r -> {
            String tel = r.need("phoneNum"), area = r.get("telAreaNo", "");
            useCode(area, tel, 3, r.need("smsCode"));
            User u = st.byPhone(area, tel);
            if (u == null) throw new Fail("116", "This number is not registered");
            return obj("result", 1, "uidx", u.idx, "areaid", u.areaId, "token", st.issueLoginToken(u));
        });
        on("/Account/RestPwdByOTP", r -> {
            String tel = r.need("phoneNum"), area = r.get("telAreaNo", "");
            useCode(area, tel, 4, r.need("smsCode"));
            User u = st.byPhone(area, tel);
            if (u == null) throw new Fail("116", "This number is not registered");
            u.password = r.need("pwd").toLowerCase();
            return "Password changed";
        });
        // One route per platform; each lambda keeps its own platform, so a Google id x becomes the
        // identity "google:x".
        for (String platform : List.of("Facebook", "Google", "Twitter", "Zalo")) {
            on("/Account/" + platform, r -> third(r, platform.toLowerCase() + ":" + r.need("id"), r.get("name"), r.get("picture"), r.num("gender", 2)));
        }
        on("/Account/WeiXinLogin", r -> {
            String code = r.need("code");
            // key must be the MD5 of the code with a fixed suffix, compared without regard to
            // case.
            if (!MD5.encrypt(code + "&app-host.example").equalsIgnoreCase(r.get("key", ""))) throw new Fail("120", "Bad signature");
            return third(r, "weixin:" + code, null, null, 2);
        });
        // The invitee is named by parameter, not by log-in. The code matches a user's uid without
        // regard to case or its idx as text; with several matches the last one scanned wins.
        // Inviting yourself gives 122, and the reward is 50 cash to the inviter, once per invitee.
        on("/Account/InviteReward", r -> {
            User u = user(r, "useridx");
            if (invitedBy.containsKey(u.idx)) throw new Fail("121", "Invite reward already claimed");
            String code = r.need("inviteCode");
            User inviter = null;
            for (User c : st.users.values()) if (code.equalsIgnoreCase(c.uid) || code.equals(String.valueOf(c.idx))) inviter = c;
            if (inviter == null || inviter == u) throw new Fail("122", "No such invite code");
            invitedBy.put(u.idx, inviter.idx);
            inviter.cash += 50;
            return "Invite reward sent to " + inviter.nick;
        });
        on("/Account/BindMobile", r -> {
            User u = me(r, "useridx");
            // Besides the log-in check, pwd must equal the caller's uid before the sendType 2 code
            // is checked.
            if (!r.need("pwd").equals(u.uid)) throw new Fail("403", "Not your account");
            String tel = r.need("tel"), area = r.get("telAreaNo", "");
            useCode(area, tel, 2, r.need("smsCode"));
            if (st.byPhone(area, tel) != null) throw new Fail("115", "This number is already registered");
            u.phone = tel;
            u.areaNo = area;
            return "Phone bound";
        });
        on("/Account/CheckPhoneBind", r -> {
            User u = user(r, "useridx");
            // A number counts as bound only when the phone field is set and not empty.
            boolean bound = u.phone != null && !u.phone.isEmpty();
            return obj("result", bound ? 1 : 0, "telAreaNo", bound ? u.areaNo : "", "phoneNum", bound ? u.phone : "");
        });
    }

    /** Checks and uses up the code last sent to the phone for this purpose (valid 10 minutes). */
    private void useCode(String area, String tel, int type, String code) {
        // The stored code must match the number, the purpose and the text, and be at most 10
        // minutes (600,000 ms) old. It is removed only on success, so a wrong guess leaves it
        // usable until it expires.
        State.Sms s = st.sms.get(area + tel);
        if (s == null || s.type != type || !s.code.equals(code) || System.currentTimeMillis() - s.time > 10 * 60_000L) {
            throw new Fail("112", "Wrong or expired code");
        }
        st.sms.remove(area + tel);
    }

    /**
     * Looks the user up by third-party identity; with duplicates the last one scanned wins. A new
     * account gets the given name and gender, and the picture as both photos when one is given;
     * ret tells the app 1 for a new account, 0 for a known one.
     */
    private JsonObject third(Req r, String id, String name, String picture, int gender) {
        User u = null;
        for (User c : st.users.values()) if (id.equals(c.third)) u = c;
        boolean fresh = u == null;
        if (fresh) {
            u = st.newUser(name, gender);
            u.third = id;
            if (picture != null && !picture.isEmpty()) u.photo = u.bigPhoto = picture;
        }
        // a frozen account gets its token too: the socket log-in refuses it (103), which the app answers with its freeze notice
        return obj("areaid", u.areaId, "uidx", u.idx, "ret", fresh ? 1 : 0, "token", st.issueLoginToken(u), "uid", u.uid);
    }

    // ---- §3 home lists, search ----

    private void lists() {
        on("/Room/GetHotLive", r -> {
            // type 12 keeps only rooms whose kind is "asia"; every other type lists all unlocked
            // live rooms.
            boolean asia = r.num("type", 1) == 12;
            List<JsonObject> out = new ArrayList<>();
            for (User u : liveAnchors(u -> u.room.lock == 0 && (!asia || "asia".equals(u.room.kind)))) out.add(anchor(r, u));
            return page(out, r.num("page", 1), "list");
        });
        on("/Room/GetNewRoomOnline", r -> {
            List<User> all = liveAnchors(u -> u.room.lock == 0);
            // Re-sorted by idx, highest first, so the newest accounts lead; the viewer order only
            // breaks nothing here because idx values differ.
            all.sort(Comparator.comparingInt((User u) -> -u.idx));
            List<JsonObject> out = new ArrayList<>();
            for (User u : all) out.add(anchor(r, u));
            return page(out, r.num("page", 1), "list");
        });
        on("/Room/GetLockHotLive", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (User u : liveAnchors(u -> u.room.lock != 0)) out.add(anchor(r, u));
            return page(out, r.num("page", 1), "list");
        });
        on("/Room/GetRandomAnchor", r -> {
            // The caller's own room is left out, the rest shuffled, and at most 10 sent. A
            // position counts only when both lat and lon are present, and a value that is not a
            // number throws.
            int me = r.num("useridx", 0);
            boolean near = r.get("lat") != null && r.get("lon") != null;
            double lat = near ? Double.parseDouble(r.get("lat")) : 0, lon = near ? Double.parseDouble(r.get("lon")) : 0;
            List<User> all = liveAnchors(u -> u.idx != me);
            Collections.shuffle(all);
            JsonArray out = new JsonArray();
            for (User u : all.subList(0, Math.min(10, all.size()))) out.add(cityAnchor(r, u, lat, lon, near));
            return out;
        });
        on("/Fans/GetMyOnlineFriendsList", r -> {
            User me = me(r, "userIdx");
            JsonArray out = new JsonArray();
            for (User u : liveAnchors(u -> me.follows.contains(u.idx))) out.add(anchor(r, u));
            return out;
        });
        on("/Room/GetHotCity", r -> {
            Map<String, Integer> count = new HashMap<>();
            // Counts live rooms per position, busiest first with ties in alphabetical order: A:2,
            // B:2, C:3 gives C, A, B.
            for (User u : liveAnchors(u -> !u.room.position.isEmpty())) count.merge(u.room.position, 1, Integer::sum);
            List<String> cities = new ArrayList<>(count.keySet());
            cities.sort(Comparator.comparingInt((String c) -> -count.get(c)).thenComparing(c -> c));
            JsonArray out = new JsonArray();
            for (String c : cities) out.add(obj("position", c));
            return out;
        });
        on("/Room/SearchByPosition", r -> {
            // Case-insensitive substring match on the room's position; no match gives 106, and the
            // page's endPage is renamed totalPage in the answer.
            String where = r.need("where").toLowerCase();
            List<JsonObject> all = new ArrayList<>();
            for (User u : liveAnchors(u -> u.room.position.toLowerCase().contains(where))) all.add(cityAnchor(r, u, 0, 0, false));
            if (all.isEmpty()) throw new Fail("106", "No match");
            JsonObject p = page(all, r.num("page", 1), "list");
            return obj("list", p.get("list"), "totalPage", p.get("endPage"));
        });
        on("/UserInfo/SearchUser", r -> {
            String where = r.need("where").toLowerCase();
            List<JsonObject> all = new ArrayList<>();
            // A user matches by nickname substring, ignoring case, or by exact idx. row numbers
            // run across all matches, so row 21 is the first row of page 2.
            int row = 0;
            for (User u : st.users.values()) {
                if (!u.nick.toLowerCase().contains(where) && !String.valueOf(u.idx).equals(where)) continue;
                all.add(obj("fansNum", st.fansOf(u.idx), "friendNum", u.follows.size(), "gender", u.gender, "grade", u.grade,
                        "level", u.level, "livetype", u.room != null && u.room.live ? 1 : 0, "nickName", u.nick, "row", ++row,
                        "signatures", u.sign, "smallpic", abs(r, u.photo), "userId", u.uid, "userIdx", u.idx));
            }
            if (all.isEmpty()) throw new Fail("106", "No match");
            JsonObject p = page(all, r.num("page", 1), "list");
            return obj("list", p.get("list"), "totalPage", p.get("endPage"));
        });
        on("/VoiceRoom/GetVoiceOnlineRoom_V1", r -> {
            List<JsonObject> all = new ArrayList<>();
            // Only open voice rooms are listed.
            for (VoiceRoom v : st.voiceRooms.values()) if (v.open) all.add(voicePart(r, v));
            return page(all, r.num("page", 1), "list");
        });
        on("/living/Active", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : cat("activities")) all.add(withImages(r, copy(e), "picture", "activeURL"));
            return page(all, r.num("page", 1), "activeList");
        });
        on("/Living/GetAdShowState", r -> {
            User u = user(r, "useridx");
            String type = r.need("type");
            JsonObject show = st.catalog.getAsJsonObject("adShow");
            // VIP users, and ad types the catalog's adShow does not list, always get state 0.
            int state = st.isVip(u) || !show.has(type) ? 0 : show.get(type).getAsInt();
            return obj("ads_uid", u.idx + "-" + type, "state", state);
        });
    }

    private JsonObject voicePart(Req r, VoiceRoom v) {
        // Seats whose idx names no user are skipped, so allNum counts only filled seats.
        JsonArray on = new JsonArray();
        int count = 0;
        for (int idx : v.seats) {
            User u = st.users.get(idx);
            if (u == null) continue;
            count++;
            on.add(obj("smallpic", abs(r, u.photo), "useridx", u.idx, "avatarframe", ""));
        }
        return obj("roomId", v.roomId, "roomNotifyTitile", v.title, "serverId", v.serverId, "allNum", count,
                "roomTheme", v.theme, "ThemePhoto", abs(r, theme(v.theme)), "roomLocation", v.location, "onlineAnchor", on);
    }

    private String theme(int id) {
        // A theme id the catalog does not have gives "", which abs passes through as "".
        for (JsonElement e : cat("voiceThemes")) if (e.getAsJsonObject().get("ID").getAsInt() == id) return e.getAsJsonObject().get("ThemePhoto").getAsString();
        return "";
    }

    // ---- §4 users, follow, profile ----

    private void users() {
        on("/UserInfo/GetUserCard", r -> {
            User u = user(r, "useridx");
            User viewer = st.users.get(r.num("curuseridx", 0));
            String medal = "";
            // With several worn medals, the last one in the map's order is shown.
            for (Map.Entry<Integer, Integer> m : u.medals.entrySet()) if (m.getValue() == 2) medal = abs(r, "/img?n=medal" + m.getKey() + ".png");
            // Whole days left plus one: 1.5 days left shows 2, and anything under a day shows 1; a
            // user who is not VIP shows 0.
            long vipDays = st.isVip(u) ? (u.vipUntil - System.currentTimeMillis()) / DAY + 1 : 0;
            JsonObject base = obj("useridx", u.idx, "realuidx", u.idx, "userId", u.uid, "gender", u.gender, "level", u.level,
                    "myname", u.nick, "signatures", u.sign, "smallpic", abs(r, u.photo), "bigpic", abs(r, u.bigPhoto),
                    "grade", u.grade, "curexp", u.sent, "gps", u.hometown);
            // owncash shows real coins only when the viewer is the user; hufan needs the viewer
            // and the user to follow each other.
            JsonObject other = obj("friendnum", u.follows.size(), "fansnum", st.fansOf(u.idx), "areaid", u.areaId,
                    "anchorLevel", u.anchorLevel, "anchorType", u.anchor ? 1 : 0, "sendgift", u.sent, "catfood", u.earned,
                    "isSign", u.anchor ? 1 : 0, "starlevel", u.starLevel, "owncash", viewer == u ? u.cash : 0,
                    "isFollow", viewer != null && viewer.follows.contains(u.idx) ? 1 : 0, "duration", 0,
                    "hufan", viewer != null && viewer.follows.contains(u.idx) && u.follows.contains(viewer.idx) ? 1 : 0,
                    "VotesNum", u.earned, "Medal", medal, "vipExpirationDate", vipDays, "nation", "", "nationFlag", "");
            // A user who never submitted a certification shows Status 0.
            JsonObject cert = u.certification != null ? u.certification : obj("Status", 0);
            return obj("baseInfo", base, "otherInfo", other, "familyInfo", obj("familyname", ""),
                    "voicefamilyinfo", obj("familyname", ""), "userLabel", u.anchor ? "anchor" : "",
                    "anchoralbum", wall(r, u), "certification", cert, "avatarframe", "");
        });
        on("/Room/GetOnlineStatus", r -> {
            User u = user(r, "useridx");
            // Anyone whose room is missing or not live gets 105.
            if (u.room == null || !u.room.live) throw new Fail("105", "Not live now");
            return obj("lrid", u.room.roomid, "roomid", u.room.roomid, "serverid", u.room.serverid, "useridx", u.idx,
                    "flv", u.room.flv, "position", u.room.position, "phonetype", 1, "isOnline", 1, "familyName", "",
                    "isPK", u.room.pk ? 1 : 0, "isLock", u.room.lock);
        });
        on("/Fans/UpdateFollow", r -> {
            User me = me(r, "userIdx");
            User other = user(r, "followIdx");
            // type 1 follows and type 2 unfollows. The mission progress "follow" counts only when
            // st.follow returns true on a follow.
            if (other == me) throw new Fail("107", "You cannot follow yourself");
            int type = r.num("type", 0);
            if (type != 1 && type != 2) throw new Fail("101", "Unknown type");
            if (st.follow(me, other.idx, type == 1) && type == 1) st.progress(me, "follow");
            return obj("shortidx", other.idx, "followNum", me.follows.size(), "_fansNum", st.fansOf(other.idx));
        });
        on("/Fans/getMyFollowList", r -> {
            User me = me(r, "userIdx");
            // Both userIdx and operid must name the caller. The list is not paged: endPage is
            // always 1, and follows whose user is gone are skipped.
            me(r, "operid");
            List<JsonObject> all = new ArrayList<>();
            for (int idx : me.follows) if (st.users.containsKey(idx)) all.add(fans(r, st.users.get(idx), me));
            if (all.isEmpty()) throw new Fail("106", "You follow nobody yet");
            return obj("endPage", 1, "totalNum", all.size(), "list", all);
        });
        on("/Fans/getMyFansList", r -> {
            User me = me(r, "userIdx");
            me(r, "operid");
            List<JsonObject> all = new ArrayList<>();
            // Found by scanning every user's follows for the caller, then paged like the home
            // lists.
            for (User u : st.users.values()) if (u.follows.contains(me.idx)) all.add(fans(r, u, me));
            if (all.isEmpty()) throw new Fail("106", "No fans yet");
            return page(all, r.num("page", 1), "list");
        });
        on("/UserInfo/GetGuardList", r -> {
            User anchor = user(r, "anchoridx");
            // Senders ordered by the amount stored for them, highest first; only their photos are
            // sent.
            List<Map.Entry<Integer, Long>> senders = new ArrayList<>(anchor.guards.entrySet());
            senders.sort(Map.Entry.comparingByValue(Comparator.reverseOrder()));
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, Long> e : senders) if (st.users.containsKey(e.getKey())) out.add(obj("smallpic", abs(r, st.users.get(e.getKey()).photo)));
            return out;
        });
        on("/Upload/UploadHead", r -> {
            User u = me(r, "useridx");
            // file holds the stored name multipart gave the upload, so both photos point at /img,
            // which serves those bytes.
            u.photo = u.bigPhoto = "/img?n=" + r.need("file");
            return obj("smallpic", abs(r, u.photo), "bigpic", abs(r, u.bigPhoto));
        });
        on("/UserInfo/GetPicWallStatu", r -> wall(r, user(r, "useridx")));
        on("/Upload/UploadPicWall", r -> {
            User u = me(r, "useridx");
            int type = r.num("type", 0);
            if (type != 1 && type != 2) throw new Fail("101", "Unknown type");
            u.wallPhoto = "/img?n=" + r.need("file");
            // A video is kept only for type 2; type 1 clears it. Status 1 marks the upload as
            // waiting for review.
            u.wallVideo = type == 2 ? "/img?n=" + r.need("resource") : "";
            u.wallStatus = 1;
            return type == 1 ? "Picture uploaded, waiting for review" : "Video uploaded, waiting for review";
        });
        on("/UserInfo/AddCertification", r -> {
            User u = me(r, "useridx");
            if (u.certification != null) throw new Fail("132", "Already submitted");
            String phone = r.need("contactPhone");
            // A second submission gives 132; the phone must be exactly 10 digits, and the stored
            // record starts with Status 1.
            if (!phone.matches("\\d{10}")) throw new Fail("131", "The phone number must have 10 digits");
            u.certification = obj("Status", 1, "ContactPhone", phone, "Address", r.get("address", ""),
                    "EmailAddress", r.get("emailAddress", ""), "Birthday", r.get("birthday", ""), "RealName", r.need("realName"));
            return "Submitted, waiting for review";
        });
        on("/UserInfo/AddOpinion", r -> {
            User u = me(r, "useridx");
            st.reports.add(obj("kind", "opinion", "useridx", u.idx, "content", r.need("content"), "contact", r.get("contact", "")));
            return "Thank you for your feedback";
        });
        on("/Room/GetMyLiveRoom", r -> {
            User u = user(r, "useridx");
            JsonObject out = new JsonObject();
            // myRoom is set when the user has a live room. Among voice rooms, one the user owns
            // fills myVoiceRoom and one where the user is admin fills myVoiceManageRoom; a later
            // match replaces an earlier one under the same key.
            if (u.room != null) out.add("myRoom", liveRoom(r, u, u.room.roomid, u.room.serverid));
            for (VoiceRoom v : st.voiceRooms.values()) {
                User owner = st.users.get(v.owner);
                if (v.owner == u.idx) out.add("myVoiceRoom", liveRoom(r, owner, v.roomId, v.serverId));
                else if (v.admins.contains(u.idx) && owner != null) out.add("myVoiceManageRoom", liveRoom(r, owner, v.roomId, v.serverId));
            }
            return out;
        });
    }

    private JsonObject wall(Req r, User u) {
        return obj("AuditStatus", u.wallStatus, "Photo", abs(r, u.wallPhoto), "Video", abs(r, u.wallVideo));
    }

    private JsonObject liveRoom(Req r, User owner, int roomid, int serverid) {
        return obj("serverId", serverid, "useridx", owner.idx, "roomid", roomid, "nickname", owner.nick,
                "photo", abs(r, owner.photo), "gender", owner.gender, "level", owner.level, "lead", owner.anchorLevel);
    }

    // ---- §5 live room, gifts, share ----

    private void rooms() {
        on("/living/CheckRoomExist", r -> {
            User u = me(r, "userIdx");
            // Type 1 asks about the voice room and creates it if needed. isUserLiveBlack is 1 when
            // the user may go live and 0 when frozen or blacklisted.
            if (r.num("Type", 0) == 1) {
                VoiceRoom v = ownVoiceRoom(u, true);
                return obj("Id", v.serverId, "isOpenLock", 0, "isUserLiveBlack", u.frozen || u.liveBlack ? 0 : 1, "roomId", v.roomId,
                        "lianMaiStatus", 0, "theVoice", 1);
            }
            if (u.room == null) {
                u.room = new Room();
                // A first visit creates the live room: roomid is 5000 plus idx modulo 100000, so
                // idx 123 gives 5123 and idx 123456 gives 28456.
                u.room.roomid = 5000 + u.idx % 100000;
                u.room.serverid = 1;
                u.room.flv = "rtmp://127.0.0.1/live/" + u.room.roomid;
                u.room.position = u.hometown;
            }
            return obj("Id", u.room.serverid, "isOpenLock", u.room.lock, "isUserLiveBlack", u.frozen || u.liveBlack ? 0 : 1,
                    "roomId", u.room.roomid, "lianMaiStatus", 0, "theVoice", 0);
        });
        on("/Living/GetRoomActive", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : cat("roomActives")) {
                JsonObject a = withImages(r, copy(e), "icon", "link");
                String link = a.get("link").getAsString();
                // roomid and useridx are appended with "&" when the link already has a query and
                // with "?" otherwise.
                a.addProperty("link", link + (link.contains("?") ? "&" : "?") + "roomid=" + r.num("roomid", 0) + "&useridx=" + r.num("useridx", 0));
                all.add(a);
            }
            return page(all, 1, "list");
        });
        on("/UserInfo/CheckRechrgePrize", r -> {
            User u = me(r, "useridx");
            boolean paid = false;
            // Becomes true once any order of the caller is marked paid.
            for (JsonObject o : st.orders.values()) paid |= o.get("useridx").getAsInt() == u.idx && o.get("paid").getAsBoolean();
            return obj("isCanGetPrize", paid ? 1 : 0, "isGetPrize", 0);
        });
        on("/Living/GetGiftList", r -> {
            User u = user(r, "useridx");
            JsonArray gifts = new JsonArray(), active = new JsonArray(), boxes = new JsonArray(), pack = new JsonArray();
            for (JsonElement e : cat("gifts")) {
                JsonObject g = gift(r, e);
                int type = g.get("giftType").getAsInt();
                (type == 2 ? active : gifts).add(g);
                if (type == 12) boxes.add(g);   // a blind box is also in GiftManager's backpack catalogue
                Integer n = u.backpack.get(g.get("giftId").getAsInt());
                if (n != null && n > 0) {
                    JsonObject p = g.deepCopy();
                    p.addProperty("count", n);
                    p.addProperty("packGiftType", 1);
                    pack.add(p);
                }
            }
            JsonArray tabs = new JsonArray();
            for (JsonElement e : cat("tabs")) tabs.add(withImages(r, copy(e), "tabIcon", "tabImg", "tabImgNew"));
            return obj("giftList", gifts, "activeList", active, "packageList", pack, "BlindBoxList", boxes, "tabList", tabs);
        });
        on("/Living/GetBlindBoxGiftInfo", r -> {
            JsonObject boxes = st.catalog.getAsJsonObject("blindBox");
            String id = r.need("giftid");
            if (!boxes.has(id)) throw new Fail("104", "No such blind box");
            JsonArray out = new JsonArray();
            // Each content id is looked up in the gift catalog; an unknown id ends the call with
            // 104.
            for (JsonElement in : boxes.getAsJsonArray(id)) {
                JsonObject g = giftById(r, in.getAsInt());
                out.add(obj("hoticon", g.get("hoticon").getAsString(), "price", g.get("price").getAsInt()));
            }
            return out;
        });
        on("/Room/GetShareInfo", r -> {
            User anchor = user(r, "anchoridx");
            String link = abs(r, "/Rank/RoomRank");   // the app appends its own query (?pid=…&Idx=<room>…)
            return obj("user", anchor.nick + " is live", "photo", abs(r, anchor.photo), "desc", anchor.sign,
                    "linkURL", link, "VoicelinkURL", link, "roomid", r.num("roomid", 0), "useridx", anchor.idx);
        });
        on("/PK/GetPkList", r -> {
            int me = r.num("useridx", 0);
            JsonArray list = new JsonArray();
            int pos = 0;
            // Leaves out the caller, rooms already in a PK, and locked rooms; pos numbers the rows
            // from 1, and the answer is sent as JSON text.
            for (User u : liveAnchors(u -> u.idx != me && !u.room.pk && u.room.lock == 0)) {
                list.add(obj("useridx", u.idx, "pos", ++pos, "grade", u.grade, "roomid", u.room.roomid, "serverid", u.room.serverid,
                        "photo", abs(r, u.photo), "level", u.level, "nickName", u.nick, "anchorLevel", u.anchorLevel));
            }
            return obj("pklist", list).toString();
        });
        on("/Report/LiveRoomReport", r -> {
            User u = me(r, "useridx");
            user(r, "anchoridx");
            st.reports.add(obj("kind", "live", "useridx", u.idx, "anchoridx", r.get("anchoridx"), "type", r.get("type"),
                    "content", r.get("content", ""), "file", r.get("file", "")));
            return "Report received";
        });
        on("/Translate/Text", r -> {
            String text = r.get("text", "");
            // Blank text gives code 1 with no results; otherwise the text is echoed with the
            // target in front, "hello" to fr giving "[fr] hello", and en is the default target.
            if (text.isBlank()) return new Raw("application/json", obj("code", 1, "text", text, "results", new JsonArray()).toString());
            String target = r.get("target", "en");
            return new Raw("application/json", obj("code", 0, "text", text,
                    "results", List.of(obj("translate", "[" + target + "] " + text))).toString());
        });
        on("/GameCenter/GetGameInfo", r -> {
            User u = me(r, "curuseridx");
            // The signature is the MD5 of "a=<idx>&b=<gameid>&c=<timestamp>" plus a fixed salt,
            // compared without regard to case; then usertoken must name the same user as the
            // log-in.
            String sign = MD5.encrypt("a=" + u.idx + "&b=" + r.need("gameid") + "&c=" + r.need("timestamp") + "YOUR_SIGN_SALT");
            if (!sign.equalsIgnoreCase(r.get("signature", ""))) throw new Fail("120", "Bad signature");
            if (st.userByToken(r.get("usertoken")) != u) throw new Fail("401", "Please log in again");
            JsonArray out = new JsonArray();
            for (JsonElement e : cat("games")) {
                JsonObject g = withImages(r, copy(e), "url");
                // Only the game whose gameId matches is sent, carrying the caller's usertoken;
                // none gives 104.
                if (g.get("gameId").getAsInt() != r.num("gameid", -1)) continue;
                g.addProperty("token", r.get("usertoken"));
                out.add(g);
            }
            if (out.size() == 0) throw new Fail("104", "No such game");
            return out;
        });
        // a room game's page and its package (a zip that GameConfigManager unpacks beside the page, whose files the game
        // view then reads from there), built here from small plain files: the page and, under the game's version, its script
        for (JsonElement e : st.catalog.getAsJsonObject("config").getAsJsonArray("roomgame")) {
            // Runs once at install, so only room games in the catalog at that time get routes;
            // entries with an empty download URL get none.
            JsonObject g = e.getAsJsonObject();
            String zip = g.get("game_downloadurl").getAsString(), page = g.get("game_url").getAsString();
            if (zip.isEmpty()) continue;
            String version = g.get("game_version").getAsString();
            Map<String, String> files = new LinkedHashMap<>();
            files.put("index.html", "<!DOCTYPE html><html><head><title>" + esc(g.get("game_name").getAsString()) + "</title><script src=\""
                    + version + "/game.js\"></script></head><body><canvas id=\"game\"></canvas><p>Coins: <span id=\"coins\"></span></p></body></html>");
            files.put(version + "/game.js", "window.onload = function () { android.loadSuccess(1.25); };\n"
                    + "function refreshGameCoin(coins) { document.getElementById('coins').textContent = coins; }\n");
            // The page's directory, with its slash: game_url "/games/g1/index.html" gives
            // "/games/g1/", so the routes are "/games/g1/index.html" and
            // "/games/g1/<version>/game.js".
            String dir = page.substring(0, page.lastIndexOf('/') + 1);
            for (Map.Entry<String, String> f : files.entrySet()) {
                on(dir + f.getKey(), r -> new Raw(f.getKey().endsWith(".js") ? "application/javascript" : "text/html; charset=utf-8", f.getValue()));
            }
            on(zip, r -> {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                try (ZipOutputStream z = new ZipOutputStream(b)) {
                    // The version directory entry comes first, then each file under the same names
                    // the page routes use, so the unpacked tree matches the served one.
                    z.putNextEntry(new ZipEntry(version + "/"));
                    for (Map.Entry<String, String> f : files.entrySet()) {
                        z.putNextEntry(new ZipEntry(f.getKey()));
                        z.write(f.getValue().getBytes(StandardCharsets.UTF_8));
                    }
                }
                return new Raw("application/zip", b.toByteArray());
            });
        }
    }

    /**
     * icon and hoticon both point at a picture /img makes from the gift id. Text fields the
     * catalog leaves out default to "" and number fields to 0, and giftType 2 always has isActive
     * 1.
     */
    private JsonObject gift(Req r, JsonElement e) {
        JsonObject g = copy(e);
        String icon = abs(r, "/img?n=gift" + g.get("giftId").getAsInt() + ".png");
        for (String k : List.of("icon", "hoticon")) g.addProperty(k, icon);
        for (String k : List.of("iconCartoon", "content", "giftCartoon", "GiftVoice", "StickerFile", "resource", "pUrl")) {
            if (!g.has(k)) g.addProperty(k, "");
        }
        for (String k : List.of("bigGiftType", "isLockGift", "isActive", "isReward", "packGiftType", "count")) if (!g.has(k)) g.addProperty(k, 0);
        if (g.get("giftType").getAsInt() == 2) g.addProperty("isActive", 1);
        return g;
    }

    private JsonObject giftById(Req r, int id) {
        for (JsonElement e : cat("gifts")) if (e.getAsJsonObject().get("giftId").getAsInt() == id) return gift(r, e);
        throw new Fail("104", "No such gift");
    }

    // ---- §6 voice rooms ----

    private VoiceRoom ownVoiceRoom(User u, boolean create) {
        // Returns the first room the user owns. When create is true and none exists, a new one is
        // made on server 2 with the owner as its first admin, and stored under its roomId.
        for (VoiceRoom v : st.voiceRooms.values()) if (v.owner == u.idx) return v;
        if (!create) return null;
        VoiceRoom v = new VoiceRoom();
        v.roomId = u.idx;   // the app takes a voice room's id for its owner's idx (VoiceActivity, OptionPlayDF)
        v.serverId = 2;
        v.owner = u.idx;
        v.admins.add(u.idx);
        st.voiceRooms.put(v.roomId, v);
        return v;
    }

    private void voice() {
        on("/VoiceRoom/GetVoiceRoomTheme", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : cat("voiceThemes")) out.add(withImages(r, copy(e), "ThemePhoto"));
            return obj("theme", out);
        });
        on("/VoiceRoom/GetVoiceRoomInfo", r -> {
            // Unlike CheckVoiceRoom, this never creates a room; a user without one gets 106.
            VoiceRoom v = ownVoiceRoom(me(r, "useridx"), false);
            if (v == null) throw new Fail("106", "No voice room yet");
            return obj("roomId", v.roomId, "roomNotifyTitile", v.title, "roomTheme", v.theme, "roomLocation", v.location);
        });
        on("/VoiceRoom/CheckVoiceRoom", r -> {
            User u = me(r, "useridx");
            VoiceRoom v = ownVoiceRoom(u, true);
            // Each setting defaults to its current value, so parameters left out keep the old
            // theme, title and location.
            v.theme = r.num("RoomTheme", v.theme);
            v.title = r.get("RoomNotifyTitile", v.title);
            v.location = r.get("RoomLocation", v.location);
            v.open = true;
            v.openedAt = System.currentTimeMillis();
            // Opening puts the owner in seat 0; the answer is the room's server id.
            v.seats[0] = u.idx;
            return v.serverId;
        });
    }

    // ---- §7 pay, VIP, mounts, tasks, sign-in, medals ----

    private void shop() {
        on("/Pay/GetRechargeList", r -> {
            JsonArray out = new JsonArray();
            // Only recharge items for the requested platform, 1 when not given.
            for (JsonElement e : cat("recharge")) if (e.getAsJsonObject().get("platform").getAsInt() == r.num("platform", 1)) out.add(e);
            return out;
        });
        on("/GooglePay/CreateOrderByGooglePay", r -> {
            User u = me(r, "userIdx");
            String sku = r.need("content");
            JsonObject item = product(sku);
            if (item == null) throw new Fail("114", "Unknown product " + sku);
            String device = r.get("deviceid", "");
            Integer owner = devices.get("pay:" + device);
            // A device last used to pay for another account is refused with 130 before the
            // throttle is checked.
            if (!device.isEmpty() && owner != null && owner != u.idx) throw new Fail("130", "This device pays for another account");
            long now = System.currentTimeMillis();
            // put records this attempt's time before the comparison, so even a refused attempt
            // restarts the two-second wait.
            Long last = lastOrder.put(u.idx, now);
            if (last != null && now - last < 2000) throw new Fail("112", "Too fast, try again in a moment");
            if (!device.isEmpty()) devices.put("pay:" + device, u.idx);
            long id = st.nextOrder++;
            // Orders start unpaid; GooglePayNotify marks them paid and credits them.
            st.orders.put(id, obj("orderId", id, "useridx", u.idx, "sku", sku, "paid", false));
            return obj("orderId", String.valueOf(id));
        });
        on("/GooglePay/GooglePayNotify", r -> {
            String acc = r.need("acc_code"), tid = r.get("tid", "");
            // The checksum is the MD5 of acc_code, tid and a fixed salt, compared without regard
            // to case; acc_code must also equal the order's useridx, so one user's notice cannot
            // credit another's order.
            if (!MD5.encrypt(acc + tid + "YOUR_CHECKSUM_SALT").equalsIgnoreCase(r.get("mykey", ""))) throw new Fail("111", "Bad checksum");
            JsonObject order = st.orders.get(Long.parseLong(r.need("orderid").trim()));
            if (order == null || !acc.equals(order.get("useridx").getAsString())) throw new Fail("104", "No such order");
            // An order is credited once; a repeated notice gives 110.
            if (order.get("paid").getAsBoolean()) throw new Fail("110", "Order already credited");
            User u = st.users.get(order.get("useridx").getAsInt());
            JsonObject item = product(order.get("sku").getAsString());
            // Coin products add virtualCash. VIP products set the level and add Days to the later
            // of now and the current expiry, so 3 days left plus a 30-day product gives 33.
            if (item.has("virtualCash")) {
                u.cash += item.get("virtualCash").getAsLong();
            } else {
                u.vipLevel = item.get("VIPLevel").getAsInt();
                u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + item.get("Days").getAsLong() * DAY;
            }
            order.addProperty("paid", true);
            return "Credited";
        });
        on("/Pay/GetVIPList", r -> {
            JsonObject vip = st.catalog.getAsJsonObject("vip").deepCopy();
            // Image fields are rewritten on a copy, so the catalog keeps its relative paths.
            for (JsonElement e : vip.getAsJsonArray("permission")) withImages(r, e.getAsJsonObject(), "ImgUrl", "HighlightImg");
            return vip;
        });
        on("/UserInfo/GetMountList", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : cat("mounts")) all.add(mount(r, copy(e)));
            // page is asked for page 1, so only the first 20 mounts are sent.
            return page(all, 1, "mount");
        });
        on("/UserInfo/GetUserMount", r -> {
            User u = user(r, "useridx");
            long now = System.currentTimeMillis();
            List<JsonObject> all = new ArrayList<>();
            for (OwnedMount m : u.mounts) {
                // Expired mounts are skipped; resttime is minutes left rounded up, so 90,001 ms
                // left gives (90,001 + 59,999) / 60,000 = 2.
                if (m.until < now) continue;
                JsonObject o = mount(r, mountById(m.mountid));
                o.addProperty("id", m.id);
                o.addProperty("resttime", ((m.until - now + 59_999) / 60_000) + "");   // minutes left, as the app reads it
                o.addProperty("isUse", m.used ? 1 : 0);
                all.add(o);
            }
            return page(all, 1, "mount");
        });
        on("/UserInfo/UserBuyMount", r -> {
            User u = me(r, "useridx");
            JsonObject m = mountById(r.num("mountid", -1));
            long price = m.get("price").getAsLong();
            // Buying with too few coins gives 108. Otherwise the price is charged and the expiry
            // extended from the later of now and the current expiry.
            if (u.cash < price) throw new Fail("108", "Not enough coins");
            u.cash -= price;
            long now = System.currentTimeMillis(), days = m.get("duration").getAsLong() * DAY;
            OwnedMount own = null;
            for (OwnedMount o : u.mounts) if (o.mountid == m.get("mountid").getAsInt()) own = o;
            if (own == null) {
                own = new OwnedMount();
                // Buying a mount the user already has extends that entry; a new one gets the next
                // id, the list size plus one. The answer is the coins left.
                own.id = u.mounts.size() + 1;
                own.mountid = m.get("mountid").getAsInt();
                u.mounts.add(own);
            }
            own.until = Math.max(own.until, now) + days;
            return u.cash;
        });
        on("/UserInfo/UserSwitchMount", r -> {
            User u = me(r, "useridx");
            OwnedMount own = null;
            // Only an owned mount that has not expired can be switched.
            for (OwnedMount o : u.mounts) if (o.id == r.num("usermountid", -1) && o.until > System.currentTimeMillis()) own = o;
            if (own == null) throw new Fail("104", "You do not own this mount");
            boolean use = r.num("used", 0) == 1;
            // used=1 rides this mount and puts every other one away; any other value puts all of
            // them away.
            for (OwnedMount o : u.mounts) o.used = use && o == own;
            return use ? "Riding " + mountById(own.mountid).get("name").getAsString() : "Mount put away";
        });
        on("/UserInfo/GetUserMissionList", r -> {
            User u = user(r, "useridx");
            JsonArray out = new JsonArray();
            for (JsonElement e : cat("missions")) {
                JsonObject m = copy(e);
                int id = m.get("MissionID").getAsInt(), need = m.get("MissionConditions").getAsInt();
                // Progress is capped at the condition. Status is 2 once the reward was taken, 1
                // when it can be taken, 0 otherwise.
                int done = Math.min(need, u.missions.getOrDefault(id, 0));
                m.remove("counts");
                m.addProperty("AddTime", State.today());
                m.addProperty("MissionPhoto", abs(r, "/img?n=mission" + id + ".png"));
                m.addProperty("PrizePhoto", abs(r, "/img?n=coin.png"));
                m.addProperty("PrizeValue", m.get("PrizeValue").getAsString());
                m.addProperty("Progress", done);
                m.addProperty("MissionStatus", u.missionsDone.contains(id) ? 2 : done >= need ? 1 : 0);
                out.add(m);
            }
            return obj("mission", out).toString();
        });
        on("/UserInfo/UserFinishMission", r -> {
            User u = me(r, "useridx");
            int id = r.num("MissionID", -1);
            for (JsonElement e : cat("missions")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("MissionID").getAsInt() != id) continue;
                if (u.missionsDone.contains(id)) throw new Fail("110", "Reward already taken");
                // Checks run as: already taken gives 110, not reached gives 109; only then are the
                // coins added and the mission marked done.
                if (u.missions.getOrDefault(id, 0) < m.get("MissionConditions").getAsInt()) throw new Fail("109", "Mission not finished yet");
                u.missionsDone.add(id);
                u.cash += m.get("PrizeValue").getAsLong();
                return "You got " + m.get("PrizeValue").getAsInt() + " coins";
            }
            throw new Fail("104", "No such mission");
        });
        // Gives today's zero-based day in the sign-in week, or 105 when the user already signed
        // today.
        on("/UserInfo/CheckUserSign", r -> signDay(user(r, "useridx")));
        on("/UserInfo/GetSignInfo", r -> {
            JsonArray sign = new JsonArray(), lottery = new JsonArray();
            for (JsonElement e : cat("signPrizes")) sign.add(signBean(r, copy(e)));
            for (JsonElement e : cat("lotteryPrizes")) lottery.add(signBean(r, copy(e)));
            return obj("signprize", sign, "lotteryprize", lottery).toString();
        });
        on("/UserInfo/AddUserSign", r -> {
            User u = me(r, "useridx");
            int day = signDay(u);
            // The prize is the signPrizes entry at today's day index, so the catalog needs entries
            // up to index 6.
            JsonObject prize = signBean(r, copy(cat("signPrizes").get(day)));
            // PrizeType 1 adds coins; any other type adds PrizeValue units of the gift giftId to
            // the backpack.
            if (prize.get("PrizeType").getAsInt() == 1) u.cash += prize.get("PrizeValue").getAsLong();
            else u.backpack.merge(prize.remove("giftId").getAsInt(), prize.get("PrizeValue").getAsInt(), Integer::sum);
            prize.remove("giftId");
            prize.remove("PrizeType");
            // signDays stores the day just signed plus one, which signDay reads tomorrow to keep
            // the streak.
            u.signDays = day + 1;
            u.lastSign = State.today();
            return List.of(prize);
        });
        on("/UserInfo/GetUserMedalList", r -> {
            User u = user(r, "useridx");
            JsonArray out = new JsonArray();
            for (JsonElement e : cat("medals")) {
                JsonObject m = copy(e);
                int id = m.get("MedalID").getAsInt();
                m.addProperty("ID", id);
                m.addProperty("MedalLogo", abs(r, "/img?n=medal" + id + ".png"));
                m.addProperty("MedalUnFinishLogo", abs(r, "/img?n=medal" + id + "-grey.png"));
                int have = u.medals.getOrDefault(id, 0);   // as the app reads it: 0 earned, 1 worn, 2 not earned yet
                // Stored medal values: 2 worn, 1 owned; a missing medal reads as 0. They map to
                // MedalStatus 1, 0 and 2.
                m.addProperty("MedalStatus", have == 2 ? 1 : have == 1 ? 0 : 2);
                out.add(m);
            }
            return obj("medal", out).toString();
        });
        on("/UserInfo/GetUserTitleList", r -> {
            User u = user(r, "useridx");
            JsonArray out = new JsonArray();
            for (JsonElement e : cat("titles")) {
                JsonObject t = copy(e);
                int id = t.get("TitleID").getAsInt();
                // Only titles the user owns are listed; isUse is 1 for the worn one.
                if (!u.titles.containsKey(id)) continue;
                t.addProperty("ID", id);
                t.addProperty("TitleLogoPhoto", abs(r, "/img?n=title" + id + ".png"));
                t.addProperty("TitlePhoto", titlePhoto(r, id));
                t.addProperty("isUse", u.titles.get(id) == 2 ? 1 : 0);
                t.addProperty("useridx", u.idx);
                out.add(t);
            }
            return obj("title", out).toString();
        });
        // Titles and medals follow the same rule, each in its own map.
        on("/UserInfo/UserSwitchTitle", r -> wear(me(r, "useridx").titles, r.num("UserTitleID", -1), r.num("Type", -1)));
        on("/UserInfo/UserSwitchMedal", r -> wear(me(r, "useridx").medals, r.num("UserMedalID", -1), r.num("Type", -1)));
        on("/Room/GetAgentRoom", r -> {
            JsonArray out = new JsonArray();
            // Live rooms of support agents; none live gives 106.
            for (User u : liveAnchors(u -> u.agent)) out.add(obj("roomid", u.room.roomid, "serverid", u.room.serverid, "useridx", u.idx));
            if (out.size() == 0) throw new Fail("106", "No support agent online");
            return out.toString();
        });
    }

    /**
     * Looks in recharge items by contents first, then VIP items by SubscriptionID; null when
     * neither matches. It returns the catalog object itself, so callers only read it.
     */
    private JsonObject product(String sku) {
        for (JsonElement e : cat("recharge")) if (sku.equals(e.getAsJsonObject().get("contents").getAsString())) return e.getAsJsonObject();
        for (JsonElement e : st.catalog.getAsJsonObject("vip").getAsJsonArray("vipinfo")) {
            if (sku.equals(e.getAsJsonObject().get("SubscriptionID").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Returns a copy, which mount() then changes; an unknown id gives 104.
     */
    private JsonObject mountById(int id) {
        for (JsonElement e : cat("mounts")) if (e.getAsJsonObject().get("mountid").getAsInt() == id) return copy(e);
        throw new Fail("104", "No such mount");
    }

    private JsonObject mount(Req r, JsonObject m) {
        int id = m.get("mountid").getAsInt();
        m.addProperty("id", id);
        // All four icons share one picture, and the entry effect is an .mp4 name that /img makes
        // with mp4(2).
        for (String k : List.of("backIcon", "bottomIcon", "mallIcon", "mallIconSmall")) m.addProperty(k, abs(r, "/img?n=mount" + id + ".png"));
        m.addProperty("enterCartoon", abs(r, "/img?n=mount" + id + ".mp4"));   // the entry effect: a mask video (MountsPlayDialog)
        m.addProperty("mallCartoon", "");
        // resttime for a shop entry is the catalog duration in days, not minutes as in
        // GetUserMount.
        m.addProperty("resttime", m.get("duration").getAsString());
        m.addProperty("isUse", 0);
        return m;
    }

    /** Today's zero-based day of the sign-in week; a user who signed today is refused. */
    private int signDay(User u) {
        // A streak holds when lastSign equals yesterday's ISO date text. Then the day is signDays
        // modulo 7, so after signDays 7 the week starts again at 0; a missed day also restarts at
        // 0.
        String today = State.today();
        if (today.equals(u.lastSign)) throw new Fail("105", "Already signed in today");
        boolean streak = LocalDate.now().minusDays(1).toString().equals(u.lastSign);
        return streak ? u.signDays % 7 : 0;
    }

    private JsonObject signBean(Req r, JsonObject p) {
        p.addProperty("Icon", abs(r, "/img?n=prize" + p.get("PrizeID").getAsInt() + ".png"));
        return p;
    }

    /** Type 0 wears the item (one at a time), 1 takes it off. */
    private static String wear(Map<Integer, Integer> owned, int id, int type) {
        // An item not in the map gives 104. Type 1 takes off only a worn item (2) and marks it
        // owned (1).
        if (!owned.containsKey(id)) throw new Fail("104", "You do not own this");
        if (type == 1) {
            if (owned.get(id) != 2) throw new Fail("109", "Not worn");
            owned.put(id, 1);
            return "Taken off";
        }
        if (type != 0) throw new Fail("101", "Unknown type");
        // Wearing sets this item to 2 and every other owned one to 1: {5: 2, 7: 1} wearing 7 gives
        // {5: 1, 7: 2}.
        owned.replaceAll((k, v) -> k == id ? 2 : 1);
        return "Worn";
    }

    // ---- §8 web pages, images, §9 statistics ----

    private void pages() {
        on("/img", r -> {
            String n = r.need("n");
            // An uploaded file is served first. Otherwise a 2-second mp4 is made for ".mp4" names
            // and a 64-pixel PNG for all others, and stored, so later calls get the same bytes.
            byte[] b = st.files.get(n);
            if (b == null) {
                b = n.endsWith(".mp4") ? mp4(2) : png(n, 64);
                st.files.put(n, b);
            }
            // The content type follows the extension the name asks for.
            String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                    : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
            return new Raw(type, b);
        });
        // Nine red backgrounds, 160 pixels for 0 up to 480 for 8; they are made again on each
        // call, not stored.
        for (int i = 0; i < 9; i++) {
            int size = i;
            on("/pic/redbg/" + i + ".png", r -> new Raw("image/png", png("redbg" + size, 160 + 40 * size)));
        }
        on("/About/UserAgreeMent", r -> web("User agreement", "<p>By using this app you agree to behave kindly in rooms and chats.</p>"));
        on("/About/AnchorAgreeMent", r -> web("Anchor agreement", "<p>Anchors keep their streams within the rules of the platform.</p>"));
        // The page counts the accounts State holds at the time of the call.
        on("/About/Privacy", r -> web("Privacy", "<p>Your account data stays on this server: " + st.users.size() + " accounts.</p>"));
        on("/Pay/Devote", r -> {
            User u = st.users.get(r.num("useridx", 0));
            return web("Contribution", u == null ? "<p>Log in to see your contribution.</p>" : "<p>" + esc(u.nick) + " sent gifts worth " + u.sent + " coins.</p>");
        });
        on("/Pay/ExChange", r -> {
            User u = st.users.get(r.num("useridx", 0));
            return web("Earnings", u == null ? "<p>Log in to see your earnings.</p>" : "<p>" + esc(u.nick) + " received gifts worth " + u.earned + " coins.</p>");
        });
        on("/H5/User/AnchorLevel", r -> {
            User u = st.users.get(r.num("useridx", 0));
            return web("Anchor level", u == null ? "" : "<p>Anchor level " + u.anchorLevel + ", star level " + u.starLevel + ".</p>");
        });
        on("/H5/user/MyLevel", r -> {
            User u = st.users.get(r.num("useridx", 0));
            return web("My level", u == null ? "" : "<p>Level " + u.level + ", grade " + u.grade + ", " + u.sent + " coins spent.</p>");
        });
        on("/Privilege", r -> {
            User u = st.users.get(r.num("useridx", 0));
            List<String> vip = new ArrayList<>();
            for (JsonElement e : st.catalog.getAsJsonObject("vip").getAsJsonArray("vipinfo")) {
                JsonObject v = e.getAsJsonObject();
                vip.add(v.get("VIPName").getAsString() + ": " + v.get("VIPDescription").getAsString());
            }
            String mine = u == null ? "" : st.isVip(u) ? "<p>Your VIP level: " + u.vipLevel + "</p>" : "<p>You are not VIP.</p>";
            return web("Privileges", mine + list(vip));
        });
        on("/Rank/giftStarRank", r -> web("Gift stars", list(rank(u -> u.anchor, u -> u.earned))));
        on("/Rank/RoomRank", r -> {
            // The room is named by roomid, or else by the Idx parameter that the share link from
            // GetShareInfo gets from the app.
            User anchor = st.roomOwner(r.num("roomid", r.num("Idx", -1)));
            return web("Room ranking", anchor == null ? "<p>No such room.</p>" : list(guards(anchor)));
        });
        // Three paths share one page, the senders ranking of the user named by UserIdx.
        for (String path : List.of("/H5/Ranking/FansRank", "/H5/Ranking/FansRankVoice", "/H5/Ranking/IntimateRank")) {
            on(path, r -> {
                User u = st.users.get(r.num("UserIdx", 0));
                return web("Fans ranking", u == null ? "<p>No such user.</p>" : list(guards(u)));
            });
        }
        on("/H5/Sign/AnchorSign", r -> {
            // Here the user comes from a token parameter, not from headers.
            User u = st.userByToken(r.get("token"));
            return web("Anchor sign-up", u == null ? "<p>Log in first.</p>" : u.anchor ? "<p>" + esc(u.nick) + " is a signed anchor.</p>"
                    : "<p>" + esc(u.nick) + " can apply to become an anchor.</p>");
        });
        on("/H5/Ranking/RankIndex", r -> web("Rankings", "<h2>Anchors</h2>" + list(rank(u -> u.anchor, u -> u.earned))
                + "<h2>Senders</h2>" + list(rank(u -> u.sent > 0, u -> u.sent))));
        on("/H5/GameCenter/Index", r -> {
            StringBuilder b = new StringBuilder("<ol>");
            for (JsonElement e : cat("games")) {
                JsonObject g = e.getAsJsonObject();
                b.append("<li><a href=\"javascript:android.showGame(").append(g.get("gameId").getAsInt()).append(")\">")
                        .append(esc(g.get("gameName").getAsString())).append("</a></li>");
            }
            return web("Games", b.append("</ol>").toString());
        });
        // FAMILY_URL (config 125), the Me tab's Family row: the server keeps no families (its users' familyName is ""), and the
        // app's address names no user (adSkip leaves out its token), so the page says what holds for every user
        on("/H5/Family/Index", r -> web("Family", "<p>You are not in a family yet.</p>"));
        // Ranks live rooms by current viewers; the filter runs before the score, so a user without
        // a room is never scored.
        on("/Pages/HourRank/rankingList.html", r -> web("This hour", list(rank(u -> u.room != null && u.room.live, u -> (long) u.room.viewers))));
        on("/Pages/Anchor/level_explicate.html", r -> web("Anchor levels", "<p>Anchor levels grow with the gifts an anchor receives.</p>"));
        on("/signApplyNew/index.aspx", r -> web("Apply", "<p>Apply to go live as a signed anchor.</p>"));
        for (String path : List.of("/Api/Promo_Livelongerstay.aspx", "/Api/mliaoExt.aspx", "/timeoutlog")) {
            // Each call is logged with its parameters; the number sent back counts calls to all
            // three paths together.
            on(path, r -> {
                stats.add(path + " " + r.params);
                return new Raw("text/plain", "ok " + stats.size());
            });
        }
    }

    /**
     * Keeps the users who pass the filter, highest score first, as lines "nick (idx): score".
     */
    private List<String> rank(Predicate<User> who, java.util.function.ToLongFunction<User> score) {
        List<User> all = new ArrayList<>();
        for (User u : st.users.values()) if (who.test(u)) all.add(u);
        all.sort(Comparator.comparingLong(score).reversed());
        List<String> out = new ArrayList<>();
        for (User u : all) out.add(u.nick + " (" + u.idx + "): " + score.applyAsLong(u));
        return out;
    }

    /**
     * Senders by stored amount, highest first, as "nick: amount"; senders no longer in State are
     * left out.
     */
    private List<String> guards(User anchor) {
        List<Map.Entry<Integer, Long>> senders = new ArrayList<>(anchor.guards.entrySet());
        senders.sort(Map.Entry.comparingByValue(Comparator.reverseOrder()));
        List<String> out = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : senders) {
            User u = st.users.get(e.getKey());
            if (u != null) out.add(u.nick + ": " + e.getValue());
        }
        return out;
    }
}
