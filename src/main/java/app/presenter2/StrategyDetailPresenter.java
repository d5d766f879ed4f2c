/*
 * Loads a single strategy by the id given to the constructor. loadStrategy shows loading and then
 * runs StrategyDetailRequest through AsyncHelper: call performs the load, and onResult passes the
 * result or a failure to the view.
 */
package app.presenter2;

import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import strategy.StrategyDetailRequest;

public class StrategyDetailPresenter extends BaseWorkerPresenter<StrategyDetailPresenter.StrategyDetailView> {

    public String strategyId;

    public StrategyDetailPresenter(StrategyDetailView view, String strategyId) {
        super(view);
        this.strategyId = strategyId;
    }

    public void loadStrategy() {
        view.showLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<StrategyDetailRequest>() {
            @Override
            public StrategyDetailRequest call() {
                // The request object itself is returned, so onResult can read both its success
                // state and its result.
                return new StrategyDetailRequest().load(strategyId);
            }
        }, new AsyncHelper.ResultCallback<StrategyDetailRequest>() {
            @Override
            public void onResult(StrategyDetailRequest s) {
                // A result that arrives after the view has closed is discarded before either
                // callback is made.
                if (!SdkUtil.isAlive(view)) {
                    return;
                }
                if (s.isSuccess()) {
                    // The view receives getResult only when the request reports success. Otherwise
                    // onStrategyFailed is called with no message.
                    view.showStrategy(s.getResult());
                } else {
                    view.onStrategyFailed();
                }
            }
        });
    }

    public interface StrategyDetailView {
        void showLoading();

        void showStrategy(StrategyInfo result);

        void onStrategyFailed();
    }
}
