/*
 * Builds a small JSON summary of the device's hardware on a background thread and keeps its
 * URL-encoded text in a static volatile field. Request code reads that field through
 * getCollectedInfo. collectDeviceInfoAsync needs SdkState to have an app context already. Until
 * collection finishes, or when it fails, readers get the empty string.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import org.json.JSONObject;

import app.core2.SdkState;

/**
 * The device features the app reports to the server ("features"): CPU ABI, sensor count and the
 * hardware a phone has and an emulator often lacks. Collected once off the main thread at start;
 * empty until then.
 */
public class DeviceInfoCollector {

    /**
     * The field is volatile so the value written by the worker thread is seen by readers on other
     * threads without locking.
     */
    private static volatile String collectedInfo = "";

    public static void collectDeviceInfoAsync() {
        final Context context = SdkState.getAppContext();
        // With no context nothing is collected and the value stays as it was. A later call can try
        // again.
        if (context == null) {
            return;
        }
        // Each call starts a new thread, so repeated calls collect again and the last thread to
        // finish sets the value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                collectedInfo = collect(context);
            }
        }, "device-info").start();
    }

    public static String getCollectedInfo() {
        return collectedInfo;
    }

    private static String collect(Context context) {
        try {
            JSONObject features = new JSONObject();
            // The first ABI is the preferred one. An empty array gives an empty string.
            features.put("abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
            SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            features.put("sensors", sensors != null ? sensors.getSensorList(Sensor.TYPE_ALL).size() : 0);
            PackageManager pm = context.getPackageManager();
            // Features are written as 1 or 0 rather than as JSON booleans.
            features.put("camera", pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) ? 1 : 0);
            features.put("bluetooth", pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) ? 1 : 0);
            features.put("telephony", pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ? 1 : 0);
            // URL-encoded: the request pipelines append common params to the query as they are.
            return app.util.JsonCodec.encode(features.toString());
        } catch (Exception e) {
            // Any failure yields the empty string, which also replaces a result from an earlier
            // collection.
            return "";
        }
    }
}
