// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.model.psc_info_upload;

import org.json.JSONObject;

public class Result {

    String code;
    ModuleList module_list;

    static Result fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Result result = new Result();
        result.code = json.optString("code", null);
        result.module_list = ModuleList.fromJson(json.optJSONObject("module_list"));
        return result;
    }

    public String getCode() {
        return code;
    }

    public ModuleList getModule_list() {
        return module_list;
    }
}
