// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.model.psc_info_upload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ModuleList {

    List<Module> module;

    static ModuleList fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ModuleList list = new ModuleList();
        JSONArray array = json.optJSONArray("module");
        if (array != null) {
            list.module = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.module.add(Module.fromJson(array.optJSONObject(i)));
            }
        }
        return list;
    }

    public List<Module> getModule() {
        return module;
    }
}
