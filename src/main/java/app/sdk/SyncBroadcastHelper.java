/*
 * Shares the signed-in user's token with other apps through a broadcast action.
 * registerSyncBroadcast installs a single receiver and keeps the application context.
 * sendSyncBroadcast announces the local user id, token and package name, and needs that stored
 * context, so it does nothing until registration has happened. The receiver ignores its own
 * package's broadcasts and copies the incoming token only after every id and token check passes.
 */
package app.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import util.BroadcastHelper;
import app.user.UserManager;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * 用户同步广播
 */
public class SyncBroadcastHelper {
    private static final String ACTION_USER_INFO_CHANGED = "UserInfoSyncHelper_ACTION_USER_INFO_CHANGED";//本地用户信息已改变
    /**
     * Null until the first registration with a non-null context. Being non-null is what marks the
     * receiver as registered, and sendSyncBroadcast reads this field.
     */
    public static Context appContext = null;

    /**
     * 注册同步广播
     */
    public static synchronized void registerSyncBroadcast(Context context) {
        // The synchronized method and this guard together allow one registration per process. A
        // null context returns before the field is set, so a later call can still register.
        if (context == null)
            return;
        logLine("registerSyncBroadcast1:" + context.getPackageName());
        if (appContext != null)
            return;
        // The application context is stored rather than the caller's context.
        appContext = context.getApplicationContext();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USER_INFO_CHANGED);
        logLine("registerSyncBroadcast2:" + context.getPackageName());
        BroadcastHelper.register(new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                Context appContext = getContext();
                if (appContext == null)
                    return;

                String action = intent.getAction();
                logDebug("action:" + action);
                if (ACTION_USER_INFO_CHANGED.equals(action)) {

                    String pkg = intent.getStringExtra("package_name");
                    // pkg may be null. pkgMain.equals(null) is false, so a broadcast with no
                    // package name is still processed.
                    String pkgMain = appContext.getPackageName();
                    logDebug("pkg1:" + pkg);
                    logDebug("pkg2:" + pkgMain);
                    // 不处理本应用的消息
                    if (pkgMain.equals(pkg))
                        return;

                    // 仅当接收的USER_ID与本地USER_ID一致时，更新本地Token
                    String otherUserId = intent.getStringExtra("user_id");
                    logDebug("oth_userId:" + otherUserId);
                    logDebug("cur_userId:" + UserManager.getUserIdSuffix());
                    String otherToken = intent.getStringExtra("token");
                    logDebug("oth_token:" + otherToken);
                    logDebug("cur_token:" + UserManager.getToken());
                    // Every value must be present and the ids must match. For example, local id
                    // "42" with token "a" and an incoming id "42" with token "b" sets the local
                    // token to "b"; an incoming id "43" leaves it unchanged.
                    UserInfo currentUser = UserManager.getCurrentUser();
                    if (currentUser == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(currentUser.getToken())) {
                        return;
                    }
                    if (TextUtils.isEmpty(otherToken)) {
                        return;
                    }
                    if (TextUtils.isEmpty(currentUser.getUserId())) {
                        return;
                    }
                    if (TextUtils.isEmpty(otherUserId)) {
                        return;
                    }
                    if (!otherUserId.equals(currentUser.getUserId())) {
                        return;
                    }
                    // Only the token on the current UserInfo object changes; the user id stays as
                    // it was.
                    currentUser.setToken(otherToken);
                }
            }
        }, filter);
    }

    /**
     * 广播用户信息
     */
    public static void sendSyncBroadcast() {
        logLine("sendSyncBroadcast0:");
        // Before registration this is null, so nothing is sent.
        Context context = getContext();
        if (context == null)
            return;

        logLine("sendSyncBroadcast1:" + context.getPackageName());
        String userId = UserManager.getUserIdSuffix();
        // An empty user id or token stops the send, so no broadcast goes out with blank values.
        if (TextUtils.isEmpty(userId))
            return;
        String token = UserManager.getToken();
        if (TextUtils.isEmpty(token))
            return;
        logLine("sendSyncBroadcast2:" + context.getPackageName());
        // The extra keys must match the ones the receiver reads: package_name, user_id and token.
        Intent intent = new Intent(ACTION_USER_INFO_CHANGED);
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("user_id", userId);
        intent.putExtra("token", token);
        BroadcastHelper.send(intent);
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Forwards the message to logLine.
     */
    public static void logDebug(String message) {
        logLine(message);
    }

    public static void logLine(String message) {
    }
}
