package sdk.btgo;

/**
 * 设备标识提供器
 */
public interface DeviceIdProvider {

    /**
     * 获取OAID
     *
     * @return OAID
     */
    String getOAID();

    /**
     * 获取VAID
     *
     * @return VAID
     */
    String getVAID();

    /**
     * 获取AAID
     *
     * @return AAID
     */
    String getAAID();

}
