package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.SubAccountView;

import java.util.List;

import app.page.BaseReceiverPresenter;
import app.user.UserManager;

/**
 * The SDK's page after login: the user picks the sub-account that enters the game (SubAccountView
 * in choose mode, where a new one can also be added). Picking one logs it in (cmd 121) and hands
 * the login to the game.
 */
public class ChooseSubAccountActivity extends BaseSideTitleActivity<BaseReceiverPresenter> {

    public SubAccountView subAccountView;

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_sub_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("选择小号");
        setBackVisible(false);
        subAccountView = findViewById(R.id.sub_account_view);
        UserInfo user = UserManager.getCurrentUser();
        List<SubAccountInfo> subAccounts = user != null ? user.getSubAccountInfos() : null;
        if (subAccounts != null && !subAccounts.isEmpty()) {
            subAccountView.showSubAccounts(subAccounts);
        }
    }
}
