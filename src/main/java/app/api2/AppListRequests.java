/*
 * Posts a list of AppInfo entries as a multipart form to command 10111 and, in the background
 * variant, stores the parsed reply in AppInfoRepository.appInfoList. toJson serializes the list
 * into a JSON array string, which is wrapped in a form part named applist and attached to a
 * request built with setTypeTwo. ApiExecutor then runs that request synchronously. postAppList
 * only forwards to requestAppList, and postAppListInBackground runs it through AsyncHelper and
 * writes the shared static field only on success.
 */
package app.api2;

import com.brivivia.sdk.common.entity.AppInfo;

import repository.AppInfoRepository;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用列表相关请求。
 */
public class AppListRequests {

    /**
     * 提交应用列表。
     */
    public static ResponseStore requestAppList(ArrayList<AppInfo> appInfos) {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();

        // A null list, or any exception while building the array, yields an empty string, which is
        // still sent as the applist part.
        String jsonValue = toJson(appInfos);

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("applist", jsonValue)
                .build();

        builder.setTypeTwo()
                .ensureCmd(10111)
                .setBody(requestBody);

        ApiRequest request = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(request);

        return executorBuilder.build().execute();
    }

    /**
     * 将AppInfo对象集合转换为json字符串。
     */
    public static String toJson(ArrayList<AppInfo> appInfos) {
        if (appInfos != null) {
            try {
                JSONArray jsons = new JSONArray();
                for (AppInfo app : appInfos) {
                    JSONObject appJson = new JSONObject();
                    appJson.put("packagename", app.getPackageName());
                    appJson.put("versioncode", app.getVersionCode());
                    appJson.put("versionname", app.getVersionName());
                    jsons.put(appJson);
                }
                // For example, two apps give a two-element array string, each element holding the
                // same three keys.
                return jsons.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * 提交应用列表。
     */
    public static ResponseStore postAppList(ArrayList appInfos) {
        // Accepts a raw ArrayList, so element types are not checked here.
        return requestAppList(appInfos);
    }

    /**
     * 提交应用列表，异步操作。
     */
    public static void postAppListInBackground(
            final ArrayList<AppInfo> appInfos) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = postAppList(appInfos);

                if (response != null && response.hasSuccessResponse()) {
                    try {
                        String result = response.getCurrentResponse().getRawData();
                        // Replaces the shared static list only when parsing succeeds. On a parse
                        // failure or an unsuccessful reply the previous value is left as is, and
                        // nothing is reported to the caller.
                        AppInfoRepository.appInfoList = AppInfo.parseAppInfoList(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
