// Stand-in server: the account cmds after login (bind/rebind phone, passwords, real name, bank card, profile, cancellation, mine page, area, game preference).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class ProfileCmds {
    private ProfileCmds() {
    }

    static void register(StubServer server) {
        server.onLogin(102, ProfileCmds::bindPhone);
        server.onLogin(103, ProfileCmds::rebindPhone);
        server.on(105, ProfileCmds::changePassword);
        server.on(108, ProfileCmds::resetPassword);
        server.onLogin(109, ProfileCmds::submitRealName);
        server.onLogin(110, ProfileCmds::queryRealName);
        server.on(111, call -> Reply.ok(call.seed()));
        server.onLogin(112, ProfileCmds::saveBankCard);
        server.onLogin(115, ProfileCmds::updateProfile);
        server.onLogin(127, ProfileCmds::verifyCancellation);
        server.onLogin(128, ProfileCmds::cancelAccount);
        server.on(13101, ProfileCmds::mineConfig);
        server.on(10606, call -> Reply.ok(call.seed()));
        server.on(10230, ProfileCmds::preferenceOptions);
        server.onLogin(13107, ProfileCmds::savePreference);
    }

    /** Whether code is the last SMS code sent to phone; a matching code is used up. */
    static boolean codeMatches(Call call, String phone, String code) {
        String sent = call.server.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        call.server.smsCodes.remove(phone);
        return true;
    }

    /** The user's data with the session token of this request. */
    static Reply userReply(Call call, JsonObject account) {
        return Reply.ok(AccountCmds.userData(account, StubCrypto.decryptIfEncrypted(call.token())));
    }

    static Reply bindPhone(Call call) {
        JsonObject account = call.user();
        String phone = call.plain("phone");
        if (!MemberCmds.text(account, "phone").isEmpty()) {
            return Reply.fail("该账号已绑定手机号");
        }
        if (AccountCmds.findAccount(call.server, "phone", phone) != null) {
            return Reply.fail("该手机号已绑定其他账号");
        }
        if (!codeMatches(call, phone, call.plain("smscode"))) {
            return Reply.fail("验证码错误");
        }
        account.addProperty("phone", phone);
        return userReply(call, account);
    }

    /** smscode is the old phone's code followed by the new phone's code (6 digits each). */
    static Reply rebindPhone(Call call) {
        JsonObject account = call.user();
        String codes = call.plain("smscode");
        String phone = call.plain("phone");
        if (codes.length() != 12) {
            return Reply.fail("验证码错误");
        }
        if (AccountCmds.findAccount(call.server, "phone", phone) != null) {
            return Reply.fail("该手机号已绑定其他账号");
        }
        if (!codeMatches(call, MemberCmds.text(account, "phone"), codes.substring(0, 6))
                || !codeMatches(call, phone, codes.substring(6))) {
            return Reply.fail("验证码错误");
        }
        account.addProperty("phone", phone);
        return userReply(call, account);
    }

    static Reply changePassword(Call call) {
        JsonObject account = AccountCmds.findAccount(call.server, "username", call.plain("username"));
        if (account == null) {
            return Reply.fail("账号不存在");
        }
        if (!MemberCmds.text(account, "password").equals(call.plain("password"))) {
            return Reply.fail("原密码错误");
        }
        String newPassword = call.plain("newpassword");
        if (newPassword.length() < 4 || newPassword.length() > 16) {
            return Reply.fail("请输入4-16位新密码");
        }
        account.addProperty("password", newPassword);
        return Reply.ok(AccountCmds.userData(account, AccountCmds.newSession(call.server, account)));
    }

    /** Find password, or change it with the bound phone's code: the phone's account gets the new password. */
    static Reply resetPassword(Call call) {
        String phone = call.plain("phone");
        JsonObject account = AccountCmds.findAccount(call.server, "phone", phone);
        if (account == null) {
            return Reply.fail("该手机号未绑定账号");
        }
        if (!codeMatches(call, phone, call.plain("smscode"))) {
            return Reply.fail("验证码错误");
        }
        String password = call.plain("password");
        if (password.length() < 4 || password.length() > 16) {
            return Reply.fail("请输入4-16位新密码");
        }
        account.addProperty("password", password);
        return Reply.ok(AccountCmds.userData(account, AccountCmds.newSession(call.server, account)));
    }

    static Reply submitRealName(Call call) {
        JsonObject account = call.user();
        String name = call.text("name").trim();
        String idCard = call.plain("idcard").trim();
        if (name.isEmpty()) {
            return Reply.fail("请输入姓名");
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return Reply.fail("身份证号码格式错误");
        }
        account.addProperty("name", name);
        account.addProperty("idcard", idCard);
        account.addProperty("isreg", 1);
        JsonObject data = new JsonObject();
        data.addProperty("id", 0);
        data.addProperty("name", name);
        return Reply.ok(data);
    }

    /** state 1 with the name and the ID number masked but its first and last four. */
    static Reply queryRealName(Call call) {
        JsonObject account = call.user();
        JsonObject data = new JsonObject();
        String idCard = MemberCmds.text(account, "idcard");
        boolean verified = account.has("isreg") && account.get("isreg").getAsInt() == 1 && idCard.length() > 8;
        data.addProperty("state", verified ? 1 : 0);
        data.addProperty("name", verified ? MemberCmds.text(account, "name") : "");
        data.addProperty("idcard", verified
                ? idCard.substring(0, 4) + "**********" + idCard.substring(idCard.length() - 4) : "");
        return Reply.ok(data);
    }

    /** The SMS code (type 7) goes to the bound phone; two ID photos are needed. */
    static Reply saveBankCard(Call call) {
        JsonObject account = call.user();
        if (!codeMatches(call, MemberCmds.text(account, "phone"), call.plain("smscode"))) {
            return Reply.fail("验证码错误");
        }
        JsonArray photos = JsonParser.parseString(call.text("idcard_photos").isEmpty() ? "[]" : call.text("idcard_photos")).getAsJsonArray();
        if (photos.size() < 2) {
            return Reply.fail("请上传身份证照片");
        }
        JsonObject card = new JsonObject();
        card.addProperty("settleaccountid", String.valueOf(System.currentTimeMillis()));
        card.addProperty("accountinfo", call.text("bankname") + " " + call.plain("cardnum"));
        card.add("idcard_photos", photos);
        JsonArray cards = account.has("settleaccount") ? account.getAsJsonArray("settleaccount") : new JsonArray();
        cards.add(card);
        account.add("settleaccount", cards);
        return Reply.ok();
    }

    /** Nickname, sex, area and birthday: whichever the request carries. */
    static Reply updateProfile(Call call) {
        JsonObject account = call.user();
        if (call.params.has("nickname")) {
            String nickname = call.text("nickname").trim();
            if (nickname.isEmpty() || nickname.length() > 12) {
                return Reply.fail("昵称为1-12个字符");
            }
            account.addProperty("nickname", nickname);
            // One change per 15 days: the allowance is used up.
            account.addProperty("allow_update_nickname", 0);
        }
        if (call.params.has("sex")) {
            account.addProperty("sex", call.integer("sex", 2));
        }
        for (String field : new String[]{"province", "city", "birth"}) {
            if (call.params.has(field)) {
                account.addProperty(field, call.text(field));
            }
        }
        return userReply(call, account);
    }

    /** Without checktype: the account may apply. With it: the bound phone's code or the password must match. */
    static Reply verifyCancellation(Call call) {
        JsonObject account = call.user();
        if (call.integer("checktype", 0) != 1) {
            return Reply.ok();
        }
        boolean byCode = call.params.has("smscode");
        boolean ok = byCode ? codeMatches(call, MemberCmds.text(account, "phone"), call.plain("smscode"))
                : MemberCmds.text(account, "password").equals(call.plain("password"));
        return ok ? Reply.ok() : Reply.fail(byCode ? "验证码错误" : "密码错误");
    }

    static Reply cancelAccount(Call call) {
        JsonObject account = call.user();
        call.server.accounts().remove(account);
        call.server.sessions.values().removeIf(id -> id.equals(MemberCmds.text(account, "userid")));
        JsonObject data = new JsonObject();
        data.addProperty("message", "账号已注销");
        return Reply.ok(data);
    }

    /**
     * MineConfigResp: the seeded entrances and settings, with the user of the session (none when
     * logged out), or of ouserid when another user's page is asked for, and the count of its played games.
     */
    static Reply mineConfig(Call call) {
        JsonObject data = call.seed().getAsJsonObject().deepCopy();
        JsonObject account = call.params.has("ouserid")
                ? AccountCmds.findAccount(call.server, "userid", call.text("ouserid")) : call.user();
        if (account != null) {
            JsonObject user = AccountCmds.userData(account, "");
            user.remove("token");
            user.remove("idcard");
            data.add("userinfo", user);
        }
        data.addProperty("played_game_count", account == null ? 0 : MemberCmds.array(account, "playing").size());
        return Reply.ok(data);
    }

    /** GameList: the seeded options, those the user saved marked ischeck 1. */
    static Reply preferenceOptions(Call call) {
        JsonObject data = call.seed().getAsJsonObject().deepCopy();
        JsonObject account = call.user();
        for (String list : new String[]{"classlist", "themelist"}) {
            JsonArray saved = account != null && account.has("pref_" + list) ? account.getAsJsonArray("pref_" + list) : new JsonArray();
            for (JsonElement element : data.getAsJsonArray(list)) {
                JsonObject item = element.getAsJsonObject();
                item.addProperty("ischeck", saved.contains(item.get("id")) ? 1 : 0);
            }
        }
        return Reply.ok(data);
    }

    /** type 2 saves the chosen ids (JSON arrays classid and trait_classid); type 1 only records the pop-up. */
    static Reply savePreference(Call call) {
        if (call.integer("type", 2) == 2) {
            JsonObject account = call.user();
            account.add("pref_classlist", parseIds(call.text("classid")));
            account.add("pref_themelist", parseIds(call.text("trait_classid")));
        }
        return Reply.ok();
    }

    static JsonArray parseIds(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }
}
