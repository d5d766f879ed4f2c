// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.model.psc_info_upload;

import org.json.JSONObject;

public class PnsVendorQueryResponse {

    String request_id;
    Result result;

    static PnsVendorQueryResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        PnsVendorQueryResponse response = new PnsVendorQueryResponse();
        response.request_id = json.optString("request_id", null);
        response.result = Result.fromJson(json.optJSONObject("result"));
        return response;
    }

    public String getRequest_id() {
        return request_id;
    }

    public Result getResult() {
        return result;
    }
}
