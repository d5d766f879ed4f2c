/*
 * Shows one group's settings and sends changes to the presenter. Starting values come from a
 * parcelable config in the intent, and each falls back to an empty string or false when the config
 * is missing. initView renders those values and wires the click handlers. The two switches only
 * report the user's choice to the presenter; the local flags change only when onChatTopSet or
 * onNotDisturbSet reports a value back, and each callback then redraws its switch. The screen
 * closes itself when told that the member was kicked from, or left, this same group.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGroupSettingBinding;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.group.dialog.GroupExitDialog;
import app.group.dialog.GroupRuleDialog;

import app.imgroup.GroupSettingPresenter;

public class GroupSettingActivity extends BaseGroupActivity<GroupSettingPresenter>
        implements GroupSettingPresenter.GroupSettingView {

    public AppActivityGroupSettingBinding binding;
    public GroupSettingConfigInfo settingConfig;
    public String groupId;
    public String avatarUrl;
    public String groupName;
    /**
     * Mirrors the top-chat switch (switchButtonGroupTopChat).
     */
    public boolean firstToggleOn;
    /**
     * Mirrors the do-not-disturb switch (switchButtonGroupNotDisturb).
     */
    public boolean secondToggleOn;
    public String dialogContent;

    @Override
    public View createContentView() {
        binding = AppActivityGroupSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        // If reading the extra throws, the error is printed and the fields not yet assigned stay
        // null or false.
        try {
            settingConfig = getIntent().getParcelableExtra("INTENT_GROUP_SETTING_INFO");
            // When the config is missing, groupId becomes "", and the presenter and every
            // navigation call then receive that empty id.
            groupId = settingConfig == null ? "" : settingConfig.getGroupId();
            avatarUrl = settingConfig == null ? "" : settingConfig.getGroupImg();
            groupName = settingConfig == null ? "" : settingConfig.getGroupName();
            firstToggleOn = settingConfig == null ? false : settingConfig.isTopChat();
            secondToggleOn = settingConfig == null ? false : settingConfig.isNotDisturb();
            dialogContent = settingConfig == null ? "" : settingConfig.getRuleText();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void initView() {
        // Asks for current settings first; results come back later through the onChatTopSet and
        // onNotDisturbSet callbacks.
        presenter.refreshSettings();
        binding.layoutInvite.setVisibility(View.GONE);
        Glide.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(avatarUrl)
                .placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default)
                .centerCrop()
                .into(binding.ivHead);
        binding.tvGroupName.setText(groupName);
        // Both switch states are applied before their listeners are attached below, so drawing the
        // initial state cannot reach the presenter through them.
        updateSecondToggle();
        updateFirstToggle();
        binding.switchButtonGroupTopChat.setOnToggleChanged(this::onFirstToggleClick);
        binding.switchButtonGroupNotDisturb.setOnToggleChanged(this::onSecondToggleClick);
        binding.layoutShare.setOnClickListener(this::onShareClick);
        // The rule row appears only when rule text exists, and the click handler checks the text
        // again before opening the dialog.
        if (TextUtils.isEmpty(dialogContent)) {
            binding.llGroupRule.setVisibility(View.GONE);
        } else {
            binding.llGroupRule.setVisibility(View.VISIBLE);
        }
        binding.llGroupRule.setOnClickListener(this::onGroupRuleClick);
        binding.layoutInvite.setOnClickListener(this::onInviteClick);
        binding.tvExitGroup.setOnClickListener(this::onExitGroupClick);
        binding.llGroupUser.setOnClickListener(v -> JumpNavigator.openGroupUserList(groupId));
        binding.llChatRecord.setOnClickListener(v -> JumpNavigator.openGroupMsgSearch(groupId, groupName));
    }

    public final void updateSecondToggle() {
        if (secondToggleOn) {
            binding.switchButtonGroupNotDisturb.setToggleOn(false);
        } else {
            binding.switchButtonGroupNotDisturb.setToggleOff(false);
        }
    }

    public final void updateFirstToggle() {
        if (firstToggleOn) {
            binding.switchButtonGroupTopChat.setToggleOn(false);
        } else {
            binding.switchButtonGroupTopChat.setToggleOff(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void onFirstToggleClick(View v, boolean isOpen) {
        // The local flag is not changed here; it changes only when the presenter calls back.
        presenter.setChatTop(isOpen);
    }

    private void onSecondToggleClick(View v, boolean isOpen) {
        presenter.setNotDisturb(isOpen);
    }

    private void onShareClick(View v) {
        JumpNavigator.startGroupShare(groupId);
    }

    private void onGroupRuleClick(View v) {
        if (!TextUtils.isEmpty(dialogContent)) {
            new GroupRuleDialog(this, dialogContent).show();
        }
    }

    private void onInviteClick(View v) {
        JumpNavigator.startGroupInvite(groupId, groupName);
    }

    private void onExitGroupClick(View v) {
        GroupExitDialog.showGroupExit(this, groupId, groupName);
    }

    @Override
    public void onChatTopSet(boolean isSet, boolean isChatTop) {
        // Results that arrive after the screen starts closing are dropped so no views are touched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The reported state replaces the local flag whatever isSet says.
        firstToggleOn = isChatTop;
        updateFirstToggle();
    }

    @Override
    public void onChatTopError(String errorInfo, int errorCode) {

    }

    @Override
    public void onNotDisturbSet(boolean isSet, boolean isNotDisturb) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        secondToggleOn = isNotDisturb;
        updateSecondToggle();
    }

    @Override
    public void onNotDisturbError(String errMsg, int errCode) {

    }

    @Override
    public void onMemberKicked(String groupId) {
        super.onMemberKicked(groupId);
        // Only an event for this screen's own group closes it, and an empty local id never
        // matches.
        if (!TextUtils.isEmpty(this.groupId) && this.groupId.equals(groupId)) {
            finish();
        }
    }

    @Override
    public void onMemberLeft(String groupId) {
        super.onMemberLeft(groupId);
        if (!TextUtils.isEmpty(this.groupId) && this.groupId.equals(groupId)) {
            finish();
        }
    }

    @Override
    public GroupSettingPresenter createPresenter() {
        return new GroupSettingPresenter(this, groupId);
    }
}
