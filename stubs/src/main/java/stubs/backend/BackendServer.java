// Stand-in for the app's backend API server (which can't be had here): kept in memory, run by the
// start command and the tests. It speaks the app's API (network/ApiService.kt) over HTTP on
// 127.0.0.1, with every request and response body in the app's encryption envelope.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. Add an endpoint with one line in {@link #registerRoutes()}: a method, a
 * path pattern relative to the base URL ("user/trip/{tripID}") and a handler that reads a
 * {@link Call} and returns a {@link Reply} (or throws {@link ApiError}). Routes added with
 * openRoute need no token; the rest need header x-access-token with a token the server issued.
 */
public class BackendServer {
    public static final String PORT_PROPERTY = "driverapp.api.port";
    public static final int DEFAULT_PORT = 8089;
    public static final String TOKEN_HEADER = "x-access-token";

    private final Store store = new Store();
    private final Router router = new Router();
    public final SignInRoutes signIn = new SignInRoutes(this);
    public final HomeRoutes home = new HomeRoutes(this);
    public final TripRoutes trips = new TripRoutes(this);
    public final TrackingRoutes tracking = new TrackingRoutes(this);
    public final DirectionsRoutes directions = new DirectionsRoutes(this);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;

    public BackendServer() {
        registerRoutes();
    }

    /** Runs the server by hand: port from the first argument, else -Ddriverapp.api.port, else 8089. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        final BackendServer server = new BackendServer().start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.getBaseUrl());
        Thread.currentThread().join();
    }

    // ---- routes

    private void registerRoutes() {
        router.openRoute("GET", "app/version/android/driver", this::appVersion);
        router.openRoute("POST", "user/refresh/token", this::refreshToken);
    }

    private Reply appVersion(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (store) {
            data.put("version", store.appVersion());
            data.put("isForceUpdate", store.isForceUpdate());
        }
        return Reply.ok("App version", data);
    }

    private Reply refreshToken(Call call) {
        JsonObject body = call.json();
        JsonElement refreshToken = body.get("refreshToken");
        JsonElement userId = body.get("userId");
        Tokens tokens = null;
        if (isString(refreshToken) && userId != null && userId.isJsonPrimitive()
                && userId.getAsJsonPrimitive().isNumber()) {
            tokens = store.refresh(refreshToken.getAsString(), userId.getAsInt());
        }
        if (tokens == null) {
            throw new ApiError(401, "Invalid refresh token");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", tokens.token);
        data.put("refreshToken", tokens.refreshToken);
        data.put("expiryTime", tokens.expiryTime);
        return Reply.ok("Token refreshed", data);
    }

    private static boolean isString(JsonElement value) {
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString();
    }

    // ---- lifecycle

    /** Starts listening on 127.0.0.1:port (0 = any free port). */
    public synchronized BackendServer start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("Already started");
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public synchronized int getPort() {
        if (http == null) {
            throw new IllegalStateException("Not started");
        }
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the app's Retrofit base URL. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    // ---- state, for tests and the start command

    public Store store() {
        return store;
    }

    public Router router() {
        return router;
    }

    public Driver addDriver(int id, String name, String mobile) {
        return store.addDriver(id, name, mobile);
    }

    public Tokens issueTokens(int driverId) {
        return store.issueTokens(driverId);
    }

    public boolean isValidToken(String token) {
        return store.isValidToken(token);
    }

    public void revokeToken(String token) {
        store.revokeToken(token);
    }

    /** Live app version and force-update flag (defaults "2.2.0", false). */
    public void setAppVersion(String version, boolean force) {
        store.setAppVersion(version, force);
    }

    /** Every request received so far, oldest first, with decrypted bodies. */
    public List<Request> requests() {
        return store.requests();
    }

    public void clearRequests() {
        store.clearRequests();
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (ApiError e) {
            reply = Reply.error(e.status, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Internal server error: " + e);
        }
        byte[] bytes;
        try {
            String json = gson.toJson(reply.body);
            bytes = (reply.plain ? json : BackendCrypto.encrypt(json)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException("Could not encrypt the answer", e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = Router.trimSlashes(exchange.getRequestURI().getPath());
        String rawQuery = exchange.getRequestURI().getRawQuery();
        byte[] raw = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = contentType != null && contentType.toLowerCase().startsWith("multipart/");

        // Decrypt first so the log holds the plain body even of calls answered with an error.
        String body = null;
        ApiError bodyError = null;
        if (raw.length > 0 && !multipart) {
            String text = new String(raw, StandardCharsets.UTF_8);
            try {
                body = BackendCrypto.decryptEnvelope(text);
                if (body == null) {
                    body = text;
                    bodyError = new ApiError(400, "Request body must be the encrypted envelope {data, iv}");
                }
            } catch (Exception e) {
                body = text;
                bodyError = new ApiError(400, "Request body does not decrypt");
            }
        }
        store.record(new Request(method, path, rawQuery, body));

        Router.Match match = router.find(method, path);
        if (match == null) {
            throw new ApiError(404, "Not found");
        }
        Integer driverId = store.driverIdForToken(exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
        if (!match.route.open && driverId == null) {
            throw new ApiError(401, "Unauthorized");
        }
        if (bodyError != null) {
            throw bodyError;
        }
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!header.getValue().isEmpty()) {
                headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
        }
        Call call = new Call(method, path, match.params, parseQuery(rawQuery), headers,
                multipart ? null : body, raw, driverId);
        return match.route.handler.handle(call);
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!query.containsKey(name)) {
                query.put(name, value);
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
