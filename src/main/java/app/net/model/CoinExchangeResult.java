/*
 * Gson maps the blackcoin, welfarecoin and message keys of an exchange reply; only message has a
 * getter, while toString prints all three.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * 货币兑换结果信息
 */
public class CoinExchangeResult {
    @SerializedName("blackcoin")
    private double blackCoin;
    @SerializedName("message")
    private String message;
    @SerializedName("welfarecoin")
    private double welfareCoin;

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "SdkCoinExchangeResultInfo{" +
                "blackCoin='" + blackCoin + '\'' +
                ", message='" + message + '\'' +
                ", welfareCoin='" + welfareCoin + '\'' +
                '}';
    }
}
