/*
 * Sends coin exchange quotes and exchanges to CoinExchangeApi and gets their outcomes back as bus
 * events, not return values. Both event names end with the exchangeType given at construction, so
 * each instance handles only the results for its own type. onBusCall turns each event's arguments
 * into an ApiResult and calls the matching success or error callback on the view. loadUserInfo
 * runs a token login through AsyncHelper, stores the returned user, broadcasts USER_INFO_CHANGED
 * and then tells the view the outcome.
 */
package app.presenter;

import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import app.sdk.api.CoinExchangeApi;
import app.sdk.AsyncHelper;
import app.net.model.CoinExchangeResult;
import app.net.model.CoinInfo;
import app.page.BaseWorkerPresenter;
import app.api.TokenLoginRequest;
import app.result.ApiResult;
import app.result.ResultParser;
import app.user.UserManager;
import util.BroadcastHelper;
import app.bus.EventBus;

public class CoinExchangePresenter extends BaseWorkerPresenter<CoinExchangePresenter.CoinExchangeView> {

    /**
     * Suffix for both bus event names. The names are registered once, in the constructor, but
     * onBusCall builds them again from this field on each call.
     */
    public int exchangeType;

    public CoinExchangePresenter(CoinExchangeView data, int exchangeType) {
        super(data);
        this.exchangeType = exchangeType;
        // With exchangeType 2, for example, the names registered are
        // "BUS_SDK_COIN_EXCHANGE_COMPUTE_RESULT2" and "BUS_SDK_COIN_EXCHANGE_RESULT2".
        EventBus.register(this, "BUS_SDK_COIN_EXCHANGE_COMPUTE_RESULT" + exchangeType);
        EventBus.register(this, "BUS_SDK_COIN_EXCHANGE_RESULT" + exchangeType);
    }

    @Override
    public void onBusCall(String eventName, Object... args) {
        super.onBusCall(eventName, args);
        if (("BUS_SDK_COIN_EXCHANGE_COMPUTE_RESULT" + exchangeType).equals(eventName)) {
            // On success the payload is cast to CoinInfo, so any other payload type throws
            // ClassCastException here.
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                data.onComputeResult((CoinInfo) result.getData());
            } else {
                data.onComputeError(result.getMessage());
            }
        } else if (("BUS_SDK_COIN_EXCHANGE_RESULT" + exchangeType).equals(eventName)) {
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                // Same pattern as the compute branch, but the payload is cast to
                // CoinExchangeResult.
                data.onExchangeResult((CoinExchangeResult) result.getData());
            } else {
                data.onExchangeError(result.getMessage());
            }
        }
    }

    /**
     * The result arrives on the event name built from the field. This instance hears it only when
     * the exchangeType argument equals that field.
     */
    public void computeCoinExchange(int exchangeType, int exchangeMode, double amount) {
        CoinExchangeApi.loadCoinExchangeCompute(exchangeType, exchangeMode, amount);
    }

    public void exchangeCoin(int exchangeType, int exchangeMode, double amount) {
        CoinExchangeApi.exchangeCoin(exchangeType, exchangeMode, amount);
    }

    public void loadUserInfo() {
        AsyncHelper.runAsync(new AsyncHelper.Task<TokenLoginRequest>() {
            @Override
            public TokenLoginRequest call() {
                return new TokenLoginRequest().login();
            }
        }, new AsyncHelper.ResultCallback<TokenLoginRequest>() {
            @Override
            public void onResult(TokenLoginRequest request) {
                // The request object built in call() is handed to this callback, which checks it
                // for success.
                if (request.isSuccess()) {
                    UserInfo info = request.getUser();
                    // When the login succeeds but returns no user, the current user stays as it
                    // was, but the broadcast and onUserInfoLoaded still happen.
                    if (info != null) {
                        UserManager.setCurrentUser(info);
                    }
                    // 更新用户数据
                    BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                    data.onUserInfoLoaded();
                } else {
                    data.onUserInfoFailed();
                }

            }
        });
    }

    public interface CoinExchangeView {
        void onComputeResult(CoinInfo info);
        void onComputeError(String message);

        void onExchangeResult(CoinExchangeResult result);
        void onExchangeError(String message);

        void onUserInfoLoaded();
        void onUserInfoFailed();
    }
}
