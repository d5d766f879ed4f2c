/*
 * Pages a user ranking of one rankType and hands the view a header entry and a JSON string along
 * with the list. Loads run through UserRankingLoader and return as the list's load or refresh bus
 * events, where args[1] and args[2] are picked out for onRankingLoaded. Login and logout
 * broadcasts trigger a refresh, so the own-user check in doLoad runs again for the new account.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.UserRankingLoader;
import app.user.UserManager;
import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

public class UserRankingPresenter extends ListPresenter<UserRankingPresenter.UserRankingView, UserRankingInfo> {

    public int rankType;
    public String userId;

    public UserRankingPresenter(UserRankingView view, int rankType, String userId) {
        super(view);
        this.rankType = rankType;
        this.userId = userId;
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void doLoad(String target, int page, String lastId) {
        // When userId equals the current user's id suffix, an empty string is sent instead of the
        // id. Otherwise userId is sent as it stands.
        UserRankingLoader.loadRankingInBackground(target, page, lastId, rankType,
                TextUtils.equals(UserManager.getUserIdSuffix(), userId) ? "" : userId);
    }

    @Override
    public void onBusCall(String eventName, Object... args) {
        super.onBusCall(eventName, args);
        if (loadTarget.equals(eventName) || refreshTarget.equals(eventName)) {
            UserRankingInfo userRankingInfo = null;
            String ownRankJson = null;
            if (args != null && args.length > 1) {
                try {
                    Object data = args[1];
                    if (data instanceof UserRankingInfo) {
                        userRankingInfo = (UserRankingInfo) data;
                    }
                    // When args has exactly two entries, this read throws. The catch keeps the
                    // header already taken from args[1], and ownRankJson stays null.
                    data = args[2];
                    if (data instanceof String) {
                        ownRankJson = (String) data;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The view is called on every load or refresh event, with null for any part that was
            // missing or of the wrong type.
            view.onRankingLoaded(userRankingInfo, ownRankJson);
        }
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    public interface UserRankingView extends ListView<UserRankingInfo> {
        void onRankingLoaded(UserRankingInfo headerInfo, String ownRankJson);
    }
}
