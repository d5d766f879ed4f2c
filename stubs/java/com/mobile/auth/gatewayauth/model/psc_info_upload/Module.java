// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.model.psc_info_upload;

import org.json.JSONObject;

/** One carrier's encrypted access settings. */
public class Module {

    String vendor_access_id;
    String vendor_access_secret;
    String vendor_key;

    static Module fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Module module = new Module();
        module.vendor_access_id = json.optString("vendor_access_id", null);
        module.vendor_access_secret = json.optString("vendor_access_secret", null);
        module.vendor_key = json.optString("vendor_key", null);
        return module;
    }

    public String getVendor_access_id() {
        return vendor_access_id;
    }

    public String getVendor_access_secret() {
        return vendor_access_secret;
    }

    public String getVendor_key() {
        return vendor_key;
    }
}
