// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.request.cpc;

import android.util.Log;

import com.sq.api.core.HttpResponse;

public class ApiRequestHelper {

    public static final String TAG = "ApiRequest";
    /** The key requests are signed with: the cloud service's key is not on this machine. */
    public static final String SIGN_KEY = "";

    /** Logs a response that failed. */
    public static void checkResponse(HttpResponse response) {
        if (response == null || !response.isSuccess()) {
            Log.w(TAG, "request failed: " + (response == null ? null : response.getBodyByteString()));
        }
    }
}
