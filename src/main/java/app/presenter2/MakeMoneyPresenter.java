/*
 * Shows the user's score and a list of recommended tasks. The score comes from two sources: a
 * USER_INFO_CHANGED broadcast, which reads the logged-in user's cached score or 0, and a
 * BUS_SIGN_IN_SCORE_REFRESH bus event carrying the score as args[0]. loadRecommendTasks starts the
 * task load. Results arriving under the recommend-task bus action go through
 * onRecommendTasksResult.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.MakeMoneyApi;
import app.page.BaseWorkerPresenter;
import app.user.UserManager;
import app.bus.EventBus;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;
import app.model.MakeMoneyResult;
import app.result.ApiResult;
import app.result.ResultParser;

import java.util.ArrayList;

public class MakeMoneyPresenter extends BaseWorkerPresenter<MakeMoneyPresenter.MakeMoneyView> {
    public MakeMoneyPresenter(MakeMoneyView view) {
        super(view);
        EventBus.register(this, "BUS_MAKE_MONEY_LOAD_RECOMMEND_TAKS_LIST");
        EventBus.register(this, "BUS_SIGN_IN_SCORE_REFRESH");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            long score = UserManager.isLoggedIn() ? UserManager.getCurrentUser().getScore() : 0L;
            view.showScore(score);
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_MAKE_MONEY_LOAD_RECOMMEND_TAKS_LIST".equals(action)) {
            onRecommendTasksResult(args);
        } else if ("BUS_SIGN_IN_SCORE_REFRESH".equals(action) && args != null && args.length >= 1) {
            // Any Number is accepted and widened to long, so an Integer 120 shows as 120; a
            // non-number or missing argument is ignored.
            Object score = args[0];
            if (score instanceof Number) {
                view.showScore(((Number) score).longValue());
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // Lets onBroadcastReceived receive score changes.
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    public final void onRecommendTasksResult(Object[] args) {
        // The liveness check comes before parsing, so a closed view gets neither the tasks nor the
        // failure callback.
        if (!SdkUtil.isAlive(view)) {
            return;
        }
        ApiResult result = ResultParser.parse(args);
        if (result.isSuccess()) {
            view.showRecommendTasks((MakeMoneyResult) result.getData());
        } else {
            view.onRecommendTasksFailed();
        }
    }

    public void loadRecommendTasks() {
        MakeMoneyApi.loadRecommendTasks();
    }

    public interface MakeMoneyView {
        void showScore(long score);

        void showRecommendTasks(MakeMoneyResult result);

        void onRecommendTasksFailed();
    }
}
