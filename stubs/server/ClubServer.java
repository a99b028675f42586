// Stand-in for the club's backend server: HTTP plumbing, routing and the token check (JDK HTTP server + Gson).
package server;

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
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 俱乐部后台的替身。路径相对于 baseUrl()；请求头 Authorization 是登录发出的原始令牌，缺失或失效时回复 status -102
 * （登录与短信接口除外）。各业务区的接口在 UserApi、TableApi、OrderApi、ProductApi、ClubApi 中注册。
 */
public class ClubServer {
    static final Gson GSON = new Gson();

    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    /** 一次请求：参数（查询串与表单合并）、原始请求体、路径各段、当前会话的员工 */
    static class Req {
        String method;
        String[] seg;
        final Map<String, String> p = new HashMap<>();
        String body = "";
        byte[] raw;
        Map<String, String> headers = new HashMap<>();
        JsonObject staff;
        String token;

        String get(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int getInt(String k, int def) {
            String v = get(k);
            return v == null ? def : (int) Double.parseDouble(v);
        }

        JsonElement json() {
            return new JsonParser().parse(body);
        }

        String clubId() {
            return State.str(staff, "clubId");
        }

        String staffId() {
            return State.str(staff, "id");
        }
    }

    final State state;
    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Upload upload;

    private ClubServer(int port, String seed) throws IOException {
        state = new State(seed);
        upload = new Upload(state);
        UserApi.register(this);
        TableApi.register(this);
        OrderApi.register(this);
        ProductApi.register(this);
        ClubApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        state.base = baseUrl();
    }

    /** 启动替身服务；port 为 0 时取一个空闲端口，只绑定 127.0.0.1 */
    public static ClubServer start(int port) {
        try {
            return new ClubServer(port, System.getProperty("club.seed", "stubs/server/seed.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** 最后一次发给该手机号的短信验证码（短信网关的替身把它打印在控制台） */
    public String lastSmsCode(String mobile) {
        synchronized (state) {
            return state.smsCodes.get(mobile);
        }
    }

    /** 该员工登记的推送 clientId（个推服务端按它推送） */
    public String pushClientId(String staffId) {
        synchronized (state) {
            JsonObject staff = state.find("staff", "id", staffId);
            return staff == null ? null : State.str(staff, "clientId");
        }
    }

    public static void main(String[] args) {
        ClubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    /** 注册接口；路径中的 * 匹配任意一段（如 club/{clubId}/service） */
    void on(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    /** 注册不需要令牌的接口 */
    void onOpen(String method, String path, Handler h) {
        on(method, path, h);
        open.add(method + " " + path);
    }

    // ---- 回复的包装：SingleResult {status, message, value}、Pagination {list, ...} ----

    static JsonObject ok(Object value) {
        return result(0, "成功", value);
    }

    static JsonObject fail(int status, String message) {
        return result(status, message, null);
    }

    static JsonObject result(int status, String message, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (value != null) o.add("value", value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    /** 按 pageNo（从 1 起）/ pageSize 取一页 */
    static JsonObject page(JsonArray all, Req r) {
        int pageNo = Math.max(1, r.getInt("pageNo", 1));
        int pageSize = r.getInt("pageSize", Math.max(all.size(), 1));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("pageNo", pageNo);
        o.addProperty("pageSize", pageSize);
        o.addProperty("total", all.size());
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            // 路径原样匹配：多出的斜杠（如 "//club/staff/add"）找不到接口，回复 404
            String path = uri.getRawPath().replaceFirst("^/", "");
            r.seg = path.isEmpty() ? new String[0] : path.split("/");
            r.raw = readAll(ex.getRequestBody());
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            parseQuery(uri.getRawQuery(), r.p);
            String type = r.headers.getOrDefault("content-type", "");
            if (!type.startsWith("multipart/")) {
                r.body = new String(r.raw, StandardCharsets.UTF_8);
                if (type.startsWith("application/x-www-form-urlencoded")) parseQuery(r.body, r.p);
            }
            synchronized (state) {
                byte[] file = "GET".equals(r.method) ? state.files.get(decode(path)) : null;
                if (file != null) {
                    send(ex, 200, "application/octet-stream", file);
                    return;
                }
                if (upload.handles(r, path)) {
                    JsonObject reply = upload.handle(r, path);
                    send(ex, reply.has("error") ? 401 : 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8), "X-Reqid", state.newId());
                    return;
                }
                String page = ClubApi.page(state, path, r.p);
                if (page != null) {
                    send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String key = route(r.method, r.seg);
                if (key == null) {
                    send(ex, 404, "application/json; charset=utf-8", fail(-404, "没有这个接口: " + path).toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonElement reply;
                r.token = r.headers.get("authorization");
                r.staff = state.session(r.token);
                if (r.staff == null && !open.contains(key)) {
                    reply = fail(-102, "登录已失效，请重新登录");
                } else {
                    reply = routes.get(key).handle(r);
                }
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", fail(-1, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String route(String method, String[] seg) {
        if (routes.containsKey(method + " " + String.join("/", seg))) return method + " " + String.join("/", seg);
        for (String key : routes.keySet()) {
            String[] k = key.split(" ", 2);
            if (!k[0].equals(method)) continue;
            String[] ps = k[1].split("/");
            if (ps.length != seg.length) continue;
            boolean match = true;
            for (int i = 0; i < ps.length && match; i++) match = ps[i].equals("*") || ps[i].equals(seg[i]);
            if (match) return key;
        }
        return null;
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body, String... headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        for (int i = 0; i + 1 < headers.length; i += 2) ex.getResponseHeaders().set(headers[i], headers[i + 1]);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
