/*
 * Collects named steps and extra fields across several calls and reports them as one RTSA2STREAM
 * trace. addStep merges extraInfo into the shared traceBundle and appends a step/message pair to
 * stepData. flush then merges a final Bundle, serializes the steps under "step_data" and reports.
 * Afterwards it resets both fields, so the next sequence starts empty.
 */
package com.zallevan.client.trace;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rtsa2StreamTrace extends BaseTrace {

    public Bundle traceBundle;

    public JSONArray stepData;

    public static final class Holder {
        public static final Rtsa2StreamTrace INSTANCE = new Rtsa2StreamTrace();

        public static Rtsa2StreamTrace getInstance() {
            return Rtsa2StreamTrace.Holder.INSTANCE;
        }
    }

    public Rtsa2StreamTrace() {
        traceBundle = new Bundle();
    }

    public static Rtsa2StreamTrace getInstance() {
        return Rtsa2StreamTrace.Holder.getInstance();
    }

    /**
     * Later extraInfo values overwrite earlier ones with the same key. The step is recorded even
     * when extraInfo is null.
     */
    public void addStep(Bundle extraInfo, String step, String message) {
        try {
            if (extraInfo != null) {
                traceBundle.putAll(extraInfo);
            }
            JSONObject stepJson = new JSONObject();
            stepJson.put("step", step);
            stepJson.put("message", message);
            if (stepData == null) {
                stepData = new JSONArray();
            }
            stepData.put(stepJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void flush(Bundle extraInfo, String message) {
        // Without extraInfo nothing is reported, and the accumulated steps are kept for a later
        // flush.
        if (extraInfo == null) {
            return;
        }
        try {
            traceBundle.putAll(extraInfo);
            if (stepData != null) {
                traceBundle.putString("step_data", stepData.toString());
            }
            // An empty message leaves any "message" key already merged from the extras in place.
            if (!TextUtils.isEmpty(message)) {
                traceBundle.putString("message", message);
            }
            traceBundle.putString("from", "streamsdk");
            report(TraceType.RTSA2STREAM, traceBundle);
            // Reached only if report returns normally; an exception skips the reset and keeps the
            // steps for the next flush.
            traceBundle.clear();
            stepData = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
