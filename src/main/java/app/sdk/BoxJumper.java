/*
 * Routes an in-game request to a companion box app. It takes the top activity and finds which box
 * package is installed. It turns the jump target into JSON, then does one of three things: starts
 * the box with user and game extras, shows a download prompt that opens a short URL, or shows a
 * toast when neither a box nor download info is configured. jump acts at once, while
 * showOpenDialog asks first and reports the user's choice through JumpCallback. Before launching,
 * both paths check the box against minimum version code 2600.
 */
package app.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OpenAppBoxDialogInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import util.ToastUtil;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.google.gson.Gson;
import com.google.gson.JsonNull;

import stack.ActivityStack;
import app.core2.SdkState;
import app.dialog3.ConfirmDialog;
import log.Logger;
import stats.JumpHandler;
import app.page.PageTracker;
import app.user.UserManager;

public class BoxJumper {
    /**
     * Receives the button choice made in showOpenDialogChecked; each method fires on a button
     * press, before the matching launch or download.
     */
    public interface JumpCallback {
        void onCancel();

        void onLaunch();

        void onDownload();
    }

    // 获得当前 Activity
    public static Activity getTopActivity() {
        // Prefers the activity stack's top entry and falls back to the SDK's current activity; the
        // result can still be null, which jump and showOpenDialogChecked treat as a reason to do
        // nothing.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            topActivity = SdkState.getCurrentActivity();
        }
        return topActivity;
    }

    // 构建跳转参数
    public static String buildJumpData(JumpInfo jumpInfo) {
        // Returns null for a null JumpInfo or a failed serialisation, the JSON literal null when
        // the type is zero or negative, and the object's JSON otherwise; for example type 0 yields
        // the four-character string null, not a Java null.
        String jumpData = null;
        try {
            if (jumpInfo != null) {
                if (jumpInfo.getType() > 0) {
                    // Serializes a copy, so the caller's JumpInfo stays as it is.
                    jumpData = new Gson().toJson(jumpInfo.deepCopy());
                } else {
                    jumpData = new Gson().toJson(JsonNull.INSTANCE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jumpData;
    }

    // 判断盒子是否已安装，如果已安装则返回游戏盒子的包名，否则返回 null
    public static String getBoxPackageName() {
        // The primary box package wins when both are installed; the backup is checked only when
        // the primary is absent. A missing config yields null, which callers test with
        // TextUtils.isEmpty.
        OtherConfigInfo otherConfigInfo =
                SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (otherConfigInfo != null) {
            if (SdkUtil.isPackageInstalled(otherConfigInfo.getBoxPackageName())) {
                return otherConfigInfo.getBoxPackageName();
            } else if (SdkUtil.isPackageInstalled(otherConfigInfo.getBackupBoxPackageName())) {
                return otherConfigInfo.getBackupBoxPackageName();
            }
        }
        return null;
    }

    // 判断盒子版本是否达到要求
    public static boolean isBoxVersionOk(Context context, String packageName, int boxVersionCode) {
        // Starts as true, so a package that PackageManager cannot find passes the check; only a
        // found package with a lower version code fails.
        boolean isVersionOk = true;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
            // From API 28 the long version code is compared, and earlier releases use the int
            // field. With boxVersionCode 2600, an installed code of 2599 fails and 2600 passes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                isVersionOk = pkgInfo.getLongVersionCode() >= boxVersionCode;
            } else {
                isVersionOk = pkgInfo.versionCode >= boxVersionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isVersionOk;
    }

    public static void launchBox(Activity activity, String boxPackageName, String jumpData) {
        if (activity == null) {
            return;
        }

        // Targets the box's entry activity by explicit class name. The extras carry the game app
        // id, SDK version code, host package name, user name, user id suffix, token and jump data.
        Intent intent = new Intent();
        intent.setClassName(boxPackageName, "com.brivivia.android.ui.activity.ExternalEntryActivity");
        intent.putExtra("origin", "sdk");
        intent.putExtra("gameAppId", SdkState.getConfigAppId());
        intent.putExtra("sdkVersionCode", 3295);
        PackageInfo pkgInfo = PackageUtils.getPackageInfo(activity);
        intent.putExtra("packageName", pkgInfo.packageName);
        intent.putExtra("userName", UserManager.getUserName());
        intent.putExtra("userId", UserManager.getUserIdSuffix());
        intent.putExtra("token", UserManager.getToken());
        intent.putExtra("jumpData", jumpData);
        // The activity belongs to another app, and this flag starts it in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Logger.debug("sdkJumper", "userName=" + UserManager.getUserName());
        Logger.debug("sdkJumper", "userId=" + UserManager.getUserIdSuffix());

        try {
            Logger.print("sdkJumper,startActivity in");
            activity.startActivity(intent);
            Logger.print("sdkJumper,startActivity == ok == ");
        } catch (Exception ex) {
            Logger.print("sdkJumper,ex=" + ex.getMessage());
            SdkUtil.launchApp(activity, boxPackageName, jumpData);
        }
    }

    public static void jump(JumpInfo jumpInfo) {
        Activity activity = getTopActivity();
        if (activity == null) {
            return;
        }
        String boxPackageName = getBoxPackageName();
        final BtgoAppInfo btgoAppInfo =
                SdkGlobalConfig.getInstance().getBtgoAppInfo();
        // Built once before branching, so the same string is used whichever way the box is
        // reached.
        String jumpData = buildJumpData(jumpInfo);
        if (!TextUtils.isEmpty(boxPackageName)) {
            if (isBoxVersionOk(activity, boxPackageName, 2600)) {
                launchBox(activity, boxPackageName, jumpData);
            } else {
                // 盒子版本过低，无法使用该功能
                ToastUtil.show("盒子APP版本过低，请打开游戏盒子进行升级");
            }
        } else if (btgoAppInfo != null) {
            // No box is installed but download info exists. The confirm button opens the
            // configured short URL and records an event whose path ends in the download-dialog
            // label; the source is empty when jumpInfo is null.
            ConfirmDialog dialog = new ConfirmDialog(activity,
                    "该功能需前往APP内进行操作，是否下载并安装APP");
            dialog.setCancelText("取消");
            dialog.setConfirmButton("下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SdkUtil.openWechatUrl(btgoAppInfo.getShortUrl());
                    JumpHandler.onEvent(
                            PageTracker.joinPath(jumpInfo == null ? "" : jumpInfo.getLocalSource(), "下载弹窗"));
                }
            });
            dialog.show();
        } else {
            // 功能暂未开放
            ToastUtil.show("功能暂未开放");
        }
    }

    /**
     * 弹出打开游戏盒子弹窗
     *
     * @param info     参数对象
     * @param callback 回调接口
     */
    public static void showOpenDialog(OpenAppBoxDialogInfo info,
                                      final JumpCallback callback) {
        // Exceptions from building or showing the dialog are printed and swallowed, so callers
        // never see them; showOpenDialogChecked lets them propagate.
        try {
            showOpenDialogChecked(info, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showOpenDialogChecked(OpenAppBoxDialogInfo info,
                                             final JumpCallback callback) {
        Activity activity = getTopActivity();
        if (activity == null) {
            return;
        }
        String boxPackageName = getBoxPackageName();
        final BtgoAppInfo btgoAppInfo =
                SdkGlobalConfig.getInstance().getBtgoAppInfo();
        // Final so the launch listener can capture it; a null info means no jump data and the
        // default prompt text.
        final String jumpData = info == null ? null : buildJumpData(info.getJumpInfo());
        if (!TextUtils.isEmpty(boxPackageName)) {
            if (isBoxVersionOk(activity, boxPackageName, 2600)) {
                ConfirmDialog dialog = new ConfirmDialog(activity, info == null ? "立即前往游戏盒子" : info.getContent());
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
                dialog.setConfirmButton("启动", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs before the launch, so it is notified even when
                        // starting the box falls back to SdkUtil.launchApp.
                        if (callback != null) {
                            callback.onLaunch();
                        }
                        launch(activity, boxPackageName, jumpData);
                    }
                });
                dialog.show();
            } else {
                // 盒子版本过低，无法使用该功能
                ToastUtil.show("盒子APP版本过低，请打开游戏盒子进行升级");
            }
        } else if (btgoAppInfo != null) {
            // Uses the same prompt text as the launch case, but confirming downloads instead;
            // onDownload fires before the short URL is opened.
            ConfirmDialog dialog = new ConfirmDialog(activity, info == null ? "立即前往游戏盒子" : info.getContent());
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
            dialog.setConfirmButton("下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onDownload();
                    }
                    SdkUtil.openWechatUrl(btgoAppInfo.getShortUrl());
                }
            });
            dialog.show();
        } else {
            // 功能暂未开放
            ToastUtil.show("功能暂未开放");
        }
    }

    /**
     * Thin alias of launchBox that the launch button listener calls.
     */
    public static void launch(Activity activity, String packageName, String jumpData) {
        launchBox(activity, packageName, jumpData);
    }
}
