/*
 * Describes one API call and turns it into HTTP form: a URL, a method code, headers and a list of
 * parameter maps, each normally tagged with a "cmd" number. The nested Builder fills that list,
 * matching or creating maps by cmd or by index. getFullUrl appends a query built from
 * CommonParams' shared fields, a JSON array of all maps and a signature. Unless a body was set,
 * getBody sends only the first map as multipart form fields. getCmd and getFirstParams also read
 * only the first map, so its position matters.
 */
package app.http;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.net.RequestSpec;

import app.util.CryptoUtil;
import app.util.JsonCodec;

import com.brivivia.sdk.common.utils.SdkUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import log.Logger;

public class ApiRequest implements RequestSpec {
    public String url;
    public String fullUrl;
    /**
     * One map per command; index 0 is the primary map for getBody, getCmd and getFirstParams.
     */
    public List<Map<String, Object>> paramsList;// 接口请求参数
    public int requestMethod = 1;// 请求方式: 1 GET, 2 POST
    public HashMap<String, String> requestHeaders = null;// 请求头
    public HashMap<String, String> extraHeaders = null;
    public int pageSize = 10;
    public int maxPageSize = 20;
    /**
     * When set, getBody returns it as is and paramsList is ignored for the body.
     */
    public RequestBody body = null;

    /**
     * Reads "cmd" as an int, accepting a Number or a numeric String such as "12". Returns null for
     * a null or empty map, a missing key, a non-numeric string or any other type, so callers can
     * tell a missing cmd from a real one.
     */
    public static Integer parseCmd(Map<String, Object> params) {
        if (params == null || params.size() == 0) {
            return null;
        }
        if (!params.containsKey("cmd")) {
            return null;
        }
        Object cmdObj = params.get("cmd");
        if (cmdObj instanceof Number) {
            return (int) cmdObj;
        }
        if (cmdObj instanceof String) {
            try {
                return Integer.parseInt((String) cmdObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public RequestBody getBody() {
        if (body != null) {
            return body;
        }
        /**
         * 设置 httpbody
         */
        if (paramsList == null || paramsList.size() == 0) {
            return null;
        }
        // Only the first map becomes the body; the other maps travel only in the URL query.
        Map<String, Object> firstParams = paramsList.get(0);
        if (firstParams == null || firstParams.isEmpty()) {
            return null;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        Set<String> keys = firstParams.keySet();
        Gson gson = new Gson();
        for (String key : keys) {
            if (key == null || key.length() == 0) {
                continue;
            }
            Object value = firstParams.get(key);
            // Gson serializes each value, so the String abc arrives as "abc" with quotes, the
            // number 5 as 5, and nested maps or lists as JSON text.
            String valueJson = gson.toJson(value);
            if (valueJson == null) {
                valueJson = "";
            }
            builder.addFormDataPart(key, valueJson);
        }
        return builder.build();
    }

    @Override
    public String getFullUrl() {
        // A preset fullUrl wins; otherwise the query, including a fresh signature, is rebuilt on
        // every call.
        if (fullUrl != null) {
            return fullUrl;
        }
        return getUrl() + buildRequestUrlQuery();
    }

    /**
     * 获取第一个接口请求命令
     */
    public int getCmd() {
        // Gives -1 when there is no list, or when the first map has no "cmd" or an unparseable
        // one; ResponseStore uses this value as its lookup key.
        Map<String, Object> params = getFirstParams();
        Integer cmd = parseCmd(params);
        if (cmd == null) {
            return -1;
        }
        return cmd;
    }

    public String buildRequestUrlQuery() {
        // 获取公共参数
        Map<String, Object> commParams = CommonParams.getCommonParams();
        String jsonData = "";
        if (paramsList != null) {
            /**
             * 自动添加加密字段
             */
            int paramsCount = paramsList.size();
            // 设置独立业务参数
            try {
                // Every map, not only the first, goes into one JSON array in list order, e.g.
                // [{"cmd":3,...},{"cmd":7,...}].
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < paramsCount; i++) {
                    Map<String, Object> map = paramsList.get(i);
                    JSONObject obj = new JSONObject();
                    Set<String> keySet = map.keySet();
                    StringBuilder sb = new StringBuilder();
                    sb.append("CommonR基类加密,");
                    // 预处理参数
                    for (String key : keySet) {
                        if (key.equals("cmd")) {
                            try {
                                // A value that is not an Integer throws here; the catch only
                                // leaves the cmd out of the log text built in sb.
                                int curCmd = (int) map.get(key);
                                sb.append("cmd=").append(curCmd).append(",");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // 设置参数及加密处理
                    for (String key : keySet) {
                        // 独立业务参数移除通用参数中
                        commParams.remove(key);
                        // When SdkUtil.isFromApp() is false, username and phone are replaced with
                        // CryptoUtil's encrypted form and empty values stay as they are. The value
                        // is cast to String, so these keys must hold strings.
                        if (!SdkUtil.isFromApp() && (key.equals("username") || key.equals("phone"))) {
                            String v = (String) map.get(key);
                            if (!TextUtils.isEmpty(v)) {
                                v = CryptoUtil.encrypt(v);
                            }
                            sb.append("key=").append(key).append(",value=").append(v);
                            Logger.log("ReqPackage", sb.toString());
                            obj.put(key, v);
                        } else {
                            obj.put(key, map.get(key));
                        }
                    }
                    jsonArray.put(obj);
                }
                // jsonData is assigned only after every map is converted, so a failure anywhere
                // leaves it empty, and params is still added below.
                jsonData = jsonArray.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            commParams.put("params", JsonCodec.encode(jsonData));
        }
        // The signature covers the plain JSON text before JsonCodec encoding. It is computed even
        // when paramsList is null.
        String sign = CommonParams.getSign(jsonData);
        sign = JsonCodec.encode(sign);
        commParams.put("sign", sign);
        String query = CommonParams.buildQueryString(true, commParams);
        Logger.log("request",getUrl() + query);
        return query;
    }


    /**
     * 获取首个参数 Map
     */
    public Map<String, Object> getFirstParams() {
        // Falls back to a new empty map, so callers never get null, but writes to that map are not
        // stored on the request.
        if (paramsList != null && paramsList.size() > 0) {
            return paramsList.get(0);
        }
        return new ArrayMap<>();
    }

    /**
     * Static accessors that Builder uses to read and replace the list directly.
     */
    public static List<Map<String, Object>> getParamsList(ApiRequest request) {
        return request.paramsList;
    }

    public static List<Map<String, Object>> setParamsList(ApiRequest request, List<Map<String, Object>> paramsList) {
        request.paramsList = paramsList;
        return paramsList;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getRequestMethod() {
        return this.requestMethod;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getMaxPageSize() {
        return maxPageSize;
    }

    @Override
    public HashMap<String, String> getRequestHeaders() {
        return requestHeaders;
    }


    /**
     * Every setter writes straight into request, and build returns that same instance, so calls
     * made after build still change it.
     */
    public static class Builder {
        public final ApiRequest request;

        public Builder() {
            request = new ApiRequest();
        }

        public ApiRequest build() {
            return request;
        }

        public Builder setUrl(String url) {
            request.url = url;
            return this;
        }

        public Builder putParam(String key, Object val) {
            return putParamAt(key, val, 0);
        }

        public Builder setBody(RequestBody body) {
            request.body = body;
            return this;
        }

        public Builder setRequestMethod(int requestMethod) {
            request.requestMethod = requestMethod;
            return this;
        }

        public Builder setParamsList(List<Map<String, Object>> paramsList) {
            ApiRequest.setParamsList(request, paramsList);
            return this;
        }

        /**
         * Pads the list with empty maps until position exists, then stores the pair there.
         * Example: with an empty list and position 2, three maps are added and the pair goes into
         * the third. A null or empty key, or a null value, still causes the padding but stores
         * nothing.
         */
        public Builder putParamAt(String key, Object val, int position) {
            List<Map<String, Object>> paramsList = ApiRequest.getParamsList(request);
            if (paramsList == null) {
                paramsList = new ArrayList<>();
            }
            if (paramsList.size() <= position) {
                int count = position + 1 - paramsList.size();
                for (int i = 0; i < count; i++) {
                    paramsList.add(new ArrayMap<>());
                }
            }
            if (!TextUtils.isEmpty(key) && val != null) {
                paramsList.get(position)
                        .put(key, val);
            }
            setParamsList(paramsList);
            return this;
        }

        public Builder putParamForCmd(int cmd, String key, Object val) {
            Map<String, Object> map = getOrCreateParams(cmd);
            if (!TextUtils.isEmpty(key) && val != null) {
                map.put(key, val);
            }
            return this;
        }

        public Builder putParamsForCmd(int cmd, Map<String, Object> params) {
            Map<String, Object> map = getOrCreateParams(cmd);
            if (params != null) {
                map.putAll(params);
            }
            return this;
        }

        /**
         * Picks the map for cmd in three steps: a map whose cmd already matches; else the first
         * map with no "cmd" key, which is then tagged with cmd; else a new {cmd} map appended at
         * the end. Example: the list [{a=1}] with cmd 5 becomes [{a=1, cmd=5}], not two maps.
         */
        public final Map<String, Object> getOrCreateParams(int cmd) {
            List<Map<String, Object>> paramsList = ApiRequest.getParamsList(request);
            if (paramsList == null) {
                paramsList = new ArrayList<>();
            }
            Map<String, Object> map = findParamsForCmd(cmd);
            if (map == null) {
                map = findUnkeyedParams();
                if (map != null) {
                    map.put("cmd", cmd);
                }
            }
            if (map == null) {
                map = new ArrayMap<>();
                map.put("cmd", cmd);
                paramsList.add(map);
            }
            // Stores the list on the request; this matters when the list was null and was just
            // created.
            setParamsList(paramsList);
            return map;
        }

        public final Map<String, Object> findParamsForCmd(int cmd) {
            List<Map<String, Object>> paramsList = ApiRequest.getParamsList(request);
            if (paramsList == null || paramsList.size() == 0) {
                return null;
            }
            for (Map<String, Object> item : paramsList) {
                // Uses parseCmd, so a map holding "5" as a string matches cmd 5.
                Integer itemCmd = parseCmd(item);
                if (itemCmd != null && itemCmd == cmd) {
                    return item;
                }
            }
            return null;
        }

        public final Map<String, Object> findUnkeyedParams() {
            List<Map<String, Object>> paramsList = ApiRequest.getParamsList(request);
            if (paramsList == null || paramsList.size() == 0) {
                return null;
            }
            for (Map<String, Object> item : paramsList) {
                // A map whose "cmd" key holds null still counts as keyed and is not returned.
                if (!item.containsKey("cmd")) {
                    return item;
                }
            }
            return null;
        }

        /**
         * A map with a parseable cmd is merged into that command's map, which is created if
         * absent. Otherwise, if the list is empty, the caller's own map object becomes the first
         * map, so later puts at position 0 write into it. Failing both, it is merged into the
         * first map, whatever that map's cmd.
         */
        public Builder addParamMap(Map<String, Object> paramsMap) {
            if (paramsMap == null || paramsMap.size() == 0) {
                return this;
            }
            Integer cmd = parseCmd(paramsMap);
            if (cmd != null) {
                return putParamsForCmd(cmd, paramsMap);
            }
            List<Map<String, Object>> originParamsList = ApiRequest.getParamsList(request);
            if (originParamsList == null) {
                originParamsList = new ArrayList<>();
                originParamsList.add(paramsMap);
            } else if (originParamsList.size() == 0) {
                originParamsList.add(paramsMap);
            } else {
                Map<String, Object> target = originParamsList.get(0);
                target.putAll(paramsMap);
            }
            setParamsList(originParamsList);
            return this;
        }

        public Builder addParamMaps(List<Map<String, Object>> maps) {
            if (maps == null || maps.size() == 0) {
                return this;
            }
            for (Map<String, Object> curMap : maps) {
                this.addParamMap(curMap);
            }
            return this;
        }

        public Builder ensureCmd(int cmd) {
            getOrCreateParams(cmd);
            return this;
        }

        /**
         * Wraps an existing request so its list can be edited in place.
         */
        public Builder(ApiRequest request) {
            this.request = request;
        }
    }

}
