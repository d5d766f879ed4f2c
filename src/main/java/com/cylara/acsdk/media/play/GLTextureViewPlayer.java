/*
 * Binds the GL player to a TextureView: each available or resized SurfaceTexture is wrapped in a
 * new Surface and sent as message 105 with its size, and destruction posts 106. A TextureView
 * holds a single SurfaceTextureListener, so this player takes that slot. It then forwards every
 * callback to the player listener when that listener also implements the interface. setView moves
 * these hooks from the old view to the new one.
 */
package com.cylara.acsdk.media.play;

import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.cylara.acsdk.media.PlayerListener;
import com.cylara.utils.Log;

public final class GLTextureViewPlayer extends GLPlayer implements TextureView.SurfaceTextureListener {
    public TextureView textureView;
    /**
     * Non-null only when the player listener implements SurfaceTextureListener; it receives every
     * texture callback after the player has handled it.
     */
    public TextureView.SurfaceTextureListener textureListener;

    public GLTextureViewPlayer(PlayerListener listener) {
        super("GLTextureViewPlayer", listener);
    }

    @Override
    public void setView(View view) {
        if (view instanceof TextureView) {
            if (view != textureView) {
                // Detaches the previous view first so its texture callbacks stop reaching this
                // player.
                setView(null);

                textureView = (TextureView) view;
                Log.info(log, "view=" + textureView);
                textureView.setSurfaceTextureListener(this);
                if (listener instanceof TextureView.SurfaceTextureListener) {
                    textureListener = (TextureView.SurfaceTextureListener) listener;
                }
                updateSurface();
            }
        } else if (null != textureView) {
            // Clearing the view's listener and the forward target together means no callback is
            // forwarded after detaching.
            textureView.setSurfaceTextureListener(null);
            textureListener = null;
            textureView = null;
            Log.info(log, "view=" + textureView);
        }
    }

    @Override
    public View getView() {
        return textureView;
    }

    @Override
    public void updateSurface() {
        if (null != textureView) {
            // Null until the TextureView's texture is available; the onSurfaceTextureAvailable
            // callback then covers that case.
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            if (null != surfaceTexture) {
                Surface surface = new Surface(surfaceTexture);
                if (surface.isValid()) {
                    // Size comes from the view's current width and height, not from the texture.
                    enqueueMessage(Message.obtain(null, 105, textureView.getWidth(), textureView.getHeight(), surface));
                }
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.info(log, "onSurfaceTextureAvailable(%d, %d)", width, height);
        enqueueMessage(Message.obtain(null, 105, width, height, new Surface(surfaceTexture)));
        if (null != textureListener) {
            textureListener.onSurfaceTextureAvailable(surfaceTexture, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Log.info(log, "onSurfaceTextureSizeChanged(%d, %d)", width, height);
        enqueueMessage(Message.obtain(null, 105, width, height, new Surface(surfaceTexture)));
        if (null != textureListener) {
            textureListener.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Log.info(log, "onSurfaceTextureDestroyed()");
        // Posts the detach before forwarding, so the window is released whatever the app listener
        // returns.
        postEvent(106);
        if (null != textureListener) {
            // The app listener's return value decides whether the TextureView releases the
            // SurfaceTexture; with no listener, true lets it be released.
            return textureListener.onSurfaceTextureDestroyed(surfaceTexture);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Frame updates are not used by the player and are only forwarded.
        if (null != textureListener) {
            textureListener.onSurfaceTextureUpdated(surfaceTexture);
        }
    }
}
