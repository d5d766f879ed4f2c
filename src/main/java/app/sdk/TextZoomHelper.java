/*
 * Applies a WebView text zoom on the main thread, so callers may be on any thread; the change is
 * posted, not applied at once. Zero or negative values, a null view and null settings are skipped,
 * and any exception is logged instead of thrown.
 */
package app.sdk;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import log.Logger;

/**
 * 在主线程设置WebView的字体缩放
 */
public class TextZoomHelper {
    public static void setTextZoom(final WebView webView, final int textZoom) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // setTextZoom takes a percentage; for example, 120 draws text at 120% of its
                    // normal size.
                    if (textZoom > 0) {
                        if (webView != null) {
                            if (webView.getSettings() != null) {
                                webView.getSettings().setTextZoom(textZoom);
                                Logger.debug("WebJavascriptCommonHelper", "setTextZoom = " + textZoom);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.debug("WebJavascriptCommonHelper", "setTextZoom异常 textZoom = " + textZoom + ",e=" + e.getMessage());
                }
            }
        });
    }
}
