/*
 * Submits Q&A content for an app and qaId through QaSendApi and reports the outcome to the view.
 * The submitting flag blocks a second submit until a BUS_SEND_QA result is handled, whether that
 * result succeeded or failed.
 */
package app.presenter2;

import app.api2.QaSendApi;
import app.bus.EventBus;
import app.page.BaseWorkerPresenter;
import app.result.ApiResult;
import app.result.ResultParser;

public class QaSubmitPresenter extends BaseWorkerPresenter<QaSubmitPresenter.QaSubmitView> {

    /**
     * Set in submitQa and cleared only when a BUS_SEND_QA result is handled in onBusCall.
     */
    public boolean submitting = false;

    public QaSubmitPresenter(QaSubmitView view) {
        super(view);
        EventBus.register(this, "BUS_SEND_QA");
    }

    public void submitQa(String appId, String qaId, String content) {
        // A call made while a submission is pending is dropped silently, without showing the
        // loading state again.
        if (submitting) {
            return;
        }
        submitting = true;
        data.showSubmitLoading();
        QaSendApi.submitQa(appId, qaId, content);
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if ("BUS_SEND_QA".equals(name)) {
            ApiResult<?> jsonData = ResultParser.parse(args);
            if (jsonData.isSuccess()) {
                data.onQaSubmitted();
            } else {
                showToast(jsonData.getMessage());
                data.onQaSubmitFailed();
            }
            // Cleared after either outcome, so the user can submit again after a failure.
            submitting = false;
        }
    }

    public interface QaSubmitView {
        /**
         * 显示提交加载中
         */
        void showSubmitLoading();

        /**
         * 提交完成
         */
        void onQaSubmitted();

        /**
         * 提交失败
         */
        void onQaSubmitFailed();
    }

}
