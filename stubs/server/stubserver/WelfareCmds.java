// Stand-in server: the welfare cmds (welfare tab, daily sign-in with its records and recommended games).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class WelfareCmds {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd");

    private WelfareCmds() {
    }

    static void register(StubServer server) {
        server.on(10307, WelfareCmds::welfareCenter);
        server.on(10309, WelfareCmds::signPage);
        server.onLogin(10308, WelfareCmds::signIn);
        server.onLogin(10310, WelfareCmds::signRecords);
        server.on(10231, WelfareCmds::recommendedGames);
    }

    /**
     * The welfare tab (WelfareInfo) as the seed holds it; each limited activity's countdown is the
     * seconds left until its endtime.
     */
    static Reply welfareCenter(Call call) {
        JsonObject page = call.seed().getAsJsonObject().deepCopy();
        long now = System.currentTimeMillis() / 1000;
        JsonArray limited = page.getAsJsonArray("limited");
        if (limited != null) {
            for (JsonElement element : limited) {
                JsonObject item = element.getAsJsonObject();
                long end = item.has("endtime") ? item.get("endtime").getAsLong() : 0;
                item.addProperty("countdown", Math.max(0, end - now));
            }
        }
        return Reply.ok(page);
    }

    /**
     * The sign page (SignInfo): this week's days (Monday first) with the points of each and
     * whether the user signed on it, today's position, and today's state.
     */
    static Reply signPage(Call call) {
        JsonObject seed = call.seed().getAsJsonObject();
        JsonObject user = call.user();
        JsonArray signed = user == null ? new JsonArray() : signState(user).getAsJsonArray("days");
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        JsonArray points = seed.getAsJsonArray("daypoints");
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            JsonObject item = new JsonObject();
            item.addProperty("day", day.format(DAY));
            item.addProperty("state", contains(signed, day.toString()) ? 1 : 0);
            item.addProperty("sorceobtain", points.get(i).getAsInt());
            days.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("rule", seed.get("rule").getAsString());
        page.addProperty("bgurl", seed.get("bgurl").getAsString());
        page.addProperty("desc", seed.get("desc").getAsString());
        page.addProperty("signtip", seed.get("signtip").getAsString());
        page.add("winnerlist", seed.get("winnerlist"));
        page.add("daylist", days);
        page.addProperty("currentday", today.getDayOfWeek().getValue());
        page.addProperty("signstatus", contains(signed, today.toString()) ? 1 : 0);
        return Reply.ok(page);
    }

    /**
     * Signs the user in for today: refused when already done; otherwise three prize cards are
     * dealt from the seed's prizes (which one wins turns with the days signed), the prize is
     * recorded and added to the user's coin.
     */
    static Reply signIn(Call call) {
        JsonObject seed = call.server.cmdSeed(10309).getAsJsonObject();
        JsonObject user = call.user();
        JsonObject state = signState(user);
        JsonArray signed = state.getAsJsonArray("days");
        String today = LocalDate.now().toString();
        if (contains(signed, today)) {
            return Reply.fail("您今天已签到，请勿重复签到");
        }
        signed.add(today);
        JsonArray prizes = seed.getAsJsonArray("prizes");
        int win = (signed.size() - 1) % prizes.size();
        JsonArray cards = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject prize = prizes.get((win + i) % prizes.size()).getAsJsonObject().deepCopy();
            prize.addProperty("winflag", i == 0 ? 1 : 0);
            cards.add(prize);
        }
        JsonObject won = cards.get(0).getAsJsonObject();
        double amount = Double.parseDouble(won.get("num").getAsString());
        state.addProperty("coin", state.get("coin").getAsDouble() + amount);
        user.addProperty("coin", (user.has("coin") ? user.get("coin").getAsDouble() : 0) + amount);
        JsonObject record = new JsonObject();
        record.addProperty("title", won.get("name").getAsString());
        record.addProperty("num", "+" + won.get("num").getAsString());
        record.addProperty("time", today);
        state.getAsJsonArray("records").add(record);
        JsonObject result = new JsonObject();
        result.addProperty("kbcount", won.get("num").getAsString());
        result.addProperty("daysigncount", signed.size());
        result.addProperty("skipwithdraw", 0);
        result.add("prizelist", cards);
        return Reply.ok(result);
    }

    /** The user's sign records, newest first, a page at a time, with the days signed and coins won. */
    static Reply signRecords(Call call) {
        JsonObject state = signState(call.user());
        JsonArray records = state.getAsJsonArray("records");
        JsonArray newestFirst = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            newestFirst.add(records.get(i));
        }
        JsonObject page = page(newestFirst, call.integer("page", 1), call.integer("pagesize", 20));
        page.addProperty("days", String.valueOf(state.getAsJsonArray("days").size()));
        page.addProperty("coin", String.valueOf(state.get("coin").getAsDouble()));
        return Reply.ok(page);
    }

    /** The games recommended on the sign centre: the seed's games, a page at a time. */
    static Reply recommendedGames(Call call) {
        return Reply.ok(page(call.server.seed.getAsJsonArray("games"), call.integer("page", 1),
                call.integer("pagesize", 10)));
    }

    /** One page (PageResult) of a list: list, page, pagesize, total and hasnext. */
    static JsonObject page(JsonArray all, int page, int size) {
        page = Math.max(1, page);
        size = Math.max(1, size);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("pagesize", size);
        result.addProperty("total", all.size());
        result.addProperty("hasnext", page * size < all.size() ? 1 : 0);
        return result;
    }

    /** The user's sign state kept on the account: the days signed (yyyy-MM-dd), the coins won, the records. */
    static JsonObject signState(JsonObject user) {
        if (!user.has("sign")) {
            JsonObject state = new JsonObject();
            state.add("days", new JsonArray());
            state.addProperty("coin", 0.0);
            state.add("records", new JsonArray());
            user.add("sign", state);
        }
        return user.getAsJsonObject("sign");
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
