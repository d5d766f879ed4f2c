// Stand-in server: the account cmds (login, token login, phone state, SMS code, pay config).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

final class AccountCmds {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountCmds() {
    }

    static void register(StubServer server) {
        server.on(104, AccountCmds::login);
        server.on(117, AccountCmds::tokenLogin);
        server.on(106, AccountCmds::phoneState);
        server.on(401, AccountCmds::smsCode);
        // Pay channels (PayTypeInfo list) as the seed holds them.
        server.on(208, call -> Reply.ok(call.seed()));
    }

    /**
     * Account and password: the account is found by user name or phone, the password must match.
     * Phone and SMS code: the code must be the last one sent to that phone; a phone without an
     * account gets a new one.
     */
    static Reply login(Call call) {
        if (call.params.has("orderid")) {
            return PayCmds.payResult(call);
        }
        if (call.params.has("smscode")) {
            return phoneLogin(call);
        }
        if (call.params.has("umtoken")) {
            // The number-auth stand-in issues no tokens, so one-key login has nothing to exchange.
            return Reply.fail("一键登录不可用");
        }
        String name = call.plain("username");
        JsonObject account = findAccount(call.server, "username", name);
        if (account == null) {
            account = findAccount(call.server, "phone", name);
        }
        boolean register = call.integer("register", 0) == 1 || call.params.has("name") || call.params.has("idcard");
        if (account == null && register) {
            // Registration (register=1 of the app, name/idcard of the SDK's register page): a new
            // user name with a 4-16 character name and password becomes an account.
            String password = call.plain("password");
            if (name.length() < 4 || name.length() > 16 || password.length() < 4 || password.length() > 16) {
                return Reply.fail("请输入4-16位账号和密码");
            }
            account = newAccount(call.server, name, password, "");
            if (!call.text("name").trim().isEmpty()) {
                account.addProperty("nickname", call.text("name").trim());
            }
        }
        if (account == null) {
            return Reply.fail("账号不存在");
        }
        if (!account.get("password").getAsString().equals(call.plain("password"))) {
            return Reply.fail("密码错误");
        }
        return Reply.ok(userData(account, newSession(call.server, account)));
    }

    static Reply phoneLogin(Call call) {
        String phone = call.plain("phone");
        String code = call.server.smsCodes.get(phone);
        if (code == null || !code.equals(call.plain("smscode"))) {
            return Reply.fail("验证码错误");
        }
        call.server.smsCodes.remove(phone);
        JsonObject account = findAccount(call.server, "phone", phone);
        if (account == null) {
            account = newAccount(call.server, "u" + phone, "", phone);
            account.addProperty("nickname", "玩家" + phone.substring(phone.length() - 4));
        }
        return Reply.ok(userData(account, newSession(call.server, account)));
    }

    /** A new account (isnewuser 1) with the next user id, added to the server's accounts. */
    static JsonObject newAccount(StubServer server, String username, String password, String phone) {
        JsonObject account = new JsonObject();
        long id = 10000;
        for (JsonElement element : server.accounts()) {
            id = Math.max(id, element.getAsJsonObject().get("userid").getAsLong());
        }
        account.addProperty("userid", String.valueOf(id + 1));
        account.addProperty("username", username);
        account.addProperty("password", password);
        account.addProperty("phone", phone);
        account.addProperty("nickname", username);
        account.addProperty("isnewuser", 1);
        server.accounts().add(account);
        return account;
    }

    static String newSession(StubServer server, JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.sessions.put(token, account.get("userid").getAsString());
        return token;
    }

    /** Login with the token of an earlier login; an unknown token is refused with 200011. */
    static Reply tokenLogin(Call call) {
        String token = call.plain("token");
        String userId = call.server.sessions.get(token);
        JsonObject account = userId == null ? null : findAccount(call.server, "userid", userId);
        if (account == null || !account.get("username").getAsString().equals(call.plain("username"))) {
            return Reply.tokenInvalid();
        }
        return Reply.ok(userData(account, token));
    }

    /** QueryUserStateResp: status 1 when the phone belongs to an account. */
    static Reply phoneState(Call call) {
        JsonObject state = new JsonObject();
        state.addProperty("status", findAccount(call.server, "phone", call.plain("phone")) != null ? 1 : 0);
        return Reply.ok(state);
    }

    /** Sends a new 6-digit code to the phone: printed here, as the phone would show it. */
    static Reply smsCode(Call call) {
        String phone = call.plain("phone");
        if (call.integer("optype", 0) == 2 && !phone.matches("1\\d{10}")) {
            // Changing the password by SMS sends the account name: the code goes to its bound phone.
            JsonObject account = findAccount(call.server, "username", phone);
            if (account == null || !account.has("phone") || account.get("phone").getAsString().isEmpty()) {
                return Reply.fail("该账号未绑定手机号");
            }
            phone = account.get("phone").getAsString();
        }
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        // The code is kept only in the server's smsCodes map and in lastSmsCode. No SMS gateway is
        // called here, so the printed line is the only place to read it, whereas a live SMS
        // service delivers it to the phone.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        call.server.smsCodes.put(phone, code);
        call.server.lastSmsCode = code;
        System.out.println("[stand-in SMS] to " + phone + ": verification code " + code);
        return Reply.ok();
    }

    static JsonObject findAccount(StubServer server, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement element : server.accounts()) {
            JsonObject account = element.getAsJsonObject();
            if (account.has(field) && account.get(field).getAsString().equals(value)) {
                return account;
            }
        }
        return null;
    }

    /** The account as the app's UserInfo reads it: no password, the session token as the app keeps it. */
    static JsonObject userData(JsonObject account, String token) {
        JsonObject user = account.deepCopy();
        user.remove("password");
        user.addProperty("user_prefix", ""); // the uid shown is prefix + userid; the stand-in has no prefix
        user.addProperty("token", StubCrypto.encrypt(token));
        return user;
    }
}
