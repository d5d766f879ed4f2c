/*
 * Loads the user's own messages with command 504, whose reply is registered as an
 * ArrayList<MineMsgInfo> through a Gson TypeToken. The list is posted under the caller's key from
 * a background thread, and a failure posts the key alone.
 */
package app.sdk.api;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import app.bus.EventBus;

import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MineMsgApi {

    public static ResponseStore requestMineMsgs() {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.createCloudBuilder();
        builder.setTypeOne()
                .ensureCmd(504);
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        // The anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal would lose.
        executorBuilder.addType(504, new TypeToken<ArrayList<MineMsgInfo>>() {
        }.getType());
        executorBuilder.setRequest(apiRequest);
        return executorBuilder.build().execute();
    }

    public static ResponseStore fetchMineMsgs() {
        return requestMineMsgs();
    }

    public static void loadMineMsgs(final String eventKey) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = fetchMineMsgs();
                // Success and failure share the key: a list payload means success, and no payload
                // means the request or the cast failed.
                if (responseStore.hasSuccessResponse()) {
                    try {
                        List<MineMsgInfo> mineMsgInfoList = (List<MineMsgInfo>) responseStore.getCurrentData();
                        EventBus.post(eventKey, mineMsgInfoList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.post(eventKey);
                    }
                } else {
                    EventBus.post(eventKey);
                }
            }
        });
    }
}
