package app.presenter2;

import android.content.Context;
import android.content.Intent;

import app.api2.RecycleRedeemBus;
import app.bus.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;
import app.user.UserManager;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.ArrayList;

import util.BroadcastHelper;

/**
 * Recycling and redeeming alt accounts: the list of the user's games with their alts in one
 * state (1 recyclable, 4 redeemable) for the sub-tab (1 platform recycle: cmds 12113/12114,
 * 2 original recycle: 19101/19102), and the recycle of one alt with the SMS code.
 */
public class RecycleAltPresenter extends ListPresenter<RecycleAltPresenter.RecycleAltView, RecycleAltAccountInfo> {

    public final int state;
    public int subTabType = 1;
    public String recycledCoin;

    public RecycleAltPresenter(RecycleAltView view, int state) {
        super(view);
        this.state = state;
        EventBus.register(this, "RECYCLE_OR_REDEMPTION_ALT");
    }

    public void start() {
        refresh();
    }

    public void setSubTabType(int subTabType) {
        this.subTabType = subTabType;
    }

    @Override
    public void doLoad(String target, int page, String cursor) {
        RecycleRedeemBus.loadRecycleAltAccounts(target, page, cursor, state, subTabType);
    }

    /**
     * Recycles the alt altId of game appId for coin; headerIndex and innerIndex (its row) come
     * back with the answer.
     */
    public void submitRecycleAlt(int headerIndex, int innerIndex, int state, int type, String appId, String altId,
                                 String coin, String smsCode) {
        data.onRequestStart();
        recycledCoin = coin;
        RecycleRedeemBus.redeemAltAccount(headerIndex, innerIndex, state, type, appId, altId, coin, smsCode);
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        if (data == null) {
            return;
        }
        if (loadTarget.equals(key) || refreshTarget.equals(key)) {
            // The page's ext is the note shown in the recycle confirm dialog.
            if (args != null && args.length > 1 && args[1] instanceof String) {
                data.showRecycleResult((String) args[1]);
            }
        } else if ("RECYCLE_OR_REDEMPTION_ALT".equals(key)) {
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                data.showRecycleSuccess(result.getMessage());
                // The alt's coin is the user's now, as the answer says (counted once, by the tab that
                // sent the recycle): both tabs show the balance and lists anew.
                if (recycledCoin != null) {
                    UserManager.getCurrentUser().setCoin(UserManager.getCoin() + Double.parseDouble(recycledCoin));
                    recycledCoin = null;
                    BroadcastHelper.send(new Intent(Actions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS));
                }
            } else {
                showToast(result.getMessage());
                data.onRequestFailed();
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        actions.add(Actions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS);
    }

    /**
     * A recycled or redeemed (paid) alt: the balances and the list change.
     */
    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        if (Actions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS.equals(intent.getAction()) && data != null) {
            data.refreshAccount();
            refresh();
        }
    }

    public interface RecycleAltView extends ListPresenter.ListView<RecycleAltAccountInfo> {
        void showRecycleSuccess(String msg);

        void showRecycleResult(String note);

        void onRequestStart();

        void onRequestFailed();

        void refreshAccount();
    }
}
