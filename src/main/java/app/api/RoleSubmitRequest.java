/*
 * Sends one cmd 12120 to ApiConfig's API URL, with nulls sent as empty text. No reply handling is
 * added, so success and message come entirely from CmdResponse.
 */
package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends the buyer's game role (account name and the server it plays on) for a flea-market
 * purchase, under command 12120.
 */
public class RoleSubmitRequest extends CmdResponse {

    public RoleSubmitRequest submit(String userName, String roleServer) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 12120);
        params.put("username", userName == null ? "" : userName);
        params.put("servername", roleServer == null ? "" : roleServer);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        // Returning this lets the caller read CmdResponse's result after the send.
        return this;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
