/*
 * Shows a consent screen that lets another app, named by the "packageName" extra, receive the
 * signed-in user's info, and reports the answer by a broadcast sent only to that package.
 * initAuthInfo runs on create and on every new intent, and it takes one of four paths. If the
 * package is missing, the screen finishes. If the type is 2, it replies at once and finishes. If
 * the user is logged in, it shows the avatar, nickname and the requesting app's icon and label.
 * Otherwise it shrinks the window to one pixel, hands off to the bridge screen and finishes.
 * AuthBridgeActivity also uses the static sendAuthResult to report its own outcome.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import util.BroadcastHelper;
import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import app.core.AppEnvUtils;
import app.core.JumpNavigator;

import app.presenter2.LoginReceiverPresenter;

import app.user.UserManager;

import log.Logger;

public class AuthActivity extends BaseTitleActivity<LoginReceiverPresenter> implements LoginReceiverPresenter.LoginListener {
    /**
     * Filled by loadAppInfo from the package manager; an empty appName afterwards means the
     * requesting package could not be resolved.
     */
    public Drawable appIcon;
    public String appName;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.layout_container)
    public View mLayoutContainer;
    @BindView(R.id.layout_root_view)
    public View mLayoutRootView;
    @BindView(R.id.tv_allow)
    public AlphaButton mTvAllow;
    @BindView(R.id.tv_app_name)
    public TextView mTvAppName;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_reject)
    public AlphaButton mTvReject;
    @BindView(R.id.tv_tip)
    public TextView mTvTip;
    /**
     * Package of the requesting app; it is also the only receiver allowed for the result
     * broadcasts.
     */
    public String packageName;

    public final void initAuthInfo() {
        Intent intent = getIntent();
        // When there is no intent, the package and type checks are skipped and packageName keeps
        // its earlier value.
        if (intent != null) {
            this.packageName = intent.getStringExtra("packageName");
            if (TextUtils.isEmpty(this.packageName)) {
                ToastUtil.show("没有传递发起者的包名");
                finish();
                return;
            } else if (getIntent().getIntExtra("type", 1) == 2) {
                // Although withUserInfo is true, sendAuthBroadcast attaches user info only for
                // type 1, so this reply never carries it.
                sendAuthResult(2, this.packageName, true);
                finish();
                return;
            }
        }
        if (UserManager.isLoggedIn()) {
            // Only this logged-in path makes the root view visible.
            this.mLayoutRootView.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(UserManager.getAvatarUrl()).placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default).centerCrop().into(this.mIvHead);
            this.mTvNickname.setText(UserManager.getNickName());
            loadAppInfo();
            return;
        }
        // Not logged in: shrink this window to a single pixel and hand over to the bridge activity
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.height = 1;
        attributes.width = 1;
        window.setAttributes(attributes);
        JumpNavigator.openAuthBridge(this.packageName);
        finish();
    }

    /**
     * A failed lookup, such as a package that is not installed, is only logged; the empty-name
     * check below then closes the screen.
     */
    public final void loadAppInfo() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(this.packageName, 0);
            this.appIcon = packageInfo.applicationInfo.loadIcon(getPackageManager());
            this.appName = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
        } catch (Exception e) {
            Logger.log("传递的包名有误");
        }
        if (TextUtils.isEmpty(this.appName)) {
            ToastUtil.show("传递的包名有误");
            finish();
            return;
        }
        if (this.appIcon != null) {
            this.mIvIcon.setImageDrawable(this.appIcon);
        }
        this.mTvAppName.setText("" + this.appName);
    }

    /**
     * setPackage limits delivery to the requesting app. userInfo, the current user's toString, is
     * added only when it was asked for, the user is logged in and type is 1.
     */
    public static void sendAuthBroadcast(String action, int type, String packageName, boolean withUserInfo) {
        Intent intent = new Intent(action);
        intent.putExtra("type", type);
        intent.putExtra("packageName", packageName);
        intent.setPackage(packageName);
        if (withUserInfo && UserManager.isLoggedIn() && type == 1) {
            intent.putExtra("userInfo", UserManager.getCurrentUser().toString());
        }
        BroadcastHelper.send(intent);
    }

    /**
     * A null package sends nothing. In dual-channel mode the same result also goes out on a second
     * action, so a requester listening on either action receives it.
     */
    public static void sendAuthResult(int type, String packageName, boolean withUserInfo) {
        if (packageName == null) {
            return;
        }
        sendAuthBroadcast("lingdiangamecom.brivivia.android.ACTION_AUTH_RESULT", type, packageName, withUserInfo);
        if (AppEnvUtils.isDualChannel()) {
            sendAuthBroadcast("youyocom.brivivia.android.ACTION_AUTH_RESULT", type, packageName, withUserInfo);
        }
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public LoginReceiverPresenter createPresenter() {
        return new LoginReceiverPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_auth;
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onBackPressed() {
        // Going back counts as a rejection, reported as type 1 without user info.
        sendAuthResult(1, this.packageName, false);
        finish();
    }

    @OnClick({R.id.tv_allow, R.id.tv_reject})
    public void onClick(View view) {
        // Allow sends type 1 with user info and reject sends it without; any other view id does
        // nothing.
        if (view.getId() != R.id.tv_allow) {
            if (view.getId() == R.id.tv_reject) {
                sendAuthResult(1, this.packageName, false);
                finish();
                return;
            }
            return;
        }
        sendAuthResult(1, this.packageName, true);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initAuthInfo may already have called finish, but the title is still set afterwards.
        initAuthInfo();
        setTitleText("盒子授权");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets initAuthInfo read the new request instead of the one
        // that first started the screen.
        setIntent(intent);
        initAuthInfo();
    }
}
