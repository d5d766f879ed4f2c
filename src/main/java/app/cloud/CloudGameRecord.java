package app.cloud;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * defaultStatus and counter are static and shared by every record. The no-arg constructor leaves
 * status at 0, not defaultStatus.
 */
public class CloudGameRecord {

    public static int defaultStatus = 1;

    /**
     * The rank of a record that renames a device (status = its position, iconUrl = the new name).
     */
    public static int updateStatus = 2;
    public int status;

    public String title;
    public String iconUrl;
    public AppInfo appInfo;
    public static int counter = 0;
    public int rank;

    public CloudGameRecord() {
    }

    public CloudGameRecord(int status, String title, String iconUrl, AppInfo appInfo, int rank) {
        this.status = status;
        this.title = title;
        this.iconUrl = iconUrl;
        this.appInfo = appInfo;
        this.rank = rank;
    }
}
