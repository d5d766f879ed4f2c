/*
 * Passes a screenshot delivered by a BlurHelper listener to the player activity's blurHelper,
 * together with the stored activity, to be set as the blurred background; each call is logged
 * under the player's tag.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import com.zallevan.client.widget.BlurHelper;
import log.Logger;

public class BlurScreenshotHandler implements BlurHelper.BlurScreenshotListener {
    public final Activity activity;
    public final CloudPlayerActivity playerActivity;

    public BlurScreenshotHandler(CloudPlayerActivity playerActivity, Activity activity) {
        this.playerActivity = playerActivity;
        this.activity = activity;
    }

    @Override
    public void onScreenshot(Bitmap screenshot) {
        Logger.debug(playerActivity.tag, "showBlurBackgroundImage onScreenshot " + screenshot);
        // A null screenshot is only logged, and the current background stays as it is.
        if (screenshot != null) {
            playerActivity.blurHelper.setBlurBackground(activity, screenshot);
        }
    }
}
