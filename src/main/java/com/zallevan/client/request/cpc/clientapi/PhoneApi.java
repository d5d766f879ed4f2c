/*
 * Declares the phone-side request contract for the cloud phone client API. It covers applying for
 * a cloud app, opening a stream, checking phone readiness and user device ownership, plus device,
 * mode, profile, restart and log requests. The blocking calls declare AcsPlayerException and
 * InterruptedException. Most other calls take an ApiCallback and return a String.
 */
package com.zallevan.client.request.cpc.clientapi;

import android.os.Bundle;

import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.request.cpc.ApiRequest;
import com.sq.api.core.callbak.ApiCallback;

import org.json.JSONException;

public interface PhoneApi extends ApiRequest {
    String requestApplyCloudApp(Bundle bundle) throws AcsPlayerException, InterruptedException, JSONException;

    String requestOpenStreaming(Bundle bundle) throws AcsPlayerException, InterruptedException, JSONException;

    String requestRootPhone(Bundle params, ApiCallback callback);

    String requestDeviceMapping(Bundle params, ApiCallback callback);

    String requestBlackWhiteList(Bundle params, ApiCallback callback);

    String requestPhoneInfo(Bundle params, ApiCallback callback);

    String requestMachineMode(Bundle params, ApiCallback callback);

    String requestCheckMaintenance(Bundle params, ApiCallback callback);

    String requestSwitchTabletMode(Bundle params, ApiCallback callback);

    String requestSwitchPhoneMode(Bundle params, ApiCallback callback);

    String requestSocProfile(Bundle params, ApiCallback callback);

    String requestUploadLogTempUrl(Bundle params, ApiCallback callback);

    /**
     * Generic request addressed by a key and a version rather than a fixed endpoint. It takes no
     * callback, so its result comes back only as the return value.
     */
    String requestApi(String key, String version, Bundle params);

    boolean checkPhoneReady(Bundle bundle) throws AcsPlayerException, InterruptedException;

    String requestSaveLogRecord(Bundle params, ApiCallback callback);

    String requestRestart(Bundle params, ApiCallback callback);

    boolean checkUserDevice(Bundle params);
}
