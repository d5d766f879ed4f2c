// Stand-in server: the member cmds (young mode, VIP equity and openings, super card, personalisation, favoured strategies, coin top-ups).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

/**
 * Each user's state lives on the account: young_mod and young_pwd, vip_expire_time and
 * vip_records, ralnorio_expire_time, ralnorio_records and ralnorio_bonus_day, head_frame_id /
 * head_border_icon and title_id / title_icon, favor_strategies. The goods, privileges, items and
 * strategies come from the seed. A paid order (PayCmds) is settled here by its target: a coin or
 * voucher top-up adds to the balance, a super card extends the card, a VIP card (SdkCmds) the VIP.
 */
final class MemberCmds {
    static final int TARGET_COIN = 3;
    static final int TARGET_VOUCHER = 6;
    static final int TARGET_SUPER_CARD = 7;
    private static final long DAY = 24 * 3600L;

    private MemberCmds() {
    }

    static void register(StubServer server) {
        server.onLogin(124, MemberCmds::youngModeSwitch);
        server.onLogin(125, MemberCmds::youngModePassword);
        server.onLogin(11141, MemberCmds::vipEquity);
        server.onLogin(11143, MemberCmds::vipRecords);
        server.onLogin(11131, MemberCmds::superCard);
        server.onLogin(11132, MemberCmds::superCardRecords);
        server.onLogin(11133, MemberCmds::superCardBonus);
        server.onLogin(13115, MemberCmds::syritiaList);
        server.onLogin(13116, MemberCmds::syritiaUse);
        server.onLogin(10910, MemberCmds::favorStrategy);
        server.on(13106, MemberCmds::favorStrategies);
    }

    // ---- young mode ----

    /**
     * young_mod 1 turns it on with the password sent; 0 turns it off only when the password
     * matches the stored one.
     */
    static Reply youngModeSwitch(Call call) {
        JsonObject user = call.user();
        String pwd = call.plain("young_pwd");
        if (call.integer("young_mod", 0) == 1) {
            if (pwd.isEmpty()) {
                return Reply.fail("请输入密码");
            }
            user.addProperty("young_mod", 1);
            user.addProperty("young_pwd", pwd);
            return Reply.ok();
        }
        if (!pwd.equals(text(user, "young_pwd"))) {
            return Reply.fail("密码错误");
        }
        user.addProperty("young_mod", 0);
        return Reply.ok();
    }

    /** Changes the password to newyoung_pwd when young_pwd matches the stored one. */
    static Reply youngModePassword(Call call) {
        JsonObject user = call.user();
        String newPwd = call.plain("newyoung_pwd");
        if (!call.plain("young_pwd").equals(text(user, "young_pwd"))) {
            return Reply.fail("原密码错误");
        }
        if (newPwd.isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        user.addProperty("young_pwd", newPwd);
        return Reply.ok();
    }

    // ---- VIP ----

    /** VipMyEquityResp: the user's card state (1 not opened, 2 active, 3 expired), the rule and privileges. */
    static Reply vipEquity(Call call) {
        JsonObject seed = call.seed().getAsJsonObject();
        JsonObject user = call.user();
        JsonObject info = seed.getAsJsonObject("card").deepCopy();
        long expire = number(user, "vip_expire_time");
        info.addProperty("status", state(expire));
        info.addProperty("vip_expire_time", expire == 0 ? "" : date(expire));
        JsonObject data = new JsonObject();
        data.add("uservipinfo", info);
        data.add("vip_rule", seed.get("vip_rule"));
        data.add("privilege_list", seed.get("privilege_list"));
        return Reply.ok(data);
    }

    /** The user's VIP card openings (VipOpenRecord), newest first, a page at a time. */
    static Reply vipRecords(Call call) {
        return Reply.ok(newestFirst(call, array(call.user(), "vip_records")));
    }

    // ---- super card ----

    /** RalnoRioResp: the card state, goods, privileges, rules, today's coin and the user's savings. */
    static Reply superCard(Call call) {
        JsonObject seed = call.seed().getAsJsonObject();
        JsonObject user = call.user();
        long expire = number(user, "ralnorio_expire_time");
        int state = state(expire);
        JsonObject data = new JsonObject();
        data.addProperty("ralnorio_status", state);
        data.addProperty("ralnorio_expire_time", expire);
        data.addProperty("ralnorio_expire_text", state == 2 ? date(expire) + "到期" : "");
        data.addProperty("ralnorio_reduce_money", "已为您节省" + number(user, "ralnorio_saved") + "元");
        for (String key : new String[]{"ralnorio_service", "ralnorio_rule", "ralnorio_list",
                "ralnorio_privilege_list", "coin_name", "icon_url", "tips", "longtime_tips"}) {
            data.add(key, seed.get(key));
        }
        JsonObject bonus = seed.getAsJsonObject("ralnorio_day_coin").deepCopy();
        bonus.addProperty("status", LocalDate.now().toString().equals(text(user, "ralnorio_bonus_day")) ? 2 : 1);
        data.add("ralnorio_day_coin", bonus);
        data.addProperty("nickname", text(user, "nickname"));
        data.addProperty("headurl", text(user, "headurl"));
        data.addProperty("bind_tips", text(user, "phone").isEmpty() ? "绑定手机号后才能领取每日福利" : "");
        data.addProperty("isrelation", 0);
        return Reply.ok(data);
    }

    static Reply superCardRecords(Call call) {
        return Reply.ok(newestFirst(call, array(call.user(), "ralnorio_records")));
    }

    /** Today's coins of an active card, once a day, added to the user's coin. */
    static Reply superCardBonus(Call call) {
        JsonObject user = call.user();
        if (state(number(user, "ralnorio_expire_time")) != 2) {
            return Reply.fail("开通超V特权后才能领取");
        }
        String today = LocalDate.now().toString();
        if (today.equals(text(user, "ralnorio_bonus_day"))) {
            return Reply.fail("今日已领取");
        }
        int coins = call.server.cmdSeed(11131).getAsJsonObject().getAsJsonObject("ralnorio_day_coin").get("coin_num").getAsInt();
        user.addProperty("ralnorio_bonus_day", today);
        user.addProperty("coin", PayCmds.round(amount(user, "coin") + coins));
        return Reply.ok();
    }

    // ---- personalisation ----

    /**
     * The user titles (type 1) or head frames (type 2): status 0 when the user has not got one
     * (only free ones are had), 2 for the one in use, else 1.
     */
    static Reply syritiaList(Call call) {
        int type = call.integer("type", 1);
        String inUse = text(call.user(), type == 2 ? "head_frame_id" : "title_id");
        JsonArray list = new JsonArray();
        for (JsonElement element : syritiaItems(call, type)) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            boolean had = item.has("free") && item.get("free").getAsInt() == 1;
            item.addProperty("status", !had ? 0 : inUse.equals(item.get("id").getAsString()) ? 2 : 1);
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** status 1 puts the item on (the user's frame or title icon follows), 0 takes it off. */
    static Reply syritiaUse(Call call) {
        int type = call.integer("type", 1);
        String id = call.text("id");
        JsonObject item = null;
        for (JsonElement element : syritiaItems(call, type)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                item = element.getAsJsonObject();
            }
        }
        if (item == null || !item.has("free") || item.get("free").getAsInt() != 1) {
            return Reply.fail("您还未获得该装扮");
        }
        JsonObject user = call.user();
        String idKey = type == 2 ? "head_frame_id" : "title_id";
        String iconKey = type == 2 ? "head_border_icon" : "title_icon";
        if (call.integer("status", 0) == 1) {
            user.addProperty(idKey, id);
            user.addProperty(iconKey, item.get("icon").getAsString());
        } else if (id.equals(text(user, idKey))) {
            user.addProperty(idKey, "");
            user.addProperty(iconKey, "");
        }
        return Reply.ok();
    }

    static JsonArray syritiaItems(Call call, int type) {
        JsonArray items = call.server.cmdSeed(13115).getAsJsonObject().getAsJsonArray(String.valueOf(type));
        return items == null ? new JsonArray() : items;
    }

    // ---- favoured strategies ----

    /** state 0 favours the strategy, 1 drops it. */
    static Reply favorStrategy(Call call) {
        JsonObject user = call.user();
        String id = call.text("id");
        if (strategy(call.server, id) == null) {
            return Reply.fail("攻略不存在");
        }
        JsonArray favors = array(user, "favor_strategies");
        JsonArray kept = new JsonArray();
        for (JsonElement element : favors) {
            if (!element.getAsString().equals(id)) {
                kept.add(element);
            }
        }
        if (call.integer("state", 1) == 0) {
            kept.add(id);
        }
        user.add("favor_strategies", kept);
        return Reply.ok();
    }

    /** The strategies the user (or the user named by ouserid) favoured, latest first. */
    static Reply favorStrategies(Call call) {
        String other = call.text("ouserid");
        JsonObject user = other.isEmpty() ? call.user() : AccountCmds.findAccount(call.server, "userid", other);
        if (user == null) {
            return other.isEmpty() ? Reply.tokenInvalid() : Reply.fail("用户不存在");
        }
        JsonArray list = new JsonArray();
        JsonArray favors = array(user, "favor_strategies");
        for (int i = favors.size() - 1; i >= 0; i--) {
            JsonObject strategy = strategy(call.server, favors.get(i).getAsString());
            if (strategy != null) {
                JsonObject item = strategy.deepCopy();
                item.addProperty("isfavonte", 1);
                list.add(item);
            }
        }
        return Reply.ok(WelfareCmds.page(list, call.integer("page", 1), call.integer("pagesize", 10)));
    }

    static JsonObject strategy(StubServer server, String id) {
        JsonArray strategies = server.seed.getAsJsonArray("strategies");
        if (strategies != null) {
            for (JsonElement element : strategies) {
                if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- paid orders ----

    /**
     * Settles a paid order once, by its target: a coin (or voucher) top-up adds its yuan to coin
     * (dianquan); a super card adds its days from now or from the end of the running card, and is
     * recorded.
     */
    static void settle(StubServer server, JsonObject order) {
        if (order.has("settled") || !order.has("target")) {
            return;
        }
        order.addProperty("settled", true);
        JsonObject user = AccountCmds.findAccount(server, "userid", order.get("userid").getAsString());
        double yuan = order.get("money").getAsLong() / 100.0;
        int target = order.get("target").getAsInt();
        if (target == TARGET_COIN || target == TARGET_VOUCHER) {
            String key = target == TARGET_COIN ? "coin" : "dianquan";
            user.addProperty(key, PayCmds.round(amount(user, key) + yuan));
        } else if (target == SdkCmds.TARGET_VIP) {
            SdkCmds.settleVip(server, user, order);
        } else if (target == TARGET_SUPER_CARD) {
            JsonObject goods = null;
            for (JsonElement element : server.cmdSeed(11131).getAsJsonObject().getAsJsonArray("ralnorio_list")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(text(order, "goodsid"))) {
                    goods = element.getAsJsonObject();
                }
            }
            if (goods == null) {
                return;
            }
            long now = System.currentTimeMillis() / 1000;
            long start = Math.max(now, number(user, "ralnorio_expire_time"));
            long expire = start + goods.get("days").getAsLong() * DAY;
            user.addProperty("ralnorio_expire_time", expire);
            user.addProperty("ralnorio_status", 2);
            JsonObject record = new JsonObject();
            record.addProperty("card_name", goods.get("name").getAsString());
            record.addProperty("inserttime", date(now));
            record.addProperty("starttime", date(start));
            record.addProperty("expiretime", date(expire));
            record.addProperty("status_label", "已支付");
            array(user, "ralnorio_records").add(record);
        }
    }

    // ---- helpers ----

    /** 1 never had, 2 active, 3 expired. */
    static int state(long expire) {
        if (expire == 0) {
            return 1;
        }
        return expire > System.currentTimeMillis() / 1000 ? 2 : 3;
    }

    static JsonObject newestFirst(Call call, JsonArray records) {
        return WelfareCmds.page(ServiceCmds.newestFirst(records), call.integer("page", 1), call.integer("pagesize", 10));
    }

    static JsonArray array(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    static long number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsLong() : 0;
    }

    static double amount(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsDouble() : 0;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }
}
