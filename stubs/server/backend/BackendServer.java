// Stands in for the app's four hosts (vocab-api, account, live, cms .example): one in-process HTTP server on 127.0.0.1 that routes by path; here the account, cms and live endpoints and uploaded files.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Runs one in-process HTTP server whose single handler answers every path: it parses the request
 * into a Req, finds the Bearer user, then serves an uploaded file, the package file, a bundled
 * picture, audio, or a registered route's JSON answer. Routes come in through on(), from
 * Routes.register and the constructor, keyed by method and path; auth routes answer code 4001 when
 * no user is found. handle holds the state's lock while it looks up and runs a route, so handlers
 * read and change state without further locking. start() opens the port and points api.server at
 * it.
 */
public class BackendServer {
    /**
     * A handler may return any object, which handle turns into JSON; an exception it throws
     * becomes a code-500 envelope instead.
     */
    interface Route { Object handle(Req r) throws Exception; }

    /** One request: query, JSON body (lenient about value types), raw bytes, and the user its Bearer token names. */
    static class Req {
        String method, path, contentType;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        /**
         * Set by handle before the route runs; null when the Authorization header is missing or
         * names no known user.
         */
        State.User user;

        /**
         * Null when the parameter was not sent.
         */
        String q(String k) { return query.get(k); }

        /**
         * A missing, blank or non-numeric value gives def, because the NullPointerException or
         * NumberFormatException is caught; " 2" gives 2 after trim.
         */
        int qi(String k, int def) {
            try { return Integer.parseInt(query.get(k).trim()); } catch (RuntimeException e) { return def; }
        }

        /**
         * A string or number comes back as its text (5 gives "5"), an object or array as its JSON
         * text, and a missing key or JSON null as null.
         */
        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /**
         * A number or numeric string ("7") gives its int; a missing key, object or other text
         * throws a RuntimeException and gives def.
         */
        int i(String k, int def) {
            try { return body.get(k).getAsInt(); } catch (RuntimeException e) { return def; }
        }
    }

    /**
     * Without HTML escaping, characters such as < and = stay literal in the output.
     */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** What the server holds; a test reads it (or sets a newer version) under synchronized (state). */
    public final State state;
    /**
     * Keys look like "GET /WxApp/GetLiveList"; registering the same key again replaces the earlier
     * route.
     */
    final Map<String, Route> routes = new HashMap<>();
    final Set<String> authRoutes = new HashSet<>();
    final Random random = new Random();
    private HttpServer server;

    /**
     * Routes.register runs first, so a route put here under the same key replaces the one it
     * added.
     */
    BackendServer(State state) {
        this.state = state;
        Routes.register(this);
        on("POST", "/api/v1/MobileCode/SendSmsCode", false, this::sendSmsCode);
        on("GET", "/api/v1/Company/ByIP", false, r -> data(state.company));
        on("GET", "/api/CmsCodeApi/GetAreaCode", false, r -> resp(true, 200, "", state.areaCodes, state.areaCodes.size()));
        on("GET", "/WxApp/GetLiveList", false, this::liveList);
        on("GET", "/WxApp/GetLiveDetail", false, this::liveDetail);
        on("GET", "/WxApp/GetVideoUrl", false, r -> liveUrl(r, true));
        on("GET", "/WxApp/GetLiveUrl", false, r -> liveUrl(r, false));
    }

    /**
     * Port 0 lets the system pick a free port, which url() reads back; api.server is set so that
     * Retrofit.serverUrl sends later client requests here.
     */
    public static BackendServer start() {
        BackendServer s = new BackendServer(State.load());
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.server.createContext("/", s::handle);
        s.server.start();
        System.setProperty("api.server", s.url());
        return s;
    }

    /**
     * Needs start() to have run, since server is set only there.
     */
    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    /**
     * Stops at once, without waiting for exchanges still in progress.
     */
    public void stop() { server.stop(0); }

    /** The last SMS code sent to this number (the phone network is a host too). */
    public String smsCode(String mobile) {
        // Null when no code was sent to this number.
        synchronized (state) { return state.smsCodes.get(mobile); }
    }

    void on(String method, String path, boolean auth, Route route) {
        routes.put(method + " " + path, route);
        if (auth) authRoutes.add(method + " " + path);
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        // The body is read in full up front, before the state lock is taken.
        r.raw = ex.getRequestBody().readAllBytes();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null)
            for (String pair : rawQuery.split("&")) {
                // Splits at the first '='; pairs with no '=' or an empty name, such as "flag" or
                // "=x", are skipped.
                int eq = pair.indexOf('=');
                if (eq > 0) r.query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        // Only a JSON content type with a body is parsed; a JSON array or scalar leaves body as
        // the empty object.
        if (r.contentType != null && r.contentType.contains("json") && r.raw.length > 0) {
            JsonElement body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
            if (body.isJsonObject()) r.body = body.getAsJsonObject();
        }
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        synchronized (state) {
            // Resolved for every request, not only auth routes, because handlers such as liveUrl
            // check the user themselves.
            r.user = state.userByAuth(ex.getRequestHeaders().getFirst("Authorization"));
            String key = r.method + " " + r.path;
            Route route = routes.get(key);
            // For "/files/12/a.png" the split gives "", "files", "12", "a.png", so index 2 is the
            // upload id.
            State.Upload file = r.path.matches("/files/\\d+/.*") ? state.uploads.get(Integer.valueOf(r.path.split("/")[2])) : null;
            // The pictures the seed names on the image host, kept beside the seed.
            InputStream picture = route == null ? BackendServer.class.getResourceAsStream("/backend/img" + r.path) : null;
            byte[] audio = route == null ? state.audio(r.path) : null;
            // Matches only the path part of packageFileUrl, so the package is found whatever host
            // the URL names.
            State.Version apk = route == null && state.version != null && r.path.equals(java.net.URI.create(state.version.packageFileUrl).getPath()) ? state.version : null;
            // An uploaded file wins even over a route on the same path; the picture, audio and
            // package lookups ran only when no route matched.
            if (file != null) {
                out = file.data;
                type = file.contentType;
            } else if (apk != null) {
                out = packageFile(apk);
                type = "application/vnd.android.package-archive";
            } else if (picture != null) {
                out = picture.readAllBytes();
                type = "image/png";
            } else if (audio != null) {
                out = audio;
                type = "audio/mpeg";
            } else if (route == null) {
                status = 404;
                out = ("no route: " + key).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer;
                try {
                    // On an auth route without a user the handler never runs.
                    answer = authRoutes.contains(key) && r.user == null ? base(4001, "请先登录", null) : route.handle(r);
                } catch (Exception e) {
                    answer = base(500, "服务器错误: " + e, null);
                }
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // The length is exact because the whole answer is built before headers go out.
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The file at the version's packageFileUrl: its entry as JSON, repeated to 64 KiB so a download shows progress. */
    public static byte[] packageFile(State.Version v) {
        // A 300-byte entry gives out[300] equal to entry[0], so the JSON repeats 218 times and the
        // last copy is cut off at byte 65536.
        byte[] entry = GSON.toJson(v).getBytes(StandardCharsets.UTF_8), out = new byte[65536];
        for (int i = 0; i < out.length; i++) out[i] = entry[i % entry.length];
        return out;
    }

    /** OKBaseResponse: the vocab-api envelope. */
    static Map<String, Object> base(int code, String message, Object result) {
        // LinkedHashMap keeps the JSON fields in the order code, message, result.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("result", result);
        return m;
    }

    static Map<String, Object> ok(Object result) { return base(200, "ok", result); }

    /** OKResponse: the live and cms envelope. */
    static Map<String, Object> resp(boolean succ, int code, String msg, Object results, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("succ", succ);
        m.put("code", code);
        m.put("msg", msg);
        m.put("results", results);
        // Always page 1, whatever page was asked for; count carries the total.
        m.put("page", 1);
        m.put("count", count);
        return m;
    }

    /** OKDataResponse: the account envelope. */
    static Map<String, Object> data(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("succ", true);
        m.put("code", 200);
        m.put("msg", "");
        m.put("data", data);
        return m;
    }

    /** BaseModel {succ, code, msg}. */
    private Object sendSmsCode(Req r) {
        String mobile = r.s("mobile");
        Map<String, Object> m = new LinkedHashMap<>();
        boolean succ = mobile != null && !mobile.isEmpty();
        if (succ) {
            // Pads to six digits, so 42 becomes "000042"; a new code for the same number replaces
            // the old one.
            state.smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            state.smsAreas.put(mobile, r.s("areaCode"));
        }
        m.put("succ", succ);
        m.put("code", succ ? 200 : 400);
        m.put("msg", succ ? "验证码已发送" : "请输入手机号");
        return m;
    }

    /** 1 not started, 2 live, 4 replay, 3 ended without replay. */
    static int status(State.Live l) {
        // With liveTime 100 and endTime 200, now 150 gives 2 and now 250 gives 4 if backVideo is
        // set, otherwise 3; now equal to liveTime already counts as live.
        int now = State.now();
        return now < l.liveTime ? 1 : now < l.endTime ? 2 : l.backVideo > 0 ? 4 : 3;
    }

    private JsonObject course(State.Live l) {
        // Starts from the Live's own fields and adds the computed status, subscriber count and
        // teachers.
        JsonObject c = GSON.toJsonTree(l).getAsJsonObject();
        c.addProperty("status", status(l));
        int subscribed = 0;
        // Counts the sets in subscriptions that hold this live's id.
        for (Set<Integer> ids : state.subscriptions.values()) if (ids.contains(l.id)) subscribed++;
        c.addProperty("subscribeCount", subscribed);
        c.add("teachers", GSON.toJsonTree(teachers(l)));
        return c;
    }

    private List<JsonObject> teachers(State.Live l) {
        List<JsonObject> list = new ArrayList<>();
        // Follows the order of state.teachers, not of teacherIds; pivot links each teacher to this
        // live.
        for (State.Teacher t : state.teachers)
            if (l.teacherIds.contains(t.id)) {
                JsonObject o = GSON.toJsonTree(t).getAsJsonObject(), pivot = new JsonObject();
                pivot.addProperty("liveId", l.id);
                pivot.addProperty("teacherId", t.id);
                o.add("pivot", pivot);
                list.add(o);
            }
        return list;
    }

    private State.Live live(String id) {
        // Compared as strings, so a null or non-numeric id finds nothing and gives null.
        for (State.Live l : state.lives) if (String.valueOf(l.id).equals(id)) return l;
        return null;
    }

    private Object liveList(Req r) {
        String ids = r.q("ids"), category = r.q("categoryId"), keyword = r.q("keyword");
        // "3,5" gives {"3", "5"}; parts are not trimmed, so "3, 5" would not match id 5.
        Set<String> idSet = ids == null || ids.isEmpty() ? null : new HashSet<>(Arrays.asList(ids.split(",")));
        // Status 0 means any status.
        int status = r.qi("status", 0), page = r.qi("page", 1), size = r.qi("pageSize", 10);
        List<State.Live> found = new ArrayList<>();
        for (State.Live l : state.lives)
            if ((idSet == null || idSet.contains(String.valueOf(l.id)))
                    && (category == null || category.isEmpty() || category.equals(l.categoryId))
                    && (status == 0 || status == status(l))
                    && (keyword == null || keyword.isEmpty() || l.name.contains(keyword) || l.categoryName.contains(keyword)))
                found.add(l);
        found.sort(Comparator.comparingInt(l -> l.liveTime));
        List<JsonObject> results = new ArrayList<>();
        // Page 2 of size 10 over 25 matches takes indexes 10 to 19; page 0 starts at -10, fails i
        // >= 0 at once and gives an empty list, as does a page past the end.
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) results.add(course(found.get(i)));
        return resp(true, 200, "", results, found.size());
    }

    private Object liveDetail(Req r) {
        State.Live l = live(r.q("id"));
        if (l == null) return resp(false, 404, "直播不存在", null, 0);
        JsonObject detail = course(l);
        Map<String, Object> lives = new LinkedHashMap<>();
        // Copies from detail, so status here is the computed one.
        for (String k : new String[]{"id", "name", "status", "liveTime", "endTime", "backVideo"}) lives.put(k, detail.get(k));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("detail", detail);
        result.put("teachers", teachers(l));
        result.put("lives", List.of(lives));
        return resp(true, 200, "", result, 1);
    }

    /** GetVideoUrl (by backVideo id, the replay) and GetLiveUrl (by live id, the room link); both need a logged-in user. */
    private Object liveUrl(Req r, boolean replay) {
        // The route is registered without auth, so it checks the user here and answers 4001 in
        // this envelope.
        if (r.user == null) return resp(false, 4001, "请先登录", null, 0);
        State.Live l = null;
        // The last match wins; for a replay, lives with backVideo 0 are passed over, so id "0"
        // never finds one.
        for (State.Live x : state.lives) if (String.valueOf(replay ? x.backVideo : x.id).equals(r.q("id")) && (!replay || x.backVideo > 0)) l = x;
        if (l == null) return resp(false, 404, replay ? "回放不存在" : "直播不存在", null, 0);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", l.id);
        result.put("name", l.name);
        result.put("coverPhoto", l.coverPhoto);
        // The key depends on the mode: videoUrl for a replay, linkUrl for the live room.
        result.put(replay ? "videoUrl" : "linkUrl", replay ? l.videoUrl : l.linkUrl);
        return resp(true, 200, "", result, 1);
    }
}
