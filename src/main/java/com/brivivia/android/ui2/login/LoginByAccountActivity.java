/*
 * Shows the account-and-password login form and sends a password login or a saved-token login
 * through LoginPresenter. The form is filled from a username passed in the launching intent, or
 * from the saved accounts given to showUserList. Picking a saved account that has a token puts a
 * fixed placeholder in the password box and sets hasSavedToken, savedToken and savedUserId. Any
 * later change to the password box clears the token state through passwordWatcher, so the next
 * login uses the typed password. The agreement checkbox must be checked, or AgreementDialog
 * confirmed, before either login call goes out. The presenter reports back through onLoginSuccess,
 * onLoginError and showUserList.
 */
package com.brivivia.android.ui2.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import util.ToastUtil;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.RegisterActivity;
import com.brivivia.android.databinding.AppActivityLoginByAccountBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.AppEnvUtils;
import app.core.JumpNavigator;
import app.core.PromptPreference;

import app.helper.AppUtils;
import app.helper.StatusBarHelper;

import app.sdk.AppModeHelper;
import app.sdk.LoadingHelper;

import app.user.UserStorage;

import app.login.PhoneLoginHelper;

import app.presenter2.LoginPresenter;

import app.util2.SpanRangeFinder;

import app.dialog3.AgreementDialog;

import log.Logger;

import popup.AccountsPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：账号登录
 *  ·登录成功处理
 *  ·关闭当前登录页
 */
public class LoginByAccountActivity extends BaseTitleActivity<LoginPresenter> implements LoginPresenter.LoginView, AccountsPopupWindow.AccountsOperateListener {


    /**
     * Set in createContentView; every view access in this class goes through it.
     */
    public AppActivityLoginByAccountBinding binding;
    public LoadingHelper loadingHelper;
    /**
     * True only while the password box holds the placeholder for a chosen saved account. It
     * decides whether attemptLogin and the agreement dialog call loginByToken or loginByPassword.
     */
    public boolean hasSavedToken;
    /**
     * Token of the chosen saved account, passed to loginByToken; passwordWatcher resets it to
     * empty.
     */
    public String savedToken;
    /**
     * User id of the last account picked in onAccountSelected; unlike savedToken, editing the
     * password does not reset it.
     */
    public String savedUserId;
    /**
     * Created on the first open by createAndShowAccountPopup and reused afterwards; null until
     * then.
     */
    public AccountsPopupWindow accountPopup;
    /**
     * In-memory copy of the saved accounts shown in the drop-down. It is final, so showUserList
     * clears and refills it in place rather than reassigning it.
     */
    public final List<UserInfo> accountList = new ArrayList<>();


    /**
     * Shows the clear-account button only while the username box has text.
     */
    public final TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.clearAccountLayout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Fires on every change, including programmatic setText calls, so any edit leaves saved-token
     * mode. The clear and eye buttons show only while the box has text.
     */
    public final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hasSavedToken = false;
            savedToken = "";
            binding.clearPwdLayout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            binding.togglePwdLayout.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };

    @Override
    public View createContentView() {
        binding = AppActivityLoginByAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("账号登录");
        initViews();
        initLoginForm(getIntent());
        setupAgreementText();
    }

    /**
     * LoadingHelper wraps rootView so showLoading and showContent can swap the form for a loading
     * view. statusBarView is sized to the device's status-bar height.
     */
    public final void initViews() {
        StatusBarHelper.setStatusBarStyle(this, false);
        loadingHelper = new LoadingHelper(binding.rootView);
        binding.titleBar.titleBarLayout.setBackgroundColor(Color.TRANSPARENT);
        binding.statusBarView.getLayoutParams().height = SdkUtil.getStatusBarHeight(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initLoginForm(Intent intent) {
        binding.clearPwdLayout.setVisibility(View.GONE);
        binding.clearAccountLayout.setVisibility(View.GONE);
        binding.togglePwdLayout.setVisibility(View.GONE);

        // Account-only mode hides the registration entry and both phone-login entries.
        if (AppModeHelper.isAccountOnlyMode()) {
            binding.regAccountLayout.setVisibility(View.GONE);
            binding.quickPhoneLoginLayout.setVisibility(View.GONE);
            binding.smsPhoneLoginLayout.setVisibility(View.GONE);
        } else {
            // Registration entry is hidden when phoneregstate equals 2; hideQuickLoginEntry
            // may hide it again afterwards.
            binding.regAccountLayout.setVisibility(SdkGlobalConfig.getInstance().getPhoneregstate() == 2 ? View.GONE : View.VISIBLE);
        }

        // Runs after the mode check, so a disabled registration hides the entry in either branch.
        hideQuickLoginEntry();

        // A non-empty username extra fills the username box, puts the cursor at its end and
        // empties the password box.
        if (intent != null) {
            String username = intent.getStringExtra("username");
            if (!TextUtils.isEmpty(username)) {
                binding.usernameEditText.setText(username);
                binding.usernameEditText.setSelection(username.length());
                binding.pwdEditText.setText("");
            }
        }

        // The password starts masked with the closed-eye icon, the same state as the first branch
        // of togglePasswordVisibility.
        binding.pwdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.togglePwdImage.setImageResource(R.drawable.app_ic_login_eyes_close);

        // Returning false lets the EditText still handle the touch itself, for focus and cursor
        // placement, after the helper buttons are updated.
        binding.usernameEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.usernameEditText.setCursorVisible(true);
                    binding.clearAccountLayout.setVisibility(TextUtils.isEmpty(binding.usernameEditText.getText()) ? View.GONE : View.VISIBLE);
                }
                return false;
            }
        });

        binding.pwdEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.pwdEditText.setCursorVisible(true);
                    binding.clearPwdLayout.setVisibility(TextUtils.isEmpty(binding.pwdEditText.getText()) ? View.GONE : View.VISIBLE);
                    // The eye toggle appears on touch even when the password box is empty, unlike
                    // the clear button.
                    binding.togglePwdLayout.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        // While a saved token is in use, delete wipes the whole placeholder rather than one
        // character. That setText also ends token mode through passwordWatcher, and returning
        // false lets the key pass on as usual.
        binding.pwdEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && hasSavedToken) {
                    binding.pwdEditText.setText("");
                }
                return false;
            }
        });

        // The watchers attach after the intent fields are filled. On the first run that fill
        // therefore neither shows the clear buttons nor resets saved-token state.
        binding.usernameEditText.addTextChangedListener(accountWatcher);
        binding.pwdEditText.addTextChangedListener(passwordWatcher);
        this.presenter.loadSavedUsers();
    }

    /**
     * The unmasked state is stored as the bare TYPE_TEXT_VARIATION_VISIBLE_PASSWORD value, which
     * is exactly what the check compares, so any other input type counts as masked. Unmasking
     * during token mode first clears the placeholder, which also ends token mode. This keeps the
     * placeholder from being shown as plain text. When text remains, the cursor is moved to its
     * end.
     */
    public final void togglePasswordVisibility() {
        if (binding.pwdEditText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            binding.pwdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.togglePwdImage.setImageResource(R.drawable.app_ic_login_eyes_close);
        } else {
            if (hasSavedToken) {
                binding.pwdEditText.setText("");
            }
            binding.pwdEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.togglePwdImage.setImageResource(R.drawable.app_ic_login_eyes_open);
        }
        if (!TextUtils.isEmpty(binding.pwdEditText.getText())) {
            binding.pwdEditText.setSelection(binding.pwdEditText.getText().toString().length());
        }
    }

    /**
     * Finds the two bracketed titles in the agreement sentence and turns each into a coloured link
     * that opens the matching URL from SdkGlobalConfig. Each range from findRange is used as a
     * start and end index. If either lookup returns null, the sentence is shown as plain text with
     * no links.
     */
    public final void setupAgreementText() {
        int[] userAgreeSpan = SpanRangeFinder.findRange("已阅读并同意《用户协议》和《隐私政策》", "《用户协议》");
        int[] privacySpan = SpanRangeFinder.findRange("已阅读并同意《用户协议》和《隐私政策》", "《隐私政策》");

        if (userAgreeSpan == null || privacySpan == null) {
            Logger.log("===登录界面的协议，处理有异常，将不能点击链接。");
            binding.registerLicenceText.setText("已阅读并同意《用户协议》和《隐私政策》");
            return;
        }

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("已阅读并同意《用户协议》和《隐私政策》");
        int linkColor = getResources().getColor(R.color.ppx_text_link);
        spanBuilder.setSpan(new ForegroundColorSpan(linkColor), userAgreeSpan[0], userAgreeSpan[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getProtocolUrl());
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) { }
        }, userAgreeSpan[0], userAgreeSpan[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new ForegroundColorSpan(linkColor), privacySpan[0], privacySpan[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getPrivacyUrl());
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) { }
        }, privacySpan[0], privacySpan[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        binding.registerLicenceText.setMovementMethod(new LinkMovementMethod());
        binding.registerLicenceText.setText(spanBuilder);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the form setup again, so a username extra in the new intent replaces the field
        // contents.
        initLoginForm(intent);
    }

    @Override
    public LoginPresenter createPresenter() {
        // The presenter gets this activity as its LoginView, the route by which it reports results
        // back.
        return new LoginPresenter(this);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onLoginError(String message, boolean tokenExpired) {
        loadingHelper.showContent();
        // The loading view is hidden first so the form can be used again after the error toast.
        ToastUtil.show(message);
        // When the saved token was refused (code 200011), the token of every saved entry with this
        // username is blanked. This changes only the in-memory list, so picking that account again
        // asks for a password.
        if (tokenExpired) {
            clearPasswordForMatchingAccount();
        }
    }

    public final void clearPasswordForMatchingAccount() {
        // Clearing the box also ends saved-token mode through passwordWatcher. Matching is by
        // exact username, so two saved entries named abcd would both lose their token.
        binding.pwdEditText.setText("");
        String currentUsername = binding.usernameEditText.getText().toString();
        if (!TextUtils.isEmpty(currentUsername) && accountList != null && !accountList.isEmpty()) {
            for (UserInfo user : accountList) {
                if (TextUtils.equals(currentUsername, user.getUserName())) {
                    user.setToken("");
                }
            }
        }
    }

    @Override
    public void showUserList(List<UserInfo> userList) {
        // Null or empty input leaves the list empty and hides the more-accounts arrow.
        accountList.clear();
        if (userList != null && !userList.isEmpty()) {
            accountList.addAll(userList);
        }

        binding.moreAccountLayout.setVisibility(accountList.isEmpty() ? View.GONE : View.VISIBLE);

        // The first account is picked only if the username box is still empty, so a username from
        // the intent or typed by the user is kept. With auto-login off, that entry's token is
        // blanked in the list object itself before selection. It then fills in without the
        // placeholder and asks for a password.
        if (!accountList.isEmpty() && TextUtils.isEmpty(binding.usernameEditText.getText().toString())) {
            UserInfo firstUser = accountList.get(0);
            if (!PromptPreference.getInstance().isAutoLogin()) {
                firstUser.setToken("");
            }
            onAccountSelected(0, firstUser);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.layout_more_account, R.id.layout_clear_account, R.id.layout_clear_pwd, R.id.layout_toggle_pwd, R.id.btn_login, R.id.layout_quick_phone_login, R.id.layout_find_pwd, R.id.layout_reg_account, R.id.tv_register_licence})
    public void onClick(View view) {
        // The ids here match the ones wired in LoginByAccountActivity_ViewBinding, which forwards
        // each click to this method.
        switch (view.getId()) {
            case R.id.layout_more_account:
                showMoreAccounts();
                break;

            case R.id.btn_login:
                attemptLogin();
                break;

            case R.id.layout_clear_account:
                binding.usernameEditText.setText("");
                break;

            case R.id.layout_clear_pwd:
                binding.pwdEditText.setText("");
                break;

            case R.id.layout_toggle_pwd:
                togglePasswordVisibility();
                break;

            case R.id.layout_quick_phone_login:
                PhoneLoginHelper.getInstance().startOneKeyLogin();
                break;

            case R.id.layout_reg_account:
                // Does nothing when registration is disabled in the environment, even if the entry
                // is visible.
                if (AppEnvUtils.isRegisterDisabled()){
                    return;
                }
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                break;

            case R.id.layout_find_pwd:
                startActivity(new Intent(getBaseContext(), FindPwdActivity.class));
                break;

            case R.id.tv_register_licence:
                // Tapping the agreement sentence flips the checkbox.
                binding.licenceCheckBox.setChecked(!binding.licenceCheckBox.isChecked());
                break;
         }
    }

    public final void showMoreAccounts() {
        hideSoftInput(this);
        // The popup opens 200 ms after the keyboard is hidden. The check inside the runnable
        // avoids showing it again if it is already open when the delay ends.
        binding.usernameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (accountPopup == null || !accountPopup.isShowing()) {
                    createAndShowAccountPopup();
                    binding.moreImage.setImageResource(R.drawable.app_ic_login_arrow_up);
                }
            }
        }, 200);
    }

    public final void createAndShowAccountPopup() {
        // Built once, with a width of the screen width minus 44 dp and this activity as the select
        // and remove listener. Dismissing it turns the arrow back down.
        if (accountPopup == null) {
            accountPopup = new AccountsPopupWindow(this, 0);
            accountPopup.setWidth(AppUtils.getScreenSize()[0] - AppUtils.dpToPx(44));
            accountPopup.setOnAccountsOperateListener(this);
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.moreImage.setImageResource(R.drawable.app_ic_login_arrow_down);
                }
            });
        }
        // Each show passes in the current accounts and anchors the popup below usernameLayout,
        // shifted 5 dp left and 6 dp down.
        accountPopup.setAccounts(accountList);
        accountPopup.showAsDropDown(binding.usernameLayout, -AppUtils.dpToPx(5), AppUtils.dpToPx(6));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onAccountSelected(int position, UserInfo userInfo) {
        // Every selection first returns the password box to masked, whatever state the eye toggle
        // left it in.
        binding.pwdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.togglePwdImage.setImageResource(R.drawable.app_ic_login_eyes_close);
        savedUserId = userInfo.getUserId();
        binding.usernameEditText.setText("" + userInfo.getUserName());
        binding.usernameEditText.setSelection(binding.usernameEditText.getText().toString().length());

        // An account without a token gets an empty password box and stays in password mode.
        if (TextUtils.isEmpty(userInfo.getToken())) {
            binding.pwdEditText.setText("");
        } else {
            // 有已保存的登录凭证时，密码框只显示占位符
            binding.pwdEditText.setText("XXXXXXXXXX");
            binding.pwdEditText.setSelection(10);
            // The setText above fires passwordWatcher, which clears the token fields, so they must
            // be set after it. Swapping the order would leave token mode off. The selection index
            // 10 is the placeholder's length.
            savedToken = userInfo.getToken();
            hasSavedToken = true;
        }

        // Hides the clear and eye buttons that the watchers showed during the setText calls above.
        binding.clearAccountLayout.setVisibility(View.GONE);
        binding.clearPwdLayout.setVisibility(View.GONE);
        binding.togglePwdLayout.setVisibility(View.GONE);

        if (accountPopup != null) {
            accountPopup.dismiss();
        }
    }

    @Override
    public void onAccountRemoved(int position, UserInfo userInfo) {
        // The popup position is used as an index into accountList, which matches because the popup
        // was last given this list. The entry is removed from memory and from storage. Once none
        // remain, the arrow is hidden and the popup closed.
        accountList.remove(position);
        UserStorage.deleteUserData(userInfo);
        accountPopup.setAccounts(accountList);

        if (accountList == null || accountList.isEmpty()) {
            binding.moreAccountLayout.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        // LoadingHelper replaces the form with its loading view until onLoginError calls
        // showContent.
        loadingHelper.showLoading();
    }

    public final void attemptLogin() {
        String username = binding.usernameEditText.getText().toString();
        String password = binding.pwdEditText.getText().toString();

        // The username must be 4 to 16 characters in both modes, so abc (3 characters) is refused
        // with a toast.
        if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 16) {
            showToast("请输入4-16位账号");
            return;
        }

        // In token mode the box holds only the placeholder, so its length is not checked and an
        // empty password goes to the agreement check.
        if (hasSavedToken) {
            if (handleUnacceptedAgreement(username, "")) return;
            presenter.loginByToken(username, savedToken, savedUserId);
        } else {
            if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
                showToast("请输入4-16位密码");
                return;
            }
            if (handleUnacceptedAgreement(username, password)) return;
            presenter.loginByPassword(username, password);
        }

        // Reached only after a login call was made directly here; every early return, including
        // the agreement-dialog path, skips it.
        PromptPreference.getInstance().setAutoLogin(true);
    }

    /**
     * Returns true when the checkbox is unchecked, telling attemptLogin to stop, and false to let
     * it log in directly. When the dialog is enabled, confirming it performs the login itself. It
     * reads hasSavedToken at confirm time, not at the time the dialog opened.
     */
    public final boolean handleUnacceptedAgreement(String username, String password) {
        if (!binding.licenceCheckBox.isChecked()) {
            if (AppEnvUtils.isAgreementDialogEnabled()) {
                AgreementDialog.create(this, new AgreementDialog.AgreementConfirmListener() {
                    @Override
                    public void confirm() {
                        if (!hasSavedToken) {
                            presenter.loginByPassword(username, password);
                        } else {
                            presenter.loginByToken(username, savedToken, savedUserId);
                        }
                        hideSoftInput(LoginByAccountActivity.this);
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
     * Hides the registration entry whenever the environment disables registration, overriding the
     * visibility chosen from phoneregstate.
     */
    public final void hideQuickLoginEntry() {
        if (AppEnvUtils.isRegisterDisabled()){
            binding.regAccountLayout.setVisibility(View.GONE);
        }
    }


}
