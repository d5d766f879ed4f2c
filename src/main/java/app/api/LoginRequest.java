/*
 * Logs a user in and, in the same batched call, loads the global config (802) and the pay channels
 * (208). Both login overloads send three entries in the order 104, 802, 208. The first overload
 * sends an encrypted password plus real-name fields; the second sends a session token and an order
 * id. onDataResult sees every reply along with the whole result object: a 104 reply sets user,
 * message and success and then reads the pay-result fields, while 802 and 208 replies update
 * shared config through SdkUtil and PayChannelUtil without touching success.
 */
package app.api;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.pay.PayChannelUtil;
import app.pay.PayDataParser;
import app.util.CryptoUtil;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.pay.entity.PayTypeInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @desc 用户登录请求
 */
public class LoginRequest extends CmdResponse {

    /**
     * Set from a non-empty 104 reply; getUser and getUserInfo both return it.
     */
    public UserInfo user;

    /**
     * Receives allResults as well as the command's own data; the 208 branch needs the whole reply
     * for PayDataParser.
     */
    @Override
    public boolean onDataResult(int cmd, String data, String msg, JSONObject allResults) {
        if (cmd == 104 && !TextUtils.isEmpty(data)) {
            setUser(UserInfo.parseGson(data));
            // The server message is stored first; readPayResult then replaces it when the data has
            // a pay_msg key.
            setMessage(msg);
            setSuccess(true);
            // Runs on every non-empty 104 reply, including a plain password login; keys that are
            // absent fall back to the opt getters' defaults.
            readPayResult(data);
        }else if (cmd == 802 && !TextUtils.isEmpty(data)) { // 全局配置
            SdkUtil.parseGlobalConfig(this, data);
        }else if (cmd == 208 && !TextUtils.isEmpty(data)) { // 支付配置
            // Two pay lists are stored: one parsed from the 208 data alone, one from the whole
            // reply. A failure in the second is printed and leaves the first in place.
            PayChannelUtil.setPayTypes(PayTypeInfo.parseList(data));
            try {
                List<PayTypeInfo> payTypeInfoList = PayDataParser.parsePayTypeList(allResults.toString());
                PayChannelUtil.setPayTypeList(payTypeInfoList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public LoginRequest login(String userName, String userPwd, String realName, String idCard) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> loginParams = new HashMap<>();
        loginParams.put("cmd", 104);    // 命令号
        loginParams.put("username", userName);  // 用户名
        // Only the password is encrypted; name and idcard go out as given.
        loginParams.put("password", CryptoUtil.encrypt(userPwd));  // 密码
        loginParams.put("name", realName);
        loginParams.put("idcard", idCard);
        paramList.add(loginParams);

        // 加载全局配置参数
        HashMap<String, Object> globalParams = new HashMap<>();
        globalParams.put("cmd", 802);   // 命令号
        globalParams.put("username", userName);  // 用户名
        paramList.add(globalParams);

        // 获取支付配置信息
        HashMap<String, Object> payConfigParams = new HashMap<>();
        payConfigParams.put("cmd", 208);
        paramList.add(payConfigParams);

        sendRequest(new Config(), paramList);

        return this;
    }

    /**
     * The pay result query: the same login request, sent with the session of the logged-in user
     * and the order id; the login reply then also carries the order's state (pay_status 0 unpaid,
     * 1 paid, 2 paid and being delivered), its amount, message, the box-download tip and the
     * result page's extras.
     */
    public LoginRequest login(String orderId, String userName, String token) {
        // Same three entries in the same order as the password login, but the 104 entry carries
        // token and orderid in place of the password and real-name fields.
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> loginParams = new HashMap<>();
        loginParams.put("cmd", 104);
        loginParams.put("username", userName);
        loginParams.put("token", token);
        loginParams.put("orderid", orderId);
        paramList.add(loginParams);
        HashMap<String, Object> globalParams = new HashMap<>();
        globalParams.put("cmd", 802);
        globalParams.put("username", userName);
        paramList.add(globalParams);
        HashMap<String, Object> payConfigParams = new HashMap<>();
        payConfigParams.put("cmd", 208);
        paramList.add(payConfigParams);
        sendRequest(new Config(), paramList);
        return this;
    }

    public int resultCode;
    public double balance;
    public String token;
    public DownloadAppTipInfo downloadTipInfo;
    public PayResultOtherInfo payResultInfo;

    /**
     * Reads the pay-result keys of a 104 body into this object's fields; the token field takes the
     * reply's orderid value.
     */
    public final void readPayResult(String data) {
        try {
            JSONObject json = new JSONObject(data);
            resultCode = json.optInt("pay_status");
            // Both default to 0: optInt gives 0 when pay_status is missing, and the explicit 0
            // covers a missing or non-numeric pay_money.
            balance = json.optDouble("pay_money", 0);
            token = json.optString("orderid");
            if (json.has("pay_msg")) {
                setMessage(json.optString("pay_msg"));
            }
            String tip = json.optString("download_tip");
            // An empty or missing download_tip leaves downloadTipInfo null, and an empty pay_other
            // does the same for payResultInfo. An exception stops parsing at that key, and later
            // fields keep their earlier values.
            downloadTipInfo = TextUtils.isEmpty(tip) ? null : DownloadAppTipInfo.parse(tip);
            String other = json.optString("pay_other");
            payResultInfo = TextUtils.isEmpty(other) ? null : new Gson().fromJson(other, PayResultOtherInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UserInfo getUserInfo() {
        return user;
    }

    public int getResultCode() {
        return resultCode;
    }

    public double getBalance() {
        return balance;
    }

    public String getToken() {
        return token;
    }

    public DownloadAppTipInfo getDownloadTipInfo() {
        return downloadTipInfo;
    }

    public PayResultOtherInfo getPayResultInfo() {
        return payResultInfo;
    }

    /**
     * No reply came (no network, timeout): the callers offer to ask again.
     */
    public boolean needRealName() {
        // True only when isSuccess is false and isBodyEmpty is true; a failed reply that has a
        // body gives false.
        return !isSuccess() && isBodyEmpty();
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
