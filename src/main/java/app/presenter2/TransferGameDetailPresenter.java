/*
 * Loads one role-transfer game's detail for a screen. requestGameDetail shows the loading state
 * and starts an async load, whose answer comes back on the event bus under the key the constructor
 * registers. onBusCall then hands the parsed result to the view, either as the detail or as a
 * failure.
 */
package app.presenter2;

import app.api2.TransferGameApi;
import app.bus.EventBus;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

import model.TransferGameDetail;

/**
 * A game that takes role transfers (cmd 18101): loads it for TransferGameDetailActivity.
 */
public class TransferGameDetailPresenter extends BaseWorkerPresenter<TransferGameDetailPresenter.TransferGameDetailView> {

    public TransferGameDetailPresenter(TransferGameDetailView view) {
        super(view);
        // Without this registration the answer would never reach onBusCall, and the view would
        // stay on its loading state.
        EventBus.register(this, "BUS_GET_TRANSFER_GAME_DETAIL");
    }

    public void requestGameDetail(String appId) {
        data.showLoading();
        TransferGameApi.loadTransferGameDetailAsync(appId);
    }

    @Override
    public void onBusCall(String key, Object... args) {
        // The base class sees every bus call first; this class handles only the detail key.
        super.onBusCall(key, args);
        if ("BUS_GET_TRANSFER_GAME_DETAIL".equals(key)) {
            ApiResult<TransferGameDetail> result = ResultParser.parse(args);
            // A success with no data counts as a failure, so showTransferGameDetail never gets
            // null.
            if (result.isSuccess() && result.getData() != null) {
                data.showTransferGameDetail(result.getData());
            } else {
                // The view shows its retry page.
                data.onDetailLoadFailed();
            }
        }
    }

    public interface TransferGameDetailView {
        void showTransferGameDetail(TransferGameDetail transferGameDetail);

        void showLoading();

        void onDetailLoadFailed();
    }
}
