/*
 * Loads the welfare-coin record list page by page through AppListApi. When a USER_INFO_CHANGED
 * broadcast arrives, this presenter tells the view without reloading the list itself.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.list.AppListApi;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.WelfareCoinRecordInfo;

import java.util.ArrayList;

public class WelfareCoinRecordPresenter extends ListPresenter<WelfareCoinRecordPresenter.WelfareCoinRecordView, WelfareCoinRecordInfo> {

    public WelfareCoinRecordPresenter(WelfareCoinRecordView view) {
        super(view);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // Added after the base class's actions, so this presenter also receives user-info changes.
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, SDKActions.USER_INFO_CHANGED)) {
            data.onUserInfoChanged();
        }
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // 加载福利币记录列表
        AppListApi.requestList(target, nextPageIndex, cursor, 210, 10, WelfareCoinRecordInfo.class, true);
    }

    public interface WelfareCoinRecordView extends ListPresenter.ListView<WelfareCoinRecordInfo>{

        void onUserInfoChanged();
    }
}
