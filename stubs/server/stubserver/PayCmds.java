// Stand-in server: the pay cmds (checkout price and coupons, orders, platform-currency payment, pay result query, recharge history).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.imageio.ImageIO;

/**
 * Orders live in the seed's "orders" array. A channel order (Alipay, WeChat, scan) stays unpaid:
 * no pay channel exists here, and only a test's own call (setPaidForTest) may mark it paid. A
 * platform-currency order (types 99996-99999) is paid at once from the user's balance.
 */
public final class PayCmds {
    /** Server-paid types and the account field each takes its amount from. */
    private static final int[] SERVER_TYPES = {99999, 99998, 99997, 99996};
    private static final String[] BALANCES = {"coin", "dianquan", "blackcoin", "welfare_coin"};
    private static final String[] BALANCE_NAMES = {"平台币", "点券", "黑金", "福利币"};

    private PayCmds() {
    }

    static void register(StubServer server) {
        if (!server.seed.has("orders")) {
            server.seed.add("orders", new JsonArray());
        }
        server.onLogin(206, PayCmds::price);
        server.onLogin(302, PayCmds::coupons);
        server.on(201, PayCmds::order);
        server.onLogin(207, PayCmds::history);
    }

    /** For tests only: the order is paid, as if its pay channel had answered. */
    public static synchronized void setPaidForTest(StubServer server, String orderId) {
        JsonObject order = findOrder(server, orderId);
        if (order != null) {
            order.addProperty("paid", true);
            MemberCmds.settle(server, order);
        }
    }

    /** The logged-in user: the session of the common params, else of the cmd's own token. */
    static JsonObject user(Call call) {
        JsonObject user = call.user();
        if (user != null) {
            return user;
        }
        String token = call.text("token");
        for (int i = 0; i < 3 && !token.isEmpty(); i++) {
            String plain = StubCrypto.decryptIfEncrypted(token);
            String userId = call.server.sessions.get(plain);
            if (userId != null) {
                return AccountCmds.findAccount(call.server, "userid", userId);
            }
            if (plain.equals(token)) {
                break;
            }
            token = plain;
        }
        return null;
    }

    /** An amount param in fen (the app sends it as a number or as text). */
    static double fen(Call call, String key) {
        try {
            return Double.parseDouble(call.text(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The seed's coupon of that id that the user has not used, or null. */
    static JsonObject coupon(Call call, JsonObject user, String couponId) {
        if (couponId == null || couponId.isEmpty() || call.server.cmdSeed(302) == null) {
            return null;
        }
        for (JsonElement element : call.server.cmdSeed(302).getAsJsonArray()) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("coupon").getAsString().equals(couponId) && !used(user, couponId)) {
                return coupon;
            }
        }
        return null;
    }

    static boolean used(JsonObject user, String couponId) {
        JsonArray used = user.getAsJsonArray("used_coupons");
        if (used != null) {
            for (JsonElement element : used) {
                if (element.getAsString().equals(couponId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The yuan to pay: the amount less the coupon's value when the amount reaches its level. */
    static double payable(double yuan, JsonObject coupon) {
        if (coupon != null && yuan >= coupon.get("quotalevel").getAsDouble()) {
            return Math.max(0, yuan - coupon.get("quota").getAsDouble());
        }
        return yuan;
    }

    /** CoinDiscountInfo: what the amount (fen) costs with the chosen coupon. */
    static Reply price(Call call) {
        double yuan = fen(call, "money") / 100;
        JsonObject coupon = coupon(call, call.user(), call.text("coupon"));
        double pay = payable(yuan, coupon);
        JsonObject data = new JsonObject();
        data.addProperty("money", pay);
        data.addProperty("welfarecoin_money", pay);
        data.addProperty("discount", pay < yuan ? "已使用代金券，立减" + round(yuan - pay) + "元" : "");
        data.addProperty("subsidy_title", "");
        return Reply.ok(data);
    }

    /** CouponListResp page: the user's unused coupons whose level the amount (fen) reaches. */
    static Reply coupons(Call call) {
        double yuan = fen(call, "money") / 100;
        JsonObject user = call.user();
        JsonArray list = new JsonArray();
        JsonElement seed = call.server.cmdSeed(302);
        if (seed != null) {
            for (JsonElement element : seed.getAsJsonArray()) {
                JsonObject coupon = element.getAsJsonObject();
                if (yuan >= coupon.get("quotalevel").getAsDouble() && !used(user, coupon.get("coupon").getAsString())) {
                    list.add(coupon);
                }
            }
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", list.size());
        page.addProperty("hasnext", 0);
        page.addProperty("page", 1);
        page.addProperty("support_coupon", 1);
        page.addProperty("coupon_desc", "");
        return Reply.ok(page);
    }

    /**
     * Creates an order of the amount (fen); an order for a role on sale (goodsid) locks it to the
     * buyer. A platform currency is taken from the balance at once; a cash pay way gets the channel
     * that the seed's "channels" name for it, with that channel's pay data: the Alipay SDK (2),
     * iPaynow (12, 13), the WeChat plugin (16, 20), a QR code (90000, 90001, 501), Tengtren (502,
     * 503), else a web pay page. Every channel leaves the order unpaid.
     */
    static synchronized Reply order(Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String buyer = user.get("userid").getAsString();
        JsonObject goods = TradeCmds.findGoods(call.server, call.text("goodsid"));
        String refusal = goods == null ? null : TradeCmds.refusal(goods, buyer);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        int type = call.integer("paytype", 0);
        double yuan = fen(call, "money") / 100;
        String couponId = call.text("coupon");
        JsonObject coupon = coupon(call, user, couponId);
        double pay = payable(yuan, coupon);
        JsonObject order = new JsonObject();
        String orderId = "T" + System.currentTimeMillis() + call.server.seed.getAsJsonArray("orders").size();
        order.addProperty("orderid", orderId);
        order.addProperty("userid", user.get("userid").getAsString());
        order.addProperty("paytype", type);
        order.addProperty("money", Math.round(pay * 100));
        order.addProperty("paid", false);
        order.addProperty("time", System.currentTimeMillis());
        order.addProperty("title", call.text("servername").isEmpty() ? "充值" : call.text("servername"));
        order.addProperty("target", call.integer("target", 0));
        order.addProperty("goodsid", call.text("goodsid"));
        JsonObject data = new JsonObject();
        data.addProperty("orderid", orderId);
        data.addProperty("money", Math.round(pay * 100));
        for (int i = 0; i < SERVER_TYPES.length; i++) {
            if (type == SERVER_TYPES[i]) {
                double balance = user.has(BALANCES[i]) ? user.get(BALANCES[i]).getAsDouble() : 0;
                if (balance < pay) {
                    return Reply.fail("余额不足");
                }
                user.addProperty(BALANCES[i], round(balance - pay));
                order.addProperty("paid", true);
                TradeCmds.lock(goods, buyer);
                useCoupon(user, coupon);
                call.server.seed.getAsJsonArray("orders").add(order);
                MemberCmds.settle(call.server, order);
                return Reply.ok(data);
            }
        }
        JsonElement channel = call.seed() == null ? null : call.seed().getAsJsonObject().getAsJsonObject("channels").get(String.valueOf(type));
        if (channel == null) {
            return Reply.fail("暂不支持该支付方式");
        }
        int channelType = channel.getAsInt();
        String payData;
        if (channelType == 2) {
            payData = "app_id=stand-in&out_trade_no=" + orderId + "&total_amount=" + round(pay);
        } else if (channelType == 502 || channelType == 503) {
            payData = "{\"orderno\":\"" + orderId + "\"}";
            data.addProperty("resp_pay_type", "WX");
        } else if (channelType == 90000 || channelType == 90001 || channelType == 501) {
            JsonObject qr = new JsonObject();
            qr.addProperty("qrcode", qrImage());
            qr.addProperty("money", Math.round(pay * 100));
            payData = qr.toString();
        } else if (channelType == 12 || channelType == 13) {
            payData = "mhtOrderNo=" + orderId + "&mhtOrderAmt=" + Math.round(pay * 100);
        } else if (channelType == 16 || channelType == 20) {
            JsonObject plugin = new JsonObject();
            plugin.addProperty("plugpackage", "com.example.wxpayplugin");
            plugin.addProperty("plugurl", call.server.url() + "/files/wxpayplugin.apk");
            plugin.addProperty("plugcode", 1);
            plugin.addProperty("orderno", orderId);
            payData = plugin.toString();
        } else { // a web pay page (H5): a plain page of this server
            JsonObject page = new JsonObject();
            page.addProperty("html", call.server.url() + "/page/pay-" + orderId);
            payData = page.toString();
            data.addProperty("url", page.get("html").getAsString());
            data.addProperty("type", "redirect");
        }
        TradeCmds.lock(goods, buyer);
        order.addProperty("coupon", coupon == null ? "" : couponId);
        call.server.seed.getAsJsonArray("orders").add(order);
        data.addProperty("paytype", channelType);
        data.addProperty("paydata", payData);
        data.addProperty("channelorderid", orderId);
        return Reply.ok(data);
    }

    static void useCoupon(JsonObject user, JsonObject coupon) {
        if (coupon == null) {
            return;
        }
        if (!user.has("used_coupons")) {
            user.add("used_coupons", new JsonArray());
        }
        user.getAsJsonArray("used_coupons").add(coupon.get("coupon").getAsString());
    }

    /**
     * The pay result query (cmd 104 with an order id): the user as login answers it, with the
     * order's state. An order paid since the last query uses its coupon then.
     */
    static synchronized Reply payResult(Call call) {
        JsonObject user = user(call);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject order = findOrder(call.server, call.text("orderid"));
        if (order == null || !order.get("userid").getAsString().equals(user.get("userid").getAsString())) {
            return Reply.fail("订单不存在");
        }
        boolean paid = order.get("paid").getAsBoolean();
        if (paid && order.has("coupon")) {
            useCoupon(user, coupon(call, user, order.remove("coupon").getAsString()));
        }
        JsonObject data = AccountCmds.userData(user, StubCrypto.decryptIfEncrypted(call.text("token")));
        data.addProperty("pay_status", paid ? 1 : 0);
        data.addProperty("pay_money", order.get("money").getAsLong() / 100.0);
        data.addProperty("orderid", order.get("orderid").getAsString());
        data.addProperty("pay_msg", paid ? "支付成功" : "订单尚未支付");
        return Reply.ok(data);
    }

    /** The user's paid orders, newest first (PayRecordInfo page). */
    static Reply history(Call call) {
        String userId = call.user().get("userid").getAsString();
        JsonArray list = new JsonArray();
        JsonArray orders = call.server.seed.getAsJsonArray("orders");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (!order.get("userid").getAsString().equals(userId) || !order.get("paid").getAsBoolean()) {
                continue;
            }
            JsonObject record = new JsonObject();
            record.addProperty("title", order.get("title").getAsString());
            record.addProperty("subtitle", "支付方式：" + payName(order.get("paytype").getAsInt()));
            record.addProperty("price", round(order.get("money").getAsLong() / 100.0) + "元");
            record.addProperty("date", format.format(new Date(order.get("time").getAsLong())));
            record.addProperty("remark", "");
            record.addProperty("orderno", order.get("orderid").getAsString());
            list.add(record);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", list.size());
        page.addProperty("hasnext", 0);
        page.addProperty("page", 1);
        return Reply.ok(page);
    }

    /** The name of a pay type as the history shows it. */
    static String payName(int type) {
        for (int i = 0; i < SERVER_TYPES.length; i++) {
            if (SERVER_TYPES[i] == type) {
                return BALANCE_NAMES[i];
            }
        }
        return type == 32 || type == 37 ? "支付宝" : type == 33 || type == 38 ? "微信" : String.valueOf(type);
    }

    static JsonObject findOrder(StubServer server, String orderId) {
        for (JsonElement element : server.seed.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("orderid").getAsString().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** A plain placeholder for the QR code: a grey square as Base64 PNG. */
    static String qrImage() {
        return Base64.getEncoder().encodeToString(png(64, 64, Color.GRAY.getRGB()));
    }

    /** A plain image of one colour, as PNG bytes. */
    static byte[] png(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
