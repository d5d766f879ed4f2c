/*
 * Hosts the home screen: a ViewPager of tab fragments built from HomeDataCache.sBottomBarInfos, an
 * optional splash ad at launch, and several floating buoys whose visibility follows app config,
 * login state, the current page and per-float closed flags. onCreate first routes the launch
 * intent to an SDK handler or to handleLaunchFlow, whose splash, no-splash and guide branches end
 * in finishLaunch to process intent extras; it then builds the pages and requests config. Tab
 * changes from taps, swipes, intents and the back key all pass through selectTab, which updates
 * bar, pager and floats together. Bus messages, presenter callbacks and login events refresh
 * floats, top tabs and app data.
 */
package com.brivivia.android.ui.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import statistics.ActionStatistics;
import report.ActionReporter;
import app.agreement.UserAgreementDialog;
import app.bus.EventBus;
import util.ImageSaver;
import util.SignUtils;
import util.ToastUtil;
import app.config.AppConfig;
import app.config.AppManager;
import app.core.CountdownTimerManager;
import app.core.HomePopDialogHelper;
import app.core.JumpNavigator;
import app.core.PendingActionHolder;
import app.core.PromptPreference;
import app.core.RedDotManager;
import app.core.ScreenHelper;
import app.core.SdkJumpHandler;
import app.core.SettingPreference;
import app.core.UpdateCheckManager;
import app.guide.CompleteNotifier;
import app.helper.ActivityVisibilityHelper;
import app.helper.AppUtils;
import app.helper.AutoDownloadManager;
import app.helper.EventBusManager;
import app.helper.ImageCacheConfig;
import app.helper.StatusBarHelper;
import app.home.FloatBannerController;
import app.home.PromotionBannerHelper;
import app.homedata.DefaultBottomTabs;
import app.homedata.HomeDataCache;
import app.imdata.ImDataStore;
import app.imgroup.ImLoginPresenter;
import app.lifecycle.GeneralTracker;
import log.Logger;
import app.login.PhoneLoginHelper;
import app.presenter2.MainPresenter;
import app.presenter2.SplashPresenter;
import app.sdk.AppModeHelper;
import app.share.PlatformShareHelper;
import stats.JumpHandler;
import stat.StatReporter;
import app.statis.StatsReporter;
import app.user.UserManager;
import app.util2.AppCacheManager;
import app.util2.PromotionManager;

import butterknife.OnClick;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.databinding.AppActivityMainBinding;
import com.brivivia.android.ui.dialog.AppExitDialog;
import com.brivivia.android.ui.dialog.PromotionHdDialog;
import com.brivivia.android.ui.dialog.PromotionHdExitDialog;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.OpenServerListFragment;
import com.brivivia.android.ui2.weldadex.HomeWeldaDexNewFragment;
import com.brivivia.android.ui2.home.HomeFragment;
import com.brivivia.android.ui2.home.bean.HomeADSplashCache;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomTabCache;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.android.ui2.home.widget.AppBottomBar;
import com.brivivia.android.ui2.welfare.WelfareCenterNewFragment;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.Unicorn;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import sdk.btgo.BTGoSdk;

/**
 * 首页
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainPresenter.MainView, EventBus.BusListener, RedDotManager.RedDotListener, ImLoginPresenter.ImLoginView {
    /**
     * Inflated in createContentView; every method here that reaches a view goes through this binding.
     */
    public AppActivityMainBinding binding;

    /**
     * Pager pages in bar order, rebuilt by buildFragments; a bottom-bar entry whose tab type is
     * not 1 to 4 adds no page, and reportFloatClick indexes this list by the current pager item.
     */
    public ArrayList<Fragment> fragments;
    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * Set only by handleIntent; handleIntentOnResume checks it so onResume does not process the
     * intent again once launch has done so.
     */
    public boolean isIntentHandled = false;
    /**
     * Updated from the MSG_CURR_IS_RECOMMEND_PAGE bus message; it starts true, so the banner float
     * and FloatBannerController may show before any message arrives.
     */
    public boolean isRecommendPage = true;
    /**
     * Created lazily with a null view by onBusCall or refreshAppData, then reused for every later
     * splash-data request.
     */
    public SplashPresenter appRefresher;
    /**
     * Splash currently shown; set only after its image loads, read by the confirm button for the
     * ad jump, and cleared on first launch.
     */
    public SplashInfo splashInfo;

    /**
     * Each of these is either recovered from the FragmentManager in initFragments or created on
     * demand in buildFragments, so a recreated activity reuses the restored instances.
     */
    public OpenServerListFragment openServerFragment;
    public WelfareCenterNewFragment welfareFragment;
    public HomeFragment homeFragment;
    public HomeWeldaDexNewFragment weldaDexFragment;
    public HomeMineNewFragment mineFragment;

    /**
     * Static, so it outlives the instance; onCreate resets it, handleLaunchFlow and a loaded
     * splash set it, and closeSplash or a missing splash file clear it.
     */
    public static boolean isSplashShowing = false;
    /**
     * Set true in onCreate; nothing in this class clears it.
     */
    public static boolean isAppLaunched = false;
    /**
     * When true, showing and hiding the splash also switch the light status-bar style; when false,
     * a splash image shorter than the screen gets a top margin equal to the status-bar height.
     */
    public boolean isSplashEnabled = true;
    /**
     * Created in initData with this activity as its view, which receives onImLoginSucceeded and
     * onImLoginFailed.
     */
    public ImLoginPresenter imLoginPresenter;
    /**
     * 退出弹窗监听器
     */
    public final AppExitDialog.OnExitListener exitDialogListener = new AppExitDialog.OnExitListener() {
        @Override
        public void onConfirm() {
            // 无处理
        }

        @Override
        public void onCancel() {
            // Duration tracking is paused and app resources released before finish, since the
            // process is terminated right after.
            GeneralTracker.pauseOnlineDuration();
            AppManager.getInstance().release(false);

            finish();

            try {
                // Blocks the calling thread for one second between finish and process exit.
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 退出APP
            System.exit(0);
            SdkUtil.finishAllActivities();
            // 不调用super.onBackPressed(); 彻底的退出接口
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    };

    /**
     * Milliseconds since epoch of the last back press that showed the exit toast; it is 0 until
     * then, so the first press is never within the 2000 ms window.
     */
    public long lastBackPressTime = 0; // 上次按back键的时间

    /**
     * Static and replaced each time registerCountDown runs; that instance is also added to
     * CountdownTimerManager.
     */
    public static CountdownTimerManager.TimerListener countdownListener;

    /**
     * Closed flags for the four floats, set by FloatImageTarget's close button through the static
     * setters below and read whenever floats are refreshed; onLoginSuccess resets all but
     * homeFloatClosed.
     */
    public boolean newbieFloatClosed = false;
    public boolean activityFloatClosed = false;
    public boolean homeFloatClosed = false;
    public boolean welfareFloatClosed = false;


    /**
     * Runs when the guide completes on a first launch with a preset app; the 500 ms post uses a
     * Handler on the calling thread's looper before the app's detail page opens.
     */
    public static void skipLaunchFlow(AppInfo gameItem) {
        Logger.log("==>MainActivity,引导结束。打开指定游戏并自动下载");
        new Handler().postDelayed(() -> showFirstLaunchPopup(gameItem), 500);
    }

    /**
     * The fixed source label is passed along with the app id and name.
     */
    public static void showFirstLaunchPopup(AppInfo appInfo) {
        JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), "首次启动弹出游戏");
    }

    /**
     * Only hides the promotion float; the bus handler does not track closing, so a later
     * MSG_SHOW_PROMOTION_HD_FLOAT can show it again.
     */
    private void onFloatCloseClick(View view) {
        JumpHandler.onEvent("未登录建联弹窗-浮窗关闭");
        binding.rlFloatViewPromotionHd.setVisibility(View.GONE);
    }

    /**
     * An empty URL returns before the event is logged; otherwise the full image is fetched and,
     * once ready, shown inside a PromotionHdDialog together with the banner info.
     */
    private void onPromotionFloatClick(String imageUrl, BannerMsgInfo info, View view) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        JumpHandler.onEvent("未登录建联弹窗-浮窗转跳");

        // Uses the application context, so the request is not cancelled with the activity; the
        // isAlive check below covers a result that arrives after it is gone.
        Glide.with(BaseApplication.getAppContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (!SdkUtil.isAlive(MainActivity.this)) {
                            return;
                        }
                        PromotionHdDialog dialog = new PromotionHdDialog(MainActivity.this, info, resource);
                        dialog.show();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        ToastUtil.show("onLoadCleared");
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ToastUtil.show("onLoadFailed errorDrawable=" + errorDrawable);
                    }
                });
    }


    /**
     * Null when no bottom-tab data is cached, even though the bar view exists in the binding.
     */
    public AppBottomBar getBottomBar() {
        return (HomeDataCache.sBottomBarInfos != null && HomeDataCache.sBottomBarInfos.size() > 0) ? binding.viewBottomBar : null;
    }

    /**
     * These static accessors let FloatImageTarget and FloatClickListener read and change this
     * activity's state; each setter returns the value it wrote.
     */
    public static void reportFloatClickStat(MainActivity mainActivity, int id, String action) {
        mainActivity.reportFloatClick(id, action);
    }

    public static AppActivityMainBinding getBinding(MainActivity mainActivity) {
        return mainActivity.binding;
    }

    public static boolean isRecommendPageShown(MainActivity mainActivity) {
        return mainActivity.isRecommendPage;
    }

    public static boolean setNewbieFloatClosed(MainActivity mainActivity, boolean closed) {
        mainActivity.newbieFloatClosed = closed;
        return closed;
    }

    public static boolean setActivityFloatClosed(MainActivity mainActivity, boolean closed) {
        mainActivity.activityFloatClosed = closed;
        return closed;
    }

    public static boolean setHomeFloatClosed(MainActivity mainActivity, boolean closed) {
        mainActivity.homeFloatClosed = closed;
        return closed;
    }

    public static boolean setWelfareFloatClosed(MainActivity mainActivity, boolean closed) {
        mainActivity.welfareFloatClosed = closed;
        return closed;
    }

    /**
     * Order is login jump, then tab switch, then notification extra. Called from finishLaunch,
     * onNewIntent and handleIntentOnResume, and marks the intent as handled afterwards.
     */
    public final void handleIntent(Intent intent) {
        handleJumpAfterLogin(intent);
        handleTabIntent(intent);
        handleNotifyIntent(intent);

        isIntentHandled = true;
    }

    /**
     * The extra is URL-decoded and parsed as JSON into a JumpInfo; a decoding or parsing failure
     * is caught and printed, and no jump happens.
     */
    public final void handleJumpAfterLogin(Intent intent) {
        if (intent != null) {
            // 通过Intent参数实现跳转
            String jumpAfterLogin = intent.getStringExtra("jumpAfterLogin");
            Logger.logWithTag(getClass().getSimpleName(), "" + jumpAfterLogin);
            if (!TextUtils.isEmpty(jumpAfterLogin)) {
                try {
                    // 处理登录后跳转
                    JumpInfo jumpInfo = JumpInfo.fromJson(URLDecoder.decode(jumpAfterLogin));
                    JumpNavigator.dispatchJump(jumpInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * tabId is a bottom-tab type, not a position. Example: tabId 1, subTabType 7 and top-tab types
     * [2,5,7] give subTabId 2, post the rank class id, and select the position of the first type-1
     * bottom tab.
     */
    public final void handleTabIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        int position;
        // The default -1 sends a missing extra to the early return, as does 0.
        int tabId = intent.getIntExtra("tabId", -1);
        if (tabId <= 0) {
            return;
        }
        // Used as it is for other tab types; for tabId 1 with extras it is recomputed from
        // subTabType.
        int subTabId = intent.getIntExtra("subTabId", 0);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            int subTabType = extras.getInt("subTabType");
            // Bundle.getInt yields 0 for an absent key, and findSubTabIndex maps 0 to the first
            // top tab.
            int appRankClassId = extras.getInt("appRankClassId");

            if (tabId == 1) {
                subTabId = findSubTabIndex(tabId, subTabType);
                EventBus.post("BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID", appRankClassId);
            }
        }

        // A type missing from the bar falls back to position 0.
        position = findBottomTabPosition(tabId);
        selectTab(position, subTabId);
    }

    /**
     * 处理通知栏消息
     */
    public final void handleNotifyIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // After customer service opens, the activity intent is replaced with an empty one, so a
        // later getIntent() does not trigger it again.
        if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            JumpNavigator.openCustomerServiceChecked();
            setIntent(new Intent());
        }
    }

    /**
     * Shows a splash ad only if its image is already in the disk-cache directory; nothing is
     * downloaded here. A null info only hides the splash, whereas a missing file also clears
     * isSplashShowing and calls finishLaunch.
     */
    public final void showSplashAd(final SplashInfo info) {
        // check null
        if (info == null) {
            hideSplash();
            return;
        }

        // The cache path is the image disk-cache directory plus the MD5 of the image URL.
        String imageFile = ImageCacheConfig.imageDiskCacheDir + SignUtils.md5(info.getImageUrl());
        final File file = new File(imageFile);
        if (!file.exists()) {
            isSplashShowing = false;
            hideSplash();
            finishLaunch();
            return;
        }
        // Glide.with(this) ties this request to the activity's lifecycle.
        Glide.with(this).load(file).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            // Scales to screen width: realH = screenWidth * intrinsicHeight / intrinsicWidth, with
            // index 0 of getScreenSize used as width and 1 as height. Example: a 1080-wide screen
            // and a 1080x2400 image give realH 2400; with screen height 2340 and status bar 80,
            // 2260 <= 2400, so the image is center-cropped full screen. A 1080x1600 image gives
            // 1600, keeps the default scale type and only gets the status-bar margin when the
            // splash is disabled.
            private void updateImageParams(Drawable resource) {
                int statusBarH = SdkUtil.getStatusBarHeight(MainActivity.this);
                int realH = (int) (1.0f * AppUtils.getScreenSize()[0] * resource.getIntrinsicHeight() / resource.getIntrinsicWidth());

                if (AppUtils.getScreenSize()[1] - statusBarH <= realH) { // 全屏展示
                    binding.ivSplash.setScaleType(ImageView.ScaleType.CENTER_CROP);

                } else {
                    if (!isSplashEnabled) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.ivSplash.getLayoutParams();
                        lp.topMargin = statusBarH;
                        binding.ivSplash.setLayoutParams(lp);
                    }
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                Logger.log("==>MainActivity,显示闪屏广告");

                // The layout is made visible before the image is set, and the confirm button
                // appears with it.
                showSplashLayout();
                binding.tvConfirmButton.setVisibility(View.VISIBLE);
                try {
                    // A sizing error is swallowed, so the image is still shown with whatever scale
                    // type and margin were set before the error.
                    updateImageParams(resource);
                } catch (Exception e) {
                }
                binding.ivSplash.setImageDrawable(resource);

                // 缩小后的图片作为闪屏背景
                Bitmap bmp = ImageSaver.drawableToBitmap(resource);
                Bitmap des = ImageSaver.scale(bmp, 100, false);
                binding.ivSplashBg.setImageBitmap(des);

                // The countdown starts only after the image is on screen; onCountdown shows the
                // remaining seconds and closes the splash at 0 or below.
                presenter.startCountdown();

                // Stored only after a successful load, so the confirm button refers to the ad on
                // screen.
                splashInfo = info;
                // Recorded so that pickSplash prefers a different ad next time.
                PromptPreference.getInstance().saveSplashImgUrl(info.getImageUrl());
                // 上报闪屏展示
                ActionReporter.report("OPEN_AD_SPLASH");
                isSplashShowing = true;
            }
        });
    }

    /**
     * Does not stop the countdown or finish launch; closeSplash adds both.
     */
    public final void hideSplash() {
        if (isSplashEnabled) {
            hideSplashStatusBar();
        }
        binding.layoutSplash.setVisibility(View.GONE);
        binding.tvConfirmButton.setVisibility(View.GONE);
    }

    /**
     * Fills HomeDataCache.sBottomBarInfos from cache or defaults when it is empty, then reports a
     * page stat named after the first tab.
     */
    public final void refreshBottomTabs() {
        if (HomeDataCache.sBottomBarInfos == null || HomeDataCache.sBottomBarInfos.size() == 0) {
            Logger.log("==>首页底部tab无数据");
            loadBottomTabCache();
        } else {
            Logger.log("==>首页底部tab有数据");
        }

        if (HomeDataCache.sBottomBarInfos != null && HomeDataCache.sBottomBarInfos.size() > 0) {
            HomeBottomBarInfo bottomBarInfo = HomeDataCache.sBottomBarInfos.get(0);
            StatReporter.report(getPageName(), getPageId(), bottomBarInfo.getName());
        }
    }


    /**
     * The image and go button share one listener that reads promotion config 13 at click time, so
     * it follows config loaded later; a missing config, item or jump ignores the click.
     */
    public final void initPromotionBanner() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromotionConfigItem configItem = PromotionManager.getConfig(13);
                if (configItem == null || configItem.getItems() == null || configItem.getItems().size() == 0) {
                    return;
                }
                BannerMsgInfo bannerInfo = configItem.getItems().get(0);
                if (bannerInfo == null) {
                    return;
                }
                JumpInfo jumpInfo = bannerInfo.getJumpData();
                if (jumpInfo == null) {
                    // 无效跳转
                    return;
                }
                JumpHandler.onEvent("首页底部推广-转跳");
                JumpNavigator.dispatchJump(jumpInfo);
            }
        };
        binding.layoutPromotionBanner.ivBannerImage.setOnClickListener(clickListener);
        binding.layoutPromotionBanner.btnBannerGo.setOnClickListener(clickListener);
        binding.layoutPromotionBanner.ivBannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHandler.onEvent("首页底部推广-关闭");
                PromotionBannerHelper.setBannerVisibility(binding, View.GONE, true);
            }
        });
    }

    /**
     * Order matters: refreshBottomTabs must fill the bar data before buildFragments reads it, and
     * fragments restored by the FragmentManager are picked up first so that buildFragments reuses
     * them instead of creating second copies.
     */
    public final void initFragments() {
        refreshBottomTabs();

        binding.viewBottomBar.attach(this);

        try {
            List<Fragment> list = getSupportFragmentManager().getFragments();
            // After a recreation the FragmentManager already holds the restored pages; matching
            // them by class keeps one instance of each.
            if (list != null && list.size() >= 1) {
                for (Fragment fragment : list) {
                    if (fragment instanceof HomeFragment) {
                        homeFragment = (HomeFragment) fragment;
                    } else if (fragment instanceof HomeWeldaDexNewFragment) {
                        weldaDexFragment = (HomeWeldaDexNewFragment) fragment;
                    } else if (fragment instanceof WelfareCenterNewFragment) {
                        welfareFragment = (WelfareCenterNewFragment) fragment;
                    } else if (fragment instanceof OpenServerListFragment) {
                        openServerFragment = (OpenServerListFragment) fragment;
                    } else if (fragment instanceof HomeMineNewFragment) {
                        mineFragment = (HomeMineNewFragment) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        buildFragments();

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.clear();

        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // recreate fragments.
        binding.mainPager.setOffscreenPageLimit(fragments.size());
        binding.mainPager.setAdapter(pagerAdapter); // 数据适配器
        setupBottomBarListeners();

        // Starts on the first type-1 tab, or on position 0 when no such tab exists.
        selectTab(findBottomTabPosition(1), 0); // 点亮首页tab

        // The listener is removed again in onDestroy; changes arrive in onRedDotChanged.
        RedDotManager.getInstance().addListener(this);

        updateBottomBarBadge();
        initTabSwitch();
        initPromotionBanner();
        PromotionBannerHelper.loadPromotionBanner(binding);
    }

    /**
     * Appends one page per bar entry in order, creating a fragment only when its field is null;
     * unknown tab types are skipped and a repeated type adds the same instance again. With no bar
     * data the list ends up empty.
     */
    public final void buildFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (HomeDataCache.sBottomBarInfos != null && HomeDataCache.sBottomBarInfos.size() > 0) {
            for (int i = 0; i < HomeDataCache.sBottomBarInfos.size(); i++) {
                HomeBottomBarInfo bottomBarInfo = HomeDataCache.sBottomBarInfos.get(i);
                int tabType = bottomBarInfo.getTabType();
                switch (tabType) {
                    case 1:
                        if (homeFragment == null) {
                            homeFragment = HomeFragment.newInstance();
                        }
                        fragments.add(homeFragment);
                        break;
                    case 3:

                        if (welfareFragment == null) {
                            welfareFragment = WelfareCenterNewFragment.newInstance();
                        }
                        fragments.add(welfareFragment);
                        break;
                    case 4:

                        if (mineFragment == null) {
                            mineFragment = HomeMineNewFragment.newInstance();
                        }
                        fragments.add(mineFragment);
                        break;
                    case 2:
                        if (weldaDexFragment == null) {
                            weldaDexFragment = HomeWeldaDexNewFragment.newInstance();
                        }
                        fragments.add(weldaDexFragment);
                        break;
                }
            }
        }
    }

    /**
     * True only when the home fragment already has top tabs and the new list differs in size or in
     * any element by equals. Example: old [A,B], new [A,C] gives true. With no existing tabs it
     * returns false. tabs must be non-null.
     */
    public final boolean isTopTabChanged(ArrayList<HomeTabInfo> tabs) {
        ArrayList<HomeTabInfo> homeTabInfos = null;
        if (homeFragment != null) {
            homeTabInfos = homeFragment.getTabInfos();
        }

        boolean noExistingTabs = homeTabInfos == null || homeTabInfos.size() == 0; // 原有数据
        if (!noExistingTabs) { // 原有数据存在
            if (homeTabInfos.size() != tabs.size()) {
                return true;
            } else {
                for (int i = 0; i < tabs.size(); i++) {
                    HomeTabInfo homeTabInfo = tabs.get(i);
                    if (!homeTabInfos.get(i).equals(homeTabInfo)) {
                        return true;
                    }
                }

                return false;
            }
        }

        return false;
    }

    /**
     * pos indexes both sBottomBarInfos and the pager; with no bar data nothing happens, and an
     * out-of-range pos ends in a caught, printed exception. subSort is passed to the fragment's
     * selectSubTab; user taps pass -1.
     */
    public final void selectTab(int pos, int subSort) {
        if (HomeDataCache.sBottomBarInfos == null || HomeDataCache.sBottomBarInfos.size() == 0) {

        } else {
            try {
                HomeBottomBarInfo bottomBarInfo = HomeDataCache.sBottomBarInfos.get(pos);
                binding.viewBottomBar.select(bottomBarInfo);

                // When pos differs from the current page, ViewPager calls onPageSelected
                // synchronously, which re-enters selectTab with subSort -1; the outer
                // applyTabVisibility then runs last with this call's subSort.
                binding.mainPager.setCurrentItem(pos);

                applyTabVisibility(pos, subSort);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 统计底部导航点击
     */
    public final void onBottomTabSelected(int pos) {
        // pos must index sBottomBarInfos; the generic click stat is sent first.
        if (HomeDataCache.sBottomBarInfos != null && HomeDataCache.sBottomBarInfos.size() > 0) {
            HomeBottomBarInfo bottomBarInfo = HomeDataCache.sBottomBarInfos.get(pos);
            StatReporter.report("点击底部导航", getPageId(), bottomBarInfo.getName());
            // Tab types outside 1 to 4 get only the generic stat.
            switch (bottomBarInfo.getTabType()) {
                case 1:
                    ActionStatistics.report("NEW_ACTION_CLICK_TAB_MAIN");
                    break;
                case 2:
                    ActionStatistics.report("NEW_ACTION_CLICK_TAB_GAME_HUB");
                    break;
                case 3:
                    ActionStatistics.report("NEW_ACTION_CLICK_TAB_MARKET");
                    break;
                case 4:
                    ActionStatistics.report("NEW_ACTION_CLICK_TAB_MINE");
                    break;
            }
        }
    }

    /**
     * 从闪屏列表中挑选一个未展示过的闪屏
     */
    public final SplashInfo pickSplash(List<SplashInfo> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Shown URLs are one saved string checked with contains, so a URL that is a substring of a
        // saved one counts as shown; entries with empty URLs are skipped. Example: saved text
        // holding a and b with list [a,b,c] returns c.
        String shownUrls = PromptPreference.getInstance().getSplashImgUrls();
        if (!TextUtils.isEmpty(shownUrls)) {
            for (SplashInfo info : list) {
                String url = info.getImageUrl();
                if (TextUtils.isEmpty(url) || shownUrls.contains(url)) {
                    continue;
                }
                return info;
            }
            // 全部展示过，重新开始
            PromptPreference.getInstance().clearSplashImgUrls();
        }
        // Also the result when nothing has been saved yet, and after the saved URLs were cleared
        // because all of them had been shown.
        return list.get(0);
    }


    @Override
    public void onPromotionConfigLoaded() {
        // initFragments loads the banner once; this reloads it when promotion config arrives.
        PromotionBannerHelper.loadPromotionBanner(binding);
    }

    @Override
    public void onBindPhoneSuccess() {
        presenter.refreshAppConfig();
    }

    @Override
    public void onCountdown(int seconds) {
        // Example: 3 shows the skip label with 3s; 0 or less closes the splash, which also
        // finishes launch.
        if (seconds > 0) {
            binding.tvCountDown.setVisibility(View.VISIBLE);
            binding.tvCountDown.setText("跳过（" + seconds + "s）");
        } else {
            closeSplash();
        }
    }

    @Override
    public void onAppConfigLoaded(boolean refreshDotState) {
        Logger.log("MainActivity 拉取appconfig");
        Logger.logWithTag(CountdownTimerManager.TAG, "MainActivity 拉取appconfig=");
        // Also called from applyTabVisibility with false on tab types 1 and 4; a dead activity or
        // the secondary config switch leaves every float as it is.
        if (!SdkUtil.isAlive(this)) {
            return;
        }

        if (AppUtils.isSecondaryOtherConfigOn()) {
            return;
        }

        // Page index 0 is the first pager page, whatever its tab type.
        if (AppUtils.isPrimaryOtherConfigOn() || newbieFloatClosed || binding.mainPager.getCurrentItem() == 0) {// 首页隐藏
            binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
        } else {
            Logger.logWithTag(CountdownTimerManager.TAG, "onGotAppGlobalConfig FloatInfoNewbieWelfare=" + AppConfig.welfareBuoy);
            loadFloatImage(AppConfig.welfareBuoy, binding.ivFloatViewNewbieWelfare, binding.ivFloatViewNewbieWelfareClose, binding.rlFloatViewNewbieWelfare);
        }
        // The banner float loads only on page 0 and when not closed; FloatImageTarget hides it
        // again off the recommend page.
        if (!homeFloatClosed && binding.mainPager.getCurrentItem() == 0) {
            loadFloatImage(AppConfig.floatBanner, binding.ivFloatViewBanner, binding.ivFloatViewBannerClose, binding.rlFloatViewBanner);
            FloatBannerController.bind(binding.layoutFloatBanner, binding.rlFloatViewBanner);
        } else {
            binding.rlFloatViewBanner.setVisibility(View.GONE);
        }
        // The video float does not depend on the page here; applyTabVisibility hides it afterwards
        // on tab types 2, 3 and 4.
        if (welfareFloatClosed) {
            binding.rlFloatViewVideo.setVisibility(View.GONE);
        } else {
            loadFloatImage(AppConfig.appBuoy, binding.ivFloatViewVideo, binding.ivFloatViewVideoClose, binding.rlFloatViewVideo);
        }

        // Tab switches pass false, so only other callers refresh the bar's dot and badge.
        if (refreshDotState) {
            binding.viewBottomBar.refreshDot();
            binding.viewBottomBar.refreshBadge();
        }
    }

    /**
     * 加载浮标图片，没有图片时隐藏浮标
     */
    public final void loadFloatImage(final HomeFloatInfo floatInfo, final ImageView imageView, final ImageView closeView, final RelativeLayout clickLayout) {
        // clickLayout must be non-null, since it is hidden on this path; on the other path
        // visibility and listeners are set only when FloatImageTarget receives the image.
        if (imageView == null || floatInfo == null || TextUtils.isEmpty(floatInfo.getImgUrl())) {
            clickLayout.setVisibility(View.GONE);
        } else {

            Glide.with(this)
                    .load(floatInfo.getImgUrl())
                    .into(new FloatImageTarget(this, floatInfo, imageView, clickLayout, closeView));
        }
    }

    public final void registerCountDown() {
        countdownListener = new CountdownTimerManager.TimerListener() {
            @Override
            public void onTimerTick(long secondsLeft, String formattedTime) {
                // Ticks are ignored while the activity is dead or its decor view is hidden;
                // otherwise only a visible newbie float is updated: 0 or less hides it, more shows
                // the formatted time.
                if (!SdkUtil.isActivityAlive(MainActivity.this)) {
                    return;
                }
                if (!SdkUtil.isDecorViewVisible(MainActivity.this)) {
                    return;
                }
                if (binding.rlFloatViewNewbieWelfare.getVisibility() == View.VISIBLE) {
                    if (secondsLeft <= 0) {
                        binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
                    } else {
                        binding.tvWelfareTimer.setVisibility(View.VISIBLE);
                        binding.tvWelfareTimer.setText(formattedTime);
                    }
                }
            }

            @Override
            public void onTimerFinish() {
                // Finish hides the newbie float whatever its current visibility.
                binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
            }
        };
        CountdownTimerManager.getInstance().addListener(countdownListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setStatusBarStyle(this, true);
        setPageName("主界面");

        BTGoSdk.onActivityCreate(this);
        // Reset because the flag is static and may hold a value from a previous instance.
        isSplashShowing = false;
        isAppLaunched = true;
        FloatBannerController.init();
        // Launch routing runs before initFragments, so the splash layout can cover the screen
        // while pages are built.
        handleLaunchIntent(getIntent());

        // 初始化fragment
        initFragments();

        // Runs after the pages exist; it requests app config, checks for updates and registers the
        // countdown listener.
        initData();

        // These three actions are handled in onBusCall.
        EventBus.register(this, "MSG_REFRESH_APP_DATA");
        EventBus.register(this, "MSG_CURR_IS_RECOMMEND_PAGE");
        EventBus.register(this, "MSG_SHOW_PROMOTION_HD_FLOAT");
    }

    public final void handleLaunchIntent(Intent intent) {
        // A consumed intent hides the splash and skips handleLaunchFlow, so finishLaunch is not
        // reached on this path.
        boolean handled = SdkJumpHandler.getInstance().handleIntent(this, intent);
        if (handled) {
            // 不直接显示任何闪屏
            hideSplash();

        } else {
            handleLaunchFlow(intent);
        }
    }

    public final void handleLaunchFlow(Intent intent) {
        // First launch shows no splash; if a preset app exists its detail page opens after the
        // guide completes, and the first-launch flag is cleared at once so the next start takes
        // another branch.
        if (PromptPreference.getInstance().isFirstLaunch()) { // 首次启动
            AppInfo popAppInfo = HomeDataCache.sPopAppInfo;
            Logger.log("==>MainActivity,指定游戏信息，sPopAppInfo=" + popAppInfo);
            if (popAppInfo != null) {
                CompleteNotifier.setOnCompleteListener(() -> skipLaunchFlow(popAppInfo));
            }

            PromptPreference.getInstance().setNotFirstLaunch();
            splashInfo = null;

        } else if (PromptPreference.getInstance().isMainPagerGuideShown()) {
            // 引导页已显示
            // 显示闪屏广告
            if (HomeDataCache.sSplashInfos == null || HomeDataCache.sSplashInfos.size() == 0) {
                // Guide already shown: splash data is loaded from cache when memory holds none.
                loadSplashCache();
            }

            // Without splash data, finishLaunch runs after a 2000 ms delay; otherwise the splash
            // layout shows at once and showSplashAd decides whether the cached image exists.
            if (HomeDataCache.sSplashInfos == null || HomeDataCache.sSplashInfos.size() <= 0) {
                // 没有闪屏

                new Handler().postDelayed(() -> finishLaunch(), 2000);
            } else {
                Logger.log("==>MainActivity,显示闪屏广告=" + HomeDataCache.sSplashInfos);
                isSplashShowing = true;
                showSplashLayout();
                showSplashAd(pickSplash(HomeDataCache.sSplashInfos));
                // The status-bar style switches for the splash immediately, before its image
                // loads.
                StatusBarHelper.setStatusBarStyle(this, false);
            }

        } else {
            // Neither first launch nor guide shown: launch finishes only when the guide signals
            // completion.
            CompleteNotifier.setOnCompleteListener(new CompleteNotifier.OnCompleteListener() {
                @Override
                public void onComplete() {
                    skipSplash(MainActivity.this);
                }
            });
        }
    }

    public final void finishLaunch() {
        // Called from closeSplash, the no-splash delay, a missing splash file and guide
        // completion; it does not check isIntentHandled, so each call processes the current
        // intent.
        handleIntent(getIntent());
        showPermissionDialog();
        AppUtils.autoLogin();
    }

    public final void showPermissionDialog() {
        // The agreement dialog shows only when AppUtils.isTestChannel() is true and only until the
        // licence is recorded as shown.
        if (AppUtils.isTestChannel()) {
            if (!SettingPreference.getInstance().hasShowedLicence()) {
                UserAgreementDialog dialog = new UserAgreementDialog(this);
                dialog.show();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not stored with setIntent, so getIntent() still returns the launch
        // intent afterwards.
        boolean handled = SdkJumpHandler.getInstance().handleIntent(this, intent);
        if (!handled) {
            // 先处理一次Intent参数
            handleIntent(intent);
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        if ("MSG_REFRESH_APP_DATA".equals(action)) {
            // Same lazy creation as refreshAppData, but only splash data is requested here.
            if (appRefresher == null) {
                appRefresher = new SplashPresenter(null);
            }
            appRefresher.requestSplashData();
        } else if ("MSG_CURR_IS_RECOMMEND_PAGE".equals(action)) {
            // A first argument that is not a Boolean is ignored.
            Object arg = args[0];
            if (arg instanceof Boolean) {
                isRecommendPage = (Boolean) arg;
                // Entering the recommend page shows the banner controller and reloads the banner
                // float unless it was closed; leaving hides both.
                if (isRecommendPage) {
                    FloatBannerController.show();
                    if (homeFloatClosed) {
                        binding.rlFloatViewBanner.setVisibility(View.GONE);
                    } else {
                        loadFloatImage(AppConfig.floatBanner, binding.ivFloatViewBanner, binding.ivFloatViewBannerClose, binding.rlFloatViewBanner);
                        FloatBannerController.bind(binding.layoutFloatBanner, binding.rlFloatViewBanner);
                    }
                } else {
                    FloatBannerController.hideBannerIfShown();
                    binding.rlFloatViewBanner.setVisibility(View.GONE);
                }
            }
        } else if ("MSG_SHOW_PROMOTION_HD_FLOAT".equals(action)) {
            // Already visible: nothing is reloaded and the listeners stay as set.
            if (binding.rlFloatViewPromotionHd.getVisibility() == View.VISIBLE) {
                return;
            }

            // Requires promotion config 5 with a non-null first item that has both an icon and a
            // button image; the button image fills the float and the icon is what the click opens.
            PromotionConfigItem item = PromotionManager.getConfig(5);
            if (item == null || item.getItems() == null || item.getItems().isEmpty() || item.getItems().get(0) == null) {
                return;
            }
            if (TextUtils.isEmpty(item.getItems().get(0).getIcon())) {
                return;
            }

            BannerMsgInfo info = item.getItems().get(0);
            String imageUrl = info.getIcon();
            String btnUrl = info.getBtnImg();
            if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(btnUrl)) {
                return;
            }

            binding.rlFloatViewPromotionHd.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext())
                    .load(btnUrl)
                    .into(binding.ivFloatViewPromotionHd);

            // Listeners are set on each show; the lambdas capture this message's URL and info.
            binding.ivFloatViewPromotionHdClose.setOnClickListener(view -> onFloatCloseClick(view));
            binding.rlFloatViewPromotionHd.setOnClickListener(view -> onPromotionFloatClick(imageUrl, info, view));
        }
    }


    /**
     * Static wrapper used by the guide-complete callback in handleLaunchFlow.
     */
    public static void skipSplash(MainActivity mainActivity) {
        mainActivity.finishLaunch();
    }

    public final void initData() {
        PlatformShareHelper.init();

        // Config is requested here once; onLoginSuccess, onLogoutSuccess and onBindPhoneSuccess
        // request it again.
        presenter.refreshAppConfig();

        // APP版本更新
        Logger.log("首页,检查更新");
        UpdateCheckManager.getInstance().checkUpdate(true);

        PhoneLoginHelper.getInstance().initAuthSdk();

        registerCountDown();

        imLoginPresenter = new ImLoginPresenter(this);
    }

    @Override
    public void onImLoginSucceeded() {
        // Pending actions are scheduled here and again after account login in onLoginSuccess.
        PendingActionHolder.getInstance().scheduleRun();
    }

    @Override
    public void onImLoginFailed(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            ToastUtil.show(desc);
        }
    }

    @Override
    public View createContentView() {
        // binding stays null until this runs; only onResume, onPause and onDestroy check it for
        // null, and other methods use it directly.
        binding = AppActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @OnClick({com.brivivia.android.R.id.tv_count_down, com.brivivia.android.R.id.tv_confirm_button, com.brivivia.android.R.id.layout_splash})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // layout_splash is bound but matches no case, so tapping the splash background does
        // nothing.
        switch (view.getId()) {
            case com.brivivia.android.R.id.tv_confirm_button:
                // The splash is closed, which finishes launch, before the ad jump is dispatched;
                // the click is reported last.
                closeSplash();
                if (splashInfo != null && splashInfo.getJumpInfo() != null) {
                    JumpNavigator.dispatchJump(splashInfo.getJumpInfo());
                }
                ActionReporter.report("ACTION_CLICK_AD_SPLASH");
                break;
            case com.brivivia.android.R.id.tv_count_down:
                closeSplash();
                break;
        }
    }

    /**
     * Called by FloatImageTarget for a logged-in user. It uses the same hide rules as
     * onAppConfigLoaded, then shows the already loaded newbie float only while the countdown has
     * seconds left and welfareBuoy is set. Example: 0 seconds left hides it; 120 shows it with the
     * timer text.
     */
    public void refreshNewbieFloat() {
        if (AppUtils.isSecondaryOtherConfigOn()) {
            return;
        }

        if (AppUtils.isPrimaryOtherConfigOn() || newbieFloatClosed || binding.mainPager.getCurrentItem() == 0) {// 首页隐藏
            binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);

        } else if (AppConfig.welfareBuoy != null) {
            // 倒计时大于0的时候显示，否则不显示
            long remainTime = CountdownTimerManager.getInstance().readRemainingSeconds();
            if (remainTime <= 0) {
                Logger.logWithTag(CountdownTimerManager.TAG, "倒计时参数<=0,不显示新人福利浮标");
                binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
            } else {// 个人中心tab上显示新人福利浮标
                Logger.logWithTag(CountdownTimerManager.TAG, "倒计时参数 显示个人中心tab上的新人福利浮标和倒计时");
                binding.rlFloatViewNewbieWelfare.setVisibility(View.VISIBLE);
                binding.tvWelfareTimer.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
        }
    }

    public final void reportFloatClick(int id, String action) {

        // Only the page on screen supplies the page name and id; an index outside fragments, or a
        // page that is not a BaseLifeCycleFragment, reports nothing.
        int currentItem = binding.mainPager.getCurrentItem();

        if (currentItem < 0 || fragments == null || currentItem >= fragments.size()) {

            return;
        }

        Fragment fragment = fragments.get(currentItem);
        if (!(fragment instanceof BaseLifeCycleFragment)) {
            return;
        }
        BaseLifeCycleFragment lifeCycleFragment = (BaseLifeCycleFragment) fragment;

        String pageName = lifeCycleFragment.getPageName();
        String pageId = lifeCycleFragment.getPageId();

        // Only the four known float layouts are reported; any other id, such as the promotion
        // float, is ignored.
        if (binding.rlFloatViewNewbieWelfare.getId() == id) {
            StatReporter.report(pageName, pageId, "悬浮按钮-新人福利", action);
        } else if (binding.rlFloatViewActivity.getId() == id) {
            StatReporter.report(pageName, pageId, "悬浮按钮-活动", action);
        } else if (binding.rlFloatViewBanner.getId() == id) {
            StatReporter.report(pageName, pageId, "悬浮按钮-banner", action);
        } else if (binding.rlFloatViewVideo.getId() == id) {
            StatReporter.report(pageName, pageId, "悬浮按钮-video", action);
        }
    }


    /**
     * 找到在底部导航栏真实的坐标
     *
     * @param tabType 接收底部tab类型
     * @return 底部导航位置
     */
    public final int findBottomTabPosition(int tabType) {
        // The first matching index wins; no data or no match gives 0. Example: types [1,2,3,4]
        // with tabType 4 give 3.
        int pos = 0;
        if (HomeDataCache.sBottomBarInfos != null && HomeDataCache.sBottomBarInfos.size() > 0) {
            for (int i = 0; i < HomeDataCache.sBottomBarInfos.size(); i++) {
                HomeBottomBarInfo item = HomeDataCache.sBottomBarInfos.get(i);
                int itemTabType = item.getTabType();
                if (itemTabType == tabType) {
                    // 找到了
                    pos = i; // 底部tab坐标
                    break;
                }
            }
        }
        Logger.log("首页计算底部导航栏坐标：接收底部tab类型为=" + tabType + "，计算后，realPos为：" + pos);
        return pos;
    }

    /**
     * bottomTabType is only logged. Returns the index of the first home top tab whose type
     * equals subTabType, or 0. Example: types [2,5,7] with subTabType 7 give 2.
     */
    public final int findSubTabIndex(int bottomTabType, int subTabType) {
        // A type of 0 or less, including an absent extra, returns 0 without searching.
        if (subTabType <= 0) {
            return 0;
        }

        int pos = 0;
        if (HomeDataCache.sHomeTabInfos != null && HomeDataCache.sHomeTabInfos.size() > 0) {
            for (int i = 0; i < HomeDataCache.sHomeTabInfos.size(); i++) {
                HomeTabInfo item = HomeDataCache.sHomeTabInfos.get(i);
                int itemType = item.getType();
                if (itemType == subTabType) {
                    // 找到了
                    pos = i; // 顶部tab坐标
                    break;
                }
            }
        }
        Logger.log("首页计算顶部导航栏坐标：接收顶部tab类型为=" + bottomTabType + ",顶部tab子类型为=" + subTabType + "，计算后，子SubId为：" + pos);
        return pos;
    }

    public final void applyTabVisibility(int pos, int subSort) {
        int tabType;
        // The bar list must be non-null and pos in range; callers reach here through selectTab,
        // whose handler catches a bad pos. A null entry is treated as tab type 1.
        if (HomeDataCache.sBottomBarInfos.get(pos) != null) {
            tabType = HomeDataCache.sBottomBarInfos.get(pos).getTabType();
        } else {
            tabType = 1;
        }

        // The banner controller shows only on a type-1 tab while the recommend page is current;
        // every other case hides it.
        if (tabType == 1 && isRecommendPage) {
            FloatBannerController.show();
        } else {
            FloatBannerController.hideBannerIfShown();
        }

        // Each known type sets the same status-bar style and shows the float column; types 2 and 3
        // then hide all floats, while 1 and 4 recompute them through onAppConfigLoaded before
        // hiding some.
        switch (tabType) {
            case 3:
                StatusBarHelper.setStatusBarStyle(this, false);

                binding.llFloat.setVisibility(View.VISIBLE);
                hideFloats();
                if (welfareFragment != null) {
                    FloatBannerController.setPage(welfareFragment.getPageName(), welfareFragment.getPageId());
                }
                break;
            case 2:
                StatusBarHelper.setStatusBarStyle(this, false);

                binding.llFloat.setVisibility(View.VISIBLE);
                hideFloats();
                if (weldaDexFragment != null) {
                    weldaDexFragment.selectSubTab(subSort);
                    FloatBannerController.setPage(weldaDexFragment.getPageName(), weldaDexFragment.getPageId());
                }
                break;
            case 1:
                StatusBarHelper.setStatusBarStyle(this, false);

                binding.llFloat.setVisibility(View.VISIBLE);
                if (homeFragment != null) {
                    homeFragment.selectSubTab(subSort);
                    FloatBannerController.setPage(homeFragment.getPageName(), homeFragment.getPageId());
                }
                // Runs after setCurrentItem in selectTab, so onAppConfigLoaded already sees the
                // new page index.
                onAppConfigLoaded(false);
                // Hidden after the refresh so a type-1 tab never shows the newbie float, even when
                // it is not at page 0.
                binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
                break;
            case 4:
                StatusBarHelper.setStatusBarStyle(this, false);

                binding.llFloat.setVisibility(View.VISIBLE);
                // The refresh may load the newbie float here; the activity and video floats are
                // hidden after it.
                onAppConfigLoaded(false);
                binding.rlFloatViewActivity.setVisibility(View.GONE);
                binding.rlFloatViewVideo.setVisibility(View.GONE);

                // 个人中心无红点
                RedDotManager.getInstance().clearRedDot(3);

                if (mineFragment != null) {
                    FloatBannerController.setPage(mineFragment.getPageName(), mineFragment.getPageId());
                }
                break;
        }
    }

    /**
     * Hides four floats; the promotion float is left as it is.
     */
    public final void hideFloats() {
        // 其它页面去掉浮标
        binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
        binding.rlFloatViewActivity.setVisibility(View.GONE);
        binding.rlFloatViewVideo.setVisibility(View.GONE);
        binding.rlFloatViewBanner.setVisibility(View.GONE);
    }


    public final void initTabSwitch() {
        EventBusManager.getInstance().register(binding.llFloat, true);
    }

    public final void setupBottomBarListeners() {
        binding.viewBottomBar.setOnItemClickListener(new AppBottomBar.OnItemClickListener() {
            // tab点击事件 > ViewPager切换 > ViewPager页面切换事件
            @Override
            public void onItemClick(HomeBottomBarInfo item) {
                int toSelectPos;

                // The position comes from the bar item, so bar index and pager index are taken to
                // match.
                toSelectPos = item.getPosition();
                int curTab = binding.mainPager.getCurrentItem();
                // A tap on another tab records stats and selects it with subSort -1; a tap on the
                // current tab tells its fragment it was reselected.
                if (toSelectPos != curTab) { // 点击不是同一个Tab
                    onBottomTabSelected(toSelectPos);
                    selectTab(toSelectPos, -1);
                } else { // 点击同一个tab
                    // Reselect targets are chosen by position, not tab type, so they match only
                    // when the bar holds tab types 1, 2, 3 and 4 in that order; position 2
                    // notifies both the welfare page and OpenServerListFragment.
                    switch (toSelectPos) {
                        case 0:
                            if (homeFragment != null) {
                                homeFragment.onTabReselected();
                            }
                            break;
                        case 1:
                            if (weldaDexFragment != null) {
                                weldaDexFragment.onTabReselected();
                            }
                            break;
                        case 2:
                            if (welfareFragment != null) {
                                welfareFragment.onTabReselected();
                            }
                            if (openServerFragment != null) {
                                openServerFragment.onTabReselected();
                            }
                            break;
                        case 3:
                            if (mineFragment != null) {
                                mineFragment.onTabReselected();
                            }
                            break;

                    }
                }

            }
        });

        // Swipes and setCurrentItem both arrive here, keeping bar, floats and status bar in step
        // with the pager.
        binding.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateStatusBar();

                // 同步tab页面刷新

                selectTab(position, -1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

        });
    }

    public final void updateStatusBar() {
        // A visible splash keeps the default style even on page 0.
        if (binding.layoutSplash.getVisibility() == View.VISIBLE) {
            ScreenHelper.applyDefaultStyle();
        } else if (binding.mainPager.getCurrentItem() == 0) {
            ScreenHelper.applyHomeStyle();
        } else {
            ScreenHelper.applyDefaultStyle();
        }

    }

    /**
     * 显示底部栏
     */
    public void setBottomBarShown(boolean isShown) {
        binding.viewBottomBar.setShown(isShown);
    }

    /**
     * 闪屏数据缓存
     */
    public final void loadSplashCache() {
        // Restores splash entries from the parcel cache; sSplashInfos is replaced only when the
        // cache holds at least one entry, and any exception is printed.
        try {
            Parcel pc = AppCacheManager.getInstance(this).getParcel("KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA");
            if (pc != null) {
                HomeADSplashCache cachedData = HomeADSplashCache.CREATOR.createFromParcel(pc);
                if (cachedData != null && cachedData.getSplashInfos() != null && cachedData.getSplashInfos().size() > 0) {
                    HomeDataCache.sSplashInfos = new ArrayList<>();
                    HomeDataCache.sSplashInfos.addAll(cachedData.getSplashInfos());
                    Logger.log("==首页闪屏广告数据为空,使用缓存成功。");
                } else {
                    Logger.log("==首页闪屏广告数据为空,缓存内无数据。");
                }
            } else {
                Logger.log("==首页闪屏广告数据为空,无缓存。");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void loadBottomTabCache() {
        // Fallback order is parcel cache, then DefaultBottomTabs when the cache is missing or
        // empty; defaults are used only when non-empty, so sBottomBarInfos can stay empty and the
        // pager then gets no pages.
        try {
            Parcel pc = AppCacheManager.getInstance(this).getParcel("KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA");
            if (pc == null) {
                Logger.log("==>首页底部tab数据为空，没缓存，使用默认数据");
                ArrayList<HomeBottomBarInfo> info = DefaultBottomTabs.create();
                if (info != null && info.size() > 0) {
                    HomeDataCache.sBottomBarInfos = new ArrayList<>();
                    HomeDataCache.sBottomBarInfos.addAll(info);
                }
            } else {
                HomeBottomTabCache cachedData = HomeBottomTabCache.CREATOR.createFromParcel(pc);
                if (cachedData != null && cachedData.getHomeBottomBarInfos() != null && cachedData.getHomeBottomBarInfos().size() > 0) {
                    HomeDataCache.sBottomBarInfos = new ArrayList<>();
                    HomeDataCache.sBottomBarInfos.addAll(cachedData.getHomeBottomBarInfos());
                    Logger.log("==首页底部tab数据为空,获取缓存成功。");
                } else {
                    Logger.log("==>首页底部tab数据为空，缓存没数据，使用默认数据");
                    ArrayList<HomeBottomBarInfo> info = DefaultBottomTabs.create();
                    if (info != null && info.size() > 0) {
                        HomeDataCache.sBottomBarInfos = new ArrayList<>();
                        HomeDataCache.sBottomBarInfos.addAll(info);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 关闭闪屏
     */
    public final void closeSplash() {

        // updateStatusBar must follow hideSplash because it checks the splash layout's visibility;
        // finishLaunch runs last, after the flag is cleared.
        presenter.stopCountdown();
        hideSplash();
        updateStatusBar(); // 更新状态栏, 人为主动关闭了闪屏界面
        isSplashShowing = false;

        // 接着初始化其它数据
        finishLaunch();
    }

    public final void showSplashLayout() {
        // Status-bar styling follows isSplashEnabled; the layout is shown either way.
        if (isSplashEnabled) {
            showSplashStatusBar();
        }
        binding.layoutSplash.setVisibility(View.VISIBLE);
    }


    public final void hideSplashStatusBar() {
        StatusBarHelper.setLightStatusBar(this, false);
    }

    public final void showSplashStatusBar() {
        StatusBarHelper.setLightStatusBar(this, true);
    }


    public boolean isHomeTabSelected() {
        // Page index 0 counts as home here, whatever its tab type.
        return !isFinishing() && !isDestroyed() && binding.mainPager.getCurrentItem() == 0;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void showTopTabs(ArrayList<HomeTabInfo> tabs) {
        Logger.log("onLoadTopTabDataSuccess。");
        // Null or empty results are ignored, keeping the current tabs.
        if (tabs == null || tabs.size() == 0) {
            return;
        }

        // 打印对比之前的数据
        if (HomeDataCache.sHomeTabInfos != null && HomeDataCache.sHomeTabInfos.size() > 0) {
            for (HomeTabInfo info : HomeDataCache.sHomeTabInfos) {
                Logger.log("首页顶部tab sHomeTabInfos name=" + info.getTabName());
            }
        }

        Logger.log("=====================================================");
        // 打印对比之后的数据
        for (HomeTabInfo info : tabs) {
            Logger.log("首页顶部tab 新数据 info name=" + info.getTabName());
        }
        Logger.log("=====================================================");
        // isTopTabChanged also returns false when the home fragment has no tabs yet, so in that
        // case the new list is neither stored nor applied.
        if (!isTopTabChanged(tabs)) {// 没有刷新
            Logger.log("onLoadTopTabDataSuccess。数据没变化,不需要刷新.");
            return;
        }

        Logger.log("onLoadTopTabDataSuccess。 需要刷新.");
        // The new list replaces the shared cache before the home page refreshes from it, and the
        // weldaDex page is reset.
        HomeDataCache.sHomeTabInfos = tabs;
        Logger.log("首页顶部tab ==>HomeDataReady.sHomeTabInfos 赋值");
        try {
            if (homeFragment != null) {
                Logger.log("========首页刷新========");
                // 刷新首页数据
                homeFragment.refreshTabs(HomeDataCache.sHomeTabInfos);
            }

            if (weldaDexFragment != null) {
                Logger.log("========游戏大厅刷新========");
                weldaDexFragment.resetState();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigRequested() {

    }

    @Override
    public void onLogoutSuccess() {

        Logger.log("onLogout");

        // Logout clears the saved last user, logs out of customer service, refreshes red dots,
        // account data, config and app data, then stops the welfare countdown and hides its text;
        // float closed flags are kept.
        PromptPreference.getInstance().setLastLoginUserJson(null);

        Unicorn.logout();

        // 刷新红点
        RedDotManager.getInstance().requestRedDots();

        presenter.clearAccountData();
        presenter.refreshAppConfig();

        refreshAppData();


        CountdownTimerManager.getInstance().stopTimer();
        binding.tvWelfareTimer.setVisibility(View.GONE);
    }

    @Override
    public void onLoginSuccess() {
        Logger.log("MainActivity onLoginSuccess==");
        // Three closed flags are reset so those floats can show for the new account;
        // homeFloatClosed keeps its value.
        newbieFloatClosed = false;
        activityFloatClosed = false;
        welfareFloatClosed = false;

        // The promotion float is hidden on login; MSG_SHOW_PROMOTION_HD_FLOAT can show it again.
        binding.rlFloatViewPromotionHd.setVisibility(View.GONE);

        // 处理待执行的操作
        PendingActionHolder.getInstance().scheduleRun();

        // 刷新红点
        RedDotManager.getInstance().requestRedDots();

        presenter.clearAccountData();
        presenter.refreshAppConfig();

        // 显示登录后弹窗
        if (!SdkJumpHandler.isFromSdk()) {
            // Login popups are skipped when the app was entered from the SDK.
            HomePopDialogHelper.getInstance().runPopups(true);
        }

        SdkJumpHandler.getInstance().handleSdkIntentAfterLogin();

        // onResume repeats these two, with refresh(false), once the guide has been shown.
        AutoDownloadManager.startAutoDownloadTask();

        ActivityVisibilityHelper.refresh(true);

        refreshAppData();
    }

    public final void refreshAppData() {
        // Created lazily with a null view and shared with onBusCall; each call requests both
        // splash data and config.
        if (appRefresher == null) {
            appRefresher = new SplashPresenter(null);
        }

        appRefresher.requestSplashData();
        presenter.requestConfig();
    }

    @Override
    public void onUserInfoChanged() {
    }

    @Override
    public void onRedDotChanged() {
        updateBottomBarBadge();
    }

    public final void updateBottomBarBadge() {
        // The dot goes to the position of the first type-4 tab, or to position 0 when the bar has
        // none.
        binding.viewBottomBar.setRedDot(findBottomTabPosition(4), RedDotManager.getInstance().isRedDotShown(3));
    }

    @Override
    public void onResume() {
        super.onResume();

        updateStatusBar();

        StatsReporter.onEventAppStart();

        // With the guide shown, the launch intent is handled once; on a first launch with a preset
        // app, that handling waits for the guide to complete.
        boolean guideShown = PromptPreference.getInstance().isMainPagerGuideShown();
        if (guideShown) {
            // 确保在引导页关闭后执行
            handleIntentOnResume();
        } else {
            // 指定游戏信息设置
            boolean firstLaunch = PromptPreference.getInstance().isFirstLaunch();
            if (firstLaunch &&
                    HomeDataCache.sPopAppInfo != null) {
                CompleteNotifier.setOnCompleteListener(() -> handleIntentOnResume());
            }
        }

        // Popups run on each resume unless the app was entered from the SDK; onLoginSuccess runs
        // them with true.
        if (!SdkJumpHandler.isFromSdk()) {
            HomePopDialogHelper.getInstance().runPopups(false);
        }

        if (guideShown) {
            AutoDownloadManager.startAutoDownloadTask();
            ActivityVisibilityHelper.refresh(false);
        }

        // The refresh flag is only cleared here.
        if (ImDataStore.needsRefresh()) {
            ImDataStore.setNeedsRefresh(false);
        }
        // Bottom-bar animation resumes here and pauses in onPause and onDestroy.
        if (binding != null && binding.viewBottomBar != null) {
            binding.viewBottomBar.resumeAnim();
        }


    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen restores the default status-bar style; onResume applies the page
        // style again.
        ScreenHelper.applyDefaultStyle();

        if (binding != null && binding.viewBottomBar != null) {
            binding.viewBottomBar.pauseAnim();
        }
    }

    /**
     * 处理Intent参数
     */
    public final void handleIntentOnResume() {
        // 确保Intent处理一次
        if (!isIntentHandled) {
            handleIntent(getIntent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null && binding.viewBottomBar != null) {
            binding.viewBottomBar.pauseAnim();
        }
        // Matches addListener in initFragments; the countdown manager is released as well.
        RedDotManager.getInstance().removeListener(this);
        if (UserManager.isLoggedIn()) {
            // The unread count of a logged-in user is zeroed when this activity is destroyed.
            UserManager.getCurrentUser().setUnreadCount(0);
        }
        CountdownTimerManager.getInstance().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is handled and consumed; other keys go to the superclass.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 如果当前界面不是首页，则切换到首页
            if (binding.mainPager.getCurrentItem() != 0) {

                // Off the first page, back moves to the first type-1 tab with subSort 0 instead of
                // exiting.
                int pos = findBottomTabPosition(1);
                selectTab(pos, 0);
            } else {
                // 按back键退出,2秒内连续按两次退出APP
                long curTime = System.currentTimeMillis();
                // Example: a press at 10000 ms sets lastBackPressTime to 10000; another at 11500
                // is within 2000 ms and exits, while one at 12500 starts over. The time is
                // recorded only when no dialog was shown, so a press that opens a dialog does not
                // arm the second press.
                if (curTime - lastBackPressTime > 2000) {
                    PromotionConfigItem configItem = AppModeHelper.getExitPromotionConfig();
                    if (configItem != null) {
                        if (!PromotionHdExitDialog.tryShow(configItem)) {
                            showToast("再按一次退出");
                            lastBackPressTime = System.currentTimeMillis();
                        }
                    } else {
                        if (!AppExitDialog.showIfNeeded(exitDialogListener)) {
                            showToast("再按一次退出");
                            lastBackPressTime = System.currentTimeMillis();
                        }
                    }
                } else {
                    // Second press: the same teardown as the exit dialog's cancel, after an exit
                    // report.
                    GeneralTracker.pauseOnlineDuration();
                    GeneralTracker.reportExitDetainDialog("再次退出盒子");
                    AppManager.getInstance().release(false);

                    finish();

                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 退出APP
                    System.exit(0);
                    SdkUtil.finishAllActivities();
                    // 不调用super.onBackPressed(); 彻底的退出接口
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On page 0 every touch also reaches FloatBannerController before normal dispatch.
        if (binding.mainPager.getCurrentItem() == 0) {
            FloatBannerController.handleTouch(ev);
        }

        // The status-bar style is recomputed on each touch event.
        updateStatusBar();
        try {
            // An exception during dispatch is printed and the event reported as unhandled.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setPromotionButtonVisible(boolean show) {
        try {
            // All three views must have RelativeLayout parameters; a cast failure is caught and
            // nothing changes.
            RelativeLayout.LayoutParams floatParams = (RelativeLayout.LayoutParams) binding.llFloat.getLayoutParams();
            RelativeLayout.LayoutParams floatBannerParams = (RelativeLayout.LayoutParams) binding.layoutFloatBanner.getRoot().getLayoutParams();
            RelativeLayout.LayoutParams promotionBannerParams = (RelativeLayout.LayoutParams) binding.layoutPromotionBanner.getRoot().getLayoutParams();

            int extra = 0;
            // The float column gets 40 dp more while the promotion banner is visible. Example:
            // show true with the banner visible gives 116 dp for the column and 76 dp for both
            // banners; show false without it gives 48 dp for all three.
            if (binding.layoutPromotionBanner.getRoot().getVisibility() == View.VISIBLE) {
                extra = 40;
            }

            if (show) {
                // 升高
                floatParams.bottomMargin = PackageUtils.dpToPx(76 + extra);
                floatBannerParams.bottomMargin = PackageUtils.dpToPx(76.0F);
                promotionBannerParams.bottomMargin = PackageUtils.dpToPx(76.0F);
            } else {
                // 恢复
                floatParams.bottomMargin = PackageUtils.dpToPx(48 + extra);
                floatBannerParams.bottomMargin = PackageUtils.dpToPx(48.0F);
                promotionBannerParams.bottomMargin = PackageUtils.dpToPx(48.0F);
            }

            // 设置新的布局参数给布局容器
            binding.llFloat.setLayoutParams(floatParams);
            binding.layoutFloatBanner.getRoot().setLayoutParams(floatBannerParams);
            binding.layoutPromotionBanner.getRoot().setLayoutParams(promotionBannerParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
