/*
 * Drives the phone-number and SMS-code login screen. onCreate builds the views from the binding,
 * then sets which entries are visible from the app mode and config switches; the order of these
 * steps is described on initView. Presenters call back into the view methods here with saved
 * accounts, SMS countdown ticks, login results and the user state for a phone number. The
 * user-state lookup runs only in experience mode, once the phone field holds at least 11
 * characters, and decides whether the invite-code field is shown. That visibility then gates the
 * invite-code check when the login button is tapped.
 */
package com.brivivia.android.ui2.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import util.ToastUtil;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.RegisterActivity;
import com.brivivia.android.databinding.AppActivityLoginByPhoneBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.QueryUserStateResp;
import com.brivivia.sdk.common.entity.RegConnectionInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;

import app.core.AppEnvUtils;
import app.core.JumpNavigator;
import app.core2.SdkSwitches;
import app.dialog4.RegisterCodeTipsDialog;
import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import app.lifecycle.NoviceGuideTracker;
import app.login.PhoneLoginHelper;
import app.presenter.SmsCountdownPresenter;
import app.presenter.UserStatePresenter;
import app.presenter2.LoginPresenter;
import app.sdk.AppModeHelper;
import app.sdk.LoadingHelper;
import app.user.UserStorage;
import app.util2.SpanRangeFinder;

import java.util.ArrayList;
import java.util.List;

import image.ImageOptions;

import stats.JumpHandler;
import stat.StatReporter;

import app.dialog3.AgreementDialog;

import log.Logger;

import com.brivivia.sdk.common.utils.AppDialogHelper;

import popup.AccountsPopupWindow;

import stack.ActivityStack;

public class LoginByPhoneActivity extends BaseTitleActivity<LoginPresenter> implements
        SmsCountdownPresenter.SmsCountdownView, LoginPresenter.LoginView, AccountsPopupWindow.AccountsOperateListener,
        UserStatePresenter.UserStateView, TextWatcher {

    /**
     * Assigned in createContentView and read by almost every method below, so none of them may run
     * before the content view is created.
     */
    public AppActivityLoginByPhoneBinding binding;
    /**
     * Owned by this activity and handed by reference to the accounts popup. showUserList and
     * onAccountRemoved change it, so a popup position always indexes into this same list.
     */
    public List<UserInfo> accounts = new ArrayList<>();

    public LoadingHelper loadingHelper;
    public AccountsPopupWindow accountsPopup;
    /**
     * Created on the first tap of the get-code entry and reused after that, so the same presenter
     * handles every later send and countdown.
     */
    public SmsCountdownPresenter verifyCodePresenter;
    public ProgressDialog progressDialog;
    /**
     * Only set in experience mode (see initView). While it stays null, checkPhoneNumber does
     * nothing, so the invite-code field is never shown outside that mode.
     */
    public UserStatePresenter phoneCheckPresenter;


    @Override
    public View createContentView() {
        binding = AppActivityLoginByPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate. If the activity stack already reports a
        // LoginByPhoneActivity on top, this instance finishes, so a second copy of the screen is
        // not kept open.
        finishIfCurrentPage();
        // 设置标题
        setTitleText("手机号登录");
        // 初始化窗口布局
        initWindowLayout();
        // 收不到验证码提示
        initNoCodeHint();
        // 初始化视图
        initView();

    }

    public final void finishIfCurrentPage() {
        try {
            if (ActivityStack.getInstance().getTopActivity() instanceof LoginByPhoneActivity) {
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Result of the phone-number lookup. The invite field is hidden first, so a null result or
     * status 1 both leave it hidden. Any other status shows it, and the login button then needs an
     * invite code in experience mode.
     */
    @Override
    public void onUserStateLoaded(QueryUserStateResp data) {
        //隐藏之前弹框
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        //默认隐藏邀请码
        binding.inviteCodeLayout.setVisibility(View.GONE);
        if (data == null) {
            return;
        }
        if (data.getStatus() == 1) {
            return;
        }
        //需要输入邀请码
        binding.inviteCodeLayout.setVisibility(View.VISIBLE);
        RegConnectionInfo regConnectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        // The toast and the redirect happen only when the registration config has a non-empty tips
        // title. Without one, only the invite field becomes visible.
        if (regConnectionInfo != null && !TextUtils.isEmpty(regConnectionInfo.getTipsTitle())) {
            showToast("您暂未满足体验资格，需要填写邀请码");
            // interceptType 1 shows a dialog. Any other value opens the intercept guide page with
            // the title, jump info and content from the same config.
            if (regConnectionInfo.getInterceptType() == 1) { //使用弹框
                AppDialogHelper.showJumpDialog(LoginByPhoneActivity.this);
            } else {
                //打开拦截链接
                JumpNavigator.openInterceptRegisterGuideSimple(regConnectionInfo.getTipsTitle(),
                        regConnectionInfo.getJumpInfo(), regConnectionInfo.getTipsContent());
            }
        }
    }

    /**
     * Dismisses the progress dialog that showLoading opened. A null or empty message shows no
     * toast.
     */
    @Override
    public void onUserStateError(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    @OnClick({R.id.layout_clear_account, R.id.layout_more_account, R.id.layout_get_verify_code, R.id.layout_clear_verify_code, R.id.layout_invite_question, R.id.btn_login, R.id.layout_login_by_account, R.id.layout_reg_account, R.id.layout_quick_phone_login, R.id.tv_register_licence})
    public void onClick(View v) {
        switch (v.getId()) {
            //获取验证码
            case R.id.layout_get_verify_code:
                String phone = binding.phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (verifyCodePresenter == null) {
                    verifyCodePresenter = new SmsCountdownPresenter(this);
                }
                // Only the phone number varies here. The other arguments are fixed for this
                // screen, and success or failure comes back through onSmsSent or onSmsError.
                verifyCodePresenter.sendSms("", "", phone, 1);
                break;
            //显示所有账号列表
            case R.id.layout_more_account:
                hideSoftInput(this);
                // The keyboard is hidden first and the popup is shown 200 ms later, anchored under
                // the phone row. The check inside skips the call if the popup is already open, so
                // a repeated tap does not show it twice.
                binding.phoneLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (accountsPopup == null || !accountsPopup.isShowing()) {
                            LoginByPhoneActivity.this.showAccountPopup();
                            binding.moreImage.setImageResource(R.drawable.app_ic_login_arrow_up);
                        }
                    }
                }, 200L);

                break;
            //前往密码登录界面
            case R.id.layout_login_by_account:
                startActivity(new Intent(getBaseContext(), LoginByAccountActivity.class));
                break;
            //前往注册界面
            case R.id.layout_reg_account:
                // The register entry may still be tapped even if a layout rule showed it, so the
                // disable switch is checked again here.
                if (AppEnvUtils.isRegisterDisabled()) {
                    return;
                }
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                break;
            //清除账号输入框
            case R.id.layout_clear_account:
                binding.phoneEdit.setText("");
                break;
            //清除验证码输入框
            case R.id.layout_clear_verify_code:
                binding.verifyCodeEdit.setText("");
                break;
            case R.id.layout_invite_question:
                RegConnectionInfo regConnectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
                if (regConnectionInfo != null && !TextUtils.isEmpty(regConnectionInfo.getTipsContent())) {
                    RegisterCodeTipsDialog.showInviteCodeTips(regConnectionInfo.getTipsContent());
                }
                break;
            case R.id.btn_login:
                String phoneText = binding.phoneEdit.getText().toString();
                String verifyCode = binding.verifyCodeEdit.getText().toString();
                String inviteCode = binding.inviteCodeEdit.getText().toString();
                if (TextUtils.isEmpty(phoneText)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入短信验证码");
                    return;
                }
                // The invite code is required only in experience mode and only while
                // onUserStateLoaded has made its field visible. In every other case an empty
                // invite code is sent as it is.
                if (AppModeHelper.isExperienceMode() && binding.inviteCodeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(inviteCode)) {
                    showToast("您暂未满足体验资格，需要填写邀请码");
                    return;
                }
                // If the agreement is not checked, the request is either sent later from the
                // dialog or not at all. Either way this tap stops here, so one tap sends at most
                // one login request.
                if (interceptIfNotAgreed(phoneText, verifyCode, inviteCode)) return;
                NoviceGuideTracker.reportFirstLoginClick();

                presenter.requestSmsLogin(phoneText, verifyCode, inviteCode);
                break;
            case R.id.layout_quick_phone_login:
                PhoneLoginHelper.getInstance().startOneKeyLogin();
                break;
            case R.id.tv_register_licence:
                binding.licenceCheckBox.setChecked(!binding.licenceCheckBox.isChecked());
                break;
        }
    }

    /**
     * 未勾选协议时拦截登录，返回true表示已拦截
     */
    public final boolean interceptIfNotAgreed(String phone, String verifyCode, String inviteCode) {
        // Returns true whenever the checkbox is unchecked, whether the dialog or the toast is
        // shown. The caller therefore never sends a request on the same tap.
        if (!binding.licenceCheckBox.isChecked()) {
            if (AppEnvUtils.isAgreementDialogEnabled()) {
                // Confirming in the dialog repeats what onClick would have done: the first-login
                // report, then the SMS login with the same three values. It also hides the
                // keyboard.
                AgreementDialog.create(this, new AgreementDialog.AgreementConfirmListener() {
                    @Override
                    public void confirm() {
                        NoviceGuideTracker.reportFirstLoginClick();
                        presenter.requestSmsLogin(phone, verifyCode, inviteCode);
                        hideSoftInput(LoginByPhoneActivity.this);
                    }
                }).show();
            } else {
                showToast("请先勾选同意后再进行登录");
            }
            return true;
        }
        return false;
    }

    /**
     * 初始化窗口布局
     */
    public final void initWindowLayout() {
        // 设置状态栏
        StatusBarHelper.setStatusBarStyle(LoginByPhoneActivity.this, Boolean.FALSE);
        // Wraps the container layout. showLoadingDialog shows its loading state, and onLoginError
        // switches it back to content.
        loadingHelper = new LoadingHelper(binding.containerLayout);
        binding.titleBar.titleBarLayout.setBackgroundColor(Color.TRANSPARENT);
        // Sizes the status spacer to the real status-bar height. Together with the transparent
        // title bar, this lets the layout sit under the status bar.
        binding.statusView.getLayoutParams().height = SdkUtil.getStatusBarHeight(LoginByPhoneActivity.this);
    }

    /**
     * Only acts in new login mode. There, a restricted login hides the account, find-password and
     * register entries. The quick-login check runs in that mode only, so quick login keeps its
     * layout default otherwise.
     */
    public final void updateLoginModeViews() {
        if (AppEnvUtils.isNewLoginMode()) {
            if (AppEnvUtils.isLoginRestricted()) {
                binding.loginByAccountLayout.setVisibility(View.GONE);
                binding.findPwdLayout.setVisibility(View.GONE);
                binding.regAccountLayout.setVisibility(View.GONE);
            }
            updateQuickLoginVisibility();
        }
    }

    /**
     * The quick phone login entry is visible only in new login mode, and only when the helper
     * reports quick login as available.
     */
    public final void updateQuickLoginVisibility() {
        if (!AppEnvUtils.isNewLoginMode()) {
            binding.quickPhoneLoginLayout.setVisibility(View.GONE);
            return;
        }
        boolean quickLoginAvailable = PhoneLoginHelper.getInstance().isQuickLoginAvailable();
        if (quickLoginAvailable) {
            binding.quickPhoneLoginLayout.setVisibility(View.VISIBLE);
        } else {
            binding.quickPhoneLoginLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters. updateLoginModeViews may hide the account-login entry, the SDK branch may
     * show or hide it again, and showAccountLoginEntryIfEnabled runs last and can show it once more.
     * hideRegEntryIfDisabled comes after the control-status rule so the disable switch always
     * wins.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // Created before anything else because showLoading and both user-state callbacks use this
        // field, checking it for null first.
        progressDialog = new ProgressDialog(this);

        updateLoginModeViews();

        if (AppModeHelper.isExperienceMode()) {
            NoviceGuideTracker.reportFirstRegisterPage();
            if (AppEnvUtils.isAccountLoginEnabled()) {
                binding.loginByAccountLayout.setVisibility(View.VISIBLE);
            } else {
                binding.loginByAccountLayout.setVisibility(View.GONE);
            }

            binding.regAccountLayout.setVisibility(View.GONE);
        } else {
            // Outside experience mode, the saved accounts are requested. They come back through
            // showUserList, which can fill the phone field.
            presenter.loadSavedUsers();
            // Outside SDK mode, phoneregstate 2 hides the register entry.
            binding.regAccountLayout.setVisibility(SdkGlobalConfig.getInstance().getPhoneregstate() == 2 ? View.GONE : View.VISIBLE);
        }
        hideRegEntryIfDisabled();
        binding.clearAccountLayout.setVisibility(View.GONE);
        // The cursor stays hidden until the first touch. The listener returns false, so the field
        // still handles the touch normally and gets focus.
        binding.phoneEdit.setCursorVisible(false);
        // 账号输入框
        binding.phoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.phoneEdit.setCursorVisible(true);
                    binding.clearAccountLayout.setVisibility(TextUtils.isEmpty(binding.phoneEdit.getText()) ? View.GONE : View.VISIBLE);
                }
                return false;
            }
        });
        binding.phoneEdit.addTextChangedListener(this);

        //====================打造可点击的协议
        initAgreementText();

        // Only experience mode gets the banner and the phone lookup presenter. That presenter is
        // what lets afterTextChanged trigger the invite-code check.
        if (AppModeHelper.isExperienceMode()) {
            loadBannerImage();
            if (phoneCheckPresenter == null) {
                phoneCheckPresenter = new UserStatePresenter(this);
            }
        }
        // 验证码输入框
        binding.verifyCodeEdit.addTextChangedListener(verifyCodeWatcher);
        showAccountLoginEntryIfEnabled();
    }


    /**
     * Colors the two bracketed titles and makes them clickable, each opening its URL from the
     * global config. The ranges come from SpanRangeFinder as start and end indexes.
     */
    public final void initAgreementText() {
        String sourceTxt = "已阅读并同意《用户协议》和《隐私政策》";
        String protocolTag = "《用户协议》";
        String privacyTag = "《隐私政策》";
        int[] protocolRange = SpanRangeFinder.findRange(sourceTxt, protocolTag);
        int[] privacyRange = SpanRangeFinder.findRange(sourceTxt, privacyTag);
        // If either title cannot be located, the whole sentence is shown as plain text with no
        // links, and an error is logged.
        if (protocolRange == null || privacyRange == null) {
            Logger.error("===登录界面的协议，处理有异常，将不能点击链接。");
            //直接显示
            binding.registerLicenceText.setText(sourceTxt);
            return;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(sourceTxt);
        int color = getResources().getColor(R.color.ppx_text_link);
        //==================协议跳转
        spannableString.setSpan(new ForegroundColorSpan(color), protocolRange[0], protocolRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击跳转到协议界面用户协议
                JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getProtocolUrl());
            }

            // Left empty so the clickable span adds neither the default link color nor an
            // underline. The ForegroundColorSpan set just before decides the color.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, protocolRange[0], protocolRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //==================隐私政策
        spannableString.setSpan(new ForegroundColorSpan(color), privacyRange[0], privacyRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getPrivacyUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, privacyRange[0], privacyRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        binding.registerLicenceText.setMovementMethod(new LinkMovementMethod());
        binding.registerLicenceText.setText(spannableString);


    }

    /**
     * The popup is created once and reused. Each call passes it the current accounts list and
     * shows it under the phone row, shifted 5 dp left and 6 dp down. Its dismiss listener turns
     * the arrow back down.
     */
    public final void showAccountPopup() {
        if (accountsPopup == null) {
            accountsPopup = new AccountsPopupWindow(this, 1);
            int[] screenSize = AppUtils.getScreenSize();
            // Width is the screen width minus 44 dp. On a 1080 px screen at density 3, that is
            // 1080 - 132 = 948 px.
            accountsPopup.setWidth(screenSize[0] - AppUtils.dpToPx(44.0F));
            accountsPopup.setOnAccountsOperateListener(this);
            accountsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.moreImage.setImageResource(R.drawable.app_ic_login_arrow_down);
                }
            });
        }
        accountsPopup.setAccounts(accounts);
        accountsPopup.showAsDropDown(binding.phoneLayout, -AppUtils.dpToPx(5.0F), AppUtils.dpToPx(6.0F));
    }

    /**
     * Shows the progress dialog with the identity-check message. onUserStateLoaded and
     * onUserStateError dismiss it.
     */
    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.setMessage("身份校验中...");
            progressDialog.show();
        }
    }

    @Override
    public void showLoadingDialog() {
        loadingHelper.showLoading();
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    /**
     * Restores the content that showLoadingDialog covered, then shows the message. The
     * tokenExpired flag is not used here.
     */
    @Override
    public void onLoginError(String msg, boolean tokenExpired) {
        loadingHelper.showContent();

        ToastUtil.show(msg);
    }

    @Override
    public void onSmsSent() {
        ToastUtil.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Replaces the list contents instead of the list object, because the popup holds the same
     * reference. The more-accounts arrow shows only when at least one account exists.
     */
    @Override
    public void showUserList(List<UserInfo> userList) {
        accounts.clear();

        if (userList != null && !userList.isEmpty()) {
            accounts.addAll(userList);
        }
        binding.moreAccountLayout.setVisibility(accounts.isEmpty() ? View.GONE : View.VISIBLE);
        if (!accounts.isEmpty()) {
            // The watcher is removed while the first saved name is filled in. That way the
            // programmatic text does not toggle the clear button or start the 11-character
            // user-state lookup.
            binding.phoneEdit.removeTextChangedListener(this);
            binding.phoneEdit.setText(accounts.get(0).getUserName());
            binding.phoneEdit.addTextChangedListener(this);
        }
    }

    /**
     * Fills the phone field with the chosen name and puts the cursor at its end. setText still
     * fires this activity's watcher, so the clear button is hidden again afterwards.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onAccountSelected(int position, UserInfo info) {
        binding.phoneEdit.setText("" + info.getUserName());
        binding.phoneEdit.setSelection(("" + info.getUserName()).length());
        accountsPopup.dismiss();
        binding.clearAccountLayout.setVisibility(View.GONE);
    }

    /**
     * Removes the entry at the popup's position from the shared list and deletes its stored data.
     * When the last account goes, the arrow is hidden and the popup is closed.
     */
    @Override
    public void onAccountRemoved(int position, UserInfo info) {
        accounts.remove(position);
        // 删除账号
        UserStorage.deleteUserData(info);
        accountsPopup.setAccounts(accounts);
        if (accounts.isEmpty()) {
            binding.moreAccountLayout.setVisibility(View.GONE);
            accountsPopup.dismiss();
        }
    }

    /**
     * Called with the seconds left. The get-code entry is disabled and greyed, so no new SMS can
     * be requested. For second = 59 the label reads "重新获取（59S）".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCountdownTick(int second) {
        binding.getVerifyCodeLayout.setEnabled(false);
        binding.getVerifyCodeText.setEnabled(false);
        binding.getVerifyCodeText.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        binding.getVerifyCodeText.setText("重新获取（" + second + "S）");
    }

    /**
     * Enables the get-code entry again with the blue color, so the next tap can send another SMS.
     */
    @Override
    public void onCountdownFinished() {
        binding.getVerifyCodeLayout.setEnabled(true);
        binding.getVerifyCodeText.setEnabled(true);
        binding.getVerifyCodeText.setTextColor(getResources().getColor(R.color.ppx_text_blue_258dff));
        binding.getVerifyCodeText.setText("重新获取");
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The clear button next to the phone field is shown only while the field has text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        binding.clearAccountLayout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts the lookup once the text reaches 11 characters. Every later change that keeps 11 or
     * more characters, including edits and pastes, starts another lookup.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && !TextUtils.isEmpty(s)) {
            if (s.toString().length() >= 11) {
                checkPhoneNumber(s.toString());
            }
        }
    }

    /**
     * Does nothing while phoneCheckPresenter is null, which is the case outside experience mode.
     */
    public final void checkPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            if (phoneCheckPresenter != null) {
                phoneCheckPresenter.queryUserState(phone);
            }
        }
    }

    /**
     * 隐藏注册入口
     */
    public final void hideRegEntryIfDisabled() {
        // initView calls this after the mode and phoneregstate rules. Whatever those set, a
        // disabled register switch leaves the entry hidden.
        if (AppEnvUtils.isRegisterDisabled()) {
            //不显示注册入口
            binding.regAccountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 加载banner
     */
    public final void loadBannerImage() {
        // The banner stays hidden unless bannerStatus is 1, the URL is non-empty and the jump info
        // is present. onBannerClick relies on that jump info being non-null.
        RegConnectionInfo connectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        if (connectionInfo == null || connectionInfo.getBannerStatus() != 1 || TextUtils.isEmpty(connectionInfo.getBannerUrl()) || connectionInfo.getJumpInfo() == null) {
            return;
        }
        binding.bannerLayout.setVisibility(View.VISIBLE);
        Glide.with(BaseApplication.getAppContext())
                .load(connectionInfo.getBannerUrl())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.ppx_img_default_image)
                .into(binding.bannerImage);
        // The lambda captures the config read above, so a click uses the values from load time,
        // not a fresh read.
        binding.bannerImage.setOnClickListener(v -> onBannerClick(connectionInfo, v));
    }

    /**
     * Reports the click, then sends jump type 107 to the intercept guide page. Every other type
     * goes to the generic jump dispatcher.
     */
    public static void onBannerClick(RegConnectionInfo connectionInfo, View v) {
        NoviceGuideTracker.reportFirstLoginBanner();

        JumpHandler.onEvent("登录页建联底部banner");
        if (connectionInfo.getJumpInfo().getType() == 107) {
            JumpNavigator.openInterceptRegisterGuideSimple(connectionInfo.getTipsTitle(),
                    connectionInfo.getJumpInfo(), connectionInfo.getTipsContent());
        } else {
            JumpNavigator.dispatchJump(connectionInfo.getJumpInfo());
        }
    }

    /**
     * Makes the whole "收不到验证码？" hint an underlined link to a message page about intercepted codes.
     * That page's second action is a customer-service jump. A separate text view opens customer
     * service directly.
     */
    public final void initNoCodeHint() {
        ClickableSpan noCodeSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                StatReporter.report(getPageName(), getPageTitle(), "登录页-收不到验证码");
                String content = SdkGlobalConfig.getInstance().getSmsCodeTips();
                // A fresh JumpInfo of type 220001 is attached as the message page's action.
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setType(220001);
                JumpNavigator.openAppMessage(
                        "验证码拦截说明",
                        content, true,
                        "\n\n若以上操作无效，请联系客服",
                        "联系客服", jumpInfo,
                        false,
                        "验证码拦截说明页-联系客服"
                );

            }
        };
        SpannableStringBuilder spannableStckingBuilder = new SpannableStringBuilder("收不到验证码？");
        // 0 to 7 covers every character of the seven-character hint, so the whole text is the
        // link.
        spannableStckingBuilder.setSpan(noCodeSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.receiveSmsTipsText.setMovementMethod(new LinkMovementMethod());
        binding.receiveSmsTipsText.setText(spannableStckingBuilder);
        // Both taps report a statistic with this page's name and title before navigating.
        binding.contactServiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatReporter.report(getPageName(), getPageTitle(), "登录页-联系客服");
                JumpNavigator.openCustomerService();
            }
        });
    }

    /**
     * In new login mode with the float-window switch on, it shows the account-login entry again
     * even if updateLoginModeViews hid it for a restricted login.
     */
    public final void showAccountLoginEntryIfEnabled() {
        if (AppEnvUtils.isNewLoginMode()) {
            if (SdkSwitches.isAccountLoginInPhonePage()) {
                binding.loginByAccountLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // 验证码输入框内容变化时切换清除按钮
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
}
