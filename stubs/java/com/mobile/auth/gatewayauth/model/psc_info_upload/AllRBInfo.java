// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.model.psc_info_upload;

import org.json.JSONObject;

/** A carrier query's reply: {"response": {"request_id", "result": {"code", "module_list": {"module": [...]}}}}. */
public class AllRBInfo {

    PnsVendorQueryResponse response;

    /** The reply read from JSON, or null when the text is not JSON. */
    public static AllRBInfo fromJson(String json) {
        try {
            JSONObject root = new JSONObject(json);
            AllRBInfo info = new AllRBInfo();
            info.response = PnsVendorQueryResponse.fromJson(root.optJSONObject("response"));
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public PnsVendorQueryResponse getResponse() {
        return response;
    }
}
