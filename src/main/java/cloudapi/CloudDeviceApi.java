package cloudapi;

import android.text.TextUtils;

import com.brivivia.android.ui2.cloud.bean.CloudAppInitInfo;
import com.brivivia.android.ui2.cloud.bean.CloudFreeInfo;
import com.brivivia.android.ui2.cloud.bean.CloudMainInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.cloud.CloudGameRecord;
import app.cloud.CloudSession;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;
import app.user.UserManager;

/**
 * The cloud hang-up devices on the server: the main page (14201, CloudMainInfo) with the player's
 * credentials (14202, CloudAppInitInfo), the free trial (14203), starting a device's game (14202
 * then 14204), renaming a device or binding a game to it (14205) and stopping the hang-up (14206).
 * Results go out on the BUS_* keys the cloud presenters listen to.
 */
public class CloudDeviceApi {

    public static final int CMD_MAIN = 14201;
    public static final int CMD_INIT = 14202;
    public static final int CMD_FREE = 14203;
    public static final int CMD_CONNECT = 14204;
    public static final int CMD_MODIFY_DEVICE = 14205;
    public static final int CMD_EXIT = 14206;

    /** The main page and the player's credentials, in one request. */
    public static void requestMainInfo() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_MAIN, CloudMainInfo.class)
                        .add(CMD_INIT, CloudAppInitInfo.class)
                        .build();
                post(store, CMD_INIT, "BUS_LOAD_CLOUD_APP_INIT_INFO");
                post(store, CMD_MAIN, "BUS_LOAD_CLOUD_APP_MAIN");
            }
        });
    }

    public static void reloadMainData() {
        requestMainInfo();
    }

    static void post(ResponseStore store, int cmd, String key) {
        if (store.isSuccess(cmd)) {
            EventBus.postSuccess(key, store.getData(cmd));
        } else {
            String message = store.getMessage(cmd);
            EventBus.postError(key, TextUtils.isEmpty(message) ? store.getCurrentMessage() : message);
        }
    }

    /** Claims the free trial device; the server answers with the devices it gave (CloudFreeInfo). */
    public static void claimFreeTrial() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_FREE, CloudFreeInfo.class).build();
                post(store, CMD_FREE, "BUS_LOAD_CLOUD_APP_FREE");
            }
        });
    }

    /**
     * First step of starting the game on the device at pos: fresh player credentials. Posted on
     * BUS_LOAD_CLOUD_APP_LOAD_TOKEN as a CloudSession(pos, appId, initInfo).
     */
    public static void startCloud(final int pos, final String appId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_INIT, CloudAppInitInfo.class)
                        .addParam("appid", appId)
                        .build();
                if (store.hasSuccessResponse() && store.getCurrentData() != null) {
                    EventBus.postSuccess("BUS_LOAD_CLOUD_APP_LOAD_TOKEN",
                            new CloudSession(pos, appId, (CloudAppInitInfo) store.getCurrentData()));
                } else {
                    EventBus.postError("BUS_LOAD_CLOUD_APP_LOAD_TOKEN", store.getCurrentMessage());
                }
            }
        });
    }

    /**
     * Second step: the server connects the user to the device and the session is handed to the
     * player as a CloudSession(pos, user) on BUS_LOAD_CLOUD_APP_LOGIN_INFO.
     */
    public static void connectDevice(final int pos, final String appId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_CONNECT)
                        .addParam("appid", appId)
                        .addParam("pos", pos)
                        .build();
                if (store.hasSuccessResponse()) {
                    UserInfo user = UserManager.getCurrentUser();
                    EventBus.postSuccess("BUS_LOAD_CLOUD_APP_LOGIN_INFO", new CloudSession(pos, user));
                } else {
                    EventBus.postError("BUS_LOAD_CLOUD_APP_LOGIN_INFO", store.getCurrentMessage());
                }
            }
        });
    }

    /**
     * Renames the device (appInfo null, deviceName the new name) or binds the game to it; the
     * change is posted on BUS_LOAD_CLOUD_APP_MODIFY_DEVICE_INFO as a CloudGameRecord whose
     * changeType tells which (renameType: renamed, bindGameType: game bound).
     */
    public static void modifyDevice(final int pos, final String deviceId, final String deviceName, final AppInfo appInfo) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                BusRequest request = new BusRequest(CMD_MODIFY_DEVICE).addParam("user_deviceid", deviceId);
                if (appInfo != null) {
                    request.addParam("appid", appInfo.getAppId());
                } else {
                    request.addParam("device_name", deviceName);
                }
                ResponseStore store = request.build();
                if (store.hasSuccessResponse()) {
                    int changeType = appInfo == null ? CloudGameRecord.renameType : CloudGameRecord.bindGameType;
                    EventBus.postSuccess("BUS_LOAD_CLOUD_APP_MODIFY_DEVICE_INFO",
                            new CloudGameRecord(pos, deviceId, deviceName, appInfo, changeType));
                } else {
                    EventBus.postError("BUS_LOAD_CLOUD_APP_MODIFY_DEVICE_INFO", store.getCurrentMessage());
                }
            }
        });
    }

    /** Stops the hang-up of the device; answered on BUS_LOAD_CLOUD_APP_EXIT. */
    public static void exitGuaji(final String deviceId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_EXIT)
                        .addParam("user_deviceid", deviceId)
                        .build();
                EventBus.postResult(store, "BUS_LOAD_CLOUD_APP_EXIT");
            }
        });
    }
}
