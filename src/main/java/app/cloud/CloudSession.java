package app.cloud;

import com.brivivia.android.ui2.cloud.bean.CloudAppInitInfo;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * Each constructor fills only its own fields. userInfo stays null in the token form, and token and
 * initInfo stay null in the user form.
 */
public class CloudSession {
    public int type;
    public UserInfo userInfo;
    public String token;
    public CloudAppInitInfo initInfo;

    public CloudSession() {
    }

    public CloudSession(int type, UserInfo userInfo) {
        this.type = type;
        this.userInfo = userInfo;
    }

    public CloudSession(int type, String token, CloudAppInitInfo initInfo) {
        this.type = type;
        this.token = token;
        this.initInfo = initInfo;
    }
}
