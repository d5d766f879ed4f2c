/*
 * Bridges bus events for the VIP equity page to a VipEquityCallback. The constructor registers
 * four bus names, and onBusCall parses each event's arguments with ResultParser and calls the
 * matching callback method. refreshEquity and requestEquityBonus start loads through
 * VipDataLoader, and bonus requests name BUS_GET_VIP_MY_EQUITY_PAGE_BONUS_RESULT as their reply
 * event. A successful bonus also posts BUS_REFRESH_VIP_HOME, which VipHomeBus listens for.
 */
package app.vip.bus;

import app.result.ApiResult;
import app.result.ResultParser;
import app.bus.EventBus;
import app.vip.loader.VipDataLoader;

import com.brivivia.android.ui2.vip.bean.VipMyEquityResp;

import app.page.BaseReceiverPresenter;

public class VipEquityBus extends BaseReceiverPresenter<VipEquityBus.VipEquityCallback> {
    public interface VipEquityCallback {
        void onEquityLoaded(VipMyEquityResp resp);
        void onEquityError(String message);

        void onBonusSuccess(String message, VipDataLoader.BonusInfo result);
        void onBonusFailure(String message, VipDataLoader.BonusInfo result);

        void onVipPaid();
        void onPayStateReset();
        void onRestartPayCheck();
    }

    public VipEquityBus(VipEquityCallback dataCallback) {
        super(dataCallback);
        EventBus.register(this, "BUS_GET_MY_EQUITY_CONFIG");
        EventBus.register(this, "BUS_GET_VIP_MY_EQUITY_PAGE_BONUS_RESULT");
        EventBus.register(this, "BUS_PAY_VIP_SUCCESS");
        EventBus.register(this, "BUS_PAY_VIP_CANCEL_RESTART_CHECK_PAY_RESULT");
    }

    @Override
    public void onBusCall(String busName, Object... args) {
        super.onBusCall(busName, args);
        if ("BUS_GET_MY_EQUITY_CONFIG".equals(busName)) {
            // On success the parsed data is cast to VipMyEquityResp and delivered; otherwise only
            // the error message is passed on.
            ApiResult resp = ResultParser.parse(args);
            if (resp.isSuccess()) {
                data.onEquityLoaded((VipMyEquityResp) resp.getData());
            } else {
                data.onEquityError(resp.getMessage());
            }
        } else if ("BUS_GET_VIP_MY_EQUITY_PAGE_BONUS_RESULT".equals(busName)) {
            ApiResult resp = ResultParser.parse(args);
            // The payload is cast before the success check, so both callbacks receive the same
            // BonusInfo whichever way the request went.
            VipDataLoader.BonusInfo info = (VipDataLoader.BonusInfo) resp.getData();
            if (resp.isSuccess()) {
                EventBus.post("BUS_REFRESH_VIP_HOME");
                data.onBonusSuccess(resp.getMessage(), info);
            } else {
                data.onBonusFailure(resp.getMessage(), info);
            }
        } else if ("BUS_PAY_VIP_SUCCESS".equals(busName)) {
            // Payment events act only on success; a failed result is dropped with no callback.
            if (ResultParser.parse(args).isSuccess()) {
                data.onVipPaid();
            }
        } else if ("BUS_PAY_VIP_CANCEL_RESTART_CHECK_PAY_RESULT".equals(busName)) {
            if (ResultParser.parse(args).isSuccess()) {
                data.onRestartPayCheck();
            }
        }
    }


    public void refreshEquity() {
        // The callback resets its payment state before the new equity load starts.
        data.onPayStateReset();
        VipDataLoader.loadMyEquity();
    }

    /**
     * The result returns on BUS_GET_VIP_MY_EQUITY_PAGE_BONUS_RESULT, and dayIndex and bonusType go
     * to VipDataLoader unchanged.
     */
    public void requestEquityBonus(int dayIndex, int bonusType) {
        VipDataLoader.requestBonus("BUS_GET_VIP_MY_EQUITY_PAGE_BONUS_RESULT", dayIndex, bonusType);
    }
}
