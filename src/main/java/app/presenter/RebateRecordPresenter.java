/*
 * Shows a paged list of rebate records through ListPresenter, fetched with AppListApi. The list
 * reloads whenever a rebate application succeeds.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

import java.util.ArrayList;

import app.list.AppListApi;

public class RebateRecordPresenter extends ListPresenter<RebateRecordPresenter.RebateRecordView, RebateRecordInfo> {

    public RebateRecordPresenter(RebateRecordView view) {
        super(view);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        // Fixed arguments: 703, a page size of 10, RebateRecordInfo as the item type, and true.
        AppListApi.requestList(target, nextPageIndex, cursor, 703, 10, RebateRecordInfo.class, true);
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.APPLY_REBATE_SUCCESS);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        // Refreshes only on APPLY_REBATE_SUCCESS, which is the single action registered above.
        if (TextUtils.equals(action, SDKActions.APPLY_REBATE_SUCCESS)) {
            refresh();
        }
    }

    public interface RebateRecordView extends ListView<RebateRecordInfo> {
    }
}
