package com.zallevan.client.trace;

import android.os.Bundle;

public class OtherTrace extends BaseTrace {

    public OtherTrace() {
    }

    public static class Holder {
        public static final OtherTrace INSTANCE = new OtherTrace();

        public static OtherTrace getInstance() {
            return OtherTrace.Holder.INSTANCE;
        }
    }

    public static OtherTrace getInstance() {
        return OtherTrace.Holder.getInstance();
    }

    /**
     * Fixed keys are written after putAll, so they override same-named entries from extraInfo.
     * The code is stored as a long.
     */
    public void record(Bundle extraInfo, String method, long code, String message) {
        Bundle data = new Bundle();
        data.putAll(extraInfo);
        data.putLong("code", code);
        data.putString("message", message);
        data.putString("method", method);
        data.putString("from", "streamsdk");
        report(TraceType.OTHER, data);
    }
}
