// Stand-in for the app's server: an HTTP server on this machine answering the app's cmd requests from seed.json.
package stubserver;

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
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a request as the app sends it (common params in the query, "params" = the URL-encoded JSON
 * array of one map per cmd, "sign" = MD5 over the app key, app id, channel id or package name and
 * that JSON), checks the sign and answers a JSON array of {cmd, code, message, data}, one entry per
 * cmd, each made by the handler registered for that cmd. A wrong sign is answered with a single
 * {code, message} object, which the app reads as a failed request.
 *
 * Each area registers its cmds in a class of its own (StartCmds, AccountCmds, ...), a handler per
 * cmd, reading its data from the cmd's entry under "cmd" in the seed file.
 */
public final class StubServer {
    public static final String URL_PROPERTY = "brivivia.api.url";
    public static final String SEED_PROPERTY = "stub.seed";
    public static final int DEFAULT_PORT = 18080;
    public static final int CODE_OK = 1;
    public static final int CODE_TOKEN_INVALID = 200011;
    public static final int CODE_FAIL = 0;
    public static final int CODE_SIGN = 100;
    /** Stands in the seed's URLs for this server's own base URL, put in its place in each answer. */
    public static final String BASE_URL_TOKEN = "{stub}";

    /** One cmd's answer. */
    public interface Handler {
        Reply handle(Call call);
    }

    private final HttpServer http;
    private final Map<Integer, Handler> handlers = new HashMap<>();
    private final Map<Integer, Boolean> loginCmds = new HashMap<>();
    /** The seed file's content, changed in memory by the handlers (accounts added, stock lowered...). */
    public final JsonObject seed;
    /** Session token -> user id. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Phone -> the last SMS code sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The code of the last SMS sent, as the phone that got it shows it. */
    public volatile String lastSmsCode;

    private StubServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        StartCmds.register(this);
        AccountCmds.register(this);
        TradeCmds.register(this);
        GroupCmds.register(this);
        CloudCmds.register(this);
        TelbeDexCmds.register(this);
        WelfareCmds.register(this);
        ProfileCmds.register(this);
        MineCmds.register(this);
        PayCmds.register(this);
        ServiceCmds.register(this);
        DiscoveryCmds.register(this);
        MemberCmds.register(this);
        TreasureCmds.register(this);
        GameDetailCmds.register(this);
        SdkCmds.register(this);
    }

    /**
     * Starts on a free port with the seed file and points the app at it (system property
     * brivivia.api.url, read by app.config.ApiConfig).
     */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port, readSeed());
            server.http.start();
            System.setProperty(URL_PROPERTY, server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** Command: java ... stubserver.StubServer [port] (default 18080). */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stand-in server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves plain HTTP under a path (files the answers name, such as a game package). */
    public void onPath(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    public void on(int cmd, Handler handler) {
        handlers.put(cmd, handler);
    }

    /** The handler of a cmd (a test wraps it to act when the cmd is answered). */
    public Handler handler(int cmd) {
        return handlers.get(cmd);
    }

    /** A cmd that needs a logged-in user: without a known session token it answers 200011. */
    public void onLogin(int cmd, Handler handler) {
        handlers.put(cmd, handler);
        loginCmds.put(cmd, true);
    }

    /** The seed data of a cmd (its entry under "cmd"), or null. */
    public JsonElement cmdSeed(int cmd) {
        JsonObject cmds = seed.getAsJsonObject("cmd");
        return cmds == null ? null : cmds.get(String.valueOf(cmd));
    }

    public JsonArray accounts() {
        return seed.getAsJsonArray("accounts");
    }

    private static JsonObject readSeed() throws IOException {
        Path path = Paths.get(System.getProperty(SEED_PROPERTY, "stubs/server/seed.json"));
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        String reply;
        try {
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                query.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                query.putAll(parseMultipart(body, type.substring(type.indexOf("boundary=") + 9)));
            }
            reply = answer(query).toString().replace(BASE_URL_TOKEN, url());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(CODE_FAIL, "请求格式错误").toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonElement answer(Map<String, String> query) {
        String json = query.containsKey("params") ? query.get("params") : "";
        if (!signMatches(query, json)) {
            return error(CODE_SIGN, "签名错误");
        }
        JsonArray cmds = json.isEmpty() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement item : cmds) {
            JsonObject params = item.getAsJsonObject();
            int cmd = params.has("cmd") ? params.get("cmd").getAsInt() : 0;
            Call call = new Call(this, cmd, params, query);
            Handler handler = handlers.get(cmd);
            Reply result;
            if (handler == null) {
                result = Reply.fail(CODE_FAIL, "未知的请求：" + cmd);
            } else if (loginCmds.containsKey(cmd) && call.user() == null) {
                result = Reply.tokenInvalid();
            } else {
                result = handler.handle(call);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("cmd", cmd);
            entry.addProperty("code", result.code);
            entry.addProperty("message", result.message);
            entry.add("data", result.data);
            out.add(entry);
        }
        return out;
    }

    /**
     * The app signs MD5(appKey + appId + X + json), X being the channel id (app.params path) or
     * the package name (app.dialog2 path). The key is the seed's, for the app of that app id.
     */
    private boolean signMatches(Map<String, String> query, String json) {
        String sign = query.get("sign");
        if (sign == null) {
            return false;
        }
        for (JsonElement element : seed.getAsJsonArray("apps")) {
            JsonObject app = element.getAsJsonObject();
            String head = app.get("appkey").getAsString() + app.get("appid").getAsLong();
            String[] middles = {query.get("channelid"), app.get("channelid").getAsString(),
                    app.get("packagename").getAsString()};
            for (String middle : middles) {
                if (middle != null && sign.equalsIgnoreCase(StubCrypto.md5(head + middle + json))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject error(int code, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("message", message);
        return object;
    }

    /** key=value pairs joined by '&', values URL-decoded; a leading '?' (the app's base URL ends in "/?") is skipped. */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        while (raw.startsWith("?")) {
            raw = raw.substring(1);
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return map;
    }

    /** The text fields of a multipart/form-data body (a comment's content travels so). */
    static Map<String, String> parseMultipart(byte[] body, String boundary) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String part : new String(body, StandardCharsets.UTF_8).split(java.util.regex.Pattern.quote("--" + boundary))) {
            int nameAt = part.indexOf("name=\"");
            int split = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || split < 0) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(split + 4);
            map.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return map;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
