/*
 * Accepts login broadcasts from a game box and, when they target this app on a box channel, adopts
 * the box's channel and user. handleLoginBroadcast checks the channel type, action, package name,
 * channel id and brand in turn, returning at the first failure. It saves the brand for every
 * broadcast that passes these checks. Only when the box channel id differs from the current one
 * does it switch the channel in the runtime config and the settings, log out, turn off auto login
 * and make the box user current.
 */
package com.brivivia.sdk.common.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import util.ToastUtil;

import state.LoginState;

import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import app.core2.SdkState;

import channel.ChannelHelper;

import log.Logger;

import app.user.UserManager;

import context.AppContext;

import app.util2.SdkSettings;
import app.core.PromptPreference;

/**
 * 游戏盒广播接收器
 */
public class BoxBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Logger.debug("BoxBroadcastReceiver", "-->intent=" + intent.getAction());

        String action = intent.getAction();
        // handleLoginBroadcast repeats this action check, so direct calls with other intents are
        // ignored as well.
        if (action != null && action.equals("com.brivivia.sdk.action.MAJIA_BOX_GAME_LOGIN")) {
            handleLoginBroadcast(intent);
        }
    }

    /**
     * 处理登录广播
     */
    public final void handleLoginBroadcast(Intent intent) {
        // 如果不是盒子渠道不做处理
        if (!ChannelHelper.isBoxChannel()) {
            return;
        }

        if (intent.getAction() == null) {
            return;
        }

        if (!intent.getAction().equals("com.brivivia.sdk.action.MAJIA_BOX_GAME_LOGIN")) {
            return;
        }

        // 包名
        String packageName = intent.getStringExtra("PARAM_KEY_PKG_NAME");

        // 游戏盒用户信息
        UserInfo boxUserInfo = intent.getParcelableExtra("PARAM_KEY_BOX_USER_INFO");

        // 游戏盒渠道号
        long boxChannelId = intent.getLongExtra("PARAM_KEY_BOX_CHANNEL_ID", -1L);

        // 游戏盒品牌
        String boxBrand = intent.getStringExtra("PARAM_KEY_BOX_BRAND");

        Logger.debug("BoxBroadcastReceiver", "-->packageName=" + packageName + ", channelId=" + boxChannelId + ", boxBrand=" + boxBrand);
        Logger.debug("BoxBroadcastReceiver", "-->userInfo=" + boxUserInfo);

        if (TextUtils.isEmpty(packageName)) {
            Logger.debug("BoxBroadcastReceiver", "-->packageName 为空，不做处理。");
            return;
        }

        // -1 is the default returned when the extra is absent, so it stands for no channel id.
        if (boxChannelId == -1) {
            Logger.debug("BoxBroadcastReceiver", "-->渠道号 为空，不做处理。");
            return;
        }

        if (TextUtils.isEmpty(boxBrand)) {
            Logger.debug("BoxBroadcastReceiver", "-->boxBrand 为空，不做处理。");
            return;
        }

        // 判断是否是当前应用
        if (!AppContext.getContext().getPackageName().equals(packageName)) {
            // Broadcasts for another package end here, before anything is saved.
            return;
        }

        Logger.debug("BoxBroadcastReceiver", "-->包名匹配，进行下一步处理。");

        // 保存游戏盒品牌
        SdkSettings.getAppInstance().setKeySdkReceiveBoxBrand(boxBrand);

        // 游戏盒渠道跟当前游戏渠道不匹配，游戏重新设置自己的渠道号
        if (boxChannelId != PackageUtils.getChannelId()) {

            // For example, a box channel id of 5 while PackageUtils reports 3 leads here. Equal
            // ids leave the current login untouched.
            Logger.debug("BoxBroadcastReceiver", "-->渠道号不一致，进行下一步处理。");

            // 设置渠道号
            SdkState.config.setChannelId(boxChannelId);
            // The channel id is written to both the runtime config and the settings so that the
            // two agree.
            SdkSettings.getAppInstance().setApkChannelId(boxChannelId);

            // 注销登录
            UserManager.logout();

            // The user is asked to log in again only when auto login was on.
            if (PromptPreference.getInstance().isAutoLogin()) {
                PromptPreference.getInstance().setAutoLogin(false);
                ToastUtil.show("请重新登录");
            }

            // The normal login flags are cleared and the box login flag is set before the box user
            // becomes current. That user may be null if the extra was missing.
            LoginState.loggedIn = false;
            SdkSettings.getAppInstance().setLoginFlag(false);
            SdkSettings.getAppInstance().setBoxLoginFlag(true);

            // 保存登录信息
            UserManager.setCurrentUser(boxUserInfo);
        }
    }
}
