/*
 * Fetches the global configuration (command 802) and, for requestPopup, an activity popup (command
 * 815) in one batched call to the API URL, and keeps what the replies carry. Both send methods
 * first record the current login state in loggedIn. onSuccess compares the live login state with
 * that record before applying an 802 reply, so a config fetched for a different session is
 * dropped. A non-empty 815 reply is parsed into popup, which callers read through getPopup once
 * the reply has been handled.
 */
package app.api;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.user.UserManager;

import com.brivivia.sdk.common.entity.ActivityPopup;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 活动弹窗请求
 */
public class ActivityPopupRequest extends CmdResponse {

    /**
     * Login state recorded when a request is sent; false until checkLogin or requestPopup runs.
     */
    public boolean loggedIn = false;

    public ActivityPopupRequest() {
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 802 && !TextUtils.isEmpty(data)) {
            // When the state differs, the 802 data is ignored and setSuccess is not called for it.
            if (UserManager.isLoggedIn() == loggedIn) {  // 登录状态与发起请求时一致才解析全局配置
                // Success is whatever parseGlobalConfig returns, so a parse that reports false
                // marks the request as failed.
                setSuccess(SdkUtil.parseGlobalConfig(this, data));
            }
        }else if (cmd == 815 && !TextUtils.isEmpty(data)) {
            // Only a non-empty 815 body reaches this; otherwise popup keeps its earlier value,
            // null on a fresh instance.
            setPopup(ActivityPopup.parseFromJson(data));
            setSuccess(true);
        }
        return true;
    }

    public ActivityPopupRequest checkLogin() {
        loggedIn = UserManager.isLoggedIn();
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 802);
        // The username is attached only when logged in with a non-empty name, so a guest's config
        // entry carries just the command.
        if (loggedIn && !TextUtils.isEmpty(UserManager.getUserName())) {
            params.put("username", UserManager.getUserName());
        }
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    /**
     * Sends the same 802 entry as checkLogin, then a 815 entry with the popup type, in that order
     * in one list.
     */
    public ActivityPopupRequest requestPopup(int type) {
        loggedIn = UserManager.isLoggedIn();
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();

        HashMap<String, Object> settingParams = new HashMap<>();
        settingParams.put("cmd", 802);
        if (loggedIn && !TextUtils.isEmpty(UserManager.getUserName())) {
            settingParams.put("username", UserManager.getUserName());
        }
        paramList.add(settingParams);

        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 815);
        params.put("type", type);
        paramList.add(params);

        sendRequest(new Config(), paramList);
        return this;
    }

    /**
     * Shared transport settings: the API base URL, with connect and read timeouts both set to 10.
     */
    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }

        @Override
        public int getConnectTimeout() {
            return 10;
        }

        @Override
        public int getReadTimeout() {
            return 10;
        }
    }

    public ActivityPopup popup;

    public ActivityPopup getPopup() {
        return popup;
    }

    public void setPopup(ActivityPopup popup) {
        this.popup = popup;
    }
}
