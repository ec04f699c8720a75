// Replacement for the company server (not here): the HTTP server and its channels. Used by the tests and the start command.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

/**
 * The company server on this machine: token {@code /auth/oauth/token}, business channel
 * {@code /oa/services/params} and {@code /oa/noservice/params} (encrypted, see {@link Crypto}), REST under
 * {@code /oa/} and the file server {@code /efs/}. Each area registers its business ids and REST routes
 * (UserApi, AdApi, TodoApi, MineApi; FileApi for /efs/; PublishApi for the publish platform's {@code /publish/}).
 */
public class BackendServer {

    /** A business id's handler: params in request order → the answer's data (never null on success). */
    public interface Bid {
        Object handle(Call call, List<String> params) throws Exception;
    }

    /** A REST handler: the path's match → the answer's data (never null: the app's parsers need it); the caller is signed in. */
    public interface Rest {
        Object handle(Call call, Store.User user, Matcher path) throws Exception;
    }

    private static class Route {
        String method;
        Pattern path;
        boolean todoStyle, open;
        Rest handler;
    }

    /** Stop and reset, reachable from any class loader of this JVM (through the platform MBean server). */
    public interface Control {
        void reset();

        void stop();
    }

    public static final int PORT = 18780;
    private static BackendServer running;

    final Gson gson = new Gson();
    private final File seedFile;
    private final int port;
    private final Crypto crypto;
    private volatile Store store;
    /** Null for a handle on a server that another class loader started. */
    private HttpServer http;
    private ExecutorService pool;
    private final Map<String, Bid> bids = new HashMap<>();
    /** Business ids that services/params answers without a token. */
    private final Set<String> openBids = new HashSet<>();
    private final List<Route> routes = new ArrayList<>();

    BackendServer(int port, File seedFile) throws Exception {
        this.port = port;
        this.seedFile = seedFile;
        this.store = Store.load(seedFile);
        this.crypto = new Crypto(new String(Files.readAllBytes(new File(seedFile.getParentFile(), "server-key.txt").toPath()),
                StandardCharsets.US_ASCII));
        UserApi.register(this);
        AdApi.register(this);
        TodoApi.register(this);
        MineApi.register(this);
        CollectSearchApi.register(this);
        PluginApi.register(this);
        ContactApi.register(this);
        PubPlatApi.register(this);
    }

    /** Port 18780 with stubs/backend/seed.json (relative to the working directory, the repo root). */
    public static BackendServer start() throws Exception {
        return start(PORT, new File("stubs/backend/seed.json"));
    }

    /**
     * Starts the server, or returns the one already running in this JVM: also one started from another
     * class loader (another Robolectric sandbox); its state is then shared, and stop() and reset() reach it.
     */
    public static synchronized BackendServer start(int port, File seedFile) throws Exception {
        if (running != null && running.isRunning()) return running;
        BackendServer server = new BackendServer(port, seedFile);
        MBeanServer beans = ManagementFactory.getPlatformMBeanServer();
        if (!beans.isRegistered(server.controlName())) {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.pool = Executors.newCachedThreadPool();
            server.http.setExecutor(server.pool);
            server.http.createContext("/", exchange -> server.handle(new Call(exchange, server.store)));
            server.http.start();
            beans.registerMBean(new StandardMBean(new Control() {
                @Override public void reset() {
                    server.reload();
                }

                @Override public void stop() {
                    server.stopHere();
                }
            }, Control.class), server.controlName());
        }
        return running = server;
    }

    private ObjectName controlName() throws Exception {
        return new ObjectName("backend:type=BackendServer,port=" + port);
    }

    private boolean isRunning() throws Exception {
        return http != null || ManagementFactory.getPlatformMBeanServer().isRegistered(controlName());
    }

    private void control(String operation) {
        try {
            MBeanServer beans = ManagementFactory.getPlatformMBeanServer();
            if (beans.isRegistered(controlName())) beans.invoke(controlName(), operation, null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        control("stop");
    }

    /** Back to the seeded state (drops tokens, uploads and changes). */
    public void reset() {
        control("reset");
    }

    private synchronized void stopHere() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        try {
            ManagementFactory.getPlatformMBeanServer().unregisterMBean(controlName());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void reload() {
        try {
            store = Store.load(seedFile);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The state of a server started by this class loader (null for a handle on another one's). */
    public Store store() {
        return http == null ? null : store;
    }

    public int port() {
        return port;
    }

    void bid(String businessId, Bid handler) {
        bids.put(businessId, handler);
    }

    void openBid(String businessId, Bid handler) {
        bids.put(businessId, handler);
        openBids.add(businessId);
    }

    /** A REST route under /oa/ (path regex without "/oa"); todoStyle answers {code,data,msg,success}, else {respCode,msg,data}. */
    void rest(String method, String pathRegex, boolean todoStyle, Rest handler) {
        Route r = new Route();
        r.method = method;
        r.path = Pattern.compile(pathRegex);
        r.todoStyle = todoStyle;
        r.handler = handler;
        routes.add(r);
    }

    /** A todo-style REST route that is called without a token (OkHttpUtils): its handler gets no user. */
    void openRest(String method, String pathRegex, Rest handler) {
        rest(method, pathRegex, true, handler);
        routes.get(routes.size() - 1).open = true;
    }

    private void handle(Call c) throws IOException {
        try {
            synchronized (c.store) {
                if (c.path.equals("/auth/oauth/token")) UserApi.token(c);
                else if (c.path.equals("/services/params")) businessChannel(c, true);
                else if (c.path.equals("/noservice/params")) businessChannel(c, false);
                else if (c.path.equals("/efs") || c.path.startsWith("/efs/")) FileApi.handle(c);
                else if (c.path.startsWith("/ws/")) PluginApi.soap(c);
                else if (c.path.startsWith("/publish")) PublishApi.latest(c, crypto);
                else restChannel(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
            c.send(500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            c.exchange.close();
        }
    }

    private void businessChannel(Call c, boolean needsToken) throws Exception {
        String keyHeader = c.header("key");
        byte[] key;
        try {
            key = crypto.aesKey(keyHeader);
            c.request = JsonParser.parseString(Crypto.decryptBody(c.body(), key)).getAsJsonObject();
        } catch (Exception e) {
            c.send(400, "text/plain;charset=UTF-8", "请求无法解密".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            String businessId = c.request.has("businessID") ? c.request.get("businessID").getAsString() : "";
            List<String> params = new ArrayList<>();
            if (c.request.has("params") && c.request.get("params").isJsonArray()) {
                for (JsonElement p : c.request.getAsJsonArray("params")) params.add(p.isJsonNull() ? null : p.getAsString());
            }
            if (needsToken && !openBids.contains(businessId)) c.requireUser();
            Bid handler = bids.get(businessId);
            if (handler == null) throw new Call.Fail("-1", "未知业务");
            Object data = handler.handle(c, params);
            answer.put("respCode", "0");
            answer.put("msg", "");
            answer.put("data", data);
        } catch (Call.Fail f) {
            answer.put("respCode", f.code);
            answer.put("msg", f.getMessage());
        }
        c.send(200, "text/plain;charset=UTF-8", Crypto.encryptAnswer(gson.toJson(answer), key).getBytes(StandardCharsets.US_ASCII));
    }

    private void restChannel(Call c) throws Exception {
        String method = c.exchange.getRequestMethod();
        for (Route r : routes) {
            Matcher m = r.path.matcher(c.path);
            if (!r.method.equals(method) || !m.matches()) continue;
            Map<String, Object> answer = new LinkedHashMap<>();
            int status = 200;
            try {
                Object data = r.handler.handle(c, r.open ? null : c.requireUser(), m);
                if (r.todoStyle) {
                    answer.put("code", 0);
                    answer.put("data", data);
                    answer.put("msg", "");
                    answer.put("success", true);
                } else {
                    answer.put("respCode", "0");
                    answer.put("msg", "");
                    answer.put("data", data);
                }
            } catch (Call.Fail f) {
                if (r.todoStyle) {
                    // Retrofit callers get token errors as HTTP 401.
                    if (f.isTokenError()) status = 401;
                    answer.put("code", f.isTokenError() ? 401 : -1);
                    answer.put("msg", f.getMessage());
                    answer.put("success", false);
                } else {
                    // No data: RestfulResponseFunc turns any answer with data into a success.
                    answer.put("respCode", f.code);
                    answer.put("msg", f.getMessage());
                }
            }
            c.sendJson(status, gson.toJson(answer));
            return;
        }
        c.sendJson(404, "{\"respCode\":\"-1\",\"msg\":\"未知业务\"}");
    }

    /** Runs the server until the process ends: args [port [seed.json]]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        File seed = new File(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        start(port, seed);
        System.out.println("backend listening on http://127.0.0.1:" + port + "/");
    }
}
