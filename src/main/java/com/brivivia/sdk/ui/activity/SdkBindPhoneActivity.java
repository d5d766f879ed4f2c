/*
 * Binds a phone number to the logged-in account. Tapping send-code passes the account name, token
 * and phone to a lazily created SmsCountdownPresenter. That presenter reports back through
 * onSmsSent, onSmsError and countdown ticks that lock the send button. Tapping submit passes the
 * same account data plus the code to LoginPresenter.bindPhone. Success stores the returned user,
 * sends three broadcasts and closes the page. Failure restores the content and shows the error.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import util.BroadcastHelper;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.presenter.LoginPresenter;
import app.presenter.SmsCountdownPresenter;

import app.sdk.LoadingHelper;
import app.sdk.AgreementState;

import app.user.UserManager;

/**
 * 手机号绑定
 */

public class SdkBindPhoneActivity extends BaseSideTitleActivity<LoginPresenter> implements View.OnClickListener, SmsCountdownPresenter.SmsCountdownView, LoginPresenter.LoginView {
    public TextView accountView;
    public EditText phoneInput;
    public EditText codeInput;
    public AlphaButton sendCodeButton;
    public AlphaButton submitButton;
    /**
     * Null until the first send-code tap. It is then reused for later requests.
     */
    public SmsCountdownPresenter smsPresenter;
    public ScrollView scrollView;
    /**
     * Switches the scroll view between a loading state and its content. onBindPhoneFailed switches
     * back to content.
     */
    public LoadingHelper loadingHelper;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.business_sdk_activity_bind_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("手机号绑定");
        setBackVisible(false);
        scrollView = findViewById(ResourceIds.IdRes2.scroll_view);
        accountView = findViewById(ResourceIds.IdRes2.tv_account);
        phoneInput = findViewById(ResourceIds.IdRes2.et_phone);
        codeInput = findViewById(ResourceIds.IdRes2.et_code);
        sendCodeButton = findViewById(ResourceIds.IdRes2.btn_send_code);
        submitButton = findViewById(ResourceIds.IdRes2.btn_submit);
       
        // Inputs use a corner radius of 4. The submit button uses 20, with a two-colour gradient
        // or a plain background depending on AgreementState.
        phoneInput.setBackground(createInputBackground(4));
        codeInput.setBackground(createInputBackground(4));
        if (AgreementState.isGradientButtonStyle()) {
            submitButton.setBackground(createGradientBackground(20, new int[]{getResources().getColor(ResourceIds.ColorIds.gradient_start), getResources().getColor(ResourceIds.ColorIds.gradient_end)}));
        } else {
            submitButton.setBackground(createButtonBackground(20));
        }
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        accountView.setText("账号：" + UserManager.getUserName());
        loadingHelper = new LoadingHelper(scrollView);
    }




    /**
     * Only emptiness is checked. The phone and code are passed on exactly as typed, and the
     * keyboard is hidden after each request.
     */
    @Override
    public void onClick(View v) {
        String phone = "";
        String smsCode = "";
        String username = "";
        String token = "";

        if(v == sendCodeButton){
            phone = phoneInput.getText().toString();
            if(TextUtils.isEmpty(phone)){
                showToast("请输入手机号");
                return;
            }
            // The account name and UserManager.getToken() are sent together with the phone.
            username = UserManager.getUserName();
            token = UserManager.getToken();
            if(smsPresenter == null){
                smsPresenter = new SmsCountdownPresenter(this);
            }
            smsPresenter.sendSms(username, token, phone, 4);

            hideSoftInput(this);
        }else if(v == submitButton){
            phone = phoneInput.getText().toString();
            smsCode = codeInput.getText().toString();
            if(TextUtils.isEmpty(phone)){
                showToast("请输入手机号");
                return;
            }
            if(TextUtils.isEmpty(smsCode)){
                showToast("请输入手机验证码");
                return;
            }
            username = UserManager.getUserName();
            token = UserManager.getToken();
            presenter.bindPhone(username, token, phone, smsCode);
            hideSoftInput(this);

        }



    }


    @Override
    public void onSmsSent() {
        showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String message) {
       showToast( message);
    }

    /**
     * Each tick keeps the button disabled and shows the seconds left, so 45 shows "45s". The
     * finish callback re-enables it as "重新获取".
     */
    @Override
    public void onCountdownTick(int secondsRemaining) {
        sendCodeButton.setEnabled(false);
        sendCodeButton.setText(secondsRemaining + "s");
    }

    @Override
    public void onCountdownFinished() {
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText("重新获取");
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void onPhoneBound(UserInfo info) {
        if(info != null){
            UserManager.setCurrentUser(info);
            BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
            BroadcastHelper.send(new Intent(SDKActions.BIND_PHONE_SUCCESS));
            BroadcastHelper.send(new Intent(SDKActions.GET_MINE_INFO));
        }
        showToast("手机号绑定成功");
        finish();
    }

    @Override
    public void onBindPhoneFailed(String error) {
        loadingHelper.showContent();
        showToast(error);

    }
}
