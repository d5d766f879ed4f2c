/*
 * Moves a VideoPlayerView into a fullscreen activity and back, leaving a blank placeholder in its
 * old slot in the meantime. The fullscreen flag turns repeated enter calls into no-ops, and exit
 * calls into no-ops when not in fullscreen.
 */
package app.player;

import android.view.View;

import com.brivivia.android.ui.widget.player.FullVideoPlayerActivity2;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

import app.video.FullscreenHelper;

public class FullscreenController {

    public final VideoPlayerView playerView;
    public boolean fullscreen = false;
    public final FullscreenHelper fullscreenHelper;

    public FullscreenController(VideoPlayerView view) {
        playerView = view;
        fullscreenHelper = new FullscreenHelper(playerView);
    }

    public void exitFullscreen() {
        if (!fullscreen) {
            return;
        }
        FullVideoPlayerActivity2.close();
        // The flag stays true for the 100 ms delay, so an enterFullscreen call in that window
        // returns early. restore puts the player back before the player is told that fullscreen
        // has ended.
        playerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                fullscreen = false;
                fullscreenHelper.restore();
                playerView.onExitFullscreen();
            }
        }, 100);
    }

    public void enterFullscreen() {
        if (fullscreen) {
            return;
        }
        FullVideoPlayerActivity2.start(playerView);
        // 用空白 View 占住播放器原来的位置
        View view = new View(playerView.getContext());
        fullscreenHelper.replaceWith(view);
        fullscreen = true;
    }
}
