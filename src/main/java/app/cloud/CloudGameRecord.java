package app.cloud;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * defaultStatus and counter are static and shared by every record. The no-arg constructor leaves
 * rank at 0, not defaultStatus.
 */
public class CloudGameRecord {

    public static int defaultStatus = 1;

    /**
     * The rank of a record that renames a device (devicePos = its position, deviceName = the new
     * name).
     */
    public static int updateStatus = 2;
    public int devicePos;

    public String deviceId;
    public String deviceName;
    public AppInfo appInfo;
    public static int counter = 0;
    public int rank;

    public CloudGameRecord() {
    }

    public CloudGameRecord(int devicePos, String deviceId, String deviceName, AppInfo appInfo, int rank) {
        this.devicePos = devicePos;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.appInfo = appInfo;
        this.rank = rank;
    }
}
