/*
 * Claims a free trial through CloudDeviceApi and reports the outcome to CloudAppFreeView when the
 * BUS_LOAD_CLOUD_APP_FREE reply arrives on the event bus. requestFreeApps starts the call.
 * onBusCall drops the reply if the view is no longer alive; otherwise it passes true or false and
 * shows the server message as a toast on failure.
 */
package app.cloud2;

import android.content.Context;
import android.content.Intent;

import app.bus.EventBus;
import util.ToastUtil;

import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

import cloudapi.CloudDeviceApi;
import app.result.ApiResult;
import app.result.ResultParser;
import app.page.BaseWorkerPresenter;

/**
 * 云应用 免费体验
 */
public class CloudAppFreePresenter extends BaseWorkerPresenter<CloudAppFreePresenter.CloudAppFreeView> {

    public interface CloudAppFreeView {
        void onFreeStateChanged(boolean isSuccess);
    }

    public CloudAppFreePresenter(CloudAppFreeView cloudAppFreeFragment) {
        super(cloudAppFreeFragment);
        EventBus.register(this, "BUS_LOAD_CLOUD_APP_FREE");
    }


    @Override
    public void onBusCall(String busName, Object... paramArgs) {
        super.onBusCall(busName, paramArgs);
        if ("BUS_LOAD_CLOUD_APP_FREE".equals(busName)) {
            // Liveness is checked before parsing, so a reply for a closed screen produces neither
            // a callback nor a toast.
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            ApiResult result = ResultParser.parse(paramArgs);
            if (result.isSuccess()) {
                view.onFreeStateChanged(true);
            } else {
                view.onFreeStateChanged(false);
                ToastUtil.show(result.getMessage());
            }
        }
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
    }

    @Override
    public void onRegisterActions(ArrayList<String> list) {
        super.onRegisterActions(list);
    }

    public void requestFreeApps() {
        // Returns at once. The outcome is handled only in the BUS_LOAD_CLOUD_APP_FREE branch.
        CloudDeviceApi.claimFreeTrial();
    }
}
