/*
 * Runs the personal settings page. It wires the phone, real-name, password, account, feedback and
 * float-icon rows to one click handler, fills the masked phone and real-name status from
 * UserManager, and sends each row to its screen or action. onCreate calls init after
 * super.onCreate, and init finds every view before it wires listeners and fills text. The
 * presenter calls refreshUserInfo, which redraws the account text only while the activity is not
 * finishing. A hidden debug dialog opens after five quick taps on the title.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.BroadcastHelper;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import app.dialog3.DebugDialog;
import app.presenter.UserInfoPresenter;
import app.sdk.AgreementState;
import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import app.sdk.FloatView;
import app.user.UserManager;

/**
 * 个人设置
 */
public class PersonalSettingActivity extends BaseSideTitleActivity<UserInfoPresenter>
        implements UserInfoPresenter.UserInfoView, View.OnClickListener {
    /**
     * Rows and texts are looked up in init and stay null until it runs; onClick matches the
     * clicked view against these references by identity.
     */
    public AlphaLinearLaoyut bindPhoneRow;
    public AlphaLinearLaoyut realNameRow;
    public AlphaLinearLaoyut modifyPwdRow;
    public AlphaLinearLaoyut accountRow;
    public AlphaLinearLaoyut feedbackRow;
    public TextView phoneText;
    public TextView realNameStatusText;
    public AlphaLinearLaoyut floatIconRow;
    public SwitchButton floatIconSwitch;
    /**
     * Tap counter and last tap time for the title's debug gesture; lastClickTime starts at 0, so
     * the first tap always begins a new run.
     */
    public int clickCount = 0;
    public long lastClickTime = 0;

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activityPersonalSetting;
    }

    public final void initFloatIconSwitch() {
        // The switch starts from the float view's current visibility. The listener is attached
        // only afterwards, so this initial setting cannot reach it.
        if (FloatView.isVisible()) {
            floatIconSwitch.setToggleOn(false);
        } else {
            floatIconSwitch.setToggleOff(false);
        }
        floatIconSwitch.setOnToggleChanged(
                new SwitchButton.OnToggleChangedListener() {
                    @Override
                    public void onToggleChanged(View view, boolean isToggleOn) {
                        // Showing and hiding are requested by broadcast rather than by calling
                        // FloatView directly.
                        if (isToggleOn) {
                            BroadcastHelper.send(new Intent(SDKActions.SHOW_FLOAT_VIEW));
                            showToast("悬浮图标已显示");
                        } else {
                            BroadcastHelper.send(new Intent(SDKActions.HIDE_FLOAT_VIEW));
                            showToast("悬浮图标已隐藏");
                        }
                    }
                });
    }

    public final void refreshAccountInfo() {
        // Called from init and from refreshUserInfo, so both texts follow UserManager at the
        // moment of the call.
        phoneText.setText(SdkUtil.maskPhone(UserManager.getUserPhoneNumber()));
        // Only an identity-reg state of exactly 1 is shown as real-name verified. Any other value reads as
        // not verified.
        realNameStatusText.setText(UserManager.getIdentityRegState() == 1 ? "已实名" : "未实名");
    }


    @Override
    public void refreshUserInfo() {
        // Skipped once the activity is finishing, so a late presenter callback does not touch the
        // views.
        if (shouldRefresh()) {
            refreshAccountInfo();
        }
    }

    @Override
    public boolean shouldRefresh() {
        return !isFinishing();
    }

    public final void init() {
        setTitleText("个人设置");
        setBackVisible(false);
        // 初始化视图
        phoneText = findViewById(ResourceIds.IdRes2.tvPhone);
        realNameStatusText = findViewById(ResourceIds.IdRes2.tvRealNameStatus);
        floatIconSwitch = findViewById(ResourceIds.IdRes2.switchFloatIcon);
        floatIconRow = findViewById(ResourceIds.IdRes2.layoutFloatIcon);

        // 初始化列表
        bindPhoneRow = findViewById(ResourceIds.IdRes2.layoutBindPhone);
        realNameRow = findViewById(ResourceIds.IdRes2.layoutRealName);
        modifyPwdRow = findViewById(ResourceIds.IdRes2.layoutModifyPwd);
        accountRow = findViewById(ResourceIds.IdRes2.layoutAccount);
        feedbackRow = findViewById(ResourceIds.IdRes2.layoutFeedback);

        floatIconRow.setOnClickListener(this);
        bindPhoneRow.setOnClickListener(this);
        realNameRow.setOnClickListener(this);
        modifyPwdRow.setOnClickListener(this);
        accountRow.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);

        final LinearLayout container = findViewById(ResourceIds.IdRes2.layoutSettingList);
        // Dividers go only between rows, inset by 12dp.
        container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        container.setDividerPadding(PackageUtils.dpToPx(12.0f));
        // A plain ColorDrawable reports no intrinsic height, and LinearLayout sizes dividers from
        // it, so this override gives the divider its 0.5dp thickness.
        container.setDividerDrawable(new ColorDrawable(getResources().getColor(ResourceIds.ColorIds.colorDivider)) {
            @Override
            public int getIntrinsicHeight() {
                return PackageUtils.dpToPx(0.5f);
            }
        });
        container.setBackground(createRoundBackground(4.0f));
        initFloatIconSwitch();
        refreshAccountInfo();

        // A shield value of exactly 1 hides the feedback row; any other value keeps it.
        if (SdkGlobalConfig.getInstance().getSpecialShieldProperty() == 1) {
            feedbackRow.setVisibility(View.GONE);
        }


        // 2秒内连续点击标题5次，打开调试对话框
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 2-second window is measured between consecutive taps, not across all five.
                // Taps at 0, 1.5, 3, 4.5 and 6 s all count and open the dialog on the fifth, while
                // a pause of 2 s or more restarts the count at 1.
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime < 2000) {
                    clickCount++;
                    if (clickCount == 5) {
                        // 清除计数
                        clickCount = 0;
                        // The counter was set back to 0 just before this, so a later five-tap run
                        // can open the dialog again; the dialog is built with the context from
                        // AppContextHolder.
                        new DebugDialog(AppContextHolder.getContext()).show();
                    }
                } else {
                    clickCount = 1;
                }
                lastClickTime = currentTimeMillis;
            }
        });

        // The password row is hidden only when the agreement is accepted and speed support is
        // exactly 1.
        if (AgreementState.isAgreed() && SdkGlobalConfig.getInstance().getIsSupportSpeed() == 1) {
            modifyPwdRow.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the activity is finishing.
        if (!shouldRefresh()) {
            return;
        }

        // With no phone, the user goes to binding. With a phone, agent states 1 and 3 only get a
        // toast and every other state goes to rebinding.
        if (v == bindPhoneRow) {
            //绑定手机号/换绑手机号
            String userPhoneNumber = UserManager.getUserPhoneNumber();
            // A null or empty number counts as unbound.
            if (TextUtils.isEmpty(userPhoneNumber)) {
                AppContextHolder.openBindPhone();
            } else {
                if (UserManager.getAgentState() == 1 || UserManager.getAgentState() == 3) {
                    showToast("该账号无法换绑手机号，请联系客服处理");
                } else {
                    AppContextHolder.startRebindPhone();
                }
            }
        } else if (v == realNameRow) {
            // 实名认证
            JumpNavigator.openIdentityCollect();
        } else if (v == modifyPwdRow) {
            // 修改密码
            final String userPhoneNumber = UserManager.getUserPhoneNumber();
            // Phone login or an existing phone number leads to the by-phone password change.
            // Otherwise the plain password change screen opens.
            startActivity(
                    UserManager.getLoginType() == UserInfo.LOGIN_TYPE_PHONE || !TextUtils.isEmpty(userPhoneNumber)
                            ? new Intent(this, ModifyPwdByPhoneActivity.class)
                            : new Intent(this, ModifyPwdActivity.class));

        } else if (v == accountRow) {
            // The account row opens the privacy URL from the global config.
            AppContextHolder.openUrl(
                    SdkGlobalConfig.getInstance().getPrivacyUrl()
            );

        } else if (v == floatIconRow) {
            //悬浮图标
            floatIconSwitch.toggle();

        } else if (v == feedbackRow) {
            AppContextHolder.startFeedback();
        }
    }
}
