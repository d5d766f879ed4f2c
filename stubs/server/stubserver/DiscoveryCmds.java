// Stand-in server: the discovery cmds (game library, search, rank tab, new games, open servers, game lists, rankings).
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
        // rankings of the home rank tab
        server.on(10242, call -> Reply.ok(call.seed()));
        server.on(10243, DiscoveryCmds::rankGames);
        // new games: recently launched, start tests / first launches, open servers, reservations, the week's ranking
        server.on(10109, DiscoveryCmds::launchedBanners);
        server.on(10103, DiscoveryCmds::firstLaunches);
        server.on(10104, DiscoveryCmds::openServers);
        server.on(10105, DiscoveryCmds::reservations);
        server.on(10217, DiscoveryCmds::weekRanking);
        // the open-server table (chuanqi list and search)
        server.on(10110, DiscoveryCmds::serverTable);
        // high-score must-play
        server.on(10229, DiscoveryCmds::highScore);
        // best games: normal (10205), discount/H5 (10206, with the user's H5 games 10207), ranked (10225)
        for (int cmd : new int[]{10205, 10206, 10225}) {
            server.on(cmd, DiscoveryCmds::bestGames);
        }
        server.on(10207, DiscoveryCmds::playingGames);
        // the game rank lists (10115: rankclass, classid), ranked by downloads
        server.on(10115, DiscoveryCmds::bestGames);
        // a theme's games (jump 58: 10211 by cmsid) with the theme's image
        server.on(10211, DiscoveryCmds::themeGames);
        // the home card pages by card type (the cmd number is the app's own choice, no code names it)
        server.on(10232, DiscoveryCmds::cardPage);
        // the game video list (jump 72): 0 recommended, 1 the games the user plays
        server.on(10241, DiscoveryCmds::videos);
        // recharge (10202) and invite (10203) rankings, the user's show-name choice (10204), user rankings (11108)
        server.on(10202, DiscoveryCmds::rechargeRanking);
        server.on(10203, DiscoveryCmds::inviteRanking);
        server.on(10204, DiscoveryCmds::rankNameState);
        server.on(11108, DiscoveryCmds::userRanking);
        // find-wanna-play: a wish for a game (name, desc, pics, contact), kept in the order it came
        server.on(10246, DiscoveryCmds::wish);
    }

    /** The wishes sent with 10246, the newest last. */
    static final JsonArray WISHES = new JsonArray();

    /** Keeps a wish; one with no name, description or picture is refused. */
    static Reply wish(Call call) {
        String pics = call.text("pics");
        if (call.text("name").trim().isEmpty() && call.text("desc").trim().isEmpty() && (pics.isEmpty() || "[]".equals(pics))) {
            return Reply.fail("请至少输入一项游戏信息");
        }
        JsonObject wish = new JsonObject();
        for (String key : new String[]{"name", "desc", "pics", "contact"}) {
            wish.addProperty(key, call.text(key));
        }
        synchronized (WISHES) {
            // The wish is only added to this in-process list and goes nowhere else; once it is
            // kept, the reply reports success.
            WISHES.add(wish);
        }
        return Reply.ok(new JsonObject(), "提交成功");
    }

    // ---- game lists: the seed's games, with what each list adds (times relative to now) ----

    /** A copy of a seed game, or null when the seed has none with this id. */
    static JsonObject gameCopy(Call call, String appId) {
        JsonObject game = StartCmds.findGame(call.server, appId);
        return game == null ? null : game.deepCopy();
    }

    static JsonArray seedArray(Call call, String key) {
        JsonElement seed = call.seed();
        JsonArray array = seed != null && seed.isJsonObject() ? seed.getAsJsonObject().getAsJsonArray(key) : null;
        return array == null ? new JsonArray() : array;
    }

    static JsonObject paged(Call call, JsonArray all) {
        JsonObject page = WelfareCmds.page(all, call.integer("page", 1), call.integer("pagesize", 10));
        page.addProperty("servertime", WelfareCmds.now());
        return page;
    }

    static int number(JsonObject object, String key) {
        try {
            return object.has(key) ? object.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The games sorted by a number field, largest first. */
    static JsonArray sortedGames(Call call, String key) {
        java.util.List<JsonObject> games = new java.util.ArrayList<>();
        for (JsonElement element : call.server.seed.getAsJsonArray("games")) {
            games.add(element.getAsJsonObject().deepCopy());
        }
        games.sort((a, b) -> Integer.compare(number(b, key), number(a, key)));
        JsonArray out = new JsonArray();
        games.forEach(out::add);
        return out;
    }

    /**
     * A rank tab's games (10243: id, type, class_id): type 1 by downloads, 2 the newest first,
     * else by reservations; class_id keeps the games of that class (a class of the tab's
     * class_config, matched by name), "" or "0" keeps all.
     */
    static Reply rankGames(Call call) {
        int type = call.integer("type", 1);
        JsonArray games = sortedGames(call, type == 1 ? "download" : type == 2 ? "opentime" : "warmups");
        String classId = call.text("class_id");
        String className = null;
        if (!classId.isEmpty() && !"0".equals(classId)) {
            JsonElement tabs = call.server.cmdSeed(10242);
            for (JsonElement tab : tabs == null ? new JsonArray() : tabs.getAsJsonObject().getAsJsonArray("list")) {
                JsonArray classes = tab.getAsJsonObject().getAsJsonArray("class_config");
                for (JsonElement item : classes == null ? new JsonArray() : classes) {
                    if (classId.equals(MemberCmds.text(item.getAsJsonObject(), "classid"))) {
                        className = MemberCmds.text(item.getAsJsonObject(), "classname");
                    }
                }
            }
        }
        JsonArray matched = new JsonArray();
        int rank = 0;
        for (JsonElement element : games) {
            JsonObject game = element.getAsJsonObject();
            if (className == null || MemberCmds.text(game, "classname").contains(className)) {
                game.addProperty("rank", ++rank);
                matched.add(game);
            }
        }
        return Reply.ok(paged(call, matched));
    }

    /** Entries {appid, hours, ...}: the game with opentime now + hours and the entry's other fields. */
    static JsonArray timedGames(Call call, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement element : seedArray(call, key)) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject game = gameCopy(call, MemberCmds.text(entry, "appid"));
            if (game == null) {
                continue;
            }
            for (String field : entry.keySet()) {
                if (!"appid".equals(field) && !"hours".equals(field)) {
                    game.add(field, entry.get(field));
                }
            }
            game.addProperty("opentime", WelfareCmds.now() + number(entry, "hours") * 3600L);
            out.add(game);
        }
        return out;
    }

    /** The recently launched games as banners (BannerInfo: title, imageurl, appinfo), launched ones only. */
    static Reply launchedBanners(Call call) {
        JsonArray banners = new JsonArray();
        for (JsonElement element : timedGames(call, "launches")) {
            JsonObject game = element.getAsJsonObject();
            if (game.get("opentime").getAsLong() > WelfareCmds.now()) {
                continue;
            }
            JsonObject banner = new JsonObject();
            banner.addProperty("title", MemberCmds.text(game, "appname") + " 已上线");
            banner.addProperty("imageurl", MemberCmds.text(game, "icon"));
            banner.addProperty("type", 11);
            banner.add("appinfo", game);
            banners.add(banner);
        }
        JsonObject page = paged(call, banners);
        page.addProperty("card_size_type", "343/421");
        page.addProperty("show_game", 1);
        return Reply.ok(page);
    }

    /** The first launches and start tests, the soonest first, with the server time for the countdowns. */
    static Reply firstLaunches(Call call) {
        return Reply.ok(paged(call, timedGames(call, "launches")));
    }

    /**
     * The games by their servers (10104, type 0 opening today, 1 later, 2 already opened): each
     * game with the servers of that kind (servername, servertimestring, opentime); class_id keeps
     * the games of that class of 10245 (matched by name), "" or "0" keeps all.
     */
    static Reply openServers(Call call) {
        String classId = call.text("class_id");
        String name = classId.isEmpty() || "0".equals(classId) ? null : className(call.server.cmdSeed(10245), classId);
        JsonArray matched = new JsonArray();
        for (JsonElement game : serverGames(call, seedArray(call, "servers"), call.integer("type", 0))) {
            if (name == null || MemberCmds.text(game.getAsJsonObject(), "classname").contains(name)) {
                matched.add(game);
            }
        }
        return Reply.ok(paged(call, matched));
    }

    /** The games of these server entries {appid, servername, hours} whose servers are of this kind. */
    static JsonArray serverGames(Call call, JsonArray servers, int type) {
        long now = WelfareCmds.now();
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.util.Map<String, JsonObject> games = new java.util.LinkedHashMap<>();
        for (JsonElement element : servers) {
            JsonObject entry = element.getAsJsonObject();
            long open = now + number(entry, "hours") * 3600L;
            java.time.LocalDate day = java.time.Instant.ofEpochSecond(open).atZone(zone).toLocalDate();
            int kind = day.equals(today) ? 0 : open > now ? 1 : 2;
            if (kind != type) {
                continue;
            }
            String appId = MemberCmds.text(entry, "appid");
            JsonObject game = games.get(appId);
            if (game == null) {
                game = gameCopy(call, appId);
                if (game == null) {
                    continue;
                }
                game.add("serverlist", new JsonArray());
                games.put(appId, game);
            }
            JsonObject server = new JsonObject();
            server.addProperty("servername", MemberCmds.text(entry, "servername"));
            server.addProperty("opentime", String.valueOf(open));
            server.addProperty("servertimestring", java.time.format.DateTimeFormatter.ofPattern("MM-dd HH:mm")
                    .format(java.time.Instant.ofEpochSecond(open).atZone(zone)));
            game.getAsJsonArray("serverlist").add(server);
            game.addProperty("open_server_tag", open > now ? "即将开服" : "已开服");
        }
        JsonArray list = new JsonArray();
        games.values().forEach(list::add);
        return list;
    }

    /** The games open for reservation (not launched yet), the soonest first. */
    static Reply reservations(Call call) {
        JsonArray open = new JsonArray();
        for (JsonElement element : timedGames(call, "reserves")) {
            if (element.getAsJsonObject().get("opentime").getAsLong() > WelfareCmds.now()) {
                open.add(element);
            }
        }
        return Reply.ok(paged(call, open));
    }

    /** The week's new games by downloads. */
    static Reply weekRanking(Call call) {
        // No week limit is applied here: every seed game takes part, ordered by its download
        // figure.
        return Reply.ok(paged(call, sortedGames(call, "download")));
    }

    /**
     * The open-server table (10110: timetype 0 today, 5 later, 4 history; type 2 the featured
     * games only; keyword filters by name or class), with the page's hint word and pictures.
     */
    static Reply serverTable(Call call) {
        int timeType = call.integer("timetype", 0);
        JsonObject seed = call.seed() != null ? call.seed().getAsJsonObject() : new JsonObject();
        java.util.Set<String> featured = new java.util.HashSet<>();
        for (JsonElement id : seed.has("featured") ? seed.getAsJsonArray("featured") : new JsonArray()) {
            featured.add(id.getAsString());
        }
        int kind = timeType == 5 ? 1 : timeType == 4 ? 2 : 0;
        String keyword = call.text("keyword");
        JsonArray list = new JsonArray();
        JsonArray all = serverGames(call, seed.has("servers") ? seed.getAsJsonArray("servers") : new JsonArray(), kind);
        for (JsonElement element : all) {
            JsonObject game = element.getAsJsonObject();
            if (call.integer("type", 1) == 2 && !featured.contains(MemberCmds.text(game, "appid"))) {
                continue;
            }
            if (!keyword.isEmpty() && !MemberCmds.text(game, "appname").contains(keyword) && !MemberCmds.text(game, "classname").contains(keyword)) {
                continue;
            }
            list.add(game);
        }
        JsonObject page = paged(call, list);
        page.addProperty("keyword", MemberCmds.text(seed, "keyword"));
        page.addProperty("bg_url", MemberCmds.text(seed, "bg_url"));
        page.addProperty("top_url", MemberCmds.text(seed, "top_url"));
        return Reply.ok(page);
    }

    /** The must-play page of a module (modid; the seed's "default" for others) with its games. */
    static Reply highScore(Call call) {
        JsonObject seed = call.seed().getAsJsonObject();
        JsonObject module = seed.has(call.text("modid")) ? seed.getAsJsonObject(call.text("modid")) : seed.getAsJsonObject("default");
        JsonObject page = module.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonElement id : module.getAsJsonArray("appids")) {
            JsonObject game = gameCopy(call, id.getAsString());
            if (game != null) {
                list.add(game);
            }
        }
        page.remove("appids");
        page.add("list", list);
        return Reply.ok(page);
    }

    /**
     * The best games (AppList): classid keeps a class of 10214 (matched by name), keyword the
     * games whose name holds it; 10206 only the discounted games, 10225 by downloads.
     */
    static Reply bestGames(Call call) {
        String classId = call.text("classid");
        String className = null;
        JsonElement classes = call.server.cmdSeed(10214);
        if (!classId.isEmpty() && !"0".equals(classId) && classes != null && classes.isJsonArray()) {
            for (JsonElement item : classes.getAsJsonArray()) {
                if (classId.equals(MemberCmds.text(item.getAsJsonObject(), "classid"))) {
                    className = MemberCmds.text(item.getAsJsonObject(), "classname");
                }
            }
        }
        String keyword = call.text("keyword");
        JsonArray list = new JsonArray();
        for (JsonElement element : sortedGames(call, call.cmd == 10225 || call.cmd == 10115 ? "download" : "appid")) {
            JsonObject game = element.getAsJsonObject();
            if (className != null && !MemberCmds.text(game, "classname").contains(className)) {
                continue;
            }
            if (!keyword.isEmpty() && !"0".equals(keyword) && !MemberCmds.text(game, "appname").contains(keyword)) {
                continue;
            }
            if (call.cmd == 10206 && number(game, "discount") <= 0 && !game.has("discount")) {
                continue;
            }
            list.add(game);
        }
        return Reply.ok(paged(call, list));
    }

    /** A theme of the seed (by cmsid): its games in the theme's order, the page with its imageurl. */
    static Reply themeGames(Call call) {
        JsonElement themes = call.seed();
        JsonObject theme = themes != null && themes.isJsonObject() && themes.getAsJsonObject().has(call.text("cmsid"))
                ? themes.getAsJsonObject().getAsJsonObject(call.text("cmsid")) : new JsonObject();
        JsonArray games = new JsonArray();
        for (JsonElement appId : theme.has("appids") ? theme.getAsJsonArray("appids") : new JsonArray()) {
            JsonObject game = gameCopy(call, appId.getAsString());
            if (game != null) {
                games.add(game);
            }
        }
        JsonObject page = paged(call, games);
        page.addProperty("imageurl", MemberCmds.text(theme, "imageurl"));
        return Reply.ok(page);
    }

    /** The games the user plays (the account's "playing"), none without a session. */
    static Reply playingGames(Call call) {
        JsonArray list = new JsonArray();
        JsonObject user = call.user();
        if (user != null && user.has("playing")) {
            for (JsonElement id : user.getAsJsonArray("playing")) {
                JsonObject game = gameCopy(call, id.getAsString());
                if (game != null) {
                    list.add(game);
                }
            }
        }
        return Reply.ok(list);
    }

    /** A home card page by its card type ("type"): the seed's cards of that type, none for others. */
    static Reply cardPage(Call call) {
        JsonElement seed = call.seed();
        String type = call.text("type");
        if (seed != null && seed.isJsonObject() && seed.getAsJsonObject().has(type)) {
            return Reply.ok(seed.getAsJsonObject().get(type));
        }
        JsonObject empty = new JsonObject();
        empty.add("list", new JsonArray());
        return Reply.ok(empty);
    }

    /** The game videos: type 0 every seeded video, 1 those of the games the user plays. */
    static Reply videos(Call call) {
        java.util.Set<String> playing = null;
        if (call.integer("type", 0) == 1) {
            playing = new java.util.HashSet<>();
            JsonObject user = call.user();
            if (user != null && user.has("playing")) {
                for (JsonElement id : user.getAsJsonArray("playing")) {
                    playing.add(id.getAsString());
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : seedArray(call, "videos")) {
            JsonObject video = element.getAsJsonObject();
            String appId = MemberCmds.text(video, "appid");
            JsonObject game = playing == null || playing.contains(appId) ? gameCopy(call, appId) : null;
            if (game == null) {
                continue;
            }
            for (String field : video.keySet()) {
                game.add(field, video.get(field));
            }
            list.add(game);
        }
        return Reply.ok(paged(call, list));
    }

    // ---- rankings: the accounts by the seed's figures; a user shows his name only when he chose to ----

    /** The user's show-name choice on the rankings: 1 shown, 2 hidden (the default). */
    static int nameState(JsonObject account) {
        return account != null && account.has("rank_name_state") ? account.get("rank_name_state").getAsInt() : 2;
    }

    static String rankName(JsonObject account) {
        String name = MemberCmds.text(account, "nickname").isEmpty() ? MemberCmds.text(account, "username") : MemberCmds.text(account, "nickname");
        if (nameState(account) == 1 || name.isEmpty()) {
            return name;
        }
        return name.charAt(0) + "***";
    }

    /** Accounts with a figure of the cmd's seed ("users": userid -> fields), largest "key" first. */
    static java.util.List<JsonObject[]> ranked(Call call, int cmd, String key) {
        // The figures here come from the seed's users map, not from any payment or invite made
        // through this server; an account missing from the map ranks with zeros.
        JsonElement seed = call.server.cmdSeed(cmd);
        JsonObject users = seed != null && seed.isJsonObject() && seed.getAsJsonObject().has("users")
                ? seed.getAsJsonObject().getAsJsonObject("users") : new JsonObject();
        java.util.List<JsonObject[]> rows = new java.util.ArrayList<>();
        for (JsonElement element : call.server.accounts()) {
            JsonObject account = element.getAsJsonObject();
            JsonObject figures = users.has(MemberCmds.text(account, "userid")) ? users.getAsJsonObject(MemberCmds.text(account, "userid")) : new JsonObject();
            rows.add(new JsonObject[]{account, figures});
        }
        rows.sort((a, b) -> Double.compare(decimal(b[1], key), decimal(a[1], key)));
        return rows;
    }

    static double decimal(JsonObject object, String key) {
        try {
            return object.has(key) ? object.get(key).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The recharge ranking (UserInfo: username, money, vip). */
    static Reply rechargeRanking(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject[] row : ranked(call, 10202, "money")) {
            JsonObject item = new JsonObject();
            item.addProperty("userid", MemberCmds.text(row[0], "userid"));
            item.addProperty("username", rankName(row[0]));
            item.addProperty("money", MemberCmds.text(row[1], "money").isEmpty() ? "0" : MemberCmds.text(row[1], "money"));
            item.addProperty("vip", number(row[0], "vip"));
            list.add(item);
        }
        return Reply.ok(paged(call, list));
    }

    /** The invite ranking (InviteRankInfo: showname, total invited, coin won). */
    static Reply inviteRanking(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject[] row : ranked(call, 10203, "coin")) {
            JsonObject item = new JsonObject();
            item.addProperty("showname", rankName(row[0]));
            item.addProperty("total", number(row[1], "total"));
            item.addProperty("coin", decimal(row[1], "coin"));
            list.add(item);
        }
        return Reply.ok(paged(call, list));
    }

    /** set 1 shows the user's name on the rankings, 2 hides it, anything else only asks; answers the state. */
    static Reply rankNameState(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            JsonObject state = new JsonObject();
            state.addProperty("state", 0);
            return Reply.ok(state);
        }
        int set = call.integer("set", 0);
        if (set == 1 || set == 2) {
            user.addProperty("rank_name_state", set);
        }
        JsonObject state = new JsonObject();
        state.addProperty("state", nameState(user));
        return Reply.ok(state);
    }

    /**
     * The user rankings (UserRankingInfo; type 1 and 2 by the money of 10202's seed, 3 by
     * points, 4 by sign-in days), the first entry the cover; "ext" holds the place of the
     * viewer (ouserid, else the session's user): headurl, notitle, score, signintotal.
     */
    static Reply userRanking(Call call) {
        int type = call.integer("type", 1);
        JsonElement money = call.server.cmdSeed(10202);
        JsonObject moneyUsers = money != null && money.isJsonObject() && money.getAsJsonObject().has("users")
                ? money.getAsJsonObject().getAsJsonObject("users") : new JsonObject();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement element : call.server.accounts()) {
            JsonObject account = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("userid", MemberCmds.text(account, "userid"));
            item.addProperty("username", rankName(account));
            item.addProperty("headurl", MemberCmds.text(account, "headurl"));
            item.addProperty("score", number(account, "score"));
            item.addProperty("signintotal", account.has("sign") ? WelfareCmds.signState(account).getAsJsonArray("days").size() : 0);
            JsonObject figures = moneyUsers.has(MemberCmds.text(account, "userid")) ? moneyUsers.getAsJsonObject(MemberCmds.text(account, "userid")) : new JsonObject();
            item.addProperty("money", decimal(figures, "money"));
            rows.add(item);
        }
        String key = type == 3 ? "score" : type == 4 ? "signintotal" : "money";
        rows.sort((a, b) -> Double.compare(decimal(b, key), decimal(a, key)));
        JsonArray list = new JsonArray();
        JsonObject viewer = null;
        JsonObject session = call.user();
        String viewerId = !call.text("ouserid").isEmpty() ? call.text("ouserid") : session == null ? "" : MemberCmds.text(session, "userid");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject item = rows.get(i);
            item.addProperty("no", i + 1);
            item.addProperty("notitle", "第" + (i + 1) + "名");
            list.add(item);
            if (viewerId.endsWith(MemberCmds.text(item, "userid")) && !viewerId.isEmpty()) {
                viewer = item;
            }
        }
        JsonObject page = paged(call, list);
        if (viewer != null) {
            page.addProperty("ext", viewer.toString());
        }
        return Reply.ok(page);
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
            String classname = MemberCmds.text(element.getAsJsonObject(), "classname");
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
                    || MemberCmds.text(game, "appname").contains(keyword) || MemberCmds.text(game, "classname").contains(keyword);
            if (hit && welfareCoin && !(game.has("support_" + type) && game.get("support_" + type).getAsInt() == 1)) {
                hit = false;
            }
            if (hit && "transfer".equals(type) && !call.server.cmdSeed(18101).getAsJsonObject().has(MemberCmds.text(game, "appid"))) {
                hit = false; // the transfer centre lists the games that take transfers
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
                if (id.equals(MemberCmds.text(item, "classid"))) {
                    return MemberCmds.text(item, "classname");
                }
            }
        }
        return null;
    }
}
