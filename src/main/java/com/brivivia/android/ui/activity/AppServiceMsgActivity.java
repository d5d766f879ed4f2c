/*
 * Reuses the SDK's service-message screen but sends every jump request to
 * JumpNavigator.dispatchJump instead of the base handling.
 */
package com.brivivia.android.ui.activity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.activity.ServiceMsgActivity;

import app.core.JumpNavigator;

/**
 * 功能：客服
 */

public class AppServiceMsgActivity extends ServiceMsgActivity {

    @Override
    public void jumpToInfo(JumpInfo jumpInfo) {
        JumpNavigator.dispatchJump(jumpInfo);
    }
}
