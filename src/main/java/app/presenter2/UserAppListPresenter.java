/*
 * Shows a paged list of apps loaded through AppListApi with the fixed arguments 10103, 10,
 * AppInfo.class and false. The list reloads on both login and logout broadcasts.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import app.list.AppListApi;

import java.util.ArrayList;

public class UserAppListPresenter extends
        ListPresenter<UserAppListPresenter.UserAppListView, AppInfo> {

    public UserAppListPresenter(UserAppListView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);

        // Login and logout both reload the whole list through the inherited refresh.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void doLoad(String target, final int pageNo, String cursor) {
        // Only target, pageNo and cursor vary per call, supplied by ListPresenter, and the other
        // arguments are constant.
        AppListApi.requestList(target, pageNo, cursor, 10103, 10,
                AppInfo.class, false);
    }

    public interface UserAppListView extends ListPresenter.ListView<AppInfo> {

    }
}
