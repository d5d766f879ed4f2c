/*
 * Coordinates a cloud device session: starting or connecting a device, loading its token and login
 * info, renaming or rebinding it, and leaving guaji mode. The request methods call CloudDeviceApi
 * and return at once. Replies arrive under the seven event bus names registered in the
 * constructor, and onBusCall turns them into view callbacks or toasts. Some replies start new
 * requests: a game-and-device selection or a name change calls modifyDevice, and
 * BUS_NEED_EXIT_GUAJI calls exitGuajiDevice. The shared static CloudDevicePreviewAdapter.launching
 * flag is cleared whenever a token or login reply fails or finds the view gone.
 */
package app.cloud2;

import android.content.Context;
import android.content.Intent;

import app.bus.EventBus;
import util.ToastUtil;

import com.brivivia.android.ui2.cloud.adapter.CloudDevicePreviewAdapter;
import com.brivivia.android.ui2.cloud.bean.CloudBindGameDeviceBusInfo;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.LoadingDialogManager;

import java.util.ArrayList;

import cloudapi.CloudDeviceApi;
import app.cloud.CloudSession;
import app.cloud.CloudGameRecord;
import app.result.ApiResult;
import app.result.ResultParser;
import app.page.BaseWorkerPresenter;
import cloudplay.TelriBexApi;

/**
 * 云应用会话 Presenter
 * <p>
 * 处理设备信息修改、登录信息加载、退出挂机等请求的回调
 */
public class CloudAppSessionPresenter extends BaseWorkerPresenter<CloudAppSessionPresenter.CloudAppSessionView> {

    /**
     * Each callback is made only after onBusCall has confirmed, through SdkUtil.isAlive, that the
     * view is alive.
     */
    public interface CloudAppSessionView {

        void onTokenLoaded(CloudSession cloudSession);

        void onLoginInfoLoaded(CloudSession cloudSession);

        void onExitCloud();

        void onDeviceInfoModified(CloudGameRecord cloudGameRecord);
    }

    public CloudAppSessionPresenter(CloudAppSessionView cloudAppSessionView) {
        super(cloudAppSessionView);
        EventBus.register(this, "BUS_LOAD_CLOUD_APP_MODIFY_DEVICE_INFO");
        EventBus.register(this, "BUS_LOAD_CLOUD_APP_LOGIN_INFO");
        EventBus.register(this, "BUS_LOAD_CLOUD_APP_EXIT");
        EventBus.register(this, "BUS_MOD_NAME");
        EventBus.register(this, "BUS_SELECT_CLOUD_GAME_AND_DEVICEID");
        EventBus.register(this, "BUS_NEED_EXIT_GUAJI");
        EventBus.register(this, "BUS_LOAD_CLOUD_APP_LOAD_TOKEN");
    }

    /**
     * 显示加载框并唤起云机
     */
    public void startCloud(int cloudDevicePos, String appId) {
        // The user can cancel the loading dialog. The only dismiss in this class is in the
        // login-info branch, after its liveness check.
        LoadingDialogManager.getInstance().setCancelable(true).show("\u6b63\u5728\u5524\u8d77\u4e91\u673a...");
        CloudDeviceApi.startCloud(cloudDevicePos, appId);
    }

    @Override
    public void onBusCall(String busName, Object... paramArgs) {
        super.onBusCall(busName, paramArgs);
        if ("BUS_LOAD_CLOUD_APP_MODIFY_DEVICE_INFO".equals(busName)) {
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            ApiResult result = ResultParser.parse(paramArgs);
            // A failed modification only shows a toast; the view is not told.
            if (result.isSuccess()) {
                view.onDeviceInfoModified((CloudGameRecord) result.getData());
            } else {
                ToastUtil.show("\u4fee\u6539\u4fe1\u606f\u5931\u8d25," + result.getMessage());
            }
        } else if ("BUS_LOAD_CLOUD_APP_LOGIN_INFO".equals(busName)) {
            if (!SdkUtil.isAlive(view)) {
                // The launching flag is cleared even when the screen has gone, so it does not stay
                // set with no view left to finish the launch.
                CloudDevicePreviewAdapter.launching = false;
                return;
            }
            // 关闭之前的loading
            LoadingDialogManager.getInstance().dismiss();
            // Parsing happens after the dismiss, so the loading dialog closes on both success and
            // failure.
            ApiResult result = ResultParser.parse(paramArgs);
            if (result.isSuccess()) {
                view.onLoginInfoLoaded((CloudSession) result.getData());
            } else {
                CloudDevicePreviewAdapter.launching = false;
                ToastUtil.show("\u83b7\u53d6\u767b\u5f55\u4fe1\u606f\u5931\u8d25," + result.getMessage());
            }
        } else if ("BUS_LOAD_CLOUD_APP_EXIT".equals(busName)) {
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            ApiResult result = ResultParser.parse(paramArgs);
            if (result.isSuccess()) {
                ToastUtil.show("\u5df2\u6210\u529f\u9000\u51fa\u6302\u673a");
                // The cloud-play stop call runs before onExitCloud, so the view is notified only
                // after the stop has been requested.
                TelriBexApi.stop(null);
                view.onExitCloud();
            } else {
                ToastUtil.show("\u9000\u51fa\u4e91\u6302\u673a\u5931\u8d25," + result.getMessage());
            }
        } else if ("BUS_SELECT_CLOUD_GAME_AND_DEVICEID".equals(busName)) {
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            ApiResult result = ResultParser.parse(paramArgs);
            if (result.isSuccess()) {
                CloudBindGameDeviceBusInfo cloudBindGameDeviceBusInfo = (CloudBindGameDeviceBusInfo) result.getData();
                // Nothing starts if the bus info or its app info is null. The device position and
                // id are forwarded with a null device name.
                if (cloudBindGameDeviceBusInfo != null && cloudBindGameDeviceBusInfo.getAppInfo() != null) {
                    // Here the device name is null and the app info comes from the bus. The
                    // BUS_MOD_NAME branch does the reverse, so modifyDevice serves both rebinding
                    // and renaming.
                    modifyDevice(cloudBindGameDeviceBusInfo.getPos(),
                            cloudBindGameDeviceBusInfo.getDeviceId(),
                            null,
                            cloudBindGameDeviceBusInfo.getAppInfo());
                }
            }

        } else if ("BUS_MOD_NAME".equals(busName)) {
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            ApiResult result = ResultParser.parse(paramArgs);
            if (result.isSuccess()) {
                CloudGameRecord cloudGameRecord = (CloudGameRecord) result.getData();
                modifyDevice(cloudGameRecord.devicePos, cloudGameRecord.deviceId, cloudGameRecord.deviceName, null);
            }
        } else if ("BUS_NEED_EXIT_GUAJI".equals(busName)) {
            // This branch has no liveness check. The exit request is sent even if the view is
            // gone, but only when the reply carries data.
            ApiResult result = ResultParser.parse(paramArgs);
            if (result.getData() != null) {
                exitGuajiDevice(((CloudDeviceInfo) result.getData()).getDeviceId());
            }
        } else if ("BUS_LOAD_CLOUD_APP_LOAD_TOKEN".equals(busName)) {
            if (!SdkUtil.isAlive(view)) {
                CloudDevicePreviewAdapter.launching = false;
                return;
            }
            ApiResult result = ResultParser.parse(paramArgs);
            if (result.isSuccess()) {
                // On success the launching flag is left as it is; only the failure and dead-view
                // paths clear it.
                view.onTokenLoaded((CloudSession) result.getData());
            } else {
                CloudDevicePreviewAdapter.launching = false;
                ToastUtil.show("\u4e91\u6302\u673a\u521d\u59cb\u5316\u5931\u8d25," + result.getMessage());
            }
        }
    }

    /**
     * 连接云机
     */
    public void connectCloudDevice(int cloudDevicePos, String appId) {
        // Unlike startCloud, this shows no loading dialog.
        CloudDeviceApi.connectDevice(cloudDevicePos, appId);
    }

    /**
     * @param cloudDeviceId 云机设备ID
     * @param appInfo       游戏 info
     */
    public void modifyDevice(int cloudDevicePos, String cloudDeviceId, String deviceName, AppInfo appInfo) {
        CloudDeviceApi.modifyDevice(cloudDevicePos, cloudDeviceId, deviceName, appInfo);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
    }

    @Override
    public void onRegisterActions(ArrayList<String> list) {
        super.onRegisterActions(list);
    }


    /**
     * 退出挂机
     */
    public void exitGuajiDevice(String deviceId) {
        CloudDeviceApi.exitGuaji(deviceId);
    }
}
