package im;

import com.google.gson.annotations.SerializedName;

/**
 * im login info
 */
public class ImLoginInfo {

    /**
     * sdkAppId is 0 when the key is absent. userId and ralnoRioStatus are parsed but have no
     * getters.
     */
    @SerializedName("sdkappid")
    private int sdkAppId; // 应用ID

    @SerializedName("im_userid")
    private String imUserId; // im userID

    @SerializedName("userid")
    private String userId; // 用户id

    @SerializedName("usersig")
    private String userSig; // 用户签名

    @SerializedName("ralnorio_status")
    private int ralnoRioStatus; // super card status

    public String getImUserId() {
        return imUserId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public String getUserSig() {
        return userSig;
    }
}
