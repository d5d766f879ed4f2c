// Stand-in server: the cmds of the app's start (global and app config, splash, pop game, home tabs, red dots),
// and the plain image and web pages the seed's URLs name (under {stub}, this server's base URL).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class StartCmds {
    private StartCmds() {
    }

    static void register(StubServer server) {
        // Global config (SdkUtil.applyConfig), app config (AppConfig.parseConfig), splash list
        // (SplashInfo), home top tabs (HomeTabInfo), home pop-up (PopInfoApi: type 2 festival),
        // promotion slots (PromotionManager): served as the seed holds them.
        for (int cmd : new int[]{802, 10608, 10610, 10239, 11111, 821}) {
            server.on(cmd, call -> Reply.ok(call.seed()));
        }
        server.on(10620, StartCmds::popGame);
        server.on(10602, StartCmds::redDots);
        server.on(815, StartCmds::activityPopup);
        server.on(10601, StartCmds::update);
        // The task centre's banners (newbie-tasks, return-tasks) are wide strips; the rest splash-sized.
        server.onPath("/img/", ex -> serve(ex, "image/png", PayCmds.png(360,
                ex.getRequestURI().getPath().endsWith("-tasks.png") ? 90 : 640, 0x3F7FBF)));
        server.onPath("/page/", ex -> serve(ex, "text/html; charset=utf-8", ("<html><body><h1>"
                + ex.getRequestURI().getPath().substring("/page/".length()) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    static void serve(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The activity pop-up of the asked type (ActivityPopup: id, icon, actobj), or none. */
    static Reply activityPopup(Call call) {
        for (JsonElement element : call.seed().getAsJsonArray()) {
            if (element.getAsJsonObject().get("type").getAsInt() == call.integer("type", 0)) {
                return Reply.ok(element);
            }
        }
        return Reply.fail("暂无活动");
    }

    /**
     * Self-update (AppFilter, UpdateInfo): the newest release's update when its version code is
     * above the app's (common param appversioncode), else no data.
     */
    static Reply update(Call call) {
        JsonObject release = call.seed().getAsJsonObject();
        int appVersion;
        try {
            appVersion = Integer.parseInt(call.query.getOrDefault("appversioncode", "0"));
        } catch (NumberFormatException e) {
            appVersion = 0;
        }
        return release.get("versioncode").getAsInt() > appVersion ? Reply.ok(release.get("update")) : Reply.ok(null);
    }

    /** The game shown on first launch: the seed names its appid, the data is that game (AppInfo). */
    static Reply popGame(Call call) {
        String appId = call.seed().getAsJsonObject().get("appid").getAsString();
        JsonObject game = findGame(call.server, appId);
        return game == null ? Reply.fail("暂无推荐") : Reply.ok(game);
    }

    static JsonObject findGame(StubServer server, String appId) {
        for (JsonElement element : server.seed.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            if (game.get("appid").getAsString().equals(appId)) {
                return game;
            }
        }
        return null;
    }

    /**
     * Red dots (RedDotInfo): each seeded module has a version and names the request param that
     * carries the version the app has seen; state is 1 and unreadnum counts while the app's is
     * older.
     */
    static Reply redDots(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement element : call.seed().getAsJsonArray()) {
            JsonObject module = element.getAsJsonObject();
            String version = module.get("version").getAsString();
            boolean unseen = version.compareTo(call.text(module.get("param").getAsString())) > 0;
            JsonObject dot = new JsonObject();
            dot.addProperty("modid", module.get("modid").getAsInt());
            dot.addProperty("state", unseen ? 1 : 0);
            dot.addProperty("unreadnum", unseen ? module.get("unreadnum").getAsInt() : 0);
            dot.addProperty("version", version);
            out.add(dot);
        }
        return Reply.ok(out);
    }
}
