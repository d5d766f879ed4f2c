/*
 * Keeps one game's bullet comment texts and fills them from event bus replies. The constructor
 * registers for the load and submit keys and starts an async load, and send starts an async
 * submit. onBusCall appends the loaded texts, or a text that was sent successfully, and then
 * reports the send outcome to the listener. release unregisters the manager from the bus.
 */
package com.brivivia.android.ui.widget.player;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.DanmuConfig;

import java.util.ArrayList;
import java.util.List;

import app.api2.DanmuApi;
import app.bus.EventBus;
import app.http.ResponseStore;

/**
 * The bullet comments (danmu) of one game's video: loads them from the server (DanmuApi) when the
 * game's config turns them on, sends new ones and tells the sender whether that worked.
 */
public class DanmuManager implements EventBus.BusListener {

    public interface OnDanmuSendListener {
        void onSendResult(boolean isSend);
    }

    public static final int DEFAULT_WORD_LIMIT = 20;

    /**
     * The config may be null, in which case isEnabled returns false and the word limit falls back
     * to the default.
     */
    public DanmuConfig config;
    public String appId;
    public final List<String> messages = new ArrayList<>();
    public OnDanmuSendListener sendListener;

    public DanmuManager(DanmuConfig config, String appId) {
        this.config = config;
        this.appId = appId;
        EventBus.register(this, "BUS_DANMU_MSG_LOAD");
        EventBus.register(this, "BUS_DANMU_MSG_SUBMIT");
        // Both keys are registered before the load starts, so the load reply has a listener when
        // it arrives.
        DanmuApi.loadDanmuListAsync(config, appId);
    }

    public boolean isEnabled() {
        return config != null && config.getIsOpen() == 1;
    }

    public int getWordLimit() {
        // A missing config or a limit of 0 or less gives 20.
        return config != null && config.getWordLimit() > 0 ? config.getWordLimit() : DEFAULT_WORD_LIMIT;
    }

    public void setOnDanmuSendListener(OnDanmuSendListener listener) {
        this.sendListener = listener;
    }

    public void send(String content) {
        DanmuApi.submitDanmuAsync(content, appId);
    }

    public void release() {
        EventBus.unregister(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String key, Object... args) {
        // Loaded texts are appended to those already held rather than replacing them.
        if ("BUS_DANMU_MSG_LOAD".equals(key) && args.length > 0 && args[0] instanceof List) {
            messages.addAll((List<String>) args[0]);
        } else if ("BUS_DANMU_MSG_SUBMIT".equals(key) && args.length > 1) {
            // The send counts as done only when the store reports success, and any other first arg
            // counts as a failure.
            boolean sent = args[0] instanceof ResponseStore && ((ResponseStore) args[0]).hasSuccessResponse();
            if (sent && args[1] instanceof String && !TextUtils.isEmpty((String) args[1])) {
                messages.add((String) args[1]);
            }
            if (sendListener != null) {
                sendListener.onSendResult(sent);
            }
        }
    }
}
