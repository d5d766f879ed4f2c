package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import api.ListRequest;
import com.brivivia.android.common.entity.CommentMsgInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

public class CommentMsgListPresenter
        extends BaseListPresenter<BaseListPresenter.ListView<CommentMsgInfo>, CommentMsgInfo> {
    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        // Login and logout both reload the list, so it follows the current account.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action) || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, action)) {
            refresh();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    public CommentMsgListPresenter(BaseListPresenter.ListView<CommentMsgInfo> view) {
        super(view);
    }

    @Override
    public void loadPage(String action, int page, String extra) {
        // Each page goes through the generic list request, with results parsed as CommentMsgInfo.
        ListRequest.request(action, page, extra, 10911, 10, CommentMsgInfo.class, false);
    }
}
