package com.sq.sdk.cloudgame.ui;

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
import com.sq.sdk.cloudgame.CloudSdk;
import com.sq.sdk.cloudgame.LaunchHelper;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.SpConst;
import com.sq.sdk.cloudgame.StartConfig;
import com.sq.sdk.cloudgame.handler.HotFixHandler;
import com.sq.sdk.cloudgame.live.bean.MemberBean;
import com.sq.sdk.cloudgame.widget.helper.ViewHelper;
import com.telribex.client.api.TelriBexClient;
import com.zallevan.client.widget.BlurHelper;

import log.Logger;

/**
 * The cloud player screen for one cloud phone, opened by MultiTaskActivity with the launch extras
 * (userPhoneId, deviceId, credentials...). It binds the player, starts the session and shows its
 * state: connecting, retrying, failed (an alert that closes it) or playing with the control panel
 * (quality, root, share). The exit button closes it at any time.
 */
public class CloudPlayerActivity extends FragmentActivity {
    public static final long RETRY_DELAY_MS = 2000;
    public static final int[] QUALITY_NAMES = {R.string.unisdk_ui_cloudplay_quality_smooth,
            R.string.unisdk_ui_cloudplay_quality_standard, R.string.unisdk_ui_cloudplay_quality_hd,
            R.string.unisdk_ui_cloudplay_quality_ultra};

    /** The process that opened the first player screen. */
    public static String firstLaunchProcessId;

    /** Told the radio button chosen in the quality dialog. */
    public interface RsTypeSelectListener extends RsTypeDialog.Listener {
        void onCheckedIdChanged(int checkedId);
    }

    public final String tag = "CloudPlayerActivity";
    public final BlurHelper blurHelper = new BlurHelper();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Bundle launchInfo;
    public String userPhoneId;
    public StartConfig startConfig;
    public StartConfig.DialogUIConfig dialogUIConfig;
    public PlayerFragment playerFragment;
    public CloudPlayerActivity$LaunchListener launchListener;
    public LoadingView loadingView;
    public ControlPanel controlPanel;
    public TphdBar tphdBar;
    public CloudPlayerDialog playerDialog;
    public RsTypeDialog rsTypeDialog;
    public boolean loaded;
    public boolean started;
    public boolean tphdReady;
    public boolean tphdHandled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ViewHelper.hideNavigation(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unisdk_activity_cloudplayer);
        HotFixHandler.init(this);
        if (firstLaunchProcessId == null) {
            firstLaunchProcessId = String.valueOf(Process.myPid());
        }
        launchInfo = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        userPhoneId = launchInfo.getString("userPhoneId");
        startConfig = new StartConfig(launchInfo);
        CloudSdk.getInstance().setStartConfig(startConfig);
        dialogUIConfig = startConfig.getDialogUIConfig();
        LaunchHelper.exitFlag = false;

        loadingView = new LoadingView();
        controlPanel = new ControlPanel();
        tphdBar = new TphdBar(findViewById(R.id.sq_cloudplay_tphd_bar));
        findViewById(R.id.sq_cloudplay_ctrl_exit).setOnClickListener(v -> finish());
        showBlurBackground(launchInfo.getString("screenshotPath"));

        playerFragment = new PlayerFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sq_cloudplay_player_container, playerFragment).commitNow();
        TelriBexClient.bindFragment(playerFragment);
        launchListener = new CloudPlayerActivity$LaunchListener(this);
        TelriBexClient.setCallBack(launchListener);
        startLaunch();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (playerDialog != null) {
            playerDialog.dialog.dismiss();
        }
        TelriBexClient.setCallBack(null);
        if (started) {
            TelriBexClient.stop();
        }
        super.onDestroy();
    }

    /** Shows the phone's last screenshot (if MultiTaskActivity had one) behind the player. */
    public void showBlurBackground(String screenshotPath) {
        if (!TextUtils.isEmpty(screenshotPath)) {
            new BlurScreenshotHandler(this, this).onScreenshot(BitmapFactory.decodeFile(screenshotPath));
        }
    }

    public void startLaunch() {
        if (isFinishing()) {
            return;
        }
        loadingView.show(getString(R.string.unisdk_ui_cloudplay_loading));
        TelriBexClient.start(playerFragment, new Bundle(launchInfo));
    }

    public void finishLoading() {
        loadingView.hide();
    }

    /** The stream plays: the control panel comes up. */
    public void onLaunchReady() {
        controlPanel.show();
        tphdBar.view.setVisibility(tphdBar.shareEnabled ? View.VISIBLE : View.GONE);
    }

    /** A launch failed and may be retried: says so and tries again shortly. */
    public void onLaunchFailed(String message) {
        loadingView.onError(getString(R.string.unisdk_ui_cloudplay_retrying, message));
        handler.postDelayed(this::startLaunch, RETRY_DELAY_MS);
    }

    /** A launch failed for good: an alert tells why and closes the player. */
    public void onLaunchError(String message) {
        LaunchHelper.exitFlag = true;
        showAlertDialog(HotFixHandler.getString(R.string.streamsdk_ui_dialog_start_game_failed) + "\n" + message,
                null, null);
    }

    /**
     * An alert with the message; goOn (when given) keeps playing, back (or the default exit text)
     * closes the player.
     */
    public void showAlertDialog(String message, String goOn, String back) {
        if (playerDialog != null) {
            playerDialog.dialog.dismiss();
        }
        String exit = back != null ? back : HotFixHandler.getString(R.string.unisdk_dialog_cloudplay_back);
        playerDialog = new CloudPlayerDialog(this, message, goOn, dialog -> LaunchHelper.exitFlag = false,
                exit, dialog -> finish()).show();
    }

    public void applyStartConfig(StartConfig config) {
        startConfig = config;
        dialogUIConfig = config.getDialogUIConfig();
        controlPanel.applyQualityLevel();
    }

    /** The phone switched between phone and tablet mode: its config is applied again. */
    public void onClassifyUpdated(StartConfig config) {
        Logger.debug(tag, "classify " + SpConst.getTelriBexClassify(this, userPhoneId));
        applyStartConfig(config);
    }

    public void reportEvent(String event, int flag, String data, Bundle info) {
        Logger.debug(tag, "event " + event + " flag=" + flag + " data=" + data + " launch=" + info);
    }

    /** Before a root switch is sent: says it is switching. */
    public void prepareRoot() {
        loadingView.show(getString(R.string.unisdk_ui_cloudplay_root_switching));
    }

    public void onRootClick(View view) {
        boolean selected = view.isSelected();
        int status = selected ? 0 : 1;
        playerDialog = new CloudPlayerDialog(this,
                getString(status == 1 ? R.string.unisdk_ui_cloudplay_ui_open : R.string.unisdk_ui_cloudplay_ui_close) + "?",
                getString(R.string.unisdk_dialog_cloudplay_confirm),
                new CloudPlayerActivity$RootDialogListener(this, status, view, selected),
                getString(R.string.unisdk_dialog_cloudplay_cancel), null).show();
    }

    public void onQualityClick(View view) {
        rsTypeDialog = new RsTypeDialog(this, R.layout.unisdk_dialog_rs_type, (RsTypeSelectListener) checkedId -> {
            RadioGroup group = rsTypeDialog.radioGroup;
            int level = group.indexOfChild(group.findViewById(checkedId));
            if (level >= 0) {
                SpConst.putTelriBexProfileSelState(this, userPhoneId, level);
                controlPanel.applyQualityLevel();
            }
        });
        int level = SpConst.getTelriBexProfileSelState(this, userPhoneId);
        if (level >= 0 && level < rsTypeDialog.radioGroup.getChildCount()) {
            rsTypeDialog.checkedId = rsTypeDialog.radioGroup.getChildAt(level).getId();
            rsTypeDialog.radioGroup.check(rsTypeDialog.checkedId);
        }
    }

    public void onShareClick(View view) {
        String url = getShareUrl(this);
        if (!TextUtils.isEmpty(url)) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("shareUrl", url));
            Toast.makeText(this, R.string.unisdk_toast_cloudplay_share_copied, Toast.LENGTH_SHORT).show();
        }
    }

    public static void setLoaded(CloudPlayerActivity activity, boolean loaded) {
        activity.loaded = loaded;
    }

    public static void setStarted(CloudPlayerActivity activity, boolean started) {
        activity.started = started;
    }

    public static void setTphdReady(CloudPlayerActivity activity, boolean ready) {
        activity.tphdReady = ready;
        activity.tphdHandled = ready;
    }

    /** The link others join this session's shared play with, from the launch extras. */
    public static String getShareUrl(CloudPlayerActivity activity) {
        return activity.launchInfo.getString("shareUrl");
    }

    public static void showRootMessage(CloudPlayerActivity activity, String message) {
        activity.loadingView.hide();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** The centred state text with its spinner, over the player. */
    public class LoadingView {
        public final View root = findViewById(R.id.sq_cloudplay_loading);
        public final ProgressBar progress = findViewById(R.id.sq_cloudplay_loading_progress);
        public final TextView text = findViewById(R.id.sq_cloudplay_loading_text);

        public void show(String message) {
            root.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            text.setText(message);
        }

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
            rootButton.setSelected(SpConst.getPhoneRootStatus(CloudPlayerActivity.this, userPhoneId) == 1);
        }

        public void show() {
            root.setVisibility(View.VISIBLE);
            applyQualityLevel();
        }

        /** Asks the player for the phone's stored quality and shows its name. */
        public void applyQualityLevel() {
            int level = SpConst.getTelriBexProfileSelState(CloudPlayerActivity.this, userPhoneId);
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
            return shareEnabled && (newUser == null || newUser.isAdmin());
        }

        public int getVisibility() {
            return view.getVisibility();
        }
    }
}
