// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.api.dispatch;

import android.os.Bundle;

import com.zallevan.client.api.IRequestListener;

public class HttpApiDispatch {

    /** The speed-shield check: no cloud service here, so it answers an error and reports no request sent. */
    public static boolean reqSpeedShieldCheck(Bundle bundle, String fingerprint, IRequestListener listener) {
        if (listener != null) {
            listener.onError("no cloud service on this machine");
        }
        return false;
    }
}
