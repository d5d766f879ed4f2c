// Stand-in for the TUIKit chat UI over the in-memory Tencent IM stand-in on this machine.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/** Signs in and out of the in-memory IM; the app id is not checked. */
public class TUILogin {

    public static void login(Context context, int sdkAppId, String userId, String userSig, final TUICallback callback) {
        ServiceInitializer.init(context);
        // The sdkAppId argument is ignored here, whereas the real TUILogin uses it to initialize
        // the IM SDK before signing in.
        V2TIMManager.getInstance().login(userId, userSig, wrap(callback));
    }

    public static void logout(final TUICallback callback) {
        V2TIMManager.getInstance().logout(wrap(callback));
    }

    static V2TIMCallback wrap(final TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }
}
