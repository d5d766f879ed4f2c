// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.widget;

import androidx.fragment.app.Fragment;

import com.zallevan.client.player.StreamSdkPlayer;

/** The player page; with no stream it shows nothing. */
public class PlayerFragment extends Fragment {

    /** Told about the player's state. */
    public interface Callback {
    }

    static boolean autoRotate;

    Callback callback;
    StreamSdkPlayer player;

    public static void initialize(boolean autoRotate, boolean fullScreen, boolean stretch, boolean keepScreenOn,
                                  boolean showLoading) {
        PlayerFragment.autoRotate = autoRotate;
    }

    public static boolean activityAutoRotate() {
        return autoRotate;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void bindPlayer(StreamSdkPlayer player) {
        this.player = player;
    }
}
