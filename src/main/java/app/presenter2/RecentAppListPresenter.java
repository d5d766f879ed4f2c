/*
 * Shows a paged list of apps loaded through AppListApi with the fixed arguments 10102, 10,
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

public class RecentAppListPresenter extends
        ListPresenter<RecentAppListPresenter.RecentAppListView, AppInfo> {

    public RecentAppListPresenter(RecentAppListView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // Login and logout both reload the whole list.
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
        // This call differs from UserAppListPresenter's only in the first numeric argument, 10102
        // here and 10103 there.
        AppListApi.requestList(target, pageNo, cursor, 10102, 10,
                AppInfo.class, false);
    }

    public interface RecentAppListView extends ListPresenter.ListView<AppInfo> {

    }
}
