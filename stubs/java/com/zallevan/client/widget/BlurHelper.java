// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Shows a screenshot of the cloud screen behind the player while it loads. */
public class BlurHelper {

    /** Given the screenshot once it is taken. */
    public interface BlurScreenshotListener {
        void onScreenshot(Bitmap screenshot);
    }

    /** Puts the picture as the page's background (not blurred: no renderer here). */
    public void setBlurBackground(Activity activity, Bitmap screenshot) {
        activity.getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), screenshot));
    }
}
