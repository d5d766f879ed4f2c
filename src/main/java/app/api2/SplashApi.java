/*
 * Requests app config, and optionally splash screens, in one call, parses the config into
 * AppConfig and posts the splash list to an optional bus target.
 */
package app.api2;

import android.text.TextUtils;

import com.brivivia.android.common.entity.SplashInfo;
import com.google.gson.reflect.TypeToken;

import app.bus.EventBus;
import app.config.AppConfig;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import log.Logger;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SplashApi {

  public static void loadSplashInfo(boolean isCacheSplash, String target) {
    ApiRequest.Builder builder = RequestBuilder.newBuilder().setTypeOne().ensureCmd(10608);
    // When the splash is not cached, 10610 is added to the same request and its result is read as
    // a SplashInfo list.
    if (!isCacheSplash) {
      builder.ensureCmd(10610);
    }
    ApiRequest request = builder.build();
    Type splashType = new TypeToken<ArrayList<SplashInfo>>() {
    }.getType();
    ResponseStore store = new ApiExecutor.ExecutorBuilder().setRequest(request).addType(10610, splashType).build().execute();

    if (store.hasSuccessResponse()) {
      // Config parsing depends only on 10608 succeeding, whatever happens to the splash part.
      if (store.isSuccess(10608)) {
        String rawData = store.getResponse(10608).getRawData();
        AppConfig.parseConfig(rawData, true);
      }
      List<SplashInfo> list = null;
      // The list stays null for cached splashes or when 10608 failed, even if 10610 succeeded.
      if (!isCacheSplash && store.isSuccess(10608)) {
        list = (List<SplashInfo>) store.getData(10610);
      }
      // With an empty target nothing is posted, so the call only refreshes config.
      if (!TextUtils.isEmpty(target)) {
        Logger.logWithTag("AppConfigDL", "公共接口请求成功回调，target=" + target + ",新人福利，对象：" + AppConfig.welfareBuoy + ",图=" + AppConfig.welfareImg);
        EventBus.post(target, list);
      }
    } else {
      if (!TextUtils.isEmpty(target)) {
        EventBus.postError(target);
      }
    }
  }

  public static void loadSplashInfoDefault(String target) {
    // The default takes the cached path, which fetches config without splash data.
    loadSplashInfoAsync(true, target);
  }

  public static void loadSplashInfoAsync(boolean isCacheSplash, String target) {
    AsyncHelper.execute(() -> loadSplashInfo(isCacheSplash, target));
  }
}
