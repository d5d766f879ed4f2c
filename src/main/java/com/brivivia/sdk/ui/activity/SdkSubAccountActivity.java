/*
 * Shows the current user's sub-accounts, with two buttons that open sub-account pages through
 * AppContextHolder. onCreate sets the title and then calls initView. initView binds the views,
 * fills SubAccountView from UserManager's current user, and hides both buttons when the global
 * shield flag equals 1. No presenter is created, and onClick routes taps by comparing the view's
 * identity with the two button fields.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.SubAccountView;

import app.sdk.AppContextHolder;

import app.page.BaseReceiverPresenter;

import app.user.UserManager;

import java.util.List;

/**
 * @desc 小号管理页面
 */
public class SdkSubAccountActivity extends BaseSideTitleActivity implements View.OnClickListener {

    public SubAccountView subAccountView; // 子账号展示
    public Button leftButton;
    public Button rightButton;

    @Override
    public BaseReceiverPresenter createPresenter() {
        // No presenter is used; the screen reads its data directly from UserManager.
        return null;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_sub_account;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setTitleText("小号管理");
        setTitleBarShadow(false);
        initView();
    }

    public final void initView() {
        subAccountView = findViewById(ResourceIds.IdRes2.sub_account_view);
        leftButton = findViewById(ResourceIds.IdRes2.btn_sub_account_left);
        rightButton = findViewById(ResourceIds.IdRes2.btn_sub_account_right);
        // The buttons must be bound before this, because onClick tells them apart by reference.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // 获取子账号数据，展示子账号数据
        List<SubAccountInfo> subAccountInfos = UserManager.getCurrentUser().getSubAccountInfos();
        // A null or empty list leaves the view untouched instead of showing an empty set.
        if (subAccountInfos != null && subAccountInfos.size() > 0) {
            subAccountView.showSubAccounts(subAccountInfos);
        }

        // 根据审核屏蔽控制，如果开启屏蔽显示，隐藏按钮
        if (SdkGlobalConfig.getInstance().getSpecialShieldGamebox() == 1) {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            AppContextHolder.startSubAccountLeftPage();
        } else if (v == rightButton) {
            AppContextHolder.startSubAccountRightPage();
        }
    }
}
