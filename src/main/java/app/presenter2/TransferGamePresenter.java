/*
 * Submits a game transfer and passes role selections to the view. submitTransferInfo shows
 * progress and hands the map to TransferGameApi. The result returns on the bus target registered
 * in the constructor and becomes either success, or a toast plus failure. A SELECT_GAME_ROLE_DONE
 * broadcast carries the chosen app and role as parcelable extras.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.TransferGameApi;
import app.page.BaseWorkerPresenter;

import app.bus.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class TransferGamePresenter extends BaseWorkerPresenter<TransferGamePresenter.TransferGameView> {

    public TransferGamePresenter(TransferGameView view) {
        super(view);
        EventBus.register(this, "BUS_SUBMIT_TRANSFER_GAME");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        // super.onBroadcastReceived is not called here, unlike in onBusCall.
        String action = intent.getAction();
        if (TextUtils.equals(Actions.SELECT_GAME_ROLE_DONE, action)) {
            AppInfo appInfo = intent.getParcelableExtra("appInfo");
            // Either extra may be absent and come back null, and it is passed to the view as is.
            AccountRoleInfo roleInfo = intent.getParcelableExtra("roleInfo");
            //游戏角色选择结束
            data.onRoleSelected(appInfo, roleInfo);
        }
    }

    @Override
    public void onBusCall(String target, Object... results) {
        super.onBusCall(target, results);
        if ("BUS_SUBMIT_TRANSFER_GAME".equals(target)) {
            ApiResult parseInfo = ResultParser.parse(results);
            if (parseInfo.isSuccess()) {
                data.onTransferSuccess();
            } else {
                showToast(parseInfo.getMessage());
                data.onTransferFailure();
            }
        }
    }

    public void submitTransferInfo(HashMap<String, String> info) {
        data.showTransferProgress();
        // The map goes to the API as given, and the view stays in progress until
        // BUS_SUBMIT_TRANSFER_GAME returns.
        TransferGameApi.submitTransferGameAsync(info);
    }

    public interface TransferGameView {
        void onTransferSuccess();

        void onTransferFailure();

        void showTransferProgress();

        void onRoleSelected(AppInfo appInfo, AccountRoleInfo accountRoleInfo);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        // super is not called, so SELECT_GAME_ROLE_DONE is the only action this override adds.
        actions.add(Actions.SELECT_GAME_ROLE_DONE);
    }
}
