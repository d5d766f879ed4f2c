/*
 * Loads the promotion config with command 821 on a background thread. The raw reply goes to
 * PromotionManager.parseConfig, and then success or error is posted under
 * BUS_GET_PROMOTION_CONFIG.
 */
package app.sdk.api;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;
import app.user.UserManager;
import app.util2.PromotionManager;

public class PromotionApi {

    public static ResponseStore requestPromotion() {
        // No result class is given; the reply is later read from its raw data.
        return new BusRequest(821)
                .build();
    }

    public static ResponseStore fetchPromotion() {
        return requestPromotion();
    }

    public static void loadPromotionConfig() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = fetchPromotion();
                try {
                    if (responseStore != null && responseStore.hasSuccessResponse()) {
                        // The parse runs first; the user id posted with the result lets the receiver
                        // drop a config that was loaded for another account.
                        PromotionManager.parseConfig(responseStore.getCurrentResponse().getRawData());
                        EventBus.postSuccess("BUS_GET_PROMOTION_CONFIG", UserManager.getUserId());
                    } else {
                        EventBus.postError("BUS_GET_PROMOTION_CONFIG", responseStore.getCurrentMessage());
                    }

                } catch (Exception e) {
                    // Any exception, including one thrown by parseConfig, ends here and posts an
                    // error that carries no message.
                    EventBus.postError("BUS_GET_PROMOTION_CONFIG");
                }
            }

        });
    }
}
