// Stand-in server: the seize-treasure cmds (products, a product's issue, buying codes with points).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The products are the seed's entry of 11117 (SeizeTreasureBaseInfo keys), changed in memory: an
 * issue sells total codes at score points each; a user buys up to purchase_limit of them, numbered
 * in order; when the last code is sold the issue is drawn (its winning code picked from the issue
 * number) and the next issue starts. The buys are kept on the product ("buys"), the draws too
 * ("results").
 */
final class TreasureCmds {

    private TreasureCmds() {
    }

    static void register(StubServer server) {
        server.on(11117, TreasureCmds::products);
        server.on(11118, TreasureCmds::detail);
        server.onLogin(11122, TreasureCmds::buy);
    }

    static Reply products(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : call.server.cmdSeed(11117).getAsJsonArray()) {
            list.add(view(element.getAsJsonObject(), null, -1));
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /** An issue of a product (open_issue, else the current one) with the user's codes in it. */
    static Reply detail(Call call) {
        JsonObject product = product(call);
        if (product == null) {
            return Reply.fail("商品不存在");
        }
        return Reply.ok(view(product, call.user(), call.integer("open_issue", -1)));
    }

    static synchronized Reply buy(Call call) {
        JsonObject product = product(call);
        if (product == null) {
            return Reply.fail("商品不存在");
        }
        JsonObject user = call.user();
        int issue = product.get("open_issue").getAsInt();
        if (call.integer("open_issue", issue) != issue) {
            return Reply.fail("本期已结束，请参与最新一期");
        }
        int count = call.integer("buy_count", 0);
        int sold = product.get("soldnum").getAsInt();
        int total = product.get("total").getAsInt();
        int limit = product.has("purchase_limit") ? product.get("purchase_limit").getAsInt() : 0;
        int had = codes(product, user, issue).size();
        if (count <= 0) {
            return Reply.fail("请选择购买数量");
        }
        if (count > total - sold) {
            return Reply.fail("剩余份数不足");
        }
        if (limit > 0 && had + count > limit) {
            return Reply.fail("每人每期最多参与" + limit + "次");
        }
        int cost = product.get("score").getAsInt() * count;
        int score = user.has("score") ? user.get("score").getAsInt() : 0;
        if (score < cost) {
            return Reply.fail("积分不足");
        }
        user.addProperty("score", score - cost);
        JsonArray codes = new JsonArray();
        for (int i = 1; i <= count; i++) {
            codes.add(sold + i);
        }
        JsonObject buy = new JsonObject();
        buy.addProperty("userid", user.get("userid").getAsString());
        buy.addProperty("issue", issue);
        buy.add("codes", codes);
        buy.addProperty("time", System.currentTimeMillis() / 1000);
        MemberCmds.array(product, "buys").add(buy);
        product.addProperty("soldnum", sold + count);
        if (sold + count == total) {
            draw(call.server, product, issue, total);
        }
        JsonObject view = view(product, user, issue);
        view.addProperty("buy_time", MemberCmds.date(buy.get("time").getAsLong()));
        return Reply.ok(view);
    }

    /** Closes the issue: the winning code is (issue * 7) mod total + 1; the next issue starts. */
    static void draw(StubServer server, JsonObject product, int issue, int total) {
        int winning = issue * 7 % total + 1;
        JsonObject result = new JsonObject();
        result.addProperty("winning_code", String.valueOf(winning));
        result.addProperty("open_time", MemberCmds.date(System.currentTimeMillis() / 1000));
        for (JsonElement element : MemberCmds.array(product, "buys")) {
            JsonObject buy = element.getAsJsonObject();
            for (JsonElement code : buy.getAsJsonArray("codes")) {
                if (buy.get("issue").getAsInt() == issue && code.getAsInt() == winning) {
                    result.addProperty("userid", buy.get("userid").getAsString());
                }
            }
        }
        if (!product.has("results")) {
            product.add("results", new JsonObject());
        }
        product.getAsJsonObject("results").add(String.valueOf(issue), result);
        product.addProperty("open_issue", issue + 1);
        product.addProperty("soldnum", 0);
    }

    /**
     * The product as SeizeTreasureBaseInfo for one issue: its sales, the user's codes and, once
     * drawn, the winning code, the winner and the user's outcome (status 1 running, 2 won, 3 lost).
     */
    static JsonObject view(JsonObject product, JsonObject user, int issue) {
        JsonObject out = product.deepCopy();
        out.remove("buys");
        out.remove("results");
        int current = product.get("open_issue").getAsInt();
        if (issue <= 0) {
            issue = current;
        }
        out.addProperty("open_issue", issue);
        JsonObject result = product.has("results") ? product.getAsJsonObject("results").getAsJsonObject(String.valueOf(issue)) : null;
        if (issue != current) {
            out.addProperty("soldnum", product.get("total").getAsInt());
        }
        JsonArray codes = user == null ? new JsonArray() : codes(product, user, issue);
        out.addProperty("buy_count", codes.size());
        out.add("buy_code", codes);
        out.addProperty("status", 1);
        if (result != null) {
            String winner = MemberCmds.text(result, "userid");
            out.addProperty("winning_code", result.get("winning_code").getAsString());
            out.addProperty("winning_num", result.get("winning_code").getAsString());
            out.addProperty("open_time", result.get("open_time").getAsString());
            if (user != null && codes.size() > 0) {
                out.addProperty("status", winner.equals(user.get("userid").getAsString()) ? 2 : 3);
            }
        }
        return out;
    }

    static JsonArray codes(JsonObject product, JsonObject user, int issue) {
        JsonArray codes = new JsonArray();
        for (JsonElement element : MemberCmds.array(product, "buys")) {
            JsonObject buy = element.getAsJsonObject();
            if (buy.get("issue").getAsInt() == issue && buy.get("userid").getAsString().equals(user.get("userid").getAsString())) {
                codes.addAll(buy.getAsJsonArray("codes"));
            }
        }
        return codes;
    }

    static JsonObject product(Call call) {
        for (JsonElement element : call.server.cmdSeed(11117).getAsJsonArray()) {
            if (element.getAsJsonObject().get("id").getAsString().equals(call.text("id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
