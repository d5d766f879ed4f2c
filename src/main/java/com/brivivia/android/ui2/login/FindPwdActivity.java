/*
 * Drives the find-password screen: the user enters a phone number, requests an SMS code, types a
 * new password and submits. The inflated view binding is shared by every method, so
 * createContentView must run before onCreate's setup touches any view. Clicks reach onClick
 * through the ButterKnife binder, which sends SMS requests to a lazily created
 * SmsCountdownPresenter and resets to the ResetPasswordPresenter. The presenters report back
 * through the view callbacks at the bottom, which drive the countdown label, the loading state and
 * the hand-off to account login.
 */
package com.brivivia.android.ui2.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import util.ToastUtil;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityFindPwdBinding;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.JumpNavigator;
import app.helper.StatusBarHelper;
import app.presenter.SmsCountdownPresenter;
import app.presenter2.ResetPasswordPresenter;
import app.sdk.LoadingHelper;
import app.util2.SpanRangeFinder;

/**
 * @file : FindPwdActivity
 * @desc : 找回密码界面
 */
public class FindPwdActivity extends BaseTitleActivity<ResetPasswordPresenter>
        implements SmsCountdownPresenter.SmsCountdownView, ResetPasswordPresenter.ResetPasswordView {
    /**
     * Holds every view used here; it is assigned in createContentView and read by all later
     * methods, so none of them may run before inflation.
     */
    public AppActivityFindPwdBinding binding;

    public LoadingHelper loadingHelper;

    /**
     * Stays null until the first tap on the get-code button, so any code that uses it must check
     * for null first.
     */
    public SmsCountdownPresenter smsCountdownPresenter;

    /**
     * 输入框监听
     */
    public final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the clear button only while the phone field has text: deleting the last
            // character hides it and typing one shows it again.
            binding.clearAccountLayout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same pattern as the phone watcher, but for the SMS code field's clear button.
     */
    public final TextWatcher verifyCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.clearVerifyCodeLayout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The password field drives two controls, since both clearing and toggling visibility only
     * make sense while text is present.
     */
    public final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.clearPwdLayout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            binding.togglePwdLayout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public View createContentView() {
        // Kept in the field because the watchers, the click handler and the presenter callbacks
        // all reach their views through it.
        binding = AppActivityFindPwdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class is expected to call createContentView during super.onCreate, so the
        // binding exists before initWindow and initView use it.
        super.onCreate(savedInstanceState);
        setTitleText("找回密码");
        initWindow();
        initView();
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(this);
    }

    public final void initWindow() {
        StatusBarHelper.setStatusBarStyle(this, Boolean.FALSE);
        // Loading and content states are switched inside containerLayout; showLoading and
        // onResetFailed depend on this helper.
        loadingHelper = new LoadingHelper(binding.containerLayout);
        // 透明背景
        binding.titleBarBinding.rootView.setBackgroundColor(Color.TRANSPARENT);
        // 设置高度
        binding.statusBarView.getLayoutParams().height = SdkUtil.getStatusBarHeight(this);

    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // Controls start hidden and only appear through the watchers once their field gets text.
        binding.clearAccountLayout.setVisibility(View.GONE);
        binding.togglePwdImageView.setImageResource(R.drawable.app_ic_login_eyes_close);
        binding.togglePwdLayout.setVisibility(View.GONE);
        setupHelpText();
        // The customer-service help row is hidden whenever MockActivity.isRunning is true.
        binding.findHelpLayout.setVisibility(MockActivity.isRunning ? View.GONE : View.VISIBLE);
        loadingHelper = new LoadingHelper(binding.containerLayout);
        // 添加输入框监听
        binding.phoneEditText.addTextChangedListener(phoneWatcher);
        binding.verifyCodeEditText.addTextChangedListener(verifyCodeWatcher);
        binding.newPwdEditText.addTextChangedListener(passwordWatcher);
    }

    /**
     * 设置联系客服帮助文本（变色可点击）
     */
    public final void setupHelpText() {
        String fullText = "若账号未绑定手机号，请点击 联系客服";
        String keyword = "联系客服";

        // findRange gives the start and end of the keyword, or null; on null the plain text is
        // shown with no link.
        int[] range = SpanRangeFinder.findRange(fullText, keyword);
        if (range == null) {
            binding.findHelpTextView.setText(fullText);
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        // The link color comes from this ForegroundColorSpan, because the ClickableSpan below
        // draws no styling of its own.
        int linkColor = getResources().getColor(R.color.ppx_text_link);

        // 设置颜色
        builder.setSpan(new ForegroundColorSpan(linkColor), range[0], range[1], SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击事件
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpNavigator.openServiceCenter(getPageName());
            }

            // Left empty so the ClickableSpan's default link styling, color and underline, is not
            // applied over the ForegroundColorSpan.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 不设置下划线
            }
        }, range[0], range[1], SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 开启 TextView 点击响应
        binding.findHelpTextView.setMovementMethod(new LinkMovementMethod());
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // tapping the keyword would do nothing.
        binding.findHelpTextView.setText(builder);
    }

    @OnClick({R.id.layout_clear_account, R.id.layout_get_verify_code, R.id.layout_clear_verify_code, R.id.btn_submit, R.id.layout_clear_pwd, R.id.layout_toggle_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_clear_account:
                // 清空手机号
                binding.phoneEditText.setText("");
                break;
            case R.id.layout_clear_verify_code:
                // 清空验证码
                binding.verifyCodeEditText.setText("");
                break;
            case R.id.layout_get_verify_code:
                // 获取验证码
                String phone = binding.phoneEditText.getText().toString();
                // The only check before requesting a code is that the field is not empty; the
                // number's format is not checked here.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Created on first use and reused afterwards, so one presenter owns the countdown
                // for this screen.
                if (smsCountdownPresenter == null) {
                    smsCountdownPresenter = new SmsCountdownPresenter(this);
                }
                smsCountdownPresenter.sendSms("", "", phone, 2);
                break;
            case R.id.btn_submit:
                // 找回
                submitResetPassword();
                break;
            case R.id.layout_clear_pwd:
                // 清空密码
                binding.newPwdEditText.setText("");
                break;
            case R.id.layout_toggle_pwd:
                togglePasswordVisibility();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSmsSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    /**
     * Checks run in a fixed order: phone, then code, then password. Only the first failure is
     * shown, and the method returns before any request is sent.
     */
    public final void submitResetPassword() {
        String phone = binding.phoneEditText.getText().toString();
        String code = binding.verifyCodeEditText.getText().toString();
        String password = binding.newPwdEditText.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
            return;
        }
        //密码校验
        if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
            showToast("请输入4-16位新密码");
            return;
        }

        // Runs only if a code was requested on this screen; otherwise the presenter was never
        // created.
        if (smsCountdownPresenter != null) {
            smsCountdownPresenter.resetCountdown();
        }
        // The result comes back later through showLoading, onResetSuccess or onResetFailed.
        presenter.requestPasswordReset(phone, code, password);
        hideSoftInput(this);
    }

    /**
     * 切换密码可见性
     */
    public final void togglePasswordVisibility() {
        // 144: 可见密码，129: 隐藏密码
        if (binding.newPwdEditText.getInputType() == 144) {
            // Flips the field between the two input types and swaps the eye icon to match.
            binding.newPwdEditText.setInputType(129);
            binding.togglePwdImageView.setImageResource(R.drawable.app_ic_login_eyes_close);
        } else {
            binding.newPwdEditText.setInputType(144);
            binding.togglePwdImageView.setImageResource(R.drawable.app_ic_login_eyes_open);
        }
        // Moves the cursor back to the end after the input type change; for the text "abcd" the
        // selection becomes 4. An empty field is skipped.
        if (!TextUtils.isEmpty(binding.newPwdEditText.getText())) {
            binding.newPwdEditText.setSelection(binding.newPwdEditText.getText().toString().length());
        }
    }

    @Override
    public void onCountdownTick(int seconds) {
        // Disables both the row and its label for each tick, so a new code cannot be requested
        // while the countdown runs.
        binding.getVerifyCodeLayout.setEnabled(false);
        binding.getVerifyCodeTextView.setEnabled(false);
        binding.getVerifyCodeTextView.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        // For example, seconds = 59 shows "重新获取（59S）".
        binding.getVerifyCodeTextView.setText("重新获取（" + seconds + "S）");
    }

    @Override
    public void onCountdownFinished() {
        // Turns the button back on and gives the label the blue active color, undoing
        // onCountdownTick.
        binding.getVerifyCodeLayout.setEnabled(true);
        binding.getVerifyCodeTextView.setEnabled(true);
        binding.getVerifyCodeTextView.setTextColor(getResources().getColor(R.color.ppx_text_blue_258dff));
        binding.getVerifyCodeTextView.setText("重新获取");
    }

    @Override
    public void onSmsError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void onResetSuccess(String phone) {
        // The screen closes first, then the account login screen opens with the phone that was
        // reset.
        finish();
        JumpNavigator.openLoginByAccount(phone);
    }

    @Override
    public void onResetFailed() {
        // Hides the loading view shown by showLoading so the form can be edited and resubmitted.
        loadingHelper.showContent();
    }
}
