// Stand-in server: the game detail cmds (detail, recommended games, group messages, comments, Q&A, gifts, servers, activities, coupons, reserve, download address and the file it names).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The game detail's data lives in the seed under cmd 10106 (per game: gifts with their codes,
 * activities, servers, coupons, tools, group messages, comment templates, the recommendation) and
 * in the games list; comments, questions and answers are kept in the seed's "posts" lists, so a
 * post is listed after it is sent. What a user claimed, praised or reserved is kept on the account.
 */
final class GameDetailCmds {
    /** Size of the stand-in game package served for a download. */
    static final int PACKAGE_BYTES = 64 * 1024;

    private GameDetailCmds() {
    }

    static void register(StubServer server) {
        server.on(10106, GameDetailCmds::detail);
        server.on(10108, GameDetailCmds::recommendedGames);
        server.on(14101, GameDetailCmds::groupMessages);
        server.on(10906, GameDetailCmds::comments);
        server.on(10907, GameDetailCmds::comment);
        server.on(10908, GameDetailCmds::commentReplies);
        server.on(10919, call -> Reply.ok(extra(call, call.text("id")).get("templates")));
        server.onLogin(10904, GameDetailCmds::sendComment);
        server.onLogin(10905, GameDetailCmds::deleteComment);
        server.onLogin(10909, GameDetailCmds::praise);
        server.on(15101, GameDetailCmds::questions);
        server.on(15106, GameDetailCmds::qaHead);
        server.on(15103, GameDetailCmds::answers);
        server.on(15104, call -> Reply.ok(withViewer(call, post(call.server, "questions", call.text("commentid")))));
        server.onLogin(15102, GameDetailCmds::ask);
        server.on(10502, GameDetailCmds::allGifts);
        server.on(10505, call -> giftsOfKinds(call, Arrays.asList("3"))); // 648: the recharge gifts
        server.on(10506, call -> giftsOfKinds(call, Arrays.asList("12", "13", "17"))); // the VIP gift kinds
        server.onLogin(10503, GameDetailCmds::myGifts);
        server.onLogin(602, GameDetailCmds::claimGift);
        server.onLogin(601, GameDetailCmds::giftCodes);
        server.onLogin(604, GameDetailCmds::claimAll);
        server.on(13108, GameDetailCmds::recommend);
        server.on(11114, call -> Reply.ok(extra(call, call.text("id")).get("coupons")));
        server.on(10913, GameDetailCmds::servers);
        server.on(10912, GameDetailCmds::activities);
        server.onLogin(10801, GameDetailCmds::reserve);
        server.on(10701, GameDetailCmds::downloadInfo);
        server.onPath("/files/", GameDetailCmds::serveFile);
        server.on(10201, call -> Reply.ok(WelfareCmds.page(array(call.seed().getAsJsonObject(), "list"),
                call.integer("page", 1), call.integer("pagesize", 10))));
        server.on(10901, GameDetailCmds::strategies);
        server.on(10902, GameDetailCmds::strategy);
        server.on(10903, GameDetailCmds::comments);
        server.onLogin(10917, GameDetailCmds::praiseStrategy);
        server.on(10914, GameDetailCmds::strategyGames);
    }

    /**
     * My comments (13105) and my questions (15105 type 1) or answers (type 2): the account's posts
     * sent to this server, then the seeded ones; other lists are left as they are.
     */
    static JsonArray withOwnPosts(Call call, JsonObject account, String type, JsonArray seeded) {
        if (account == null || (call.cmd != 13105 && call.cmd != 15105)) {
            return seeded;
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : posts(call.server, call.cmd == 13105 ? "comments" : "questions")) {
            JsonObject post = element.getAsJsonObject();
            JsonArray candidates = new JsonArray();
            if ("2".equals(type)) {
                candidates.addAll(array(post, "replylist"));
            } else {
                candidates.add(post);
            }
            for (JsonElement candidate : candidates) {
                if (ownedBy(candidate.getAsJsonObject(), account)) {
                    JsonObject item = withViewer(call, candidate.getAsJsonObject());
                    item.addProperty("appid", MemberCmds.text(post, "appid"));
                    item.add("appinfo", game(call.server, MemberCmds.text(post, "appid")));
                    list.add(item);
                }
            }
        }
        list.addAll(seeded);
        return list;
    }

    // ---- strategies (the seed's top-level "strategies"; favoured ones are kept by MemberCmds) ----

    /** The strategies, each as this user sees it. */
    static Reply strategies(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : call.server.seed.getAsJsonArray("strategies")) {
            list.add(strategyFor(call.user(), element.getAsJsonObject()));
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    static Reply strategy(Call call) {
        JsonObject strategy = MemberCmds.strategy(call.server, call.text("id"));
        return strategy == null ? Reply.fail("攻略不存在") : Reply.ok(strategyFor(call.user(), strategy));
    }

    /** type 0 praises a strategy once per user, 1 takes the praise back. */
    static Reply praiseStrategy(Call call) {
        JsonObject strategy = MemberCmds.strategy(call.server, call.text("id"));
        if (strategy == null) {
            return Reply.fail("攻略不存在");
        }
        JsonArray praisers = array(strategy, "praisers");
        String userId = call.user().get("userid").getAsString();
        boolean praised = WelfareCmds.contains(praisers, userId);
        int change = 0;
        if (call.integer("type", 0) == 0 && !praised) {
            praisers.add(userId);
            change = 1;
        } else if (call.integer("type", 0) == 1 && praised) {
            praisers.remove(new com.google.gson.JsonPrimitive(userId));
            change = -1;
        }
        strategy.add("praisers", praisers);
        strategy.addProperty("praisenum", strategy.get("praisenum").getAsInt() + change);
        return Reply.ok();
    }

    /** The games offered on the collect-strategy screen, with whether the caller is logged in. */
    static Reply strategyGames(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : call.server.seed.getAsJsonArray("games")) {
            JsonObject item = new JsonObject();
            item.add("app_obj", element);
            item.addProperty("login_status", call.user() == null ? 0 : 1);
            list.add(item);
        }
        return Reply.ok(list);
    }

    static JsonObject strategyFor(JsonObject user, JsonObject strategy) {
        JsonObject copy = strategy.deepCopy();
        copy.remove("praisers");
        String userId = user == null ? "" : user.get("userid").getAsString();
        copy.addProperty("ispraise", WelfareCmds.contains(array(strategy, "praisers"), userId) ? 1 : 0);
        copy.addProperty("isfavonte", WelfareCmds.contains(array(user == null ? new JsonObject() : user,
                "favor_strategies"), MemberCmds.text(strategy, "id")) ? 1 : 0);
        return copy;
    }

    // ---- detail ----

    /** DetailResponse: the game with the user's reserve state, its gifts by kind, related games, share data, tools. */
    static Reply detail(Call call) {
        String appId = call.text("id");
        JsonObject game = game(call.server, appId);
        if (game == null) {
            return Reply.fail("游戏不存在");
        }
        JsonObject extra = extra(call, appId);
        JsonObject app = game.deepCopy();
        for (String key : extra.keySet()) {
            if (!Arrays.asList("gifts", "coupons", "servers", "activities", "tools", "messages", "templates",
                    "recommend").contains(key)) {
                app.add(key, extra.get(key));
            }
        }
        JsonArray free = new JsonArray();
        JsonArray recharge = new JsonArray();
        for (JsonElement element : array(extra, "gifts")) {
            JsonObject gift = giftFor(call.user(), element.getAsJsonObject());
            (gift.get("type").getAsInt() == 3 ? recharge : free).add(gift);
        }
        app.addProperty("giftnum", String.valueOf(free.size() + recharge.size()));
        app.addProperty("appactivitytotal", array(extra, "activities").size());
        app.addProperty("couponcount", array(extra, "coupons").size());
        long couponMoney = 0;
        for (JsonElement coupon : array(extra, "coupons")) {
            couponMoney += coupon.getAsJsonObject().get("quota").getAsLong();
        }
        app.addProperty("coupon_money", couponMoney);
        app.add("serverlist", array(extra, "servers"));
        app.addProperty("warmupstate", reserved(call.user(), appId) ? 1 : 0);
        JsonObject gifts = new JsonObject();
        gifts.add("1", free);
        gifts.add("3", recharge);
        JsonObject share = new JsonObject();
        share.addProperty("title", game.get("appname").getAsString());
        share.addProperty("intro", MemberCmds.text(game, "simpledesc"));
        share.addProperty("img", MemberCmds.text(game, "icon"));
        share.addProperty("url", call.server.url() + "/share/" + appId);
        JsonObject result = new JsonObject();
        result.add("app", app);
        result.add("giftlist", gifts);
        result.add("message", array(extra, "activities"));
        result.add("relatelist", otherGames(call.server, appId));
        result.add("sharedata", share);
        result.add("toolist", array(extra, "tools"));
        result.addProperty("servertime", System.currentTimeMillis() / 1000);
        return Reply.ok(result);
    }

    /** The games recommended under a game's detail: every other game. */
    static Reply recommendedGames(Call call) {
        return Reply.ok(otherGames(call.server, call.text("id")));
    }

    /** The latest messages of a game's chat group (the game whose groupinfo has this group id). */
    static Reply groupMessages(Call call) {
        JsonObject extras = call.server.cmdSeed(10106).getAsJsonObject();
        for (String appId : extras.keySet()) {
            JsonObject extra = extras.getAsJsonObject(appId);
            JsonObject group = extra.has("groupinfo") ? extra.getAsJsonObject("groupinfo") : null;
            if (group != null && call.text("group_id").equals(MemberCmds.text(group, "groupid"))) {
                return Reply.ok(array(extra, "messages"));
            }
        }
        return Reply.ok(new JsonArray());
    }

    // ---- comments ----

    /** A game's comments (not replies), newest first. */
    static Reply comments(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : posts(call.server, "comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (call.text("id").equals(MemberCmds.text(comment, "appid")) && MemberCmds.text(comment, "tocommentid").isEmpty()) {
                list.add(withViewer(call, comment));
            }
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /** A comment with its game; asked with no id (beside its replies, 10908), it is the one whose replies are asked. */
    static Reply comment(Call call) {
        String id = call.text("commentid");
        for (JsonElement sibling : JsonParser.parseString(call.query.getOrDefault("params", "[]")).getAsJsonArray()) {
            if (id.isEmpty() && sibling.getAsJsonObject().has("commentid")) {
                id = sibling.getAsJsonObject().get("commentid").getAsString();
            }
        }
        JsonObject comment = post(call.server, "comments", id);
        if (comment == null) {
            return Reply.fail("评论不存在");
        }
        JsonObject item = withViewer(call, comment);
        item.add("appinfo", game(call.server, MemberCmds.text(comment, "appid")));
        return Reply.ok(item);
    }

    /** The replies to a comment, oldest first. */
    static Reply commentReplies(Call call) {
        JsonArray list = new JsonArray();
        JsonArray all = posts(call.server, "comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject reply = all.get(i).getAsJsonObject();
            if (call.text("commentid").equals(MemberCmds.text(reply, "tocommentid"))) {
                list.add(withViewer(call, reply));
            }
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /**
     * Stores a comment (or, with tocommentid, a reply, which raises the comment's replynum). The
     * content comes in the multipart body; an empty one is refused.
     */
    static Reply sendComment(Call call) {
        String content = call.text("content").isEmpty() ? call.query.getOrDefault("content", "") : call.text("content");
        String score = call.text("score");
        for (JsonElement template : array(extra(call, call.text("id")), "templates")) { // a one-tap comment from a template
            if (content.trim().isEmpty() && MemberCmds.text(template.getAsJsonObject(), "id").equals(call.text("template_id"))) {
                content = MemberCmds.text(template.getAsJsonObject(), "content");
                score = MemberCmds.text(template.getAsJsonObject(), "star_level");
            }
        }
        if (content.trim().isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        if (call.integer("type", 0) == 4) { // a strategy from the submit-strategy screen joins the strategies
            JsonObject strategy = new JsonObject();
            strategy.addProperty("id", String.valueOf(System.nanoTime()));
            strategy.addProperty("appid", call.text("id"));
            strategy.addProperty("title", call.text("title"));
            strategy.addProperty("simpledesc", content);
            strategy.addProperty("content", content);
            strategy.addProperty("showtime", System.currentTimeMillis() / 1000);
            strategy.addProperty("praisenum", 0);
            strategy.addProperty("favoritenum", 0);
            JsonArray all = new JsonArray();
            all.add(strategy);
            all.addAll(call.server.seed.getAsJsonArray("strategies"));
            call.server.seed.add("strategies", all);
            return Reply.ok();
        }
        JsonObject comment = newPost(call, content);
        comment.addProperty("appid", call.text("id"));
        comment.addProperty("tocommentid", call.text("tocommentid"));
        comment.addProperty("title", call.text("title"));
        comment.addProperty("score", score);
        comment.addProperty("star_level", (int) Math.round(parse(score)));
        comment.addProperty("praisenum", 0);
        comment.add("imagelist", new JsonArray());
        comment.add("replylist", new JsonArray());
        JsonObject parent = post(call.server, "comments", call.text("tocommentid"));
        if (parent != null) {
            parent.addProperty("replynum", parent.get("replynum").getAsInt() + 1);
            comment.addProperty("tousername", parent.getAsJsonObject("userinfo").get("nickname").getAsString());
        }
        addPost(call.server, "comments", comment);
        return Reply.ok();
    }

    /** Deletes one of the user's own comments: one sent to this server, or one the seed lists as theirs (13105). */
    static Reply deleteComment(Call call) {
        JsonArray list = posts(call.server, "comments");
        JsonObject comment = post(call.server, "comments", call.text("commentid"));
        JsonObject seeded = call.server.cmdSeed(13105).getAsJsonObject();
        if (comment == null && seeded.has(call.user().get("userid").getAsString())) {
            list = seeded.getAsJsonArray(call.user().get("userid").getAsString());
            comment = find(list, call.text("commentid"));
        }
        if (comment == null || !ownedBy(comment, call.user())) {
            return Reply.fail("评论不存在");
        }
        list.remove(comment);
        return Reply.ok();
    }

    /** Praises a strategy (type 1), a comment (type 2) or an answer (type 3) once per user; other kinds are answered without a change. */
    static Reply praise(Call call) {
        int type = call.integer("type", 0);
        if (type != 1 && type != 2 && type != 3) {
            return Reply.ok();
        }
        JsonObject comment = type == 1 ? MemberCmds.strategy(call.server, call.text("id"))
                : type == 2 ? post(call.server, "comments", call.text("id")) : answer(call.server, call.text("id"));
        if (comment == null) {
            return Reply.fail(type == 1 ? "攻略不存在" : type == 2 ? "评论不存在" : "回答不存在");
        }
        JsonArray praisers = comment.has("praisers") ? comment.getAsJsonArray("praisers") : new JsonArray();
        String userId = call.user().get("userid").getAsString();
        if (WelfareCmds.contains(praisers, userId)) {
            return Reply.fail("您已经点过赞了");
        }
        praisers.add(userId);
        comment.add("praisers", praisers);
        comment.addProperty("praisenum", comment.get("praisenum").getAsInt() + 1);
        return Reply.ok();
    }

    // ---- Q&A ----

    /** A game's questions, newest first, each with its first answer and answer count. */
    static Reply questions(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : posts(call.server, "questions")) {
            if (call.text("id").equals(MemberCmds.text(element.getAsJsonObject(), "appid"))) {
                list.add(withViewer(call, element.getAsJsonObject()));
            }
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /** The Q&A head of a game: the game, its question count and the note on asking. */
    static Reply qaHead(Call call) {
        int count = 0;
        for (JsonElement element : posts(call.server, "questions")) {
            if (call.text("id").equals(MemberCmds.text(element.getAsJsonObject(), "appid"))) {
                count++;
            }
        }
        JsonObject head = new JsonObject();
        head.add("appinfo", game(call.server, call.text("id")));
        head.addProperty("askcount", count);
        head.addProperty("regardingask", "向玩过这款游戏的玩家提问");
        return Reply.ok(head);
    }

    /** The answers to a question, oldest first, each as this user sees it. */
    static Reply answers(Call call) {
        JsonObject question = post(call.server, "questions", call.text("commentid"));
        JsonArray list = new JsonArray();
        for (JsonElement answer : question == null ? new JsonArray() : question.getAsJsonArray("replylist")) {
            list.add(withViewer(call, answer.getAsJsonObject()));
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /** An answer, found in the replies of the questions. */
    static JsonObject answer(StubServer server, String id) {
        for (JsonElement question : posts(server, "questions")) {
            JsonObject answer = find(array(question.getAsJsonObject(), "replylist"), id);
            if (answer != null) {
                return answer;
            }
        }
        return null;
    }

    /** Asks a question about a game, or (with tocommentid) answers one; empty text is refused. */
    static Reply ask(Call call) {
        String content = call.text("content");
        if (content.trim().isEmpty()) {
            return Reply.fail("内容不能为空");
        }
        JsonObject post = newPost(call, content);
        post.addProperty("appid", call.text("id"));
        String to = call.text("tocommentid");
        if (to.isEmpty()) {
            post.add("replylist", new JsonArray());
            addPost(call.server, "questions", post);
            return Reply.ok();
        }
        JsonObject question = post(call.server, "questions", to);
        if (question == null) {
            return Reply.fail("问题不存在");
        }
        post.addProperty("praisenum", 0);
        question.getAsJsonArray("replylist").add(post);
        question.addProperty("replynum", question.getAsJsonArray("replylist").size());
        return Reply.ok();
    }

    // ---- gifts ----

    /** The games that have gifts, each with its gifts as this user sees them. */
    static Reply allGifts(Call call) {
        JsonArray list = new JsonArray();
        JsonObject extras = call.server.cmdSeed(10106).getAsJsonObject();
        for (String appId : extras.keySet()) {
            JsonArray gifts = new JsonArray();
            for (JsonElement element : array(extras.getAsJsonObject(appId), "gifts")) {
                gifts.add(giftFor(call.user(), element.getAsJsonObject()));
            }
            JsonObject game = game(call.server, appId);
            if (game != null && gifts.size() > 0) {
                JsonObject app = game.deepCopy();
                app.add("giftlist", gifts);
                list.add(app);
            }
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /** The games with gifts of these kinds, each with those gifts (10506: as {app, giftlist}). */
    static Reply giftsOfKinds(Call call, java.util.List<String> kinds) {
        JsonArray list = new JsonArray();
        JsonObject extras = call.server.cmdSeed(10106).getAsJsonObject();
        for (String appId : extras.keySet()) {
            JsonArray gifts = new JsonArray();
            for (JsonElement element : array(extras.getAsJsonObject(appId), "gifts")) {
                if (kinds.contains(MemberCmds.text(element.getAsJsonObject(), "type"))) {
                    gifts.add(giftFor(call.user(), element.getAsJsonObject()));
                }
            }
            JsonObject game = game(call.server, appId);
            if (game != null && gifts.size() > 0) {
                JsonObject item = call.cmd == 10506 ? new JsonObject() : game.deepCopy();
                if (call.cmd == 10506) {
                    item.add("app", game);
                }
                item.add("giftlist", gifts);
                list.add(item);
            }
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /** The games whose gifts the user claimed, each with those gifts and their codes. */
    static Reply myGifts(Call call) {
        JsonArray list = new JsonArray();
        JsonObject extras = call.server.cmdSeed(10106).getAsJsonObject();
        for (String appId : extras.keySet()) {
            JsonArray gifts = claimedGifts(call.user(), array(extras.getAsJsonObject(appId), "gifts"));
            if (gifts.size() > 0) {
                JsonObject app = game(call.server, appId).deepCopy();
                app.add("giftlist", gifts);
                list.add(app);
            }
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /** Claims a gift: hands out its next code, lowers remaincount; a second claim gives the same code. */
    static Reply claimGift(Call call) {
        JsonObject gift = findGift(call.server, call.text("giftid"));
        if (gift == null) {
            return Reply.fail("礼包不存在");
        }
        JsonObject user = call.user();
        if (!claims(user).has(MemberCmds.text(gift, "giftid")) && gift.get("remaincount").getAsInt() <= 0) {
            return Reply.fail("礼包已领完");
        }
        claim(user, gift);
        return Reply.ok(giftFor(user, gift));
    }

    /** The user's claimed gift codes, of one game when id names a game. */
    static Reply giftCodes(Call call) {
        JsonArray list = new JsonArray();
        JsonObject extras = call.server.cmdSeed(10106).getAsJsonObject();
        for (String appId : extras.keySet()) {
            if (call.text("id").isEmpty() || !extras.has(call.text("id")) || appId.equals(call.text("id"))) {
                list.addAll(claimedGifts(call.user(), array(extras.getAsJsonObject(appId), "gifts")));
            }
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /** Claims every gift of a game still to be had and answers the gifts the user now holds. */
    static Reply claimAll(Call call) {
        JsonArray gifts = array(extra(call, call.text("id")), "gifts");
        for (JsonElement element : gifts) {
            JsonObject gift = element.getAsJsonObject();
            if (gift.get("remaincount").getAsInt() > 0 || claims(call.user()).has(MemberCmds.text(gift, "giftid"))) {
                claim(call.user(), gift);
            }
        }
        JsonObject result = new JsonObject();
        result.add("giftlist", claimedGifts(call.user(), gifts));
        return Reply.ok(result);
    }

    /** The exclusive recommendation of a game (type 2 with id) or of the first seeded game: game, gifts, similar games. */
    static Reply recommend(Call call) {
        JsonObject extras = call.server.cmdSeed(10106).getAsJsonObject();
        String appId = call.integer("type", 1) == 2 ? call.text("id") : extras.keySet().iterator().next();
        JsonObject game = game(call.server, appId);
        if (game == null) {
            return Reply.fail("游戏不存在");
        }
        JsonArray gifts = new JsonArray();
        for (JsonElement element : array(extra(call, appId), "gifts")) {
            JsonObject gift = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", gift.get("giftid").getAsInt());
            item.addProperty("giftname", MemberCmds.text(gift, "name"));
            item.addProperty("giftcontent", MemberCmds.text(gift, "content"));
            gifts.add(item);
        }
        JsonArray similar = new JsonArray();
        for (JsonElement element : otherGames(call.server, appId)) {
            JsonObject other = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("appid", other.get("appid").getAsInt());
            item.addProperty("appname", MemberCmds.text(other, "appname"));
            item.addProperty("icon", MemberCmds.text(other, "icon"));
            item.addProperty("score", "8.8");
            similar.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("appinfo", game);
        result.add("giftlist", gifts);
        result.add("recommend_list", similar);
        return Reply.ok(result);
    }

    // ---- servers, activities, reserve ----

    /** A game's servers with the game, a page at a time. */
    static Reply servers(Call call) {
        JsonObject page = WelfareCmds.page(array(extra(call, call.text("id")), "servers"), call.integer("page", 1),
                call.integer("pagesize", 10));
        page.add("app", game(call.server, call.text("id")));
        page.addProperty("servertime", System.currentTimeMillis() / 1000);
        return Reply.ok(page);
    }

    /** A game's activities of the asked type (1 limited-time, 2 long-term). */
    static Reply activities(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : array(extra(call, call.text("id")), "activities")) {
            JsonObject activity = element.getAsJsonObject();
            if (!activity.has("kind") || activity.get("kind").getAsInt() == call.integer("type", 1)) {
                JsonObject copy = activity.deepCopy();
                copy.add("gameinfo", game(call.server, call.text("id")));
                list.add(copy);
            }
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /** Reserves (or, type 2, cancels the reservation of) a game for the user. */
    static Reply reserve(Call call) {
        JsonObject user = call.user();
        JsonArray reserved = user.has("reserved") ? user.getAsJsonArray("reserved") : new JsonArray();
        user.add("reserved", reserved);
        String appId = call.text("dataid");
        boolean on = reserved(user, appId);
        if (call.integer("type", 1) == 2) {
            for (int i = reserved.size() - 1; i >= 0; i--) {
                if (reserved.get(i).getAsString().equals(appId)) {
                    reserved.remove(i);
                }
            }
        } else if (!on) {
            reserved.add(appId);
        }
        return Reply.ok();
    }

    // ---- download ----

    /** The download data of a game: its package address on this server, size and file hash. */
    static Reply downloadInfo(Call call) {
        String appId = call.text("id");
        JsonObject game = game(call.server, appId);
        if (game == null) {
            return Reply.fail("游戏不存在");
        }
        JsonObject app = game.deepCopy();
        app.addProperty("packageaddress", call.server.url() + "/files/" + appId + ".apk");
        app.addProperty("packagebytes", PACKAGE_BYTES);
        app.addProperty("filehash", StubCrypto.md5(new String(packageBytes(appId), StandardCharsets.US_ASCII)));
        return Reply.ok(app);
    }

    /** The stand-in package bytes of a game: the same for every request. */
    static byte[] packageBytes(String appId) {
        byte[] bytes = new byte[PACKAGE_BYTES];
        byte[] seed = ("stand-in package of game " + appId + "\n").getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = seed[i % seed.length];
        }
        return bytes;
    }

    /** Serves /files/{appid}.apk with its Content-Length; "Range: bytes=N-" gets a 206 with the rest. */
    static void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = packageBytes(name.replace(".apk", ""));
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String start = range.substring(6, range.indexOf('-') < 0 ? range.length() : range.indexOf('-'));
            from = Math.min(bytes.length, Integer.parseInt(start.trim()));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(range != null ? 206 : 200, bytes.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, from, bytes.length - from);
        }
    }

    // ---- helpers ----

    static JsonObject game(StubServer server, String appId) {
        for (JsonElement element : server.seed.getAsJsonArray("games")) {
            if (appId.equals(MemberCmds.text(element.getAsJsonObject(), "appid"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray otherGames(StubServer server, String appId) {
        JsonArray list = new JsonArray();
        for (JsonElement element : server.seed.getAsJsonArray("games")) {
            if (!appId.equals(MemberCmds.text(element.getAsJsonObject(), "appid"))) {
                list.add(element);
            }
        }
        return list;
    }

    /** A game's entry under cmd 10106 in the seed (empty when it has none). */
    static JsonObject extra(Call call, String appId) {
        JsonObject extras = call.server.cmdSeed(10106).getAsJsonObject();
        return extras.has(appId) ? extras.getAsJsonObject(appId) : new JsonObject();
    }

    static JsonArray array(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    /** The seed's kept posts of one kind ("comments" or "questions"), newest first. */
    static JsonArray posts(StubServer server, String kind) {
        JsonObject posts = server.seed.has("posts") ? server.seed.getAsJsonObject("posts") : new JsonObject();
        server.seed.add("posts", posts);
        if (!posts.has(kind)) {
            posts.add(kind, new JsonArray());
        }
        return posts.getAsJsonArray(kind);
    }

    static void addPost(StubServer server, String kind, JsonObject post) {
        JsonArray all = new JsonArray();
        all.add(post);
        all.addAll(posts(server, kind));
        server.seed.getAsJsonObject("posts").add(kind, all);
    }

    static JsonObject post(StubServer server, String kind, String id) {
        return find(posts(server, kind), id);
    }

    static JsonObject find(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (id.equals(MemberCmds.text(element.getAsJsonObject(), "commentid"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new post by the user, put first (newest first). */
    static JsonObject newPost(Call call, String content) {
        JsonObject user = call.user();
        JsonObject author = new JsonObject();
        author.addProperty("userid", user.get("userid").getAsString());
        author.addProperty("nickname", MemberCmds.text(user, "nickname"));
        author.addProperty("headurl", MemberCmds.text(user, "headurl"));
        JsonObject post = new JsonObject();
        post.addProperty("commentid", String.valueOf(System.nanoTime()));
        post.add("userinfo", author);
        post.addProperty("content", content);
        post.addProperty("createtime", System.currentTimeMillis() / 1000);
        post.addProperty("replynum", 0);
        return post;
    }

    /** A copy of a post as the caller sees it: ispraise and isoperation (own post) for this user. */
    static JsonObject withViewer(Call call, JsonObject post) {
        if (post == null) {
            return null;
        }
        JsonObject copy = post.deepCopy();
        JsonObject user = call.user();
        boolean praised = user != null && post.has("praisers")
                && WelfareCmds.contains(post.getAsJsonArray("praisers"), user.get("userid").getAsString());
        copy.remove("praisers");
        copy.addProperty("ispraise", praised ? 1 : 0);
        copy.addProperty("isoperation", ownedBy(post, user) ? 1 : 0);
        return copy;
    }

    static boolean ownedBy(JsonObject post, JsonObject user) {
        return user != null && post.has("userinfo")
                && user.get("userid").getAsString().equals(MemberCmds.text(post.getAsJsonObject("userinfo"), "userid"));
    }

    static boolean reserved(JsonObject user, String appId) {
        return user != null && user.has("reserved") && WelfareCmds.contains(user.getAsJsonArray("reserved"), appId);
    }

    static JsonObject findGift(StubServer server, String giftId) {
        JsonObject extras = server.cmdSeed(10106).getAsJsonObject();
        for (String appId : extras.keySet()) {
            for (JsonElement element : array(extras.getAsJsonObject(appId), "gifts")) {
                if (giftId.equals(MemberCmds.text(element.getAsJsonObject(), "giftid"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The gift codes the user holds: gift id -> code. */
    static JsonObject claims(JsonObject user) {
        if (!user.has("giftcodes")) {
            user.add("giftcodes", new JsonObject());
        }
        return user.getAsJsonObject("giftcodes");
    }

    /** Gives the user the gift's next code unless the user holds one already. */
    static void claim(JsonObject user, JsonObject gift) {
        String giftId = MemberCmds.text(gift, "giftid");
        if (claims(user).has(giftId)) {
            return;
        }
        int remain = gift.get("remaincount").getAsInt();
        JsonArray codes = array(gift, "codes");
        String code = codes.size() > 0 ? codes.remove(0).getAsString() : giftId + "-" + remain;
        gift.addProperty("remaincount", remain - 1);
        claims(user).addProperty(giftId, code);
    }

    /** A gift as the user sees it: status 2 with the user's code once claimed, else 1, or 0 when none are left. */
    static JsonObject giftFor(JsonObject user, JsonObject gift) {
        JsonObject copy = gift.deepCopy();
        copy.remove("codes");
        String code = user == null ? null : MemberCmds.text(claims(user), MemberCmds.text(gift, "giftid"));
        if (code != null && !code.isEmpty()) {
            copy.addProperty("status", 2);
            copy.addProperty("code", code);
        } else {
            copy.addProperty("status", gift.get("remaincount").getAsInt() > 0 ? 1 : 0);
        }
        return copy;
    }

    static JsonArray claimedGifts(JsonObject user, JsonArray gifts) {
        JsonArray list = new JsonArray();
        for (JsonElement element : gifts) {
            if (claims(user).has(MemberCmds.text(element.getAsJsonObject(), "giftid"))) {
                list.add(giftFor(user, element.getAsJsonObject()));
            }
        }
        return list;
    }

    static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
