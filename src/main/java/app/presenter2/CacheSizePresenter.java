/*
 * Presenter that reports the size of a cache path to its view, fetches a config and tells the view
 * when login state changes. For a missing path, calcCacheSize answers 0 right away; otherwise it
 * hands the path to the worker as a message. onWorkerMessage computes the size there and posts the
 * result back to the view. The three user actions added in onRegisterActions are the ones
 * onBroadcastReceived reacts to, and each stop of the presenter starts a fresh config fetch.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.sdk.common.core.SDKActions;

import java.io.File;
import java.util.ArrayList;

import app.api2.MineConfigApi;
import util.FileUtils;
import app.helper.AppUtils;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;

/**
 * 展示Cache Size 的持有类
 */
public class CacheSizePresenter extends BaseWorkerPresenter<CacheSizePresenter.CacheSizeView> {


    //计算大小
    public final int msgCacheSize = 0x00010001;

    public CacheSizePresenter(CacheSizeView data) {
        super(data);
    }

    /**
     * 显示大小
     *
     * @param path 缓存路径
     */
    public void calcCacheSize(String path) {

        // The missing-path answer is given on the calling thread and never goes through the
        // worker.
        if (!FileUtils.exists(path)) {
            if (data != null) {
                data.showCacheSize(0);
            }
            return;
        }

        // 交给工作消息计算大小
        Message msg = new Message();
        msg.what = msgCacheSize;
        msg.obj = path;
        sendWorkerMessage(msg);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        //登录、登出或用户信息变化
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())
        ) {
            if (data != null) {
                data.onLoginStateChanged();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every onStop starts a new config request, and its result goes straight to showConfig.
        loadMineConfig();
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == msgCacheSize) {
            long cacheSize = AppUtils.getFileSize(new File((String) msg.obj));
            // A zero or negative size from getFileSize is shown as 0.
            if (cacheSize <= 0) {
                cacheSize = 0;
            }
            if (data != null) {
                final long size = cacheSize;
                // The size is computed on the worker, and post carries the result back before
                // showCacheSize runs.
                post(new Runnable() {
                    @Override
                    public void run() {
                        data.showCacheSize(size);
                    }
                });
            }
        }
    }

    /**
     * Fetches the config through AsyncHelper and passes getConfig of the result to the view.
     */
    public void loadMineConfig() {
        AsyncHelper.runAsync(new AsyncHelper.Task<MineConfigApi.MineConfigResult>() {
            @Override
            public MineConfigApi.MineConfigResult call() {
                return new MineConfigApi().fetchMineConfig();
            }
        }, new AsyncHelper.ResultCallback<MineConfigApi.MineConfigResult>() {
            @Override
            public void onResult(MineConfigApi.MineConfigResult configResp) {
                data.showConfig(configResp.getConfig());
            }
        });
    }

    public interface CacheSizeView {

        void showCacheSize(long cacheSize);

        void showConfig(MineConfigResp config);

        void onLoginStateChanged();
    }
}
