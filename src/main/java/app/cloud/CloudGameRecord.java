package app.cloud;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * bindGameType and counter are static and shared by every record. The no-arg constructor leaves
 * changeType at 0, not bindGameType.
 */
public class CloudGameRecord {

    public static int bindGameType = 1;

    /**
     * The changeType of a record that renames a device (devicePos = its position, deviceName =
     * the new name).
     */
    public static int renameType = 2;
    public int devicePos;

    public String deviceId;
    public String deviceName;
    public AppInfo appInfo;
    public static int counter = 0;
    public int changeType;

    public CloudGameRecord() {
    }

    public CloudGameRecord(int devicePos, String deviceId, String deviceName, AppInfo appInfo, int changeType) {
        this.devicePos = devicePos;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.appInfo = appInfo;
        this.changeType = changeType;
    }
}
