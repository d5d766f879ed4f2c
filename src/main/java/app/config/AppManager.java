/*
 * Coordinates app startup and shutdown around the download and install subsystems. A lazily
 * created singleton holds the application and default download and install listeners. initSdk
 * wires the download listener and this object into DownloadTaskManager and asks the download
 * service to bind. initApp creates the download task and sets up install handling, file
 * management, area info, the package receiver and ButterKnife view binding; release tears the
 * download and receiver parts down. Static launch helpers start auto-login with either stored or
 * SDK-passed account data.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.app.AppStateReceiver;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.activity.SplashActivity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.download.DownloadService;
import com.umeng.analytics.MobclickAgent;

import app.core.SdkJumpHandler;

import app.download2.InitCallback;

import app.helper.AppUtils;

import app.sdk.InstallManager;

import app.task.DownloadFileManager;

import app.task.DownloadTaskManager;

import util.BroadcastHelper;

import app.download.DownloadListener;

import app.listener.DefaultDownloadListener;

import app.listener.DefaultInstallStateListener;

import app.binding.BindingRegistry;

/**
 * 此类封装 APP 生命周期的控制
 **/
public final class AppManager implements DownloadTaskManager.Listener,
        InitCallback {

    public static AppManager instance;

    public ThisApplication app;
    public AppStateReceiver stateReceiver;//接收应用安装、替换、卸载的广播
    public DownloadTaskManager.TaskHandle downloader;

    public DownloadListener downloadListener;
    public InstallManager.OnInstallStateListener installListener;

    /**
     * 获取APP管理类单例
     *
     * @return AppManager - app管理类单例.
     */
    public synchronized static AppManager getInstance() {
        // Synchronized, so concurrent first calls create one instance. The application context is
        // cast to ThisApplication and kept by the constructor.
        if (instance == null) {
            instance = new AppManager((ThisApplication) BaseApplication.getAppContext());
        }
        return instance;
    }

    /**
     * 自动登录，有 SDK 传入的账号时使用该账号登录
     */
    public static void launchSplash() {
        // An empty SDK username falls back to plain auto-login; otherwise the three SDK values
        // from SplashActivity are passed together.
        if (TextUtils.isEmpty(SplashActivity.sdkUsername)) {
            AppUtils.autoLogin();
        } else {
            AppUtils.autoLoginWithAccount(SplashActivity.sdkUsername, SplashActivity.sdkToken, SplashActivity.sdkUserId);
        }
    }

    public AppManager(ThisApplication app) {
        this.app = app;
        installListener = new DefaultInstallStateListener();
        downloadListener = new DefaultDownloadListener();
    }

    /**
     * 初始化 APP 内部的SDK.
     */
    @Override
    public void initSdk() {
        DownloadTaskManager.registerDownloadListener(downloadListener);
        DownloadTaskManager.setTaskListener(this);
        // At most two download tasks run at once.
        DownloadTaskManager.setMaxTasks(2);

        //请求绑定下载服务
        BroadcastHelper.send(new Intent(
                Actions.DOWNLOAD_SERVICE_BIND));
    }

    public boolean initNotifier() {


        // Returns false without creating anything while an existing task is still running. A
        // stored task that is not running is replaced by a new one.
        if (downloader != null && DownloadTaskManager.isTaskRunning())
            return false;

        //创建一个下载任务
        downloader = DownloadTaskManager.createTask(app, this);
        //设置任务的 icon 图片属性
        DownloadTaskManager.setNotificationIcon(R.mipmap.ic_launcher);
        return true;
    }

    /**
     * 结束 APP 前的清理.
     */
    public void release(boolean forceStop) {
        // Any exception is printed and swallowed, so a failing step silently skips the steps after
        // it.
        try {
            //umeng 统计.
            MobclickAgent.onKillProcess(BaseApplication.getAppContext());
            //清除正在进行的 任务.
            DownloadTaskManager.clearTasks();
            //同时清除以下内容.
            if (forceStop) {
                if (downloader != null)
                    DownloadTaskManager.removeTask(downloader);
                app.stopService(new Intent(app, DownloadService.class));
                if (stateReceiver != null)
                    BroadcastHelper.unregister(stateReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * initNotifier runs first so the download task exists before install handling and the file
     * manager are set up. Its return value is ignored.
     */
    public void initApp() {
        initNotifier();

        InstallManager.getInstance().init(app);

        // 设置 installListener.
        InstallManager.getInstance().setOnInstallStateListener(installListener);

        DownloadFileManager.init();

        //请求地区信息.
        AppUtils.requestAreaInfo(null);

        //注册 包名接收器事件.
        registerPackageReceiver();

        // bindView and bindActivity return the ButterKnife Unbinder object. unbind later receives
        // that object and ignores anything that is not an Unbinder.
        BindingRegistry.register(new BindingRegistry.Binder() {

            @Override
            public void unbind(Object binding) {
                if (binding != null && binding instanceof Unbinder) {
                    ((Unbinder) binding).unbind();
                }
            }

            @Override
            public Object bindView(Object target, View source) {
                return ButterKnife.bind(target, source);
            }

            @Override
            public Object bindActivity(Activity target) {
                return ButterKnife.bind(target);
            }
        });
    }

    /**
     * registerPackageReceiver 方法主要是用于接收安装应用的回调，以及接收应用卸载之后的回调
     */
    public final void registerPackageReceiver() {

        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so the filter must declare this scheme to
        // match them.
        filter.addDataScheme("package");
        // Each call registers a new receiver and overwrites stateReceiver, which is the one
        // release unregisters.
        stateReceiver = new AppStateReceiver();
        BroadcastHelper.register(stateReceiver, filter);
    }

    @Override
    public void onReady() {

    }

    /**
     * 延时 1.5 秒后在主线程执行 launchSplash.
     */
    public void launchSplashDelayed() {
        // Posting through a main-looper Handler runs launchSplash on the UI thread 1500 ms later,
        // whichever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(() -> launchSplash(), 1500);
    }

    /**
     * 使用 SDK 跳转传入的账号自动登录.
     */
    public void launchMainPage() {
        AppUtils.autoLoginWithAccount(SdkJumpHandler.sdkUserName,
                SdkJumpHandler.sdkToken, SdkJumpHandler.sdkUserId);
    }

    public Context getAppContext() {
        return app.getApplicationContext();
    }
}
