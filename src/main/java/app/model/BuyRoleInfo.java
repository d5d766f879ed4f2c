/*
 * Gson fills this holder from the reply; the message can also be replaced in code after parsing.
 */
package app.model;

import com.brivivia.android.common.entity.GoodsInfo;
import com.google.gson.annotations.SerializedName;

/**
 * The role on sale that a buyer is about to pay for (cmds 12111, 12117, 19105): the goods and the
 * server message that came with it.
 */
public class BuyRoleInfo {
    /**
     * The reply key is all lower case, so the field needs this explicit name for Gson to fill it.
     */
    @SerializedName("goodsinfo")
    private GoodsInfo goodsInfo;
    private String message;

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
