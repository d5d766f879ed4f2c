/*
 * Runs one gateway HTTP request and reports its outcome through the callback. For type 2 it
 * appends the context-derived parameters from DataChannelManager.buildParams, joined with '&', to
 * the base URL, then sends them with fixed headers and the stored payload. Afterwards it releases
 * the network held by NetworkManager when the network state is 1. A non-empty response is reported
 * with code 1; an empty response or any exception is reported as 410002.
 */
package com.mobile.auth.net;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.util.HashMap;

final class HttpRequestTask implements Runnable {
    public final ResultCallback callback;
    public final int type;
    public final Object data;
    public final DataChannelManager manager;
    public final Context context;

    public HttpRequestTask(DataChannelManager dataChannelManager, int i, Context context, ResultCallback resultCallback, Object obj) {
        this.callback = resultCallback;
        this.type = i;
        this.data = obj;
        this.manager = dataChannelManager;
        this.context = context;
    }

    @Override
    public final void run() {
        int i;
        try {
            try {
                String url;
                i = this.type;
                if (i == 2) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(NetworkUtils.getBaseUrl());
                    stringBuilder.append(UrlParamUtils.buildQuery(DataChannelManager.buildParams(this.context), "&"));
                    url = stringBuilder.toString();
                } else {
                    // Only type 2 has a URL built for it; any other type is reported to the
                    // callback as 410009.
                    this.callback.onResult(i, 410009, "410009no this type");
                    url = "";
                }
                HttpRequester httpRequester = new HttpRequester();
                Context context = this.context;
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("user-agent", "Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 %sSafari/533.1");
                hashMap.put("netType", "2");
                hashMap.put("os", "android");
                hashMap.put("Accept", "*/*");
                String response = httpRequester.request(context, url, hashMap, this.data);
                // State 1 is the case the log labels Wi-Fi plus mobile data; a failure to release
                // the network is only logged, so the response below is still reported.
                if (NetworkUtils.getNetworkState() == 1) {
                    try {
                        NetworkManager.getInstance().releaseNetwork();
                        Logger.info("\n  WIFI + 流量 \n call releaseNetwork() \n");
                    } catch (Exception e) {
                        Logger.logException();
                    }
                }
                if (TextUtils.isEmpty(response)) {
                    this.callback.onResult(this.type, 410002, "网络请求响应为空");
                    return;
                } else {
                    this.callback.onResult(this.type, 1, response);
                    return;
                }
            } catch (Exception e2) {
                Logger.logException();
                this.callback.onResult(this.type, 410002, "网络请求响应为空");
            }
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
        }
    }
}
