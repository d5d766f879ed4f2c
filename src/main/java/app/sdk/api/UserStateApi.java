/*
 * Queries a user's state by phone number with command 106, parsed as QueryUserStateResp. On a
 * background thread it passes the whole ResponseStore to EventBus.postResult under
 * BUS_QUERY_USER_STATE_RESULT.
 */
package app.sdk.api;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;

import com.brivivia.sdk.common.entity.QueryUserStateResp;

public class UserStateApi {

	public static ResponseStore requestUserState(String phone) {
		return new BusRequest(106, QueryUserStateResp.class)
				.addParam("phone", phone)
				.build();
	}

	/**
	 * Only delegates to requestUserState.
	 */
	public static ResponseStore fetchUserState(String phone) {
		return requestUserState(phone);
	}

	public static void loadUserState(final String phone) {
		AsyncHelper.execute(new Runnable() {
			@Override
			public void run() {
				ResponseStore responseStore = fetchUserState(phone);
				EventBus.postResult(responseStore, "BUS_QUERY_USER_STATE_RESULT");
			}
		});
	}
}
