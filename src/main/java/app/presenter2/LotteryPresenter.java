/*
 * Runs a lottery screen: loadLotteryInfo and startDraw send requests, and their results return on
 * the bus under the two actions registered in the constructor. onBusCall routes them to
 * onLotteryInfoResult and onDrawResult. Both handlers show the result and, for a logged-in user
 * whose cached score differs, store the new score and broadcast USER_INFO_CHANGED. This presenter
 * registers for that broadcast too, so onBroadcastReceived then shows the stored score again.
 */
package app.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.LotteryBus;
import app.page.BaseWorkerPresenter;
import app.user.UserManager;
import util.BroadcastHelper;
import app.bus.EventBus;
import com.brivivia.android.common.entity.LotteryItemInfo;
import com.brivivia.android.data.bean.AppLotteryInfoResp;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;
import result.LotteryDrawResult;
import app.result.ApiResult;
import app.result.ResultParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖
 */
public class LotteryPresenter extends BaseWorkerPresenter<LotteryPresenter.LotteryView> {
    /**
     * Set when a draw is requested and cleared at the end of onDrawResult, so repeated startDraw
     * calls send one request until a result is handled.
     */
    public boolean drawing;

    public LotteryPresenter(LotteryView view) {
        super(view);
        EventBus.register(this, "BUS_GET_LOTTERY_INFO_DATA");
        EventBus.register(this, "BUS_DRAW_LOTTERY");
    }

    /**
     * 请求抽奖
     */
    public void startDraw() {
        if (!drawing) {
            LotteryBus.drawLottery();
            drawing = true;
        }
    }

    /**
     * 抽奖结果
     */
    public final void onDrawResult(Object arg[]) {
        ApiResult result = ResultParser.parse(arg);
        if (result.isSuccess()) {
            // A result for an Activity view that is no longer alive is dropped before any view
            // call.
            if (view != null && view instanceof Activity && !SdkUtil.isAlive((Activity) view)) {
                return;
            }
            LotteryDrawResult lotteryDrawResult = (LotteryDrawResult) result.getData();
            view.showDrawResult(lotteryDrawResult.getPrizeIndex(), lotteryDrawResult.getScore(), lotteryDrawResult.getTip());
            // Example: a cached score of 500 and a draw result score of 450 stores 450 and
            // broadcasts; equal scores skip both.
            if (UserManager.isLoggedIn() && UserManager.getCurrentUser().getScore() != lotteryDrawResult.getScore()) {
                UserManager.getCurrentUser().setScore(lotteryDrawResult.getScore());
                BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
            }
        } else {
            showToast(result.getMessage());
        }
        this.drawing = false;
    }

    /**
     * Requests the lottery info, which refreshes the score and the item list.
     */
    public void loadLotteryInfo() {
        LotteryBus.getLotteryInfo();
    }

    public final void onLotteryInfoResult(Object arg[]) {
        if (!SdkUtil.isAlive((Activity) view)) {
            return;
        }
        ApiResult result = ResultParser.parse(arg);
        if (result.isSuccess()) {
            AppLotteryInfoResp lotteryInfoResp = (AppLotteryInfoResp) result.getData();
            // If the response or either score part is null, the handler returns with no view call,
            // not even onLotteryInfoFailed.
            if (lotteryInfoResp == null || lotteryInfoResp.getLotteryScoreInfo() == null || lotteryInfoResp.getUserScoreInfo() == null) {
                return;
            }
            // The arguments are the user's score, the lottery rule, the lottery score used as the
            // draw cost, and the prize items.
            view.showLotteryInfo(lotteryInfoResp.getUserScoreInfo().getScore(), lotteryInfoResp.getLotteryScoreInfo().getLotteryRule(), lotteryInfoResp.getLotteryScoreInfo().getLotteryScore(), lotteryInfoResp.getLotteryItemInfos());
            if (UserManager.isLoggedIn() && UserManager.getCurrentUser().getScore() != lotteryInfoResp.getUserScoreInfo().getScore()) {
                UserManager.getCurrentUser().setScore(lotteryInfoResp.getUserScoreInfo().getScore());
                BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
            }
        } else {
            view.onLotteryInfoFailed();
        }
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            // A logged-out user is shown a score of 0.
            long score = 0;
            if (UserManager.isLoggedIn()) {
                score = UserManager.getCurrentUser().getScore();
            }
            view.showScore(score);
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);

        // Any other bus action is handled only by the base class.
        if (TextUtils.equals(action, "BUS_GET_LOTTERY_INFO_DATA")) {
            onLotteryInfoResult(args);
        } else if (TextUtils.equals(action, "BUS_DRAW_LOTTERY")) {
            onDrawResult(args);
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // Adds the score-change action so that onBroadcastReceived gets it.
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    public interface LotteryView {

        void showScore(long score);

        void showLotteryInfo(int score, String rule, int drawCost, List<LotteryItemInfo> list);

        void onLotteryInfoFailed();

        void showDrawResult(int prizeIndex, int score, String tip);
    }
}
