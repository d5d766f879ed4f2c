// Stand-in server: one cmd's answer (code, message, data).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class Reply {
    public final int code;
    public final String message;
    public final JsonElement data;

    private Reply(int code, String message, JsonElement data) {
        this.code = code;
        this.message = message;
        this.data = data == null ? JsonNull.INSTANCE : data;
    }

    public static Reply ok(JsonElement data) {
        return new Reply(StubServer.CODE_OK, "成功", data);
    }

    public static Reply ok(JsonElement data, String message) {
        return new Reply(StubServer.CODE_OK, message, data);
    }

    public static Reply ok() {
        return ok(new JsonObject());
    }

    public static Reply fail(int code, String message) {
        return new Reply(code, message, null);
    }

    public static Reply fail(String message) {
        return fail(StubServer.CODE_FAIL, message);
    }

    public static Reply tokenInvalid() {
        return fail(StubServer.CODE_TOKEN_INVALID, "登录已失效，请重新登录");
    }
}
