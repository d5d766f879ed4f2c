/*
 * Enables young mode with a password. setYoungModePassword shows loading and calls YoungModeApi.
 * The BUS_SWITCH_YOUNG_MODE answer is parsed by handleYoungModeResult into either
 * onYoungModeEnabled, or a toast followed by onYoungModeSwitchFailed.
 */
package app.presenter2;

import app.api2.YoungModeApi;
import app.bus.EventBus;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

public class YoungModePrefPresenter extends BaseWorkerPresenter<YoungModePrefPresenter.YoungModePrefView> {

    public YoungModePrefPresenter(YoungModePrefView view) {
        super(view);
        // YoungModeSwitchPresenter registers the same tag; here, any successful result on it is
        // read as young mode turned on.
        EventBus.register(this, "BUS_SWITCH_YOUNG_MODE");
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if ("BUS_SWITCH_YOUNG_MODE".equals(name)) {
            handleYoungModeResult(args);
        }
    }

    public final void handleYoungModeResult(Object[] args) {
        // 青少年模式设置是否成功
        ApiResult<Object> jsonData = ResultParser.parse(args);
        if (jsonData.isSuccess()) {
            data.onYoungModeEnabled();
        } else {
            showToast(jsonData.getMessage());
            data.onYoungModeSwitchFailed();
        }
    }

    public void setYoungModePassword(String password) {
        data.showLoading();
        YoungModeApi.enableYoungMode(password);
    }

    public interface YoungModePrefView {
        /**
         * 青少年模式已启用
         */
        void onYoungModeEnabled();

        /**
         * 切换青少年模式失败
         */
        void onYoungModeSwitchFailed();

        void showLoading();

    }

}
