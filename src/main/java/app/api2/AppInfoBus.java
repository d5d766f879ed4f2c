/*
 * Wraps the server calls for app data: a paged server-info list that also carries an app record, a
 * user-scoped app list, and unsubscribing from an app's game messages. Each loader has a matching
 * build method. The build method assembles the request with RequestBuilder, runs it through
 * ApiExecutor and returns the ResponseStore. The loaders hand their work to AsyncHelper.execute
 * and report the outcome through EventBus, either under the caller's tag or under a fixed tag.
 * Callers get results only as posted events, never as return values.
 */
package app.api2;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import app.bus.EventBus;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ApiResponse;
import app.http.ResponseStore;
import app.list.AppListApi;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

import org.json.JSONObject;

public class AppInfoBus {

    public static void loadServerAppInfo(final String tag, final int pageNum, final int pageSize,
                                         final String lastId, final String appId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                // Command 10913 is used both to build the request and to look up its typed data,
                // so the two numbers must stay equal.
                ResponseStore responseStore = buildServerRequest(10913, pageNum, pageSize, lastId, appId);
                PageResult<ServerInfo> pageResult = null;
                // On failure pageResult stays null, but an event is still posted below, so
                // subscribers must accept a null page.
                if (responseStore.hasSuccessResponse()) {
                    pageResult = (PageResult<ServerInfo>) responseStore.getData(10913);
                }
                AppInfo appInfo = null;
                // The app record comes from the raw JSON body, not from the typed result. Any
                // failure here, including a missing current response or a body that is not JSON,
                // is caught and leaves appInfo null.
                try {
                    String raw = responseStore.getCurrentResponse().getRawData();
                    JSONObject obj = new JSONObject(raw);
                    if (!obj.isNull("app")) {
                        appInfo = AppInfo.parseAppInfo(obj.optString("app"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This post happens on every path, with pageResult and appInfo each possibly null.
                EventBus.post(tag, pageResult, appInfo);
            }
        });
    }

    public static ResponseStore buildServerRequest(int cmd, int pageNum, int pageSize, String lastId, String appId) {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        builder.setTypeOne()
                .setPaginationWithLastId(cmd, pageNum, pageSize, lastId)
                .putParam("id", "" + appId);
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(apiRequest);
        // This registers the parsed type for 10913, so getData(10913) can return a PageResult of
        // ServerInfo items.
        executorBuilder.addType(cmd, PageResult.listParameterizedType(ServerInfo.class));
        return executorBuilder.build().execute();
    }

    public static void loadAppList(final String tag, final String userId, final int page, final String cursor,
                                   final int pageSize) {
        final ArrayMap<String, Object> paramMap = new ArrayMap<>();
        // ouserid is sent only when userId is non-empty.
        if (!TextUtils.isEmpty(userId))
            paramMap.put("ouserid", userId);

        // Paging for command 13103 is delegated to AppListApi.requestList, which gets the caller's
        // tag and the optional ouserid map.
        AppListApi.requestList(tag, page, cursor, 13103,
                pageSize, AppInfo.class, false, paramMap);
    }

    public static void deleteSubscribeGameMsg(final String appId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = buildUnsubscribeRequest(appId);
                ApiResponse response = responseStore.getCurrentResponse();
                // Success and a null response both post only appId. Only a failed response adds
                // its message as a third argument, so the argument count separates the failure
                // case.
                if (response != null && response.isSuccess()) {
                    EventBus.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", appId);
                } else if (response != null) {
                    EventBus.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", appId, response.getMessage());
                } else {
                    EventBus.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", appId);
                }
            }
        });
    }

    public static ResponseStore buildUnsubscribeRequest(String appId) {
        RequestBuilder.ParamsBuilder builder = RequestBuilder
                .newBuilder();
        // No reply type is registered for 13104, so only the success flag and the message of the
        // response are read.
        builder.setTypeOne()
                .putParam("cmd", 13104)
                .putParam("dataid", appId);
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(apiRequest);
        return executorBuilder.build().execute();
    }
}
