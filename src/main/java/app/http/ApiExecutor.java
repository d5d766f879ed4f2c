package app.http;

import android.util.SparseArray;

import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends an ApiRequest on the calling thread and reads the reply, a JSON array of
 * {cmd, code, message, data}, into a ResponseStore: one ApiResponse per cmd, its data parsed with
 * the type registered for that cmd.
 */
public class ApiExecutor {
    public static final String NETWORK_ERROR = "网络请求失败";

    public final ApiRequest request;
    public final SparseArray<Type> responseTypes;

    public ApiExecutor(ExecutorBuilder builder) {
        this.request = builder.request;
        this.responseTypes = builder.responseTypes;
    }

    public ResponseStore execute() {
        ResponseStore store = new ResponseStore(request);
        store.loading = true;
        // A type-2 request posts its body; any other is a GET. Both carry the query of getFullUrl.
        RequestBody body = null;
        if (request.getRequestMethod() == 2) {
            body = request.getBody();
            if (body == null) {
                body = RequestBody.create(null, new byte[0]);
            }
        }
        OkHttpClient client = UserAgentUtil.CLIENT;
        byte[] reply = UserAgentUtil.send(client, request.getFullUrl(), request.getRequestHeaders(), body);
        store.rawBytes = reply;
        store.loading = false;
        store.loaded = true;
        if (reply == null) {
            store.failed = true;
            store.errorMessage = NETWORK_ERROR;
            return store;
        }
        try {
            String json = new String(reply, "UTF-8").trim();
            if (json.startsWith("{")) {
                store.failed = true;
                store.errorMessage = new JSONObject(json).optString("message", NETWORK_ERROR);
                return store;
            }
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                int cmd = item.optInt("cmd");
                store.responses.put(cmd, ApiResponse.parseResponse(item, responseTypes.get(cmd)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            store.failed = true;
            store.errorMessage = NETWORK_ERROR;
        }
        return store;
    }

    public static class ExecutorBuilder {
        public ApiRequest request;
        public final SparseArray<Type> responseTypes = new SparseArray<>();

        public ExecutorBuilder setRequest(ApiRequest request) {
            this.request = request;
            return this;
        }

        /**
         * The type the data of cmd's reply is parsed into (a class or a parameterized type).
         */
        public ExecutorBuilder addType(int cmd, Type type) {
            responseTypes.put(cmd, type);
            return this;
        }

        public ApiExecutor build() {
            return new ApiExecutor(this);
        }
    }
}
