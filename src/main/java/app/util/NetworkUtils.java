/*
 * Every query reads the active network afresh through activeNetwork, which needs AppContext to
 * hold a context. Before then, or when there is no connectivity service, all of them report no
 * connection.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import context.AppContext;

/**
 * The device's current connection: whether there is one, and its type ("wifi", "mobile" or
 * "unknown" when there is none).
 */
public class NetworkUtils {

    public static NetworkInfo activeNetwork() {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        // A network that exists but is still connecting counts as none and gives "unknown".
        if (info == null || !info.isConnected()) {
            return "unknown";
        }
        // Every connected type other than Wi-Fi, Ethernet included, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
