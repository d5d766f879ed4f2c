// Stand-in server: the SDK module's cmds (VIP centre, rebates, sub-accounts, anti-addiction, FAQ and feedback, events and open servers, exchange codes, the float menu's entrances and messages).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.UUID;

/**
 * Per-user state lives on the account: vip_expire_time and vip_records (shared with MemberCmds),
 * vip_bonus_day, rebate_records, altlist (the sub-accounts, as the login answer carries them),
 * feedbacks and used_codes. Everything else comes from the seed.
 */
final class SdkCmds {
    /** PayInfo target of a VIP card (VipPayDialog.PAY_TARGET_VIP). */
    static final int TARGET_VIP = 2;
    private static final long DAY = 24 * 3600L;

    private SdkCmds() {
    }

    static void register(StubServer server) {
        server.onLogin(11140, SdkCmds::vipHome);
        server.onLogin(11142, SdkCmds::vipBonus);
        server.onLogin(803, SdkCmds::vipCentre);
        server.on(701, call -> Reply.ok(GroupCmds.page(call, call.seed().getAsJsonArray())));
        server.on(805, call -> Reply.ok(call.seed()));
        server.onLogin(702, SdkCmds::rebates);
        server.onLogin(704, SdkCmds::applyRebate);
        server.onLogin(705, SdkCmds::combineRebate);
        server.onLogin(703, call -> Reply.ok(MemberCmds.newestFirst(call, MemberCmds.array(call.user(), "rebate_records"))));
        server.onLogin(121, SdkCmds::subAccount);
        server.onLogin(131, SdkCmds::renameSubAccount);
        server.onLogin(130, SdkCmds::fcm);
        server.on(806, call -> Reply.ok(GroupCmds.page(call, call.seed().getAsJsonArray())));
        server.onLogin(807, SdkCmds::feedback);
        server.on(813, call -> Reply.ok(GroupCmds.page(call, call.seed().getAsJsonArray())));
        server.on(814, SdkCmds::gameEvents);
        server.onLogin(603, SdkCmds::exchangeCode);
        server.on(810, SdkCmds::channelConfig);
        server.on(812, call -> Reply.ok(call.seed()));
        server.on(129, call -> Reply.ok(call.seed()));
        server.on(504, call -> Reply.ok(call.seed()));
        server.onLogin(305, SdkCmds::couponCenter);
        server.onLogin(306, WelfareCmds::claimCoupon);
        server.onLogin(816, TradeCmds::myGames);
        server.onLogin(817, SdkCmds::recyclable);
        server.onLogin(265, SdkCmds::exchangeCompute);
        server.onLogin(266, SdkCmds::exchange);
        server.on(830, call -> Reply.ok(GroupCmds.page(call, call.seed().getAsJsonArray())));
        server.onLogin(831, SdkCmds::autoRebate);
        server.onLogin(832, call -> Reply.ok(GroupCmds.page(call, MemberCmds.array(call.user(), "auto_rebate_records"))));
    }

    // ---- VIP ----

    /**
     * VipHomeResp: the user's card (state 1 never opened, 2 active, 3 expired, with its end), the
     * goods (the first checked, each with the equities it gives), the rule and the comparison table.
     */
    static Reply vipHome(Call call) {
        JsonObject seed = call.seed().getAsJsonObject();
        JsonObject equity = call.server.cmdSeed(11141).getAsJsonObject();
        JsonObject user = call.user();
        long expire = MemberCmds.number(user, "vip_expire_time");
        JsonObject card = equity.getAsJsonObject("card").deepCopy();
        card.addProperty("status", MemberCmds.state(expire));
        card.addProperty("vip_expire_time", expire == 0 ? "" : MemberCmds.date(expire));
        card.addProperty("day_coin_status", today().equals(MemberCmds.text(user, "vip_bonus_day")) ? 1 : 0);
        JsonObject data = new JsonObject();
        data.add("uservipinfo", card);
        data.add("vip_rule", equity.get("vip_rule"));
        data.add("coinname", seed.get("coinname"));
        JsonArray goodsList = seed.getAsJsonArray("viplist").deepCopy();
        for (JsonElement goods : goodsList) {
            // every card gives the equities of the VIP centre (11141)
            goods.getAsJsonObject().add("privilege_list", equity.get("privilege_list"));
        }
        data.add("viplist", goodsList);
        data.add("tabletitle", seed.get("tabletitle"));
        data.add("tablelist", seed.get("tablelist"));
        return Reply.ok(data);
    }

    /**
     * VipInfo of the SDK's VIP page: the seed's options and texts, with the user's card (opentype:
     * 1 never opened, 2 active, 3 expired) and its expiry line.
     */
    static Reply vipCentre(Call call) {
        JsonObject data = call.seed().getAsJsonObject().deepCopy();
        long expire = MemberCmds.number(call.user(), "vip_expire_time");
        int state = MemberCmds.state(expire);
        data.addProperty("opentype", state);
        data.addProperty("vip_expire_warn", state == 1 ? "您还未开通会员"
                : (state == 2 ? "会员有效期至 " : "会员已于 ") + MemberCmds.date(expire) + (state == 2 ? "" : " 过期"));
        return Reply.ok(data);
    }

    /**
     * The daily coins of an active card, once a day: the coins go to the user's coin balance. A
     * second claim the same day, or one without an active card, fails with the claim's state.
     */
    static Reply vipBonus(Call call) {
        JsonObject user = call.user();
        if (MemberCmds.state(MemberCmds.number(user, "vip_expire_time")) != 2) {
            return Reply.fail("开通会员后可领取");
        }
        if (today().equals(MemberCmds.text(user, "vip_bonus_day"))) {
            return Reply.fail("今日已领取");
        }
        int coin = 0;
        for (JsonElement element : call.server.cmdSeed(11140).getAsJsonObject().getAsJsonArray("viplist")) {
            JsonObject goods = element.getAsJsonObject();
            if (MemberCmds.text(goods, "id").equals(MemberCmds.text(user, "vip_goods_id"))) {
                coin = goods.get("day_coin").getAsInt();
            }
        }
        user.addProperty("vip_bonus_day", today());
        user.addProperty("coin", PayCmds.round(MemberCmds.amount(user, "coin") + coin));
        JsonObject data = new JsonObject();
        data.addProperty("index", call.integer("index", 0));
        data.addProperty("coin", coin);
        data.addProperty("state", 1);
        return Reply.ok(data);
    }

    /** A paid VIP card order: its days from now or from the end of the running card, recorded. */
    static void settleVip(StubServer server, JsonObject user, JsonObject order) {
        JsonObject goods = null;
        for (JsonElement element : server.cmdSeed(11140).getAsJsonObject().getAsJsonArray("viplist")) {
            if (MemberCmds.text(element.getAsJsonObject(), "id").equals(MemberCmds.text(order, "goodsid"))) {
                goods = element.getAsJsonObject();
            }
        }
        if (goods == null) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        long start = Math.max(now, MemberCmds.number(user, "vip_expire_time"));
        long expire = start + goods.get("days").getAsLong() * DAY;
        user.addProperty("vip_expire_time", expire);
        user.addProperty("vip_goods_id", MemberCmds.text(goods, "id"));
        JsonObject record = new JsonObject();
        record.addProperty("card_name", MemberCmds.text(goods, "title"));
        record.addProperty("inserttime", MemberCmds.date(now));
        record.addProperty("starttime", MemberCmds.date(start));
        record.addProperty("expiretime", MemberCmds.date(expire));
        record.addProperty("status_label", "已支付");
        MemberCmds.array(user, "vip_records").add(record);
    }

    // ---- rebates ----

    /** The rebate activities (RebateInfo page): status 1 once the user applied for one. */
    static Reply rebates(Call call) {
        JsonArray records = MemberCmds.array(call.user(), "rebate_records");
        JsonArray list = new JsonArray();
        for (JsonElement element : call.seed().getAsJsonArray()) {
            JsonObject rebate = element.getAsJsonObject().deepCopy();
            rebate.addProperty("status", findRecord(records, MemberCmds.text(rebate, "rebate_id")) != null ? 1 : 0);
            list.add(rebate);
        }
        return Reply.ok(GroupCmds.page(call, list));
    }

    /**
     * Applies for a rebate: the server and role name are needed (and the role id where the rebate
     * asks for it); an activity is applied for once, unless a rejected record is named again.
     */
    static Reply applyRebate(Call call) {
        JsonObject rebate = null;
        for (JsonElement element : call.server.cmdSeed(702).getAsJsonArray()) {
            if (MemberCmds.text(element.getAsJsonObject(), "rebate_id").equals(call.text("rebate_id"))) {
                rebate = element.getAsJsonObject();
            }
        }
        if (rebate == null) {
            return Reply.fail("返利活动不存在");
        }
        if (call.text("server").trim().isEmpty()) {
            return Reply.fail("请输入游戏区服");
        }
        if (call.text("role_name").trim().isEmpty()) {
            return Reply.fail("请输入角色名");
        }
        if (rebate.has("need_roleid") && rebate.get("need_roleid").getAsInt() == 1 && call.text("role_id").trim().isEmpty()) {
            return Reply.fail("请填写返利角色ID");
        }
        JsonArray records = MemberCmds.array(call.user(), "rebate_records");
        JsonObject existing = findRecord(records, call.text("rebate_id"));
        if (existing != null && !(existing.get("status").getAsInt() == 2
                && MemberCmds.text(existing, "record_id").equals(call.text("record_id")))) {
            return Reply.fail("该活动已申请，请勿重复提交");
        }
        if (existing != null) {
            records.remove(existing);
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject record = new JsonObject();
        record.addProperty("record_id", "RR" + System.currentTimeMillis() + records.size());
        for (String key : new String[]{"rebate_id", "title", "subtitle", "app_name", "game_name", "game_id", "recharge_amount", "amount"}) {
            record.add(key, rebate.get(key));
        }
        record.addProperty("server", call.text("server"));
        record.addProperty("role_name", call.text("role_name"));
        record.addProperty("role_id", call.text("role_id"));
        record.addProperty("remark", call.text("remark"));
        record.addProperty("rebate_type", call.integer("rebate_type", 0));
        record.addProperty("status", 1);
        record.addProperty("apply_status", 1);
        record.addProperty("status_text", "已申请");
        record.addProperty("time", MemberCmds.date(now));
        record.addProperty("create_time", MemberCmds.date(now));
        records.add(record);
        return Reply.ok();
    }

    /**
     * Before applying for a rebate (orderid = its rebate_id): state 1 when the same game has other
     * rebates of the same day not yet applied for, info then being the rebate with their recharge
     * and rebate amounts added; else state 0 and the rebate itself.
     */
    static Reply combineRebate(Call call) {
        JsonArray records = MemberCmds.array(call.user(), "rebate_records");
        JsonObject asked = null;
        for (JsonElement element : call.server.cmdSeed(702).getAsJsonArray()) {
            if (MemberCmds.text(element.getAsJsonObject(), "rebate_id").equals(call.text("orderid"))) {
                asked = element.getAsJsonObject().deepCopy();
            }
        }
        if (asked == null) {
            return Reply.fail("返利活动不存在");
        }
        int others = 0;
        for (JsonElement element : call.server.cmdSeed(702).getAsJsonArray()) {
            JsonObject rebate = element.getAsJsonObject();
            String id = MemberCmds.text(rebate, "rebate_id");
            if (!id.equals(MemberCmds.text(asked, "rebate_id")) && findRecord(records, id) == null
                    && MemberCmds.text(rebate, "game_id").equals(MemberCmds.text(asked, "game_id"))
                    && MemberCmds.text(rebate, "time").equals(MemberCmds.text(asked, "time"))) {
                others++;
                asked.addProperty("recharge_amount", String.valueOf(MemberCmds.amount(asked, "recharge_amount") + MemberCmds.amount(rebate, "recharge_amount")));
                asked.addProperty("amount", MemberCmds.amount(asked, "amount") + MemberCmds.amount(rebate, "amount"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("info", asked.toString());
        data.addProperty("state", others > 0 ? 1 : 0);
        return Reply.ok(data);
    }

    static JsonObject findRecord(JsonArray records, String rebateId) {
        for (JsonElement element : records) {
            if (MemberCmds.text(element.getAsJsonObject(), "rebate_id").equals(rebateId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- sub-accounts ----

    /**
     * With altid: logs that sub-account in (SubAccountInfo with a new app token and the sign
     * md5(appid + userid + altid + apptoken)); with altname: adds a sub-account of that name, up to
     * ten.
     */
    static Reply subAccount(Call call) {
        JsonObject user = call.user();
        JsonArray alts = MemberCmds.array(user, "altlist");
        String appId = call.query.containsKey("appid") ? call.query.get("appid") : "";
        if (!call.text("altname").isEmpty()) {
            if (alts.size() >= 10) {
                return Reply.fail("小号数量已达上限");
            }
            JsonObject alt = new JsonObject();
            alt.addProperty("altid", user.get("userid").getAsString() + "_" + (alts.size() + 1));
            alt.addProperty("appid", appId);
            alt.addProperty("userid", user.get("userid").getAsString());
            alt.addProperty("cpuid", "cp" + alt.get("altid").getAsString());
            alt.addProperty("nickname", call.text("altname"));
            alt.addProperty("status", 1);
            alt.addProperty("last_login_time", 0);
            alts.add(alt);
            return Reply.ok(alt);
        }
        for (JsonElement element : alts) {
            JsonObject alt = element.getAsJsonObject();
            if (MemberCmds.text(alt, "altid").equals(call.text("altid"))) {
                if (alt.get("status").getAsInt() != 1) {
                    return Reply.fail("该小号正在交易中，不支持登录");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                alt.addProperty("appid", appId);
                alt.addProperty("last_login_time", System.currentTimeMillis() / 1000);
                JsonObject data = alt.deepCopy();
                data.addProperty("apptoken", token);
                data.addProperty("datasign", StubCrypto.md5(appId + MemberCmds.text(alt, "userid")
                        + MemberCmds.text(alt, "altid") + token).toLowerCase());
                return Reply.ok(data);
            }
        }
        return Reply.fail("小号不存在");
    }

    /** Renames the user's sub-account update_altid to new_altname. */
    static Reply renameSubAccount(Call call) {
        String name = call.text("new_altname").trim();
        if (name.isEmpty()) {
            return Reply.fail("请输入小号名称");
        }
        for (JsonElement element : MemberCmds.array(call.user(), "altlist")) {
            JsonObject alt = element.getAsJsonObject();
            if (MemberCmds.text(alt, "altid").equals(call.text("update_altid"))) {
                alt.addProperty("nickname", name);
                return Reply.ok();
            }
        }
        return Reply.fail("小号不存在");
    }

    /** The anti-addiction state (FcmInfo): a user without a verified real name gets the real-name form (type 1). */
    static Reply fcm(Call call) {
        JsonObject data = call.seed().getAsJsonObject().deepCopy();
        if (MemberCmds.text(call.user(), "idcard").isEmpty()) {
            data.addProperty("fcmtype", 1);
            data.addProperty("fcmtip", "根据国家防沉迷规定，请先完成实名认证");
        }
        return Reply.ok(data);
    }

    // ---- service, exchange ----

    /** Takes a feedback (the content is needed) into the user's feedbacks. */
    static Reply feedback(Call call) {
        if (call.text("content").trim().isEmpty()) {
            return Reply.fail("请输入反馈内容");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("contact", call.text("contact"));
        entry.addProperty("content", call.text("content"));
        entry.addProperty("time", MemberCmds.date(System.currentTimeMillis() / 1000));
        MemberCmds.array(call.user(), "feedbacks").add(entry);
        return Reply.ok();
    }

    /** Redeems an exchange code (GiftCodeResp) once per user; an unknown code is refused. */
    static Reply exchangeCode(Call call) {
        String code = call.text("giftcode").trim();
        JsonObject codes = call.seed().getAsJsonObject();
        if (code.isEmpty() || !codes.has(code)) {
            return Reply.fail("兑换码无效");
        }
        JsonArray used = MemberCmds.array(call.user(), "used_codes");
        for (JsonElement element : used) {
            if (element.getAsString().equals(code)) {
                return Reply.fail("该兑换码已使用");
            }
        }
        used.add(code);
        return Reply.ok(codes.get(code));
    }

    /**
     * The ad-attribution config of a statistics channel (statischannelid) that StatisSdk parses
     * ({adtype, params}); an empty text for a channel without one (still an answer, so the app
     * stops asking).
     */
    static Reply channelConfig(Call call) {
        JsonElement config = call.seed().getAsJsonObject().get(call.text("statischannelid"));
        return Reply.ok(config == null ? new JsonPrimitive("") : config);
    }

    /** The game's events (GameActivityInfo page); ext carries the time of the list ({acttime}). */
    static Reply gameEvents(Call call) {
        JsonObject page = GroupCmds.page(call, call.seed().getAsJsonArray());
        page.addProperty("ext", "{\"acttime\":" + System.currentTimeMillis() / 1000 + "}");
        return Reply.ok(page);
    }

    /**
     * The game's coupon centre: the coupon rules of no game (the coupon zone's general ones), each
     * with is_received for the user; ext carries the time of the list ({lasttime}).
     */
    static Reply couponCenter(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement rule : call.server.cmdSeed(11113).getAsJsonObject().getAsJsonArray("general")) {
            list.add(WelfareCmds.couponView(rule.getAsJsonObject(), call.user()));
        }
        JsonObject page = GroupCmds.page(call, list);
        page.addProperty("ext", "{\"lasttime\":" + System.currentTimeMillis() / 1000 + "}");
        return Reply.ok(page);
    }

    /** The user's games (OpAltAccountInfo) with the sub-accounts that can be recycled (state 1). */
    static Reply recyclable(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject game : TradeCmds.recycleGames(call)) {
            JsonArray alts = new JsonArray();
            for (JsonElement alt : game.getAsJsonArray("alts")) {
                if (alt.getAsJsonObject().get("state").getAsInt() == 1) {
                    alts.add(alt.deepCopy());
                }
            }
            JsonObject info = StartCmds.findGame(call.server, MemberCmds.text(game, "appid"));
            if (alts.size() > 0 && info != null) {
                JsonObject row = new JsonObject();
                row.add("appid", info.get("appid"));
                row.add("appname", info.get("appname"));
                row.add("icon", info.get("icon"));
                row.add("appinfo", info);
                row.add("altaccountlist", alts);
                out.add(row);
            }
        }
        return Reply.ok(GroupCmds.page(call, out));
    }

    /**
     * Black gold for welfare coins at the seed's rate (black gold per coin): opttype 1 names
     * welfare coins and answers the black gold they make, opttype 2 names black gold and answers
     * the coins it takes (CoinInfo).
     */
    static Reply exchangeCompute(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("coin", PayCmds.round(exchanged(call)));
        return Reply.ok(data);
    }

    static double exchanged(Call call) {
        double rate = call.server.cmdSeed(265).getAsJsonObject().get("rate").getAsDouble();
        double amount = Double.parseDouble(call.text("coin").isEmpty() ? "0" : call.text("coin"));
        return call.integer("opttype", 1) == 1 ? amount * rate : amount / rate;
    }

    /**
     * Makes the exchange: type 1 spends welfare coins for black gold, type 2 the other way; a
     * balance short of the cost is refused (CoinExchangeResult with both new balances).
     */
    static Reply exchange(Call call) {
        JsonObject user = call.user();
        double named = Double.parseDouble(call.text("coin").isEmpty() ? "0" : call.text("coin"));
        if (named <= 0) {
            return Reply.fail("请输入兑换数量");
        }
        boolean namesCoins = call.integer("opttype", 1) == 1;
        double coins = namesCoins ? named : exchanged(call);
        double black = namesCoins ? exchanged(call) : named;
        boolean toBlack = call.integer("type", 1) == 1;
        if (toBlack ? MemberCmds.amount(user, "welfare_coin") < coins : MemberCmds.amount(user, "blackcoin") < black) {
            return Reply.fail(toBlack ? "福利币不足" : "黑金不足");
        }
        int sign = toBlack ? 1 : -1;
        user.addProperty("welfare_coin", PayCmds.round(MemberCmds.amount(user, "welfare_coin") - sign * coins));
        user.addProperty("blackcoin", PayCmds.round(MemberCmds.amount(user, "blackcoin") + sign * black));
        JsonObject data = new JsonObject();
        data.add("blackcoin", user.get("blackcoin"));
        data.add("welfarecoin", user.get("welfare_coin"));
        data.addProperty("message", "兑换成功");
        return Reply.ok(data);
    }

    /** An auto rebate plan (planid) as RelationInfo: isrelation 1 when the user played its game. */
    static Reply autoRebate(Call call) {
        for (JsonElement element : call.server.cmdSeed(830).getAsJsonArray()) {
            JsonObject plan = element.getAsJsonObject();
            if (MemberCmds.text(plan, "rebateid").equals(call.text("planid"))) {
                JsonObject data = new JsonObject();
                data.add("id", plan.get("rebateid"));
                data.add("name", plan.get("title"));
                data.add("detail", plan.get("detail"));
                data.addProperty("ext", "");
                boolean played = MemberCmds.array(call.user(), "playing").contains(plan.get("appid"));
                data.addProperty("isrelation", played ? 1 : 0);
                return Reply.ok(data);
            }
        }
        return Reply.fail("返利活动不存在");
    }

    static String today() {
        return LocalDate.now().toString();
    }
}
