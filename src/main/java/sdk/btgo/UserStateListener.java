package sdk.btgo;

/**
 * 用户状态监听
 */
public interface UserStateListener {
    /**
     * 登录成功，获得token回调
     *
     * @param token token
     */
    void onTokenReceived(String token);

    /**
     * 退出登录回调
     */
    void onLogout();

    /**
     * 用户昵称变更回调
     */
    void onNicknameChanged(String newNickname);

}
