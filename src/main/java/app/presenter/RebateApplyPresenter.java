/*
 * Tells the view when a rebate application succeeds. It registers for the APPLY_REBATE_SUCCESS
 * broadcast in onRegisterActions and calls onRebateApplySuccess when that action arrives.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.page.BaseWorkerPresenter;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

/**
 * 功能：返利申请Presenter
 */
public class RebateApplyPresenter extends BaseWorkerPresenter<RebateApplyPresenter.RebateApplyView> {

    public RebateApplyPresenter(RebateApplyView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // Other actions registered by the base class pass through without calling the view.
        if (TextUtils.equals(intent.getAction(), SDKActions.APPLY_REBATE_SUCCESS)) {
            data.onRebateApplySuccess();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> list) {
        super.onRegisterActions(list);
        list.add(SDKActions.APPLY_REBATE_SUCCESS);
    }

    public interface RebateApplyView {
        void onRebateApplySuccess();
    }
}
