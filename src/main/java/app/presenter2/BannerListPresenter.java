/*
 * Pages banner items through AppListApi with list code 10201, ten per request. When the logged-in
 * user has a channel id, the request is filtered by it. Login and logout broadcasts refresh the
 * list so it follows the current user.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.list.AppListApi;
import app.user.UserManager;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;

public class BannerListPresenter extends ListPresenter<BannerListPresenter.BannerListView, BannerInfo> {
    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        ArrayMap params;
        UserInfo currentUser = UserManager.getCurrentUser();
        // No user, or a user with an empty channel id, sends null params rather than an empty map.
        if (currentUser == null || TextUtils.isEmpty(currentUser.getUserChannelId())) {
            params = null;
        } else {
            params = new ArrayMap();
            // Example: a user with channel id "7" sends {userchannelid: "7"}, and after logout the
            // next refresh sends null.
            params.put("userchannelid", currentUser.getUserChannelId());
        }
        AppListApi.requestList(target, nextPageIndex, cursor, 10201, 10, BannerInfo.class, false, params);
    }

    public BannerListPresenter(BannerListView bannerListView) {
        super(bannerListView);
    }

    public interface BannerListView extends ListPresenter.ListView<BannerInfo> {
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction()) || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }
}
