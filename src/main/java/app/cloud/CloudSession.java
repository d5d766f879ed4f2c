package app.cloud;

import com.brivivia.android.ui2.cloud.bean.CloudAppInitInfo;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * Each constructor fills only its own fields. userInfo stays null in the token form, and appId and
 * initInfo stay null in the user form.
 */
public class CloudSession {
    public int devicePos;
    public UserInfo userInfo;
    public String appId;
    public CloudAppInitInfo initInfo;

    public CloudSession() {
    }

    public CloudSession(int devicePos, UserInfo userInfo) {
        this.devicePos = devicePos;
        this.userInfo = userInfo;
    }

    public CloudSession(int devicePos, String appId, CloudAppInitInfo initInfo) {
        this.devicePos = devicePos;
        this.appId = appId;
        this.initInfo = initInfo;
    }
}
