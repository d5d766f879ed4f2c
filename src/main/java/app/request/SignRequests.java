package app.request;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

import api.BusResult;

import entity.SignInfo;
import entity.SignResult;

/**
 * Each request runs in the calling thread; the cache methods publish the outcome on the bus under
 * fixed keys.
 */
public class SignRequests {

    /**
     * Returns only once execute() has a response; loadSignPageInfoAsync moves this to a background
     * thread.
     */
    public static ResponseStore requestSignPageInfo() {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        builder.params().setCommand(10309);
        ApiRequest request = builder.build();
        ApiExecutor.ExecutorBuilder executor = new ApiExecutor.ExecutorBuilder();
        executor.request(request)
                .parser(10309, SignInfo.class);
        ResponseStore response = executor.build().execute();
        return response;
    }

    public static void cacheSignPageInfo() {
        ResponseStore response = requestSignPageInfo();
        if (response.isSuccess()) {
            SignInfo info = (SignInfo) response.getData();
            BusResult.postSuccess("BUS_DAY_SIGN_PAGE_INFO", info);
        } else {
            // Page-info failure posts no message, unlike sign-in failure.
            BusResult.postFail("BUS_DAY_SIGN_PAGE_INFO");
        }
    }

    public static ResponseStore requestSignIn() {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        builder.params().setCommand(10308);
        ApiRequest request = builder.build();
        ApiExecutor.ExecutorBuilder executor = new ApiExecutor.ExecutorBuilder();
        executor.request(request)
                .parser(10308, SignResult.class);
        ResponseStore response = executor.build().execute();
        return response;
    }

    public static void cacheSignIn() {
        ResponseStore response = requestSignIn();
        if (response.isSuccess()) {
            SignResult result = (SignResult) response.getData();
            BusResult.postSuccess("BUS_DAY_SIGN_IN", result);
        } else {
            // The server's failure text is forwarded so listeners receive it with the failure.
            String msg = response.getMessage();
            BusResult.postFailMessage("BUS_DAY_SIGN_IN", msg);
        }
    }

    // 在后台线程请求签到页信息
    public static void loadSignPageInfoAsync() {
        AsyncHelper.execute(() -> cacheSignPageInfo());
    }

    // 在后台线程请求签到
    public static void loadSignInAsync() {
        AsyncHelper.execute(() -> cacheSignIn());
    }
}
