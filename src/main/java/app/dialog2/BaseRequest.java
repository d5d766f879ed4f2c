package app.dialog2;

import android.text.TextUtils;

import app.util.CryptoUtil;
import app.util.JsonCodec;
import util.SignUtils;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import app.core2.SdkState;
import app.http.RequestSpec;
import app.params.CommonParamsProvider;
import log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseRequest implements RequestSpec {

    public ArrayList<HashMap<String, Object>> paramList;

    /**
     * Joins params as key=value pairs in map iteration order, led by '?' with prependQuestionMark
     * and by '&' otherwise. Values are appended as they are, without URL encoding. Example:
     * {a=1, b=2} with prependQuestionMark gives "?a=1&b=2". A null or empty map gives "".
     */
    public static String buildQuery(boolean prependQuestionMark, Map<String, Object> params) {
        if (params != null && params.size() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(prependQuestionMark ? "?" : "&");
            for (String key : params.keySet()) {
                builder.append(key).append("=").append(params.get(key)).append("&");
            }
            // Drops the trailing '&' left by the loop.
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
        return "";
    }

    public static Map<String, Object> defaultParams() {
        // 公共参数
        return new CommonParamsProvider().buildParams();
    }

    /**
     * Starts from the common params and removes every key found in any paramList entry, so such
     * keys are sent only inside "params".
     */
    public String encodeParams() {
        Map<String, Object> map = defaultParams();
        String jsonParam = "";
        if (paramList != null) {
            int cmd = 0;
            int size = paramList.size();
            try {
                JSONArray array = new JSONArray();
                JSONObject jsonObject;
                for (int i = 0; i < size; i++) {
                    HashMap<String, Object> entry = paramList.get(i);
                    jsonObject = new JSONObject();
                    Set<String> keySet = entry.keySet();
                    StringBuilder log = new StringBuilder();
                    log.append("BaseR基类加密,");
                    for (String key : keySet) {
                        // Reads "cmd" only for logging. A value that is not an Integer is caught,
                        // and cmd keeps its previous value.
                        if (key.equals("cmd")) {
                            try {
                                cmd = (int) entry.get(key);
                                log.append("cmd=").append(cmd).append(",");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    for (String key : keySet) {
                        map.remove(key);
                        // When not running from the app, non-empty username and phone values are
                        // encrypted and empty ones are sent as they are. A non-String value
                        // throws, which abandons the whole array and leaves jsonParam as it was.
                        if (!SdkUtil.isFromApp()) {
                            if (key.equals("username") || key.equals("phone")) {
                                String value = (String) entry.get(key);
                                if (!TextUtils.isEmpty(value)) {
                                    value = CryptoUtil.encrypt(value);
                                }
                                log.append("key=")
                                        .append(key)
                                        .append(",value=")
                                        .append(value);
                                Logger.log("ReqPackage", log.toString());
                                jsonObject.put(key, value);
                            } else {
                                jsonObject.put(key, entry.get(key));
                            }
                        } else {
                            jsonObject.put(key, entry.get(key));
                        }
                    }
                    array.put(jsonObject);
                }
                jsonParam = array.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even when building the array failed; it then carries jsonParam as left.
            map.put("params", JsonCodec.encode(jsonParam));
        }
        // The sign covers the same jsonParam sent in "params", so the two must come from one
        // string. Without a paramList there is no "params" and jsonParam stays empty.
        map.put("sign", JsonCodec.encode(SignUtils.md5(
                SdkState.getConfigAppKey() +
                        SdkState.getConfigAppId() +
                        PackageUtils.getPackageName() +
                        jsonParam
        )));


        String query = buildQuery(true, map);
        Logger.log("request", getBaseUrl() + query);
        return query;
    }

    @Override
    public String getUrl() {
        return getBaseUrl() + encodeParams();
    }

    @Override
    public HashMap<String, String> getRequestHeaders() {
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }

    @Override
    public int getConnectTimeout() {
        return 30;
    }

    @Override
    public int getReadTimeout() {
        return 30;
    }

    public void setParamList(ArrayList<HashMap<String, Object>> paramList) {
        this.paramList = paramList;
    }
}
