/*
 * Submits a feedback issue through FeedbackApi and receives the outcome as the
 * SDKISSUEDL_BUS_TARGET_SUBMIT_ISSUE bus event. The event's arguments are turned into an
 * ApiResult, and the view hears of success or failure with its message. The view is called only
 * while SdkUtil.isAlive reports it alive.
 */
package app.presenter;

import java.util.List;

import app.sdk.api.FeedbackApi;
import app.page.BaseReceiverPresenter;
import app.bus.EventBus;
import com.brivivia.sdk.common.utils.SdkUtil;
import app.result.ApiResult;
import app.result.ResultParser;

public class SubmitIssuePresenter extends BaseReceiverPresenter<SubmitIssuePresenter.SubmitIssueView> {

    public SubmitIssuePresenter(SubmitIssueView data) {
        super(data);
        EventBus.register(this, "SDKISSUEDL_BUS_TARGET_SUBMIT_ISSUE");
    }

    @Override
    public void onBusCall(String eventName, Object... args) {
        super.onBusCall(eventName, args);
        if ("SDKISSUEDL_BUS_TARGET_SUBMIT_ISSUE".equals(eventName)) {
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                // If the view is no longer alive, the result is dropped without any callback.
                if (SdkUtil.isAlive(data)) {
                    data.onSubmitSuccess();
                }
            } else {
                String message = result.getMessage();
                if (SdkUtil.isAlive(data)) {
                    data.onSubmitError(message);
                }

            }
        }
    }

    /**
     * Nothing is returned here. The outcome comes back through onBusCall once the API posts the
     * event registered in the constructor.
     */
    public void submitIssue(String issueType, String contact, String content, List<String> imagePaths) {
        FeedbackApi.submitIssue(issueType, contact, content, imagePaths);
    }

    public interface SubmitIssueView {
        void onSubmitError(String message);
        void onSubmitSuccess();
    }
}
