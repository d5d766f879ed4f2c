/*
 * Checks a device fingerprint and, only when it matches, forwards a speed-shield request,
 * reporting every outcome as a JSON string with "code" and "message" keys. speedShieldCheck first
 * requires memberId and signKey in the Bundle. It then calls isHasBoxFingerprint, which compares a
 * fingerprint stored in a system property with one computed natively from the tenant property and
 * the device ID. Only the code 5020000 hands the request to HttpApiDispatch; all other paths
 * answer through the listener's onError. isHasBoxFingerprint also records each result through
 * OtherTrace.
 */
package com.zallevan.client.speedshield;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.api.dispatch.HttpApiDispatch;
import com.zallevan.client.trace.OtherTrace;
import com.zallevan.client.utils.DeviceIdManager;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.adapter.JniNative;
import com.cylara.utils.AppContextHolder;
import com.cylara.utils.DeviceUtils;
import com.cylara.utils.Log;
import com.cylara.utils.PropUtils;
import com.sq.sdk.cloudgame.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpeedShieldManager {

    private static final String TAG = "SpeedshieldManager";

    /**
     * Lazy holder: the JVM creates INSTANCE when Holder is first initialized, and class
     * initialization runs once even if the first calls are concurrent.
     */
    public static final class Holder {

        public static final SpeedShieldManager INSTANCE = new SpeedShieldManager();

        public static SpeedShieldManager getInstance() {
            return SpeedShieldManager.Holder.INSTANCE;
        }
    }

    public static SpeedShieldManager getInstance() {
        return SpeedShieldManager.Holder.getInstance();
    }

    /**
     * Returns the dispatcher's result only when the fingerprint check yields 5020000, and then the
     * listener is answered later by the inner callback. Every other path answers the listener at
     * once with onError and returns false; with a null listener no callback is made.
     */
    public boolean speedShieldCheck(final Bundle mBundle, final IRequestListener listener) {
        // The inner callback shares this object and overwrites its code and message. It starts
        // with the generic failure code 5021315, which is what gets reported if an exception
        // escapes before later writes.
        final JSONObject result = new JSONObject();
        try {
            String message = Utils.formatMessage(Integer.toString(5021315), AppContextHolder.getContext().getString(R.string.streamsdk_dialog_msg_speedshield_api_check_failed));
            result.put("code", 5021315);
            result.put("message", Utils.formatMessage(String.valueOf(5021315), message));
            int code;
            // Both memberId and signKey must be non-empty. If either is missing, the else branch
            // reports 5021312 without consulting the fingerprint.
            if (mBundle != null && mBundle.containsKey("memberId") && !TextUtils.isEmpty(mBundle.getString("memberId"))
                    && !TextUtils.isEmpty(mBundle.getString("signKey"))) {
                Log.info(TAG, "speedShieldCheck tenantId : " + mBundle.getString("memberId"));
                // isHasBoxFingerprint returns a JSON string, so the status is parsed back here; a
                // malformed string lands in the catch below.
                JSONObject status = new JSONObject(isHasBoxFingerprint(mBundle));
                code = status.optInt("code");
                message = status.optString("message");
                // Any other status, such as 5021313 for a mismatch, falls through to the onError
                // below with that status code and message.
                if (code == 5020000) {
                    return HttpApiDispatch.reqSpeedShieldCheck(mBundle, message, new IRequestListener() {
                        public void onProgress(String id, float current) {
                            IRequestListener.super.onProgress(id, current);
                        }

                        // The dispatcher's message replaces the result message as is, without
                        // formatMessage.
                        public void onSuccess(String message) {
                            if (listener != null) {
                                try {
                                    result.put("code", 5020000);
                                    result.put("message", message);
                                    listener.onSuccess(result.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // errMsg is not passed on; it is replaced by code 5021314 and the
                        // localized check-failed text.
                        public void onError(String errMsg) {
                            if (listener != null) {
                                try {
                                    result.put("code", 5021314);
                                    result.put("message", Utils.formatMessage(String.valueOf(5021314), AppContextHolder.getContext().getString(R.string.streamsdk_dialog_msg_speedshield_api_check_failed)));
                                    listener.onError(result.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            } else {
                code = 5021312;
                message = Utils.formatMessage(String.valueOf(code), AppContextHolder.getContext().getString(R.string.streamsdk_dialog_msg_params_loss));
                Log.info(TAG, "speedShieldCheck tenantId is null ");
            }
            result.put("code", code);
            result.put("message", Utils.formatMessage(String.valueOf(code), message));
            if (listener != null) {
                listener.onError(result.toString());
            }
        } catch (Exception e) {
            Log.info(TAG, "speedShieldCheck isHasBoxFingerprint failed " + e.getMessage());
            if (listener != null) {
                listener.onError(result.toString());
            }
        }
        return false;
    }

    /**
     * Reads the stored fingerprint and tenant ID from system properties, never from the Bundle, so
     * the memberId checked by the caller plays no part in the comparison.
     */
    public static String isHasBoxFingerprint(Bundle bundle) {
        JSONObject result = new JSONObject();
        int code;
        String message;
        // A copy, so the trace-only keys added below do not reach the caller's Bundle.
        Bundle track = new Bundle(bundle);
        try {
            String boxEncryptedFingerprint = PropUtils.get("sys.user.fingerprint", "");
            String tenantId = PropUtils.get("sys.user.tenantId", "");
            // Both properties default to empty, so a missing property shows as an empty part
            // beside the comma.
            track.putString("boxEncryptedFingerprint", boxEncryptedFingerprint + ", " + tenantId);
            Log.info(TAG, "speedShieldCheck isHasBoxFingerprint: boxEncryptedFingerprint = " + boxEncryptedFingerprint);
            // An empty stored fingerprint skips the native computation entirely and yields
            // 5021312.
            if (!TextUtils.isEmpty(boxEncryptedFingerprint)) {
                DeviceIdManager.getInstance();
                String boxDeviceId = DeviceUtils.getDeviceId();
                Log.info(TAG, "speedShieldCheck isHasBoxFingerprint: boxDeviceId = " + boxDeviceId);
                track.putString("deviceId", boxDeviceId);
                message = JniNative.StreamSdkQ(tenantId, boxDeviceId);
                track.putString("sdkEncryptedFingerprint", message);
                Log.info(TAG, "speedShieldCheck isHasBoxFingerprint: sdkEncryptedFingerprint = " + message);
                // This is exact string equality. Because the stored value is known to be non-empty
                // here, an empty computed value can never match.
                if (boxEncryptedFingerprint.equals(message)) {
                    // on success the computed fingerprint is passed on as the message
                    Log.info(TAG, "speedShieldCheck isHasBoxFingerprint: true");
                    code = 5020000;
                } else {
                    code = 5021313;
                    message = AppContextHolder.getContext().getString(R.string.streamsdk_dialog_msg_find_finger_failed);
                }
            } else {
                code = 5021312;
                message = AppContextHolder.getContext().getString(R.string.streamsdk_dialog_msg_find_finger_failed);
            }
        } catch (Exception e) {
            Log.error(TAG, "speedShieldCheck isHasBoxFingerprint: exception " + e.getMessage());
            // Any exception, including one from the native call, becomes 5021315 and is still
            // traced below.
            code = 5021315;
            message = AppContextHolder.getContext().getString(R.string.streamsdk_dialog_msg_find_finger_failed);
        }
        try {
            result.put("code", code);
            result.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs on every path, so mismatches and exceptions are traced as well as matches.
        OtherTrace.getInstance().record(track, "HasBoxFingerprint", code, message);
        Log.info(TAG, "speedShieldCheck isHasBoxFingerprint " + result.toString());
        return result.toString();
    }
}
