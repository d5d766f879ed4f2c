/*
 * Drives a gift screen with three asynchronous requests: recommended games, the gift codes of an
 * app, and receiving a gift. Each public method first puts the view into a loading state and then
 * calls GiftBus. The answers come back on the event bus under the three tags registered in the
 * constructor, and onBusCall turns them into view callbacks. Both gift requests report to
 * onGiftsLoaded with either a list or an error text, never both. release() unregisters from the
 * bus before the base class release runs.
 */
package app.presenter2;

import app.api2.GiftBus;
import app.bus.EventBus;
import util.ToastUtil;
import app.http.ResponseStore;
import app.page.BaseWorkerPresenter;
import app.api.GiftListRequest;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

public class GiftPresenter extends BaseWorkerPresenter<GiftPresenter.GiftView> {

    public GiftPresenter(GiftView giftView) {
        super(giftView);
        EventBus.register(this, "BUS_TAG_LOAD_RECOMMEND_GAME");
        EventBus.register(this, "BUS_TAG_RECEIVE_GIFT");
        EventBus.register(this, "BUS_TAG_LOAD_GIFT_CODE");
    }

    public void loadRecommendGames(String appId) {
        data.showLoading();
        GiftBus.loadRecommendGameAsync(appId);
    }

    public void loadGiftCodes(String appId) {
        data.showGiftLoading();
        GiftBus.loadGiftCodeAsync(appId);
    }

    public void receiveGift(String appId) {
        data.showGiftLoading();
        GiftBus.receiveGiftAsync(appId);
    }

    @Override
    public void release() {
        // Unregisters all three tags so that no result is delivered to this presenter after
        // release.
        EventBus.unregister(this);
        super.release();
    }

    @Override
    public void onBusCall(String actionName, Object... args) {
        // Every handled tag reads args[0], so an empty call is ignored for all of them.
        if (args == null || args.length == 0) {
            return;
        }
        switch (actionName) {
            case "BUS_TAG_LOAD_RECOMMEND_GAME": {
                // Recommendation results arrive as a ResponseStore whose current data is a
                // GameRecommendInfo.
                ResponseStore responseStore = (ResponseStore) args[0];
                if (responseStore.hasSuccessResponse()) {
                    final GameRecommendInfo gameRecommendInfo = (GameRecommendInfo) responseStore.getCurrentData();
                    // A success response without data is handled the same way as a failure.
                    if (gameRecommendInfo == null) {
                        ToastUtil.show("");
                        data.onRecommendLoadFailed();
                        return;
                    }
                    data.onRecommendLoaded(gameRecommendInfo);
                } else {
                    data.onRecommendLoadFailed();
                    ToastUtil.show(responseStore.getCurrentMessage());
                }
                break;
            }
            case "BUS_TAG_RECEIVE_GIFT": {
                // Receive results carry a success flag in args[0]. args[1] holds the gift list on
                // success or the error message on failure.
                boolean isSuccess = (boolean) args[0];
                if (isSuccess) {
                    List<GiftInfo> dataList = (List<GiftInfo>) args[1];
                    // An empty or missing list is passed as a null list with an empty error text,
                    // so the view gets no gifts.
                    if (dataList == null || dataList.size() == 0) {
                        data.onGiftsLoaded(null, "");
                        return;
                    }
                    data.onGiftsLoaded(dataList, null);
                } else {
                    data.onGiftsLoaded(null, (String) args[1]);
                }
                break;
            }

            case "BUS_TAG_LOAD_GIFT_CODE": {
                GiftListRequest giftListRequest = (GiftListRequest) args[0];
                if (giftListRequest.isSuccess()) {
                    // On success, the list is taken from the request's result object.
                    List<GiftInfo> dataList = giftListRequest.getResult().getList();
                    if (dataList == null || dataList.size() == 0) {
                        // An empty list is reported with a fixed "no gifts available" text rather
                        // than a server message.
                        data.onGiftsLoaded(null, "暂无可用礼包");
                        return;
                    }
                    data.onGiftsLoaded(dataList, null);
                } else {
                    data.onGiftsLoaded(null, giftListRequest.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    public interface GiftView {
        void showLoading();

        void onRecommendLoadFailed();

        void onRecommendLoaded(GameRecommendInfo gameRecommendInfo);

        void showGiftLoading();

        /**
         * In every call this presenter makes, exactly one of giftInfoList and err is non-null.
         */
        void onGiftsLoaded(List<GiftInfo> giftInfoList, String err);
    }
}
