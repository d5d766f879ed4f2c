/*
 * ListPresenter drives paging and calls doLoad with the page and cursor. QaApi answers on the
 * list's refresh or load target, and onBusCall lets ListPresenter handle the page before picking
 * out the extra game summary. A login or a newly submitted question triggers refresh().
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.QaApi;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * The questions about one game (cmd 15101, paged), with the game and its question and answer
 * counts (cmd 15106) on the first page.
 */
public class QaListPresenter2 extends ListPresenter<QaListPresenter2.QaListView, QaInfo> {

    public String appId;

    public QaListPresenter2(QaListView view, String appId) {
        super(view);
        this.appId = appId;
    }

    public void setAppId(String appId) {
        // Only later loads use the new id; nothing is reloaded here.
        this.appId = appId;
    }

    @Override
    public void doLoad(String target, int page, String cursor) {
        // Ten questions per page.
        QaApi.loadQaSummary(target, appId, page, cursor, 10);
    }

    /**
     * The first page also carries (appInfo, regardingAsk, askCount, answerCount) after the page.
     */
    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        // A plain page answer does not pass these checks, so the summary is shown only when an
        // answer carries at least five values with an AppInfo second; args[3] and args[4] are
        // unboxed to int.
        if ((refreshTarget.equals(target) || loadTarget.equals(target)) && data != null
                && args != null && args.length >= 5 && args[1] instanceof AppInfo) {
            data.showAppQaResult((AppInfo) args[1], (String) args[2], (Integer) args[3], (Integer) args[4]);
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(Actions.SUBMIT_QA_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(Actions.SUBMIT_QA_SUCCESS, intent.getAction())) {
            refresh();
        }
    }

    public interface QaListView extends ListPresenter.ListView<QaInfo> {
        void showAppQaResult(AppInfo appInfo, String regardingAsk, int askNum, int replyNum);
    }
}
