/*
 * Turns young mode off with a password. disableYoungMode calls YoungModeApi, and the
 * BUS_SWITCH_YOUNG_MODE answer goes through handleYoungModeResult. On success it calls
 * onYoungModeDisabled; on failure it shows a toast and calls onYoungModeSwitchFailed.
 */
package app.presenter2;

import app.api2.YoungModeApi;
import app.bus.EventBus;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

/**
 * @desc 切换成人模式
 */
public class YoungModeSwitchPresenter extends BaseWorkerPresenter<YoungModeSwitchPresenter.YoungModeSwitchView> {

    public YoungModeSwitchPresenter(YoungModeSwitchView view) {
        super(view);
        // 青少年模式
        EventBus.register(this, "BUS_SWITCH_YOUNG_MODE");
    }

    /**
     * 关闭青少年模式
     */
    public void disableYoungMode(String password) {
        data.dismissLoading();
        YoungModeApi.disableYoungMode(password);
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if ("BUS_SWITCH_YOUNG_MODE".equals(name)) {
            // The tag is shared with YoungModePrefPresenter; this presenter reads any successful
            // result on it as young mode turned off.
            handleYoungModeResult(args);
        }
    }

    public final void handleYoungModeResult(Object[] objects) {
        // 青少年模式设置是否成功
        ApiResult<Object> jsonData = ResultParser.parse(objects);
        if (jsonData.isSuccess()) {
            data.onYoungModeDisabled();
        } else {
            showToast(jsonData.getMessage());
            data.onYoungModeSwitchFailed();
        }
    }

    public interface YoungModeSwitchView {
        /**
         * 青少年模式已关闭
         */
        void onYoungModeDisabled();

        /**
         * 切换青少年模式失败
         */
        void onYoungModeSwitchFailed();

        /**
         * 加载框消失
         */
        void dismissLoading();
    }

}
