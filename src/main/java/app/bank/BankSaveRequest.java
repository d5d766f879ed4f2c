/*
 * Saves the settlement bank card with one cmd 112 request. The username is taken from UserManager,
 * not from a parameter. A 112 reply marks success with the server's message, and any data it
 * carries is ignored.
 */
package app.bank;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.user.UserManager;
import app.util.CryptoUtil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 保存结算银行卡（cmd 112）：银行、开户人、身份证号、开户省市、卡号、短信验证码（类型 7）和两张已上传的身份证照片
 */
public class BankSaveRequest extends CmdResponse {

    public BankSaveRequest save(String bankName, String name, String idCard, String area, String cardNum,
                                String smsCode, List<String> idCardImages) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 112);
        params.put("username", UserManager.getUserName());
        params.put("bankname", bankName);
        params.put("name", name);
        // The ID-card number, card number and SMS code pass through CryptoUtil.encrypt; bank name,
        // holder name and area go in plain.
        params.put("idcard", CryptoUtil.encrypt(idCard));
        params.put("area", area);
        params.put("cardnum", CryptoUtil.encrypt(cardNum));
        params.put("smscode", CryptoUtil.encrypt(smsCode));
        // The photo list is sent as one JSON array string: two entries a and b become ["a","b"],
        // and a null list becomes "[]".
        params.put("idcard_photos", new JSONArray(idCardImages == null ? new ArrayList<String>() : idCardImages).toString());
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // Replies for any other cmd are ignored but still acknowledged with true.
        if (cmd == 112) {
            setMessage(msg);
            setSuccess(true);
        }
        return true;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
