// Stand-in for the Bytedance AppLog attribution SDK: reports nothing (no attribution server on this machine).
package com.bytedance.applog;

import org.json.JSONObject;

/** May change the report header when AppLog makes it at init. */
public interface IHeaderCustomTimelyCallback {

    void updateHeader(JSONObject header);
}
