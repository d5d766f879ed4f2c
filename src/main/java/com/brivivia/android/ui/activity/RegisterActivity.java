/*
 * Shows the account sign-up screen. onCreate sets the title, wraps the content layout in a
 * LoadingHelper, starts the password field masked and builds the agreement text with four tappable
 * links. Taps on the password toggle, the agreement text and the register button all arrive in
 * onClick. The register tap checks both fields and the checkbox locally before handing the
 * credentials to the presenter. The three RegisterView callbacks then switch pageState between
 * loading and content, or close the screen on success.
 */
package com.brivivia.android.ui.activity;

import app.sdk.LoadingHelper;

import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import app.core.JumpNavigator;

import app.util2.SpanRangeFinder;

import log.Logger;

import mvp.RegisterPresenter;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseTitleActivity<RegisterPresenter> implements RegisterPresenter.RegisterView {

    @BindView(R.id.ppx_et_username)
    public EditText mEtUserName;
    @BindView(R.id.ppx_et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.ppx_iv_toggle_pwd)
    public ImageButton mTogglePwd;
    @BindView(R.id.ppx_cb_licence)
    public CheckBox mCbLicence;
    @BindView(R.id.ppx_btn_register)
    public Button mBtnRegister;
    @BindView(R.id.ppx_tv_register_licence)
    public TextView mTvLicence;
    @BindView(R.id.ppx_content_layout)
    public LinearLayout mContentLayout;
    /**
     * Created in onCreate over mContentLayout; onRegisterStart and onRegisterFailed use it to swap
     * between the loading indicator and the form.
     */
    public LoadingHelper pageState;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("账号注册");
        // Built before any register request can start, because the register callbacks below call
        // straight into it without a null check.
        pageState = new LoadingHelper(mContentLayout);
        // Start masked; the toggle in onClick treats any value other than the bare visible
        // variation as hidden, so this combined class-plus-variation value counts as the masked
        // state.
        mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        setupLicenceText();
    }

    public final void setupLicenceText() {
        final String licenceText = "已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》";
        final String licence1 = "用户协议";
        final String licence2 = "隐私政策";
        final String licence3 = "儿童协议保护指引";
        final String licence4 = "第三方SDK列表";
        // Each lookup locates one link title inside licenceText; the two entries of the result are
        // used as the start and end offsets of that title's span.
        int[] pos1 = SpanRangeFinder.findRange(licenceText, licence1);
        int[] pos2 = SpanRangeFinder.findRange(licenceText, licence2);
        int[] pos3 = SpanRangeFinder.findRange(licenceText, licence3);
        int[] pos4 = SpanRangeFinder.findRange(licenceText, licence4);
        // All four ranges must be found; if even one lookup yields null, no link is attached at
        // all and the plain text is shown instead.
        if (pos1 != null && pos2 != null && pos3 != null && pos4 != null) {
            final SpannableStringBuilder licenceLinkString = new SpannableStringBuilder(licenceText);
            //用户协议
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getProtocolUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted right at
            // either of its edges.
            licenceLinkString.setSpan(clickableSpan1, pos1[0], pos1[1],
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //隐私协议
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getPrivacyUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            licenceLinkString.setSpan(clickableSpan2, pos2[0], pos2[1],
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //儿童协议保护指引
            ClickableSpan clickableSpan3 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getProtocolChildUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            licenceLinkString.setSpan(clickableSpan3, pos3[0], pos3[1],
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //SDK列表
            ClickableSpan clickableSpan4 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getSdkUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            licenceLinkString.setSpan(clickableSpan4, pos4[0], pos4[1],
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans,
            // so the four links would not open.
            mTvLicence.setMovementMethod(new LinkMovementMethod());
            mTvLicence.setText(licenceLinkString);
        } else {
            Logger.log("===" + "登录界面的协议，处理有异常，将不能点击链接。");
            mTvLicence.setText(licenceText);
        }
    }

    @OnClick({R.id.ppx_iv_toggle_pwd, R.id.ppx_tv_register_licence, R.id.ppx_btn_register})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ppx_iv_toggle_pwd) {
            // Visible mode is stored as the bare variation flag (see the else branch), so an exact
            // match means the password is showing and gets masked again. Any other value,
            // including the initial masked type, is switched to visible.
            if (mEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray);
            } else {
                mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_show_gray);
            }
        } else if (id == R.id.ppx_tv_register_licence) {
            // Tapping the agreement text flips the checkbox, so the user can accept by tapping the
            // sentence as well as the box.
            mCbLicence.setChecked(!mCbLicence.isChecked());
        } else if (id == R.id.ppx_btn_register) {
            String userName = mEtUserName.getText().toString();
            String userPwd = mEtPwd.getText().toString();
            // Accepted lengths are 4 to 16 inclusive. For example, "abc" (3) fails here and a
            // 17-character name fails the next check. The same limits then apply to the password.
            // Only length is checked, not which characters are used.
            if (TextUtils.isEmpty(userName) || userName.length() < 4) {
                showToast("请输入4-16位数字/字母账号");
                return;
            }
            if (userName.length() > 16) {
                showToast("请输入4-16位数字/字母账号");
                return;
            }
            if (TextUtils.isEmpty(userPwd) || userPwd.length() < 4) {
                showToast("请输入4-16位数字/字母密码");
                return;
            }
            if (userPwd.length() > 16) {
                showToast("请输入4-16位数字/字母密码");
                return;
            }
            // The agreement check comes last, so field errors are shown before the reminder to
            // accept the terms.
            if (!mCbLicence.isChecked()) {
                showToast("请先勾选同意后再进行注册");
                return;
            }
            // Only reached when every check above passed; the keyboard is hidden after the request
            // is handed to the presenter.
            presenter.register(userName, userPwd);
            hideSoftInput(this);
        }
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onRegisterStart() {
        pageState.showLoading();
    }

    @Override
    public void onRegisterFailed() {
        // Failure puts the form back so the user can edit the fields and retry.
        pageState.showContent();
    }

    @Override
    public void onRegisterSuccess() {
        // Success simply closes this screen; no further navigation is started here.
        finish();
    }

}
