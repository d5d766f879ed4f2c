// Stand-in server: the welfare cmds (welfare tab, sign-in, points mall, lottery, treasure records, newbie welfare, coupons, save-money card, welfare coin, tasks and trials, medals).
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
        // points mall and points records
        server.on(11102, WelfareCmds::mallGoods);
        server.onLogin(11103, WelfareCmds::mallExchange);
        server.onLogin(11104, WelfareCmds::scoreRecords);
        // lottery
        server.on(10301, call -> Reply.ok(call.seed()));
        server.on(10304, call -> Reply.ok(call.seed()));
        server.on(10306, WelfareCmds::userScore);
        server.onLogin(10302, WelfareCmds::lotteryDraw);
        // seize treasure records (the products, an issue and buying are TreasureCmds')
        server.onLogin(11119, WelfareCmds::treasureRecords);
        server.on(11121, WelfareCmds::treasureResults);
        // newbie welfare (the gift claim, 602, is GameDetailCmds')
        server.on(10227, WelfareCmds::newbieInfo);
        server.on(10228, WelfareCmds::newbieGifts);
        server.onLogin(11116, WelfareCmds::newbieCoupons);
        // coupons
        server.on(11113, WelfareCmds::couponZone);
        server.onLogin(11112, WelfareCmds::claimCoupon);
        server.onLogin(303, WelfareCmds::myCoupons);
        // save-money card
        server.on(11127, WelfareCmds::saveMoneyCard);
        server.onLogin(11128, WelfareCmds::saveMoneyOrders);
        server.onLogin(11129, WelfareCmds::saveMoneyCoupon);
        // welfare-coin records
        server.onLogin(210, WelfareCmds::welfareCoinRecords);
        // tasks: lists by type, a finished step reported, a reward claimed, return rewards, trials
        server.on(11101, WelfareCmds::taskCentre);
        server.on(11109, WelfareCmds::taskList);
        server.on(808, WelfareCmds::taskReport);
        server.onLogin(11110, WelfareCmds::claimTask);
        server.onLogin(11130, WelfareCmds::claimReturnReward);
        server.on(11123, WelfareCmds::trialList);
        server.on(11124, WelfareCmds::trialDetail);
        server.onLogin(11125, WelfareCmds::trialSignUp);
        server.onLogin(11126, WelfareCmds::myTrials);
        // medals: a user's wall, the medals of a kind, the medals got by date, a medal, wearing one
        server.on(13110, WelfareCmds::medalWall);
        server.on(13111, WelfareCmds::medalList);
        server.onLogin(13112, WelfareCmds::medalRecords);
        server.on(13113, WelfareCmds::medalDetail);
        server.onLogin(13114, WelfareCmds::medalWear);
    }

    /**
     * The medals of the seed's entry of 13111 ("medals", MedalInfo keys, type 1 achievement or 2 activity)
     * as a user holds them ("holders": userid to medal id to {get_time, wear}): status 0 not got, 1 got,
     * 2 worn; one not got with a "score_goal" has the points the user got towards it as its progress.
     */
    static JsonObject medal(Call call, JsonObject medal, String userId) {
        JsonObject out = medal.deepCopy();
        JsonObject holders = call.server.cmdSeed(13111).getAsJsonObject().getAsJsonObject("holders");
        JsonObject mine = userId == null || !holders.has(userId) ? null : holders.getAsJsonObject(userId);
        JsonObject held = mine == null || !mine.has(medal.get("id").getAsString()) ? null
                : mine.getAsJsonObject(medal.get("id").getAsString());
        out.addProperty("status", held == null ? 0 : held.has("wear") && held.get("wear").getAsBoolean() ? 2 : 1);
        out.addProperty("get_time", held == null ? 0 : held.get("get_time").getAsLong());
        if (held == null && medal.has("score_goal")) {
            int goal = medal.get("score_goal").getAsInt();
            out.addProperty("progress", Math.min(goal, scoreGot(AccountCmds.findAccount(call.server, "userid", userId))) + "/" + goal);
        }
        return out;
    }

    static JsonArray medals(Call call) {
        return call.server.cmdSeed(13111).getAsJsonObject().getAsJsonArray("medals");
    }

    static JsonArray heldMedals(Call call, String userId) {
        JsonArray held = new JsonArray();
        for (JsonElement element : medals(call)) {
            JsonObject item = medal(call, element.getAsJsonObject(), userId);
            if (item.get("status").getAsInt() > 0) {
                held.add(item);
            }
        }
        return held;
    }

    /** A user's wall (UserMedalWallInfo): the user, the medals got and the share of users with fewer. */
    static Reply medalWall(Call call) {
        JsonObject account = AccountCmds.findAccount(call.server, "userid", call.text("uid"));
        if (account == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject user = account.deepCopy();
        user.remove("password");
        JsonObject wall = new JsonObject();
        wall.add("userinfo", user);
        int count = heldMedals(call, call.text("uid")).size();
        wall.addProperty("medalcount", count);
        wall.addProperty("rankingarea", "全服");
        wall.addProperty("rankingpercent", String.valueOf(count * 100 / Math.max(1, medals(call).size())));
        return Reply.ok(wall);
    }

    /** The medals of one kind (type), as the user uid holds them. */
    static Reply medalList(Call call) {
        JsonArray all = new JsonArray();
        for (JsonElement element : medals(call)) {
            if (String.valueOf(element.getAsJsonObject().get("type").getAsInt()).equals(call.text("type"))) {
                all.add(medal(call, element.getAsJsonObject(), call.text("uid")));
            }
        }
        return Reply.ok(page(all, call.integer("page", 1), call.integer("pagesize", 20)));
    }

    /** The medals the user got, newest first, with the count got in each year ("years"). */
    static Reply medalRecords(Call call) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        heldMedals(call, call.user().get("userid").getAsString()).forEach(e -> list.add(e.getAsJsonObject()));
        list.sort((a, b) -> Long.compare(b.get("get_time").getAsLong(), a.get("get_time").getAsLong()));
        JsonArray all = new JsonArray();
        java.util.Map<Integer, Integer> years = new java.util.LinkedHashMap<>();
        for (JsonObject item : list) {
            all.add(item);
            years.merge(java.time.Instant.ofEpochSecond(item.get("get_time").getAsLong())
                    .atZone(java.time.ZoneId.systemDefault()).getYear(), 1, Integer::sum);
        }
        JsonObject result = page(all, call.integer("page", 1), call.integer("pagesize", 20));
        JsonArray yearList = new JsonArray();
        years.forEach((year, value) -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("year", year);
            entry.addProperty("value", value);
            yearList.add(entry);
        });
        result.add("years", yearList);
        return Reply.ok(result);
    }

    /** A medal (MedalDetailInfo: its list holds the medal) as the user uid holds it. */
    static Reply medalDetail(Call call) {
        for (JsonElement element : medals(call)) {
            if (element.getAsJsonObject().get("id").getAsInt() == call.integer("id", -1)) {
                JsonObject detail = new JsonObject();
                JsonArray list = new JsonArray();
                list.add(medal(call, element.getAsJsonObject(), call.text("uid")));
                detail.add("list", list);
                return Reply.ok(detail);
            }
        }
        return Reply.fail("勋章不存在");
    }

    /** state 1 wears a medal got (taking off the one worn before), 2 takes it off; answers the medal. */
    static Reply medalWear(Call call) {
        String userId = call.user().get("userid").getAsString();
        JsonObject holders = call.server.cmdSeed(13111).getAsJsonObject().getAsJsonObject("holders");
        JsonObject mine = holders.has(userId) ? holders.getAsJsonObject(userId) : null;
        String id = call.text("id");
        if (mine == null || !mine.has(id)) {
            return Reply.fail("还未获得该勋章");
        }
        boolean wear = call.integer("state", 0) == 1;
        if (wear) {
            mine.entrySet().forEach(e -> e.getValue().getAsJsonObject().addProperty("wear", false));
        }
        mine.getAsJsonObject(id).addProperty("wear", wear);
        for (JsonElement element : medals(call)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return Reply.ok(medal(call, element.getAsJsonObject(), userId));
            }
        }
        return Reply.fail("勋章不存在");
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
        JsonObject page = page(ServiceCmds.newestFirst(state.getAsJsonArray("records")), call.integer("page", 1), call.integer("pagesize", 20));
        page.addProperty("days", String.valueOf(state.getAsJsonArray("days").size()));
        page.addProperty("coin", String.valueOf(state.get("coin").getAsDouble()));
        return Reply.ok(page);
    }

    /** The games recommended on the sign centre: the seed's games, a page at a time. */
    static Reply recommendedGames(Call call) {
        JsonObject result = page(call.server.seed.getAsJsonArray("games"), call.integer("page", 1),
                call.integer("pagesize", 10));
        // a module (modid) with a seed entry adds its title and looks (showname, color, icon)
        JsonElement modules = call.seed();
        if (modules != null && modules.isJsonObject() && modules.getAsJsonObject().has(call.text("modid"))) {
            JsonObject module = modules.getAsJsonObject().getAsJsonObject(call.text("modid"));
            for (String key : module.keySet()) {
                result.add(key, module.get(key));
            }
        }
        return Reply.ok(result);
    }

    // ---- points: the user's "score", its records ("scorelog"), the points mall ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static int score(JsonObject user) {
        return user != null && user.has("score") ? user.get("score").getAsInt() : 0;
    }

    /** The points the user got in all ("score_got"): the seed's balance and every income since. */
    static int scoreGot(JsonObject user) {
        return user != null && user.has("score_got") ? user.get("score_got").getAsInt() : score(user);
    }

    /** Adds (or, negative, takes) points and records it: income is type 1, expense type 2 (IntegralInfo keys). */
    static void addScore(JsonObject user, int delta, String what) {
        if (delta > 0) {
            user.addProperty("score_got", scoreGot(user) + delta);
        }
        user.addProperty("score", score(user) + delta);
        JsonObject record = new JsonObject();
        record.addProperty("datetime", MemberCmds.date(now()));
        record.addProperty("score", (delta >= 0 ? "+" : "") + delta);
        record.addProperty("operatetype", what);
        record.addProperty("type", delta >= 0 ? 1 : 2);
        MemberCmds.array(user, "scorelog").add(record);
    }

    /** The element of an array whose key has this value (compared as text), or null. */
    static JsonObject find(JsonElement array, String key, String value) {
        if (array == null || value == null) {
            return null;
        }
        for (JsonElement element : array.getAsJsonArray()) {
            if (value.equals(MemberCmds.text(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The mall's goods (IntegralGoodsInfo), a page at a time. */
    static Reply mallGoods(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : call.seed().getAsJsonArray()) {
            list.add(goodsView(element.getAsJsonObject()));
        }
        return Reply.ok(page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /**
     * A goods as the app reads it: the seconds left to exchange it (-1 once ended) and its state
     * (0 open, 1 none left, 2 ended) with the state's text.
     */
    static JsonObject goodsView(JsonObject goods) {
        JsonObject out = goods.deepCopy();
        out.remove("stock");
        out.remove("endtime");
        out.remove("coupon");
        long left = goods.get("endtime").getAsLong() - now();
        int stock = goods.get("stock").getAsInt();
        int status = left <= 0 ? 2 : stock <= 0 ? 1 : 0;
        out.addProperty("remaining_time", left > 0 ? left : -1);
        out.addProperty("status", status);
        out.addProperty("statustxt", status == 2 ? "已结束" : status == 1 ? "已兑完" : "剩余" + stock + "件");
        return out;
    }

    /**
     * Exchanges a goods for points: refused when it ended, none is left, a phone-credit goods
     * (type 3) has no valid phone number, or the points fall short; else the points and the stock
     * go down, a coupon goods (type 1) puts its coupon among the user's, and the exchange is kept.
     */
    static synchronized Reply mallExchange(Call call) {
        JsonObject goods = find(call.server.cmdSeed(11102), "id", call.text("id"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        if (goods.get("endtime").getAsLong() <= now()) {
            return Reply.fail("兑换已结束");
        }
        int stock = goods.get("stock").getAsInt();
        if (stock <= 0) {
            return Reply.fail("商品已兑完");
        }
        String phone = call.plain("phone");
        if (goods.get("type").getAsInt() == 3 && !phone.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的11位手机号");
        }
        JsonObject user = call.user();
        int cost = goods.get("cost").getAsInt();
        if (score(user) < cost) {
            return Reply.fail("积分不足");
        }
        goods.addProperty("stock", stock - 1);
        addScore(user, -cost, "兑换" + MemberCmds.text(goods, "title"));
        if (goods.has("coupon")) {
            giveCoupon(user, goods.getAsJsonObject("coupon"), "");
        }
        JsonObject exchange = new JsonObject();
        exchange.addProperty("id", goods.get("id").getAsInt());
        exchange.addProperty("title", MemberCmds.text(goods, "title"));
        exchange.addProperty("phone", phone);
        exchange.addProperty("time", MemberCmds.date(now()));
        MemberCmds.array(user, "exchanges").add(exchange);
        JsonObject result = new JsonObject();
        result.addProperty("score", score(user));
        result.add("goods", goodsView(goods));
        return Reply.ok(result);
    }

    /** The user's points records of one type (1 income, 2 expense), newest first. */
    static Reply scoreRecords(Call call) {
        int type = call.integer("type", 1);
        JsonArray records = new JsonArray();
        for (JsonElement element : MemberCmds.array(call.user(), "scorelog")) {
            if (element.getAsJsonObject().get("type").getAsInt() == type) {
                records.add(element);
            }
        }
        return Reply.ok(MemberCmds.newestFirst(call, records));
    }

    /** UserScoreInfo: the user's points (0 without a session). */
    static Reply userScore(Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("score", score(call.user()));
        return Reply.ok(result);
    }

    // ---- lottery: the prizes (10301, with a "weight" each), the rule and cost of a draw (10304) ----

    /**
     * One draw: costs the points of 10304 (refused when the user has fewer); the prize is picked
     * by the prizes' weights from the user's number of draws; a points prize (type 1) adds its
     * points; the prize is recorded. LotteryDrawResult: its index, the points after, its text.
     */
    static synchronized Reply lotteryDraw(Call call) {
        JsonObject user = call.user();
        int cost = call.server.cmdSeed(10304).getAsJsonObject().get("score").getAsInt();
        if (score(user) < cost) {
            return Reply.fail("积分不足，无法抽奖");
        }
        JsonArray prizes = call.server.cmdSeed(10301).getAsJsonArray();
        JsonArray draws = MemberCmds.array(user, "lottery");
        int total = 0;
        for (JsonElement element : prizes) {
            total += element.getAsJsonObject().get("weight").getAsInt();
        }
        int pick = (draws.size() * 37 + 11) % total;
        JsonObject prize = prizes.get(prizes.size() - 1).getAsJsonObject();
        for (JsonElement element : prizes) {
            pick -= element.getAsJsonObject().get("weight").getAsInt();
            if (pick < 0) {
                prize = element.getAsJsonObject();
                break;
            }
        }
        addScore(user, -cost, "积分抽奖");
        if (prize.get("type").getAsInt() == 1) {
            addScore(user, Integer.parseInt(MemberCmds.text(prize, "score")), "抽奖获得" + MemberCmds.text(prize, "title"));
        }
        JsonObject record = new JsonObject();
        record.addProperty("index", prize.get("index").getAsInt());
        record.addProperty("title", MemberCmds.text(prize, "title"));
        record.addProperty("time", MemberCmds.date(now()));
        draws.add(record);
        JsonObject result = new JsonObject();
        result.addProperty("index", prize.get("index").getAsInt());
        result.addProperty("score", score(user));
        result.addProperty("name", MemberCmds.text(prize, "tip"));
        return Reply.ok(result);
    }

    // ---- seize treasure: the user's records and a product's drawn issues ----

    /**
     * The issues the user bought codes in (status 0 all, 1 running, 2 won, 3 lost), newest first,
     * each as TreasureCmds shows an issue, with the time of the first buy.
     */
    static Reply treasureRecords(Call call) {
        JsonObject user = call.user();
        int status = call.integer("status", 0);
        JsonArray records = new JsonArray();
        for (JsonElement element : call.server.cmdSeed(11117).getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            JsonArray seen = new JsonArray();
            for (JsonElement buyElement : MemberCmds.array(product, "buys")) {
                JsonObject buy = buyElement.getAsJsonObject();
                if (!buy.get("userid").getAsString().equals(user.get("userid").getAsString())
                        || seen.contains(buy.get("issue"))) {
                    continue;
                }
                seen.add(buy.get("issue"));
                JsonObject view = TreasureCmds.view(product, user, buy.get("issue").getAsInt());
                view.addProperty("buy_time", MemberCmds.date(buy.get("time").getAsLong()));
                if (status == 0 || view.get("status").getAsInt() == status) {
                    records.add(view);
                }
            }
        }
        return Reply.ok(MemberCmds.newestFirst(call, records));
    }

    /** A product's drawn issues, newest first, each with its winner and the winner's codes. */
    static Reply treasureResults(Call call) {
        JsonObject product = find(call.server.cmdSeed(11117), "id", call.text("id"));
        if (product == null) {
            return Reply.fail("商品不存在");
        }
        JsonArray list = new JsonArray();
        JsonObject results = product.has("results") ? product.getAsJsonObject("results") : new JsonObject();
        for (String issue : results.keySet()) {
            String winnerId = MemberCmds.text(results.getAsJsonObject(issue), "userid");
            JsonObject winner = winnerId.isEmpty() ? null : AccountCmds.findAccount(call.server, "userid", winnerId);
            JsonObject view = TreasureCmds.view(product, winner, Integer.parseInt(issue));
            if (winner != null) {
                JsonObject user = new JsonObject();
                user.addProperty("userid", winnerId);
                user.addProperty("username", MemberCmds.text(winner, "username"));
                user.addProperty("nickname", MemberCmds.text(winner, "nickname"));
                user.addProperty("headurl", MemberCmds.text(winner, "headurl"));
                view.add("user", user);
            }
            list.add(view);
        }
        return Reply.ok(MemberCmds.newestFirst(call, list));
    }

    // ---- coupons: the user's claimed coupons ("coupons"; used ones are PayCmds' "used_coupons") ----

    /** Whether the user holds a coupon of this rule. */
    static boolean hasCoupon(JsonObject user, String ruleId) {
        return user != null && find(MemberCmds.array(user, "coupons"), "ruleid", ruleId) != null;
    }

    /** Puts a coupon of this rule among the user's; idSuffix tells apart coupons of one rule given on several days. */
    static void giveCoupon(JsonObject user, JsonObject rule, String idSuffix) {
        JsonObject coupon = rule.deepCopy();
        coupon.remove("surplus_count");
        coupon.remove("issued_count");
        coupon.addProperty("is_received", 1);
        coupon.addProperty("coupon", "R" + MemberCmds.text(rule, "ruleid") + idSuffix);
        coupon.addProperty("utime_str", MemberCmds.text(rule, "timestring"));
        MemberCmds.array(user, "coupons").add(coupon);
    }

    /** A coupon rule as the user sees it: is_received 1 when the user holds one. */
    static JsonObject couponView(JsonObject rule, JsonObject user) {
        JsonObject out = rule.deepCopy();
        out.addProperty("is_received", hasCoupon(user, MemberCmds.text(rule, "ruleid")) ? 1 : 0);
        return out;
    }

    /**
     * The coupon zone (AppCouponListInfo pages): each game of the seed with its coupons; the
     * coupons of no game go in ext, as the JSON text of a list, for the zone's header.
     */
    static Reply couponZone(Call call) {
        JsonObject seed = call.seed().getAsJsonObject();
        JsonObject user = call.user();
        JsonArray rows = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("apps")) {
            JsonObject app = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("app", find(call.server.seed.getAsJsonArray("games"), "appid", MemberCmds.text(app, "appid")));
            JsonArray coupons = new JsonArray();
            for (JsonElement coupon : app.getAsJsonArray("coupons")) {
                coupons.add(couponView(coupon.getAsJsonObject(), user));
            }
            row.add("couponlist", coupons);
            rows.add(row);
        }
        JsonArray general = new JsonArray();
        for (JsonElement coupon : seed.getAsJsonArray("general")) {
            general.add(couponView(coupon.getAsJsonObject(), user));
        }
        JsonObject page = page(rows, call.integer("page", 1), call.integer("pagesize", 10));
        page.addProperty("ext", general.toString());
        return Reply.ok(page);
    }

    /** A zone coupon rule by its id, or null. */
    static JsonObject zoneCoupon(StubServer server, String ruleId) {
        JsonObject seed = server.cmdSeed(11113).getAsJsonObject();
        JsonObject rule = find(seed.get("general"), "ruleid", ruleId);
        for (JsonElement app : seed.getAsJsonArray("apps")) {
            if (rule == null) {
                rule = find(app.getAsJsonObject().get("coupons"), "ruleid", ruleId);
            }
        }
        return rule;
    }

    /**
     * Claims a zone coupon (ruleid): refused when the user holds one or none is left; else one
     * fewer is left and the coupon is the user's. The answer carries its validity (utime_str).
     */
    static synchronized Reply claimCoupon(Call call) {
        JsonObject rule = zoneCoupon(call.server, call.text("ruleid"));
        if (rule == null) {
            return Reply.fail("代金券不存在");
        }
        JsonObject user = call.user();
        if (hasCoupon(user, call.text("ruleid"))) {
            return Reply.fail("您已领取过该代金券");
        }
        int left = rule.get("surplus_count").getAsInt();
        if (left <= 0) {
            return Reply.fail("代金券已领完");
        }
        rule.addProperty("surplus_count", left - 1);
        rule.addProperty("issued_count", rule.get("issued_count").getAsInt() + 1);
        giveCoupon(user, rule, "");
        JsonObject result = new JsonObject();
        result.addProperty("utime_str", MemberCmds.text(rule, "timestring"));
        return Reply.ok(result);
    }

    /**
     * My coupons by tab (optype 0 usable, 1 used, 2 expired): the coupons every account holds for
     * paying (PayCmds' 302) and those the user claimed, sorted by whether they were used.
     */
    static Reply myCoupons(Call call) {
        JsonObject user = call.user();
        int optype = call.integer("optype", 0);
        JsonArray held = new JsonArray();
        JsonElement base = call.server.cmdSeed(302);
        if (base != null) {
            held.addAll(base.getAsJsonArray());
        }
        held.addAll(MemberCmds.array(user, "coupons"));
        JsonArray list = new JsonArray();
        for (JsonElement element : held) {
            JsonObject coupon = element.getAsJsonObject().deepCopy();
            boolean used = PayCmds.used(user, MemberCmds.text(coupon, "coupon"));
            if (optype == 0 && !used || optype == 1 && used) {
                coupon.addProperty("is_received", 1);
                list.add(coupon);
            }
        }
        return Reply.ok(page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    // ---- newbie welfare ----

    /** NewbieInfo: the seed's bundle; receive_status 1 while the user has not claimed it. */
    static Reply newbieInfo(Call call) {
        JsonObject info = call.seed().getAsJsonObject().deepCopy();
        JsonObject user = call.user();
        info.addProperty("receive_status", user != null && user.has("newbie_coupons") ? 0 : 1);
        return Reply.ok(info);
    }

    /** NewbieAppGiftInfo: the games' newbie gifts; pay_card_status 1 while none of them is claimed. */
    static Reply newbieGifts(Call call) {
        JsonObject info = call.seed().getAsJsonObject().deepCopy();
        JsonObject user = call.user();
        int state = 1;
        for (JsonElement gift : info.getAsJsonArray("list")) {
            if (user != null && GameDetailCmds.claims(user).has(MemberCmds.text(gift.getAsJsonObject(), "giftid"))) {
                state = 0;
            }
        }
        info.addProperty("pay_card_status", state);
        return Reply.ok(info);
    }

    /** Claims the newbie coupon bundle once: its coupons become the user's. */
    static Reply newbieCoupons(Call call) {
        JsonObject user = call.user();
        if (user.has("newbie_coupons")) {
            return Reply.fail("您已领取过新人代金券");
        }
        for (JsonElement coupon : call.server.cmdSeed(10227).getAsJsonObject().getAsJsonArray("coupon_list")) {
            giveCoupon(user, coupon.getAsJsonObject(), "");
        }
        user.addProperty("newbie_coupons", MemberCmds.date(now()));
        return Reply.ok();
    }

    // ---- save-money card: holders (userid -> expire, orders) are in the seed of 11127 ----

    static JsonObject cardHolder(Call call) {
        JsonObject user = call.user();
        JsonObject holders = call.server.cmdSeed(11127).getAsJsonObject().getAsJsonObject("holders");
        return user == null || !holders.has(user.get("userid").getAsString()) ? null
                : holders.getAsJsonObject(user.get("userid").getAsString());
    }

    static long cardDaysLeft(JsonObject holder) {
        return holder == null ? 0 : Math.max(0, (holder.get("expire").getAsLong() - now() + 86399) / 86400);
    }

    /** SaveMoneyCardPageResp: the cards, and the user's card (card_status 1 while it runs, with the days left). */
    static Reply saveMoneyCard(Call call) {
        JsonObject seed = call.seed().getAsJsonObject();
        long days = cardDaysLeft(cardHolder(call));
        JsonObject page = new JsonObject();
        page.add("list", seed.get("list"));
        page.addProperty("content", MemberCmds.text(seed, "content"));
        page.addProperty("desc", MemberCmds.text(seed, "desc"));
        page.addProperty("minor_desc", MemberCmds.text(seed, "minor_desc"));
        page.addProperty("card_status", days > 0 ? 1 : 0);
        page.addProperty("title", MemberCmds.text(seed, days > 0 ? "title_on" : "title_off"));
        page.addProperty("remaining_text", days > 0 ? "剩余<font color='#FFD78A'>" + days + "</font>天" : "");
        return Reply.ok(page);
    }

    /** The user's card purchases (BuySaveMoneyInfo), newest first. */
    static Reply saveMoneyOrders(Call call) {
        JsonObject holder = cardHolder(call);
        return Reply.ok(MemberCmds.newestFirst(call, holder == null ? new JsonArray() : holder.getAsJsonArray("orders")));
    }

    /** Today's card coupon: only while the card runs, once a day; it becomes the user's. */
    static Reply saveMoneyCoupon(Call call) {
        if (cardDaysLeft(cardHolder(call)) <= 0) {
            return Reply.fail("开通省钱卡后才能领取");
        }
        JsonObject user = call.user();
        String today = LocalDate.now().toString();
        if (today.equals(MemberCmds.text(user, "savecard_claimed"))) {
            return Reply.fail("今日代金券已领取，明天再来吧");
        }
        giveCoupon(user, call.server.cmdSeed(11127).getAsJsonObject().getAsJsonObject("coupon"), "-" + today);
        user.addProperty("savecard_claimed", today);
        return Reply.ok();
    }

    /** The user's welfare-coin records (WelfareCoinRecordInfo) from the seed of 210 by user id, newest first. */
    static Reply welfareCoinRecords(Call call) {
        JsonObject seed = call.seed().getAsJsonObject();
        String userId = call.user().get("userid").getAsString();
        return Reply.ok(MemberCmds.newestFirst(call, seed.has(userId) ? seed.getAsJsonArray(userId) : new JsonArray()));
    }

    // ---- tasks: the seed of 11109 holds the tasks of each type (1 limited, 2 daily, 3 newbie, 4
    // achievements, 5 return), their rules and the return rewards; the trials (11123) hold their
    // steps. A task's state is kept on the user ("tasks": id -> state and day): 0 to do, 1 done
    // (its points can be claimed), 2 claimed; a daily task starts again each day. ----

    /** Every task the app can show: the typed tasks, then the trials' steps. */
    static JsonArray allTasks(StubServer server) {
        JsonArray all = new JsonArray();
        all.addAll(server.cmdSeed(11109).getAsJsonObject().getAsJsonArray("tasks"));
        for (JsonElement trial : server.cmdSeed(11123).getAsJsonArray()) {
            all.addAll(trial.getAsJsonObject().getAsJsonArray("tasks"));
        }
        return all;
    }

    static int taskState(JsonObject user, JsonObject task) {
        if (user == null || !user.has("tasks")) {
            return 0;
        }
        JsonObject states = user.getAsJsonObject("tasks");
        String id = MemberCmds.text(task, "taskitemid");
        if (!states.has(id)) {
            return 0;
        }
        JsonObject state = states.getAsJsonObject(id);
        boolean daily = task.has("type") && task.get("type").getAsInt() == 2;
        if (daily && !LocalDate.now().toString().equals(MemberCmds.text(state, "day"))) {
            return 0;
        }
        return state.get("state").getAsInt();
    }

    static void setTaskState(JsonObject user, JsonObject task, int state) {
        if (!user.has("tasks")) {
            user.add("tasks", new JsonObject());
        }
        JsonObject value = new JsonObject();
        value.addProperty("state", state);
        value.addProperty("day", LocalDate.now().toString());
        user.getAsJsonObject("tasks").add(MemberCmds.text(task, "taskitemid"), value);
    }

    /**
     * A task as MakeMoneyTaskInfo: the user's state with its text and progress, and a jump whose
     * ext (and actdata) tells the app to report the task's token (808) a few seconds after it is
     * opened.
     */
    static JsonObject taskView(JsonObject task, JsonObject user) {
        JsonObject out = task.deepCopy();
        out.remove("token");
        out.remove("bonus");
        int state = taskState(user, task);
        out.addProperty("taskstate", state);
        out.addProperty("taskstatedesc", state == 0 ? "去完成" : state == 1 ? "领取" : "已领取");
        out.addProperty("num", state == 0 ? 0 : task.get("numlevel").getAsInt());
        JsonObject check = new JsonObject();
        check.addProperty("type", 1);
        check.addProperty("content", MemberCmds.text(task, "token"));
        check.addProperty("time", 3);
        JsonObject jump = task.has("actobj") ? task.getAsJsonObject("actobj").deepCopy() : new JsonObject();
        jump.addProperty("ext", check.toString());
        jump.addProperty("actdata", check.toString());
        out.add("actobj", jump);
        return out;
    }

    /**
     * The tasks of one type (raw JSON that TaskInfoResp and MakeMoneyApi read): the list, the
     * type's rule and time text, the user's points; for the return tasks (type 5) also the
     * rewards and the seconds left of the user's return event (which starts on its first look).
     */
    static Reply taskList(Call call) {
        JsonObject seed = call.seed().getAsJsonObject();
        JsonObject user = call.user();
        int type = call.integer("type", 1);
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("tasks")) {
            if (element.getAsJsonObject().get("type").getAsInt() == type) {
                list.add(taskView(element.getAsJsonObject(), user));
            }
        }
        JsonObject rule = seed.getAsJsonObject("rules").getAsJsonObject(String.valueOf(type));
        JsonObject result = new JsonObject();
        result.add("tasklist", list);
        result.addProperty("ruledesc", rule == null ? "" : MemberCmds.text(rule, "ruledesc"));
        result.addProperty("ruletime", rule == null ? "" : MemberCmds.text(rule, "ruletime"));
        result.addProperty("score", score(user));
        if (type == 5) {
            result.addProperty("remaining_time", returnSecondsLeft(seed, user));
            result.add("rewards", returnRewards(seed, user));
        }
        return Reply.ok(result);
    }

    /** The seconds left of the user's return event, which starts on its first look. */
    static long returnSecondsLeft(JsonObject seed, JsonObject user) {
        long start = now();
        if (user != null) {
            if (!user.has("return_start")) {
                user.addProperty("return_start", start);
            }
            start = user.get("return_start").getAsLong();
        }
        return Math.max(0, start + seed.get("return_days").getAsLong() * 86400 - now());
    }

    /**
     * The task centre's head (MakeMoneyResult): the user's points and the seeded options that
     * apply: the newbie banner while a newbie task (type 3) is not claimed, the return banner with
     * the seconds left of the return event.
     */
    static Reply taskCentre(Call call) {
        JsonObject tasks = call.server.cmdSeed(11109).getAsJsonObject();
        JsonObject user = call.user();
        boolean newbieOpen = false;
        for (JsonElement task : tasks.getAsJsonArray("tasks")) {
            newbieOpen |= task.getAsJsonObject().get("type").getAsInt() == 3 && taskState(user, task.getAsJsonObject()) != 2;
        }
        JsonArray options = new JsonArray();
        for (JsonElement element : call.seed().getAsJsonObject().getAsJsonArray("options")) {
            JsonObject option = element.getAsJsonObject().deepCopy();
            if ("goback_task".equals(MemberCmds.text(option, "taskkey"))) {
                option.addProperty("remaining_time", returnSecondsLeft(tasks, user));
            }
            if (newbieOpen || !"newuser_task".equals(MemberCmds.text(option, "taskkey"))) {
                options.add(option);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("score", score(user));
        result.add("options", options);
        return Reply.ok(result);
    }

    /** The return tasks the user claimed. */
    static int returnTasksDone(JsonObject seed, JsonObject user) {
        int done = 0;
        for (JsonElement element : seed.getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (task.get("type").getAsInt() == 5 && taskState(user, task) == 2) {
                done++;
            }
        }
        return done;
    }

    /** The return rewards not yet claimed (RewardsTaskInfo): status 1 once enough return tasks are claimed. */
    static JsonArray returnRewards(JsonObject seed, JsonObject user) {
        int done = returnTasksDone(seed, user);
        JsonArray rewards = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("rewards")) {
            JsonObject reward = element.getAsJsonObject();
            String id = MemberCmds.text(reward, "id");
            if (user != null && MemberCmds.array(user, "return_rewards").contains(reward.get("id"))) {
                continue;
            }
            int need = reward.get("need").getAsInt();
            JsonObject out = new JsonObject();
            out.addProperty("type", Integer.parseInt(id));
            out.addProperty("title", MemberCmds.text(reward, "title"));
            out.addProperty("desc", MemberCmds.text(reward, "desc"));
            out.addProperty("speed", "已完成" + Math.min(done, need) + "/" + need);
            out.addProperty("status", done >= need ? 1 : 0);
            rewards.add(out);
        }
        return rewards;
    }

    /**
     * A step reported done (808, content = a task's token): a task to do becomes done; a trial's
     * step only once the user signed up for the trial. Anything else is taken and ignored.
     */
    static Reply taskReport(Call call) {
        JsonObject user = call.user();
        JsonObject task = find(allTasks(call.server), "token", call.text("content"));
        if (user != null && task != null && taskState(user, task) == 0) {
            JsonObject trial = trialOfTask(call.server, task);
            if (trial == null || signedUp(user, trial)) {
                setTaskState(user, task, 1);
            }
        }
        return Reply.ok();
    }

    /**
     * Claims a done task's points (id = the task id): refused while the task is to do or after
     * its claim. TaskDetailResp: code 1, the task now, the user's points, the reward text.
     */
    static synchronized Reply claimTask(Call call) {
        JsonObject task = find(allTasks(call.server), "taskitemid", call.text("id"));
        if (task == null) {
            return Reply.fail("任务不存在");
        }
        JsonObject user = call.user();
        int state = taskState(user, task);
        if (state == 0) {
            return Reply.fail("任务还未完成");
        }
        if (state == 2) {
            return Reply.fail("奖励已领取");
        }
        int bonus = task.get("bonus").getAsInt();
        setTaskState(user, task, 2);
        addScore(user, bonus, "完成任务：" + MemberCmds.text(task, "tasktitle"));
        JsonObject result = new JsonObject();
        result.addProperty("code", 1);
        result.add("task", taskView(task, user));
        result.addProperty("integral", score(user));
        result.addProperty("rewarddesc", "领取成功，获得" + bonus + "积分");
        return Reply.ok(result);
    }

    /** Claims the first return reward reached and not yet claimed: its points are the user's. */
    static synchronized Reply claimReturnReward(Call call) {
        JsonObject seed = call.server.cmdSeed(11109).getAsJsonObject();
        JsonObject user = call.user();
        for (JsonElement element : returnRewards(seed, user)) {
            JsonObject reward = element.getAsJsonObject();
            if (reward.get("status").getAsInt() == 1) {
                JsonObject rule = find(seed.get("rewards"), "id", reward.get("type").getAsString());
                MemberCmds.array(user, "return_rewards").add(rule.get("id"));
                addScore(user, rule.get("bonus").getAsInt(), "回归奖励：" + MemberCmds.text(rule, "title"));
                return Reply.ok();
            }
        }
        return Reply.fail("暂无可领取的回归奖励");
    }

    // ---- trials: the seed of 11123 (appid, texts, end time, places, steps); sign-ups are kept on the trial ----

    static JsonObject trial(Call call) {
        return find(call.server.cmdSeed(11123), "appid", call.text("play_appid"));
    }

    static JsonObject trialOfTask(StubServer server, JsonObject task) {
        for (JsonElement trial : server.cmdSeed(11123).getAsJsonArray()) {
            if (trial.getAsJsonObject().getAsJsonArray("tasks").contains(task)) {
                return trial.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean signedUp(JsonObject user, JsonObject trial) {
        return user != null && MemberCmds.array(trial, "signups").contains(user.get("userid"));
    }

    /** A trial as TrialTaskListInfo: the game, the seconds left, whether the user signed up. */
    static JsonObject trialView(StubServer server, JsonObject trial, JsonObject user) {
        JsonObject game = find(server.seed.getAsJsonArray("games"), "appid", MemberCmds.text(trial, "appid"));
        JsonObject out = new JsonObject();
        out.addProperty("appid", Integer.parseInt(MemberCmds.text(trial, "appid")));
        out.addProperty("appname", MemberCmds.text(game, "appname"));
        out.addProperty("game_title", MemberCmds.text(game, "appname"));
        out.addProperty("img85x85", MemberCmds.text(game, "icon"));
        out.addProperty("desc", MemberCmds.text(trial, "desc"));
        out.addProperty("str_time", Math.max(0, trial.get("endtime").getAsLong() - now()));
        out.addProperty("status", signedUp(user, trial) ? 1 : 0);
        return out;
    }

    static Reply trialList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement trial : call.seed().getAsJsonArray()) {
            list.add(trialView(call.server, trial.getAsJsonObject(), call.user()));
        }
        return Reply.ok(page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /** The trials the user signed up for. */
    static Reply myTrials(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement trial : call.server.cmdSeed(11123).getAsJsonArray()) {
            if (signedUp(call.user(), trial.getAsJsonObject())) {
                list.add(trialView(call.server, trial.getAsJsonObject(), call.user()));
            }
        }
        return Reply.ok(page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    /** TaskProgressResp: the game, the seconds left, the reward text, the user's sign-up, the places, the steps. */
    static Reply trialDetail(Call call) {
        JsonObject trial = trial(call);
        if (trial == null) {
            return Reply.fail("试玩任务不存在");
        }
        JsonObject user = call.user();
        JsonArray steps = new JsonArray();
        for (JsonElement task : trial.getAsJsonArray("tasks")) {
            steps.add(taskView(task.getAsJsonObject(), user));
        }
        JsonObject result = new JsonObject();
        result.add("appinfo", find(call.server.seed.getAsJsonArray("games"), "appid", MemberCmds.text(trial, "appid")));
        result.addProperty("difftime", Math.max(0, trial.get("endtime").getAsLong() - now()));
        result.addProperty("integraldesc", MemberCmds.text(trial, "integraldesc"));
        result.addProperty("status", signedUp(user, trial) ? 1 : 0);
        result.addProperty("total", trial.get("total").getAsInt());
        result.addProperty("completed", MemberCmds.array(trial, "signups").size());
        result.add("tasklist", steps);
        return Reply.ok(result);
    }

    /** Signs the user up: refused once the trial ended, when already signed up, or when no place is left. */
    static synchronized Reply trialSignUp(Call call) {
        JsonObject trial = trial(call);
        if (trial == null) {
            return Reply.fail("试玩任务不存在");
        }
        if (trial.get("endtime").getAsLong() <= now()) {
            return Reply.fail("试玩任务已结束");
        }
        JsonObject user = call.user();
        if (signedUp(user, trial)) {
            return Reply.fail("你已报名了该任务");
        }
        int total = trial.get("total").getAsInt();
        JsonArray signups = MemberCmds.array(trial, "signups");
        if (total > 0 && signups.size() >= total) {
            return Reply.fail("报名名额已满");
        }
        signups.add(user.get("userid"));
        return Reply.ok();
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
