/*
 * Loads welfare-center data through WelfareRequest and shows the bus reply on the view; on failure
 * it toasts the message and shows an error state. It also reloads whenever a login or logout
 * broadcast arrives, because both actions are appended to the list passed to onRegisterActions.
 */
package app.welfare;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.request.WelfareRequest;
import entity.WelfareInfo;

import app.page.BaseReceiverPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

/**
 * 福利中心控制器
 */
public class WelfareCenterController extends BaseReceiverPresenter<WelfareCenterController.WelfareCenterView> {

    public WelfareCenterController(WelfareCenterView welfareTabView) {
        super(welfareTabView);
        EventBus.register(this, "TARGET_WELFARE_CENTER_NEW_INFO");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            // Login and logout trigger the same full reload, with no check of which of the two
            // arrived.
            refreshWelfare();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // Login and logout are appended after super has added its own entries.
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("TARGET_WELFARE_CENTER_NEW_INFO".equals(action)) {
            // On success the data is cast to WelfareInfo. Any failure shows the message as a toast
            // before the error state.
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                view.showWelfareInfo((WelfareInfo) result.getData());
            } else {
                showToast(result.getMessage());
                view.showWelfareError();
            }
        }
    }

    /**
     * 刷新福利
     */
    public void refreshWelfare() {
        WelfareRequest.loadWelfareInfo();
    }

    /**
     * 福利中心View接口
     */
    public interface WelfareCenterView {
        /**
         * 显示福利信息
         */
        void showWelfareInfo(WelfareInfo info);

        /**
         * 显示错误信息
         */
        void showWelfareError();
    }
}
