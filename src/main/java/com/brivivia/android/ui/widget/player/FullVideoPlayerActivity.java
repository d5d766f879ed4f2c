/*
 * Shows one video full screen. getIntentData reads the video and its play state from the intent,
 * and onCreate puts a VideoPlayerView over a black root and starts it when the caller was playing.
 * onPause pauses that player and onDestroy releases it, and the relabelled scale button finishes
 * the activity.
 */
package com.brivivia.android.ui.widget.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.ImageInfo;

/**
 * A video on the whole screen: the player takes the video of INTENT_KEY_IMAGEINFO and goes on
 * playing when it played where the user came from (INTENT_KEY_CURR_PLAY_STATE). The player's
 * scale button, or back, leaves.
 */
public class FullVideoPlayerActivity extends BaseActivity {

    public VideoPlayerView playerView;
    public ImageInfo imageInfo;
    public int playPosition;
    public boolean playing;
    public String comeFromId;

    @Override
    public void getIntentData() {
        imageInfo = getIntent().getParcelableExtra("INTENT_KEY_IMAGEINFO");
        playPosition = getIntent().getIntExtra("INTENT_KEY_CURR_PLAY_POSITION", 0);
        // Without this extra the video starts playing as soon as the screen opens.
        playing = getIntent().getBooleanExtra("INTENT_KEY_CURR_PLAY_STATE", true);
        comeFromId = getIntent().getStringExtra("INTENT_KEY_COME_FROM_ID");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        playerView = new VideoPlayerView(this);
        root.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // setImageInfo also stops this player, so it always starts here from idle.
        playerView.setImageInfo(imageInfo);
        playerView.setScaleVisibility(true);
        playerView.scaleButton.setText("退出全屏");
        playerView.scaleButton.setOnClickListener(v -> finish());
        if (playing) {
            // startPlay pauses whichever player was current, such as the one on the page that
            // opened this screen.
            playerView.startPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        playerView.pause();
    }

    @Override
    public void onDestroy() {
        // Releasing first stops the player and takes its bullet comments off the bus.
        playerView.release();
        super.onDestroy();
    }
}
