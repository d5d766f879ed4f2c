/*
 * Fetches a group's recent chat messages on a background thread and reports them through the app
 * event bus under a per-group key, so callers get no return value and must listen instead.
 */
package app.groupapi;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.net.model.ChatMessage;
import app.sdk.AsyncHelper;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The latest messages of a game's chat group, shown on the game detail's group entry (cmd 14101,
 * a list of ChatMessage), posted on "BUS_GET_IM_GROUP_HISTORY_MSG_LIST" + the group id.
 */
public class GroupChatApi {

    /**
     * groupId is both the group_id parameter and the key suffix, so several group entries can load
     * at once without hearing each other's replies.
     */
    public static void request(final String groupId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(14101, new TypeToken<ArrayList<ChatMessage>>() {
                }.getType())
                        .addParam("group_id", groupId)
                        .build();
                String key = "BUS_GET_IM_GROUP_HISTORY_MSG_LIST" + groupId;
                // Exactly one post per call: the message list on success, the server message
                // otherwise.
                if (store.hasSuccessResponse()) {
                    EventBus.postSuccess(key, store.getCurrentData());
                } else {
                    EventBus.postError(key, store.getCurrentMessage());
                }
            }
        });
    }
}
