/*
 * Dialog-style activity that binds a phone number to the current account with an SMS code. Clicks
 * on the countdown text request a code through a lazily created SmsCountdownPresenter, whose
 * callbacks drive the countdown label. The bind button sends the phone and code through the
 * LoginPresenter, and its onPhoneBound or onBindPhoneFailed callback ends the flow. Both requests
 * use the user name and token read from UserManager at click time. Leaving by cancel or back calls
 * exitIfNotLoggedIn, which reopens the pay page unless the control mode is 2.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.sdk.common.base.BaseDialogActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core2.SdkState;

import app.presenter.LoginPresenter;
import app.presenter.SmsCountdownPresenter;

import app.sdk.LoadingHelper;

import app.user.UserManager;

/**
 * 手机号绑定页
 */
public class BindPhoneDialogActivity extends BaseDialogActivity<LoginPresenter>
        implements View.OnClickListener, SmsCountdownPresenter.SmsCountdownView, LoginPresenter.LoginView {
    public View rootView;
    public TextView hintView;
    public EditText phoneInput;
    public EditText codeInput;
    public TextView countdownView;
    public Button bindButton;
    public Button cancelButton;
    public LoadingHelper loadingHelper;

    /**
     * Created on the first code request and reused afterwards, so repeated taps go through the
     * same presenter and its countdown.
     */
    public SmsCountdownPresenter smsPresenter;

    @Override
    public View createContentView() {
        return View.inflate(this, ResourceIds.LayoutIds.dialogBindPhone, null);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Shows the loading state over rootView; the helper is only created at the end of onCreate, so
     * this must not be reached before then.
     */
    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = findViewById(ResourceIds.IdRes2.layoutRoot);

        hintView = findViewById(ResourceIds.IdRes2.tvTips);
        phoneInput = findViewById(ResourceIds.IdRes2.etPhone);
        codeInput = findViewById(ResourceIds.IdRes2.etCode);
        countdownView = findViewById(ResourceIds.IdRes2.tvGetCode);
        bindButton = findViewById(ResourceIds.IdRes2.btnBind);
        cancelButton = findViewById(ResourceIds.IdRes2.btnCancel);
        countdownView.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The hint text comes from the global SDK config rather than from the layout.
        hintView.setText(SdkGlobalConfig.getInstance().getPhonebindtip());

        loadingHelper = new LoadingHelper(rootView);
    }

    @Override
    public void onCountdownTick(int time) {
        // Disabled while ticking so a new code cannot be requested until onCountdownFinished
        // re-enables it; a tick of 45, for example, shows "45s".
        countdownView.setEnabled(false);
        countdownView.setText(time + "s");
    }

    @Override
    public void onSmsSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String msg) {
        ToastUtil.show(msg);
    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in onCreate; clicks on any other
        // view do nothing.
        if (v == countdownView) {
            // 获取验证码
            String phoneStr = phoneInput.getText().toString();
            if (TextUtils.isEmpty(phoneStr)) {
                ToastUtil.show("请输入手机号");
                return;
            }
            String userName = UserManager.getUserName();
            String token = UserManager.getToken();
            if (smsPresenter == null) {
                smsPresenter = new SmsCountdownPresenter(this);
            }
            // The phone is only checked for being non-empty before sending; the type argument 4 is
            // passed as is.
            smsPresenter.sendSms(userName, token, phoneStr, 4);
            hideSoftInput(this);
        } else if (v == bindButton) {
            // 绑定
            String phoneStr = phoneInput.getText().toString();
            String codeStr = codeInput.getText().toString();
            if (TextUtils.isEmpty(phoneStr)) {
                ToastUtil.show("请输入手机号");
                return;
            }
            // The phone is checked before the code, so with both fields empty only the phone toast
            // shows.
            if (TextUtils.isEmpty(codeStr)) {
                ToastUtil.show("请输入手机验证码");
                return;
            }
            String userName = UserManager.getUserName();
            String token = UserManager.getToken();
            presenter.bindPhone(userName, token, phoneStr, codeStr);
            hideSoftInput(this);
        } else if (v == cancelButton) {
            // 取消
            exitIfNotLoggedIn();

            // exitIfNotLoggedIn may already have finished the activity; a second finish call has
            // no further effect.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Unlike cancel, back does not call finish here; the default handling in super decides
            // whether the dialog closes.
            exitIfNotLoggedIn();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For any control mode other than 2, this opens the pay page with the stored pay info and
     * closes the dialog. In mode 2 it does nothing, so cancel still closes the dialog but the pay
     * page is not reopened.
     */
    public final void exitIfNotLoggedIn() {
        if (SdkGlobalConfig.getInstance()
                .getControlMode() != 2) {
            SdkUtil.openPayPage(this, SdkState.getPayInfo());
            finish();
        }
    }

    @Override
    public void onCountdownFinished() {
        countdownView.setEnabled(true);
        countdownView.setText("重新获取");
    }

    @Override
    public void onPhoneBound(UserInfo userInfo) {
        // A null user still reaches the success toast and the pay page below; only the user update
        // and the two broadcasts are skipped.
        if (userInfo != null) {
            UserManager.setCurrentUser(userInfo);
            // 通知手机号绑定成功
            BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
            // Sent after USER_INFO_CHANGED, so receivers see the updated user before the
            // bind-success notice.
            BroadcastHelper.send(new Intent(SDKActions.BIND_PHONE_SUCCESS));
        }
        ToastUtil.show("手机号绑定成功");
        SdkUtil.openPayPage(this, SdkState.getPayInfo());
        finish();
    }

    @Override
    public void onBindPhoneFailed(String msg) {
        // Leaves the loading state so the user can correct the input and retry.
        loadingHelper.showContent();
        ToastUtil.show(msg);
    }
}
