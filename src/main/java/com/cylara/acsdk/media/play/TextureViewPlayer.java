/*
 * Connects a TextureView's SurfaceTexture to the base VideoRenderer. setVideoView makes this
 * object the view's SurfaceTextureListener, which replaces any listener set before. If the render
 * callback also implements that interface, it is kept in listener and each texture event is passed
 * on to it after this class handles the event. Texture availability, size change and destruction
 * map onto handleSurfaceCreated, refreshSurface and handleSurfaceDestroyed.
 */
package com.cylara.acsdk.media.play;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.cylara.acsdk.media.RenderCallback;
import com.cylara.acsdk.media.codec.VideoRenderer;
import com.cylara.utils.Log;

public final class TextureViewPlayer extends VideoRenderer implements TextureView.SurfaceTextureListener {

    public TextureView textureView;
    public TextureView.SurfaceTextureListener listener;

    public TextureViewPlayer(RenderCallback callback) {
        super("TextureViewPlayer", callback);
    }

    @Override
    public View getVideoView() {
        return textureView;
    }

    @Override
    public void setVideoView(View v) {
        if (v instanceof TextureView) {
            if (v != textureView) {
                // Unbinding the old view first clears its texture listener and the forwarded
                // listener.
                setVideoView(null);

                textureView = (TextureView) v;
                Log.info(tag, "view=" + textureView);
                textureView.setSurfaceTextureListener(this);
                // callback comes from the base class and is forwarded to only when it implements
                // SurfaceTextureListener.
                if (callback instanceof TextureView.SurfaceTextureListener) {
                    listener = (TextureView.SurfaceTextureListener)callback;
                }

                Surface surface = getSurface();
                // A texture that is already available is refreshed at once, since no new
                // availability event may follow.
                if (surface != null && surface.isValid()) {
                    refreshSurface();
                }
            }
        } else if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
            listener = null;
            textureView = null;
            Log.info(tag, "view=" + textureView);
        }
    }

    @Override
    public Surface getSurface() {
        Surface surface = null;
        if (textureView != null) {
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            if (surfaceTexture != null) {
                // Each call wraps the texture in a new Surface object, so two calls return
                // different instances.
                surface = new Surface(surfaceTexture);
            }
        }
        return surface;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.info(tag, "onSurfaceTextureAvailable(%d, %d)", width, height);
        handleSurfaceCreated(true);
        if (listener != null) {
            listener.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.info(tag, "onSurfaceTextureSizeChanged(%d, %d)", width, height);
        refreshSurface();
        if (listener != null) {
            listener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.info(tag, "onSurfaceTextureDestroyed(), resetCount:" + resetCount);
        // Destruction is not reported while resetCount is positive.
        if (resetCount <= 0) {
            handleSurfaceDestroyed(101);
        }

        // The forwarded listener decides whether the view releases the texture; with no listener,
        // true lets the view release it.
        return (listener != null) ? listener.onSurfaceTextureDestroyed(surface) : true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (listener != null) {
            listener.onSurfaceTextureUpdated(surface);
        }
    }
}
