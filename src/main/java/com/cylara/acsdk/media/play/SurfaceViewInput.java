/*
 * Binds a SurfaceView to the shared input handling. bindView attaches this object as holder
 * callback and touch listener and acsInput as key listener, and surfaceChanged passes any non-zero
 * size to AcsInput and updateSize.
 */
package com.cylara.acsdk.media.play;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cylara.acsdk.core.AcsInput;

public final class SurfaceViewInput extends BaseInput implements SurfaceHolder.Callback {

    public SurfaceViewInput() {
        super("SurfaceViewInput");
    }

    @Override
    public void bindView(View v) {
        if (v instanceof SurfaceView) {
            if (v != view) {
                // Detaches any earlier view first, so only one view carries these listeners.
                bindView(null); // reset
                view = v;
                ((SurfaceView)view).getHolder().addCallback(this);
                view.setOnKeyListener(acsInput);
                view.setOnTouchListener(this);
            }
            // Reports the current size even when the same view is bound again; before layout the
            // width is 0, and surfaceChanged ignores that.
            surfaceChanged(null, 0, view.getWidth(), view.getHeight());
        }
        else if (view != null) {
            ((SurfaceView)view).getHolder().removeCallback(this);
            view.setOnKeyListener(null);
            view.setOnTouchListener(null);
            view = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (width > 0 && height > 0) {
            AcsInput.setViewSize(width, height);
            updateSize(width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
