/*
 * Holds a list of devices together with the chosen device and its index, as public mutable fields
 * set by one constructor; nothing here checks that the three agree.
 */
package app.cloud;

import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;

import java.util.List;

public class CloudDeviceSelection {
    public List<CloudDeviceInfo> devices;
    public CloudDeviceInfo selectedDevice;
    public int selectedIndex;

    public CloudDeviceSelection(List<CloudDeviceInfo> devices, CloudDeviceInfo selectedDevice, int selectedIndex) {
        this.devices = devices;
        this.selectedDevice = selectedDevice;
        this.selectedIndex = selectedIndex;
    }
}
