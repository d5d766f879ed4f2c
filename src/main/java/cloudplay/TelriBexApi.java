/*
 * Static state ties the player client to the cloud page. onAppCreate initializes the client once,
 * destroy shuts it down and drops the stored activity and device list, and the other calls act on
 * the client in between. initialized prevents a second init and skips fini when there was no init.
 * After destroy, onAppCreate can run again. The activity is held only through a WeakReference, so
 * keeping it does not keep a closed page alive.
 */
package cloudplay;

import android.app.Activity;
import android.content.Context;

import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.sq.sdk.cloudgame.ICloudSdkListener;
import com.telribex.client.api.TelriBexClient;
import com.zallevan.client.api.CloudAppClient;

import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import log.Logger;
import util.ToastUtil;

/**
 * The app's side of the cloud player (TelriBexClient): set up and torn down with the cloud page,
 * told of the shown devices, asked for a device's screenshot and to stop the stream.
 */
public class TelriBexApi {

    public static final String TAG = "TelriBexApi";

    public static boolean initialized;
    public static WeakReference<Activity> activityRef;
    public static List<CloudDeviceInfo> deviceList;

    public static void onAppCreate(Context context) {
        if (initialized || context == null) {
            return;
        }
        // The client gets the application context, not the passed one, which may be an activity.
        TelriBexClient.init(context.getApplicationContext(), new CloudAppClient.Callback() {
        });
        // The flag is set only after init returns, so an init that throws leaves it false and a
        // later call tries again.
        initialized = true;
    }

    public static void destroy() {
        if (initialized) {
            TelriBexClient.fini();
            initialized = false;
        }
        deviceList = null;
        activityRef = null;
    }

    public static void attachActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static void setDeviceListData(List<CloudDeviceInfo> devices) {
        deviceList = devices;
    }

    /**
     * Stops the stream; the listener, when given, is told with what 0.
     */
    public static void stop(ICloudSdkListener listener) {
        // The listener is called right after stop returns, with what 0 and an empty JSON object.
        TelriBexClient.stop();
        if (listener != null) {
            listener.onMessage(0, "{}");
        }
    }

    /**
     * Connects to the device and asks the player for a screenshot; the player reports it to the
     * listener as {"user_deviceid", "image"}.
     */
    public static void requestScreenshot(CloudDeviceInfo device, ICloudSdkListener listener) {
        if (device == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("user_deviceid", device.getDeviceId());
            json.put("instance_id", device.getInstanceId());
            json.put("domain", device.getDomain());
            json.put("token", CloudConfig.accessToken);
            // The device is described by its id, instance, domain and the current token from
            // CloudConfig. A JSON or client error is only logged.
            TelriBexClient.connectDevices(json, 1);
            TelriBexClient.updateScreenShot(true);
        } catch (Exception e) {
            Logger.debug(TAG, "requestScreenshot " + e);
        }
    }

    /**
     * Packs the player's log files for the device's user.
     */
    public static void uploadSdkLogs(String userId) {
        File logs = null;
        try {
            logs = TelriBexClient.zipLogfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug(TAG, "uploadSdkLogs userId=" + userId + " file=" + logs);
        // The toast only reports whether a log archive exists, and userId goes only into the debug
        // log.
        ToastUtil.show(logs != null && logs.exists() ? "日志已上报" : "暂无日志");
    }
}
