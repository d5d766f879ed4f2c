/*
 * Owns a RenderEngine and a TextLayoutRenderer for one view and forwards drawing, visibility and
 * actions to the engine. initialize creates both lazily and starts the engine, prepareLayout
 * passes the canvas size to the engine once per initialization, and release or destroy tears them
 * down. Every forwarding method does nothing while the engine is null.
 */
package app.render;

import android.graphics.Canvas;
import android.view.View;

import engine.RenderEngine;
import item.RenderItem;
import listener.DefaultRenderListener;
import listener.RenderListener;
import target.RenderTarget;
import textlayout.TextLayoutRenderer;

public final class ViewRenderer {
    public RenderEngine renderer;
    public TextLayoutRenderer helper;
    public RenderListener config;
    public boolean drawn = false;
    public View view;

    public ViewRenderer(View target) {
        this.view = target;
        // config is always null at this point, so a DefaultRenderListener is always installed;
        // setConfig can replace it later.
        if (config == null) {
            config = new DefaultRenderListener();
        }
    }

    public void dispatch(int actionType, RenderItem data) {
        if (renderer != null) {
            renderer.handleAction(actionType, data);
        }
    }

    public void release() {
        // Runs before destroy because destroy nulls the engine, after which this call would do
        // nothing.
        setVisible(true);
        destroy();
        // Clearing the flag lets the next prepareLayout size a newly initialized engine.
        drawn = false;
    }

    public void draw(Canvas canvas) {
        if (renderer != null) {
            renderer.draw(canvas);
        }
    }

    public void setVisible(boolean visible) {
        if (renderer != null) {
            renderer.setVisible(visible);
        }
    }

    // Lays out only once, on the first canvas after initialization
    public void prepareLayout(Canvas canvas) {
        if (renderer != null && !drawn) {
            config.setWidth(canvas.getWidth());
            renderer.setRenderListener(config);
            renderer.setSize(canvas.getWidth(), canvas.getHeight());
            drawn = true;
        }
    }

    public void initialize() {
        if (renderer == null) {
            // The view must implement RenderTarget or this cast throws ClassCastException.
            renderer = new RenderEngine(view.getContext(), (RenderTarget) view);
        }
        if (helper == null) {
            helper = new TextLayoutRenderer(view.getContext());
        }
        // Runs on every call, so calling initialize again re-attaches the helper and starts the
        // existing engine again.
        renderer.setTextLayoutRenderer(helper);
        renderer.start();
    }

    public void destroy() {
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    public boolean isDrawn() {
        return drawn;
    }

    public void setConfig(RenderListener config) {
        // A null argument is ignored and the current listener is kept.
        if (config != null) {
            this.config = config;
        }
    }
}
