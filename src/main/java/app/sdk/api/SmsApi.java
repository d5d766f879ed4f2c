/*
 * Requests an SMS verification code with command 401 on a background thread. It posts either a
 * success with no data or the server's error message under BUS_SEND_SMS_RESULT.
 */
package app.sdk.api;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;
import app.util.CryptoUtil;

public class SmsApi {

    /**
     * Command 401. usertoken is encrypted and sent as "token".
     */
    public static ResponseStore requestSmsCode(String username, String usertoken, String phone, int optype) {
        // Only the token goes through CryptoUtil.encrypt; username, phone and optype are sent as
        // given.
        return new BusRequest(401)
                .addParam("username", username)
                .addParam("token", CryptoUtil.encrypt(usertoken))
                .addParam("phone", phone)
                .addParam("optype", optype)
                .build();
    }

    public static void loadSmsCode(final String username, final String usertoken, final String phone, final int optype) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = requestSmsCode(username, usertoken, phone, optype);
                // Success carries no payload, so listeners learn only that the request succeeded,
                // while failure carries the current message.
                if (responseStore.hasSuccessResponse()) {
                    EventBus.postSuccess("BUS_SEND_SMS_RESULT");
                } else {
                    EventBus.postError("BUS_SEND_SMS_RESULT", responseStore.getCurrentMessage());
                }
            }
        });
    }
}
