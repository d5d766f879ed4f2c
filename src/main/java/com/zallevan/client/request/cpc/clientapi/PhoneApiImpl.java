/*
 * Implements the phone API for the "clientapi" service on top of BaseApiRequest. Getters supply
 * endpoint paths, and request methods normalise the caller's Bundle and delegate to the base
 * class. Most apply, result, streaming, info and ready paths switch to a cloud game variant when
 * LaunchManager reports game mode. Before most requests, setCommonHeaderParams fills userDeviceId
 * from userPhoneId, refreshes the shared commonHeaders and pushes them and any tokens into the
 * ApiConfig registered under getApiName, creating that config on first use. requestApplyCloudApp
 * and checkPhoneStatus also write results back into the caller's Bundle.
 */
package com.zallevan.client.request.cpc.clientapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.cache.BundleConverter;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.launch.LaunchManager;
import com.zallevan.client.request.cpc.ApiRequestHelper;
import com.zallevan.client.request.cpc.BaseApiRequest;
import com.zallevan.client.request.cpc.HttpConfig;
import com.zallevan.client.utils.Utils;
import context.AppContext;
import com.cylara.utils.Log;
import com.sq.api.ApiConfig;
import com.sq.api.ApiConfigManager;
import com.sq.api.core.HttpResponse;
import com.sq.api.core.callbak.ApiCallback;
import com.sq.api.sign.RequestSigner;
import com.sq.sdk.cloudgame.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneApiImpl extends BaseApiRequest implements PhoneApi {

    public PhoneApiImpl(String clientId, HttpConfig.CloudEnv cloudEnv, String appVersion) {
        super(clientId, cloudEnv, appVersion);
    }

    @Override
    public String getApiName() {
        return "clientapi";
    }

    @Override
    public String getCheckMaintenanceUrl() {
        return "/clientapi/cp/v1/user/device/checkIsMaintenance";
    }

    @Override
    public String getScreenshotFrequencyUrl() {
        return "/clientapi/cp/v1/user/device/frequency/screenshot";
    }

    @Override
    public String getSocProfileUrl() {
        return "/clientapi/v1/socProfile/getProfile";
    }

    @Override
    public String getBlackWhiteListUrl() {
        return "/clientapi/member/group/blackAndWhitelist/api/list";
    }

    @Override
    public String getSaveLogRecordUrl() {
        return "/clientapi/client/OBS/saveLogRecord";
    }

    @Override
    public String getLogUploadUrlPath() {
        return "/clientapi/client/OBS/getLogUploadUrl";
    }

    @Override
    public String getMachineModeUrl() {
        return "/clientapi/cp/v1/switch/phone/mode/getMachineMode";
    }

    @Override
    public String getSwitchTabletModeUrl() {
        return "/clientapi/cp/v1/switch/phone/mode/tablet";
    }

    @Override
    public String getSwitchPhoneModeUrl() {
        return "/clientapi/cp/v1/switch/phone/mode/phone";
    }

    @Override
    public String getApplyInstanceUrl() {
        String url = "/clientapi/cp/v1/user/phone/apply/instance";
        // Game mode is read on every call, so the same instance returns the cloud game path as
        // soon as LaunchManager switches mode. The same pattern holds for the apply, result,
        // streaming and check-ready getters below.
        if (LaunchManager.getInstance().isGameMode()) {
            url = "/clientapi/cp/v1/user/phone/cloud/game/apply/instance";
        }
        return url;
    }

    @Override
    public String getApplyAppUrl() {
        String url = "/clientapi/cp/v1/user/phone/app/apply";
        if (LaunchManager.getInstance().isGameMode()) {
            url = "/clientapi/cp/v1/user/phone/game/apply";
        }
        return url;
    }

    @Override
    public String getApplyAppResultUrl() {
        String url = "/clientapi/cp/v1/user/phone/app/apply/result";
        if (LaunchManager.getInstance().isGameMode()) {
            url = "/clientapi/cp/v1/user/phone/game/apply/result";
        }
        return url;
    }

    @Override
    public String getApplyPhoneResultUrl() {
        String url = "/clientapi/cp/v1/user/phone/apply/result";
        if (LaunchManager.getInstance().isGameMode()) {
            url = "/clientapi/cp/v1/user/phone/cloud/game/apply/result";
        }
        return url;
    }

    @Override
    public String getOpenStreamingUrl() {
        String url = "/clientapi/cp/v1/user/phone/open/streaming";
        if (LaunchManager.getInstance().isGameMode()) {
            url = "/clientapi/cp/v1/user/phone/cloud/game/open/streaming";
        }
        return url;
    }

    @Override
    public String getDeviceMappingUrl(String cloudType) {
        String url = "/clientapi/cp/v1/user/phone/get/device/mapping";
        // Only the exact string "cloudgame" selects the game path. Null, other casing or any other
        // value gets the phone path, because equals is called on the literal.
        if ("cloudgame".equals(cloudType)) {
            url = "/clientapi/cp/v1/user/phone/cloud/game/get/device/mapping";
        }
        return url;
    }

    @Override
    public String requestMachineMode(Bundle params, ApiCallback callback) {
        // The header setup runs before the base request, so the ApiConfig for this API carries the
        // current headers and tokens when the base method is reached.
        setCommonHeaderParams(params);
        return super.doRequestMachineMode(params, callback);
    }

    @Override
    public String requestCheckMaintenance(Bundle params, ApiCallback callback) {
        // Unlike most request methods here, this one hands params to the base class without
        // calling setCommonHeaderParams first.
        return super.doRequestCheckMaintenance(params, callback);
    }

    @Override
    public String getRenewTokenUrl() {
        return "/clientapi/cp/v1/auth/renewal/client/token";
    }

    @Override
    public String requestSocProfile(Bundle params, ApiCallback callback) {
        setCommonHeaderParams(params);
        return super.doRequestSocProfile(params, callback);
    }

    @Override
    public String requestSaveLogRecord(Bundle params, ApiCallback callback) {
        setCommonHeaderParams(params);
        return super.doRequestSaveLogRecord(params, callback);
    }

    @Override
    public String requestApi(String key, String version, Bundle params) {
        return super.doRequestApi(key, version, params);
    }

    @Override
    public String requestBlackWhiteList(Bundle params, ApiCallback callback){
        setCommonHeaderParams(params);
        return super.doRequestBlackWhiteList(params, callback);
    }

    @Override
    public String requestPhoneInfo(Bundle params, ApiCallback callback) {
        // This runs first so fixUserDeviceId can fill userDeviceId from userPhoneId before that
        // value is copied into the request body below.
        setCommonHeaderParams(params);
        String url = "/clientapi/cp/v1/user/phone/info";
        if (LaunchManager.getInstance().isGameMode()) {
            url = "/clientapi/cp/v1/user/phone/cloud/game/info";
        }

        // The request body carries only userDeviceId. The other keys in params reach this request
        // only through the header setup above.
        Bundle bundle = new Bundle();
        bundle.putString("userDeviceId", params.getString("userDeviceId"));
        // With a callback the call is sent asynchronously and the return value is always the empty
        // string.
        if (callback != null) {
            sendAsyncRequest(url, bundle, callback);
            return "";
        }
        // Without a callback the call blocks. The response is passed to
        // ApiRequestHelper.checkResponse, and then the raw body is returned as a string.
        HttpResponse httpResponse = sendRequest(url, bundle);
        ApiRequestHelper.checkResponse(httpResponse);
        return httpResponse.getBodyByteString();
    }

    @Override
    public String getCheckReadyUrl() {
        String url = "/clientapi/cp/v1/user/phone/check/ready";
        if (LaunchManager.getInstance().isGameMode()) {
            url = "/clientapi/cp/v1/user/phone/cloud/game/check/ready";
        }
        return url;
    }

    @Override
    public String requestRootPhone(Bundle params, ApiCallback callback) {
        setCommonHeaderParams(params);
        return super.doRequestRootPhone(params, callback);
    }

    @Override
    public String requestDeviceMapping(Bundle params, ApiCallback callback) {
        setCommonHeaderParams(params);
        if (Utils.isEmpty(params, "cloud_type")) { // 从CloudAppClient获取cloudType
            params.putString("cloud_type", CloudAppClient.sCloudType);
        }
        return super.doRequestDeviceMapping(params, callback);
    }

    @Override
    public boolean requestApplyPhone(Bundle params, int request, int waitTime, long timeout) throws AcsPlayerException, InterruptedException {
        String userPhoneId = params.getString("userPhoneId");
        Log.info(ApiRequestHelper.TAG, "requestApplyPhone userPhoneId = " + userPhoneId);
        // The literal string "null" is treated like a missing or empty id. Any of these throws
        // 5021102 with a localized message before the base request starts.
        if ("null".equals(userPhoneId) || TextUtils.isEmpty(userPhoneId)) {
            throw new AcsPlayerException(5021102,
                    AppContext.getContext().getString(R.string.streamsdk_dialog_api_msg_err_userphoneid_not_exist));
        }
        return super.requestApplyPhone(params, request, waitTime, timeout);
    }

    @Override
    public boolean checkPhoneStatus(Bundle bundle) throws AcsPlayerException, InterruptedException {
        String deviceId = bundle.getString("deviceId", "");
        String userPhoneId = bundle.getString("userPhoneId", "");
        // userDeviceId is the fallback when userPhoneId is absent or empty. It may still be null,
        // which the check below treats as missing.
        if (TextUtils.isEmpty(userPhoneId)) {
            userPhoneId = bundle.getString("userDeviceId");
        }
        Log.info(ApiRequestHelper.TAG, "AndyFlow checkPhoneStatus deviceId = " + deviceId + ", userPhoneId = " + userPhoneId);
        // A deviceId or userPhoneId that is missing, empty or "null" skips the base check: the
        // bundle gets checkPhoneStatus = 5021208 and false is returned. For example, deviceId ""
        // with userPhoneId "42" returns false without a request.
        if (TextUtils.isEmpty(deviceId) || "null".equals(deviceId) || "null".equals(userPhoneId) || TextUtils.isEmpty(userPhoneId)) {
            bundle.putInt("checkPhoneStatus", 5021208);
            return false;
        }
        return super.checkPhoneStatus(bundle);
    }

    @Override
    public boolean checkPhoneReady(Bundle bundle) throws AcsPlayerException, InterruptedException {
        setCommonHeaderParams(bundle);
        return super.checkPhoneReady(bundle);
    }

    /**
     * Copies userPhoneId into userDeviceId only when userDeviceId is empty and userPhoneId is not,
     * as judged by Utils.isEmpty. An existing userDeviceId is never overwritten, and the caller's
     * Bundle is changed in place.
     */
    private void fixUserDeviceId(Bundle params) {
        if (Utils.isEmpty(params, "userDeviceId")) {
            if (!Utils.isEmpty(params, "userPhoneId")) {
                params.putString("userDeviceId", params.getString("userPhoneId"));
            }
        }
    }

    @Override
    public boolean checkUserDevice(Bundle params) {
        fixUserDeviceId(params);
        return super.doCheckUserDevice(params);
    }

    @Override
    public String requestOpenStreaming(Bundle params) throws AcsPlayerException, InterruptedException, JSONException {
        // Fills userDeviceId from userPhoneId before the header setup, which repeats the same fill
        // through fixUserDeviceId.
        if (Utils.isEmpty(params, "userDeviceId")) {
            params.putString("userDeviceId", params.getString("userPhoneId"));
        }
        setCommonHeaderParams(params);
        return super.requestOpenStreaming(params);
    }

    @Override
    public String requestApplyResult(Bundle params, int request, int waitTime, long timeout) throws AcsPlayerException, InterruptedException {
        return super.requestApplyResult(params, request, waitTime, timeout);
    }

    @Override
    public String getLanguageFileUrl(String key, String version) {
        // Both values are inserted as given. For example, key "en" and version "3" give
        // /clientapi/lang/en/android_i18n_3.json.
        return String.format("/clientapi/lang/%s/android_i18n_%s.json", key, version);
    }

    @Override
    public String requestUploadLogTempUrl(Bundle params, ApiCallback callback) {
        setCommonHeaderParams(params);
        return super.doRequestUploadLogTempUrl(params, callback);
    }

    @Override
    public String getRestartUrl() {
        return "clientapi/cp/v1/user/device/restart";
    }

    @Override
    public String requestApplyCloudApp(Bundle params) throws AcsPlayerException, InterruptedException, JSONException {
        if (Utils.isEmpty(params, "userDeviceId")) { //userDeviceId如果不存在，则使用userPhoneId进行后续逻辑
            params.putString("userDeviceId", params.getString("userPhoneId"));
        }
        // The base request receives a new Bundle holding only userDeviceId and the package name.
        // The package name is read from pkgName but sent under the key pkg.
        Bundle bundle = new Bundle();
        bundle.putString("userDeviceId", params.getString("userDeviceId"));
        bundle.putString("pkg", params.getString("pkgName"));
        String result = super.requestApplyCloudApp(bundle);
        Log.info(ApiRequestHelper.TAG, "End of requestApplyCloudApp result " + result);
        try {
            // The response JSON is converted into a Bundle and merged into the caller's params,
            // overwriting keys of the same name. Callers can therefore read the apply result from
            // params as well as from the returned string.
            JSONObject dataObject = new JSONObject(result);
            Bundle responseFields = BundleConverter.fromJson(dataObject);
            params.putAll(responseFields);
            // When params holds a config string, either from the caller or from the response,
            // appOssTaskInfo from the response is added to that config JSON and the config is
            // stored back as a string.
            if (!Utils.isEmpty(params, "config")) {
                try {
                    String configString = params.getString("config");
                    JSONObject config = new JSONObject(configString);
                    JSONObject appOssTaskInfo = dataObject.getJSONObject("appOssTaskInfo");
                    if (appOssTaskInfo != null) {
                        config.put("appOssTaskInfo", appOssTaskInfo);
                        params.putString("config", config.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // A result that cannot be parsed as a JSON object, or that fails conversion or
            // merging, becomes AcsPlayerException 5021202 with the start-game-failed message.
            throw new AcsPlayerException(5021202, Utils.formatErrorMessage(String.valueOf(5021202), AppContext.getContext().getString(R.string.streamsdk_ui_dialog_start_game_failed)));
        }
        return result;
    }

    @Override
    public synchronized void initApiConfig(boolean devMode) {
        ApiConfig apiConfig = new ApiConfig.Builder(this.getApiName())
                .setHost(serverHost)
                .setBaseUrl(serverHost + "/sc/cp/")
                .setAppId(HttpConfig.getAppId())
                .setAppSecret("YOUR_APP_SECRET")
                .setAppVersion(HttpConfig.getAppVersion())
                .setSigner(new RequestSigner(ApiRequestHelper.SIGN_KEY))
                .build();
        ApiConfigManager.getInstance().addConfig(apiConfig);
    }

    @Override
    public String requestSwitchPhoneMode(Bundle params, ApiCallback callback) {
        setCommonHeaderParams(params);
        return super.doRequestSwitchPhoneMode(params, callback);
    }

    @Override
    public String requestSwitchTabletMode(Bundle params, ApiCallback callback) {
        setCommonHeaderParams(params);
        return super.doRequestSwitchTabletMode(params, callback);
    }

    @Override
    public String requestRestart(Bundle params, ApiCallback callback) {
        setCommonHeaderParams(params);
        return super.doRequestRestart(params, callback);
    }

    @Override
    public String getRootUrl() {
        return "/clientapi/cp/v1/user/device/cloudPhone/root";
    }

    @Override
    public synchronized void setCommonHeaderParams(Bundle params) {
        Log.info(ApiRequestHelper.TAG, "setCommonHeaderParams begin ");
        fixUserDeviceId(params);
        super.setCommonHeaderParams(params);
        commonHeaders.put("CLIENT_TOKEN", params.getString("accessToken"));

        // The config is looked up by getApiName. If none is registered, initApiConfig creates one
        // and the lookup is retried, so the first request through this class sets up the config.
        ApiConfig apiServerConfig = ApiConfigManager.getInstance().getConfig(getApiName());
        if (apiServerConfig == null) {
            Log.info(ApiRequestHelper.TAG, "apiConfig is null");
            initApiConfig(HttpConfig.isDevMode());
            apiServerConfig = ApiConfigManager.getInstance().getConfig(getApiName());
        }
        // Headers are pushed on every call. Each token and id is set only when present and
        // non-empty, so values from an earlier call stay in the config when a later Bundle omits
        // them.
        if (apiServerConfig != null) {
            apiServerConfig.setHeaders(commonHeaders);
            if (!Utils.isEmpty(params, "userToken")) {
                apiServerConfig.setUserToken(params.getString("userToken"));
            }

            if (!Utils.isEmpty(params, "userId")) {
                apiServerConfig.setUserId(params.getString("userId"));
            }

            if (!Utils.isEmpty(params, "accessToken")) {
                apiServerConfig.setAccessToken(params.getString("accessToken"));
            }

            if (!Utils.isEmpty(params, "secretKey")) {
                apiServerConfig.setSecretKey(params.getString("secretKey"));
            }
        }
    }
}
