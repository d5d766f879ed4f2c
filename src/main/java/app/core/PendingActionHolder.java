/*
 * Keeps one deferred Runnable tied to the activity on top when it was registered, and runs it at
 * most once, only while that activity is on top. After a matching resume it waits 500 ms, then
 * runs the action if the user is logged in or drops it; scheduleRun waits 500 ms without the login
 * check.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import java.lang.ref.SoftReference;

import stack.ActivityStack;
import app.user.UserManager;

/**
 * 与注册时页面绑定的待执行操作
 */
public class PendingActionHolder {
    /**
     * Soft reference: the Runnable may be collected before it runs, and then nothing happens.
     */
    public SoftReference<Runnable> pendingAction;
    /**
     * Not updated when no activity is on top, so an earlier name can remain.
     */
    public String activityName;
    public static PendingActionHolder instance;

    public static synchronized PendingActionHolder getInstance() {
        if (instance == null) {
            instance = new PendingActionHolder();
        }
        return instance;
    }

    /**
     * 回到注册时的页面后，延时检查登录并执行
     */
    public void onActivityResumed(Activity activity) {
        if (activity == null) return;
        if (TextUtils.equals(activity.getLocalClassName(), activityName)) {
            new Handler().postDelayed(this::runPendingOnLogin, 500L);
        }
    }

    /**
     * 延时执行已注册的操作
     */
    public void scheduleRun() {
        if (pendingAction != null) {
            new Handler().postDelayed(this::dispatchPendingAction, 500L);
        }
    }

    /**
     * 执行pendingAction
     */
    public final void runPendingAction() {
        Activity currentActivity = ActivityStack.getInstance().getTopActivity();
        if (currentActivity != null
                && pendingAction != null
                && TextUtils.equals(currentActivity.getLocalClassName(), activityName)) {
            Runnable runnable = pendingAction.get();
            // Cleared first so the action runs only once, even if it throws.
            pendingAction = null;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    private void runPendingOnLogin() {
        if (UserManager.isLoggedIn()) {
            runPendingAction();
        } else {
            // Logged out: the action is dropped, not kept for a later resume.
            pendingAction = null;
        }
    }

    private void dispatchPendingAction() {
        runPendingAction();
    }

    /**
     * 外部注册要执行的操作
     */
    public void setPendingAction(Runnable runnable) {
        pendingAction = new SoftReference<>(runnable);
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity != null) {
            activityName = topActivity.getLocalClassName();
        }
    }
}
