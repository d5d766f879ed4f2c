package app.model;

import com.brivivia.android.common.entity.GoodsInfo;
import com.google.gson.annotations.SerializedName;

/**
 * The role on sale that a buyer is about to pay for (cmds 12111, 12117, 19105): the goods, the
 * role's id and name, and the server message that came with it.
 */
public class BuyRoleInfo {
    @SerializedName("goodsinfo")
    private GoodsInfo goodsInfo;
    @SerializedName("roleid")
    private String roleId;
    @SerializedName("rolename")
    private String roleName;
    private String message;

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
