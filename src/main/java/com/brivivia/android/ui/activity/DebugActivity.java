/*
 * Debug settings page that stays behind a cover until it is unlocked. Without a stored unlock flag
 * the content is hidden, and a typed code is posted on EventBus under "Debug". When the
 * verification view callback onVerified arrives, it stores the flag and reveals the content, so
 * later visits open unlocked. Each control is first set from the current value in ApiConfig,
 * SdkSwitches or PromptPreference, then given a listener that writes changes back. Switching the
 * server environment or the restore style, or clearing stored user data, ends with a delayed
 * process exit.
 */
package com.brivivia.android.ui.activity;

import app.dialog.MessageDialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import devtools.DebugInfoHelper;
import app.presenter.VerificationPresenter;

import app.bus.EventBus;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityDebugBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.PromptPreference;

import app.util2.AppCacheManager;

import app.core.AppEnvUtils;

import app.config.ApiConfig;

import stack.ActivityStack;

import app.user.UserStorage;

import app.config.AppManager;

import app.core2.SdkSwitches;

import app.util2.SdkSettings;

/**
 * Desc: Debug 页面
 */
public class DebugActivity extends BaseTitleActivity implements VerificationPresenter.VerificationView {
    public AppActivityDebugBinding binding;


    @Override
    public View createContentView() {
        binding = AppActivityDebugBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView runs before initEnvListener, so checking the current environment's radio button
        // does not reach applyEnvironment and restart the app on every open.
        initUnlockState();
        initView();
        initEnvListener();
    }


    //region

    public final void initUnlockState() {
        if (PromptPreference.getInstance().isHadUnlockDebugPage()) {
            showUnlockedState();
        } else {
            showLockedState();
            // The send button is wired only on the locked path; a page that is already unlocked
            // never posts a code.
            binding.sendCodeButton.setOnClickListener(view -> submitDebugCode(view));
        }
    }

    @Override
    public void onVerified() {
        PromptPreference.getInstance().setHadUnlockDebugPage(true);
        showUnlockedState();
    }

    public final void showLockedState() {
        binding.contentScrollView.setVisibility(View.GONE);
        binding.coverLayout.setVisibility(View.VISIBLE);
    }

    public final void showUnlockedState() {
        binding.contentScrollView.setVisibility(View.VISIBLE);
        binding.coverLayout.setVisibility(View.GONE);
    }


    private void submitDebugCode(View view) {
        String debugCode = binding.etDebugCode.getText().toString().trim();
        // The input is trimmed first, so a code made only of spaces counts as empty and just shows
        // a prompt.
        if (!TextUtils.isEmpty(debugCode)) {
            EventBus.post("Debug", debugCode);
        } else {
            showToast("请输入调试码");
        }
    }


    //endregion

    //region ui

    public final void initView() {
        setTitleText("DEBUG");
        DebugInfoHelper.bindDebugInfo(binding);
        DebugInfoHelper.bindConfigText(binding.someConfigTextView);

        initUrlChoice();
        initFlagSwitch();
        initDebugSwitch();
        initOptionSwitch();
        initRestartSwitch();
    }

    public final void initUrlChoice() {
        // Env types 0, 1 and 2 map to the online-test, online and test buttons, the same pairing
        // that applyEnvironment writes back; any other value leaves no button checked.
        switch (ApiConfig.getEnvType()) {
            case 0:
                binding.rbtnUrlOnlineTest.setChecked(true);
                break;
            case 1:
                binding.rbtnUrlOnline.setChecked(true);
                break;
            case 2:
                binding.rbtnUrlTest.setChecked(true);
                break;
        }
    }

    public final void initFlagSwitch() {
        // Each switch is set before its listener is attached, so restoring the stored value does
        // not fire the listener.
        binding.phoneRegStateCheckBox.setChecked(SdkSwitches.isPhoneRegOpen());
        binding.phoneRegStateCheckBox
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    onLogSwitchChanged(buttonView, isChecked);
                });
    }

    public final void initDebugSwitch() {
        // The account-login switch is shown and wired only in a debug environment; elsewhere its
        // row is hidden and the setting is never touched.
        if (AppEnvUtils.isDebugEnv()) {
            binding.openAccountLayout.setVisibility(View.VISIBLE);
            binding.accountLoginStateCheckBox.setChecked(SdkSwitches.isAccountLoginInPhonePage());
            binding.accountLoginStateCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onDebugModeChanged(buttonView, isChecked));
        } else {
            binding.openAccountLayout.setVisibility(View.GONE);
        }
    }

    public final void initOptionSwitch() {
        binding.realDownloadProgressCheckBox.setChecked(PromptPreference.getInstance().isRealDownloadProgressShown());
        binding.realDownloadProgressCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onOptionSwitchChanged(buttonView, isChecked));
    }

    public final void initRestartSwitch() {
        binding.mailiangRestoreStyleCheckBox.setChecked(PromptPreference.getInstance().isMailiangRestoreStyle());
        binding.mailiangRestoreStyleCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                this.onSettingSwitched(buttonView, isChecked));
    }

    @OnClick(R.id.btn_clear_user_info)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_clear_user_info) {
            // 清除用户登录信息
            MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(),
                    "是否清除账号缓存信息？");
            dialog.setTitle("提示");
            dialog.setCancelText("取消");
            dialog.setConfirmButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On success the toast is followed by the delayed restart; on failure only an
                    // error toast appears and the app stays open.
                    if (UserStorage.deleteAllUserData()) {
                        showMessage(DebugActivity.this, "清除成功，app即将关闭");
                        restartFromActivity(DebugActivity.this);
                    } else {
                        showErrorMessage(DebugActivity.this, "清除异常，请重试");
                    }
                }
            });
            dialog.show();
        }
    }

    //endregion

    //region listener
    public final void initEnvListener() {
        binding.radioGroup.setOnCheckedChangeListener((rg, id) -> this.onEnvChanged(rg, id));
    }

    private void onEnvChanged(RadioGroup group, int id) {
        applyEnvironment(id);
    }

    public final void applyEnvironment(int id) {
        switch (id) {
            // Writes the host type that matches the checked button. An unknown id skips the write
            // but still clears the cache and restarts.
            case R.id.rbtn_url_online:
                SdkSettings.getAppInstance().setServerHostType(1);
                break;
            case R.id.rbtn_url_online_test:
                SdkSettings.getAppInstance().setServerHostType(0);
                break;
            case R.id.rbtn_url_test:
                SdkSettings.getAppInstance().setServerHostType(2);
                break;
            default:
                break;
        }
        AppCacheManager.getInstance(DebugActivity.this).clearCache();
        showToast("已切换环境，即将关闭，请重新打开App");
        restartApp();
    }


    public final void restartApp() {
        // The 3000 ms delay keeps the toast on screen before every activity is finished, the app
        // manager is released and the process exits with code 0.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityStack.getInstance().finishAll();
                AppManager.getInstance().release(true);
                System.exit(0);//关闭app
            }
        }, 3000);
    }

    /**
     * These static handlers write the switch state straight to storage with no restart, unlike
     * onSettingSwitched.
     */
    public static void onDebugModeChanged(CompoundButton buttonView, boolean isChecked) {
        SdkSwitches.setAccountLoginInPhonePage(isChecked);
    }

    public static void onOptionSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        PromptPreference.getInstance().setRealDownloadProgressShown(isChecked);
    }

    private void onSettingSwitched(CompoundButton buttonView, boolean isChecked) {
        // The style is stored first, then the toast asks the user to reopen the app before the
        // delayed exit.
        PromptPreference.getInstance().setMailiangRestoreStyle(isChecked);
        showToast("已切换，即将关闭，请重新打开App");
        restartApp();
    }

    public static void onLogSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        SdkSwitches.setPhoneRegOpen(isChecked);
    }


    //endregion


    //region 静态方法
    public static void showMessage(DebugActivity activity, String message) {
        activity.showToast(message);
    }

    public static void restartFromActivity(DebugActivity activity) {
        activity.restartApp();
    }

    public static void showErrorMessage(DebugActivity activity, String message) {
        activity.showToast(message);
    }

    //endregion

    @Override
    public VerificationPresenter createPresenter() {
        return new VerificationPresenter(this);
    }
}
