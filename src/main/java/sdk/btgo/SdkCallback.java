package sdk.btgo;

/**
 * SDK 回调接口
 */
public interface SdkCallback {
    /**
     * 成功回调
     */
    void onSuccess();

    /**
     * 失败回调
     */
    void onError(String code, String msg);

    /**
     * 返回结果
     */
    void onFinish(String code, String msg);
}
