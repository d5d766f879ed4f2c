/*
 * Requests cmd 14102 for the given user id off the caller's thread. The ResponseStore, parsed as
 * ImLoginInfo, is then posted under "BUS_IM_CONFIG"; callers receive results only through that bus
 * key.
 */
package app.api;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;
import im.ImLoginInfo;

/**
 * The IM credentials of the signed-in user (cmd 14102, an ImLoginInfo: sdkappid, im_userid,
 * usersig), posted on "BUS_IM_CONFIG".
 */
public class ImLoginApi {

    public static final int CMD_IM_CONFIG = 14102;

    public static void requestImConfig(final String userId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_IM_CONFIG, ImLoginInfo.class)
                        .addParam("userid", userId)
                        .build();
                EventBus.postResult(store, "BUS_IM_CONFIG");
            }
        });
    }
}
