/*
 * Redeems a gift code with cmd 603 on a background thread and hands the store to
 * EventBus.postResult under BUS_EXCHANGE_CODE_RESULT.
 */
package app.api2;

import app.http.ResponseStore;
import app.share.model.ExchangeCodeResponse;
import app.sdk.AsyncHelper;
import app.bus.BusRequest;
import app.bus.EventBus;

public class GiftCodeApi {

    // 请求：礼包码兑换（cmd=603）
    private static ResponseStore requestGiftCodeExchange(String code) {
        BusRequest busRequest = new BusRequest(603, ExchangeCodeResponse.class)
                .addParam("giftcode", code);

        // Sent with executePost, unlike the build calls used by most requests here; the result is
        // typed to ExchangeCodeResponse.
        return busRequest.executePost();
    }

    // 异步兑换礼包码，完成后发送 BUS_EXCHANGE_CODE_RESULT
    public static void exchangeGiftCodeAsync(final String code) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestGiftCodeExchange(code);
                EventBus.postResult(response, "BUS_EXCHANGE_CODE_RESULT");
            }
        });
    }
}
