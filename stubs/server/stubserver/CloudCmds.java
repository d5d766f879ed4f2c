// Stand-in server: the cloud hang-up cmds (main page, player credentials, free trial, devices, goods and prices, game search).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CloudCmds {
    private CloudCmds() {
    }

    static void register(StubServer server) {
        server.onLogin(14201, CloudCmds::main);
        server.onLogin(14202, CloudCmds::init);
        server.onLogin(14203, CloudCmds::freeTrial);
        server.onLogin(14204, CloudCmds::connect);
        server.onLogin(14205, CloudCmds::modifyDevice);
        server.onLogin(14206, CloudCmds::exit);
        server.onLogin(14207, call -> Reply.ok(call.seed()));
        server.onLogin(14208, CloudCmds::buyPrice);
        server.onLogin(14209, CloudCmds::renewPrice);
        server.onLogin(14210, CloudCmds::search);
    }

    /** The user's devices (CloudDeviceInfo), kept in memory. */
    static JsonArray devices(Call call) {
        JsonObject all = call.server.seed.getAsJsonObject("cloud_devices");
        if (all == null) {
            all = new JsonObject();
            call.server.seed.add("cloud_devices", all);
        }
        JsonArray mine = all.getAsJsonArray(TradeCmds.userId(call));
        if (mine == null) {
            mine = new JsonArray();
            all.add(TradeCmds.userId(call), mine);
        }
        return mine;
    }

    static JsonObject device(Call call) {
        for (JsonElement element : devices(call)) {
            if (element.getAsJsonObject().get("user_deviceid").getAsString().equals(call.text("user_deviceid"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The main page (CloudMainInfo) with the user's devices; the free trial is offered until used. */
    static Reply main(Call call) {
        JsonObject data = call.seed().getAsJsonObject().deepCopy();
        data.add("list", devices(call));
        data.addProperty("isfree_use", call.server.seed.has("cloud_trial_" + TradeCmds.userId(call)) ? 0 : 1);
        return Reply.ok(data);
    }

    /** Player credentials (CloudAppInitInfo), new for each call. */
    static Reply init(Call call) {
        JsonObject data = new JsonObject();
        // Only client_token changes per call; client_secretkey here is a fixed MD5 of the user id,
        // the same for that user every time.
        data.addProperty("client_token", StubCrypto.md5(TradeCmds.userId(call) + System.nanoTime()));
        data.addProperty("client_secretkey", StubCrypto.md5("secret" + TradeCmds.userId(call)));
        return Reply.ok(data);
    }

    /**
     * No cloud machine is created for a device here: its deviceid and instance_id are built from
     * the user id and its place in the list, and end_point_domain is a fixed loopback address.
     */
    static JsonObject newDevice(Call call, long days) {
        JsonArray mine = devices(call);
        long now = System.currentTimeMillis() / 1000;
        JsonObject device = new JsonObject();
        String id = TradeCmds.userId(call) + "-" + (mine.size() + 1);
        device.addProperty("user_deviceid", id);
        device.addProperty("cloudhook_userid", TradeCmds.userId(call));
        device.addProperty("deviceid", "dev-" + id);
        device.addProperty("device_name", "云设备" + (mine.size() + 1));
        device.addProperty("valid_starttime", now);
        device.addProperty("valid_endtime", now + days * 86400);
        device.addProperty("bind_status", 0);
        device.addProperty("onhook_status", 0);
        device.addProperty("end_point_domain", "127.0.0.1");
        device.addProperty("instance_id", "instance-" + id);
        mine.add(device);
        return device;
    }

    /** The free trial: one device for one day, once per user (CloudFreeInfo). */
    static Reply freeTrial(Call call) {
        if (call.server.seed.has("cloud_trial_" + TradeCmds.userId(call))) {
            return Reply.fail("你已领取过免费试用");
        }
        call.server.seed.addProperty("cloud_trial_" + TradeCmds.userId(call), 1);
        JsonArray devs = new JsonArray();
        devs.add(newDevice(call, 1));
        JsonObject data = new JsonObject();
        data.add("devs", devs);
        return Reply.ok(data);
    }

    /** Connects to the device at pos: it must have a game; it is then hanging up. */
    static Reply connect(Call call) {
        JsonArray mine = devices(call);
        int pos = call.integer("pos", -1);
        if (pos < 0 || pos >= mine.size()) {
            return Reply.fail("设备不存在");
        }
        JsonObject device = mine.get(pos).getAsJsonObject();
        if (!device.has("appinfo")) {
            return Reply.fail("未选择游戏");
        }
        // Only the flag changes here: no game is started on any machine, and exit merely sets it
        // back to 0.
        device.addProperty("onhook_status", 1);
        return Reply.ok();
    }

    /** Renames the device (device_name) or binds a game (appid) to it. */
    static Reply modifyDevice(Call call) {
        JsonObject device = device(call);
        if (device == null) {
            return Reply.fail("设备不存在");
        }
        if (call.params.has("appid")) {
            JsonObject game = StartCmds.findGame(call.server, call.text("appid"));
            if (game == null) {
                return Reply.fail("游戏不存在");
            }
            device.add("appinfo", game);
            device.addProperty("bind_status", 1);
        } else {
            String name = call.text("device_name").trim();
            if (name.isEmpty()) {
                return Reply.fail("设备名不能为空");
            }
            device.addProperty("device_name", name);
        }
        return Reply.ok();
    }

    static Reply exit(Call call) {
        JsonObject device = device(call);
        if (device == null || device.get("onhook_status").getAsInt() != 1) {
            return Reply.fail("设备未在挂机");
        }
        device.addProperty("onhook_status", 0);
        return Reply.ok();
    }

    static JsonObject goods(Call call) {
        for (JsonElement element : call.server.cmdSeed(14207).getAsJsonObject().getAsJsonArray("list")) {
            if (element.getAsJsonObject().get("id").getAsInt() == call.integer("goods_id", -1)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The price in cents (CloudAppBuyPriceInfo) of num devices of the goods: its real price, the one its card shows. */
    static Reply buyPrice(Call call) {
        JsonObject goods = goods(call);
        int num = call.integer("num", 0);
        if (goods == null || num <= 0) {
            return Reply.fail("请选择套餐和数量");
        }
        JsonObject data = new JsonObject();
        data.addProperty("price", goods.get("price").getAsInt() * num);
        data.addProperty("expire_time", "有效期" + goods.get("days").getAsString() + "天");
        data.addProperty("msg", "");
        return Reply.ok(data);
    }

    /** Renewing one of the user's devices by the goods' days. */
    static Reply renewPrice(Call call) {
        JsonObject goods = goods(call);
        JsonObject device = device(call);
        if (goods == null || device == null) {
            return Reply.fail("请选择套餐和设备");
        }
        long end = device.get("valid_endtime").getAsLong() + goods.get("days").getAsLong() * 86400;
        JsonObject data = new JsonObject();
        data.addProperty("price", goods.get("price").getAsInt());
        data.addProperty("expire_time", String.valueOf(end));
        data.addProperty("msg", "");
        return Reply.ok(data);
    }

    /** Games whose name holds the keyword (all with none), and the games bound to the user's devices. */
    static Reply search(Call call) {
        String keyword = call.text("keyword").trim();
        JsonArray found = new JsonArray();
        for (JsonElement element : call.server.seed.getAsJsonArray("games")) {
            if (element.getAsJsonObject().get("appname").getAsString().contains(keyword)) {
                found.add(element);
            }
        }
        JsonArray played = new JsonArray();
        for (JsonElement element : devices(call)) {
            if (element.getAsJsonObject().has("appinfo")) {
                played.add(element.getAsJsonObject().get("appinfo"));
            }
        }
        int page = Math.max(1, call.integer("page", 1));
        JsonObject data = new JsonObject();
        data.addProperty("keyword", keyword);
        data.addProperty("pageindex", page);
        data.add("list", WelfareCmds.page(found, page, call.integer("pagesize", 10)).get("list"));
        data.add("playgame_list", played);
        return Reply.ok(data);
    }
}
