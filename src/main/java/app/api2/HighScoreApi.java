/*
 * Loads the high-score must-play list for a modid with cmd 10229 on a background thread. On
 * success the typed HighScoreMustPlayInfo is wrapped in a HighScoreModel and posted as a success.
 * Otherwise the store's message is posted as an error. Both events use
 * BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST.
 */
package app.api2;

import app.http.ResponseStore;
import app.sdk.AsyncHelper;
import com.brivivia.android.common.entity.HighScoreMustPlayInfo;
import com.google.gson.reflect.TypeToken;
import app.resp.HighScoreModel;
import app.bus.BusRequest;
import app.bus.EventBus;

public class HighScoreApi {

    // 请求：高分必玩列表（cmd=10229）
    private static ResponseStore requestHighScoreMustPlayList(String modid) {
        // A TypeToken of a non-generic class yields the same Type as HighScoreMustPlayInfo.class.
        BusRequest busRequest = new BusRequest(10229, new TypeToken<HighScoreMustPlayInfo>() {
        }.getType())
                .addParam("modid", modid);

        return busRequest.build();
    }

    // 异步加载高分必玩列表，完成后发送 BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST
    public static void loadHighScoreMustPlayListAsync(final String modId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestHighScoreMustPlayList(modId);
                if (response.hasSuccessResponse()) {
                    HighScoreModel model = new HighScoreModel();
                    // The cast assumes the current data is a HighScoreMustPlayInfo or null.
                    model.setInfo((HighScoreMustPlayInfo) response.getCurrentData());
                    EventBus.postSuccess("BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST", model);
                } else {
                    EventBus.postError("BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST", response.getCurrentMessage());
                }
            }
        });
    }

}
