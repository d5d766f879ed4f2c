// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.api;

import android.content.Context;
import android.os.Bundle;

import com.cylara.acsdk.widget.PlayerFragment;
import com.zallevan.client.player.CloudAppClientInternal;

/** The cloud client: with no cloud service here, every request answers an error and nothing starts. */
public class CloudAppClient {

    /** Told about the client's state: a session started or failed, the shared-play channel ready. */
    public interface Callback {
        default void onLaunchSuccess() {
        }

        default void onLaunchError(int code, String message) {
        }

        default void onTphdReady(String data) {
        }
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

    /** Starts a session on the device: there is none here, so the client's callback is told it failed. */
    public static void directStart(PlayerFragment playerFragment, Bundle param) {
        Callback callback = CloudAppClientInternal.getCallback();
        if (callback != null) {
            callback.onLaunchError(-1, "no cloud service on this machine");
        }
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
