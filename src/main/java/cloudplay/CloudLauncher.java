/*
 * Checks the chosen position, then packs the device's identifiers and the credentials held in
 * CloudConfig into an Intent. It starts MultiTaskActivity with that Intent as a new task.
 * CloudConfig must be filled before start is called, or the credential extras are null.
 */
package cloudplay;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.sq.sdk.cloudgame.ui.MultiTaskActivity;

import java.util.List;

/**
 * Opens the cloud player for one device of the list: the player's task (MultiTaskActivity), which
 * starts the player screen with these extras.
 */
public class CloudLauncher {

    public static CloudLauncher instance;

    /**
     * Created on the first call. synchronized makes concurrent first calls share one instance.
     */
    public static synchronized CloudLauncher getInstance() {
        if (instance == null) {
            instance = new CloudLauncher();
        }
        return instance;
    }

    public void start(Context context, List<CloudDeviceInfo> devices, int position, UserInfo user) {
        // Bad input is ignored silently: a null context or list, or position 5 in a 5-item list,
        // starts nothing.
        if (context == null || devices == null || position < 0 || position >= devices.size()) {
            return;
        }
        CloudDeviceInfo device = devices.get(position);
        if (device == null) {
            return;
        }
        Intent intent = new Intent(context, MultiTaskActivity.class);
        // NEW_TASK allows start to be called with a context that is not an Activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("method", "start");
        intent.putExtra("userPhoneId", device.getDeviceId());
        intent.putExtra("taskName", device.getDeviceName());
        intent.putExtra("deviceId", device.getDeviceidWhenBind());
        intent.putExtra("instanceId", device.getInstanceId());
        intent.putExtra("domain", device.getDomain());
        intent.putExtra("accessToken", CloudConfig.accessToken);
        intent.putExtra("secretKey", CloudConfig.secretKey);
        intent.putExtra("domainName", CloudConfig.domainName);
        if (user != null) {
            intent.putExtra("uid", user.getUserId());
        }
        if (device.getAppInfo() != null) {
            intent.putExtra("packageName", device.getAppInfo().getPackageName());
        }
        context.startActivity(intent);
    }
}
