// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.player;

import com.cylara.acsdk.widget.PlayerFragment;
import com.zallevan.client.api.CloudAppClient;

import org.json.JSONObject;

/** The client's session: no device is ever connected here, so nothing plays and inputs go nowhere. */
public class CloudAppClientInternal {

    static final PlayerFragment.Callback PLAYER_CALLBACK = new PlayerFragment.Callback() {
    };

    static CloudAppClient.Callback callback;

    public static PlayerFragment.Callback getPlayerCallback() {
        return PLAYER_CALLBACK;
    }

    public static CloudAppClient.Callback getCallback() {
        return callback;
    }

    public static void setCallback(CloudAppClient.Callback value) {
        callback = value;
    }

    public static boolean isPlaying() {
        return false;
    }

    public static void pauseStreaming(boolean pause) {
    }

    public static void updateScreenShot(boolean enable, String filePath) {
    }

    public static void sendExtMessage(String message, String path) {
    }

    public static void connectDevices(JSONObject device, int count) {
    }

    public static void disconnectDevices() {
    }

    public static void sendKeyEvent(int keyCode) {
    }

    public static void setInputIdle(int delayMs) {
    }

    public static void setProfile(int profile) {
    }
}
