// Replacement for the company server (not here): one request as the handlers see it. Used by the tests and the start command.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request: its query, body, caller (from the token) and, on the business channel, the request JSON. */
public class Call {

    /** An answer with an error code: the envelope's respCode and msg (or HTTP 401 for token errors on todo REST). */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public boolean isTokenError() {
            return "10001".equals(code) || "10005".equals(code);
        }
    }

    public final HttpExchange exchange;
    public final Store store;
    public final String path;
    private final Map<String, String> query;
    private byte[] body;
    private Map<String, String> form;
    /** The business request JSON (businessID, params, client); null outside the business channel. */
    public JsonObject request;

    Call(HttpExchange exchange, Store store) {
        this.exchange = exchange;
        this.store = store;
        // The app's suffixes may start with "/" and so drop the base path "/oa/": both forms reach the same routes.
        String p = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        this.path = p.startsWith("/oa/") ? p.substring(3) : p;
        this.query = parse(exchange.getRequestURI().getRawQuery(), true);
    }

    /** Param i of a business request, "" when absent. */
    public static String arg(java.util.List<String> params, int i) {
        return i < params.size() && params.get(i) != null ? params.get(i) : "";
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public byte[] bodyBytes() throws IOException {
        if (body == null) body = exchange.getRequestBody().readAllBytes();
        return body;
    }

    public String body() throws IOException {
        return new String(bodyBytes(), StandardCharsets.UTF_8);
    }

    /**
     * A query parameter, else a form field of the body. The app's interceptors send form bodies already
     * URL-decoded, so a body is decoded again only when it holds a '%'.
     */
    public String param(String name) throws IOException {
        if (query.containsKey(name)) return query.get(name);
        if (form == null) {
            String type = header("Content-Type");
            String text = type != null && type.startsWith("application/x-www-form-urlencoded") ? body() : "";
            form = parse(text, text.contains("%"));
        }
        return form.get(name);
    }

    /** The caller's token: the access_token parameter, else the Authorization header (raw token). */
    public String token() throws IOException {
        String token = query.get("access_token");
        if (token == null || token.isEmpty()) token = header("Authorization");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        return token == null ? "" : token.trim();
    }

    /** The signed-in user, or a Fail with the codes the app knows (10005 no token, 10001 expired or unknown). */
    public Store.User requireUser() throws IOException {
        String token = token();
        if (token.isEmpty()) throw new Fail("10005", "缺少访问令牌，请先登录");
        Store.Token t = store.tokens.get(token);
        if (t == null || t.expiresAt < System.currentTimeMillis()) {
            store.tokens.remove(token);
            throw new Fail("10001", "登录已过期，请重新登录");
        }
        return store.user(t.uid);
    }

    public void send(int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void sendJson(int status, String json) throws IOException {
        send(status, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> parse(String text, boolean decode) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode ? decode(key) : key, decode ? decode(value) : value);
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
