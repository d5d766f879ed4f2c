// Stand-in server: the trading cmds (account market, goods detail, sell and buy a role, trade history, alt recycle, game transfer, boss bill).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The market's goods live under cmd 12101 in the seed (GoodsInfo as the app reads it, plus the
 * server's own sellerid/buyerid); every goods cmd works on that list, so a sale posted, revoked,
 * bought or cancelled shows in the lists and the detail after.
 */
final class TradeCmds {
    /** The key the app decodes a goods' second password with (app.util2.StringCodec.KEY). */
    static final String SECRET_KEY = "btgoBoxSecretKey";
    static final int SELLING = 1;
    static final int TRADING = 2;
    static final int FINISHED = 3;
    static final int REVOKED = 4;
    static final int DELETED = -2;

    private TradeCmds() {
    }

    static void register(StubServer server) {
        server.on(10214, call -> Reply.ok(call.seed()));
        server.on(12101, TradeCmds::goodsList);
        server.on(12115, TradeCmds::fleaList);
        server.on(19103, TradeCmds::fleaList);
        server.on(12110, TradeCmds::goodsDetail);
        server.onLogin(12109, TradeCmds::setStatus);
        for (int cmd : new int[]{12111, 12117, 19105}) {
            server.onLogin(cmd, TradeCmds::buyInfo);
        }
        server.onLogin(12112, TradeCmds::rename);
        server.onLogin(12119, TradeCmds::cancelOrder);
        server.onLogin(12104, TradeCmds::myGames);
        server.onLogin(12105, TradeCmds::points);
        server.onLogin(12106, TradeCmds::submitSale);
        server.onLogin(12107, TradeCmds::editInfo);
        server.onLogin(12108, TradeCmds::tradeHistory);
        for (int cmd : new int[]{12102, 12118, 19106}) {
            server.on(cmd, TradeCmds::saleApps);
        }
        server.onLogin(12116, TradeCmds::buyRecords);
        server.onLogin(19104, TradeCmds::buyRecords);
        server.onLogin(12113, TradeCmds::recycleList);
        server.onLogin(19101, TradeCmds::recycleList);
        server.onLogin(12114, TradeCmds::recycle);
        server.onLogin(19102, TradeCmds::recycle);
        server.on(18101, TradeCmds::transferGame);
        server.onLogin(18102, TradeCmds::transferHistory);
        server.onLogin(18103, TradeCmds::transferDetail);
        server.on(18104, call -> page(call, copies(call.server.cmdSeed(18104).getAsJsonArray())));
        server.onLogin(18105, TradeCmds::submitTransfer);
        server.on(19100, call -> Reply.ok(call.seed()));
    }

    static JsonArray goods(StubServer server) {
        return server.cmdSeed(12101).getAsJsonArray();
    }

    static JsonObject findGoods(StubServer server, String goodsId) {
        for (JsonElement element : goods(server)) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("goodsid").getAsString().equals(goodsId)) {
                return item;
            }
        }
        return null;
    }

    static String userId(Call call) {
        JsonObject user = call.user();
        return user == null ? "" : user.get("userid").getAsString();
    }

    /** The goods as the app reads it: its game, its state for this user, the second password only for its seller or buyer, encoded. */
    static JsonObject view(Call call, JsonObject item) {
        JsonObject out = item.deepCopy();
        String me = userId(call);
        boolean seller = !me.isEmpty() && me.equals(MemberCmds.text(item, "sellerid"));
        boolean buyer = !me.isEmpty() && me.equals(MemberCmds.text(item, "buyerid"));
        out.addProperty("isselfstate", seller ? 1 : buyer ? 2 : 0);
        String secret = MemberCmds.text(item, "secretinfo");
        out.addProperty("hassecretinfo", secret.isEmpty() ? 0 : 1);
        out.addProperty("secretinfo", (seller || buyer) && !secret.isEmpty() ? encodeSecret(secret) : "");
        out.addProperty("goodsstatusdesc", statusText(item.get("goodsstatus").getAsInt()));
        out.add("appinfo", StartCmds.findGame(call.server, MemberCmds.text(item, "appid")));
        if (!out.has("verifydesc")) {
            out.addProperty("verifydesc", "");
        }
        out.remove("sellerid");
        out.remove("buyerid");
        return out;
    }

    static String statusText(int status) {
        switch (status) {
            case 0: return "审核中";
            case -1: return "审核不通过";
            case SELLING: return "出售中";
            case TRADING: return "交易中";
            case FINISHED: return "已出售";
            case REVOKED: return "已撤销";
            default: return "已下架";
        }
    }

    /** One page of items: page and pagesize from the request, hasnext and lastid for the next. */
    static Reply page(Call call, List<JsonObject> items) {
        JsonArray all = new JsonArray();
        items.forEach(all::add);
        int size = call.integer("pagesize", 10);
        JsonObject data = WelfareCmds.page(all, call.integer("page", 1), size <= 0 ? 10 : size);
        data.addProperty("realsize", data.getAsJsonArray("list").size());
        data.addProperty("lastid", data.get("page").getAsString());
        return Reply.ok(data);
    }

    static List<JsonObject> copies(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : array) {
            out.add(element.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /**
     * The market list: goods in the asked state (1 on sale, 3 sold for the trend deals) of one
     * game (searchappid, "0" for all), one class (searchtype) and a price range, in the asked
     * order (1 price down, 2 price up, 3 newest, 4 best value).
     */
    static Reply goodsList(Call call) {
        Reply reply = page(call, filtered(call, call.integer("state", SELLING)));
        if (reply.data.isJsonObject()) {
            reply.data.getAsJsonObject().addProperty("sorttype", call.integer("sorttype", 3));
        }
        return reply;
    }

    static List<JsonObject> filtered(Call call, int state) {
        String appId = call.text("searchappid");
        String classId = call.text("searchtype");
        int min = call.integer("mingoodsprice", -1);
        int max = call.integer("maxgoodsprice", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : goods(call.server)) {
            JsonObject item = element.getAsJsonObject();
            double money = item.get("goodsmoney").getAsDouble();
            if (item.get("goodsstatus").getAsInt() != state
                    || (!appId.isEmpty() && !"0".equals(appId) && !appId.equals(MemberCmds.text(item, "appid")))
                    || (!classId.isEmpty() && !"0".equals(classId) && !classId.equals(MemberCmds.text(item, "classid")))
                    || (min > 0 && money < min) || (max > 0 && money > max)) {
                continue;
            }
            out.add(view(call, item));
        }
        Comparator<JsonObject> byMoney = Comparator.comparingDouble(o -> o.get("goodsmoney").getAsDouble());
        switch (call.integer("sorttype", 3)) {
            case 1: out.sort(byMoney.reversed()); break;
            case 2: out.sort(byMoney); break;
            case 4: out.sort(Comparator.comparingDouble(o -> o.get("goodsmoney").getAsDouble() / Math.max(1, o.get("totalpay").getAsDouble()))); break;
            default: out.sort(Comparator.comparingLong((JsonObject o) -> o.get("goodstime").getAsLong()).reversed());
        }
        return out;
    }

    /** The flea (1折) and overbalance markets: the on-sale goods with the market's rule texts and banner. */
    static Reply fleaList(Call call) {
        Reply reply = page(call, filtered(call, SELLING));
        JsonObject rules = call.server.cmdSeed(12115).getAsJsonObject();
        if (reply.data.isJsonObject()) {
            reply.data.getAsJsonObject().add("rule_text", rules.get("rule_text"));
            reply.data.getAsJsonObject().add("banner", rules.get("banner"));
        }
        return reply;
    }

    static Reply goodsDetail(Call call) {
        JsonObject item = findGoods(call.server, call.text("goodsid"));
        if (item == null || item.get("goodsstatus").getAsInt() == DELETED) {
            return Reply.fail("商品不存在");
        }
        JsonObject out = view(call, item);
        JsonArray related = new JsonArray();
        for (JsonElement element : goods(call.server)) {
            JsonObject other = element.getAsJsonObject();
            if (other != item && other.get("goodsstatus").getAsInt() == SELLING && MemberCmds.text(other, "appid").equals(MemberCmds.text(item, "appid"))) {
                related.add(view(call, other));
            }
        }
        out.add("relatelist", related);
        return Reply.ok(out);
    }

    /** The seller revokes (4) or deletes (-2) a goods of theirs that is not in trade. */
    static Reply setStatus(Call call) {
        JsonObject item = findGoods(call.server, call.text("goodsid"));
        int status = call.integer("setstatus", 0);
        if (item == null || !userId(call).equals(MemberCmds.text(item, "sellerid"))) {
            return Reply.fail("无权操作该商品");
        }
        if (status != REVOKED && status != DELETED) {
            return Reply.fail("不支持的操作");
        }
        if (item.get("goodsstatus").getAsInt() == TRADING) {
            return Reply.fail("交易中的商品不能操作");
        }
        item.addProperty("goodsstatus", status);
        return Reply.ok();
    }

    /**
     * A buyer opens the pay page: the goods must be on sale (or in trade with this buyer) and not
     * theirs. It stays as it is until the buyer makes an order for it (PayCmds, lock).
     */
    static Reply buyInfo(Call call) {
        JsonObject item = findGoods(call.server, call.text("goodsid"));
        String refusal = refusal(item, userId(call));
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        JsonObject data = new JsonObject();
        data.add("goodsinfo", view(call, item));
        return Reply.ok(data, "请在15分钟内完成支付，超时订单将自动取消");
    }

    /** Why this user may not buy the goods, or null. */
    static String refusal(JsonObject item, String me) {
        if (item == null) {
            return "商品不存在";
        }
        if (me.equals(MemberCmds.text(item, "sellerid"))) {
            return "不能购买自己出售的角色";
        }
        int status = item.get("goodsstatus").getAsInt();
        if (status == TRADING && !me.equals(MemberCmds.text(item, "buyerid"))) {
            return "该角色正在交易中";
        }
        return status != SELLING && status != TRADING ? "该角色已下架" : null;
    }

    /** An order for the goods locks it to the buyer (in trade, 15 minutes) until paid or cancelled. */
    static void lock(JsonObject item, String buyer) {
        if (item != null) {
            item.addProperty("goodsstatus", TRADING);
            item.addProperty("buyerid", buyer);
            item.addProperty("locktime", System.currentTimeMillis() / 1000L + 15 * 60);
        }
    }

    /** The buyer of a sold role renames it, once. */
    static Reply rename(Call call) {
        JsonObject item = findGoods(call.server, call.text("goodsid"));
        String name = call.text("newnickname").trim();
        if (item == null || !userId(call).equals(MemberCmds.text(item, "buyerid")) || item.get("goodsstatus").getAsInt() != FINISHED) {
            return Reply.fail("只有已购买的角色可以改名");
        }
        if (name.isEmpty()) {
            return Reply.fail("请输入新的角色名");
        }
        if (item.has("hasrename") && item.get("hasrename").getAsInt() == 1) {
            return Reply.fail("该角色已改过名");
        }
        item.addProperty("altnickname", name);
        item.addProperty("hasrename", 1);
        return Reply.ok();
    }

    /** An unpaid order is cancelled: the goods goes back on sale. */
    static Reply cancelOrder(Call call) {
        JsonObject item = findGoods(call.server, call.text("goodsid"));
        if (item == null || item.get("goodsstatus").getAsInt() != TRADING || !userId(call).equals(MemberCmds.text(item, "buyerid"))) {
            return Reply.fail("订单不存在");
        }
        item.addProperty("goodsstatus", SELLING);
        item.remove("buyerid");
        item.addProperty("locktime", 0);
        return Reply.ok();
    }

    /** The user's games with their alt accounts (dataid: one game, "" all), for picking a role to sell or transfer. */
    static Reply myGames(Call call) {
        String appId = call.text("dataid");
        List<JsonObject> out = new ArrayList<>();
        JsonObject byUser = call.server.cmdSeed(12104).getAsJsonObject();
        JsonElement mine = byUser.get(userId(call));
        if (mine != null) {
            for (JsonObject game : copies(mine.getAsJsonArray())) {
                if (appId.isEmpty() || "0".equals(appId) || appId.equals(MemberCmds.text(game, "appid"))) {
                    out.add(game);
                }
            }
        }
        return page(call, out);
    }

    /** The points a sale at this price earns: one per the seed's yuan rate, none under it. */
    static Reply points(Call call) {
        int money = call.integer("money", 0);
        int rate = call.seed().getAsJsonObject().get("yuan_per_point").getAsInt();
        if (money <= 0) {
            return Reply.fail("请输入正确的价格");
        }
        JsonObject data = new JsonObject();
        data.addProperty("point", money / rate);
        return Reply.ok(data);
    }

    /**
     * A sale (new, or an edit of goodsid): the SMS code must be the last sent to the seller's
     * phone; the role must be one of the seller's alts; price, title and 3-9 screenshots are
     * required. It waits for review (status 0).
     */
    static Reply submitSale(Call call) {
        JsonObject user = call.user();
        String phone = MemberCmds.text(user, "phone");
        String code = call.server.smsCodes.get(phone);
        if (code == null || !code.equals(call.plain("smscode"))) {
            return Reply.fail("验证码错误");
        }
        JsonObject alt = findAlt(call, call.text("dataid"), call.text("altid"));
        if (alt == null) {
            return Reply.fail("请选择要出售的小号");
        }
        double money;
        try {
            money = Double.parseDouble(call.text("goodsprice"));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money < 6) {
            return Reply.fail("售价不能低于6元");
        }
        String title = call.text("goodstitle");
        if (title.length() < 6 || title.length() > 20) {
            return Reply.fail("标题需为6-20字");
        }
        JsonArray photos = call.text("photolist").isEmpty() ? new JsonArray()
                : com.google.gson.JsonParser.parseString(call.text("photolist")).getAsJsonArray();
        if (photos.size() < 3 || photos.size() > 9) {
            return Reply.fail("请上传3-9张游戏截图");
        }
        call.server.smsCodes.remove(phone);
        JsonObject item = call.text("goodsid").isEmpty() ? null : findGoods(call.server, call.text("goodsid"));
        if (item == null) {
            item = new JsonObject();
            item.addProperty("goodsid", String.valueOf(90001 + goods(call.server).size()));
            goods(call.server).add(item);
        } else if (!userId(call).equals(MemberCmds.text(item, "sellerid"))) {
            return Reply.fail("无权修改该商品");
        }
        JsonObject game = StartCmds.findGame(call.server, call.text("dataid"));
        item.addProperty("sellerid", userId(call));
        item.addProperty("appid", call.text("dataid"));
        item.addProperty("appname", game == null ? "" : MemberCmds.text(game, "appname"));
        item.addProperty("game_title", game == null ? "" : MemberCmds.text(game, "appname"));
        item.addProperty("classid", game == null ? "" : MemberCmds.text(game, "typeid"));
        item.addProperty("classname", game == null ? "" : MemberCmds.text(game, "classname"));
        item.addProperty("icon", game == null ? "" : MemberCmds.text(game, "icon"));
        item.addProperty("altid", call.text("altid"));
        item.addProperty("altnickname", MemberCmds.text(alt, "altnickname"));
        item.addProperty("rolename", MemberCmds.text(alt, "altnickname"));
        item.addProperty("totalpay", alt.get("alttotal_realmoney").getAsDouble());
        item.addProperty("servername", call.text("servername"));
        item.addProperty("goodsmoney", money);
        item.addProperty("goodsprice", call.text("goodsprice"));
        item.addProperty("goodstitle", title);
        item.addProperty("goodsdesc", call.text("goodsdesc"));
        item.addProperty("secretinfo", call.text("secretinfo"));
        item.add("photolist", photos);
        item.addProperty("imgurl", photos.get(0).getAsString());
        item.addProperty("goodstime", System.currentTimeMillis() / 1000L);
        item.addProperty("goodsstatus", 0);
        item.addProperty("isverify", 1);
        item.addProperty("verifydesc", "提交成功，等待审核");
        return Reply.ok();
    }

    static JsonObject findAlt(Call call, String appId, String altId) {
        JsonElement mine = call.server.cmdSeed(12104).getAsJsonObject().get(userId(call));
        if (mine == null) {
            return null;
        }
        for (JsonElement element : mine.getAsJsonArray()) {
            JsonObject game = element.getAsJsonObject();
            if (!appId.equals(MemberCmds.text(game, "appid"))) {
                continue;
            }
            for (JsonElement alt : game.getAsJsonArray("altaccountlist")) {
                if (altId.equals(MemberCmds.text(alt.getAsJsonObject(), "altid"))) {
                    return alt.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The seller's own goods to edit, the second password as they typed it. */
    static Reply editInfo(Call call) {
        JsonObject item = findGoods(call.server, call.text("goodsid"));
        if (item == null || !userId(call).equals(MemberCmds.text(item, "sellerid"))) {
            return Reply.fail("商品不存在");
        }
        JsonObject out = view(call, item);
        out.addProperty("secretinfo", MemberCmds.text(item, "secretinfo"));
        return Reply.ok(out);
    }

    /** The user's trades: 0 all, 1 bought, 2 sold, 3 on sale (deleted ones are gone). */
    static Reply tradeHistory(Call call) {
        String me = userId(call);
        int type = call.integer("selecttype", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : goods(call.server)) {
            JsonObject item = element.getAsJsonObject();
            int status = item.get("goodsstatus").getAsInt();
            boolean seller = me.equals(MemberCmds.text(item, "sellerid"));
            boolean bought = me.equals(MemberCmds.text(item, "buyerid")) && status == FINISHED;
            boolean keep = status != DELETED && (type == 1 ? bought
                    : type == 2 ? seller && status == FINISHED
                    : type == 3 ? seller && status == SELLING
                    : seller || bought);
            if (keep) {
                out.add(view(call, item));
            }
        }
        return page(call, out);
    }

    /** The games with goods on sale, by name (keyword), for the market's game search. */
    static Reply saleApps(Call call) {
        String keyword = call.text("keyword").trim();
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonElement element : goods(call.server)) {
            JsonObject item = element.getAsJsonObject();
            String appId = MemberCmds.text(item, "appid");
            if (item.get("goodsstatus").getAsInt() != SELLING || seen.contains(appId)
                    || (!keyword.isEmpty() && !MemberCmds.text(item, "appname").contains(keyword))) {
                continue;
            }
            seen.add(appId);
            JsonObject app = new JsonObject();
            app.addProperty("appid", appId);
            app.addProperty("appname", MemberCmds.text(item, "appname"));
            app.addProperty("game_title", MemberCmds.text(item, "game_title"));
            app.addProperty("apptypename", MemberCmds.text(item, "classname"));
            app.addProperty("icon", MemberCmds.text(item, "icon"));
            out.add(app);
        }
        return page(call, out);
    }

    /** The user's buys in the flea/overbalance market: in trade (to pay) and finished. */
    static Reply buyRecords(Call call) {
        String me = userId(call);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : goods(call.server)) {
            JsonObject item = element.getAsJsonObject();
            int status = item.get("goodsstatus").getAsInt();
            if (me.equals(MemberCmds.text(item, "buyerid")) && (status == TRADING || status == FINISHED)) {
                out.add(view(call, item));
            }
        }
        return page(call, out);
    }

    /**
     * The user's games (RecycleAltAccountInfo: appinfo, altaccountlist) with their alts in the
     * asked state (1 recyclable, 4 redeemable); ext is the note of the recycle confirm dialog.
     */
    static Reply recycleList(Call call) {
        int state = call.integer("state", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject game : recycleGames(call)) {
            JsonArray alts = new JsonArray();
            for (JsonElement alt : game.getAsJsonArray("alts")) {
                if (alt.getAsJsonObject().get("state").getAsInt() == state) {
                    alts.add(alt.deepCopy());
                }
            }
            if (alts.size() > 0) {
                JsonObject row = new JsonObject();
                row.add("appinfo", StartCmds.findGame(call.server, MemberCmds.text(game, "appid")));
                row.add("altaccountlist", alts);
                out.add(row);
            }
        }
        Reply reply = page(call, out);
        reply.data.getAsJsonObject().addProperty("ext", MemberCmds.text(call.seed().getAsJsonObject(), "note"));
        return reply;
    }

    static List<JsonObject> recycleGames(Call call) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement mine = call.server.cmdSeed(12113).getAsJsonObject().getAsJsonObject("users").get(userId(call));
        if (mine != null) {
            for (JsonElement element : mine.getAsJsonArray()) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * Recycles an alt (state 2): the SMS code must be the last sent to the user's phone; the alt
     * becomes redeemable (its tip then tells the redeem price) and the user gets its coin.
     */
    static Reply recycle(Call call) {
        JsonObject user = call.user();
        String code = call.server.smsCodes.get(MemberCmds.text(user, "phone"));
        if (code == null || !code.equals(call.plain("smscode"))) {
            return Reply.fail("验证码错误");
        }
        for (JsonObject game : recycleGames(call)) {
            if (!call.text("dataid").equals(MemberCmds.text(game, "appid"))) {
                continue;
            }
            for (JsonElement alt : game.getAsJsonArray("alts")) {
                JsonObject altObject = alt.getAsJsonObject();
                if (call.text("altid").equals(MemberCmds.text(altObject, "altid")) && altObject.get("state").getAsInt() == 1) {
                    altObject.addProperty("state", 4);
                    altObject.addProperty("tip", "赎回需支付" + MemberCmds.text(altObject, "price") + "元，赎回后可用该小号直接登录游戏。");
                    double coin = user.has("coin") ? user.get("coin").getAsDouble() : 0;
                    user.addProperty("coin", coin + altObject.get("coin").getAsDouble());
                    call.server.smsCodes.remove(MemberCmds.text(user, "phone"));
                    return Reply.ok(null, "回收成功，" + MemberCmds.text(altObject, "coin") + "金币已到账");
                }
            }
        }
        return Reply.fail("该小号不可回收");
    }

    /** A game that takes role transfers: the game and its rule texts. */
    static Reply transferGame(Call call) {
        JsonObject games = call.server.cmdSeed(18101).getAsJsonObject();
        JsonElement detail = games.get(call.text("id"));
        if (detail == null) {
            return Reply.fail("该游戏暂不支持转游");
        }
        JsonObject out = detail.getAsJsonObject().deepCopy();
        out.add("appinfo", StartCmds.findGame(call.server, call.text("id")));
        return Reply.ok(out);
    }

    static JsonArray transfers(StubServer server) {
        return server.cmdSeed(18102).getAsJsonArray();
    }

    static Reply transferHistory(Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : transfers(call.server)) {
            JsonObject record = element.getAsJsonObject();
            if (userId(call).equals(MemberCmds.text(record, "userid"))) {
                out.add(record.deepCopy());
            }
        }
        return page(call, out);
    }

    static Reply transferDetail(Call call) {
        for (JsonElement element : transfers(call.server)) {
            JsonObject record = element.getAsJsonObject();
            if (call.text("id").equals(MemberCmds.text(record, "id")) && userId(call).equals(MemberCmds.text(record, "userid"))) {
                return Reply.ok(record.deepCopy());
            }
        }
        return Reply.fail("记录不存在");
    }

    /** A transfer request for a game that takes transfers, with a plan and a role: stored with the plan's text, under review (0). */
    static Reply submitTransfer(Call call) {
        String appId = call.text("app_id");
        if (call.server.cmdSeed(18101).getAsJsonObject().get(appId) == null) {
            return Reply.fail("该游戏暂不支持转游");
        }
        if (call.text("plan_id").isEmpty() || call.text("role_name").isEmpty()) {
            return Reply.fail("请填写完整的转游信息");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(transfers(call.server).size() + 1));
        record.addProperty("userid", userId(call));
        for (String key : call.params.keySet()) {
            if (!"cmd".equals(key)) {
                record.add(key, call.params.get(key));
            }
        }
        for (JsonElement plan : call.server.cmdSeed(18104).getAsJsonArray()) {
            if (call.text("plan_id").equals(MemberCmds.text(plan.getAsJsonObject(), "id"))) {
                record.addProperty("transfer_plan_text", MemberCmds.text(plan.getAsJsonObject(), "name"));
            }
        }
        JsonObject inGame = StartCmds.findGame(call.server, appId);
        JsonObject outGame = StartCmds.findGame(call.server, call.text("out_app_id"));
        record.add("appinfo", inGame);
        record.addProperty("app_name", MemberCmds.text(inGame, "appname"));
        record.addProperty("out_app_name", outGame == null ? "" : MemberCmds.text(outGame, "appname"));
        record.addProperty("game_title", MemberCmds.text(inGame, "game_title"));
        record.addProperty("out_game_title", outGame == null ? "" : MemberCmds.text(outGame, "game_title"));
        record.addProperty("check_status", 0);
        record.addProperty("create_time", MemberCmds.date(System.currentTimeMillis() / 1000L));
        transfers(call.server).add(record);
        return Reply.ok();
    }

    /** The goods' second password as the app's StringCodec reads it: AES/ECB under the 16-byte key, Base64. */
    static String encodeSecret(String plain) {
        try {
            byte[] key = new byte[16];
            byte[] raw = SECRET_KEY.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(raw, 0, key, 0, Math.min(raw.length, 16));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
