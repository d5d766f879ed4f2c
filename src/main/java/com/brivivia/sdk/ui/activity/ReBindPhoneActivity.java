/*
 * Changes an already bound phone number in three steps: a code is sent to the current number, a
 * code is sent to the number typed in, and both codes plus the new number are submitted through
 * the presenter. Each get-code tap builds a new SmsCountdownPresenter whose callbacks disable that
 * button and show the seconds left until the countdown ends. The presenter reports back through
 * showLoading, onPhoneRebound and onRebindFailed, which drive the loading overlay over the scroll
 * view and close the page on success.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.presenter.SmsCountdownPresenter;
import app.presenter.ThirdPartyLoginPresenter;

import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;

import app.user.UserManager;

/**
 * 已绑定手机号后，的换绑手机
 */
public class ReBindPhoneActivity extends BaseTitleActivity<ThirdPartyLoginPresenter>
        implements View.OnClickListener, ThirdPartyLoginPresenter.ThirdPartyLoginView {

    public TextView oldGetCodeView;
    public TextView newGetCodeView;
    public EditText newPhoneInput;
    public EditText oldCodeInput;
    public EditText newCodeInput;
    public Button submitButton;
    public ScrollView scrollView;
    public LoadingHelper loadingHelper;
    public TextView helpText;
    public TextView accountText;
    public TextView oldPhoneText;
    /**
     * Hold the latest countdown for each code so submitRebind can reset it; another tap replaces
     * the earlier instance in the field.
     */
    public SmsCountdownPresenter oldCodeTimer;
    public SmsCountdownPresenter newCodeTimer;

    @Override
    public ThirdPartyLoginPresenter createPresenter() {
        return new ThirdPartyLoginPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("手机号绑定");

        scrollView = findViewById(ResourceIds.IdRes2.scrollView);
        accountText = findViewById(ResourceIds.IdRes2.tvAccount);
        oldPhoneText = findViewById(ResourceIds.IdRes2.tvPhone);
        oldCodeInput = findViewById(ResourceIds.IdRes2.etOldCode);
        newPhoneInput = findViewById(ResourceIds.IdRes2.etNewPhone);
        newCodeInput = findViewById(ResourceIds.IdRes2.etNewCode);
        oldGetCodeView = findViewById(ResourceIds.IdRes2.tvGetOldCode);
        newGetCodeView = findViewById(ResourceIds.IdRes2.tvGetNewCode);
        submitButton = findViewById(ResourceIds.IdRes2.btnSubmit);
        helpText = findViewById(ResourceIds.IdRes2.tvHelpTip);

        oldGetCodeView.setOnClickListener(this);
        newGetCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Account name and old number are read once here.
        accountText.setText("账号：" + UserManager.getUserName());
        oldPhoneText.setText("原手机号：" + UserManager.getUserPhoneNumber());
        // The loading overlay wraps the scroll view and is switched by showLoading and
        // onRebindFailed.
        loadingHelper = new LoadingHelper(scrollView);

        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // A missing config leaves customer service shown; only a hide value of exactly 1 removes
        // the icon and hides the help text.
        if (otherConfigInfo == null || otherConfigInfo.getHideCustomerService() != 1) {
            showTitleIcon(ResourceIds.IdRes2.btnCustomerService, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppContextHolder.openCustomerService();
                }
            });
            helpText.setText("若有疑问，请点击右上角图标联系客服");
        } else {
            helpText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == oldGetCodeView) {
            // The old-number code goes to the number stored in UserManager, so no input is checked
            // on this branch.
            final String phoneNumber = UserManager.getUserPhoneNumber();
            String userName = UserManager.getUserName();
            String token = UserManager.getToken();
            oldCodeTimer = new SmsCountdownPresenter(new SmsCountdownPresenter.SmsCountdownView() {
                @Override
                public void onCountdownTick(int leftSeconds) {
                    oldGetCodeView.setEnabled(false);
                    oldGetCodeView.setText(leftSeconds + "s");
                }

                @Override
                public void onCountdownFinished() {
                    oldGetCodeView.setEnabled(true);
                    oldGetCodeView.setText("重新获取");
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
            // The old-number branch passes 3 as the last argument and the new-number branch passes
            // 4; both also pass the user name and token.
            oldCodeTimer.sendSms(userName, token, phoneNumber, 3);
            hideSoftInput(this);
        } else if (v == newGetCodeView) {
            final String phoneNumber = newPhoneInput.getText().toString();
            // An empty new number stops here with a toast and starts no timer.
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtil.show("请输入新的手机号");
                return;
            }
            String userName = UserManager.getUserName();
            String token = UserManager.getToken();
            newCodeTimer = new SmsCountdownPresenter(new SmsCountdownPresenter.SmsCountdownView() {
                @Override
                public void onCountdownTick(int leftSeconds) {
                    newGetCodeView.setEnabled(false);
                    newGetCodeView.setText(leftSeconds + "s");
                }

                @Override
                public void onCountdownFinished() {
                    newGetCodeView.setEnabled(true);
                    newGetCodeView.setText("重新获取");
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
            newCodeTimer.sendSms(userName, token, phoneNumber, 4);
            hideSoftInput(this);
        } else if (v == submitButton) {
            submitRebind();
        }
    }

    public final void submitRebind() {
        // Fields are checked in the order new phone, old code, new code, and the first empty one
        // stops the submit with its own toast; no format check is made.
        String newPhone = newPhoneInput.getText().toString();
        String oldCode = oldCodeInput.getText().toString();
        String newCode = newCodeInput.getText().toString();

        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.show("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(oldCode)) {
            ToastUtil.show("请输入原手机验证码");
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            ToastUtil.show("请输入新手机验证码");
            return;
        }
        String userName = UserManager.getUserName();
        String token = UserManager.getToken();

        // A timer is null if its get-code button was never tapped, hence the checks.
        if (oldCodeTimer != null) {
            oldCodeTimer.resetCountdown();
        }
        if (newCodeTimer != null) {
            newCodeTimer.resetCountdown();
        }
        // Both codes go as one string with the old code first: old 1234 and new 5678 give
        // 12345678.
        presenter.rebindPhone(userName, token, newPhone, oldCode + newCode);
        hideSoftInput(this);
    }

    @Override
    public void onPhoneRebound(UserInfo userInfo) {
        // A null userInfo skips the local update and the USER_INFO_CHANGED broadcast, but the
        // success toast and finish still happen.
        if (userInfo != null) {
            UserManager.updateUserInfo(userInfo);
            BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
        }
        ToastUtil.show("新手机号绑定成功");
        finish();
    }

    @Override
    public void onRebindFailed(String errorMsg) {
        // The content view comes back before the toast so the page can be used for another
        // attempt.
        loadingHelper.showContent();
        ToastUtil.show(errorMsg);
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activityRebindPhone;
    }
}
