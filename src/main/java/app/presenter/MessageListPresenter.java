/*
 * Loads the personal message list and the header that shows system message state. Pages come from
 * MessageApi, ten at a time, through ListPresenter's load and refresh targets. A refresh, or a
 * load whose second parameter is 1, also requests the header. The header reply arrives on
 * BUS_GET_PERSONAL_MSG_HEADER, registered in the constructor. Login and logout broadcasts trigger
 * a full refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.bus.EventBus;
import app.sdk.api.MessageApi;
import app.util2.SdkSettings;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.entity.SysMsgStateInfo;

import java.util.ArrayList;

/**
 * 功能：消息列表Presenter
 */
public class MessageListPresenter extends ListPresenter<MessageListPresenter.MessageListView, MessageInfo> {

    public MessageListPresenter(MessageListView view) {
        super(view);
        EventBus.register(this, "BUS_GET_PERSONAL_MSG_HEADER");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action) ||
                TextUtils.equals(SDKActions.LOGOUT_SUCCESS, action)) {
            refresh();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> list) {
        super.onRegisterActions(list);
        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // The last argument is the page size, 10.
        MessageApi.loadMessagesAsync(target, MessageApi.personalOptype, nextPageIndex, cursor, 10);
    }

    @Override
    public void onBusCall(String target, Object... params) {
        super.onBusCall(target, params);
        if (loadTarget.equals(target)) {
            // Example: params {x, 1} on the load target request the header; {x, 2} or a single
            // parameter does not.
            if (params != null && params.length > 1 && params[1] instanceof Integer
                    && ((Integer) params[1]).intValue() == 1) {
                loadMsgHeader();
            }
        } else {
            if (refreshTarget.equals(target)) {
                loadMsgHeader();
            }
        }
        // This check runs after the list branches, so a header reply is handled whatever happened
        // above. A String is treated as an error message; a SysMsgStateInfo or null is shown; any
        // other type is ignored.
        if ("BUS_GET_PERSONAL_MSG_HEADER".equals(target) && params != null && params.length > 0) {
            Object obj = params[0];
            if (obj instanceof String) {
                showError((String) obj);
                return;
            }
            if (obj instanceof SysMsgStateInfo) {
                data.showSysMsgState((SysMsgStateInfo) obj);
            }
            if (obj == null) {
                data.showSysMsgState(null);
            }
        }
    }

    public final void loadMsgHeader() {
        SdkSettings settings = SdkSettings.getAppInstance();
        // The stored time of the last system message is sent as the version for the header
        // request.
        long version = settings.getSystemMsgLastTime();
        MessageApi.loadMsgHeader(version);
    }

    public interface MessageListView extends ListPresenter.ListView<MessageInfo> {
        void showSysMsgState(SysMsgStateInfo sysMsgState);
    }
}
