// Stand-in server: the discovery cmds (game library classes and class lists, game search).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DiscoveryCmds {

    private DiscoveryCmds() {
    }

    static void register(StubServer server) {
        server.on(10245, DiscoveryCmds::classInfo);
        server.on(10215, DiscoveryCmds::classGames);
        server.on(10251, DiscoveryCmds::search);
        server.on(10266, DiscoveryCmds::search);
    }

    /** The game library's classes (WeldaDexClassInfo) as the seed holds them. */
    static Reply classInfo(Call call) {
        return Reply.ok(call.seed());
    }

    /**
     * A page of the games of the asked class: the game library sends class_id, sub_class_id and
     * sub_child_class_id, the genre list classid; an id names a class of the seed's 10245 lists,
     * and a game belongs to it when its classname holds the class's name. No id (or class "0",
     * 全部) lists every game.
     */
    static Reply classGames(Call call) {
        String name = null;
        for (String key : new String[]{"sub_child_class_id", "sub_class_id", "class_id", "classid"}) {
            String id = call.text(key);
            if (id != null && !id.isEmpty() && !"0".equals(id)) {
                name = className(call.server.cmdSeed(10245), id);
                break;
            }
        }
        JsonArray matched = new JsonArray();
        for (JsonElement element : call.server.seed.getAsJsonArray("games")) {
            String classname = text(element.getAsJsonObject(), "classname");
            if (name == null || classname.contains(name)) {
                matched.add(element);
            }
        }
        return Reply.ok(WelfareCmds.page(matched, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /**
     * A page of the games whose name or class holds the keyword; support_type "welfarecoin",
     * "dianquan" or "coin" keeps only the games that take that currency (support_ + the type).
     */
    static Reply search(Call call) {
        String keyword = call.text("keyword");
        String type = call.text("support_type");
        boolean welfareCoin = "welfarecoin".equals(type) || "dianquan".equals(type) || "coin".equals(type);
        JsonArray matched = new JsonArray();
        for (JsonElement element : call.server.seed.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            boolean hit = keyword == null || keyword.isEmpty()
                    || text(game, "appname").contains(keyword) || text(game, "classname").contains(keyword);
            if (hit && welfareCoin && !(game.has("support_" + type) && game.get("support_" + type).getAsInt() == 1)) {
                hit = false;
            }
            if (hit) {
                matched.add(game);
            }
        }
        return Reply.ok(WelfareCmds.page(matched, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    static String className(JsonElement classes, String id) {
        if (classes == null || !classes.isJsonObject()) {
            return null;
        }
        for (String list : new String[]{"top_list", "class_list", "sub_class_list"}) {
            JsonArray array = classes.getAsJsonObject().getAsJsonArray(list);
            if (array == null) {
                continue;
            }
            for (JsonElement element : array) {
                JsonObject item = element.getAsJsonObject();
                if (id.equals(text(item, "classid"))) {
                    return text(item, "classname");
                }
            }
        }
        return null;
    }

    static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
