/*
 * Pages the answers of one question, ten per request, and hands the question's header data to the
 * view. doLoad sends a request tagged with the list target, and the reply returns through
 * onBusCall. There the base ListPresenter handles the list, and this class reads the app,
 * question, rule and ask count from the later arguments. A login or a submitted question calls
 * refresh() so the list reloads.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.QaApi;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

public class AnswerListPresenter extends ListPresenter<AnswerListPresenter.AnswerListView, AnswerInfo> {
    /**
     * These fields hold the question scope for every page request. The setters change them without
     * reloading, so a new value applies from the next load or refresh.
     */
    public String appId;
    public String qaId;

    public interface AnswerListView extends ListPresenter.ListView<AnswerInfo> {
        void onQaDetailLoaded(AppInfo appInfo, QaInfo qaInfo, String rule, int askCount);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        QaApi.loadQaDetail(target, this.appId, this.qaId, nextPageIndex, cursor, 10);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public AnswerListPresenter(AnswerListView answerListView, String appId, String qaId) {
        super(answerListView);
        this.appId = appId;
        this.qaId = qaId;
    }

    @Override
    public void onBusCall(String target, Object... args) {
        super.onBusCall(target, args);
        if (this.loadTarget.equals(target) || this.refreshTarget.equals(target)) {
            AppInfo appInfo = null;
            // Header data is read only when args[1] is an AppInfo; otherwise the view gets no
            // header callback. The expected layout is args[1] app, args[2] question, args[3] rule
            // and args[4] ask count.
            Object obj = (args == null || args.length <= 1) ? null : args[1];
            if (obj instanceof AppInfo) {
                appInfo = (AppInfo) obj;
            }
            if (appInfo != null) {
                // a missing argument leaves the previously read one to be checked again
                QaInfo qaInfo = null;
                if (args.length > 2) {
                    obj = args[2];
                }
                if (obj instanceof QaInfo) {
                    qaInfo = (QaInfo) obj;
                }
                String rule = "";
                // Example: args of length 3 holding an AppInfo and a QaInfo keep obj on the QaInfo
                // here and again at index 4, so rule stays "" and the ask count falls to 0.
                if (args.length > 3) {
                    obj = args[3];
                }
                if (obj instanceof String) {
                    rule = (String) obj;
                }
                if (args.length > 4) {
                    obj = args[4];
                }
                this.view.onQaDetailLoaded(appInfo, qaInfo, rule, obj instanceof Integer ? ((Integer) obj).intValue() : 0);
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(Actions.SUBMIT_QA_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, SDKActions.LOGIN_SUCCESS) || TextUtils.equals(action, Actions.SUBMIT_QA_SUCCESS)) {
            refresh();
        }
    }
}
