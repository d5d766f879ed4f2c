// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.media.codec;

import android.view.Surface;
import android.view.View;

/** Base of the players that render the cloud stream onto a view; no stream comes, so nothing is drawn. */
public abstract class VideoRenderer {

    public final String tag;
    public final Object callback;
    public int resetCount;

    public VideoRenderer(String tag, Object callback) {
        this.tag = tag;
        this.callback = callback;
    }

    public abstract View getVideoView();

    public abstract void setVideoView(View view);

    public abstract Surface getSurface();

    public void refreshSurface() {
    }

    public void handleSurfaceCreated(boolean created) {
    }

    public void handleSurfaceDestroyed(int reason) {
    }
}
