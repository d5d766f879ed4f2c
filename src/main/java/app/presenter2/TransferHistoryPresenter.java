/*
 * Supplies paged transfer-history items to a ListPresenter and reacts to login. doLoad sends a
 * list request when a user is logged in, and otherwise posts a not-logged-in result under the same
 * target. The presenter registers for LOGIN_SUCCESS, and onBroadcastReceived forwards a login to
 * the view through onLoginSuccess.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.list.AppListApi;
import app.user.UserManager;
import com.brivivia.android.common.entity.TransferGameHistoryInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

public class TransferHistoryPresenter extends ListPresenter<TransferHistoryPresenter.TransferHistoryView, TransferGameHistoryInfo> {

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            // If the view is no longer alive, the login broadcast is ignored and no callback is
            // made.
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            view.onLoginSuccess();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actionList) {
        super.onRegisterActions(actionList);
        // Without this registration, the LOGIN_SUCCESS broadcast would not reach
        // onBroadcastReceived.
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }

    public TransferHistoryPresenter(TransferHistoryView view) {
        super(view);
    }

    @Override
    public void doLoad(String target, int pageIndex, String cursor) {
        // When logged out, no request is made. A not-logged-in result is delivered under the same
        // target key, so the list gets an answer either way.
        if (!UserManager.isLoggedIn()) {
            AppListApi.sendNotLoginResult(target);
        } else {
            // pageIndex and cursor pass through unchanged from the list base class. The other
            // arguments are fixed for this list.
            AppListApi.requestList(target, pageIndex, cursor, 18102, 20,
                    TransferGameHistoryInfo.class, false);
        }
    }

    public interface TransferHistoryView extends ListPresenter.ListView<TransferGameHistoryInfo> {
        void onLoginSuccess();
    }
}
