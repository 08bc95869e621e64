package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: a small router. Routes are "METHOD path" with {name} segments; a handler gets a
 * {@link Req} (path, query, form and JSON-body parameters, and the user of the Authorization token)
 * and returns what to send: null (empty 200), {@link Raw} bytes, or any object, sent as JSON. A
 * {@link Fail} thrown by a handler becomes an HTTP error with a JSON {code, msg} body. Requests
 * run one at a time against the store.
 */
final class Router implements HttpHandler {

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final boolean log = Boolean.getBoolean("standin.log");

    Router(Store store) {
        this.store = store;
    }

    void get(String path, Handler handler) {
        add("GET", path, handler);
    }

    void post(String path, Handler handler) {
        add("POST", path, handler);
    }

    void put(String path, Handler handler) {
        add("PUT", path, handler);
    }

    void delete(String path, Handler handler) {
        add("DELETE", path, handler);
    }

    private void add(String method, String path, Handler handler) {
        routes.add(new Route(method, split(path), handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getRawPath();
            byte[] body = readAll(exchange.getRequestBody());
            Object result;
            int status = 200;
            try {
                Map<String, String> pathParams = new HashMap<>();
                Route route = match(method, split(path), pathParams);
                Req req = new Req(store, method, path, pathParams, exchange, body, baseUrl(exchange));
                synchronized (store) {
                    req.resolveUser();
                    result = route.handler.handle(req);
                }
            } catch (Fail fail) {
                status = fail.status;
                result = fail.body();
            } catch (com.google.gson.JsonParseException e) {
                status = 400;
                result = Fail.badRequest(1005, "请求体不是合法的 JSON").body();
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                result = new Fail(500, 500, "服务异常").body();
            }
            if (log) {
                System.out.println("[standin] " + method + " " + exchange.getRequestURI() + " -> " + status);
            }
            send(exchange, status, result);
        } finally {
            exchange.close();
        }
    }

    private Route match(String method, String[] segments, Map<String, String> params) {
        Route best = null;
        int bestScore = -1;
        boolean pathKnown = false;
        for (Route route : routes) {
            int score = route.score(segments);
            if (score < 0) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(method) && score > bestScore) {
                best = route;
                bestScore = score;
            }
        }
        if (best == null) {
            throw pathKnown ? new Fail(405, 1004, "不支持的请求方法") : new Fail(404, 1004, "接口不存在");
        }
        for (int i = 0; i < segments.length; i++) {
            String part = best.parts[i];
            if (part.startsWith("{")) {
                params.put(part.substring(1, part.length() - 1), decode(segments[i]));
            }
        }
        return best;
    }

    private static void send(HttpExchange exchange, int status, Object result) throws IOException {
        if (result == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes;
        if (result instanceof Raw) {
            Raw raw = (Raw) result;
            exchange.getResponseHeaders().set("Content-Type", raw.contentType);
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            bytes = raw.bytes;
            // "Range: bytes=FROM-[TO]" gets that part with 206 (resumed downloads ask so).
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (status == 200 && range != null && range.matches("bytes=\\d+-\\d*")) {
                String[] ends = range.substring(6).split("-", -1);
                int from = Integer.parseInt(ends[0]);
                int to = ends[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(ends[1]), bytes.length - 1);
                if (from > to) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                bytes = java.util.Arrays.copyOfRange(bytes, from, to + 1);
                status = 206;
            }
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            bytes = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host + "/";
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.put(key, value);
        }
        return map;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String[] parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
        }

        /** -1 when the path does not match, else the number of literal segments matched. */
        int score(String[] segments) {
            if (segments.length != parts.length) {
                return -1;
            }
            int literal = 0;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    continue;
                }
                if (!parts[i].equals(segments[i])) {
                    return -1;
                }
                literal++;
            }
            return literal;
        }
    }

    /** An error answer: HTTP status plus the {code, msg} body the app reads. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;
        final String msg;

        Fail(int status, int code, String msg) {
            super(code + " " + msg);
            this.status = status;
            this.code = code;
            this.msg = msg;
        }

        JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("msg", msg);
            return o;
        }

        static Fail badRequest(int code, String msg) {
            return new Fail(400, code, msg);
        }

        static Fail notFound(String msg) {
            return new Fail(404, 1004, msg);
        }
    }

    /** Bytes sent as they are. */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: its parameters (path, then query, then form or JSON body) and its user. */
    static final class Req {
        final Store store;
        final String method;
        final String path;
        /** "http://host:port/", for building links to this server. */
        final String base;
        private final Map<String, String> pathParams;
        private final Map<String, String> query;
        private final Map<String, String> form;
        private final JsonElement json;
        private final String authorization;
        private final com.sun.net.httpserver.Headers headers;
        /** The request body as sent. */
        final byte[] raw;
        private JsonObject user;

        Req(Store store, String method, String path, Map<String, String> pathParams, HttpExchange exchange,
            byte[] body, String base) {
            this.store = store;
            this.method = method;
            this.path = path;
            this.base = base;
            this.pathParams = pathParams;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.contains("json") && !text.isBlank()) {
                this.json = JsonParser.parseString(text);
                this.form = new HashMap<>();
            } else {
                this.json = null;
                this.form = type == null || type.contains("form-urlencoded") ? parseForm(text) : new HashMap<>();
            }
            this.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            this.headers = exchange.getRequestHeaders();
            this.raw = body;
        }

        /** Token "dms " + Base64("id:token") → the user, or none. */
        void resolveUser() {
            user = null;
            if (authorization == null || !authorization.startsWith("dms ")) {
                return;
            }
            try {
                String decoded = new String(Base64.getMimeDecoder().decode(authorization.substring(4).trim()),
                        StandardCharsets.UTF_8);
                int colon = decoded.indexOf(':');
                int id = Integer.parseInt(decoded.substring(0, colon));
                JsonObject u = store.byId("users", id);
                if (u != null && decoded.substring(colon + 1).equals(Store.str(u, "token"))) {
                    user = u;
                }
            } catch (RuntimeException ignored) {
                // a malformed token counts as none
            }
        }

        /** The signed-in user; 401 without a valid token. */
        JsonObject user() {
            if (user == null) {
                throw new Fail(401, 1001, "请先登录");
            }
            return user;
        }

        /** The signed-in user, who must be the one with this id (403 otherwise). */
        JsonObject self(int uid) {
            JsonObject u = user();
            if (Store.integer(u, "id") != uid) {
                throw new Fail(403, 1003, "无权操作");
            }
            return u;
        }

        /** A request header, or null. */
        String header(String name) {
            return headers.getFirst(name);
        }

        /** All request headers (names as sent). */
        Map<String, List<String>> headers() {
            return headers;
        }

        /** The signed-in user, or null. */
        JsonObject userOrNull() {
            return user;
        }

        JsonElement body() {
            return json;
        }

        /** A parameter, or null when absent. */
        String opt(String name) {
            if (pathParams.containsKey(name)) {
                return pathParams.get(name);
            }
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            if (json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) {
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return null;
        }

        /** A required, non-blank parameter. */
        String str(String name) {
            String value = opt(name);
            if (value == null || value.trim().isEmpty()) {
                throw Fail.badRequest(1005, "缺少参数 " + name);
            }
            return value.trim();
        }

        int integer(String name) {
            String value = str(name);
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw Fail.badRequest(1005, "参数 " + name + " 不是整数");
            }
        }

        int integer(String name, int fallback) {
            String value = opt(name);
            return value == null || value.trim().isEmpty() ? fallback : integer(name);
        }

        long lng(String name) {
            String value = str(name);
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                throw Fail.badRequest(1005, "参数 " + name + " 不是整数");
            }
        }

        long lng(String name, long fallback) {
            String value = opt(name);
            return value == null || value.trim().isEmpty() ? fallback : lng(name);
        }
    }
}
