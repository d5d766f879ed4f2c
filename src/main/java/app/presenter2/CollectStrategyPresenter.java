/*
 * Loads the user's collected apps and strategies. loadCollectStrategies shows the loading state
 * and starts the request. The result arrives on the event bus under "BUS_GET_COLLECT_STRATEGY",
 * where onBusCall passes both lists to the view or reports the failure.
 */
package app.presenter2;

import app.api2.StrategyBus;
import app.page.BaseWorkerPresenter;
import app.bus.EventBus;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import model.CollectStrategyResult;
import app.result.ApiResult;
import app.result.ResultParser;

import java.util.List;

public class CollectStrategyPresenter extends BaseWorkerPresenter<CollectStrategyPresenter.CollectStrategyView> {

    public CollectStrategyPresenter(CollectStrategyView view) {
        super(view);
        EventBus.register(this, "BUS_GET_COLLECT_STRATEGY");
    }

    @Override
    public void onBusCall(String type, Object... args) {
        super.onBusCall(type, args);
        if ("BUS_GET_COLLECT_STRATEGY".equals(type)) {
            // If the view is no longer alive when the reply arrives, the reply is ignored so no
            // callback reaches a closed screen.
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            ApiResult res = ResultParser.parse(args);
            if (res.isSuccess()) {
                CollectStrategyResult result = (CollectStrategyResult) res.getData();
                // Both lists come from one parsed result object and are handed over in a single
                // call.
                view.showCollectList(result.getAppList(), result.getStrategyList());
            } else {
                view.onCollectFailed();
            }
        }
    }

    public void loadCollectStrategies() {
        // The loading state set here is followed only by showCollectList or onCollectFailed from
        // the bus reply. If the view is gone by then, neither is called.
        view.showLoading();
        StrategyBus.getCollectStrategy();
    }

    public interface CollectStrategyView {
        void showCollectList(List<AppInfo> appList, List<StrategyAppInfo> strategyList);

        void onCollectFailed();

        void showLoading();
    }
}
