/*
 * Loads a paged list of Q&A entries for a given qaType and user id through AppListApi, sending
 * both values as request parameters on every page. Login, logout and a successful question
 * submission each trigger refresh(), so the list reloads after account changes and after a
 * submission. The three actions are registered in onRegisterActions so their broadcasts reach
 * onBroadcastReceived.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.list.AppListApi;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * 问答加载
 */
public class QaListPresenter extends ListPresenter<QaListPresenter.QaListView, QaInfo> {

    /**
     * Both fields are final and fixed at construction, so every page and every refresh uses the
     * same filter.
     */
    public final int qaType;
    public final String heUserId;

    public QaListPresenter(QaListView view, int qaType, String heUserId) {
        super(view);
        this.qaType = qaType;
        this.heUserId = heUserId;
    }

    @Override
    public void doLoad(String loadTag, int pageIndex, String cursor) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", qaType);
        // heUserId is stored as given; ArrayMap accepts a null value, so a null id goes into the
        // parameters as null.
        params.put("heuserid", heUserId);
        AppListApi.requestList(loadTag, pageIndex, cursor, 15105, 10, QaInfo.class, false, params);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // All three actions lead to the same refresh(); other actions are left to the base class.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            // 登录成功
            refresh();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            // 退出登录
            refresh();
        } else if (TextUtils.equals(Actions.SUBMIT_QA_SUCCESS, intent.getAction())) {
            // 提交提问
            refresh();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
        // Registering SUBMIT_QA_SUCCESS is what makes a successful submission reload this list.
        actions.add(Actions.SUBMIT_QA_SUCCESS);
    }

    public interface QaListView extends ListPresenter.ListView<QaInfo> {

    }

}
