package com.telnotix.amdphone.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the shop's backend: a small HTTP server on 127.0.0.1 that answers the URLs the app
 * calls with the reply shapes its beans parse, computed from its in-memory state. The state starts
 * from seed.json beside this class (one merchant, its store, categories and goods). Each area's
 * routes are registered by its own class in this package.
 */
public class ShopServer {

    /** Answers one request; the returned object is sent as JSON. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** What one request sent. */
    public static class Call {
        public String method;
        public String path;
        /** The part of the path after a route registered as a prefix ("/x/" + rest). */
        public String rest = "";
        public String token;
        public String body = "";
        /** The body as sent, for binary uploads such as multipart files. */
        public byte[] raw = new byte[0];
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonObject json = new JsonObject();
        /** The logged-in account for the token, or null. */
        public JsonObject user;

        /** A value from the query, the form or the JSON body, or "" when none was sent. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement e = json.get(name);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int intParam(String name, int fallback) {
            try {
                return (int) Double.parseDouble(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static ShopServer running;

    private final HttpServer http;
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final Map<String, Route> prefixed = new LinkedHashMap<>();
    private final Map<String, Boolean> open = new LinkedHashMap<>();
    private final List<Object[]> shared = new ArrayList<>();
    private final List<String> seeds = new ArrayList<>();
    public final Gson gson = new Gson();
    public JsonObject data;
    public final String base;

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        StartRoutes.register(this);
        StoreRoutes.register(this);
        GoodsRoutes.register(this);
        GoodsEditRoutes.register(this);
        MarketRoutes.register(this);
        CouponRoutes.register(this);
        ActionRoutes.register(this);
        MemberRoutes.register(this);
        OrderRoutes.register(this);
        DistributionRoutes.register(this);
        IncomeRoutes.register(this);
        StatsRoutes.register(this);
        PayRoutes.register(this);
        LiveRoutes.register(this);
        reset();
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts the server once for this JVM and points the app's Host setting at it. It must run
     * before HostConst is first used, since HostConst builds its URLs when it loads.
     */
    public static synchronized ShopServer start() throws IOException {
        if (running == null) {
            running = new ShopServer();
            System.setProperty("amd.host", running.base);
        }
        return running;
    }

    /** Puts the state back to the seed data: seed.json and each area's own file. */
    public synchronized void reset() {
        data = load("seed.json");
        for (String name : seeds) {
            for (Map.Entry<String, JsonElement> e : load(name).entrySet()) {
                // Lists that several areas seed (orders, customers ...) are joined, not replaced.
                if (e.getValue().isJsonArray() && data.has(e.getKey())) {
                    data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** An area's data file beside this class, whose top-level entries join the state. */
    public void seed(String name) {
        seeds.add(name);
    }

    private static JsonObject load(String name) {
        try (InputStream in = ShopServer.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A route that needs a logged-in token. */
    public void route(String path, Route route) {
        exact.put(path, route);
    }

    /**
     * A route the app calls without a token (login, and the workbench's reads, which send the
     * store id instead). A token that is sent must still be valid.
     */
    public void openRoute(String path, Route route) {
        exact.put(path, route);
        open.put(path, true);
    }

    /**
     * A route for a URL that several screens share (e.g. coupon/page): it answers only the calls
     * the test accepts, before the path's own route; other calls go on as before. Needs a token.
     */
    public void sharedRoute(String path, Predicate<Call> when, Route route) {
        shared.add(new Object[]{path, when, route});
    }

    /** A route for every path under path + "/"; the remainder is Call.rest. */
    public void prefixRoute(String path, Route route) {
        prefixed.put(path + "/", route);
    }

    /** A prefix route that needs no token, such as the files the app downloads. */
    public void openPrefixRoute(String path, Route route) {
        prefixRoute(path, route);
        open.put(path + "/", true);
    }

    /** The route registered for an exact path, or null; lets an area extend another's reply. */
    public Route routeAt(String path) {
        return exact.get(path);
    }

    public static JsonObject ok(Object data) {
        JsonObject reply = reply(0, "成功");
        if (data != null) {
            reply.add("data", new Gson().toJsonTree(data));
        }
        return reply;
    }

    /** A field of a stored row as text: "" when absent or null, JSON text when not a plain value. */
    public static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The current time as the app and the stored rows write it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static JsonObject fail(String msg) {
        return reply(1, msg);
    }

    public static JsonObject reply(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** A page of a list as the app's paged beans read it. */
    public static JsonObject page(JsonArray all, int page, int size) {
        JsonArray rows = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            rows.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("list", rows);
        p.add("records", rows);
        p.addProperty("total", all.size());
        p.addProperty("pageNum", page);
        p.addProperty("current", page);
        p.addProperty("pages", (all.size() + size - 1) / size);
        return p;
    }

    /** A reply holding one page of rows as data, with total, current, pages and size beside it. */
    public static JsonObject pagedReply(JsonArray all, int page, int size) {
        JsonObject p = page(all, page, size);
        JsonObject reply = ok(p.get("list"));
        for (String key : new String[]{"total", "current", "pages"}) {
            reply.add(key, p.get(key));
        }
        reply.addProperty("size", size);
        return reply;
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The next id for a new row, unique within the state. */
    public synchronized long nextId() {
        long id = data.get("nextId").getAsLong();
        data.addProperty("nextId", id + 1);
        return id;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getRawPath();
        call.token = exchange.getRequestHeaders().getFirst("token");
        call.raw = read(exchange.getRequestBody());
        call.body = new String(call.raw, StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        readForm(query, call);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readForm(call.body, call);
        } else if (call.body.trim().startsWith("{")) {
            call.json = JsonParser.parseString(call.body).getAsJsonObject();
        }
        Object reply;
        synchronized (this) {
            reply = dispatch(call);
        }
        byte[] out;
        String contentType = "application/json;charset=UTF-8";
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            contentType = "application/octet-stream";
        } else if (reply instanceof String) {
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
            contentType = "text/html;charset=UTF-8";
        } else {
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @SuppressWarnings("unchecked")
    private Object dispatch(Call call) {
        String key = call.path;
        Route route = exact.get(key);
        for (Object[] r : shared) {
            if (r[0].equals(key) && ((Predicate<Call>) r[1]).test(call)) {
                route = (Route) r[2];
                break;
            }
        }
        if (route == null) {
            for (Map.Entry<String, Route> e : prefixed.entrySet()) {
                if (call.path.startsWith(e.getKey())) {
                    route = e.getValue();
                    key = e.getKey();
                    call.rest = call.path.substring(e.getKey().length());
                    break;
                }
            }
        }
        if (route == null) {
            return null;
        }
        call.user = account(call.token);
        boolean sentToken = call.token != null && !call.token.isEmpty();
        if ((sentToken || !open.containsKey(key)) && call.user == null) {
            return reply(999999, "登录已过期，请重新登录");
        }
        try {
            return route.handle(call);
        } catch (Exception e) {
            e.printStackTrace();
            return fail("服务器错误: " + e);
        }
    }

    private JsonObject account(String token) {
        if (token == null || !data.getAsJsonObject("tokens").has(token)) {
            return null;
        }
        String username = data.getAsJsonObject("tokens").get(token).getAsString();
        for (JsonElement e : list("accounts")) {
            if (e.getAsJsonObject().get("username").getAsString().equals(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void readForm(String form, Call call) throws IOException {
        if (form == null || form.isEmpty() || form.startsWith("{") || form.startsWith("%7B")) {
            if (form != null && (form.startsWith("{") || form.startsWith("%7B"))) {
                call.json = JsonParser.parseString(URLDecoder.decode(form, "UTF-8")).getAsJsonObject();
            }
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            call.params.put(name, value);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
