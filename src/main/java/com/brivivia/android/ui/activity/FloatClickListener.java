/*
 * Click handler for a home-screen float: it dispatches the float's jump, using the newbie-welfare
 * jump for that one float instead, then reports a click stat for the float's layout.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import app.config.AppConfig;
import app.core.JumpNavigator;

import com.brivivia.sdk.common.entity.JumpInfo;

public class FloatClickListener implements View.OnClickListener {
    public final FloatImageTarget floatTarget;

    public FloatClickListener(FloatImageTarget floatTarget) {
        this.floatTarget = floatTarget;
    }

    @Override
    public void onClick(View v) {
        JumpInfo jumpInfo = floatTarget.info.getJumpInfo();
        // 新人浮标独立点击标识
        if (MainActivity.getBinding(floatTarget.activity).ivFloatViewNewbieWelfare == floatTarget.imageView) {
            jumpInfo = AppConfig.welfareJump;
            if (jumpInfo != null) {
                jumpInfo.setLocalSource("盒子首页悬浮窗进入新人福利H5界面");
            }
        }
        JumpNavigator.dispatchJump(jumpInfo);
        MainActivity.reportFloatClickStat(floatTarget.activity, floatTarget.layout.getId(), "点击跳转");
    }
}
