/*
 * Reads or creates sub-accounts over command 121. querySubAccount sends an altid, addSubAccount
 * sends an altname, and both replies go through the same onSuccess, which parses the data into
 * subAccount. Since both calls share one command number, only the instance used tells which call a
 * reply answers.
 */
package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import com.brivivia.sdk.common.entity.SubAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 子账号请求
 */
public class SubAccountRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // No emptiness check: data goes straight to SubAccountInfo.fromJson, so what an empty body
        // yields depends on that parser.
        if (cmd == 121) {
            setSubAccount(SubAccountInfo.fromJson(data));
            setSuccess(true);
        }
        return true;
    }

    public SubAccountRequest querySubAccount(String altId) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 121);
        params.put("altid", altId);
        paramList.add(params);

        sendRequest(new Config(), paramList);
        return this;
    }

    /**
     * Adds a sub-account of that name; the answer (cmd 121) is the new sub-account.
     */
    public SubAccountRequest addSubAccount(String altName) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 121);
        params.put("altname", altName);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }

    /**
     * Replaced by each 121 reply handled on this instance.
     */
    public SubAccountInfo subAccount;

    public SubAccountInfo getSubAccount() {
        return subAccount;
    }

    public void setSubAccount(SubAccountInfo subAccount) {
        this.subAccount = subAccount;
    }
}
