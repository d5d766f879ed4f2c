/*
 * Sends coin-exchange requests on two commands: 265 returns a computed quote parsed as CoinInfo,
 * and 266 performs the exchange and is parsed as CoinExchangeResult. The request methods block and
 * return a ResponseStore. The load and exchange methods run those requests on AsyncHelper and post
 * either the data or the error message to EventBus. Both requests read the configured app id from
 * SdkState at call time.
 */
package app.sdk.api;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.core2.SdkState;
import app.http.ResponseStore;
import app.net.model.CoinExchangeResult;
import app.net.model.CoinInfo;
import app.sdk.AsyncHelper;

public class CoinExchangeApi {

    /**
     * The four parameters are the same as in requestCoinExchange; only the command and the result
     * class differ.
     */
    public static ResponseStore requestCoinExchangeCompute(int type, int opttype, double coin) {
        return new BusRequest(265, CoinInfo.class)
                .addParam("type", type)
                .addParam("id", SdkState.getConfigAppId())
                .addParam("coin", coin)
                .addParam("opttype", opttype)
                .build();
    }

    public static ResponseStore requestCoinExchange(int type, int opttype, double coin) {
        return new BusRequest(266, CoinExchangeResult.class)
                .addParam("type", type)
                .addParam("id", SdkState.getConfigAppId())
                .addParam("coin", coin)
                .addParam("opttype", opttype)
                .build();
    }

    public static void loadCoinExchangeCompute(final int type, final int opttype, final double coin) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = requestCoinExchangeCompute(type, opttype, coin);
                if (responseStore.hasSuccessResponse()){
                    // The event key ends with the type, so type 2 posts to
                    // BUS_SDK_COIN_EXCHANGE_COMPUTE_RESULT2 and each type gets its own key, which
                    // success and error share.
                    EventBus.postSuccess("BUS_SDK_COIN_EXCHANGE_COMPUTE_RESULT" + type,
                            responseStore.getCurrentData());
                } else {
                    EventBus.postError("BUS_SDK_COIN_EXCHANGE_COMPUTE_RESULT" + type,
                            responseStore.getCurrentMessage());
                }

            }
        });
    }

    public static void exchangeCoin(final int type, final int opttype, final double coin) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = requestCoinExchange(type, opttype, coin);
                if (responseStore.hasSuccessResponse()){
                    // As with the compute result, the key carries the type suffix, and on failure
                    // the server message is posted under that same key.
                    EventBus.postSuccess("BUS_SDK_COIN_EXCHANGE_RESULT" + type,
                            responseStore.getCurrentData());
                } else {
                    EventBus.postError("BUS_SDK_COIN_EXCHANGE_RESULT" + type,
                            responseStore.getCurrentMessage());
                }

            }
        });
    }
}
