/*
 * Pages comment messages through AppListApi.requestList, passing the fixed request code 10911, a
 * page size of 10 and CommentMsgInfo as the item class. The list is reloaded with refresh()
 * whenever a login or logout broadcast arrives. onRegisterActions adds both actions to the base
 * list so that onBroadcastReceived sees them.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.list.AppListApi;
import com.brivivia.android.common.entity.CommentMsgInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

public class CommentMsgListPresenter
        extends ListPresenter<ListPresenter.ListView<CommentMsgInfo>, CommentMsgInfo> {
    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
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

    public CommentMsgListPresenter(ListPresenter.ListView<CommentMsgInfo> view) {
        super(view);
    }

    @Override
    public void doLoad(String target, int page, String cursor) {
        AppListApi.requestList(target, page, cursor, 10911, 10, CommentMsgInfo.class, false);
    }
}
