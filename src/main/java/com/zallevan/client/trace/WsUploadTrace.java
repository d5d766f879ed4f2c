/*
 * Builds one WS_UPLOAD trace per call from the caller's extras plus fixed fields.
 */
package com.zallevan.client.trace;

import android.os.Bundle;

public class WsUploadTrace extends BaseTrace {

    public WsUploadTrace() {
    }

    public static final class Holder {
        public static final WsUploadTrace INSTANCE = new WsUploadTrace();

        public static WsUploadTrace getInstance() {
            return Holder.INSTANCE;
        }
    }

    public static WsUploadTrace getInstance() {
        return WsUploadTrace.Holder.getInstance();
    }

    /**
     * Synchronized on the singleton, so concurrent callers report one at a time. Any exception,
     * including one from report, is printed and swallowed.
     */
    public synchronized void record(Bundle extraInfo, String method, int code, String message,
                                    String data) {
        try {
            Bundle trackData = new Bundle();
            trackData.putAll(extraInfo);
            // The method argument is stored under "fileName", not "method", and code is stored as
            // an int.
            trackData.putString("fileName", method);
            trackData.putInt("code", code);
            trackData.putString("message", message);
            trackData.putString("data", data);
            trackData.putString("from", "streamsdk");
            report(TraceType.WS_UPLOAD, trackData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
