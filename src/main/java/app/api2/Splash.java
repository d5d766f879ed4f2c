/*
 * Builds one batched startup request and turns its results into a SplashAppDataResp posted under
 * BUS_APP_SPLASH_RESULT. Every batch carries command 10608, whose raw data is parsed into
 * AppConfig, and 10610 for the splash list, plus 10620 decoded as AppInfo on first launch and
 * 10239 for home tabs once the privacy policy is confirmed.
 */
package app.api2;

import app.config.AppConfig;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.reflect.TypeToken;

import app.core.PromptPreference;

import app.http.ApiResponse;
import app.http.ResponseStore;

import app.sdk.AsyncHelper;

import app.util2.SdkSettings;

import app.bus.BusRequest;
import app.bus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Splash {
    
    public static ResponseStore buildSplashRequest() {
        // 0 means no extra command; only the first-launch flag switches it to 10620.
        int code = 0;
        boolean isFirst = PromptPreference.getInstance().isFirstLaunch();
        if (isFirst) {
            code = 10620;
        }
        BusRequest batch = new BusRequest();
        batch.withCmd(10608);
        batch.add(10610, new TypeToken<ArrayList<SplashInfo>>() {}.getType());
        if (code != 0) {
            batch.add(code, AppInfo.class);
        }
        if (SdkSettings.getAppInstance().isHasConfirmPrivacyPolicy()) {
            batch.add(10239, new TypeToken<ArrayList<HomeTabInfo>>() {}.getType());
        }
        return batch.build();
    }
    
    
    public static ResponseStore getSplashRequest() {
        return buildSplashRequest();
    }
    
    public static void requestSplashData() {
        AsyncHelper.execute(new Runnable() {
            
            public void run() {
                ResponseStore response = getSplashRequest();
                // The first-launch code is read again from the same preference to know which
                // result holds the app entry.
                int code = 0;
                boolean isFirst = PromptPreference.getInstance().isFirstLaunch();
                if (isFirst) {
                    code = 10620;
                }
                if (response.hasSuccessResponse()) {
                    SplashAppDataResp info = new SplashAppDataResp();
                    ApiResponse configResponse = response.getResponse(10608);
                    if (configResponse != null) {
                        try {
                            // The config is parsed into AppConfig before AppConfig.bottomTabs is
                            // read below; a parse error is logged and the rest is still posted.
                            AppConfig.parseConfig(configResponse.getRawData(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    info.setSplashInfos((List<SplashInfo>) response.getData(10610));
                    // A failure reading the app entry is logged and does not stop the post.
                    try {
                        info.setAppInfo((AppInfo) response.getData(code));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Home tabs come from 10239, which is only in the batch after privacy
                    // confirmation.
                    info.setHomeTabs((ArrayList<HomeTabInfo>) response.getData(10239));
                    List<HomeBottomBarInfo> bottoms = AppConfig.bottomTabs;
                    if (bottoms != null && bottoms.size() > 0) {
                        // Copies the bottom tabs into a new list, so later changes to
                        // AppConfig.bottomTabs do not show in the posted info; a null or empty
                        // list leaves the field unset.
                        info.setHomeBottomBars(new ArrayList<>(AppConfig.bottomTabs));
                    }
                    EventBus.postSuccess("BUS_APP_SPLASH_RESULT", info);
                } else {
                    EventBus.postError("BUS_APP_SPLASH_RESULT", response.getCurrentMessage());
                }
            }
        });
    }

}
