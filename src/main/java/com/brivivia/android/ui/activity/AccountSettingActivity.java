/*
 * Shows the account and security screen with the bound phone number, a password row and a
 * cancellation row. The phone text is filled in onCreate. After that it is refreshed on each
 * USER_INFO_CHANGED broadcast, through a receiver registered in onCreate and unregistered in
 * onDestroy. Clicks on the three rows reach onClick through the view-binding class, which picks
 * the next screen from the current user's phone, agent state and login type. The cancellation row
 * shows only for agent state 0. The password row hides when the agreement is accepted and forced
 * phone login is 1.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import util.BroadcastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdByPhoneActivity;

import app.core.JumpNavigator;

import app.sdk.AgreementState;

import app.page.BaseReceiverPresenter;

import app.user.UserManager;

/**
 * 账号与安全
 */

public class AccountSettingActivity extends BaseTitleActivity {
    @BindView(R.id.app_tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.app_layout_bindphone)
    public View mLayoutBindPhone;
    @BindView(R.id.app_layout_pwd)
    public View mLayoutPwd;
    @BindView(R.id.app_layout_cancellation)
    public View mLayoutCancellation;

    /**
     * Kept in a field so onDestroy unregisters the same instance that onCreate registered.
     */
    public BaseBroadcastReceiver accountReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("账号与安全");

        // Row visibility is computed only here, so a later agent-state change shows only after the
        // activity is created again.
        updateCancellationVisibility();

        refreshPhoneText();

        // 注册监听器
        IntentFilter filter = new IntentFilter();
        filter.addAction(SDKActions.USER_INFO_CHANGED);
        accountReceiver = new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (SDKActions.USER_INFO_CHANGED.equals(intent.getAction())) {
                    refreshPhoneText();
                }
            }
        };
        BroadcastHelper.register(accountReceiver, filter);
        // Both conditions must hold for the password row to hide; otherwise it keeps its layout
        // visibility.
        if (AgreementState.isAgreed() && SdkGlobalConfig.getInstance().getForceUsePhoneLogin() == 1) {
            mLayoutPwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 销毁监听器
        if (accountReceiver != null) {
            BroadcastHelper.unregister(accountReceiver);
        }
    }

    /**
     * 刷新绑定的手机
     */
    public final void refreshPhoneText() {
        // With no current user the text view is left as it is. A bound number shows in hint
        // colour; an empty one shows "未绑定" in content colour.
        UserInfo userInfo = UserManager.getCurrentUser();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getBindPhoneNum())) {
                mTvPhone.setText(userInfo.getBindPhoneNum());
                mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_hint));
            } else {
                mTvPhone.setText("未绑定");
                mTvPhone.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }
        }
    }

    @OnClick({R.id.app_layout_bindphone, R.id.app_layout_cancellation, R.id.app_layout_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_layout_bindphone:
                // With no bound phone this opens binding. With a bound phone, agent states (isAgents) 1 and 3
                // get a toast instead of the rebind screen.
                if (TextUtils.isEmpty(UserManager.getUserPhoneNumber())){
                    startActivity(new Intent(this, BindPhoneActivity.class));
                }else {
                    if (UserManager.getAgentState() == 1 || UserManager.getAgentState() == 3){
                        showToast("该账号无法换绑手机号，请联系客服处理");
                    }else{
                        startActivity(new Intent(this, AppReBindPhoneActivity.class));
                    }
                }
                break;
            case R.id.app_layout_pwd:
                // Login type 1 opens ModifyPwdByPhoneActivity; any other value opens
                // ModifyPwdActivity.
                int userStatus = UserManager.getLoginType();
                Intent intent = null;
                if (userStatus == 1) {
                    intent = new Intent(this, ModifyPwdByPhoneActivity.class);
                } else {
                    intent = new Intent(this, ModifyPwdActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.app_layout_cancellation:
                // 注销账号
                JumpNavigator.openAccountCancellation();
                break;
            default:
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_setting;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // No presenter: this screen calls UserManager and JumpNavigator directly.
        return null;
    }

    public final void updateCancellationVisibility() {
        // Agent state 0 shows the cancellation row; every other value hides it.
        mLayoutCancellation.setVisibility(UserManager.getAgentState() == 0 ? View.VISIBLE : View.GONE);
    }
}
