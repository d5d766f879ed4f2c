/*
 * Loads and refreshes a personal center page for one user id. refreshInfo asks PersonalCenterApi
 * for the data, and onBusCall handles the reply under BUS_LOAD_PERSONAL_CENTER_INFO: it parses the
 * reply with ResultParser and shows either the user info and mine config or a load failure. Login,
 * logout and user-info broadcasts refresh the page only while a user is logged in and the page
 * shows that user's own id. Call setUserId before refreshInfo, since both the request and the
 * broadcast check read userId.
 */
package app.account.center;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.PersonalCenterApi;
import app.bus.EventBus;
import app.page.BaseReceiverPresenter;
import app.result.ApiResult;
import app.result.ResultParser;
import app.user.UserManager;

import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.data.bean.PersonalCenterResp;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

public class PersonalCenterPresenter extends BaseReceiverPresenter<PersonalCenterPresenter.PersonalCenterView> {

    public String userId;

    public PersonalCenterPresenter(PersonalCenterView view) {
        super(view);
        // Registering in the constructor means bus results can reach onBusCall as soon as the
        // presenter exists.
        EventBus.register(this, "BUS_LOAD_PERSONAL_CENTER_INFO");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (!UserManager.isLoggedIn()) {
            return;
        }

        // Pages of other users ignore these broadcasts; only the page whose userId equals the
        // logged-in id suffix reloads.
        if (TextUtils.equals(UserManager.getUserIdSuffix(), userId)) {
            refreshInfo();
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_LOAD_PERSONAL_CENTER_INFO".equals(action)) {
            // data holds the view here; if SdkUtil.isAlive reports it gone, the result is dropped
            // and no view method runs.
            if (!SdkUtil.isAlive(data)) {
                return;
            }
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()) {
                PersonalCenterResp resp = (PersonalCenterResp) apiResult.getData();
                data.showPersonalInfo(resp.getUserInfo(), resp.getMineConfig());
            } else {
                data.onLoadFailed();
            }

        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    public void refreshInfo() {
        data.hideLoading();
        // 查看自己的主页时不传用户id
        boolean isSelf = UserManager.isLoggedIn() && TextUtils.equals(UserManager.getUserIdSuffix(), userId);
        String userIdSuffix = isSelf ? "" : userId;
        PersonalCenterApi.loadPersonalCenterInfo(userIdSuffix);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public interface PersonalCenterView {
        void onLoadFailed();

        void hideLoading();

        void showPersonalInfo(UserInfo userInfo, MineConfigResp mineConfigResp);
    }
}
