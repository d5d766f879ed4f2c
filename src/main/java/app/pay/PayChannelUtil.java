/*
 * Keeps one map from pay type to state, filled wholesale by setPayTypes or, skipping empty
 * replies, by setPayTypeList; every query reads it under the class lock, with absent types
 * counting as closed.
 */
package app.pay;

import android.util.SparseIntArray;

import com.brivivia.sdk.common.pay.entity.PayTypeInfo;

import java.util.List;

/**
 * The pay channels the server opens for this game (pay config, cmd 208): a list of
 * {paytype, state} entries, state 1 meaning open. Pay types: 32 Alipay, 33 WeChat, 34 coin,
 * 35 black gold, 36 welfare coin, 37 Alipay scan, 38 WeChat scan, 39 voucher; two switch entries
 * ride in the same list: 40, the welfare-coin option's own show switch (its presence alone says
 * the game has that switch), and 41, the black-gold exchange entry. Before any config arrives
 * every channel is closed.
 */
public class PayChannelUtil {

    public static final int ALIPAY = 32;
    public static final int WECHAT = 33;
    public static final int COIN = 34;
    public static final int BLACK_GOLD = 35;
    public static final int WELFARE_COIN = 36;
    public static final int ALIPAY_QR = 37;
    public static final int WECHAT_QR = 38;
    public static final int VOUCHER = 39;
    public static final int WELFARE_COIN_SWITCH = 40;
    public static final int BLACK_GOLD_EXCHANGE = 41;

    /**
     * Absent keys read as 0 through isOpen's default, so a type the config never names is closed;
     * any state other than 1, such as 2, is closed too.
     */
    private static final SparseIntArray states = new SparseIntArray();

    /**
     * Replaces the whole config; null clears it, closing every channel.
     */
    public static synchronized void setPayTypes(List<PayTypeInfo> payTypes) {
        // Clearing first makes each call a full replacement: a type in the old config but not in
        // the new one closes. Duplicate entries of one type keep the last state, and null entries
        // are skipped.
        states.clear();
        if (payTypes != null) {
            for (PayTypeInfo info : payTypes) {
                if (info != null) {
                    states.put(info.getPayType(), info.getState());
                }
            }
        }
    }

    /**
     * The same config read from the whole reply; an empty or missing list keeps what is set.
     */
    public static void setPayTypeList(List<PayTypeInfo> payTypes) {
        // Example: an empty list passed here leaves the channels as they were, while setPayTypes
        // with the same list would close them all.
        if (payTypes != null && !payTypes.isEmpty()) {
            setPayTypes(payTypes);
        }
    }

    /**
     * Shares the class lock with setPayTypes, so a read never lands between the clear and the
     * refill.
     */
    private static synchronized boolean isOpen(int payType) {
        return states.get(payType, 0) == 1;
    }

    public static boolean isAlipayEnabled() {
        return isOpen(ALIPAY);
    }

    public static boolean isWechatEnabled() {
        return isOpen(WECHAT);
    }

    public static boolean isCoinEnabled() {
        return isOpen(COIN);
    }

    public static boolean isBlackGoldEnabled() {
        return isOpen(BLACK_GOLD);
    }

    public static boolean isWelfareCoinEnabled() {
        return isOpen(WELFARE_COIN);
    }

    public static boolean isAlipayQrEnabled() {
        return isOpen(ALIPAY_QR);
    }

    public static boolean isWechatQrEnabled() {
        return isOpen(WECHAT_QR);
    }

    public static boolean isVoucherEnabled() {
        return isOpen(VOUCHER);
    }

    public static synchronized boolean hasSubsidySwitch() {
        // Looks only at presence: an entry {40, 0} makes this true while isSubsidyVisible stays
        // false.
        return states.indexOfKey(WELFARE_COIN_SWITCH) >= 0;
    }

    public static boolean isSubsidyVisible() {
        return isOpen(WELFARE_COIN_SWITCH);
    }

    public static boolean isBlackGoldExchangeEnabled() {
        return isOpen(BLACK_GOLD_EXCHANGE);
    }
}
