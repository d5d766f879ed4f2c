/*
 * Shares text to one chosen platform app by handing a plain-text send intent straight to that
 * app's package. Each shareTo method picks a package and a display name and calls share. share
 * refuses with a toast until ready is set, or when the package is not installed. Otherwise it
 * builds the text with buildShareText and starts the intent from the top activity, or from the
 * application context when no activity is shown. The outcome goes to the optional callback and is
 * also returned, and init must have run with consent before any share can succeed.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.util2.SdkSettings;
import com.brivivia.sdk.common.utils.SdkUtil;
import context.AppContext;
import stack.ActivityStack;
import util.ToastUtil;

/**
 * The app's share platforms (WeChat, QQ, Sina). They may be set up only once the user agreed to
 * the privacy policy; the share calls check ready. No platform SDK is in the app: a share hands
 * title, text and link to the platform's own app through the system share intent, and answers
 * false (with a toast) when that app is not installed or can't take it.
 */
public class PlatformShareHelper {

    /**
     * Only ever turns from false to true, so a later init(false) never takes back an earlier
     * agreement.
     */
    public static boolean ready;

    /**
     * Sets the platforms up, as far as the privacy policy has been agreed to.
     */
    public static void init(boolean privacyAgreed) {
        // The OR keeps an earlier agreement: init(true) followed by init(false) still leaves ready
        // true.
        ready = ready || privacyAgreed;
    }

    /**
     * Sets the platforms up if the privacy policy was agreed to before.
     */
    public static void init() {
        // Reads the agreement kept in the app's settings, so on a later start the platforms become
        // ready without the user agreeing again.
        init(SdkSettings.getAppInstance().isHasConfirmPrivacyPolicy());
    }

    /**
     * setPackage uses these names so that only that app can take the intent, and share checks that
     * the package is installed before building it.
     */
    public static final String PKG_WECHAT = "com.tencent.mm";
    public static final String PKG_QQ = "com.tencent.mobileqq";
    public static final String PKG_SINA = "com.sina.weibo";

    /** Told whether the share was handed to the platform's app. */
    public interface Callback {
        void onResult(boolean success);
    }

    public static boolean shareToWechat(String title, String text, String imageUrl, String url, Callback callback) {
        return share(PKG_WECHAT, "微信", title, text, url, callback);
    }

    /** WeChat Moments. */
    public static boolean shareToWechatTimeline(String title, String text, String imageUrl, String url, Callback callback) {
        return share(PKG_WECHAT, "微信", title, text, url, callback);
    }

    public static boolean shareToQq(String title, String text, String imageUrl, String url, Callback callback) {
        return share(PKG_QQ, "QQ", title, text, url, callback);
    }

    /** QQ's timeline, Qzone. */
    public static boolean shareToQqTimeline(String title, String text, String imageUrl, String url, Callback callback) {
        return share(PKG_QQ, "QQ", title, text, url, callback);
    }

    public static boolean shareToSina(String title, String text, String imageUrl, String url, Callback callback) {
        return share(PKG_SINA, "新浪微博", title, text, url, callback);
    }

    /**
     * The share text is the text and the link, one a line (the link alone without text).
     */
    public static String buildShareText(String text, String url) {
        // Worked cases: ("Hi", "u") gives "Hi\nu", ("", "u") gives "u", ("Hi", null) gives "Hi",
        // and (null, null) gives an empty string, never null.
        if (TextUtils.isEmpty(text)) {
            return url == null ? "" : url;
        }
        return TextUtils.isEmpty(url) ? text : text + "\n" + url;
    }

    /**
     * The callback is called exactly once on every path, with the same value that is returned.
     * Three things give false: not ready, the app is missing, or startActivity throws.
     */
    static boolean share(String pkg, String appName, String title, String text, String url, Callback callback) {
        boolean success = false;
        if (!ready) {
            ToastUtil.show("分享暂不可用");
        } else if (!SdkUtil.isPackageInstalled(pkg)) {
            ToastUtil.show("您没有安装" + appName + "，请先安装");
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage(pkg);
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, buildShareText(text, url));
            Activity activity = ActivityStack.getInstance().getTopActivity();
            try {
                if (activity != null) {
                    activity.startActivity(intent);
                } else {
                    // Starting an activity from a non-activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, or startActivity throws and the share fails.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getContext().startActivity(intent);
                }
                // True means only that the intent was started, not that the user completed the
                // share in the other app.
                success = true;
            } catch (Exception e) {
                ToastUtil.show("分享失败");
            }
        }
        if (callback != null) {
            callback.onResult(success);
        }
        return success;
    }
}
