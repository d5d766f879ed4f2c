/*
 * Loads one role-transfer record for a screen. requestHistoryDetail shows the loading state and
 * starts an async load. The answer returns on the bus key the constructor registers, and onBusCall
 * gives the view either the record or a failure with the server's message.
 */
package app.presenter2;

import app.api2.TransferGameApi;
import app.bus.EventBus;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

import model.TransferHistoryDetail;

/**
 * One transfer record (cmd 18103): loads it for TransferHistoryDetailActivity.
 */
public class TransferHistoryDetailPresenter extends BaseWorkerPresenter<TransferHistoryDetailPresenter.TransferHistoryDetailView> {

    public TransferHistoryDetailPresenter(TransferHistoryDetailView view) {
        super(view);
        // onBusCall only sees the load result for this key because of this registration.
        EventBus.register(this, "BUS_GET_TRANSFER_HISTORY_DETAIL");
    }

    public void requestHistoryDetail(String id) {
        data.showLoading();
        TransferGameApi.loadTransferHistoryDetailAsync(id);
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        if ("BUS_GET_TRANSFER_HISTORY_DETAIL".equals(key)) {
            ApiResult<TransferHistoryDetail> result = ResultParser.parse(args);
            // A success is shown only when both the record and its info are present; a record
            // without info falls to the failure branch, so the view never renders an empty record.
            if (result.isSuccess() && result.getData() != null && result.getData().getInfo() != null) {
                data.showTransferHistoryDetail(result.getData());
            } else {
                // The server's message is toasted before the view switches to its failed state.
                showToast(result.getMessage());
                data.onDetailLoadFailed();
            }
        }
    }

    public interface TransferHistoryDetailView {
        void showTransferHistoryDetail(TransferHistoryDetail transferHistoryDetail);

        void showLoading();

        void onDetailLoadFailed();
    }
}
