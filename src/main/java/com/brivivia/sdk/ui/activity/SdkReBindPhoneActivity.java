/*
 * Lets a logged-in user move the account's phone binding to a new number, after proving control of
 * both the old and the new number with SMS codes. Each send button creates its own
 * SmsCountdownPresenter, which requests a code and drives that button's countdown text. The submit
 * button checks the three inputs, resets any running countdowns and passes the request to
 * ThirdPartyLoginPresenter. Results return through the ThirdPartyLoginView callbacks: on success
 * the returned user is stored, a user-info change is broadcast and the screen closes, and on
 * failure the form comes back with the error shown. loadingHelper wraps the scroll view and
 * switches between a loading state and the form.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.presenter.SmsCountdownPresenter;
import app.presenter.ThirdPartyLoginPresenter;
import app.sdk.AgreementState;
import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;
import app.user.UserManager;

import util.BroadcastHelper;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 功能描述：手机号重新绑定
 */
public class SdkReBindPhoneActivity extends BaseSideTitleActivity<ThirdPartyLoginPresenter> implements View.OnClickListener, ThirdPartyLoginPresenter.ThirdPartyLoginView {
    public ScrollView scrollView;
    public TextView accountText; // 账号文本
    public TextView originalPhoneText; // 原手机号文本
    public EditText originalCodeEdit; // 原手机号验证码输入
    public EditText newPhoneEdit; // 新手机号输入
    public EditText newCodeEdit; // 新手机号验证码输入
    public AlphaButton sendOriginalCodeButton; // 发原手机号验证码按钮
    public AlphaButton sendNewCodeButton; // 发新手机号验证码按钮
    public AlphaButton submitButton; // 提交按钮
    public TextView tipText;
    public RelativeLayout layoutOriginalPhone; // 原手机号布局
    public RelativeLayout layoutNewPhone; // 新手机号布局
    /**
     * Null until the matching send button is pressed for the first time, and replaced by a new
     * instance on every later press.
     */
    public SmsCountdownPresenter originalCodeTimer; // 原手机号验证码倒计时
    public SmsCountdownPresenter newCodeTimer; // 新手机号验证码倒计时
    /**
     * Created in initView, so showLoading and onRebindFailed depend on initView having run first.
     */
    public LoadingHelper loadingHelper;


    /**
     * 初始化视图组件
     */
    private void initView() {
        scrollView = findViewById(ResourceIds.IdRes2.SCROLL_VIEW);
        accountText = findViewById(ResourceIds.IdRes2.ACCOUNT_TEXT);
        originalPhoneText = findViewById(ResourceIds.IdRes2.ORIGINAL_PHONE_TEXT);
        originalCodeEdit = findViewById(ResourceIds.IdRes2.ORIGINAL_CODE_EDIT);
        newPhoneEdit = findViewById(ResourceIds.IdRes2.NEW_PHONE_EDIT);
        newCodeEdit = findViewById(ResourceIds.IdRes2.NEW_CODE_EDIT);
        sendOriginalCodeButton = findViewById(ResourceIds.IdRes2.SEND_ORIGINAL_CODE_BUTTON);
        sendNewCodeButton = findViewById(ResourceIds.IdRes2.SEND_NEW_CODE_BUTTON);
        submitButton = findViewById(ResourceIds.IdRes2.SUBMIT_BUTTON);
        tipText = findViewById(ResourceIds.IdRes2.TIP_TEXT);
        layoutOriginalPhone = findViewById(ResourceIds.IdRes2.LAYOUT_ORIGINAL_PHONE);
        layoutNewPhone = findViewById(ResourceIds.IdRes2.LAYOUT_NEW_PHONE);
        // The submit button gets a two-colour gradient when gradient style is on and a plain
        // button background otherwise. Both backgrounds are built with the value 20f.
        if (AgreementState.isGradientStyle()) {
            int startColor = getResources().getColor(ResourceIds.ColorIds.GRADIENT_START);
            int endColor = getResources().getColor(ResourceIds.ColorIds.GRADIENT_END);
            submitButton.setBackground(createGradientBackground(20f, new int[]{startColor, endColor}));
        } else {
            submitButton.setBackground(createButtonBackground(20f));
        }
        sendOriginalCodeButton.setOnClickListener(this);
        sendNewCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // 背景
        layoutOriginalPhone.setBackground(createInputBackground(4f));
        layoutNewPhone.setBackground(createInputBackground(4f));
        newPhoneEdit.setBackground(createInputBackground(4f));

        // 账号
        String account = UserManager.getUserName();
        // The account name and the original number come from UserManager and are only displayed.
        // The original number cannot be edited on this screen.
        accountText.setText("账号：" + account);
        // 原手机号
        String userPhoneNumber = UserManager.getUserPhoneNumber();
        originalPhoneText.setText("原手机号：" + userPhoneNumber);

        loadingHelper = new LoadingHelper(scrollView);

        OtherConfigInfo info = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // A hide flag of 1 hides the help tip and adds no service icon. A missing config, or any
        // other flag value, shows both.
        if (info != null && info.getHideCustomerService() == 1) {
            tipText.setVisibility(View.GONE);
        } else {
            addTitleIcon(ResourceIds.IdRes2.SERVICE_ICON, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppContextHolder.openCustomerService();
                }
            });
            tipText.setText("若有疑问，请点击右上角图标联系客服");
        }
    }

    /**
     * Checks the new phone, then the original code, then the new code. It stops at the first empty
     * field with a toast, so each tap shows at most one message.
     */
    public final void submitRebind() {
        String newPhone = newPhoneEdit.getText().toString();
        String originalCode = originalCodeEdit.getText().toString();
        String newCode = newCodeEdit.getText().toString();

        if (TextUtils.isEmpty(newPhone)) {
            showToast("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(originalCode)) {
            showToast("请输入原手机验证码");
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            showToast("请输入新手机验证码");
            return;
        }
        // 提交绑定
        String username = UserManager.getUserName();
        String token = UserManager.getToken();

        // A timer stays null if its code was never requested, hence the null checks. Resetting
        // here ends any running countdown before the request is submitted.
        if (originalCodeTimer != null) {
            originalCodeTimer.resetCountdown();
        }
        if (newCodeTimer != null) {
            newCodeTimer.resetCountdown();
        }

        // Both codes are sent as one string with the original code first. For example, codes 1234
        // and 5678 are sent as 12345678.
        presenter.rebindPhone(username, token, newPhone, originalCode + newCode);
        hideSoftInput(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("手机号绑定");
        setCloseButtonVisible(false);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the fields that initView assigned.
        if (v == sendOriginalCodeButton) {
            // The original code always goes to the phone number stored for the user, never to
            // anything typed on screen.
            String originalPhone = UserManager.getUserPhoneNumber();
            String username = UserManager.getUserName();
            String token = UserManager.getToken();
            originalCodeTimer = new SmsCountdownPresenter(new SmsCountdownPresenter.SmsCountdownView() {
                @Override
                public void onCountdownTick(int secondsRemaining) {
                    sendOriginalCodeButton.setEnabled(false);
                    sendOriginalCodeButton.setText(secondsRemaining + "s");
                }

                @Override
                public void onCountdownFinished() {
                    sendOriginalCodeButton.setEnabled(true);
                    sendOriginalCodeButton.setText("重新获取");
                }

                @Override
                public void onSmsSent() {
                    // 短信发送成功的处理
                    showToast("验证码已发送原手机号，请注意查收");
                }

                @Override
                public void onSmsError(String error) {
                    showToast(error);
                }
            });
            originalCodeTimer.sendSms(username, token, originalPhone, 3);
            hideSoftInput(this);
        } else if (v == sendNewCodeButton) {
            String newPhone = newPhoneEdit.getText().toString();
            // Unlike the original number, the new number has to be typed in before a code can be
            // requested.
            if (TextUtils.isEmpty(newPhone)) {
                showToast("请输入新的手机号");
                return;
            }
            String username = UserManager.getUserName();
            String token = UserManager.getToken();
            newCodeTimer = new SmsCountdownPresenter(new SmsCountdownPresenter.SmsCountdownView() {
                @Override
                public void onCountdownTick(int secondsRemaining) {
                    sendNewCodeButton.setEnabled(false);
                    sendNewCodeButton.setText(secondsRemaining + "s");
                }

                @Override
                public void onCountdownFinished() {
                    sendNewCodeButton.setEnabled(true);
                    sendNewCodeButton.setText("重新获取");
                }

                @Override
                public void onSmsSent() {
                    showToast("验证码已发送新手机号，请注意查收");
                }

                @Override
                public void onSmsError(String error) {
                    showToast(error);
                }
            });
            // The last argument is 4 here and 3 in the original-number request, which is what
            // distinguishes the two requests.
            newCodeTimer.sendSms(username, token, newPhone, 4);
            hideSoftInput(this);
        } else if (v == submitButton) {
            submitRebind();
        }
    }

    @Override
    public ThirdPartyLoginPresenter createPresenter() {
        return new ThirdPartyLoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.REBIND_PHONE;
    }

    @Override
    public void showLoading() {
        // Hides the form behind loadingHelper's loading view. onRebindFailed brings the form back,
        // while a successful rebind closes the screen instead.
        loadingHelper.showLoading();
    }

    @Override
    public void onPhoneRebound(UserInfo userInfo) {
        // A null user still counts as success: the toast shows and the screen closes, but the
        // stored user is not updated and no broadcast is sent.
        if (userInfo != null) {
            UserManager.setCurrentUser(userInfo);
            // The broadcast is sent after the current user is replaced, so receivers read the new
            // data.
            BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
        }
        showToast("新手机号绑定成功");
        finish();
    }

    @Override
    public void onRebindFailed(String error) {
        loadingHelper.showContent();
        showToast(error);
    }
}
