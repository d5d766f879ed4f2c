/*
 * Loads the high-score must-play list for one module id. loadMustPlay shows loading and fires the
 * request. The reply returns on the bus key registered in the constructor, and onBusCall passes
 * either the parsed HighScoreModel or a failure to the view.
 */
package app.presenter2;

import app.api2.HighScoreApi;
import app.bus.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;
import app.page.BaseWorkerPresenter;
import app.resp.HighScoreModel;

public class MustPlayPresenter extends BaseWorkerPresenter<MustPlayPresenter.MustPlayView> {
    public String modId;

    /**
     * modId is fixed for this instance and is sent with every must-play request.
     */
    public MustPlayPresenter(MustPlayView mustPlayView, String modId) {
        super(mustPlayView);
        this.modId = modId;
        EventBus.register(this, "BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST");
    }

    public void loadMustPlay() {
        this.view.showLoading();
        HighScoreApi.loadHighScoreMustPlayListAsync(this.modId);
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        if ("BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST".equals(key)) {
            ApiResult result = ResultParser.parse(args);
            // On success the parsed data is cast to HighScoreModel. No isAlive check is made, so
            // the view must still be usable when the reply arrives.
            if (result.isSuccess()) {
                this.view.onMustPlayLoaded((HighScoreModel) result.getData());
            } else {
                this.view.onLoadFailed();
            }
        }
    }

    public interface MustPlayView {
        void onLoadFailed();

        void onMustPlayLoaded(HighScoreModel highScoreModel);

        void showLoading();
    }
}
