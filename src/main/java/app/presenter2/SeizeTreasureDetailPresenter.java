/*
 * Fetches a treasure detail through TreasureRequests and receives the reply on
 * BUS_LOAD_SEIZE_TREASURE_DETAIL, which the constructor registers. Success passes the parsed
 * SeizeTreasureBaseInfo to the view. Failure toasts the message and hides the loading dialog that
 * loadSeizeDetail showed. The reload after a purchase is left to the view, because the broadcast
 * only calls onRefresh.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.TreasureRequests;
import app.result.ApiResult;
import app.result.ResultParser;
import app.page.BaseWorkerPresenter;
import app.bus.EventBus;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

import java.util.ArrayList;

/**
 * Loads one treasure detail by treasure id and issue, and reloads after a treasure code purchase
 * succeeds.
 */
public class SeizeTreasureDetailPresenter extends BaseWorkerPresenter<SeizeTreasureDetailPresenter.SeizeTreasureDetailView> {

    public SeizeTreasureDetailPresenter(SeizeTreasureDetailView view) {
        super(view);
        EventBus.register(this, "BUS_LOAD_SEIZE_TREASURE_DETAIL");
    }

    public void loadSeizeDetail(int treasureId, int issue, boolean sendIssue) {
        view.showLoadingDialog();
        // sendIssue is passed to the request unchanged, and this presenter does not read it.
        TreasureRequests.requestTreasureDetail(treasureId, issue, sendIssue);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(Actions.BUY_TREASURE_CODE_SUCCESS, action)) {
            view.onRefresh();
        }
    }

    @Override
    public void onBusCall(String eventName, Object... args) {
        super.onBusCall(eventName, args);
        if ("BUS_LOAD_SEIZE_TREASURE_DETAIL".equals(eventName)) {
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()) {
                // On success this presenter does not call hideLoadingDialog.
                view.showDetail((SeizeTreasureBaseInfo) apiResult.getData());
            } else {
                showToast(apiResult.getMessage());
                view.hideLoadingDialog();
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // Adding this action routes purchase broadcasts to onBroadcastReceived above.
        actions.add(Actions.BUY_TREASURE_CODE_SUCCESS);
    }

    public interface SeizeTreasureDetailView {
        void showDetail(SeizeTreasureBaseInfo beanInfo);

        void showLoadingDialog();

        void hideLoadingDialog();

        void onRefresh();
    }
}
