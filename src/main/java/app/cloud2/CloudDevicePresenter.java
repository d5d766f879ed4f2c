/*
 * Relays three event bus replies about cloud devices to CloudDeviceView: a change of the selected
 * device position, a device-info modification, and a screen refresh with a URL. The constructor
 * registers the names, and onBusCall parses each reply with ResultParser and forwards the typed
 * data on success. This class has no request methods of its own.
 */
package app.cloud2;

import android.content.Context;
import android.content.Intent;

import app.bus.EventBus;

import java.util.ArrayList;

import app.cloud.CloudGameRecord;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

/**
 * 云设备管理 Presenter
 * <p>
 * 处理选中设备位置变化、设备信息修改及刷新画面等回调
 */
public class CloudDevicePresenter extends BaseWorkerPresenter<CloudDevicePresenter.CloudDeviceView> {


    public interface CloudDeviceView {

        void onRefreshScreen(String url);

        void showModifiedDevice(CloudGameRecord cloudGameRecord);

        void onSelectedPosChanged(int pos);
    }


    public CloudDevicePresenter(CloudDeviceView cloudDeviceView) {
        super(cloudDeviceView);
        EventBus.register(this, "BUS_CHANGE_SELECTED_CLOUD_DEVICE_POS");
        // CloudAppSessionPresenter also registers this name. Its handler shows a toast on failure,
        // while this one only forwards successful results.
        EventBus.register(this, "BUS_LOAD_CLOUD_APP_MODIFY_DEVICE_INFO");
        EventBus.register(this, "BUS_NOTIFY_REFRESH_SCREEN");
    }

    @Override
    public void onBusCall(String busName, Object... paramArgs) {
        super.onBusCall(busName, paramArgs);
        if ("BUS_CHANGE_SELECTED_CLOUD_DEVICE_POS".equals(busName)) {
            //设备页点击设备改变 位置回调
            ApiResult result = ResultParser.parse(paramArgs);
            if (view != null && result != null && result.isSuccess() && result.getData() != null) {
                // The data must be an Integer position. For example, a tap on the third device
                // forwards whatever position the reply carries, such as 2, without change.
                view.onSelectedPosChanged((Integer) result.getData());
            }
        } else if ("BUS_LOAD_CLOUD_APP_MODIFY_DEVICE_INFO".equals(busName)) {
            //修改设备信息回调
            ApiResult result = ResultParser.parse(paramArgs);
            // A failed modification produces no callback and no message here.
            if (result.isSuccess()) {
                view.showModifiedDevice((CloudGameRecord) result.getData());
            }
        } else if ("BUS_NOTIFY_REFRESH_SCREEN".equals(busName)) {
            ApiResult result = ResultParser.parse(paramArgs);
            if (result.isSuccess()) {
                // The data is cast to a String URL and passed to the view unchanged.
                String url = (String)result.getData();
                view.onRefreshScreen(url);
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
}
