/*
 * Loads a per-id configuration, parsed as TelbeDexSingleGameConfigInfo, and posts it on EventBus
 * under a key that ends with the id. loadConfig runs the request on the calling thread, and
 * loadConfigInBackground hands the same call to AsyncHelper.
 */
package app.playconfig;

import com.brivivia.android.ui2.play_without_worry.bean.TelbeDexSingleGameConfigInfo;

import app.http.ResponseStore;
import app.bus.BusRequest;
import app.bus.EventBus;
import app.sdk.AsyncHelper;

public class PlayConfigLoader {
    public static ResponseStore requestConfig(String id) {
      return new BusRequest(20301, TelbeDexSingleGameConfigInfo.class)
          .addParam("id", "" + id)
          .build();
    }

    public static void loadConfig(final String id) {
      ResponseStore store = requestConfig(id);
      // A successful reply with no data is reported as an error carrying the store's current
      // message.
      if (store.hasSuccessResponse() && store.getCurrentData() != null) {
        EventBus.post("GET_PLAY_WITHOUT_WORRY_SINGLE_GAME_CONFIG_" + id, (Object) store.getCurrentData());
      } else {
        EventBus.postError("GET_PLAY_WITHOUT_WORRY_SINGLE_GAME_CONFIG_" + id, store.getCurrentMessage());
      }
    }

    public static void loadConfigInBackground(final String id) {
      // Runs off the calling thread. The result arrives only through EventBus.
      AsyncHelper.execute(() -> loadConfig(id));
    }
}
