// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.launch;

import android.os.Bundle;
import android.util.Log;

public class LaunchCost {

    public static void traceCostInPartKey(Bundle bundle, String key) {
        Log.d("LaunchCost", key + " at " + System.currentTimeMillis());
    }
}
