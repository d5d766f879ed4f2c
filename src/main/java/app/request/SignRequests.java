/*
 * Builds command-only requests for the sign page info (10309) and for signing in (10308),
 * registering a result class for each command before executing. loadSignPageInfo and signIn turn
 * the response into a success post carrying the parsed object, or into an error post. The Async
 * variants queue those same calls on AsyncHelper.
 */
package app.request;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

import app.bus.EventBus;

import bean.SignInfo;
import entity.SignResult;

/**
 * Each request runs in the calling thread; the load methods publish the outcome on the bus under
 * fixed keys.
 */
public class SignRequests {

    public static ResponseStore requestSignPageInfo() {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        builder.ensureCmd(10309);
        ApiRequest request = builder.build();
        ApiExecutor.ExecutorBuilder executor = new ApiExecutor.ExecutorBuilder();
        // The SignInfo cast in loadSignPageInfo relies on the response data being parsed into the
        // class registered here for 10309.
        executor.setRequest(request)
                .addType(10309, SignInfo.class);
        return executor.build().execute();
    }

    public static void loadSignPageInfo() {
        ResponseStore response = requestSignPageInfo();
        if (response.hasSuccessResponse()) {
            SignInfo info = (SignInfo) response.getCurrentData();
            EventBus.postSuccess("BUS_DAY_SIGN_PAGE_INFO", info);
        } else {
            // No server message goes with this error, unlike the one in signIn.
            EventBus.postError("BUS_DAY_SIGN_PAGE_INFO");
        }
    }

    public static ResponseStore requestSignIn() {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        builder.ensureCmd(10308);
        ApiRequest request = builder.build();
        ApiExecutor.ExecutorBuilder executor = new ApiExecutor.ExecutorBuilder();
        executor.setRequest(request)
                .addType(10308, SignResult.class);
        return executor.build().execute();
    }

    public static void signIn() {
        ResponseStore response = requestSignIn();
        if (response.hasSuccessResponse()) {
            SignResult result = (SignResult) response.getCurrentData();
            EventBus.postSuccess("BUS_DAY_SIGN_IN", result);
        } else {
            // The server's message for the failed sign-in goes with the error post so listeners
            // can show it.
            String msg = response.getCurrentMessage();
            EventBus.postError("BUS_DAY_SIGN_IN", msg);
        }
    }

    // 在后台线程请求签到页信息
    public static void loadSignPageInfoAsync() {
        // The blocking request leaves the calling thread; its result still arrives only through
        // the bus.
        AsyncHelper.execute(() -> loadSignPageInfo());
    }

    // 在后台线程请求签到
    public static void loadSignInAsync() {
        AsyncHelper.execute(() -> signIn());
    }
}
