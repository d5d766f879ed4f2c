/*
 * Lets a logged-in user move their account to a new phone number. The user requests one SMS code
 * for the current number and one for the new number, each through its own countdown presenter that
 * disables its button while it ticks. Submitting checks that the new number and both codes are
 * non-empty, stops both countdowns and sends one rebind request through the presenter. On success
 * the returned user is stored and a user-info change is broadcast before the screen closes. On
 * failure the content view comes back and the error is shown.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.JumpNavigator;
import app.presenter.SmsCountdownPresenter;
import app.presenter.ThirdPartyLoginPresenter;
import app.sdk.LoadingHelper;
import app.user.UserManager;
import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 手机号绑定
 */
public class AppReBindPhoneActivity extends BaseTitleActivity<ThirdPartyLoginPresenter> implements
        View.OnClickListener,
        ThirdPartyLoginPresenter.ThirdPartyLoginView {

    /**
     * Scroll container that also serves as the area the loading overlay covers.
     */
    public ScrollView scrollView;
    public EditText originalCodeInput;
    public EditText newPhoneInput;
    public EditText newCodeInput;
    public TextView sendOriginalCodeBtn;
    public TextView sendNewCodeBtn;
    public Button submitBtn;
    public TextView tipText;
    public TextView accountText;
    public TextView originalPhoneText;
    public LoadingHelper loadingView;
    /**
     * Null until its send button is first pressed; each press replaces it with a new presenter.
     * The same applies to originalCountdown.
     */
    public SmsCountdownPresenter newCountdown;
    public SmsCountdownPresenter originalCountdown;

    @Override
    public ThirdPartyLoginPresenter createPresenter() {
        return new ThirdPartyLoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_rebind_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("手机号绑定");

        // 初始化控件
        scrollView = findViewById(ResourceIds.IdRes2.sv_content);
        accountText = findViewById(ResourceIds.IdRes2.tv_account);
        originalPhoneText = findViewById(ResourceIds.IdRes2.tv_original_phone);
        originalCodeInput = findViewById(ResourceIds.IdRes2.et_original_code);
        newPhoneInput = findViewById(ResourceIds.IdRes2.et_new_phone);
        newCodeInput = findViewById(ResourceIds.IdRes2.et_new_code);
        sendOriginalCodeBtn = findViewById(ResourceIds.IdRes2.tv_send_original_code);
        sendNewCodeBtn = findViewById(ResourceIds.IdRes2.tv_send_new_code);
        submitBtn = findViewById(ResourceIds.IdRes2.btn_submit);
        tipText = findViewById(ResourceIds.IdRes2.tv_tips);

        sendOriginalCodeBtn.setOnClickListener(this);
        sendNewCodeBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        accountText.setText("账号：" + UserManager.getUserName());
        originalPhoneText.setText("原手机号：" + UserManager.getUserPhoneNumber());

        // The overlay wraps scrollView, so showLoading covers the whole form and showContent
        // reveals it again.
        loadingView = new LoadingHelper(scrollView);

        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // The hint is hidden only when the config exists and its flag equals 1. A null config or
        // any other value shows both the hint and the service icon.
        if (otherConfigInfo != null && otherConfigInfo.getHideCustomerService() == 1) {
            // 隐藏tips
            tipText.setVisibility(View.GONE);
        } else {
            showTitleIcon(ResourceIds.IdRes2.iv_title_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpNavigator.openServiceCenter(getPageName());
                }
            });
            tipText.setText("若有疑问，请点击右上角图标联系客服");
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference, so only these three views trigger an action.
        if (v == sendOriginalCodeBtn) {
            // 点击发送原手机验证码
            String mobile = UserManager.getUserPhoneNumber();
            String username = UserManager.getUserName();
            String sessionId = UserManager.getToken();
            originalCountdown = new SmsCountdownPresenter(new SmsCountdownPresenter.SmsCountdownView() {
                @Override
                public void onCountdownTick(int seconds) {
                    // Each tick disables the button, so no second request can start until
                    // onCountdownFinished re-enables it with a retry label.
                    sendOriginalCodeBtn.setEnabled(false);
                    sendOriginalCodeBtn.setText(seconds + "s");
                }

                @Override
                public void onCountdownFinished() {
                    sendOriginalCodeBtn.setEnabled(true);
                    sendOriginalCodeBtn.setText("重新获取");
                }

                @Override
                public void onSmsError(String message) {
                    ToastUtil.show(message);
                }

                @Override
                public void onSmsSent() {
                    ToastUtil.show("验证码已发送原手机号，请注意查收");
                }
            });
            // The last argument is 3 here and 4 in the new-number request; it is passed to sendSms
            // as given.
            originalCountdown.sendSms(username, sessionId, mobile, 3);
            hideSoftInput(this);
        } else if (v == sendNewCodeBtn) {
            // 点击发送新手机验证码
            String mobile = newPhoneInput.getText().toString();
            // Only emptiness is checked; the number's format is left to the server.
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.show("请输入新的手机号");
                return;
            }
            String username = UserManager.getUserName();
            String sessionId = UserManager.getToken();
            newCountdown = new SmsCountdownPresenter(new SmsCountdownPresenter.SmsCountdownView() {
                @Override
                public void onCountdownTick(int seconds) {
                    sendNewCodeBtn.setEnabled(false);
                    sendNewCodeBtn.setText(seconds + "s");
                }

                @Override
                public void onCountdownFinished() {
                    sendNewCodeBtn.setEnabled(true);
                    sendNewCodeBtn.setText("重新获取");
                }

                @Override
                public void onSmsError(String message) {
                    ToastUtil.show(message);
                }

                @Override
                public void onSmsSent() {
                    ToastUtil.show("验证码已发送新手机号，请注意查收");
                }
            });
            // Uses the number typed in the new-phone field, which was checked just above to be
            // non-empty.
            newCountdown.sendSms(username, sessionId, mobile, 4);
            hideSoftInput(this);
        } else if (v == submitBtn) {
            // 点击提交
            submit();
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one with a toast naming it. Only
     * when all three are filled does it stop the countdowns and send the request.
     */
    public final void submit() {
        String newPhone = newPhoneInput.getText().toString();
        String originalCode = originalCodeInput.getText().toString();
        String newCode = newCodeInput.getText().toString();

        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.show("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(originalCode)) {
            ToastUtil.show("请输入原手机验证码");
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            ToastUtil.show("请输入新手机验证码");
            return;
        }

        String username = UserManager.getUserName();
        String sessionId = UserManager.getToken();

        // A countdown exists only if its code was requested on this screen, hence the null checks.
        if (originalCountdown != null) {
            originalCountdown.resetCountdown();
        }
        if (newCountdown != null) {
            newCountdown.resetCountdown();
        }

        // Both codes are joined into one string, original first: "1234" and "5678" are sent as
        // "12345678".
        presenter.rebindPhone(username, sessionId, newPhone, originalCode + newCode);
        hideSoftInput(this);
    }

    @Override
    public void showLoading() {
        // Loading is hidden only in onRebindFailed. On success the activity finishes instead.
        loadingView.showLoading();
    }

    @Override
    public void onPhoneRebound(UserInfo userInfo) {
        // A null user skips the local update and the broadcast, but the success toast and finish
        // still run.
        if (userInfo != null) {
            // 刷新用户信息
            UserManager.setCurrentUser(userInfo);
            // Tells other screens that the stored user, including the phone number, has changed.
            BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
        }
        ToastUtil.show("新手机号绑定成功");
        finish();
    }

    @Override
    public void onRebindFailed(String errorMsg) {
        // Brings the form back so the user can correct the input and submit again.
        loadingView.showContent();
        ToastUtil.show(errorMsg);
    }
}
