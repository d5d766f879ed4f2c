/*
 * Phone-number-and-SMS-code login screen that drives an AccountLoginPresenter for login and a
 * lazily created SmsPresenter for sending codes, with results arriving through the view callbacks
 * below. onCreate sets up the phone field so the clear icon follows its text, focus and touches,
 * and builds the agreement text with clickable links. historyUsers is the shared list of saved
 * accounts: onAccountsLoaded fills it and prefills the phone field, the dropdown popup displays
 * it, and removals from the popup shrink it and AccountStore together. Login passes through
 * loginWithLicenceCheck, which holds it back until the agreement box is ticked or a confirm dialog
 * is accepted.
 */
package com.brivivia.android.ui.activity;

import a5.LoadingHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import l5.AccountStore;

import m1.IntentRouter;
import m1.AgreementState;

import m5.TextSpanHelper;

import n4.AppLogger;

import q1.ViewUtils;

import r4.ActivityStack;

import s5.SmsPresenter;

import t4.ToastUtils;

import u1.AccountLoginPresenter;

import x1.AccountDropdown;
import x1.LoginConfirmDialog;

public class LoginByPhoneActivity extends BaseTitleActivity<AccountLoginPresenter> implements SmsPresenter.SmsView, AccountLoginPresenter.AccountLoginView, AccountDropdown.AccountDropdownListener, TextWatcher {
    @BindView
    public Button mBtnLogin;
    @BindView
    public CheckBox mCbLicence;
    @BindView
    public LinearLayout mContentLayout;
    @BindView
    public EditText mEtPhone;
    @BindView
    public EditText mEtSmsCode;
    @BindView
    public ImageView mIvClear;
    @BindView
    public ImageView mIvMore;
    @BindView
    public LinearLayout mLlPhone;
    @BindView
    public TextView mTvAccountLogin;
    @BindView
    public TextView mTvGetCode;
    @BindView
    public TextView mTvLicence;
    @BindView
    public TextView mTvRegister;
    /**
     * Created on the first showAccountPopup call and reused afterwards; null until the more icon
     * has been tapped once.
     */
    public AccountDropdown accountPopup;
    public LoadingHelper stateView;
    /**
     * Created on the first get-code tap and reused, so repeated taps go to the same presenter.
     */
    public SmsPresenter smsPresenter;
    /**
     * Saved accounts in display order; index 0 prefills the phone field, and onAccountRemoved
     * removes by the index it is given, so that index must refer to this list.
     */
    public List<UserInfo> historyUsers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_login_by_phone;
    }

    @Override
    public AccountLoginPresenter createPresenter() {
        return new AccountLoginPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Close this page if a phone login page is already on top
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && (topActivity instanceof LoginByPhoneActivity)) {
            finish();
        }
        setPageTitle("手机号登录");
        this.stateView = new LoadingHelper(this.mContentLayout);
        this.presenter.init();
        this.mTvRegister.setVisibility(SdkGlobalConfig.getInstance().getRegisterMode() == 2 ? 8 : 0);
        this.mIvClear.setVisibility(8);
        this.mEtPhone.setCursorVisible(false);
        this.mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus sets the clear icon to its empty-text visibility whatever the
                // content; the next touch or text change restores it.
                if (!hasFocus) {
                    LoginByPhoneActivity.this.mIvClear.setVisibility(8);
                }
            }
        });
        this.mEtPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only action code 0 is handled; returning false in every case leaves the touch to
                // the EditText's own handling, so focus and typing still work.
                if (event.getAction() != 0) {
                    return false;
                }
                LoginByPhoneActivity.this.mEtPhone.setCursorVisible(true);
                LoginByPhoneActivity.this.mIvClear.setVisibility(TextUtils.isEmpty(LoginByPhoneActivity.this.mEtPhone.getText()) ? 8 : 0);
                return false;
            }
        });
        // The activity itself is the watcher, so onTextChanged keeps the clear icon in step with
        // typing; onAccountsLoaded detaches it temporarily.
        this.mEtPhone.addTextChangedListener(this);
        setupLicenceText();
    }

    /**
     * Builds the agreement line with four clickable spans, each opening a URL read from
     * SdkGlobalConfig at tap time. If any of the four phrases cannot be located, a log entry is
     * written and the text is set without spans, so the label still shows but no link works.
     */
    public final void setupLicenceText() {
        String agreementFlag = "已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》";
        int[] agreementPos = TextSpanHelper.findSpanRange(agreementFlag, "用户协议");
        int[] policyPos = TextSpanHelper.findSpanRange(agreementFlag, "隐私政策");
        int[] childPos = TextSpanHelper.findSpanRange(agreementFlag, "儿童协议保护指引");
        int[] sdkPos = TextSpanHelper.findSpanRange(agreementFlag, "第三方SDK列表");
        if (agreementPos == null || policyPos == null || childPos == null || sdkPos == null) {
            AppLogger.log("===登录界面的协议，处理有异常，将不能点击链接。");
            this.mTvLicence.setText(agreementFlag);
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreementFlag);
        // Span offsets are the start and end pair returned by findSpanRange; updateDrawState does
        // not call the superclass, so only the underline is applied.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentRouter.openUrl(SdkGlobalConfig.getInstance().getUserAgreementUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, agreementPos[0], agreementPos[1], 33);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentRouter.openUrl(SdkGlobalConfig.getInstance().getPrivacyPolicyUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, policyPos[0], policyPos[1], 33);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentRouter.openUrl(SdkGlobalConfig.getInstance().getChildProtectionUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, childPos[0], childPos[1], 33);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentRouter.openUrl(SdkGlobalConfig.getInstance().getThirdPartySdkListUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, sdkPos[0], sdkPos[1], 33);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans would
        // draw but not respond.
        this.mTvLicence.setMovementMethod(new LinkMovementMethod());
        this.mTvLicence.setText(spannableStringBuilder);
    }

    /**
     * Single handler for all annotated controls, dispatched by view id; ids with no case are
     * ignored.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ppx_btn_login:
                String phoneNumber = this.mEtPhone.getText().toString();
                String smsCode = this.mEtSmsCode.getText().toString();
                // Checks run in order: empty phone, empty code, then the agreement check, which
                // returns true when it has taken over with a dialog or toast and login must not
                // start here.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(smsCode)) {
                    showToast("请输入短信验证码");
                    return;
                } else if (loginWithLicenceCheck(phoneNumber, smsCode)) {
                    return;
                } else {
                    this.presenter.login(phoneNumber, smsCode);
                    return;
                }
            case R.id.ppx_iv_clear:
                this.mEtPhone.setText("");
                return;
            case R.id.ppx_iv_more:
                hideSoftInput(this);
                // The popup opens 200 ms after the keyboard is hidden, and only if it is not
                // already showing, so two quick taps queue two runs but open it once.
                this.mLlPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LoginByPhoneActivity.this.accountPopup == null || !LoginByPhoneActivity.this.accountPopup.isShowing()) {
                            LoginByPhoneActivity.this.showAccountPopup();
                            LoginByPhoneActivity.this.mIvMore.setImageResource(R.drawable.ppx_ic_arrow_up);
                        }
                    }
                }, 200);
                return;
            case R.id.ppx_tv_account_login:
                startActivity(new Intent(getBaseContext(), LoginByAccountActivity.class));
                // Finishing after starting the account screen means it replaces this one rather
                // than stacking on top.
                overridePendingTransition(17432576, 17432577);
                finish();
                return;
            case R.id.ppx_tv_account_register:
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                return;
            case R.id.ppx_tv_get_code:
                String phoneNumber2 = this.mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNumber2)) {
                    showToast("请输入手机号");
                    return;
                }
                // Only emptiness of the phone number is checked before sending.
                if (this.smsPresenter == null) {
                    this.smsPresenter = new SmsPresenter(this);
                }
                this.smsPresenter.sendSmsCode("", "", phoneNumber2, 1);
                return;
            case R.id.ppx_tv_register_licence:
                this.mCbLicence.setChecked(!this.mCbLicence.isChecked());
                return;
            default:
                return;
        }
    }

    /**
     * Creates the dropdown once, sizing it to the phone row's width at that moment and registering
     * this activity as its listener. Each call reloads the current historyUsers and anchors the
     * popup under the phone row, shifted up by ViewUtils.dp2px(2.0f) pixels.
     */
    public final void showAccountPopup() {
        if (this.accountPopup == null) {
            this.accountPopup = new AccountDropdown(this, 1);
            this.accountPopup.setWidth(this.mLlPhone.getWidth());
            this.accountPopup.setListener(this);
            // Any dismissal, including the ones in fillAccount and on the last removal, turns the
            // arrow back down.
            this.accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    LoginByPhoneActivity.this.mIvMore.setImageResource(R.drawable.ppx_ic_arrow_down);
                }
            });
        }
        this.accountPopup.setAccounts(this.historyUsers);
        this.accountPopup.showAsDropDown(this.mLlPhone, 0, -ViewUtils.dp2px(2.0f));
    }

    @Override
    public void fillAccount(int position, UserInfo user) {
        this.mEtPhone.setText(user.getPhone() + "");
        this.mEtPhone.setSelection((user.getPhone() + "").length());
        this.accountPopup.dismiss();
        this.mIvClear.setVisibility(8);
    }

    @Override
    public void onAccountsLoaded(List<UserInfo> users) {
        this.historyUsers.clear();
        if (users != null && users.size() > 0) {
            this.historyUsers.addAll(users);
        }
        this.mIvMore.setVisibility(this.historyUsers.size() == 0 ? 8 : 0);
        if (this.historyUsers.size() > 0) {
            this.mEtPhone.removeTextChangedListener(this);
            this.mEtPhone.setText(this.historyUsers.get(0).getPhone());
            this.mEtPhone.addTextChangedListener(this);
        }
    }

    @Override
    public void onAccountRemoved(int index, UserInfo user) {
        this.historyUsers.remove(index);
        AccountStore.remove(user);
        this.accountPopup.setAccounts(this.historyUsers);
        if (this.historyUsers.size() == 0) {
            this.mIvMore.setVisibility(8);
            this.accountPopup.dismiss();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.mIvClear.setVisibility(TextUtils.isEmpty(s) ? 8 : 0);
    }

    @Override
    public void onCodeSent() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showCountdown(int value) {
        this.mTvGetCode.setEnabled(false);
        this.mTvGetCode.setText(value + "s");
    }

    @Override
    public void resetCountdown() {
        this.mTvGetCode.setEnabled(true);
        this.mTvGetCode.setText("重新获取");
    }

    @Override
    public void resetLoadingState() {
        this.stateView.reset();
    }

    @Override
    public void onLoginError(String error, boolean cancelMsgToSwitch) {
        this.stateView.hide();
        ToastUtils.show(error);
    }

    /**
     * Returns false only when the box is ticked, letting onClick log in directly. Otherwise it
     * returns true: if any AgreementState flag is set, a dialog is shown whose confirm logs in
     * with the same phone and code and hides the keyboard; if none is set, a toast asks for the
     * tick. Example: box unticked and hasReadTerms true gives the dialog and true.
     */
    public final boolean loginWithLicenceCheck(final String phone, final String smsCode) {
        if (this.mCbLicence.isChecked()) {
            return false;
        }
        if (AgreementState.hasAgreed() || AgreementState.hasReadTerms() || AgreementState.hasAgreedPolicy()) {
            LoginConfirmDialog.create(this, new LoginConfirmDialog.LoginConfirmCallback() {
                @Override
                public void onConfirm() {
                    LoginByPhoneActivity.this.presenter.login(phone, smsCode);
                    LoginByPhoneActivity.this.hideSoftInput(LoginByPhoneActivity.this);
                }
            }).show();
        } else {
            showToast("请先勾选同意后再进行登录");
        }
        return true;
    }
}
