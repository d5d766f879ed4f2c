/*
 * Starts the SDK and hands out shared Android system services, permission checks and stored
 * settings. initSdk makes sure a home directory exists and is readied, then starts the native
 * layer with the home and cache paths, and only after that configures the other subsystems. The
 * system managers and the single SdkOptions instance sit in the nested Services holder. Services
 * looks them all up together the first time any accessor is used, so AppContext must already hold
 * a context by then.
 */
package com.cylara.acsdk;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.JniNative;
import com.cylara.acsdk.helper.HomeDirHelper;
import com.cylara.acsdk.helper.StartupHelper;
import com.cylara.acsdk.sensor.SensorFilter;
import com.cylara.acsdk.widget.PermissionHelper;
import com.cylara.acsdk.widget.PermissionListener;
import com.cylara.https.HttpsConfig;
import context.AppContext;
import com.cylara.utils.BSLog;
import com.cylara.utils.Log;

import java.io.File;

public final class AcsSdk {
    /**
     * locationPermissions() returns this same array object, so a caller that writes into it
     * changes it for every other caller.
     */
    public final static String[] LOCATION_PERMISSIONS = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Gets the context from AppContext on each call and opens the private preferences file named
     * after the package, which the bundle-version methods read and write.
     */
    public static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static AudioManager audio() {
        return Services.audio();
    }

    /**
     * Sets up logging and hands the context and home directory to the native library loader.
     * Unlike initSdk, it neither creates nor prepares the home directory.
     */
    public static void init(Context context, File home) {
        BSLog.setup();
        JniNative.loadLibrary(context, home);
        BSLog.setLevel(4);
    }

    public static void initSdk(Context context, File home) {
        initSdk(context, home, false);
    }

    /**
     * A null home falls back to the app's internal files directory. With clear set, the directory
     * is reset instead of prepared.
     */
    public static void initSdk(Context context, File home, boolean clear) {
        if (home == null) {
            home = context.getFilesDir();
        }
        // The directory is created before the helpers and the native layer receive its path.
        if (!home.exists()) {
            home.mkdirs();
        }

        if (clear) {
            HomeDirHelper.reset(home, true);
        } else {
            HomeDirHelper.prepare(home);
        }

        // JniNative.prepare runs before nativeInit, which takes the absolute home path and the app
        // cache path. HTTPS, sensor filtering, config and startup are set up only after native
        // init.
        JniNative.prepare();

        String homePath = home.getAbsolutePath();
        String cachePath = context.getCacheDir().getAbsolutePath();
        JniNative.nativeInit(homePath, cachePath);
        HttpsConfig.configure(false, 0, 0);
        SensorFilter.setEnabled(true);
        AcsConfigEx.setup(0);
        StartupHelper.start();
        Log.info("AppMain", JniNative.getVersion() + ", " + JniNative.getBuildInfo());
    }

    public static boolean hasPermissions(String... permissions) {
        return PermissionHelper.hasPermissions(AppContext.getContext(), permissions);
    }

    public static void requestPermissions(PermissionListener listener, String... permissions) {
        PermissionHelper.requestPermissions(AppContext.getContext(), listener, permissions);
    }

    /**
     * commit() writes synchronously and its success flag is not checked.
     */
    public static void setBundleVersion(String version) {
        prefs().edit().putString("bundleVersion", version).commit();
    }

    /**
     * Returns "0.0" until a version has been stored.
     */
    public static String getBundleVersion() {
        return prefs().getString("bundleVersion", "0.0");
    }

    /**
     * Java initializes this holder on first use of any member, so all six managers and the
     * SdkOptions instance are created together at that moment and never change after. Wifi, audio
     * and telephony come from the application context, the others from AppContext's context
     * directly.
     */
    public static class Services {
        static {
            AppContext.getContext().getPackageManager();
        }
        public final static LocationManager location = (LocationManager)AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        public final static WifiManager wifi = (WifiManager)AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        public final static ConnectivityManager connectivity = (ConnectivityManager)AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        public final static AudioManager audio = (AudioManager)AppContext.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        public final static TelephonyManager telephony = (TelephonyManager)AppContext.getContext().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        public final static SensorManager sensor = (SensorManager)AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
        public final static SdkOptions options = new SdkOptions();

        public static ConnectivityManager connectivity() {
            return connectivity;
        }

        public static LocationManager location() {
            return location;
        }

        public static WifiManager wifi() {
            return wifi;
        }

        public static AudioManager audio() {
            return audio;
        }

        public static SensorManager sensor() {
            return sensor;
        }

        public static SdkOptions options() {
            return options;
        }

        public static TelephonyManager telephony() {
            return telephony;
        }
    }

    /**
     * These top-level accessors, like audio() above, delegate to Services, so the first call to
     * any of them triggers the one-time lookup.
     */
    public static SdkOptions options() {
        return Services.options();
    }

    public static TelephonyManager telephony() {
        return Services.telephony();
    }

    public static WifiManager wifi() {
        return Services.wifi();
    }

    public static ConnectivityManager connectivity() {
        return Services.connectivity();
    }

    public static SensorManager sensor() {
        return Services.sensor();
    }

    public static LocationManager location() {
        return Services.location();
    }

    public static String[] locationPermissions() {
        return LOCATION_PERMISSIONS;
    }
}
