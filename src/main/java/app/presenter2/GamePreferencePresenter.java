/*
 * Loads the games offered for a preference picker, submits the chosen types and labels, and
 * reports that the picker was shown. Each request goes out through GamePreferenceApi. Its result
 * returns as one of three bus events, which onBusCall parses and routes either to the view or to a
 * toast. loadGamePreferenceList puts the view into its loading state before the request, so the
 * load event later moves it to the list or to the error state.
 */
package app.presenter2;

import app.api2.GamePreferenceApi;
import log.Logger;
import model.GameList;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.bus.EventBus;
import util.ToastUtil;

public class GamePreferencePresenter extends BaseWorkerPresenter<GamePreferencePresenter.GamePreferenceView>{

    public GamePreferencePresenter(GamePreferenceView data) {
        super(data);
        EventBus.register(this, "BUS_LOAD_GAME_PREFERENCE_LIST");
        EventBus.register(this, "BUS_SUBMIT_GAME_PREFERENCE");
        EventBus.register(this, "BUS_REPORT_POPPED_UP");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_LOAD_GAME_PREFERENCE_LIST".equals(action)){
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()){
                GameList gameList = (GameList) apiResult.getData();
                // The view is called without a null or finishing check, so it must still be
                // attached when this event arrives.
                data.showGameList(gameList);
            }else {
                data.showLoadError();
            }
        }else if ("BUS_SUBMIT_GAME_PREFERENCE".equals(action)){
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()){
                data.onSubmitSuccess();
            }else {
                // A failed submit shows only the server message in a toast; the view gets no
                // callback for it.
                ToastUtil.show(apiResult.getMessage());
            }
        }else if ("BUS_REPORT_POPPED_UP".equals(action)){
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()){
                Logger.log("");
            }else {
                Logger.log("");
                // A failed popup report is shown to the user as a toast, while a successful one is
                // only logged.
                ToastUtil.show(apiResult.getMessage());
            }
        }
    }

    public void loadGamePreferenceList(){
        data.showLoading();
        GamePreferenceApi.loadGamePreferenceList();
    }

    public void reportPopupShown(){
        GamePreferenceApi.reportPopupShown();
    }

    /**
     * Both selections are passed through unchanged as strings; how several choices are encoded is
     * left to the caller.
     */
    public void submitGamePreference(String typeList, String labelList) {
        GamePreferenceApi.submitGamePreference(typeList, labelList);
    }

    public interface GamePreferenceView {
        void showLoadError();

        void showLoading();

        void onSubmitSuccess();

        void showGameList(GameList gameList);
    }
}
