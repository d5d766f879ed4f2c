/*
 * Collects a name and ID-card number for real-name verification and submits them through
 * AccountBindPresenter with the current user's name and token. The intent's key_real_name_type
 * picks the case: 0 closes at once, 1 is the after-login check and 2 the before-payment check. In
 * case 2 the pay page reopens after submission or when cancelling is allowed. In forced mode the
 * back key is swallowed, and destroying the screen without a submission reopens the login page.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import util.BroadcastHelper;

import com.brivivia.sdk.common.base.BaseSideActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.utils.AppDialogHelper;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core2.SdkState;

import app.presenter.AccountBindPresenter;

import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;

import app.user.UserManager;

import java.util.List;

public class IdentityCollectActivity extends BaseSideActivity<AccountBindPresenter> implements AccountBindPresenter.AccountBindView, View.OnClickListener {
    public ImageView closeIcon;
    public LoadingHelper loadingHelper;
    public EditText idCardEdit;
    public EditText nameEdit;
    public Button submitButton;
    public View loadingContainer;
    public TextView versionText;
    public TextView typeTipText;
    public int realNameType;

    /**
     * Static flag that is true from onCreate until finish, readable by other code to know whether
     * this screen is open.
     */
    public static boolean isShowing;
    public List<ExchangeCodeInfo> exchangeCodeList;

    /**
     * Forced mode applies only to the after-login case (type 1) when the global after-login
     * setting equals 2.
     */
    public final boolean isForcedMode() {
        return realNameType == 1 && SdkGlobalConfig.getInstance().getRealnameauthLoginafter() == 2;
    }

    /**
     * Set on a successful submit so onDestroy does not send a forced-mode user back to login.
     */
    public boolean infoSubmitted = false;

    @Override
    public boolean isCloseBlocked() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // isShowing is cleared in finish rather than onDestroy, so it drops as soon as closing
        // begins.
        isShowing = false;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // Reading the list can fail; the failure is ignored and the list stays null.
        try {
            exchangeCodeList = getIntent().getParcelableArrayListExtra("INTENT_EXCHANGE_C0DE_INFO_LIST");
        } catch (Exception e) {
            //无关要害
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
        loadingContainer = findViewById(ResourceIds.IdRes2.view_loading);
        nameEdit = findViewById(ResourceIds.IdRes2.et_name);
        idCardEdit = findViewById(ResourceIds.IdRes2.et_id_card);
        submitButton = findViewById(ResourceIds.IdRes2.btn_submit);
        closeIcon = findViewById(ResourceIds.IdRes2.iv_close);
        typeTipText = findViewById(ResourceIds.IdRes2.tv_real_name_tip);
        versionText = findViewById(ResourceIds.IdRes2.tv_version);
        versionText.setText(getString(ResourceIds.StringIds.version_label) + "3.2.95");
        submitButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        closeIcon.setVisibility(View.VISIBLE);
        loadingHelper = new LoadingHelper(loadingContainer);
        realNameType = getIntent().getIntExtra("key_real_name_type", 0);
        // Type 0 means no check is needed, so the screen closes before the tips and watchers are
        // set.
        if (realNameType == 0) {
            finish();
            return;
        }
        // Any other type leaves the tip text as set in the layout.
        if (realNameType == 1) {
            typeTipText.setText(SdkGlobalConfig.getInstance().getRealnameauthLoginaftertip());
        } else if (realNameType == 2) {
            typeTipText.setText(SdkGlobalConfig.getInstance().getRealnameauthPayBeforeTip());
        }

        idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips spaces and line breaks as they are typed or pasted, then moves the cursor
                // to the end. The setText call fires this watcher again, but the cleaned text has
                // nothing to strip, so it stops there. Example: "ab c" becomes "abc" with the
                // cursor at 3.
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    final String newStr = s.toString().replace(" ", "").replace("\n", "");
                    getIdCardEdit(IdentityCollectActivity.this).setText(newStr);
                    getIdCardEdit(IdentityCollectActivity.this).setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same stripping as the ID-card field, for the name.
                if (!TextUtils.isEmpty(s) && (s.toString().contains(" ") || s.toString().contains("\n"))) {
                    final String newStr = s.toString().replace(" ", "").replace("\n", "");
                    getNameEdit(IdentityCollectActivity.this).setText(newStr);
                    getNameEdit(IdentityCollectActivity.this).setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Passes the intent's exchange-code list, which may be null, to the dialog helper.
        AppDialogHelper.showExchangeCodeDialogOnCurrent(exchangeCodeList);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_identity_collect;
    }

    @Override
    public AccountBindPresenter createPresenter() {
        return new AccountBindPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            final String name = nameEdit.getText().toString();
            final String idCard = idCardEdit.getText().toString();
            // Only emptiness is checked before submitting.
            if (TextUtils.isEmpty(name)) {
                showToast("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                showToast("身份证号码不能为空");
                return;
            }
            final String userName = UserManager.getUserName();
            final String token = UserManager.getToken();
            presenter.submitRealName(userName, token, name, idCard);
        } else if (v == closeIcon) {
            // handleCancel may open the pay page before this screen closes.
            handleCancel();
            finish();
        }
    }

    @Override
    public void onBindSuccess(int id, String name, String message) {
        showToast("已提交实名认证信息");
        BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
        // infoSubmitted is set before finish so that onDestroy sees the submission.
        infoSubmitted = true;
        finish();
        // For the before-payment check, the pay page is reopened with the stored pay info.
        if (realNameType == 2) {
            SdkUtil.openPayPage(this, SdkState.getPayInfo());
        }
    }

    @Override
    public void onRealNameQueried(String realName, String idCard) {

    }

    @Override
    public void showBindLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void onBindFailed(String errorMsg) {
        // Restores the form so the user can correct the input and submit again.
        loadingHelper.showContent();
        showToast(errorMsg);
    }

    /**
     * Cancelling the before-payment check goes back to the pay page unless the global control
     * period equals 2, in which case nothing happens here; other types do nothing.
     */
    public final void handleCancel() {
        if (realNameType == 2) {
            if (SdkGlobalConfig.getInstance().getControlPeriod() != 2) {
                SdkUtil.openPayPage(this, SdkState.getPayInfo());
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isForcedMode()) {
                // Returning true consumes the back key, so the forced screen cannot be dismissed
                // this way.
                return true;
            }
            handleCancel();
        }
        // Other cases fall through to default handling, which closes the screen after
        // handleCancel.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        // Only the after-login case acts here: a submitted or non-forced screen clears itself as
        // the current activity, while an unsubmitted forced one sends the user back to the login
        // page.
        if (realNameType == 1) {
            if (infoSubmitted || !isForcedMode()) {
                AppContextHolder.clearCurrentActivity(this);
            } else {
                SdkUtil.openLoginPage(this, false);
            }
        }
        super.onDestroy();
    }


    /**
     * Static accessors let the anonymous text watchers reach the edit fields.
     */
    public static EditText getIdCardEdit(IdentityCollectActivity instance) {
        return instance.idCardEdit;
    }

    public static EditText getNameEdit(IdentityCollectActivity instance) {
        return instance.nameEdit;
    }
}
