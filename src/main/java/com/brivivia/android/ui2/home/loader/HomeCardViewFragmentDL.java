/*
 * Fetches one page's card list and posts the parsed result on the EventBus under a key the caller
 * gives. loadCards runs requestCards and the parsing inside a Runnable given to
 * AsyncHelper.execute. A failure is posted as the key alone, with no payload, so listeners must
 * handle both forms.
 */
package com.brivivia.android.ui2.home.loader;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.home3.HomeCardParser;
import app.http.ApiResponse;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;

/**
 * Loads the cards of one home card page (cmd 10232, "type" = the page's card type) and posts
 * them on the bus under the given key: the card list, or nothing when the request failed.
 */
public class HomeCardViewFragmentDL {

    public static void loadCards(final int cardType, final String busKey) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                String raw = requestCards(cardType);
                if (raw == null) {
                    EventBus.post(busKey);
                    return;
                }
                EventBus.post(busKey, HomeCardParser.parseHomeList(raw));
            }
        });
    }

    /**
     * The raw card list ({"list": [card, ...]}) of a page, or null when the request failed.
     */
    public static String requestCards(int cardType) {
        ResponseStore store = new BusRequest(10232)
                .addParam("type", cardType)
                .build();
        // Success is checked before the response is read; a failure, or a missing response, ends
        // as null.
        if (!store.isSuccess(10232)) {
            return null;
        }
        ApiResponse<?> response = store.getResponse(10232);
        return response == null ? null : response.getRawData();
    }
}
