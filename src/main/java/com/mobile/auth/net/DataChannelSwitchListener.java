/*
 * Receives the outcome of switching to the data network and continues the request: on success it
 * logs how long the switch took and passes the switch payload to the manager's sendRequest,
 * otherwise it reports code 410003 to the caller's callback.
 */
package com.mobile.auth.net;

import android.content.Context;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

/**
 * 网络切换接口对象.
 */
public final class DataChannelSwitchListener implements NetworkManager.SwitchCallback {
    public final ResultCallback callback;
    public final Context context;
    /**
     * Millisecond timestamp taken before the switch began, used only to log the elapsed time.
     */
    public final long startTime;
    public final int type;
    public final DataChannelManager manager;

    public DataChannelSwitchListener(DataChannelManager dataChannelManager, long j, Context context, int i, ResultCallback resultCallback) {
        this.callback = resultCallback;
        this.context = context;
        this.startTime = j;
        this.type = i;
        this.manager = dataChannelManager;
    }

    @Override
    public final void onSwitchResult(boolean z, Object obj) {
        try {
            if (z) {
                Logger.info("selectDataChannel:" + (System.currentTimeMillis() - this.startTime));
                this.manager.sendRequest(this.context, this.type, obj, this.callback);
                return;
            }
            this.callback.onResult(this.type, 410003, "无法切换至数据网络");
        } catch (Throwable e) {
            ExceptionProcessor.processException(e);
        }
    }
}
