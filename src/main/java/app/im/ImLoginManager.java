/*
 * Wraps Tencent IM login and logout and keeps a per-user duration value in a static map. Login and
 * logout are asynchronous: results reach callers only as ACTION_LOGIN_RESULT or
 * ACTION_LOGOUT_RESULT events, and lifecycle hooks run only on success. getUserId reads the SDK's
 * current user only while the status is logged in. getDuration and setDuration key the map by that
 * ID, so they take effect only after a successful login.
 */
package app.im;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.HashMap;

import app.message.ImLifecycle;

import app.imdata.ImDataStore;
import log.Logger;

import app.imapi.ImAccountApi;

import app.bus.EventBus;

import app.imconfig.ImConfig;

public class ImLoginManager implements ImAccountApi {

    public static ImLoginManager instance;
    /**
     * key = 用户ID
     */
    public static HashMap<String, Long> durationByUser = new HashMap<>();

    public static ImLoginManager getInstance() {
        if (instance == null) {
            synchronized (ImLoginManager.class) {
                instance = new ImLoginManager();
            }
        }
        return instance;
    }

    @Override
    public String getUserId() {
        // Returns an empty string, never null, when not logged in, when the SDK reports no user,
        // or when the lookup throws.
        String userId = "";
        try {
            if (isLoggedIn()) {
                userId = V2TIMManager.getInstance().getLoginUser();
                if (userId == null) {
                    userId = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }

    @Override
    public void login(Context context, String userId, String userSign, int imAppId) {
        // Stored before the login call, so the app ID changes even if the login then fails.
        ImConfig.appId = imAppId;
        TUILogin.login(context, imAppId, userId, userSign, new TUICallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.log("ACTION_LOGIN_RESULT", "error userId = " + userId
                        + " imAppId = " + imAppId
                        + " code = " + errorCode + " desc = " + errorMsg);
                IMErrorInfo errorInfo = new IMErrorInfo(errorCode, errorMsg);
                EventBus.postError("ACTION_LOGIN_RESULT", errorMsg, errorInfo);
            }

            @Override
            public void onSuccess() {
                onLoginSuccess();
                Logger.log("ACTION_LOGIN_RESULT", "success userId = " + userId);
                EventBus.postSuccess("ACTION_LOGIN_RESULT");
                ImDataStore.onLoggedIn();
            }
        });
    }

    @Override
    public int getDuration() {
        String userId = getUserId();

        if (TextUtils.isEmpty(userId)) {
            return 0;
        }

        int duration = 0;
        if (durationByUser != null && durationByUser.size() != 0) {
            Long userDuration = durationByUser.get(userId);
            if (userDuration != null && userDuration > 0) {
                // Clamps the stored long into int range: 3,000,000,000 becomes Integer.MAX_VALUE
                // (2,147,483,647), while missing, zero or negative entries give 0.
                duration = userDuration >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) (long) userDuration;
            }
        }

        return duration;
    }

    @Override
    public void setDuration(long duration) {
        String userId = getUserId();

        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (durationByUser == null) {
            durationByUser = new HashMap<>();
        }
        // Negative durations are dropped and leave any earlier value in place. Zero is stored but
        // reads back as 0, the same as a missing entry.
        if (duration < 0) {
            return;
        }
        durationByUser.put(userId, duration);
    }

    @Override
    public boolean isLoggedIn() {
        // Only the fully logged-in status counts. Other states, such as a login still in progress,
        // give false, so getUserId returns an empty string meanwhile.
        return getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    public void onLoginSuccess() {
        ImLifecycle.onLogin();
    }

    public int getLoginStatus() {
        return V2TIMManager.getInstance().getLoginStatus();
    }

    public void onLogoutSuccess() {
        ImLifecycle.onLogout();
    }

    @Override
    public void logout() {
        // On success the logout hook runs before the success event is posted. On failure only an
        // error event carrying an IMErrorInfo is posted and the hook is skipped.
        TUILogin.logout(new TUICallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.log("ACTION_LOGOUT_RESULT", "error code = " + errorCode + " desc = " + errorMsg);
                IMErrorInfo errorInfo = new IMErrorInfo(errorCode, errorMsg);
                EventBus.postError("ACTION_LOGOUT_RESULT", errorMsg, errorInfo);
            }

            @Override
            public void onSuccess() {
                onLogoutSuccess();
                Logger.log("ACTION_LOGOUT_RESULT", "success");
                EventBus.postSuccess("ACTION_LOGOUT_RESULT");
            }
        });
    }

}
