// Stand-in for the app's backend: its in-memory state (users, anchors, follows, black lists, calls, gifts, orders,
// diamond flows, uploads) and the work of each endpoint. Runs on the backend server's one thread.
package backend;

import com.android.billingclient.api.BillingService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import io.agora.rtc.RtcService;
import io.agora.rtm.RtmService;
import io.rong.imlib.RongCloudService;
import io.rong.message.TextMessage;

public final class BackendState {
    static final String IM_KEY = "guya-im-key", AGORA_ID = "guya-agora-app", IM_HEAD = "global-yame", SYSTEM = IM_HEAD + "100001";
    // diamond flow categories (titles in R.array.k)
    static final String RECHARGE = "1", CALL = "2", GIFT = "3", VIP = "4", WELCOME = "5";
    final String host;
    final Gson gson = new Gson();
    final JsonObject data;
    public final Map<Long, Anchor> anchors = new LinkedHashMap<>();
    public final Map<Long, User> users = new HashMap<>();
    public final Map<Long, Call> calls = new LinkedHashMap<>();
    public final Map<Long, Order> orders = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>(), logins = new HashMap<>(), ossTokens = new HashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    public String versionName;
    public boolean reviewMode;
    private long seq = 1, nextUid = 1000001, nextChannel = 700001, nextOrder = 880001, nextSid = 1;
    private int replies;
    private final SecureRandom random = new SecureRandom();

    public static final class Anchor {
        public long uid;
        public String nickName, countryCode, region, intro;
        public int age, gender, online, chargePerMin, fans, photos, albums, videos;
        public Map<String, Integer> giftWall = new HashMap<>();
        public List<String> topics = new ArrayList<>();
        public long inCall;

        public int state() {
            return inCall != 0 ? 2 : online;
        }
    }

    public static final class User {
        public final long uid;
        public String nickName, avatar, country, region, intro, interests, dontDisturb = "closed", rtmToken, imToken;
        public int gender = 1, age = 18, heartbeats, cursor;
        public Long birthday;
        public long balance = 60, totalCost, vipUntil, lastHeartbeat;
        public boolean busy;
        public final Map<Long, Long> follows = new HashMap<>();
        public final Map<Long, long[]> blacklist = new HashMap<>();
        public final Map<String, String> prefs = new HashMap<>();
        public final List<Flow> flows = new ArrayList<>();
        public final List<String> reports = new ArrayList<>();

        User(long uid) {
            this.uid = uid;
        }
    }

    public static final class Flow {
        public final long seq, diamond, time;
        public final String categoryId;
        public final int direction;

        Flow(long seq, String categoryId, long diamond, int direction) {
            this.seq = seq;
            this.categoryId = categoryId;
            this.diamond = diamond;
            this.direction = direction;
            time = System.currentTimeMillis();
        }
    }

    public static final class Call {
        public final long channelId, userUid, anchorUid;
        public final boolean incoming;
        public final String userToken, anchorToken;
        public String state = "ringing";
        public long cost, gifts, userJoin, anchorJoin, userLeft, anchorLeft, startTime, recordSeq;
        public int duration;
        RtmService.Call rtm;
        boolean joinPending;
        Map<String, Object> summary;

        Call(long channelId, long userUid, long anchorUid, boolean incoming, String userToken, String anchorToken) {
            this.channelId = channelId;
            this.userUid = userUid;
            this.anchorUid = anchorUid;
            this.incoming = incoming;
            this.userToken = userToken;
            this.anchorToken = anchorToken;
        }

        public String channelName() {
            return "gl" + channelId;
        }
    }

    public static final class Order {
        public final long orderId, uid;
        public final int type;
        public final String channelId, channelName, country;
        public final JsonObject product;
        public String state = "pending";
        public boolean reported;

        Order(long orderId, long uid, JsonObject product, String channelId, String channelName, String country) {
            this.orderId = orderId;
            this.uid = uid;
            this.product = product;
            this.type = product.get("type").getAsInt();
            this.channelId = channelId;
            this.channelName = channelName;
            this.country = country;
        }
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    BackendState(String host) {
        this.host = host;
        data = JsonParser.parseString(readData().replace("{host}", host)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("anchors")) {
            Anchor a = gson.fromJson(e, Anchor.class);
            anchors.put(a.uid, a);
        }
        versionName = data.getAsJsonObject("basicData").get("versionName").getAsString();
    }

    static String readData() {
        Path path = Paths.get("stubs/backend/anchors.json");
        if (!Files.exists(path) && System.getProperty("guya.backend.anchors") != null) {
            path = Paths.get(System.getProperty("guya.backend.anchors"));
        }
        try {
            return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static ApiError err(int code, String msg) {
        return new ApiError(code, msg);
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    static String date(long ms, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(ms);
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users and sessions

    User auth(String token) {
        Long uid = token == null ? null : tokens.get(token);
        if (uid == null) throw err(5001, "please sign in again");
        return users.get(uid);
    }

    Map<String, Object> signIn(String key, String nickName, String country) {
        Long uid = logins.get(key);
        User u = uid == null ? null : users.get(uid);
        if (u == null) {
            u = new User(nextUid++);
            u.nickName = nickName;
            u.avatar = host + "/media/user/" + u.uid + ".png";
            u.rtmToken = "rtm-" + token();
            u.imToken = "im-" + token();
            JsonObject c = country(country);
            if (c == null) c = data.getAsJsonArray("countries").get(0).getAsJsonObject();
            u.country = c.get("name").getAsString();
            u.region = c.get("region").getAsString();
            u.flows.add(new Flow(seq++, WELCOME, u.balance, 0));
            users.put(u.uid, u);
            logins.put(key, u.uid);
        }
        String token = token();
        tokens.put(token, u.uid);
        services(u);
        return m("token", token, "uid", u.uid);
    }

    Map<String, Object> loginAccount(String account, String password, String country) {
        String key = "account:" + account, known = passwords.get(key);
        if (known != null && !known.equals(password)) throw err(5003, "wrong account or password");
        passwords.put(key, password);
        return signIn(key, account, country);
    }

    JsonObject country(String name) {
        for (JsonElement e : data.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(String.valueOf(name))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Registers the app's keys and this user's IM and RTM tokens with the stand-in services. */
    void services(User u) {
        registerApps();
        RongCloudService.get().issueToken(u.imToken, IM_HEAD + u.uid);
        RtmService.get().issueToken(u.rtmToken, String.valueOf(u.uid));
    }

    void registerApps() {
        for (String list : new String[]{"diamonds", "vipMembers"}) {
            for (JsonElement e : data.getAsJsonObject("productInfo").getAsJsonArray(list)) {
                JsonObject p = e.getAsJsonObject();
                BillingService.get().addSku("guya_" + p.get("productId").getAsString(), "US$" + price(p));
            }
        }
        RongCloudService.get().registerApp(IM_KEY);
        RtmService.get().registerApp(AGORA_ID);
        RtcService.get().registerApp(AGORA_ID);
    }

    boolean vip(User u) {
        return u.vipUntil > System.currentTimeMillis();
    }

    Map<String, Object> userInfo(User u) {
        return m("uid", u.uid, "nickName", u.nickName, "avatar", u.avatar, "gender", u.gender, "age", u.age, "role", 1, "online", 0,
                "balance", u.balance, "totalCost", u.totalCost, "vipMember", vip(u), "vipExpiredDate", vip(u) ? date(u.vipUntil, "yyyy-MM-dd") : "",
                "country", u.country);
    }

    Map<String, Object> basicData(User u) {
        services(u);
        Map<String, Object> basic = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("basicData").entrySet()) basic.put(e.getKey(), e.getValue().getAsString());
        basic.putAll(m("versionName", versionName, "agoraAppId", AGORA_ID, "agoraRtmToken", u.rtmToken, "rongCloudToken", u.imToken,
                "rongAppKey", IM_KEY, "dontDisturbMode", u.dontDisturb, "ossEndpoint", host + "/oss", "ossBucketName", "guya",
                "imageDomain", host + "/oss/guya", "appReviewMode", reviewMode));
        return m("userInfo", userInfo(u), "basicData", basic, "gifts", data.get("gifts"), "banners", data.get("banners"),
                "productInfo", data.get("productInfo"), "countryInfo", m("region", u.region, "country", u.country, "countries", data.get("countries")));
    }

    Object editUser(User u, JsonObject b) {
        boolean changed = false;
        if (b.has("nickName")) {
            String name = b.get("nickName").getAsString().trim();
            if (name.isEmpty()) throw err(5400, "nickname must not be empty");
            u.nickName = name;
            changed = true;
        }
        if (b.has("intro")) {
            u.intro = b.get("intro").getAsString();
            changed = true;
        }
        if (b.has("birthday")) {
            u.birthday = b.get("birthday").getAsLong();
            u.age = Math.max(0, (int) ((System.currentTimeMillis() - u.birthday) / (365.25 * 24 * 3600 * 1000)));
            changed = true;
        }
        if (b.has("avatar")) {
            u.avatar = b.get("avatar").getAsString();
            changed = true;
        }
        if (b.has("interests")) {
            JsonElement i = b.get("interests");
            u.interests = i.isJsonPrimitive() ? i.getAsString() : i.toString();
            changed = true;
        }
        if (!changed) throw err(5400, "nothing to change");
        return null;
    }

    Map<String, Object> userExtra(User u) {
        return m("birthday", u.birthday == null ? null : date(u.birthday, "yyyy-MM-dd"), "intro", u.intro, "interests", u.interests);
    }

    void flow(User u, String category, long diamond, int direction) {
        u.flows.add(new Flow(seq++, category, diamond, direction));
    }

    Map<String, Object> flows(User u, long pageId, int pageSize) {
        List<Map<String, Object>> list = u.flows.stream().filter(f -> pageId <= 0 || f.seq < pageId)
                .sorted(Comparator.comparingLong((Flow f) -> f.seq).reversed()).limit(size(pageSize))
                .map(f -> m("categoryId", f.categoryId, "diamond", f.diamond, "direction", f.direction, "finishedTime", f.time, "pageId", f.seq, "title", ""))
                .collect(Collectors.toList());
        return m("flows", list);
    }

    static long size(int pageSize) {
        return pageSize > 0 ? pageSize : Long.MAX_VALUE;
    }

    // ---- anchors

    Anchor anchor(long uid) {
        Anchor a = anchors.get(uid);
        if (a == null) throw err(5100, "anchor " + uid + " not found");
        return a;
    }

    String media(Anchor a, String kind, int i) {
        return host + "/media/" + a.uid + "/" + kind + (i > 0 ? String.valueOf(i) : "") + (kind.equals("video") ? ".mp4" : ".png");
    }

    List<String> medias(Anchor a, String kind, int n) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) list.add(media(a, kind, i));
        return list;
    }

    List<Anchor> visible(User u) {
        return anchors.values().stream().filter(a -> !u.blacklist.containsKey(a.uid)).collect(Collectors.toList());
    }

    boolean callable(Anchor a) {
        return a.state() == 0 || a.state() == 1;
    }

    Map<String, Object> show(Anchor a, User u, Object pageId) {
        return m("uid", a.uid, "nickName", a.nickName, "avatar", media(a, "avatar", 0), "age", a.age, "gender", a.gender, "role", 0,
                "followed", u.follows.containsKey(a.uid) ? 1 : 0, "online", a.state(), "region", a.region, "countryCode", a.countryCode,
                "countryIcon", host + "/media/flag/" + a.countryCode + ".png", "intro", a.intro, "chargePerMin", a.chargePerMin, "pageId", pageId);
    }

    /** Own region first, then the others; pageNo counts from 1. */
    Map<String, Object> userAnchors(User u, String region, int pageNo, int pageSize) {
        List<Map<String, Object>> list = visible(u).stream().sorted(Comparator.comparing((Anchor a) -> !a.region.equals(region)))
                .skip((long) Math.max(0, pageNo - 1) * pageSize).limit(size(pageSize)).map(a -> show(a, u, a.uid)).collect(Collectors.toList());
        return m("userShows", list);
    }

    Map<String, Object> onlineStatus(User u) {
        return m("userShows", visible(u).stream().map(a -> m("uid", a.uid, "online", a.state())).collect(Collectors.toList()));
    }

    Map<String, Object> discover(User u, int pageSize) {
        return m("userShows", visible(u).stream().limit(size(pageSize)).map(a -> show(a, u, a.uid)).collect(Collectors.toList()));
    }

    Map<String, Object> followed(User u, long pageId, int pageSize) {
        List<Map<String, Object>> list = u.follows.entrySet().stream().filter(e -> pageId <= 0 || e.getValue() < pageId)
                .sorted(Map.Entry.<Long, Long>comparingByValue().reversed()).limit(size(pageSize))
                .map(e -> show(anchors.get(e.getKey()), u, e.getValue())).collect(Collectors.toList());
        return m("userShows", list);
    }

    Object follow(User u, long uid, int type) {
        anchor(uid);
        if (type == 0) u.follows.putIfAbsent(uid, seq++);
        else u.follows.remove(uid);
        return null;
    }

    int fans(Anchor a) {
        return a.fans + (int) users.values().stream().filter(x -> x.follows.containsKey(a.uid)).count();
    }

    Map<String, Object> detail(User u, long uid) {
        Anchor a = anchor(uid);
        List<Map<String, Object>> wall = a.giftWall.entrySet().stream().map(e -> m("giftId", e.getKey(), "count", e.getValue())).collect(Collectors.toList());
        Map<String, Object> d = show(a, u, null);
        d.putAll(m("albumResUrls", medias(a, "album", a.albums), "giftWalls", wall, "topics", a.topics, "imgUrls", medias(a, "photo", a.photos),
                "fansNumber", fans(a)));
        return d;
    }

    Map<String, Object> videos(long uid) {
        Anchor a = anchor(uid);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= a.videos; i++) {
            list.add(m("id", a.uid + "-" + i, "coverUrl", media(a, "cover", i), "videoUrl", media(a, "video", i), "resUrl", media(a, "video", i)));
        }
        return m("videos", list);
    }

    Map<String, Object> album(long uid) {
        Anchor a = anchor(uid);
        return m("media", medias(a, "album", a.albums).stream().map(url -> m("id", String.valueOf(a.uid), "resUrl", url)).collect(Collectors.toList()));
    }

    Map<String, Object> searchAnchor(long uid) {
        User other = users.get(uid);
        if (other != null) return m("uid", uid, "nickName", other.nickName, "avatar", other.avatar, "age", other.age);
        Anchor a = anchor(uid);
        return m("uid", uid, "nickName", a.nickName, "avatar", media(a, "avatar", 0), "age", a.age);
    }

    /** The next anchor (with a video; callable when asked) after the user's last one. */
    Anchor next(User u, boolean needCallable) {
        List<Anchor> list = visible(u).stream().filter(a -> a.videos > 0 && (!needCallable || callable(a))).collect(Collectors.toList());
        return list.isEmpty() ? null : list.get(u.cursor++ % list.size());
    }

    Map<String, Object> matchAnchor(User u, boolean needOnline) {
        Anchor a = next(u, needOnline);
        if (a == null) throw err(5100, "no anchor available");
        // duration: the clip's length in seconds, as long as the player stand-in plays a served clip (10 s)
        return m("uid", a.uid, "nickName", a.nickName, "age", a.age, "avatar", media(a, "avatar", 0), "videoUrl", media(a, "video", 1), "duration", 10);
    }

    Map<String, Object> mockCallAnchor(User u) {
        Anchor a = next(u, true);
        return a == null ? null : m("uid", a.uid, "nickName", a.nickName, "gender", a.gender, "age", a.age, "avatar", media(a, "avatar", 0),
                "answerNeeded", 0, "showType", 0, "videoUrl", media(a, "video", 1));
    }

    Map<String, Object> recommendAnchors(User u) {
        return m("anchors", visible(u).stream().filter(this::callable).limit(6).map(a -> m("uid", a.uid, "nickName", a.nickName,
                "avatar", media(a, "avatar", 0), "gender", a.gender, "age", a.age, "role", 0, "chargePerMin", a.chargePerMin,
                "online", a.state(), "countryCode", a.countryCode, "vipMember", false)).collect(Collectors.toList()));
    }

    Object block(User u, long uid, int type) {
        if (!anchors.containsKey(uid) && !users.containsKey(uid)) throw err(5100, "user " + uid + " not found");
        if (type == 0) u.blacklist.putIfAbsent(uid, new long[]{seq++, System.currentTimeMillis()});
        else u.blacklist.remove(uid);
        return null;
    }

    Map<String, Object> blackList(User u, long pageId, int pageSize) {
        List<Map<String, Object>> list = u.blacklist.entrySet().stream().filter(e -> pageId <= 0 || e.getValue()[0] < pageId)
                .sorted(Comparator.comparingLong((Map.Entry<Long, long[]> e) -> e.getValue()[0]).reversed()).limit(size(pageSize)).map(e -> {
                    Anchor a = anchors.get(e.getKey());
                    User x = users.get(e.getKey());
                    return m("blackUid", e.getKey(), "nickName", a != null ? a.nickName : x.nickName, "avatar", a != null ? media(a, "avatar", 0) : x.avatar,
                            "time", date(e.getValue()[1], "yyyy-MM-dd HH:mm"), "timestamp", e.getValue()[1], "pageId", e.getValue()[0]);
                }).collect(Collectors.toList());
        return m("blacklists", list);
    }

    // ---- calls

    Call newCall(User u, Anchor a, boolean incoming) {
        Call c = new Call(nextChannel++, u.uid, a.uid, incoming, "rtc-" + token(), "rtc-" + token());
        c.startTime = System.currentTimeMillis();
        RtcService.get().issueToken(c.channelName(), c.userToken);
        RtcService.get().issueToken(c.channelName(), c.anchorToken);
        calls.put(c.channelId, c);
        return c;
    }

    Map<String, Object> createCall(User u, long calleeId) {
        Anchor a = anchor(calleeId);
        if (a.state() == 2) return m("errorCode", 5104);
        if (!callable(a)) return m("errorCode", 5107);
        if (u.balance < a.chargePerMin) return m("errorCode", 5102);
        Call c = newCall(u, a, false);
        return m("errorCode", 0, "channelId", String.valueOf(c.channelId), "callerToken", c.userToken, "calleeToken", c.anchorToken);
    }

    Call call(User u, String channelId) {
        Call c = find(channelId);
        if (c == null || u != null && c.userUid != u.uid) throw err(5300, "call " + channelId + " not found");
        return c;
    }

    Call find(String channelId) {
        try {
            return calls.get(Long.parseLong(channelId.replace("gl", "")));
        } catch (RuntimeException e) {
            return null;
        }
    }

    void answered(Call c) {
        c.state = "accepted";
        anchors.get(c.anchorUid).inCall = c.channelId;
    }

    /** Ends a call that did not connect (or closes a connected one), releasing the anchor and keeping the record. */
    void endCall(Call c, String state) {
        c.state = state;
        Anchor a = anchors.get(c.anchorUid);
        if (a.inCall == c.channelId) a.inCall = 0;
        if (c.recordSeq == 0) c.recordSeq = seq++;
    }

    Object cancel(User u, String channelId) {
        Call c = call(u, channelId);
        if (c.state.equals("ringing")) endCall(c, "canceled");
        return null;
    }

    Object accept(User u, String channelId) {
        Call c = call(u, channelId);
        if (!c.incoming || !(c.state.equals("ringing") || c.state.equals("accepted"))) throw err(5301, "the call is over");
        if (c.state.equals("ringing")) answered(c);
        return null;
    }

    Object reject(User u, String channelId) {
        Call c = call(u, channelId);
        if (c.state.equals("ringing")) endCall(c, "rejected");
        return null;
    }

    long elapsed(Call c, long now) {
        if (c.userJoin == 0 || c.anchorJoin == 0) return 0;
        long end = now;
        if (c.userLeft > 0) end = Math.min(end, c.userLeft);
        if (c.anchorLeft > 0) end = Math.min(end, c.anchorLeft);
        return Math.max(0, end - Math.max(c.userJoin, c.anchorJoin)) / 1000;
    }

    /** A fresh RTC token for the user; expireTs = seconds the balance still pays for. */
    Map<String, Object> renewToken(User u, String channelId, long now) {
        Call c = call(u, channelId);
        if (!c.state.equals("accepted")) throw err(5301, "the call is over");
        String token = "rtc-" + token();
        RtcService.get().issueToken(c.channelName(), token);
        long price = anchors.get(c.anchorUid).chargePerMin;
        return m("token", token, "expireTs", Math.max(0, u.balance / price * 60 - elapsed(c, now)));
    }

    Map<String, Object> complete(User u, String channelId, String hangUpId, long now) {
        Call c = call(u, channelId);
        if (c.summary != null) return c.summary;
        Anchor a = anchors.get(c.anchorUid);
        boolean connected = c.userJoin > 0 && c.anchorJoin > 0;
        c.duration = (int) elapsed(c, now);
        long minutes = connected ? Math.max(1, (c.duration + 59) / 60) : 0;
        c.cost = Math.min(u.balance, minutes * a.chargePerMin);
        u.balance -= c.cost;
        if (c.cost > 0) flow(u, CALL, c.cost, 1);
        endCall(c, "completed");
        c.summary = m("channelId", String.valueOf(c.channelId), "callerId", c.incoming ? a.uid : u.uid, "calleeId", c.incoming ? u.uid : a.uid,
                "hangUpId", hangUpId, "duration", c.duration, "chargePerMin", a.chargePerMin, "cost", c.cost, "giftCost", c.gifts, "balance", u.balance);
        return c.summary;
    }

    Map<String, Object> records(User u, long pageId, int pageSize) {
        List<Map<String, Object>> list = calls.values().stream().filter(c -> c.userUid == u.uid && c.recordSeq > 0 && (pageId <= 0 || c.recordSeq < pageId))
                .sorted(Comparator.comparingLong((Call c) -> c.recordSeq).reversed()).limit(size(pageSize)).map(c -> {
                    Anchor a = anchors.get(c.anchorUid);
                    return m("callerId", c.incoming ? a.uid : u.uid, "calleeId", c.incoming ? u.uid : a.uid, "nickName", a.nickName,
                            "avatar", media(a, "avatar", 0), "age", a.age, "gender", a.gender,
                            "startTime", date(c.startTime, "yyyy-MM-dd'T'HH:mm:ss'Z'"),
                            "duration", c.duration, "chargePerMin", a.chargePerMin, "online", a.state(), "country", a.countryCode, "pageId", c.recordSeq);
                }).collect(Collectors.toList());
        return m("callRecords", list);
    }

    // ---- gifts

    Object sendGift(User u, String channelId, String giftId, String recvId, String sign) {
        if (!md5(recvId + "*yame*" + giftId).equals(sign)) throw err(5201, "invalid sign");
        JsonObject gift = null;
        for (JsonElement e : data.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("param").getAsString().equals(giftId) || g.get("giftId").getAsString().equals(giftId)) gift = g;
        }
        if (gift == null) throw err(5202, "gift " + giftId + " not found");
        Anchor a;
        try {
            a = anchor(Long.parseLong(recvId));
        } catch (NumberFormatException e) {
            throw err(5100, "anchor " + recvId + " not found");
        }
        long price = gift.get("diamond").getAsLong();
        if (u.balance < price) throw err(5102, "not enough diamonds");
        Call c = channelId == null ? null : find(channelId);
        u.balance -= price;
        flow(u, GIFT, price, 1);
        a.giftWall.merge(gift.get("giftId").getAsString(), 1, Integer::sum);
        if (c != null && c.userUid == u.uid) c.gifts += price;
        return null;
    }

    // ---- products, orders, purchases

    JsonObject product(String productId) {
        JsonObject info = data.getAsJsonObject("productInfo");
        for (String list : new String[]{"diamonds", "vipMembers"}) {
            for (JsonElement e : info.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) return e.getAsJsonObject();
            }
        }
        throw err(5400, "product " + productId + " not found");
    }

    static String price(JsonObject p) {
        return BigDecimal.valueOf(p.get("currentPrice").getAsLong(), 2).toPlainString();
    }

    JsonObject channel(String channelId, String country) {
        for (JsonElement e : data.getAsJsonArray("channels")) {
            JsonObject ch = e.getAsJsonObject();
            JsonArray countries = ch.getAsJsonArray("countries");
            boolean here = countries.contains(JsonParser.parseString("\"*\"")) || countries.contains(JsonParser.parseString("\"" + country + "\""));
            if (here && (channelId == null || ch.get("channelId").getAsString().equals(channelId))) return ch;
        }
        return null;
    }

    Map<String, Object> channels(String country, String productId) {
        JsonObject p = product(productId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("channels")) {
            JsonObject ch = e.getAsJsonObject();
            if (channel(ch.get("channelId").getAsString(), country) == null) continue;
            list.add(m("channelId", ch.get("channelId").getAsString(), "methodCode", ch.get("methodCode").getAsString(), "name", ch.get("name").getAsString(),
                    "iconUrl", ch.get("iconUrl").getAsString(), "currency", p.get("currency").getAsString(), "currentPrice", price(p),
                    "bonus", p.get("bonus").getAsInt()));
        }
        return m("channels", list);
    }

    Map<String, Object> createOrder(User u, String productId, String channelId, String country) {
        JsonObject p = product(productId), ch = channel(channelId, country);
        if (ch == null) throw err(5400, "payment channel " + channelId + " is not available in " + country);
        Order o = new Order(nextOrder++, u.uid, p, channelId, ch.get("channelName").getAsString(), country);
        orders.put(o.orderId, o);
        boolean google = o.channelName.equals("google");
        return m("channelName", o.channelName, "orderId", String.valueOf(o.orderId), "pageUrl", google ? "" : host + "/pay/checkout?orderId=" + o.orderId);
    }

    Map<String, Object> firstBuying(User u) {
        if (u.totalCost > 0) return null;
        JsonObject p = data.getAsJsonObject("productInfo").getAsJsonArray("diamonds").get(0).getAsJsonObject();
        return m("diamond", p.get("diamond").getAsString(), "bonus", p.get("bonus").getAsInt(), "promotion", p.get("promotion").getAsString(),
                "productId", p.get("productId").getAsString(), "currency", p.get("currency").getAsString(), "currentPrice", p.get("currentPrice").getAsLong());
    }

    /** Checks a Play receipt against its signature and a pending order, then credits the order once. */
    Object receipt(User u, String receipt, String sign) {
        if (!BillingService.sign(receipt).equals(sign)) throw err(5203, "invalid receipt signature");
        JsonObject purchase = JsonParser.parseString(receipt).getAsJsonObject();
        Order o;
        try {
            o = orders.get(Long.parseLong(purchase.get("obfuscatedProfileId").getAsString()));
        } catch (RuntimeException e) {
            o = null;
        }
        if (o == null || o.uid != u.uid) throw err(5204, "order not found");
        if (!purchase.get("productId").getAsString().equals("guya_" + o.product.get("productId").getAsString()) || purchase.get("purchaseState").getAsInt() != 0) {
            throw err(5205, "the receipt does not match the order");
        }
        if (o.state.equals("paid")) return null;
        o.state = "paid";
        JsonObject p = o.product;
        long bonus = p.get("bonus").getAsLong(), price = p.get("currentPrice").getAsLong();
        if (o.type == 0) {
            u.balance += p.get("diamond").getAsLong() + bonus;
            flow(u, RECHARGE, p.get("diamond").getAsLong() + bonus, 0);
        } else {
            u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + p.get("vipDays").getAsLong() * 24 * 3600 * 1000;
            if (bonus > 0) {
                u.balance += bonus;
                flow(u, VIP, bonus, 0);
            }
        }
        u.totalCost += price;
        String text = o.type == 0 ? "You got " + (p.get("diamond").getAsLong() + bonus) + " diamonds." : "You are VIP until " + date(u.vipUntil, "yyyy-MM-dd") + ".";
        systemMessage(u.uid, m("type", o.type, "productId", p.get("productId").getAsString(), "bonus", bonus, "amount", price, "fbAmount", price,
                "currency", p.get("currency").getAsString(), "tradeId", o.orderId, "channelName", o.channelName, "content", text));
        return null;
    }

    // ---- messages

    void systemMessage(long userUid, Map<String, Object> fields) {
        RongCloudService.get().deliver(SYSTEM, IM_HEAD + userUid, TextMessage.obtain(gson.toJson(fields)));
    }

    String nextReply() {
        JsonArray list = data.getAsJsonArray("replies");
        return list.get(replies++ % list.size()).getAsString();
    }

    long nextSid() {
        return nextSid++;
    }

    // ---- storage

    Map<String, Object> ossToken() {
        String token = "sts-" + token();
        long expiry = System.currentTimeMillis() + 3600 * 1000;
        ossTokens.put(token, expiry);
        return m("securityToken", token, "expiration", date(expiry, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
    }

    boolean store(String key, String token, byte[] bytes) {
        Long expiry = token == null ? null : ossTokens.get(token);
        if (expiry == null || expiry < System.currentTimeMillis() || key.isEmpty()) return false;
        files.put(key, bytes);
        return true;
    }
}
