/*
 * Shows a paged list of rebate records. Pages are loaded through AppListApi with fixed arguments,
 * and the list reloads when a rebate application succeeds.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

import app.list.AppListApi;

import java.util.ArrayList;

public class RebateRecordListPresenter extends ListPresenter<RebateRecordListPresenter.RebateRecordListView, RebateRecordInfo> {
    public RebateRecordListPresenter(RebateRecordListView view) {
        super(view);
    }

    @Override
    public void doLoad(String target, final int pageNo, String cursor) {
        // Only target, pageNo and cursor vary per call, supplied by ListPresenter. 703, 10,
        // RebateRecordInfo.class and true are passed unchanged every time.
        AppListApi.requestList(target, pageNo, cursor, 703, 10,
                RebateRecordInfo.class, true);
    }

    public interface RebateRecordListView extends ListPresenter.ListView<RebateRecordInfo> {

    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // An APPLY_REBATE_SUCCESS broadcast reloads the list through the inherited refresh.
        if (TextUtils.equals(intent.getAction(), SDKActions.APPLY_REBATE_SUCCESS)) {
            this.refresh();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.APPLY_REBATE_SUCCESS);
    }
}
