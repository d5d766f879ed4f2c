// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.api;

import android.content.Context;
import android.os.Bundle;

import com.cylara.acsdk.widget.PlayerFragment;

/** The cloud client: with no cloud service here, every request answers an error and nothing starts. */
public class CloudAppClient {

    /** Told about the client's state. */
    public interface Callback {
    }

    static final String NO_SERVICE = "{\"code\":-1,\"message\":\"no cloud service on this machine\"}";

    public static String sCloudType = "";
    static String channel;
    static boolean cpcApi;

    public static void setChannel(String value) {
        channel = value;
    }

    public static void useCpcApi(boolean use) {
        cpcApi = use;
    }

    public static void init(Context context, Callback callback, CloudAppEnv env, boolean enableLog, Bundle config) {
    }

    public static void fini() {
    }

    public static void directStart(PlayerFragment playerFragment, Bundle param) {
    }

    public static void getTelriBexClassify(Bundle bundle, IRequestListener listener) {
        if (listener != null) {
            listener.onError(NO_SERVICE);
        }
    }

    public static void root(int status, IRequestListener listener) {
        if (listener != null) {
            listener.onError(NO_SERVICE);
        }
    }
}
