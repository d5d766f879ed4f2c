/*
 * Drives a phone-number and SMS-code login screen hosted by a LoginActivity. onViewCreated binds
 * views and applies config and mode switches, onActivityCreated wires the phone field, and onClick
 * routes taps to login, register, other-login, SMS sending, the saved-account popup and the invite
 * help dialog. The fragment watches its own phone field, so each edit refreshes the clear icon and
 * the SMS button, and once the text reaches 11 characters it asks UserStatePresenter whether an
 * invite code is needed; that presenter exists only in experience mode. SmsCountdownPresenter
 * reports ticks and results back here, and doLogin packs phone, code and invite code into a Bundle
 * for the activity's login presenter, guarded by the agreement checkbox. Saved accounts arrive
 * through setAccountList into accountList, which AccountsPopupWindow displays and edits through
 * the listener callbacks.
 */
package com.brivivia.sdk.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core2.SdkSwitches;
import popup.AccountsPopupWindow;
import app.dialog3.AgreementDialog;
import app.presenter.SmsCountdownPresenter;
import app.presenter.UserStatePresenter;
import app.sdk.AgreementState;
import app.sdk.AppContextHolder;
import app.sdk.AppModeHelper;
import app.sdk.CloudGameHelper;
import app.sdk.CloudHookHelper;
import app.user.UserStorage;
import app.util2.SpanRangeFinder;

import util.ToastUtil;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.QueryUserStateResp;
import com.brivivia.sdk.common.entity.RegConnectionInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.AppDialogHelper;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.activity.LoginActivity;

import report.ActionReporter;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 手机登录、注册
 */
public class LoginByPhoneFragment extends BaseFragment implements View.OnClickListener,
        SmsCountdownPresenter.SmsCountdownView,
        AccountsPopupWindow.AccountsOperateListener, TextWatcher,
        UserStatePresenter.UserStateView {
    private Button loginButton;
    private TextView registerEntry;
    private Button otherLoginButton;
    private EditText phoneEdit;
    private EditText smsCodeEdit;
    private TextView getSmsCodeButton;
    private ImageView clearPhoneIcon, accountArrow, helpIcon;
    private LinearLayout accountContainer, inviteLayout;

    /**
     * Created only in onViewCreated under experience mode, so in every other mode it stays null
     * and queryPhoneState does nothing.
     */
    private UserStatePresenter phoneCheckPresenter;
    /**
     * Null until the get-code button is first tapped; each tap replaces it with a new instance, so
     * doLogin's reset reaches only the latest countdown.
     */
    private SmsCountdownPresenter smsPresenter;
    /**
     * Built in onViewCreated; showLoading and both user-state callbacks dereference it without a
     * null check, so they must not run before the view exists.
     */
    private ProgressDialog loadingDialog;
    private EditText inviteCodeEdit;
    /**
     * Assigned in onActivityCreated by casting the host activity; the click handlers and the login
     * paths dereference it.
     */
    private LoginActivity loginActivity;
    private AccountsPopupWindow accountPopup;
    private TextView serviceLinkText;
    private TextView icpText;
    private TextView agreementText;
    private CheckBox agreeCheck;
    private TextView versionText;

    /**
     * The one list handed to the popup; setAccountList refills it in place and onAccountRemoved
     * removes by the popup's position, so popup indexes must match this list.
     */
    private final List<UserInfo> accountList = new ArrayList<UserInfo>();

    public static LoginByPhoneFragment newInstance() {
        return new LoginByPhoneFragment();
    }

    @Override
    public void onCountdownTick(int secondsLeft) {
        getSmsCodeButton.setEnabled(false);
        getSmsCodeButton.setText(secondsLeft + "s");
    }

    // ==================== SmsCountdownPresenter.SmsCountdownView 实现 ====================

    @Override
    public void onCountdownFinished() {
        // Re-enables the button with a "get again" label once the countdown ends.
        getSmsCodeButton.setEnabled(true);
        getSmsCodeButton.setText("重新获取");
    }

    @Override
    public void onSmsSent() {
        showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onSmsError(String message) {
        showToast(message);
    }

    // ==================== UserStatePresenter.UserStateView 实现 ====================

    @Override
    public void showLoading() {
        // Shows a blocking "verifying identity" dialog while the phone-state query runs.
        loadingDialog.setMessage("身份校验中...");
        loadingDialog.show();
    }

    @Override
    public void onUserStateLoaded(QueryUserStateResp resp) {
        // Dismisses the dialog first, so every outcome below, including the early returns, clears
        // it.
        loadingDialog.dismiss();

        // The invite row is hidden before inspecting the response, so a later query for a
        // different number resets whatever an earlier query showed.
        inviteLayout.setVisibility(View.GONE);

        if (resp == null) {
            return;
        }

        // Status 1 ends here with the invite row hidden; any other status falls through and shows
        // it.
        if (resp.getStatus() == 1) {
            return;
        }

        inviteLayout.setVisibility(View.VISIBLE);

        // The toast and the jump dialog appear only when the registration connection info exists
        // and has both a non-empty description and a WeChat link; otherwise the row is shown
        // silently.
        RegConnectionInfo connectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        if (
                connectionInfo == null || TextUtils.isEmpty(connectionInfo.getDescription()) || connectionInfo.getWeChatLink() == null
        ) {
            return;
        }

        ToastUtil.show("您暂未满足体验资格，需要填写邀请码");

        if (getActivity() != null) {
            AppDialogHelper.showJumpDialog(getActivity());
        }
    }

    @Override
    public void onUserStateError(String message) {
        loadingDialog.dismiss();
        // Null or empty messages only dismiss the dialog, with no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
    }

    @Override
    public void showToast(final String msg) {
        // Posts the toast to the UI thread through the activity; if the fragment is detached,
        // getActivity is null and the message is dropped.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(msg);
                }
            });
        }
    }

    // ==================== TextWatcher 实现 ====================

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including programmatic setText, so the clear icon and the SMS button
        // follow the current text.
        clearPhoneIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        updateGetCodeButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on every change once the text has 11 or more characters, so each further edit past
        // that length sends another query.
        if (s != null && !TextUtils.isEmpty(s) && s.toString().length() >= 11) {
            queryPhoneState(s.toString());
        }
    }

    // ==================== 其他 ====================

    /**
     * 查询手机号
     */
    private void queryPhoneState(String phone) {
        // Repeats the length guard so direct callers also need at least 11 characters.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return;
        }

        if (phoneCheckPresenter != null) {
            phoneCheckPresenter.queryUserState(phone);
        }
    }

    @Override
    public void onAccountSelected(final int position, UserInfo userInfo) {
        // setText triggers this fragment's TextWatcher, which shows the clear icon and may query
        // the phone state; the icon is hidden again below, after the popup closes.
        phoneEdit.setText(userInfo.getPhone() + "");
        phoneEdit.setSelection((userInfo.getPhone() + "").length());
        accountPopup.dismiss();
        clearPhoneIcon.setVisibility(View.GONE);
    }

    @Override
    public void onAccountRemoved(int position, UserInfo userInfo) {
        // Removes by position first, then deletes the stored record and refreshes the popup from
        // the same list.
        accountList.remove(position);
        // 从本地删除数据
        UserStorage.deleteUserData(userInfo);
        accountPopup.setAccounts(accountList);
        // 如果删除所有账号，隐藏箭头
        if (accountList.size() == 0) {
            accountArrow.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads saved accounts each time the fragment becomes visible again, not when it is
        // hidden.
        if (!hidden) {
            reloadAccounts();
        }
    }

    private void reloadAccounts() {
        // Skipped when the host activity or its presenter is not yet available.
        if (loginActivity != null && loginActivity.getLoginPresenter() != null) {
            loginActivity.getLoginPresenter().loadAccounts();
        }
    }

    /**
     * 执行手机号验证码登录
     */
    public void doLogin() {
        // Checks run in order: empty phone, empty code, experience-mode invite code, then the
        // agreement checkbox; the first failure shows a message and stops.
        String phone = phoneEdit.getText().toString();
        String smsCode = smsCodeEdit.getText().toString();


        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return;
        }

        // In experience mode, when the invite row is visible and the code is empty, login is
        // refused and the jump dialog is offered; outside that case an empty invite code is sent
        // as an empty string.
        final String inviteCode = inviteCodeEdit.getText().toString();

        //这里判断是否是在体验模式下
        if (AppModeHelper.isExperienceMode() && inviteLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(inviteCode)) {
            ToastUtil.show("您暂未满足体验资格，需要填写邀请码");
            if (getActivity() != null) {
                AppDialogHelper.showJumpDialog(getActivity());
            }
            return;
        }
        // Keys "phone", "smsCode" and "invitecode" are what the login presenter receives; the
        // Bundle is final so the dialog callback below can reuse it.
        final Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("smsCode", smsCode);
        bundle.putString("invitecode", inviteCode);

        // The countdown is reset as soon as the inputs pass validation, before the agreement
        // check, so it also resets when login is then blocked or deferred to the dialog.
        if (smsPresenter != null) {
            smsPresenter.resetCountdown();
        }

        // Unchecked agreement either blocks with a toast, when the check is required, or shows
        // AgreementDialog, whose confirm performs the same login as the direct path.
        if (!agreeCheck.isChecked()) {
            if (AgreementState.isCheckRequired()) {
                showToast("请先阅读并勾选同意相关协议后进行登录");
            } else {
                AgreementDialog.create(getActivity(), new AgreementDialog.AgreementConfirmListener() {
                    @Override
                    public void confirm() {
                        loginActivity.getLoginPresenter().login(1, bundle);
                        hideSoftInput(getActivity());
                    }
                }).show();
            }
            return;
        }

        // Reached only with the box checked; login and keyboard hiding match the dialog's confirm
        // path.
        loginActivity.getLoginPresenter().login(1, bundle);
        hideSoftInput(getActivity());

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casting assumes the host is always a LoginActivity; every later use of loginActivity
        // depends on this.
        loginActivity = (LoginActivity) getActivity();

        reloadAccounts();

        clearPhoneIcon.setVisibility(View.GONE);
        // The cursor stays hidden until the first touch-down on the field, handled below.
        phoneEdit.setCursorVisible(false);
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    clearPhoneIcon.setVisibility(View.GONE);
                }
            }
        });

        phoneEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    phoneEdit.setCursorVisible(true);
                    clearPhoneIcon.setVisibility(TextUtils.isEmpty(phoneEdit.getText()) ? View.GONE : View.VISIBLE);

                }
                // Returning false leaves the touch unconsumed, so the EditText still gets focus
                // and places the cursor.
                return false;
            }
        });

        // The watcher is added only here and in setAccountList, which removes it before adding, so
        // the fragment stays registered once.
        phoneEdit.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only the listeners registered in onViewCreated reach
        // these branches.
        if (v == loginButton) {
            doLogin();
        } else if (v == registerEntry) {
            final String phone = phoneEdit.getText().toString();
            loginActivity.showPhoneRegister(phone);
        } else if (v == otherLoginButton) {
            // Sets the register fragment's gravity before switching pages so it is laid out
            // centered when shown.
            loginActivity.getRegisterFragment().setGravity(Gravity.CENTER_VERTICAL);
            loginActivity.showPage(21);
        } else if (v == getSmsCodeButton) {
            final String phone = phoneEdit.getText().toString();
            // Only emptiness is checked here, but the button is enabled only at exactly 11
            // characters by updateGetCodeButton.
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            smsPresenter = new SmsCountdownPresenter(LoginByPhoneFragment.this);
            smsPresenter.sendSms("", "", phone, 1);
        } else if (v == clearPhoneIcon) {
            phoneEdit.setText("");
        } else if (v == accountArrow) {

            // Hides the keyboard and shows the popup 200 ms later; the check inside skips it when
            // already showing, so quick repeated taps do not open it twice.
            hideSoftInput(getActivity());

            accountContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (accountPopup == null || !accountPopup.isShowing()) {
                        showAccountPopup();
                        // Flips the arrow up; the popup's dismiss listener flips it back down.
                        accountArrow.setImageResource(ResourceIds.DrawableIds.ic_arrow_up);
                    }
                }
            }, 200);
        } else if (v == helpIcon) {
            if (getActivity() != null) {
                RegConnectionInfo connectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
                // Falls back to an empty group string when no connection info is configured.
                String qqGroup = connectionInfo != null ? connectionInfo.getQqGroup() : "";
                AppDialogHelper.showInviteCodeDialog(getActivity(), qqGroup);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.fragment_login_by_phone;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountContainer = view.findViewById(ResourceIds.IdRes2.layout_phone);
        clearPhoneIcon = view.findViewById(ResourceIds.IdRes2.iv_clear_phone);
        accountArrow = view.findViewById(ResourceIds.IdRes2.iv_account_arrow);
        phoneEdit = view.findViewById(ResourceIds.IdRes2.et_phone);
        smsCodeEdit = view.findViewById(ResourceIds.IdRes2.et_sms_code);
        getSmsCodeButton = view.findViewById(ResourceIds.IdRes2.tv_get_sms_code);
        registerEntry = view.findViewById(ResourceIds.IdRes2.tv_register);
        otherLoginButton = view.findViewById(ResourceIds.IdRes2.btn_other_login);
        loginButton = view.findViewById(ResourceIds.IdRes2.btn_login);
        agreeCheck = view.findViewById(ResourceIds.IdRes2.cb_agreement);
        agreementText = view.findViewById(ResourceIds.IdRes2.tv_agreement);
        versionText = view.findViewById(ResourceIds.IdRes2.tv_version);
        versionText.setText(getString(ResourceIds.StringIds.version_label) + "3.2.95");
        serviceLinkText = view.findViewById(ResourceIds.IdRes2.tv_service_link);
        icpText = view.findViewById(ResourceIds.IdRes2.tv_icp);
        String sdkIcp = SdkGlobalConfig.getInstance().getFilingNumber();
        // The filing-number line is shown only when the config value is non-empty; otherwise the
        // view keeps its layout visibility.
        if (!TextUtils.isEmpty(sdkIcp)) {
            icpText.setVisibility(View.VISIBLE);
            icpText.setText("App备案：" + sdkIcp);
        }
        inviteLayout = view.findViewById(ResourceIds.IdRes2.layout_invite_code);
        inviteCodeEdit = view.findViewById(ResourceIds.IdRes2.et_invite_code);
        helpIcon = view.findViewById(ResourceIds.IdRes2.iv_invite_code_help);

        clearPhoneIcon.setOnClickListener(this);
        accountArrow.setOnClickListener(this);

        loginButton.setOnClickListener(this);
        registerEntry.setOnClickListener(this);
        otherLoginButton.setOnClickListener(this);
        getSmsCodeButton.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        // 客服热线地址
        setServiceLink();
        // 协议文案链接
        setAgreementText();

        // 设置长按手机注册切换密码登录
        setupLongClickSwitch();


        // Register type 2 or a custom cloud or hook id hides the other-login button and removes
        // the login button's left margin so it fills the row.
        if (SdkGlobalConfig.getInstance().getRegisterType() == 2 || CloudGameHelper.checkCustomCloudId()
                || CloudHookHelper.checkCustomHookId()) {
            otherLoginButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) loginButton.getLayoutParams();
            layoutParams.leftMargin = 0;
            loginButton.setLayoutParams(layoutParams);
        }

        // Created before the experience-mode block because presenter callbacks use it.
        loadingDialog = new ProgressDialog(getContext());

        // 体验模式
        if (AppModeHelper.isExperienceMode()) {
            // Experience mode reports the page view, hides other-login, shows register only when
            // allowed, replaces the service text with the invite link and creates the phone-state
            // presenter once.
            ActionReporter.report("注册页面-显示");
            otherLoginButton.setVisibility(View.GONE);
            if (AgreementState.isRegisterVisible()) {
                registerEntry.setVisibility(View.VISIBLE);
            } else {
                registerEntry.setVisibility(View.GONE);
            }
            setInviteLink();
            if (phoneCheckPresenter == null) {
                phoneCheckPresenter = new UserStatePresenter(LoginByPhoneFragment.this);
            }
            AppDialogHelper.showJumpDialogIfNeeded(getActivity());
        }
        // Runs last so its switches override the register and other-login visibility set above.
        updateRegisterEntry();
    }

    /**
     * Applies only when the register switch is on: quick login state 1 hides register and
     * other-login, then an open phone-registration switch shows register again; with both set,
     * register ends visible and other-login hidden.
     */
    private void updateRegisterEntry() {
        if (AgreementState.isRegisterSwitchEnabled()) {
            // 隐藏手机号注册入口
            if (isQuickLoginEnabled()) {
                registerEntry.setVisibility(View.GONE);
                otherLoginButton.setVisibility(View.GONE);
            }
            // 恢复手机号注册入口
            if (SdkSwitches.isPhoneRegOpen()) {
                registerEntry.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isQuickLoginEnabled() {
        // Only the value 1 counts as enabled; any other state returns false.
        return SdkGlobalConfig.getInstance().getQuickLoginState() == 1;
    }

    public void setAccountList(List<UserInfo> list) {
        // Cleared and refilled in place so the popup, which holds this same list, sees the new
        // accounts.
        accountList.clear();
        if (list != null && list.size() > 0) {
            accountList.addAll(list);
        }
        // The arrow appears only when at least one account exists.
        accountArrow.setVisibility(accountList.size() == 0 ? View.GONE : View.VISIBLE);
        if (accountList.size() > 0 && TextUtils.isEmpty(phoneEdit.getText())) {
            // Removing before adding keeps exactly one registration of this watcher even if it was
            // already attached.
            phoneEdit.removeTextChangedListener(this);
            phoneEdit.addTextChangedListener(this);
            updateGetCodeButton();
            //体验模式下不自动填充上次账号
            if (!AppModeHelper.isExperienceMode()) {
                // Pre-fills the first account's phone only when the field is empty and not in
                // experience mode; the setText then drives the watcher like typed input.
                phoneEdit.setText(accountList.get(0).getPhone());
            }
        }
    }

    private void setAgreementText() {
        // Each range is looked up in the same sentence, and the returned pair is used as the start
        // and end of a span in that sentence.
        final int[] userRange = SpanRangeFinder.findRange(
                "已阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》", "用户协议");
        final int[] privacyRange = SpanRangeFinder.findRange(
                "已阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》", "隐私协议");
        final int[] childRange = SpanRangeFinder.findRange(
                "已阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》", "儿童协议保护指引");
        final int[] sdkListRange = SpanRangeFinder.findRange(
                "已阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》", "第三方SDK列表");

        // If any title is not found, the sentence is shown as plain text with no links.
        if (userRange == null || privacyRange == null || childRange == null || sdkListRange == null) {
            Logger.log("===登录界面的协议，处理有异常，将不能点击链接。");
            agreementText.setText("已阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》");
            return;
        }

        SpannableStringBuilder spanBuilder =
                new SpannableStringBuilder("已阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》");
        // Each span reads its URL from config at click time, not when the span is built, so later
        // config changes take effect.
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppContextHolder.openUrl(
                        SdkGlobalConfig.getInstance().getProtocolUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, userRange[0], userRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppContextHolder.openUrl(
                        SdkGlobalConfig.getInstance().getPrivacyUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, privacyRange[0], privacyRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppContextHolder.openUrl(
                        SdkGlobalConfig.getInstance().getProtocolChildUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, childRange[0], childRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppContextHolder.openUrl(
                        SdkGlobalConfig.getInstance().getSdkUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, sdkListRange[0], sdkListRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpans; without it
        // the links would not respond.
        agreementText.setMovementMethod(new LinkMovementMethod());
        agreementText.setText(spanBuilder);
    }

    /**
     * 设置在线客服
     */
    private void setServiceLink() {
        try {
            String text = "*长时间未收到验证码请 联系客服";
            // A missing or empty range leaves the text view untouched; exceptions are printed and
            // swallowed, leaving the same state.
            final int[] range = SpanRangeFinder.findRange(text, "联系客服");
            if (range == null || range.length <= 0) {
                return;
            }

            ClickableSpan clickRes = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    AppContextHolder.openCustomerService();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            SpannableStringBuilder spanRes = new SpannableStringBuilder(text);
            spanRes.setSpan(clickRes, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The link text gets both a click handler and the highlight color over the same range.
            spanRes.setSpan(new ForegroundColorSpan(getResources().getColor(ResourceIds.ColorIds.text_highlight)),
                    range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            serviceLinkText.setMovementMethod(new LinkMovementMethod());
            serviceLinkText.setText(spanRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加邀请链接
     */
    private void setInviteLink() {
        try {
            // Runs after setServiceLink in onViewCreated and writes the same TextView, so in
            // experience mode this invite text replaces the service text.
            String text = "*联系福利官领取邀请码 点击前往>";
            final int[] range = SpanRangeFinder.findRange(text, "点击前往>");
            if (range == null || range.length <= 0) {
                return;
            }

            ClickableSpan clickRes = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Launches WeChat only when a link is configured; otherwise the tap does
                    // nothing.
                    RegConnectionInfo connectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
                    if (connectionInfo != null && connectionInfo.getWeChatLink() != null) {
                        AppContextHolder.launchWechatUrl(connectionInfo.getWeChatLink(), "正在为您拉起微信，请稍后");
                    }
                };

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            SpannableStringBuilder spanRes = new SpannableStringBuilder(text);
            spanRes.setSpan(clickRes, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanRes.setSpan(new ForegroundColorSpan(getResources().getColor(ResourceIds.ColorIds.text_highlight)), range[0], range[1],
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            serviceLinkText.setMovementMethod(new LinkMovementMethod());
            serviceLinkText.setText(spanRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新获取短信验证码按钮的状态和文字颜色
     */
    private void updateGetCodeButton() {
        // Valid means exactly 11 characters: 10 or 12 both disable the button and grey its text.
        boolean isValid = phoneEdit.getText().length() == 11;
        if (isValid) {
            getSmsCodeButton.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_highlight));
            getSmsCodeButton.setEnabled(true);
        } else {
            getSmsCodeButton.setTextColor(getResources().getColor(ResourceIds.ColorIds.text_disabled));
            getSmsCodeButton.setEnabled(false);
        }
    }

    private void showAccountPopup() {
        // Built once on first use, sized to the phone row's width, with this fragment as listener;
        // later calls reuse it.
        if (accountPopup == null) {
            accountPopup = new AccountsPopupWindow(getActivity(), 1);
            accountPopup.setWidth(accountContainer.getWidth());
            accountPopup.setOnAccountsOperateListener(LoginByPhoneFragment.this);
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    accountArrow.setImageResource(ResourceIds.DrawableIds.ic_arrow_down);
                }
            });
        }
        // Refreshes the same list before each show, then anchors the popup under the phone row,
        // raised by 2 dp.
        accountPopup.setAccounts(accountList);
        accountPopup.showAsDropDown(accountContainer, 0, -PackageUtils.dpToPx(2.0F));
    }

    /**
     * Counts long presses on the register entry while the other-login button is hidden; reset to 0
     * after it is revealed.
     */
    private int clickCount = 0;

    // 长按手机号注册的入口开关 连续长按两次
    private void setupLongClickSwitch() {
        registerEntry.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The increment happens only while other-login is hidden, thanks to short-circuit
                // evaluation: the first long press makes 1 and does nothing, the second makes 2,
                // reveals the button and resets the count.
                if (otherLoginButton.getVisibility() == View.GONE && ++clickCount >= 2) {
                    showToast("已开放账号注册入口");
                    otherLoginButton.setVisibility(View.VISIBLE);
                    clickCount = 0;
                }
                // Returning true consumes the long press so no click on the register entry
                // follows.
                return true;
            }
        });
    }
}
