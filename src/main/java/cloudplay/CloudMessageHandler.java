/*
 * Keeps the shown list and its adapter in static fields set by bindDeviceList. handleMessage
 * parses a JSON message, finds the first device whose id matches, stores the image on it and
 * redraws only that row. It returns true only when a device was updated. Messages that arrive
 * before bindDeviceList return false.
 */
package cloudplay;

import android.text.TextUtils;

import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import org.json.JSONObject;

import java.util.List;

/**
 * Applies the player's messages to the shown device list: a screenshot message
 * ({"user_deviceid": id, "image": path or url}) sets that device's screenshot and redraws its row.
 */
public class CloudMessageHandler {

    public static List<CloudDeviceInfo> devices;
    public static BaseRecyclerAdapter adapter;

    public static void bindDeviceList(List<CloudDeviceInfo> list, BaseRecyclerAdapter listAdapter) {
        devices = list;
        adapter = listAdapter;
    }

    public static boolean handleMessage(String json) {
        if (TextUtils.isEmpty(json) || devices == null) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            String deviceId = object.optString("user_deviceid");
            String image = object.optString("image");
            if (TextUtils.isEmpty(image)) {
                return false;
            }
            for (int i = 0; i < devices.size(); i++) {
                CloudDeviceInfo device = devices.get(i);
                if (device != null && TextUtils.equals(device.getDeviceId(), deviceId)) {
                    device.setScreenShotImage(image);
                    if (adapter != null) {
                        // Passing the device as a payload asks the adapter to rebind only row i.
                        adapter.notifyItemChanged(i, device);
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
