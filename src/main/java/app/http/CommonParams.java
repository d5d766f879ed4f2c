/*
 * Holds one global ParamsProvider that supplies the shared query fields and the request signature.
 * Without a provider the fields are an empty map and the signature is empty. buildQueryString
 * joins a map into a URL query fragment.
 */
package app.http;

import android.util.ArrayMap;

import app.params.CommonParamsProvider;

import java.util.Map;

public class CommonParams {
    public static ParamsProvider provider;

    static {
        // Runs once, when the class is first used and before any method below.
        CommonParamsProvider.register();
    }

    public interface ParamsProvider {
        Map<String, Object> provideParams();

        String sign(String jsonData);
    }

    public static void setProvider(ParamsProvider provider) {
        CommonParams.provider = provider;
    }

    public static Map<String, Object> getCommonParams() {
        if (provider != null) {
            return CommonParams.provider.provideParams();
        }
        return new ArrayMap<>();
    }

    public static String getSign(String jsonData) {
        if (provider != null) {
            return provider.sign(jsonData);
        }
        return "";
    }

    public static String buildQueryString(boolean prependQuestionMark, Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(prependQuestionMark ? "?" : "&");
            for (String key : map.keySet()) {
                sb.append(key);
                sb.append("=");
                sb.append(map.get(key));
                sb.append("&");
            }
            // Drops the trailing & after the last pair. Example: {a=1, b=2} gives ?a=1&b=2 with
            // true and &a=1&b=2 with false.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
        return "";
    }

}
