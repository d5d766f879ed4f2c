/*
 * Reports a stream profile as one STREAM_PROFILE trace. Each top-level profile JSON value becomes
 * a Bundle string, placed alongside the caller's extras and fixed fields.
 */
package com.zallevan.client.trace;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamProfileTrace extends BaseTrace {

    public StreamProfileTrace() {
    }

    public static class Holder {
        public static final StreamProfileTrace INSTANCE = new StreamProfileTrace();

        public static StreamProfileTrace getInstance() {
            return StreamProfileTrace.Holder.INSTANCE;
        }
    }

    public static StreamProfileTrace getInstance() {
        return StreamProfileTrace.Holder.getInstance();
    }

    /**
     * A null profileJson reports nothing at all. Each profile value is stored as a string and
     * overwrites same-named extraInfo keys.
     */
    public void record(Bundle extraInfo, String method, long code, JSONObject profileJson,
                       String message) {
        Bundle data = new Bundle();
        data.putAll(extraInfo);
        if (profileJson != null) {
            Iterator<String> iterator = profileJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // Nested objects or arrays become their JSON text. For example, {"fps":60}
                    // gives the Bundle entry "fps" = "60".
                    data.putString(key, profileJson.get(key).toString());
                } catch (JSONException e) {

                }
            }
            // The fixed keys are written after the profile loop, so a profile key named code,
            // message, method or from is overwritten. The code is stored as a long.
            data.putLong("code", code);
            data.putString("message", message);
            data.putString("method", method);
            data.putString("from", "streamsdk");
            report(TraceType.STREAM_PROFILE, data);
        }
    }
}
