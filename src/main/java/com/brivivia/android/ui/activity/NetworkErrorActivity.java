/*
 * Shows a network error screen whose refresh button re-runs the splash presenter's config check
 * and data request, then uses errorType to decide which presenter callback may close the screen.
 * With errorType 0, a successful splash check returns RESULT_OK to the caller and finishes. With
 * errorType 1, splash data containing at least one home tab opens the main tab screen and
 * finishes. Any other outcome only shows a network toast. Pressing Back twice within two seconds
 * tears down every activity and exits the process.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.config.AppManager;

import stack.ActivityStack;

import log.Logger;

import app.presenter2.SplashPresenter;

import app.core.JumpNavigator;

import util.ToastUtil;

public class NetworkErrorActivity extends BaseTitleActivity<SplashPresenter> implements SplashPresenter.SplashView {

    /**
     * Read from the launching intent. A value of 0 reacts only to onSplashCheckResult, 1 reacts
     * only to onSplashDataLoaded, and any other value reacts to neither.
     */
    public int errorType = 0;
    public long lastBackTime;

    @Override
    public void getIntentData() {
        if (getIntent() != null) {
            // A missing extra falls back to 0, so a plain launch behaves as the splash-check case.
            errorType = getIntent().getIntExtra("NetworkErrorActivity_IN_TYPE", 0);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        titleBar.setVisibility(View.GONE);
        Logger.log("首页顶部tab ==>NetworkErrorActivity。onCreate");
        // 重试
        ((AlphaButton) findViewById(R.id.tv_refresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry();
            }
        });
    }

    public final void retry() {
        // Both requests are fired on every retry. Their outcomes come back separately through the
        // SplashView callbacks below.
        presenter.loadSplashConfig();
        presenter.requestSplashData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_network_error;
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackTime starts at 0, so the first press always shows the toast. Example: a
            // press at t records t, a second press at t+1500 ms exits, and a press at t+2500 ms
            // only shows the toast again and resets the timer.
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                showToast("再按一次退出");
                lastBackTime = System.currentTimeMillis();
            } else {
                // Every tracked activity is finished and app state released before System.exit, so
                // nothing is left running when the process ends.
                ActivityStack.getInstance().finishAll();
                AppManager.getInstance().release(true);
                System.exit(0);
            }
            // Consuming the Back key stops the default handling from simply finishing this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSplashCheckResult(boolean success) {
        if (errorType == 0) {
            if (success) {
                Intent intent = new Intent();
                // An empty result intent with RESULT_OK tells the launching screen that the splash
                // check now passes.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.show("网络异常，请切换网络再试");
            }
        }
    }

    @Override
    public void onSplashFailed() {
        // This toast appears for any errorType, unlike the two success paths above.
        ToastUtil.show("网络异常，请切换网络再试");
    }

    @Override
    public void onSplashDataLoaded(SplashAppDataResp splashAppDataResp) {
        Logger.log("首页顶部tab ==>异常页请求成功。onLoadSplashAppDataSuccess");
        if (errorType == 1) {
            // The response must be non-null and its tab list non-null and non-empty. Otherwise the
            // screen stays open and only shows the toast.
            if (splashAppDataResp != null && splashAppDataResp.getHomeTabs() != null && splashAppDataResp.getHomeTabs().size() > 0) {
                Logger.log("首页顶部tab ==>异常页请求成功。getHomeTabInfos不为空");
                JumpNavigator.openMainTabDefault(1, null);
                finish();
            } else {
                ToastUtil.show("网络异常，请切换网络再试");
            }
        }
    }
}
