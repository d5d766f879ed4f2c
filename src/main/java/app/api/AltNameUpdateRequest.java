/*
 * Renames a sub-account alias: updateAltName sends command 131 with the target id and the new name
 * to the API URL, and onSuccess marks the request successful on any 131 reply, whatever data it
 * holds.
 */
package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class AltNameUpdateRequest extends CmdResponse {

    public AltNameUpdateRequest updateAltName(String targetAltId, String newAltName) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 131);
        params.put("new_altname", newAltName);
        params.put("update_altid", targetAltId);

        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 131) {
            setSuccess(true);
        }
        return true;
    }

    /**
     * Only the base URL is overridden; every other transport setting comes from BaseRequest.
     */
    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
