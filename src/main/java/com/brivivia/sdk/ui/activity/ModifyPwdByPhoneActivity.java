/*
 * Resets the password with an SMS code instead of the old password. Tapping get-code creates a
 * SmsCountdownPresenter, which sends the code and then drives onCountdownTick and
 * onCountdownFinished to lock and relabel the button. Submit validates the code and the new
 * password, resets that countdown, and passes phone, password and code to the TokenLoginPresenter.
 * Reset results come back through onPasswordReset or onResetPasswordFailed, and SMS results
 * through onSmsSent or onSmsError.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.user.UserManager;
import app.presenter.SmsCountdownPresenter;
import app.presenter.TokenLoginPresenter;
import util.ToastUtil;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

public class ModifyPwdByPhoneActivity extends BaseTitleActivity<TokenLoginPresenter>
        implements TokenLoginPresenter.TokenLoginView, SmsCountdownPresenter.SmsCountdownView, View.OnClickListener {

    public TextView accountLabel;
    public TextView getCodeButton;
    public EditText codeEdit;
    public EditText pwdEdit;
    public Button submitButton;
    public ImageButton pwdToggle;

    /**
     * Stays null until get-code is first tapped, and each tap replaces it with a new instance.
     * Submit checks for null before touching it.
     */
    public SmsCountdownPresenter codeSender;


    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_modify_pwd_by_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("修改密码");
        accountLabel = findViewById(ResourceIds.IdRes2.tv_account);
        codeEdit = findViewById(ResourceIds.IdRes2.et_code);
        getCodeButton = findViewById(ResourceIds.IdRes2.tv_get_code);
        pwdEdit = findViewById(ResourceIds.IdRes2.et_pwd);
        submitButton = findViewById(ResourceIds.IdRes2.btn_submit);
        pwdToggle = findViewById(ResourceIds.IdRes2.btn_pwd_toggle);
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        pwdToggle.setOnClickListener(this);
        accountLabel.setText("账号：" + UserManager.getUserName());
        // Masking here uses the input type rather than a transformation method. The toggle in
        // onClick compares the input type to decide which way to switch.
        pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }


    @Override
    public TokenLoginPresenter createPresenter() {
        return new TokenLoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == getCodeButton) {
            String account = UserManager.getUserName();
            String token = UserManager.getToken();
            codeSender = new SmsCountdownPresenter(this);
            // The account name fills both the first and third argument, next to the session token
            // and the fixed value 2.
            codeSender.sendSms(account, token, account, 2);
            hideSoftInput(this);
        } else if (v == submitButton) {

            String pwd = pwdEdit.getText().toString();
            String code = codeEdit.getText().toString();
            // The code is only checked for being non-empty, and that check runs first. The
            // password must be 4 to 16 characters, counted without trimming.
            if (TextUtils.isEmpty(code)) {
                showToast("请输入手机验证码");
                return;
            }
            if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 16) {
                showToast("请输入4-16位密码");
                return;
            }
            // The request uses the stored phone number, not the account name that was used when
            // the code was sent.
            String phone = UserManager.getUserPhoneNumber();
            if (codeSender != null) {
                // If no code was requested on this screen, codeSender is null and the reset is
                // skipped. The request still goes out with whatever code was typed.
                codeSender.resetCountdown();
            }
            presenter.changePassword(phone, pwd, code);
            hideSoftInput(this);
        } else if (v == pwdToggle) {
            int type = pwdEdit.getInputType();
            // Only the exact value set by the else branch counts as shown. The initial CLASS_TEXT
            // | VARIATION_PASSWORD value falls to the else branch, so the first tap reveals the
            // password.
            if (type == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                pwdToggle.setImageResource(ResourceIds.DrawableIds.ic_pwd_hidden);
            } else {
                pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                pwdToggle.setImageResource(ResourceIds.DrawableIds.ic_pwd_visible);
            }
        }
    }

    @Override
    public void onCountdownTick(int remainSeconds) {
        // Receives the seconds left; for example, 59 shows "59s". The button stays disabled until
        // onCountdownFinished re-enables it with a retry label.
        getCodeButton.setEnabled(false);
        getCodeButton.setText(remainSeconds + "s");
    }

    @Override
    public void onCountdownFinished() {
        getCodeButton.setEnabled(true);
        getCodeButton.setText("重新获取");
    }

    @Override
    public void onPasswordReset(UserInfo userInfo) {
        if (userInfo != null) {
            UserManager.setCurrentUser(userInfo);
        }

        ToastUtil.show("修改成功");
        finish();
    }

    @Override
    public void onResetPasswordFailed(String errMsg) {
        ToastUtil.show(errMsg);
    }

    @Override
    public void onSmsSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String errMsg) {
        ToastUtil.show(errMsg);
    }
}
