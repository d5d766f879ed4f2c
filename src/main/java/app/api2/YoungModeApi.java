/*
 * Changes the young-mode password and turns young mode on or off, posting each outcome on
 * EventBus. Passwords are passed through CryptoUtil.encrypt before they are added as request
 * parameters. Command 125 carries the password change and command 124 carries the switch.
 * enableYoungMode and disableYoungMode both go through requestSwitchYoungMode, which does its work
 * inside AsyncHelper.execute.
 */
package app.api2;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;

import app.sdk.AsyncHelper;

import app.util.CryptoUtil;

/** 青少年模式API */
public class YoungModeApi {

    // 修改青少年模式密码
    public static ResponseStore buildChangePwdRequest(String oldPwd, String newPwd) {
        BusRequest busRequest = new BusRequest(125);
        // The old and new passwords are both encrypted the same way before sending.
        busRequest.addParam("young_pwd", CryptoUtil.encrypt(oldPwd));
        busRequest.addParam("newyoung_pwd", CryptoUtil.encrypt(newPwd));
        return busRequest.build();
    }

    // 开关青少年模式
    public static ResponseStore buildSwitchRequest(boolean enableYoungMode, String youngPwd) {
        BusRequest busRequest = new BusRequest(124);
        // The flag is sent as an integer: 1 to enable and 0 to disable.
        busRequest.addParam("young_mod", enableYoungMode ? 1 : 0);
        busRequest.addParam("young_pwd", CryptoUtil.encrypt(youngPwd));
        return busRequest.build();
    }

    public static ResponseStore changePwdRequest(String oldPwd, String newPwd) { return buildChangePwdRequest(oldPwd, newPwd); }
    public static ResponseStore switchRequest(boolean enable, String youngPwd) { return buildSwitchRequest(enable, youngPwd); }

    public static void requestChangePwd(final String oldPwd, final String newPwd) {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        ResponseStore responseStore = changePwdRequest(oldPwd, newPwd);
                        // A null store is posted as a success, the same as a successful reply.
                        if (responseStore == null) {
                            EventBus.postSuccess("BUS_CHANGE_YOUNG_MODE_PWD");
                        } else if (responseStore.hasSuccessResponse()) {
                            EventBus.postSuccess("BUS_CHANGE_YOUNG_MODE_PWD");
                        } else {
                            EventBus.postError(
                                    "BUS_CHANGE_YOUNG_MODE_PWD",
                                    responseStore.getCurrentMessage());
                        }
                    }
                });
    }

    /**
     * Turning the mode off still sends the current password, encrypted as in the switch request.
     */
    public static void disableYoungMode(String oldPwd) {
        requestSwitchYoungMode(false, oldPwd);
    }

    public static void requestSwitchYoungMode(
            final boolean enableYoungMode, final String youngPwd) {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        // The null check below matters because a null store would otherwise reach
                        // getCurrentMessage in the error branch.
                        ResponseStore responseStore = switchRequest(enableYoungMode, youngPwd);
                        if (responseStore == null) {
                            EventBus.postSuccess("BUS_SWITCH_YOUNG_MODE");
                        } else if (responseStore.hasSuccessResponse()) {
                            EventBus.postSuccess("BUS_SWITCH_YOUNG_MODE");
                        } else {
                            EventBus.postError(
                                    "BUS_SWITCH_YOUNG_MODE",
                                    responseStore.getCurrentMessage());
                        }
                    }
                });
    }

    /**
     * Enabling sends the chosen password under the same young_pwd key used when disabling.
     */
    public static void enableYoungMode(String newPwd) {
        requestSwitchYoungMode(true, newPwd);
    }
}
