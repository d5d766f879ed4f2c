/*
 * Loads the banks a card can be bound to with a single cmd 111 request and keeps them in bankList
 * for getBankList.
 */
package app.bank;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import com.brivivia.android.common.entity.BankInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 可绑定的银行列表（cmd 111）
 */
public class BankListRequest extends CmdResponse {

    /**
     * Starts as an empty list, so getBankList gives an empty list rather than null before a reply
     * or when a reply parses to null.
     */
    public List<BankInfo> bankList = new ArrayList<>();

    public BankListRequest load() {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 111);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 111) {
            List<BankInfo> list = BankInfo.parseList(data);
            // A null parse keeps the previous list, yet success is still set, so a successful call
            // can end with an empty list.
            if (list != null) {
                bankList = list;
            }
            setMessage(msg);
            setSuccess(true);
        }
        return true;
    }

    public List<BankInfo> getBankList() {
        return bankList;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
