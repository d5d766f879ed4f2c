/*
 * Requests gift codes, recommended games and gift claims for an app, and posts the results on
 * fixed EventBus tags. The build methods assemble a request, run it through ApiExecutor and
 * register the reply type under the same command number. The loaders call the build methods on the
 * calling thread, and the Async variants move the loaders onto AsyncHelper.execute.
 * fetchRecommendGame and requestGiftWithRetry return their results directly instead of posting
 * them.
 */
package app.api2;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.annotations.SerializedName;

import app.bus.EventBus;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.api.GiftListRequest;
import app.sdk.AsyncHelper;
import app.user.UserManager;

import java.util.List;

public class GiftBus {

    public static void loadGiftCode(String appId) {
        // The count 30 and appId are passed to GiftListRequest.requestGifts, and its return value
        // is posted as it is.
        EventBus.post("BUS_TAG_LOAD_GIFT_CODE", new GiftListRequest().requestGifts(30, appId));
    }

    public static void loadRecommendGame(String appId) {
        ResponseStore responseStore = buildRecommendRequest(2, appId);
        EventBus.post("BUS_TAG_LOAD_RECOMMEND_GAME", responseStore);
    }

    public static void receiveGift(String appId) {
        // A giftType of -1 leaves gift_type out of the request, because buildGiftRequest sends
        // only positive types.
        ResponseStore responseStore = buildGiftRequest(appId, -1);
        if (responseStore.hasSuccessResponse()) {
            GiftListResp reply = (GiftListResp) responseStore.getCurrentData();
            // The first event argument tells subscribers which payload follows: the gift list when
            // it is true, the error message when it is false.
            EventBus.post("BUS_TAG_RECEIVE_GIFT", true, reply.giftList);
        } else {
            EventBus.post("BUS_TAG_RECEIVE_GIFT", false, responseStore.getCurrentMessage());
        }
    }

    public static ResponseStore buildRecommendRequest(int recommendType, String appId) {
        ApiRequest apiRequest;
        ApiRequest.Builder builder = RequestBuilder.newBuilder();
        builder.putParam("cmd", 13108);
        builder.putParam("username", UserManager.getUserName());
        builder.putParam("type", recommendType);
        if (recommendType == 2) {
            builder.putParam("id", appId);
        }
        apiRequest = builder.build();

        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(apiRequest);
        // The type is registered under the same 13108 number, so getCurrentData yields a
        // GameRecommendInfo.
        executorBuilder.addType(13108, GameRecommendInfo.class);
        return executorBuilder.build().execute();
    }

    public static GameRecommendInfo fetchRecommendGame() {
        //应用ID(type为1不写或type为2必写)
        ResponseStore responseStore = buildRecommendRequest(1, "");
        if (responseStore.hasSuccessResponse()) {
            return (GameRecommendInfo) responseStore.getCurrentData();
        }
        return null;
    }

    public static String requestGiftWithRetry(String appId) {
        // up to three attempts, two seconds apart
        int i = 0;
        while (true) {
            ResponseStore responseStore = buildGiftRequest(appId, 100);
            if (responseStore.hasSuccessResponse()) {
                // Success returns the response message, not the parsed gift list.
                return responseStore.getCurrentMessage();
            }
            // Trace: failures at i=0 and i=1 each sleep 2000 ms. The third failure makes ++i equal
            // 3 and returns the empty string without sleeping.
            if (++i >= 3) {
                return "";
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static ResponseStore buildGiftRequest(String appId, int giftType) {
        ApiRequest apiRequest;
        // Unlike the recommend request, this one starts from createCloudBuilder.
        ApiRequest.Builder builder = RequestBuilder.createCloudBuilder();
        builder.putParam("cmd", 604);
        builder.putParam("username", UserManager.getUserName());
        builder.putParam("id", appId);
        // Only positive types are sent. receiveGift passes -1 to leave the key out, and
        // requestGiftWithRetry passes 100.
        if (giftType > 0) {
            builder.putParam("gift_type", giftType);
        }
        apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(apiRequest);
        executorBuilder.addType(604, GiftListResp.class);
        return executorBuilder.build().execute();
    }

    /**
     * Reply body for command 604. Gson fills giftList from the giftlist key.
     */
    public static class GiftListResp {
        @SerializedName("giftlist")
        public List<GiftInfo> giftList;
    }

    public static void loadGiftCodeAsync(final String appId) {
        // These three Async wrappers only run the matching synchronous loader through
        // AsyncHelper.execute; the events they post are the same.
        AsyncHelper.execute(() -> {
            loadGiftCode(appId);
        });
    }

    public static void loadRecommendGameAsync(final String appId) {
        AsyncHelper.execute(() -> {
            loadRecommendGame(appId);
        });
    }

    public static void receiveGiftAsync(final String appId) {
        AsyncHelper.execute(() -> {
            receiveGift(appId);
        });
    }

}
