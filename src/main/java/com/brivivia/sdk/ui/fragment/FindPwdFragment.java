/*
 * Resets a forgotten password from a phone number, an SMS code and a new password. The get-code
 * button is enabled only while the phone field holds exactly 11 characters. Tapping it creates an
 * SmsCountdownPresenter, which reports back through the SmsCountdownView callbacks with countdown
 * ticks and send results. Confirm runs submit, which validates the three fields and hands them to
 * the host LoginActivity's login presenter. Back asks the activity for another page, and the
 * service text opens customer service.
 */
package com.brivivia.sdk.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.ToastUtil;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.utils.ResourceIds.ColorIds;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;
import com.brivivia.sdk.common.utils.ResourceIds.StringIds;
import com.brivivia.sdk.ui.activity.LoginActivity;

import app.presenter.SmsCountdownPresenter;

import app.sdk.AppContextHolder;

/**
 * 找回密码
 */
public class FindPwdFragment extends BaseFragment implements View.OnClickListener,
        SmsCountdownPresenter.SmsCountdownView {

    /**
     * Set in onActivityCreated. submit and the back button use it without a null check.
     */
    public LoginActivity activity;
    public EditText phoneInput;
    public EditText codeInput;
    public EditText passwordInput;

    public TextView getCodeButton;      // 获取验证码

    public Button confirmButton;        // 重置按钮
    public ImageView backButton;        // 返回按钮
    public LinearLayout layout;
    public TextView serviceText;

    public TextView versionText;

    /**
     * Null until the first get-code tap, and replaced with a new presenter on each tap.
     */
    public SmsCountdownPresenter codePresenter;

    public static FindPwdFragment newInstance() {
        return new FindPwdFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.findPwdFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (LoginActivity) getActivity();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneInput =  view.findViewById(IdRes2.phoneInput);
        codeInput = view.findViewById(IdRes2.codeInput);
        passwordInput = view.findViewById(IdRes2.passwordInput);
        getCodeButton = view.findViewById(IdRes2.getCodeButton);
        confirmButton =  view.findViewById(IdRes2.confirmButton);
        backButton =  view.findViewById(IdRes2.backButton);
        layout = view.findViewById(IdRes2.contentLayout);
        serviceText = view.findViewById(IdRes2.serviceText);

        versionText = view.findViewById(IdRes2.versionText);
        versionText.setText(getString(StringIds.versionLabel) + "3.2.95");

        getCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        serviceText.setOnClickListener(this);

        // Run once so the button state matches the initial field content before any typing.
        updateGetCodeButton();
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateGetCodeButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void updateGetCodeButton() {
        int phoneLength = phoneInput.getText().length();
        // Example: 10 characters disable the button, 11 enable it, and 12 disable it again.
        if(phoneLength == 11) {
            getCodeButton.setTextColor(getResources().getColor(ColorIds.enabledText));
            getCodeButton.setEnabled(true);
        } else {
            getCodeButton.setTextColor(getResources().getColor(ColorIds.disabledText));
            getCodeButton.setEnabled(false);
        }

    }

    public final void submit() {
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
            return;
        }
        // Lengths 4 to 16 inclusive pass. "abc" and a 17-character password show the toast, while
        // "abcd" goes through.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 16) {
            showToast("请输入4-16位新密码");
            return;
        }
        if (codePresenter != null) {
            // Skipped when no code has been requested in this fragment instance.
            codePresenter.resetCountdown();
        }
        activity.getLoginPresenter().resetPassword(phone, code, pwd);
        hideSoftInput(getActivity());
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            submit();
        } else if (v == getCodeButton) {
            /*发送验证码*/
            String phone = phoneInput.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            // Each tap builds a new presenter, so submit only resets the countdown of the latest
            // one.
            codePresenter = new SmsCountdownPresenter(this);
            codePresenter.sendSms("", "", phone, 2);
        } else if (v == backButton) {
            activity.showPage(17);
        }else if (v == serviceText) {
            AppContextHolder.openCustomerService();
        }
    }

    @Override
    public void onCountdownTick(int leftTime) {
        // Kept disabled during the countdown even when the phone length rule would enable it. The
        // text comes straight from leftTime, so 59 shows "59s".
        getCodeButton.setEnabled(false);
        getCodeButton.setText(leftTime + "s");
    }

    @Override
    public void onCountdownFinished() {
        // Enables the button whatever the phone field's length. The next text change runs
        // updateGetCodeButton and applies the 11-character rule again.
        getCodeButton.setEnabled(true);
        getCodeButton.setText("重新获取");
    }

    @Override
    public void showToast(final String msg) {
        if (this.getActivity() != null) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(msg);
                }
            });
        }
    }

    @Override
    public void onSmsSent() {
        // Calls ToastUtil directly, without the UI-thread posting that showToast does.
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String error) {
        ToastUtil.show(error);
    }

}
