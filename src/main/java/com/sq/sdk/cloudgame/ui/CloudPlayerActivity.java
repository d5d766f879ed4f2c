/*
 * Runs one cloud-phone session: onCreate builds the views, attaches a PlayerFragment, binds it to
 * TelriBexClient with a LaunchListener as the callback and starts the launch. The client's launch,
 * error and shared-play events go through LaunchListener, which posts SuccessRunnable,
 * ErrorRunnable or TphdRunnable to the UI thread. Those runnables drive the screen through its
 * state flags and helper methods. The screen shares state with other code through the CloudSdk
 * start config, the per-phone quality level and root status kept by SpConst, LaunchHelper.exitFlag
 * and the static firstLaunchProcessId. Views must exist before the inner view holders are built,
 * and the callback is set before the first start.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.cylara.acsdk.widget.PlayerFragment;
import com.google.gson.Gson;
import com.sq.sdk.cloudgame.CloudSdk;
import com.sq.sdk.cloudgame.ICloudSdkApi;
import com.sq.sdk.cloudgame.LaunchHelper;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.SpConst;
import com.sq.sdk.cloudgame.StartConfig;
import com.sq.sdk.cloudgame.handler.HotFixHandler;
import com.sq.sdk.cloudgame.live.bean.MemberBean;
import com.sq.sdk.cloudgame.widget.helper.ViewHelper;
import com.telribex.client.api.TelriBexClient;
import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.widget.BlurHelper;

import log.Logger;

import org.json.JSONObject;

/**
 * The cloud player screen for one cloud phone, opened by MultiTaskActivity with the launch extras
 * (userPhoneId, deviceId, credentials...). It binds the player, starts the session and shows its
 * state: connecting, retrying, failed (an alert that closes it) or playing with the control panel
 * (quality, root, share). The exit button closes it at any time.
 */
public class CloudPlayerActivity extends FragmentActivity {
    /**
     * Wait in milliseconds between a retryable failure and the next startLaunch. With MAX_RETRIES
     * at 2, a launch that keeps failing with an ordinary code makes three start calls in all: the
     * first, then two retries 2 s apart. The next failure is final.
     */
    public static final long RETRY_DELAY_MS = 2000;
    /**
     * The index is the quality level stored per phone by SpConst and passed to
     * TelriBexClient.setProfile, so only levels 0 to 3 are used. The first-run default is stored
     * as a QualityLevel ordinal, so that enum's order is read against this array.
     */
    public static final int[] QUALITY_NAMES = {R.string.unisdk_ui_cloudplay_quality_smooth,
            R.string.unisdk_ui_cloudplay_quality_standard, R.string.unisdk_ui_cloudplay_quality_hd,
            R.string.unisdk_ui_cloudplay_quality_ultra};

    /** The process that opened the first player screen. */
    public static String firstLaunchProcessId;

    /** Told the radio button chosen in the quality dialog. */
    public interface RsTypeSelectListener extends RsTypeDialog.Listener {
        /**
         * Receives a view id, not an index. The listener in onQualityClick turns it into a level
         * with indexOfChild.
         */
        void onCheckedIdChanged(int checkedId);
    }

    public final String tag = "CloudPlayerActivity";
    public final BlurHelper blurHelper = new BlurHelper();
    /**
     * Main-looper handler that carries only the delayed retries. onDestroy empties it so a pending
     * retry cannot fire after the screen closes.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Never null after onCreate: it falls back to an empty Bundle. Each start attempt sends its
     * own copy.
     */
    public Bundle launchInfo;
    public String userPhoneId;
    public StartConfig startConfig;
    public StartConfig.DialogUIConfig dialogUIConfig;
    public PlayerFragment playerFragment;
    public LaunchListener launchListener;
    public LoadingView loadingView;
    public ControlPanel controlPanel;
    public TphdBar tphdBar;
    /**
     * The alert on screen, if any. showAlertDialog dismisses it before replacing it, and onDestroy
     * dismisses it.
     */
    public CloudPlayerDialog playerDialog;
    /**
     * Kept in a field so the select listener can reach its radio group when the user picks an
     * entry.
     */
    public RsTypeDialog rsTypeDialog;
    public boolean loaded;
    /**
     * True only after a successful launch. It decides whether onDestroy stops the client.
     */
    public boolean started;
    /**
     * tphdReady and tphdHandled are always set together by setTphdReady. Once true, later
     * shared-play events skip the first-time report.
     */
    public boolean tphdReady;
    public boolean tphdHandled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ViewHelper.hideNavigation(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unisdk_activity_cloudplayer);
        // Runs before any alert text is read through HotFixHandler.getString.
        HotFixHandler.init(this);
        // Static, so only the first player screen opened in this process records its pid. Later
        // screens keep that value, which is logged on launch success.
        if (firstLaunchProcessId == null) {
            firstLaunchProcessId = String.valueOf(Process.myPid());
        }
        // With the empty-bundle fallback, the getString and getBoolean reads below return null or
        // defaults instead of failing on a missing extras bundle.
        launchInfo = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        userPhoneId = launchInfo.getString("userPhoneId");
        StartConfig hostConfig = ((CloudSdk) CloudSdk.getInstance()).getStartConfig();
        startConfig = new StartConfig(launchInfo);
        if (hostConfig != null) {
            // The host's settings, set before it opens the player, stay with the session.
            startConfig.dialogUIConfig = hostConfig.getDialogUIConfig();
            startConfig.floatUIConfig = hostConfig.getFloatUIConfig();
        }
        // Registered SDK-wide so SuccessRunnable, which reads CloudSdk's config again, sees this
        // session's values, including the host's float UI default quality.
        CloudSdk.getInstance().setStartConfig(startConfig);
        dialogUIConfig = startConfig.getDialogUIConfig();
        // Cleared when a session starts. It is set to true while a closing alert is up and cleared
        // again if the user keeps playing.
        LaunchHelper.exitFlag = false;

        // The view holders look up their views in field initialisers, so they must be built after
        // setContentView. TphdBar also reads launchInfo, so that must be set first.
        loadingView = new LoadingView();
        controlPanel = new ControlPanel();
        tphdBar = new TphdBar(findViewById(R.id.sq_cloudplay_tphd_bar));
        findViewById(R.id.sq_cloudplay_ctrl_exit).setOnClickListener(v -> finish());
        showBlurBackground(launchInfo.getString("screenshotPath"));

        // commitNow adds the fragment synchronously, so it is attached before it is bound to the
        // client and started.
        playerFragment = new PlayerFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sq_cloudplay_player_container, playerFragment).commitNow();
        TelriBexClient.bindFragment(playerFragment);
        // The callback is installed before startLaunch so the first launch result has a listener.
        launchListener = new LaunchListener(this);
        TelriBexClient.setCallBack(launchListener);
        startLaunch();
    }

    @Override
    public void onDestroy() {
        // Drops any retry still waiting in the handler.
        handler.removeCallbacksAndMessages(null);
        // Dismissed so the alert window does not outlive the activity.
        if (playerDialog != null) {
            playerDialog.dialog.dismiss();
        }
        // The callback is unhooked before stopping. The client is stopped only if a launch ever
        // succeeded.
        TelriBexClient.setCallBack(null);
        if (started) {
            TelriBexClient.stop();
        }
        super.onDestroy();
    }

    /** Shows the phone's last screenshot (if MultiTaskActivity had one) behind the player. */
    public void showBlurBackground(String screenshotPath) {
        // Only a non-empty path is decoded. The blur handler paints the bitmap behind the player.
        if (!TextUtils.isEmpty(screenshotPath)) {
            new BlurScreenshotHandler(this, this).onScreenshot(BitmapFactory.decodeFile(screenshotPath));
        }
    }

    /**
     * The retry is posted with a delay, so the screen may be finishing by the time it runs. In
     * that case no new launch is started.
     */
    public void startLaunch() {
        if (isFinishing()) {
            return;
        }
        loadingView.show(getString(R.string.unisdk_ui_cloudplay_loading));
        // Shows the spinner with the loading text, then starts on a fresh copy of the extras so
        // each attempt gets the same values.
        TelriBexClient.start(playerFragment, new Bundle(launchInfo));
    }

    public void finishLoading() {
        loadingView.hide();
    }

    /** The stream plays: the control panel comes up. */
    public void onLaunchReady() {
        controlPanel.show();
        // The share bar shows only when the launch extras set shareEnabled.
        tphdBar.view.setVisibility(tphdBar.shareEnabled ? View.VISIBLE : View.GONE);
    }

    /** A launch failed and may be retried: says so and tries again shortly. */
    public void onLaunchFailed(String message) {
        // The spinner is hidden and the retrying text takes the message, for example "7 :
        // timeout", before another start is queued.
        loadingView.onError(getString(R.string.unisdk_ui_cloudplay_retrying, message));
        handler.postDelayed(this::startLaunch, RETRY_DELAY_MS);
    }

    /** A launch failed for good: an alert tells why and closes the player. */
    public void onLaunchError(String message) {
        // Marked as exiting while the alert is up. With no goOn text and no back text, the exit
        // button uses the host's or default text, and tapping it finishes the screen.
        LaunchHelper.exitFlag = true;
        showAlertDialog(HotFixHandler.getString(R.string.streamsdk_ui_dialog_start_game_failed) + "\n" + message,
                null, null);
    }

    /**
     * An alert with the message; goOn (when given) keeps playing, back (or the host's exit text,
     * else the default one) closes the player.
     */
    public void showAlertDialog(String message, String goOn, String back) {
        if (playerDialog != null) {
            playerDialog.dialog.dismiss();
        }
        // Exit text is chosen in order: the caller's back text, then the host's btn_exit text if
        // non-empty, else the default back string. For example, back null with no host text gives
        // the default.
        String hostExit = dialogUIConfig != null && dialogUIConfig.alertTextDefine != null
                ? DialogUtils.getDialogCustomizeDefineText(dialogUIConfig.alertTextDefine.btn_exit) : "";
        String exit = back != null ? back : !TextUtils.isEmpty(hostExit) ? hostExit
                : HotFixHandler.getString(R.string.unisdk_dialog_cloudplay_back);
        // Dismissing through goOn clears exitFlag and keeps playing. The exit button finishes the
        // activity.
        playerDialog = new CloudPlayerDialog(this, message, goOn, dialog -> LaunchHelper.exitFlag = false,
                exit, dialog -> finish()).show();
    }

    /**
     * Replaces the session config and the dialog config that later alerts read. It then re-applies
     * this phone's stored quality level. The CloudSdk registration is left unchanged.
     */
    public void applyStartConfig(StartConfig config) {
        startConfig = config;
        dialogUIConfig = config.getDialogUIConfig();
        controlPanel.applyQualityLevel();
    }

    /** The phone switched between phone and tablet mode: its config is applied again. */
    public void onClassifyUpdated(StartConfig config) {
        // Logs the classify value SpConst stores for this phone before applying the new config.
        Logger.debug(tag, "classify " + SpConst.getTelriBexClassify(this, userPhoneId));
        applyStartConfig(config);
    }

    public void reportEvent(String event, int flag, String data, Bundle info) {
        // Events are only logged here.
        Logger.debug(tag, "event " + event + " flag=" + flag + " data=" + data + " launch=" + info);
    }

    /** Before a root switch is sent: says it is switching. */
    public void prepareRoot() {
        // The switching text and spinner stay up until the request fails, in which case
        // showRootMessage hides them, or succeeds, in which case the screen finishes.
        loadingView.show(getString(R.string.unisdk_ui_cloudplay_root_switching));
    }

    public void onRootClick(View view) {
        boolean selected = view.isSelected();
        // A button that is not selected means root is off, so the request asks for status 1 (on).
        // A selected button asks for 0 (off). The prompt reads as the open or close text with "?".
        int status = selected ? 0 : 1;
        // Confirm sends the request through RootDialogListener, which keeps the selection state
        // seen at click time so it can flip it on success. Cancel has no listener.
        playerDialog = new CloudPlayerDialog(this,
                getString(status == 1 ? R.string.unisdk_ui_cloudplay_ui_open : R.string.unisdk_ui_cloudplay_ui_close) + "?",
                getString(R.string.unisdk_dialog_cloudplay_confirm),
                new RootDialogListener(this, status, view, selected),
                getString(R.string.unisdk_dialog_cloudplay_cancel), null).show();
    }

    public void onQualityClick(View view) {
        rsTypeDialog = new RsTypeDialog(this, R.layout.unisdk_dialog_rs_type, (RsTypeSelectListener) checkedId -> {
            RadioGroup group = rsTypeDialog.radioGroup;
            // Turns the checked id into its position. An id not among the group's children gives
            // -1 and is ignored. For example, picking the third button stores level 2, which sets
            // profile 2 and the label QUALITY_NAMES[2].
            int level = group.indexOfChild(group.findViewById(checkedId));
            if (level >= 0) {
                SpConst.putTelriBexProfileSelState(this, userPhoneId, level);
                controlPanel.applyQualityLevel();
            }
        });
        // Pre-checks the stored level. -1 (nothing stored) or a value past the last button leaves
        // the dialog unchecked.
        int level = SpConst.getTelriBexProfileSelState(this, userPhoneId);
        if (level >= 0 && level < rsTypeDialog.radioGroup.getChildCount()) {
            rsTypeDialog.checkedId = rsTypeDialog.radioGroup.getChildAt(level).getId();
            rsTypeDialog.radioGroup.check(rsTypeDialog.checkedId);
        }
    }

    public void onShareClick(View view) {
        String url = getShareUrl(this);
        // Nothing is copied or shown when the launch carried no share link.
        if (!TextUtils.isEmpty(url)) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("shareUrl", url));
            Toast.makeText(this, R.string.unisdk_toast_cloudplay_share_copied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The static setters and getters let the static nested callback classes update this screen's
     * fields.
     */
    public static void setLoaded(CloudPlayerActivity activity, boolean loaded) {
        activity.loaded = loaded;
    }

    public static void setStarted(CloudPlayerActivity activity, boolean started) {
        activity.started = started;
    }

    public static void setTphdReady(CloudPlayerActivity activity, boolean ready) {
        // Both flags change together, so tphdHandled mirrors tphdReady.
        activity.tphdReady = ready;
        activity.tphdHandled = ready;
    }

    /** The link others join this session's shared play with, from the launch extras. */
    public static String getShareUrl(CloudPlayerActivity activity) {
        // Null when the extras carry no shareUrl.
        return activity.launchInfo.getString("shareUrl");
    }

    public static void showRootMessage(CloudPlayerActivity activity, String message) {
        // Clears the switching spinner set by prepareRoot before the toast.
        activity.loadingView.hide();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** The centred state text with its spinner, over the player. */
    public class LoadingView {
        /**
         * These initialisers call the outer activity's findViewById when the holder is
         * constructed.
         */
        public final View root = findViewById(R.id.sq_cloudplay_loading);
        public final ProgressBar progress = findViewById(R.id.sq_cloudplay_loading_progress);
        public final TextView text = findViewById(R.id.sq_cloudplay_loading_text);

        public void show(String message) {
            root.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            text.setText(message);
        }

        /**
         * Leaves the panel visible but hides the spinner. It serves both the retry text and raw
         * error messages.
         */
        public void onError(String message) {
            root.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            text.setText(message);
        }

        public void hide() {
            root.setVisibility(View.GONE);
        }
    }

    /** The floating buttons shown while playing: quality, root and share. */
    public class ControlPanel {
        public final View root = findViewById(R.id.sq_cloudplay_ctrl_panel);
        public final Button quality = findViewById(R.id.sq_cloudplay_ctrl_quality);
        public final Button rootButton = findViewById(R.id.sq_cloudplay_ctrl_root);
        public final Button share = findViewById(R.id.sq_cloudplay_ctrl_share);

        public ControlPanel() {
            quality.setOnClickListener(CloudPlayerActivity.this::onQualityClick);
            rootButton.setOnClickListener(CloudPlayerActivity.this::onRootClick);
            share.setOnClickListener(CloudPlayerActivity.this::onShareClick);
            // The button starts selected when this phone's stored root status is 1.
            rootButton.setSelected(SpConst.getPhoneRootStatus(CloudPlayerActivity.this, userPhoneId) == 1);
        }

        public void show() {
            root.setVisibility(View.VISIBLE);
            // The stored level is applied each time the panel is shown, so the profile follows the
            // last choice for this phone.
            applyQualityLevel();
        }

        /** Asks the player for the phone's stored quality and shows its name. */
        public void applyQualityLevel() {
            int level = SpConst.getTelriBexProfileSelState(CloudPlayerActivity.this, userPhoneId);
            // A level of -1 or one out of range leaves both the stream profile and the button text
            // unchanged.
            if (level >= 0 && level < QUALITY_NAMES.length) {
                TelriBexClient.setProfile(level);
                quality.setText(QUALITY_NAMES[level]);
            }
        }

        public void setMasterUserAllowTphdShareBtn(boolean allowed) {
            share.setVisibility(allowed ? View.VISIBLE : View.GONE);
        }
    }

    /** The shared-play bar: on when the launch asks for sharing ("shareEnabled"). */
    public class TphdBar {
        public final View view;
        /**
         * Read once, when the bar is built. It defaults to false when the extras lack the key.
         */
        public final boolean shareEnabled = launchInfo.getBoolean("shareEnabled", false);
        public MemberBean newUser;

        public TphdBar(View view) {
            this.view = view;
        }

        /** The member who last joined, null when none has. */
        public MemberBean getNewUser() {
            return newUser;
        }

        /** The owner (no member yet) or an admin member may share the session. */
        public boolean isShareAllowed() {
            // For example: with sharing on and no member, the result is true. An admin member
            // gives true, and a non-admin member gives false. With sharing off, the result is
            // always false.
            return shareEnabled && (newUser == null || newUser.isAdmin());
        }

        public int getVisibility() {
            return view.getVisibility();
        }
    }

    /**
     * The cloud client's launch callback for one player screen: hands each event to the screen's UI
     * thread. A failed launch is retried up to MAX_RETRIES times before it counts as an error.
     */
    public static class LaunchListener implements CloudAppClient.Callback {
        /**
         * Retries allowed after the first failure, counted per listener.
         */
        public static final int MAX_RETRIES = 2;

        public final CloudPlayerActivity activity;
        /**
         * Retries used since the last success.
         */
        public int retries;

        public LaunchListener(CloudPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLaunchSuccess() {
            // Resets the count so a later failure in the same session gets its full set of
            // retries. The success runnable captures the screen's config as it stands now.
            retries = 0;
            activity.runOnUiThread(new SuccessRunnable(this, activity.startConfig));
        }

        @Override
        public void onLaunchError(int code, String message) {
            // Errors are also handled on the UI thread, where they may touch views and start a
            // delayed retry.
            activity.runOnUiThread(new ErrorRunnable(this, message,
                    activity.startConfig, code));
        }

        @Override
        public void onTphdReady(String data) {
            activity.runOnUiThread(new TphdRunnable(this, data));
        }

        /** Whether the launch may be tried again; each call that says yes uses up one retry. */
        public static boolean isRetryable(LaunchListener listener, int code, String message) {
            // No retry once the screen is finishing or both retries are used. With MAX_RETRIES 2,
            // the third failed call returns false.
            if (listener.activity.isFinishing() || listener.retries >= MAX_RETRIES) {
                Logger.debug(listener.activity.tag, "launch not retried " + code + " : " + message);
                return false;
            }
            listener.retries++;
            return true;
        }

        public static class SuccessRunnable implements Runnable {
            public final LaunchListener listener;
            public final StartConfig config;

            public SuccessRunnable(LaunchListener listener,
                    StartConfig config) {
                this.listener = listener;
                this.config = config;
            }

                public void run() {
                    CloudPlayerActivity activity = listener.activity;

                    Logger.debug(activity.tag, "cb onSuccess finish loading");
                    // The spinner is hidden before anything else, so the panel comes up over a
                    // clear player.
                    activity.finishLoading();

                    // 读云游戏首次默认清晰度配置
                    StartConfig startConfig = ((CloudSdk) CloudSdk.getInstance()).getStartConfig();
                    // Reads the SDK-wide config registered in onCreate, not the captured one. For
                    // example, with no stored level (-1) and a host default whose ordinal is 1,
                    // level 1 is stored and applied, giving profile 1 and QUALITY_NAMES[1]. Once
                    // any level is stored, the host default is not used again.
                    if (startConfig!=null && startConfig.getFloatUIConfig()!=null) {
                        ICloudSdkApi.QualityLevel level = startConfig.getFloatUIConfig().qualityLevelCfg;
                        Logger.debug(activity.tag, "readFloatUIProfileLevelConfig level " + level);
                        int historyLevel = SpConst.getTelriBexProfileSelState(activity.getApplicationContext(), startConfig.getUserPhoneId());
                        Logger.debug(activity.tag, "readFloatUIProfileLevelConfig historyLevel" + historyLevel);
                        if (historyLevel == -1 && level!=null) {
                            //  首次启动, 没有历史清晰度, 使用startConfig首次默认清晰度配置
                            SpConst.putTelriBexProfileSelState(activity.getApplicationContext(), startConfig.getUserPhoneId(), level.ordinal());
                            if (activity.controlPanel != null) {
                                activity.controlPanel.applyQualityLevel();
                            }
                        }
                    }

                    // loaded is set before the panel shows, and started after. From then on
                    // onDestroy also stops the client.
                    CloudPlayerActivity.setLoaded(activity, true);
                    Logger.debug(activity.tag, "FirstLaunchProcessId " + CloudPlayerActivity.firstLaunchProcessId);
                    // Shows the panel, which applies the stored quality again, and shows the share
                    // bar when sharing is on.
                    activity.onLaunchReady();

                    CloudPlayerActivity.setStarted(activity, true);
                    activity.reportEvent("onLaunchSuccess", 0,
                            "start success", activity.launchInfo);
                    // Applies the config captured at callback time. Then it asks the client for
                    // this phone's phone-or-tablet classify, and the listener gets the screen and
                    // the same config.
                    if (config != null) {
                        activity.applyStartConfig(config);
                        Bundle bundle = new Bundle();
                        bundle.putString("userPhoneId", activity.userPhoneId);
                        bundle.putString("deviceId", config.getDeviceId());
                        CloudAppClient.getTelriBexClassify(bundle, new TelriBexClassifyListener(activity, config));
                    }
                }
        }

        public static class ErrorRunnable implements Runnable {
            public final LaunchListener listener;
            public final String message;
            public final StartConfig config;
            public final int code;

            public ErrorRunnable(LaunchListener listener, String message,
                    StartConfig config, int code) {
                this.listener = listener;
                this.message = message;
                this.config = config;
                this.code = code;
            }

                public void run() {
                    CloudPlayerActivity activity = listener.activity;

                    // The error text replaces the spinner in every branch below, even when an
                    // alert follows.
                    if (activity.loadingView != null) {
                        activity.loadingView.onError(message);
                    }
                    // When the host turned off the SDK's own error alerts, only the text is shown.
                    // No alert appears and no retry is tried, whatever the code.
                    if (null != config
                            && null != config.getDialogUIConfig()
                            && config.getDialogUIConfig().isDisableInnerErrMsgDialog) {
                        Logger.debug(activity.tag, " isDisableAlertInnerSdk is true, Need the upLayer to do alert Dialog ");
                    } else if (code == 5021017) {
                        // idle in background
                        LaunchHelper.exitFlag = true;
                        // The default idle text gives way to the host's idle_background_tips text
                        // when that is non-empty.
                        String idleMessage = HotFixHandler.getString(R.string.unisdk_dialog_cloudplay_background_idle_msg);
                        if (null != activity.dialogUIConfig
                                && null != activity.dialogUIConfig.alertTextDefine) {
                            String customText = DialogUtils.getDialogCustomizeDefineText(
                                    activity.dialogUIConfig.alertTextDefine.idle_background_tips);
                            if (!TextUtils.isEmpty(customText)) {
                                idleMessage = customText;
                            }
                        }
                        activity.showAlertDialog(
                                idleMessage,
                                null,
                                null);
                    } else if (code == 5021019) {
                        // bad network
                        LaunchHelper.exitFlag = true;
                        // The exit text is picked here from the host's btn_exit or the default,
                        // and the alert also offers to continue playing, which clears exitFlag.
                        String back = HotFixHandler.getString(R.string.unisdk_dialog_cloudplay_back);
                        if (null != activity.dialogUIConfig
                                && null != activity.dialogUIConfig.alertTextDefine) {
                            String customText = DialogUtils.getDialogCustomizeDefineText(
                                    activity.dialogUIConfig.alertTextDefine.btn_exit);
                            if (!TextUtils.isEmpty(customText)) {
                                back = customText;
                            }
                        }
                        String goOn = HotFixHandler.getString(R.string.unisdk_dialog_cloudplay_continue_play);
                        activity.showAlertDialog(
                                HotFixHandler.getString(R.string.unisdk_dialog_cloudplay_bad_net),
                                goOn,
                                back);
                    } else {
                        // Every other code is retried while retries remain, else it ends the
                        // session. For example, code 7 with message "timeout" is shown as "7 :
                        // timeout".
                        if (LaunchListener.isRetryable(listener, code, message)) {
                            activity.onLaunchFailed(code + " : " + message);
                        } else {
                            activity.onLaunchError(code + " : " + message);
                        }
                    }
                }
        }

        public static class TphdRunnable implements Runnable {
            public final LaunchListener listener;
            public final String initialData;

            public TphdRunnable(LaunchListener listener,
                    String initialData) {
                this.listener = listener;
                this.initialData = initialData;
            }

                public void run() {
                    CloudPlayerActivity activity = listener.activity;

                    // Only the first shared-play event after launch builds and reports the ready
                    // data.
                    if (!activity.tphdHandled) {

                        if (activity.tphdBar.shareEnabled) {
                            // Starts from the client's data. If building the JSON throws, that
                            // original data is reported instead.
                            String data = initialData;
                            try {
                                JSONObject json = new JSONObject();
                                // Carries the share link and, when a member has joined, that
                                // member's id, uid, token and admin flag.
                                json.put("shareUrl", CloudPlayerActivity.getShareUrl(activity));
                                MemberBean member = activity.tphdBar.getNewUser();
                                if (null != member) {
                                    json.put("id", member.getId());
                                    json.put("uid", member.getUid());
                                    json.put("token", member.getToken());
                                    json.put("admin", member.isAdmin());
                                }
                                data = json.toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Inside this branch shareEnabled is true, so the flag passed is
                            // always 1.
                            activity.reportEvent("onTphdReady", activity.tphdBar.shareEnabled ? 1 : 0, data, activity.launchInfo);
                        }

                        // Set even when sharing is off, so later events skip the first-time block.
                        CloudPlayerActivity.setTphdReady(activity, true);
                    }
                    if (activity.tphdBar.shareEnabled) {
                        try {
                            Gson gson = new Gson();
                            // Every event with sharing on reports the latest member as JSON. When
                            // no member has joined, Gson writes "null".
                            String user = gson.toJson(activity.tphdBar.getNewUser());
                            Logger.debug(activity.tag, "ACTION_IM_MESSAGE new user " + user);
                            activity.reportEvent("onImMessage",
                                    activity.tphdBar.shareEnabled ? 1 : 0, user, activity.launchInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The share button shows only when sharing is allowed and the bar is visible.
                    // For example, with an admin member and a visible bar it shows, and with a
                    // non-admin member it is hidden.
                    if (activity.tphdBar != null && activity.controlPanel != null)
                        activity.controlPanel.setMasterUserAllowTphdShareBtn(
                                activity.tphdBar.isShareAllowed() && activity.tphdBar.getVisibility() == View.VISIBLE);
                }
        }
    }

    /**
     * Holds the requested root status, the root button and its selection state at the moment the
     * prompt opened.
     */
    public static class RootDialogListener implements CloudPlayerDialog.DialogListener {
        public final CloudPlayerActivity activity;
        public final int status;
        public final View view;
        public final boolean selected;

        public RootDialogListener(CloudPlayerActivity activity, int status, View view, boolean selected) {
            this.activity = activity;
            this.status = status;
            this.view = view;
            this.selected = selected;
        }

        @Override
        public void onClick(AlertDialog dialog) {
            Logger.debug(activity.tag, "Clicked root go ");
            // The switching state is shown before the request goes out, so the user sees progress
            // while it runs.
            activity.prepareRoot();
            CloudAppClient.root(status, new RootRequestListener(this));
        }

        public static class RootRequestListener implements IRequestListener {
            public final RootDialogListener listener;

            public RootRequestListener(RootDialogListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSuccess(String data) {
                CloudPlayerActivity activity = listener.activity;
                Logger.debug(activity.tag, "clicked root onSuccess  " + data);
                // Success needs a non-empty reply whose code is "1" or "200" and whose data is
                // true. For example, {"code":"200","data":true} succeeds. Data false, another code
                // or unparsable text falls through to the failure toast.
                boolean success = false;
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObj = new JSONObject(data);
                        String code = jsonObj.optString("code");
                        String message = jsonObj.optString("message");
                        if ("1".equals(code) || "200".equals(code)) {
                            success = jsonObj.optBoolean("data");
                        }
                        if (success) {
                            // Flips the button from its prompt-time state and stores the new
                            // status for this phone, so the next ControlPanel starts with it.
                            listener.view.setSelected(!listener.selected);
                            Logger.debug(activity.tag, "root successfully  " + !listener.selected);
                            Context context = activity.getApplicationContext();
                            SpConst.putPhoneRootStatus(context, activity.userPhoneId, listener.status);
                            // The player closes after a root switch. The return skips the failure
                            // toast.
                            activity.finish();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The toast joins the open or close text with the failure text, matching the
                // requested status.
                CloudPlayerActivity.showRootMessage(activity,
                        (listener.status == 1 ? HotFixHandler.getString(R.string.unisdk_ui_cloudplay_ui_open)
                                : HotFixHandler.getString(R.string.unisdk_ui_cloudplay_ui_close))
                                + HotFixHandler.getString(R.string.unisdk_toast_cloudplay_root_failed));
            }

            @Override
            public void onError(String error) {
                CloudPlayerActivity activity = listener.activity;
                Logger.debug(activity.tag, "clicked root onError  " + error);
                // A request error gets the same toast as a rejected reply and leaves the button
                // and stored status unchanged.
                CloudPlayerActivity.showRootMessage(activity,
                        (listener.status == 1 ? HotFixHandler.getString(R.string.unisdk_ui_cloudplay_ui_open)
                                : HotFixHandler.getString(R.string.unisdk_ui_cloudplay_ui_close))
                                + HotFixHandler.getString(R.string.unisdk_toast_cloudplay_root_failed));
            }

            @Override
            public void onProgress(String data, float progress) {
                // Progress is passed to the interface's default handling.
                IRequestListener.super.onProgress(data, progress);
            }
        }
    }
}
