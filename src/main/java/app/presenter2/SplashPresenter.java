/*
 * Prepares the data the app needs at startup. requestSplashData fires the splash and promotion
 * requests. The splash result arrives as a bus event: its handler copies splash entries, the popup
 * app, top tabs and bottom tabs into HomeDataCache's static fields, writes each group to
 * AppCacheManager under a fixed key, and then notifies the view. Splash images are downloaded in a
 * background task into a disk cache named by each URL's MD5. loadSplashConfig runs a login check
 * through AsyncHelper and reports whether it succeeded; preloadSplashConfig runs the same check
 * and discards the result.
 */
package app.presenter2;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.android.ui2.home.bean.HomeADSplashCache;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomTabCache;
import com.brivivia.android.ui2.home.bean.HomeTopTabCache;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.api2.Splash;
import app.sdk.AsyncHelper;
import app.homedata.HomeDataCache;
import app.core2.SdkState;
import app.helper.ImageCacheConfig;
import log.Logger;
import app.page.BaseWorkerPresenter;
import app.sdk.api.PromotionApi;
import app.api.ActivityPopupRequest;
import app.result.ApiResult;
import app.result.ResultParser;
import app.util2.AppCacheManager;
import app.bus.EventBus;
import util.FileUtils;
import util.SignUtils;

public class SplashPresenter extends BaseWorkerPresenter<SplashPresenter.SplashView> {

	public SplashPresenter(SplashView data) {
		super(data);
		
		EventBus.register(this, "BUS_APP_SPLASH_RESULT");
	}

	public void loadSplashConfig() {
		AsyncHelper.runAsync(new AsyncHelper.Task<ActivityPopupRequest>() {

			@Override
			public ActivityPopupRequest call() {
				// The check is built and run inside the task given to AsyncHelper, and the
				// callback passes only its success flag to the view.
				return new ActivityPopupRequest().checkLogin();
			}
		}, new AsyncHelper.ResultCallback<ActivityPopupRequest>() {
			@Override
			public void onResult(ActivityPopupRequest request) {
				data.onSplashCheckResult(request.isSuccess());
			}
		});
	}



	public void preloadSplashConfig() {
		AsyncHelper.runAsync(new AsyncHelper.Task<ActivityPopupRequest>() {

			@Override
			public ActivityPopupRequest call() {
				// Same request as loadSplashConfig, but the empty callback discards the outcome.
				return new ActivityPopupRequest().checkLogin();
			}
		}, new AsyncHelper.ResultCallback<ActivityPopupRequest>() {
			@Override
			public void onResult(ActivityPopupRequest request) {
			}
		});
	}

	public void requestSplashData() {
		EventBus.register(this, "BUS_APP_SPLASH_RESULT");
		Splash.requestSplashData();
		PromotionApi.loadPromotionConfig();
	}

	public final void cacheSplashImages(final List<SplashInfo> splashInfos) {
		// Nothing is started for a null or empty list.
		if(splashInfos == null || splashInfos.size() == 0){
			return;
		}
		AsyncHelper.runAsync(new AsyncHelper.Task<Boolean>() {
			@Override
			public Boolean call() {
				try {
					for (int i = 0; i < splashInfos.size(); i++) {
						SplashInfo info = splashInfos.get(i);
						// The cache file name is the MD5 of the image URL, so one URL always maps
						// to one file and images already on disk are skipped.
						String filePath = ImageCacheConfig.imageDiskCacheDir + SignUtils.md5(info.getImageUrl());
						File file = new File(filePath);
						if (!file.exists()) {
							// Integer.MIN_VALUE for both dimensions asks Glide for the original
							// image size. get() blocks this task until the download finishes.
							File target = Glide.with(BaseApplication.getAppContext()).download(info.getImageUrl())
									.submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
									.get();
							// The second exists check skips the copy if the file appeared while
							// the download was running.
							if (target != null && !file.exists()) {
								FileUtils.copyFile(target.getPath(), filePath);
							}
						}
					}
					return true;
				} catch (Exception e) {
					e.printStackTrace();
					return false;

				}
			}
		}, new AsyncHelper.ResultCallback<Boolean>() {
			@Override
			public void onResult(Boolean result) {
			}
		});
	}


	/**
	 * Keeps the first entry for each tab type in input order, then caps the result at four
	 * entries. For example, types [1, 2, 1, 3, 4, 5] become [1, 2, 3, 4, 5] and then [1, 2, 3, 4].
	 * The list must be non-null.
	 */
	public final ArrayList<HomeBottomBarInfo> removeDuplicateBottomTabs(List<HomeBottomBarInfo> list){
		List<HomeBottomBarInfo> result = new ArrayList<>();
		for (HomeBottomBarInfo info :list){
			Logger.log("BottomRemove",""+info);
		}
		Logger.log("BottomRemove","========================");
		Set<Integer> set = new HashSet<>();
		for (HomeBottomBarInfo info :list){
			if (!set.contains(info.getTabType())){
				set.add(info.getTabType());
				result.add(info);
			}
		}


		//只取前4个
		if (result.size() > 4){
			result = result.subList(0, 4);
		}

		for (HomeBottomBarInfo info :result){
			Logger.log("BottomRemove","\u53bb\u91cd\u540e\u6570\u636e\uff1a"+info);
		}
		// subList is only a view over result, so a fresh ArrayList is returned, detached from it.
		return new ArrayList<>(result);
	}

	@Override
	public void onBusCall(String action, Object... args) {
		super.onBusCall(action, args);
		if ("BUS_APP_SPLASH_RESULT".equals(action)) {
			ApiResult apiResult = ResultParser.parse(args);
			if (apiResult.isSuccess()) {

				// A successful result is cast to SplashAppDataResp without a type check.
				SplashAppDataResp splashData = (SplashAppDataResp) apiResult.getData();

				//启动页
				if (splashData.getSplashInfos() != null && splashData.getSplashInfos().size() > 0){
					// A new list replaces the static field rather than changing the old one, so
					// code still holding the previous list is not affected.
					HomeDataCache.sSplashInfos = new ArrayList<>();
					HomeDataCache.sSplashInfos.addAll(splashData.getSplashInfos());
					cacheSplashImages(splashData.getSplashInfos());

					//为首页广告预缓存数据
					HomeADSplashCache homeADSplashCache = new HomeADSplashCache();
					homeADSplashCache.setSplashInfos(splashData.getSplashInfos());
					AppCacheManager.getInstance(SdkState.getAppContext()).putParcelableAsync("KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA", homeADSplashCache);
				}else {
					// With no splash entries the static field is cleared, and an empty
					// HomeADSplashCache is still written under the same key.
					HomeDataCache.sSplashInfos = null;
					HomeADSplashCache homeADSplashCache = new HomeADSplashCache();
					AppCacheManager.getInstance(SdkState.getAppContext()).putParcelableAsync("KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA", homeADSplashCache);
				}

				// Assigned even when null, so a response without a popup app clears any earlier
				// one.
				HomeDataCache.sPopAppInfo = splashData.getAppInfo();

				//首页顶部Tab数据
				if (splashData.getHomeTabs() != null && splashData.getHomeTabs().size() > 0){
					HomeDataCache.sHomeTabInfos = new ArrayList<>();
					HomeDataCache.sHomeTabInfos.addAll(splashData.getHomeTabs());
					Logger.log("");
					HomeTopTabCache homeTopTabCache = new HomeTopTabCache();
					homeTopTabCache.setHomeTabInfos(splashData.getHomeTabs());
					AppCacheManager.getInstance(SdkState.getAppContext()).putParcelableAsync("KEY_SPLASH_PREPARE_LOAD_HOME_TOP_TAB_DATA", homeTopTabCache);
				}else {
					HomeTopTabCache homeTopTabCache = new HomeTopTabCache();
					AppCacheManager.getInstance(SdkState.getAppContext()).putParcelableAsync("KEY_SPLASH_PREPARE_LOAD_HOME_TOP_TAB_DATA", homeTopTabCache);
					Logger.log("");
				}

				//首页底部Tab数据
				if (splashData.getHomeBottomBars() != null && splashData.getHomeBottomBars().size() > 0){
					// Bottom tabs are deduplicated and capped before they are stored, so both the
					// static field and the saved object hold at most four tabs.
					ArrayList<HomeBottomBarInfo> homeBottomBarInfos = removeDuplicateBottomTabs(splashData.getHomeBottomBars());
					HomeDataCache.sBottomBarInfos = new ArrayList<>(homeBottomBarInfos);

					HomeBottomTabCache homeBottomTabCache = new HomeBottomTabCache();
					homeBottomTabCache.setHomeBottomBarInfos(homeBottomBarInfos);
					AppCacheManager.getInstance(SdkState.getAppContext()).putParcelableAsync("KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA", homeBottomTabCache);
				}else {
					HomeBottomTabCache homeBottomTabCache = new HomeBottomTabCache();
					AppCacheManager.getInstance(SdkState.getAppContext()).putParcelableAsync("KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA", homeBottomTabCache);
					Logger.log("");
				}


				// The view is notified only after every cache field has been updated, so
				// onSplashDataLoaded can read HomeDataCache.
				if (data != null) {
					data.onSplashDataLoaded(splashData);
				}
			} else {
				if (data != null) {
					data.onSplashFailed();
				}
			}
		}
	}
	
	
	
	public interface SplashView {
		void onSplashCheckResult(boolean success);
		
		void onSplashFailed();
		
		void onSplashDataLoaded(SplashAppDataResp resp);
	}
	
}
