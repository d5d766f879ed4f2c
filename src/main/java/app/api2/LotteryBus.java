/*
 * Fetches the lottery page data and performs a draw. Lottery info is one batched BusRequest of
 * three commands, whose typed results are combined into a single AppLotteryInfoResp. The draw is a
 * single command, and its whole store is handed to EventBus.postResult. Both actions run through
 * AsyncHelper.execute.
 */
package app.api2;

import com.brivivia.android.common.entity.LotteryItemInfo;
import com.brivivia.android.data.bean.AppLotteryInfoResp;
import com.google.gson.reflect.TypeToken;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import result.LotteryDrawResult;
import app.sdk.AsyncHelper;

import java.util.ArrayList;
import java.util.List;

public class LotteryBus {

    public static void getLotteryInfo() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = buildLotteryInfoRequest();
                // A null store posts success with no payload, on the same tag as a real success.
                if (responseStore == null) {
                    EventBus.postSuccess("BUS_GET_LOTTERY_INFO_DATA");
                } else if (responseStore.hasSuccessResponse()) {
                    AppLotteryInfoResp lotteryInfoResp = new AppLotteryInfoResp();
                    // Each part is read by its own command number, which must match the add calls
                    // in buildLotteryInfoRequest.
                    lotteryInfoResp.setUserScoreInfo((AppLotteryInfoResp.UserScoreInfo)
                            responseStore.getData(10306));
                    lotteryInfoResp.setLotteryScoreInfo((AppLotteryInfoResp.LotteryScoreInfo)
                            responseStore.getData(10304));
                    lotteryInfoResp.setLotteryItemInfos((List<LotteryItemInfo>)
                            responseStore.getData(10301));
                    EventBus.postSuccess("BUS_GET_LOTTERY_INFO_DATA", lotteryInfoResp);
                } else {
                    EventBus.postError("BUS_GET_LOTTERY_INFO_DATA", responseStore.getCurrentMessage());
                }
            }
        });
    }

    public static ResponseStore buildLotteryInfoRequest() {
        return new BusRequest()
                .add(10306, AppLotteryInfoResp.UserScoreInfo.class)
                .add(10304, AppLotteryInfoResp.LotteryScoreInfo.class)
                .add(10301, new TypeToken<ArrayList<LotteryItemInfo>>() {
                }.getType())
                .build();
    }

    public static void drawLottery() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = buildDrawRequest();
                // Choosing between success and error is left to postResult, which receives the
                // whole store and the tag.
                EventBus.postResult(responseStore, "BUS_DRAW_LOTTERY");
            }
        });
    }

    public static ResponseStore buildDrawRequest() {
        return new BusRequest(10302, LotteryDrawResult.class).build();
    }
}
