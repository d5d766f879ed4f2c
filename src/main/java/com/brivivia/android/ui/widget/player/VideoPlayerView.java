// Stand-in for the video player: shows the cover and keeps the play state; no video is decoded or drawn.
package com.brivivia.android.ui.widget.player;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.DanmuConfig;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the video player (no video is decoded here): it shows the video's cover with a
 * play/pause button, and play, pause, stop and release only change its state. One player plays at
 * a time; the static calls act on the current one or on all. It also carries the game's bullet
 * comments (DanmuManager).
 */
public class VideoPlayerView extends FrameLayout {

    /**
     * Told each state change (STATE_IDLE, STATE_PLAYING, STATE_PAUSED).
     */
    public interface OnPlayerListener {
        void onPlayerEvent(int state);
    }

    /**
     * Only these three values are used, and setState fires the listener only when the value
     * actually changes.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    /**
     * Every player adds itself on construction, and the weak keys let a player that is no longer
     * referenced drop out without an explicit remove.
     */
    public static final Set<VideoPlayerView> PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * This is the player last started, and it stays set while that player is paused; stop clears
     * it only when the stopping player is the current one.
     */
    public static VideoPlayerView currentPlayer;

    public final ImageView coverView;
    public final TextView playButton;
    public final TextView scaleButton;
    public ImageInfo imageInfo;
    public int state = STATE_IDLE;
    public BaseLifeCycleFragment lifeCycleFragment;
    public DanmuManager danmuManager;
    public DanmuManager.OnDanmuSendListener danmuSendListener;
    public OnPlayerListener playerListener;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playButton = new TextView(context);
        playButton.setTextColor(Color.WHITE);
        // The ARGB value gives a half-transparent black (alpha 0x80) behind the button text.
        playButton.setBackgroundColor(0x80000000);
        // This is 8dp in pixels, so at density 2 it is 16px, and the play button gets 32px left
        // and right and 16px top and bottom.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        playButton.setPadding(padding * 2, padding, padding * 2, padding);
        playButton.setOnClickListener(v -> {
            // A tap pauses a playing player, and in the idle or paused state it tries to start.
            if (state == STATE_PLAYING) {
                pause();
            } else {
                startPlay();
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        scaleButton = new TextView(context);
        scaleButton.setText("全屏");
        scaleButton.setTextColor(Color.WHITE);
        scaleButton.setPadding(padding, padding, padding, padding);
        scaleButton.setVisibility(GONE);
        addView(scaleButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        PLAYERS.add(this);
        // The cover and button text are set for STATE_IDLE before any state change.
        updatePlayState();
    }

    public static void stopCurrentPlayer() {
        if (currentPlayer != null) {
            currentPlayer.stop();
        }
    }

    public static void pauseCurrent() {
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
    }

    public static void stopAll() {
        // Each player stops, which clears currentPlayer when it is that player and notifies each
        // listener whose state was not idle.
        for (VideoPlayerView player : PLAYERS.toArray(new VideoPlayerView[0])) {
            player.stop();
        }
    }

    public static void releaseAll() {
        for (VideoPlayerView player : PLAYERS.toArray(new VideoPlayerView[0])) {
            // release also drops each player's bullet comment manager.
            player.release();
        }
    }

    /**
     * The video to play; its landscape (or portrait) thumbnail is the cover.
     */
    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        String cover = null;
        if (imageInfo != null) {
            // The cover is MediaThumbH, else the thumb image URL, else the big image URL; with no
            // MediaThumbH and an empty thumb URL, the big image is used.
            cover = !TextUtils.isEmpty(imageInfo.getMediaThumbH()) ? imageInfo.getMediaThumbH()
                    : !TextUtils.isEmpty(imageInfo.getThumbImageUrl()) ? imageInfo.getThumbImageUrl() : imageInfo.getBigImageUrl();
        }
        if (!TextUtils.isEmpty(cover)) {
            Glide.with(getContext()).load(cover).into(coverView);
        } else {
            // Clearing the drawable keeps a reused view from showing the previous video's cover.
            coverView.setImageDrawable(null);
        }
        // Every new video starts from idle, and stop also frees the current-player slot if this
        // player held it.
        stop();
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        this.playerListener = listener;
    }

    public void setCurrBaseLifeCycleFragment(BaseLifeCycleFragment fragment) {
        this.lifeCycleFragment = fragment;
    }

    public void setScaleVisibility(boolean visible) {
        scaleButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setControllerMarginBottom(int marginBottom) {
        ((LayoutParams) scaleButton.getLayoutParams()).bottomMargin = marginBottom;
        scaleButton.requestLayout();
    }

    /**
     * Plays this player's video, pausing the one that played before.
     */
    public void startPlay() {
        // Without a media source nothing starts, the state stays as it was, and no other player is
        // paused.
        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getMediaSource())) {
            return;
        }
        if (currentPlayer != null && currentPlayer != this) {
            // Only one player is current at a time, so the previous one is paused before this one
            // takes the slot.
            currentPlayer.pause();
        }
        currentPlayer = this;
        setState(STATE_PLAYING);
    }

    public void pause() {
        // Only a playing player moves to paused, while an idle one stays idle and setState then
        // fires no event.
        setState(state == STATE_PLAYING ? STATE_PAUSED : state);
    }

    public void stop() {
        if (currentPlayer == this) {
            currentPlayer = null;
        }
        setState(STATE_IDLE);
    }

    public void setState(int newState) {
        // The views refresh on every call, but the listener hears only real changes.
        boolean changed = newState != state;
        state = newState;
        updatePlayState();
        if (changed && playerListener != null) {
            playerListener.onPlayerEvent(newState);
        }
    }

    public void release() {
        // stop runs first, so the listener hears the return to idle before the bullet comments are
        // released.
        stop();
        if (danmuManager != null) {
            danmuManager.release();
            danmuManager = null;
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /**
     * Shows the cover and the button for the current state.
     */
    public void updatePlayState() {
        // The cover is hidden only while playing, so it shows in both the paused and idle states.
        coverView.setVisibility(state == STATE_PLAYING ? INVISIBLE : VISIBLE);
        playButton.setText(state == STATE_PLAYING ? "暂停" : "播放");
    }

    public void onExitFullscreen() {
        updatePlayState();
    }

    public void initDanmu(DanmuConfig config, String appId) {
        // The old manager unregisters from the bus before the new one registers, so replies are
        // not delivered to both.
        if (danmuManager != null) {
            danmuManager.release();
        }
        danmuManager = new DanmuManager(config, appId);
        // The stored listener carries over, so a listener set before initDanmu still hears send
        // results.
        danmuManager.setOnDanmuSendListener(danmuSendListener);
    }

    public boolean isDanmuEnabled() {
        return danmuManager != null && danmuManager.isEnabled();
    }

    public void setOnDanmuSendListener(DanmuManager.OnDanmuSendListener listener) {
        this.danmuSendListener = listener;
        if (danmuManager != null) {
            danmuManager.setOnDanmuSendListener(listener);
        }
    }

    public void sendDanmu(String content) {
        if (danmuManager == null) {
            if (danmuSendListener != null) {
                // Without a manager, the send fails at once through the listener and nothing goes
                // to the server.
                danmuSendListener.onSendResult(false);
            }
            return;
        }
        danmuManager.send(content);
    }

    public int getDanmuContentLimit() {
        return danmuManager != null ? danmuManager.getWordLimit() : DanmuManager.DEFAULT_WORD_LIMIT;
    }

    public InputFilter[] getDanmuContentFilter() {
        // Input length is capped at the word limit, which is 20 when there is no manager or the
        // config gives no positive limit.
        return new InputFilter[]{new InputFilter.LengthFilter(getDanmuContentLimit())};
    }
}
