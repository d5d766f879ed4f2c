/*
 * Requests the details of a rebate plan and hands the result to the view. requestRebateDetail
 * starts the load through RebateDetailApi. The reply comes back on BUS_REBATE_DETAIL_RESULT,
 * registered in the constructor. There, ResultParser turns the parameters into success data or an
 * error message.
 */
package app.presenter;

import app.bus.EventBus;
import app.net.model.RelationInfo;
import app.result.ApiResult;
import app.result.ResultParser;
import app.page.BaseWorkerPresenter;
import app.sdk.api.RebateDetailApi;

import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * 功能：返利详情Presenter
 */
public class RebateDetailPresenter extends BaseWorkerPresenter<RebateDetailPresenter.RebateDetailView> {

    public RebateDetailPresenter(RebateDetailView view) {
        super(view);
        EventBus.register(this, "BUS_REBATE_DETAIL_RESULT");
    }

    @Override
    public void onBusCall(String target, Object... params) {
        super.onBusCall(target, params);
        if ("BUS_REBATE_DETAIL_RESULT".equals(target)) {
            ApiResult result = ResultParser.parse(params);
            if (result.isSuccess()) {
                // The view is called only while SdkUtil.isAlive says it is alive, so a result that
                // arrives otherwise is dropped.
                if (SdkUtil.isAlive(data)) {
                    // The success data is cast to RelationInfo before it is passed on.
                    data.onRebateDetailLoaded((RelationInfo) result.getData());
                }
            } else {
                String msg = result.getMessage();
                if (SdkUtil.isAlive(data)) {
                    data.onRebateDetailError(msg);
                }
            }
        }
    }

    public interface RebateDetailView {
        void onRebateDetailLoaded(RelationInfo info);

        void onRebateDetailError(String message);
    }

    /**
     * 请求返利详情
     */
    public void requestRebateDetail(String planId) {
        RebateDetailApi.loadRebateDetail(planId);
    }
}
