/*
 * Fetches the current user's score and keeps both the local user record and the view in step with
 * it. refreshUserScore sends the request, and the answer arrives on the registered bus target. A
 * successful score goes to the view; if it differs from the logged-in user's stored score, it is
 * written back and announced with a USER_INFO_CHANGED broadcast. This presenter listens for that
 * broadcast, so onUserScoreChanged also runs.
 */
package app.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.TreasureRequests;
import com.brivivia.android.data.bean.AppLotteryInfoResp.UserScoreInfo;
import util.BroadcastHelper;
import app.bus.EventBus;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.user.UserManager;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

/**
 * 获取用户积分
 */
public class UserScorePresenter extends BaseWorkerPresenter<UserScorePresenter.UserScoreView> {

    public UserScorePresenter(UserScoreView view) {
        super(view);
        EventBus.register(this, "BUS_GET_USER_SCORE_RESULT");
    }

    public interface UserScoreView {

        /**
         * 用户积分发生变化
         */
        void onUserScoreChanged(long score);

        /**
         * 用户积分加载成功
         *
         * @param result 获取到的结果
         */
        void onScoreLoaded(int score);

        /**
         * 获取用户积分失败
         */
        void onScoreFailed();
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            // A logged-out user is reported with a score of 0.
            long score = UserManager.isLoggedIn() ? UserManager.getCurrentUser().getScore() : 0;
            data.onUserScoreChanged(score);
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        if ("BUS_GET_USER_SCORE_RESULT".equals(target)) {
            // The view is cast to Activity, so it must be one; results that arrive after it is
            // gone are dropped.
            if (!SdkUtil.isAlive((Activity) this.data)) {
                return;
            }
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                UserScoreInfo scoreResult = (UserScoreInfo) result.getData();
                data.onScoreLoaded(scoreResult.getScore());
                // For example, a stored score of 100 and a server score of 120 give
                // onScoreLoaded(120). The stored score then becomes 120, and the broadcast leads
                // to onUserScoreChanged(120). Equal scores send no broadcast.
                if (UserManager.isLoggedIn() && UserManager.getCurrentUser().getScore() !=
                        scoreResult.getScore()) {
                    UserManager.getCurrentUser().setScore(scoreResult.getScore());
                    BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            } else {
                data.onScoreFailed();
            }
        }
    }

    /**
     * 请求用户积分
     */
    public void refreshUserScore() {
        TreasureRequests.requestUserScore();
    }
}
