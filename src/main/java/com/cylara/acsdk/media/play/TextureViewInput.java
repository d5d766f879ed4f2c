/*
 * Binds a TextureView to the shared input handling, attaching acsInput as key listener and this
 * object as touch listener, and passes non-zero texture sizes to AcsInput and updateSize. It does
 * not register itself as the view's surface texture listener, so its texture callbacks run only
 * when called directly, as bindView does.
 */
package com.cylara.acsdk.media.play;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import com.cylara.acsdk.core.AcsInput;

public final class TextureViewInput extends BaseInput implements TextureView.SurfaceTextureListener {

    public TextureViewInput() {
        super("TextureViewInput");
    }

    @Override
    public void bindView(View v) {
        if (v instanceof TextureView) {
            if (v != view) {
                bindView(null); // reset
                view = v;
                view.setOnKeyListener(acsInput);
                view.setOnTouchListener(this);
            }
            // Reports the current size on every bind, even of the same view; zero sizes before
            // layout are ignored.
            onSurfaceTextureSizeChanged(null, view.getWidth(), view.getHeight());
        }
        else if (view != null) {
            view.setOnKeyListener(null);
            view.setOnTouchListener(null);
            view = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (width > 0 && height > 0) {
            AcsInput.setViewSize(width, height);
            updateSize(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
}
