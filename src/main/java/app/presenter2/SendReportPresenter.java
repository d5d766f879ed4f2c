/*
 * Submits a report with optional image paths and guards against duplicate submissions.
 * submitReport sets the submitting flag, shows progress and sends the request without waiting for
 * it. The reply arrives on the event bus under "SendReportDL_TARGET_SEND_REPORT", where onBusCall
 * tells the view of the outcome and clears the flag.
 */
package app.presenter2;

import app.api2.ReportBus;
import app.page.BaseWorkerPresenter;
import app.bus.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;

import java.util.List;

public class SendReportPresenter extends BaseWorkerPresenter<SendReportPresenter.SendReportView> {

    /**
     * submitting is true from the time submitReport sends a request until its bus reply is
     * handled.
     */
    public boolean submitting = false;

    public SendReportPresenter(SendReportView view) {
        super(view);
        EventBus.register(this, "SendReportDL_TARGET_SEND_REPORT");
    }

    @Override
    public void onBusCall(String type, Object... args) {
        super.onBusCall(type, args);
        if ("SendReportDL_TARGET_SEND_REPORT".equals(type)) {
            ApiResult r = ResultParser.parse(args);
            if (r.isSuccess()) {
                view.onReportSent();
            } else {
                showToast(r.getMessage());
                view.onReportFailed();
            }
            // The flag is cleared after both success and failure. If no reply ever arrives, every
            // later submitReport call returns early.
            submitting = false;
        }
    }

    public void submitReport(String appName, String platform, String url, String discount, String contact, List<String> imagePaths) {
        // A call made while a report is in flight is dropped, with no toast and no view callback.
        if (submitting) {
            return;
        }
        submitting = true;
        view.showSubmitting();
        ReportBus.sendReportAsync(appName, platform, url, discount, contact, imagePaths);
    }

    public interface SendReportView {
        void onReportSent();

        void onReportFailed();

        void showSubmitting();
    }
}
