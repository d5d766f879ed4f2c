/*
 * Runs a repeating top-of-screen notice on a timer. scheduleRefresh is first called with isFirst
 * true after login. It checks settings, notice config, show count and the current user, then posts
 * RefreshTask on a Handler after the configured delay. Each run shows the notice, increments the
 * count and reschedules with isFirst false. cancelRefresh clears the handler, task, count and user
 * id and can hide the view; all of this state is static and shared by these methods.
 */
package app.sdk;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.brivivia.sdk.common.core.SdkPromotionConfig;
import com.brivivia.sdk.common.entity.SdkTopNoticeMarqueeInfo;
import com.google.gson.Gson;

import app.core2.SdkCallbacks;
import app.core2.SdkState;
import log.Logger;
import app.user.UserManager;
import app.util2.SdkSettings;

public class TopNoticeWindow {
    public static String TAG = "SdkTopNoticeWindowTimer";
    public static RefreshTask refreshTask;
    public static Handler handler;
    public static String currentUserId = "";
    /**
     * Number of shows since the timer last started; cancelRefresh resets it to 0.
     */
    public static int showCount = 0;

    public static class RefreshTask implements Runnable {

        @Override
        public void run() {
            onRefreshTick();
            nextShowCount();
            // The reschedule is passed to SdkCallbacks.post rather than run inline from the
            // handler callback.
            SdkCallbacks.post(new Runnable() {
                @Override
                public void run() {
                    scheduleRefresh(false);
                }
            });
        }
    }

    public static int getDelaySeconds(boolean isFirst) {
        int delay = -1;
        SdkTopNoticeMarqueeInfo sdkTopNoticeInfo = getNotice();
        if (sdkTopNoticeInfo != null) {
            delay = isFirst ?
                    sdkTopNoticeInfo.getFirstTimeInterval() : sdkTopNoticeInfo.getOtherTimeInterval();
            // Config intervals are in minutes; for example 5 becomes 300 seconds and then a 300000
            // ms post. A missing notice gives -1, which makes scheduleRefresh stop.
            delay = delay * 60;
        }
        return delay;
    }

    public static int getMaxShowCount() {
        int max = 0;
        SdkTopNoticeMarqueeInfo sdkTopNoticeInfo = getNotice();
        if (sdkTopNoticeInfo != null) {
            max = sdkTopNoticeInfo.getMaxShowTimes();
        }
        return max;
    }

    public static void hideTopNoticeWindow() {
        Logger.debug(TAG, "hideTopNoticeWindow");
        Activity activity = SdkState.getCurrentActivity();
        if (activity != null) {
            TopNoticeView.getInstance(activity).hide();
        }
    }

    public static void onRefreshTick() {
        showTopNoticeWindow();
    }

    public static int nextShowCount() {
        // Post-increment returns the old value, which RefreshTask ignores.
        return showCount++;
    }

    @UiThread
    public static void scheduleRefresh(boolean isFirst) {
        //判断是否关闭本PMD通知栏
        if (!SdkSettings.getAppInstance().isPmdTopNoticeReminderNeeded()) {
            cancelRefresh(true);
            Logger.debug(TAG, "关闭超过三次则三天内不再显示");
            return;
        }
        //判断是否接口下有配置通知消息
        if (!hasNotice()) {
            cancelRefresh(true);
            Logger.debug(TAG, "没有通知消息");
            return;
        }
        //判断是否已经到达最大的展示次数
        if (showCount >= getMaxShowCount()) {
            cancelRefresh(false);
            Logger.debug(TAG, "超过最大次数");
            return;
        }
        //登录成功后，初始化用户信息
        if (isFirst) {
            currentUserId = UserManager.getUserIdSuffix();
            Logger.debug(TAG, "登录成功开始计时器 sCurrentUserId = " + currentUserId + " 内容：" +
                    new Gson().toJson(SdkPromotionConfig.getInstance().getTopNoticeMarqueeInfo()));
        }
        //判断currentUserId是否变化，变化则停止计时器，不刷新。
        String userId = UserManager.getUserIdSuffix();
        // After cancelRefresh clears currentUserId, a call with isFirst false stops here unless
        // the id is also empty. Only an isFirst true call restarts the timer.
        if (!userId.equals(currentUserId)) {
            cancelRefresh(true);
            Logger.debug(TAG, "切换用户，停止计时器");
            return;
        }
        //获取延时时间
        final int delayInSec = getDelaySeconds(isFirst);
        //延时时间<0，停止计时器，不刷新。
        if (delayInSec < 0) {
            cancelRefresh(true);
            Logger.debug(TAG, "延时时间小于0");
            return;
        }
        if (refreshTask == null) {
            refreshTask = new RefreshTask();
        }
        // The Handler binds to the calling thread's looper, hence the UiThread annotation.
        // Removing the task before posting keeps at most one run pending.
        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeCallbacks(refreshTask);
        }
        Logger.debug(TAG, "发起延时任务 " + delayInSec + "秒");
        handler.postDelayed(refreshTask, delayInSec * 1000L);
    }

    public static void showTopNoticeWindow() {
        Logger.debug(TAG, "showTopNoticeWindow");
        Activity activity = SdkState.getCurrentActivity();
        if (activity != null) {
            final SdkTopNoticeMarqueeInfo sdkTopNoticeInfo = getNotice();
            if (sdkTopNoticeInfo == null) {
                return;
            }
            TopNoticeView.getInstance(activity).show(sdkTopNoticeInfo);
        }
    }

    @UiThread
    public static void cancelRefresh(boolean hide) {
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        // With the handler and task set to null, the next scheduleRefresh creates new ones.
        refreshTask = null;
        handler = null;
        showCount = 0;
        currentUserId = "";
        // The max-count stop passes false, so the last notice stays visible; every other stop
        // hides it.
        if (hide) {
            hideTopNoticeWindow();
        }
    }

    @Nullable
    public static SdkTopNoticeMarqueeInfo getNotice() {
        return SdkPromotionConfig.getInstance().getTopNoticeMarqueeInfo();
    }

    public static boolean hasNotice() {
        return SdkPromotionConfig.getInstance().getTopNoticeMarqueeInfo() != null;
    }
}
