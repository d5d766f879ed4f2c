// Stand-in server: the mine tab's cmds (avatar, playing/subscribed/installed games, personal centre lists, comment and service messages).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class MineCmds {
    private MineCmds() {
    }

    static void register(StubServer server) {
        server.onLogin(116, MineCmds::uploadHead);
        server.on(13102, call -> gameList(call, "playing"));
        server.on(13103, call -> gameList(call, "subscribed"));
        server.onLogin(13104, MineCmds::unsubscribe);
        server.on(10107, MineCmds::installedGames);
        server.on(13105, call -> userList(call, "ouserid", null));
        server.on(13109, call -> userList(call, "ouserid", null));
        server.on(15105, call -> userList(call, "heuserid", call.text("type")));
        server.on(15108, call -> userList(call, "heuserid", call.text("type")));
        server.onLogin(10911, call -> userList(call, "", null));
        server.on(501, MineCmds::messages);
        server.on(502, MineCmds::systemMessageState);
    }

    /**
     * The avatar (multipart fileext/filestream, not read here): the user's headurl becomes a new
     * URL on this server; ImageInfo {imgurl, imgurlthumb}.
     */
    static Reply uploadHead(Call call) {
        JsonObject account = call.user();
        String url = call.server.url() + "/upload/head/" + MemberCmds.text(account, "userid") + "_"
                + System.currentTimeMillis() + ".jpg";
        account.addProperty("headurl", url);
        JsonObject image = new JsonObject();
        image.addProperty("imgurl", url);
        image.addProperty("imgurlthumb", url);
        return Reply.ok(image);
    }

    /**
     * The account of ouserid (another user's page) or of the session; null when neither is known.
     */
    static JsonObject owner(Call call, String key) {
        if (!key.isEmpty() && !call.text(key).isEmpty()) {
            return AccountCmds.findAccount(call.server, "userid", call.text(key));
        }
        return call.user();
    }

    static JsonObject game(StubServer server, String appId) {
        for (JsonElement element : server.seed.getAsJsonArray("games")) {
            if (element.getAsJsonObject().get("appid").getAsString().equals(appId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * PageResult<AppInfo> of the games listed under field of the user (ouserid or the session),
     * with the seed's tip of the cmd; a logged-out user without ouserid gets an empty page.
     */
    static Reply gameList(Call call, String field) {
        JsonObject account = owner(call, "ouserid");
        JsonArray games = new JsonArray();
        if (account != null && account.has(field)) {
            for (JsonElement id : account.getAsJsonArray(field)) {
                JsonObject game = game(call.server, id.getAsString());
                if (game != null) {
                    games.add(game);
                }
            }
        }
        JsonObject page = GroupCmds.page(call, games);
        JsonElement seed = call.seed();
        if (seed != null && seed.getAsJsonObject().has("tips")) {
            page.add("tips", seed.getAsJsonObject().get("tips"));
        }
        return Reply.ok(page);
    }

    /** dataid leaves the user's subscribed games. */
    static Reply unsubscribe(Call call) {
        JsonObject account = call.user();
        JsonArray subscribed = account.has("subscribed") ? account.getAsJsonArray("subscribed") : new JsonArray();
        for (int i = 0; i < subscribed.size(); i++) {
            if (subscribed.get(i).getAsString().equals(call.text("dataid"))) {
                subscribed.remove(i);
                return Reply.ok();
            }
        }
        return Reply.fail("未预约该游戏");
    }

    /** The box's games among the installed apps the request lists (applist: packagename...). */
    static Reply installedGames(Call call) {
        JsonArray installed;
        try {
            installed = JsonParser.parseString(call.text("applist")).getAsJsonArray();
        } catch (RuntimeException e) {
            installed = new JsonArray();
        }
        JsonArray games = new JsonArray();
        for (JsonElement element : call.server.seed.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            for (JsonElement app : installed) {
                if (app.getAsJsonObject().has("packagename") && app.getAsJsonObject().get("packagename").getAsString()
                        .equals(game.get("packagename").getAsString())) {
                    games.add(game);
                    break;
                }
            }
        }
        return Reply.ok(GroupCmds.page(call, games));
    }

    /**
     * A page of the user's entries of this cmd in the seed ({userid: [...]}, or {userid: {type:
     * [...]}} for the Q&A lists), each with the game of its appid as appinfo.
     */
    static Reply userList(Call call, String key, String type) {
        JsonObject account = owner(call, key);
        JsonArray items = new JsonArray();
        JsonElement seed = call.seed();
        if (account != null && seed != null && seed.getAsJsonObject().has(MemberCmds.text(account, "userid"))) {
            JsonElement mine = seed.getAsJsonObject().get(MemberCmds.text(account, "userid"));
            if (type != null) {
                mine = mine.getAsJsonObject().get(type.isEmpty() ? "1" : type);
            }
            if (mine != null) {
                for (JsonElement element : mine.getAsJsonArray()) {
                    JsonObject item = element.getAsJsonObject().deepCopy();
                    if (call.cmd == 13105) {
                        item.addProperty("isoperation", GameDetailCmds.ownedBy(item, call.user()) ? 1 : 0);
                    }
                    if (item.has("appid")) {
                        JsonObject game = game(call.server, item.get("appid").getAsString());
                        if (game != null) {
                            item.add("appinfo", game);
                        }
                    }
                    items.add(item);
                }
            }
        }
        return Reply.ok(GroupCmds.page(call, GameDetailCmds.withOwnPosts(call, account, type, items)));
    }

    /** The messages of optype (0 personal, 1 service, 2 system), newest first, a page of them. */
    static Reply messages(Call call) {
        JsonArray list = new JsonArray();
        int optype = call.integer("optype", 1);
        for (JsonElement element : call.seed().getAsJsonArray()) {
            JsonObject message = element.getAsJsonObject();
            if (message.get("optype").getAsInt() == optype) {
                JsonObject item = message.deepCopy();
                item.addProperty("timestring", timeString(item.get("time").getAsLong()));
                list.add(item);
            }
        }
        return Reply.ok(GroupCmds.page(call, list));
    }

    /** SysMsgStateInfo of the newest system message: state 1 when it is newer than stime. */
    static Reply systemMessageState(Call call) {
        JsonObject newest = null;
        for (JsonElement element : call.server.cmdSeed(501).getAsJsonArray()) {
            JsonObject message = element.getAsJsonObject();
            if (message.get("optype").getAsInt() == 2
                    && (newest == null || message.get("time").getAsLong() > newest.get("time").getAsLong())) {
                newest = message;
            }
        }
        JsonObject state = new JsonObject();
        if (newest != null) {
            long stime = 0;
            try {
                stime = Long.parseLong(call.text("stime").trim());
            } catch (NumberFormatException e) {
                stime = 0;
            }
            state.addProperty("state", newest.get("time").getAsLong() > stime ? 1 : 0);
            state.addProperty("id", newest.get("id").getAsString());
            state.addProperty("title", newest.get("title").getAsString());
            state.addProperty("time", newest.get("time").getAsLong());
            state.addProperty("timestring", timeString(newest.get("time").getAsLong()));
        }
        return Reply.ok(state);
    }

    static String timeString(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
