package app.api;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.pay.PayChannelUtil;
import app.pay.PayDataParser;
import app.util.CryptoUtil;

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

    public UserInfo user;

    /**
     * One response carries results for all three batched commands. Each branch matches on cmd and
     * skips empty results.
     */
    @Override
    public boolean onDataResult(int cmd, String hdl_result, String msg, JSONObject allResults) {
        if (cmd == 104 && !TextUtils.isEmpty(hdl_result)) {
            setUser(UserInfo.parseGson(hdl_result));
            setMessage(msg);
            setSuccess(true);
        }else if (cmd == 802 && !TextUtils.isEmpty(hdl_result)) { // 全局配置
            SdkUtil.parseGlobalConfig(this, hdl_result);
        }else if (cmd == 208 && !TextUtils.isEmpty(hdl_result)) { // 支付配置
            // Pay types come from this command's result first. The list below is parsed from the
            // whole response.
            PayChannelUtil.setPayTypes(PayTypeInfo.parseJson(hdl_result));
            // A failure here is only logged, so login success and the pay types already set stay
            // as they are.
            try {
                List<PayTypeInfo> payTypeInfoList = PayDataParser.parsePayTypeList(allResults.toString());
                PayChannelUtil.setPayTypeList(payTypeInfoList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Sends login, global config and pay config together in one request, in that order.
     */
    public LoginRequest login(String userName, String userPwd, String isName, String isIdcard) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> loginParams = new HashMap<>();
        loginParams.put("cmd", 104);    // 命令号
        loginParams.put("username", userName);  // 用户名
        // The password is encrypted before sending. name and idcard pass through unchanged.
        loginParams.put("password", CryptoUtil.encrypt(userPwd));  // 密码
        loginParams.put("name", isName);
        loginParams.put("idcard", isIdcard);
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
