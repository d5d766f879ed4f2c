/*
 * Runs the settings screen: download and recommendation switches, cache size and clearing, video
 * play type, account entries, policy and help links, logout, and a hidden debug entry.
 * createContentView inflates the binding that every other method writes to. CacheSizePresenter
 * reports the cache size through showCacheSize and the server config through showConfig, which
 * fills the four link URLs. refreshViews syncs the switches and login-dependent rows from
 * SettingPreference, PromptPreference and UserManager. It runs at creation and again on each login
 * change while the user stays logged in. When MockActivity.isRunning is set, many rows are hidden
 * in onCreate, refreshViews and showConfig.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;

import app.dialog.MessageDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import util.BroadcastHelper;
import util.ToastUtil;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppActivitySettingBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import app.core.JumpNavigator;
import app.core.PromptPreference;
import app.core.SettingPreference;
import app.core.UpdateCheckManager;

import statistics.ActionStatistics;

import app.lifecycle.GeneralTracker;

import app.imgroup.ImLoginPresenter;

import app.helper.AppUtils;
import app.helper.ImageCacheConfig;
import com.brivivia.android.common.helper.PermissionHelper;

import java.util.HashMap;

import app.api2.GamePreferenceApi;

import app.presenter2.CacheSizePresenter;

import stack.ActivityStack;

import app.user.UserManager;

import app.util2.CacheBase;

public class SettingActivity extends BaseTitleActivity<CacheSizePresenter> implements CacheSizePresenter.CacheSizeView, SwitchButton.OnToggleChangedListener {

    public AppActivitySettingBinding binding;
    /**
     * Last size reported by the presenter, or 0 after a confirmed clear. The clear-cache click
     * reads it: 0 or less shows a toast and opens no dialog.
     */
    public long cacheSize = 0;

    /**
     * Filled by showConfig. An empty URL hides its row in updateLinkVisibility, and a click on
     * that row then only reports the statistic.
     */
    public String guideUrl = "", statementUrl = "", introductionUrl = "",
            platRuleUrl = "";

    // 连续点击备案号计数，用于打开调试页
    public int logoClickCount = 0;
    /**
     * Timestamp in milliseconds of the previous tap on the bottom tips. It is compared with each
     * new tap against a 2000 ms window.
     */
    public long lastLogoClickTime = 0;

    @Override
    public View createContentView() {
        // binding is null until this runs, and every view update in the class goes through it.
        binding = AppActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public CacheSizePresenter createPresenter() {
        return new CacheSizePresenter(this);
    }

    private void refreshVideoPlayType() {
        // Reads the saved type, so the checkmarks show the stored choice rather than one left over
        // from an unsaved tap.
        int playType = PromptPreference.getInstance().getVideoPlayType();
        updatePlayTypeOptions(playType);
    }

    private void saveVideoPlayType(int type) {
        PromptPreference.getInstance().setVideoPlayType(type);
    }

    @Override
    public void showCacheSize(long cacheSize) {
        // A result that arrives while the activity is finishing is dropped, so no views or fields
        // are updated.
        if (isFinishing()) {
            return;
        }
        this.cacheSize = cacheSize;
        // A size of 0 hides the label. The formatted text is still set, so it is correct if the
        // label is shown again later.
        binding.tvCacheSize.setVisibility(cacheSize > 0 ? View.VISIBLE : View.GONE);
        binding.tvCacheSize.setText(AppUtils.formatFileSize(cacheSize));
    }

    @Override
    public void showConfig(MineConfigResp response) {
        // With no response or no setting block, the URL fields keep their previous values, which
        // start as empty strings.
        if (response == null || response.getSetting() == null) {
            return;
        }

        MineConfigResp.Setting setting = response.getSetting();
        guideUrl = setting.getGuideUrl();
        statementUrl = setting.getStatementUrl();
        introductionUrl = setting.getIntroductionUrl();
        platRuleUrl = setting.getPlatRuleUrl();

        // In mock mode onCreate already hid the guide and introduction rows. Running
        // updateLinkVisibility would show them again for any non-empty URL, so it is skipped.
        if (!MockActivity.isRunning) {
            updateLinkVisibility();
        }
    }

    /**
     * 上报点击事件
     *
     * @param title 模块名称
     */
    private void trackModuleClick(String title) {
        // Each report carries one parameter, "title", set to the module name passed in.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("title", title);
        ActionStatistics.report("NEW_ACTION_CLICK_SETTING_MODULE", paramsMap);
    }

    private void updateLinkVisibility() {
        if (TextUtils.isEmpty(introductionUrl)) {
            binding.appLayoutIntroduction.setVisibility(View.GONE);
        } else {
            binding.appLayoutIntroduction.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(guideUrl)) {
            binding.appLayoutGuide.setVisibility(View.GONE);
        } else {
            binding.appLayoutGuide.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(platRuleUrl)) {
            binding.appLayoutPlatRule.setVisibility(View.GONE);
        } else {
            binding.appLayoutPlatRule.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(statementUrl)) {
            binding.appLayoutStatement.setVisibility(View.GONE);
        } else {
            binding.appLayoutStatement.setVisibility(View.VISIBLE);
        }

        // The whole platform section is hidden only when all four URLs are empty. For example, if
        // only guideUrl is set, the section stays visible and shows just the guide row.
        if (TextUtils.isEmpty(introductionUrl)
                && TextUtils.isEmpty(guideUrl)
                && TextUtils.isEmpty(platRuleUrl)
                && TextUtils.isEmpty(statementUrl)) {
            binding.layoutPlatform.setVisibility(View.GONE);
        } else {
            binding.layoutPlatform.setVisibility(View.VISIBLE);
        }
    }

    private void updatePlayTypeOptions(int playType) {
        // Item 1 marks type 2, item 2 marks type 1 and item 3 marks type 3. Any other stored
        // value, such as 0, leaves all three checkmarks hidden.
        binding.includeItemSettingVideo.ivItem1Check.setVisibility(playType == 2 ? View.VISIBLE : View.GONE);
        binding.includeItemSettingVideo.ivItem2Check.setVisibility(playType == 1 ? View.VISIBLE : View.GONE);
        binding.includeItemSettingVideo.ivItem3Check.setVisibility(playType == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("设置");

        // Mock mode hides the download section and the license, privacy, SDK, report, feedback,
        // guide and introduction rows before refreshViews runs.
        if (MockActivity.isRunning) {
            binding.layoutDownload.setVisibility(View.GONE);
            binding.appLayoutUserLicense.setVisibility(View.GONE);
            binding.appLayoutPrivacyPolicy.setVisibility(View.GONE);
            binding.appLayoutSdk.setVisibility(View.GONE);
            binding.appLayoutReportComplaints.setVisibility(View.GONE);
            binding.appLayoutFeedback.setVisibility(View.GONE);
            binding.appLayoutGuide.setVisibility(View.GONE);
            binding.appLayoutIntroduction.setVisibility(View.GONE);
        }

        refreshViews();

        // The size comes back through showCacheSize, which fills cacheSize and the size label.
        presenter.calcCacheSize(CacheBase.cacheDir);

        // When the filing number is empty, the tips view keeps its layout text, but the tap
        // counter below is still attached.
        if (!TextUtils.isEmpty(AppConfig.boxFilingNumber)) {
            binding.tvBottomTips.setText("App备案：" + AppConfig.boxFilingNumber);
        }

        // Hidden debug entry: five taps, each within 2000 ms of the one before, open
        // DebugActivity. The first tap after a pause sets the count to 1, and quick taps 2 to 5
        // raise it to 5, which opens the page and resets the count to 0. A gap of 2000 ms or more
        // restarts the count at 1.
        binding.tvBottomTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long thisLogoClickTime = System.currentTimeMillis();

                if (thisLogoClickTime - lastLogoClickTime < 2000) {
                    logoClickCount++;
                    if (logoClickCount == 5) {
                        logoClickCount = 0;
                        // The intent is built with the top activity from ActivityStack as its
                        // context.
                        startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), DebugActivity.class));
                    }
                } else {
                    logoClickCount = 1;
                }
                lastLogoClickTime = thisLogoClickTime;
            }
        });
    }

	@Override
	public void onToggleChanged(View view, boolean newValue) {
        // Each switch id writes its own preference. Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.switch_button_auto_install_apk:
                SettingPreference.getInstance().setAutoInstall(newValue);
                break;
            case R.id.switch_button_auto_delete_apk:
                SettingPreference.getInstance().setAutoDeleteAfterInstall(newValue);
                break;
            case R.id.switch_button_save_flow:
                SettingPreference.getInstance().setOnlyWifiDownload(newValue);
                break;
            case R.id.switch_button_game_recommend:
                // This runs before the new value is saved, so updateGameRecommendState still reads
                // the old stored value. A stored true therefore means the user is turning
                // recommendations off.
                updateGameRecommendState();
                SettingPreference.getInstance().setGameRecommendEnabled(newValue);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginStateChanged() {
        // Same finishing guard as showCacheSize: the callback is ignored once the screen is
        // closing.
        if (isFinishing()) {
            return;
        }

        // Logging out elsewhere closes this screen. A login or a change of account refreshes every
        // row instead.
        if (!UserManager.isLoggedIn()) {
            finish();
        } else {
            refreshViews();
        }
    }

    private void refreshViews() {
        // refreshViews runs from onCreate and from onLoginStateChanged. It re-reads all state and
        // re-registers this activity as the listener of all four switches on each run.
        binding.llLogout.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);

        binding.switchButtonAutoDeleteApk.setToggleState(SettingPreference.getInstance().isAutoDeleteAfterInstall());
        binding.switchButtonSaveFlow.setToggleState(SettingPreference.getInstance().isOnlyWifiDownload());
        binding.switchButtonAutoInstallApk.setToggleState(SettingPreference.getInstance().isAutoInstall());
        binding.switchButtonGameRecommend.setToggleState(SettingPreference.getInstance().isGameRecommendEnabled());
        binding.tvVersion.setText("当前版本V" + AppUtils.getVersionName());

        binding.switchButtonAutoDeleteApk.setOnToggleChanged(this);
        binding.switchButtonSaveFlow.setOnToggleChanged(this);
        binding.switchButtonAutoInstallApk.setOnToggleChanged(this);
        binding.switchButtonGameRecommend.setOnToggleChanged(this);

        // 实名与青少年模式状态
        binding.tvIdentityState.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.tvTeensState.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        // The login check above sets the status labels first. If the user is logged in but
        // getCurrentUser returns null, the else branch below still hides both labels.
        UserInfo userInfo = UserManager.getCurrentUser();
        if (UserManager.isLoggedIn() && userInfo != null) {
            binding.tvIdentityState.setVisibility(View.VISIBLE);
            binding.tvTeensState.setVisibility(View.VISIBLE);

            // Only a real-name state of 1 shows the verified text in the content color. Any other
            // value, including 0, shows the unverified text in the highlight color.
            if (userInfo.getRealNameState() != 1) {
                binding.tvIdentityState.setText("未实名");
                binding.tvIdentityState.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
            } else {
                binding.tvIdentityState.setText("已实名");
                binding.tvIdentityState.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }

            // A teen-mode state of 0 shows the "off" text, and any other value shows "on". Logout,
            // by contrast, is blocked only when the state is exactly 1.
            if (userInfo.getYoungModState() == 0) {
                binding.tvTeensState.setText("未开启");
            } else {
                binding.tvTeensState.setText("已开启");
            }
        } else {
            binding.tvIdentityState.setVisibility(View.GONE);
            binding.tvTeensState.setVisibility(View.GONE);
        }

        if (UserManager.isLoggedIn()) {
            // The red point stays visible until the game preference page has been opened once. The
            // click handler sets that flag.
            boolean isOpenPreference = PromptPreference.getInstance().isHasOpenedGamePreferenceActivity();
            binding.viewPreferencesRedPoint.setVisibility(isOpenPreference ? View.GONE : View.VISIBLE);
        } else {
            binding.viewPreferencesRedPoint.setVisibility(View.GONE);
        }

        // 关闭游戏推荐时隐藏偏好设置入口
        if (!SettingPreference.getInstance().isGameRecommendEnabled()) {
            binding.appLayoutGamePreferences.setVisibility(View.GONE);
        } else {
            binding.appLayoutGamePreferences.setVisibility(AppConfig.isShowPreferences == 1 ? View.VISIBLE : View.GONE);
        }

        if (MockActivity.isRunning) {
            binding.appLayoutGamePreferences.setVisibility(View.GONE);
        }
    }

    /**
     * 更新游戏推荐
     */
    private void updateGameRecommendState() {
        // Without a login, the switch is flipped back, the login page opens, and the method
        // returns without a toast about recommendations or any change to the row.
        if (!UserManager.isLoggedIn()) {
            binding.switchButtonGameRecommend.revertToggle();
            JumpNavigator.openLogin();
            ToastUtil.show("请先登录");
            return;
        }

        // A stored true means the switch is moving to off. In that case empty strings are
        // submitted as the game preference and the preferences row is hidden. The other branch
        // shows the row without checking AppConfig.isShowPreferences.
        if (SettingPreference.getInstance().isGameRecommendEnabled()) {
            ToastUtil.show("已关闭，您将无法看到偏好游戏推荐");
            GamePreferenceApi.submitGamePreference("", "");
            binding.appLayoutGamePreferences.setVisibility(View.GONE);
        } else {
            ToastUtil.show("已开启，系统可以向您推荐偏好游戏");
            binding.appLayoutGamePreferences.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.layout_account_security, R.id.app_layout_permissions, R.id.app_layout_notify_permissions, R.id.app_layout_identity, R.id.app_layout_teens, R.id.app_layout_game_preferences, R.id.app_layout_guide, R.id.app_layout_statement, R.id.app_layout_introduction, R.id.app_layout_plat_rule, R.id.rl_only_use_wifi, R.id.rl_auto_install_apk, R.id.rl_auto_delete_apk, R.id.ll_video_setting, R.id.ll_item_1, R.id.ll_item_2, R.id.ll_item_3, R.id.ll_clear_cache, R.id.rl_game_recommend, R.id.app_layout_user_license, R.id.app_layout_privacy_policy, R.id.app_layout_sdk, R.id.app_layout_report_complaints, R.id.app_layout_feedback, R.id.ll_check_update, R.id.ll_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_update:
                UpdateCheckManager.getInstance().checkUpdate(false);

                trackModuleClick("检查更新");
                break;
            case R.id.ll_logout:
                UserInfo userInfo = UserManager.getCurrentUser();
                // Logout is refused while teen mode state is 1. The user is sent to the page that
                // closes it, and the statistic is not reported.
                if (userInfo != null && userInfo.getYoungModState() == 1) {
                    showToast("请先关闭青少年模式");
                    JumpNavigator.openYoungModeClose();
                    return;
                }

                // The online timer stops before the user is logged out. The local flags are then
                // updated so the logout and the missing login state persist, and the IM failure
                // flag is reset.
                GeneralTracker.stopOnlineTimer();
                UserManager.logout();
                SettingPreference.getInstance().setUserLogout(true);
                PromptPreference.getInstance().setHadLoginedLastTime(false);
                ImLoginPresenter.imLoginFailed = false;
                finish();
                break;
            case R.id.layout_account_security:
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    JumpNavigator.openAccountSetting();
                }
                trackModuleClick("账号与安全");
                break;
            case R.id.ll_clear_cache:
                trackModuleClick("清除缓存");
                // The click is reported before this check, so a tap with no cache is still
                // counted.
                if (cacheSize <= 0) {
                    ToastUtil.show("当前没有缓存");
                    return;
                }
                final MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), String.format("是否清除缓存（%s）？", AppUtils.formatFileSize(cacheSize)));
                dialog.setCancelText("否");
                dialog.setConfirmButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After the image cache is reset, cacheSize becomes 0 and the label is
                        // hidden. Another tap then shows the no-cache toast, because the size is
                        // not recalculated.
                        ImageCacheConfig.initCache();
                        cacheSize = 0;
                        binding.tvCacheSize.setVisibility(View.GONE);
                    }
                });
                dialog.show();
                break;
            case R.id.app_layout_privacy_policy:
                JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getPrivacyUrl());
                trackModuleClick("隐私政策");
                break;
            case R.id.app_layout_user_license:
                JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getProtocolUrl());
                trackModuleClick("用户协议");
                break;
            case R.id.app_layout_sdk:
                JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getSdkUrl());
                trackModuleClick("第三方SDK列表");
                break;
            case R.id.app_layout_permissions:
                PermissionHelper.openPermissionSettings(this);
                trackModuleClick("系统权限设置");
                break;
            case R.id.app_layout_notify_permissions:
                PermissionHelper.openNotificationSettings(this);
                trackModuleClick("推送权限设置");
                break;
            case R.id.app_layout_game_preferences:
                JumpNavigator.openGamePreference(false);
                // The opened flag hides the red point the next time refreshViews runs. The
                // USER_INFO_CHANGED broadcast tells other listeners about the change.
                PromptPreference.getInstance().setHasOpenedGamePreferenceActivity(true);
                BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                trackModuleClick("游戏偏好设置");
                break;
            case R.id.rl_game_recommend:
                // Row taps forward to the switch's performClick, so the toggle follows the same
                // path as a direct tap. This row, unlike the other three, reports no statistic
                // here.
                binding.switchButtonGameRecommend.performClick();
                break;
            case R.id.rl_only_use_wifi:
                binding.switchButtonSaveFlow.performClick();
                trackModuleClick("仅通过WiFi下载");
                break;
            case R.id.rl_auto_delete_apk:
                binding.switchButtonAutoDeleteApk.performClick();
                trackModuleClick("安装后删除APK");
                break;
            case R.id.rl_auto_install_apk:
                binding.switchButtonAutoInstallApk.performClick();
                trackModuleClick("下载完成后自动安装游戏");
                break;
            case R.id.ll_video_setting:
                // 0 means the panel is currently not visible, so this tap shows it. 1 means it is
                // visible, so this tap hides it.
                int isShowVideoLayout = binding.includeItemSettingVideo.layoutVideoOptions.getVisibility() != View.VISIBLE ? 0 : 1; // 0显示下拉布局，1隐藏下拉布局
                binding.includeItemSettingVideo.layoutVideoOptions.setVisibility(isShowVideoLayout == 0 ? View.VISIBLE : View.GONE);
                // The stored play type is re-read each time the panel toggles, so the checkmarks
                // match the saved value.
                refreshVideoPlayType();
                break;
            case R.id.ll_item_1:
                // Each item updates the checkmarks and then saves the same type. Item 1 stores 2
                // and item 2 stores 1, matching updatePlayTypeOptions.
                updatePlayTypeOptions(2);
                saveVideoPlayType(2);
                break;
            case R.id.ll_item_2:
                updatePlayTypeOptions(1);
                saveVideoPlayType(1);
                break;
            case R.id.ll_item_3:
                updatePlayTypeOptions(3);
                saveVideoPlayType(3);
                break;
            case R.id.app_layout_statement:
                // The click is reported even when the URL is empty and nothing opens. The guide,
                // plat rule and introduction rows behave the same way.
                if (!TextUtils.isEmpty(statementUrl)) {
                    JumpNavigator.openWebPageDefault(statementUrl);
                }
                trackModuleClick("免责声明");
                break;
            case R.id.app_layout_identity:
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    JumpNavigator.openIdentityCollect();
                }
                trackModuleClick("实名认证");
                break;
            case R.id.app_layout_teens:
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    JumpNavigator.openYoungModeMain();
                }
                trackModuleClick("青少年模式");
                break;
            case R.id.app_layout_introduction:
                if (!TextUtils.isEmpty(introductionUrl)) {
                    // The introduction URL is opened as a full-screen video, not a web page, by
                    // wrapping it as the media source of an ImageInfo.
                    ImageInfo withVideoPath = new ImageInfo();
                    withVideoPath.setMediaSource(introductionUrl);
                    JumpNavigator.openFullVideoDefault(withVideoPath);
                }
                trackModuleClick("平台介绍");
                break;
            case R.id.app_layout_plat_rule:
                if (!TextUtils.isEmpty(platRuleUrl)) {
                    JumpNavigator.openWebPageDefault(platRuleUrl);
                }
                trackModuleClick("平台规则");
                break;
            case R.id.app_layout_guide:
                if (!TextUtils.isEmpty(guideUrl)) {
                    JumpNavigator.openWebPageDefault(guideUrl);
                }
                trackModuleClick("使用指南");
                break;
            case R.id.app_layout_feedback:
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    // Feedback and report both open the service issue list, differing only in the
                    // type id, 7 or 8, and the title passed along.
                    JumpNavigator.openServiceIssueList(7, "盒子问题");
                }
                trackModuleClick("意见反馈");
                break;
            case R.id.app_layout_report_complaints:
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    JumpNavigator.openServiceIssueList(8, "举报投诉");
                }
                trackModuleClick("举报投诉");
                break;
        }
    }
}
