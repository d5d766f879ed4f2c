// Stand-in server: the play-without-worry cmds (game lists, a game's refund state, the refund with an SMS code, guide read).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A user's recharges in a game are seeded under 20301 "orders" (user id, then package name:
 * paid_days_ago and the sub-accounts with what each paid). A game's state follows from them:
 * 0 no recharge, 1 refundable (within refund_days of the first payment), 2 refunded, 3 too late.
 * The refund gives rate percent of the recharges back as welfare coins.
 */
final class TelbeDexCmds {
    static final long DAY_MS = 24L * 3600 * 1000;

    private TelbeDexCmds() {
    }

    static void register(StubServer server) {
        server.on(10250, TelbeDexCmds::gameList);
        server.onLogin(20301, TelbeDexCmds::gameConfig);
        server.onLogin(20302, TelbeDexCmds::refund);
        server.onLogin(20303, TelbeDexCmds::guideRead);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** The games of one list (type 1 new games, 2 reservations), paged, as AppInfo with their counts. */
    static Reply gameList(Call call) {
        int type = call.integer("type", 1);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : call.seed().getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject game = StartCmds.findGame(call.server, entry.get("appid").getAsString());
            if (game == null || entry.get("type").getAsInt() != type) {
                continue;
            }
            JsonObject item = game.deepCopy();
            for (String key : entry.keySet()) {
                if (!key.equals("type")) {
                    item.add(key, entry.get(key));
                }
            }
            items.add(item);
        }
        return TradeCmds.page(call, items);
    }

    /** The play-without-worry settings and recharges (the seed of 20301). */
    static JsonObject config(Call call) {
        return call.server.cmdSeed(20301).getAsJsonObject();
    }

    /** The user's recharge record in the game (package name), or null. */
    static JsonObject order(Call call, String gamePackage) {
        JsonObject orders = config(call).getAsJsonObject("orders");
        JsonObject mine = orders == null ? null : orders.getAsJsonObject(TradeCmds.userId(call));
        return mine == null ? null : mine.getAsJsonObject(gamePackage);
    }

    static double paid(JsonObject order) {
        double total = 0;
        for (JsonElement alt : order.getAsJsonArray("alt_list")) {
            total += alt.getAsJsonObject().get("paymoney").getAsDouble();
        }
        return total;
    }

    /** The coins the refund gives back: rate percent of the recharges. */
    static String refundCoins(Call call, JsonObject order) {
        int rate = config(call).get("rate").getAsInt();
        return String.format(Locale.ROOT, "%.2f", paid(order) * rate / 100);
    }

    static int status(Call call, JsonObject order) {
        if (order == null) {
            return 0;
        }
        if (order.has("refund_time")) {
            return 2;
        }
        return System.currentTimeMillis() > endTime(call, order) ? 3 : 1;
    }

    static long paidAt(JsonObject order) {
        if (!order.has("paid_at")) {
            order.addProperty("paid_at", System.currentTimeMillis() - order.get("paid_days_ago").getAsLong() * DAY_MS);
        }
        return order.get("paid_at").getAsLong();
    }

    static long endTime(Call call, JsonObject order) {
        return paidAt(order) + config(call).get("refund_days").getAsLong() * DAY_MS;
    }

    /** The game's state for the user (TelbeDexSingleGameConfigInfo); id is the game's package name. */
    static Reply gameConfig(Call call) {
        JsonObject seed = config(call);
        JsonObject order = order(call, call.text("id"));
        int status = status(call, order);
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("top_tips", seed.getAsJsonArray("status_tips").get(status).getAsString());
        data.addProperty("tips", seed.get("tips").getAsString());
        data.add("flow_tips", seed.get("flow_tips"));
        data.addProperty("rate", seed.get("rate").getAsInt() + "%");
        if (order != null) {
            data.addProperty("first_paytime", time(paidAt(order)));
            data.addProperty("endtime", time(endTime(call, order)));
            data.addProperty("paytotal", String.format(Locale.ROOT, "%.2f", paid(order)));
            data.addProperty("welfarecoin", refundCoins(call, order));
            data.add("alt_list", order.get("alt_list"));
            if (order.has("refund_time")) {
                data.addProperty("addtime", order.get("refund_time").getAsString());
            }
        }
        return Reply.ok(data);
    }

    /**
     * The refund: the SMS code must be the last one sent to the account's phone (401), the game
     * refundable and the coins asked for those it gives. The coins go to the account's welfare
     * coins and the game is refunded.
     */
    static Reply refund(Call call) {
        JsonObject account = call.user();
        String phone = account.has("phone") ? account.get("phone").getAsString() : "";
        String code = call.server.smsCodes.get(phone);
        if (code == null || !code.equals(call.plain("smscode"))) {
            return Reply.fail("验证码错误");
        }
        JsonObject order = order(call, call.text("id"));
        int status = status(call, order);
        if (status != 1) {
            return Reply.fail(status == 2 ? "该游戏已退还" : status == 3 ? "已超过可退还时间" : "当前游戏下无可退还小号");
        }
        String coins = refundCoins(call, order);
        if (!coins.equals(call.text("welfarecoin"))) {
            return Reply.fail("退还数量有误，请刷新后重试");
        }
        call.server.smsCodes.remove(phone);
        double balance = account.has("welfare_coin") ? account.get("welfare_coin").getAsDouble() : 0;
        account.addProperty("welfare_coin", balance + Double.parseDouble(coins));
        order.addProperty("refund_time", time(System.currentTimeMillis()));
        return Reply.ok();
    }

    /** The user has read the play-without-worry guide ("不再提示"). */
    static Reply guideRead(Call call) {
        call.server.seed.addProperty("wuyou_guide_read_" + TradeCmds.userId(call), 1);
        return Reply.ok();
    }
}
