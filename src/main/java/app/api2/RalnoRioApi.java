/*
 * Each load runs its request on AsyncHelper and posts the outcome under its own bus key through
 * post. post picks the success or failure form of EventBus.post for that cmd.
 */
package app.api2;

import com.brivivia.android.ui2.ralnorio.model.RalnoRioResp;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;

/**
 * 超V特权 requests: the page (cmd 11131, RalnoRioResp, posted on BUS_GET_SUPER_CARD_INFO) and the
 * daily coin claim of an active card (cmd 11133, posted on BUS_GET_SUPER_CARD_BONUS). The card's
 * purchase history is the list cmd 11132.
 */
public class RalnoRioApi {

    public static final int CMD_INFO = 11131;
    /**
     * No method here sends it.
     */
    public static final int CMD_HISTORY = 11132;
    public static final int CMD_BONUS = 11133;
    /**
     * The checkout target of a card purchase.
     */
    public static final int PAY_TARGET = 7;

    public static void loadInfo() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                post("BUS_GET_SUPER_CARD_INFO", new BusRequest(CMD_INFO, RalnoRioResp.class).build(), CMD_INFO);
            }
        });
    }

    public static void receiveBonus() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                // The bonus request names no model class, so its data is posted as the store holds
                // it.
                post("BUS_GET_SUPER_CARD_BONUS", new BusRequest(CMD_BONUS).build(), CMD_BONUS);
            }
        });
    }

    private static void post(String target, ResponseStore store, int cmd) {
        // Success carries the cmd's data and message, while failure carries only the message, so
        // listeners must tell the two forms apart by the flag.
        if (store.isSuccess(cmd)) {
            EventBus.post(target, true, store.getData(cmd), store.getMessage(cmd));
        } else {
            EventBus.post(target, false, store.getMessage(cmd));
        }
    }
}
