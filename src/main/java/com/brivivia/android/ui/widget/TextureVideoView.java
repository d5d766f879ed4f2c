// Stand-in for a video surface: keeps whether it plays; no video is decoded or drawn.
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Stand-in for a video surface (no video is decoded here): it only keeps whether it is playing,
 * which pause and stopPlayback clear.
 */
public class TextureVideoView extends TextureView {

    /**
     * Read back only by isPlaying; nothing else in the view uses it.
     */
    public boolean playing;

    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    /**
     * Has the same effect as pause. There is no position to reset, so a later start simply sets
     * the flag again.
     */
    public void stopPlayback() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
