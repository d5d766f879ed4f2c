/*
 * Shows a real-name verification form with name and ID-card fields, an HTML tip in a web view, and
 * a title and header taken from the control config when it has a title. The presenter first looks
 * up an existing identity, and its view callbacks drive the rest: a found identity locks the form,
 * a failure restores the form with a toast, and a successful submit broadcasts the user change and
 * closes the page. The submit button sends the typed values with the current user name and token.
 * mForciblyIdentity, read from the intent, decides whether back can leave the page.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.presenter.AccountBindPresenter;

import app.dialog3.ProgressDialogHelper;

import app.sdk.LoadingHelper;

import app.user.UserManager;

/**
 * 实名认证界面
 */
public class IdentityCollectNewActivity extends BaseTitleActivity<AccountBindPresenter>
        implements AccountBindPresenter.AccountBindView, View.OnClickListener {

    /**
     * Force flag: 1 means the user must finish verification and back is refused, and 0 lets back
     * close the page. It stays -1 until getIntentData reads the extra; with -1, onBackPressed does
     * nothing.
     */
    public int mForciblyIdentity = -1; // 是否强制提交

    public EditText nameInput;
    public EditText idCardInput;
    public Button submitButton;

    public ScrollView scrollView;

    public TextView textTitle, textHeader;
    public WebView webView;
    public LoadingHelper loadingHelper;

    @Override
    public AccountBindPresenter createPresenter() {
        return new AccountBindPresenter(this);
    }

    @Override
    public void getIntentData() {
        // A missing extra gives 0, so the page is closable unless the caller passes 1.
        mForciblyIdentity = getIntent().getIntExtra("INTENT_FORCIBLY_IDENTITY", 0);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_identity_collect_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 强制实名时：已实名则允许关闭，否则隐藏标题栏
        if (mForciblyIdentity == 1) {
            UserInfo userInfo = UserManager.getCurrentUser();
            if (userInfo != null && userInfo.getIsIdentityReg() == 1) {
                // Downgrading to 0 lets onBackPressed close the page, since a verified user has
                // nothing left to submit.
                mForciblyIdentity = 0;
            } else {
                titleBar.setVisibility(View.GONE);
            }
        }

        scrollView = findViewById(ResourceIds.IdRes2.scroll_view);

        nameInput = findViewById(ResourceIds.IdRes2.et_name);
        textTitle = findViewById(ResourceIds.IdRes2.tv_title);
        textHeader = findViewById(ResourceIds.IdRes2.tv_header);
        idCardInput = findViewById(ResourceIds.IdRes2.et_id_card);
        submitButton = findViewById(ResourceIds.IdRes2.btn_submit);
        webView = findViewById(ResourceIds.IdRes2.web_view);
        submitButton.setOnClickListener(this);

        // When an identity already exists, onRealNameQueried fills and locks the fields.
        presenter.queryIdentityInfo();
        // The loading helper is built around the scroll view; showBindLoading and the result
        // callbacks switch it between loading and content.
        loadingHelper = new LoadingHelper(scrollView);
        // The tip from the global config is loaded as an HTML string with a null base URL, so it
        // is not tied to any site.
        webView.loadDataWithBaseURL(null, SdkGlobalConfig.getInstance().getPhonebindtip(), "text/html", "utf-8", null);

        ControlInfo controlInfo = SdkGlobalConfig.getInstance().getControlInfo();
        // Falls back to the built-in title string when there is no control info or its title is
        // empty. The header is then left as laid out, and the whitespace watchers below are not
        // attached in this case.
        if (controlInfo == null || TextUtils.isEmpty(controlInfo.getRealnameauthTitle())) {
            setTitleText(getString(ResourceIds.StringIds.real_name_auth_title));
            textTitle.setText(getString(ResourceIds.StringIds.real_name_auth_title));
        } else {
            // The title bar gets the raw string, while the in-page title and header are parsed as
            // HTML.
            setTitleText(controlInfo.getRealnameauthTitle());
            textTitle.setText(Html.fromHtml(controlInfo.getRealnameauthTitle()));
            textHeader.setText(Html.fromHtml(controlInfo.getRealnameauthHeader()));
            idCardInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Strips every space and newline as typed or pasted: "1101 05" becomes
                    // "110105" and the cursor moves to the end. setText runs this watcher again,
                    // but the second pass finds nothing to strip and stops, so it does not loop.
                    if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                        String toStr = s.toString().replace(" ", "").replace("\n", "");
                        idCardInput.setText(toStr);
                        idCardInput.setSelection(toStr.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            nameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same stripping for the name field, so "A B" becomes "AB".
                    if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                        String toStr = s.toString().replace(" ", "").replace("\n", "");
                        nameInput.setText(toStr);
                        nameInput.setSelection(toStr.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }


            });
        }


    }

    @Override
    public void onBindSuccess(int id, String name, String msg) {
        // An empty server message falls back to the fixed confirmation text.
        ToastUtil.show(TextUtils.isEmpty(msg) ? "已提交实名认证信息" : msg);
        // 发送用户信息更新广播
        BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));

        // A second broadcast asks listeners to refresh the mine info; both go out before the page
        // closes.
        BroadcastHelper.send(new Intent(SDKActions.GET_MINE_INFO));

        // Dismisses whatever dialog the helper's static field holds before the page finishes.
        if (ProgressDialogHelper.currentDialog != null) {
            ProgressDialogHelper.currentDialog.dismiss();
        }
        finish();
    }

    @Override
    public void showBindLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void onRealNameQueried(String realName, String idCard) {
        // Shows the form again, fills both fields, and disables them and the submit button, so the
        // identity cannot be submitted again from this page.
        loadingHelper.showContent();
        nameInput.setText(realName);
        idCardInput.setText(idCard);
        nameInput.setEnabled(false);
        idCardInput.setEnabled(false);
        submitButton.setEnabled(false);
        submitButton.setText("已实名认证");

    }

    @Override
    public void onBindFailed(String msg) {
        // Restores the form so the user can correct the input and submit again.
        loadingHelper.showContent();
        ToastUtil.show(msg);
    }

    @Override
    public void onBackPressed() {
        // With -1 neither branch runs and back has no effect, because the base implementation is
        // never called.
        if (mForciblyIdentity == 0) {
            finish();
        } else if (mForciblyIdentity == 1) {
            showToast("请您完成实名认证");
        }
    }

    /**
     * Only checks for empty fields; the values are passed to submitRealName unchanged.
     */
    @Override
    public void onClick(View v) {
        // The name is checked before the ID number, so when both are empty only the name message
        // shows.
        if (v == submitButton) {
            String name = nameInput.getText().toString();
            String code = idCardInput.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show("身份证号码不能为空");
                return;
            }
            // User name and token are read from UserManager at click time, not from the intent.
            String username = UserManager.getUserName();
            String token = UserManager.getToken();
            presenter.submitRealName(username, token, name, code);
        }
    }

}
