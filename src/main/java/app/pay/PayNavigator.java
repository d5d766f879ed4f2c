/*
 * Static fields hold one payment at a time. startPay records the channel, its mapped pay type, the
 * target and PayInfo, marks PayOrderActivity running and starts it for a result. The pay screens
 * read these back through the getters and fill in the server's order id. getOutOrderId prefers
 * that id over the game's, and the money getters return 0 when no PayInfo was set.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.pay.activity.PayOrderActivity;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * Starts a payment and holds its state while it runs. The caller's pay type is the channel the
 * user picked (32 Alipay, 33 WeChat, 37/38 their scan forms, or a platform currency: 34 coin,
 * 35 black gold, 36 welfare coin, 39 voucher); platform currencies are paid by the server
 * (ServerPayPresenter, types 99996-99999), every other channel orders through cmd 201 and the
 * channel the server answers with. The target is the scene the payment is for (1 SDK recharge,
 * 4 a role, 10 the save-money card, 22 a cloud device, 11/14 the flea market...). PayOrderActivity
 * runs the payment and answers the starting activity's request 16 with pay_result.
 */
public class PayNavigator {

    public static final int REQUEST_PAY = 16;

    private static int payChannel;
    private static int payType;
    private static int payTarget;
    private static int serverPayType;
    private static PayInfo payInfo;
    private static String pendingData;

    /**
     * False when nothing was started: no live activity, no pay info, or a payment still running.
     */
    public static boolean startPay(Activity activity, int channel, int target, PayInfo info) {
        // Checked before any field is touched, so a refused call leaves the state of the payment
        // still running intact.
        if (!SdkUtil.isAlive(activity) || info == null || PayOrderActivity.running) {
            return false;
        }
        payChannel = channel;
        payType = toPayType(channel);
        payTarget = target;
        payInfo = info;
        // Reset so that a server order id or type from an earlier payment is not used to query
        // this one.
        serverPayType = 0;
        pendingData = null;
        // Set before the activity starts, so a second call in between is refused by the running
        // check.
        PayOrderActivity.running = true;
        activity.startActivityForResult(new Intent(activity, PayOrderActivity.class), REQUEST_PAY);
        return true;
    }

    /**
     * Platform currencies map to the server-paid types; other channels are sent as they are.
     */
    static int toPayType(int channel) {
        // Example: channel 34 gives 99999 and 36 gives 99996, while 32 or 37 stays 32 or 37.
        switch (channel) {
            case PayChannelUtil.COIN:
                return 99999;
            case PayChannelUtil.VOUCHER:
                return 99998;
            case PayChannelUtil.BLACK_GOLD:
                return 99997;
            case PayChannelUtil.WELFARE_COIN:
                return 99996;
            default:
                return channel;
        }
    }

    public static int getPayType() {
        return payType;
    }

    public static int getPayChannel() {
        return payChannel;
    }

    public static int getPayTarget() {
        return payTarget;
    }

    public static PayInfo getPayInfo() {
        return payInfo;
    }

    /**
     * The channel type the server's order answered with (2 Alipay, 16/20 WeChat, 501 scan...).
     */
    public static void setServerPayType(int type) {
        serverPayType = type;
    }

    /**
     * The server's order id for the running payment.
     */
    public static void setPendingData(String data) {
        pendingData = data;
    }

    /**
     * The order id the pay result is queried with: the server's, else the game's own.
     */
    public static String getOutOrderId() {
        // Null or empty pendingData, as right after startPay, falls back to the game's order id;
        // with no PayInfo ever set, the result is an empty string.
        if (!TextUtils.isEmpty(pendingData)) {
            return pendingData;
        }
        return payInfo != null ? payInfo.getOrderId() : "";
    }

    public static int getAdMoney() {
        return payInfo != null ? payInfo.getAdMoney() : 0;
    }

    /**
     * The amount in yuan.
     */
    public static double getCurrencyAmount() {
        return payInfo != null ? payInfo.getMoneyYuan() : 0;
    }

    /**
     * The amount in fen.
     */
    public static double getOrderMoney() {
        return payInfo != null ? payInfo.getRealMoney() : 0;
    }
}
