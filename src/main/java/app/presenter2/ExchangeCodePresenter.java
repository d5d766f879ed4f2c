/*
 * Redeems a gift or exchange code. redeemCode sends the request without waiting for it. The reply
 * comes back on the event bus under "BUS_EXCHANGE_CODE_RESULT", where onBusCall either passes the
 * returned gift list to the view or reports the error message.
 */
package app.presenter2;

import app.api2.GiftCodeApi;
import app.page.BaseWorkerPresenter;
import app.share.model.ExchangeCodeResponse;
import app.bus.EventBus;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import app.result.ApiResult;
import app.result.ResultParser;

import java.util.List;

public class ExchangeCodePresenter extends BaseWorkerPresenter<ExchangeCodePresenter.ExchangeCodeView> {

    public ExchangeCodePresenter(ExchangeCodeView view) {
        super(view);
        EventBus.register(this, "BUS_EXCHANGE_CODE_RESULT");
    }

    @Override
    public void onBusCall(String type, Object... args) {
        super.onBusCall(type, args);

        if ("BUS_EXCHANGE_CODE_RESULT".equals(type)) {
            ApiResult res = ResultParser.parse(args);
            if (res.isSuccess()) {
                // On success, the data is cast to ExchangeCodeResponse, and only its gift list
                // reaches the view.
                List<ExchangeCodeInfo> giftList = ((ExchangeCodeResponse) res.getData()).getGiftList();
                view.showExchangeCodes(giftList);
            } else {
                String errorMsg = res.getMessage();
                // A failure is reported twice: once as a toast and once to the view, with the same
                // message text.
                showToast(errorMsg);
                view.onExchangeError(errorMsg);
            }
        }
    }

    public void redeemCode(String code) {
        // hideLoading is called before the request is sent. Neither bus branch touches the loading
        // state afterwards.
        view.hideLoading();
        GiftCodeApi.exchangeGiftCodeAsync(code);
    }

    public interface ExchangeCodeView {
        void showExchangeCodes(List<ExchangeCodeInfo> codes);

        void onExchangeError(String errorMsg);

        void hideLoading();
    }
}
