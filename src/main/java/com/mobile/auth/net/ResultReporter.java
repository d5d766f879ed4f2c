/*
 * Turns a call result into a JSON string with resultCode, resultMsg, resultData and seq, and hands
 * it to the registered listener.
 */
package com.mobile.auth.net;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import org.json.JSONObject;

/**
 * 上报接口调用结果.
 */
public final class ResultReporter {
    public ResultListener listener = null;

    public final void onResult(int type, int resultCode, String resultMsg, String resultData, String seq) {
        try {
            Logger.info("typeTokenUaid=" + type);
            try {
                if (listener != null) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("resultCode", resultCode);
                    jSONObject.put("resultMsg", resultMsg);
                    jSONObject.put("resultData", resultData);
                    jSONObject.put("seq", seq);
                    listener.onResult(jSONObject.toString());
                    // Clearing the listener makes delivery one-shot: later results are dropped
                    // until a new listener is assigned. If building or delivering the JSON throws,
                    // this line is skipped and the listener stays set.
                    listener = null;
                }
            } catch (Exception e) {
                Logger.logException();
            }
        } catch (Throwable th) {
            ExceptionProcessor.processException(th);
        }
    }
}
