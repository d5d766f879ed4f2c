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

/**
 * Lists the answers to one question of one app. appId and qaId go into every load with 10 items
 * per page.
 */
public class AnswerListPresenter extends ListPresenter<AnswerListPresenter.AnswerListView, AnswerInfo> {
    public String appId;
    public String qaId;

    public interface AnswerListView extends ListPresenter.ListView<AnswerInfo> {
        void onAnswerSubmitted(AppInfo appInfo, QaInfo qaInfo, String str, int i);
    }

    @Override
    public void doLoad(String str, int i, String str2) {
        QaApi.loadQaDetail(str, this.appId, this.qaId, i, str2, 10);
    }

    /**
     * The setters do not reload. A new id takes effect on the next load or refresh.
     */
    public void setAppId(String str) {
        this.appId = str;
    }

    public void setQaId(String str) {
        this.qaId = str;
    }

    public AnswerListPresenter(AnswerListView answerListView, String str, String str2) {
        super(answerListView);
        this.appId = str;
        this.qaId = str2;
    }

    @Override
    public void onBusCall(String str, Object... objArr) {
        super.onBusCall(str, objArr);
        if (this.loadTarget.equals(str) || this.refreshTarget.equals(str)) {
            AppInfo appInfo = null;
            // The callback fires only when the second bus argument is an AppInfo. The third to
            // fifth arguments are read by position as question, text and an int.
            Object obj = (objArr == null || objArr.length <= 1) ? null : objArr[1];
            if (obj instanceof AppInfo) {
                appInfo = (AppInfo) obj;
            }
            if (appInfo != null) {
                // a missing argument leaves the previously read one to be checked again
                QaInfo qaInfo = null;
                if (objArr.length > 2) {
                    obj = objArr[2];
                }
                if (obj instanceof QaInfo) {
                    qaInfo = (QaInfo) obj;
                }
                String str2 = "";
                if (objArr.length > 3) {
                    obj = objArr[3];
                }
                if (obj instanceof String) {
                    str2 = (String) obj;
                }
                // With exactly two arguments, obj is still the AppInfo. qaInfo then stays null,
                // the text stays "" and the int becomes 0.
                if (objArr.length > 4) {
                    obj = objArr[4];
                }
                ((AnswerListView) this.view).onAnswerSubmitted(appInfo, qaInfo, str2, obj instanceof Integer ? ((Integer) obj).intValue() : 0);
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> arrayList) {
        // Both a login and a submitted question cause a refresh in onBroadcastReceived.
        arrayList.add(SDKActions.LOGIN_SUCCESS);
        arrayList.add(Actions.SUBMIT_QA_SUCCESS);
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
