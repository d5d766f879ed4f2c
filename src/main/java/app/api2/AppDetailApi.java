/*
 * Fetches one app's details for a given id on the calling thread and copies the outcome into a
 * plain result holder. requestAppDetail builds a cmd 10701 request typed to AppInfo, and
 * fetchAppDetail reads the success flag, message and data from the returned store.
 */
package app.api2;

import app.http.ResponseStore;
import com.brivivia.sdk.common.entity.AppInfo;
import app.bus.BusRequest;

public class AppDetailApi {

    // 请求：APP详情（cmd=10701）
    private static ResponseStore requestAppDetail(String appId) {
        // Concatenating with "" turns a null appId into the string "null" rather than leaving the
        // param out.
        BusRequest busRequest = new BusRequest(10701, AppInfo.class)
                .addParam("id", "" + appId);

        return busRequest.build();
    }

    // 同步获取APP详情
    public static AppDetailResult fetchAppDetail(final String appId) {
        ResponseStore response = requestAppDetail(appId);
        AppDetailResult result = new AppDetailResult();
        result.setSuccess(response.hasSuccessResponse());
        result.setMessage(response.getCurrentMessage());
        // The cast assumes the store's current data is an AppInfo or null.
        result.setAppInfo((AppInfo) response.getCurrentData());

        return result;
    }

    public static class AppDetailResult {
        public boolean isSuccess = false;

        public String message = "";

        public AppInfo appInfo;

        public AppInfo getAppInfo() {
            return appInfo;
        }

        public String getMessage() {
            return message;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setAppInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }
    }
}
