/*
 * Connects a SurfaceView's surface to the base VideoRenderer. setVideoView registers this object
 * for holder callbacks, which map surface creation, size change and destruction onto
 * handleSurfaceCreated, refreshSurface and handleSurfaceDestroyed. getSurface reads the holder's
 * surface, so it returns null while no view is bound.
 */
package com.cylara.acsdk.media.play;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cylara.acsdk.media.RenderCallback;
import com.cylara.acsdk.media.codec.VideoRenderer;
import com.cylara.utils.Log;

public final class SurfaceViewPlayer extends VideoRenderer implements SurfaceHolder.Callback {

    public SurfaceView surfaceView;

    public SurfaceViewPlayer(RenderCallback callback) {
        super("SurfaceViewPlayer", callback);
    }

    @Override
    public View getVideoView() {
        return surfaceView;
    }

    @Override
    public void setVideoView(View v) {
        if (v instanceof SurfaceView) {
            if (v != surfaceView) {
                setVideoView(null); // reset
                surfaceView = (SurfaceView)v;
                Log.info(tag, "view=" + surfaceView);
                surfaceView.getHolder().addCallback(this);

                Surface surface = getSurface();
                // A surface that is already valid is refreshed at once, since it may have been
                // created before this callback was registered.
                if (surface != null && surface.isValid()) {
                    refreshSurface();
                }
            }
        }
        else if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
            surfaceView = null;

            // Logs after the field is cleared, so this records view=null.
            Log.info(tag, "view=" + surfaceView);
        }
    }

    @Override
    public Surface getSurface() {
        return (surfaceView != null) ? surfaceView.getHolder().getSurface() : null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.info(tag, "surfaceCreated()");
        handleSurfaceCreated(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.info(tag, "surfaceChanged(%d, %d)", width, height);
        refreshSurface();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.info(tag, "surfaceDestroyed(), resetCount:" + resetCount);
        // Destruction is not reported while resetCount is positive.
        if (resetCount <= 0) {
            handleSurfaceDestroyed(101);
        }
    }
}
