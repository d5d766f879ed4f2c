package app.core;

import android.app.Activity;

import com.brivivia.android.common.entity.GameRecommendInfo;

import app.api2.GiftBus;
import app.helper.StatusBarHelper;
import app.sdk.AsyncHelper;
import app.user.UserManager;
import stack.ActivityStack;

/**
 * The main screen's status bar styles, and the exclusive game recommendation the home pop-up
 * chain offers once per run (cmd 13108, opened on the recommendation page).
 */
public class ScreenHelper {

    /**
     * Set once the recommendation was asked for in this run of the pop-up chain.
     */
    public static boolean recommendRequested;

    /**
     * Dark status bar icons, for pages with a light top.
     */
    public static void applyDefaultStyle() {
        StatusBarHelper.setLightStatusBar(ActivityStack.getInstance().getTopActivity(), false);
    }

    /**
     * Light status bar icons, over the home tab's coloured top.
     */
    public static void applyHomeStyle() {
        StatusBarHelper.setLightStatusBar(ActivityStack.getInstance().getTopActivity(), true);
    }

    /**
     * Asks the server for the signed-in user's recommended game and opens it on the recommendation
     * page, unless the user chose not to be reminded for now or there is none.
     */
    public static void showGameRecommend() {
        if (recommendRequested || !UserManager.isLoggedIn() || !PromptPreference.getInstance().canShowGameRecommend()) {
            return;
        }
        recommendRequested = true;
        AsyncHelper.runAsync(new AsyncHelper.Task<GameRecommendInfo>() {
            @Override
            public GameRecommendInfo call() {
                return GiftBus.fetchRecommendGame();
            }
        }, new AsyncHelper.ResultCallback<GameRecommendInfo>() {
            @Override
            public void onResult(GameRecommendInfo info) {
                Activity top = ActivityStack.getInstance().getTopActivity();
                if (info != null && info.getAppInfo() != null && top != null && !top.isFinishing()) {
                    JumpNavigator.openGameRecommend(info.getAppInfo().getAppId());
                }
            }
        });
    }

    /**
     * Lets the next run of the pop-up chain ask again.
     */
    public static void reset() {
        recommendRequested = false;
    }
}
