/*
 * Loads the cloud main screen. requestMainInfo and reloadMainData ask CloudDeviceApi for data, and
 * replies return under three event bus names registered in the constructor. onBusCall does nothing
 * when the view is no longer alive. Successful main and init replies go to CloudMainView, and
 * failures become toasts prefixed CloudMain or CloudInit so the two sources can be told apart. A
 * BUS_RELOAD_MAIN_DATA event triggers reloadMainData.
 */
package app.cloud2;

import android.content.Context;
import android.content.Intent;

import app.bus.EventBus;
import util.ToastUtil;

import com.brivivia.android.ui2.cloud.bean.CloudAppInitInfo;
import com.brivivia.android.ui2.cloud.bean.CloudMainInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

import cloudapi.CloudDeviceApi;
import app.result.ApiResult;
import app.result.ResultParser;
import app.page.BaseWorkerPresenter;

/**
 * 云应用 主界面
 */
public class CloudMainPresenter extends BaseWorkerPresenter<CloudMainPresenter.CloudMainView> {

    public interface CloudMainView {
        void showInitInfo(CloudAppInitInfo cloudAppInitInfo);

        void showMainInfo(CloudMainInfo cloudInfo);
    }

    public CloudMainPresenter(CloudMainView cloudMainView) {
        super(cloudMainView);
        EventBus.register(this, "BUS_LOAD_CLOUD_APP_MAIN");
        EventBus.register(this, "BUS_LOAD_CLOUD_APP_INIT_INFO");
        // Any sender posting this name makes the presenter reload, without needing a reference to
        // it.
        EventBus.register(this, "BUS_RELOAD_MAIN_DATA");
    }

    @Override
    public void onBusCall(String busName, Object... paramArgs) {
        super.onBusCall(busName, paramArgs);
        if ("BUS_LOAD_CLOUD_APP_MAIN".equals(busName)) {
            if (!SdkUtil.isAlive(view)) {
                return;
            }

            ApiResult result = ResultParser.parse(paramArgs);
            if (result.isSuccess()) {
                view.showMainInfo((CloudMainInfo) result.getData());
            } else {
                ToastUtil.show("CloudMain," + result.getMessage());
            }

        } else if ("BUS_LOAD_CLOUD_APP_INIT_INFO".equals(busName)) {
            if (!SdkUtil.isAlive(view)) {
                return;
            }

            ApiResult result = ResultParser.parse(paramArgs);
            if (result.isSuccess()) {
                // The data is cast to CloudAppInitInfo without a null check, so a successful reply
                // with no data reaches the view as null.
                view.showInitInfo((CloudAppInitInfo) result.getData());
            } else {
                ToastUtil.show("CloudInit," + result.getMessage());
            }
        } else if ("BUS_RELOAD_MAIN_DATA".equals(busName)) {
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            // The reload starts only while the view is alive, so a closed screen does not trigger
            // a new request.
            reloadMainData();
        }
    }

    public void requestMainInfo() {
        // Returns without waiting. Nothing in this method shows the result.
        CloudDeviceApi.requestMainInfo();
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
    }

    @Override
    public void onRegisterActions(ArrayList<String> list) {
        super.onRegisterActions(list);
    }

    /**
     * 重新加载主页数据
     */
    public void reloadMainData(){
        // Only starts the request. The page is updated when the reply comes back through
        // onBusCall.
        CloudDeviceApi.reloadMainData();
    }
}
