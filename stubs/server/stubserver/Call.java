// Stand-in server: one cmd of a request, with its params, the request's common params and the session user.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class Call {
    public final StubServer server;
    public final int cmd;
    public final JsonObject params;
    /** The common params of the query (platform, appid, userid, token, ...). */
    public final Map<String, String> query;

    Call(StubServer server, int cmd, JsonObject params, Map<String, String> query) {
        this.server = server;
        this.cmd = cmd;
        this.params = params;
        this.query = query;
    }

    /** A param as text, "" when absent. */
    public String text(String key) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A param the app may send encrypted (username, phone, password, codes, tokens), decrypted. */
    public String plain(String key) {
        return StubCrypto.decryptIfEncrypted(text(key));
    }

    public int integer(String key, int fallback) {
        try {
            return Integer.parseInt(text(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** This cmd's entry in the seed file. */
    public JsonElement seed() {
        return server.cmdSeed(cmd);
    }

    /** The session token: from the query, or from the params where a cmd sends it (its keys leave the query). */
    public String token() {
        String token = query.get("token");
        return (token == null || token.isEmpty()) && params.has("token") ? params.get("token").getAsString() : token;
    }

    /** The account of the session token, or null. */
    public JsonObject user() {
        String token = token();
        if (token == null || token.isEmpty()) {
            return null;
        }
        String userId = server.sessions.get(StubCrypto.decryptIfEncrypted(token));
        return userId == null ? null : AccountCmds.findAccount(server, "userid", userId);
    }
}
