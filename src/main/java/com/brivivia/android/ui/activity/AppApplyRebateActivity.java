/*
 * Changes the shared rebate-application screen in two ways. After a rebate is submitted, it runs a
 * login check off the main thread, then runs the base handling and shows the VIP service dialog on
 * the UI thread. Returning to the game opens the service center instead.
 */
package com.brivivia.android.ui.activity;

import app.api.ActivityPopupRequest;
import app.core.JumpNavigator;
import app.sdk.AsyncHelper;
import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.ui.activity.ApplyRebateActivity;
import vip.VipServiceDialog;

public class AppApplyRebateActivity extends ApplyRebateActivity {
    @Override
    public void onRebateSubmitted(final VipInfo vipInfo) {
        AsyncHelper.execute(() -> {
            new ActivityPopupRequest().checkLogin();
            // The base handling and the dialog wait until the background login check has returned.
            runOnUiThread(() -> {
                super.onRebateSubmitted(vipInfo);
                VipServiceDialog.showIfEligible();
            });
        });
    }

    @Override
    public void returnToGame() {
        JumpNavigator.openServiceCenter(getPageName());

    }
}
