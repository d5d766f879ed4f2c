/*
 * Stands in for one cloud phone as its own entry in the recent-tasks list and forwards the user
 * into the player. onCreate reads the intent extras, stores this task's id in
 * MultiTaskCollector.tasks under userPhoneId, sets the recents label and icon, and shows a
 * screenshot. After the first layout pass, launchTelriBex starts CloudPlayerActivity with the same
 * extras, and onRestart starts it again. updateScreenshot runs again on recents-key clicks and,
 * through lifecycleCallbacks, whenever a CloudPlayerActivity pauses. onDestroy unregisters the
 * recents receiver, removes the collector entry and unregisters lifecycleCallbacks.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.utils.notch.NotchScreenManager;
import com.sq.base.MultiTaskCollector;
import log.Logger;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.callback.RecentClickCallback;
import com.sq.sdk.cloudgame.ui.help.UIHelper;
import com.sq.sdk.cloudgame.widget.helper.ViewHelper;

import java.io.File;

public class MultiTaskActivity extends FragmentActivity {
    /**
     * Key of this task's entry in MultiTaskCollector.tasks; when it is empty, no entry is added or
     * removed.
     */
    public String userPhoneId;
    public Bitmap taskIcon;
    public ImageView screenshotView;
    /**
     * updateScreenshot tries this file first. A null path makes new File throw, which lands in its
     * catch block and falls back to defaultScreenshot.
     */
    public String screenshotPath;
    // 监听最近任务键点击的广播接收者辅助类
    public RecentClickCallback recentClickCallback;
    /**
     * Decoded from the screenshotPhoneDesktopBP extra. It is shown whenever the file at
     * screenshotPath is absent, is not a regular file, or fails to load.
     */
    public Bitmap defaultScreenshot;

    /**
     * Passed on to the player. When it is empty, onRestart does not relaunch the player.
     */
    public String method;
    public Bundle extras;

    /**
     * Only the created and paused hooks do anything. A pause of any CloudPlayerActivity, not just
     * the one this task started, refreshes this activity's screenshot.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            Logger.debug("MultiTaskActivity", "onActivityCreated " + activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            Logger.debug("MultiTaskActivity", "onActivityPaused " + activity);
            if (activity instanceof CloudPlayerActivity) {
                // CloudPlayerActivity 暂停时，更新当前快照
                updateScreenshot();
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ViewHelper.hideNavigation(getWindow());
        super.onCreate(savedInstanceState);
        android.util.Log.i("MultiTaskActivity", "onCreate");
        setContentView(R.layout.unisdk_activity_multitask);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        screenshotView = findViewById(R.id.sq_multitask_cloud_phone_screen_shot);

        Intent intent = getIntent();
        userPhoneId = intent.getStringExtra("userPhoneId");
        String taskName = intent.getStringExtra("taskName");
        screenshotPath = intent.getStringExtra("screenshotPath");
        method = intent.getStringExtra("method");
        // The whole extras bundle is kept so that launchTelriBex can forward every key, both at
        // first layout and on restart.
        extras = getIntent().getExtras();

        try {
            byte[] taskIconBytes = getIntent().getByteArrayExtra("taskIcon");
            // decodeByteArray gives null for bytes that are not a valid image, in which case the
            // rocket icon fallback further down still applies.
            if (taskIconBytes != null && taskIconBytes.length > 0) {
                taskIcon = BitmapFactory.decodeByteArray(taskIconBytes, 0, taskIconBytes.length);
                Logger.debug("MultiTaskActivity", " get byteBitmapTaskIcon ");
            }
            byte[] screenshotBytes = getIntent().getByteArrayExtra("screenshotPhoneDesktopBP");
            if (screenshotBytes != null && screenshotBytes.length > 0) {
                defaultScreenshot = BitmapFactory.decodeByteArray(screenshotBytes, 0, screenshotBytes.length);
                Logger.debug("MultiTaskActivity", " get byteBitmap ");
            }
        } catch (Exception e) {
            // A failure while decoding leaves the affected bitmap null, and onCreate carries on
            // with the fallbacks.
            e.printStackTrace();
        }

        /*
        加 task 到 Collector
         */
        MultiTaskCollector.getInstance();
        // getTaskId is the id of the task this activity runs in; it is stored as a string against
        // userPhoneId.
        String newTaskId = String.valueOf(getTaskId());
        com.sq.base.pub.Log.log("MultiTaskCollector",
                "addNewTask before " + userPhoneId + ", " + newTaskId + MultiTaskCollector.tasks.size());
        if (!TextUtils.isEmpty(userPhoneId)) {
            MultiTaskCollector.tasks.put(userPhoneId, newTaskId);
            com.sq.base.pub.Log.log("MultiTaskCollector",
                    "addNewTask after " + MultiTaskCollector.tasks.size());
        }

        Logger.debug("MultiTaskActivity", "onCreate TaskDescription ");
        // The label falls back to userPhoneId, e.g. with no taskName extra and userPhoneId "p1",
        // the recents entry reads "p1".
        if (TextUtils.isEmpty(taskName)) {
            taskName = userPhoneId;
        }
        if (taskIcon == null) {
            taskIcon = UIHelper.getBitmapFromResId(this, R.mipmap.unisdk_ic_rocket);
        }

        setTaskDescription(new ActivityManager.TaskDescription(taskName));
        // The second call, which also carries the icon, decides what recents shows.
        setTaskDescription(new ActivityManager.TaskDescription(taskName, taskIcon));

        // Fills the image view before the player is launched, so it already has content when the
        // layout listener makes it visible.
        updateScreenshot();

        // Launching waits for the first global layout. The listener removes itself before
        // launching, so later layouts do not start the player again.
        screenshotView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Logger.debug("MultiTaskActivity", "onGlobalLayout done");
                screenshotView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                launchTelriBex(method, extras);
                screenshotView.setVisibility(View.VISIBLE);
            }
        });

        // Recents-key clicks refresh the screenshot and home clicks are ignored. The receiver this
        // helper holds is unregistered in onDestroy.
        recentClickCallback = new RecentClickCallback(this, new RecentClickCallback.Listener() {
            @Override
            public void onRecentClick() {
                Logger.debug("MultiTaskActivity", " onRecentClick notify to updateScreenshot ");
                updateScreenshot();
            }

            @Override
            public void onHomeClick() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("MultiTaskActivity", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();

        Logger.debug("MultiTaskActivity", "onPause");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("MultiTaskActivity", "onStart");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger.debug("MultiTaskActivity", "onRestart");
        // Without a method there is nothing to relaunch, so a restart leaves only this placeholder
        // on screen.
        if (TextUtils.isEmpty(method) || method == null) {
            Logger.debug("MultiTaskActivity", "onRestart return line 133");
            return;
        }
        screenshotView.setVisibility(View.VISIBLE);
        // Returning to this stopped task starts the player again with the extras saved in
        // onCreate.
        launchTelriBex(method, extras);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug("MultiTaskActivity", "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        android.util.Log.i("MultiTaskActivity", "onDestroy");
        // Unregisters through the helper's own context and then nulls the receiver field, so this
        // path never unregisters the same receiver twice.
        if (recentClickCallback != null) {
            BroadcastReceiver receiver = recentClickCallback.receiver;
            if (receiver != null) {
                recentClickCallback.context.unregisterReceiver(receiver);
                recentClickCallback.receiver = null;
            }
        }
        if (!TextUtils.isEmpty(userPhoneId)) {
            Logger.debug("MultiTaskActivity", "onDestroy remove task ");
            MultiTaskCollector.getInstance();
            com.sq.base.pub.Log.log("MultiTaskCollector",
                    "removeTask before " + MultiTaskCollector.tasks.size() + ", " + userPhoneId);
            // The guards make removal a no-op when the collector is empty or the key is absent.
            if (!TextUtils.isEmpty(userPhoneId) && MultiTaskCollector.tasks.size() != 0
                    && MultiTaskCollector.tasks.containsKey(userPhoneId)) {
                MultiTaskCollector.tasks.remove(userPhoneId);
            }
        }

        // Done last, so pauses of a CloudPlayerActivity no longer reach this destroyed activity.
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        Logger.debug("MultiTaskActivity", "---- onMultiWindowModeChanged -----" + isInMultiWindowMode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.debug("MultiTaskActivity", "onWindowFocusChanged hasFocus " + hasFocus);
    }

    /**
     * Picks an image in this order: the file at screenshotPath if it exists as a regular file,
     * then defaultScreenshot; if neither is available, the view keeps what it had. Any exception
     * falls back to the same bitmap. It returns early when called before onCreate has found the
     * view.
     */
    public final void updateScreenshot() {
        if (screenshotView == null) {
            return;
        }
        android.util.Log.i("MultiTaskActivity", "updateScreenshot " + this.hashCode());
        try {
            boolean set = false;
            File localScreenshot = new File(screenshotPath);
            if (localScreenshot.exists() && localScreenshot.isFile()) {
                Logger.debug("MultiTaskActivity", " --- set localScreenshot path ---" + localScreenshot.getAbsolutePath());
                // ImageView skips reloading when it is given an equal URI, so clearing it first
                // forces a rewritten file at the same path to be read again.
                screenshotView.setImageURI(null);
                screenshotView.setImageURI(Uri.fromFile(localScreenshot));
                set = true;
            }
            if (!set) {
                if (defaultScreenshot != null) {
                    Logger.debug("MultiTaskActivity", " --- setImageBitmap bitmap def---" + defaultScreenshot);
                    screenshotView.setImageBitmap(defaultScreenshot);
                    set = true;
                }
            }
            if (!set) {
                Logger.debug("MultiTaskActivity", " --- setImageResource without config ---");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("MultiTaskActivity", " --- setImageResource my default ---");
            if (defaultScreenshot != null) {
                Logger.debug("MultiTaskActivity", " --- setImageBitmap bitmap def---" + defaultScreenshot);
                screenshotView.setImageBitmap(defaultScreenshot);
            } else {
                Logger.debug("MultiTaskActivity", " --- setImageResource without config ---");
            }
        }
        // Redraws after every branch, including the catch block.
        screenshotView.invalidate();
    }

    /**
     * bundleExtra must be non-null, because toString is called on it first, and getExtras returns
     * null for an intent without extras. The player is started with FLAG_ACTIVITY_NEW_TASK and no
     * transition animation.
     */
    public final void launchTelriBex(final String method, Bundle bundleExtra) {
        Logger.debug("MultiTaskActivity", "launchTelriBex begin " + bundleExtra.toString());
        LaunchCost.traceCostInPartKey(bundleExtra, "UI_call_activity_begin");
        Intent intent = new Intent(this, CloudPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("method", method);
        // putExtras runs after putExtra, so a "method" key in the bundle overrides the argument;
        // both callers pass values taken from the same extras.
        intent.putExtras(bundleExtra);
        startActivity(intent);
    }
}
