/*
 * Runs account cancellation as a four-step flow in one container, swapping the apply, tip, verify
 * and result fragments by step number. The first step comes from the "cancellation_key" intent
 * extra. The presenter moves the flow on through the view callbacks. A passed applicability check
 * shows step 2, and accepting the tips shows step 3. A successful phone or account verification
 * opens a confirm dialog whose button commits, and a successful commit stores the result text and
 * shows step 4. Each presenter call shows a loading dialog first, and the matching callback
 * dismisses it. Finishing while step 4 is showing also logs the user out and opens settings.
 */
package com.brivivia.android.ui.activity;

import app.dialog.MessageDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.AccountCancellationApplyFragment;
import com.brivivia.android.ui.fragment.AccountCancellationResultFragment;
import com.brivivia.android.ui.fragment.AccountCancellationTipFragment;
import com.brivivia.android.ui.fragment.AccountCancellationVerifyFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.JumpNavigator;
import app.core.SettingPreference;
import app.core.LoadingDialogManager;

import app.lifecycle.GeneralTracker;

import app.presenter2.CancellationPresenter;

import app.user.UserManager;

/**
 * 注销账号
 */

public class AccountCancellationActivity extends BaseTitleActivity<CancellationPresenter>
        implements CancellationPresenter.CancellationView {

    /**
     * All four fragments are created once by initFragments and reused every time showStep swaps
     * one into layout_container.
     */
    public AccountCancellationApplyFragment applyFragment;
    public AccountCancellationTipFragment tipFragment;
    public AccountCancellationVerifyFragment verifyFragment;
    public AccountCancellationResultFragment resultFragment;

    /**
     * Set only when the commit succeeds, just before step 4 is shown; getCancellationResult returns this value.
     */
    public String cancellationResult;
    @Override
    public CancellationPresenter createPresenter() {
        return new CancellationPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_cancellation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
        // A missing intent or extra starts at step 1. For example, an intent carrying
        // cancellation_key=4 opens straight on the result fragment.
        int step = getIntent() != null ? getIntent().getIntExtra("cancellation_key", 1) : 1;
        showStep(step);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so the extra read on the next line comes from the new intent,
        // not from the one that created the activity.
        setIntent( intent );
        showStep(getIntent() != null ? getIntent().getIntExtra("cancellation_key", 1) : 1 );
    }

    /**
     * Must run before any showStep call, because showStep passes these fields to replace; onCreate
     * calls it first.
     */
    public final void initFragments() {
        applyFragment = AccountCancellationApplyFragment.newInstance();
        tipFragment = AccountCancellationTipFragment.newInstance();
        verifyFragment = AccountCancellationVerifyFragment.newInstance();
        resultFragment = AccountCancellationResultFragment.newInstance();
    }

    /**
     * Decides whether finish logs the user out: true only when the fragment now in
     * layout_container is the result fragment.
     */
    public final boolean isResultShowing() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return false;
        }
        Fragment f = fm.findFragmentById(R.id.layout_container);
        return f instanceof AccountCancellationResultFragment;
    }

    public final void showStep(int step) {
        // Values outside 1 to 4 fall to default, leaving the shown fragment unchanged, and step 3
        // shows no toast. commitAllowingStateLoss lets a step change that arrives after the state
        // is saved go through instead of throwing.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (step) {
            case 1:
                ft.replace(R.id.layout_container, applyFragment).commitAllowingStateLoss();
                showMessage("申请注销账号");
                break;
            case 2:
                ft.replace(R.id.layout_container, tipFragment).commitAllowingStateLoss();
                showMessage("注销账号提醒");
                break;
            case 3:
                ft.replace(R.id.layout_container, verifyFragment).commitAllowingStateLoss();
                break;
            case 4:
                ft.replace(R.id.layout_container, resultFragment).commitAllowingStateLoss();
                showMessage("注销账号结果");
                break;
            default:
                break;
        }
    }

    @Override
    public void showCancellationLoading() {
        // onBeforeApplyVerified dismisses this dialog. It then moves to step 2 on success or shows
        // the failure text in a dialog.
        LoadingDialogManager.getInstance().show("正在验证中...");
        presenter.checkApplyCondition();
    }

    @Override
    public void onTipsAccepted() {
        showStep(3);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void finish() {
        // Only leaving from step 4 clears the session: the exit is tracked, the user is logged
        // out, the logout flag is stored and settings is opened. Leaving at an earlier step just
        // closes. onFinish also goes through here.
        if (isResultShowing()) {
            GeneralTracker.onAppExit();
            UserManager.logout();
            SettingPreference.getInstance().setUserLogout(true);
            JumpNavigator.openSettings();
        }
        super.finish();
    }

    @Override
    public void onBeforeApplyVerified(boolean success, String verifyMessage) {
        LoadingDialogManager.getInstance().dismiss();
        if (success) {
            showStep(2);
        } else {
            MessageDialog md = new MessageDialog(this, verifyMessage);
            md.setConfirmText("我知道了");
            md.show();
        }
    }

    @Override
    public void onPhoneOrAccountVerified(boolean verifySuccess, String verifyResult) {
        LoadingDialogManager.getInstance().dismiss();
        if (verifySuccess) {
            // The commit can only be started from this dialog's confirm button. That button shows
            // a loading dialog, which onCancellationCommitted later dismisses.
            MessageDialog md = new MessageDialog(this, verifyResult) {
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setSizeRatio(0.8, 0.6);
                }
            };
            md.setTitle("注销账号确认");
            md.setCancelVisible(true);
            md.setCancelText("取消");
            md.setConfirmButton("确认注销", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogManager.getInstance().show("正在注销...");
                    presenter.commitCancellation();
                }
            });
            md.show();
        } else {
            // An empty message falls back to a generic "verification failed" toast.
            showToast(TextUtils.isEmpty(verifyResult) ? "验证失败" : verifyResult);
        }
    }

    @Override
    public void onCancellationCommitted(boolean success, String cancellationResult) {
        LoadingDialogManager.getInstance().dismiss();
        if (success) {
            // Stored before showStep(4) so the result fragment can read it through
            // getCancellationResult.
            this.cancellationResult = cancellationResult;
            showStep(4);
        } else {
            // On failure the flow stays on the current step, and an empty message falls back to a
            // generic "cancellation failed" toast.
            showToast(TextUtils.isEmpty(cancellationResult) ? "注销失败" : cancellationResult);
        }
    }

    @Override
    public String getCancellationResult() {
        return cancellationResult;
    }

    @Override
    public void submitVerification(boolean isPhone, String value) {
        // isPhone only picks the loading text here (true gives the phone text). Both values
        // are forwarded unchanged to the presenter.
        hideSoftInput(this);
        LoadingDialogManager.getInstance().show(isPhone ? "正在验证手机号..." : "正在验证账号...");
        presenter.verify(isPhone, value);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}
