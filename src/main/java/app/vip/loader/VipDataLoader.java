package app.vip.loader;

import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.android.ui2.vip.bean.VipMyEquityResp;
import com.google.gson.annotations.SerializedName;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;

/**
 * Loads the VIP centre's data in the background and posts each result on the bus: the VIP home
 * (cmd 11140: the user's card, goods, open records, comparison table) on BUS_GET_VIP_CONFIG, my
 * equity (cmd 11141) on BUS_GET_MY_EQUITY_CONFIG, and a bonus claim (cmd 11142) on the target
 * the caller names.
 */
public class VipDataLoader {

    public static final int CMD_VIP_HOME = 11140;
    public static final int CMD_MY_EQUITY = 11141;
    public static final int CMD_BONUS = 11142;

    /**
     * A bonus claim's answer: the claimed day index, and the coins given (on success) or the
     * claim's state (on failure).
     */
    public static class BonusInfo {
        @SerializedName("index")
        private int index;
        @SerializedName("coin")
        private int coin;
        @SerializedName("state")
        private int state;
        private boolean success;

        public int getIndex() {
            return index;
        }

        public int getValue() {
            return success ? coin : state;
        }
    }

    public static void loadVipHome() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_VIP_HOME, VipHomeResp.class).build();
                post("BUS_GET_VIP_CONFIG", store, CMD_VIP_HOME);
            }
        });
    }

    public static void loadMyEquity() {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_MY_EQUITY, VipMyEquityResp.class).build();
                post("BUS_GET_MY_EQUITY_CONFIG", store, CMD_MY_EQUITY);
            }
        });
    }

    /**
     * Claims the coin bonus of a day (dayIndex; bonusType is the claim type, -1 for the daily
     * coins). The result always carries a BonusInfo, so callers can read the index on failure too.
     */
    public static void requestBonus(final String target, final int dayIndex, final int bonusType) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_BONUS, BonusInfo.class)
                        .addParam("index", dayIndex)
                        .addParam("type", bonusType)
                        .build();
                BonusInfo info = store.isSuccess(CMD_BONUS) ? (BonusInfo) store.getData(CMD_BONUS) : null;
                if (info == null) {
                    info = new BonusInfo();
                }
                info.index = dayIndex;
                info.success = store.isSuccess(CMD_BONUS);
                EventBus.post(target, info.success, info, store.getMessage(CMD_BONUS));
            }
        });
    }

    private static void post(String target, ResponseStore store, int cmd) {
        if (store.isSuccess(cmd)) {
            EventBus.post(target, true, store.getData(cmd), store.getMessage(cmd));
        } else {
            EventBus.post(target, false, store.getMessage(cmd));
        }
    }
}
