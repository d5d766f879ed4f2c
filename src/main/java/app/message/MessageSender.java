/*
 * Wraps the JSON text in a broadcast intent under a fixed action and sends it to the box app.
 */
package app.message;

import android.content.Intent;

import util.BroadcastHelper;

/**
 * Messages from a game running in the box's cloud player to that player (for example a pay
 * request, BoxCloudHelper.sendPay): the JSON text goes to the box app as a broadcast.
 */
public class MessageSender {

    public static final String ACTION_CLOUD_MESSAGE = "com.brivivia.sdk.action.CLOUD_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    private MessageSender() {
    }

    public static void send(String json) {
        Intent intent = new Intent(ACTION_CLOUD_MESSAGE);
        // Receivers match the action and read the text under these two public names.
        intent.putExtra(EXTRA_MESSAGE, json);
        BroadcastHelper.sendBroadcastToBox(intent);
    }
}
