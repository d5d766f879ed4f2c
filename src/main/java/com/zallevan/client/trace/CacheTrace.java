package com.zallevan.client.trace;

import android.os.Bundle;

public class CacheTrace extends BaseTrace {

    public CacheTrace() {
    }

    public static class Holder {
        public static final CacheTrace INSTANCE = new CacheTrace();

        public static CacheTrace getInstance() {
            return CacheTrace.Holder.INSTANCE;
        }
    }

    public static CacheTrace getInstance() {
        return CacheTrace.Holder.getInstance();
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
        report(TraceType.CACHE, data);
    }
}
