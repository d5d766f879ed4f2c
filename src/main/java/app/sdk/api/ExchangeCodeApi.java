/*
 * Redeems a gift code with command 603 and parses the reply as GiftCodeResp. On a background
 * thread it passes the whole ResponseStore to EventBus.postResult under BUS_EXCHANGE_CODE_RESULT.
 */
package app.sdk.api;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.net.model.GiftCodeResp;
import app.sdk.AsyncHelper;

public class ExchangeCodeApi {

	public static ResponseStore requestExchangeCode(String giftCode) {
		return new BusRequest(603, GiftCodeResp.class)
				.addParam("giftcode", giftCode)
				.build();
	}

	/**
	 * Only delegates to requestExchangeCode.
	 */
	public static ResponseStore fetchExchangeCode(String giftCode){
		return requestExchangeCode(giftCode);
	}

	public static void exchangeCode(final String giftCode) {
		AsyncHelper.execute(new Runnable() {
			@Override
			public void run() {
				ResponseStore store = fetchExchangeCode(giftCode);
				EventBus.postResult(store, "BUS_EXCHANGE_CODE_RESULT");
			}
		});
	}
}
