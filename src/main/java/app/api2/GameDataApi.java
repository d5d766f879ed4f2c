/*
 * Loads a game's detail data with command 10106 on a background thread and post-processes it
 * before broadcasting. requestGameData reshapes the DetailResponse in place: it attaches activity
 * messages to the app, rescales the server time and splits the gift lists. It then posts the
 * response under a key that includes the app id, so each listener receives only the game it asked
 * for.
 */
package app.api2;

import com.brivivia.android.data.bean.GiftResp;
import com.brivivia.sdk.common.entity.AppInfo;

import detail.DetailResponse;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;

/** 游戏数据相关 Api */
public class GameDataApi {

    public static ResponseStore buildGameDataRequest(String appId) {
        // The id is turned into a string by concatenation.
        return new BusRequest(10106, DetailResponse.class)
                .addParam("id", "" + appId)
                .build();
    }

    public static ResponseStore gameDataRequest(String appId) { return buildGameDataRequest(appId); }

    public static void requestGameData(final String appId) {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        ResponseStore responseStore = gameDataRequest(appId);
                        // Success needs both a success flag and non-null data; anything else posts
                        // the error message.
                        if (responseStore.hasSuccessResponse()
                                && responseStore.getCurrentData() != null) {
                            DetailResponse response =
                                    (DetailResponse) responseStore.getCurrentData();
                            AppInfo appInfo = response.getApp();
                            if (appInfo != null) {
                                appInfo.setGameActivityInfos(response.getActivityMessages());
                            }
                            // Server time is multiplied by 1000 in long arithmetic, so 1500
                            // becomes 1500000. This runs once per fresh response.
                            response.setServerTime(response.getServerTime() * 1000L);
                            GiftResp giftResp = response.getGiftResp();
                            if (giftResp != null) {
                                // Gift lists are copied onto the response only when the gift
                                // object exists; otherwise they keep their parsed values.
                                response.setPrimaryGifts(giftResp.getGiftInfos());
                                response.setSecondaryGifts(giftResp.getRechargeGiftInfos());
                            }
                            EventBus.postSuccess(
                                    "BUS_GET_GAME_DATA" + appId, response);
                        } else {
                            EventBus.postError(
                                    "BUS_GET_GAME_DATA" + appId,
                                    responseStore.getCurrentMessage());
                        }
                    }
                });
    }
}
