/*
 * Sends a list of AppInfo entries to the server as one paginated command and, in the background
 * variant, turns the reply back into an app list posted on EventBus. sendAppList and
 * buildAppListRequest run the request on the calling thread and return its ResponseStore.
 * sendAppListInBackground runs that same call through AsyncHelper and reports only through the
 * event key, either as a PageResult or as an error.
 */
package app.api2;

import com.brivivia.sdk.common.entity.AppInfo;

import app.http.ResponseStore;
import app.net.model.PageResult;
import app.bus.BusRequest;
import app.sdk.AsyncHelper;
import app.bus.EventBus;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListReporter {
    /**
     * 提交应用列表。
     */
    public static ResponseStore sendAppList(List appInfoList, int page, String lastId, int pageSize) {
      // Takes a raw List, so its elements are cast to AppInfo only when the loop in
      // buildAppListRequest reads them.
      return buildAppListRequest(appInfoList, page, lastId, pageSize);
    }

    /**
     * 异步方式提交应用列表并通过 EventBus 回调。
     */
    public static void sendAppListInBackground(final String eventKey, final List<AppInfo> appInfoList,
                                               final int page, final String lastId, final int pageSize) {
      AsyncHelper.execute(new Runnable() {
        @Override
        public void run() {
          ResponseStore store = sendAppList(appInfoList, page, lastId, pageSize);
          if (store != null && store.hasSuccessResponse()) {
            try {
              String raw = store.getCurrentResponse().getRawData();
              PageResult<AppInfo> pageResult = new PageResult<>();
              pageResult.setList(AppInfo.parseAppInfoList(raw));
              // The parsed list is wrapped with hasNext fixed at 0 rather than read from the
              // reply.
              pageResult.setHasNext(0);
              EventBus.post(eventKey, pageResult);
            } catch (Exception e) {
              e.printStackTrace();
              // Parsing failures and unsuccessful requests both end in postError, so listeners
              // cannot tell them apart.
              EventBus.postError(eventKey);
            }
          } else {
            EventBus.postError(eventKey);
          }
        }
      });
    }

    /**
     * 构建并执行提交应用列表的请求。
     */
    public static ResponseStore buildAppListRequest(List<AppInfo> appList, int page, String lastId, int pageSize) {
      // 应用列表转为 JSONArray
      JSONArray appArray = new JSONArray();
      // Each entry becomes an object with packagename, versioncode and versionname. A
      // JSONException from put is only printed, so the object is still added with whatever keys
      // were set before the failure.
      for (AppInfo app : appList) {
        JSONObject obj = new JSONObject();
        try {
          obj.put("packagename", app.getPackageName());
          obj.put("versioncode", app.getVersionCode());
          obj.put("versionname", app.getVersionName());
        } catch (JSONException e) {
          e.printStackTrace();
        }
        appArray.put(obj);
      }

      // BusRequest 封装
      BusRequest busRequest = new BusRequest(10107)
          .setPaginationWithLastId(10107, page, pageSize, lastId)
          .addParam("applist", appArray.toString());

      // 执行请求，直接返回 ResponseStore
      return busRequest.build();
    }
}
