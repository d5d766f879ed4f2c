/*
 * Redeems an exchange code in two halves joined by the event bus. exchangeCode shows loading and
 * fires the API call. The answer arrives later as the BUS_EXCHANGE_CODE_RESULT event, which the
 * constructor subscribes to. onBusCall parses the event arguments into an ApiResult and either
 * passes the gift list to the view, or toasts the error and forwards it.
 */
package app.presenter;

import app.net.model.GiftCodeResp;
import app.page.BaseReceiverPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.sdk.api.ExchangeCodeApi;
import app.bus.EventBus;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import util.ToastUtil;

import java.util.List;

public class ExchangeCodePresenter extends BaseReceiverPresenter<ExchangeCodePresenter.ExchangeCodeView> {

    public interface ExchangeCodeView {
        void showLoading();

        void onExchangeSuccess(List<ExchangeCodeInfo> giftList);

        void onExchangeError(String message);
    }

    public ExchangeCodePresenter(ExchangeCodeView view) {
        super(view);
        EventBus.register(this, "BUS_EXCHANGE_CODE_RESULT");
    }

    @Override
    public void onBusCall(String event, Object... args) {
        super.onBusCall(event, args);
        if ("BUS_EXCHANGE_CODE_RESULT".equals(event)) {
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()) {
                // The payload is cast to GiftCodeResp, so a successful result on this event has to
                // carry that type.
                GiftCodeResp resp = (GiftCodeResp) apiResult.getData();
                data.onExchangeSuccess(resp.getGiftList());
            } else {
                String message = apiResult.getMessage();
                ToastUtil.show(message);
                data.onExchangeError(message);
            }
        }
    }

    public void exchangeCode(String exchangeCode) {
        data.showLoading();
        ExchangeCodeApi.exchangeCode(exchangeCode);
    }
}
