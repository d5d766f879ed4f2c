/*
 * Binds the GL player to a SurfaceView by registering as its holder callback and turning surface
 * events into player messages: 105 with the surface and its size, and 106 on destruction. setView
 * moves the callback from the old view to the new one. updateSurface lets a surface that is
 * already valid at attach time be used without waiting for a callback.
 */
package com.cylara.acsdk.media.play;

import android.graphics.Rect;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cylara.acsdk.media.PlayerListener;
import com.cylara.utils.Log;

public final class GLSurfaceViewPlayer extends GLPlayer implements SurfaceHolder.Callback {
    public SurfaceView surfaceView;

    public GLSurfaceViewPlayer(PlayerListener listener) {
        super("GLSurfaceViewPlayer", listener);
    }

    @Override
    public void setView(View view) {
        if (view instanceof SurfaceView) {
            if (view != surfaceView) {
                // Detaches the previous view first so its holder stops calling this player.
                setView(null);

                // The same view passed again does nothing, which avoids adding the callback twice.
                surfaceView = (SurfaceView) view;
                Log.info(log, "view=" + surfaceView);
                surfaceView.getHolder().addCallback(this);
                updateSurface();
            }
        } else if (null != surfaceView) {
            surfaceView.getHolder().removeCallback(this);
            surfaceView = null;
            Log.info(log, "view=" + surfaceView);
        }
    }

    @Override
    public View getView() {
        return surfaceView;
    }

    @Override
    public void updateSurface() {
        if (null != surfaceView) {
            Surface surface = surfaceView.getHolder().getSurface();
            if (null != surface && surface.isValid()) {
                // Size is taken from the holder's surface frame rather than from the view bounds.
                Rect rect = surfaceView.getHolder().getSurfaceFrame();
                enqueueMessage(Message.obtain(null, 105, rect.width(), rect.height(), surface));
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Only logs, because surfaceChanged follows creation with the size and does the attach.
        Log.info(log, "surfaceCreated()");
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.info(log, "surfaceChanged(%d, %d)", width, height);
        enqueueMessage(Message.obtain(null, 105, width, height, surfaceHolder.getSurface()));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Log.info(log, "surfaceDestroyed()");
        postEvent(106);
    }
}
