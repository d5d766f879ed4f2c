// Stand-in server: the service cmds (issue lists and forms, submitted issues, discount reports, image upload, stats reports).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class ServiceCmds {
    private static int uploads;
    private static int tickets;

    private ServiceCmds() {
    }

    static void register(StubServer server) {
        server.on(16101, ServiceCmds::issueList);
        server.on(16102, ServiceCmds::issueForm);
        server.onLogin(16103, ServiceCmds::submitIssue);
        server.onLogin(16104, ServiceCmds::myIssues);
        server.onLogin(10618, ServiceCmds::sendReport);
        server.onLogin(10619, ServiceCmds::myReports);
        server.on(10613, ServiceCmds::upload);
        server.on(901, ServiceCmds::stats);
    }

    /** The issues (IssueInfo: title, description, actobj) of a service type, a page of them. */
    static Reply issueList(Call call) {
        JsonElement list = call.seed().getAsJsonObject().get(call.text("typeid"));
        return Reply.ok(GroupCmds.page(call, list == null ? new JsonArray() : list.getAsJsonArray()));
    }

    /** The form (IssueConfigInfo list) of an issue type; an unknown type has none. */
    static Reply issueForm(Call call) {
        JsonElement form = call.seed().getAsJsonObject().get(call.text("typeid"));
        if (form == null) {
            return Reply.fail("问题类型不存在");
        }
        return Reply.ok(form);
    }

    /**
     * Takes an issue: every required field of its form must be sent; the issue is listed (first)
     * in the user's issues (16104) under a new ticket number, as pending.
     */
    static Reply submitIssue(Call call) {
        JsonElement form = call.server.cmdSeed(16102).getAsJsonObject().get(call.text("typeid"));
        if (form == null) {
            return Reply.fail("问题类型不存在");
        }
        String askType = "";
        for (JsonElement element : form.getAsJsonArray()) {
            JsonObject field = element.getAsJsonObject();
            if (!field.has("form_name") || "text".equals(field.get("form_type").getAsString())) {
                continue;
            }
            String value = call.text(field.get("form_name").getAsString()).trim();
            if (value.isEmpty() && field.has("required") && field.get("required").getAsBoolean()) {
                return Reply.fail("请填写" + field.get("title").getAsString());
            }
            if (askType.isEmpty() && "select".equals(field.get("form_type").getAsString())) {
                askType = titleOf(field, value);
            }
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("ticket_number", String.format(Locale.ROOT, "T%08d", ++tickets));
        ticket.addProperty("asktype", askType.isEmpty() ? call.text("typeid") : askType);
        ticket.addProperty("status", 0);
        ticket.addProperty("status_title", "待处理");
        ticket.addProperty("submittime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        ticket.addProperty("url", call.server.url() + "/issue/" + ticket.get("ticket_number").getAsString());
        records(call.user(), "issues").add(ticket);
        JsonObject data = new JsonObject();
        data.addProperty("ticket_number", ticket.get("ticket_number").getAsString());
        return Reply.ok(data);
    }

    private static String titleOf(JsonObject field, String value) {
        JsonElement options = field.get("select_val");
        if (options != null && options.isJsonArray()) {
            for (JsonElement option : options.getAsJsonArray()) {
                if (value.equals(option.getAsJsonObject().get("val").getAsString())) {
                    return option.getAsJsonObject().get("title").getAsString();
                }
            }
        }
        return value;
    }

    /** The user's issues (IssueResultInfo), newest first, a page of them. */
    static Reply myIssues(Call call) {
        return Reply.ok(GroupCmds.page(call, newestFirst(records(call.user(), "issues"))));
    }

    /**
     * Takes a discount report: platform, link and contact are required and at least 3 uploaded
     * screenshots; listed after in the user's reports (10619).
     */
    static Reply sendReport(Call call) {
        for (String key : new String[]{"platformname", "url", "contact"}) {
            if (call.text(key).trim().isEmpty()) {
                return Reply.fail("请填写完整的举报信息");
            }
        }
        JsonArray images = call.text("img").isEmpty() ? new JsonArray() : JsonParser.parseString(call.text("img")).getAsJsonArray();
        if (images.size() < 3) {
            return Reply.fail("至少上传3张截图");
        }
        JsonObject user = call.user();
        JsonObject report = new JsonObject();
        report.addProperty("gamename", call.text("gamename"));
        report.addProperty("username", user.get("username").getAsString());
        report.addProperty("discount", call.text("discount"));
        report.addProperty("platform", call.text("platformname"));
        report.addProperty("url", call.text("url"));
        report.addProperty("contact", call.text("contact"));
        report.add("img", images);
        records(user, "reports").add(report);
        return Reply.ok();
    }

    /** The user's discount reports (ReportInfo), newest first, a page of them. */
    static Reply myReports(Call call) {
        return Reply.ok(GroupCmds.page(call, newestFirst(records(call.user(), "reports"))));
    }

    /** An uploaded image (ImageInfo): the address it is kept under here. */
    static Reply upload(Call call) {
        JsonObject image = new JsonObject();
        String url = call.server.url() + "/upload/" + (++uploads) + ".jpg";
        image.addProperty("imgurl", url);
        image.addProperty("imgurlthumb", url);
        return Reply.ok(image);
    }

    /**
     * A stats or log report: recorded in order under "stats" of the server's data ({id, dataid,
     * errorlog}); the app reads no data.
     */
    static Reply stats(Call call) {
        JsonObject report = new JsonObject();
        report.addProperty("id", call.integer("id", 0));
        report.addProperty("dataid", call.text("dataid"));
        report.addProperty("errorlog", call.text("errorlog"));
        records(call.server.seed, "stats").add(report);
        return Reply.ok();
    }

    private static JsonArray records(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    static JsonArray newestFirst(JsonArray records) {
        JsonArray out = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            out.add(records.get(i));
        }
        return out;
    }
}
