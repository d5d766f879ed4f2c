/*
 * Handles an authorization request when the user is not logged in by opening the login screen on
 * the first resume. If login succeeds, it waits 150 ms, reports the result with user info to the
 * requesting package and finishes. If the screen resumes again with no user logged in, it reports
 * a rejection and finishes. finish also moves the task to the back.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import util.ToastUtil;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import app.core.JumpNavigator;

import app.core2.SdkCallbacks;

import app.presenter2.LoginSuccessPresenter;

import app.user.UserManager;

import app.login.PhoneLoginHelper;

public class AuthBridgeActivity extends BaseMvpActivity<LoginSuccessPresenter> implements LoginSuccessPresenter.LoginSuccessView {
    @BindView(R.id.layout_root_view)
    public LinearLayout mLayoutRootView;
    public String packageName;
    /**
     * Tells the first resume, which opens login, apart from later resumes, such as coming back
     * from the login screen.
     */
    public boolean firstResume = true;
    /**
     * True only when the phone-login SDK was already initialised at the time initData ran.
     */
    public boolean loggedIn = false;
    /**
     * Kept so onDestroy can cancel the delayed login open.
     */
    public Runnable openLoginTask;

    public final void initData() {
        if (!PhoneLoginHelper.getInstance().isSdkInited()) {
            PhoneLoginHelper.getInstance().initAuthSdk();
            this.loggedIn = false;
        } else {
            this.loggedIn = true;
        }
        // The root view shows only while the SDK is being initialised, which is during the delayed
        // wait.
        this.mLayoutRootView.setVisibility(this.loggedIn ? View.GONE : View.VISIBLE);
        this.packageName = getIntent().getStringExtra("INTENT_KEY_PACKAGE_NAME");
        if (TextUtils.isEmpty(this.packageName)) {
            ToastUtil.show("请传递包名");
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_auth_bridge;
    }

    // Moves the task to the background before finishing so the calling app comes back to the front
    @Override
    public void finish() {
        moveTaskToBack(true);
        super.finish();
    }

    @Override
    public LoginSuccessPresenter createPresenter() {
        return new LoginSuccessPresenter(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A later resume with no user logged in means login was left without success, so the
        // request is answered as rejected.
        if (!this.firstResume && !UserManager.isLoggedIn()) {
            AuthActivity.sendAuthResult(1, this.packageName, false);
            finish();
        }
        // If the SDK was ready, login opens at once. Otherwise it opens 3000 ms after initAuthSdk
        // was started in initData.
        if (this.firstResume) {
            if (this.loggedIn) {
                JumpNavigator.openLogin();
            } else {
                SdkCallbacks.postDelayed(openLoginTask = new Runnable() {
                    @Override
                    public void run() {
                        JumpNavigator.openLogin();
                    }
                }, 3000L);
            }
        }
        // Cleared after every resume and never reset by onNewIntent, so one instance opens login
        // only once.
        this.firstResume = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A bridge left before its delayed login opens leaves no login behind it.
        SdkCallbacks.mainHandler.removeCallbacks(openLoginTask);
    }

    @Override
    public void onLoginSuccess() {
        // After 150 ms the result goes out with user info and the bridge finishes.
        SdkCallbacks.postDelayed(new Runnable() {
            @Override
            public void run() {
                AuthActivity.sendAuthResult(1, AuthBridgeActivity.this.packageName, true);
                AuthBridgeActivity.this.finish();
            }
        }, 150L);
    }
}
