/*
 * Binds each cloud device to a preview card that shows its name, expiry, state, bound game and
 * screenshot, and wires the card's buttons to start, refresh, renew, rename, log upload, game
 * search and leaving hang-up. Every button gets the same CloudDeviceSelection tag, which holds the
 * list, the device and its position. Each handler reads that tag back and returns early when it or
 * its device is null. Starting goes through CloudAppSessionPresenter, which answers through this
 * adapter's view callbacks: onTokenLoaded stores the token and key in CloudConfig and asks the
 * presenter to connect, and onLoginInfoLoaded hands the list to CloudLauncher. The static
 * launching flag and lastRequestTime are shared by all instances, and the constructor resets both.
 */
package com.brivivia.android.ui2.cloud.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import util.FileUtils;
import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemCloudDevicePreviewBinding;
import com.brivivia.android.ui2.cloud.CloudAppMainActivity;
import com.brivivia.android.ui2.cloud.bean.CloudAppInitInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sq.sdk.cloudgame.ICloudSdkListener;

import app.cloud.CloudDeviceSelection;
import app.cloud.CloudGameRecord;
import app.cloud.CloudSession;
import app.cloud2.CloudAppSessionPresenter;
import app.core.JumpNavigator;
import app.core.LoadingDialogManager;
import app.core2.SdkCallbacks;
import app.dialog5.CloudAppExitTipsDialog;
import app.dialog5.ModifyDeviceNameDialog;
import app.helper.AppUtils;
import app.lifecycle.CloudAppController;
import app.util2.CacheBase;
import cloudplay.CloudConfig;
import cloudplay.CloudLauncher;
import cloudplay.CloudMessageHandler;
import cloudplay.TelriBexApi;
import app.bus.EventBus;
import cloudlistener.ScreenShotListener;
import log.Logger;
import transform.CornerTransform;
import stack.ActivityStack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CloudDevicePreviewAdapter
        extends BaseRecyclerAdapter<CloudDeviceInfo, CloudDevicePreviewAdapter.ViewHolder> implements CloudAppSessionPresenter.CloudAppSessionView {
    /**
     * Corner radius of 12dp in pixels, computed once per adapter and applied to every card root on
     * bind.
     */
    public final int cornerRadius = PackageUtils.dpToPx(12.0F);
    /**
     * Element 0 of getScreenSize is used as the screen width, and each card is sized from it in
     * onBindViewHolder.
     */
    public final int screenWidth = PackageUtils.getScreenSize()[0];
    /**
     * Formats expiry times. The stored value is in seconds and is multiplied by 1000 before
     * formatting.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * One listener object shared by every instance and passed to every screenshot request made
     * through refreshDevice.
     */
    public static final ICloudSdkListener sdkListener = new ScreenShotListener();

    /**
     * Listeners are created once per adapter and shared by all bound rows. The device a click
     * concerns comes from the clicked view's tag, not from the listener.
     */
    public final View.OnClickListener startClickListener = this::onStartClick;
    public final View.OnClickListener reportLogClickListener = CloudDevicePreviewAdapter::onReportLogClick;
    public final View.OnClickListener refreshClickListener = this::onRefreshClick;
    public final View.OnClickListener renewClickListener = this::onRenewClick;
    public final View.OnClickListener modifyNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CloudDevicePreviewAdapter.onModifyNameClick(v);
        }
    };

    public final View.OnClickListener exitGuajiClickListener = this::onExitGuajiClick;
    public final View.OnClickListener searchGameClickListener = this::onSearchGameClick;

    /**
     * Created with this adapter as its view, so presenter results come back through the
     * CloudAppSessionView callbacks below. The field is public, so uses check it for null first.
     */
    public CloudAppSessionPresenter presenter = new CloudAppSessionPresenter(this);

    /**
     * Static, so start throttling spans all adapters. onStartClick treats requests within 5000 ms
     * of this time as too early.
     */
    public static long lastRequestTime;

    /**
     * Per adapter: refresh taps within 2000 ms of the last accepted one are ignored.
     */
    public long lastRefreshClickTime;  // 上次点击刷新时间
    /**
     * Static guard against double starts. A start tap sets it, each early rejection in
     * onStartClick clears it, and resetLaunching clears it 2000 ms after onLoginInfoLoaded.
     */
    public static boolean launching = false;

    /**
     * A new adapter clears the shared static state, so launch state left by an earlier instance
     * does not block it.
     */
    public CloudDevicePreviewAdapter() {
        lastRequestTime = 0L;
        launching = false;
    }

    /**
     * While a launch is pending, repeat taps only show the loading dialog again. Otherwise the
     * flag is set and the device is checked. A restarting device or a missing app id is rejected,
     * and each rejection clears the flag so the next tap can try again.
     */
    private void onStartClick(View view) {
        if (launching) {
            LoadingDialogManager.getInstance().setMask(true).show("即将启动，请稍后..");
            return;
        }
        launching = true;
        CloudDeviceSelection selection = (CloudDeviceSelection) view.getTag();
        if (selection == null || selection.selectedDevice == null) {
            launching = false;
            return;
        }
        if (selection.selectedDevice.getState() == CloudDeviceInfo.CLOUD_APP_STATE_TYPE_REBOT) {
            launching = false;
            ToastUtil.show("设备重启中,稍后再试...");
            return;
        }
        if (selection.selectedDevice.getAppInfo() == null
                || TextUtils.isEmpty(selection.selectedDevice.getAppInfo().getAppId())) {
            launching = false;
            ToastUtil.show("未选择游戏,稍后再试...");
            return;
        }
        // Example: if the last request was 2000 ms ago, delayTime is 5000 - 2000 = 3000, so the
        // dialog shows for 3000 ms and the start runs after that. After the constructor,
        // lastRequestTime is 0, so the gap is huge and the start runs at once. The clamp keeps the
        // delay within 0..5000 even if the clock has moved backwards and the gap is negative.
        long now = System.currentTimeMillis();
        if (now - lastRequestTime > 5000) {
            requestStart(selection.selectedIndex, selection.selectedDevice.getAppInfo().getAppId());
        } else {
            long delayTime = 5000 - (now - lastRequestTime);
            if (delayTime < 0) {
                delayTime = 0;
            } else if (delayTime > 5000) {
                delayTime = 5000;
            }
            LoadingDialogManager.getInstance().setMask(true).showWithDuration("即将启动，请稍后..", delayTime);
            // The delayed task reads the app id through the captured selection when it runs, so it
            // uses the app info the device holds at that moment.
            SdkCallbacks.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStart(selection.selectedIndex, selection.selectedDevice.getAppInfo().getAppId());
                }
            }, delayTime);
        }
    }

    /**
     * Static, so it can be a method reference. It uploads the SDK logs for the tagged device's
     * user id.
     */
    public static void onReportLogClick(View view) {
        CloudDeviceSelection selection = (CloudDeviceSelection) view.getTag();
        if (selection == null || selection.selectedDevice == null) {
            return;
        }
        TelriBexApi.uploadSdkLogs(selection.selectedDevice.getUserId());
    }

    /**
     * Example: taps at 0 ms and 1500 ms leave only the first one accepted, and a tap at 2100 ms is
     * accepted again. The time is stored before the tag check, so a tap on a row with no device
     * still starts the 2 s window.
     */
    private void onRefreshClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastRefreshClickTime <= 2000) {
            return;
        }
        lastRefreshClickTime = now;
        CloudDeviceSelection selection = (CloudDeviceSelection) v.getTag();
        if (selection == null || selection.selectedDevice == null) {
            return;
        }
        refreshDevice(selection.selectedDevice, false);
    }

    /**
     * Tracks the click, then opens the purchase page with the device and the whole list. The cast
     * requires selection.devices to be an ArrayList at runtime.
     */
    private void onRenewClick(View v) {
        CloudDeviceSelection selection = (CloudDeviceSelection) v.getTag();
        if (selection == null || selection.selectedDevice == null) {
            return;
        }
        CloudAppController.trackRenewClick(getPageInfo(), getPageSource());
        JumpNavigator.openCloudBuyDeviceSelected(selection.selectedDevice, (ArrayList<CloudDeviceInfo>) selection.devices);
    }

    /**
     * Static. The rename dialog needs an Activity, so it uses the top of ActivityStack and does
     * nothing when there is none. The row position and device id go to the dialog.
     */
    public static void onModifyNameClick(View v) {
        CloudDeviceSelection selection = (CloudDeviceSelection) v.getTag();
        if (selection == null || selection.selectedDevice == null) {
            return;
        }
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }
        new ModifyDeviceNameDialog(topActivity, selection.selectedIndex,
                selection.selectedDevice.getDeviceId()).show();
    }

    /**
     * Run from the exit-tips dialog's listener. It asks the presenter to take the tagged device
     * out of hang-up by its device id.
     */
    private void onExitDeviceClick(CloudDeviceSelection selection, View v) {
        if (presenter != null) {
            presenter.exitGuajiDevice(selection.selectedDevice.getDeviceId());
        }
    }

    /**
     * Tracking happens before the dialog is shown, so it is recorded whatever the user then picks.
     * The selection is captured in the dialog's listener for onExitDeviceClick.
     */
    private void onExitGuajiClick(View v) {
        CloudDeviceSelection selection = (CloudDeviceSelection) v.getTag();
        if (selection == null || selection.selectedDevice == null) {
            return;
        }
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }
        CloudAppController.trackExitHangupClick(getPageInfo(), getPageSource());
        // The dialog gets CloudAppMainActivity.exitTipsText as its tips text. Its listener exits
        // the device through the presenter.
        String tips = CloudAppMainActivity.exitTipsText;
        new CloudAppExitTipsDialog(topActivity, tips,
                view -> onExitDeviceClick(selection, view))
                .show();
    }

    /**
     * Tracks the click, then opens the game search with the device id and row position of the
     * tagged device.
     */
    private void onSearchGameClick(View v) {
        CloudDeviceSelection selection = (CloudDeviceSelection) v.getTag();
        if (selection == null || selection.selectedDevice == null) {
            return;
        }
        CloudAppController.trackSelectGameClick(getPageInfo(), getPageSource());
        JumpNavigator.openCloudAppSearch(true,
                selection.selectedDevice.getDeviceId(), selection.selectedIndex);
    }

    /**
     * Static, so dispatchScreenShotMessage can forward to it without an instance.
     */
    public static boolean onScreenShotMessage(int what, String json) {
        // This logs the raw message, then returns whatever CloudMessageHandler reports for its
        // json; what is only logged.
        Logger.debug("TelriBexApi", "ScreenShotListener --> onMessage i = " + what + ",json = "
                + json);
        return CloudMessageHandler.handleMessage(json);
    }

    /**
     * 自动刷新自己的截图信息
     */
    public void refreshStaleDevices() {
        // Walks every row and auto-requests a screenshot for each hanging device that has a named
        // game but no screenshot yet. An exception anywhere in the loop ends the walk and is only
        // printed.
        try {
            for (CloudDeviceInfo item : getDataList()) {
                if (item.getState() == CloudDeviceInfo.CLOUD_APP_STATE_TYPE_GUAJI && item.getAppInfo() != null
                        && !TextUtils.isEmpty(item.getAppInfo().getAppName())
                        && TextUtils.isEmpty(item.getScreenShotImage())) {
                    refreshDevice(item, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A manual refresh shows a cancelable loading dialog for up to 6000 ms, tracks the tap, and
     * requests a screenshot even if one already exists. An automatic refresh stays silent and
     * skips devices that already have one. Devices that are not hanging are never refreshed.
     */
    public final void refreshDevice(CloudDeviceInfo device, boolean isAuto) {
        if (device == null) {
            return;
        }
        if (device.getState() != CloudDeviceInfo.CLOUD_APP_STATE_TYPE_GUAJI) {
            Logger.debug("TelriBexApi", "userphoneid=" + device.getDeviceId() + "设备非挂机中的" +
                    "，不需要刷新");
            return;
        }
        if (isAuto && !TextUtils.isEmpty(device.getScreenShotImage())) {
            Logger.debug("TelriBexApi", "userphoneid=" + device.getDeviceId() + "当前截图不为空" +
                    "，无需自动获取截图显示");
            return;
        }
        if (!isAuto) {
            LoadingDialogManager.getInstance().setCancelable(true).setMask(true).
                    showWithDuration("刷新中...", 6000L);
            CloudAppController.trackRefresh(getPageInfo(), getPageSource());
        }
        // 请求截图
        TelriBexApi.requestScreenshot(device, sdkListener);
    }

    /**
     * Holders are recycled, so each bind first puts the row into its default views (function bar
     * shown, screenshot and game name hidden) and then shows parts only when their conditions
     * hold.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppItemCloudDevicePreviewBinding binding = ViewHolder.getBinding(holder);
        binding.layoutRoot.setRadius(cornerRadius);
        // Example: on a 1080 px wide screen at density 3, the card is 1080 - 96 = 984 px wide,
        // with a 48 px left margin when it is the only card and 24 px otherwise. The cast requires
        // a FrameLayout parent's params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.layoutRoot.getLayoutParams();
        params.width = screenWidth - PackageUtils.dpToPx(32.0F);
        if (getItemCount() == 1) {
            params.leftMargin = AppUtils.dpToPx(16.0F);
        } else {
            params.leftMargin = AppUtils.dpToPx(8.0F);
        }
        // A null item returns after sizing but before any content or listeners are set.
        CloudDeviceInfo item = getItem(position);
        if (item == null) {
            return;
        }
        Logger.debug("TelriBexApi", "onBindViewHolder 位置=" + position + ",userphoneid=" + item.getDeviceId());
        // One selection is built per bind and shared as the tag of all the row's buttons,
        // capturing the list, the item and this position.
        CloudDeviceSelection selection = new CloudDeviceSelection(
                getDataList(), item, position);
        // 默认组合视图
        binding.layoutFunction.setVisibility(View.VISIBLE);
        binding.ivDeviceScreenSnap.setVisibility(View.GONE);
        binding.tvShowDeviceName.setText(item.getDeviceName());
        // Expiry is stored in seconds, so it is multiplied by 1000 for Date's milliseconds. Zero
        // or a negative value leaves the text untouched.
        if (item.getExpireTime() > 0) {
            binding.tvShowExpireTime.setText("到期时间：" + dateFormat.format(new Date(item.getExpireTime() * 1000L)));
        }
        binding.tvShowDeviceName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.ppx_text_white));
        binding.ivModDeviceName.setImageResource(R.drawable.app_ic_cloud_modify_dev_name_white);
        binding.tvShowExpireTime.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.ppx_text_white));
        binding.tvShowGameName.setVisibility(View.GONE);
        binding.layoutDevInfoFull.setBackgroundResource(R.drawable.app_bg_home_topic_game_title);
        // If app info exists but its name is empty, no screenshot is loaded and the screenshot
        // view stays hidden, along with its start click. Only the no-game layout gets the
        // game-search click.
        if (item.getAppInfo() != null) {
            binding.layoutNoGame.setVisibility(View.GONE);
            // 显示游戏名称与截图
            String appName = item.getAppInfo().getAppName();
            String show = "游戏名称：" + appName;
            binding.tvShowGameName.setText(show);
            if (!TextUtils.isEmpty(appName)) {
                loadScreenshot(binding, item, position);
                binding.tvShowGameName.setVisibility(View.VISIBLE);
            }
        } else {
            binding.layoutNoGame.setVisibility(View.VISIBLE);
            binding.layoutNoGame.setTag(selection);
            binding.layoutNoGame.setOnClickListener(searchGameClickListener);
        }

        // Only a hanging device shows the exit button, the accent state color and the online icon.
        // The label is idle for the idle state, hanging for the hanging state, and the restarting
        // label for any other state.
        binding.layoutExitCloud.setVisibility(item.getState() == CloudDeviceInfo.CLOUD_APP_STATE_TYPE_GUAJI ? View.VISIBLE : View.GONE);
        binding.tvDeviceStateName.setText(item.getState() == CloudDeviceInfo.CLOUD_APP_STATE_TYPE_IDLE ? "设备闲置" :
                item.getState() == CloudDeviceInfo.CLOUD_APP_STATE_TYPE_GUAJI ? "挂机中..." : "重启中...");
        binding.tvDeviceStateName.setTextColor(item.getState() == CloudDeviceInfo.CLOUD_APP_STATE_TYPE_GUAJI ? Color.parseColor("#00DCCE")
                : holder.itemView.getContext().getResources().getColor(R.color.ppx_text_white));
        binding.ivDeviceState.setImageResource(item.getState() == CloudDeviceInfo.CLOUD_APP_STATE_TYPE_GUAJI ?
                R.drawable.app_ic_cloud_main_device_state_online :
                R.drawable.app_ic_cloud_main_device_state_idle
        );
        // Every button gets the same selection tag, and its shared listener reads the tag back on
        // click.
        binding.layoutRefresh.setTag(selection);
        binding.layoutRefresh.setOnClickListener(refreshClickListener);
        binding.layoutRenew.setTag(selection);
        binding.layoutRenew.setOnClickListener(renewClickListener);
        binding.layoutModifyDeviceName.setTag(selection);
        binding.layoutModifyDeviceName.setOnClickListener(modifyNameClickListener);
        binding.layoutExitCloud.setTag(selection);
        binding.layoutExitCloud.setOnClickListener(exitGuajiClickListener);
        binding.ivDeviceScreenSnap.setTag(selection);
        binding.ivDeviceScreenSnap.setOnClickListener(startClickListener);
        binding.btnReportLog.setTag(selection);
        binding.btnReportLog.setOnClickListener(reportLogClickListener);
    }

    /**
     * An empty payload list falls back to the full bind. Otherwise only the first payload is
     * examined, and only if it is a CloudDeviceInfo. That object, not the adapter's list item,
     * supplies the game name and screenshot. No other view, and not the game-name visibility, is
     * changed here.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Object object = payloads.get(0);
            if (object instanceof CloudDeviceInfo) {
                AppItemCloudDevicePreviewBinding binding = ViewHolder.getBinding(holder);
                CloudDeviceInfo item = (CloudDeviceInfo) payloads.get(0);
                Logger.debug("TelriBexApi", "item刷新 ,userphoneid="
                        + item.getDeviceId() + ",img=" + item.getScreenShotImage());
                if (item.getAppInfo() != null) {
                    binding.layoutNoGame.setVisibility(View.GONE);
                    // 显示游戏名称与截图
                    String appName = item.getAppInfo().getAppName();
                    String show = "游戏名称：" + appName;
                    binding.tvShowGameName.setText(show);
                    if (!TextUtils.isEmpty(appName)) {
                        loadScreenshot(binding, item, position);
                    }
                }
            }
        }
    }


    /**
     * An empty app id is ignored. Otherwise the presenter starts the cloud session for this row
     * position.
     */
    public void requestStart(int position, String appId) {
        Logger.debug("TelriBexApi", "requestStart position=" + position + ",appId=" + appId);
        if (presenter != null && !TextUtils.isEmpty(appId)) {
            presenter.startCloud(position, appId);
        }
    }

    /**
     * A missing session or init info shows a failure toast and stops. Otherwise the token and key
     * are stored globally in CloudConfig before the connect, so they are in place for the
     * connection.
     */
    @Override
    public void onTokenLoaded(CloudSession session) {
        if (session == null || session.initInfo == null) {
            ToastUtil.show("初始化失败,稍后再试...");
            return;
        }
        CloudConfig.accessToken = session.initInfo.getToken();
        CloudConfig.secretKey = session.initInfo.getKey();

        if (presenter != null) {
            presenter.connectCloudDevice(session.devicePos, session.appId);
        }
    }

    /**
     * Chooses the image source in order: a path starting with http loads through Glide, any other
     * path is decoded as a local file, and with no path a cached png named after the device id is
     * used, or else the default drawable. The screenshot view is made visible in every case.
     */
    public final void loadScreenshot(AppItemCloudDevicePreviewBinding binding,
            CloudDeviceInfo device, int position) {

        String screenshotPath = device.getScreenShotImage();
        if (!TextUtils.isEmpty(screenshotPath)) {
            binding.ivDeviceScreenSnap.setVisibility(View.VISIBLE);

            if (screenshotPath.startsWith("http")) {
                // Clears the previously shown image before the asynchronous Glide load replaces
                // it.
                binding.ivDeviceScreenSnap.setImageURI(null);
                CornerTransform transformation = new CornerTransform(BaseApplication.getAppContext(), 0.0F);
                Glide.with(BaseApplication.getAppContext()).asBitmap()
                        .load(screenshotPath)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                if (bitmap == null) {
                                    return false;
                                }
                                return false;
                            }
                        })
                        .apply(RequestOptions.bitmapTransform(transformation))
                        .into(binding.ivDeviceScreenSnap);
            } else {
                Bitmap bitmap;
                try {
                    // Decodes the local file through a file Uri. Any failure is printed and leaves
                    // the view's current image in place.
                    bitmap = MediaStore.Images.Media.getBitmap(BaseApplication.getAppContext().getContentResolver(),
                            Uri.fromFile(new File(screenshotPath)));
                    binding.ivDeviceScreenSnap.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            binding.ivDeviceScreenSnap.setVisibility(View.VISIBLE);
            // Example: device id 42 gives CacheBase.baseDir + "/Documents/screenshots/42.png".
            String path = CacheBase.baseDir + "/Documents/screenshots/" + device.getDeviceId() + ".png";
            if (FileUtils.exists(path)) {
                Bitmap bitmap;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(BaseApplication.getAppContext().getContentResolver(),
                            Uri.fromFile(new File(path)));
                    binding.ivDeviceScreenSnap.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(BaseApplication.getAppContext())
                        .load(R.drawable.app_bg_default_cloudhood_device)
                        .into(binding.ivDeviceScreenSnap);
            }
        }
    }

    /**
     * Launches with the application context, the whole list, the session's device position and its
     * user info. The 2000 ms delayed reset is posted even when the session or context is null, so
     * the launching flag is always cleared.
     */
    @Override
    public void onLoginInfoLoaded(CloudSession session) {
        Context context = BaseApplication.getAppContext();
        if (session != null && context != null) {
            CloudLauncher.getInstance().start(
                    context,
                    getDataList(),
                    session.devicePos,
                    session.userInfo
            );
        }
        SdkCallbacks.postDelayed(CloudDevicePreviewAdapter::resetLaunching, 2000L);
    }


    /**
     * devicePos indexes the data list directly, so an out-of-range position throws.
     * notifyItemChanged is called without a payload, so the row gets a full bind.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDeviceInfoModified(CloudGameRecord change) {
        if (change == null) {
            return;
        }
        // changeType picks the kind of change and devicePos is taken as the list position. For a
        // rename, the new name is carried in deviceName.
        if (change.changeType == CloudGameRecord.renameType) {
            CloudDeviceInfo item = getDataList().get(change.devicePos);
            // 云服改名
            item.setDeviceName(change.deviceName);
            updateItem(change.devicePos, item);
            notifyItemChanged(change.devicePos);
        } else if (change.changeType == CloudGameRecord.bindGameType) {
            // Binding a game updates the row and then starts the new game at once. A missing app
            // id shows a failure toast instead.
            int position = change.devicePos;
            CloudDeviceInfo item = getDataList().get(position);
            // 云服改游戏
            item.setAppInfo(change.appInfo);
            updateItem(change.devicePos, item);
            notifyItemChanged(change.devicePos);
            if (change.appInfo != null
                    && !TextUtils.isEmpty(change.appInfo.getAppId())) {
                requestStart(change.devicePos, change.appInfo.getAppId());
            } else {
                ToastUtil.show("绑定游戏失败,稍后重试.");
            }
        }
    }

    /**
     * Static entry point that forwards to onScreenShotMessage and returns its result.
     */
    public static boolean dispatchScreenShotMessage(int what, String json) {
        return onScreenShotMessage(what, json);
    }

    /**
     * Static, so it can be posted as a method reference without an instance.
     */
    public static void resetLaunching() {
        launching = false;
    }

    public CloudAppSessionPresenter getPresenter() {
        return presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemCloudDevicePreviewBinding.inflate(
                LayoutInflater.from(parent.getContext())));
    }


    /**
     * Leaving the cloud session does not update the row here. It posts a reload event on the bus.
     */
    @Override
    public void onExitCloud() {
        EventBus.post("BUS_RELOAD_MAIN_DATA");
    }

    /**
     * Keeps the inflated binding so bind code reaches the card's views without lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final AppItemCloudDevicePreviewBinding binding;

        public ViewHolder(AppItemCloudDevicePreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static AppItemCloudDevicePreviewBinding getBinding(ViewHolder holder) {
            return holder.binding;
        }
    }
}
