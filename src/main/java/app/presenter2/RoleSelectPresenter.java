/*
 * Lists apps for picking a game role, filtered by roleType, and passes back the app and role
 * chosen on another screen. Page loads go through AppListApi. The choice arrives as the
 * SELECT_GAME_ROLE_DONE broadcast, which this presenter adds to its actions and forwards to the
 * view.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.list.AppListApi;
import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

public class RoleSelectPresenter extends ListPresenter<RoleSelectPresenter.RoleSelectView, AppInfo> {

    public int roleType;

    public RoleSelectPresenter(RoleSelectView view, int roleType) {
        super(view);
        this.roleType = roleType;
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        // The superclass hook is not called, so only this action is added here.
        actions.add(Actions.SELECT_GAME_ROLE_DONE);
    }

    @Override
    public void doLoad(String eventName, int page, String lastId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("dataid", "");
        params.put("type", roleType);
        // Requests AppInfo items ten per page under command 12104, passing roleType as the type
        // parameter.
        AppListApi.requestList(eventName, page, lastId, 12104, 10, AppInfo.class, false, params);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(Actions.SELECT_GAME_ROLE_DONE, action)) {
            AppInfo appInfo = intent.getParcelableExtra("appInfo");
            AccountRoleInfo roleInfo = intent.getParcelableExtra("roleInfo");
            view.onRoleSelected(appInfo, roleInfo);
        }
    }

    public interface RoleSelectView extends ListView<AppInfo> {
        void onRoleSelected(AppInfo appInfo, AccountRoleInfo roleInfo);
    }
}
