/*
 * While the player is in picture-in-picture mode, turns device rotation into a 16:9 or 9:16 window
 * shape. onOrientationChanged sorts the angle into landscape or portrait, then applies the
 * matching aspect ratio to the player's PiP params if the activity is neither destroyed nor
 * finishing.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Rational;
import android.view.OrientationEventListener;

/**
 * 小窗后，悬浮窗根据手机旋转而横竖变化
 */
public class PipOrientationListener extends OrientationEventListener {
    public final CloudPlayerActivity playerActivity;

    public PipOrientationListener(CloudPlayerActivity playerActivity, Context context) {
        super(context);
        this.playerActivity = playerActivity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }

        int screenOrientation;
        // Angles from 46 to 314 count as landscape, and 0 to 45 or 315 to 359 as portrait, e.g. 90
        // gives 16:9 and 10 gives 9:16.
        if (orientation > 45 && orientation < 315) {
            screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            screenOrientation = Configuration.ORIENTATION_PORTRAIT;
        }

        try {
            // PiP params exist only from API 26. Outside PiP mode a rotation changes nothing, and
            // any exception is printed and ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && playerActivity.isInPictureInPictureMode()) {
                int aspectRatioW = screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? 16 : 9;
                int aspectRatioH = screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? 9 : 16;

                PictureInPictureParams params = new PictureInPictureParams.Builder()
                        .setAspectRatio(new Rational(aspectRatioW, aspectRatioH)).build();
                if (!playerActivity.isDestroyed() && !playerActivity.isFinishing()) {
                    playerActivity.setPictureInPictureParams(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
