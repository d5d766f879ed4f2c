/*
 * Bridges bus events and one broadcast for the VIP home page to a VipHomeCallback. The constructor
 * registers six bus names, onRegisterActions adds the login-success action to the broadcasts the
 * base presenter listens for, and onBroadcastReceived forwards it. onBusCall parses arguments with
 * ResultParser where a result is expected and calls the matching callback method. The public
 * methods start home loads or bonus requests through VipDataLoader.
 */
package app.vip.bus;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.result.ApiResult;
import app.result.ResultParser;
import app.page.BaseReceiverPresenter;
import app.bus.EventBus;
import app.vip.loader.VipDataLoader;

import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

public class VipHomeBus extends BaseReceiverPresenter<VipHomeBus.VipHomeCallback> {
    public interface VipHomeCallback {
        void onVipConfigLoaded(VipHomeResp resp);
        void onConfigError(String message);

        void onVipItemChanged();

        void onCoinBonusSuccess(String message, int index, int coin);
        void onCoinBonusFailure(String message, int index, int state);

        void onVipHomeRefresh();

        void onVipPaid();
        void onPayStateReset();
        void onRestartPayCheck();

        void onLoginSuccess();
    }

    public VipHomeBus(VipHomeCallback dataCallback) {
        super(dataCallback);
        EventBus.register(this, "BUS_GET_VIP_CONFIG");
        EventBus.register(this, "BUS_CHANGE_VIP_ITEM");
        EventBus.register(this, "BUS_GET_VIP_COIN_BONUS_RESULT");
        EventBus.register(this, "BUS_REFRESH_VIP_HOME");
        EventBus.register(this, "BUS_PAY_VIP_SUCCESS");
        EventBus.register(this, "BUS_PAY_VIP_CANCEL_RESTART_CHECK_PAY_RESULT");
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // The base class fills its actions first; this appends the login-success action so
        // onBroadcastReceived can see it.
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);

        // TextUtils.equals handles a null action without throwing.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            data.onLoginSuccess();
        }
    }

    @Override
    public void onBusCall(String busName, Object... args) {
        super.onBusCall(busName, args);
        if ("BUS_GET_VIP_CONFIG".equals(busName)) {
            ApiResult resp = ResultParser.parse(args);
            if (resp.isSuccess()) {
                data.onVipConfigLoaded((VipHomeResp) resp.getData());
            } else {
                data.onConfigError(resp.getMessage());
            }
        } else if ("BUS_CHANGE_VIP_ITEM".equals(busName)) {
            // This event is forwarded without reading its arguments.
            data.onVipItemChanged();
        } else if ("BUS_GET_VIP_COIN_BONUS_RESULT".equals(busName)) {
            ApiResult resp = ResultParser.parse(args);
            // Both outcomes read index and value from the BonusInfo, so the payload must be
            // non-null on failure too; on failure the value goes into the callback's state
            // parameter.
            VipDataLoader.BonusInfo info = (VipDataLoader.BonusInfo) resp.getData();
            if (resp.isSuccess()) {
                data.onCoinBonusSuccess(resp.getMessage(), info.getIndex(), info.getValue());
            } else {
                data.onCoinBonusFailure(resp.getMessage(), info.getIndex(), info.getValue());
            }
        } else if ("BUS_REFRESH_VIP_HOME".equals(busName)) {
            // VipEquityBus posts this event after a successful bonus; the refresh fires only when
            // the parsed arguments report success.
            if (ResultParser.parse(args).isSuccess()) {
                data.onVipHomeRefresh();
            }
        } else if ("BUS_PAY_VIP_SUCCESS".equals(busName)) {
            if (ResultParser.parse(args).isSuccess()) {
                data.onVipPaid();
            }
        } else if ("BUS_PAY_VIP_CANCEL_RESTART_CHECK_PAY_RESULT".equals(busName)) {
            if (ResultParser.parse(args).isSuccess()) {
                data.onRestartPayCheck();
            }
        }
    }

    public void onVipPaid() {
        // Resets the callback's payment state, then reloads the whole home data.
        data.onPayStateReset();
        VipDataLoader.loadVipHome();
    }

    public void loadVipHome() {
        VipDataLoader.loadVipHome();
    }

    public void requestCoinBonus() {
        // Replies arrive on BUS_GET_VIP_COIN_BONUS_RESULT; the fixed values 1 and -1 go to
        // VipDataLoader unchanged.
        VipDataLoader.requestBonus("BUS_GET_VIP_COIN_BONUS_RESULT", 1, -1);
    }


}
