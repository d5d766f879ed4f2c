/*
 * Fetches the recommended games off the calling thread and reports the result through the app
 * event bus, so callers listen on a per-game key instead of getting a return value.
 */
package app.gameapi;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The games recommended at the foot of a game's detail (cmd 10108, a list of AppInfo), posted on
 * "BUS_GET_GAME_DETAIL_REC_GAME_LIST" + the game id.
 */
public class RecGameApi {

    /**
     * appId is both the request's id parameter and the key suffix, so each detail page hears only
     * its own game's list; a null appId yields the suffix "null" by string concatenation.
     */
    public static void requestRecGames(final String appId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(10108, new TypeToken<ArrayList<AppInfo>>() {
                }.getType())
                        .addParam("id", appId)
                        .build();
                String key = "BUS_GET_GAME_DETAIL_REC_GAME_LIST" + appId;
                // Exactly one of the two posts happens, so a listener on the key always hears
                // back: the list on success, the server message on failure.
                if (store.hasSuccessResponse()) {
                    EventBus.postSuccess(key, store.getCurrentData());
                } else {
                    EventBus.postError(key, store.getCurrentMessage());
                }
            }
        });
    }
}
