/*
 * requestWelfareInfo returns the ResponseStore that BusRequest.build gives for the command and the
 * WelfareInfo type, on the calling thread. loadWelfareInfo calls it inside AsyncHelper.execute and
 * posts the store, which ResultParser turns into a success flag, data and message.
 */
package app.request;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;

import entity.WelfareInfo;

/**
 * The welfare tab's page (cmd 10307), loaded on a background thread and posted on the bus under
 * TARGET_WELFARE_CENTER_NEW_INFO as a result (WelfareInfo, or the failure message).
 */
public class WelfareRequest {

    public static final int CMD_WELFARE_INFO = 10307;

    public static ResponseStore requestWelfareInfo() {
        return new BusRequest(CMD_WELFARE_INFO, WelfareInfo.class).build();
    }

    public static void loadWelfareInfo() {
        AsyncHelper.execute(() -> EventBus.postResult(requestWelfareInfo(), "TARGET_WELFARE_CENTER_NEW_INFO"));
    }
}
