/*
 * Handles the reply to a classify request. It parses the JSON and, when code is 1, maps data 1 to
 * "mobile" and 2 to "tablet". When the result differs from the value SpConst stores for the
 * player's userPhoneId, it saves the new value and calls onClassifyUpdated with the config.
 * Failures are only logged.
 */
package com.sq.sdk.cloudgame.ui;

import com.zallevan.client.api.IRequestListener;
import log.Logger;
import com.sq.sdk.cloudgame.SpConst;
import com.sq.sdk.cloudgame.StartConfig;

import org.json.JSONObject;

public class TelriBexClassifyListener implements IRequestListener {

    public final CloudPlayerActivity playerActivity;
    public final StartConfig config;

    public TelriBexClassifyListener(CloudPlayerActivity playerActivity, StartConfig config) {
        this.playerActivity = playerActivity;
        this.config = config;
    }

    @Override
    public void onSuccess(String result) {
        try {
            Logger.debug(playerActivity.tag, "getTelriBexClassify onSuccess  " + result);
            JSONObject resultObj = new JSONObject(result);
            int code = resultObj.optInt("code");
            // optInt yields 0 for a missing or non-numeric field, so any reply without code 1
            // changes nothing.
            if (code == 1) {
                int classifyCode = resultObj.optInt("data");
                String newTelriBexClassify = null;
                if (classifyCode == 1) {
                    newTelriBexClassify = "mobile";
                } else if (classifyCode == 2) {
                    newTelriBexClassify = "tablet";
                }
                // E.g. with "mobile" stored and data 2, "tablet" is saved and the callback runs;
                // data 1 again, or any other data value, does neither.
                if (newTelriBexClassify != null &&
                        !newTelriBexClassify.equals(
                                SpConst.getTelriBexClassify(playerActivity, playerActivity.userPhoneId))) {
                    SpConst.putTelriBexClassify(playerActivity, playerActivity.userPhoneId, newTelriBexClassify);
                    playerActivity.onClassifyUpdated(config);
                }
            }
        } catch (Exception e) {
            Logger.warn(playerActivity.tag, "updateTelriBexClassifyAndCallback onSuccess error " + e);
        }
    }

    /**
     * Request errors are ignored, and the stored classify value stays as it was.
     */
    @Override
    public void onError(String error) {
    }
}
