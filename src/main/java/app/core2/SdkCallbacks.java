/*
 * Reports login and payment outcomes to the game's listeners on the main thread. Each notify
 * method logs, then posts a Runnable through mainHandler, which is built on the main Looper. The
 * Runnable reads the current listener from SdkState when it runs, so a listener set or replaced in
 * between is the one called. A missing listener is skipped, and an exception from a listener is
 * printed and swallowed so the posted task still finishes.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

import app.util.CryptoUtil;
import log.Logger;
import app.util2.ActivityNavigator;
import app.util2.SdkSettings;

import sdk.btgo.SdkCallback;
import sdk.btgo.UserStateListener;

public final class SdkCallbacks {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the token encrypted by CryptoUtil, or "" if encryption throws, so a failure here
     * gives an empty string rather than null.
     */
    public static String fetchGameToken(String token) {
        String encrypted = "";
        try {
            encrypted = CryptoUtil.encrypt(token);
            Logger.log("game token ready.");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    public static void notifyLoginSuccess(final String userId, final String rawToken, final boolean isSwitch) {
        if (isSwitch) {
            Logger.log("--switchAccountSuccess. userId=" + userId);
        } else {
            Logger.log("--notifyLoginSuccess. userId=" + userId);
        }
        // Encryption runs on the caller's thread before anything is posted; only the settings,
        // navigation and listener work moves to the main thread.
        final String appToken = fetchGameToken(rawToken);
        Logger.log("--notifyLoginSuccess. appToken ready.");
        post(new Runnable() {
            @Override
            public void run() {
                // Order on the main thread: turn on auto-login, let the navigator handle the
                // result, close the login pages, then call the listener.
                SdkSettings.getAppInstance().setUserAutoLogin(true);
                ActivityNavigator.handleLoginResult(isSwitch);
                ActivityNavigator.closeLoginPages();
                SdkCallback listener = SdkState.getLoginListener();
                if (listener != null) {
                    try {
                        // A switch reports through onError and a first login through onFinish;
                        // both receive the user id and the encrypted token.
                        if (isSwitch) {
                            listener.onError(userId, appToken);
                        } else {
                            listener.onFinish(userId, appToken);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void notifyPayCancel() {
        Logger.log("--notifyPayCancel.");
        post(new Runnable() {
            @Override
            public void run() {
                UserStateListener listener = SdkState.getPayListener();
                if (listener != null) {
                    try {
                        // A cancelled payment is passed to the pay listener's onLogout, with no
                        // arguments.
                        listener.onLogout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void notifyPayFailed(final String reason) {
        Logger.log("--notifyPayFailed.");
        post(new Runnable() {
            @Override
            public void run() {
                UserStateListener listener = SdkState.getPayListener();
                if (listener != null) {
                    try {
                        // The failure reason is passed to the pay listener's onTokenReceived.
                        listener.onTokenReceived(reason);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void notifyPaySuccess(final String orderNo) {
        Logger.log("--notifyPaySuccess.");
        post(new Runnable() {
            @Override
            public void run() {
                UserStateListener listener = SdkState.getPayListener();
                if (listener != null) {
                    try {
                        // The order number is passed to the pay listener's onNicknameChanged.
                        listener.onNicknameChanged(orderNo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
