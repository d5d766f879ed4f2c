// Stand-in: the game detail advert video is the app's stand-in video player.
package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui.widget.player.VideoPlayerView;

/**
 * The video of a game detail advert: the app's video player (stand-in).
 */
public class GameVideoView extends VideoPlayerView {

    public GameVideoView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor, so the XML attributes reach
     * VideoPlayerView unchanged; the one-argument form serves creation from code.
     */
    public GameVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
