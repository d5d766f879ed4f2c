/*
 * Runs the launch screen. It either reloads a cached global config or asks the presenter to fetch
 * one. It shows a privacy-consent dialog when consent is missing or the server's privacy version
 * is newer. Once consent is recorded, it initializes third-party SDKs, opens the next activity and
 * finishes. Without a cached config it depends on onSplashCheckResult, which after 1500 ms shows
 * the dialog or opens a network-error screen whose RESULT_OK brings the dialog back; onCreate must
 * set the intent field before the flow starts, because routing and the error screen read it.
 */
package com.brivivia.android.ui.activity;

import app.config.AppManager;
import app.core.AppEnvUtils;
import app.core.PromptPreference;
import app.presenter2.SplashPresenter;
import app.core2.PrivacyHelper;
import app.core2.SdkState;
import app.sdk.AppModeHelper;
import app.sdk.OaidHelper;
import app.util2.AppCacheManager;
import app.util2.SdkSettings;
import app.statis.StatisReporter;
import app.statis.StatisSdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.android.ui.dialog.PermissionDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import statistics.ActionStatistics;

import app.lifecycle.NoviceGuideTracker;

import app.share.PlatformShareHelper;

import app.helper.ImageCacheConfig;
import app.helper.StatusBarHelper;

import launcher.LauncherAdManager;

import sdk.btgo.BTGoSdk;

import log.Logger;

import repository.AppInfoRepository;

import stack.ActivityStack;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashPresenter.SplashView {

    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * SDK传入的用户名
     */
    public static String sdkUsername;
    /**
     * SDK传入的token
     */
    public static String sdkToken;
    /**
     * SDK传入的用户id
     */
    public static String sdkUserId;
    /**
     * Null until initView() finds it; showTips() uses it without a null check.
     */
    public TextView tipsView;

    /**
     * 跳转参数
     */
    public String jumpData;

    /**
     * 启动时的Intent
     */
    public Intent intent;

    // ================= 启动流程相关 =================

    /**
     * 检查缓存并发起请求
     */
    public final void checkCacheAndLoad() {
        // showCachedPrivacyDialog() reads the same key again, so if the value is empty by then it
        // still falls back to retryConfigRequest().
        if (!hasCachedConfig()) {
            Logger.debug(TAG, "进入闪屏页，无缓存，发起请求，等待802接口回调。");
            retryConfigRequest();
        } else {
            Logger.debug(TAG, "进入闪屏页，有缓存，拉起弹窗。");
            showCachedPrivacyDialog();
        }
        // Runs on both branches, even when the privacy dialog is already showing.
        presenter.preloadSplashConfig();
    }


    /**
     * 拉起隐私政策弹窗
     */
    public final void showCachedPrivacyDialog() {

        try {
            // 尝试读取缓存
            String config = AppCacheManager.getInstance(this)
                    .getStringValue("KEY_SDK_GLOBAL_CONFIG");
            if (TextUtils.isEmpty(config)) {
                Logger.debug(TAG, "==>没缓存，重新请求");
                retryConfigRequest();
            } else {
                Logger.debug(TAG, "===有缓存,拉起弹窗。");
                // Any exception here or in the two calls after it lands in the catch below and
                // restarts loading, even if the dialog step was already reached.
                SdkUtil.reloadGlobalConfig(config);
                presenter.requestSplashData();
                showPrivacyDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(TAG, "==>异常，重新请求");
            retryConfigRequest();
        }

    }


    /**
     * 是否有缓存配置
     */
    public final boolean hasCachedConfig() {
        try {
            // An unreadable value counts as no cache, just as null or an empty string does, and
            // sends checkCacheAndLoad() down the request path.
            return !TextUtils.isEmpty(AppCacheManager.getInstance(this)
                    .getStringValue("KEY_SDK_GLOBAL_CONFIG"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 拉起隐私政策弹窗
     */
    public final void showPrivacyDialog() {
        boolean needShow = !SdkSettings.getAppInstance().isHasConfirmPrivacyPolicy();
        Logger.debug(TAG, "==>app splash,读取sp缓存，是否需要弹出, needShow=" + needShow);

        int currentVersion = SdkSettings.getAppInstance().getPrivacyVersionCode();
        int newerVersion = SdkGlobalConfig.getInstance().getPrivacyCode();

        Logger.debug(TAG, "==>app splash,currentVersion=" + currentVersion + ",newerVersion =" + newerVersion);
        // Example: stored 3 and server 4 clears the stored flag and shows the dialog even after
        // earlier consent; stored 4 and server 4 with consent given skips the dialog and calls
        // proceedAfterPermission() at once.
        if (newerVersion > currentVersion) {
            // 新最新版本的隐私政策大于当前版本
            SdkSettings.getAppInstance().setHasConfirmPrivacyPolicy(false);
            needShow = true;

            Logger.debug(TAG, "==>app splash,隐私协议有更新, needShow=" + needShow);
        }
        Logger.debug(TAG, "==>app splash,finally,needShow=" + needShow);
        if (needShow) {
            PermissionDialog dlg = new PermissionDialog(this);
            // Cannot be cancelled by back or by an outside touch, so the dialog closes only
            // through its two buttons.
            dlg.setCancelable(false);
            dlg.setCanceledOnTouchOutside(false);

            int finalNewerVersion = newerVersion;
            // Refusing ends the whole process through exitApp(); consent stays unconfirmed, so the
            // dialog appears again on the next launch.
            dlg.setNegativeButton("暂不使用", v -> exitApp(v));
            // The server version seen now is what gets stored on agreement, and the next launch
            // compares against it.
            dlg.setConfirmButton("同意并继续", v -> onAgreePrivacy(finalNewerVersion, v));
            dlg.show();
        } else {
            proceedAfterPermission();
        }
    }


    /**
     * 用户同意隐私协议后的处理
     */
    private void onAgreePrivacy(int versionCode, View v) {

        PrivacyHelper.showPrivacyIfNeeded();

        // Saved before the SDK setup and routing below, so a failure there does not bring the
        // dialog back on the next launch.
        SdkSettings.getAppInstance().setHasConfirmPrivacyPolicy(true);
        SdkSettings.getAppInstance().setPrivacyVersionCode(versionCode);

        // The agreement event is sent only when settings say it has not been reported yet.
        if (!SdkSettings.getAppInstance().isHasReportedAgreePrivacy()) {
            StatisReporter.reportPrivacyAgreement();
        }

        SdkState.initUserState();

        // Finishes this activity before the splash data request below, so that request is issued
        // on a finishing activity.
        proceedAfterPermission();

        presenter.requestSplashData();

    }


    /**
     * 上报标记、初始化sdk并跳转下一页
     */
    public final void proceedAfterPermission() {
        resetQgFlags();
        initThirdPartySdks();
        routeToNextPage();
    }


    /**
     * Only types 1 and 2 send an event and clear the pending flag; any other type leaves the flag
     * set, so this check repeats on every launch.
     */
    public final void resetQgFlags() {
        if (PromptPreference.getInstance().isNeedReportQgAction()) {
            if (PromptPreference.getInstance().getQgActionType() == 1) {
                ActionStatistics.report("NEW_OPEN_QG_REFUSE_NEXT_APP_START");
                PromptPreference.getInstance().setNeedReportQgAction(false);
            } else if (PromptPreference.getInstance().getQgActionType() == 2) {
                ActionStatistics.report("NEW_OPEN_QG_AGREE_NEXT_APP_START");
                PromptPreference.getInstance().setNeedReportQgAction(false);
            }
        }
    }


    /**
     * 初始化第三方sdk
     */
    public final void initThirdPartySdks() {
        // All initializations share one try: if any call throws, the calls after it are skipped,
        // the error is only printed, and startup still continues to routing.
        try {
            // 七鱼呼叫中心
            Unicorn.initSdk();
            PlatformShareHelper.init(true);
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
            OaidHelper.getInstance().init(this);
            StatisSdk.loadConfigAsync();
            // 初始化UMeng
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", String.valueOf(PackageUtils.getChannelId()), UMConfigure.DEVICE_TYPE_PHONE, null);
            // 开启页面打点
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setLogEnabled(false);

            //Bugly设置机型
            CrashReport.setDeviceModel(BaseApplication.getAppContext(), PackageUtils.getModel());
            ImageCacheConfig.clearCache();
            AppInfoRepository.load();
            LauncherAdManager.start(this, true);

            if (AppModeHelper.isBoxApp()) {
                NoviceGuideTracker.reportFirstBoxOpen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // ================= 页面跳转 =================

    /**
     * 根据配置判断跳转哪个页面
     */
    public final void routeToNextPage() {
        OtherConfigInfo otherInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // Example: with the mock switch at 1 and the channel package not yet passed, MockActivity
        // opens; with the package passed and the mock6 switch at 0, MainActivity opens. A null
        // otherInfo also leads to MainActivity.
        if (otherInfo != null && (otherInfo.getMockSwitch() == 1 || otherInfo.getChannelMockSwitch() == 1)
                && !PromptPreference.getInstance().isPassedChannelPackage()) {
            openMockActivity();
        } else if (otherInfo != null && otherInfo.getMock6Switch() == 1) {
            openMock6Activity();
        } else {
            openMainActivity();
        }
        // Applied on every branch, so the splash always finishes once the next screen is started.
        overridePendingTransition(R.anim.ppx_fade_in, R.anim.ppx_fade_out);
        finish();
    }


    public final void initView() {
        tipsView = findViewById(R.id.tv_tips);
        showTips();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_splash;
    }

    // ================= UI相关 =================

    public static void exitApp(View v) {
        // System.exit(0) stops the process, so nothing after a call to exitApp ever runs.
        ActivityStack.getInstance().finishAll();
        AppManager.getInstance().release(true);
        System.exit(0);
    }

    // ================= 业务逻辑 =================

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void getIntentData() {
        // A fresh getIntent() kept in a local, separate from the intent field that onCreate sets.
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra("from");
            String username = intent.getStringExtra("username");
            String token = intent.getStringExtra("token");
            String userid = intent.getStringExtra("userid");
            String jumpdata = intent.getStringExtra("jumpdata");
            // The credentials go into static fields only when from equals "sdk", and they stay set
            // for the life of the process.
            if (TextUtils.equals(from, "sdk")) {
                sdkUsername = username;
                sdkToken = token;
                sdkUserId = userid;
                AppManager.getInstance().launchSplashDelayed();

            }

            // A jumpdata extra takes precedence; only when it is empty is the launch URI's
            // jumpdata query parameter used, and with neither present jumpData stays null.
            if (!TextUtils.isEmpty(jumpdata)) {
                jumpData = jumpdata;
            } else {
                if (intent.getData() != null) {
                    jumpData = intent.getData().getQueryParameter("jumpdata");
                }
            }
        }
    }

    public final void showTips() {
        if (AppEnvUtils.shouldHideTips()) {
            tipsView.setVisibility(View.GONE);
            return;
        }
        String tips = SdkSettings.getAppInstance().getRandomTip();
        if (!TextUtils.isEmpty(tips)) {
            try {
                // A failure while setting the text hides the view instead of leaving it half
                // filled.
                tipsView.setText("Tips：" + tips);
                tipsView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                tipsView.setVisibility(View.GONE);
            }
        } else {
            tipsView.setVisibility(View.GONE);
        }
    }


    public final void openMainActivity() {
        // Checks the "origin" extra on the intent field, a different key from the "from" extra
        // read in getIntentData().
        if (intent != null && TextUtils.equals(intent.getStringExtra("origin"), "sdk")) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            // Forwards all launch extras; this branch also runs the transition and finish()
            // itself, before routeToNextPage() does the same.
            mainIntent.putExtras(intent);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            overridePendingTransition(R.anim.ppx_fade_in, R.anim.ppx_fade_out);
            finish();
        } else {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!TextUtils.isEmpty(jumpData)) {
                // Only jumpData is passed, under "jumpAfterLogin"; other launch extras are not
                // forwarded.
                mainIntent.putExtra("jumpAfterLogin", jumpData);
            }
            startActivity(mainIntent);
        }
    }


    public final void openMock6Activity() {
        Intent mockIntent = new Intent(this, Mock6Activity.class);
        mockIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mockIntent);
    }


    public final void openMockActivity() {
        Intent mockIntent = new Intent(this, MockActivity.class);
        // Like openMock6Activity(), this passes no extras.
        mockIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mockIntent);
    }


    public final void openNetworkErrorActivity() {
        Intent toIntent = new Intent(this, NetworkErrorActivity.class);
        // Copies the launch intent's extras, which relies on onCreate having set intent.
        toIntent.putExtras(intent);
        // Request code 1 is the one onActivityResult() checks.
        startActivityForResult(toIntent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK retries the privacy step; any other result leaves the splash as it is.
        if ((resultCode == RESULT_OK && requestCode == 1)) {
            showPrivacyDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarStyle(this, true);
        super.onCreate(savedInstanceState);
        BTGoSdk.onActivityCreate(this);
        // Captured before initView() and checkCacheAndLoad(), since the routing and network-error
        // paths read this field.
        intent = getIntent();
        initView();

        // 启动流程
        checkCacheAndLoad();

    }


    @Override
    public void onSplashDataLoaded(SplashAppDataResp resp) {
        // Only logs; neither of these two callbacks changes the flow.
        Logger.debug(TAG, "==>splash 复合请求成功");
    }

    @Override
    public void onSplashFailed() {
        Logger.debug(TAG, "==>splash 复合请求失败");
    }

    @Override
    public void onSplashCheckResult(final boolean success) {

        // The no-argument Handler uses the calling thread's Looper, so this must be called on a
        // thread that has one. The result is acted on 1500 ms later, unless the splash has been
        // left (back) or destroyed meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!SdkUtil.isAlive(SplashActivity.this)) {
                    return;
                }
                if (success) {
                    showPrivacyDialog();
                } else {
                    openNetworkErrorActivity();
                }
            }
        }, 1500L);

    }


    // ================= 工具方法 =================

    public final void retryConfigRequest() {
        // Returns at once; this method does not handle the fetched config.
        presenter.loadSplashConfig();
    }


}
