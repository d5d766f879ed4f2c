/*
 * Submits a purchase of treasure codes and reacts to the reply that arrives on the event bus under
 * "BUS_BUY_TREASURE_CODE_RESULT". The constructor registers for that key. submitTreasureCode sends
 * the request without waiting for it. onBusCall parses the reply and either hands the bought info
 * to the view and broadcasts a success action, or shows the failure message as a toast.
 */
package app.presenter2;

import android.content.Intent;

import app.api2.TreasureRequests;
import app.page.BaseWorkerPresenter;
import util.BroadcastHelper;
import app.bus.EventBus;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import app.result.ApiResult;
import app.result.ResultParser;

public class BuyTreasureCodePresenter extends BaseWorkerPresenter<BuyTreasureCodePresenter.BuyTreasureView> {

    public BuyTreasureCodePresenter(BuyTreasureView view) {
        super(view);
        EventBus.register(this, "BUS_BUY_TREASURE_CODE_RESULT");
    }

    @Override
    public void onBusCall(String type, Object... args) {
        super.onBusCall(type, args);
        if ("BUS_BUY_TREASURE_CODE_RESULT".equals(type)) {
            ApiResult r = ResultParser.parse(args);
            if (r.isSuccess()) {
                view.onTreasureBought((SeizeTreasureBaseInfo) r.getData());
                // The success broadcast goes out after the view callback, so other listeners learn
                // of the purchase from this broadcast and not from the view.
                BroadcastHelper.send(new Intent(Actions.BUY_TREASURE_CODE_SUCCESS));
            } else {
                showToast(r.getMessage());
            }
        }
    }

    public void submitTreasureCode(int shopId, int issue, int payCode) {
        // Invalid input is dropped without a toast or view callback. For example, payCode 0 or
        // shopId 0 returns here and no request is made. issue is passed through unchecked.
        if (payCode < 1) {
            return;
        }
        if (shopId < 1) {
            return;
        }
        TreasureRequests.requestBuyTreasure(shopId, issue, payCode);
    }

    public interface BuyTreasureView {
        void onTreasureBought(SeizeTreasureBaseInfo treasureBaseInfo);
    }
}
