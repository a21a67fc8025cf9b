// Stand-in for the app's backend (Api.host + "/nuwa/guya/..."): a small HTTP server on 127.0.0.1 that answers every
// endpoint from its own state (BackendState), plays the anchors (AnchorSide), serves media, gift files, web pages and
// uploads. Started by the launcher and the tests; the methods below let them drive the anchors and the accounts.
package backend;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import backend.BackendState.ApiError;
import backend.BackendState.User;

import static backend.BackendState.err;
import static backend.BackendState.m;

public final class BackendServer {
    static final String API = "/nuwa/guya";
    private static volatile BackendServer current;
    /** Every request seen, e.g. "GET /nuwa/guya/call/cancel channelId=700001" or "POST /nuwa/guya/gift/send {...}". */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    private final ExecutorService exec;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private final String host;
    private final BackendState st;
    private final AnchorSide side;
    private volatile Thread thread;

    private interface Route {
        Object run(Req r);
    }

    /** Binds 127.0.0.1 on a free port (the previous one when restarted), points the app at it and registers the app's keys. */
    public static synchronized BackendServer start() {
        if (current != null) current.stop();
        try {
            current = new BackendServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return current;
    }

    public static BackendServer current() {
        return current;
    }

    private BackendServer() throws IOException {
        String previous = System.getProperty("guya.api.host", "");
        int port = previous.startsWith("http://127.0.0.1:") ? Integer.parseInt(previous.substring(17)) : 0;
        HttpServer bound;
        try {
            bound = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            bound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        http = bound;
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        exec = Executors.newSingleThreadExecutor(r -> {
            thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        st = new BackendState(host);
        side = new AnchorSide(this, st);
        routes();
        http.setExecutor(exec);
        http.createContext("/", this::handle);
        run(() -> {
            http.start();
            side.attach(true);
            st.registerApps();
            return null;
        });
        System.setProperty("guya.api.host", host);
    }

    public void stop() {
        if (exec.isShutdown()) return;
        run(() -> {
            side.attach(false);
            return null;
        });
        http.stop(0);
        exec.shutdownNow();
        synchronized (BackendServer.class) {
            if (current == this) current = null;
        }
    }

    public String host() {
        return host;
    }

    /** The server's state (users, anchors, calls, orders...), for tests to read; change it only through the methods below. */
    public BackendState state() {
        return st;
    }

    // ---- driving the anchors and the accounts (each runs on the server's thread)

    /** The anchor calls the user over RTM; returns the call's channel id, or null when the user is not logged in to RTM. */
    public String anchorCalls(long anchorUid, long userUid) {
        return run(() -> side.anchorCalls(anchorUid, userUid));
    }

    /** The anchor withdraws its last call before the user answers. */
    public void anchorCancels() {
        run(() -> {
            side.anchorCancels();
            return null;
        });
    }

    /** The anchor leaves the call's RTC channel (the app then ends the call). */
    public void anchorHangsUp(String channelId) {
        run(() -> {
            side.anchorHangsUp(channelId);
            return null;
        });
    }

    /** The RTC service warns the app that the call's token is about to expire. */
    public void expireToken(String channelId) {
        run(() -> {
            side.expireToken(channelId);
            return null;
        });
    }

    public void sendAnchorMessage(long anchorUid, long userUid, String text) {
        sendAnchorMessage(anchorUid, userUid, text, null);
    }

    /** An anchor's text with an Extra (MsgExtraBean JSON: sid, msgId, answerNeeded, answerItem1/2, replyItem1/2...). */
    public void sendAnchorMessage(long anchorUid, long userUid, String text, String extra) {
        run(() -> {
            side.message(anchorUid, userUid, text, extra);
            return null;
        });
    }

    /** A system message (SystemMessage fields: type, content, productId, bonus, amount, fbAmount, currency, tradeId, channelName). */
    public void sendSystemMessage(long userUid, Map<String, Object> fields) {
        run(() -> {
            st.systemMessage(side.user(userUid).uid, fields);
            return null;
        });
    }

    /** System message 2239 with the anchor's video; returns the sid the app reports with. */
    public long sendVirtualCall(long anchorUid, long userUid) {
        return run(() -> side.virtualCall(anchorUid, userUid));
    }

    /** System message 6102 to the user of the call in progress. */
    public void sendCallWarning(String channelId) {
        run(() -> {
            side.callWarning(channelId);
            return null;
        });
    }

    /** 0/1 callable, 2 busy, 3 offline. */
    public void setAnchorOnline(long anchorUid, int online) {
        run(() -> st.anchor(anchorUid).online = online);
    }

    public void setBalance(long userUid, long balance) {
        run(() -> side.user(userUid).balance = balance);
    }

    /** Total paid (in cents); 0 = never paid. */
    public void setTotalCost(long userUid, long totalCost) {
        run(() -> side.user(userUid).totalCost = totalCost);
    }

    /** VIP for the next days (0 ends it). */
    public void setVip(long userUid, int days) {
        run(() -> side.user(userUid).vipUntil = days > 0 ? System.currentTimeMillis() + days * 24L * 3600 * 1000 : 0);
    }

    public void setReviewMode(boolean reviewMode) {
        run(() -> st.reviewMode = reviewMode);
    }

    /** The latest app version basic-data announces. */
    public void setVersionName(String versionName) {
        run(() -> st.versionName = versionName);
    }

    // ---- threading: all state lives on the server's one thread; delays run on the main looper's clock

    <T> T run(Callable<T> task) {
        try {
            return Thread.currentThread() == thread ? task.call() : exec.submit(task).get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void async(Runnable task) {
        if (!exec.isShutdown()) exec.execute(task);
    }

    void later(long delayMs, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> async(task), delayMs);
    }

    long now() {
        return SystemClock.uptimeMillis();
    }

    // ---- HTTP

    private static final class Req {
        final HttpExchange ex;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        User user;

        Req(HttpExchange ex, String query, JsonObject body) {
            this.ex = ex;
            this.body = body;
            if (query != null) {
                for (String pair : query.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) this.query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
            }
        }

        String opt(String name) {
            JsonElement e = body == null ? null : body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }

        String str(String name) {
            String v = opt(name);
            if (v == null || v.isEmpty()) throw err(5400, "missing parameter: " + name);
            return v;
        }

        long num(String name) {
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                throw err(5400, "not a number: " + name);
            }
        }

        int num(String name, int absent) {
            return opt(name) == null || opt(name).isEmpty() ? absent : (int) num(name);
        }

        JsonObject body() {
            if (body == null) throw err(5400, "missing JSON body");
            return body;
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    private void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    private void routes() {
        post("/login/account", r -> st.loginAccount(r.str("account"), r.str("password"), r.ex.getRequestHeaders().getFirst("X-Country")));
        post("/login/third", r -> st.signIn(r.str("type") + ":" + r.str("openId"), r.opt("nickName") == null ? "Guya friend" : r.opt("nickName"),
                r.ex.getRequestHeaders().getFirst("X-Country")));
        get("/common/basic-data", r -> {
            side.attach(true);
            return st.basicData(r.user);
        });
        post("/report/heartbeat", r -> {
            r.user.lastHeartbeat = System.currentTimeMillis();
            r.user.heartbeats++;
            return null;
        });
        post("/report/google-order", r -> report(r, "google-order " + r.str("orderId")));
        post("/submit/google-receipt", r -> st.receipt(r.user, r.str("receipt"), r.str("sign")));
        get("/report/trade", r -> {
            BackendState.Order o = st.orders.get(r.num("tradeId"));
            if (o == null || o.uid != r.user.uid) throw err(5204, "order not found");
            o.reported = true;
            return null;
        });
        get("/payment-channel/load", r -> st.channels(r.str("country"), r.str("productId")));
        post("/create/order", r -> st.createOrder(r.user, r.str("productId"), r.str("channelId"), r.str("country")));
        get("/common/diamond-first-buying", r -> new Top(m("newUserActivityData", st.firstBuying(r.user))));
        get("/user-info/basic", r -> st.userInfo(r.user));
        post("/user-info/edit", r -> st.editUser(r.user, r.body()));
        get("/user-info/extra", r -> st.userExtra(r.user));
        get("/user-info/diamond-flows", r -> st.flows(r.user, r.num("pageId", 0), r.num("pageSize", 0)));
        get("/common/user-anchor", r -> st.userAnchors(r.user, r.opt("region"), r.num("pageNo", 1), r.num("pageSize", 15)));
        get("/common/online-status", r -> st.onlineStatus(r.user));
        get("/common/user-follow", r -> st.followed(r.user, r.num("pageId", 0), r.num("pageSize", 10)));
        get("/common/discover-anchors", r -> st.discover(r.user, r.num("pageSize", 50)));
        get("/common/search-anchor", r -> st.searchAnchor(r.num("targetUid")));
        get("/common/recommend-anchors", r -> st.recommendAnchors(r.user));
        get("/user-show/detail", r -> st.detail(r.user, r.num("viewedId")));
        get("/user-show/detail/video", r -> {
            BackendState.Anchor a = st.anchor(r.num("viewedId"));
            return m("videoUrl", a.videos > 0 ? st.media(a, "video", 1) : null);
        });
        get("/user-show/detail/videos", r -> st.videos(r.num("viewedId")));
        get("/user-show/detail/album", r -> st.album(r.num("viewedId")));
        get("/user-show/detail/follow", r -> st.follow(r.user, r.num("followUid"), r.num("type", 0)));
        get("/user-info/check-follow", r -> r.user.follows.containsKey(r.num("followUid")) ? 1 : 0);
        get("/user-show/recommend/video", r -> st.matchAnchor(r.user, "true".equals(r.opt("needOnline"))));
        post("/call/create", r -> st.createCall(r.user, r.num("calleeId")));
        get("/call/cancel", r -> st.cancel(r.user, r.str("channelId")));
        get("/call/accept", r -> st.accept(r.user, r.str("channelId")));
        get("/call/reject", r -> st.reject(r.user, r.str("channelId")));
        get("/call/renew-token", r -> st.renewToken(r.user, r.str("channelId"), now()));
        get("/call/complete", r -> st.complete(r.user, r.str("channelId"), r.opt("hangUpId"), now()));
        get("/call/change-dontdisturb", r -> {
            r.user.busy = r.num("status") == 0;
            return null;
        });
        get("/call/records", r -> st.records(r.user, r.num("pageId", 0), r.num("pageSize", 30)));
        post("/gift/send", r -> st.sendGift(r.user, r.opt("channelId"), r.str("giftId"), r.str("recvId"), r.str("sign")));
        get("/app/update-black-list", r -> st.block(r.user, r.num("targetUid"), r.num("type", 0)));
        get("/app/black-list", r -> st.blackList(r.user, r.num("pageId", 0), r.num("pageSize", 0)));
        get("/pref/save", r -> {
            String name = r.str("name"), value = r.str("value");
            r.user.prefs.put(name, value);
            if (name.equals("dont_disturb")) r.user.dontDisturb = value;
            r.user.reports.add("pref " + name + "=" + value);
            return null;
        });
        get("/question-answer/load", r -> m("questionAnswers", st.data.get("questions")));
        get("/robot/chat-msg/answered", r -> report(r, "answered sid=" + r.str("sid") + " msgId=" + r.str("msgId")));
        get("/robot/chat-msg/pause", r -> report(r, "pause sid=" + r.str("sid") + " msgId=" + r.str("msgId")));
        get("/robot/mock-call/report", r -> report(r, "mock-call type=" + r.str("type") + " sid=" + r.str("sid")));
        get("/robot/mock-call/anchor", r -> st.mockCallAnchor(r.user));
        get("/common/aliyun-oss/token", r -> st.ossToken());
    }

    private static Object report(Req r, String line) {
        r.user.reports.add(line);
        return null;
    }

    /** Fields that go beside code/msg/data at the top of the envelope. */
    private static final class Top {
        final Map<String, Object> fields;

        Top(Map<String, Object> fields) {
            this.fields = fields;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
            byte[] body = ex.getRequestBody().readAllBytes();
            boolean json = method.equals("POST") && body.length > 0;
            log.add(method + " " + path + (query == null ? "" : " " + decode(query)) + (json ? " " + new String(body, StandardCharsets.UTF_8) : ""));
            if (path.startsWith(API + "/")) {
                api(ex, method + " " + path.substring(API.length()), query, json ? body : null);
            } else {
                files(ex, method, path, body);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String key, String query, byte[] body) throws IOException {
        Route route = routes.get(key);
        if (route == null) {
            send(ex, 404, "application/json", gson.toJson(m("code", 5404, "msg", "no such endpoint: " + key)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> envelope = m("code", 0, "msg", "success");
        try {
            JsonObject json = null;
            if (body != null) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!e.isJsonObject()) throw err(5400, "the body must be a JSON object");
                json = e.getAsJsonObject();
            }
            Req r = new Req(ex, query, json);
            if (!key.startsWith("POST /login/")) r.user = st.auth(ex.getRequestHeaders().getFirst("X-Access-Token"));
            Object data = route.run(r);
            if (data instanceof Top) envelope.putAll(((Top) data).fields);
            else envelope.put("data", data);
        } catch (ApiError e) {
            envelope = m("code", e.code, "msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope = m("code", 5500, "msg", "server error: " + e);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private void files(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/oss/guya/")) {
            String key = path.substring("/oss/guya/".length());
            if (method.equals("PUT")) {
                boolean ok = st.store(key, ex.getRequestHeaders().getFirst("x-oss-security-token"), body);
                send(ex, ok ? 200 : 403, "text/plain", new byte[0]);
            } else {
                byte[] bytes = st.files.get(key);
                send(ex, bytes == null ? 404 : 200, key.endsWith(".png") ? "image/png" : "image/jpeg", bytes == null ? new byte[0] : bytes);
            }
        } else if (path.startsWith("/media/") && name.endsWith(".mp4")) {
            send(ex, 200, "video/mp4", ("mp4-stand-in " + path).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/media/")) {
            send(ex, 200, "image/png", png(path.hashCode()));
        } else if (path.startsWith("/gift/")) {
            send(ex, 200, "application/octet-stream", deflate(("svga-stand-in frames=20 " + name).getBytes(StandardCharsets.UTF_8)));
        } else if (path.startsWith("/chat/") || path.startsWith("/hi/") || path.startsWith("/web/") || path.startsWith("/pay/")) {
            String title = path.startsWith("/pay/") ? "Payment for order " + decode(String.valueOf(ex.getRequestURI().getRawQuery())) : name.replace('-', ' ');
            send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>Guya</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] deflate(byte[] bytes) {
        Deflater deflater = new Deflater();
        deflater.setInput(bytes);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) out.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        return out.toByteArray();
    }

    /** An 8x8 PNG of one colour. */
    static byte[] png(int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < 8; y++) {
            raw.write(0);
            for (int x = 0; x < 8; x++) raw.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb}, 0, 3);
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", deflate(raw.toByteArray()));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
