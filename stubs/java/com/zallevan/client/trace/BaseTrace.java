// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.trace;

import android.os.Bundle;
import android.util.Log;

/** Reports trace events: there is no trace service here, so they go to the log. */
public class BaseTrace {

    public void report(TraceType type, Bundle data) {
        Log.d("BaseTrace", type + " " + data);
    }
}
