/*
 * Forwards every cloud SDK message, whatever its code, to the preview adapter's static dispatcher
 * and returns that dispatcher's boolean unchanged.
 */
package cloudlistener;

import com.brivivia.android.ui2.cloud.adapter.CloudDevicePreviewAdapter;
import com.sq.sdk.cloudgame.ICloudSdkListener;

/**
 * Hands the player's screenshot messages to the device preview list.
 */
public class ScreenShotListener implements ICloudSdkListener {

    @Override
    public boolean onMessage(int what, String json) {
        return CloudDevicePreviewAdapter.dispatchScreenShotMessage(what, json);
    }
}
