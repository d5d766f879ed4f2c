// Stand-in server: the IM group cmds (IM credentials, recommended groups, join and exit, group config, notices, complaints).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GroupCmds {
    private GroupCmds() {
    }

    static void register(StubServer server) {
        server.onLogin(14102, GroupCmds::imConfig);
        server.onLogin(14103, GroupCmds::recommendGroups);
        server.onLogin(14104, GroupCmds::join);
        server.onLogin(14105, GroupCmds::exit);
        server.onLogin(14106, GroupCmds::groupConfig);
        server.onLogin(14107, GroupCmds::notices);
        server.onLogin(14108, GroupCmds::complaint);
    }

    /** The IM login of the user (ImLoginInfo): the IM user id is "im_" + the user id. */
    static Reply imConfig(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("sdkappid", call.seed().getAsJsonObject().get("sdkappid").getAsInt());
        data.addProperty("userid", TradeCmds.userId(call));
        data.addProperty("im_userid", "im_" + TradeCmds.userId(call));
        data.addProperty("usersig", StubCrypto.md5("im_" + TradeCmds.userId(call)));
        return Reply.ok(data);
    }

    static JsonArray groups(StubServer server) {
        return server.cmdSeed(14103).getAsJsonArray();
    }

    static JsonObject findGroup(StubServer server, String groupId) {
        for (JsonElement element : groups(server)) {
            if (element.getAsJsonObject().get("group_id").getAsString().equals(groupId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's memberships: group id -> join time (seconds). */
    static JsonObject memberships(Call call) {
        JsonObject all = call.server.seed.getAsJsonObject("im_members");
        if (all == null) {
            all = new JsonObject();
            call.server.seed.add("im_members", all);
        }
        JsonObject mine = all.getAsJsonObject(TradeCmds.userId(call));
        if (mine == null) {
            mine = new JsonObject();
            all.add(TradeCmds.userId(call), mine);
        }
        return mine;
    }

    /** The groups the user has not joined (RecommendGroupChatInfo), a page of them. */
    static Reply recommendGroups(Call call) {
        JsonArray open = new JsonArray();
        JsonObject mine = memberships(call);
        for (JsonElement element : groups(call.server)) {
            if (!mine.has(element.getAsJsonObject().get("group_id").getAsString())) {
                open.add(element);
            }
        }
        return Reply.ok(page(call, open));
    }

    static JsonObject page(Call call, JsonArray all) {
        JsonObject out = WelfareCmds.page(all, call.integer("page", 1), call.integer("pagesize", 20));
        out.addProperty("lastid", out.get("page").getAsString());
        return out;
    }

    /** Joins the group (JoinGroupChatBusInfo): the group, the IM user id and the group's gift. */
    static Reply join(Call call) {
        JsonObject group = findGroup(call.server, call.text("group_id"));
        if (group == null) {
            return Reply.fail("群聊不存在");
        }
        JsonObject mine = memberships(call);
        if (!mine.has(call.text("group_id"))) {
            mine.addProperty(call.text("group_id"), System.currentTimeMillis() / 1000);
        }
        JsonObject info = new JsonObject();
        info.addProperty("group_id", group.get("group_id").getAsString());
        info.addProperty("group_name", group.get("name").getAsString());
        info.addProperty("face_url", group.get("face_url").getAsString());
        JsonObject data = new JsonObject();
        data.add("group", info);
        data.addProperty("im_userid", "im_" + TradeCmds.userId(call));
        if (group.has("gift")) {
            // the joining user's own code for the group's gift
            JsonObject gift = group.getAsJsonObject("gift").deepCopy();
            gift.addProperty("code", "RQ" + gift.get("giftid").getAsString() + "-" + TradeCmds.userId(call));
            data.add("gift", gift);
        }
        return Reply.ok(data);
    }

    static Reply exit(Call call) {
        JsonObject mine = memberships(call);
        if (!mine.has(call.text("group_id"))) {
            return Reply.fail("你不在该群聊中");
        }
        mine.remove(call.text("group_id"));
        return Reply.ok();
    }

    static JsonArray groupNotices(Call call, String groupId) {
        JsonArray out = new JsonArray();
        for (JsonElement element : call.server.cmdSeed(14107).getAsJsonArray()) {
            if (element.getAsJsonObject().get("group_id").getAsString().equals(groupId)) {
                out.add(element);
            }
        }
        return out;
    }

    /**
     * A joined group's config (GroupDetail): profile, rule, complaint reasons, the ids of notices
     * newer than the lasttime the app sends, and the user's join time.
     */
    static Reply groupConfig(Call call) {
        String groupId = call.text("group_id");
        JsonObject group = findGroup(call.server, groupId);
        JsonObject mine = memberships(call);
        if (group == null || !mine.has(groupId)) {
            return Reply.fail("你不在该群聊中");
        }
        long lastTime = 0;
        try {
            lastTime = Long.parseLong(call.text("lasttime"));
        } catch (NumberFormatException ignored) {
            // no read time yet: every notice counts
        }
        JsonArray unread = new JsonArray();
        for (JsonElement element : groupNotices(call, groupId)) {
            JsonObject notice = element.getAsJsonObject();
            if (notice.get("inserttime").getAsLong() > lastTime) {
                unread.add(notice.get("id").getAsString());
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("group_id", groupId);
        info.addProperty("appid", group.get("appid").getAsString());
        info.addProperty("face_url", group.get("face_url").getAsString());
        info.addProperty("name", group.get("name").getAsString());
        JsonObject user = new JsonObject();
        user.addProperty("group_id", groupId);
        user.addProperty("im_userid", "im_" + TradeCmds.userId(call));
        user.addProperty("inserttime", mine.get(groupId).getAsLong());
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.addProperty("rule_text", group.get("rule_text").getAsString());
        data.add("complaint_list", call.server.cmdSeed(14108).getAsJsonArray());
        data.add("notice_ids", unread);
        data.add("group_user", user);
        return Reply.ok(data);
    }

    /** A page of the group's notices (GroupNoticeInfo), newest first; ext holds the newest time. */
    static Reply notices(Call call) {
        JsonArray list = groupNotices(call, call.text("group_id"));
        long newest = 0;
        for (JsonElement element : list) {
            newest = Math.max(newest, element.getAsJsonObject().get("inserttime").getAsLong());
        }
        JsonObject out = page(call, list);
        JsonObject ext = new JsonObject();
        ext.addProperty("lasttime", newest);
        out.addProperty("ext", ext.toString());
        return Reply.ok(out);
    }

    /** A report of a message: the reasons must not be empty; kept with the reporter. */
    static Reply complaint(Call call) {
        if (call.text("content").trim().isEmpty()) {
            return Reply.fail("请选择举报原因");
        }
        JsonArray reports = call.server.seed.getAsJsonArray("im_reports");
        if (reports == null) {
            reports = new JsonArray();
            call.server.seed.add("im_reports", reports);
        }
        JsonObject report = call.params.deepCopy();
        report.addProperty("userid", TradeCmds.userId(call));
        reports.add(report);
        return Reply.ok();
    }
}
