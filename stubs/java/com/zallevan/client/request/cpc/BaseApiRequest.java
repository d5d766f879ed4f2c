// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.request.cpc;

import android.os.Bundle;

import com.sq.api.core.ByteArrayBody;
import com.sq.api.core.HttpResponse;
import com.sq.api.core.callbak.ApiCallback;
import com.zallevan.client.exception.AcsPlayerException;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The cloud service's client requests. There is no cloud service on this machine: each request
 * answers that, blocking ones by throwing and the others through their callback or reply body.
 */
public abstract class BaseApiRequest implements ApiRequest {

    public static final int NO_SERVICE_CODE = -1;
    public static final String NO_SERVICE = "no cloud service on this machine";

    public final String clientId;
    public final HttpConfig.CloudEnv cloudEnv;
    public final String appVersion;
    /** No cloud service host: nothing is sent anywhere. */
    public String serverHost = "";
    public final Map<String, String> commonHeaders = new HashMap<>();

    public BaseApiRequest(String clientId, HttpConfig.CloudEnv cloudEnv, String appVersion) {
        this.clientId = clientId;
        this.cloudEnv = cloudEnv;
        this.appVersion = appVersion;
    }

    public abstract String getCheckMaintenanceUrl();

    public abstract String getScreenshotFrequencyUrl();

    public abstract String getSocProfileUrl();

    public abstract String getBlackWhiteListUrl();

    public abstract String getSaveLogRecordUrl();

    public abstract String getLogUploadUrlPath();

    public abstract String getMachineModeUrl();

    public abstract String getSwitchTabletModeUrl();

    public abstract String getSwitchPhoneModeUrl();

    public abstract String getApplyInstanceUrl();

    public abstract String getApplyAppUrl();

    public abstract String getApplyAppResultUrl();

    public abstract String getApplyPhoneResultUrl();

    public abstract String getOpenStreamingUrl();

    public abstract String getDeviceMappingUrl(String cloudType);

    public abstract String getRenewTokenUrl();

    public abstract String getCheckReadyUrl();

    public abstract String getLanguageFileUrl(String key, String version);

    public abstract String getRestartUrl();

    public abstract String getRootUrl();

    /** Puts the request's ids and tokens into the common headers. */
    public void setCommonHeaderParams(Bundle params) {
        for (String key : new String[]{"userDeviceId", "userId", "userToken"}) {
            String value = params.getString(key);
            if (value != null) {
                commonHeaders.put(key, value);
            }
        }
    }

    /** The reply to a request: the cloud service's error. */
    public HttpResponse sendRequest(String url, Bundle params) {
        // No request is sent in this stub. Every call, whatever its url and params, gets an
        // HttpResponse with code -1, a JSON error body and an IllegalStateException set as its
        // error.
        String body = "{\"code\":" + NO_SERVICE_CODE + ",\"message\":\"" + NO_SERVICE + "\"}";
        HttpResponse response = new HttpResponse(NO_SERVICE_CODE, serverHost + url, null,
                new ByteArrayBody(body.getBytes(StandardCharsets.UTF_8)));
        response.setError(new IllegalStateException(NO_SERVICE));
        return response;
    }

    public void sendAsyncRequest(String url, Bundle params, ApiCallback callback) {
        // The callback is told of a failure at once, on the calling thread, with code -1. This
        // stub never reports a success to it.
        callback.onFailure(NO_SERVICE_CODE, NO_SERVICE);
    }

    /** Sends to the url: with a callback the answer goes there and "" is returned, else the reply body is. */
    public String request(String url, Bundle params, ApiCallback callback) {
        if (callback != null) {
            sendAsyncRequest(url, params, callback);
            return "";
        }
        return sendRequest(url, params).getBodyByteString();
    }

    public String doRequestMachineMode(Bundle params, ApiCallback callback) {
        return request(getMachineModeUrl(), params, callback);
    }

    public String doRequestCheckMaintenance(Bundle params, ApiCallback callback) {
        return request(getCheckMaintenanceUrl(), params, callback);
    }

    public String doRequestSocProfile(Bundle params, ApiCallback callback) {
        return request(getSocProfileUrl(), params, callback);
    }

    public String doRequestSaveLogRecord(Bundle params, ApiCallback callback) {
        return request(getSaveLogRecordUrl(), params, callback);
    }

    public String doRequestApi(String key, String version, Bundle params) {
        return request(getLanguageFileUrl(key, version), params, null);
    }

    public String doRequestBlackWhiteList(Bundle params, ApiCallback callback) {
        return request(getBlackWhiteListUrl(), params, callback);
    }

    public String doRequestRootPhone(Bundle params, ApiCallback callback) {
        return request(getRootUrl(), params, callback);
    }

    public String doRequestDeviceMapping(Bundle params, ApiCallback callback) {
        return request(getDeviceMappingUrl(params.getString("cloud_type")), params, callback);
    }

    public String doRequestUploadLogTempUrl(Bundle params, ApiCallback callback) {
        return request(getLogUploadUrlPath(), params, callback);
    }

    public String doRequestSwitchPhoneMode(Bundle params, ApiCallback callback) {
        return request(getSwitchPhoneModeUrl(), params, callback);
    }

    public String doRequestSwitchTabletMode(Bundle params, ApiCallback callback) {
        return request(getSwitchTabletModeUrl(), params, callback);
    }

    public String doRequestRestart(Bundle params, ApiCallback callback) {
        return request(getRestartUrl(), params, callback);
    }

    public boolean doCheckUserDevice(Bundle params) {
        // This stub always answers false, since it checks no user device.
        return false;
    }

    public boolean requestApplyPhone(Bundle params, int request, int waitTime, long timeout)
            throws AcsPlayerException, InterruptedException {
        throw new AcsPlayerException(NO_SERVICE_CODE, NO_SERVICE);
    }

    public String requestApplyResult(Bundle params, int request, int waitTime, long timeout)
            throws AcsPlayerException, InterruptedException {
        throw new AcsPlayerException(NO_SERVICE_CODE, NO_SERVICE);
    }

    /** Whether the phone is up: unknown without the service, so the bundle's "checkPhoneStatus" says why. */
    public boolean checkPhoneStatus(Bundle bundle) throws AcsPlayerException, InterruptedException {
        // This call writes -1 into the bundle and answers false at once, without waiting. By
        // contrast, checkPhoneReady and the apply and open-streaming calls throw
        // AcsPlayerException with code -1.
        bundle.putInt("checkPhoneStatus", NO_SERVICE_CODE);
        return false;
    }

    public boolean checkPhoneReady(Bundle bundle) throws AcsPlayerException, InterruptedException {
        throw new AcsPlayerException(NO_SERVICE_CODE, NO_SERVICE);
    }

    public String requestOpenStreaming(Bundle params) throws AcsPlayerException, InterruptedException, JSONException {
        throw new AcsPlayerException(NO_SERVICE_CODE, NO_SERVICE);
    }

    public String requestApplyCloudApp(Bundle params) throws AcsPlayerException, InterruptedException, JSONException {
        throw new AcsPlayerException(NO_SERVICE_CODE, NO_SERVICE);
    }
}
