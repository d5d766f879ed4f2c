/*
 * Wraps one value read from the JSON key coin, kept as a string.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

public class CoinInfo {

    @SerializedName(value = "coin")
    private String coin;

    public String getCoin() {
        return coin;
    }
}
