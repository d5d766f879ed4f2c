/*
 * Runs a password reset by phone number: the user requests an SMS code, enters it with a new
 * password, and the presenter performs the reset. CodeSender is created on the first code request
 * and reports back through the CodeCallback methods, which drive a countdown on the get-code text.
 * submitReset checks the inputs locally, stops any countdown and hands the values to
 * ResetPwdPresenter, which reports back through the ResetPwdView methods for loading, toasts and
 * success. On success the screen closes and the login screen opens with the returned message.
 */
package com.brivivia.android.ui.activity;

import a5.LoadingHelper;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import m1.IntentRouter;

import s5.CodeSender;

import t4.ToastUtils;

import u1.ResetPwdPresenter;

public class FindPwdActivity extends BaseTitleActivity<ResetPwdPresenter>
        implements CodeSender.CodeCallback, ResetPwdPresenter.ResetPwdView {

    @BindView(R.id.layout_content)
    public RelativeLayout mContentLayout;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_verify_code)
    public EditText mEtCode;
    @BindView(R.id.et_new_pwd)
    public EditText mEtNewPwd;
    @BindView(R.id.iv_toggle_pwd)
    public ImageView mIvTogglePwd;
    @BindView(R.id.tv_get_verify_code)
    public TextView mTvGetCode;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    @BindView(R.id.tv_find_help)
    public TextView mTvContact;

    /**
     * Switches the content layout between its loading and content states for showLoading and
     * hideLoading.
     */
    public LoadingHelper stateHelper;
    /**
     * Created lazily on the first code request and reused for later requests and for stopping the
     * countdown on submit; it stays null if no code was requested.
     */
    public CodeSender smsSender;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_find_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("忘记密码");

        // In mock mode the title service button gets no click listener and the help text is
        // hidden.
        if (!MockActivity.isMockMode) {
            setTitleButtonClickListener(R.id.iv_title_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentRouter.openCustomerService(getPageSource());
                }
            });
        } else {
            mTvContact.setVisibility(View.GONE);
        }

        stateHelper = new LoadingHelper(mContentLayout);
    }

    @OnClick({R.id.iv_toggle_pwd, R.id.tv_get_verify_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only an input type exactly equal to TYPE_TEXT_VARIATION_VISIBLE_PASSWORD counts as
            // visible; any other type is switched to visible on the tap.
            case R.id.iv_toggle_pwd:
                // 切换密码可见状态
                if (mEtNewPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mIvTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
                } else {
                    mEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mIvTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_show_gray);
                }
                // Changing the input type can move the cursor, so it is put back at the end of any
                // typed text.
                if (!TextUtils.isEmpty(mEtNewPwd.getText())) {
                    mEtNewPwd.setSelection(mEtNewPwd.getText().toString().length());
                }
                break;
            case R.id.tv_get_verify_code:
                // Only emptiness is checked; the number is not otherwise validated before sending.
                String phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showTip("请输入手机号");
                    return;
                }
                if (smsSender == null) {
                    smsSender = new CodeSender(this);
                }
                // The sender is given this activity as its callback, so its results arrive in
                // onCodeSent, onCountdownTick and onCountdownFinish below.
                smsSender.sendCode("", "", phone, 2);
                break;

            case R.id.btn_submit:
                submitReset();
                break;
        }
    }

    @Override
    public ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter(this);
    }

    @Override
    public void showLoading() {
        stateHelper.showLoading();
    }

    @Override
    public void hideLoading() {
        stateHelper.showContent();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onResetSuccess(String message) {
        // Closes this screen before opening login, passing the presenter's message along.
        finish();
        IntentRouter.openLogin(message);
    }

    /**
     * Checks phone, code and password in that order and stops with a tip at the first failure. The
     * password must be 4 to 16 characters inclusive: "abc" (3) is rejected, "abcd" (4) and a
     * 16-character one pass, and 17 characters fail.
     */
    public final void submitReset() {
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        String newPwd = mEtNewPwd.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showTip("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showTip("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(newPwd) || newPwd.length() < 4 || newPwd.length() > 16) {
            showTip("请输入4-16位新密码");
            return;
        }
        // smsSender is null when no code was requested on this screen, so the countdown is only
        // stopped when one may be running.
        if (smsSender != null) {
            smsSender.stopCountdown();
        }
        getPresenter().resetPassword(phone,code,newPwd);
        hideSoftInput(this);
    }

    @Override
    public void onCodeSent() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onCountdownTick(int seconds) {
        // The get-code text stays disabled for the whole countdown, blocking repeat requests until
        // onCountdownFinish enables it again.
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText(seconds + "s");
    }

    @Override
    public void onCountdownFinish() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }
}
