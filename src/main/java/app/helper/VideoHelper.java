/*
 * Reads the play type from PromptPreference and the network state from NetworkUtils. Players
 * report state changes to onPlayerEvent, which stores the time of the last mobile-network reminder
 * in the same preferences.
 */
package app.helper;

import android.text.format.DateUtils;

import com.brivivia.android.ui.widget.player.VideoPlayerView;

import app.core.PromptPreference;
import app.util.NetworkUtils;
import util.ToastUtil;

/**
 * Whether the game videos of lists and detail pages may start by themselves, after the video
 * setting (PromptPreference video play type: 0 never, 1 on Wi-Fi only, 2 always), and what a
 * player's state change does: a video started on the mobile network is announced once a day.
 */
public class VideoHelper {

    public static final int PLAY_NEVER = 0;
    public static final int PLAY_WIFI = 1;
    public static final int PLAY_ALWAYS = 2;

    public static boolean canPlayVideo() {
        int type = PromptPreference.getInstance().getVideoPlayType();
        // Even with "always", a connection is required; any type other than 1 or 2, such as 0,
        // returns false.
        if (type == PLAY_ALWAYS) {
            return NetworkUtils.isConnected();
        }
        return type == PLAY_WIFI && NetworkUtils.isWifi();
    }

    public static void onPlayerEvent(int state) {
        // Only the start of playback on a connected network that is not Wi-Fi can lead to the
        // reminder.
        if (state != VideoPlayerView.STATE_PLAYING || !NetworkUtils.isConnected() || NetworkUtils.isWifi()) {
            return;
        }
        PromptPreference preference = PromptPreference.getInstance();
        long last = preference.getVideoPlayMobileNetReminder();
        // isToday compares the stored time with the current local day, and the time is saved
        // before the toast, so the reminder shows at most once per calendar day.
        if (!DateUtils.isToday(last)) {
            preference.setVideoPlayMobileNetReminder(System.currentTimeMillis());
            ToastUtil.show("正在使用移动网络播放视频，请注意流量消耗");
        }
    }
}
