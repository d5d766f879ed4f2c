/*
 * Registration screen for the SDK login flow. onViewCreated finds the views, makes this fragment
 * the click handler, builds the agreement links and strips blanks from the real-name inputs as the
 * user types. onHiddenChanged runs each time the fragment is shown again, and it uses the control
 * info to show or hide the real-name input and hint. onClick checks the account, password,
 * real-name fields and agreement state, then hands the values to the presenter of the hosting
 * LoginActivity. That activity is cast in onActivityCreated, so hosting this fragment in any other
 * activity throws ClassCastException there.
 */
package com.brivivia.sdk.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ControlInfo;
import util.ToastUtil;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.activity.LoginActivity;

import app.dialog3.AgreementDialog;

import app.sdk.AgreementState;

import app.sdk.AppContextHolder;

import app.util2.SpanRangeFinder;

import log.Logger;

/**
 * 注册界面的布局
 */

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onActivityCreated; onClick uses it to reach the login presenter and to open the
     * service page.
     */
    public LoginActivity loginActivity;
    //账号输入框
    public EditText accountInput;
    //密码输入框
    public EditText passwordInput;
    //是否同意用户协议
    public CheckBox agreeCheckBox;
    //协议文本
    public TextView agreementText;

    public ScrollView scrollView;

    //注册按钮
    public Button registerButton;

    //显示或隐藏密码
    public ImageButton passwordToggleButton;

    //客服按钮
    public ImageView serviceButton;

    //点击客服按钮时传入的参数
    public int gravity = Gravity.CENTER;

    //实名认证提示文本
    public TextView realNameTipText;

    //展开或收起实名输入布局的按钮
    public ImageView realNameToggleButton;

    /**
     * Filled in onViewCreated with the version prefix string followed by a fixed version text.
     */
    public TextView versionText;
    //---- 根据控制信息判断是否需要实名认证 ----
    public View realNameInputLayout;//实名输入布局
    /**
     * Visibility is decided in onHiddenChanged from the real-name mode and whether tips text
     * exists.
     */
    public View layoutRealNameHint;//实名认证提示布局

    /**
     * Its text is read on every register click, even when the real-name layout is collapsed or
     * hidden, so earlier typed values are still sent.
     */
    public EditText nameInput;//姓名输入框
    /**
     * Spaces and newlines are removed as they are typed; see the watcher in onViewCreated.
     */
    public EditText idCardInput;//身份证输入框



    /**
     * 在主线程弹出提示
     *
     * @param msg
     */
    @Override
    public void showToast(final String msg) {
        // getActivity is null once the fragment is detached; the message is then dropped rather
        // than shown.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posted through runOnUiThread so callers on any thread can use showToast.
                    ToastUtil.show(msg);
                }
            });
        }
    }

    /**
     * Underlines four phrases of the agreement sentence as clickable links. Each link reads its
     * URL from SdkGlobalConfig at click time, not when the text is built. If any phrase cannot be
     * located, the whole sentence is shown as plain, non-clickable text instead.
     */
    public final void initAgreementText() {

        // Each of the four searched phrases must appear in this sentence exactly as written, or
        // the plain-text fallback below is used.
        String fullText = "已阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》";
        // Index 0 and 1 of each result serve as the span start and end.
        int[] userRange = SpanRangeFinder.findRange(fullText, "用户协议");
        int[] privacyRange = SpanRangeFinder.findRange(fullText, "隐私协议");
        int[] childRange = SpanRangeFinder.findRange(fullText, "儿童协议保护指引");
        int[] sdkListRange = SpanRangeFinder.findRange(fullText, "第三方SDK列表");

        /*
         * 如果有一个为空（不存在此字符串），将直接显示文本，不可点击跳转到协议页
         */
        if (userRange == null || privacyRange == null || childRange == null || sdkListRange == null) {
            Logger.warn("===登录界面的协议，处理有异常，将不能点击链接。");
            agreementText.setText(fullText);
            return;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppContextHolder.openUrl(SdkGlobalConfig.getInstance().getProtocolUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the default link colour is not applied; only the
                // underline is added and the text keeps the TextView's own colour.
                ds.setUnderlineText(true);
            }
        }, userRange[0], userRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppContextHolder.openUrl(SdkGlobalConfig.getInstance().getPrivacyUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, privacyRange[0], privacyRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppContextHolder.openUrl(SdkGlobalConfig.getInstance().getProtocolChildUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, childRange[0], childRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppContextHolder.openUrl(SdkGlobalConfig.getInstance().getSdkUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, sdkListRange[0], sdkListRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan.onClick only receives touches through a LinkMovementMethod; without it the
        // links would render but not respond.
        agreementText.setMovementMethod(new LinkMovementMethod());
        agreementText.setText(spannableStringBuilder);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host is not a LoginActivity.
        loginActivity = (LoginActivity) getActivity();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.fragment_register;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Only five views register this fragment as their listener. Each is matched by reference
     * against fields assigned in onViewCreated.
     */
    @Override
    public void onClick(View view) {
        if (view == registerButton) {
            //注册
            final String account = accountInput.getText().toString();
            final String password = passwordInput.getText().toString();
            // Name and ID card are read even when the real-name layout is collapsed.
            final String fullName = nameInput.getText().toString();
            final String idCardNo = idCardInput.getText().toString();
            //B.校验账号密码长度
            if (TextUtils.isEmpty(account) || account.length() < 4 || account.length() > 16) {
                // Bounds are inclusive: a 4-character account passes, 3 or 17 characters fail.
                showToast("请输入4-16位数字/字母账号");
                return;
            }
            // Same inclusive 4 to 16 rule: "abcd" passes, "abc" fails.
            if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
                showToast("请输入4-16位数字/字母密码");
                return;
            }
            // This mode comes from getRegisterRealNameMode, a different source from the
            // control-info value used in onHiddenChanged. Mode 2 requires both name and ID card.
            // Any other mode accepts both filled or both empty: name "x" with ID empty gives the
            // ID-card prompt.
            if (SdkGlobalConfig.getInstance().getRegisterRealNameMode() == 2) {
                if (TextUtils.isEmpty(fullName)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCardNo)) {
                    showToast("请输入身份证号码");
                    return;
                }
            } else {
                // 姓名和身份证需同时填写或同时为空
                if (TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(idCardNo)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(fullName)) {
                    showToast("请输入身份证号码");
                    return;
                }
            }

            // The agreement box being unchecked does not always block: if AgreementState reports
            // the agreement as already checked only a toast appears. Otherwise a dialog lets the
            // user confirm and register from there.
            if (!agreeCheckBox.isChecked()) {
                //C.未勾选
                if (AgreementState.isAgreementChecked()) {
                    showToast("请先阅读并勾选同意相关协议后进行登录");
                } else {
                    //弹窗
                    AgreementDialog.create(getActivity(), new AgreementDialog.AgreementConfirmListener() {
                        @Override
                        public void confirm() {
                            // Uses the values captured when the button was clicked, so edits made
                            // while the dialog is open are not sent.
                            loginActivity.getLoginPresenter().register(account, password, fullName, idCardNo);
                            hideSoftInput(getActivity());
                        }
                    }).show();
                }
            } else {
                //D.勾选
                loginActivity.getLoginPresenter().register(account, password, fullName, idCardNo);
                // The soft keyboard is hidden only after the registration request is handed to the
                // presenter.
                hideSoftInput(getActivity());
            }
        } else if (view == passwordToggleButton) {
            //切换密码的明文或密文显示
            if (passwordInput.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                // The visible state is detected by reference against the shared HideReturns
                // instance. Any other method, including the masked one set in onViewCreated,
                // counts as hidden, so the first tap reveals the text.
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordToggleButton.setImageResource(ResourceIds.DrawableIds.ic_password_hidden);
            } else {
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                passwordToggleButton.setImageResource(ResourceIds.DrawableIds.ic_password_visible);
            }
        } else if (view == serviceButton) {
            //打开客服
            loginActivity.showServicePage(gravity);
        } else if (view == realNameToggleButton) {
            //展开或收起实名输入布局
            if (realNameInputLayout.getVisibility() == View.GONE) {
                // Expanding sets the password field's keyboard action to "next", so the keyboard
                // can move on to the real-name fields.
                realNameInputLayout.setVisibility(View.VISIBLE);
                realNameToggleButton.setImageResource(ResourceIds.DrawableIds.ic_collapse);
                passwordInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);//键盘动作：下一步
            } else {
                // Collapsing makes the password field the last input, so its keyboard action
                // becomes "done".
                realNameInputLayout.setVisibility(View.GONE);
                realNameToggleButton.setImageResource(ResourceIds.DrawableIds.ic_expand);
                passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);//键盘动作：完成
            }
        } else if (view == realNameTipText) {
            //打开实名认证提示链接
            ControlInfo controlInfo = SdkGlobalConfig.getInstance().getControlInfo();
            // Does nothing when control info is missing or has no introduction URL.
            if (controlInfo != null && !TextUtils.isEmpty(controlInfo.getRealnameauthIntroduceReg())) {
                AppContextHolder.openUrl(controlInfo.getRealnameauthIntroduceReg());
            }
        }
    }

    /**
     * FragmentTransaction.show()或者FragmentTransaction.hide()时调用
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called only when the hidden state changes. Until the first show after a hide, the
        // real-name views keep the state set in the layout file.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //根据控制信息显示实名认证相关布局（-1 表示未取到控制信息）
            ControlInfo controlInfo = SdkGlobalConfig.getInstance().getControlInfo();
            // A missing control info maps to -1, which falls into the hide-everything branch
            // below.
            int realNameAuthType = controlInfo == null ? -1 : controlInfo.getRealnameauthReg();

            // Only 1 and 2 show real-name views; 0, -1 or 3 hide both layouts.
            if (realNameAuthType <= 0 || realNameAuthType > 2) {
                realNameInputLayout.setVisibility(View.GONE);
                layoutRealNameHint.setVisibility(View.GONE);
                //设置密码输入框的回车键动作：点击完成
                passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else if (realNameAuthType == 1) {
                // Mode 1 shows input and hint expanded, with the collapse icon and a visible
                // toggle. The tip falls back to a default label when no tips text is configured.
                realNameInputLayout.setVisibility(View.VISIBLE);
                layoutRealNameHint.setVisibility(View.VISIBLE);
                String content = controlInfo.getRealnameauthRegtips();
                if (TextUtils.isEmpty(content)) {
                    content = "实名认证";
                }
                // Tips text is parsed as HTML, so markup in it is rendered rather than shown
                // literally.
                realNameTipText.setText(Html.fromHtml(content));
                realNameToggleButton.setImageResource(ResourceIds.DrawableIds.ic_collapse);
                realNameToggleButton.setVisibility(View.VISIBLE);
            } else {
                // Mode 2 keeps the input visible. With no tips text, the hint is hidden and the
                // input gets a 15dp top margin instead; other branches never reset that margin.
                realNameInputLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(controlInfo.getRealnameauthRegtips())) {
                    layoutRealNameHint.setVisibility(View.GONE);
                    // The cast requires the input layout's parent to be a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) realNameInputLayout.getLayoutParams();
                    params.topMargin = PackageUtils.dpToPx(15.0F);
                    realNameInputLayout.setLayoutParams(params);
                } else {
                    realNameTipText.setText(Html.fromHtml(controlInfo.getRealnameauthRegtips()));
                    layoutRealNameHint.setVisibility(View.VISIBLE);
                    // With tips shown in mode 2 the toggle is hidden, so the user cannot collapse
                    // the inputs.
                    realNameToggleButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, @Nullable Bundle savedState) {

        super.onViewCreated(view, savedState);

        // All views must be found here before initAgreementText and any click, which use these
        // fields.
        scrollView = view.findViewById(ResourceIds.IdRes2.scroll_view);
        accountInput = view.findViewById(ResourceIds.IdRes2.et_account);//账号输入框
        passwordInput = view.findViewById(ResourceIds.IdRes2.et_password);//密码输入框
        agreeCheckBox = view.findViewById(ResourceIds.IdRes2.cb_agreement);//勾选同意用户协议
        agreementText = view.findViewById(ResourceIds.IdRes2.tv_agreement);//协议文本
        registerButton = view.findViewById(ResourceIds.IdRes2.btn_register);
        passwordToggleButton = view.findViewById(ResourceIds.IdRes2.btn_password_toggle);
        serviceButton = view.findViewById(ResourceIds.IdRes2.iv_service);
        realNameTipText = view.findViewById(ResourceIds.IdRes2.tv_real_name_tip);

        realNameInputLayout = view.findViewById(ResourceIds.IdRes2.layout_real_name_input);
        nameInput = view.findViewById(ResourceIds.IdRes2.et_name);
        idCardInput = view.findViewById(ResourceIds.IdRes2.et_id_card);

        versionText = view.findViewById(ResourceIds.IdRes2.tv_version);
        // The version label is the prefix string with a fixed version text appended.
        versionText.setText(getString(ResourceIds.StringIds.version_prefix) + "3.2.95");
        realNameToggleButton = view.findViewById(ResourceIds.IdRes2.iv_real_name_toggle); // 展开或收起实名输入布局的按钮
        realNameTipText = view.findViewById(ResourceIds.IdRes2.tv_real_name_tip);
        layoutRealNameHint = view.findViewById(ResourceIds.IdRes2.layout_real_name_tip);


        // All five listeners are this fragment; onClick tells the views apart by reference.
        registerButton.setOnClickListener(this);
        passwordToggleButton.setOnClickListener(this);

        serviceButton.setOnClickListener(this);
        realNameToggleButton.setOnClickListener(this);
        realNameTipText.setOnClickListener(this);

        //隐私协议 点击也在里面做了处理
        initAgreementText();
        //默认隐藏密码
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        //去除输入中的空格和换行
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When a space or newline is found, the cleaned text is set back. That fires this
                // watcher once more, finds nothing to strip and stops. The cursor is moved to the
                // end, so "ab c" becomes "abc" with the cursor after "c".
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    String result = s.toString().replace(" ", "").replace("\n", "");
                    nameInput.setText(result);
                    nameInput.setSelection(result.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        idCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same stripping for the ID card: "1101 01" becomes "110101" and the cursor jumps
                // to the end.
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    String result = s.toString().replace(" ", "").replace("\n", "");
                    idCardInput.setText(result);
                    idCardInput.setSelection(result.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Takes no arguments; gravity keeps CENTER unless setGravity is called.
     */
    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    /**
     * The value is passed to showServicePage on the next service-button click.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
