/*
 * Pays through a separate WeChat payment plugin app, which reports back by broadcast. pay() reads
 * the plugin package, download url and code from the pay data. If the plugin is installed it
 * launches the plugin's PayActivity; otherwise it downloads and installs the APK and tells the
 * view through onPluginReady. The static instance, set by the constructor, is how ResultReceiver
 * reaches the active presenter, so only the most recently built presenter receives results.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.api.PayOrderRequest;

import app.sdk.InstallManager;

import app.util2.CacheBase;

import util.FileUtils;

import app.task.DownloadTaskManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import log.Logger;

import app.download.DownloadListener;

/**
 * 微信插件支付Presenter
 */
public class WeiXinPluginPresenter extends PayPresenter<PayPresenter.PayView> {

    /**
     * Set in the constructor and cleared once a result is delivered. The receiver ignores every
     * broadcast while this is null.
     */
    public static WeiXinPluginPresenter instance;

    public static class PluginConstants {
        // 插件参数存储键值（普通微信支付）
        public static String EXTRA_PAY_INFO = "payinfo"; // 插件接收的支付参数键值
        public static String ACTION_WX_PLUGIN = "paytype.wx"; // 插件调用action

        // 小程序支付
        public static String ACTION_WX_MINIPROGRAM = "paytype.wx.ipaynow.miniprogram"; // 插件调用action
    }

    /**
     * Handles two result actions. The plain plugin sends an int resultCode, read as -3 when
     * absent: 0 is success, -2 is cancel and anything else is failure. The mini program flow sends
     * a string respCode.
     */
    public static class ResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (instance == null) {
                return;
            }

            String action = intent.getAction();
            if (TextUtils.equals(action, "pay.weixin.plugin.payresult")) {
                int resultCode = intent.getIntExtra("resultCode", -3);
                Logger.log("weixin plugin pay onReceive resultCode=" + resultCode + " resultMsg=" + intent.getStringExtra("resultMsg"));
                if (resultCode == 0) {
                    instance.view.onPaySuccess();
                } else if (resultCode == -2) {
                    instance.view.onPayCancel();
                } else {
                    instance.view.showError("支付失败");
                }

                instance = null;

            } else if (TextUtils.equals(action, "pay.weixin.ipaynow.miniprogram.plugin.payresult")) {

                // 小程序支付结果回调
                final String respCode = intent.getStringExtra("respCode"); // 00：支付成功,02：取消支付,其他：失败

                String errorCode = intent.getStringExtra("errorCode"); // 错误码
                String msg = intent.getStringExtra("errorMsg"); // 错误码描述
                Logger.log("weixin miniprogram pay onReceive respCode=" + respCode + " errorCode=" + errorCode + " errorMsg=" + msg);

                // 提到前台
                SdkUtil.bringToFront(instance.activity);

                // 结果回调，得延迟一下
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        if (TextUtils.equals(respCode, "00")) {
                            instance.view.onPaySuccess();
                        } else if (TextUtils.equals(respCode, "02")) {
                            instance.view.onPayCancel();
                        } else {
                            instance.view.showError("支付失败");
                        }

                        // Cleared inside the delayed task, so the presenter stays reachable until
                        // the delayed result has been delivered.
                        instance = null;
                    }
                }, 500);
            }
        }
    }

    public WeiXinPluginPresenter(PayView view, Activity activity, PayOrderRequest payParams) {
        super(view, activity, payParams);

        instance = this;
    }

    @Override
    public void pay() {

        view.showLoading();

        String payData = payParams.getPayData();
        payParams.getOrderId();
        int payType = payParams.getPayType();

        Logger.log("weixin plugin pay payData=" + payData);

        try {
            JSONObject json = new JSONObject(payData);
            String plugpackage = json.optString("plugpackage");
            final String plugurl = json.optString("plugurl");
            final int plugcode = json.optInt("plugcode");

            // 判断插件是否存在
            if (PackageUtils.isPluginInstalled(plugpackage, plugcode)) {
                launchPlugin(plugpackage, payType, payData);

            } else { // 插件未安装，则下载
                // A missing plugin with no download url ends the call here without any further
                // view callback.
                if (TextUtils.isEmpty(plugurl)) {
                    return;
                }

                final String fileName = FileUtils.getFileName(plugurl);
                // Downloads to the cache directory under the url's file name. Status 5 is treated
                // as complete: loading is hidden, the APK at that same path is installed and the
                // view gets onPluginReady. The plugin is not launched from here.
                DownloadTaskManager.startDownload(plugurl,
                        CacheBase.cacheDir + File.separator + fileName, new DownloadListener() {

                            @Override
                            public void onStatusChanged(DownloadFile file, int newStatus) {

                                // 5：下载完成
                                if (newStatus == 5) {
                                    view.hideLoading();

                                    InstallManager.getInstance().install(CacheBase.cacheDir + File.separator + fileName);
                                    view.onPluginReady();
                                }
                            }

                            @Override
                            public void onDownloadError(DownloadFile downloadFile, int errorCode) {
                                view.showError("下载支付插件失败");
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Only pay data that is not JSON reaches this branch. Missing fields fall back to the
            // optString and optInt defaults.
            view.showError("支付失败(error:001)");
        }
    }

    // 启动插件
    public final void launchPlugin(String packageName, int payType, String payData) {

        // Without a host activity nothing is launched and no view callback is made.
        if (activity == null) {
            return;
        }

        // Pay type 16 uses the plain plugin action; every other type uses the mini program action.
        String action = PluginConstants.ACTION_WX_MINIPROGRAM;
        if (payType == 16) {
            action = PluginConstants.ACTION_WX_PLUGIN;
        }

        // Targets the PayActivity class inside the plugin package. The explicit component set
        // below decides which activity starts, even though the intent's package is set to the
        // host's own.
        ComponentName componentName = new ComponentName(packageName, packageName + ".PayActivity");
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(PluginConstants.EXTRA_PAY_INFO, payData);
        intent.setPackage(activity.getPackageName());
        intent.setComponent(componentName);
        activity.startActivity(intent);

        Logger.log("weixin plugin pay called plugin");
    }
}
