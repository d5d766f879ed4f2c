/*
 * Parses a share JSON into ShareInfo and sends it to WeChat or QQ. When AppEnvUtils reports a
 * share config, PlatformShareHelper shares title, intro, image and link; otherwise the intro and
 * link are copied to the clipboard and the target app is only opened. shareOnMainThread runs the
 * same path on the main looper for callers on any thread.
 */
package app.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.core.AppEnvUtils;
import app.share.PlatformShareHelper;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

public class ShareHelper {
    public static void share(String shareJson) {
        // Any exception, including invalid JSON or a null channel making the switch throw, is
        // swallowed, so callers get no sign of failure.
        try {
            ShareInfo shareInfo = ShareInfo.parse(shareJson);
            String channel = shareInfo.getApp();
            String title = shareInfo.getTitle();
            String text = shareInfo.getIntro();
            String imageUrl = shareInfo.getImg();
            String url = shareInfo.getUrl();

            // Without intro text only the URL is used; otherwise intro and URL are joined by a
            // newline.
            String shareText = TextUtils.isEmpty(text) ? url : text + '\n' + url;


            // 不走SDK分享时，复制文案并打开对应应用
            if (!AppEnvUtils.hasShareConfig()) {
                SdkUtil.copyToClipboard(shareText);
                // Timeline channels open the same app as their chat channels because only the text
                // is passed on; an unknown channel copies the text but opens nothing.
                switch (channel) {
                    case "wx":
                        SdkUtil.openWechat();
                        break;
                    case "wxTimeline":
                        SdkUtil.openWechat();
                        break;
                    case "qq":
                        SdkUtil.openQq();
                        break;
                    case "qqTimeline":
                        SdkUtil.openQq();
                        break;
                }
                return;
            }


            // Unknown channel names fall through without sharing.
            switch (channel) {
                case "wx":
                    PlatformShareHelper.shareToWechat(title, text, imageUrl, url, null);
                    break;
                case "wxTimeline":
                    PlatformShareHelper.shareToWechatTimeline(title, text, imageUrl, url, null);
                    break;
                case "qq":
                    PlatformShareHelper.shareToQq(title, text, imageUrl, url, null);
                    break;
                case "qqTimeline":
                    PlatformShareHelper.shareToQqTimeline(title, text, imageUrl, url, null);
                    break;
            }

        } catch (Exception e) {
        }
    }

    public static void shareOnMainThread(String shareJson) {
        // Posting to the main looper means share always runs on the main thread, whichever thread
        // calls this.
        new Handler(Looper.getMainLooper()).post(() -> {
            share(shareJson);
        });
    }
}
