/*
 * Fetches command 10606 on a background thread, rebuilds the shared AppConfig.tagList and
 * AppConfig.tagListMap from its raw JSON, then reports through an optional callback. The JSON is
 * read as an object whose keys are parent tags and whose values are arrays of child strings.
 * getAreaInfoRequest only forwards to buildAreaInfoRequest.
 */
package app.api2;

import app.config.AppConfig;

import android.text.TextUtils;

import app.helper.AppUtils;

import app.http.ResponseStore;

import app.sdk.AsyncHelper;

import app.bus.BusRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaInfo {

    public static ResponseStore getAreaInfoRequest() {
        return buildAreaInfoRequest();
    }

    public static ResponseStore buildAreaInfoRequest() {
        return new BusRequest(10606).build();
    }

    /**
     * callback may be null; the request still runs and updates AppConfig, but nothing is reported.
     */
    public static void requestAreaInfo(final AppUtils.AreaInfoCallback callback) {
        AsyncHelper.execute(new Runnable() {

            @Override
            public void run() {
                final ResponseStore response = getAreaInfoRequest();
                // A missing store or current response fails at once, without touching AppConfig.
                if (response == null || response.getCurrentResponse() == null) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                } else {
                    try {
                        String json = response.getCurrentResponse().getRawData();
                        if (!TextUtils.isEmpty(json)) {
                            // Both shared collections are replaced rather than merged, so after a
                            // parse error they hold only the entries read before it.
                            AppConfig.tagList = new ArrayList<>();
                            AppConfig.tagListMap = new HashMap<>();
                            JSONObject jsonObject = new JSONObject(json);
                            Iterator<String> iterator = jsonObject.keys();
                            // Keys keep JSONObject's iteration order, empty keys are skipped, and
                            // children are de-duplicated with the first one kept. Example:
                            // {"A":["x","x",""]} gives tagList [A] and tagListMap {A=[x]}.
                            while (iterator.hasNext()){
                                String parent = iterator.next();
                                if (!TextUtils.isEmpty(parent)) {
                                    if (!AppConfig.tagList.contains(parent)) {
                                        AppConfig.tagList.add(parent);
                                        List<String> strings = new ArrayList<>();
                                        JSONArray children = jsonObject.optJSONArray(parent);
                                        if (children.length() > 0) {
                                            for (int i = 0 ; i < children.length() ; i++) {
                                                String child = children.optString(i);
                                                if (!TextUtils.isEmpty(child)) {
                                                    if (!strings.contains(child)) {
                                                        strings.add(child);
                                                    }
                                                }
                                            }
                                        }
                                        AppConfig.tagListMap.put(parent, strings);
                                    }
                                }
                            }
                        }

                        // Success is judged by hasSuccessResponse, so the tag data can be rebuilt
                        // from the raw body even when the callback then gets onFailure.
                        if (callback != null) {
                            if (response.hasSuccessResponse()) {
                                callback.onSuccess();
                            } else {
                                callback.onFailure();
                            }
                        }
                    } catch (Exception e){
                        // Any exception while parsing is logged and reported as failure; AppConfig
                        // keeps whatever was filled before it.
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                }
            }
        });
    }
}
